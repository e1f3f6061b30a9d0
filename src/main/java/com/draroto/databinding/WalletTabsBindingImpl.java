/*
 * Concrete binding for the wallet tab screen. mapBindings fills a seven-slot array, using an
 * include map for the wallet card and an id map for the other views, and the private constructor
 * casts the slots for WalletTabsBinding. executeBindings, hasPendingBindings and invalidateAll
 * each handle this binding's flag first and then the walletCard child, so the child's state is
 * counted as part of the parent's.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stalinani.R;

public class WalletTabsBindingImpl extends WalletTabsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the first executeBindings; invalidateAll later uses 2L.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    @NonNull
    private final CollapsingToolbarLayout collapsingToolbar;

    public WalletTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the wallet card's pending bindings after this binding's flag is cleared.
        ViewDataBinding.executeBindingsOn(walletCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending wallet card makes the whole binding report pending.
        if (walletCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1, the first bit after the one local field passed as 1 to the base
            // constructor.
            dirtyFlags = 2L;
        }
        // The child is invalidated too, so the scheduled pass has header bindings to run.
        walletCard.invalidateAll();
        requestRebind();
    }

    private WalletTabsBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The WalletHeaderBinding in slot 2 is created by mapBindings from the layout_wallet_card
        // include in the static block; it is not found by id.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3]
                , (WalletHeaderBinding) bindings[2], (TabLayout) bindings[4]
                , (TextView) bindings[6], (ViewPager) bindings[5]);
        rootCoordinator = (CoordinatorLayout) bindings[0];
        rootCoordinator.setTag(null);
        // Slot 1, the collapsing toolbar that holds the include, has its binding tag cleared like
        // the root.
        collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Included layouts: parent index, layout tags, binding indexes and layout ids
        sIncludes = new IncludedLayouts(7);
        // Parent slot 1 holds layout_wallet_card, whose binding fills slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_wallet_card"},
                new int[]{2}, new int[]{R.layout.layout_wallet_card});
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.sliding_tabs, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.tv_data_unavailable, 6);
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
