/*
 * Binds the add-expense form. The public constructor has ViewDataBinding.mapBindings collect the
 * root, a content LinearLayout, one included layout's binding and eight id-mapped views into an
 * 11-slot array. The private constructor then casts each slot into the superclass fields. Pending
 * work is tracked in pendingFlags, guarded by this object's lock: invalidateAll() raises it on
 * both bindings and requests a rebind, executeBindings() clears it and then runs the included
 * binding's pass, and hasPendingBindings() reports work in either one. No variables or observed
 * fields are handled, so a pass only resets the flag and forwards to the include.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class AddExpenseBinding extends EditFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // The 11 slots are index 0 for the root, 1 for the include host, 2 for the included
        // binding, and 3 to 10 for the views listed in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // View 1 hosts the included particular layout, bound at index 2
        sIncludes.setIncludes(1, new String[]{"layout_add_expense_particular"}, new int[]{2}, new int[]{R.layout.layout_add_expense_particular});
        // Maps each view id to its slot in the array that mapBindings fills. For example,
        // R.id.tv_submit lands at index 10, which the private constructor casts to
        // AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cv_upload_details, 4);
        sViewsWithIds.put(R.id.til_campaign_title, 5);
        sViewsWithIds.put(R.id.et_campaign_title, 6);
        sViewsWithIds.put(R.id.til_date, 7);
        sViewsWithIds.put(R.id.et_date, 8);
        sViewsWithIds.put(R.id.rv_added_expenses, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }

    @NonNull
    private final LinearLayout rootView;
    private long pendingFlags = -1;

    public AddExpenseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
        // The flag is cleared first and the included binding then gets its own pass, so one
        // executeBindings() call settles both.
        ViewDataBinding.executeBindingsOn(this.includeLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flag is 0.
        if (this.includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work pending, since hasPendingBindings() only compares with 0.
            pendingFlags = 2;
        }
        // The included binding is marked before requestRebind() runs on this one.
        this.includeLayout.invalidateAll();
        requestRebind();
    }

    private AddExpenseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (CardView) bindings[4], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[8], (LinearLayout) bindings[1], (EditFormBinding3) bindings[2], (RecyclerView) bindings[9], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (IpacActionBar) bindings[3], (AppCompatTextView) bindings[10]);
        this.contentLayout.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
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
