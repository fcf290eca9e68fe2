/*
 * Shows procurement totals per period in a pager of NewsFragment pages, under a tab row from
 * FilterOptions.getOptions(4). onCreate stores the activity as context. onCreateView parses
 * content into a fresh summaries list, inflates the layout, adds the tabs, builds one page for
 * each category that has a summary at the same index, and checks tab 0. Each ProcurementSummary
 * carries buyMoney and pickMoney for both the ZZ and FF groups, and these reach its page as
 * "zz_cai", "zz_ling", "ff_cai" and "ff_ling". Swipes check the matching tab, and tab changes go
 * to a ProcurementSummaryTabListener built from this fragment.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.FragmentPagerListAdapter;
import com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.NewsFragment;
import com.prinovex.yilian.filter.Category;
import com.prinovex.yilian.filter.FilterOptions;
import com.prinovex.yilian.customView.Custom_ViewPager;
import com.prinovex.yilian.mode.ProcurementSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Procurement_Summary_ extends Fragment implements ViewPager.OnPageChangeListener{
	
	private RadioGroup tabGroup=null;
	private List<Fragment> pages=new ArrayList<Fragment>();
	Context context;
	Custom_ViewPager viewPager;
	/**
	 * Replaced by a new list on every parse, so summaries from an earlier view do not pile up.
	 */
	ArrayList<ProcurementSummary> summaries;
	String content;
	View rootView;
	String TAG="Fragment_Procurement_Summary_";

	/**
	 * Selecting a page checks the tab button at the same child index, which fires the tab group's
	 * listener.
	 */
	private void checkTab(int position){
		RadioButton button=(RadioButton)tabGroup.getChildAt(position);
		button.setChecked(true);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
	}
	
	/**
	 * Requires "huizong" object text with all four period keys. If any period key is missing,
	 * getString throws before a single summary is added, so the pager ends up with no pages.
	 */
	private void parseSummaries(String content){
		summaries=new ArrayList<ProcurementSummary>();
		try {
			JSONObject json=new JSONObject(content);
			String huilongJson=json.getString("huizong");
			JSONObject huilongObj=new JSONObject(huilongJson);
			String today=huilongObj.getString("today");
			String weekday=huilongObj.getString("weekday");
			String month=huilongObj.getString("month");
			String year=huilongObj.getString("year");
			// labels holds each period's JSON text and types holds the matching key name, paired
			// by index. The items are read back in this order, so summary 0 is today and summary 3
			// is year.
			String[] labels={today, weekday, month, year};
			String[] types={"today", "weekday", "month", "year"};
			ArrayList<ProcurementSummaryItem> items=new ArrayList<ProcurementSummaryItem>();
			for(int i=0; i<labels.length; i++){
				ProcurementSummaryItem item=new ProcurementSummaryItem(this, labels[i], types[i]);
				items.add(item);
			}
			for(int i=0; i<items.size(); i++){
				// The text from each item's getLabel() is parsed as that period's object.
				JSONObject item=new JSONObject(items.get(i).getLabel());
				// If a period has no ZZ or FF, this empty object is parsed below, so its amounts
				// become "0".
				String ZZ="{}";
				String FF="{}";
				if(item.has("ZZ")){
					ZZ=item.getString("ZZ");
				}
				if(item.has("FF")){
					FF=item.getString("FF");
				}
				JSONObject zzObj=new JSONObject(ZZ);
				String zzCai="0";
				String zzLing="0";
				if(zzObj.has("buyMoney")){
					zzCai=zzObj.getString("buyMoney");
				}
				if(zzObj.has("pickMoney")){
					zzLing=zzObj.getString("pickMoney");
				}
				JSONObject ffObj=new JSONObject(FF);
				String ffCai="0";
				String ffLing="0";
				if(ffObj.has("buyMoney")){
					ffCai=ffObj.getString("buyMoney");
				}
				if(ffObj.has("pickMoney")){
					ffLing=ffObj.getString("pickMoney");
				}
				// An empty amount counts as "0". For example, ZZ {"buyMoney":"","pickMoney":"8"}
				// gives zzCai "0" and zzLing "8".
				if(zzCai.equals("")){
					zzCai="0";
				}
				if(zzLing.equals("")){
					zzLing="0";
				}
				if(ffCai.equals("")){
					ffCai="0";
				}
				if(ffLing.equals("")){
					ffLing="0";
				}
				// The constructor order zzCai, zzLing, ffCai, ffLing matches the getters that
				// setupViewPager reads.
				ProcurementSummary summary=new ProcurementSummary(zzCai, zzLing, ffCai, ffLing);
				summaries.add(summary);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void addTabButtons(){
		List<Category> categories=FilterOptions.getOptions(4);
		if(categories!=null) {
			for(int i=0; i<categories.size(); i++){
				RadioButton button=(RadioButton)LayoutInflater.from(context).inflate(R.layout.category_tab_button, null);
				// The button id is its category index, so check(0) in onCreateView selects the
				// first category.
				button.setId(i);
				button.setText(categories.get(i).getName());
				RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 
						RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
				tabGroup.addView(button, params);
			}
		}
	}
	
	protected void setupViewPager(){
		List<Category> categories=FilterOptions.getOptions(4);
		// summaries is indexed by the category index; content that parses into fewer periods
		// than categories gives fewer pages than tabs.
		for(int i=0; i<categories.size() && i<summaries.size(); i++){
			NewsFragment fragment=new NewsFragment();
			ProcurementSummary summary=summaries.get(i);
			Bundle args=new Bundle();
			args.putString("zz_cai", summary.getZzCai());
			args.putString("zz_ling", summary.getZzLing());
			args.putString("ff_cai", summary.getFfCai());
			args.putString("ff_ling", summary.getFfLing());
			fragment.setArguments(args);
			pages.add(fragment);
		}
		FragmentPagerListAdapter pagerAdapter=new FragmentPagerListAdapter(getChildFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
		// Inflates with the activity context stored in onCreate instead of the inflater passed in.
		inflater= LayoutInflater.from(context);
		// Parsing runs on every view creation, before the pages are built from summaries.
		parseSummaries(content);
		View panel = inflater.inflate(R.layout.
				fragment_procurement_summary_table, container, false);
		rootView=panel;
		tabGroup=(RadioGroup)rootView.findViewById(R.id.procurement_tab_group);
		// With weight 1.0 per button, four tabs each take a quarter of the width.
		tabGroup.setWeightSum(4);
		viewPager=(Custom_ViewPager)rootView.findViewById(R.id.procurement_viewpager);
		tabGroup.setOnCheckedChangeListener(new ProcurementSummaryTabListener(this));
		viewPager.setOnPageChangeListener(this);
		addTabButtons();
		// A new view gets new pages, not the previous view's ones as well.
		pages.clear();
		setupViewPager();
		// The buttons and the listener are in place by now, so this check selects the first tab
		// through ProcurementSummaryTabListener.
		tabGroup.check(0);
		return rootView;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// The content stored here is only parsed at the next onCreateView.
		content=args.getString("content");
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		//do nothing
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//do nothing
	}

	@Override
	public void onPageSelected(int position) {
		checkTab(position);
	}
}
