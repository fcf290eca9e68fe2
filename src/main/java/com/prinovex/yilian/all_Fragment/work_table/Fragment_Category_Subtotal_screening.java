/*
 * Shows one tab button and one pager page for each category from FilterOptions.getOptions(3), and
 * keeps tab checks and page swipes in step. setArguments keeps "content", and onCreate parses its
 * "xiaoji" object into three filter strings, so the arguments must be set before onCreate runs.
 * onCreateView builds the tabs, binds the submit button, creates one
 * Fragment_Item_Category_Subtotal per category with the filter string at the same index, and
 * checks tab 0. onPageSelected checks the tab for the page swiped to, and tab changes go to a
 * CategoryTabChangeListener built from this fragment.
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
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.FragmentPagerListAdapter;
import com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.Fragment_Item_Category_Subtotal;
import com.prinovex.yilian.filter.Category;
import com.prinovex.yilian.filter.FilterOptions;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.customView.Custom_ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Category_Subtotal_screening extends Fragment implements ViewPager.OnPageChangeListener{
	protected Custom_ViewPager viewPager;
	protected RadioGroup tabGroup=null;
	Context context;
	protected FragmentPagerListAdapter pagerAdapter=null;
	protected List<Fragment> pages=new ArrayList<Fragment>();
	/**
	 * Set as the tab group's weight sum; with each button weighted 1.0, three tabs each take a
	 * third of the width.
	 */
	protected float weightSum=3.0f;
	String content;
	/**
	 * Indexed by category position in setupViewPager. The slots stay null until parseFilters
	 * succeeds.
	 */
	protected String[] filterValues=new String[3];
	protected ImageButton submitButton;
	View rootView;
	String TAG="Fragment_Category_Subtotal_screening";
	/**
	 * Selecting a page checks the tab button at the same child index; checking it fires the
	 * group's change listener.
	 */
	private void checkTab(int position){
		RadioButton button=(RadioButton)tabGroup.getChildAt(position);
		button.setChecked(true);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
	}
	
	/**
	 * Needs submitButton, so it can only run after onCreateView has found the button.
	 */
	public void bindSubmitButton(){
		submitButton.setOnClickListener(new SubtotalDetailClickListener(this));
	}
	
	/**
	 * Reads the "xiaoji" object text and keeps customer, salesman and science in that order. Slot
	 * i becomes the content of page i, so this order must match the category order. If parsing
	 * fails, filterValues keeps its three empty slots and the pages get no content.
	 */
	void parseFilters(String content){
		try {
			JSONObject result=new JSONObject(content);
			String xiaoji=result.getString("xiaoji");
			JSONObject filters=new JSONObject(xiaoji);
			String customer="";
			String salesman="";
			String science="";
			if(filters.has("customer")){
				customer=filters.getString("customer");
			}
			if(filters.has("salesman")){
				salesman=filters.getString("salesman");
			}
			if(filters.has("science")){
				science=filters.getString("science");
			}
			// The array is replaced only after all three keys have been read, so a failure partway
			// through leaves the earlier array untouched.
			filterValues=new String[]{customer, salesman, science};
			LogUtil.logDebug(TAG, xiaoji);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addTabButtons(){
		List<Category> categories=FilterOptions.getOptions(3);
		if(categories!=null) {
			for(int i=0; i<categories.size(); i++){
				RadioButton button=(RadioButton)LayoutInflater.from(getActivity()).inflate(R.layout.category_tab_button, null);
				// The button id is its category index, so tabGroup.check(0) in onCreateView
				// selects the first category.
				button.setId(i);
				button.setText(categories.get(i).getName());
				RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 
						RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
				tabGroup.addView(button, params);
			}
		}
	}
	
	protected void setupViewPager(){
		List<Category> categories=FilterOptions.getOptions(3);
		if(categories!=null) {
			for(int i=0; i<categories.size(); i++){
				Fragment_Item_Category_Subtotal fragment=new Fragment_Item_Category_Subtotal();
				Bundle args=new Bundle();
				// filterValues has three slots, so this indexing relies on there being no more
				// than three categories. If parsing failed the slot is null, and that page gets no
				// "content" key.
				if(filterValues[i]!=null){
					args.putString("content", filterValues[i]);
				}
				if(categories.get(i)!=null){
					args.putString("name", categories.get(i).getName());
				}
				fragment.setArguments(args);
				pages.add(fragment);
			}
		}
		// The child fragment manager makes the pages children of this fragment.
		pagerAdapter=new FragmentPagerListAdapter(getChildFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parseFilters(content);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context=getActivity();
		rootView=LayoutInflater.from(context).inflate(R.layout.fragment_category_subtotal_detail, container, false);
		tabGroup=(RadioGroup)rootView.findViewById(R.id.category_filter_tabs);
		submitButton=(ImageButton)rootView.findViewById(R.id.subtotal_detail_toggle_button);
		tabGroup.setWeightSum(weightSum);
		viewPager=(Custom_ViewPager)rootView.findViewById(R.id.category_filter_viewpager);
		tabGroup.setOnCheckedChangeListener(new CategoryTabChangeListener(this));
		viewPager.setOnPageChangeListener(this);
		// The tabs have to exist before tabGroup.check(0) below, and the listener set above is
		// already in place, so that check reaches it.
		addTabButtons();
		bindSubmitButton();
		// A new view gets new pages, not the previous view's ones as well.
		pages.clear();
		setupViewPager();
		tabGroup.check(0);
		return rootView;	
	}
	
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if(args!=null){
			content=args.getString("content");
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		//Do nothing
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//Do nothing
	}

	@Override
	public void onPageSelected(int position) {
		checkTab(position);
	}
}
