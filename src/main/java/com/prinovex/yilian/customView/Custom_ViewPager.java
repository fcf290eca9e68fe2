package com.prinovex.yilian.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager that, when its height is not fixed (wrap_content, or inside a ScrollView), takes
 * the height of its tallest page.
 */
public class Custom_ViewPager extends ViewPager {

	public Custom_ViewPager(Context context) {
		super(context);
	}

	public Custom_ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			// The first pass adds the pages; their tallest height then fixes the pager's height.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int height = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height = Math.max(height, child.getMeasuredHeight());
			}
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
