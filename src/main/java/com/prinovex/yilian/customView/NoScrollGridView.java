/*
 * A GridView that takes the full height of all its rows instead of scrolling inside a fixed
 * height.
 */
package com.prinovex.yilian.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义不可滑动的GridView
 */
public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {  
		super(context, attrs);  
	}
	
	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		// An AT_MOST bound of MAX_VALUE >> 2 makes the grid measure every row and size itself to
		// their total.
		int expandSpec = MeasureSpec.makeMeasureSpec(  
		Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
		super.onMeasure(widthMeasureSpec, expandSpec);  

	}
}
