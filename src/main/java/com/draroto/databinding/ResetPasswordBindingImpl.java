/*
 * Binds a reset-password screen whose LinearLayout root holds an IpacActionBar, an edit text and
 * two text views. mapBindings fills a 5-slot array from viewIds, and the private constructor hands
 * slots 1 to 4 to the ActionBarEditBinding base. The dirty flag is the only state this class
 * keeps; invalidateAll sets it and executeBindings clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class ResetPasswordBindingImpl extends ActionBarEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slots 1 to 4 plus the root at 0 give the 5 used for the array; renumbering a slot
        // changes which cast reads it.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.et_reset_pass, 2);
        viewIds.put(R.id.tv_show_hide, 3);
        viewIds.put(R.id.tv_reset_pass, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: the edit text from slot 2 comes first, then the
        // IpacActionBar from slot 1, then slots 4 and 3.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (IpacActionBar) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one pending bit.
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
