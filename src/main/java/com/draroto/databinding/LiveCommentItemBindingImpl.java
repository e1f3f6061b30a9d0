/*
 * Concrete binding for the live comment row: a ConstraintLayout root at slot 0 and the views
 * ivUser, tvUser and tvComment in slots 1 to 3. The private constructor passes those three views
 * to LiveCommentItemBinding, keeps the root, clears its tag and marks everything dirty. The row
 * has no variables, so executeBindings only resets the flags, and callers fill the views through
 * the public fields.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class LiveCommentItemBindingImpl extends LiveCommentItemBinding  {

    // No includes in layout
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs in the layout
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivUser, 1);
        sViewsWithIds.put(R.id.tvUser, 2);
        sViewsWithIds.put(R.id.tvComment, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts as -1, so a fresh binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public LiveCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]
        );

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // nothing to bind since no variables exist
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
