/*
 * Backs a ViewPager with a fixed list of fragments: getItem returns the fragment at the given
 * position and getCount is the list size.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:viewpage适配器
 */

public class FragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Replaces the initial empty list with the caller's list, so changes to that list also
        // change what the pager reads.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
