/*
 * Concrete binding for a rank layout: a LinearLayout root with six text views, a value and two
 * labels each for a district rank and a state rank. mapBindings places them in slots 1 to 6 by id.
 * The constructor passes them on to TextFieldsBinding in that class's parameter order and keeps
 * the root as mRoot. No variables are bound here, so the dirty flag only records whether a rebind
 * has been requested.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class RankBinding extends TextFieldsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // District views fill slots 1 to 3 and state views fill slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDistrictRank, 1);
        sViewsWithIds.put(R.id.lblOutDistrict, 2);
        sViewsWithIds.put(R.id.lblDistrict, 3);
        sViewsWithIds.put(R.id.txtStateRank, 4);
        sViewsWithIds.put(R.id.lblOutState, 5);
        sViewsWithIds.put(R.id.lblState, 6);
    }

    @NonNull
    private final LinearLayout mRoot;

    public RankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is lblDistrict (3), lblOutDistrict (2), lblOutState (5), lblState (6),
        // txtDistrictRank (1), txtStateRank (4), following the superclass parameters. Because all
        // six are AppCompatTextView, a wrong index here compiles but puts a view under the wrong
        // field.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4]);
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared first, since setRootTag then reuses it to hold this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it.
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
