/*
 * Sits between SwipeMenuListView and the caller's adapter. getView wraps each row in a
 * SwipeMenuLayout and builds that row's menu only when a new layout is made. It then passes the
 * layout's current content back to the inner adapter as the view to recycle. Every other call goes
 * straight to the wrapped adapter, so counts, ids, view types and observers are all the inner
 * adapter's.
 */
package com.prinovex.yilian.customView.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter so that each row view sits in a SwipeMenuLayout with its menu.
 */
class SwipeMenuAdapter implements WrapperListAdapter {
	final SwipeMenuListView listView;
	final ListAdapter adapter;

	SwipeMenuAdapter(SwipeMenuListView listView, ListAdapter adapter) {
		this.listView = listView;
		this.adapter = adapter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list only hands back views that this adapter returned, so a non-null convertView is
		// a SwipeMenuLayout.
		SwipeMenuLayout layout = (SwipeMenuLayout) convertView;
		if (layout == null) {
			// The menu is built once per layout, so the creator runs for each new row view, not
			// for each bind.
			SwipeMenu menu = new SwipeMenu(listView.getContext());
			if (listView.menuCreator != null) {
				listView.menuCreator.onCreateMenu(menu);
			}
			layout = new SwipeMenuLayout(listView, menu);
		}
		// A recycled layout that is still the open one is closed first, so a new position never
		// appears with its menu already revealed.
		if (layout == listView.openLayout) {
			listView.closeMenu();
		}
		layout.position = position;
		// Passing the old content lets the inner adapter reuse it. setContent swaps views only if
		// the adapter returns a different one.
		layout.setContent(adapter.getView(position, layout.content, parent));
		return layout;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}
}
