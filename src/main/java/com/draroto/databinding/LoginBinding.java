/*
 * Binds a login form whose layout embeds two other layouts, so besides its own views it owns two
 * nested bindings. mapBindings fills a 16-slot array from the include table and the ID map. The
 * private constructor passes the cast views and the two nested bindings to the superclass, and
 * keeps the two LinearLayout containers that hold the includes. There are no variables, so the
 * dirty word only signals that a rebind is due. invalidateAll, hasPendingBindings and
 * executeBindings each also act on includedToolbar and includedFooter.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginBinding extends com.draroto.databinding.FormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Sized 16 to match the bindings array that mapBindings fills.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // The container in slot 1 includes one layout whose binding lands in slot 3, and the
        // container in slot 2 includes one whose binding lands in slot 4. The strings and resource
        // IDs identify the layout inflated at each spot.
        INCLUDES.setIncludes(1, new String[] {"welcome_patron_layout"}, new int[] {3}, new int[] {com.stalinani.R.layout.welcome_stalin_layout});
        INCLUDES.setIncludes(2, new String[] {"mobile_number"}, new int[] {4}, new int[] {com.stalinani.R.layout.mobile_number});
        VIEW_ID_MAP = new SparseIntArray();
        // ID-mapped views take slots 5 to 15, after the root, the two containers and the two
        // included bindings in slots 0 to 4.
        VIEW_ID_MAP.put(com.stalinani.R.id.rbTamil, 5);
        VIEW_ID_MAP.put(com.stalinani.R.id.rbEnglish, 6);
        VIEW_ID_MAP.put(com.stalinani.R.id.til_password, 7);
        VIEW_ID_MAP.put(com.stalinani.R.id.et_passowrd, 8);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_show_hide, 9);
        VIEW_ID_MAP.put(com.stalinani.R.id.forgot_password, 10);
        VIEW_ID_MAP.put(com.stalinani.R.id.cv_remember_me, 11);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_login, 12);
        VIEW_ID_MAP.put(com.stalinani.R.id.guideline, 13);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_new_user, 14);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_signup, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout welcomeContainer;
    @NonNull
    private final android.widget.LinearLayout mobileContainer;
    private long mDirtyFlags = -1L;

    public LoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_MAP));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Slots 4 and 3 are cast to binding classes rather than views,
        // because mapBindings stores the included layouts' bindings there.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.draroto.databinding.InputFieldBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.draroto.databinding.DualPanelBinding) bindings[3]
            );
        this.scrollView.setTag(null);
        this.welcomeContainer = (android.widget.LinearLayout) bindings[1];
        this.welcomeContainer.setTag(null);
        this.mobileContainer = (android.widget.LinearLayout) bindings[2];
        this.mobileContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        // Invalidating also resets both nested bindings, so their views are refreshed in the same
        // pass.
        includedToolbar.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, so anything waiting on
        // this binding also waits for the embedded layouts.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work inside this pass, toolbar before footer.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedFooter);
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
