/*
 * Opens the registered-user list screen when the bound view is clicked. It starts
 * Show_User_list_Activity from the administrator fragment's context and passes a "title" extra
 * that the opened screen receives.
 */
package com.prinovex.yilian.all_Fragment.character;

import android.content.Intent;
import android.view.View;

import com.prinovex.yilian.work_table_activity.user_count.Show_User_list_Activity;

class UserListClickListener implements View.OnClickListener {
    final System_Administrator_Fragment fragment;

    UserListClickListener(System_Administrator_Fragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        Intent show_registered_users_intent = new Intent(fragment.context, Show_User_list_Activity.class);
        show_registered_users_intent.putExtra("title", "注册用户");
        fragment.startActivity(show_registered_users_intent);
    }
}
