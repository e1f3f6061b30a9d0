/*
 * Concrete binding for the reward filter layout, with no variables, so a rebind only clears the
 * dirty flag. The public constructor maps a fourteen-slot array, with slot 0 for the root
 * LinearLayout and slots 1 to 13 for the ids in the static block. The private constructor casts
 * each slot into the RewardFilterBinding constructor and then marks the binding dirty.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class RewardFilterBindingImpl extends RewardFilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_reset, 1);
    sViewsWithIds.put(R.id.rb_group, 2);
    sViewsWithIds.put(R.id.rb_all, 3);
    sViewsWithIds.put(R.id.rb_redeem_reward, 4);
    sViewsWithIds.put(R.id.rb_reward_earned, 5);
    sViewsWithIds.put(R.id.tv_date, 6);
    sViewsWithIds.put(R.id.tv_clear, 7);
    sViewsWithIds.put(R.id.center_ref, 8);
    sViewsWithIds.put(R.id.tv_from, 9);
    sViewsWithIds.put(R.id.et_from, 10);
    sViewsWithIds.put(R.id.tv_to, 11);
    sViewsWithIds.put(R.id.et_to, 12);
    sViewsWithIds.put(R.id.tv_apply, 13);
  }

  /**
   * All bits are set until the constructor's invalidateAll() replaces them with 0x1.
   */
  private long dirtyFlags = -1;

  public RewardFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // mapBindings walks the view tree once and returns the fourteen slots that the private
    // constructor casts.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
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
   * Bit 0x1 keeps hasPendingBindings() returning true until executeBindings() runs.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private RewardFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the superclass parameter order, not slot order. Slot 8, the center
    // reference, comes first; slot 0 is the root layout; slot 1, the reset text, is second to
    // last.
    super(bindingComponent, root, 0 , (android.view.View) bindings[8], (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12], (android.widget.LinearLayout) bindings[0]
        , (android.widget.RadioButton) bindings[3], (android.widget.RadioGroup) bindings[2]
        , (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    // rootLayout is the superclass field just filled from slot 0, so this line depends on the
    // super call having run first.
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
    // Any id is accepted, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
