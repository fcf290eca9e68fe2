/*
 * Opens SysNotifyActivity for a tapped notification, passing that message's ID under the extra key
 * "ID".
 */
package com.prinovex.yilian.all_Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.SysNotifyActivity;
import com.prinovex.yilian.mode.SysMessage;

class NotifyItemClickListener implements AdapterView.OnItemClickListener {

    final Fragment_Msg_Sysnotify fragment;

    NotifyItemClickListener(Fragment_Msg_Sysnotify fragment){
        this.fragment= fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), SysNotifyActivity.class);
        // Indexes fragment.notifies by position, the same list NotifyAdapter shows, so tap
        // positions map to the same messages.
        intent.putExtra("ID", ((SysMessage)fragment.notifies.get(position)).getId());
        fragment.startActivity(intent);
    }
}
