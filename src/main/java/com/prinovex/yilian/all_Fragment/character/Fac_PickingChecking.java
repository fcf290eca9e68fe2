/*
 * Shows a single picking summary table inside this fragment's layout and passes it the content
 * string received through setArguments. The table is added through the child fragment manager into
 * the fac_picking_checking_layout container.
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
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Picking_Summary_table;

public class Fac_PickingChecking extends Fragment {

    String content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_fac_picking_checking_layout, container, false);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The bundle is built from the field when the view is created, so it carries whatever
        // setArguments stored last.
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("content", this.content);
        Fragment_Picking_Summary_table pickingSummaryTable = new Fragment_Picking_Summary_table();
        pickingSummaryTable.setArguments(paramsBundle);
        transaction.add(R.id.fac_picking_checking_layout, pickingSummaryTable);
        // A restored or rebuilt view finds the table still held by the child manager, so it is
        // added only once.
        if (fragmentManager.findFragmentById(R.id.fac_picking_checking_layout) == null) {
            transaction.commit();
        }
        return rootView;
    }

    /**
     * Stores content for the next onCreateView; a null bundle is skipped.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            this.content = bundle.getString("content");
        }
    }


}
