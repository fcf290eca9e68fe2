/*
 * Toggles a row of a TreeListAdapter's flat list when it is clicked, using isEnabled as the open
 * flag. Closing removes the rows that follow it while their getCode is larger than the clicked
 * row's. Opening inserts, right after it, every option record whose getWidth equals the clicked
 * row's getHeight, each one closed.
 */
package com.prinovex.yilian.util;

import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.adapter2.TreeListAdapter;
import com.prinovex.yilian.entity.Record;

import java.util.ArrayList;

public class TreeItemClickListener implements AdapterView.OnItemClickListener {

	private TreeListAdapter adapter;

	public TreeItemClickListener(TreeListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Record element = (Record) adapter.getItem(position);
		ArrayList elementsData = adapter.getItems();
		ArrayList<Record> data=adapter.getOptions();
		// Rows that are not visible ignore clicks entirely.
		if (!element.isVisible()) {
			return;
		}

		if (element.isEnabled()) {
			element.setEnabled(false);
			// get children to remove
			ArrayList removeList = new ArrayList();
			// The scan stops at the first row whose code is not larger, so only the contiguous
			// block after the clicked row is removed.
			for (int i = position + 1; i < elementsData.size()
					&& element.getCode() < ((Record) elementsData.get(i))
							.getCode(); i++) {
				removeList.add(elementsData.get(i));
			}
			elementsData.removeAll(removeList);
			adapter.notifyDataSetChanged();
		} else {
			element.setEnabled(true);
			// addIndex keeps the inserted records in options-list order: the first goes at
			// position+1, the next at position+2.
			int addIndex = 1;
			for (Record record:data) {
				if (record.getWidth() == element.getHeight()) {
					record.setEnabled(false);
					elementsData.add(position + (addIndex++), record);
					LogUtil.logDebug("sunday", "elementsData  .....times");
					LogUtil.logDebug("sunday", "e.getParendId() is "+record.getWidth());
					LogUtil.logDebug("sunday", "element.getId() is "+element.getHeight());
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
