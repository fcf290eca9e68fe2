/*
 * Shows a full-screen text view with the notification title and alert text from the launching
 * intent's JPush extras, or a fixed label when the intent carries no extras.
 */
package com.prinovex.yilian.tuisong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView t = new TextView(this);
		t.setText("用户自定义打开的Activity");
		Intent intent = getIntent();
		if (null != intent) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				String title = bundle
						.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
				String content = bundle.getString(JPushInterface.EXTRA_ALERT);
				// A key missing from the extras is read as null and printed that way, e.g. "Title
				// : null  Content : hi".
				t.setText("Title : " + title + "  " + "Content : " + content);
			}
		}
		this.addContentView(t, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
