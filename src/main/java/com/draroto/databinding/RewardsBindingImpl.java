/*
 * Concrete binding for the rewards screen, whose layout includes bottom_sheet_filter. mapBindings
 * fills seven slots: the root CoordinatorLayout at 0, the included filter binding at 1 and five
 * id-tagged views at 2 to 6. The private constructor passes these to RewardsBinding. Every rebind,
 * pending check and invalidation also reaches the nested filter binding, so parent and child stay
 * in step.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class RewardsBindingImpl extends RewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven slots in total; setIncludes records that the view at slot 0 contains an include of
        // bottom_sheet_filter whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0, new String[] {"bottom_sheet_filter"}, new int[] {1},
                new int[] { com.stalinani.R.layout.bottom_sheet_filter});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the root and the included binding.
        sViewsWithIds.put(R.id.toolbar,2);
        sViewsWithIds.put(R.id.swp_refresh,3);
        sViewsWithIds.put(R.id.rv_rewards,4);
        sViewsWithIds.put(R.id.tv_no_record_found,5);
        sViewsWithIds.put(R.id.pb,6);


    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;


    public RewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RewardFilterBinding)bindings[1],
                (android.widget.ProgressBar)bindings[6],
                (RecyclerView)bindings[4],
                (SwipeRefreshLayout)bindings[3],
                (IpacActionBar)bindings[2],
                (AppCompatTextView)bindings[5]
        );
        this.rootLayout = (CoordinatorLayout)bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the filter binding's pending work in the same pass, after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(bottomSheetFilter);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested filter binding also counts, so this returns true even when
        // only the child is dirty.
        if (bottomSheetFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the next executeBindings pass refreshes both
        // bindings.
        bottomSheetFilter.invalidateAll();
        requestRebind();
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
