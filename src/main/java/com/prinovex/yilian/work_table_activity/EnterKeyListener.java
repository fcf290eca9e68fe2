package com.prinovex.yilian.work_table_activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Search box key handler for draft lists.
 */
class EnterKeyListener implements View.OnKeyListener{

	final Base_CaoGao_Activity activity;
	EnterKeyListener(Base_CaoGao_Activity base){
			activity = base;
	}
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Enter hides the keyboard, stores the text as the keyword and reloads the list, once per
		// press (on the key-down). Returning false leaves the key unconsumed.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.keyword = activity.searchEdit.getText().toString();
			activity.postData();
		}
		return false;
		
	}

}
