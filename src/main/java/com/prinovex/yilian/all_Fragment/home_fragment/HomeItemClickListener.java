/*
 * Turns a tap on a work-menu entry into the launch of a screen. Each click looks up the tapped
 * entry in the fragment's items and takes its code. It then picks the target with two nested
 * switches: first on the fragment's roleId, then on that code. Most branches first store the role
 * string on a shared Intent as the "character" extra, then set the target class on it. Two
 * branches instead build a fresh Intent without that extra. An unlisted role, or a code not listed
 * under its role, launches nothing.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.CustomerSettingActivity;
import com.prinovex.yilian.OftenUseMaterialActivity;
import com.prinovex.yilian.R;
import com.prinovex.yilian.mode.ItemRecord;
import com.prinovex.yilian.work_table_activity.MemberManageActivity;
import com.prinovex.yilian.work_table_activity.about_caigou_order.Check_Purchase_Order_bill_Activity_c;
import com.prinovex.yilian.work_table_activity.about_caigou_order.Purchase_Into_Storehouse;
import com.prinovex.yilian.work_table_activity.about_caigou_order.Purchasing_OrderList_Activity;
import com.prinovex.yilian.work_table_activity.about_duizhang_order.Check_Statement_of_account_Activity;
import com.prinovex.yilian.work_table_activity.about_duizhang_order.Supply_Check_Account_Activity;
import com.prinovex.yilian.work_table_activity.about_picking.Check_Picking_material_Activity;
import com.prinovex.yilian.work_table_activity.about_picking.Picking_materail_out_the_library;
import com.prinovex.yilian.work_table_activity.about_picking.Picking_out_materail_Apply_Activity;
import com.prinovex.yilian.work_table_activity.account_reminder.Account_of_reminders_Activity_3;
import com.prinovex.yilian.work_table_activity.account_reminder.Account_of_reminders_ProManagerActivity;
import com.prinovex.yilian.work_table_activity.account_reminder.Account_of_reminders_ProYewuActivity;
import com.prinovex.yilian.work_table_activity.inquire_inventory.Inquire_Inventory_Activity;
import com.prinovex.yilian.work_table_activity.invite.Invite_Person_Activity;
import com.prinovex.yilian.work_table_activity.public_announce.Provide_Announcement_Activity;
import com.prinovex.yilian.work_table_activity.sortsetting.SortSettingActivity;
import com.prinovex.yilian.work_table_activity.ultra_loss_settings.Excessive_Alarm_Activity;
import com.prinovex.yilian.work_table_activity.ultra_loss_settings.Ultra_Loss_Settings_Activity;
import com.prinovex.yilian.work_table_activity.user_count.MemberSummaryActivity;
import com.prinovex.yilian.work_table_activity.warehouse_setting.WareHouse_Setting_Activity;

/**
 * 描述：工作栏目的点击事件
 */
