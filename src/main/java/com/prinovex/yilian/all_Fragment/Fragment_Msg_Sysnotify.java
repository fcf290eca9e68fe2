/*
 * Lists system notifications fetched from the server and lets the user collect or uncollect each
 * one. Each onResume GETs the message list, and onStringResult parses it into notifies and
 * installs a new NotifyAdapter. NotifyAdapter, CollectClickListener and NotifyItemClickListener
 * all read notifies directly. A collect-icon tap updates the local flag and calls collectOrCancel,
 * and the server's reply arrives in onResult as a toast.
 */
package com.prinovex.yilian.all_Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.mode.SysMessage;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.SimpleResultListener;
import com.prinovex.yilian.net.SimpleResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Msg_Sysnotify extends Fragment implements SimpleResultListener, StringResultCallback{

    /**
     * Scratch values for parsing, reset for each entry. isCollect starts as "0", meaning not
     * collected.
     */
    String sendTime= "", notifyId= "", title= "", isCollect= "0", content= "", senderId= "";

    /**
     * The list every notification adapter and listener in this package indexes by position. It is
     * cleared and refilled on each list response.
     */
    List notifies= new ArrayList();
    NoScrollListView listView;

    BaseResultTask httpTask;
    SimpleResultTask collectTask;

    /**
     * An earlier collect task that is not yet cancelled is cancelled before the new one starts.
     * Quick repeated taps therefore leave only the latest request running. The id and state go to
     * the request parameters unchanged.
     */
    final void collectOrCancel(String id, String state){

        if(collectTask != null && collectTask.isCancelled() == false){
            collectTask.cancel(true);
            collectTask= null;
        }
        collectTask= new SimpleResultTask(getActivity(), "GET", this);
        collectTask.setEndpoint("yum/coll/collOrCancel");
        collectTask.execute(new UserRequestParams(getActivity()).typeParams(id, state));
    }

    /**
     * Runs when the message-list request completes. The clear before parseNotifies keeps repeated
     * resumes from stacking duplicate entries.
     */
    @Override
    public void onStringResult(String s) {
        LogUtil.logDebug("AAA", "Fragment_Msg_Sysnotify content---"+s);

        if(notifies != null && notifies.size() > 0){
            notifies.clear();
        }

        parseNotifies(s);

        // A new adapter is set after parsing, so the row count matches the refilled list.
        listView.setAdapter(new NotifyAdapter(this));
    }

    /**
     * Shows the collect request's raw response text as a short toast.
     */
    @Override
    public void onResult(String s) {
        LogUtil.logDebug("AAA", "Fragment_Msg_Sysnotify SetCollectStatus_OnPostExe s--"+s);
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses a top-level JSON array into SysMessage objects. A JSONException stops the loop, and
     * messages already added stay in notifies.
     */
    void parseNotifies(String s){
        try{
            JSONArray array= new JSONArray(s);
            for(int i = 0; i < array.length(); i++){
                JSONObject jsonObject= (JSONObject)array.opt(i);
                sendTime= ""; notifyId= ""; title= ""; isCollect= "0"; content= ""; senderId= "";

                if(jsonObject.has("dSendTime")){
                    sendTime= jsonObject.getString("dSendTime");
                }
                if(jsonObject.has("ID")){
                    notifyId= jsonObject.getString("ID");
                }
                if(jsonObject.has("cTitle")){
                    title= jsonObject.getString("cTitle");
                }
                if(jsonObject.has("isCollect")){
                    isCollect= jsonObject.getString("isCollect");
                }
                if(jsonObject.has("cContent")){
                    content= jsonObject.getString("cContent");
                }
                if(jsonObject.has("iSendID")){
                    senderId= jsonObject.getString("iSendID");
                }

                // Arguments follow the SysMessage constructor order: send time, ID, title, collect
                // flag, content, sender ID.
                SysMessage message= new SysMessage(sendTime, notifyId, title, isCollect, content, senderId);
                notifies.add(message);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_msg_sysnotify, container, false);

        listView= (NoScrollListView) view.findViewById(R.id.sysnotify_listview);
        // Only the click listener is set here. The adapter arrives with the first response in
        // onStringResult.
        listView.setOnItemClickListener(new NotifyItemClickListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-requested on each resume, so the list reflects server state every time the fragment
        // returns.
        httpTask = new BaseResultTask(getActivity(), "GET", this, null);
        httpTask.setEndpoint("yum/supplier/sysTemMessageList");
        httpTask.execute(new UserRequestParams(getActivity()).userParamsDefault());
    }
}
