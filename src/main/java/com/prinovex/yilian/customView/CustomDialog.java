/*
 * Plain Dialog subclass that only forwards a context and a theme resource to Dialog.
 */
package com.prinovex.yilian.customView;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {


	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
}
