/*
 * Concrete binding for the payment details card. A static table maps each view id to a slot; the
 * constructor lets mapBindings walk the inflated tree into a 13-slot array, hands the slots to
 * EditFormBinding's constructor and marks the binding dirty. There are no variables or observable
 * fields, so executeBindings only clears the dirty flag and changes nothing on screen.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.stalinani.R;

/**
 * The payment details card: account holder, account number, IFSC, bank name and Paytm number, with the save/edit icon (upload_payment_info).
 */
public class PaymentDetailsBinding extends EditFormBinding {

    /**
     * No layout is included inside this card, so the table of includes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its index in the array that mapBindings fills; slot 0 is the root, so
        // the ids take 1 to 12, hence the size 13 below. Renumbering here means changing the
        // matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_payment_background, 1);
        sViewsWithIds.put(R.id.til_account_holder, 2);
        sViewsWithIds.put(R.id.et_account_holder, 3);
        sViewsWithIds.put(R.id.til_account_number, 4);
        sViewsWithIds.put(R.id.et_account_number, 5);
        sViewsWithIds.put(R.id.til_ifsc, 6);
        sViewsWithIds.put(R.id.et_ifsc, 7);
        sViewsWithIds.put(R.id.til_bank_name, 8);
        sViewsWithIds.put(R.id.et_bank_name, 9);
        sViewsWithIds.put(R.id.et_paytm_number, 10);
        sViewsWithIds.put(R.id.iv_save_bank, 11);
        sViewsWithIds.put(R.id.tv_save_bank, 12);
    }

    /**
     * -1 sets every bit, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    public PaymentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EditFormBinding's parameter order, not slot order: the root card from
        // slot 0 comes first, then the edit texts from slots 3, 5, 7, 9 and 10, the image from 11,
        // the layouts from 1, 2, 4, 6 and 8, and the text from 12.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (LinearLayout) bindings[1]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[8]
                , (AppCompatTextView) bindings[12]);
        // Clears the plain tag that mapBindings read from the root; setRootTag then stores this
        // binding on the root view.
        this.formCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first executeBindings runs on a
        // later frame or on executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are only read and written under this object's lock, so a rebind
        // requested from another thread and a running execute see one consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, nothing is observed, so no field change can ever trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass; after it, hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
