/*
 * Screen that lists the roles a member can be added under. Each onResume sends a GET to the role
 * endpoint. The reply reaches onStringResult, which parses its JSON array into ChoosableMember
 * entries in the members list, shows the confirm button, and then binds or refreshes the adapter.
 * Row clicks and confirm clicks go to separate listener classes that are given this activity.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.mode.ChoosableMember;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.ErpRequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Choose_Member_Activity extends  Parent_root_Activity  implements StringResultCallback {
    ArrayList members = new ArrayList();
    ListView listView;
    BaseResultTask request;
    ChooseMemberAdapter adapter;
    Button confirmButton;
    @Override
    public void onStringResult(String s) {
        parseMembers(s);
        confirmButton.setVisibility(View.VISIBLE);
        // The adapter holds this same members list, so on later replies notifying it is enough to
        // show the refilled entries.
        if(adapter == null){
            adapter = new ChooseMemberAdapter(this, this, members);
            listView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    void parseMembers(String result){
        // The list is emptied first, so a repeated fetch on resume replaces the entries instead of
        // appending to them.
        if(members != null && members.size() != 0)
            members.clear();
        try {
            JSONArray array = new JSONArray(result);
            for(int i = 0; i < array.length(); i++){
                JSONObject jb = array.optJSONObject(i);
                String cRoleName="";
                String cRoleNo="";
                String cUserID="";
                String iULRNo="";
                // A missing key leaves its field as an empty string. A non-object entry makes jb
                // null, and the exception that follows ends parsing but keeps the members already
                // added.
                if(jb.has("cRoleName"))
                    cRoleName = jb.getString("cRoleName");
                if(jb.has("cRoleNo"))
                    cRoleNo= jb.getString("cRoleNo");
                if(jb.has("cUserID"))
                    cUserID = jb.getString("cUserID");
                if(jb.has("iULRNo"))
                    iULRNo = jb.getString("iULRNo");
                ChoosableMember person = new ChoosableMember(cRoleName, cRoleNo, cUserID,iULRNo);
                members.add(person);

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_member);
        showTitle("选择添加人员角色");
        listView = (ListView)findViewById(R.id.listView);
        confirmButton = (Button)findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new ChooseMemberConfirmListener(this));
        listView.setOnItemClickListener(new ChooseMemberItemListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request is built on every resume, so coming back to this screen reloads the roles.
        request = new BaseResultTask(this, "GET", this, progressDialog);
        request.setEndpoint("yum/sysRole/userAdministration");
        ErpRequestParams params = new ErpRequestParams(this);
        request.execute(params.currentParams());
    }
}
