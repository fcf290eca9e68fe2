/*
 * Receives the result of the avatar preview load started by MePersDataActivity.loadAvatar and puts
 * the decoded bitmap into that activity's avatar view, since that load is not bound to any view.
 */
package com.prinovex.yilian.about_me;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * image load listener for display new selected avatar.
 *
 */

class AvatarLoadListener extends SimpleImageLoadingListener {

    final MePersDataActivity activity;

    AvatarLoadListener(MePersDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        activity.avatarView.setImageBitmap(loadedImage);
    }

}
