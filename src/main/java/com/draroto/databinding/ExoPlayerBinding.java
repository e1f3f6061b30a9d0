/*
 * Binds a layout whose FrameLayout root holds one PlayerView, which mapBindings places in a 2-slot
 * array and the private constructor passes to the superclass. invalidateAll(), called as the
 * constructor's last step, sets pendingFlags to 1 and requests a rebind. executeBindings() sets it
 * back to 0, and hasPendingBindings() reports whether it is nonzero, with both the write and the
 * read holding this object's lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.stalinani.R;

/**
 * Root FrameLayout with one bound child, the PlayerView at slot 1.
 */
public class ExoPlayerBinding extends SimpleVideoPlayerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exo_player, 1);
    }

    @NonNull
    private final FrameLayout rootView;
    private long pendingFlags = -1;

    public ExoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Mapping happens inside the argument of this(...) because Java allows no statement before
        // a delegating constructor call.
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

    private ExoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The cast fails at construction if the view with id exo_player is not a
        // PlayerView.
        super(bindingComponent, view, 0, (PlayerView) bindings[1]);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id; the superclass was given a local field count of 0, so
        // there is nothing observed to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
