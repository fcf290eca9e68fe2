package com.prinovex.yilian.work_table_activity.about_detail;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.util.Utils;

/**
 * Opens chat, using the user's easemob name as the ID and userName as the display name. Without
 * one (no reply yet, a failed one, or a user with no chat account) no chat opens.
 */
class ChatClickListener implements View.OnClickListener {
    final Person_Detail_Activity activity;

    ChatClickListener(Person_Detail_Activity dad){
        this.activity = dad;
    }

    @Override
    public void onClick(View v) {
        if (activity.easemobName.equals(""))
            return;
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", activity.easemobName);
        intent.putExtra( "name" , activity.userName);
        // The name is cached with empty extra values before the chat screen starts.
        Utils.SaveDataToCache(activity, activity.easemobName, "", "");
        activity.startActivity(intent);
    }
}
