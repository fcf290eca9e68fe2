/*
 * A form for creating a warehouse, or, when started with action edit_mode, for editing one whose
 * values come from intent extras. The values live in the wh* strings. refreshFields copies them
 * into the views, and WareHouseSaveClickListener reads the views back and posts them.
 * WareHouseTypePickerListener sets whType from typeOptions. The server's reply text arrives in
 * onStringResult.
 */
package com.prinovex.yilian.work_table_activity.warehouse_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;

public class Add_WareHouse_Activity extends Parent_root_Activity implements StringResultCallback{
	private final String logTag = "Add_WareHouse_Activity";
	TextView typeView;
	EditText phoneInput;
	EditText addressInput;
	EditText personInput;
	EditText nameInput;
	Context context;
	Button submitButton;
	Intent intent;
	BaseResultTask task;
	String whName = "";
	String whPerson = "";
	String whPhone = "";
	String whAddress = "";
	String whId = "";
	String whType = "";
	/**
	 * The dialog offers these labels, and the chosen label text itself, not its index, is stored
	 * in whType and sent as the type.
	 */
	String[] typeOptions = {"辅料库","纸库","客料库"};
	String action = "";

	/**
	 * Pushes the wh* strings into the views. An empty type shows a prompt on the label instead.
	 */
	void refreshFields()
	{
		if(whType.equals("")) typeView.setText("请选择添加仓库的类型");
		else typeView.setText(whType);
		phoneInput.setText(whPhone);
		addressInput.setText(whAddress);
		personInput.setText(whPerson);
		nameInput.setText(whName);
	}
	@Override
	public void onStringResult(String result) {
		// In edit mode only the success text produces a toast, and the fields keep their values.
		if(action.equals("edit_mode"))
		{
			// Edit saves are matched against the same success text as adds, and a modify message
			// is shown instead.
			if(result.equals("添加成功"))
			{
				Toast.makeText(context, "修改成功!", Toast.LENGTH_SHORT).show();
			}
		}
		else{
			// In add mode every reply is shown; on success all values, including whId, are reset
			// and the form is redrawn blank for the next entry.
			Toast.makeText(context, result+"!", Toast.LENGTH_SHORT).show();
			if(result.equals("添加成功")) {
				whType = whId = whName =  whAddress = whPerson = whPhone = "";
				refreshFields();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle("添加仓库");
		context = this;
		intent = getIntent();
		// The starting intent is expected to carry an action extra, since it is compared with
		// equals here and in onStringResult.
		action = getIntent().getStringExtra("action");
		setContentView(R.layout.add_warehouse_layout);
		submitButton = (Button)findViewById(R.id.btn_warehouse_save);
		typeView = (TextView) findViewById(R.id.type_text);
		phoneInput = (EditText)findViewById(R.id.phone_text);
		addressInput = (EditText)findViewById(R.id.address_text);
		personInput = (EditText)findViewById(R.id.person_text);
		nameInput = (EditText)findViewById(R.id.name_text);
		if(action.equals("edit_mode"))
		{
			// Edit mode takes the id and all field values from the caller's extras. The id is
			// later sent back with the save.
			whId = intent.getStringExtra("iWhID");
			whType = intent.getStringExtra("cWhType");
			whName = intent.getStringExtra("cWhName");
			whAddress = intent.getStringExtra("cAddress");
			whPerson = intent.getStringExtra("cPerson");
			whPhone = intent.getStringExtra("cTelePhone");
			refreshFields();
			submitButton.setText("修改仓库信息");
		}
	
		submitButton.setOnClickListener(new WareHouseSaveClickListener(this));
		typeView.setOnClickListener(new WareHouseTypePickerListener(this));
	}
	
	@Override
	protected void onPause() { 
		super.onPause(); 
		MobclickAgent.onPageEnd("Add_WareHouse_Activity");
		MobclickAgent.onPause(this);
	} 

	@Override
	protected void onResume() { 
		super.onResume(); 
		MobclickAgent.onPageStart("Add_WareHouse_Activity");
		MobclickAgent.onResume(this);
	} 

}
