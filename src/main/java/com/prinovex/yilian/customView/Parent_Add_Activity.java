/*
 * Base form for adding an entry. onCreate inflates parent_add_activity and binds its labels, text
 * inputs, type text, photo and picker area into fields. Subclasses set texts through setLabels and
 * setHints, and call initPickerClick to wire the picker area. The type chosen on the screen opened
 * with request code 3 comes back through onActivityResult into typeName and typeText.
 */
package com.prinovex.yilian.customView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinovex.yilian.R;

public class Parent_Add_Activity extends Parent_root_Activity {
	Context context;
	TextView titleView;
	public TextView typeText;
	public LinearLayout typeLayout;
	TextView  nameLabel;
	TextView codeLabel;
	public EditText inputName;
	public EditText inputCode;
	public ImageView photoView;
	public RelativeLayout pickerLayout;
	public Button submitButton;
	public EditText nameInput;
	public LinearLayout rootLayout;
	/**
	 * Starts empty and is set from the cTypeName extra of a request code 3 result.
	 */
	public String typeName = "";

	/**
	 * Only request code 3 with RESULT_OK is handled; the returned name is both stored and shown in
	 * typeText.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3 && resultCode == RESULT_OK) {
			typeName = data.getStringExtra("cTypeName");
			data.getStringExtra("cType");
			typeText.setText(typeName);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.parent_add_activity);
		// nameInput (input_name) is a separate view from inputName (add_input_two).
		nameInput = (EditText) findViewById(R.id.input_name);
		rootLayout=(LinearLayout)findViewById(R.id.root_layout);
		
		titleView = (TextView) findViewById(R.id.label_one);
		nameLabel = (TextView) findViewById(R.id.label_two);
		codeLabel = (TextView) findViewById(R.id.label_three);

		inputName = (EditText) findViewById(R.id.add_input_two);
		inputCode = (EditText) findViewById(R.id.add_input_three);

		typeText = (TextView) findViewById(R.id.cuploadTypedate);
		photoView = (ImageView) findViewById(R.id.upload_img);
		pickerLayout = (RelativeLayout) findViewById(R.id.picker);

		submitButton = (Button) findViewById(R.id.add_confirm_button);
		typeLayout=(LinearLayout) findViewById(R.id.type_layout);
	}

	/**
	 * Must run after onCreate, because pickerLayout is bound there.
	 */
	public void initPickerClick(){
		pickerLayout.setOnClickListener(new ParentAddCustomerPickListener(this));
	}
	/**
	 * The first argument becomes the text of typeText, not a hint, so a later type choice replaces
	 * it.
	 */
	public void setHints(String typeHint,String nameHint,String codeHint){
		typeText.setText(typeHint);
		inputName.setHint(nameHint);
		inputCode.setHint(codeHint);
	}
	public void setLabels(String titleText,String nameText,String codeText){
		titleView.setText(titleText);
		nameLabel.setText(nameText);
		codeLabel.setText(codeText);		
	}

}
