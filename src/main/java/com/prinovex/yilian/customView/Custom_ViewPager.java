/*
 * Subclass of the support ViewPager that has only the XML-inflation constructor, so it can be
 * created only from layouts.
 */
package com.prinovex.yilian.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager that the layouts name; each gives it an exact height.
 */
public class Custom_ViewPager extends ViewPager {

	public Custom_ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
