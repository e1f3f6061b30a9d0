/*
 * Binds a category title row. mapBindings fills a 2-slot array with the root FrameLayout at index
 * 0 and the tv_category_title text view at index 1, and the private constructor hands slot 1 to
 * the superclass. pendingFlags, read and written under this object's lock, is the only state. The
 * constructor's invalidateAll() sets it to 1 and requests a rebind, and executeBindings() resets
 * it to 0 without touching any view.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class CategoryTitleBinding extends ContactUsCategoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_category_title, 1);
    }

    @NonNull
    private final FrameLayout rootView;
    private long pendingFlags = -1;

    public CategoryTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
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

    private CategoryTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        this.rootView = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag(view) then attaches this binding
        // to the root view.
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
        // Reports true for every id and value and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
