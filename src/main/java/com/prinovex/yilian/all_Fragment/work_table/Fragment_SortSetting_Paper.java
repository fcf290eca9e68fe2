/*
 * Shows a flat list of paper categories. onCreateView starts a ClassTreeTask GET request with the
 * user's parameters, and onClassTreeLoaded puts the returned top list into a NamedIdListAdapter on
 * the list view. Page start and end go to the analytics agent on resume and pause.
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
import com.prinovex.yilian.adapter.NamedIdListAdapter;
import com.prinovex.yilian.net.ClassTreeListener;
import com.prinovex.yilian.net.ClassTreeTask;
import com.prinovex.yilian.http.UserRequestParams;

import java.util.List;

public class Fragment_SortSetting_Paper extends Fragment implements ClassTreeListener {

    private final String tag = "Fragment_SortSetting_Paper";
    NamedIdListAdapter adapter;
    ListView listView;

    /**
     * Created anew on every onCreateView, so each view runs its own request.
     */
    ClassTreeTask loader;
    @Override
    public void onClassTreeLoaded(String json, List topList, List... levels) {
        // Only the flat topList is shown; the per-level lists in levels are ignored.
        adapter=new NamedIdListAdapter(getActivity(), topList);
        // listView is the one found in onCreateView. That is set before the callback, because the
        // task starts there.
        listView.setAdapter(adapter);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wt_sortsetting_paper_main, container,
                false);
        listView = (ListView) v.findViewById(R.id.sort_setting_paper_lv);
        loader = new ClassTreeTask(this.getActivity(), "GET", this, null);
        loader.execute(new UserRequestParams(this.getActivity()).getParamsOnly());
        return v;
    }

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
