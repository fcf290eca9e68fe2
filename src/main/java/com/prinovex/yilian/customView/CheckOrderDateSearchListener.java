/*
 * Click handler that checks the settlement-date text on a Check_Order_format_Activity, then either
 * shows a format warning toast or asks the activity to submit the statement.
 */
package com.prinovex.yilian.customView;

import android.view.View;
import android.widget.Toast;

class CheckOrderDateSearchListener implements View.OnClickListener {
    final Check_Order_format_Activity activity;
    CheckOrderDateSearchListener(Check_Order_format_Activity a){ activity = a; }
    public void onClick(View v) {
        String stmt_start_date = activity.preStatementText.getText().toString();

        // Blank text, or text still holding 年 or 月, is rejected; any other text passes with no
        // further format check.
        if (stmt_start_date.equals("") || stmt_start_date.contains("年") || stmt_start_date.contains("月")) {
            Toast.makeText(activity, "请输入合法的结账日期!正确格式为xxxx-xx-xx 00:00:00", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitStatement("1");
        }
    }
}
