/*
 * Holds an icon, a badge image, a title text and an action button for one row.
 */
package com.prinovex.yilian.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
	ImageView icon;
	ImageView badge;
	TextView title;
	Button actionButton;
}
