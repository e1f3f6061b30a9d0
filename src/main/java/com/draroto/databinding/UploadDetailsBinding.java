/*
 * Binds a form with a ScrollView root and an inner LinearLayout. The LinearLayout holds an
 * included upload layout, a card, a spinner, an edit text, a text view and a plain View, and the
 * children are passed to SpinnerFormBinding. mapBindings fills eight slots from the id and include
 * tables, and the ScrollView and LinearLayout stay private. The included binding, spinnerInclude
 * in the superclass, is invalidated, checked and executed along with this one.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class UploadDetailsBinding extends SpinnerFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The LinearLayout in slot 1 contains an upload_double_file include whose binding is
        // placed in slot 2. Ids then start at slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"upload_double_file"}, new int[]{2}, new int[]{R.layout.upload_double_file});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_upload_details, 3);
        sViewsWithIds.put(R.id.sp_select_id, 4);
        sViewsWithIds.put(R.id.view_classyear, 5);
        sViewsWithIds.put(R.id.et_id_number, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }

    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    private long mDirtyFlags = -1L;

    public UploadDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private UploadDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order. sp_select_id comes from slot 4
        // and the nested binding from slot 2.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (com.draroto.databinding.BaseUploadImagesBinding) bindings[2]
                , (android.widget.Spinner) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[5]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Neither private view has an id in the table, so both were found by tag. Their tags are
        // cleared before setRootTag.
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.spinnerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (spinnerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the nested binding as well, so hasPendingBindings stays true until that
        // binding has also run.
        this.spinnerInclude.invalidateAll();
        requestRebind();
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
