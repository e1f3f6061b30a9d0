/*
 * Concrete binding for a layout whose ConstraintLayout root holds two inner ConstraintLayout
 * panels, each with two text views. mapBindings places the first panel and its texts in slots 1 to
 * 3 and the second in slots 4 to 6, keeping the root at slot 0 in mRoot. The six views are handed
 * to DualPanelBinding in that class's parameter order. Since nothing is bound, the dirty flag only
 * records whether a rebind was requested since the last executeBindings.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class WelcomeBinding extends DualPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // welcome_layout_ta and its two text views take slots 1 to 3, and welcome_layout_en and
        // its two take slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_layout_ta, 1);
        sViewsWithIds.put(R.id.tv_welcome_to_ta, 2);
        sViewsWithIds.put(R.id.tv_stalin_ani_ta, 3);
        sViewsWithIds.put(R.id.welcome_layout_en, 4);
        sViewsWithIds.put(R.id.tv_welcome_to_en, 5);
        sViewsWithIds.put(R.id.tv_stalin_ani_en, 6);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    public WelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is tv_stalin_ani_en (6), tv_stalin_ani_ta (3), tv_welcome_to_en (5),
        // tv_welcome_to_ta (2), then the panels welcome_layout_en (4) and welcome_layout_ta (1). A
        // swapped text index compiles and casts fine but puts a view under the wrong field.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag writes this binding into it.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; no expression writes to any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Taken under the lock so a flag set on another thread is read correctly.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Set before requestRebind so the scheduled pass finds pending work.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
