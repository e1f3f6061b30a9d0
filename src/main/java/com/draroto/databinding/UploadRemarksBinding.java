/*
 * Binds an upload sheet under a linear root: a title, a maximum-upload note, a recycler list of
 * images, an upload label, a remarks edit field and an apply text. The public constructor maps
 * seven slots, and the private one gives them all to the base type, with the root passed as its
 * container field. The rebind cycle only sets and clears a flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class UploadRemarksBinding extends UploadImagesSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes are declared.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_titles, 1);
    sViewsWithIds.put(R.id.tv_max_upload, 2);
    sViewsWithIds.put(R.id.rv_upload_images, 3);
    sViewsWithIds.put(R.id.tv_upload, 4);
    sViewsWithIds.put(R.id.edtRemarks, 5);
    sViewsWithIds.put(R.id.tv_apply, 6);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  public UploadRemarksBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 and six ids at slots 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
  }
  private UploadRemarksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, becomes the base's container field. The remarks field (slot 5) is passed
    // first, so the arguments do not follow slot order.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[5]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
    );
    // The tag is cleared through the container field because the root has no separate field.
    this.uploadContainer.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules a rebind that only clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Only the local flag matters, with no nested binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Field changes are never reported, because none are tracked.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id, keeps nothing and returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag to zero.
      this.dirtyFlags = 0;
    }
  }
}
