/*
 * Shows the list of picking requests waiting for review. onCreate reads the "character" extra and
 * installs the row click listener. Each onResume issues a fresh GET to the picking-examine
 * endpoint, so the list reloads whenever the screen comes back into view. onCodeReceived reads the
 * status from getPassword and the response body from getUsername, then parses the body into the
 * list and a count shown in the title.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.os.Bundle;
import android.widget.Toast;

import com.prinovex.yilian.customView.Parent_frequently_used_activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.ListInfo;
import com.prinovex.yilian.mode.OrderItem;
import com.prinovex.yilian.net.MessageCodeCallback;
import com.prinovex.yilian.net.MessageCodeTask;

import java.util.ArrayList;
import java.util.HashMap;

public class Check_Picking_material_Activity extends Parent_frequently_used_activity implements MessageCodeCallback {
    String character;
    ArrayList<OrderItem> examineItems;
    ListInfo examineInfo;
    MessageCodeTask examineTask;
    String logTag = "Check_Picking_material_Activity";

    @Override
    public void onCodeReceived(Credentials codeJson) {
        // Any status other than "0" shows a toast and returns, which leaves the previously shown
        // list and title unchanged.
        if (!codeJson.getPassword().equals("0")) {
            Toast.makeText(this, "拉取数据失败！请稍后重试。", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same endpoint string used for the request is passed to the parser together with the
        // raw body.
        this.examineInfo = CommonUtil.parseOrderList(codeJson.getUsername(), "yum/pickingApply/pickingExamine");
        LogUtil.logDebug(this.logTag, codeJson.getUsername());
        this.examineItems = this.examineInfo.getList();
        setItems(this.examineItems);
        // The info's text goes in parentheses after the title; if getText returns "5", the title
        // reads 领料审核(5).
        showTitle("领料审核(" + this.examineInfo.getText() + ")");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.character = getIntent().getStringExtra("character");
        getListView().setOnItemClickListener(new CheckPickingItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is created on every resume, and the one from the previous resume is not
        // cancelled here.
        this.examineTask = new MessageCodeTask(this, "GET", this, this.progressDialog);
        this.examineTask.setEndpoint("yum/pickingApply/pickingExamine");
        this.examineTask.execute(new HashMap[]{new ErpRequestParams(this).currentParams()});
    }
}
