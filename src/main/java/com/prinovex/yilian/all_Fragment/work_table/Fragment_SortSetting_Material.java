/*
 * Shows a three-level category tree for materials. onCreateView starts a ClassTreeTask GET request
 * with the user's parameters and this fragment as listener. When onClassTreeLoaded delivers the
 * per-level lists, mergeItems flattens them and a TreeListAdapter with an item click listener goes
 * on the list. The adapter uses the inflater saved in onCreateView, which is set in time because
 * the task is started from there. Page start and end go to the analytics agent on resume and
 * pause.
 */
package com.prinovex.yilian.all_Fragment.work_table;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.TreeListAdapter;
import com.prinovex.yilian.net.ClassTreeListener;
import com.prinovex.yilian.net.ClassTreeTask;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.util.TreeItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SortSetting_Material extends Fragment implements ClassTreeListener {

    private final String tag = "Fragment_SortSetting_Material";
    TreeListAdapter adapter;
    ListView listView;
    ClassTreeTask loader;
    LayoutInflater inflater;
    /**
     * Top-level items only, rebuilt on each merge.
     */
    private ArrayList primaryItems;
    /**
     * Every item, with all first-level items first, then second-level, then third-level. Rebuilt
     * on each merge.
     */
    private ArrayList allItems;
    /**
     * Replaced by the loaded lists in onClassTreeLoaded and empty until then.
     */
    List firstList = new ArrayList();
    List secondList= new ArrayList();
    List thirdList= new ArrayList();

    // Top-level items go to primaryItems; all three levels are appended to allItems in order.
    private void mergeItems() {

        Object elements = null;

        // Fresh lists on each call, so a repeat load replaces the items instead of appending. For
        // example, levels of 2, 3 and 4 items give primaryItems 2 entries and allItems 9.
        primaryItems = new ArrayList();
        allItems = new ArrayList();

        for(int i =0; i<firstList.size(); i++) {

            primaryItems.add(firstList.get(i));
        }


        for(int i =0; i<firstList.size(); i++)
        {

            elements = firstList.get(i);
            allItems.add(elements);

        }

        for(int i =0; i<secondList.size(); i++)
        {

            elements = secondList.get(i);
            allItems.add(elements);

        }



        for(int i =0; i<thirdList.size(); i++){

            elements = thirdList.get(i);

            allItems.add(elements);

        }

        LogUtil.log("sunday", "elementsdata size is " + allItems.size());


        LogUtil.log("sunday", "elementsdata size is " + firstList.size());
        LogUtil.log("sunday", "elementsdata size is " + secondList.size());
        LogUtil.log("sunday", "elementsdata size is " + thirdList.size());

    }


    @Override
    public void onClassTreeLoaded(String json, List topList, List... levels) {
        // levels must carry at least three lists, one per level; fewer would throw
        // ArrayIndexOutOfBoundsException. json and topList are not used here.
        firstList = levels[0];
        secondList = levels[1];
        thirdList = levels[2];

        mergeItems();

        // The adapter receives both the top-level list and the flat list of all levels.
        adapter = new TreeListAdapter(primaryItems, allItems, inflater);

        // The click listener wraps the same adapter instance that is set on the list.
        TreeItemClickListener listener = new TreeItemClickListener(adapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View v = inflater.inflate(R.layout.wt_sortsetting_mater_main, container,
                false);
        listView = (ListView) v.findViewById(R.id.listView1);
        // Each created view starts its own request, and the callback lands on this fragment.
        loader = new ClassTreeTask(this.getActivity(), "GET", this, null);
        loader.execute(new UserRequestParams(this.getActivity()).getParamsOnly());
        return v;
    }

    /**
     * Paired with onResume so the analytics agent sees both this page's start and its end.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }
}
