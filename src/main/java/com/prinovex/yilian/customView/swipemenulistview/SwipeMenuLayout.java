/*
 * Holds one row content view at index 0 and, after it, one ImageView per menu item, each tagged
 * with its item index. Measuring gives the content the full width and every button its item width
 * at the content's height. Layout places the buttons from the right edge outward, so scrolling the
 * layout horizontally slides them into view. Button clicks go to the list's
 * OnMenuItemClickListener with the row position that SwipeMenuAdapter last set.
 */
package com.prinovex.yilian.customView.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A row of SwipeMenuListView: the adapter's row view at full width, with the menu items laid
 * out just right of it. Scrolling the row left by the menu width reveals the menu.
 */
class SwipeMenuLayout extends ViewGroup implements View.OnClickListener {
	final SwipeMenuListView listView;
	final SwipeMenu menu;
	View content;
	int position;

	SwipeMenuLayout(SwipeMenuListView listView, SwipeMenu menu) {
		super(listView.getContext());
		this.listView = listView;
		this.menu = menu;
		for (int i = 0; i < menu.items.size(); i++) {
			SwipeMenuItem item = menu.items.get(i);
			ImageView itemView = new ImageView(getContext());
			itemView.setScaleType(ImageView.ScaleType.CENTER);
			if (item.background != null) {
				// A drawable made from the constant state gives each row's button its own
				// instance, since one Drawable cannot serve as the background of several views at
				// once.
				itemView.setBackground(item.background.getConstantState() != null
						? item.background.getConstantState().newDrawable() : item.background);
			}
			if (item.icon != 0) {
				itemView.setImageResource(item.icon);
			}
			itemView.setTag(i);
			itemView.setOnClickListener(this);
			addView(itemView);
		}
	}

	void setContent(View view) {
		if (content != view) {
			if (content != null) {
				removeView(content);
			}
			content = view;
			// Index 0 keeps the content ahead of the buttons; onMeasure and onLayout skip it by
			// identity.
			addView(view, 0);
		}
	}

	int getMenuWidth() {
		int width = 0;
		for (SwipeMenuItem item : menu.items) {
			width += item.width;
		}
		return width;
	}

	@Override
	public void onClick(View v) {
		if (listView.menuItemClickListener == null
				|| !listView.menuItemClickListener.onMenuItemClick(position, menu, (Integer) v.getTag())) {
			listView.closeMenu();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
		int height = content.getMeasuredHeight();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != content) {
				// The tag gives the item index, so each button is measured at exactly its item's
				// width.
				child.measure(MeasureSpec.makeMeasureSpec(menu.items.get((Integer) child.getTag()).width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		content.layout(0, 0, width, content.getMeasuredHeight());
		int left = width;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != content) {
				// For example, width 720 with items of 120 and 150 places the buttons at 720–840
				// and 840–990, and a scrollX of 270 shows both.
				child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
				left += child.getMeasuredWidth();
			}
		}
	}
}
