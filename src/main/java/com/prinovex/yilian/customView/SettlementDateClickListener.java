/*
 * Checks the settlement date typed into the owning activity before submitting it. Empty text, or
 * text containing either of two given characters, gets a short toast; anything else calls
 * submitStatement with "0".
 */
package com.prinovex.yilian.customView;

import android.view.View;
import android.widget.Toast;

class SettlementDateClickListener implements android.view.View.OnClickListener {

    final Check_Order_format_Activity activity;

    SettlementDateClickListener(Check_Order_format_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String s = activity.preStatementText.getText().toString();
        if (s.equals("") || s.contains("\u5E74") || s.contains("\u6708")) {
            Toast.makeText(activity, "\u8bf7\u8f93\u5165\u5408\u6cd5\u7684\u7ed3\u8d26\u65e5\u671f!\u6b63\u786e\u683c\u5f0f\u4e3axxxx-xx-xx 00:00:00", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitStatement("0");
        }
    }
}
