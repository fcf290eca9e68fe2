/*
 * Handles the cancel button of the dialog built by ConfirmDialogClickListener: it closes the
 * dialog and triggers no state change.
 */
package com.prinovex.yilian.work_table_activity.about_caigou_order;

import android.content.DialogInterface;

class ConfirmDialogCancelListener implements DialogInterface.OnClickListener {
			final ConfirmDialogClickListener owner;

			ConfirmDialogCancelListener(ConfirmDialogClickListener owner) {
				this.owner = owner;
			}
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}
