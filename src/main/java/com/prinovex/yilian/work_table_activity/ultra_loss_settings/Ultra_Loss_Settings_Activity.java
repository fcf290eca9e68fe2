/*
 * Screen that lists the per-class loss limits, lets the user edit, delete and add them, and saves
 * them. The rows live in the ShoppingCart singleton. onCreate empties it and requests the saved
 * limits, and parseLimits appends one entry per row. bindAdapter wraps the cart's entries in a
 * LimitAdapter, and it runs again on every resume so entries from the add screen show up. Edit
 * mode marks all entries selected so each row shows its delete icon. A deletion removes the entry
 * only after the server reports success, and saving posts the whole cart.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.mode.ItemDetail;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.CallbackListener;
import com.prinovex.yilian.net.CallbackTask;
import com.prinovex.yilian.net.ResultCallback;
import com.prinovex.yilian.net.ResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.util.LogUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ultra_Loss_Settings_Activity extends Parent_root_Activity implements CallbackListener,ResultCallback,StringResultCallback {
    ListView listView;
    TextView editToggle;
    Button saveButton;
    Context context;
    LimitAdapter adapter;
    BaseResultTask task;
    protected ResultTask deleteTask;
    CallbackTask saveTask;
    /**
     * Period labels indexed by stored period minus one; LimitAdapter uses the first label for
     * out-of-range values.
     */
    String[] periodNames= {"每日","每月","每年"};
    String tag = "Ultra_Loss_Settings_Activity";
    /**
     * True while rows show delete icons; EditToggleListener flips it before calling
     * toggleEditMode.
     */
    boolean editMode=false;
    /**
     * Receives period choices for a row and redraws the list.
     */
    Handler handler = new ReloadHandler(this);
    private final String pageName = "Ultra_Loss_Settings_Activity";
    public Ultra_Loss_Settings_Activity(){

    }

    void requestLimits(){
        task = new BaseResultTask(this,"GET",this,progressDialog);
        task.setEndpoint("yum/sysInventoryClass/pickLimitList");
        task.execute(new HashMap[] {
                new UserRequestParams(this).userIdOnlyQuery()
        });
    }

    @Override
    public void onStringResult(String e){
        LogUtil.logDebug("AAA","Ultra_Loss_set content---"+e);
        parseLimits(e);
        bindAdapter();
    }

    @Override
    public void onResultPair(String code, String text){
        //an interface method.
    }

    @Override
    public void onResultIndexed(String code,String text,int position) {
        Toast.makeText(this,text+"!",Toast.LENGTH_SHORT).show();
        // The position comes from the ResultTask made in deleteLimit. Code "0" means success, and
        // only then is that cart entry removed and the list redrawn.
        if (code.equals("0")){
            //delete this row
            ShoppingCart.getInstance().removeEntry(position);
            adapter.notifyDataSetChanged();
        }
    }


    //All items will be checked/unchecked when you click the edit text
    void setAllChecked( boolean toggle ){
        // Each entry has its own try, so a failure on one still leaves the rest updated.
        for (int i=0;i<ShoppingCart.getInstance().entryCount();++i){
            try {
                ShoppingCart.getInstance().getEntry(i).setSelected(toggle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    void toggleEditMode(){
        // Edit mode hides save and the back button, which opens the add screen here. It also
        // selects every entry so each row shows its delete icon.
        if (editMode){
            //turned on edit mode
            saveButton.setVisibility(View.GONE);
            getBackButton().setVisibility(View.GONE);
            editToggle.setTextColor(ContextCompat.getColor(context, R.color.orange_text_color));
            setAllChecked(true);
        } else {
            saveButton.setVisibility(View.VISIBLE);
            getBackButton().setVisibility(View.VISIBLE);
            editToggle.setTextColor(ContextCompat.getColor(context, R.color.white));
            setAllChecked(false);
        }
    }

    @Override
     public void onResult(String statusString){
        // The screen closes right after the status toast, whatever the status is.
        Toast.makeText(this,statusString,Toast.LENGTH_SHORT).show();
        finish();
    }

    protected void deleteLimit(String id,String factoryId,int position){
        // A pending delete is cancelled first, so only the latest delete request reports back.
        if (deleteTask != null && !deleteTask.isCancelled()) {
            deleteTask.cancel(true);
            deleteTask = null;
        }
        // The row position travels in the task and comes back through onResultIndexed.
        deleteTask = new ResultTask(this,"GET",this,progressDialog,position);
        deleteTask.setEndpoint("yum/super/deleteSuperSetting");
        deleteTask.execute( new HashMap[]{
                new ErpRequestParams(this).classFactoryParams(id,factoryId)
        });
    }
    /**
     * Builds one object per cart entry with id, limitation, duration and unit, then returns the
     * array's JSON text, such as [{"iInvClassID":5,...}]. An empty cart gives "[]", and any
     * failure gives an empty string.
     */
    String buildLimitJson(){
        JSONObject all = new JSONObject();
        JSONArray array = new JSONArray();
        String result="";
        try {
            for (int i=0;i<ShoppingCart.getInstance().entryCount();++i){
                JSONObject jsonObject = new JSONObject();
                ItemDetail item = ShoppingCart.getInstance().getEntry(i);
                jsonObject.put("iInvClassID",item.getId());
                jsonObject.put("iLimitation",item.getName());
                LogUtil.logDebug(tag,"-----"+item.getCount());
                jsonObject.put("iDuration",item.getCount());
                jsonObject.put("cUnitName",item.getTag());
                array.put(jsonObject);
            }
            all.put("json",array);
            // Storing the array under "json" and reading it back with getString yields its text
            // form.
            result = all.getString("json");
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    void parseLimits(String arg)
    {
        try {
            JSONArray rootNodes = new JSONArray(arg);
            // A row that lacks any key read below throws and ends the loop, and the entries added
            // before it remain in the cart.
            for (int i =0 ;i<rootNodes.length();++i){
                JSONObject obj = (JSONObject)rootNodes.opt(i);
                obj.getInt("iSSNo");
                int index = obj.getInt("iInvClassID");
                String name=obj.getString("cInvClassName");
                String count = obj.getString("iLimitation");
                String url=obj.getString("iFactoryID");
                String unitTxt = obj.getString("cUnitName");
                int period = obj.getInt("iDuration");
                // Entries are appended, so the cart must be empty beforehand; onCreate clears it
                // before requesting.
                ItemDetail item  = new ItemDetail(index,count,period,unitTxt,name,url);
                ShoppingCart.getInstance().addEntry(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    void bindAdapter(){
        // A fresh adapter is built on every call, which also resets its remembered focus row.
        adapter = new LimitAdapter(this,this, ShoppingCart.getInstance().getEntries());
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("超损设置");
        showBackButton();
        if (getBackButton() != null) {
            // The title bar's back button is repurposed to open the add screen.
            getBackButton().setOnClickListener(new OpenAddClickListener(this));
        }
        context =  this;
        setContentView(R.layout.xs_uitra_loss_setting_activity);
        editToggle= (TextView) findViewById(R.id.btn_limits_set);
        editToggle.setOnClickListener(new EditToggleListener(this));
        saveButton= (Button) findViewById(R.id.btn_limits_save);
        saveButton.setOnClickListener(new SaveClickListener(this));
        // The cart is a singleton that the add screen also writes to, so it is emptied before this
        // screen's saved limits load.
        ShoppingCart.getInstance().clearEntries();
        listView= (ListView) findViewById(R.id.ultra_loss_list);
        requestLimits();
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
        // Rebinding on every resume shows the entries the add screen placed in the cart. On the
        // first resume this may bind the cart before the reply arrives, and onStringResult binds
        // it again later.
        bindAdapter();
    }
}
