/*
 * Binds a RESULT model to two text views: the full name to titleText and the phone number to
 * detailText. setResult stores the model, sets bit 0, notifies property 2 and requests a rebind.
 * executeBindings then reads the model's getters and sets both texts. invalidateAll sets bit 1
 * instead, and either bit triggers the update. Slots 1 and 2 hold the bound text views, slot 3 the
 * icon and slot 4 the details layout.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draroto.models.taskcompleted.RESULT;
import com.stalinani.R;

public class RewardResultBindingImpl extends TaskCompletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bit 0 means the result changed and bit 1 means invalidateAll ran; -1 sets both at start.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only views without expressions need ids; slots 1 and 2 are found through their binding
        // tags during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_reward_type_icon, 3);
        sViewsWithIds.put(R.id.ll_rewards_details, 4);
    }

    public RewardResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setResult(@Nullable RESULT Result) {
        // Stored before the flag is set, so a pass that sees the flag also reads the new model.
        this.result = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, which also drops a pending bit 0; bit 1 alone still passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RewardResultBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order. Slot 2 becomes
        // detailText and slot 1 becomes titleText.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two bound text views once mapping has used them.
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Snapshot and clear under the lock; a setResult after this point sets a fresh bit and
            // triggers another pass.
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fullName = null;
        String phoneNumber = null;
        RESULT Result = this.result;

        // 0x3 covers both bits; for example, after setResult the flag is 0x1, and 0x1 & 0x3 is
        // nonzero, so the texts refresh.
        if ((dirtyFlag & 0x3L) != 0) {

            // A null result leaves both strings null, so both views are set to null text.
            if (Result != null) {
                // read result.phoneNumber
                phoneNumber = Result.getPhoneNumber();
                // read result.fullName
                fullName = Result.getFullName();
            }
        }

        if ((dirtyFlag & 0x3L) != 0) {
            // set binding
            TextViewBindingAdapter.setText(detailText, phoneNumber);
            TextViewBindingAdapter.setText(titleText, fullName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (2 == variableId) {
            setResult((RESULT) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
