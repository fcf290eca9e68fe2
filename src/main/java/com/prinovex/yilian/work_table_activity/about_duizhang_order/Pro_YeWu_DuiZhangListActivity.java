/*
 * Fills the shared draft-list screen of Base_CaoGao_Activity with vendor statements. getPostUrl
 * names the list endpoint and getUrl the delete endpoint. parseDrafts turns the JSON reply into
 * DraftOrder statements, refreshItems maps them to OrderItem rows, and initViews wires row taps to
 * DuiZhangItemClickListener. onCreate sets the three column headers, and onPause/onResume report
 * page start and end to Umeng analytics.
 */
package com.prinovex.yilian.work_table_activity.about_duizhang_order;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.adapter2.OrderItem;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.DraftOrder;
import com.prinovex.yilian.work_table_activity.Base_CaoGao_Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists vendor statements for one state. parseDrafts fills statements and refreshItems copies it into
 * items in the same order, so a list position indexes both.
 */
public class Pro_YeWu_DuiZhangListActivity extends Base_CaoGao_Activity {
    /**
     * Parsed statements, kept index-aligned with items so a tapped position finds its statement
     * id.
     */
    ArrayList<DraftOrder> statements = new ArrayList<>();
    String logTag = "Pro_YeWu_DuiZhangListActivity";

    @Override
    protected String getUrl() {
        // Returned for the delete hook, as opposed to getPostUrl's list endpoint.
        return "yum/vendorStatement/deleteVendor";
    }

    @Override
    public void onResultIndexed(String code, String text, int index) {

    }

    @Override
    protected void initViews() {
        // Only the row click is wired here; the other views come from the base class.
        listView.setOnItemClickListener(new DuiZhangItemClickListener(this));
    }

    @Override
    protected void parseDrafts(String jsonString) {
        // Clearing first makes each parse replace the previous rows rather than append to them.
        if (statements.size() != 0) {
            statements.clear();
        }
        // Any exception ends the loop, and statements keeps the entries parsed before the failing
        // element.
        try {
            JSONArray drafts = new JSONArray(jsonString);
            for (int x = 0; x < drafts.length(); x++) {
                // optJSONObject returns null for a non-object entry, so the getString below then
                // throws and parsing stops.
                JSONObject opt = drafts.optJSONObject(x);
                // ID is required: a missing key makes getString throw JSONException, which ends
                // the loop.
                String draftID = opt.getString("ID");
                // Optional fields default to empty; for example
                // {"ID":"7","dPreStatementDate":"d","iSum":"100"} becomes DraftOrder("", "",
                // "100", "7").
                String iSum = "";
                String cFac = "";
                String summary = "";
                // a missing date aborts parsing
                opt.getString("dPreStatementDate");
                if (opt.has("iSum")) {
                    iSum = opt.getString("iSum");
                }
                if (opt.has("cFactoryName")) {
                    cFac = opt.getString("cFactoryName");
                }
                if (opt.has("cAbstract")) {
                    summary = opt.getString("cAbstract");
                }
                // The factory name goes first, matching the first header 工厂 set in onCreate.
                DraftOrder draft = new DraftOrder(cFac, summary, iSum, draftID);
                statements.add(draft);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The raw reply is logged even when parsing failed partway.
        LogUtil.logDebug(logTag, jsonString);
    }

    @Override
    protected String getPostUrl() {
        // List endpoint for this screen, the same one Wait_Confirm_Order_activity loads.
        return "yum/vendorStatement/vendorStateList";
    }

    /**
     * Keep the same order as statements: DuiZhangItemClickListener reads statements by the tapped
     * position.
     */
    @Override
    protected void refreshItems() {
        // Clear before copying so items never holds rows from an earlier parse.
        if (items.size() != 0) {
            items.clear();
        }
        for (int i = 0; i < statements.size(); i++) {
            DraftOrder draft = statements.get(i);
            // This builds a fresh row per statement and copies name, summary, amount and id in
            // that order.
            OrderItem item = new OrderItem(draft.getName(), draft.getSummary(), draft.getAmount(), draft.getId());
            items.add(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The headers are set after super.onCreate so the base layout exists.
        setHeaderTexts("工厂", "摘要", "金额");
    }
    /**
     * Page name reported to Umeng analytics in onPause and onResume.
     */
    private final String pageName="Pro_YeWu_DuiZhangListActivity";

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is reported before the session pause, mirroring the order used in onResume.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(Pro_YeWu_DuiZhangListActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(Pro_YeWu_DuiZhangListActivity.this);

    }
}
