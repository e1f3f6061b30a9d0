/*
 * Binds a card layout made of a CardView root, a user-id text input and a send-OTP text button; no
 * data variables are bound. The public constructor has ViewDataBinding.mapBindings fill a
 * three-slot array, with the card in slot 0 and the two id views in slots 1 and 2. The private
 * constructor passes all three to CardInputBinding. mDirtyFlags is set by invalidateAll(), tested
 * by hasPendingBindings() and cleared by executeBindings().
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class UserIdOtpBinding extends CardInputBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds;

static {
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.et_user_id, 1);
sViewsWithIds.put(R.id.tv_send_otp, 2);
}
private long mDirtyFlags = -1L;

public UserIdOtpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
private UserIdOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root card in slot 0 goes to the superclass, which exposes it as card, so this class
        // keeps no separate root field.
        super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatEditText) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
        // Clears the layout tag that mapBindings used to find the card before setRootTag records
        // this binding.
        this.card.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears the single dirty bit.
        invalidateAll();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        // Any nonzero value means a pass is still owed.
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public void invalidateAll() {
        synchronized(this) {
        mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released.
        requestRebind();
        }

@Override
protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flags, and hasPendingBindings() reports
        // false afterwards.
        synchronized(this) {
        mDirtyFlags = 0;
        }
        }
        

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
