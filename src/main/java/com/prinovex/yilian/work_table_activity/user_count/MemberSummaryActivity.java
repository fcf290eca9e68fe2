/*
 * Shows member counts in two tabs, one built from a factory JSON block and one from a vendor JSON
 * block. onCreate starts a StatisticsTask with user-id parameters. When the task calls
 * onStatisticsLoaded with both blocks non-empty, each block's nickName and total become a tab
 * label. Each block's list string is then handed to a new fragment, and the factory fragment is
 * shown first. Later tab clicks attach the matching fragment on first use and swap its view into
 * contentFrame. Until that callback arrives, both fragments are null, so tab clicks change
 * nothing.
 */
package com.prinovex.yilian.work_table_activity.user_count;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_fac_member;
import com.prinovex.yilian.all_Fragment.work_table.Fragment_membersum_Provider;
import com.prinovex.yilian.customView.TabParentActivity;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.net.StatisticsListener;
import com.prinovex.yilian.net.StatisticsTask;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberSummaryActivity extends TabParentActivity implements StatisticsListener {
    /**
     * Both fragments are created in initFragments and stay null until statistics have loaded.
     */
    Fragment_fac_member facMemberFragment;
    Fragment_membersum_Provider summaryFragment;
    StatisticsTask task;
    /**
     * Labels for the two tabs, built by buildTitle; they stay empty if the statistics callback
     * never sees both blocks.
     */
    String leftTitle;
    String rightTitle;

    public MemberSummaryActivity()
    {
        leftTitle = "";
        rightTitle = "";
    }

    /**
     * Formats one JSON object as nickName( total ), e.g. {"nickName":"A","total":"12"} gives "A(
     * 12 )". A missing nickName yields an empty name, and a missing total yields 0. JSON that
     * cannot be parsed returns an empty string.
     */
    public String buildTitle(String json)
    {
        String total = "";
        String defaultTotal = "0";
        String title = "";
        try
        {
            JSONObject jsonobject = new JSONObject(json);
            String nickName = "";
            if(jsonobject.has("nickName"))
                nickName = jsonobject.getString("nickName");
            if(jsonobject.has("total"))
                total = jsonobject.getString("total");
            else
                total = defaultTotal;
            title = (new StringBuilder()).append((new StringBuilder()).append(nickName).append("( ").toString()).append(total).append(" )").toString();
            LogUtil.logDebug("AAA", (new StringBuilder()).append("title----").append(title).toString());
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return title;
    }

    /**
     * Both JSON strings are parsed in one try block, so a bad factory JSON also skips the vendor
     * parse and leaves both list strings empty. Both fragments are still created either way.
     */
    void initFragments(String factoryJson, String vendorJson)
    {
        LogUtil.logDebug("AAA", "init-Fragment");
        String vendorList = "";
        String factoryList = "";
        try
        {
            JSONObject jsonobject = new JSONObject(factoryJson);
            factoryList = jsonobject.getString("list");
            JSONObject vendorObject = new JSONObject(vendorJson);
            vendorList = vendorObject.getString("list");
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        facMemberFragment = new Fragment_fac_member();
        Bundle bundle = new Bundle();
        bundle.putString("list_f", factoryList);
        facMemberFragment.setArguments(bundle);
        summaryFragment = new Fragment_membersum_Provider();
        Bundle vendorBundle = new Bundle();
        vendorBundle.putString("list_v", vendorList);
        summaryFragment.setArguments(vendorBundle);
        // executePendingTransactions runs the add at once, so getView() below returns the
        // fragment's view rather than waiting for the transaction to run later.
        if(!facMemberFragment.isAdded())
        {
            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content, facMemberFragment, facMemberFragment.getClass().getSimpleName());
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }
        // contentFrame holds only one fragment view at a time, so the previous one is removed
        // before the new one is added.
        contentFrame.removeAllViews();
        contentFrame.addView(facMemberFragment.getView());
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch(view.getId())
        {
        // first tab: factory members
        case R.id.tab_one:
            // Null until onStatisticsLoaded has run initFragments; the check keeps an early tap
            // from doing anything.
            if(facMemberFragment != null)
            {
                if(!facMemberFragment.isAdded())
                {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.content, facMemberFragment, facMemberFragment.getClass().getSimpleName());
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                }
                contentFrame.removeAllViews();
                contentFrame.addView(facMemberFragment.getView());
            }
            break;
        // second tab: vendor summary
        case R.id.tab_two:
            if(summaryFragment != null)
            {
                if(!summaryFragment.isAdded())
                {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.content, summaryFragment, summaryFragment.getClass().getSimpleName());
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                }
                contentFrame.removeAllViews();
                contentFrame.addView(summaryFragment.getView());
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The activity is both the context and the listener, so the task's result comes back to
        // onStatisticsLoaded on this instance.
        task = new StatisticsTask(this, "GET", this, null);
        HashMap hashmap = new UserRequestParams(this).userIdOnlyParams2();
        // The parameter map is wrapped in a one-element array to match the task's execute
        // signature.
        HashMap paramsArray[] = new HashMap[1];
        paramsArray[0] = hashmap;
        task.execute(paramsArray);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the analytics session tracks when
        // this screen is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStatisticsLoaded(String response, String factoryJson, String vendorJson)
    {
        // Titles and fragments are set up only when both blocks are non-empty; otherwise the tabs
        // keep empty labels and no fragment is ever created.
        if(!factoryJson.equals("") && !vendorJson.equals(""))
        {
            leftTitle = buildTitle(factoryJson);
            rightTitle = buildTitle(vendorJson);
            tabOne.setText(leftTitle);
            tabTwo.setText(rightTitle);
            initFragments(factoryJson, vendorJson);
        }
    }
}
