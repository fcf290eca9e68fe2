/*
 * Switches between a paper and a material settings fragment shown in one frame. onResume takes the
 * fragment manager and, the first time, adds the paper fragment and marks its tab; onClick marks
 * the tapped tab, adds its fragment if needed and leaves only that fragment's view in
 * contentFrame. Which tab is current lives only in the enabled flags, text colors and indicators
 * that resetTabs clears.
 */
package com.prinovex.yilian.work_table_activity.sortsetting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_SortSetting_Material;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_SortSetting_Paper;
import com.prinovex.yilian.customView.Parent_root_Activity;

/**
 * Two tabs, paper and material, each showing its own fragment inside settingFrame. The paper tab
 * is selected on the first resume.
 */
public class SortSettingActivity extends Parent_root_Activity implements
		View.OnClickListener {

	TextView paperTab;
	TextView materialTab;
	ImageView paperIndicator, materialIndicator;
	Fragment_SortSetting_Paper paperFragment;
	Fragment_SortSetting_Material materialFragment;
	FragmentManager fragmentManager;
	FragmentTransaction transaction;
	FrameLayout contentFrame;

	private void resetTabs() {
		paperTab.setEnabled(true);
		materialTab.setEnabled(true);
		paperTab.setTextColor(getResources().getColor(R.color.sort_setting_tab_item_color));
		materialTab.setTextColor(getResources().getColor(R.color.sort_setting_tab_item_color));
		// INVISIBLE, unlike GONE, keeps the indicators' space so the tabs don't shift when one is
		// marked.
		paperIndicator.setVisibility(View.INVISIBLE);
		materialIndicator.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab_paper :
				resetTabs();
				paperTab.setTextColor(getResources().getColor(R.color.sort_setting_tab_item_color_selected));
				// A disabled tab gets no clicks, so tapping the shown tab again does nothing.
				paperTab.setEnabled(false);
				paperIndicator.setVisibility(View.VISIBLE);
				// fragmentManager is assigned in onResume, so clicks rely on onResume having run.
				if (!paperFragment.isAdded()) {
					transaction = fragmentManager.beginTransaction()
							.add(R.id.settingFrame, paperFragment,
									paperFragment.getClass().getSimpleName());
					transaction.commit();
					// Running the commit now makes the fragment create its view, so getView below
					// does not return null.
					fragmentManager.executePendingTransactions();
				}
				// Clearing the frame first detaches whichever tab view is there, this one
				// included, so addView doesn't get a view that already has a parent and only one
				// tab's view stays.
				contentFrame.removeAllViews();
				contentFrame.addView(paperFragment.getView());
				break;

			case R.id.tab_material :
				resetTabs();
				materialTab.setTextColor(getResources().getColor(R.color.sort_setting_tab_item_color_selected));
				materialTab.setEnabled(false);
				materialIndicator.setVisibility(View.VISIBLE);
				if (!materialFragment.isAdded()) {
					transaction = fragmentManager.beginTransaction()
							.add(R.id.settingFrame, materialFragment,
									materialFragment.getClass().getSimpleName());
					transaction.commit();
					fragmentManager.executePendingTransactions();
				}
				contentFrame.removeAllViews();
				contentFrame.addView(materialFragment.getView());
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle("材料分类设置");
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		setContentView(R.layout.activity_sort_setting);
		paperIndicator = (ImageView) findViewById(R.id.indicator_paper);
		materialIndicator = (ImageView) findViewById(R.id.indicator_material);

		paperTab = (TextView) findViewById(R.id.tab_paper);
		materialTab = (TextView) findViewById(R.id.tab_material);

		paperTab.setOnClickListener(this);
		materialTab.setOnClickListener(this);

		// contentFrame is the same settingFrame that the fragment transactions add into.
		contentFrame = (FrameLayout) findViewById(R.id.settingFrame);
		// The fragments are only created here; adding waits for onResume or a tab tap.
		paperFragment = new Fragment_SortSetting_Paper();
		materialFragment = new Fragment_SortSetting_Material();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the home key the activity finishes, and the default key handling still runs.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		fragmentManager = getSupportFragmentManager();
		// Adding the same fragment again on a later resume would throw
		// On later resumes the frame keeps the tab the user chose, so the tabs stay marked as they are.
		if (!paperFragment.isAdded()) {
			resetTabs();
			paperTab.setTextColor(getResources().getColor(R.color.sort_setting_tab_item_color_selected));
			paperIndicator.setVisibility(View.VISIBLE);
			paperTab.setEnabled(false);
			transaction = fragmentManager.beginTransaction().add(R.id.settingFrame,
					paperFragment);
			// Unlike in onClick, the commit is not executed at once; the paper view appears when
			// the manager runs it.
			transaction.commit();
		}

	}

}
