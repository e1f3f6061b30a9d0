/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager. mapBindings fills a three-slot
 * array, the private constructor passes the two id-mapped views to the superclass, and slot 0 is
 * kept as rootLayout. One dirty flag, guarded by the object's lock, tracks whether a rebind is
 * pending.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.stalinani.R;

public class TabsBinding extends LeaderConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot 1 is the tab strip and slot 2 the pager; the root takes slot 0, hence the count of
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public TabsBinding(@Nullable DataBindingComponent bindingComponent,
                       @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flag with 1 rather than OR-ing it. That is enough because
            // executeBindings and hasPendingBindings only check for zero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TabsBinding(DataBindingComponent bindingComponent,
                        View root,
                        Object[] bindings) {
        super(bindingComponent, root, 0,
                (TabLayout) bindings[1],
                (ViewPager) bindings[2]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves the binding dirty with a rebind requested.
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
