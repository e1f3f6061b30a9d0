/*
 * Concrete binding for the birthday pop-up that finds the seven identified views and the root
 * ConstraintLayout in an inflated tree and hands them to the abstract parent. It binds no
 * variables, so its rebind cycle only tracks a dirty flag. Construction marks the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class BirthdayPopUpBindingImpl extends BirthdayPopUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so the ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.tvHappyBirthday, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.iv_download, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work before its first pass; any
     * nonzero value counts as dirty.
     */
    private long mDirtyFlags = -1L;

    public BirthdayPopUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, one root plus the seven ids above; a smaller count would leave table
        // slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Uses the instance lock shared with hasPendingBindings and invalidateAll, so reads and
        // writes of the flag stay consistent across threads.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private BirthdayPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table: content is 1, the text views are 2 to 4 and the icons
        // are 5 to 7. The parent constructor takes them in its own order, so swapping an index
        // would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1], (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which marked it for mapBindings, before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because it schedules a rebind against them.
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
