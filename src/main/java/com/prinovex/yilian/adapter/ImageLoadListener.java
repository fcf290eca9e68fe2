/*
 * Sets a finished image onto the ImageView it was built with, after letting the base listener run,
 * ignoring the view argument the loader passes; it holds its adapter and target view for its whole
 * life.
 */
package com.prinovex.yilian.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Listeners for image {@link android.widget.ImageView}.
 *
 */

class ImageLoadListener extends SimpleImageLoadingListener {

    final ImageView imageView;

    final ImageListAdapter adapter;

    ImageLoadListener(ImageListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        imageView.setImageBitmap(loadedImage);
    }

}
