/*
 * Pages through a caller-supplied list of fragments with the support library's state-saving pager
 * adapter.
 */
package com.prinovex.yilian.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentStatePagerAdapter {

    List fragments;
    FragmentManager fragmentManager;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page view belongs to an item when it is that fragment's root view.
        return view == ((Fragment) object).getView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public FragmentPagerListAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // The index is taken modulo the list size, so with 3 fragments position 4 gives fragment
        // 1.
        return (Fragment) this.fragments.get(position % this.fragments.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
    }

}
