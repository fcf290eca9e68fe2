/*
 * Flips the selected flag of one Record when its row button is tapped, then makes TreeAdapter
 * redraw every row so the button shows the add or remove icon for the new state.
 */
package com.prinovex.yilian.adapter;

import android.view.View;

import com.prinovex.yilian.entity.Record;

class ToggleClickListener implements View.OnClickListener {

    final Record node;

    final TreeAdapter adapter;

    ToggleClickListener(TreeAdapter adapter, Record node) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        if (node.isSelected()) {
            node.setSelected(false);
        } else {
            node.setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }

}
