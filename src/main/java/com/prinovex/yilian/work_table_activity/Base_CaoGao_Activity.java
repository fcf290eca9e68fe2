/*
 * Shared base for screens that list draft orders from a server, filter them by keyword and state,
 * and delete one by swiping its row. onResume and the search box call postData, and its reply
 * comes back through onStringResult, which parses the JSON into drafts, rebuilds items from them
 * and sets a fresh adapter. A confirmed swipe delete calls deleteDraft, and its reply goes to
 * onResultPair, which reloads the list on status "0". Subclasses supply both endpoints and
 * initViews, which runs after the shared views are bound.
 */
package com.prinovex.yilian.work_table_activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.adapter2.TextItemListAdapter;
import com.prinovex.yilian.adapter2.OrderItem;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.customView.swipemenulistview.SwipeMenu;
import com.prinovex.yilian.customView.swipemenulistview.SwipeMenuItem;
import com.prinovex.yilian.customView.swipemenulistview.SwipeMenuListView;
import com.prinovex.yilian.customView.swipemenulistview.OnMenuCreateListener;
import com.prinovex.yilian.http.ErpRequestParams;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.mode.DraftOrder;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.ResultCallback;
import com.prinovex.yilian.net.ResultTask;
import com.prinovex.yilian.net.StringResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base for draft lists. getUrl is the endpoint the delete request in deleteDraft goes to. getPostUrl
 * is the endpoint the list is loaded from.
 */
