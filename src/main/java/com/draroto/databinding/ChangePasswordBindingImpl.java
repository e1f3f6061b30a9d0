/*
 * Binds a change-password layout to the five view fields of InputFieldsBinding: two edit texts,
 * two show/hide text views and a done text view. The public constructor has mapBindings walk the
 * root and fill a six-slot array using the id-to-slot table. The private constructor then casts
 * each slot into the superclass fields. No variables or observable fields are bound, so the dirty
 * flag only records whether a rebind has been asked for since the last executeBindings.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class ChangePasswordBindingImpl extends InputFieldsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 (every bit set) so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is always the root layout, so the tagged views take slots 1 to 5, and mapBindings
        // uses this table to put each view in its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pass, 1);
        sViewsWithIds.put(R.id.tv_show_hide_old_pass, 2);
        sViewsWithIds.put(R.id.et_new_pass, 3);
        sViewsWithIds.put(R.id.tv_show_hide_new_pass, 4);
        sViewsWithIds.put(R.id.tv_change_pass_done, 5);
    }

    public ChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the pass requested next runs
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 comes before
        // slot 1, then slots 5, 4 and 2.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[1], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag read during mapping; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables exist here, so every id is reported as accepted and nothing is stored.
        return variableSet;
    }
}
