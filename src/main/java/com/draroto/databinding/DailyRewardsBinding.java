/*
 * Concrete binding for a daily rewards layout: an outer LinearLayout, an inner LinearLayout
 * hosting two included layouts, and three text views for date, completed tasks and rewards.
 * mapBindings fills a seven-slot array in which slots 2 and 3 receive the child bindings of the
 * included layouts. Executing, invalidating and checking for pending work are each forwarded to
 * both children, so every one of these operations covers the whole tree.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class DailyRewardsBinding extends DashboardDailyProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven entries, one for each slot of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both included layouts sit inside the view in slot 1. Their child bindings are written to
        // slots 2 and 3, matched by name and layout resource listed in the same order.
        sIncludes.setIncludes(1, new String[] {"dialy_progress_bars", "daily_tabular_bars"},
                new int[] {2, 3},
                new int[] {R.layout.dialy_progress_bars, R.layout.daily_tabular_bars});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_task_completed, 5);
        sViewsWithIds.put(R.id.tv_rewards, 6);
    }

    @NonNull
    private final LinearLayout firstLinearLayout;
    @NonNull
    private final LinearLayout secondLinearLayout;

    public DailyRewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DailyRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses a local field count of 2, where the other bindings pass 0. The two child bindings
        // come first, then the text views in superclass parameter order: tv_date (4), tv_rewards
        // (6), tv_task_completed (5).
        super(bindingComponent, root, 2,
                (SocialTaskProgressBinding) bindings[2],
                (SocialTaskProgressLayoutBinding) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5]);
        // Both layouts come from this layout's own views, so both tags are cleared; the root in
        // slot 0 is then tagged with this binding by setRootTag.
        this.firstLinearLayout = (LinearLayout) bindings[0];
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout = (LinearLayout) bindings[1];
        this.secondLinearLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child bindings synchronously after clearing this binding's flag, so the
        // children are current when this method returns.
        ViewDataBinding.executeBindingsOn(includeHeader);
        ViewDataBinding.executeBindingsOn(includeFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flag
        // is 0.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty. Each child is invalidated on its own
            // before the single rebind request below.
            mDirtyFlags = 4;
        }
        includeHeader.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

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
