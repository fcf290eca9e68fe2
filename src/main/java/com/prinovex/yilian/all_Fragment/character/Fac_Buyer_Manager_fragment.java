/*
 * Builds the buyer-manager screen from the same two child sections as the buyer screen, a
 * procurement summary and a price-wave view, placed in the fragment_lay container. The content
 * string from setArguments is copied into a new bundle at view creation, and that bundle is shared
 * by both children.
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

public class Fac_Buyer_Manager_fragment extends Fragment {

    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    String content;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {
        // Inflated without a parent, so the root view is returned unattached and the container
        // argument is not used.
        View myView= LayoutInflater.from(getActivity()).inflate(R.layout.item_fac_buyer_manager_layout,null);

        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        Bundle bundle=new Bundle();
        bundle.putString("content", content);

        // The summary is added before the price wave, and both get the same bundle.
        Fragment_Procurement_Summary_ summary = new Fragment_Procurement_Summary_();
        summary.setArguments(bundle);
        Fragment_Price_Wave priceWave=new Fragment_Price_Wave();
        priceWave.setArguments(bundle);
        transaction.add(R.id.fragment_lay, summary);
        transaction.add(R.id.fragment_lay, priceWave);
        // A restored or rebuilt view finds its sections still held by the child manager, so they
        // are added only once.
        if (fragmentManager.findFragmentById(R.id.fragment_lay) == null) {
            transaction.commit();
        }
        return myView;
    }
    /**
     * Null arguments are ignored, which leaves content as it was.
     */
    @Override
    public void setArguments (Bundle args){
        super.setArguments(args);
        if(args!=null){
        content=args.getString("content");}
    }
}
