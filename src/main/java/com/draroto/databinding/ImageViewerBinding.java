/*
 * Binds an image viewer layout with a frame container holding an included video player, plus an
 * image, progress bar, scroll view, title and back icon found by id. The public constructor maps
 * the views into eight slots and the private one passes them to the base type. Invalidation,
 * pending checks and execution all reach into the nested player binding as well.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.ZoomView;
import com.stalinani.R;

public class ImageViewerBinding extends BaseImageViewerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root at 0, the container at 1, the included player at 2, and ids at slots 3
    // to 7.
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    // The player layout is included inside the view at slot 1, and its binding goes into slot 2.
    includedLayouts.setIncludes(1, 
        new String[] {"video_player_layout"},
        new int[] {2},
        new int[] {R.layout.video_player_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 3);
    sViewsWithIds.put(R.id.pb, 4);
    sViewsWithIds.put(R.id.scrv, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.iv_back, 7);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public ImageViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
  }
  private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared. Slot 7 is passed as the base's imageView and slot 3 as
    // zoomView, so the id in slot 3 resolves to the zoom view.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[1]
        , (SimpleVideoPlayerBinding) bindings[2]
        , (ImageView) bindings[7]
        , (ZoomView) bindings[3]
        , (ProgressBar) bindings[4]
        , (ScrollView) bindings[5]
        , (TextView) bindings[6]
    );
    // The container has no id entry, so it was found by its tag, which is cleared once it has been
    // resolved.
    this.container.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks all bindings as needing work; any nonzero value counts as pending.
      dirtyFlags = 2L;
    }
    // Invalidating the player as well keeps its views in step with this layout.
    videoPlayerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the player keeps this binding reported as pending.
    if (videoPlayerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false, so field change callbacks never mark this binding dirty.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for any variable id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Once the flags are cleared, the nested player's pending work runs.
    ViewDataBinding.executeBindingsOn(videoPlayerLayout);
  }
}
