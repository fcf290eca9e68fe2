/*
 * Concrete picking-request screen built on the detail layout. onCreate takes a preset reviewer,
 * keeper and action from the intent, and clears the shared cart unless the action is
 * "add_material". It then wires the buttons and the list, and posts filterCode to the
 * picking-screen endpoint. The JSON array that comes back is parsed into screenItems and shown
 * through an ItemListAdapter that is created once and later only notified. syncSelectedToCache
 * copies each checked row into the ShoppingCart singleton unless an entry with the same inventory
 * id is already there.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.prinovex.yilian.adapter2.ItemListAdapter;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Make_Picking_order_7 extends IssuedPickingOrderDetailActivity implements StringResultCallback {
    Context context;
    String logTag = "Make_Picking_order_7";
    ItemListAdapter itemAdapter;
    /**
     * This same list instance is given to the adapter. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    ArrayList<Mode_item_f_b_c> screenItems = new ArrayList<Mode_item_f_b_c>();
    BaseResultTask requestTask;
    Handler screenHandler = new PickingOrderCountHandler(this);
    String action = "";
    /**
     * Sent as the search parameter; it stays empty unless something outside this class changes it.
     */
    String filterCode = "";

    void syncSelectedToCache() {
        // A null or empty list ends the loop at once.
        for (int i = 0; screenItems != null && i < screenItems.size() && screenItems.size() != 0; i++) {
            boolean exists = false;
            if (((Mode_item_f_b_c) screenItems.get(i)).isChecked()) {
                // Each checked row is compared against every cart entry. A checked row with
                // inventory id "A7" is skipped if any cart entry already holds "A7", and appended
                // otherwise.
                for (int j = 0; j < ShoppingCart.getInstance().itemCount(); j++) {
                    try {
                        if (ShoppingCart.getInstance().getItem(j).getInventoryId().equals(((Mode_item_f_b_c) screenItems.get(i)).getInventoryId())) {
                            exists = true;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!exists) {
                    ShoppingCart.getInstance().addItem((Mode_item_f_b_c) screenItems.get(i));
                }
            }
        }
    }

    @Override
    public void onStringResult(String json) {
        parseScreenItems(json);
        // The first result builds the adapter around the confirm button and attaches it; later
        // results only refresh it.
        if (this.itemAdapter == null) {
            this.itemAdapter = new ItemListAdapter(this, this.screenItems, getConfirmButton());
            this.itemListView.setAdapter(this.itemAdapter);
            return;
        }
        this.itemAdapter.notifyDataSetChanged();
    }

    void loadScreenData() {
        // Cancelling any live request first keeps an older response from overwriting a newer one.
        if (this.requestTask != null && !this.requestTask.isCancelled()) {
            this.requestTask.cancel(true);
            this.requestTask = null;
        }
        this.requestTask = new BaseResultTask(this, "POST", this, this.progressDialog);
        this.requestTask.setEndpoint("yum/pickingApply/pickingScreen");
        this.requestTask.execute(new HashMap[]{new ErpRequestParams(this).searchParams(this.filterCode)});
    }

    void parseScreenItems(String json) {
        // Rows are cleared before parsing, and each row is added as soon as it is read. If parsing
        // fails partway, the rows read before the failure remain; if the text is not a JSON array,
        // the list stays empty.
        if (this.screenItems.size() != 0) {
            this.screenItems.clear();
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject payload = jsonArray.optJSONObject(i);
                String describe = "";
                String inventoryName = "";
                String level = "";
                String unitName = "";
                String factoryId = "";
                String inventoryId = "";
                // Any missing key leaves that field as "" instead of failing the whole row.
                if (payload.has("cDescribe")) {
                    describe = payload.getString("cDescribe");
                }
                if (payload.has("cInventoryName")) {
                    inventoryName = payload.getString("cInventoryName");
                }
                if (payload.has("cLevel")) {
                    level = payload.getString("cLevel");
                }
                if (payload.has("cUnitName")) {
                    unitName = payload.getString("cUnitName");
                }
                if (payload.has("iFactoryID")) {
                    factoryId = payload.getString("iFactoryID");
                }
                if (payload.has("iInventoryID")) {
                    inventoryId = payload.getString("iInventoryID");
                }
                this.screenItems.add(new Mode_item_f_b_c(describe, inventoryName, level, unitName, factoryId, inventoryId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Each extra overrides its "" default only when present. This runs after the base onCreate
        // has already shown its placeholders, so the preset names first appear in onResume.
        if (getIntent().getStringExtra("shenhe") != null) {
            this.reviewerId = getIntent().getStringExtra("shenhe");
        }
        if (getIntent().getStringExtra("kuguan") != null) {
            this.keeperId = getIntent().getStringExtra("kuguan");
        }
        if (getIntent().getStringExtra("shenhename") != null) {
            this.reviewerName = getIntent().getStringExtra("shenhename");
        }
        if (getIntent().getStringExtra("kuguanname") != null) {
            this.keeperName = getIntent().getStringExtra("kuguanname");
        }
        if (getIntent().getStringExtra("action") != null) {
            this.action = getIntent().getStringExtra("action");
        }
        // With no action extra, action stays "" and the cart is cleared. Only "add_material" keeps
        // the items already collected.
        if (!(this.action == null || this.action.equals("add_material"))) {
            ShoppingCart.getInstance().clearItems();
        }
        getScreenButton().setOnClickListener(new PickingOrderSaveClickListener(this));
        getConfirmButton().setText("去下单");
        getConfirmButton().setOnClickListener(new PickingOrderConfirmClickListener(this));
        this.itemListView.setOnItemClickListener(new PickingOrderItemToggleListener(this));
        // The first load starts only after the list listener and both buttons are wired.
        loadScreenData();
    }
}
