/*
 * Concrete binding for the signup screen that combines plain views with three included layouts.
 * mapBindings fills a nine-slot array: slot 0 is the root container, slot 1 the inner container
 * holding the includes, slots 2 to 4 the included bindings and slots 5 to 8 the views with ids.
 * Rebinds cascade to the children. invalidateAll invalidates each child and then schedules a pass,
 * and executeBindings clears its own flag and runs each child's pending bindings.
 * hasPendingBindings is true when this binding or any child is dirty.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class SignupBindingImpl extends SignupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total. The includes live in the container at slot 1 and take slots 2, 3
        // and 4, each paired with the tag name and layout at the same position in the arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_signup_user_id", "layout_signup_upload_id",
                "layout_signup_registration"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_signup_user_id, R.layout.layout_signup_upload_id, R.layout.layout_signup_registration});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 5 to 8, after the root, the container and the includes.
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.ll_create_account_container, 7);
        sViewsWithIds.put(R.id.tv_register, 8);
    }

    @NonNull
    private final LinearLayout containerLayout;
    private long mDirtyFlags = -1L;

    public SignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children run after this binding's flag is cleared; each call executes that child's
        // pending bindings, if any.
        executeBindingsOn(this.signupRegistration);
        executeBindingsOn(this.signupUploadId);
        executeBindingsOn(this.signupUserId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flag, so one dirty child keeps the whole screen
        // pending.
        if (this.signupRegistration.hasPendingBindings()) {
            return true;
        }
        if (this.signupUploadId.hasPendingBindings()) {
            return true;
        }
        if (this.signupUserId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty for hasPendingBindings.
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty
        // and executeBindings refreshes them as well.
        this.signupRegistration.invalidateAll();
        this.signupUploadId.invalidateAll();
        this.signupUserId.invalidateAll();
        requestRebind();
    }

    private SignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (IpacActionBar) bindings[5], (EditProfileBinding2) bindings[4]
                , (SpinnerFormBinding) bindings[3], (CardInputBinding) bindings[2]
                , (LinearLayout) bindings[7], (LinearLayout) bindings[0], (ScrollView) bindings[6]
                , (AppCompatTextView) bindings[8]);
        // formContainer is the root from slot 0, which the super call stored. Its tag and the
        // inner container's tag are cleared before setRootTag records this binding.
        this.formContainer.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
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
