/*
 * Shows sales totals for four periods as swipeable pages under a row of radio tabs. setArguments
 * stores the "content" JSON, onCreate parses it into salesList in the order today, week, month,
 * year, and onCreateView builds the tabs, one child page per parsed value, and checks the first
 * tab. Tab checks go to SummaryTabListener, while onPageSelected checks the tab at the selected
 * page's index. Tab ids are set to their list index so that tabs and pages share positions.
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
import com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.Fragment_Item_Sale_Summary_;
import com.prinovex.yilian.customView.Custom_ViewPager;
import com.prinovex.yilian.mode.ValueHolder;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.filter.Category;
import com.prinovex.yilian.filter.FilterOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Sales_Summary_ extends Fragment implements ViewPager.OnPageChangeListener {

    View rootView;
    Context context;
    String content;
    String tag = "Fragment_Sales_Summary_";
    Custom_ViewPager viewPager;
    private RadioGroup tabGroup = null;
    /**
     * Each tab gets weight 1, so four tabs each take a quarter of the row.
     */
    private float weightSum = 4.0f;
    private FragmentPagerListAdapter pagerAdapter = null;
    /**
     * Child page fragments, one per salesList entry, handed to the pager adapter.
     */
    private List fragments = new ArrayList();

    /**
     * One ValueHolder per period, filled by parseSummary. It stays empty when content is missing
     * or is not JSON, and the pager then has no pages.
     */
    ArrayList salesList = new ArrayList();


    /**
     * Runs on page selection and checks the radio button at the same child index. It assumes there
     * are at least as many tabs as pages, since getChildAt returns null past the last tab.
     */
    private void checkTab(int id) {
        RadioButton radioButton = (RadioButton) tabGroup.getChildAt(id);
        radioButton.setChecked(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Adds one tab per category from FilterOptions.getOptions(4), labelled with the category name.
     * A null list adds no tabs. Each button's id is its index, so check(0) selects the first tab
     * and ids line up with page positions.
     */
    protected void addTabs() {
        List tabLabels = FilterOptions.getOptions(4);
        if (tabLabels != null) {
            for (int i = 0; i < tabLabels.size(); i++) {
                // Inflated without a parent, so the row's weighted layout params are supplied at
                // addView.
                RadioButton radioButton = (RadioButton)LayoutInflater.from(context).inflate(R.layout.wt_sales_tab_button_middle, null);
                radioButton.setId(i);
                radioButton.setText(((Category)tabLabels.get(i)).getName());
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
                tabGroup.addView(radioButton, layoutParams);
            }
        }
    }


    /**
     * "huizong" holds a JSON string, and each period inside it holds another JSON string. A
     * missing period, or a missing or empty "sales", becomes "0". A failure part-way keeps the
     * values already added.
     */
    void parseSummary(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String json = jsonObject.getString("huizong");
            JSONObject summaryObject = new JSONObject(json);
            String year = summaryObject.has("year") ? summaryObject.getString("year") : "{}";
            String month = summaryObject.has("month") ? summaryObject.getString("month") : "{}";
            String week = summaryObject.has("weekday") ? summaryObject.getString("weekday") : "{}";
            String today = summaryObject.has("today") ? summaryObject.getString("today") : "{}";
            // The order fixes page positions: 0 today, 1 week, 2 month, 3 year. For example,
            // huizong {"today":"{\"sales\":\"12\"}","month":"{\"sales\":\"\"}"} makes salesList
            // 12, 0, 0, 0.
            String [] periods = {today, week, month, year};
            for (int i = 0; i < periods.length; i++) {
                JSONObject itemObject = new JSONObject(periods[i]);
                String sale = "0";
                if (itemObject.has("sales")) {
                    sale = itemObject.getString("sales");
                }
                sale = sale.equals("")? "0":sale;
                ValueHolder salesValue = new ValueHolder(sale);
                salesList.add(salesValue);
            }
            LogUtil.logDebug(tag, json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps each parsed value in a child fragment under the "sales" key, in salesList order. The
     * child fragment manager is used because the pages live inside this fragment.
     */
    protected void initPages() {
        for (int i = 0; i < salesList.size(); i++) {
            Fragment_Item_Sale_Summary_ fragment = new Fragment_Item_Sale_Summary_();
            Bundle bundle = new Bundle();
            bundle.putString("sales", ((ValueHolder)salesList.get(i)).getValue());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentPagerListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used later to inflate the root view and the tabs, so it must be set before onCreateView.
        context = getActivity();
        parseSummary(content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(context).inflate(R.layout.wt_sales_summary_pager_container, container, false);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.salestabgroup);
        tabGroup.setWeightSum(weightSum);

        viewPager = (Custom_ViewPager) rootView.findViewById(R.id.salesMenuPager);
        // Both listeners are attached before check(0), so the first selection reaches them.
        tabGroup.setOnCheckedChangeListener(new SummaryTabListener(this));
        viewPager.setOnPageChangeListener(this);
        addTabs();
        // Tabs and pages must both exist before the first tab is checked. A new view gets new
        // pages, not the previous view's ones as well.
        fragments.clear();
        initPages();

        tabGroup.check(0);
        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab row in step when the user swipes between pages.
        checkTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setArguments(Bundle args) {
        // Caches "content" for onCreate to parse. Null args leave content null.
        super.setArguments(args);
        if (args != null) {
            this.content = args.getString("content");
        }
    }
}
