/*
 * Concrete binding for a scrolling leaderboard screen with a main list and a district list, each
 * with a title frame, a view-all label and an empty-state label. It binds no variables, so its
 * dirty flag only records that a rebind was requested, and executeBindings has nothing to write to
 * the views.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class LeaderboardBindingImpl extends BaseRecyclerBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts base = null;
    private static final SparseIntArray sViewsProgress;
    private final NestedScrollView propertyHintsFlags;
    private long mDirtyFlags;

    static {
        // Slots 1 to 8 hold the views found by id; slot 0 is the NestedScrollView root and needs
        // no entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsProgress = sparseIntArray;
        sparseIntArray.put(R.id.fl_leader_title, 1);
        sViewsProgress.put(R.id.tv_view_all, 2);
        sViewsProgress.put(R.id.rv_leaderboard, 3);
        sViewsProgress.put(R.id.tv_no_record_found, 4);
        sViewsProgress.put(R.id.fl_district_leader_title, 5);
        sViewsProgress.put(R.id.tv_district_view_all, 6);
        sViewsProgress.put(R.id.rv_district_leaderboard, 7);
        sViewsProgress.put(R.id.tv_district_no_record_found, 8);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, base, sViewsProgress));
    }

    private LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the district views before the main ones, grouped by type:
        // FrameLayouts 5 then 1, RecyclerViews 7 then 3, then text views 8, 6, 4 and 2. Reordering
        // either list would put views into the wrong superclass fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (FrameLayout) bindings[1], (RecyclerView) bindings[7], (RecyclerView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.propertyHintsFlags = (NestedScrollView) bindings[0];
        // Clears the root's tag once view mapping is done.
        this.propertyHintsFlags.setTag(null);
        setRootTag(root);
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
