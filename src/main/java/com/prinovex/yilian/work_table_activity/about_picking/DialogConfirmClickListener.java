/*
 * Positive-button handler of the reject dialog: it reads the text typed into the DialogBuilder and
 * passes it, with the second button's code, to the detail activity's operatePicking, then closes
 * the dialog.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.DialogInterface;

import com.prinovex.yilian.customView.DialogBuilder;
import com.prinovex.yilian.util.LogUtil;

/**
 * @description 对话框确定按钮：读取填写的原因并执行第二个操作按钮对应的操作
 */
class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    final PickingDetailDialogClickListener outer;
    /**
     * Kept because onClick's own dialog parameter is a DialogInterface, which has no getMessage.
     */
    final DialogBuilder dialog;

    DialogConfirmClickListener(PickingDetailDialogClickListener outer, DialogBuilder dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        LogUtil.logDebug(outer.activity.tag, "message -- is " + this.dialog.getMessage());
        // Null or empty input leaves this as an empty reason, so operatePicking never receives
        // null.
        String message = "";

        //填写不通过原因
        if (this.dialog.getMessage() != null && !this.dialog.getMessage().equals("")) {
            message = this.dialog.getMessage();
        }

        // The reject action uses the second button's code, so buttonList needs at least two entries.
        outer.activity.operatePicking(outer.activity.buttonList.get(1).getCode(), message);
        dialog.dismiss();
    }

}
