/*
 * An ExpandableListView that takes the full height of its groups and children instead of scrolling
 * inside a fixed height.
 */
package com.prinovex.yilian.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NoScrollExpandableListView extends ExpandableListView {
	
	public NoScrollExpandableListView(Context context) {
		super(context);
	}
	public NoScrollExpandableListView(Context context, AttributeSet attrs) {  
		super(context, attrs);  
	}
	public NoScrollExpandableListView(Context context, AttributeSet attrs,  
			int defStyle) {  
		super(context, attrs, defStyle);  
	}
	
	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		// An AT_MOST bound this large makes the list measure all its rows and take their total
		// height. Shifting MAX_VALUE right by two keeps the size clear of the spec's two mode
		// bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(  
		Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
		super.onMeasure(widthMeasureSpec, expandSpec);  

	}
	
}
