/*
 * Forwards each swipe menu that the list asks for to the activity's createSwipeMenu, so the menus
 * get its delete item.
 */
package com.prinovex.yilian.work_table_activity;

import com.prinovex.yilian.customView.swipemenulistview.OnMenuCreateListener;
import com.prinovex.yilian.customView.swipemenulistview.SwipeMenu;

class SwipeMenuCreatorListener implements OnMenuCreateListener{
final Base_CaoGao_Activity activity;
	SwipeMenuCreatorListener(Base_CaoGao_Activity base){
			activity = base;
		}
	@Override
	public void onCreateMenu(SwipeMenu menu) {
		activity.createSwipeMenu(menu);
		
	}

}