abstract public class Base_CaoGao_Activity extends Parent_root_Activity implements
		ResultCallback, StringResultCallback{

	/**
	 * Row models for the adapter, one OrderItem per entry of drafts in the same order;
	 * DeleteConfirmListener looks rows up here by list position.
	 */
	protected ArrayList items = new ArrayList();
	/**
	 * DraftOrder objects from the latest list reply, cleared and refilled on each load.
	 */
	public ArrayList drafts = new ArrayList();
	protected SwipeMenuListView listView;
	protected TextItemListAdapter adapter;
	protected EditText searchEdit;
	protected TextView abstractView, sumView, nameView;
	/**
	 * Task for list loads; postData cancels one still running before it starts a new one.
	 */
	protected BaseResultTask  postTask;
	/**
	 * Task for delete requests; its reply arrives in onResultPair.
	 */
	protected ResultTask getTask;
	protected Activity activity;
	/**
	 * Set to this in onCreate and handed to the list task by postData, so postData must not run
	 * before onCreate.
	 */
	protected StringResultCallback callback;
	/**
	 * Search text sent with each list request; EnterKeyListener sets it, and it stays empty until
	 * then.
	 */
	protected String keyword = "";
	/**
	 * Draft state from the "iStates" intent extra, sent with each list request; only "0" lets a
	 * row be deleted.
	 */
	public String state="";
	public String character = "";
	Context context;
	public String title;
	String logTag = "Base_CaoGao_Activity";
	abstract protected String getUrl();
	@Override
	public void onStringResult(String response) {
		parseDrafts(response);
		refreshItems();
		adapter = new TextItemListAdapter(this, items);
		listView.setAdapter(adapter);
	}

	@Override
	public void onResultPair(String statusCode, String message) {
		Toast.makeText(activity, message+"!", Toast.LENGTH_SHORT).show();
		if(statusCode.equals("0")){
			postData();
		}
	}
	protected void setHeaderTexts(String abs, String sum, String name){
		abstractView.setText(abs);
		sumView.setText(sum);
		nameView.setText(name);
	}

	abstract protected void initViews();


	/**
	 * val is the order id of the row to delete, taken from items by DeleteConfirmListener; the
	 * endpoint is set on the task and is also passed to deleteParams.
	 */
	protected void deleteDraft(String val){

		if(getTask!=null && !getTask.isCancelled()){
			getTask.cancel(true);
			getTask = null;
		}
		getTask = new ResultTask(activity,"GET",this,progressDialog);
		getTask.setEndpoint(getUrl());

		ErpRequestParams erpParams = new ErpRequestParams(activity);
		getTask.execute(erpParams.deleteParams(getUrl(), val));

	}



	/**
	 * Loads the list with the current keyword and state; the reply arrives in onStringResult
	 * through callback.
	 */
	protected void postData(){

		if(postTask!=null && !postTask.isCancelled()){
			postTask.cancel(true);
			postTask = null;
		}

		postTask = new BaseResultTask(activity,"POST",callback,progressDialog);
		postTask.setEndpoint(getPostUrl());
		postTask.execute(buildParams());
	}

	abstract protected String getPostUrl();

	protected HashMap buildParams(){
		UserRequestParams params = new UserRequestParams(Base_CaoGao_Activity.this);
		return params.stateSearchParams(keyword, state);

	}

	/**
	 * Expects a JSON array of objects in which cAbstract and orderID are required and iSum and
	 * name default to "". Bad JSON or a missing required key throws, is caught and ends the loop,
	 * keeping the drafts built so far; e.g. if the third object lacks orderID, drafts holds two
	 * entries. The raw reply is logged either way.
	 */
	protected void parseDrafts(String response) {
		if(drafts.size()!=0){
			drafts.clear();
		}

		JSONArray array;
		String abstractText, name, sum="", orderId;
		JSONObject object;
		try {


			array = new JSONArray(response);
			for (int i = 0; i < array.length(); i++) {

				object = array.optJSONObject(i);

				abstractText = object.getString("cAbstract");
				name = "";
				sum = "";
				if(object.has("iSum")){
					sum = object.getString("iSum");
				}
				if(object.has("name")){
					name = object.getString("name");
				}

				orderId = object.getString("orderID");

				DraftOrder temp = new DraftOrder(name, abstractText,
						sum, orderId);

				drafts.add(temp);


			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.logDebug(logTag,response);
	}



	/**
	 * Copies each DraftOrder into an OrderItem with the same four values, so index i in items
	 * matches index i in drafts.
	 */
	protected void refreshItems() {
		if(items.size()!=0){
			items.clear();
		}
		DraftOrder temp;

		for (int i = 0; i < drafts.size(); i++) {

			temp = (DraftOrder) drafts.get(i);
			OrderItem itemTemp = new OrderItem(temp.getName(), temp.getAbstractText(), temp.getSum(),
					temp.getOrderId());

			items.add(itemTemp);
		}
	}

	/**
	 * Reached through SwipeMenuCreatorListener; adds one red item, 50 dp wide, with the delete
	 * icon.
	 */
	void createSwipeMenu(SwipeMenu menu){
		SwipeMenuItem delete = new SwipeMenuItem(getApplicationContext());
		delete.setBackground(new ColorDrawable(Color.RED));
		delete.setWidth(dpToPx(50));
		delete.setIcon(R.drawable.delete2);
		menu.addMenuItem(delete);
	}
	/**
	 * Converts dp to pixels for this screen's density and truncates; e.g. 50 dp at density 2.0
	 * gives 100 px.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;

		// state, title and character come from the launching intent, and each is null if its extra
		// is missing.
		state = getIntent().getStringExtra("iStates");
		title = getIntent().getStringExtra("title");
		character = getIntent().getStringExtra("character");
		showTitle(title);
		activity = this;
		callback = this;

		setContentView(R.layout.activity_maker_rule);

		abstractView = (TextView) findViewById(R.id.activity_caogao_tiaojian);
		sumView = (TextView) findViewById(R.id.activity_caogao_shuliang);
		nameView = (TextView) findViewById(R.id.activity_caogao_kehu);
		searchEdit = (EditText) findViewById(R.id.search_menu_item_caogao);

		searchEdit.setOnKeyListener(new EnterKeyListener(Base_CaoGao_Activity.this));

		listView = (SwipeMenuListView) findViewById(R.id.caogao_list);
		// Subclass setup runs after the shared views are found, so it can use them.
		initViews();

		// step 1. create a MenuCreator
		OnMenuCreateListener creator = new SwipeMenuCreatorListener(Base_CaoGao_Activity.this);

		// set SwipeListener
		listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(Base_CaoGao_Activity.this));

		// set MenuCreator
		listView.setMenuCreator(creator);

	}

	private final String pageName = "Fac_Buyer_CaoGaoActivity";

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
		// Reloads the list each time the screen comes to the front, including right after
		// onCreate.
		postData();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no child view consumed reach here; on a press, the soft keyboard is
		// hidden if the focused view has a window.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

}
