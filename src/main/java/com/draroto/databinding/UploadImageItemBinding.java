/*
 * Binds an upload list item whose root is a FrameLayout and whose seven inner views are looked up
 * by id; no data variables are bound. The public constructor has ViewDataBinding.mapBindings fill
 * an eight-slot array, with slot 0 for the root and slots 1 to 7 from sViewsWithIds. The private
 * constructor passes the seven views to StatusBinding2 and keeps the root. mDirtyFlags is set by
 * invalidateAll(), tested by hasPendingBindings() and cleared by executeBindings().
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class UploadImageItemBinding extends StatusBinding2 {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds;

static {
// Maps each id to its slot. Slot 0 stays reserved for the root FrameLayout.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.iv_remove, 1);
sViewsWithIds.put(R.id.iv_cancel_image, 2);
sViewsWithIds.put(R.id.iv_thumbnail, 3);
sViewsWithIds.put(R.id.tv_file_name, 4);
sViewsWithIds.put(R.id.iv_cancel_upload, 5);
sViewsWithIds.put(R.id.pb_upload_progress, 6);
sViewsWithIds.put(R.id.file_size, 7);
}
        // views
@NonNull
private final FrameLayout rootLayout;
private long mDirtyFlags = -1L;

public UploadImageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root plus the seven slots registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
private UploadImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run alphabetically by id to match StatusBinding2's constructor: file_size
        // (7), iv_cancel_image (2), iv_cancel_upload (5), iv_remove (1), iv_thumbnail (3),
        // pb_upload_progress (6) and tv_file_name (4). iv_cancel_image is cast to LinearLayout.
        super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[7]
        , (LinearLayout) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (ProgressBar) bindings[6]
        , (AppCompatTextView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag used to find the root. setRootTag then records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules a pass that will clear it.
        invalidateAll();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        // Any nonzero value means a binding pass is still owed.
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public void invalidateAll() {
        synchronized(this) {
        mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released.
        requestRebind();
        }

@Override
protected void executeBindings() {
        // Nothing is bound, so the flags are cleared and hasPendingBindings() then reports false.
        synchronized(this) {
        mDirtyFlags = 0;
        }
        }
        

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
