/*
 * Maps a FrameLayout root and three playback views found by ID (two ImageButtons and an ExoPlayer
 * DefaultTimeBar) into a 4-slot array, and passes the three to the superclass. There are no
 * variables to bind, so the dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayerControlsBinding extends com.draroto.databinding.PlayerControlBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // The three IDs take slots 1 to 3 in listed order, with the root in slot 0.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.stalinani.R.id.exo_play, 1);
        VIEW_ID_MAP.put(com.stalinani.R.id.exo_pause, 2);
        VIEW_ID_MAP.put(com.stalinani.R.id.exo_progress, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PlayerControlsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    private PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass takes the buttons in that order.
        // Swapping them would still compile, since both are ImageButton, yet each button would
        // land in the other's field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
