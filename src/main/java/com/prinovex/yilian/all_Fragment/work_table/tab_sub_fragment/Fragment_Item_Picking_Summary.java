/*
 * Displays two strings taken from the arguments under the keys zz_sp and ff_sp in two text views.
 */
package com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinovex.yilian.R;

// 拣货汇总

public class Fragment_Item_Picking_Summary extends Fragment {

    TextView firstView;
    TextView secondView;

    String firstText;
    String secondText;

    /**
     * The text is applied here because onActivityCreated runs after onCreateView, so both views
     * exist by then.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstView.setText(firstText);
        secondView.setText(secondText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View summaryView = inflater.inflate(R.layout.fragment_item_picking_summary, container, false);
        secondView = (TextView) summaryView.findViewById(R.id.id_tv_picking_second);
        firstView = (TextView) summaryView.findViewById(R.id.id_tv_picking_first);
        return summaryView;
    }

    /**
     * A null bundle leaves the earlier texts unchanged; an absent key yields null, which setText
     * shows as empty text.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            this.firstText = args.getString("zz_sp");
            this.secondText = args.getString("ff_sp");
        }
    }
}
