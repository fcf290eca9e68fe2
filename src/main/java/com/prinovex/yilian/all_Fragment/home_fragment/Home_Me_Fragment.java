/*
 * Shows the "me" tab: a header with avatar, name and a company/post line, plus a menu list, both
 * reloaded by two network tasks on every resume. The user-info task fills the header fields and
 * friendList through onUserInfoLoaded, which also caches the name and icon in the "userdata"
 * preferences. The me task's string result arrives in onStringValue, and parseMenu turns it into
 * TripleInfo rows with icons. The two header texts open the personal data and settings screens;
 * the first one carries the last loaded friend list and icon.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.about_me.MePersDataActivity;
import com.prinovex.yilian.about_me.MeSettingActivity;
import com.prinovex.yilian.adapter.ImageTextAdapter;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.mode.TripleInfo;
import com.prinovex.yilian.net.StringValueCallback;
import com.prinovex.yilian.net.StringValueTask;
import com.prinovex.yilian.net.UserInfoListener;
import com.prinovex.yilian.net.UserInfoTask;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_Me_Fragment extends Fragment implements View.OnClickListener, UserInfoListener, StringValueCallback {
    ListView listView;
    CircleImageView avatarView;
    TextView nameView;
    TextView subtitleView;
    TextView personalDataView;
    TextView settingView;

    /**
     * Header values start empty and keep their last loaded values between refreshes; userIcon is
     * replaced only by a non-null icon.
     */
    String userIcon = "";
    String userName = "";
    String company = "";
    String department = "";
    /**
     * Replaced wholesale by onUserInfoLoaded; until that runs, the personal data screen receives
     * this empty list.
     */
    List friendList = new ArrayList<>();

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    StringValueTask meDataTask;
    UserInfoTask userInfoTask;

    /**
     * 手机端：获取我的Tab展示内容
     */
    ArrayList menuItems = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opened here, before any task can report back, because onUserInfoLoaded both reads and
        // writes these preferences.
        preferences = getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_me, container, false);

        listView = (ListView) view.findViewById(R.id.me_fragment_listview);
        avatarView = (CircleImageView) view.findViewById(R.id.me_img_avatar);
        nameView = (TextView) view.findViewById(R.id.me_tv_name);
        subtitleView = (TextView) view.findViewById(R.id.me_tv_situation);

        personalDataView = (TextView) view.findViewById(R.id.me_tv_data);
        personalDataView.setOnClickListener(this);
        settingView = (TextView) view.findViewById(R.id.me_tv_seting);
        settingView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Home_Me_Fragment");

        // Both tasks are rebuilt on every resume, so the header and menu reload each time the tab
        // returns; this fragment is passed as the callback to each.
        userInfoTask = new UserInfoTask(getActivity(), "GET",  this, null);
        userInfoTask.execute(new UserRequestParams(getActivity()).userIdParams());

        meDataTask = new StringValueTask(getActivity(), "GET", this);
        meDataTask.setEndpoint("yum/appApi/me");
        meDataTask.execute(new UserRequestParams(getActivity()).userIdRefresh());

        listView.setOnItemClickListener(new MenuItemClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Home_Me_Fragment");
    }

    /**
     * Maps a menu entry's value to its icon: three known values get their own drawables, and any
     * other value falls back to default_smile.
     */
    private int getMenuIcon(String value) {
        int status;
        switch (value) {
            case "我的发布":
                status = R.drawable.me_ic_publish;
                break;
            case "我的收藏":
                status = R.drawable.me_ic_collect;
                break;
            case "我的邀请":
                status = R.drawable.me_ic_invite;
                break;
            default:
                status = R.drawable.default_smile;
                break;
        }

        return status;
    }

    /**
     * 解析tab菜单Json
     * @param json 获取tab菜单Json
     */
    void parseMenu(String json) {
        try {
            // Cleared first so each response replaces the previous menu instead of adding to it.
            if (menuItems != null && menuItems.size() > 0) {
                menuItems.clear();
            }

            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String val = "";
                String des = "";
                // total starts at "0" for each entry, so an entry with no total shows 0.
                String tot = "0";
                TripleInfo sampleInfo = null;
                // Each array element is read as an object, and a missing name or value stays
                // empty; for example {"name":"A"} gives a row named A with an empty value, total 0
                // and the default icon.
                JSONObject json_data = (JSONObject) jsonArray.opt(i);
                if (json_data.has("name"))
                    des = json_data.getString("name");
                if (json_data.has("value"))
                    val = json_data.getString("value");
                if (json_data.has("total")) {
                    tot = json_data.getString("total");
                }

                int status = getMenuIcon(val);
                sampleInfo = new TripleInfo(des, val, tot);
                sampleInfo.setStatus(status);
                menuItems.add(sampleInfo);
            }
            // A new adapter is set only after the whole loop; if parsing throws midway, the catch
            // logs the error, no adapter is set, and menuItems holds only the rows parsed before
            // the failure.
            ImageTextAdapter adapter = new ImageTextAdapter(getActivity(), menuItems);
            listView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserInfoLoaded(String jsonObjectString, List friendsList, String cUserIcon, String cUserName, String cCompName, String cDeptName, String cPostName) {
        // A null icon leaves the previous userIcon in place, so the avatar and the cached icon
        // keep the last known value.
        if (cUserIcon != null) {
            userIcon = cUserIcon;
            CommonUtil.displayImage2(userIcon, avatarView);
        }

        userName = cUserName;
        company = cCompName;
        department = cDeptName;

        // 把id和头像存起来
        if (!cUserName.equals(preferences.getString("cUserName", "")) || !userIcon.equals(preferences.getString("cUserIcon", ""))) {
            // The editor is opened only when the name or icon differs from the cached values, so
            // unchanged data causes no write; apply saves in the background.
            editor = preferences.edit();
            editor.putString("cUserName", cUserName);
            editor.putString("cUserIcon", userIcon);
            editor.apply();
        }

        nameView.setText(userName);
        // The subtitle joins company and post: company "X" and post "Y" give "X - Y", while an
        // empty company shows the post alone.
        String situation = company.equals("") ? cPostName : company + " - " + cPostName;
        subtitleView.setText(situation);
        friendList = friendsList;
    }

    @Override
    public void onStringValue(String result) {
        // 手机端获取我的Tab信息
        LogUtil.logDebug("AAA", "Home_Me_Fragment GetMeListData content--" + result);

        // The me task's result, a JSON array string that parseMenu turns into menu rows.
        parseMenu(result);
    }

    private final String tag = "Home_Me_Fragment";

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.me_tv_data:
                intent = new Intent(getActivity(), MePersDataActivity.class);
                // The friend list goes as a Serializable extra, so the list object actually stored
                // must be serializable; the icon sent is the last non-null one loaded.
                intent.putExtra("list", (Serializable) friendList);
                intent.putExtra("cUserIcon", userIcon);
                startActivity(intent);
                break;

            case R.id.me_tv_seting:
                intent = new Intent(getActivity(), MeSettingActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
