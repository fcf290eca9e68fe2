/*
 * Builds the clerk's home screen from three child sections, a sales summary, a business subtotal
 * and a sales price-wave reminder, all placed in the clerk_header_summary_holder container. Each
 * child gets the same bundle carrying the content string saved by setArguments. The subtotal
 * section is Supply_Yewu_Subtotal_fragment from this package.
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
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Sales_PriceWave_reminder_;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Sales_Summary_;

public class Supply_Clerk_fragement extends Fragment {

    String content;

    /*业务员*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A single bundle carrying the content string is shared by all three children.
        Bundle bundle = new Bundle();
        bundle.putString("content", this.content);
        View rootView = inflater.inflate(R.layout.item_start_layout, container, false);
        Fragment_Sales_Summary_ Sales_Summary = new Fragment_Sales_Summary_();
        Sales_Summary.setArguments(bundle);
        Supply_Yewu_Subtotal_fragment Yewu_Subtotal = new Supply_Yewu_Subtotal_fragment();
        Yewu_Subtotal.setArguments(bundle);
        Fragment_Sales_PriceWave_reminder_ priceWave_reminder = new Fragment_Sales_PriceWave_reminder_();
        priceWave_reminder.setArguments(bundle);
        // The sections are added in the order summary, subtotal, reminder.
        transaction.add(R.id.clerk_header_summary_holder, Sales_Summary);
        transaction.add(R.id.clerk_header_summary_holder, Yewu_Subtotal);
        transaction.add(R.id.clerk_header_summary_holder, priceWave_reminder);
        // A restored or rebuilt view finds its sections still held by the child manager, so they
        // are added only once.
        if (fragmentManager.findFragmentById(R.id.clerk_header_summary_holder) == null) {
            transaction.commit();
        }
        return rootView;
    }

    /**
     * Keeps content for onCreateView; a null bundle leaves the field unchanged.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            this.content = bundle.getString("content");
        }
    }


}
