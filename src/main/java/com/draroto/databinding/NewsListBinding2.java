/*
 * Binds a layout whose root is a swipe refresh view holding a recycler list and an empty-state
 * text. The public constructor maps three slots and the private one passes them to the base type.
 * Flags are only set and cleared, because nothing is bound from data.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stalinani.R;

public class NewsListBinding2 extends BookmarksFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // A null value means the layout declares no included layouts.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_news, 1);
    sViewsWithIds.put(R.id.tv_no_record_found, 2);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  public NewsListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 and the two id entries at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private NewsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root itself, becomes the base's refreshLayout, so no separate root field is
    // kept.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
    );
    // Clears the tag on the root the mapping used, through the base's field.
    this.refreshLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a rebind. With no bound values, that rebind only resets the flags.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // With no nested bindings, only this binding's own flags decide the result.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and always reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all executing does here, since no view takes a bound value.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
