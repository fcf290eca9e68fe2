/*
 * Form for adding a customer, built on the shared Parent_Add_Activity layout. onCreate sets the
 * labels and hints, shows the form, and wires up the type picker and the save button, whose click
 * a separate listener class handles. The server's reply is shown as a toast and the screen then
 * closes.
 */
package com.prinovex.yilian;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.customView.Parent_Add_Activity;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

public class CustomerSettingAddActivity  extends Parent_Add_Activity implements StringResultCallback{
    BaseResultTask request;
    String category="";
    String contactName="";
    String phone="";
    String companyName="";
    private final String TAG = "CustomerSettingAddActivity";
    @Override
    public void onStringResult(String s) {
        // The reply text is shown exactly as received, and the activity finishes whatever that
        // text says, so an error reply closes the form too.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("添加客户");
        setLabels("类别", "联系人", "电话");
        setHints("出版社", "请输入添加人员的姓名", "请出入添加人员的手机号");
        rootLayout.setVisibility(View.VISIBLE);
        initPickerClick();
        submitButton.setOnClickListener(new CustomerSettingAddSaveClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

}
