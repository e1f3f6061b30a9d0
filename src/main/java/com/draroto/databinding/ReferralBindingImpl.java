/*
 * Concrete binding for a referral screen whose ScrollView root holds an image, a share row, a name
 * input and a submit button. It binds no variables. Its only state is a flag that records whether
 * a rebind was requested, and the views themselves are handed to the BaseFormBinding superclass.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class ReferralBindingImpl extends BaseFormBinding {
    private static final ViewDataBinding.IncludedLayouts base = null;
    private static final SparseIntArray sViewsProgress;
    /**
     * Dirty flag for this binding: all bits set during construction, 1 after invalidateAll, and 0
     * once executeBindings runs.
     */
    private long propertyHintsFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsProgress = sparseIntArray;
        // Slots 1 to 6 hold the views found by id; slot 0 is the root ScrollView.
        sparseIntArray.put(R.id.tv_create_birthday, 1);
        sViewsProgress.put(R.id.iv_referral, 2);
        sViewsProgress.put(R.id.ll_share, 3);
        sViewsProgress.put(R.id.tv_share, 4);
        sViewsProgress.put(R.id.et_friend_name, 5);
        sViewsProgress.put(R.id.btn_wish_friend_submit, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.propertyHintsFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.propertyHintsFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.propertyHintsFlags = 1L;
        }
        requestRebind();
    }

    public ReferralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, base, sViewsProgress));
    }

    private ReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed as the ScrollView, which the superclass exposes as
        // scrollView. The other slots follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0, (Button) bindings[6], (AppCompatEditText) bindings[5], (AppCompatImageView) bindings[2], (LinearLayout) bindings[3], (ScrollView) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        this.propertyHintsFlags = -1L;
        // Clears the root's tag now that view lookup is done.
        this.scrollView.setTag(null);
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
