/*
 * Binds a story item layout: a linear root holding a rounded story image, a title text and a
 * spacer. The public constructor maps four slots, and the private one passes them to the base type
 * in its own order. Nothing is bound from data, so invalidation only sets a flag that
 * executeBindings clears.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stalinani.R;

public class StoryItemBinding3 extends HomeStoryItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null means the item declares no includes.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_story_image, 1);
    sViewsWithIds.put(R.id.tv_story_title, 2);
    sViewsWithIds.put(R.id.space, 3);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public StoryItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the image at 1, the title at 2 and the spacer at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }
  private StoryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters here: the spacer (slot 3) goes before the title (slot 2) to match the base
    // constructor's parameters.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (Space) bindings[3]
        , (AppCompatTextView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root tag the mapping used, since the root is not one of the base's fields.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Invalidating here marks the item dirty and requests its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only the local flag is consulted, because no child binding exists.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // Clears the pending state; no views are written.
      this.dirtyFlags = 0;
    }
  }
}
