/*
 * Toggles the collect flag of one system-notification row when its collect icon is tapped. It asks
 * the owning notification fragment to send the change, then refreshes the list so the row shows
 * the new flag.
 */
package com.prinovex.yilian.all_Fragment;

import android.view.View;

class CollectClickListener implements View.OnClickListener {

    final NotifyAdapter adapter;
    final int position;

    CollectClickListener(NotifyAdapter adapter, int position){
        this.adapter= adapter;
        this.position= position;
    }

    @Override
    public void onClick(View v) {
        // flips the local state and sends the state it had before the click
        if(adapter.getNotify(position).getIsCollect().equals("0")){
            adapter.getNotify(position).setIsCollect("1");

            adapter.fragment.collectOrCancel(adapter.getNotify(position).getId(), "0");
        }else{
            adapter.getNotify(position).setIsCollect("0");

            adapter.fragment.collectOrCancel(adapter.getNotify(position).getId(), "1");
        }
        // Refreshing the list makes NotifyAdapter.getView run again and choose the icon from the
        // updated flag.
        adapter.notifyDataSetChanged();
    }
}
