/*
 * Binds a referral screen to a ReferralResponse. setReferral() or setVariable() stores the
 * response, marks it dirty and requests a rebind. executeBindings() then builds the share message
 * from two string resources around the user's referral code and fills three text views: the
 * message, the bare code and the total referral count. The root is a SwipeRefreshLayout in slot 0
 * of a twelve-slot mapBindings array. The three bound text views sit in slots 1 to 3 and are found
 * by tag, and slots 4 to 11 come from sViewsWithIds.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draroto.models.referralresponsemodel.ReferralResponse;
import com.draroto.models.referralresponsemodel.USERINFO;
import com.stalinani.R;

public class ReferralFragmentBinding extends ReferralBinding2 {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds;

static {
// Slots 1 to 3 are left for the bound text views, which mapBindings finds by their binding tags.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.nsv, 4);
sViewsWithIds.put(R.id.iv_referral, 5);
sViewsWithIds.put(R.id.ll_share, 6);
sViewsWithIds.put(R.id.tv_share, 7);
sViewsWithIds.put(R.id.tv_label, 8);
sViewsWithIds.put(R.id.fl_filter_container, 9);
sViewsWithIds.put(R.id.tv_no_record_found, 10);
sViewsWithIds.put(R.id.rv_referred_users, 11);
}
/**
 * Starts with every bit set. The invalidateAll() call at the end of the constructor then narrows it to 0x2.
 */
private long mDirtyFlags = -1L;

public ReferralFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root, three tagged views and eight id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
        }
private ReferralFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ReferralBinding2's constructor order. The root in slot 0 is passed
        // as the SwipeRefreshLayout.
        super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (AppCompatImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (NestedScrollView) bindings[4]
        , (RecyclerView) bindings[11]
        , (SwipeRefreshLayout) bindings[0]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[3]
        );
        // Clears the binding tags on the root and the three bound text views now that mapBindings
        // has found them.
        this.refreshLayout.setTag(null);
        this.referralCodeText.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public void setReferral(@Nullable ReferralResponse Referral) {
        // The reference is stored before the dirty bit is set, so a pass triggered by the bit sees
        // the new response.
        this.mReferral = Referral;
        synchronized(this) {
        // Bit 0x1 marks the referral as changed. executeBindings() tests it together with 0x2 through the 0x3
        // mask.
        mDirtyFlags |= 0x1L;
        }
        // Uses id 6, the same id that setVariable() matches.
        notifyPropertyChanged(6);
        super.requestRebind();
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
        // Sets bit 0x2, which the 0x3 mask in executeBindings() accepts just like the referral bit
        // 0x1.
        mDirtyFlags = 0x2L;
        }
        requestRebind();
        }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
        // Takes a snapshot of the flags and clears them under the lock, so a setReferral() during
        // the pass leaves a bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        com.draroto.models.referralresponsemodel.ReferralResponse Referral = mReferral;

        USERINFO userInfo = null;

        String referralCode = null;

        String totalReferralCount = null;

        String fullMessage = null;

        // referralMessage1 has no initializer. It is assigned and read only inside the 0x3 block,
        // which satisfies Java's definite-assignment rule.
        String referralMessage1, referalMessage2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

        // A null response leaves userInfo, the code and the count null.
        if (Referral != null) {
        userInfo = Referral.getUSERINFO();

        totalReferralCount = Referral.getTotalReferralCount() ;
        }

        if (userInfo != null) {
        referralCode = userInfo.getReferalCode();
        }

        // For example, with a code of AB12 the message becomes the first resource, then " AB12 ",
        // then the second resource.
        referralMessage1 = this.referralCodeText.getResources().getString(R.string.referal_message_1);
        referralMessage1 = referralMessage1 + " " + referralCode;
        referralMessage1 = referralMessage1 + " ";

        referalMessage2 =  referralCodeText.getResources().getString(R.string.referal_message_2);

        fullMessage = referralMessage1 + referalMessage2;
        }
        if ((dirtyFlags & 0x3L) != 0) {
        // All three views are written together on any pass that matched the 0x3 mask.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralCodeText, fullMessage);
        // emptyText receives the bare referral code.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, referralCode);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, totalReferralCount);
        }
        }
        

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is cast to ReferralResponse, so a value of another type throws ClassCastException.
        // Any other id is rejected with false.
        if (6 == variableId) {
            setReferral((ReferralResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
