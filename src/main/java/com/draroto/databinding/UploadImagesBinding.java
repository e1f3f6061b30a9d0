/*
 * Binds an upload layout: a scroll view root holding two file upload views and an add icon. The
 * public constructor maps four slots and the private one passes the three views to the base type,
 * while the root is kept privately. The rebind cycle only sets and clears a flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacFileUploadView;
import com.stalinani.R;

public class UploadImagesBinding extends BaseUploadImagesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts exist.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upload_image, 1);
    sViewsWithIds.put(R.id.iv_add_icon, 2);
    // The second upload view gets slot 3, after the add icon at slot 2.
    sViewsWithIds.put(R.id.upload_image_second, 3);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  @NonNull
  private final ScrollView rootLayout;

  public UploadImagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }
  private UploadImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (the add icon) is passed first, then slots 1 and 3 as the two upload views.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (IpacFileUploadView) bindings[1]
        , (IpacFileUploadView) bindings[3]
    );
    this.rootLayout = (ScrollView) bindings[0];
    // Clears the root tag so it is not read again as a mapping marker.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Starts with a pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Requests a rebind, which will only reset the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // No nested binding exists, so only the flag counts.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because no observable fields are registered.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole effect of executing.
      this.dirtyFlags = 0;
    }
  }
}
