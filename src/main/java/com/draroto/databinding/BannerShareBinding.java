/*
 * Concrete binding for a banner layout with an image, share and download buttons and a tasks
 * frame; it has no bound variables or expressions. The constructor maps the layout into a
 * five-slot array, hands slots 1 to 4 to the StatusBinding superclass and keeps slot 0 as the root
 * frame. The dirty flag only records that a pass is pending: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings resets it to 0 without touching any view.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class BannerShareBinding extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root view.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_banner_image, 1);
        VIEW_IDS.put(R.id.btn_share, 2);
        VIEW_IDS.put(R.id.btn_download, 3);
        VIEW_IDS.put(R.id.view_tasks, 4);
    }

    /**
     * Starts as -1, marking every bit dirty, until the constructor's invalidateAll replaces it
     * with 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public BannerShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    private BannerShareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (FrameLayout) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
