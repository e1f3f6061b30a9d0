/*
 * Concrete binding for the biography chapter layout, with no variables or expressions, so a rebind
 * only clears the dirty flag. The public constructor maps the view tree into a three-slot array.
 * The private one casts those slots into the base fields, clears the root tag and marks the
 * binding dirty.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class BiographyChapterBindingImpl extends BiographyChapterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager goes to slot 1 and the next button to slot 2; slot 0 is left for the root layout.
    sViewsWithIds.put(R.id.viewpager, 1);
    sViewsWithIds.put(R.id.tv_next, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, with all bits set; the constructor's invalidateAll() turns it into 0x1.
   */
  private long dirtyFlags = -1;

  public BiographyChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets bit 0x1 so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private BiographyChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed before slot 1 because the arguments follow the superclass parameter order,
    // not slot order.
    super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, yet every id is reported as accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
