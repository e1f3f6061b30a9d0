/*
 * Binds an item whose root is a CardView and whose six inner views are looked up by id; no data
 * variables are bound. The public constructor has ViewDataBinding.mapBindings fill a seven-slot
 * array, with slot 0 for the root and slots 1 to 6 taken from sViewsWithIds. The private
 * constructor passes the six views to ImageGalleryBinding and keeps the card. mDirtyFlags is set
 * by invalidateAll(), tested by hasPendingBindings() and cleared by executeBindings().
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class MediaItemBinding extends ImageGalleryBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds;

static {
// Each entry maps a view id to its slot in the mapBindings array. Slot 0 is reserved for the root.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.fl_container, 1);
sViewsWithIds.put(R.id.iv_image_view, 2);
sViewsWithIds.put(R.id.play_icon, 3);
sViewsWithIds.put(R.id.pb, 4);
sViewsWithIds.put(R.id.btn_share, 5);
sViewsWithIds.put(R.id.btn_download, 6);
}
        // views
@NonNull
private final CardView cardView;
private long mDirtyFlags = -1L;

public MediaItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus slots 1 to 6, so it must grow if another id is added
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
private MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, which runs alphabetically by
        // view id: btn_download (6), btn_share (5), fl_container (1), iv_image_view (2), pb (4)
        // and play_icon (3). The two button ids are cast to AppCompatTextView.
        super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[4]
        , (ImageView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag that mapBindings used to find the card. setRootTag then records
        // this binding on the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        // The first call schedules a pass that clears the flags.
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
        // No observable fields are registered, because the local field count passed up is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
