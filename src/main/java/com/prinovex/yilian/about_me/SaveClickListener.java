/*
 * Handles Save on the profile screen: with a picked image it uploads that file first, and
 * MePersDataActivity.onUploaded then saves the fields; without one it saves the fields at once
 * with the existing avatar URL.
 */
package com.prinovex.yilian.about_me;

import android.view.View;

import com.prinovex.yilian.net.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listener for button 的“Save”
 * upload new avatar or upload personal data.
 *
 */

class SaveClickListener implements View.OnClickListener {

    final MePersDataActivity activity;

    SaveClickListener(MePersDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.localPath != null && !activity.localPath.equals("")) {
            // The upload takes a list of maps, here one map whose "path" key holds the local file
            // path.
            ArrayList uploadParams = new ArrayList();
            HashMap pathParam = new HashMap();
            pathParam.put("path", activity.localPath);
            uploadParams.add(pathParam);
            new UploadTask(activity, uploadParams, activity).execute(new String[0]);
        } else {
            // upload only personal data.
            activity.submitUpdate(activity.avatarUrl);
        }
    }

}
