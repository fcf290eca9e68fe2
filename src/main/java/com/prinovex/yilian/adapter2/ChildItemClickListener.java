package com.prinovex.yilian.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.MailList_ContractInfoActivity;

/**
 * Opens the contact info screen for a clicked child. The Line's note is passed as "id" (the user
 * to show) and its name as "name".
 */
class ChildItemClickListener implements AdapterView.OnItemClickListener {
    final GroupedListAdapter adapter;
    final int groupPosition;

    ChildItemClickListener(GroupedListAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
        Intent intent = new Intent(adapter.context, MailList_ContractInfoActivity.class);
        // Both lookups happen at click time, so the group's children must still contain this
        // index.
        intent.putExtra("id", adapter.getChildItem(groupPosition, childPosition).getNote());
        intent.putExtra("name", adapter.getChildItem(groupPosition, childPosition).getName());
        adapter.context.startActivity(intent);

    }
}
