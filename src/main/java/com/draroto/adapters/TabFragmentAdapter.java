/*
 * Holds tab pages as parallel lists of fragments and titles, filled through addFragment and served
 * to a ViewPager by position. Both lists always grow together, so each title keeps the same index
 * as its fragment.
 */
package com.draroto.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles  = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages should be added before the adapter is set on the pager, or followed by
     * notifyDataSetChanged, since getCount reads the list size.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same stored instance every time; FragmentPagerAdapter calls this only when
        // no fragment for the position is already in the fragment manager.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
