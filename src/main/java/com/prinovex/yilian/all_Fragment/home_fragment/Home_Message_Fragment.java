/*
 * Message home tab with two tabs, chats and system notifications, each shown by a child fragment
 * placed in home_message_container and tagged with its class's simple name. onCreateView sets up
 * contact callbacks and a local broadcast receiver, and reuses any tagged fragments the child
 * manager already holds. It then shows the notification tab when the fragment has arguments, and
 * the chat tab otherwise. A tab click adds the chosen fragment the first time and swaps its view
 * into the container. The chat message listener and the DemoHelper activity entry are added in
 * onResume and removed in onStop, while the broadcast receiver stays registered until onDestroy.
 */
package com.prinovex.yilian.all_Fragment.home_fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ConversationListFragment;
import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.Fragment_Msg_Sysnotify;
import com.prinovex.yilian.util.LogUtil;

public class Home_Message_Fragment extends Fragment implements View.OnClickListener {
    TextView chatTab;
    TextView notifyTab;
    ImageView chatIndicator;
    ImageView notifyIndicator;
    FrameLayout contentContainer;

    /**
     * Set in onCreateView, either to a fresh instance or to the one the child manager already
     * holds under the same tag.
     */
    ConversationListFragment conversationFragment;
    Fragment_Msg_Sysnotify notifyFragment;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;


    private BroadcastReceiver contactReceiver;
    private LocalBroadcastManager broadcastManager;

    /**
     * 友盟统计
     */
    private final String pageName = "Home_Message_Fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        conversationFragment = new ConversationListFragment();
        registerContactReceiver();

        /**
         * 设置联系人变化的监听
         */
        EMClient.getInstance().contactManager().setContactListener(new ContactEventListener(this));

        View view = inflater.inflate(R.layout.fragment_home_message, container, false);

        chatIndicator = (ImageView) view.findViewById(R.id.iv_chat_indicator);
        notifyIndicator = (ImageView) view.findViewById(R.id.iv_contacts_indicator);
        chatTab = (TextView) view.findViewById(R.id.tab_tv_conversation);
        chatTab.setOnClickListener(this);
        notifyTab = (TextView) view.findViewById(R.id.tab_tv_notification);
        notifyTab.setOnClickListener(this);
        contentContainer = (FrameLayout) view.findViewById(R.id.home_message_container);
        // Both tabs start enabled, in black and without an indicator, so showInitialFragment only
        // has to highlight one.
        resetTabs();

        fragmentManager = getChildFragmentManager();
        notifyFragment = new Fragment_Msg_Sysnotify();
        // A restored or rebuilt view keeps the tabs' fragments that the child manager still holds,
        // so none is added twice.
        if (fragmentManager.findFragmentByTag(conversationFragment.getClass().getSimpleName()) != null) {
            conversationFragment = (ConversationListFragment) fragmentManager.findFragmentByTag(conversationFragment.getClass().getSimpleName());
        }
        if (fragmentManager.findFragmentByTag(notifyFragment.getClass().getSimpleName()) != null) {
            notifyFragment = (Fragment_Msg_Sysnotify) fragmentManager.findFragmentByTag(notifyFragment.getClass().getSimpleName());
        }

