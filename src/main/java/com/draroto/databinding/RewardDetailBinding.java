/*
 * Binds a referral RESULT to a reward detail layout, putting the full name, phone number and
 * formatted creation date into text views. setResult, or setVariable with id 2, stores the result,
 * sets dirty bit 1 and requests a rebind; invalidateAll sets bit 4 instead. executeBindings
 * snapshots and clears the flags under the lock. If either bit is set, it reads the result's
 * getters and writes the three strings into the views. The icon and rewards container are only
 * mapped, never written.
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

import com.draroto.models.referralresponsemodel.RESULT;
import com.stalinani.R;

public class RewardDetailBinding extends ReferralBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only the icon and rewards container are found by id. Slots 1 to 3 are not listed here, so
     * they come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_reward_type_icon, 4);
        VIEW_IDS.put(R.id.ll_rewards_details, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AppCompatTextView nameText;

    public RewardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setResult(@Nullable RESULT result) {
        this.result = result;
        synchronized (this) {
            // Bit 1 means the result changed; executeBindings tests mask 5, so this bit alone
            // triggers the text update.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private RewardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This text view is held in this class's own field. Like the other bound text views, its
        // tag is cleared once it has been mapped.
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setResult that arrives during the pass
            // sets a fresh bit, which the next pass picks up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RESULT result = this.result;
        String resultPhoneNumber = null;
        String resultFullName = null;
        String resultFormattedCreateDate = null;

        if ((dirtyFlags & 5) != 0) {

            // With a null result all three strings stay null, and null is what gets passed to the
            // three text views.
            if (result != null) {
                // read result.phoneNumber
                resultPhoneNumber = result.getPhoneNumber();
                // read result.fullName
                resultFullName = result.getFullName();
                // read result.formattedCreateDate
                resultFormattedCreateDate = result.getFormattedCreateDate();
            }
        }
        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.nameText, resultFullName);
            TextViewBindingAdapter.setText(this.tvTitle, resultPhoneNumber);
            TextViewBindingAdapter.setText(this.tvSubtitle, resultFormattedCreateDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setResult((RESULT) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
