/*
 * Click handler that queries vendor statements for the chosen user over the range typed in the
 * start and end date fields. Without a chosen user it only shows a toast. Otherwise it logs both
 * dates and runs a VendorStatementTask as a POST request.
 */
package com.prinovex.yilian.customView;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.VendorStatementTask;

import java.util.HashMap;

class CheckOrderQueryListener implements View.OnClickListener {
    final Check_Order_format_Activity activity;
    CheckOrderQueryListener(Check_Order_format_Activity a){ activity = a; }
    public void onClick(View v) {
        // An empty userId means no customer has been picked yet, so no request is sent.
        if (activity.userId.equals("")) {
            Toast.makeText(activity.context, "请先选择客户！", Toast.LENGTH_SHORT).show();
        } else {
            String startTime = activity.startDateText.getText().toString();
            String endTime = activity.endDateText.getText().toString();
            LogUtil.logDebug("AAA", "startTime-----" + startTime);
            LogUtil.logDebug("AAA", "endTime-----" + endTime);
            // A new task is built on every click and stored in statementTask, replacing the
            // previous one.
            activity.statementTask = new VendorStatementTask(activity, "POST", activity, activity.progressDialog);
            // The request map carries the two date strings and userId. The activity is passed to
            // the task twice, along with its progress dialog.
            activity.statementTask.execute(new HashMap[]{new UserRequestParams(activity.context).timeRangeParams(startTime, endTime, activity.userId)});
        }
    }
}
