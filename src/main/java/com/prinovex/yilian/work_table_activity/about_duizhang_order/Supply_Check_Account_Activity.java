/*
 * Shows the vendor statement categories and lets the user start a new statement. onCreate turns
 * the add button into "做对账单" and wires row taps. Each onResume fetches the categories with a GET
 * request, and onCodeReceived parses the reply into statement, fills the list and puts the reply's
 * text into the title. A failure code only shows a toast, leaving the previous list in place.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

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
import com.prinovex.yilian.net.MessageCodeCallback;
import com.prinovex.yilian.net.MessageCodeTask;

public class Supply_Check_Account_Activity extends Parent_frequently_used_activity implements MessageCodeCallback {
    String logTag = "Supply_Check_Account_Activity";
    /**
     * Last parsed reply; SupplyStatementItemClickListener reads its list by tapped position.
     */
    ListInfo statement;
    /**
     * Replaced on every resume.
     */
    MessageCodeTask httpTask;

    @Override
    public void onCodeReceived(Credentials ret) {
        // The Credentials value carries the result code in getPassword and the body in
        // getUsername; only "0" counts as success.
        if (!ret.getPassword().equals("0")) {
            Toast.makeText(this, "拉取数据失败！请稍后重试。", Toast.LENGTH_SHORT).show();
        } else {
            // The endpoint string passed here matches the one requested in onResume.
            statement = CommonUtil.parseOrderList(ret.getUsername(), "yum/vendorStatement/getvendorStatement");
            LogUtil.logDebug(logTag, ret.getUsername());
            setItems(statement.getList());
            // The title shows the parsed text in parentheses, e.g. "对账单(3)" when getText returns
            // "3".
            showTitle("对账单(" + statement.getText() + ")");
        }
    }

    Button createButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base activity's add button is reused and shown, since this screen needs a create
        // action.
        createButton = getAddButton();
        createButton.setVisibility(View.VISIBLE);
        createButton.setText("做对账单");
        createButton.setOnClickListener(new OpenMadaCheckClickListener(this));
        getListView().setOnItemClickListener(new SupplyStatementItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh task each resume reloads the categories whenever the user returns from a child
        // screen.
        httpTask = new MessageCodeTask(this, "GET", this, progressDialog);
        httpTask.setEndpoint("yum/vendorStatement/getvendorStatement");
        // currentParams supplies the request parameters for the GET.
        httpTask.execute(new ErpRequestParams(this).currentParams());
    }
}
