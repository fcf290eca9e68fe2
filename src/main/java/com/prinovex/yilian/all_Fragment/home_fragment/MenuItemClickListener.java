/*
 * Opens a page from the profile menu. The clicked row's TripleInfo is taken from the fragment's
 * menuItems at the same position, and its second field, the row label, picks which activity to
 * start.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinovex.yilian.MyCollectionActivity;
import com.prinovex.yilian.MyInviteActiivty;
import com.prinovex.yilian.MyReleaseActivity;
import com.prinovex.yilian.mode.TripleInfo;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final Home_Me_Fragment fragment;

    MenuItemClickListener(Home_Me_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every entry in menuItems is a TripleInfo.
        TripleInfo info = (TripleInfo) fragment.menuItems.get(position);
        // Matching uses the exact label text, so changing a label in menuItems without changing it
        // here leaves that row doing nothing. Labels with no case are ignored.
        switch (info.getSecond()){
            case "我的发布":
                Intent releaseIntent = new Intent(fragment.getActivity(), MyReleaseActivity.class);
                fragment.startActivity(releaseIntent);
                break;
            case "我的收藏":
                Intent collectionIntent = new Intent(fragment.getActivity(), MyCollectionActivity.class);
                fragment.startActivity(collectionIntent);
                break;
            case "我的邀请":
                Intent inviteIntent = new Intent(fragment.getActivity(), MyInviteActiivty.class);
                fragment.startActivity(inviteIntent);
                break;

        }
    }
}
