/*
 * Binds a video capture screen: a recording panel with a camera view, record icon and timer, and a
 * player panel with a video view, retake and use texts, and download and share icons. The public
 * constructor maps eleven slots and the private one hands them to the base type. No values are
 * bound, so the rebind cycle only resets a flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.otaliastudios.cameraview.CameraView;
import com.stalinani.R;

public class RecordVideoBinding extends CameraPlayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so every view is found directly.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 10. With the root at slot 0, the array size passed to mapBindings is 11.
    sViewsWithIds.put(R.id.clRecord, 1);
    sViewsWithIds.put(R.id.cameraView, 2);
    sViewsWithIds.put(R.id.ivRecord, 3);
    sViewsWithIds.put(R.id.tvTime, 4);
    sViewsWithIds.put(R.id.clPlayer, 5);
    sViewsWithIds.put(R.id.mVideoView, 6);
    sViewsWithIds.put(R.id.tvRetake, 7);
    sViewsWithIds.put(R.id.tvUseVideo, 8);
    sViewsWithIds.put(R.id.imgDownload, 9);
    sViewsWithIds.put(R.id.imgShare, 10);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public RecordVideoBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
  }
  private RecordVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base type's argument order differs from the slot order. For example, slot 5 (clPlayer)
    // is passed second and slot 1 (clRecord) third, so reordering either list without the other
    // would swap the panels.
    super(bindingComponent, root, 0
        , (CameraView) bindings[2]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (PlayerView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
    );
    // The root is kept privately because the base type has no field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Invalidating at the end of the constructor schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A value of 1 is the only nonzero state written; executeBindings resets it to zero.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // No nested bindings exist, so only the local flags are checked.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so false is always returned.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id is accepted, but nothing is stored.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to zero makes hasPendingBindings return false until the next invalidation.
      this.dirtyFlags = 0;
    }
  }
}
