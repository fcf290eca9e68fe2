/*
 * Base screen for viewing and acting on an order. onCreate inflates one layout and binds every
 * view through bindViews; subclasses then decide what is shown by calling the show, fill and
 * getter methods. Several panels start hidden, and some show methods hide sibling panels so that
 * only one section is visible. A date picker writes the chosen date into the shared year, month
 * and day fields and back into dateText. A person picked on another screen comes back through
 * onActivityResult into personId and userName, and analytics page timing runs across onResume and
 * onPause.
 */
package com.prinovex.yilian.customView;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class Look_up_order_Parent_Activity extends Parent_root_Activity{

	protected TextView actionText;
	TextView statusText,optionOneText,optionTwoText,priceText;
	protected TextView subtitleText;
	protected TextView footerText;
	protected EditText inputOne;
	protected TextView dateText;
	protected EditText inputTwo;
	protected EditText inputThree;
	protected EditText inputFour;
	protected EditText amountInput;
	protected EditText remarkInput;
	TextView summaryTitleText ;
	LinearLayout firstPanel,secondPanel;
	protected Button primaryButton;
	protected Button confirmButton;
	protected Button cancelButton;
	protected Button actionButtonOne;
	protected Button actionButtonTwo;
	protected Button actionButtonThree;
	protected NoScrollListView orderList;
	SimpleAdapter orderAdapter;
	public String selectedId;
	/**
	 * Rows for the order list. Each row is a map keyed by br_t, br_g, br_d, br_s and br_j, which
	 * bindOrderList binds to the views of the same ids.
	 */
	public ArrayList dataList=new ArrayList();
	public String orderCode="";
	public String orderName="";
	protected String customer ="";
	protected String factory="";
	public String remark="";
	public String status="";

	public String orderNumber="";

	/**
	 * Id of the person returned by the screen started with request code 15; only onActivityResult
	 * changes it.
	 */
	public String personId="";
	protected String userName="";
	protected String orderType="";
	String tag="Look_up_order_Parent_Activity";
	/**
	 * Date currently offered by the picker. month is zero-based as in Calendar, so updateDateText
	 * adds one when showing it.
	 */
	int year, month, day;
	RelativeLayout headerLayout;
	LinearLayout extraLayout;
	LinearLayout primaryLayout ,secondaryLayout;
	LinearLayout buttonsLayout;
	LinearLayout statusLayout;
	RelativeLayout detailLayout;
	LinearLayout listLayout;
	LinearLayout pendingLayout;
	RelativeLayout summaryLayout;
	LinearLayout footerLayout;
	LinearLayout deliveredLayout;
	LinearLayout infoLayout;
	LinearLayout extraInfoLayout;
	LinearLayout toolbarLayout;
	protected LinearLayout bottomLayout;
	protected TextView hintText;
	TextView headerTitle ,headerSubtitle;
	TextView orderNoText,detailOne,detailTwo,detailThree,detailFour,detailFive,settlementText;

	/**
	 * Only a request code 15 result with RESULT_OK is used. The returned id replaces personId only
	 * when it is non-empty and different, and only then is the name checked the same way; a new
	 * name with an unchanged id is ignored. Without data, both strings stay empty and nothing
	 * changes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String idStr="";String nameStr="";
		if(data!=null) {
			idStr=data.getStringExtra("iVenPersonID");
			nameStr=data.getStringExtra("cUserName");
		}
		if(requestCode==15&&resultCode==RESULT_OK){
			if(!personId.equals(idStr)&&!idStr.equals("")){
				personId=idStr;
				if(!userName.equals(nameStr)&&!nameStr.equals("")) {
					userName = nameStr;
				}

			}
			LogUtil.logDebug(tag, "--Look_up_order_Parent_Activity--" + orderCode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.look_up_order_parent_activity);
		// Seeds year, month and day with today, so the first date dialog opens on the current
		// date.
		final Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		bindViews();
		// bindOrderList calls setAdapter on this field, so it may only be called after onCreate
		// has run.
		orderList=(NoScrollListView)findViewById(R.id.order_list);
	}

	/**
	 * Looks up every view of look_up_order_parent_activity by id. The second panel and the info,
	 * pending and extra info layouts are set GONE here; other sections keep the visibility given
	 * in the layout file.
	 */
	void bindViews(){
		headerLayout=(RelativeLayout)findViewById(R.id.header);

		headerTitle=(TextView)findViewById(R.id.title);
		headerSubtitle=(TextView)findViewById(R.id.subtitle);

		orderNoText=(TextView)findViewById(R.id.order_no);
		detailOne=(TextView)findViewById(R.id.detail_one);
		detailTwo=(TextView)findViewById(R.id.detail_two);
		detailThree=(TextView)findViewById(R.id.detail_three);
		detailFour=(TextView)findViewById(R.id.detail_four);
		detailFive=(TextView)findViewById(R.id.detail_five);
		remarkInput=(EditText)findViewById(R.id.edt_remark);
		amountInput=(EditText)findViewById(R.id.edt_amount);

		subtitleText=(TextView)findViewById(R.id.subtitle_one);
		footerText=(TextView)findViewById(R.id.tv_time);
		optionOneText=(TextView)findViewById(R.id.option_one);
		optionOneText.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
			}
		});
		optionTwoText=(TextView)findViewById(R.id.option_two);
		optionTwoText.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
			}
		});
		settlementText=(TextView)findViewById(R.id.settlement);
		extraLayout=(LinearLayout)findViewById(R.id.settlement_layout);
		statusLayout=(LinearLayout)findViewById(R.id.order_status);
		detailLayout=(RelativeLayout)findViewById(R.id.detail_layout);
		bottomLayout=(LinearLayout)findViewById(R.id.bottom_layout);
		hintText=(TextView)findViewById(R.id.hint);
		inputOne=(EditText)findViewById(R.id.input);
		dateText=(TextView)findViewById(R.id.date);
		inputTwo=(EditText)findViewById(R.id.input_two);
		inputThree=(EditText)findViewById(R.id.input_three);
		inputFour=(EditText)findViewById(R.id.input_four);
		// Each tap opens a new DatePickerDialog on the last chosen date, or today at first; the
		// choice comes back through dateSetListener.
		dateText.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				new DatePickerDialog(Look_up_order_Parent_Activity.this,
						dateSetListener,
						year, month, day).show();
			}
		});



		primaryLayout=(LinearLayout)findViewById(R.id.primary_layout);
		secondaryLayout=(LinearLayout)findViewById(R.id.secondary_layout);
		buttonsLayout=(LinearLayout)findViewById(R.id.action_buttons);
		primaryButton=(Button)findViewById(R.id.primary_button);
		confirmButton=(Button)findViewById(R.id.confirm_button);
		cancelButton=(Button)findViewById(R.id.cancel_button);
		actionButtonOne=(Button)findViewById(R.id.action_one);
		actionButtonTwo=(Button)findViewById(R.id.action_two);
		actionButtonThree=(Button)findViewById(R.id.action_three);
		firstPanel=(LinearLayout)findViewById(R.id.first_panel);
		secondPanel=(LinearLayout)findViewById(R.id.second_panel);
		secondPanel.setVisibility(View.GONE);
		priceText =(TextView)findViewById(R.id.price_text);
		listLayout=(LinearLayout)findViewById(R.id.list_layout);

		infoLayout=(LinearLayout)findViewById(R.id.info_layout);
		infoLayout.setVisibility(View.GONE);
		pendingLayout=(LinearLayout)findViewById(R.id.pending_layout);
		pendingLayout.setVisibility(View.GONE);
		extraInfoLayout=(LinearLayout)findViewById(R.id.extra_info_layout);
		extraInfoLayout.setVisibility(View.GONE);
		toolbarLayout=(LinearLayout)findViewById(R.id.toolbar_btn_layout);

		summaryLayout=(RelativeLayout)findViewById(R.id.summary_layout);
		statusText=(TextView)findViewById(R.id.order_state);

		summaryTitleText=(TextView)findViewById(R.id.tv_title3);
		actionText=(TextView)findViewById(R.id.tv_action);
		// initActionListener uses both actionText and headerLayout, so it runs only after both
		// have been looked up.
		initActionListener();
		footerLayout=(LinearLayout)findViewById(R.id.cancel_layout);
		deliveredLayout=(LinearLayout)findViewById(R.id.delivered_layout);
	}
	/**
	 * Shows the status strip with the two option labels and hides the detail block in its place.
	 * showStatusLayout makes the same switch without touching the labels.
	 */
	public void showStatusPanel(String textOne,String textTwo){
		statusLayout.setVisibility(View.VISIBLE);
		optionOneText.setText(textOne);
		optionTwoText.setText(textTwo);
		detailLayout.setVisibility(View.GONE);
	}

	public void showSettlement(String info){
		extraLayout.setVisibility(View.VISIBLE);
		settlementText.setText(info);
	}
	/**
	 * Sets the summary title to a fixed text and shows the delivered layout. It then gives the
	 * primary button the blue background, makes its layout visible and labels it "已备货".
	 */
	public void showDeliveredState(){
		summaryTitleText.setText("客户：XXX工厂");
		deliveredLayout.setVisibility(View.VISIBLE);
		primaryButton.setBackgroundResource(R.drawable.button_blue);
		showPrimaryLayout();
		setPrimaryButtonText("已备货");
	}
	/**
	 * The given text goes into the summary title and the action bar title is set through
	 * showTitle. The action buttons and info layout are shown while the list layout is hidden.
	 */
	public void submitOrder(String text){
		summaryTitleText.setText(text);
		showTitle("提交订单");
		showButtonsLayout();
		infoLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);

	}
	public void showPrimaryLayout(){
		primaryLayout.setVisibility(View.VISIBLE);
	}
	public void showButtonsLayout(){
		buttonsLayout.setVisibility(View.VISIBLE);
	}
	/**
	 * showSecondPanel and hideSecondPanel swap the two panels, so exactly one of them is visible
	 * after either call.
	 */
	public void showSecondPanel(){
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.GONE);
	}
	public void hideSecondPanel(){
		secondPanel.setVisibility(View.GONE);
		firstPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Leaves the pending layout as the only visible one among the list, info, pending and summary
	 * sections.
	 */
	public void showPendingLayout(){
		listLayout.setVisibility(View.GONE);
		infoLayout.setVisibility(View.GONE);
		pendingLayout.setVisibility(View.VISIBLE);
		summaryLayout.setVisibility(View.GONE);
	}
	public void showHeaderLayout() {
		headerLayout.setVisibility(View.VISIBLE);
	}
	/**
	 * Makes the header visible before filling both header lines, so callers need not call
	 * showHeaderLayout first.
	 */
	public void showHeaderTitle(String text,String orderType){
		showHeaderLayout();
		headerTitle.setText(text);
		headerSubtitle.setText(orderType);
	}
	public void showDetailFields(String dateText,String methodText,String settlementText,String factoryText,String transTypeText){
		detailOne.setText(dateText);
		detailTwo.setText(methodText);
		detailThree.setText(settlementText);
		detailFour.setText(factoryText);
		detailFive.setText(transTypeText);
	}

	/**
	 * amount is shown in actionText, the view whose taps toggle the header.
	 */
	public void showOrderInfo(String orderNo, String titleInfo, String status, String amount){
		orderNoText.setText(orderNo);
		summaryTitleText.setText(titleInfo);
		actionText.setText(amount);
	}
	/**
	 * The end time goes into dateText, which the date picker later overwrites in year-month-day
	 * form.
	 */
	public void fillInputs(String startTime, String endTime, String person, String tel, String phone){
		inputOne.setText(startTime);
		dateText.setText(endTime);
		inputTwo.setText(person);
		inputThree.setText(tel);
		inputFour.setText(phone);
	}
	public void showActionButtons(String textOne,String textTwo,String textThree){
		buttonsLayout.setVisibility(View.VISIBLE);
		actionButtonOne.setText(textOne);
		actionButtonTwo.setText(textTwo);
		actionButtonThree.setText(textThree);
	}
	public void showStatusLayout() {
		statusLayout.setVisibility(View.VISIBLE);
		detailLayout.setVisibility(View.GONE);
	}

	/**
	 * Stores the picked date in the shared fields so the next dialog reopens on it, then refreshes
	 * dateText.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myYear, int myMonth, int myDay) {
			year = myYear;
			month = myMonth;
			day = myDay;
			updateDateText();
		}
	};
	/**
	 * Joins the parts with dashes and no zero padding. Month index 0 shows as 1, and day 5 shows
	 * as 5 rather than 05.
	 */
	void updateDateText() {
		dateText.setText(new StringBuilder().append(year).append("-").append(month+1).append("-").append(day).append(""));
	}
	/**
	 * Tapping actionText toggles the header. A GONE header becomes VISIBLE; any other state,
	 * including INVISIBLE, becomes GONE.
	 */
	public void initActionListener(){
		actionText.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				headerLayout.setVisibility(headerLayout.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
			}
		});

	}
	public void setPrimaryButtonText(String text ){
		primaryButton.setText(text);
	}
	public TextView getActionText(){
		return actionText;
	}
	public TextView getStatusText(){
		return statusText;
	}
	public TextView getOrderNo(){
		return orderNoText;
	}
	public TextView getPriceText(){
		return priceText;
	}
	/**
	 * Unlike setPrimaryButtonText, this also makes the primary layout visible.
	 */
	public void showPrimaryButton(String text){
		primaryLayout.setVisibility(View.VISIBLE);
		primaryButton.setText(text);
	}

	/**
	 * The first call creates a SimpleAdapter over dataList, using layout gallery2, and attaches it
	 * to orderList. Later calls only notify that adapter. This works because the adapter keeps
	 * reading the same dataList object, so rows must be added to that list rather than to a
	 * replacement.
	 */
	public void bindOrderList(){
		if(orderAdapter==null){
			orderAdapter = new SimpleAdapter(Look_up_order_Parent_Activity.this, dataList, R.layout.gallery2,
					new String[]{"br_t","br_g","br_d","br_s","br_j"},
					new int[]{R.id.br_t,R.id.br_g,R.id.br_d,R.id.br_s,R.id.br_j});
			orderList.setAdapter(orderAdapter);
		}else {
			orderAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Appends five identical sample rows using the keys that bindOrderList maps. dataList is not
	 * cleared, so each call adds five more rows, and bindOrderList must still be called to show
	 * them.
	 */
	public void loadMockData(){
		for(int i=0;i<5;i++){
			HashMap row=new HashMap();

			row.put("br_t","星光CTP");
			row.put("br_g", "一公斤");
			row.put("br_d", "张");
			row.put("br_s", "100");
			row.put("br_j", "19.00");

			dataList.add(row);
		}
	}

	public String getCustomer() {
		return customer;
	}
	public String getFactory() {
		return factory;
	}
	public void setFactory(String factory) {
		this.factory = factory;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	/**
	 * Fetching the button also makes the primary layout visible.
	 */
	public Button getPrimaryButton(){
		primaryLayout.setVisibility(View.VISIBLE);
		return primaryButton;
	}
	public LinearLayout getSecondaryLayout(){return secondaryLayout;}
	public Button getActionButtonOne(){
		return actionButtonOne;
	}
	public Button getActionButtonTwo(){
		return actionButtonTwo;
	}
	public Button getActionButtonThree(){
		return actionButtonThree;
	}
	public Button getConfirmButton(){return confirmButton;}
	public Button getCancelButton(){return cancelButton;}

	/**
	 * onResume starts and onPause ends analytics timing under this one name, so the two calls must
	 * stay paired.
	 */
	private final String pageName="Look_up_order_Parent_Activity";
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
	}

	/**
	 * A finger-down that no child view handles hides the soft keyboard, provided a focused view
	 * with a window token exists. The event then still goes to the default handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
