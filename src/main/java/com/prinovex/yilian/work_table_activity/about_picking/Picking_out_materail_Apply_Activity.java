/*
 * Shows the rows served by the pickingApplys endpoint and reloads them every time the screen
 * resumes. onCreate reveals the inherited add button, labels it and hands its clicks to
 * OpenPickingOrderClickListener; row taps go to PickingOutApplyItemClickListener. onCodeReceived
 * treats getPassword as the status and getUsername as the body, parses the body into rows and puts
 * the list's count text in the title.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class Picking_out_materail_Apply_Activity extends Parent_frequently_used_activity implements MessageCodeCallback {

    ListInfo listInfo;

    ArrayList<OrderItem> listItems;

    String character;

    MessageCodeTask applyTask;

    String tag = "Picking_out_materail_Apply_Activity";

    Button addButton;

    @Override
    public void onCodeReceived(Credentials result) {
        // Any status other than "0" shows a failure toast and leaves the current rows and title as
        // they were.
        if (!result.getPassword().equals("0")) {
            Toast.makeText(this, "拉取数据失败！请稍后重试。", Toast.LENGTH_SHORT).show();
            return;
        }
        this.listInfo = CommonUtil.parseOrderList(result.getUsername(), "yum/pickingApply/pickingApplys");
        this.listItems = this.listInfo.getList();
        LogUtil.logDebug(this.tag, result.getUsername());
        setItems(this.listItems);
        showTitle("领料申请(" + this.listInfo.getText() + ")");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.character = getIntent().getStringExtra("character");
        this.addButton = getAddButton();
        // The inherited add button is made visible here; the other list screens leave it as the
        // base class sets it.
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setText("下领料单");
        this.addButton.setOnClickListener(new OpenPickingOrderClickListener(this));
        getListView().setOnItemClickListener(new PickingOutApplyItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request runs on every resume, not only when the screen is created.
        this.applyTask = new MessageCodeTask(this, "GET", this, this.progressDialog);
        this.applyTask.setEndpoint("yum/pickingApply/pickingApplys");
        this.applyTask.execute(new HashMap[]{new ErpRequestParams(this).currentParams()});
    }
}
