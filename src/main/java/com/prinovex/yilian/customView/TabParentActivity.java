/*
 * Two-tab screen: onCreate inflates tab_parent_activity, registers the activity as the click
 * listener of both tabs and selects the first. A tap first resets both tabs to enabled, black and
 * without an indicator. It then colours, disables and marks the chosen tab, so exactly one tab
 * looks selected and it cannot be tapped again.
 */
package com.prinovex.yilian.customView;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;

public class TabParentActivity extends Parent_root_Activity implements
		View.OnClickListener {
	public TextView tabOne;
	public TextView tabTwo;
	public ImageView indicatorOne;
	public ImageView indicatorTwo;
	public FragmentManager fragmentManager;
	public FragmentTransaction transaction;
	public FrameLayout contentFrame;

	/**
	 * Clears both tabs to their unselected look; callers then mark one tab as selected.
	 */
	private void resetTabs() {
		tabOne.setEnabled(true);
		tabTwo.setEnabled(true);
		tabOne.setTextColor(getResources().getColor(R.color.black));
		tabTwo.setTextColor(getResources().getColor(R.color.black));

		indicatorOne.setVisibility(View.INVISIBLE);
		indicatorTwo.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.tab_one:
			resetTabs();
			tabOne.setTextColor(getResources().getColor(R.color.consult_oa));
			tabOne.setEnabled(false);
			indicatorOne.setVisibility(View.VISIBLE);
			break;


		case R.id.tab_two:
			resetTabs();
			tabTwo.setTextColor(getResources().getColor(R.color.consult_oa));
			tabTwo.setEnabled(false);
			indicatorTwo.setVisibility(View.VISIBLE);
			break;

		default:
			break;


		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// showTitle runs before setContentView because it writes to the action bar's custom view,
		// which setContentView does not replace.
		showTitle("人员统计");
		// Dismisses the progressDialog inherited from the base activity if it is still showing.
		if(progressDialog !=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		setContentView(R.layout.tab_parent_activity);
		indicatorOne = (ImageView) findViewById(R.id.indicator_one);
		indicatorTwo = (ImageView) findViewById(R.id.indicator_two);
		tabOne = (TextView) findViewById(R.id.tab_one);
		tabOne.setOnClickListener(this);
		tabTwo = (TextView) findViewById(R.id.tab_two);
		tabTwo.setOnClickListener(this);
		contentFrame = (FrameLayout) findViewById(R.id.content);
		// Resets both tabs, then repeats the tab-one selection steps by hand, leaving the screen
		// as if tab one had been tapped.
		resetTabs();
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		tabOne.setTextColor(getResources().getColor(R.color.consult_oa));

		indicatorOne.setVisibility(View.VISIBLE);
		tabOne.setEnabled(false);
	}

}
