/*
 * Supplies the fragments of a ViewPager whose page count is fixed in the constructor. It keeps a
 * position-to-fragment map so callers can reach the live fragment of a page through getFragment.
 * getItem creates pages, instantiateItem caches them, and destroyItem drops them from the map.
 * Only the current page is resumed.
 */
package com.draroto.adapters;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draroto.fragments.ContentFragment;
import com.draroto.fragments.DashboardFragment;
import com.draroto.fragments.ConnectTabsFragment;
import com.draroto.fragments.NewsFragment;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

public class FragmentCountPagerAdapter extends FragmentPagerAdapter {
  private int count;
  private SparseArray<Fragment> fragmentCache = new SparseArray<>();

  @SuppressLint("WrongConstant")
  public FragmentCountPagerAdapter(FragmentManager fragmentManager, int count) {
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.count = count;
  }

  /**
   * Returns null for a position whose fragment has not been instantiated yet or has since been
   * destroyed.
   */
  public Fragment getFragment(int position) {
    return fragmentCache.get(position);
  }


  @NotNull
  @Override
  public Object instantiateItem(@NotNull ViewGroup container, int position) {
    // The superclass may hand back a fragment that the FragmentManager restored instead of one
    // from getItem, so the cache is refreshed with whatever it returns.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragmentCache.put(position, fragment);
    return fragment;
  }

  @Override
  public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
    super.destroyItem(container, position, object);
    fragmentCache.remove(position);
  }

  @Override
  public int getCount() {
    return count;
  }

  @NotNull
  @Override
  public Fragment getItem(int position) {
    Fragment fragment;
    // Positions 0, 2 and 3 each get their own fragment type, while position 1 and any other
    // position fall through to ContentFragment.
    switch (position) {
      case 0:
        fragment = new NewsFragment();
        break;
      case 2:
        fragment = new ConnectTabsFragment();
        break;
      case 3:
        fragment = new DashboardFragment();
        break;
      default:
        fragment = new ContentFragment();
        break;
    }

    fragmentCache.put(position, fragment);
    return fragment;
  }
}
