package com.prinovex.yilian.all_Fragment.home_fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.prinovex.yilian.R;
import com.prinovex.yilian.all_Fragment.Fragment_MailList_Friends;

/**
 * Tab page that only hosts the friends list fragment inside its own frame.
 */
public class Home_MailList_Fragment extends Fragment {
    Fragment_MailList_Friends friendsFragment;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    FrameLayout container;

    /**
     * 友盟统计
     */
    private final String pageName = "Home_MailList_Fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_maillist, container, false);

        this.container = (FrameLayout) view.findViewById(R.id.home_maillist);

        // The friends fragment is placed through this fragment's child manager into
        // R.id.home_maillist, which lives in this fragment's layout.
        fragmentManager = getChildFragmentManager();
        // A new friends fragment is added only when the child manager does not already hold the
        // one of a restored or rebuilt view.
        friendsFragment = new Fragment_MailList_Friends();

            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.home_maillist, friendsFragment);
            if (fragmentManager.findFragmentById(R.id.home_maillist) == null) {
                transaction.commit();
            }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same pageName, so the Umeng page session opens and closes in step
        // with resume and pause.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
}
