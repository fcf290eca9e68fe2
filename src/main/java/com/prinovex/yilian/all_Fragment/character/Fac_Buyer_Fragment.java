/*
 * Hosts a procurement summary and a price-wave section for the buyer screen, both added into one
 * container inside this fragment's layout. The content string captured in setArguments is passed
 * on unchanged to each child, so setArguments must run before onCreateView.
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
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Price_Wave;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Procurement_Summary_;
import com.prinovex.yilian.util.LogUtil;

public class Fac_Buyer_Fragment extends Fragment {

    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    String content;
    String tag = "Fac_Buyer_Fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.item_fac_buyer_layout, container, false);
        // One Bundle instance is given to both children, so they receive the same content string.
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        Fragment_Procurement_Summary_ summary = new Fragment_Procurement_Summary_();
        summary.setArguments(bundle);
        Fragment_Price_Wave priceWave=new Fragment_Price_Wave();
        priceWave.setArguments(bundle);
        // Both sections go into the same container id, the summary first.
        transaction.add(R.id.fac_buyer_layout, summary);
        transaction.add(R.id.fac_buyer_layout, priceWave);
        // A restored or rebuilt view finds its sections still held by the child manager, so they
        // are added only once.
        if (fragmentManager.findFragmentById(R.id.fac_buyer_layout) == null) {
            transaction.commit();
        }
        return myView;
    }

    /**
     * Keeps the content string in a field, because onCreateView builds the children's bundle from
     * it. A null bundle leaves content unchanged.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            content = bundle.getString("content");
            LogUtil.logDebug(tag, content);
        }
    }
}