        // Opened here and committed by showInitialFragment, so that method must run once after
        // this line; the tag lookups above come first so that its isAdded checks see any reused
        // fragments.
        transaction = fragmentManager.beginTransaction();
        // 判断是点击推送还是点击notification进入的Msg界面
        showInitialFragment();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);

        // Added on resume and undone in onStop, so messages reach this fragment's listener only
        // between those two callbacks.
        DemoHelper.getInstance().pushActivity(getActivity());
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * One listener instance is kept, so the same object can be removed in onStop.
     */
    EMMessageListener messageListener = new ChatMessageListener(this);

    @Override
    public void onStop() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        DemoHelper.getInstance().popActivity(getActivity());
        super.onStop();
    }

    /**
     * The refresh work is posted to the UI thread, so this method can be called from any thread.
     */
    final void refreshTabs() {
        getActivity().runOnUiThread(new RefreshTabsRunnable(this));
    }

    /**
     * 注册联系人被邀请，好友，群组的广播
     */
    private void registerContactReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Local broadcasts for contact and group changes are routed to a ContactReceiver that is
        // given this fragment.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        contactReceiver = new ContactReceiver(this);
        broadcastManager.registerReceiver(contactReceiver, intentFilter);
    }

    /**
     * 取消注册的广播
     */
    private void unregisterContactReceiver() {
        broadcastManager.unregisterReceiver(contactReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除联系人监听
        unregisterContactReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onClick(View v) {
        // Both tab cases follow the same order: reset both tabs, then highlight and disable the
        // tapped one so a second tap does nothing, add its fragment once, and show its view.
        switch (v.getId()) {
            case R.id.tab_tv_conversation:
                resetTabs();
                chatTab.setTextColor(getResources().getColor(R.color.tab_main));
                chatTab.setEnabled(false);
                chatIndicator.setVisibility(View.VISIBLE);
                if (!conversationFragment.isAdded()) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.home_message_container, conversationFragment, conversationFragment.getClass().getSimpleName());
                    transaction.commit();
                    // commit only schedules the transaction; running pending transactions here
                    // makes the fragment create its view now, so getView below returns that view.
                    fragmentManager.executePendingTransactions();    //立即刷新显示
                }
                // The container is emptied and only the chosen fragment's view is put back, so
                // just one tab's content is visible.
                contentContainer.removeAllViews();
                contentContainer.addView(conversationFragment.getView());
                break;

            case R.id.tab_tv_notification:
                resetTabs();
                notifyTab.setTextColor(getResources().getColor(R.color.tab_main));
                notifyTab.setEnabled(false);
                notifyIndicator.setVisibility(View.VISIBLE);
                if (!notifyFragment.isAdded()) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.home_message_container, notifyFragment, notifyFragment.getClass().getSimpleName());
                    transaction.commit();
                    fragmentManager.executePendingTransactions();    //立即刷新显示
                }
                contentContainer.removeAllViews();
                contentContainer.addView(notifyFragment.getView());
                break;

            default:
                break;
        }
    }

    /**
     * Returns both tabs to the unselected look (enabled, black text, hidden indicator); callers
     * then mark the one that is selected.
     */
    private void resetTabs() {
        chatTab.setEnabled(true);
        notifyTab.setEnabled(true);

        chatTab.setTextColor(getResources().getColor(R.color.black));
        notifyTab.setTextColor(getResources().getColor(R.color.black));
        chatIndicator.setVisibility(View.INVISIBLE);
        notifyIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Chooses the starting tab from the fragment arguments: any non-null Bundle selects
     * notifications whatever it contains, and null selects chats. The JPush title and alert read
     * from the Bundle are only logged.
     */
    void showInitialFragment() {
        Bundle args = getArguments();
        LogUtil.logDebug("AAA", "Home_Message_Fragment bundle---" + args);
        if (args != null) {
            String notifyTitle = args.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String notifyContent = args.getString(JPushInterface.EXTRA_ALERT);

            LogUtil.logDebug("AAA", "Home_Message_Fragment title---" + notifyTitle + "---content---" + notifyContent);
            notifyTab.setTextColor(getResources().getColor(R.color.tab_main));
            notifyTab.setEnabled(false);
            notifyIndicator.setVisibility(View.VISIBLE);

            if (!notifyFragment.isAdded()) {
                transaction.add(R.id.home_message_container, notifyFragment, notifyFragment.getClass().getSimpleName());
            }
            // The commit runs even when the fragment was already added, which closes the
            // transaction opened in onCreateView; unlike onClick, this path does not swap views in
            // the container.
            transaction.commit();
        } else {
            chatTab.setTextColor(getResources().getColor(R.color.tab_main));
            chatIndicator.setVisibility(View.VISIBLE);
            chatTab.setEnabled(false);

            if (!conversationFragment.isAdded()) {
                transaction.add(R.id.home_message_container, conversationFragment, conversationFragment.getClass().getSimpleName());
            }
            transaction.commit();
        }
    }
}
