/*
 * Reacts to incoming chat messages for the message tab. Each received message is passed to the
 * DemoHelper notifier one at a time, and then the host fragment's tabs are refreshed once for the
 * whole batch. Command messages, acknowledgements and message changes are accepted and ignored.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;

import java.util.List;

class ChatMessageListener implements EMMessageListener {
    final Home_Message_Fragment fragment;

    ChatMessageListener(Home_Message_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            DemoHelper.getInstance().getNotifier().onNewMsg(message);
        }
        // Called once after the loop rather than once per message, so a batch of many messages
        // triggers a single refresh.
        fragment.refreshTabs();

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> message) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
