/*
 * Screen for picking material classes to add to the limit settings. Each onResume fetches the
 * class tree. onStringResult empties the three level lists, parseNodes walks the JSON tree into
 * them, combineLists flattens them, and a TreeAdapter shows the result. The confirm button's
 * ConfirmClickListener then scans allItems for selected records and adds the new ones to the
 * shared ShoppingCart.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter.TreeAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.entity.Record;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.util.TreeItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UltraLoss_Setting_AddActivity extends Parent_root_Activity implements StringResultCallback{
    Button confirmButton;
    ListView listView;
    List topLevel=new ArrayList();
    List secondLevel = new ArrayList();
    List thirdLevel =new ArrayList();
    /**
     * Holds every parsed record, top level first, then second, then third; ConfirmClickListener
     * scans it for ticked records.
     */
    ArrayList allItems;
    /**
     * Holds only the top-level records and is passed to TreeAdapter beside the full list.
     */
    private ArrayList leftItems;

    BaseResultTask task;
    TreeAdapter adapter;
    private final String pageName = "UltraLoss_Setting_AddActivity";
    String[] materialNames= {"板材","油墨","表面处理","印前材料","印刷材料","印后材料","零配件",};
    String[] finishNames = {"光油","膜","烫金箔"};
    public UltraLoss_Setting_AddActivity(){

    }

    /**
     * Builds fresh lists on each call, so a repeated reply never keeps stale records.
     */
    private void combineLists(){
        leftItems =new ArrayList();
        allItems = new ArrayList();
        for (int i=0;i<topLevel.size();++i){
                leftItems.add(topLevel.get(i));
           }
        for (int i=0;i<topLevel.size();++i){
            allItems.add(topLevel.get(i));
        }
        for (int i=0;i<secondLevel.size();++i){
            allItems.add(secondLevel.get(i));
        }
        for (int i=0;i<thirdLevel.size();++i){
            allItems.add(thirdLevel.get(i));
        }
    }

    @Override
    public void onStringResult(String e){
        LogUtil.logDebug("AAA","UltraLoss_add content---"+e);
        // The lists are emptied before parsing because parseNodes only appends and each resume
        // brings a new reply.
        clearList(topLevel);
        clearList(secondLevel);
        clearList(thirdLevel);
        parseJson(e);
        combineLists();
        adapter = new TreeAdapter(leftItems,allItems,getLayoutInflater());
        TreeItemClickListener listener = new TreeItemClickListener(adapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
    }
    
    void clearList(List arg){
        if (arg!=null&&arg.size()>0)
            arg.clear();
    }

    /**
     * Walks the tree depth-first: a node's children are parsed before its own record is added, yet
     * each level list keeps reply order. Pid is the parent's pid, or -1 for top nodes. The fifth
     * Record argument is true only for nodes with a child key. Nodes deeper than level 2 are still
     * walked but stored in no list.
     */
    public void parseNodes(JSONArray childs,int level,int Pid) {
        Record record =null;
        for (int i = 0; i < childs.length(); ++i) {
            JSONObject object = childs.optJSONObject(i);
            String id = null;
            String name =null;
            try {
                id = object.getString("pid");
                name=object.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (object.has("child")) {
                try {
                    String childArr= object.getString("child");
                    // The child value is read as a string and then parsed again as a JSONArray.
                    JSONArray array =  new JSONArray(childArr);
                    parseNodes(array, level + 1, Integer.parseInt(id));
                    record= new Record(name, level, Integer.parseInt(id), Pid, true, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else
                record= new Record(name, level, Integer.parseInt(id), Pid, false, false);
            if (level == 0){
                    topLevel.add(record);
            }else if (level == 1){
                    secondLevel.add(record);
            }else if (level == 2){
                    thirdLevel.add(record);
            }
        }
    }

    void parseJson(String arg){
        try {
           JSONArray array = new JSONArray(arg);

            parseNodes(array,0,-1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("超损设置-增加材料");
        setContentView(R.layout.xs_uitra_setting_add_activity);
        listView= (ListView) findViewById(R.id.allClassList);
        confirmButton= (Button) findViewById(R.id.btn_ul_add_confirm);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        // The tree is fetched on every resume, and the adapter is replaced each time a reply
        // arrives.
        task = new BaseResultTask(this,"GET",this,progressDialog);
        task.setEndpoint("yum/sysInventoryClass/inventoryClassList");
        task.execute(new HashMap[]{
                new UserRequestParams(this).getParams()
        });
    }
}
