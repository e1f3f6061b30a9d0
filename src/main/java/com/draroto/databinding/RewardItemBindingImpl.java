/*
 * Concrete binding for a reward item row that shows the full name of a bound RESULT in one text
 * view. setResult, or setVariable with id 2, stores the object, sets flag value 1 and schedules a
 * rebind. executeBindings then takes and clears the flags under the lock and, if the result or
 * full-invalidation bit is set, writes the name to the view outside the lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draroto.models.friendreactionmodel.RESULT;
import com.stalinani.R;

public class RewardItemBindingImpl extends BaseFriendReactionBinding {
    private static final ViewDataBinding.IncludedLayouts base = null;
    private static final SparseIntArray sViewsProgress;
    private final FrameLayout propertyHintsFlags;
    /**
     * Text view in slot 1 that receives the full name; it is the only view this class writes to.
     */
    private final AppCompatTextView propertyNameBooleanMap;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsProgress = sparseIntArray;
        // Slot 1 has no id entry here; it is the bound text view, kept in this class rather than
        // passed to the superclass.
        sparseIntArray.put(R.id.tv_rewards_timestamp, 2);
        sViewsProgress.put(R.id.rr_image, 3);
        sViewsProgress.put(R.id.iv_reward_type_icon, 4);
        sViewsProgress.put(R.id.iv_like, 5);
        sViewsProgress.put(R.id.ll_rewards_details, 6);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setResult that arrives during
            // the update sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RESULT propertyValue = this.result;
        String propertyValueString = null;
        // bit 0: result changed, bit 2: full invalidation
        long dirtyFlagsOrFrameError = dirtyFlags & 5L;
        // Example: after setResult(null) the flags are 1, 1 & 5 is 1, getFullName is skipped and
        // the text is set to null. A flag value of 2 on its own gives 0 and leaves the view
        // unchanged.
        if (dirtyFlagsOrFrameError != 0 && propertyValue != null) {
            propertyValueString = propertyValue.getFullName();
        }
        if (dirtyFlagsOrFrameError != 0) {
            TextViewBindingAdapter.setText(this.propertyNameBooleanMap, propertyValueString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public RewardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, base, sViewsProgress));
    }

    private RewardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (LinearLayout) bindings[6], (RelativeLayout) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.propertyHintsFlags = (FrameLayout) bindings[0];
        this.propertyHintsFlags.setTag(null);
        this.propertyNameBooleanMap = (AppCompatTextView) bindings[1];
        this.propertyNameBooleanMap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResult(@Nullable RESULT value) {
        this.result = value;
        synchronized (this) {
            // OR keeps any full-invalidation bit that is already pending.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id that setResult notifies; a non-null value
        // that is not a RESULT throws ClassCastException.
        if (2 == variableId) {
            setResult((RESULT) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
