/*
 * Builds the supply manager's home screen from three child sections, a sales summary, a category
 * subtotal screen and a sales price-wave reminder, all in the manager_header_summary_holder
 * container. The content string stored by setArguments is put in one bundle that every child
 * receives, so setArguments has to run before onCreateView.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Category_Subtotal_screening;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Sales_PriceWave_reminder_;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Sales_Summary_;

public class Supply_Manager_fragment extends Fragment {

    /*供应经理*/
    String content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_supply_manager_layout, container, false);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // One bundle is created and handed to all three children.
        Bundle bundle = new Bundle();

        bundle.putString("content", this.content);
        Fragment_Sales_Summary_ Sales_Summary = new Fragment_Sales_Summary_();
        Sales_Summary.setArguments(bundle);
        Fragment_Category_Subtotal_screening Category_Subtotal = new Fragment_Category_Subtotal_screening();
        Category_Subtotal.setArguments(bundle);
        Fragment_Sales_PriceWave_reminder_ priceWave_reminder = new Fragment_Sales_PriceWave_reminder_();
        priceWave_reminder.setArguments(bundle);
        // The sections are added in the order summary, category subtotal, reminder.
        transaction.add(R.id.manager_header_summary_holder, Sales_Summary);
        transaction.add(R.id.manager_header_summary_holder, Category_Subtotal);
        transaction.add(R.id.manager_header_summary_holder, priceWave_reminder);
        // A restored or rebuilt view finds its sections still held by the child manager, so they
        // are added only once.
        if (fragmentManager.findFragmentById(R.id.manager_header_summary_holder) == null) {
            transaction.commit();
        }
        return rootView;
    }

    /**
     * Keeps content for the next view creation; a null bundle is skipped.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            this.content = bundle.getString("content");
        }
    }

    String tag = "Supply_Manager_fragment";
}
