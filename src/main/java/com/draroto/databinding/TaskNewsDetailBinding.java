/*
 * Binds a detail screen under a relative root: an action bar, a title, date and time, an image
 * carousel, a single image with a play icon, an indicator, a description and a link text, a
 * bookmark row with its icon and label, and a progress bar. The public constructor maps fourteen
 * slots, and the private one passes thirteen of them to the base type in that type's parameter
 * order. The root is kept privately, and the rebind cycle only sets and clears a flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gtomato.android.ui.widget.CarouselView;
import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class TaskNewsDetailBinding extends BaseTaskNewsDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are declared.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title_task_news, 2);
    sViewsWithIds.put(R.id.tv_date_time, 3);
    sViewsWithIds.put(R.id.slider, 4);
    sViewsWithIds.put(R.id.iv_singleImage, 5);
    sViewsWithIds.put(R.id.iv_play_icon, 6);
    sViewsWithIds.put(R.id.tv_indicator, 7);
    sViewsWithIds.put(R.id.tv_text_description, 8);
    sViewsWithIds.put(R.id.tv_url, 9);
    sViewsWithIds.put(R.id.ll_bookmark, 10);
    sViewsWithIds.put(R.id.iv_bookmark, 11);
    sViewsWithIds.put(R.id.tv_bookmark, 12);
    sViewsWithIds.put(R.id.pb, 13);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public TaskNewsDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots: the root at 0 and thirteen ids at slots 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
  }
  private TaskNewsDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments start from the highest slots rather than in slot order. For example, slot 11
    // (iv_bookmark) goes first and slot 1 (toolbar) seventh, so any change to a slot number must
    // be matched here.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (LinearLayout) bindings[10]
        , (ProgressBar) bindings[13]
        , (CarouselView) bindings[4]
        , (IpacActionBar) bindings[1]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's mapping tag, since the base type has no field for the root.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets the flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A value of 1 is the only nonzero state written after construction.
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
    // With no child bindings, only local flags are checked.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so field changes are ignored.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag; no view is changed.
      this.dirtyFlags = 0;
    }
  }
}
