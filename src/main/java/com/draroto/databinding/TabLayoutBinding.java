/*
 * Binds a tabbed screen: a linear root holding a tab strip and a view pager, each found by id. The
 * public constructor maps three slots, and the private one gives the tab strip and pager to the
 * base type while keeping the root privately. Nothing is bound from data, so the rebind cycle only
 * sets and clears a flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.stalinani.R;

public class TabLayoutBinding extends SocialFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes are declared.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public TabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the tab strip at 1 and the pager at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to the tab strip and slot 2 to the view pager, matching the base's parameter
    // order.
    super(bindingComponent, root, 0
        , (TabLayout) bindings[1]
        , (ViewPager) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a rebind that will only reset the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Only local state matters, since there is no nested binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields exist, so no change is ever reported.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, but nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag so the binding no longer reports pending work.
      this.dirtyFlags = 0;
    }
  }
}
