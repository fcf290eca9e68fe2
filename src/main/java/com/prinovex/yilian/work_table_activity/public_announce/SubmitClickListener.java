/*
 * Validates the title and content fields, then starts an upload of the selected images, passing
 * the activity as the upload's listener so it can go on to send the message.
 */
package com.prinovex.yilian.work_table_activity.public_announce;

import android.view.View;
import android.widget.Toast;

import com.prinovex.yilian.net.UploadTask;

class SubmitClickListener implements View.OnClickListener {
	final Provide_Announcement_Activity activity;
	SubmitClickListener(Provide_Announcement_Activity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		activity.title = activity.titleEdit.getText().toString();
		activity.content = activity.contentEdit.getText().toString();
		// An empty title is checked before an empty content, so one tap shows at most one toast;
		// text of only spaces passes.
		if (activity.title.equals("")) {
			Toast.makeText(activity, "标题不能为空！", Toast.LENGTH_SHORT).show();
		} else if (activity.content.equals("")) {
			Toast.makeText(activity, "内容不能为空！", Toast.LENGTH_SHORT).show();
		} else {

			// A previous upload not yet cancelled is cancelled first, so a second tap replaces it.
			if ((activity.publishTask != null)&& (!(activity.publishTask.isCancelled()))) {
				activity.publishTask.cancel(true);
				activity.publishTask = null;
			}
			activity.collectSelectedPaths();

			activity.publishTask = new UploadTask(activity,activity.selectedPaths, activity);
			activity.publishTask.execute(new String[0]);

		}
	
	}
}
