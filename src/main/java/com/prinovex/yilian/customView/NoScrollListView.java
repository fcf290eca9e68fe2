/*
 * A ListView that takes the full height of all its rows instead of scrolling; the order and
 * frequently-used screens use it.
 */
package com.prinovex.yilian.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义不可滑动的ListView
 */
public class NoScrollListView extends ListView {

	public NoScrollListView(Context context, AttributeSet attrs) {  
		super(context, attrs);  
	}
	
	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		// An AT_MOST bound of MAX_VALUE >> 2 makes the list measure every row and size itself to
		// their sum.
		int expandSpec = MeasureSpec.makeMeasureSpec(  
		Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
		super.onMeasure(widthMeasureSpec, expandSpec);  

	}
}
