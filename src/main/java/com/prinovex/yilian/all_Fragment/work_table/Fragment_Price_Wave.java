/*
 * Lists price rises and declines parsed from a "huilv" object in the JSON arguments. parseWaves
 * reads the "rise" and "decline" texts and pairs each with its type in a WaveEntry. It adds a
 * PriceTrendItem for each one whose newPrice is not empty. onCreateView clears the list, parses,
 * and then either hides the list container and shows the empty text, or shows the toggle button
 * and gives the items to a PriceTrendAdapter. The toggle button's clicks go to a
 * ProcurementWaveClickListener built from this fragment.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.PriceTrendAdapter;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.mode.PriceTrendItem;
import com.prinovex.yilian.mode.WaveEntry;

import java.util.ArrayList;

import org.json.JSONObject;

public class Fragment_Price_Wave extends Fragment{
	ArrayList<PriceTrendItem> waves=new ArrayList<PriceTrendItem>();
	
	NoScrollListView listView;
	
	LinearLayout listContainer;
	
	TextView emptyText;
	
	ImageView toggleButton;
	
	String content;
	String TAG="Fragment_Price_Wave";
	
	void parseWaves(String content){
		try {
			JSONObject json=new JSONObject(content);
			String huilv=json.getString("huilv");
			JSONObject huilvJSON=new JSONObject(huilv);
			// Both keys are required. getString throws if either is missing, the catch leaves
			// waves empty, and onCreateView then shows the empty text.
			String up=huilvJSON.getString("rise");
			String down=huilvJSON.getString("decline");
			ArrayList<WaveEntry> entries=new ArrayList<WaveEntry>();
			// The type string travels into each PriceTrendItem, so every row keeps whether it came
			// from rise or decline.
			entries.add(new WaveEntry(up, "rise"));
			entries.add(new WaveEntry(down, "decline"));
			for(int i=0; i<entries.size(); i++){
				JSONObject wave=new JSONObject(entries.get(i).getContent());
				String newPrice="";
				String title="";
				String oldPrice="";
				String scale="";
				if(wave.has("newPrice")){
					newPrice=wave.getString("newPrice");
				}
				if(wave.has("nickName")){
					title=wave.getString("nickName");
				}
				if(wave.has("prePrice")){
					oldPrice=wave.getString("prePrice");
				}
				if(wave.has("rate")){
					scale=wave.getString("rate");
				}
				String type=entries.get(i).getType();
				// A wave with no newPrice is dropped. For example, a rise with newPrice "5.2" and
				// a decline without one gives a single item of type "rise".
				if(!newPrice.equals("")){
					PriceTrendItem item=new PriceTrendItem(title, newPrice, oldPrice, scale, type);
					waves.add(item);
				}
			}
			// Logs only the number of items kept.
			LogUtil.logDebug(TAG, waves.size()+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View panel=inflater.inflate(R.layout.fragment_price_wave, container, false);
		listContainer=(LinearLayout)panel.findViewById(R.id.wave_list_container);
		emptyText=(TextView)panel.findViewById(R.id.alarm_empty_text);
		toggleButton=(ImageView)panel.findViewById(R.id.wave_alarm_toggle_button);
		toggleButton.setOnClickListener(new ProcurementWaveClickListener(this));
		// A new view lists the waves once, not after the previous view's ones.
		waves.clear();
		parseWaves(content);
		if(waves.size()==0){
			listContainer.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}else{
			toggleButton.setVisibility(View.VISIBLE);
			// The list view is only looked up and given an adapter when there is at least one
			// wave.
			listView=(NoScrollListView)panel.findViewById(R.id.wave_alarm_list);
			PriceTrendAdapter adapter=new PriceTrendAdapter(getActivity(), waves);
			listView.setAdapter(adapter);
		}
		return panel;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// onCreateView parses the content stored here, so the arguments must be set before the
		// view is created.
		content=args.getString("content");
	}
}
