/*
 * Loads one reconciliation statement by the ID passed in the intent, fills the statement form
 * inherited from Check_Order_format_Activity, and posts it back when saved or sent. onCreate picks
 * edit or read-only mode from the iStates extra and starts a GET. onStringResult then parses the
 * reply into fields and rows, sets up the action buttons from the reply, and picks the lower panel
 * by state. onStatementLoaded can replace the rows and total later, and submitStatement serializes
 * whatever rows and total are current when it runs. A finished save shows the server message and
 * closes the page.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.adapter2.ModelListAdapter;
import com.prinovex.yilian.customView.Check_Order_format_Activity;
import com.prinovex.yilian.mode.ActionButton;
import com.prinovex.yilian.mode.OrderItem2;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.SimpleResultCallback;
import com.prinovex.yilian.net.SimpleResultCallbackTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览对账订单
 */

public class Browse_Check_Account_Activity_c extends Check_Order_format_Activity
        implements SimpleResultCallback,StringResultCallback {

    BaseResultTask loadTask;
    SimpleResultCallbackTask saveTask;
    /**
     * Statement ID from the intent, sent with the user parameters as the load request's ID.
     */
    String intentId="";
    String status="";
    /**
     * The iStates extra, read twice: once by onCreate to choose the form mode and again by
     * showView to choose the lower panel.
     */
    String states="";
    /**
     * Rows shown in the list and serialized by buildJson; parseResponse appends to this list,
     * while onStatementLoaded replaces it outright.
     */
    List<OrderItem2> orderItems=new ArrayList<>();
    /**
     * Action buttons from the reply; setupButtons acts only when there are exactly one or two.
     */
    List<ActionButton> buttons=new ArrayList<>();
    String preStatementDate="";
    String factoryName="";
    String startTime="";
    String endTime="";
    String memo="";
    String total="";
    /**
     * Stays empty until the reply carries an ID; submitStatement sends ID only when it is
     * non-empty.
     */
    String statementId="";
    /**
     * affirmId and warehouseId are copied into the inherited userId and factoryId once parsing
     * reaches that point.
     */
    String affirmId="";
    String warehouseId="";
    String note="";
    /**
     * extraNote is not assigned anywhere in this class, so the remark box and second label get its
     * empty initial value.
     */
    String extraNote="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentId=getIntent().getStringExtra("ID");
        status=getIntent().getStringExtra("status");
        states=getIntent().getStringExtra("iStates");

        // States 0 and 3 open the form for editing, and 1, 2 and 4 open it read-only; any other
        // value calls neither branch and sets no title.
        if(states.equals("0") || states.equals("3")){
            showTitle("修改对账单");
            showEditMode();
        }else if(states.equals("2") || states.equals("4") || states.equals("1")){
            showTitle("查看对账单");
            showReadOnlyMode();
        }
        // The reply comes back through onStringResult on this activity.
        loadTask=new BaseResultTask(this,"GET",this,progressDialog);
        loadTask.setEndpoint("yum/vendorStatement/getUniqueWS");
        UserRequestParams requestParams=new UserRequestParams(this);
        loadTask.execute(requestParams.userIdWithIdParams(intentId));
    }

    @Override
    public void onStringResult(String json) {
        LogUtil.logDebug("AAA", "content----" + json);
        parseResponse(json);
        setupButtons();
        showView();
    }

    /**
     * 绑定监听器
     */
    @Override
    protected void bindListeners(){
        // cancelButton and sendButton keep the two date query listeners set here, because
        // setupButtons only changes their text and colour; the one-button case puts its own
        // listener on confirmButton instead.
        listView.setOnItemClickListener(new CheckAccountItemClickListener(this));
        cancelButton.setOnClickListener(new UnsettledDateQueryListener(this));
        sendButton.setOnClickListener(new SettledDateQueryListener(this));
    }

    @Override
    public void onStatementLoaded(List items, String sum) {
        super.onStatementLoaded(items, sum);
        // A re-query replaces the rows and the total that are shown, and so those that are saved.
        orderItems=items;
        total=sum;
    }

    @Override
    public void onValueReceived(String msg) {
        // The page closes after any save reply, whatever the message says.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 解析服务器响应数据
     * @param response
     */
    void parseResponse(String response){
        try{
            JSONObject object=new JSONObject(response);
            // Each field is read only when its key is present, so an absent key keeps the empty
            // default.
            if(object.has("iWhID")){
                warehouseId=object.getString("iWhID");
            }
            if(object.has("iAffirmID")){
                affirmId=object.getString("iAffirmID");
            }
            if(object.has("dPreStatementDate")){
                preStatementDate=object.getString("dPreStatementDate");
            }
            if(object.has("cFactoryName")){
                factoryName=object.getString("cFactoryName");
            }
            if(object.has("dStartTime")){
                startTime=object.getString("dStartTime");
            }
            if(object.has("dEndTime")){
                endTime=object.getString("dEndTime");
            }
            if(object.has("cMeno")){
                memo=object.getString("cMeno");
            }
            if(object.has("iSum")){
                total=object.getString("iSum");
            }
            if(object.has("ID")){
                statementId=object.getString("ID");
            }
            if(object.has("cNote")){
                note=object.getString("cNote");
            }
            // The loaded customer is the one a re-query asks for and a save sends.
            userId=affirmId;
            factoryId=warehouseId;
            preStatementText.setText(preStatementDate);
            hintText.setText(factoryName);
            typeText.setText(factoryName);
            startDateText.setText(startTime);
            endDateText.setText(endTime);
            totalText.setText(total);
            // Every row must carry iMoney, cAbstract, dDate and an integer orderID; if one is
            // missing, getString or getInt throws, and the catch then skips the remaining rows,
            // the buttons and the adapter.
            if(object.has("data")){
                JSONArray array=object.getJSONArray("data");
                for(int i=0;i<array.length();i++){
                    JSONObject itemObj=(JSONObject)array.opt(i);
                    String money=itemObj.getString("iMoney");
                    String itemText=itemObj.getString("cAbstract");
                    String date=itemObj.getString("dDate");
                    int orderID=itemObj.getInt("orderID");
                    OrderItem2 item=new OrderItem2(orderID,date,money,itemText);
                    orderItems.add(item);
                }
            }
            // Each button needs value and name; color is optional and defaults to empty.
            if(object.has("buttons")){
                JSONArray buttonARR=object.getJSONArray("buttons");
                for(int i=0;i<buttonARR.length();i++){
                    JSONObject obj=buttonARR.optJSONObject(i);
                    String value=obj.getString("value");
                    String name=obj.getString("name");
                    String color="";
                    if(obj.has("color")){
                        color=obj.getString("color");
                    }
                    ActionButton button=new ActionButton(value,name,color);
                    buttons.add(button);
                }
            }
            // The adapter is only created after every row and button parsed, so a parse failure
            // leaves the list without it.
            adapter=new ModelListAdapter(orderItems,this);
            listView.setAdapter(adapter);
        }catch(JSONException e){
            e.printStackTrace();
        }
    }


    /**
     *生成订单json字符串
     */
    String buildJson(){
        String json="";
        JSONArray array=new JSONArray();
        JSONObject object=new JSONObject();
        try{
            for(int i=0;i<orderItems.size();i++){
                JSONObject obj=new JSONObject();
                OrderItem2 orderItem2=orderItems.get(i);
                obj.put("iOrderID",orderItem2.getOrderId());
                obj.put("dDate",orderItem2.getDate()+" 00:00:00");
                obj.put("iMoney",orderItem2.getMoney());
                obj.put("cAbstract",orderItem2.getSummary());
                array.put(obj);
            }
            object.put("json",array);
            json=object.getString("json");
        }catch (Exception e){
            e.printStackTrace();
            json="";
        }
        return json;
    }

    /**
     * 显示可编辑视图
     */
    public void showConfirmView(){
        // Shows the date range inputs and hides the read-only block, prefilling the remark and
        // memo boxes.
        dateRangeLayout.setVisibility(View.VISIBLE);
        extraLayout.setVisibility(View.GONE);
        remarkEdit.setText(extraNote);
        memoEdit.setText(memo);

    }

    /**
     * 显示只读视图
     */
    public void showReadOnlyView(){
        extraLayout.setVisibility(View.VISIBLE);
        dateRangeLayout.setVisibility(View.GONE);
        // Only state 3 also reveals the remark block.
        if(states.equals("3")) {
            remarkLayout.setVisibility(View.VISIBLE);
        }
        labelOne.setText(note);
        labelTwo.setText(extraNote);
        labelThree.setText(memo);
        // A returned statement that is saved again keeps the memo it shows.
        memoEdit.setText(memo);
    }

    /**
     * 设置按钮
     */
    void setupButtons(){
        // One button replaces the bottom bar with confirmButton, wired to
        // OperateVendorClickListener. Two buttons relabel and recolour cancelButton and sendButton
        // in reply order. Zero or three or more buttons change nothing.
        switch(buttons.size()){
            case 1:
                confirmButton.setText(buttons.get(0).getName());
                confirmButton.setBackgroundResource(CommonUtil.getStatusColor(buttons.get(0).getColor()));
                bottomLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                confirmButton.setOnClickListener(new OperateVendorClickListener(this));
                break;
            case 2:
                cancelButton.setText(buttons.get(0).getName());
                sendButton.setText(buttons.get(1).getName());
                cancelButton.setBackgroundResource(CommonUtil.getStatusColor(buttons.get(0).getColor()));
                sendButton.setBackgroundResource(CommonUtil.getStatusColor(buttons.get(1).getColor()));
                break;
        }
    }

    /**
     * 依据states的值显示不同的布局
     */
    void showView(){
        // Only state 0 gets the editable panel; state 3 gets the read-only panel with the remark
        // block, even though onCreate opened the form in edit mode.
        if(states.equals("0")){
            showConfirmView();
        } else {
            showReadOnlyView();
        }
    }

    /**
     * 提交操作
     * @param operation
     */
    final void submitStatement(String operation){
        // params is inherited and reused across submissions, so it is emptied first to drop keys
        // such as ID left by an earlier call.
        if(params.size()!=0){
            params.clear();
        }
        if(!statementId.equals("")){
            params.put("ID",statementId);
        }
        params.put("token",prefs.getString("user_token",""));
        params.put("iWhID",factoryId);
        params.put("iAffirmID",userId);
        // All three dates are sent as midnight timestamps; a start text D becomes "D 00:00:00".
        params.put("cStartTime",startDateText.getText().toString()+" 00:00:00");
        params.put("cEndTime",endDateText.getText().toString()+" 00:00:00");
        params.put("cUserID",prefs.getString("user_cUserID",""));
        params.put("cPreStatementDate",preStatementText.getText().toString()+" 00:00:00");
        params.put("iSum",total);
        // The caller's operation code is what is sent as iStates.
        params.put("iStates",operation);
        params.put("cMemo",memoEdit.getText().toString());
        params.put("json",buildJson());
        // A save task still held in saveTask is cancelled and dropped before a new one is built.
        if(saveTask!=null){
            if(!saveTask.isCancelled()){
                saveTask.cancel(true);
            }
            saveTask=null;
        }
        saveTask=new SimpleResultCallbackTask(this,"POST",this);
        saveTask.setEndpoint("yum/vendorStatement/saveOrsendVendorStatement");
        saveTask.execute(new HashMap[]{params});
    }
}
