/*
 * Holds a row's name TextView so RoleAdapter can take it back from the view's tag.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.widget.TextView;

public class RoleViewHolder {

	final RoleAdapter adapter;

	public RoleViewHolder(RoleAdapter roleAdapter) {
		adapter = roleAdapter;
	}

	TextView nameView;

}
