/*
 * Supplies three tabs to a pager, interact, social and biography, whose fragments are created once
 * in the constructor and returned by position, with titles from string resources. As a state
 * adapter, it can destroy off-screen pages while saving their state, and only the current page is
 * resumed.
 */
package com.draroto.adapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.draroto.fragments.BiographyFragment;
import com.draroto.fragments.ConnectHomeFragment;
import com.draroto.fragments.SocialFragment;
import com.stalinani.R;

import org.jetbrains.annotations.NotNull;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private ConnectHomeFragment interactFragment;
    private BiographyFragment biographyFragment;
    private SocialFragment socialFragment;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        interactFragment = new ConnectHomeFragment();
        socialFragment = new SocialFragment();
        biographyFragment = new BiographyFragment();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return interactFragment;
        } else if (position == 1) {
            return socialFragment;
        } else if (position == 2) {
            return biographyFragment;
        }
        // getCount returns 3, so the pager asks only for positions 0 to 2, and any other position
        // gets a new ConnectHomeFragment.
        return new ConnectHomeFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.interact);
        } else if (position == 1) {
            return context.getString(R.string.tab_title_mks_social);
        }
        // Position 2 and any other position take the biography title.
        return context.getString(R.string.biography);
    }


    @Override
    public int getCount() {
        return 3;
    }
}
