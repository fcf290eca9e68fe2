package com.prinovex.yilian;

/**
 * Each constant is the ID of one string resource, passed to calls such as getString or setText.
 * They are compile-time constant ints, so javac copies the number into every class that reads it
 * rather than linking to this field. If a value here changes, every class that reads it must be
 * recompiled. Otherwise that class keeps the old number and gets a different string or
 * Resources.NotFoundException at run time. The numbers use the Android 0xPPTTEEEE layout: package
 * byte 0x7F, type byte 0x07, entry index in the low 16 bits. Because the top byte is 0x7F, the
 * sign bit is clear, so every value is a positive int.
 */
public final class R$string
{
    /**
     * Fields are sorted by name, with uppercase first in character order, but IDs are not. This
     * one is 2131165315, index 131 (2131165315 - 2131165184), while the field above it in the
     * class is nowhere near it. Never derive one ID from a neighbouring field.
     */
    public static final int Add_a_button_was_clicked = 2131165315;
    public static final int Add_a_friend = 2131165316;
    public static final int Add_group_members_fail = 2131165317;
    public static final int Agree_with_failure = 2131165318;
    public static final int Agreed_to_your_group_chat_application = 2131165319;
    /**
     * Index 20, 2131165204. This starts the run of uppercase and lowercase entries that continues
     * up to index 131, the field at the top of the class.
     */
    public static final int Application_and_notify = 2131165204;
    public static final int Apply_to_the_group_of = 2131165320;
    public static final int Are_agree_with = 2131165321;
    public static final int Are_connected_to_each_other = 2131165322;
    public static final int Are_logged_out = 2131165323;
    public static final int Are_moving_to_blacklist = 2131165324;
    /**
     * 2131165504, index 320. This uppercase name takes a number between lowercase entries, so case
     * in the name says nothing about where the ID falls.
     */
    public static final int Are_refuse_with = 2131165504;
    public static final int Are_removed = 2131165325;
    public static final int Cant_chat_with_yourself = 2131165326;
    public static final int Change_the_group_name = 2131165327;
    public static final int Confirm_password_cannot_be_empty = 2131165328;
    public static final int Connection_failure = 2131165329;
    public static final int Current_version = 2131165205;
    public static final int Delete_failed = 2131165330;
    public static final int Delete_the_contact = 2131165331;
    public static final int Did_not_download = 2131165332;
    public static final int Dissolve_group_chat_tofail = 2131165333;
    public static final int Download_the_pictures = 2131165334;
    public static final int Download_the_pictures_new = 2131165335;
    public static final int Empty_the_chat_record = 2131165206;
    /**
     * 2131165505 (index 321) comes right after Are_refuse_with (320), though the two names are far
     * apart in the listing.
     */
    public static final int Excessive_pick_alarm = 2131165505;
    public static final int Exit_the_group_chat = 2131165207;
    public static final int Exit_the_group_chat_failure = 2131165336;
    public static final int Failed_to_create_groups = 2131165337;
    public static final int Failed_to_download_file = 2131165338;
    public static final int Failed_to_get_group_chat_information = 2131165339;
    public static final int Failed_to_join_the_group_chat = 2131165340;
    public static final int File_does_not_exist = 2131165341;
    /**
     * Names are case-sensitive. Group_chat (2131165208) and group_chat (2131165270) are separate
     * resources with separate IDs and may carry different text. Choose the field whose resource
     * holds the wanted text.
     */
    public static final int Group_chat = 2131165208;
    public static final int Group_chat_information = 2131165209;
    public static final int Group_chat_profile = 2131165210;
    public static final int Group_name_cannot_be_empty = 2131165342;
    public static final int Group_of_Lord = 2131165211;
    public static final int Has_agreed_to = 2131165343;
    public static final int Has_agreed_to_your_friend_request = 2131165344;
    public static final int Has_been_cancelled = 2131165345;
    public static final int Has_refused_to = 2131165346;
    public static final int Have_downloaded = 2131165347;
    public static final int Hands_free = 2131165212;
    public static final int In_the_call = 2131165348;
    public static final int Into_the_blacklist = 2131165349;
    public static final int Introduction = 2131165213;
    public static final int Invite_you_to_join_a_group_chat = 2131165350;
    public static final int Is_download_voice_click_later = 2131165351;
    public static final int Is_landing = 2131165352;
    public static final int Is_moved_into_blacklist = 2131165353;
    public static final int Is_not_yet_connected_to_the_server = 2131165354;
    public static final int Is_sending_a_request = 2131165355;
    public static final int Is_the_registered = 2131165356;
    public static final int Is_to_create_a_group_chat = 2131165357;
    public static final int Is_unblock = 2131165358;
    public static final int Join_the_group_chat = 2131165359;
    public static final int Log_Upload_failed = 2131165360;
    public static final int Log_uploaded_successfully = 2131165361;
    public static final int Login_failed = 2131165362;
    public static final int Logoff_notification = 2131165363;
    public static final int Making_sure_your_location = 2131165364;
    public static final int Modify_the_group_name_successful = 2131165365;
    public static final int Move_into_blacklist_failure = 2131165366;
    public static final int Move_into_blacklist_success = 2131165367;
    public static final int Move_into_the_blacklist_new = 2131165368;
    /**
     * Network_error (2131165369), error_network (2131165566), network_anomalies (2131165456),
     * network_isnot_available (2131165282) and network_unavailable (2131165283) are five separate
     * IDs. Keep each caller on the one it reads now unless its text is meant to change.
     */
    public static final int Network_error = 2131165369;
    public static final int Not_Set = 2131165214;
    public static final int Open_group_chat = 2131165215;
    public static final int Open_group_members_invited = 2131165216;
    public static final int Open_the_equipment_failure = 2131165370;
    public static final int Password_cannot_be_empty = 2131165371;
    public static final int Please_enter_a_username = 2131165217;
    public static final int Recording_without_permission = 2131165372;
    /**
     * Index 322, 2131165506. With Are_refuse_with and Excessive_pick_alarm it fills 320 to 322,
     * just below the fourteen-name run at 323.
     */
    public static final int Refuse_with_failure = 2131165506;
    public static final int Refused = 2131165373;
    public static final int Registered_successfully = 2131165374;
    public static final int Registration_failed = 2131165375;
    public static final int Remove_the_notification = 2131165376;
    public static final int Removed_from_the_failure = 2131165377;
    public static final int Request_add_buddy_failure = 2131165378;
    public static final int Request_to_add_you_as_a_friend = 2131165379;
    public static final int Request_to_join = 2131165380;
    public static final int Select_the_contact = 2131165218;
    public static final int Send_the_following_pictures = 2131165381;
    public static final int Send_voice_need_sdcard_support = 2131165382;
    public static final int Shielding_of_the_message = 2131165219;
    public static final int Sync_Groups_From_Server = 2131165383;
    public static final int The_delete_button_is_clicked = 2131165384;
    /**
     * The number in this name is part of the identifier only. Nothing in this class checks a file
     * size, and the constant is only the ID of a piece of text.
     */
    public static final int The_file_is_not_greater_than_10_m = 2131165385;
    public static final int The_new_group_chat = 2131165220;
    public static final int The_other_is_hang_up = 2131165386;
    public static final int The_other_is_not_online = 2131165387;
    public static final int The_other_is_on_the_phone = 2131165388;
    public static final int The_other_is_on_the_phone_please = 2131165389;
    public static final int The_other_party_did_not_answer = 2131165390;
    public static final int The_other_party_did_not_answer_new = 2131165391;
    public static final int The_other_party_has_refused_to = 2131165392;
    public static final int The_other_party_is_not_online = 2131165393;
    public static final int The_other_party_refused_to_accept = 2131165394;
    public static final int The_recording_time_is_too_short = 2131165395;
    public static final int The_video_to_start = 2131165396;
    public static final int This_user_is_already_your_friend = 2131165397;
    public static final int To_join_the_chat = 2131165221;
    public static final int Two_input_password = 2131165398;
    /**
     * This run of fourteen names takes consecutive IDs 2131165507 to 2131165520, indexes 323 to
     * 336.
     */
    public static final int UMAppUpdate = 2131165507;
    public static final int UMBreak_Network = 2131165508;
    public static final int UMDialog_InstallAPK = 2131165509;
    public static final int UMGprsCondition = 2131165510;
    public static final int UMIgnore = 2131165511;
    public static final int UMNewVersion = 2131165512;
    public static final int UMNotNow = 2131165513;
    public static final int UMTargetSize = 2131165514;
    public static final int UMToast_IsUpdating = 2131165515;
    public static final int UMUpdateCheck = 2131165516;
    public static final int UMUpdateContent = 2131165517;
    public static final int UMUpdateNow = 2131165518;
    public static final int UMUpdateSize = 2131165519;
    public static final int UMUpdateTitle = 2131165520;
    public static final int Upload_the_log = 2131165222;
    public static final int User_already_exists = 2131165399;
    public static final int User_name_cannot_be_empty = 2131165400;
    public static final int Version_number_is_wrong = 2131165401;
    public static final int Video_footage = 2131165402;
    public static final int Whether_the_public = 2131165223;
    public static final int Whether_to_empty_all_chats = 2131165403;
    public static final int Whether_to_send = 2131165404;
    /**
     * Lowest ID in the class: 2131165184 = 0x7F070000, entry index 0. This block of abc_ names
     * runs through 2131165202 (index 18) with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    /**
     * Index 1. If this resource is a format string, its placeholders decide what arguments
     * getString must receive. The ID alone does not show them.
     */
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * abstract is a Java reserved word, so a resource field under that name needs the trailing
     * underscore to compile. Code must refer to it as abstract_.
     */
    public static final int abstract_ = 2131165521;
    public static final int accept_join_group = 2131165522;
    public static final int add_friend = 2131165224;
    public static final int add_public_chat_room = 2131165405;
    public static final int add_public_group_chat = 2131165406;
    public static final int address_book = 2131165225;
    public static final int agree = 2131165226;
    public static final int alias_hint = 2131165523;
    public static final int all_status = 2131165524;
    public static final int announce_content = 2131165525;
    public static final int announce_title = 2131165526;
    public static final int announcement = 2131165527;
    public static final int announcement_upload_pic = 2131165528;
    public static final int answer = 2131165227;
    /**
     * 2131165529, index 345. Like every field here it is an int ID, not the text. Passing it where
     * a CharSequence is expected needs a Resources lookup first.
     */
    public static final int app_name = 2131165529;
    public static final int app_slogon = 2131165530;
    public static final int appbar_scrolling_view_behavior = 2131165531;
    public static final int are_empty_group_of_news = 2131165407;
    public static final int area_code = 2131165532;
    public static final int attach_file = 2131165228;
    public static final int attach_location = 2131165229;
    public static final int attach_picture = 2131165230;
    public static final int attach_smile = 2131165231;
    public static final int attach_take_pic = 2131165232;
    public static final int attach_video = 2131165408;
    public static final int attach_video_call = 2131165409;
    public static final int attach_voice_call = 2131165233;
    public static final int auto_accept_group_invitation = 2131165533;
    public static final int back = 2131165234;
    public static final int be_removing = 2131165410;
    public static final int being_added = 2131165411;
    public static final int beizhu = 2131165534;
    public static final int black_item = 2131165235;
    public static final int blacklist = 2131165236;
    public static final int book_black = 2131165237;
    public static final int bottom_sheet_behavior = 2131165535;
    public static final int button_add = 2131165238;
    public static final int button_cancel = 2131165239;
    public static final int button_logout = 2131165240;
    public static final int button_pushtotalk = 2131165241;
    public static final int button_save = 2131165242;
    public static final int button_search = 2131165243;
    public static final int button_send = 2131165244;
    public static final int button_uploadlog = 2131165245;
    public static final int cailiaoming = 2131165536;
    public static final int call_caigou = 2131165537;
    /**
     * Index 228, 2131165412. A reader that formats this with arguments depends on the resource
     * text, not on this number.
     */
    public static final int call_duration = 2131165412;
    public static final int can_not_connect_chat_server_connection = 2131165413;
    /**
     * cancel (2131165246), button_cancel (2131165239), dl_cancel (2131165425) and cancle_c
     * (2131165538) are four separate resources. Pointing a caller at another one changes the shown
     * text, not just the ID.
     */
    public static final int cancel = 2131165246;
    public static final int cancle_c = 2131165538;
    public static final int cant_find_pictures = 2131165414;
    public static final int category_cus = 2131165539;
    public static final int category_custom = 2131165540;
    public static final int category_sum_count = 2131165541;
    public static final int category_title = 2131165542;
    public static final int change_the_group_name_failed_please = 2131165415;
    public static final int changku = 2131165543;
    /**
     * 2131165544, index 360. The text this points to may be a format pattern, and its format
     * arguments must match what the resource declares.
     */
    public static final int character_counter_pattern = 2131165544;
    public static final int chat_room = 2131165416;
    public static final int chatroom_allow_owner_leave = 2131165417;
    public static final int chatset = 2131165247;
    public static final int chatting_is_dissolution = 2131165418;
    public static final int check_date_interval = 2131165545;
    public static final int check_order_sum = 2131165546;
    public static final int clear_all_records = 2131165248;
    public static final int clear_records = 2131165249;
    public static final int close_data = 2131165547;
    public static final int closedate = 2131165548;
    public static final int confirm = 2131165549;
    public static final int confirm_forward_to = 2131165250;
    public static final int confirm_resend = 2131165251;
    public static final int confirm_the_members = 2131165419;
    public static final int confirmpassword = 2131165252;
    public static final int connect_conflict = 2131165253;
    public static final int connect_failuer_toast = 2131165254;
    public static final int copy = 2131165255;
    public static final int copy_message = 2131165256;
    public static final int creat_password = 2131165550;
    public static final int danjia = 2131165551;
    public static final int danwei = 2131165552;
    public static final int daohuot = 2131165553;
    public static final int delete = 2131165257;
    public static final int delete_conversation = 2131165420;
    public static final int delete_conversation_messages = 2131165421;
    public static final int delete_message = 2131165258;
    public static final int delete_msg_when_exit_group = 2131165554;
    public static final int delete_video = 2131165259;
    public static final int delete_voice = 2131165260;
    public static final int deleting = 2131165422;
    public static final int diagnose = 2131165261;
    public static final int dianhua = 2131165555;
    public static final int did_not_answer = 2131165423;
    public static final int dingdan_day = 2131165556;
    public static final int dingdanjine = 2131165557;
    public static final int direct_call = 2131165424;
    public static final int dismiss_group = 2131165262;
    public static final int dissolution_group_hint = 2131165263;
    public static final int dizhi = 2131165558;
    public static final int dl_cancel = 2131165425;
    public static final int dl_msg_local_upload = 2131165426;
    public static final int dl_msg_take_photo = 2131165427;
    public static final int dl_ok = 2131165428;
    public static final int dl_title_upload_photo = 2131165429;
    public static final int dl_update_nick = 2131165430;
    public static final int dl_update_photo = 2131165431;
    public static final int dl_waiting = 2131165432;
    public static final int downwaiting = 2131165264;
    public static final int dynamic_expression = 2131165433;
    public static final int ease_user_remove = 2131165265;
    public static final int em_user_remove = 2131165559;
    public static final int enter_authcode = 2131165560;
    public static final int enter_dianhua = 2131165561;
    public static final int enter_dizhi = 2131165562;
    public static final int enter_othername = 2131165563;
    public static final int enter_phone = 2131165564;
    public static final int error_alias_empty = 2131165565;
    public static final int error_network = 2131165566;
    public static final int error_send_invalid_content = 2131165434;
    public static final int error_send_not_in_the_group = 2131165435;
    public static final int error_style_empty = 2131165567;
    public static final int error_tag_empty = 2131165568;
    public static final int error_tag_gs_empty = 2131165569;
    public static final int excessive = 2131165570;
    public static final int excessive_day = 2131165571;
    public static final int exit_group = 2131165266;
    public static final int exit_group_hint = 2131165267;
    public static final int expression = 2131165436;
    public static final int face_buyer_pro = 2131165572;
    public static final int factory = 2131165573;
    public static final int failed_to_load_data = 2131165437;
    public static final int failed_to_move_into = 2131165438;
    public static final int fenlei = 2131165574;
    public static final int file = 2131165268;
    public static final int forward = 2131165269;
    public static final int fragment_tv_pricealert = 2131165575;
    public static final int get_authcode = 2131165576;
    public static final int get_failed_please_check = 2131165439;
    public static final int getconnect = 2131165577;
    /**
     * gorup_not_found (2131165440) and group_not_found (2131165579) are two separate resources.
     * Replacing one reference with the other changes which text is shown.
     */
    public static final int gorup_not_found = 2131165440;
    /**
     * Distinct from Group_chat above: 2131165270 against 2131165208.
     */
    public static final int group_chat = 2131165270;
    public static final int group_id = 2131165441;
    public static final int group_is_blocked = 2131165442;
    public static final int group_name = 2131165271;
    public static final int group_nick = 2131165578;
    public static final int group_not_existed = 2131165443;
    /**
     * Index 395. Compare gorup_not_found at index 256 before editing either reference.
     */
    public static final int group_not_found = 2131165579;
    public static final int group_of_shielding = 2131165444;
    public static final int group_owner = 2131165580;
    public static final int group_search_failed = 2131165445;
    public static final int guige = 2131165581;
    public static final int hang_up = 2131165272;
    public static final int hanging_up = 2131165446;
    public static final int have_connected_with = 2131165447;
    public static final int have_you_removed = 2131165448;
    /**
     * Index 398, 2131165582. This and hello_blank_fragment (399) are ordinary entries in the same
     * table and take part in renumbering like the rest.
     */
    public static final int hello = 2131165582;
    public static final int hello_blank_fragment = 2131165583;
    public static final int hint_announcement = 2131165584;
    public static final int hint_content_announcement = 2131165585;
    public static final int home_et_search = 2131165586;
    public static final int home_maillist_tv1 = 2131165587;
    public static final int home_maillist_tv2 = 2131165588;
    public static final int illegal_user_name = 2131165449;
    public static final int input_new_nick_hint = 2131165450;
    public static final int invite_business_invite_hint_content = 2131165589;
    public static final int invite_business_supply = 2131165590;
    public static final int invite_business_supply_hint_phone = 2131165591;
    public static final int invite_factory_buyer = 2131165592;
    public static final int invite_hint_content = 2131165593;
    public static final int invite_hint_phone = 2131165594;
    public static final int invite_join_group = 2131165595;
    public static final int invite_phone = 2131165596;
    public static final int is_down_please_wait = 2131165273;
    public static final int is_modify_the_group_name = 2131165451;
    public static final int is_quit_the_group_chat = 2131165452;
    public static final int jieqing = 2131165597;
    public static final int jine = 2131165598;
    public static final int join_need_owner_approval = 2131165599;
    public static final int join_public_group = 2131165600;
    public static final int lianxiren = 2131165601;
    public static final int list_is_for = 2131165453;
    public static final int location_message = 2131165274;
    public static final int location_prefix = 2131165275;
    public static final int location_recv = 2131165276;
    public static final int login = 2131165277;
    public static final int login_failure_failed = 2131165454;
    public static final int logining = 2131165602;
    public static final int logout = 2131165278;
    public static final int logout_hint = 2131165279;
    public static final int lost_password = 2131165603;
    public static final int manager_excessive_alarm_string = 2131165604;
    public static final int material = 2131165605;
    public static final int me_pers_data = 2131165606;
    public static final int me_setting = 2131165607;
    public static final int messages_are_empty = 2131165608;
    public static final int miaoshu = 2131165609;
    public static final int mingcheng = 2131165610;
    public static final int move_out_backlist = 2131165455;
    public static final int move_up_to_cancel = 2131165280;
    public static final int mute = 2131165281;
    public static final int name = 2131165611;
    public static final int network_anomalies = 2131165456;
    public static final int network_isnot_available = 2131165282;
    public static final int network_unavailable = 2131165283;
    public static final int newchat = 2131165284;
    public static final int newnotify = 2131165285;
    public static final int nickname = 2131165457;
    public static final int nickname_description = 2131165458;
    public static final int no_more_messages = 2131165459;
    public static final int no_pass = 2131165612;
    public static final int not_add_myself = 2131165460;
    public static final int not_confirm = 2131165613;
    public static final int not_confirm_describ_ = 2131165614;
    public static final int not_connect_to_server = 2131165461;
    public static final int not_delete_myself = 2131165462;
    public static final int not_download = 2131165286;
    public static final int notify = 2131165287;
    public static final int now_refresh_list = 2131165288;
    /**
     * Distinct from confirm (2131165549) and dl_ok (2131165428). Each field resolves to its own
     * resource even where the wording may match.
     */
    public static final int ok = 2131165463;
    public static final int order_date = 2131165615;
    public static final int order_sum = 2131165616;
    public static final int other_material = 2131165617;
    public static final int p_kuguan = 2131165618;
    public static final int p_shenhe = 2131165619;
    public static final int paper = 2131165620;
    public static final int password = 2131165289;
    public static final int people = 2131165464;
    public static final int pick_title = 2131165621;
    public static final int picking_amount = 2131165622;
    /**
     * picking_summary (2131165623) directly follows picking_amount (2131165622) by index only. No
     * code may add offsets to reach it.
     */
    public static final int picking_summary = 2131165623;
    public static final int picture = 2131165290;
    public static final int please_check = 2131165465;
    public static final int please_set_the_current = 2131165466;
    public static final int procurement_title = 2131165624;
    public static final int prompt = 2131165291;
    public static final int purchase_amount = 2131165625;
    public static final int push_nick = 2131165467;
    public static final int receive_the_passthrough = 2131165468;
    public static final int recoding_fail = 2131165292;
    public static final int recording_video = 2131165293;
    public static final int refreshing_group_list = 2131165469;
    public static final int refuse = 2131165626;
    public static final int refuse_join_group = 2131165627;
    public static final int register = 2131165294;
    public static final int register_now = 2131165628;
    public static final int registration_failed_without_permission = 2131165470;
    public static final int relay_call = 2131165471;
    public static final int release_notify = 2131165629;
    public static final int release_notify_title = 2131165630;
    public static final int release_to_cancel = 2131165295;
    public static final int remark = 2131165631;
    public static final int remove_group_of = 2131165472;
    public static final int resend = 2131165296;
    public static final int robot_chat = 2131165473;
    public static final int sale_price_reminder = 2131165632;
    /**
     * sale_summary (2131165633) and sale_summary_title (2131165634) are adjacent IDs by chance of
     * ordering. The second is not defined as the first plus one.
     */
    public static final int sale_summary = 2131165633;
    public static final int sale_summary_title = 2131165634;
    public static final int save = 2131165297;
    public static final int save_new_nickname = 2131165474;
    public static final int sd_card_does_not_exist = 2131165475;
    public static final int search = 2131165298;
    public static final int search_header = 2131165299;
    public static final int search_new = 2131165476;
    public static final int search_pubic_group = 2131165477;
    public static final int searching = 2131165478;
    public static final int select_contacts = 2131165300;
    public static final int send_fail = 2131165301;
    public static final int send_failure_please = 2131165479;
    public static final int send_successful = 2131165480;
    public static final int send_the_request_is = 2131165481;
    public static final int session = 2131165302;
    public static final int set = 2131165303;
    public static final int setting = 2131165304;
    public static final int setting_nickname = 2131165482;
    public static final int setting_su = 2131165635;
    public static final int shaixuan = 2131165636;
    public static final int shake = 2131165305;
    public static final int shencheng_order = 2131165637;
    public static final int shenpi = 2131165638;
    public static final int shuliang = 2131165639;
    public static final int songdizhi = 2131165640;
    public static final int songhuoi = 2131165641;
    /**
     * Index 19, 2131165203. It sits between the abc_ block (0 to 18) and Application_and_notify
     * (20), so it belongs to that low range despite its place in the alphabetical order.
     */
    public static final int status_bar_notification_info_overflow = 2131165203;
    public static final int style_hint = 2131165642;
    public static final int supply_buyer_pro = 2131165643;
    public static final int supply_name = 2131165644;
    public static final int supplywithname = 2131165645;
    public static final int sure_to_empty_this = 2131165483;
    public static final int sys_notify = 2131165646;
    public static final int tag_hint = 2131165647;
    public static final int tb_munion_tip_download_prefix = 2131165648;
    public static final int temporary_does_not = 2131165484;
    public static final int text_ack_msg = 2131165306;
    public static final int text_delivered_msg = 2131165307;
    public static final int the_current_group = 2131165485;
    public static final int the_current_network = 2131165486;
    public static final int tianjia = 2131165649;
    public static final int title_activity_provide_announcement = 2131165650;
    public static final int title_activity_purchasing__order_ = 2131165651;
    public static final int title_user_profile = 2131165487;
    public static final int tixing = 2131165652;
    public static final int toast_nick_not_isnull = 2131165488;
    public static final int toast_no_support = 2131165489;
    public static final int toast_updatenick_fail = 2131165490;
    public static final int toast_updatenick_success = 2131165491;
    public static final int toast_updatephoto_fail = 2131165492;
    public static final int toast_updatephoto_success = 2131165493;
    public static final int tongguo = 2131165653;
    public static final int tongguo_no = 2131165654;
    public static final int total = 2131165655;
    public static final int tv1_launcher = 2131165656;
    public static final int tv2_launcher = 2131165657;
    public static final int tv3_launcher = 2131165658;
    public static final int tv4_launcher = 2131165659;
    public static final int tv_choose_user = 2131165660;
    public static final int tv_home_contracts = 2131165661;
    public static final int tv_home_me = 2131165662;
    public static final int tv_home_message = 2131165663;
    public static final int tv_home_work = 2131165664;
    public static final int tv_message = 2131165665;
    public static final int tv_message_tab1 = 2131165666;
    public static final int tv_message_tab2 = 2131165667;
    /**
     * Fifteen consecutive IDs follow, 2131165668 to 2131165682, indexes 484 to 498, interleaved
     * alphabetically with no other names.
     */
    public static final int umeng_common_action_cancel = 2131165668;
    public static final int umeng_common_action_continue = 2131165669;
    public static final int umeng_common_action_info_exist = 2131165670;
    public static final int umeng_common_action_pause = 2131165671;
    public static final int umeng_common_download_failed = 2131165672;
    public static final int umeng_common_download_finish = 2131165673;
    public static final int umeng_common_download_notification_prefix = 2131165674;
    public static final int umeng_common_icon = 2131165675;
    public static final int umeng_common_info_interrupt = 2131165676;
    public static final int umeng_common_network_break_alert = 2131165677;
    public static final int umeng_common_patch_finish = 2131165678;
    public static final int umeng_common_pause_notification_prefix = 2131165679;
    public static final int umeng_common_silent_download_finish = 2131165680;
    public static final int umeng_common_start_download_notification = 2131165681;
    public static final int umeng_common_start_patch_notification = 2131165682;
    public static final int unable_to_connect = 2131165308;
    public static final int unable_to_get_loaction = 2131165494;
    public static final int until = 2131165683;
    public static final int update_black_list = 2131165495;
    public static final int update_black_list_failed = 2131165496;
    public static final int update_contact_list = 2131165497;
    public static final int update_contact_list_failed = 2131165498;
    public static final int update_groups = 2131165499;
    public static final int update_groups_failed = 2131165500;
    public static final int upload_photo = 2131165684;
    public static final int user_already_in_contactlist = 2131165685;
    public static final int user_card = 2131165309;
    public static final int user_name = 2131165310;
    public static final int user_removed_from_group = 2131165686;
    public static final int user_type = 2131165687;
    public static final int video = 2131165311;
    public static final int video_call = 2131165501;
    public static final int voice = 2131165312;
    public static final int voice_call = 2131165313;
    public static final int voice_prefix = 2131165502;
    public static final int waitfor_check = 2131165688;
    public static final int xiaPurchase_Order = 2131165689;
    public static final int yangshengqi = 2131165314;
    public static final int yewuyuan = 2131165690;
    public static final int yonghut = 2131165691;
    public static final int you_are_group = 2131165503;
    public static final int yuan = 2131165692;
    public static final int zhiku = 2131165693;
    public static final int zhuangtai = 2131165694;
    public static final int zhuce = 2131165695;
    /**
     * Highest ID in the class: 2131165696 = 0x7F070200, index 512. The 513 fields fill indexes 0
     * to 512 exactly. Adding or removing a string resource can shift existing indexes, and with
     * them the numbers callers have inlined.
     */
    public static final int zt_update = 2131165696;
}
