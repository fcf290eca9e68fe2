/*
 * Lets the user view and edit their profile fields and avatar. onCreate fills the text fields from
 * the first UserInfo in the "list" extra when there is one, and shows the current avatar from the
 * "cUserIcon" extra when it is non-empty. An image result with request code 0 is resolved in
 * onActivityResult into localPath and previewed through loadAvatar and AvatarLoadListener. On
 * save, SaveClickListener either uploads localPath first, coming back through onUploaded, or goes
 * straight to submitUpdate with avatarUrl; submitUpdate posts the field values as a profile
 * update, and onStringResult shows any string result it receives as a toast.
 */
package com.prinovex.yilian.about_me;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.customView.CircleImageView;
import com.prinovex.yilian.customView.Parent_root_Activity;
import com.prinovex.yilian.mode.UserInfo;
import com.prinovex.yilian.net.BaseResultTask;
import com.prinovex.yilian.net.StringResultCallback;
import com.prinovex.yilian.net.UploadListener;
import com.prinovex.yilian.util.CommonUtil;
import com.prinovex.yilian.util.LogUtil;
import com.prinovex.yilian.http.UserRequestParams;

import java.util.HashMap;
import java.util.List;

/**
 * 个人资料
 *
 */
public class MePersDataActivity extends Parent_root_Activity implements UploadListener, StringResultCallback {

    /**
     * Page name sent to the analytics agent in both onResume and onPause, so page start and end
     * pair up under the same name.
     */
    private final String tag = "MePersDataActivity";

    EditText nameEdit;

    EditText phoneEdit;

    EditText addressEdit;

    EditText zipEdit;

    EditText emailEdit;

    EditText idEdit;

    /**
     * Current avatar URL from the "cUserIcon" extra; it is sent unchanged when no new image was
     * picked, and it is null when the extra is absent.
     */
    String avatarUrl = "";

    CircleImageView avatarView;

    Button saveButton;

    /**
     * File path of the image picked in onActivityResult; empty means none was picked, which
     * SaveClickListener uses to choose between upload-then-save and save only.
     */
    String localPath = "";

    Context context;

    /**
     * Holds the most recent profile update request; each call to submitUpdate replaces it with a
     * new task.
     */
    BaseResultTask httpTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("我的资料");
        setContentView(R.layout.mepersdata_activity);
        avatarView = (CircleImageView) findViewById(R.id.iv_mepersdata);
        avatarView.setOnClickListener(new AvatarClickListener(this));

        context = this;
        nameEdit = (EditText)findViewById(R.id.et_name);
        phoneEdit = (EditText)findViewById(R.id.et_phone);
        addressEdit = (EditText)findViewById(R.id.et_address);
        zipEdit = (EditText)findViewById(R.id.et_zip);
        emailEdit = (EditText)findViewById(R.id.et_email);
        idEdit = (EditText)findViewById(R.id.et_id);

        Intent intent = this.getIntent();
        List userinfo = (List) intent.getSerializableExtra("list");
        avatarUrl = getIntent().getStringExtra("cUserIcon");
        if (avatarUrl != null && !avatarUrl.equals("")) {
            CommonUtil.displayImage2(avatarUrl, avatarView);
        }

        if (userinfo != null) {
            fillUserInfo(userinfo);
        }

        saveButton = (Button)findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new SaveClickListener(this));

    }

    /**
     * Only element 0 is used; a null or empty list leaves every field as inflated, and an element
     * of any other type fails the UserInfo cast.
     */
    private void fillUserInfo(List list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        nameEdit.setText(((UserInfo)list.get(0)).getName());

        phoneEdit.setText(((UserInfo)list.get(0)).getPhone());
        addressEdit.setText(((UserInfo)list.get(0)).getAddress());
        zipEdit.setText(((UserInfo)list.get(0)).getZipCode());
        emailEdit.setText(((UserInfo)list.get(0)).getEmail());
        idEdit.setText(((UserInfo)list.get(0)).getId());

    }

    @Override
    public void onStringResult(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than cancel is handled; for request code 0 the returned Uri is turned
        // into a file path by querying its media DATA column.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    Uri uri = data.getData();
                    // An empty authority skips the query, so localPath keeps any earlier value and
                    // the superclass call still runs.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (null != cursor) {
                            cursor.moveToFirst();
                            localPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                            LogUtil.logDebug("AAA", "path---" + localPath);
                            loadAvatar(localPath);
                        } else {
                            // no cursor: the result is not passed on to the superclass
                            return;
                        }
                    }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the picked file for preview only: ImageLoader.loadImage is not tied to a view, so
     * AvatarLoadListener sets the bitmap when decoding finishes.
     */
    private void loadAvatar(final String localPath) {
        if (localPath == null) {
            Toast.makeText(this, "该图片不存在", Toast.LENGTH_SHORT).show();
        }
        ImageSize imageSize = new ImageSize(100, 100);
        // Memory and disk caching are off so a newly picked file is decoded fresh each time;
        // RGB_565 uses two bytes per pixel without alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader loader = ImageLoader.getInstance();
        String imageUri = ImageDownloader.Scheme.FILE.wrap(localPath);
        loader.loadImage(imageUri, imageSize, options, new AvatarLoadListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    /**
     * Reads the six fields at call time, so edits made while an upload was running are included;
     * urls is the avatar value to store, either the uploaded path from onUploaded or the existing
     * avatarUrl.
     */
    void submitUpdate(String urls) {
        String userName = nameEdit.getText().toString();
        String mobile = phoneEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String zip = zipEdit.getText().toString();
        String mail = emailEdit.getText().toString();
        String idcard = idEdit.getText().toString();
        httpTask = new BaseResultTask(this, "POST", this, progressDialog);
        httpTask.setEndpoint("yum/sysUser/updateSysUser");
        // Argument order follows userProfileParams: name, avatar, email, phone, zip (tel), address,
        // id (company), not the on-screen order.
        HashMap params = new UserRequestParams(this).userProfileParams(userName, urls, mail, mobile, zip, address, idcard);
        httpTask.execute(new HashMap[]{params});
    }

    /**
     * get upload pictures result
     */
    @Override
    public void onUploaded(String imgPath) {
        // Called when UploadTask finishes; forwards the uploaded image path so the new avatar is
        // saved together with the current field values.
        submitUpdate(imgPath);
    }

}
