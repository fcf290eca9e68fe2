/*
 * Shows the sales string from the arguments in one text view after removing every occurrence of 元.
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

//销售金额汇总

public class Fragment_Item_Sale_Summary_ extends Fragment {

    String salesText;
    TextView salesView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // replaceAll treats 元 as a regex that matches literally; a null salesText, from a missing
        // key or arguments that were never set, throws here.
        salesText = salesText.replaceAll("元","");
        salesView.setText(salesText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View summaryView = inflater.inflate(R.layout.fragment_item_sale_summary, container, false);
        salesView = (TextView) summaryView.findViewById(R.id.id_tv_item_sale_summary_);
        return summaryView;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            this.salesText = args.getString("sales");
        }
    }

}
