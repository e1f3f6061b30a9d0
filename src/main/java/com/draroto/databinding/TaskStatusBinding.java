/*
 * Concrete binding for a row with an icon, a progress bar and a count text inside a relative
 * layout. The public constructor maps the view tree into a four-slot array, slot 0 being the root
 * and slots 1 to 3 the views listed in the static id table, then hands them to the parent
 * constructor. With no variables or expressions, its binding cycle only sets and clears a dirty
 * flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

/**
 * One social media row of the task progress: icon, progress bar and count text (layout_social_media_progress).
 */
public class TaskStatusBinding extends ProgressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root takes slot 0, so the table
        // starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_social_media, 1);
        sViewsWithIds.put(R.id.pb_social_media, 2);
        sViewsWithIds.put(R.id.tv_social_media_progress, 3);
    }

    /**
     * Starts with all bits set; invalidateAll resets it to one bit and executeBindings clears it,
     * after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1;

    public TaskStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TaskStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields; the slots are cast in the order the parent constructor
        // expects, with the root RelativeLayout third rather than first.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ProgressBar) bindings[2]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[3]);
        // Clears the tag the root held from inflation before setRootTag stores this binding on the
        // root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the value passed in is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
