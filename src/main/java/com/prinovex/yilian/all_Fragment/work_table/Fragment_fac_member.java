/*
 * Shows members grouped under headings in an expandable list, reusing the mail-list view of its
 * parent. setArguments stores the "list_f" JSON array text. loadGroups hides the search bar,
 * parses that text with parseMembers into Group objects and gives them to an
 * ExpandableGroupAdapter on the inherited list view. Page start and end go to the analytics agent
 * on resume and pause.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter.ExpandableGroupAdapter;
import com.prinovex.yilian.all_Fragment.Fragment_MailList_Business;
import com.prinovex.yilian.entity.Group;
import com.prinovex.yilian.entity.Line;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_fac_member extends Fragment_MailList_Business {
    private final String tag = "Fragment_fac_member";
    String listJson;
    ExpandableGroupAdapter memberAdapter;

    /**
     * Each array element gives one Group titled by its "value", holding one Line per entry in its
     * "list" array. For example,
     * [{"value":"Sales","list":[{"cUserName":"A","cRoleNo":"2","cUserIcon":"u.png"}]}] gives one
     * group "Sales" with one line named A, with note 2 and text u.png.
     */
    public List parseMembers(JSONArray rootArray) {
        List<Group> gList = new ArrayList<Group>();
        Group group = null;


        for (int i = 0; i < rootArray.length(); i++) {
            JSONObject node = (JSONObject) rootArray.opt(i);
            String value;

            try {

                List<Line> rootItems = new ArrayList<Line>();
                value = node.getString("value");
                JSONArray subArray = node.getJSONArray("list");
                for (int j = 0; j < subArray.length(); j++) {
                    JSONObject subNode = (JSONObject) subArray.opt(j);
                    String childText = subNode.getString("cUserName");
                    String role = subNode.getString("cRoleNo");
                    String icon = subNode.getString("cUserIcon");
                    // Every line gets the same fixed user icon drawable. The icon string from the
                    // JSON is kept as the line's text instead.
                    Line line = new Line(childText, R.drawable.m_mail_list_user_icon);
                    line.setNote(role);
                    line.setText(icon);

                    rootItems.add(line);
                }


                group = new Group(value, rootItems);
                // Only a group parsed whole is added, so a broken one is skipped rather than
                // repeating the previous group or adding null.
                gList.add(group);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return gList;
    }

    @Override
    public void loadGroups() {
        searchLayout.setVisibility(View.GONE);
        JSONArray rootArray = null;
        try {
            rootArray = new JSONArray(listJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed groups go into the inherited groups field as well as into the adapter.
        groups = parseMembers(rootArray);
        memberAdapter = new ExpandableGroupAdapter(getActivity(), groups);
        expandableListView.setAdapter(memberAdapter);


    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;

    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }

    @Override
    public void setArguments(Bundle args) {
        // Only stores the text. Parsing waits until loadGroups runs.
        super.setArguments(args);
        if (args != null) {
            listJson = args.getString("list_f");
        }
    }
}
