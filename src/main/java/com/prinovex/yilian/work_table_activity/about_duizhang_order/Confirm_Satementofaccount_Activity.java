/*
 * Shows one reconciliation statement and lets the user act on it according to the role passed in
 * the intent. Each resume reloads the statement by ID. onStringResult parses the reply into
 * fields, rows and buttons, rebuilds the map rows the SimpleAdapter reads, and shows the edit or
 * read-only block by iStates. Each action goes through submitOperation, after which
 * onValueReceived shows the server message and closes the page. Umeng page timing starts in
 * loadStatement and ends in onPause.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.NoScrollListView;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.mode.ActionButton;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.SimpleResultCallback;
import com.prinovex.yilian.net.SimpleResultCallbackTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对账单信息查看和确认
 */
public class Confirm_Satementofaccount_Activity extends Parent_root_Activity implements SimpleResultCallback,StringResultCallback{
    SimpleAdapter listAdapter;
    LinearLayout singleButtonLayout;
    Button singleButton;
    TextView vendorNameView;
    TextView titleView;
    TextView sumView;
    TextView startTimeView;
    TextView endTimeView;
    LinearLayout buttonLayout;
    LinearLayout editLayout;
    LinearLayout readLayout;
    EditText memoInput;
    EditText noteInput;
    TextView memoView;
    TextView noteView;
    NoScrollListView listView;
    /**
     * Backing list of the SimpleAdapter; it is cleared and refilled in place rather than replaced,
     * which is what lets notifyDataSetChanged show a reload.
     */
    ArrayList mapItems=new ArrayList();
    /**
     * Parsed rows, emptied at the start of every parse.
     */
    ArrayList<AccountStatementItem> items=new ArrayList<>();
    protected String statementId;
    protected BaseResultTask loadTask;
    SimpleResultCallbackTask saveTask;
    String tag="Confirm_Satementofaccount_Activity";
    //时间统计的变量赋值
    private final String pageName="Confirm_Satementofaccount_Activity";
    String vendorName="";
    String userId="";
    String startTime="";
    String endTime="";
    String sum="";
    String preStatementDate="";
    String memo="";
    /**
     * iStates from the reply; showByState treats "1" as editable.
     */
    String state="";
    String updateTime="";
    String affirmId="";
    String note="";
    /**
     * Role from the intent, compared with V-Salesman and F-Purchaser in setupButtons to choose
     * buttons and listeners.
     */
    String character="";
    ArrayList<ActionButton> buttons=new ArrayList<>();
    Button secondButton;
    Button firstButton;
    Context context;
    String title="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statementId=getIntent().getStringExtra("ID");
        title=getIntent().getStringExtra("title");
        character=getIntent().getStringExtra("character");
        context=this;
        setContentView(R.layout.confirm_statement_of_account);
        vendorNameView=(TextView)findViewById(R.id.item26Text);
        titleView=(TextView)findViewById(R.id.item31Text);
        sumView=(TextView)findViewById(R.id.item35Text);
        startTimeView=(TextView)findViewById(R.id.item32Text);
        endTimeView=(TextView)findViewById(R.id.item33Text);
        firstButton=(Button)findViewById(R.id.item41LeftButton);
        secondButton=(Button)findViewById(R.id.item41RightButton);
        buttonLayout=(LinearLayout)findViewById(R.id.item41Layout);
        singleButtonLayout=(LinearLayout)findViewById(R.id.item39Layout);
        singleButton=(Button)findViewById(R.id.item39Button);
        editLayout=(LinearLayout)findViewById(R.id.item36Layout);
        // Both blocks start hidden; showByState reveals one of them after a load.
        editLayout.setVisibility(View.GONE);
        readLayout=(LinearLayout)findViewById(R.id.item37Layout);
        readLayout.setVisibility(View.GONE);
        memoView=(TextView)findViewById(R.id.item49Text1);
        noteView=(TextView)findViewById(R.id.item50Text1);
        memoInput=(EditText)findViewById(R.id.item23Input);
        noteInput=(EditText)findViewById(R.id.item24Input);
        titleView.setOnClickListener(new OpenPersonDetailClickListener(this));
        listView=(NoScrollListView)findViewById(R.id.item28Table);
        listView.setOnItemClickListener(new ConfirmItemClickListener(this));
    }


    //访问页面数据更新之后的刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another page shows the server's current data.
        loadStatement();
    }
    //统计工具与页面的挂钩
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
    /**
     * 加载
     */
    public void loadStatement(){
        // Timing starts here and ends in onPause; since onResume calls loadStatement each time,
        // each visible period is timed once.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        loadTask=new BaseResultTask(this,"GET",this,progressDialog);
        loadTask.setEndpoint("yum/vendorStatement/getUniqueWS");
        ErpRequestParams erpRequestParams=new ErpRequestParams(this);
        // Only the statement ID is sent; the reply arrives in onStringResult.
        loadTask.execute(erpRequestParams.idParams(statementId));
    }
    /**
     * 当获取数据完成时调用
     * @param json
     */
    @Override
    public void onStringResult(String json) {
        LogUtil.logDebug(tag, json);
        parseStatement(json);
        buildListItems();
        showByState();
        // The adapter is built on the first load and only notified afterwards, which relies on
        // mapItems keeping the same list object.
        if(listAdapter==null){
            listAdapter=new SimpleAdapter(this,
                    mapItems,
                    R.layout.confirm_statement_of_account_list_item,
                    new String[]{"c_s_date","c_s_ab","c_s_count"},
                    new int[]{R.id.c_s_date,R.id.c_s_ab,R.id.c_s_count});
            listView.setAdapter(listAdapter);
        }else{
            listAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 提交操作
     * @param operation 操作类型
     * @param remark 提交说明
     */
    void submitOperation(String operation, String remark){
        // A previous task not yet cancelled is cancelled and dropped; one already cancelled stays
        // referenced until the next line overwrites it.
        if(saveTask!=null){
            if(!saveTask.isCancelled()){
                saveTask.cancel(true);
                saveTask=null;
            }
        }
        saveTask=new SimpleResultCallbackTask(this,"POST",this);
        saveTask.setEndpoint("yum/vendorStatement/operateVendor");
        // A null or empty remark falls back to the note typed into noteInput.
        if(remark==null || remark.equals("")){
            saveTask.execute(new ErpRequestParams(this).idTypeNoteParams(statementId,operation,noteInput.getText().toString()));
        }else{
            saveTask.execute(new ErpRequestParams(this).idTypeNoteParams(statementId,operation,remark));
        }
    }

    /**
     * 解析对帐单的信息
     * @param json 服务端返回的json
     */
    void parseStatement(String json){
        // Keys absent from the reply keep the values of the previous load instead of being reset.
        items.clear();
        try{
            JSONObject object=new JSONObject(json);
            String data="";
            String buttonStr="";
            if(object.has("iAffirmID")){
                affirmId=object.getString("iAffirmID");
            }
            if(object.has("cVenName")){
                vendorName=object.getString("cVenName");
            }
            if(object.has("cUserID")){
                userId=object.getString("cUserID");
            }
            if(object.has("dStartTime")){
                startTime=object.getString("dStartTime");
            }
            if(object.has("dEndTime")){
                endTime=object.getString("dEndTime");
            }
            if(object.has("iSum")){
                sum=object.getString("iSum");
            }
            if(object.has("dPreStatementDate")){
                preStatementDate=object.getString("dPreStatementDate");
            }
            if(object.has("cMeno")){
                memo=object.getString("cMeno");
            }
            if(object.has("iStates")){
                state=object.getString("iStates");
            }
            if(object.has("dUpdateTime")){
                updateTime=object.getString("dUpdateTime");
            }
            if(object.has("cNote")){
                note=object.getString("cNote");
            }
            // data and buttons are kept as raw strings and parsed further down.
            if(object.has("data")){
                data=object.getString("data");
            }
            if(object.has("buttons")){
                buttonStr=object.getString("buttons");
            }
            vendorNameView.setText(vendorName);
            sumView.setText(sum);
            startTimeView.setText(startTime);
            endTimeView.setText(endTime);
            // Without a data key this parses an empty string, which throws; the catch then skips
            // rows, buttons and setupButtons, while the header texts set above stay.
            JSONArray array=new JSONArray(data);
            if(items.size()!=0){
                items.clear();
            }
            if(buttons.size()!=0){
                buttons.clear();
            }
            for(int i=0;i<array.length();i++){
                JSONObject obj=array.optJSONObject(i);
                int itemID;
                String itemDate="";
                String itemText="";
                String itemCount="";
                // A row without orderID gets -1; a missing date, summary or amount becomes an
                // empty string.
                if(obj.has("orderID")){
                    itemID=obj.getInt("orderID");
                }else{
                    itemID=-1;
                }
                if(obj.has("dDate")){
                    itemDate=obj.getString("dDate");
                }
                if(obj.has("cAbstract")){
                    itemText=obj.getString("cAbstract");
                }
                if(obj.has("iMoney")){
                    itemCount=obj.getString("iMoney");
                }
                AccountStatementItem item=new AccountStatementItem(this,String.valueOf(itemID),itemDate,itemText,itemCount);
                items.add(item);
            }
            // setupButtons runs only when the reply has a buttons entry; otherwise the list is
            // cleared but the buttons already on screen stay as they were.
            if(!buttonStr.equals("")){
                JSONArray buttonARR=new JSONArray(buttonStr);
                for(int i=0;i<buttonARR.length();i++){
                    JSONObject obj=buttonARR.optJSONObject(i);
                    String value="";
                    String name="";
                    String color="";
                    if(obj.has("value")){
                        value=obj.getString("value");
                    }
                    if(obj.has("name")){
                        name=obj.getString("name");
                    }
                    if(obj.has("color")){
                        color=obj.getString("color");
                    }
                    ActionButton button=new ActionButton(value,name,color);
                    buttons.add(button);
                }
                setupButtons();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示视图
     */
    void showByState(){
        // State "1" shows the editable memo and note inputs, any other state shows the read-only
        // labels; blocks are only ever made visible here, never hidden again.
        if(state.equals("1")){
            showEditLayout();
            showTitle("确认对账单");
        }else{
            showReadLayout();
            showTitle("查看对账单");
        }
    }

    void showEditLayout(){
        editLayout.setVisibility(View.VISIBLE);
        memoInput.setText(memo);
        noteInput.setText(note);
    }

    void showReadLayout(){
        readLayout.setVisibility(View.VISIBLE);
        noteView.setText(note);
        memoView.setText(memo);
    }

    public void setupButtons(){
        // A V-Salesman gets the single button built from the first reply button, separately from
        // the pair below.
        if(character.equals("V-Salesman")){
            singleButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setText(buttons.get(0).getName());
            singleButton.setBackgroundResource(CommonUtil.getStatusColor(buttons.get(0).getColor()));
            singleButton.setOnClickListener(new PushMessageClickListener(this));
        }
        // Exactly two buttons fill the left and right pair. For F-Purchaser the right button uses
        // ConfirmDialogClickListener, and for every other role it uses ConfirmSecondClickListener.
        if(buttons.size()==2){
            buttonLayout.setVisibility(View.VISIBLE);
            firstButton.setText(buttons.get(0).getName());
            firstButton.setBackgroundResource(CommonUtil.getStatusColor(buttons.get(0).getColor()));
            secondButton.setText(buttons.get(1).getName());
            secondButton.setBackgroundResource(CommonUtil.getStatusColor(buttons.get(1).getColor()));
            firstButton.setOnClickListener(new ConfirmFirstClickListener(this));
            if(character.equals("F-Purchaser")) {
                secondButton.setOnClickListener(new ConfirmDialogClickListener(this));
            }else{
                secondButton.setOnClickListener(new ConfirmSecondClickListener(this));
            }
        }
    }

    @Override
    public void onValueReceived(String msg) {
        // The page closes after any operation reply, whatever the message says.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 创建列表数据
     */
    void buildListItems(){
        // Keys match the from-array given to SimpleAdapter in onStringResult; an amount "120" is
        // shown as "120元".
        mapItems.clear();
        for(int i=0;i<items.size();i++){
            HashMap<String,String> item=new HashMap<String,String>();
            AccountStatementItem accountStatementItem=items.get(i);
            item.put("c_s_date",accountStatementItem.getDate());
            item.put("c_s_ab",accountStatementItem.getSummary());
            item.put("c_s_count",accountStatementItem.getAmount()+"元");
            mapItems.add(item);
        }
    }
}
