/*
 * Handles the role switch button: it opens the role list with a "from" extra of 1, then finishes
 * the current activity so that pressing back does not return to it.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.startup_login_switchcharactor.UserTypeListActivity;

class WorkClickListener implements View.OnClickListener {
    final Home_Work_Fragment fragment;

    WorkClickListener(Home_Work_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UserTypeListActivity.class);
        intent.putExtra("from", 1);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
