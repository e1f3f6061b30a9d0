/*
 * Binds a UserDataModel to a wallet dialog: bonus, expense, reward and total points go into four
 * text views, and the step size picks the wallet text size. setUserData, or setVariable with id 3,
 * stores the model, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings snapshots and clears the flags and reads the model when either bit is set. It
 * then derives bits 4 and 8 to choose a size branch, and sets text and size together.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draroto.models.walletmodel.UserDataModel;
import com.stalinani.R;

public class WalletDialogBinding extends UserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only the cancel icon, dialog title and rewards container are found by id; slots 1 to 4
        // are the bound text views and are not listed.
        VIEW_IDS.put(R.id.iv_cancel, 5);
        VIEW_IDS.put(R.id.tv_dialog_title, 6);
        VIEW_IDS.put(R.id.ll_rewards_container, 7);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final CardView rootLayout;

    public WalletDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setUserData(@Nullable UserDataModel userData) {
        this.userData = userData;
        synchronized (this) {
            // Bit 1 marks a changed model and bit 2 is the invalidateAll mark; mask 3 in
            // executeBindings accepts either.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private WalletDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        // The four bound text views have their tags cleared after mapping, just as the root does.
        this.tvName.setTag(null);
        this.tvEmail.setTag(null);
        this.tvMobile.setTag(null);
        this.tvWallet.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserDataModel userData = this.userData;
        java.lang.String userDataPendingBonus = null;
        java.lang.String userDataRawReferral = null;
        java.lang.String userDataTotalPoints = null;
        // Stays 0 when userData is null, so a null model takes the path for neither 1 nor 2,
        // getting the _20ssp size with all texts null.
        int userDataStepSize = 0;
        java.lang.String userDataReward = null;
        float stepSizeTextSize = 0f;
        boolean stepSizeIsTwo = false;
        boolean stepSizeIsOne = false;

        if ((dirtyFlags & 3) != 0) {

            if (userData != null) {
                // read userData.totalPoints
                userDataTotalPoints = userData.getTotalPoints();
                // read userData.stepSize()
                userDataStepSize = userData.stepSize();
                // read userData.reward
                userDataReward = userData.getReward();
                // read userData.expense
                userDataRawReferral = userData.getExpense();
                // read userData.bonus
                userDataPendingBonus = userData.getBonus();
            }

            // read userData.stepSize() == 1
            stepSizeIsOne = userDataStepSize == 1;

            // Bit 8 records the step-size-1 branch and bit 4 the other branch; only bit 4 leads
            // into the stepSizeIsTwo check below.
            if((dirtyFlags & 3) != 0) {
                if(stepSizeIsOne) {
                        dirtyFlags |= 8;
                }
                else {
                        dirtyFlags |= 4;
                }
            }
        }

        // wallet text size: step size 1 -> _60ssp, 2 -> _40ssp, otherwise _20ssp
        if ((dirtyFlags & 4) != 0) {
            // read userData.stepSize() == 2
            stepSizeIsTwo = userDataStepSize == 2;

            if((dirtyFlags & 4) != 0) {
                if(stepSizeIsTwo) {
                        dirtyFlags |= 32;
                }
                else {
                        dirtyFlags |= 16;
                }
            }
                    // Only reached through bit 4, so for step size 1 this stays 0f and the _60ssp
                    // size is picked in the expression below instead.
                    stepSizeTextSize = tvWallet.getResources().getDimension(stepSizeIsTwo ? R.dimen._40ssp : R.dimen._20ssp);
        }
        // Trace: step size 1 gives _60ssp directly. Step size 2 sets bit 4, then stepSizeIsTwo,
        // giving _40ssp. Step size 3 sets bit 4 with stepSizeIsTwo false, giving _20ssp. With
        // neither bit 1 nor bit 2 set the result is 0f, but it is never applied, because the
        // setter below is guarded by the same mask.
        float walletTextSize = (dirtyFlags & 3) != 0
                ? stepSizeIsOne ? tvWallet.getResources().getDimension(R.dimen._60ssp) : stepSizeTextSize
                : 0f;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvName, userDataPendingBonus);
            TextViewBindingAdapter.setText(this.tvEmail, userDataRawReferral);
            TextViewBindingAdapter.setText(this.tvMobile, userDataReward);
            TextViewBindingAdapter.setText(this.tvWallet, userDataTotalPoints);
            TextViewBindingAdapter.setTextSize(this.tvWallet, walletTextSize);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the id that setUserData passes to notifyPropertyChanged; any other id returns
        // false.
        if (3 == variableId) {
            setUserData((UserDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
