/*
 * Lists draft orders filtered by the iStates extra and a search keyword. Each resume clears the
 * list and posts the keyword and state to puOrders. onStringResult parses the reply into
 * DraftOrder objects, converts them into the adapter's OrderItem rows and sets a fresh adapter.
 * rawItems and items are both cleared before parsing, so each reply fully replaces what is shown.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.TextItemListAdapter;
import com.prinovex.yilian.adapter2.OrderItem;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.mode.DraftOrder;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 业务草稿订单列表
 */

public class Pro_YeWu_CaoGaoActivity extends Parent_root_Activity implements StringResultCallback{
    BaseResultTask loadTask;
    protected TextView titleView;
    protected TextView amountView;
    EditText searchInput;
    protected ListView listView;
    TextItemListAdapter adapter;
    /**
     * Adapter rows, built from rawItems by convertItems in the same order.
     */
    protected ArrayList items=new ArrayList();
    ArrayList<DraftOrder> rawItems=new ArrayList<>();
    TextView customerLabel;
    String title;
    /**
     * Search text sent with every load; starts empty.
     */
    String keyword="";
    String states="";
    String tag="Pro_YeWu_CaoGaoActivity";
    String character="";
    //时间统计的变量赋值
    private final String pageName="Pro_YeWu_CaoGaoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        states=getIntent().getStringExtra("iStates");
        title=getIntent().getStringExtra("title");
        character=getIntent().getStringExtra("character");
        showTitle(title);
        setContentView(R.layout.simple_item_list2);
        titleView=(TextView)findViewById(R.id.simpleList2Label2);
        amountView=(TextView)findViewById(R.id.simpleList2Label3Text);
        searchInput=(EditText)findViewById(R.id.simpleList2Input);
        customerLabel=(TextView)findViewById(R.id.simpleList2Label1Text);
        customerLabel.setText("客户");
        searchInput.setOnKeyListener(new EnterKeyListener(this));
        amountView.setText("订单金额");
        titleView.setText("摘要");
        listView=(ListView)findViewById(R.id.simpleList2Table);
        listView.setOnItemClickListener(new CaoGaoItemClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        //时间统计方法的实现
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //时间统计方法的实现
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        // This empties the backing list before the reply arrives; the adapter itself is only
        // replaced in onStringResult.
        items.clear();
        loadTask=new BaseResultTask(this,"POST",this,progressDialog);
        loadTask.setEndpoint("yum/puOrder/puOrders");
        UserRequestParams params=new UserRequestParams(this);
        loadTask.execute(params.stateSearchParams(keyword,states));
    }

    /**
     * 转换单据
     */
    protected void convertItems(){
        // Appends one row per draft, so items must be cleared first, as onStringResult does, or
        // rows would repeat.
        for(int i=0;i<rawItems.size();i++){
            DraftOrder draftOrder=rawItems.get(i);
            OrderItem item=new OrderItem(draftOrder.getName(),draftOrder.getSummary(),draftOrder.getAmount(),draftOrder.getOrderId());
            items.add(item);
        }
    }

    @Override
    public void onStringResult(String json) {
        rawItems.clear();
        items.clear();
        parseOrders(json);
        convertItems();
        // A new adapter is set on every reply instead of notifying the old one.
        adapter =new TextItemListAdapter(this,items);
        listView.setAdapter(adapter);
    }

    /**
     * 解析草稿订单
     * @param response 服务器响应数据
     */
    void parseOrders(String response){
        try{
            // The reply must be a top-level JSON array. cAbstract and orderID are required: a row
            // missing either throws, and the catch keeps the rows parsed so far but drops the
            // rest. iSum and name default to empty.
            JSONArray array=new JSONArray(response);
            for(int i=0;i<array.length();i++){
                JSONObject obj=array.optJSONObject(i);
                String itemText=obj.getString("cAbstract");
                String itemAmount="";
                String itemName="";
                if(obj.has("iSum")){
                    itemAmount=obj.getString("iSum");
                }
                if(obj.has("name")){
                    itemName=obj.getString("name");
                }
                String id=obj.getString("orderID");
                DraftOrder order=new DraftOrder(itemName, itemText, itemAmount,id);
                rawItems.add(order);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The raw response is logged after parsing, including when parsing failed.
        LogUtil.logDebug(tag,response);
    }


}
