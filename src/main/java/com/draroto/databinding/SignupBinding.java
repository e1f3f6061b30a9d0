/*
 * Abstract binding for the signup screen that holds the action bar, the scroll view, two
 * containers, the register text and the bindings of three included sub-layouts. The constructor
 * registers each included binding with setContainedBinding right after storing it. This links the
 * child to this binding, so the child's rebind requests go through the parent.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

public abstract class SignupBinding extends ViewDataBinding {
    @NonNull
    public final IpacActionBar actionBar;

    @NonNull
    public final EditProfileBinding2 signupUserId;

    @NonNull
    public final SpinnerFormBinding signupUploadId;

    @NonNull
    public final CardInputBinding signupRegistration;

    @NonNull
    public final LinearLayout createAccountContainer;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView registerText;

    /**
     * The three included bindings come between the action bar and the containers, and subclasses
     * must pass them in this order.
     */
    protected SignupBinding(Object _bindingComponent, View _root, int _localFieldCount, IpacActionBar actionBar, EditProfileBinding2 signupUserId, SpinnerFormBinding signupUploadId, CardInputBinding signupRegistration, LinearLayout createAccountContainer, LinearLayout formContainer, ScrollView scrollView, AppCompatTextView registerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.signupUserId = signupUserId;
        // Must follow the field assignment, since it reads the field; the same pairing repeats for
        // the other two includes.
        setContainedBinding(this.signupUserId);
        this.signupUploadId = signupUploadId;
        setContainedBinding(this.signupUploadId);
        this.signupRegistration = signupRegistration;
        setContainedBinding(this.signupRegistration);
        this.createAccountContainer = createAccountContainer;

        this.formContainer = formContainer;

        this.scrollView = scrollView;

        this.registerText = registerText;

    }
}
