/*
 * Shows the rows served by the pickingLibrary endpoint and reloads them every time the screen
 * resumes. onResume starts a GET with ErpRequestParams.currentParams(). onCodeReceived reads the
 * reply's status from getPassword and its body from getUsername, parses the body with
 * CommonUtil.parseOrderList, and shows the rows with the list's count text in the title. Row taps
 * go to PickingLibraryItemClickListener.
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

public class Picking_materail_out_the_library extends Parent_frequently_used_activity implements MessageCodeCallback {

    ListInfo listInfo;

    ArrayList<OrderItem> listItems;

    String character;

    MessageCodeTask libraryTask;

    String tag = "Picking_out_materail_Apply_Activity";

    @Override
    public void onCodeReceived(Credentials result) {
        // Any status other than "0" shows a failure toast and leaves the current rows and title as
        // they were.
        if (!result.getPassword().equals("0")) {
            Toast.makeText(this, "拉取数据失败！请稍后重试。", Toast.LENGTH_SHORT).show();
            return;
        }
        this.listInfo = CommonUtil.parseOrderList(result.getUsername(), "yum/pickingApply/pickingLibrary");
        this.listItems = this.listInfo.getList();
        LogUtil.logDebug(this.tag, result.getUsername());
        setItems(this.listItems);
        showTitle("领料出库(" + this.listInfo.getText() + ")");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.character = getIntent().getStringExtra("character");
        getListView().setOnItemClickListener(new PickingLibraryItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is made on every resume, not only when the screen is created.
        this.libraryTask = new MessageCodeTask(this, "GET", this, this.progressDialog);
        this.libraryTask.setEndpoint("yum/pickingApply/pickingLibrary");
        this.libraryTask.execute(new HashMap[]{new ErpRequestParams(this).currentParams()});
    }
}
