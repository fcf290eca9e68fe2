/*
 * Applies the second button's action on the order detail screen with the text from the
 * confirmation dialog, then closes the dialog.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.DialogInterface;

import com.prinovex.yilian.customView.DialogBuilder;
import com.prinovex.yilian.util.LogUtil;

class ConfirmDialogOkListener implements DialogInterface.OnClickListener {
			final ConfirmDialogClickListener owner;
			final DialogBuilder dialog;

			ConfirmDialogOkListener(ConfirmDialogClickListener owner, DialogBuilder dialog) {
				this.owner = owner;
				this.dialog = dialog;
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// this.dialog is the builder that holds the message, while the dialog parameter is
				// only used to dismiss.
				LogUtil.logDebug(owner.activity.logTag, "message -- is " + this.dialog.getMessage());
				// buttons must hold at least two entries.
				owner.activity.operateState(owner.activity.buttons.get(1).getAction(), this.dialog.getMessage());
				dialog.dismiss();
			}
		}
