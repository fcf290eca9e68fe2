/*
 * Shows a confirm/cancel dialog from the detail screen: DialogConfirmClickListener sends the typed
 * reason through operatePicking, and DialogCancelClickListener just closes the dialog.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.view.View;

import com.prinovex.yilian.customView.DialogBuilder;

/**
 * @description 领料单详情不通过按钮弹出对话框填写驳回原因监听
 */
class PickingDetailDialogClickListener implements View.OnClickListener {
    final Picking_Material_Detail_7 activity;

    PickingDetailDialogClickListener(Picking_Material_Detail_7 activity) { this.activity = activity; }

    @Override public void onClick(View view) {
        DialogBuilder dialog = new DialogBuilder(activity.context);
        // The builder itself goes to the confirm listener so the listener can read the typed
        // message when clicked.
        dialog.setPositiveButton("确定", new DialogConfirmClickListener(this, dialog));
        dialog.setNegativeButton("取消", new DialogCancelClickListener(this));
        dialog.create().show();
    }
}
