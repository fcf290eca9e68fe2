/*
 * Negative-button handler for the reject-reason dialog that PickingDetailDialogClickListener
 * builds; a click only dismisses the dialog and calls nothing on the detail activity.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.DialogInterface;

/**
 * @description 取消按钮关闭对话框
 */
class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final PickingDetailDialogClickListener outer;

    DialogCancelClickListener(PickingDetailDialogClickListener outer) { this.outer = outer; }

    @Override public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
