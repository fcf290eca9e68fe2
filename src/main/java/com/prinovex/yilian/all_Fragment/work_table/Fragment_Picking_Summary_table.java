/*
 * Shows a pager with one page per parsed reporting period, each page getting two pickMoney
 * amounts, under a tab row from FilterOptions.getOptions(4). setArguments keeps "content".
 * onCreate stores the activity as context and parses content into summaries, in the order today,
 * weekday, month, year. onCreateView adds the tabs, builds one Fragment_Item_Picking_Summary per
 * summary, and checks tab 0. Swiping to a page checks the matching tab, and tab changes go to a
 * PickingTabChangeListener built from this fragment. context is set in onCreate and used by
 * onCreateView and addTabButtons for inflating, so those depend on onCreate having run first.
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
import com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.Fragment_Item_Picking_Summary;
import com.prinovex.yilian.filter.Category;
import com.prinovex.yilian.filter.FilterOptions;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.customView.Custom_ViewPager;
import com.prinovex.yilian.mode.KeyValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Picking_Summary_table extends Fragment implements ViewPager.OnPageChangeListener{
	
	private RadioGroup tabGroup=null;
	private List<Fragment> pages=new ArrayList<Fragment>();
	Context context;
	Custom_ViewPager viewPager;
	/**
	 * Each KeyValue holds the ZZ pickMoney as key and the FF pickMoney as value, one entry per
	 * period.
	 */
	ArrayList<KeyValue> summaries=new ArrayList<KeyValue>();
	String content;
	View rootView;
	String TAG="Fragment_Picking_Summary_table";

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
	
	protected void addTabButtons(){
		List<Category> categories=FilterOptions.getOptions(4);
		if(categories!=null) {
			for(int i=0; i<categories.size(); i++){
				RadioButton button=(RadioButton)LayoutInflater.from(context).inflate(R.layout.category_tab_button, null);
				// The button id is its category index, matching the check(0) in onCreateView.
				button.setId(i);
				button.setText(categories.get(i).getName());
				RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 
						RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
				tabGroup.addView(button, params);
			}
		}
	}
	
	/**
	 * Expects "huizong" object text holding today, weekday, month and year. Each of these is
	 * object text with ZZ and FF, and each of those is object text. A missing ZZ, FF or pickMoney
	 * becomes "0". A failure partway through keeps the periods parsed before it.
	 */
	void parseSummaries(String result){
		try {
			JSONObject json=new JSONObject(result);
			String huizong=json.getString("huizong");
			JSONObject summary=new JSONObject(huizong);
			String today=summary.getString("today");
			String week=summary.getString("weekday");
			String month=summary.getString("month");
			String year=summary.getString("year");
			// The array order here becomes the page order.
			String[] data={today, week, month, year};
			for(int i=0; i<data.length; i++){
				JSONObject item=new JSONObject(data[i]);
				// For a period like {"ZZ":"{\"pickMoney\":\"12\"}"}, ZZ gives "12" and FF falls
				// back to this "{}", so the entry is ("12", "0").
				String ZZ="{}";
				String FF="{}";
				if(item.has("ZZ")){
					ZZ=item.getString("ZZ");
				}
				if(item.has("FF")){
					FF=item.getString("FF");
				}
				JSONObject zzObj=new JSONObject(ZZ);
				String zzLing="0";
				if(zzObj.has("pickMoney")){
					zzLing=zzObj.getString("pickMoney");
				}
				JSONObject ffObj=new JSONObject(FF);
				String ffLing="0";
				if(ffObj.has("pickMoney")){
					ffLing=ffObj.getString("pickMoney");
				}
				// An amount given as "" is also turned into "0", the same as a missing one.
				if(zzLing.equals("")){
					zzLing="0";
				}
				if(ffLing.equals("")){
					ffLing="0";
				}
				KeyValue entry=new KeyValue(zzLing, ffLing);
				summaries.add(entry);
			}
			LogUtil.logDebug(TAG, huizong);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void setupViewPager(){
		// The page count follows summaries, not the categories. If parsing fails at the month
		// period, only two pages are built, while the tab row keeps every category.
		for(int i=0; i<summaries.size(); i++){
			Fragment_Item_Picking_Summary fragment=new Fragment_Item_Picking_Summary();
			Bundle args=new Bundle();
			args.putString("zz_sp", summaries.get(i).getKey());
			args.putString("ff_sp", summaries.get(i).getValue());
			fragment.setArguments(args);
			pages.add(fragment);
		}
		// Uses the child fragment manager, so the pages belong to this fragment.
		FragmentPagerListAdapter pagerAdapter=new FragmentPagerListAdapter(getChildFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=getActivity();
		parseSummaries(content);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LayoutInflater inf=LayoutInflater.from(context);
		rootView=inf.inflate(R.layout.fragment_picking_summary_table, container, false);
		tabGroup=(RadioGroup)rootView.findViewById(R.id.tab_group);
		// With weight sum 4 and weight 1.0 per button, four tabs each take a quarter of the width.
		tabGroup.setWeightSum(4);
		viewPager=(Custom_ViewPager)rootView.findViewById(R.id.page_viewpager);
		tabGroup.setOnCheckedChangeListener(new PickingTabChangeListener(this));
		viewPager.setOnPageChangeListener(this);
		addTabButtons();
		// A new view gets new pages, not the previous view's ones as well.
		pages.clear();
		setupViewPager();
		// The listener and buttons are in place by now, so this check selects the first tab
		// through PickingTabChangeListener.
		tabGroup.check(0);
		return rootView;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if(args!=null){
			content=args.getString("content");
			LogUtil.logDebug(TAG, content);
		}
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
