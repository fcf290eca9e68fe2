/*
 * Base screen for building a picking request. It holds a chosen reviewer, a stock keeper and a
 * third selection, each picked in a lookup screen opened from a text view's click listener.
 * Results come back through onActivityResult tagged with request codes: 32 for the reviewer, 33
 * for the keeper and 30 for the selected id and name. onResume then copies the stored names into
 * the views. Subclasses reach the layout, buttons and chosen values through the getters and the
 * protected and package fields.
 */
package com.prinovex.yilian.work_table_activity.about_picking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;

import java.util.ArrayList;
import java.util.List;

public class IssuedPickingOrderDetailActivity extends Parent_root_Activity {
    TextView reviewerText;
    TextView keeperText;
    protected Button submitButton;
    protected LinearLayout formLayout;
    protected RelativeLayout resultLayout;
    public ListView itemListView;
    protected Button confirmButton;
    protected LinearLayout headerLayout;
    EditText remarkEdit;
    Button screenButton;
    protected RelativeLayout pickLayout;
    protected LinearLayout footerLayout;
    protected List selectedItems = new ArrayList();
    /**
     * Filled only by a request-code-30 result. It starts empty, so the first non-empty id that
     * comes back counts as a change.
     */
    public String selectedName = "";
    public String selectedId = "";
    TextView titleText;
    /**
     * Set to true by a changed code-30 selection and never cleared in this class.
     */
    protected boolean selectionChanged = false;
    /**
     * An empty string means no person has been chosen yet; onCreate and onResume test for exactly
     * "".
     */
    String reviewerId = "";
    String keeperId = "";
    String reviewerName = "";
    String keeperName = "";
    private final String logTag = "IssuedPickingOrderDetailActivity";

    public String getKeeperId() {
        return this.keeperId;
    }

    public EditText getRemarkEdit() {
        return this.remarkEdit;
    }

    public void setTitleText(String text) {
        this.titleText.setText(text);
    }

    public String getReviewerName() {
        return this.reviewerName;
    }

    public Button getScreenButton() {
        return this.screenButton;
    }

    /**
     * Hides the input form, shows the result layer, and labels its submit button with the given
     * text.
     */
    public void showSubmitButton(String name) {
        this.resultLayout.setVisibility(View.VISIBLE);
        this.formLayout.setVisibility(View.GONE);
        this.submitButton.setText(name);
    }

    public String getKeeperName() {
        return this.keeperName;
    }

    public String getReviewerId() {
        return this.reviewerId;
    }

    public Button getConfirmButton() {
        return this.confirmButton;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled lookup keeps the previous choice.
        // Codes 32 and 33 overwrite the id and name with whatever the extras carry.
        if (requestCode == 32 && resultCode == RESULT_OK) {
            this.reviewerId = data.getStringExtra("iVenPersonID");
            this.reviewerName = data.getStringExtra("cUserName");
        }
        if (requestCode == 33 && resultCode == RESULT_OK) {
            this.keeperId = data.getStringExtra("iVenPersonID");
            this.keeperName = data.getStringExtra("cUserName");
        }
        if (requestCode == 30 && resultCode == RESULT_OK) {
            String venPersonID = data.getStringExtra("iVenPersonID");
            String cUserName = data.getStringExtra("cUserName");
            // A code-30 result is accepted only when its id is non-null, non-empty and different
            // from the current one. With selectedId "12", a result of "12" changes nothing, while
            // "15" stores the new id and name and raises the flag.
            if (venPersonID != null && !this.selectedId.equals(venPersonID) && !venPersonID.equals("")) {
                this.selectedId = venPersonID;
                this.selectedName = cUserName;
                this.selectionChanged = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("领料申请");
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.issued_picking_order_detail_layout);
        this.reviewerText = (TextView) findViewById(R.id.reviewer_textview);
        this.keeperText = (TextView) findViewById(R.id.keeper_textview);
        // These prompts appear while no name is held; onResume replaces them once a name is
        // present.
        if (this.reviewerName.equals("")) {
            this.reviewerText.setText("请选择审核人");
        }
        if (this.keeperName.equals("")) {
            this.keeperText.setText("请选择库管员");
        }
        this.reviewerText.setOnClickListener(new PurchaseManagerLookupClickListener(this));
        this.keeperText.setOnClickListener(new StockManagerLookupClickListener(this));
        this.confirmButton = (Button) findViewById(R.id.button_confirm_order);
        this.submitButton = (Button) findViewById(R.id.submit_issue_button);
        this.resultLayout = (RelativeLayout) findViewById(R.id.issue_result_layer);
        this.pickLayout = (RelativeLayout) findViewById(R.id.pick_layout);
        this.footerLayout = (LinearLayout) findViewById(R.id.footer_layout);
        this.titleText = (TextView) findViewById(R.id.title_text);
        this.headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        this.formLayout = (LinearLayout) findViewById(R.id.issue_form_layout);
        this.screenButton = (Button) findViewById(R.id.screen_order_button);
        this.remarkEdit = (EditText) findViewById(R.id.remark_edit);
        this.titleText.setOnClickListener(new VendorLookupClickListener(this));
        this.itemListView = (ListView) findViewById(R.id.item_list_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page-end and pause analytics calls here pair with the page-start and resume calls in
        // onResume.
        MobclickAgent.onPageEnd("IssuedPickingOrderDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IssuedPickingOrderDetailActivity");
        MobclickAgent.onResume(this);
        // onActivityResult runs before onResume when the screen returns from a lookup, so names
        // chosen there are shown here. The title is set unconditionally, so it is blank until a
        // selection exists.
        this.titleText.setText(this.selectedName);
        if (!this.reviewerName.equals("")) {
            this.reviewerText.setText(this.reviewerName);
        }
        if (!this.keeperName.equals("")) {
            this.keeperText.setText(this.keeperName);
        }
    }

    @Override // android.app.Activity
    public boolean onTouchEvent(MotionEvent motion) {
        // A touch-down on the screen closes the soft keyboard. The null checks skip this when no
        // view has focus.
        if (motion.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(motion);
    }
}
