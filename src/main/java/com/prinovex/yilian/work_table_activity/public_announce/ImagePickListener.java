/*
 * Handles the announcement screen's image click by starting ACTION_PICK on the external images
 * content URI.
 */
package com.prinovex.yilian.work_table_activity.public_announce;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery; the picked image comes back to onActivityResult with request code 0.
 */
class ImagePickListener implements View.OnClickListener {
	final Provide_Announcement_Activity activity;
	ImagePickListener(Provide_Announcement_Activity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The request code must match the check in the activity's onActivityResult; changing it
		// here requires the same change there.
		activity.startActivityForResult(intent, 0);
	}
}
