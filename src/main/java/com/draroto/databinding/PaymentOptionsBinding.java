/*
 * Shows a user's payout options as up to three radio buttons inside a CardView. Each button shows
 * the bank account, Paytm number or UPI address from the bound UserDataModel. executeBindings()
 * reads mUser and hides any button whose value is null or empty. The constructor maps six slots,
 * where slot 0 is the card, slots 1 to 3 are the radios, which are found by binding tags rather
 * than ids, and slots 4 and 5 are the cancel image and radio group. invalidateAll() sets bit 0x4
 * so that the first pass fills all three radios.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.walletmodel.UserDataModel;
import com.stalinani.R;

public class PaymentOptionsBinding extends UserDataBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds;

static {
sViewsWithIds = new SparseIntArray();
// Only the cancel image and radio group are found by id. The radios in slots 1 to 3 are located
// through their binding tags.
sViewsWithIds.put(R.id.iv_cancel, 4);
sViewsWithIds.put(R.id.rg_selected, 5);
}
        // views
@NonNull
private final CardView mboundView0;
private long mDirtyFlags = -1L;

public PaymentOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
private PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow UserDataBinding's constructor order: the cancel image (4), then the
        // radios from slot 3 down to slot 1, then the group (5).
        super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[4]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[1]
        , (RadioGroup) bindings[5]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The three radios are bound views, so their binding tags are cleared once they have been
        // mapped.
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public void invalidateAll() {
        synchronized(this) {
        // 0x4 marks the first full pass. The 0x5 mask in executeBindings() also accepts bit 0x1, so either bit
        // recomputes all three radios.
        mDirtyFlags = 0x4L;
        }
        requestRebind();
        }

@Override
protected void executeBindings() {
        // These defaults only matter when the 0x5 mask is clear, and in that case none of them
        // reaches a view.
        long dirtyFlags = 0;
        boolean bankAcNull = false;
        boolean bankAcEmpty = false;
        boolean upiNull = false;
        String bankAc = null;
        boolean paytmEmpty = false;
        boolean paytmNull = false;
        boolean upiEmpty = false;
        String paytme = null;
        String upi = null;
        int paytmVisibility = 0;
        int bankAcVisibility = 0;
        int upiVisibility = 0;
        synchronized(this) {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the pass sets new bits and is handled by a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one user reference.
        com.draroto.models.walletmodel.UserDataModel user = this.mUser;

        if ((dirtyFlags & 0x5L) != 0) {

        // A null user leaves all three strings null, so each radio gets null text and is hidden.
        if (user != null) {
        bankAc = user.getBankAccount();
        paytme = user.getPaytmNumber();
        upi = user.getUpiAddress();
        }


        // Each string is null-checked here so that isEmpty() is called only on non-null strings,
        // using the branch bits set just below.
        bankAcNull = (bankAc) == (null);
        paytmNull = (paytme) == (null);
        upiNull = (upi) == (null);
        // mark which branch of each null check is taken
        if ((dirtyFlags & 0x5L) != 0) {
        if (bankAcNull) {
        dirtyFlags |= 0x400L;
        }
        else {
        dirtyFlags |= 0x200L;
        }
        }
        if ((dirtyFlags & 0x5L) != 0) {
        if (paytmNull) {
        dirtyFlags |= 0x10L;
        }
        else {
        dirtyFlags |= 0x8L;
        }
        }
        if ((dirtyFlags & 0x5L) != 0) {
        if (upiNull) {
        dirtyFlags |= 0x4000L;
        }
        else {
        dirtyFlags |= 0x2000L;
        }
        }
        }

        // Bits 0x200, 0x8 and 0x2000 mean the value is not null, which keeps isEmpty() from ever
        // seeing null.
        if ((dirtyFlags & 0x200L) != 0 && bankAc != null) {
        bankAcEmpty = (bankAc).isEmpty();
        }
        if ((dirtyFlags & 0x8L) != 0 && paytme != null) {
        paytmEmpty = (paytme).isEmpty();
        }
        if ((dirtyFlags & 0x2000L) != 0 && upi != null) {
        upiEmpty = (upi).isEmpty();
        }
        if ((dirtyFlags & 0x5L) != 0) {
        // a missing value counts as empty
        if (paytmNull) {
        paytmEmpty = true;
        }
        if (bankAcNull) {
        bankAcEmpty = true;
        }
        if (upiNull) {
        upiEmpty = true;
        }
        if ((dirtyFlags & 0x5L) != 0) {
        // The bits set here record which result each emptiness check took.
        dirtyFlags |= paytmEmpty ? 0x100L : 0x80L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= bankAcEmpty ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= upiEmpty ? 0x1000L : 0x800L;
        }
        // For example, with a bank account of 123, a Paytm number of "" and a null UPI address,
        // the first radio shows 123 and stays VISIBLE, while the other two are GONE.
        paytmVisibility = (paytmEmpty) ? (View.GONE) : (View.VISIBLE);
        bankAcVisibility = (bankAcEmpty) ? (View.GONE) : (View.VISIBLE);
        upiVisibility = (upiEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstRadio, bankAc);
        // Text is set before visibility, and both are updated only on passes where the 0x5 mask
        // matched.
        this.firstRadio.setVisibility(bankAcVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondRadio, paytme);
        this.secondRadio.setVisibility(paytmVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdRadio, upi);
        this.thirdRadio.setVisibility(upiVisibility);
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
