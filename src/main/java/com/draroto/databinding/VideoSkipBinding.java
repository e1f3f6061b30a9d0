/*
 * Binds a layout whose relative root directly includes a custom video player layout and also holds
 * a skip text. The public constructor maps three slots and the private one passes the included
 * binding and the skip text to the base type. The included binding is invalidated, checked and
 * executed along with this one.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class VideoSkipBinding extends ContentHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the included player at 1 and the skip text at 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    // The include belongs to the view at slot 0, the root itself, and its binding is placed in
    // slot 1.
    includedLayouts.setIncludes(0, 
        new String[] {"video_player_layout_custom"},
        new int[] {1},
        new int[] {R.layout.video_player_layout_custom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_skip, 2);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public VideoSkipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private VideoSkipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared, and slot 1 is cast to the player binding that becomes the
    // base's headerInclude.
    super(bindingComponent, root, 1
        , (VideoPlayerBinding) bindings[1]
        , (AppCompatTextView) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the mapping tag on the root, which is kept privately.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets flag bit 2, marking this binding dirty.
      dirtyFlags = 2L;
    }
    // The included player must be invalidated too, or it would keep showing stale state.
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the player also counts as pending here.
    if (headerInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false, so no field change ever triggers a rebind.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id is reported as set, but nothing is stored.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // After this binding's flags are cleared, the included player executes its own pending work.
    ViewDataBinding.executeBindingsOn(headerInclude);
  }
}
