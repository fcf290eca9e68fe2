/*
 * Stand-in for the Hyphenate chat UI's ChatActivity. Chat is an outside service that is not
 * rebuilt here: the screen shows whom the chat is with (extras "userId" and "name").
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
	public static ChatActivity activityInstance;
	public String toChatUsername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityInstance = this;
		toChatUsername = getIntent().getStringExtra("userId");
		String name = getIntent().getStringExtra("name");
		TextView title = new TextView(this);
		title.setText(name != null ? name : toChatUsername);
		setContentView(title);
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	@Override
	protected void onDestroy() {
		if (activityInstance == this) {
			activityInstance = null;
		}
		super.onDestroy();
	}
}
