/*
 * Shows one category's name and a list of per-factory money subtotals parsed from a JSON array
 * string. setArguments captures name and content, onCreate parses content into subtotals, and
 * onCreateView either reveals the empty message or attaches a SubtotalAdapter over that list. The
 * arguments therefore have to be set before onCreate runs.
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
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.mode.FactorySubtotal;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 工厂销售小计

public class Fragment_Item_Category_Subtotal extends Fragment {
    String TAG = "Fragment_Item_Category_Subtotal";

    private String name;
    private String content;
    NoScrollListView listView;

    TextView emptyView;

    ArrayList subtotals = new ArrayList();

    /**
     * Appends one FactorySubtotal per array element; a missing factoryName becomes the empty
     * string, and a missing or empty moneySubtotal becomes "0". Any exception, such as null or
     * non-array text or an element that is not an object, is printed and ends the loop, and the
     * entries added before it remain.
     */
    void parseSubtotals(String text){
        try{
            JSONArray subtotalsJSON = new  JSONArray(text);
            for(int i=0; i<subtotalsJSON.length(); i++){
                JSONObject subtotalJSON = subtotalsJSON.optJSONObject(i);
                String value = "0";
                String name = "";
                if(subtotalJSON.has("moneySubtotal")){
                    value = subtotalJSON.getString("moneySubtotal");
                }
                if(subtotalJSON.has("factoryName")){
                    name = subtotalJSON.getString("factoryName");
                }
                if(value.equals("")){
                    value = "0";
                }
                FactorySubtotal subtotal = new FactorySubtotal(name, value);
                subtotals.add(subtotal);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens here, before any view exists, so onCreateView can choose between the
        // empty message and the list.
        parseSubtotals(content);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View summaryView = inflater.inflate(R.layout.fragment_item_category_subtotal, container, false);
        TextView nameView = (TextView)summaryView.findViewById(R.id.id_tv_category_name);
        nameView.setText(name);

        listView = (NoScrollListView) summaryView.findViewById(R.id.id_lv_subtotal);
        emptyView = (TextView) summaryView.findViewById(R.id.id_tv_subtotal_empty);

        // With no subtotals no adapter is set, so the list stays empty and only the message is
        // made visible.
        if(subtotals.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            SubtotalAdapter subtotalAdapter = new SubtotalAdapter(this, getActivity(), subtotals);
            listView.setAdapter(subtotalAdapter);
        }

        return summaryView;

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            name = args.getString("name");
            content = args.getString("content");
            LogUtil.logDebug(TAG, this.content);
        }
    }
}
