/*
 * Specializes the category subtotal screen by overriding how the submit button, the tab radio
 * buttons and the pager pages are built, all from the category list returned by
 * FilterOptions.getOptions(2). addTabButtons and setupViewPager walk that same list, so tab i and
 * page i refer to the same category. Each page is a Fragment_Item_Category_Subtotal given a
 * category name and one entry of the inherited filterValues array. onCreateView sets weightSum to
 * 2 before handing over to the parent.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Category_Subtotal_screening;
import com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment.Fragment_Item_Category_Subtotal;
import com.prinovex.yilian.adapter2.FragmentPagerListAdapter;
import com.prinovex.yilian.filter.Category;
import com.prinovex.yilian.filter.FilterOptions;
import com.prinovex.yilian.util.LogUtil;

import java.util.List;

/**
 * @ClassName Supply_Yewu_Subtotal_fragment
 * @Description 业务统计，供应
 */
public class Supply_Yewu_Subtotal_fragment extends Fragment_Category_Subtotal_screening {

    @Override
    public void bindSubmitButton() {
        // Binds the submit button to a SubtotalDetailClickListener for this fragment instead of
        // the parent's handling.
        this.submitButton.setOnClickListener(new SubtotalDetailClickListener(this));
    }

    @Override
    public void addTabButtons() {
        // A null list adds no tabs.
        List categories = FilterOptions.getOptions(2);
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                RadioButton button = (RadioButton) LayoutInflater.from(this.getActivity()).inflate(R.layout.view_tab_radio, null);
                // The button id equals its index, so a checked id can serve directly as an index
                // into categories.
                button.setId(i);
                button.setText(((Category) categories.get(i)).getName());
                // Every tab gets weight 1, so the tabs share the row evenly.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, (float) 1);
                tabGroup.addView(button, params);
            }
        }
    }

    String tag ="Supply_Yewu_Subtotal_fragment";

    @Override
    protected void setupViewPager() {
        // Must return the same list as addTabButtons does, so that pages line up with tabs.
        List categories = FilterOptions.getOptions(2);
        /*开始设置page的所有数据*/
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                // Logs the entry at index i, which is not always the entry the page uses.
                LogUtil.logDebug(this.tag, "content----" + this.filterValues[i]);
                Fragment_Item_Category_Subtotal categorySubtotal = new Fragment_Item_Category_Subtotal();
                /*设置数据*/
                Bundle params = new Bundle();
                int code;
                // Index 1 is remapped to filterValues[2], and other indexes map to themselves. For
                // example, with three categories, pages 0, 1 and 2 read entries 0, 2 and 2, so
                // filterValues needs at least three entries once there are two categories.
                if (i == 1) {
                    code = i + 1;;
                }else{
                    code =i;
                }
                // A null entry leaves content out of that page's arguments.
                if (this.filterValues[code] != null) {
                    params.putString("content", this.filterValues[code]);
                }
                // Only non-null categories pass a name to their page.
                if (categories.get(i) != null) {
                    params.putString("name", ((Category) categories.get(i)).getName());
                }
                categorySubtotal.setArguments(params);
                this.pages.add(categorySubtotal);
            }
        }
        // Pages go to this fragment's child manager, like the parent's.
        this.pagerAdapter = new FragmentPagerListAdapter(this.getChildFragmentManager(), this.pages);
        this.viewPager.setAdapter(this.pagerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super, so the value is already in place when the parent's
        // onCreateView runs.
        this.weightSum = 2;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
