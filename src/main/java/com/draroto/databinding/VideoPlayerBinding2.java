/*
 * Binding for a video dialog: a RelativeLayout root holds a ConstraintLayout that includes
 * video_player_layout_custom, plus a close ImageView. It has no variables; its only work is
 * keeping the included binding in step. invalidateAll and executeBindings forward to the
 * superclass's toolbar binding. hasPendingBindings reports true when either this binding or that
 * child has work pending.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class VideoPlayerBinding2 extends VideoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The include sits inside slot 1, and its binding goes into slot 2 along with the layout
        // it inflates. The four slots are root 0, container 1, include 2 and close button 3.
        INCLUDES.setIncludes(1, new String[] {"video_player_layout_custom"}, new int[] {2}, new int[] {R.layout.video_player_layout_custom});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_close, 3);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public VideoPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ConstraintLayout) bindings[1]
                , (VideoPlayerBinding) bindings[2]
                , (ImageView) bindings[3]
        );
        this.root.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the child too means the next pass refreshes the included layout, not just
        // this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(toolbar);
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
