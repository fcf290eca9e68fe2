/*
 * Edits the items held in the shared ShoppingCart singleton and posts the checked ones. onResume
 * shows the cart through an EditableListAdapter, creating it once and later only notifying it, and
 * onDestroy clears the cart. Verifier and keeper ids arrive in the launching intent and can be
 * replaced by a result with request code 62. submitEdit builds the JSON from the checked items and
 * posts it with those ids; the reply is shown in a toast and the screen closes. Page timing is
 * reported to Umeng analytics in onResume and onPause.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.EditableListAdapter;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaitPickingListActivity extends Parent_root_Activity implements StringResultCallback {

    ListView listView;

    Button leftButton;

    Button middleButton;

    Button rightButton;

    EditableListAdapter adapter;
    BaseResultTask submitTask;

    /**
     * Verifier and keeper ids and names come from the intent extras and may be replaced in
     * onActivityResult; submitEdit sends only the ids.
     */
    String verifierName = "";

    String verifierId = "";

    String keeperId = "";

    String keeperName = "";

    String tag = "WaitPickingListActivity";
    String pickingId = "";
    private final String pageName = "WaitPickingListActivity";

    // Builds the JSON array of checked items; returns an empty string if one has no quantity.
    String buildItemsJson() {
        // Unchecked items are skipped entirely. Example: with three items where only the first and
        // third are checked, a blank quantity on the second does not stop submission, but a blank
        // quantity on the third returns "". With no checked items the result is "[]".
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        String itemsJson = "";
        try {
            for (int i = 0; i < ShoppingCart.getInstance().itemCount(); i++) {
                if (ShoppingCart.getInstance().getItem(i).isChecked()) {
                    JSONObject jSONObject2 = new JSONObject();
                    Mode_item_f_b_c item = ShoppingCart.getInstance().getItem(i);
                    if (!item.getInventoryId().equals("")) {
                        jSONObject2.put("iInventoryID", item.getInventoryId());
                    }
                    if (!item.getQuantity().equals("")) {
                        jSONObject2.put("iQuantity", item.getQuantity());
                        jSONObject2.put("cUnitName", item.getUnitName());
                        jSONObject2.put("cDescribe", item.getDescribe());
                        jSONArray.put(jSONObject2);
                    } else {
                        return "";
                    }
                }
            }
            jSONObject.put("json", jSONArray);
            itemsJson = jSONObject.getString("json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logDebug(this.tag, itemsJson);
        return itemsJson;
    }

    @Override
    public void onStringResult(String str) {
        // The server's reply text is shown as is, then the screen closes.
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Posts pickingId, verifierId, keeperId, the caller's str and the item JSON, with empty
     * strings in the first and third positions; an earlier unfinished task is cancelled first.
     */
    void submitEdit(String str) {
        if (this.submitTask != null) {
            if (!this.submitTask.isCancelled()) {
                this.submitTask.cancel(true);
            }
            this.submitTask = null;
        }
        this.submitTask = new BaseResultTask(this, "POST", this, this.progressDialog);
        this.submitTask.setEndpoint("yum/pickingApply/editPickingApplys");
        // A blank quantity on a checked item stops the request with a toast; the task created
        // above is never executed.
        if (buildItemsJson().equals("")) {
            Toast.makeText(this, "数量不能填空!", Toast.LENGTH_SHORT).show();
        } else {
            this.submitTask.execute(new HashMap[]{new ErpRequestParams(this).applyVerifyParams("", this.pickingId, "", this.verifierId, this.keeperId, str, buildItemsJson())});
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 62 with RESULT_OK replaces both ids and both names from the returned
        // extras; any other result leaves them unchanged.
        if (requestCode == 62 && resultCode == RESULT_OK) {
            this.verifierId = intent.getStringExtra("shenhe");
            this.keeperId = intent.getStringExtra("kuguan");
            this.verifierName = intent.getStringExtra("shenhename");
            this.keeperName = intent.getStringExtra("kuguanname");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showTitle("待领列表");
        // The starting ids and names come from the same four extras that onActivityResult reads.
        this.verifierId = getIntent().getStringExtra("shenhe");
        this.keeperId = getIntent().getStringExtra("kuguan");
        this.verifierName = getIntent().getStringExtra("shenhename");
        this.keeperName = getIntent().getStringExtra("kuguanname");
        setContentView(R.layout.activity_waiting_list);
        this.listView = (ListView) findViewById(R.id.order_nitializ_list);
        this.leftButton = (Button) findViewById(R.id.order_nitializ_tap);
        this.middleButton = (Button) findViewById(R.id.order_ininovc_tap);
        this.rightButton = (Button) findViewById(R.id.order_initianle_tap);
        // Each of the three buttons gets its click behaviour from a separate listener class that
        // takes this activity.
        this.leftButton.setOnClickListener(new WaitPickingAddMaterialClickListener(this));
        this.middleButton.setOnClickListener(new WaitPickingStatusZeroClickListener(this));
        this.rightButton.setOnClickListener(new WaitPickingRefreshClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the singleton here stops items from this screen carrying over to the next
        // screen that uses the cart.
        ShoppingCart.getInstance().clearItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing started in onResume; these calls must pair with onPageStart and
        // onResume there.
        MobclickAgent.onPageEnd("WaitPickingListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WaitPickingListActivity");
        MobclickAgent.onResume(this);
        LogUtil.log("Singleton.getInstance().getShopping_list()", "................" + ShoppingCart.getInstance().getItems().size());
        // The adapter is built on the first resume; later resumes only notify it, so the list
        // shows the cart's current items.
        if (this.adapter == null) {
            this.adapter = new EditableListAdapter(this, ShoppingCart.getInstance().getItems());
            this.listView.setAdapter(this.adapter);
            return;
        }
        this.adapter.notifyDataSetChanged();
    }
}
