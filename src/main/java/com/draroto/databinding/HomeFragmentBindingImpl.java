/*
 * Binds a list screen whose FrameLayout root holds a SwipeRefreshLayout, a RecyclerView and a text
 * view. mapBindings places them in slots 1 to 3 of a 4-slot array, and the private constructor
 * passes them to the RefreshListBinding base. Nothing is bound by expression, so the refresh cycle
 * only sets and clears one dirty bit.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stalinani.R;

public class HomeFragmentBindingImpl extends RefreshListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        // Slot numbers here decide which array entry each cast reads; slot 0 is the root, so 4
        // covers slots 0 to 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.srl, 1);
        viewIds.put(R.id.rv_home, 2);
        viewIds.put(R.id.tv_no_record_found, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in base-parameter order: the RecyclerView from slot 2 comes before the
        // SwipeRefreshLayout from slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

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
