/*
 * Lists the statements waiting for confirmation, fetching them again from getConfirm on every
 * resume. onCodeReceived treats the callback's password as a status code and its username as the
 * body, which parseOrderList turns into the rows and the title text.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.os.Bundle;
import android.widget.Toast;

import com.prinovex.yilian.customView.Parent_frequently_used_activity;
import com.prinovex.yilian.mode.Credentials;
import com.prinovex.yilian.mode.ListInfo;
import com.prinovex.yilian.mode.OrderItem;
import com.prinovex.yilian.net.MessageCodeCallback;
import com.prinovex.yilian.net.MessageCodeTask;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;

import java.util.ArrayList;

/**
 * 确认对账单页面显示
 */
public class Check_Statement_of_account_Activity extends Parent_frequently_used_activity implements  MessageCodeCallback {
    ArrayList<OrderItem> items;
    String character;
    ListInfo confirmResult;
    MessageCodeTask loadTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        character=getIntent().getStringExtra("character");
        // The listener is set once here, and the rows themselves arrive only through
        // onCodeReceived.
        getListView().setOnItemClickListener(new StatementItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTask=new MessageCodeTask(this,"GET",this,progressDialog);
        loadTask.setEndpoint("yum/vendorStatement/getConfirm");
        ErpRequestParams erpRequestParams=new ErpRequestParams(this);
        loadTask.execute(erpRequestParams.currentParams());
    }
    @Override
    public void onCodeReceived(Credentials credentials) {
        // Any status other than "0" only shows a failure toast, leaving whatever rows were already
        // shown.
        if(!credentials.getPassword().equals("0")){
            Toast.makeText(this,"拉取数据失败！请稍后重试。",Toast.LENGTH_SHORT).show();
        }else{
            confirmResult=CommonUtil.parseOrderList(credentials.getUsername(),"yum/vendorStatement/getConfirm");
            items=confirmResult.getList();
            setItems(items);
            // confirmResult's text appears in parentheses after the title.
            showTitle("对账确认("+confirmResult.getText()+")");
        }
    }

}
