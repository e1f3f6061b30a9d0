/*
 * Shows a user's wallet summary on a card: points total, points update date, expense and expense
 * update date, with the points and expense text sized by the model's step value. setUserData, or
 * setVariable with id 3, stores the model, sets flag bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings snapshots and clears the flags, reads the model once,
 * picks the text sizes and writes all four texts when either bit is set. The four value text views
 * are held here, while the logo, rewards container and transactions label go to the superclass.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.walletmodel.UserDataModel;
import com.stalinani.R;

public class WalletCardBinding extends WalletHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootCard;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView totalPointsText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView updatedDateText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView expenseText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView updatedExpenseDateText;
    /**
     * Bit 0x1 means the model changed and 0x2 means a full invalidate. Higher bits are set only on
     * the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Only three views are found by id. Slots 1 to 4 hold the value text views, which
        // mapBindings fills from their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_payment_info_logo, 5);
        sViewsWithIds.put(R.id.ll_rewards_container, 6);
        sViewsWithIds.put(R.id.tv_wallet_transactions, 7);
    }

    public WalletCardBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUserData(@Nullable UserDataModel userData) {
        // userData is a superclass field, read back in executeBindings.
        this.userData = userData;
        synchronized (this) {
            // ORs rather than overwrites, so a pending invalidate bit is kept.
            this.dirtyFlags |= 0x1L;
        }
        // Announces property id 3, the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. Both bits pass the 0x3 mask, so either way the
            // whole card is rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private WalletCardBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (LinearLayout) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]);

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // Each text view's binding tag is cleared right after the view is taken from its slot.
        this.totalPointsText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.totalPointsText.setTag(null);
        this.updatedDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.updatedDateText.setTag(null);
        this.expenseText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.expenseText.setTag(null);
        this.updatedExpenseDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.updatedExpenseDateText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, then works on the copy. A change made
            // during the pass sets a fresh bit and calls for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local, so the whole pass uses one model even if setUserData runs
        // meanwhile.
        UserDataModel userData = this.userData;
        String updatedExpenseDate = null;
        String totalPoints = null;
        String updatedDate = null;
        String expense = null;
        // With a null model, step stays 0 and all four strings stay null. The texts are then
        // cleared and both sizes fall to 15ssp.
        int step = 0;
        boolean stepSizeTwo = false, stepSizePlusOne = false;
        // Text sizes of the points and expense values: 40ssp for step 1, 20ssp for step 2, else 15ssp
        float totalPointsMarginTop = 0;
        float expenseMarginTop = 0;


        if ((dirtyFlags & 0x3L) != 0) {
            if (userData != null) {
                totalPoints = userData.getTotalPoints();
                step = userData.stepSize();
                updatedExpenseDate = userData.getUpdatedExpenseDate();
                updatedDate = userData.getUpdatedDate();
                expense = userData.getExpense();
            }

            stepSizePlusOne = step == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                // These added bits only steer the branches below: 0x200 and 0x20 for step 1, 0x100
                // and 0x10 otherwise, one bit of each pair per text view.
                dirtyFlags |= stepSizePlusOne ? 0x200L : 0x100L;
                dirtyFlags |= stepSizePlusOne ? 0x20L : 0x10L;
            }
        }

        // Entered only when step is not 1. For example, step 2 sets 0x8 and 0x80 and picks 20ssp,
        // while step 3 sets 0x4 and 0x40 and picks 15ssp.
        if ((dirtyFlags & 0x110L) != 0) {
            stepSizeTwo = step == 2;
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= stepSizeTwo ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= stepSizeTwo ? 0x80L : 0x40L;
            }

            if ((dirtyFlags & 0x100L) != 0) {
                totalPointsMarginTop = stepSizeTwo ? totalPointsText.getResources().getDimension(R.dimen._20ssp) : totalPointsText.getResources().getDimension(R.dimen._15ssp);
            }

            if ((dirtyFlags & 0x10L) != 0) {
                expenseMarginTop = stepSizeTwo ? expenseText.getResources().getDimension(R.dimen._20ssp) : expenseText.getResources().getDimension(R.dimen._15ssp);
            }
        }

        // For step 1 the block above was skipped, so 40ssp is used here; for any other step the
        // 20ssp or 15ssp value stands.
        if ((dirtyFlags & 0x3L) != 0) {
            totalPointsMarginTop = stepSizePlusOne ? totalPointsText.getResources().getDimension(R.dimen._40ssp) : totalPointsMarginTop;
            expenseMarginTop = stepSizePlusOne ? expenseText.getResources().getDimension(R.dimen._40ssp) : expenseMarginTop;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPointsText, totalPoints);
            // getDimension returns pixels and this adapter applies the size in pixel units, so the
            // sp scaling of the resource is kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.totalPointsText, totalPointsMarginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedDateText, updatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expenseText, expense);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.expenseText, expenseMarginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedExpenseDateText, updatedExpenseDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and any other id returns false. The cast throws if a non-null
        // value is not a UserDataModel.
        if (3 == variableId) {
            setUserData((UserDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
