/*
 * Maps a form layout's root LinearLayout and seven views found by ID into a binding, and hands the
 * seven to the superclass constructor. The binding has no variables and watches no observable
 * fields, so there is nothing to evaluate. invalidateAll sets the dirty word and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it, each under the instance
 * lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AddExpenseBinding2 extends com.draroto.databinding.EditFormBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // Slot 0 is the root, so these IDs take slots 1 to 7 and mapBindings gets an array size of
        // 8.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.stalinani.R.id.til_particular, 1);
        VIEW_ID_MAP.put(com.stalinani.R.id.et_particular, 2);
        VIEW_ID_MAP.put(com.stalinani.R.id.til_amount, 3);
        VIEW_ID_MAP.put(com.stalinani.R.id.et_amount, 4);
        VIEW_ID_MAP.put(com.stalinani.R.id.rv_upload_images, 5);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_upload, 6);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_add, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AddExpenseBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }
    private AddExpenseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so slot 4 comes
        // first; a view whose type changes in the layout fails its cast here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so executing only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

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
