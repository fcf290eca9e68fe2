/*
 * Shows and edits one picking application, fetched from the server by its id. onCreate reads the
 * id, role (character), state and title from the launching intent, then starts a GET. The response
 * reaches onStringResult, which runs parseDetail, loadMockData, initHeader, initContent and
 * initButtons in that order; each later step reads the fields, cart items and buttonList that
 * parseDetail stored. Line items live in the shared ShoppingCart singleton, which both the
 * editable list adapter and buildItemsJson read. Edits go out through submitEdit and state changes
 * through operatePicking; the other two callbacks show the server's message and close the screen.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.prinovex.yilian.adapter2.EditableListAdapter;
import com.prinovex.yilian.customView.Look_up_order_Parent_Activity;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.http.ShoppingCart;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.ActionButton;
import com.prinovex.yilian.mode.Mode_item_f_b_c;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.SimpleResultCallback;
import com.prinovex.yilian.net.SimpleResultCallbackTask;
import com.prinovex.yilian.net.SingleResultListener;
import com.prinovex.yilian.net.SingleResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Picking_Material_Detail_7 extends Look_up_order_Parent_Activity implements SingleResultListener, SimpleResultCallback, StringResultCallback {

    /**
     * Fetches the record; loadDetail makes a new task on each call and hands it this activity as
     * the callback.
     */
    BaseResultTask detailTask;

    /**
     * Posts edits; submitEdit cancels an unfinished one before replacing it.
     */
    SimpleResultCallbackTask editTask;

    /**
     * Posts a state change with the values passed to operatePicking.
     */
    SingleResultTask operateTask;

    EditableListAdapter adapter;
    Context context;
    /**
     * Buttons the server described for this record; parseDetail refills it on each load, and its
     * size (1, 2 or 3) picks the layout in initButtons.
     */
    ArrayList<ActionButton> buttonList;
    /**
     * Role string from the intent; initHeader, initContent and initButtons compare it with
     * F-Stock, F-Picking and F-PickingManager.
     */
    String character;
    String createId;
    String memo;
    String pickingId;
    /**
     * State code taken first from the intent's iStates extra, then from iStates in the response
     * when present; "0" and "3" select the status3 title and, for F-Picking, the editable view.
     */
    String states;
    String tag = "Picking_Material_Detail_7";
    String updateTime;
    String verifyName;
    String status3;
    String note;
    String applyId;

    /**
     * String fields start as empty strings, which initContent treats as no value; onCreate then
     * overwrites pickingId, status3, states and character from the intent.
     */
    public Picking_Material_Detail_7() {
        this.createId = "";
        this.memo = "";
        this.pickingId = "";
        this.states = "";
        this.updateTime = "";
        this.status3 = "";
        this.verifyName = "";
        this.note = "";
        this.buttonList = new ArrayList<ActionButton>();
        this.applyId = "";
        this.character = "";
    }

    void loadDetail() {
        this.detailTask = new BaseResultTask(this, "GET", this, this.progressDialog);
        this.detailTask.setEndpoint("yum/pickingApply/selectPickingApply");
        // The request parameters are built from pickingId, so onCreate must set it before this
        // runs.
        this.detailTask.execute(new HashMap[]{new ErpRequestParams(this).applyIdParams(this.pickingId)});
    }

    /**
     * Fills title, subtitle and status panel by role. F-Stock gets a fixed title, the creator name
     * (kept in remark) and the verifier name. The other roles pick their labels and panel values,
     * then take the title from status3 when states is "0" or "3", and a fixed view title
     * otherwise. For example, F-Picking with states "3" shows verifyName and the library name
     * (kept in status) under the status3 title. A role outside the three still gets a title but
     * keeps the default subtitle and panel.
     */
    void initHeader() {
        hideSecondPanel();
        if (this.character.equals("F-Stock")) {
            showTitle("下达出库单");
            this.subtitleText.setText("领料员:");
            this.footerText.setText("审核员：");
            showStatusPanel(this.remark, this.verifyName);
        } else {
            if (this.character.equals("F-Picking")) {
                this.subtitleText.setText("审核员:");
                showStatusPanel(this.verifyName, this.status);
            } else if (this.character.equals("F-PickingManager")) {
                this.subtitleText.setText("领料员:");
                showStatusPanel(this.remark, this.status);
            }
            if (this.states.equals("0") || this.states.equals("3")) {
                showTitle(this.status3);
            } else {
                showTitle("查看领料单");
            }
        }
        showPendingLayout();
        showStatusLayout();
    }

    // Sets up one, two or three action buttons depending on the buttons sent by the server.
    void initButtons() {
        // Role code for the single-button case: F-Stock maps to 1 and F-PickingManager to 0, and
        // both share the first-submit listener; F-Picking maps to 2 and gets the refresh listener.
        // Any other role stays at -1, so the button gets its text and colour but no listener.
        int goodsbyList = -1;
        switch (this.buttonList.size()) {
            case 1:
                Button button = getPrimaryButton();
                button.setText(((ActionButton) this.buttonList.get(0)).getName());
                button.setBackgroundResource(CommonUtil.getStatusColor(((ActionButton) this.buttonList.get(0)).getColor()));
                switch (this.character) {
                    case "F-Stock":
                        goodsbyList = 1;
                        break;
                    case "F-Picking":
                        goodsbyList = 2;
                        break;
                    case "F-PickingManager":
                        goodsbyList = 0;
                        break;
                    default:
                        break;
                }
                switch (goodsbyList) {
                    case 0:
                    case 1:
                        button.setOnClickListener(new PickingDetailSubmitFirstClickListener(this));
                        return;
                    case 2:
                        button.setOnClickListener(new PickingDetailRefreshClickListener(this));
                        return;
                    default:
                        return;
                }
            // With two buttons, the first server button labels the confirm button and the second
            // the cancel button, each coloured through CommonUtil.getStatusColor.
            case 2:
                getSecondaryLayout().setVisibility(View.VISIBLE);
                getConfirmButton().setText(((ActionButton) this.buttonList.get(0)).getName());
                getConfirmButton().setBackgroundResource(CommonUtil.getStatusColor(((ActionButton) this.buttonList.get(0)).getColor()));
                getCancelButton().setText(((ActionButton) this.buttonList.get(1)).getName());
                getCancelButton().setBackgroundResource(CommonUtil.getStatusColor(((ActionButton) this.buttonList.get(1)).getColor()));
                // Only F-Picking and F-PickingManager get click handlers here; for F-Stock or any
                // other role both buttons are shown without listeners.
                switch (this.character) {
                    case "F-Picking":
                        getConfirmButton().setOnClickListener(new PickingDetailResetClickListener(this));
                        getCancelButton().setOnClickListener(new PickingDetailThirdSubmitClickListener(this));
                        return;
                    case "F-PickingManager":
                        getConfirmButton().setOnClickListener(new PickingDetailSubmitSecondClickListener(this));
                        getCancelButton().setOnClickListener(new PickingDetailDialogClickListener(this));
                        return;
                    default:
                        return;
                }
            // Three buttons get the same add-material, status-zero and status-one listeners
            // whatever the role; showActionButtons sets the labels and the colours are applied
            // afterwards.
            case 3:
                showActionButtons(((ActionButton) this.buttonList.get(0)).getName(), ((ActionButton) this.buttonList.get(1)).getName(), ((ActionButton) this.buttonList.get(2)).getName());
                getActionButtonOne().setBackgroundResource(CommonUtil.getStatusColor(((ActionButton) this.buttonList.get(0)).getColor()));
                getActionButtonTwo().setBackgroundResource(CommonUtil.getStatusColor(((ActionButton) this.buttonList.get(1)).getColor()));
                getActionButtonThree().setBackgroundResource(CommonUtil.getStatusColor(((ActionButton) this.buttonList.get(2)).getColor()));
                getActionButtonOne().setOnClickListener(new PickingDetailAddMaterialClickListener(this));
                getActionButtonTwo().setOnClickListener(new PickingDetailStatusZeroClickListener(this));
                getActionButtonThree().setOnClickListener(new PickingDetailStatusOneClickListener(this));
                return;
            // An empty list or more than three buttons leaves every action area untouched.
            default:
                return;
        }
    }

    /**
     * The first call creates the adapter over the cart's items and attaches it to orderList; later
     * calls, from initContent or onActivityResult, only notify it so the list redraws.
     */
    void showEditableList() {
        if (this.adapter == null) {
            this.adapter = new EditableListAdapter(this, ShoppingCart.getInstance().getItems());
            this.orderList.setAdapter(this.adapter);
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Remark and note are filled first, so both the read-only and the editable views show them.
     * Only F-Picking with states "0" or "3" gets the editable list and an enabled remark input,
     * and it returns early, skipping bindOrderList and the header title. F-PickingManager with
     * states "0", or F-Picking with states "1", takes the read-only path.
     */
    void initContent() {
        if (this.memo.equals("")) {
            this.remarkInput.setHint("暂无");
        } else {
            this.remarkInput.setText(this.memo);
        }
        // The bottom hint area is made visible only for a non-empty note; otherwise its visibility
        // stays as the layout set it.
        if (!this.note.equals("")) {
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.hintText.setText(this.note);
        }
        if ((this.states.equals("0") || this.states.equals("3")) && this.character.equals("F-Picking")) {
            showEditableList();
            this.remarkInput.setEnabled(true);
            return;
        }
        bindOrderList();
        showHeaderTitle(this.status3, this.updateTime);
    }

    // Returns an empty string if any item has no quantity.
    String buildItemsJson() {
        // Each cart item becomes an object with iQuantity, cUnitName and cDescribe, plus
        // iInventoryID when that is non-empty. The array is stored under "json" and read back with
        // getString, which gives the array's JSON text. An empty cart yields "[]"; if the second
        // of two items has quantity "", the method returns "" at that item. An exception leaves
        // the initial empty string.
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        String itemsJson = "";
        try {
            for (int i = 0; i < ShoppingCart.getInstance().itemCount(); i++) {
                JSONObject jSONObject2 = new JSONObject();
                Mode_item_f_b_c item = ShoppingCart.getInstance().getItem(i);
                if (!item.getInventoryId().equals("")) {
                    jSONObject2.put("iInventoryID", item.getInventoryId());
                }
                if (!item.getQuantity().equals("")) {
                    jSONObject2.put("iQuantity", item.getQuantity());
                    LogUtil.logDebug("item", "button_list iQuantity--- " + item.getQuantity());
                    jSONObject2.put("cUnitName", item.getUnitName());
                    jSONObject2.put("cDescribe", item.getDescribe());
                    jSONArray.put(jSONObject2);
                } else {
                    return "";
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
        // Order matters: parseDetail fills the fields, cart and buttonList, and loadMockData
        // copies the cart into dataList before the header, content and buttons are built from that
        // state.
        parseDetail(str);
        loadMockData();
        initHeader();
        initContent();
        initButtons();
    }

    /**
     * Posts the edited record with the caller's str as the sixth parameter. getCustomer and
     * getFactory return the verifier and library ids that parseDetail or onActivityResult stored
     * through setCustomer and setFactory.
     */
    void submitEdit(String str) {
        // An earlier edit task that is not yet cancelled is cancelled and dropped before a new one
        // is made.
        if (this.editTask != null) {
            if (!this.editTask.isCancelled()) {
                this.editTask.cancel(true);
            }
            this.editTask = null;
        }
        this.editTask = new SimpleResultCallbackTask(this, "POST", this);
        this.editTask.setEndpoint("yum/pickingApply/editPickingApplys");
        // A blank quantity on any cart item makes buildItemsJson return "", so a toast is shown
        // and the task created above is never executed.
        if (buildItemsJson().equals("")) {
            Toast.makeText(this, "数量不能填空!", Toast.LENGTH_SHORT).show();
        } else {
            this.editTask.execute(new HashMap[]{new ErpRequestParams(this).applyVerifyParams(this.applyId, this.remarkInput.getText().toString(), this.note, getCustomer(), getFactory(), str, buildItemsJson())});
        }
    }

    @Override
    public void onValueReceived(String str) {
        // Uses the context field, so onCreate must have set it; the screen closes after the
        // message.
        Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Posts pickingId with the two caller-given values; unlike submitEdit, it sends no item list.
     */
    void operatePicking(String str, String str2) {
        this.operateTask = new SingleResultTask(this, "POST", this, null);
        this.operateTask.setEndpoint("yum/pickingApply/operatorPicking");
        this.operateTask.execute(new HashMap[]{new ErpRequestParams(this.context).applyTypeParams(this.pickingId, str, str2)});
    }

    @Override
    public void onResult(String str) {
        // Handled like onValueReceived: show the server's text, then close.
        Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Rebuilds dataList from the cart, one map per item holding name, level, description, unit and
     * quantity under the br_ keys. Clearing first stops repeated loads from duplicating rows, and
     * an item that throws is skipped while the rest still load.
     */
    @Override
    public void loadMockData() {
        if (this.dataList.size() != 0) {
            this.dataList.clear();
        }
        for (int i = 0; i < ShoppingCart.getInstance().itemCount(); i++) {
            HashMap hashMap = new HashMap<>();
            try {
                Mode_item_f_b_c item = ShoppingCart.getInstance().getItem(i);
                hashMap.put("br_t", item.getName());
                hashMap.put("br_g", item.getLevel());
                hashMap.put("br_d", item.getDescribe());
                hashMap.put("br_s", item.getUnitName());
                hashMap.put("br_j", item.getQuantity());
                this.dataList.add(hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts by clearing the cart so items from an earlier load are not kept. Top-level keys are
     * optional: a missing key leaves its field as it was, so states keeps the intent value when
     * iStates is absent. The creator name goes into the inherited remark field and the library
     * name into status, and initHeader reads both back.
     */
    void parseDetail(String str) {
        String buttons;
        String autoId;
        String inventoryName;
        String quantity;
        String unitName;
        String describe;
        String level;
        String inventoryId;
        String name;
        String value;
        String color;
        ShoppingCart.getInstance().clearItems();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("applyID")) {
                this.applyId = jSONObject.getString("applyID");
            }
            if (jSONObject.has("iCreateID")) {
                this.createId = jSONObject.getString("iCreateID");
            }
            if (jSONObject.has("cCreateName")) {
                this.remark = jSONObject.getString("cCreateName");
            }
            if (jSONObject.has("iVerifyID")) {
                setCustomer(jSONObject.getString("iVerifyID"));
            }
            if (jSONObject.has("cVerifyName")) {
                this.verifyName = jSONObject.getString("cVerifyName");
            }
            if (jSONObject.has("iLibraryID")) {
                setFactory(jSONObject.getString("iLibraryID"));
            }
            if (jSONObject.has("cLibraryName")) {
                this.status = jSONObject.getString("cLibraryName");
            }
            if (jSONObject.has("cMemo")) {
                this.memo = jSONObject.getString("cMemo");
            }
            if (jSONObject.has("iStates")) {
                this.states = jSONObject.getString("iStates");
            }
            if (jSONObject.has("dUpdateTime")) {
                this.updateTime = jSONObject.getString("dUpdateTime");
            }
            if (jSONObject.has("cNote")) {
                this.note = jSONObject.getString("cNote");
            }
            String applys = jSONObject.has("applys") ? jSONObject.getString("applys") : "";
            if (jSONObject.has("buttons")) {
                buttons = jSONObject.getString("buttons");
            } else {
                buttons = "";
            }
            JSONArray jSONArray = new JSONArray(applys);
            // Each entry becomes one Mode_item_f_b_c; a missing key gives "" for that value, and a
            // blank quantity later stops buildItemsJson.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject.has("iAutoID")) {
                    autoId = optJSONObject.getString("iAutoID");
                } else {
                    autoId = "";
                }
                if (optJSONObject.has("cInventoryName")) {
                    inventoryName = optJSONObject.getString("cInventoryName");
                } else {
                    inventoryName = "";
                }
                if (optJSONObject.has("iQuantity")) {
                    quantity = optJSONObject.getString("iQuantity");
                } else {
                    quantity = "";
                }
                if (optJSONObject.has("cUnitName")) {
                    unitName = optJSONObject.getString("cUnitName");
                } else {
                    unitName = "";
                }
                if (optJSONObject.has("cDescribe")) {
                    describe = optJSONObject.getString("cDescribe");
                } else {
                    describe = "";
                }
                if (optJSONObject.has("cLevel")) {
                    level = optJSONObject.getString("cLevel");
                } else {
                    level = "";
                }
                if (optJSONObject.has("iInventoryID")) {
                    inventoryId = optJSONObject.getString("iInventoryID");
                } else {
                    inventoryId = "";
                }
                // Constructor order is quantity, inventory name, autoId, unit, describe,
                // inventoryId, level.
                Mode_item_f_b_c mode_item_f_b_c = new Mode_item_f_b_c(quantity, inventoryName, autoId, unitName, describe, inventoryId, level);
                ShoppingCart.getInstance().addItem(mode_item_f_b_c);
            }
            JSONArray buttonArray = new JSONArray(buttons);
            // Clearing before the loop makes each load replace the buttons rather than append to
            // them.
            if (this.buttonList.size() != 0) {
                this.buttonList.clear();
            }
            for (int j = 0; j < buttonArray.length(); j++) {
                JSONObject buttonObject = buttonArray.optJSONObject(j);
                if (buttonObject.has("name")) {
                    name = buttonObject.getString("name");
                } else {
                    name = "";
                }
                if (buttonObject.has("value")) {
                    value = buttonObject.getString("value");
                } else {
                    value = "";
                }
                if (buttonObject.has("color")) {
                    color = buttonObject.getString("color");
                } else {
                    color = "";
                }
                // Constructor order is value, name, color; initButtons uses name as the label and
                // color for the background.
                ActionButton actionButton = new ActionButton(value, name, color);
                this.buttonList.add(actionButton);
            }
            LogUtil.logDebug("sunday", "button_list is " + this.buttonList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 63 with RESULT_OK carries four extras. They replace the same values
        // parseDetail took from iVerifyID, iLibraryID, cVerifyName and cLibraryName, and the
        // editable list is then redrawn.
        if (requestCode == 63 && resultCode == RESULT_OK) {
            setCustomer(intent.getStringExtra("shenhe"));
            setFactory(intent.getStringExtra("kuguan"));
            this.verifyName = intent.getStringExtra("shenhename");
            this.status = intent.getStringExtra("kuguanname");
            showEditableList();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // context is set first because operatePicking and the result toasts use it.
        this.context = this;
        this.pickingId = getIntent().getStringExtra("ID");
        this.status3 = getIntent().getStringExtra("status");
        this.states = getIntent().getStringExtra("iStates");
        this.character = getIntent().getStringExtra("character");
        // Nothing is drawn until the detail response arrives.
        loadDetail();
    }
}