public class HomeItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Every piece of state used on click comes from this fragment: items, roleId, context,
     * getActivity() and startActivity.
     */
    final Home_Work_Fragment fragment;
    /**
     * The listener keeps the fragment rather than copies of its data, so items and roleId are
     * read fresh on every click.
     */
    public HomeItemClickListener(Home_Work_Fragment home_work_fragment){
        this.fragment = home_work_fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.items, not the adapter's list, so both must hold the
        // same items in the same order. Every entry must be an ItemRecord, or the cast throws
        // ClassCastException.
        ItemRecord mItemRecord = (ItemRecord) fragment.items.get(position);
        // The code selects the inner case and must match exactly, including case. The same code
        // can lead to different screens under different roles.
        String name_str = mItemRecord.getCode();
        // Switching on a String throws NullPointerException when the value is null, so roleId must
        // be set before the first click.
        String character = fragment.roleId;
        // The Intent is created on every click but only launched when both the role and the code
        // match.
        Intent intent = new Intent();
//                采购员    F-Purchaser
//                采购经理 F-PurchaserManager
//                仓管      F-Stock
//                领料员    F-Picking
//                领料经理 F-PickingManager
//系统管理员  Sys-Admin
//采购部备案  F-Admin
//经销商管理员 F-Manager
//供应商管理员  V-Admin
//销售经理      V-Manager
//销售员    V-Salesman

        switch (character){
            case "Sys-Admin":
                //系统管理员
                intent.putExtra("character","Sys-Admin");
                // Only two codes are handled for this role; any other entry shown to it does
                // nothing when tapped.
                switch (name_str){
                    // A fresh Intent built from getActivity() is used here, so the category screen
                    // gets no "character" extra, unlike the branches that reuse the shared intent.
                    case "classification":
                       //类别设置
                        Intent types = new Intent(fragment.getActivity(), SortSettingActivity.class);
                        fragment.startActivity(types);
                        break;

                    // The roles Sys-Admin, F-Admin, F-Manager, V-Manager and V-Admin all open
                    // Provide_Announcement_Activity for this code; only the "character" extra
                    // differs between them.
                    case "sendMessage"://发送通知
                        intent.setClass(fragment.context, Provide_Announcement_Activity.class);
                        fragment.startActivity(intent);
                        break;
                }
                break;

            case "F-Admin":
                //采购部备案
                intent.putExtra("character","F-Admin");

                switch (name_str){
                    // F-Admin and V-Admin both reach MemberManageActivity through this code.
                    case "userManager"://用户管理
                        intent.setClass(fragment.context, MemberManageActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case "warehouse"://仓库设置
                        intent.setClass(fragment.context, WareHouse_Setting_Activity.class);
                        fragment.startActivity(intent);
                        break;
                    case "customerSet"://客户设置
                        intent.setClass(fragment.context, CustomerSettingActivity.class);
                        fragment.startActivity(intent);
                        break;

                    // Opens Ultra_Loss_Settings_Activity with a new Intent, so, as with
                    // classification, no "character" extra is sent. The "callThePolice" entries of
                    // other roles go to Excessive_Alarm_Activity instead.
                    case "superSet"://超额提醒
                        //超额报警设置
                        Intent in = new Intent(fragment.getActivity(), Ultra_Loss_Settings_Activity.class);
                        fragment.startActivity(in);
                        break;
                    case "sendMessage"://发送通知
                        intent.setClass(fragment.context, Provide_Announcement_Activity.class);
                        fragment.startActivity(intent);
                        break;
                }
                break;

            case "F-Manager":
                //经销商管理员
                intent.putExtra("character","F-Manager");

                switch (name_str){
                    case "sendMessage"://发送通知
                        intent.setClass(fragment.context, Provide_Announcement_Activity.class);
                        fragment.startActivity(intent);
                        break;
                    // F-Manager and V-Manager share MemberSummaryActivity for this code, told
                    // apart only by the "character" extra.
                    case "peopleStatistics"://人员统计
                        intent.setClass(fragment.context, MemberSummaryActivity.class);
                        fragment.startActivity(intent);
                        break;
                    // periodWarn depends on the role: F-Manager and F-Purchaser open
                    // Account_of_reminders_Activity_3, V-Salesman opens
                    // Account_of_reminders_ProYewuActivity, and V-Manager opens
                    // Account_of_reminders_ProManagerActivity.
                    case "periodWarn"://截止日期提醒
                        intent.setClass(fragment.context, Account_of_reminders_Activity_3.class);
                        fragment.startActivity(intent);
                        break;


                }
                break;
            case "F-Purchaser"://采购员
                intent.putExtra("character","F-Purchaser");

                switch (name_str){
                    case "periodWarn"://截止日期提醒
                        intent.setClass(fragment.context, Account_of_reminders_Activity_3.class);
                        fragment.startActivity(intent);
                        break;


                    case "purchaseOrder"://采购订单
                        intent.setClass(fragment.context, Purchasing_OrderList_Activity.class);
                        fragment.startActivity(intent);
                        break;
                    // The purchasing side uses the code "reconciliation" for its statement list.
                    // The sales side uses "bill" and reaches a different screen.
                    case "reconciliation"://对账单据
                        //对账单据列表
                        intent.setClass(fragment.context, Check_Statement_of_account_Activity.class);
                        fragment.startActivity(intent);
                        break;
                    case "stock"://查库存
                        intent.setClass(fragment.context, Inquire_Inventory_Activity.class);
                        fragment.startActivity(intent);
                        break;
                    // Invite_Person_Activity serves both inviting suppliers and inviting
                    // purchasers. The title is sent as a string resource id, which is an int, so
                    // the receiving screen must read an int extra, not a String.
                    case "invitationSupplier"://邀请供应商
                        intent.setClass(fragment.context, Invite_Person_Activity.class);
                        intent.putExtra("invite_activity_title", R.string.title_invite_supplier);
                        fragment.startActivity(intent);
                        break;

                }
                break;

            case "F-PurchaserManager"://采购经理
                intent.putExtra("character","F-PurchaserManager");

                switch (name_str){
                    // The code "stock" opens the same Inquire_Inventory_Activity for F-Purchaser,
                    // F-PurchaserManager, F-Picking and F-Stock. For F-PurchaserManager it is the
                    // only code handled.
                    case "stock"://查库存
                        //库存量列表
                        intent.setClass(fragment.context, Inquire_Inventory_Activity.class);
                        fragment.startActivity(intent);
                        break;

                }
                break;
            case "F-Picking"://领料员
                intent.putExtra("character","F-Picking");

                switch (name_str){
                    // The code is spelled "materialUsered", and entries must use that exact
                    // spelling to reach this branch.
                    case "materialUsered"://常用物料
                        intent.setClass(fragment.context, OftenUseMaterialActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case "materialApplication"://领料申请
                        intent.setClass(fragment.context, Picking_out_materail_Apply_Activity.class);
                        fragment.startActivity(intent);
                        break;

                    case "stock"://查库存
                        //库存量列表
                        intent.setClass(fragment.context, Inquire_Inventory_Activity.class);
                        fragment.startActivity(intent);
                        break;

                    // F-Picking, F-PickingManager and F-Stock all open Excessive_Alarm_Activity
                    // through this code, each carrying its own "character" extra.
                    case "callThePolice"://超额提醒
                        intent.setClass(fragment.context, Excessive_Alarm_Activity.class);
                        fragment.startActivity(intent);
                        break;

                }
                break;
            case "F-PickingManager"://领料经理
                intent.putExtra("character","F-PickingManager");

                switch (name_str){
                    case "pickingExamine"://领料审核
                        intent.setClass(fragment.context, Check_Picking_material_Activity.class);
                        fragment.startActivity(intent);
                        break;
                        
                    case "callThePolice"://超额提醒
                        intent.setClass(fragment.context, Excessive_Alarm_Activity.class);
                        fragment.startActivity(intent);
                        break;


                }
                break;
            case "F-Stock"://仓管
                intent.putExtra("character","F-Stock");

                switch (name_str){
                    // Warehouse staff handle inbound flow through "purchase" and outbound flow
                    // through "library". These two codes appear under no other role.
                    case "purchase"://采购入库
                        intent.setClass(fragment.context, Purchase_Into_Storehouse.class);
                        fragment.startActivity(intent);
                        break;

                    case "library"://出库
                        intent.setClass(fragment.context, Picking_materail_out_the_library.class);
                        fragment.startActivity(intent);
                        break;
                        
                    case "callThePolice"://超额提醒
                        intent.setClass(fragment.context, Excessive_Alarm_Activity.class);
                        fragment.startActivity(intent);
                        break;
                    case "stock"://查库存
                        //库存量列表
                        intent.setClass(fragment.context, Inquire_Inventory_Activity.class);
                        fragment.startActivity(intent);
                        break;


                }
                break;
            case "V-Salesman"://销售员
                intent.putExtra("character","V-Salesman");

                switch (name_str){
                    case "periodWarn"://截止日期提醒
                        intent.setClass(fragment.context, Account_of_reminders_ProYewuActivity.class);
                        fragment.startActivity(intent);
                        break;
                        
                    // Order handling on the sales side opens Check_Purchase_Order_bill_Activity_c.
                    // It is reachable only through V-Salesman.
                    case "dealOrder"://处理订单
                        intent.setClass(fragment.context, Check_Purchase_Order_bill_Activity_c.class);
                        fragment.startActivity(intent);
                        break;

                    case "bill"://对账单据
                        //对账单据列表
                        intent.setClass(fragment.context, Supply_Check_Account_Activity.class);
                        fragment.startActivity(intent);
                        break;
                    // This is the same invite screen as invitationSupplier, but with the purchaser
                    // title resource, so the screen's heading depends on which role tapped.
                    case "invitationBuyer"://邀请采购员
                        intent.setClass(fragment.context, Invite_Person_Activity.class);
                        intent.putExtra("invite_activity_title", R.string.title_invite_purchaser);
                        fragment.startActivity(intent);
                        break;

                }
                break;
            case "V-Manager"://销售经理
                intent.putExtra("character","V-Manager");

                switch (name_str){
                    case "sendMessage"://发送通知
                        intent.setClass(fragment.context, Provide_Announcement_Activity.class);
                        fragment.startActivity(intent);
                        break;

                    case "periodWarn"://截止日期提醒
                        intent.setClass(fragment.context, Account_of_reminders_ProManagerActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case "peopleStatistics"://人员统计
                        intent.setClass(fragment.context, MemberSummaryActivity.class);
                        fragment.startActivity(intent);
                        break;


                }
                break;
            case "V-Admin"://供应商管理员
                intent.putExtra("character","V-Admin");

                switch (name_str){
                    case "sendMessage"://发送通知
                        intent.setClass(fragment.context, Provide_Announcement_Activity.class);
                        fragment.startActivity(intent);
                        break;

                    case "userManager"://用户管理
                        intent.setClass(fragment.context, MemberManageActivity.class);
                        fragment.startActivity(intent);
                        break;

                }
                // After a role's inner switch finishes, control leaves here. A role string
                // matching no case skips the outer switch entirely and nothing is launched.
                break;

        }


    }
}
