/*
 * Lists picking applications and gives the base activity two endpoint paths: getPostUrl for the
 * list and getUrl for the delete call. parseDrafts turns the server's JSON array into
 * PickingMaterialItem records, and refreshItems copies them into the inherited items list as
 * OrderItem rows. Row taps go to PickingMaterialItemClickListener, and onCreate sets the column
 * headers according to the role.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.os.Bundle;

import com.prinovex.yilian.adapter2.OrderItem;
import com.prinovex.yilian.work_table_activity.Base_CaoGao_Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Picking_Material_list01_7 extends Base_CaoGao_Activity {

    /**
     * Parsed records; parseDrafts replaces its contents and refreshItems reads from it, so the
     * rows reflect the most recent parse.
     */
    ArrayList<PickingMaterialItem> pickingList;

    public Picking_Material_list01_7() {
        this.pickingList = new ArrayList<PickingMaterialItem>();
    }

    @Override
    protected String getUrl() {
        return "yum/pickingApply/deletePicking";
    }

    @Override
    public void onResultIndexed(String code, String text, int position) {
    }

    @Override
    public void initViews() {
        this.listView.setOnItemClickListener(new PickingMaterialItemClickListener(this));
    }

    /**
     * Clears the previous records, then adds one per array entry, with any missing key set to "".
     * For example, an entry without cAbstract gets an empty summary. If the text is not a JSON
     * array, the exception is caught and the list stays empty.
     */
    @Override
    protected void parseDrafts(String str) {
        String pickId;
        String date;
        String userName;
        String abstractText;
        if (this.pickingList.size() != 0) {
            this.pickingList.clear();
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject.has("pickID")) {
                    pickId = optJSONObject.getString("pickID");
                } else {
                    pickId = "";
                }
                if (optJSONObject.has("dDate")) {
                    date = optJSONObject.getString("dDate");
                } else {
                    date = "";
                }
                if (optJSONObject.has("cUserName")) {
                    userName = optJSONObject.getString("cUserName");
                } else {
                    userName = "";
                }
                if (optJSONObject.has("cAbstract")) {
                    abstractText = optJSONObject.getString("cAbstract");
                } else {
                    abstractText = "";
                }
                PickingMaterialItem pickingMaterialItem = new PickingMaterialItem(this, pickId, date, userName, abstractText);
                this.pickingList.add(pickingMaterialItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getPostUrl() {
        return "yum/pickingApply/pickingApplyList";
    }

    @Override
    protected void refreshItems() {
        if (this.items.size() != 0) {
            this.items.clear();
        }
        for (int i = 0; i < this.pickingList.size(); i++) {
            PickingMaterialItem pickingMaterialItem = this.pickingList.get(i);
            // OrderItem takes the date, user name, summary and id, in that order.
            OrderItem orderItem = new OrderItem(pickingMaterialItem.getDate(), pickingMaterialItem.getUserName(), pickingMaterialItem.getAbstractText(), pickingMaterialItem.getId());
            this.items.add(orderItem);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Header labels depend on the inherited character field; F-PickingManager and F-Stock
        // share one set, and any other role leaves the headers unchanged.
        if (this.character.equals("F-Picking")) {
            setHeaderTexts("日期", "领料审核人", "摘要");
        } else if (this.character.equals("F-PickingManager") || this.character.equals("F-Stock")) {
            setHeaderTexts("领料单日期", "领料人", "摘要");
        }
    }
}
