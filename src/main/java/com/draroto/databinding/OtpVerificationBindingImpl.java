/*
 * Concrete binding for the one-time code screen. The root LinearLayout is slot 0 and also becomes
 * rootLayout. Seven ids take slots 1 to 7, so mapBindings fills eight slots. No variables are
 * bound, so executeBindings only clears the dirty flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.draroto.customviews.PinView;
import com.stalinani.R;

public class OtpVerificationBindingImpl extends OtpVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at start, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The slot numbers here are the indices read in the private constructor; for example,
        // pin_view at slot 2 becomes the pinView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.pin_view, 2);
        sViewsWithIds.put(R.id.tv_count_down, 3);
        sViewsWithIds.put(R.id.tv_send_otp, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.dint_receive_otp, 6);
        sViewsWithIds.put(R.id.tv_resend_code, 7);
    }

    public OtpVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // Any nonzero value marks the binding as pending for the requested pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private OtpVerificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow superclass parameter order: slots 1, 6, 0, 5, 2, 3, 7 and 4, so the
        // root slot 0 is the third view argument.
        super(bindingComponent, root, 0, (IpacActionBar) bindings[1], (AppCompatTextView) bindings[6]
                , (LinearLayout) bindings[0], (Guideline) bindings[5]
                , (PinView) bindings[2]
                , (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]);

        // rootLayout is the root, so this clears the root's mapping tag before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
