/*
 * Lets the user write an announcement with a title, content and picked images, then publishes it
 * in two stages. Each picked image gets a preview view in imageContainer and an ImageItem in
 * imageItems at the same index, and delete taps only unselect items. On submit the selected paths
 * are collected and uploaded; when onUploaded gets a result id it is stored in supplierId and the
 * title and content are posted. onStringResult then shows the server message and clears the form
 * and the previews.
 */
package com.prinovex.yilian.work_table_activity.public_announce;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.net.UploadListener;
import com.prinovex.yilian.net.UploadTask;
import com.prinovex.yilian.http.UserRequestParams;
import com.prinovex.yilian.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class Provide_Announcement_Activity extends Parent_root_Activity
		implements
			UploadListener,
			StringResultCallback {

	ImageButton imagePickButton;
	EditText titleEdit;
	EditText contentEdit;
	HorizontalScrollView imageScroll;
	LinearLayout imageContainer;
	Button submitButton;
	/**
	 * Next free index, used as the delete button id, the child position in imageContainer and the
	 * index in imageItems; it only grows.
	 */
	int imageCount = 0;
	/**
	 * Maps with one "path" key, one per selected image, rebuilt by collectSelectedPaths before
	 * each upload.
	 */
	ArrayList selectedPaths = new ArrayList();
	ArrayList imageItems = new ArrayList();
	String title = "";
	String content = "";
	UploadTask publishTask;
	BaseResultTask sendTask;
	private final String TAG = "Provide_Announcement_Activity";
	String supplierId = "";

	private void addImage(String path) {
		if (path == null) {
			Toast.makeText(this, "该图片不存在", Toast.LENGTH_SHORT).show();
			finish();
		}

		try {
			final View view = LayoutInflater.from(this).inflate(
					R.layout.preview_image_item, null);
			ImageView deleteBtn =(ImageView) view
					.findViewById(R.id.preview_image_delete_btn);
			// The delete button's id holds the image's index in imageItems
			deleteBtn.setId(imageCount);
			deleteBtn.setOnClickListener(new ImageDeleteListener(this, view));
			ImageView imageView = (ImageView) view
					.findViewById(R.id.preview_image_item_img);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// Decodes at about 100 by 100 pixels with no memory or disk caching, and RGB_565 uses
			// 2 bytes per pixel instead of 4.
			ImageSize size = new ImageSize(100, 100);
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(false).cacheOnDisk(false)
					.bitmapConfig(Bitmap.Config.RGB_565).build();

			String imageUri = ImageDownloader.Scheme.FILE.wrap(path);

			ImageLoader.getInstance().loadImage(imageUri, size, options,
					new ImageLoadListener(this, imageView));
			// For the third image imageCount is 2, so the view sits at child 2, its button id is 2
			// and its item lands at index 2; imageCount then becomes 3.
			imageContainer.addView(view, imageCount);
			imageCount++;

			ImageItem img = new ImageItem(this,path);
			imageItems.add(img);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keeps only selected items: with three items where the second was deleted, it yields two
	 * maps, holding the first and third paths.
	 */
	void collectSelectedPaths() {
		if (selectedPaths != null && selectedPaths.size() != 0) {
			selectedPaths.clear();
		}

		for (int i = 0; i < imageItems.size(); i++) {
			if (((ImageItem) imageItems.get(i)).isSelected()) {
				HashMap paramMap = new HashMap();
				String path = ((ImageItem) imageItems.get(i)).getPath();
				paramMap.put("path", path);
				selectedPaths.add(paramMap);
			}
		}

	}

	@Override
	public void onStringResult(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		if ((contentEdit != null) && (titleEdit != null)) {
			contentEdit.setText("");
			titleEdit.setText("");
		}
		// 删除选中图片
		for (int i = 0; i < imageItems.size(); i++) {
			((ImageItem) imageItems.get(i)).setSelected(false);
			// Child i of imageContainer is item i's preview because addImage inserts each view at
			// imageCount; unselecting the items keeps a later submit from uploading them again.
			imageContainer.getChildAt(i).setVisibility(View.GONE);
		}
	}

	void sendMessage(String title, String content) {

		// Only the newest send is kept: a previous task not yet cancelled is cancelled and
		// dropped.
		if ((sendTask != null) && (!(sendTask.isCancelled()))) {
			sendTask.cancel(true);
			sendTask = null;
		}

		sendTask = new BaseResultTask(this, "POST", this, null);
		sendTask.setEndpoint("yum/supplier/sendMessage");
		UserRequestParams requestParams = new UserRequestParams(this);

		// The request carries supplierId, so it must run after onUploaded has stored the upload's
		// result id.
		sendTask.execute(new HashMap[]{requestParams.imageTitleParams(
				supplierId, title, content)});
	}

	/**
	 * Second stage of publishing: the result id is stored and the title and content captured on
	 * submit are sent.
	 */
	@Override
	public void onUploaded(String resultId) {
		supplierId = resultId;
		sendMessage(title, content);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result except 0 (RESULT_CANCELED) is handled, and only request code 0 reads a picked
		// image.
		if (resultCode != 0) {
			switch (requestCode) {
				case 0 :
					Uri selectedImage = data.getData();
					// Only URIs with an authority are queried; the first row's DATA column gives
					// the file path passed to addImage.
					if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
						Cursor cursor = getContentResolver().query(
								selectedImage,
								new String[]{MediaStore.Images.Media.DATA},
								null, null, null);
						if (cursor != null) {
							cursor.moveToFirst();
							String path = cursor
									.getString(cursor
											.getColumnIndex(MediaStore.Images.Media.DATA));
							LogUtil.logDebug("AAA", "path---" + path);
							addImage(path);
						} else {
							return;
						}
					}
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		setContentView(R.layout.activity_provide_announcement);
		titleEdit = (EditText) findViewById(R.id.title);
		contentEdit = (EditText) findViewById(R.id.content);
		showTitle("发布通知");

		imagePickButton = (ImageButton) findViewById(R.id.add_image_btn);
		submitButton = (Button) findViewById(R.id.submit_btn);
		imageScroll=(HorizontalScrollView) findViewById(R.id.imagescroll);
		imageContainer = (LinearLayout) findViewById(R.id.content_layout);
		imagePickButton.setOnClickListener(new ImagePickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Page end and pause pair with the page start and resume in onResume under the same page
		// name.
		MobclickAgent.onPageEnd("Provide_Announcement_Activity");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Provide_Announcement_Activity");
		MobclickAgent.onResume(this);
	}

}
