/*
 * Binds a profile layout whose root is a SwipeRefreshLayout. The root contains a LinearLayout, an
 * included layout, a rounded image, two cards and many text views, all handed to
 * ProfileCardBinding. mapBindings fills a 23-slot array from both the id table and the include
 * table, and the included layout arrives as its own binding object in slot 2. Each binding call is
 * passed on to that nested binding: invalidateAll marks it dirty, hasPendingBindings asks it, and
 * executeBindings runs it, so the two stay in step.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class SocialProfileBinding extends ProfileCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has the same 23 slots. setIncludes records that the view in slot 1,
        // the LinearLayout, contains an upload_payment_info include whose binding goes in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        includedLayouts.setIncludes(1, new String[]{"upload_payment_info"}, new int[]{2}, new int[]{R.layout.upload_payment_info});
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the LinearLayout and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.riv_profile_image, 3);
        sViewsWithIds.put(R.id.tv_profile_name, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.tv_user_email, 6);
        sViewsWithIds.put(R.id.tv_user_location, 7);
        sViewsWithIds.put(R.id.tv_user_contact, 8);
        sViewsWithIds.put(R.id.tv_change_password, 9);
        sViewsWithIds.put(R.id.tv_edit_profile, 10);
        sViewsWithIds.put(R.id.cv_social_profile, 11);
        sViewsWithIds.put(R.id.tv_social_id_alert, 12);
        sViewsWithIds.put(R.id.tv_fb, 13);
        sViewsWithIds.put(R.id.tv_twitter, 14);
        sViewsWithIds.put(R.id.tv_whatsapp, 15);
        sViewsWithIds.put(R.id.tv_paytm, 16);
        sViewsWithIds.put(R.id.cv_id_proof_container, 17);
        sViewsWithIds.put(R.id.tv_id_proof_alert, 18);
        sViewsWithIds.put(R.id.tv_id_proof, 19);
        sViewsWithIds.put(R.id.iv_icon_user_id, 20);
        sViewsWithIds.put(R.id.tv_id_type, 21);
        sViewsWithIds.put(R.id.tv_id_number, 22);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    private long mDirtyFlags = -1L;

    public SocialProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, sViewsWithIds));
    }

    private SocialProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the field count, where sibling bindings without an include pass 0. Arguments
        // follow the superclass's order; for example, cv_id_proof_container from slot 17 comes
        // first.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (com.draroto.databinding.EditFormBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
        // Slots 0 and 1 have no id in the table, so mapBindings found them through tags. The
        // LinearLayout's tag is cleared here, as is the tag on the superclass field avatar.
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * After clearing its own flag, runs the nested binding's pending work in the same pass, so the
     * included views are up to date when this call returns.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    /**
     * Reports pending work if this binding's flag is nonzero or the nested binding still has work.
     * The nested check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Uses 2 rather than 1, but only whether the value is nonzero is read. The nested binding is
     * invalidated before requestRebind, so the scheduled pass finds both dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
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
