/*
 * Base screen for category-subtotal tabs: a radio-button tab strip kept in step with a view pager
 * of Fragment_Item_Category_Subtotal pages. onCreate first lets the subclass set weight and
 * categoryType, builds one tab per category from FilterOptions, then requests the
 * classificationOFSubtotal endpoint. The reply reaches onStringResult, where the subclass's
 * parseContents fills contents and setupFragments makes one page per entry. Checking a tab moves
 * the pager through BaseTabCheckListener, and a page change checks the matching tab through
 * selectTab.
 */
package com.prinovex.yilian.work_table_activity.work_table_details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.FragmentPagerListAdapter;
import com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.Fragment_Item_Category_Subtotal;
import com.prinovex.yilian.customView.Custom_ViewPager;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.filter.Category;
import com.prinovex.yilian.filter.FilterOptions;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.ErpRequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Base_Tab_Activity extends com.prinovex.yilian.customView.Parent_root_Activity  implements ViewPager.OnPageChangeListener,StringResultCallback{


    protected Custom_ViewPager viewPager;
    protected int categoryType;
    /**
     * One string per tab in category order, set by parseContents; entry i becomes the "content"
     * argument of page i.
     */
    protected String[] contents;
    protected RadioGroup tabGroup = null;
    protected FragmentPagerListAdapter pagerAdapter = null;
    protected List fragments = new ArrayList();
    protected BaseResultTask httpTask;
    /**
     * Weight sum for the tab group; each button is added with weight 1, so a sum of 3 with three
     * tabs gives each tab a third of the row.
     */
    protected float weight;
    Context context;

    // Sets the tab weight sum and category type before the views are built.
    protected abstract void configure();
    /**
     * Fills contents from the reply text; it runs right before setupFragments.
     */
    protected abstract void parseContents(String in_content);


    String logTag = "Fragment_Category_Subtotal_screening";

    /**
     * Checking the button fires BaseTabCheckListener, which sets the pager to the same position it
     * is already on.
     */
    private void selectTab(int checkItem) {

        ((RadioButton) tabGroup.getChildAt(checkItem)).setChecked(true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    }




    @Override
    public void onStringResult(String in_string) {
        parseContents(in_string);
        setupFragments();
    }

    void loadCategories() {
        // Called once from onCreate, so no earlier task exists to replace.
        httpTask = new BaseResultTask(this, "GET", this, progressDialog);
        httpTask.setEndpoint("yum/appApi/classificationOFSubtotal");

        HashMap params = new ErpRequestParams(this)
                .currentParams();

        httpTask.execute(new HashMap[]{params});
    }


    public void addTabButtons() {

        List categories = com.prinovex.yilian.filter.FilterOptions.getOptions(categoryType);

        if (categories != null) {

            for (int i = 0; i < categories.size(); i++) {

                // The id is the loop index, so BaseTabCheckListener can use the checked id
                // directly as a page index.
                RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radiobtn_item, null);
                button.setId(i);
                button.setText(((com.prinovex.yilian.filter.Category) categories.get(i)).getName());
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);

                tabGroup.addView(button, params);
            }
        }
    }

    protected void setupFragments() {

        List list = FilterOptions.getOptions(categoryType);

        if (contents != null && list != null) {

            // Loops over contents, not categories, so the category list must hold at least as many
            // entries as contents; with two contents and two categories, page 0 gets the first
            // string and the first category name.
            for (int i = 0; i < contents.length; i++) {
                com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.Fragment_Item_Category_Subtotal item = new com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.Fragment_Item_Category_Subtotal();

                Bundle bundle = new Bundle();

                if (contents[i] != null) {
                    bundle.putString("content", contents[i]);
                }

                if (list.get(i) != null){
                    bundle.putString("name",((Category) list.get(i)).getName());
                }

                item.setArguments(bundle);

                // Appends to the list kept on the activity, so each result adds pages after any
                // already there.
                fragments.add(item);
            }
        }

        pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        showTitle("分类小计筛选");
        setContentView(R.layout.activity_item_menu_work_table);

        // Must run before the tab group is set up, because weight and categoryType are read right
        // after.
        configure();

        tabGroup = (RadioGroup) findViewById(R.id.rb_tab_group);

        tabGroup.setWeightSum(weight);
        viewPager = (Custom_ViewPager) findViewById(R.id.vp_switch);
        tabGroup.setOnCheckedChangeListener(new BaseTabCheckListener(this));
        viewPager.setOnPageChangeListener(this);
        addTabButtons();
        loadCategories();
        // Runs after addTabButtons so a button with id 0 exists; checking it selects the first tab
        // and pager item 0 through the listener.
        tabGroup.check(0);

    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps the tab strip in step when the user swipes between pages.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

}
