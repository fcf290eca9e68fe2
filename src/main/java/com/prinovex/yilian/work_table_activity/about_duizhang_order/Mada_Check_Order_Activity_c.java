/*
 * Opens the inherited statement form titled for making a new statement and puts it in preview
 * mode.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.os.Bundle;

import com.prinovex.yilian.customView.Check_Order_format_Activity;

/**
 * 做对账单
 *
 */

public class Mada_Check_Order_Activity_c extends Check_Order_format_Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("做对账单");
        showPreviewMode();
    }
}
