/*
 * Shows one sales price change, or an empty message when there is none. setArguments stores the
 * "content" JSON, onCreate parses its "decline" entry into priceItems, and onCreateView shows
 * either the empty text or a list with a detail button that opens the price wave detail screen.
 * setArguments has to run before onCreate, because parsing reads the stored content.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.PriceCompareAdapter;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.mode.PriceItem;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class Fragment_Sales_PriceWave_reminder_ extends Fragment {

    NoScrollListView listView;
    LinearLayout emptyLayout;
    TextView emptyText;
    String tag = "Fragment_Sales_PriceWave_reminder_";
    ImageButton detailButton;
    String content;


    /**
     * Holds PriceItem objects. One is added per parse at most, and none when parsing fails or
     * newPrice is empty.
     */
    ArrayList priceItems = new ArrayList();

    /**
     * The "decline" value is a JSON string that is parsed a second time. Its nickName, newPrice,
     * prePrice and rate fields build the PriceItem. A missing key or bad JSON is caught and
     * printed, which leaves priceItems unchanged.
     */
    void parseDeclineData(String str) {
        try {
            JSONObject json = new JSONObject(str);
            String decline = json.getString("decline");
            JSONObject itemJson = new JSONObject(decline);
            String newPrice = itemJson.getString("newPrice");
            String pronName = itemJson.getString("nickName");
            String incrementRate = itemJson.getString("rate");
            String oldPrice = itemJson.getString("prePrice");
            // An empty newPrice adds no item, so the view falls back to its empty state.
            if (!newPrice.equals("")) {
                PriceItem priceItem = new PriceItem(pronName, newPrice, oldPrice, incrementRate);
                priceItems.add(priceItem);
            }
            LogUtil.logDebug(tag, decline);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseDeclineData(content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wt_sales_summary_tab_pw_item, container,
                false);
        listView = (NoScrollListView) view.findViewById(R.id.tabItemListView);
        emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
        emptyText  = (TextView) view.findViewById(R.id.emptyText1);

        detailButton = (ImageButton)view.findViewById(R.id.detailButton);
        detailButton.setOnClickListener(new SalesWaveClickListener(this));

        // With no items, the list's layout is hidden and only the empty text is shown. The detail
        // button is not made visible on this path.
        if (priceItems.size() == 0) {
            emptyLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);

        }
        else {
            detailButton.setVisibility(View.VISIBLE);
            // Built from the items parsed in onCreate, so the list shows at most one row.
            PriceCompareAdapter adapter = new PriceCompareAdapter(this.getActivity(), this.priceItems);
            listView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            this.content = args.getString("content");
            LogUtil.logDebug(tag, content);
        }
    }
}
