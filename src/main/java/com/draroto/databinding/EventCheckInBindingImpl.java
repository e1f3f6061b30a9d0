/*
 * Binds the event check-in layout to the ToolbarBinding fields, with no variables, so each rebind
 * only clears the dirty flag. The public constructor maps a six-slot array: slot 0 is the root
 * RelativeLayout and slots 1 to 5 are the ids listed in the static block. The private constructor
 * casts those slots into the superclass constructor, clears the root tag and calls
 * invalidateAll().
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class EventCheckInBindingImpl extends ToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_event_location, 2);
    sViewsWithIds.put(R.id.tv_event_location_label, 3);
    sViewsWithIds.put(R.id.tv_your_location_label, 4);
    sViewsWithIds.put(R.id.tv_btn_check_in, 5);
  }

  @NonNull
  private final RelativeLayout rootView;

  /**
   * All bits are set until the constructor's invalidateAll() replaces them with 0x1.
   */
  private long dirtyFlags = -1;

  public EventCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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

  private EventCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the ToolbarBinding constructor, not slot order. The location image
    // button from slot 2 comes first, then the action bar from slot 1, the check-in text from slot
    // 5, and the two label texts from slots 3 and 4.
    super(bindingComponent, root, 0 , (android.widget.ImageButton) bindings[2], (com.draroto.customviews.IpacActionBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
    this.rootView = (android.widget.RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as set, while nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
