/*
 * Fills four text views from four argument strings keyed zz_cai, zz_ling, ff_cai and ff_ling.
 * setArguments copies the values into fields, onCreateView inflates the layout and finds the
 * views, and onActivityCreated, which runs after onCreateView, writes the texts.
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
import com.prinovex.yilian.util.LogUtil;

public class NewsFragment extends Fragment {
    /**
     * These empty defaults are replaced in setArguments by the bundle values, which are null when
     * a key is absent.
     */
    String cai = "";
    String ling = "";
    String ffCai = "";
    String ffLing = "";

    TextView caiView;
    TextView lingView;
    TextView ffCaiView;
    TextView ffLingView;

    String TAG = "NewsFragment";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ffCaiView.setText(ffCai);
        ffLingView.setText(ffLing);
        caiView.setText(cai);

        lingView.setText(ling);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container passed in plays no part and
        // the root's layout params are not applied.
        View summaryView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_category_total, null);

        lingView = (TextView) summaryView.findViewById(R.id.id_tv_amount_zz_ling);
        caiView = (TextView) summaryView.findViewById(R.id.id_tv_amount_zz_cai);
        ffCaiView = (TextView) summaryView.findViewById(R.id.id_tv_amount_ff_cai);
        ffLingView = (TextView) summaryView.findViewById(R.id.id_tv_amount_ff_ling);

        ViewGroup parent = (ViewGroup) summaryView.getParent();
        if (parent != null) {
            parent.removeView(summaryView);
        }
        return summaryView;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Unlike the other summary fragments, this does not check for a null bundle, so args has
        // to be non-null.
        this.cai = args.getString("zz_cai");
        this.ling = args.getString("zz_ling");
        this.ffCai = args.getString("ff_cai");
        this.ffLing = args.getString("ff_ling");

        LogUtil.logDebug(TAG, cai);
        LogUtil.logDebug(TAG, ling);
        LogUtil.logDebug(TAG, ffCai);
        LogUtil.logDebug(TAG, ffLing);

    }
}
