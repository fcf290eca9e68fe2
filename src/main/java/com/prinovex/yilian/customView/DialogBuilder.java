/*
 * Builds a themed CustomDialog from the dialog_for_queding layout, using optional positive and
 * negative button texts and listeners set through chained calls. create() inflates the layout and
 * attaches a text watcher to its input field. For each button it either sets the text and a click
 * bridge or hides the button. The bridges read this builder's listener fields at click time, but a
 * button only gets a bridge if its listener was non-null when create() ran.
 */
package com.prinovex.yilian.customView;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.prinovex.yilian.R;

public class DialogBuilder {

	private Context context;
	private String positiveButtonText;
	private String negativeButtonText;

	DialogInterface.OnClickListener positiveButtonListener,
			negativeButtonListener;

	/**
	 * A single watcher instance, built with this builder, is attached to the input field of every
	 * dialog this builder creates.
	 */
	private TextWatcher textWatcher = new DialogInputWatcher(this);
	String message = "";

	public DialogBuilder(Context context) {
		this.context = context;

	}


	public DialogBuilder setPositiveButton(String positiveButtonText,
			DialogInterface.OnClickListener listener) {
		this.positiveButtonText = positiveButtonText;
		this.positiveButtonListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(String negativeButtonText,
			DialogInterface.OnClickListener listener) {
		this.negativeButtonText = negativeButtonText;
		this.negativeButtonListener = listener;
		return this;
	}
	
	/**
	 * Returns whatever message holds, which is empty until something assigns it.
	 */
	public String getMessage() {
		return message;
	}
	
	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// instantiate the dialog with the custom Theme
		CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.dialog_for_queding, null);

		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		EditText editText = (EditText) layout.findViewById(R.id.et_dialog_input);		
		editText.addTextChangedListener(textWatcher);
		
		// A null text hides the button with GONE, even if a listener was set.
		if (positiveButtonText != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setText(positiveButtonText);
			// If there is text but no listener, the button stays visible and gets no click handler
			// here.
			if (positiveButtonListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveButtonClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.positiveButton).setVisibility(
					View.GONE);
		}

		if (negativeButtonText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeButtonText);
			if (negativeButtonListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeButtonClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(
					View.GONE);
		}

		dialog.setContentView(layout);

		return dialog;

	}
}
