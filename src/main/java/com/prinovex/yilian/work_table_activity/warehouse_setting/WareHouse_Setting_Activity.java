/*
 * Warehouse settings screen with one radio tab and one pager page per entry in tabTitles. Each
 * page is a WareHouse_Paper_List_fragment whose flag is the matching tabCodes entry. onCreate
 * builds the tabs and checks the first one. Every onResume rebuilds the fragments and a new pager
 * adapter, then moves to the checked tab's page. Swiping checks the matching tab through
 * onPageSelected, and tab checks go to WareHouseTabCheckListener.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.FragmentPagerListAdapter;
import com.prinovex.yilian.customView.Custom_ViewPager;
import com.prinovex.yilian.customView.Parent_root_Activity;

import java.util.ArrayList;
import java.util.List;

public class WareHouse_Setting_Activity extends Parent_root_Activity implements ViewPager.OnPageChangeListener{
	private final String logTag = "WareHouse_Setting_Activity";
	private RadioGroup tabGroup = null;
	private FragmentPagerListAdapter pagerAdapter = null;
	private List fragments = new ArrayList<>();
	Custom_ViewPager pager;
	/**
	 * tabTitles and tabCodes are paired by index; loadFragments reads tabCodes with tabTitles'
	 * indices, so both must keep the same length and order.
	 */
	String[] tabTitles = {"纸库","辅料库","客料库"};
	String[] tabCodes = {"1","2","3"};
	Context context;
	/**
	 * Checking the radio button also notifies the group's check listener.
	 */
	private void selectTab(int position) {
		((RadioButton) tabGroup.getChildAt(position)).setChecked(true);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	protected void addTabs() {
		if(tabTitles==null) return;
		for(int i=0;i<tabTitles.length;i++)
		{
			RadioButton tab = (RadioButton) LayoutInflater.from(context).inflate(R.layout.wh_top_tab_button, null);
			// Each tab's view id equals its index, so a checked id maps straight to a pager
			// position.
			tab.setId(i);
			tab.setText(tabTitles[i]);
			// Each tab gets weight 1, and with the group's weightSum of 3 set in onCreate the
			// three tabs share the row evenly.
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.FILL_PARENT,1.0f);
			tabGroup.addView(tab,params);
		}
		
	}

	
	/* 加载各tab对应的Fragment */
	protected void loadFragments() {
		// Clearing first keeps repeated onResume calls from piling up extra pages.
		if(fragments.size()!=0) fragments.clear();
		for(int i=0;i<tabTitles.length;i++)
		{
			Bundle bundle = new Bundle();
			bundle.putString("flag", tabCodes[i]);
			WareHouse_Paper_List_fragment fragment = new WareHouse_Paper_List_fragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
		pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(),fragments);
		pager.setAdapter(pagerAdapter);
		// A new adapter puts the pager back on the first page; the checked tab's id is its index.
		pager.setCurrentItem(tabGroup.getCheckedRadioButtonId());
		
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showTitle("仓库设置");
		initCustomActionBar();
		showBackButton();
		if(getBackButton()!=null) getBackButton().setOnClickListener(new AddWareHouseClickListener(this));
		context = this;
		setContentView(R.layout.warehouse_layout);
		tabGroup = (RadioGroup) findViewById(R.id.tabtitles);
		tabGroup.setWeightSum(3);
		pager = (Custom_ViewPager) findViewById(R.id.wh_pager);
		tabGroup.setOnCheckedChangeListener(new WareHouseTabCheckListener(this));
		pager.setOnPageChangeListener(this);
		addTabs();
		// Checks the tab whose id is 0, which is the first tab, because addTabs set each id to its
		// index.
		tabGroup.check(0);
	}
	
	@Override
	protected void onPause() { 
		super.onPause(); 
		MobclickAgent.onPageEnd("WareHouse_Setting_Activity");
		MobclickAgent.onPause(this);
	} 

	@Override
	protected void onResume() { 
		super.onResume(); 
		// Runs on every return to the screen, so each visit gets a fresh set of page fragments and
		// a fresh adapter.
		loadFragments();
		MobclickAgent.onPageStart("WareHouse_Setting_Activity");
		MobclickAgent.onResume(this);
	}

}
