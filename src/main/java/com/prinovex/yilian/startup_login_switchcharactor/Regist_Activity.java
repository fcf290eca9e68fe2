/*
 * Shows the registration layout and replaces the support action bar with a custom view whose
 * cancel button is wired to RegistCloseListener.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.prinovex.yilian.R;

public class Regist_Activity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.register);

		ActionBar mActionBar = getSupportActionBar();
		if (mActionBar != null) {
			// Setting only DISPLAY_SHOW_CUSTOM hides the default title and home items; the null
			// check skips all of this when the theme provides no action bar.
			mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			mActionBar.setDisplayShowCustomEnabled(true);
			mActionBar.setCustomView(R.layout.action_layout);

			mActionBar.getCustomView().findViewById(R.id.topbar_right_cancel)
					.setOnClickListener(new RegistCloseListener(this));

		}
	}
}
