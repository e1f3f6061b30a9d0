/*
 * Binds a forgot-password screen whose LinearLayout root holds an IpacActionBar, three text views
 * and a container (slot 1) into which a mobile_number layout is included. mapBindings fills a
 * 7-slot array and builds the included layout's binding in slot 2. The private constructor passes
 * these to the ActionBarLayoutBinding base. invalidateAll, hasPendingBindings and executeBindings
 * each pass through to the child binding held in toolbarLayout, so that child refreshes together
 * with this one.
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

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class ForgotPasswordBindingImpl extends ActionBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The container in slot 1 includes one mobile_number layout, whose binding goes to slot 2;
        // the 7 matches the bindings array size used by mapBindings.
        includes = new IncludedLayouts(7);
        includes.setIncludes(1, new String[] {"mobile_number"}, new int[] {2}, new int[] {R.layout.mobile_number});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.forgot_toolbar, 3);
        viewIds.put(R.id.tv_otp, 4);
        viewIds.put(R.id.tv_divider, 5);
        viewIds.put(R.id.action_button, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout actionContainer;

    public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base one local field slot, which onFieldChange never acts on.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[6]
            , (IpacActionBar) bindings[3]
            , (InputFieldBinding) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.actionContainer = (LinearLayout) bindings[1];
        this.actionContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the included layout is rebound in the same pass as
        // this one.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared first, then the child's pending bindings run at once within this pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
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
