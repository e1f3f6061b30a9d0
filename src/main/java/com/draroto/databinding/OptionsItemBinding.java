/*
 * Binds an options item whose LinearLayout root holds a heading block, a RecyclerView of options,
 * a time label and a separator view. mapBindings returns a 6-slot array, with the root at 0 and
 * the five mapped ids at 1 to 5, which the private constructor casts and passes to the superclass.
 * pendingFlags, written under this object's lock, tracks whether a binding pass is owed: the
 * constructor's invalidateAll() sets it to 1, and executeBindings() resets it to 0.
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
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class OptionsItemBinding extends MksConnectItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llHeading, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.rvOptions, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        // sep is cast only to View in the constructor, so any view type in the layout satisfies
        // that slot.
        sViewsWithIds.put(R.id.sep, 5);
    }

    @NonNull
    private final LinearLayout rootView;
    private long pendingFlags = -1;

    public OptionsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                // Any nonzero value counts as pending, including the initial -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    /**
     * setRootTag(view) and invalidateAll() run last, after rootView is assigned and its tag is cleared.
     */
    private OptionsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[3], (View) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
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
