/*
 * Binds a bar of four text views inside a LinearLayout root and hands the text views to
 * FourLabelBinding. The public constructor has mapBindings locate the views by id, and the private
 * constructor casts the array slots. The root LinearLayout is kept here instead of in the
 * superclass. Binding work is only setting and clearing a dirty flag, because nothing is bound to
 * these views.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class BottomTabsBinding extends FourLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_home, 1);
        sViewsWithIds.put(R.id.tv_task, 2);
        sViewsWithIds.put(R.id.tv_connect, 3);
        sViewsWithIds.put(R.id.tv_dashboard, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    private long mDirtyFlags = -1L;

    public BottomTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private BottomTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. tv_connect sits in slot
        // 3 in the static table, so bindings[3] is passed first, then tv_dashboard from slot 4.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // The root has no entry in the id table, so mapBindings can only have found it by its
        // layout tag. That tag is cleared once the view is mapped, and setRootTag then ties this
        // binding to root.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
