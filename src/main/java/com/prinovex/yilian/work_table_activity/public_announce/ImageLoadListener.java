/*
 * Receives the bitmap the image loader decodes for a picked file and puts it into the preview
 * ImageView given at construction.
 */
package com.prinovex.yilian.work_table_activity.public_announce;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener{
	final ImageView imageView;
	final Provide_Announcement_Activity activity;
	ImageLoadListener(Provide_Announcement_Activity activity,ImageView imageView){
		this.activity=activity;
		this.imageView=imageView;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// The loadImage call that uses this listener passes no view, so the bitmap goes to the
		// held imageView rather than the view argument.
		imageView.setImageBitmap(loadedImage);
	}
}
