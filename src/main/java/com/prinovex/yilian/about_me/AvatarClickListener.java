/*
 * Starts the system picker over external images when the avatar is tapped, and launches it through
 * the held MePersDataActivity so that the chosen picture comes back to that activity's result
 * callback.
 */
package com.prinovex.yilian.about_me;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Listener for the avatar: picks a picture from the gallery; onActivityResult gets request 0.
 */
class AvatarClickListener implements View.OnClickListener {

    final MePersDataActivity activity;

    AvatarClickListener(MePersDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pick, 0);
    }

}
