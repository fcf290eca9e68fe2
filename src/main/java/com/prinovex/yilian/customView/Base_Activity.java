/*
 * Builds one spinner-style ProgressDialog in onCreate and exposes it to subclasses. Subclasses
 * close it through the dismiss helper. The user can cancel the dialog by pressing back.
 */
package com.prinovex.yilian.customView;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Base_Activity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /**
     * 隐藏进度条
     */
    public void dismissProgressDialog() {
        // The field is null until onCreate runs, and dismissing is skipped when the dialog is not
        // showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请稍等...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
    }
}
