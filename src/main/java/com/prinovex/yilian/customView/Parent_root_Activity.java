/*
 * Root of the screens in this package. onCreate replaces the support action bar's content with the
 * parent_root_activity custom view and binds its title, icon, right-hand texts and back button.
 * Subclasses call showTitle, setIcon, showBackButton and setBackActivity after super.onCreate.
 * These helpers skip any view that was not bound, as happens when there is no action bar.
 */
package com.prinovex.yilian.customView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovex.yilian.R;

public class Parent_root_Activity extends Base_Activity {
	ActionBar actionBar;
	TextView titleText;
	protected ImageButton backButton;
	public TextView rightTitle;
	protected TextView rightSubtitle;
	ImageView iconView;

	public ImageView getIconView() {
		return iconView;
	}

	public void showBackButton() {
		if (backButton != null) {
			backButton.setVisibility(View.VISIBLE);
		}
	}

	public ImageButton getBackButton() {
		return backButton;
	}

	/**
	 * The back button starts activity class t with a plain intent and then finishes this screen.
	 */
	public void setBackActivity(final Class t) {
		if (backButton != null) {
			backButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Parent_root_Activity.this, t);
					startActivity(intent);
					finish();
				}
			});
		}
	}

	/**
	 * isVisible is a View visibility constant such as View.GONE, passed straight to setVisibility.
	 */
	public void setIcon(int isVisible, int drawable) {
		if (iconView != null) {
			iconView.setVisibility(isVisible);
			iconView.setImageResource(drawable);
		}
	}

	// 设置actionbar title的文字内容
	public void showTitle(String title) {
		if (titleText != null)
			titleText.setText(title);
		// Setting a title also hides the icon.
		setIcon(View.GONE, R.drawable.loadingfailure);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); // 主要是这句让自定义的view显示
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(R.layout.parent_root_activity);
			// Must run after setCustomView, because it looks up right_icon inside the custom view.
			initCustomActionBar();
			titleText = (TextView) actionBar.getCustomView().findViewById(R.id.tv_title);
			iconView = (ImageView) actionBar.getCustomView().findViewById(R.id.iv_customer_select);
			rightTitle = (TextView) actionBar.getCustomView().findViewById(R.id.tv_view_more);
			backButton = (ImageButton) actionBar.getCustomView().findViewById(R.id.arrow_back);
			rightSubtitle = (TextView) actionBar.getCustomView().findViewById(R.id.tv_customer_name);
		}
	}

	public void initCustomActionBar() {
		actionBar.getCustomView().findViewById(R.id.right_icon).setOnClickListener(
				new ParentRootFinishListener(this));
	}
}
