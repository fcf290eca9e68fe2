/*
 * Builds the factory-manager screen from three child sections, a procurement summary, a price wave
 * and an excessive alarm, all added to one container. buildArguments wraps the content string kept
 * by setArguments in a fresh bundle, and onCreateView gives that single bundle to every child.
 * setArguments therefore has to be called before the view is created.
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
import com.prinovex.yilian.all_Fragment.work_table.Excessive_alarm;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Price_Wave;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_Procurement_Summary_;

public class Fac_Manager_fragment extends Fragment {

    String content;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    /**
     * Returns a new bundle on each call, holding only the "content" key, whose value is null if no
     * arguments were set.
     */
    Bundle buildArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("content", this.content);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // One bundle is built here and shared by all three children.
        Bundle bundle = this.buildArguments();
        this.fragmentManager = this.getChildFragmentManager();
        this.transaction = this.fragmentManager.beginTransaction();
        View myView = inflater.inflate(R.layout.item_fac_manager_layout, container, false);
        Fragment_Procurement_Summary_ summary = new Fragment_Procurement_Summary_();
        summary.setArguments(bundle);
        Fragment_Price_Wave priceWave = new Fragment_Price_Wave();
        priceWave.setArguments(bundle);
        Excessive_alarm excessiveAlarm=new Excessive_alarm();
        excessiveAlarm.setArguments(bundle);
        // The sections are added in the order summary, price wave, alarm.
        this.transaction.add(R.id.fac_manager_layout, summary);
        this.transaction.add(R.id.fac_manager_layout, priceWave);
        this.transaction.add(R.id.fac_manager_layout, excessiveAlarm);
        // A restored or rebuilt view finds its sections still held by the child manager, so they
        // are added only once.
        if (this.fragmentManager.findFragmentById(R.id.fac_manager_layout) == null) {
            this.transaction.commit();
        }
        return myView;
    }

    /**
     * Reads args without a null check, so callers must pass a bundle.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.content = args.getString("content");
    }
}
