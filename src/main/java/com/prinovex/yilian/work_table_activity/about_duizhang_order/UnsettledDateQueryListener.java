/*
 * Checks the statement date typed into Browse_Check_Account_Activity_c and, if it passes, submits
 * the statement with flag "0".
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.view.View;
import android.widget.Toast;

class UnsettledDateQueryListener implements View.OnClickListener {

    final Browse_Check_Account_Activity_c activity;

     UnsettledDateQueryListener(Browse_Check_Account_Activity_c activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String date = activity.preStatementText.getText().toString();
        // The same three rejections as the settled check: empty text, or text containing 年 or 月.
        if (date.equals("") || date.contains("年") || date.contains("月")) {
            Toast.makeText(activity, "请输入合法的结账日期!正确格式为xxxx-xx-xx 00:00:00", Toast.LENGTH_SHORT).show();
            return;
        }
        // "0" is the flag for this action, where SettledDateQueryListener sends "1".
        activity.submitStatement("0");
    }
}
