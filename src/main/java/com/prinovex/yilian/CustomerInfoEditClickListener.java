/*
 * Toggles the customer info screen between read-only and edit mode, swapping the header icon
 * between an edit and a cancel image and enabling or disabling the inputs to match.
 */
package com.prinovex.yilian;

import android.view.View;

class CustomerInfoEditClickListener implements View.OnClickListener {
	final CustomerInfoActivity activity;
	
	CustomerInfoEditClickListener(CustomerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Leaving edit mode restores the stored values into the inputs
		if (activity.editing) {
			activity.getIconView().setImageResource(android.R.drawable.ic_menu_edit);
			activity.editing = false;
			activity.setFieldsEnabled(false);
			activity.typeText.setText(activity.lastType);
			activity.inputName.setText(activity.personName);
			activity.inputCode.setText(activity.phone);
			activity.nameInput.setText(activity.customerName);
		} else {
			activity.editing = true;
			activity.getIconView().setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
			activity.setFieldsEnabled(true);
			activity.submitButton.setVisibility(View.VISIBLE);
		}
	}
}
