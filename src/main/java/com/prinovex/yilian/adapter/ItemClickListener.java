/*
 * Item-click listener that ExpandableGroupAdapter.bindChildClick installs on a child list, keeping
 * a reference to the owning adapter.
 */
package com.prinovex.yilian.adapter;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		final ExpandableGroupAdapter owner;

		ItemClickListener(ExpandableGroupAdapter owner) {
			this.owner = owner;
		}

		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {
		}
	}
