/*
 * Binds the edit-profile layout, whose root is a ScrollView, to EditProfileBinding2. The public
 * constructor asks mapBindings to walk the view tree into a 50-slot array, using the static
 * id-to-slot table. The private constructor then casts each slot to the type the parent expects.
 * The layout has no variables or observable fields, so binding only means tracking a dirty flag.
 * invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. All access to the flag goes through the instance lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.draroto.customviews.DropDownDatePicker;
import com.draroto.customviews.IpacEditProfileTil;
import com.draroto.customviews.IpacMobileInputText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stalinani.R;

public class EditProfileBindingImpl2 extends EditProfileBinding2 {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings knows where to store
     * each view it finds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings.
     * invalidateAll narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    /**
     * The 50 slots are slot 0 for the root plus slots 1 to 49 from the id table. Adding an id
     * needs a larger count here.
     */
    public EditProfileBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    /**
     * Each index must match the id table. For example, R.id.pb maps to 3 and is read as
     * (ProgressBar) bindings[3], so a mismatched index throws ClassCastException. Passing 0 for
     * the local field count means no observables are registered.
     */
    private EditProfileBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[47], (CheckBox) bindings[18], (DropDownDatePicker) bindings[11], (AppCompatEditText) bindings[26], (AppCompatEditText) bindings[28], (AppCompatEditText) bindings[30], (AppCompatEditText) bindings[24], (IpacMobileInputText) bindings[45], (AppCompatEditText) bindings[6], (IpacMobileInputText) bindings[17], (AppCompatEditText) bindings[32], (AppCompatEditText) bindings[34], (AppCompatEditText) bindings[39], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[21], (AppCompatEditText) bindings[46], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[4], (IpacMobileInputText) bindings[20], (AppCompatImageView) bindings[2], (RoundedImageView) bindings[1], (LinearLayout) bindings[40], (ProgressBar) bindings[3], (AppCompatRadioButton) bindings[9], (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[42], (AppCompatRadioButton) bindings[43], (AppCompatRadioButton) bindings[10], (AppCompatRadioButton) bindings[36], (AppCompatRadioButton) bindings[37], (RadioGroup) bindings[7], (RadioGroup) bindings[41], (RadioGroup) bindings[35], (IpacEditProfileTil) bindings[25], (IpacEditProfileTil) bindings[27], (IpacEditProfileTil) bindings[29], (IpacEditProfileTil) bindings[23], (IpacEditProfileTil) bindings[44], (IpacEditProfileTil) bindings[5], (IpacEditProfileTil) bindings[31], (IpacEditProfileTil) bindings[33], (IpacEditProfileTil) bindings[38], (TextInputLayout) bindings[13], (IpacEditProfileTil) bindings[19], (AppCompatTextView) bindings[48], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[49], (AppCompatTextView) bindings[22]);
        mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so the tag is no
        // longer on the view.
        mboundView0.setTag(null);
        // Attaches this binding to the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so running the bindings only resets the dirty flag
     * under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        
    }

    /**
     * Returns true from invalidateAll until the next executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind so that the scheduled pass sees work to do.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // The slots run from 1 to 49 in order, with no gaps or repeats. The value is the array
        // index that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_profile_image, 1);
        sViewsWithIds.put(R.id.iv_camera_icon, 2);
        sViewsWithIds.put(R.id.pb, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
        sViewsWithIds.put(R.id.til_gender, 5);
        sViewsWithIds.put(R.id.et_gender, 6);
        sViewsWithIds.put(R.id.rg, 7);
        sViewsWithIds.put(R.id.rb_male, 8);
        sViewsWithIds.put(R.id.rb_female, 9);
        sViewsWithIds.put(R.id.rb_others, 10);
        sViewsWithIds.put(R.id.datePicker, 11);
        sViewsWithIds.put(R.id.et_user_email, 12);
        sViewsWithIds.put(R.id.til_password, 13);
        sViewsWithIds.put(R.id.et_passowrd, 14);
        sViewsWithIds.put(R.id.tv_show_hide, 15);
        sViewsWithIds.put(R.id.tv_email_alert, 16);
        sViewsWithIds.put(R.id.et_mobile_number, 17);
        sViewsWithIds.put(R.id.cv_whatsapp_mobile, 18);
        sViewsWithIds.put(R.id.til_whats_app, 19);
        sViewsWithIds.put(R.id.et_whats_app, 20);
        sViewsWithIds.put(R.id.et_preferred_lang, 21);
        sViewsWithIds.put(R.id.tv_where_do_you_live_currently, 22);
        sViewsWithIds.put(R.id.til_district, 23);
        sViewsWithIds.put(R.id.et_district, 24);
        sViewsWithIds.put(R.id.til_ac, 25);
        sViewsWithIds.put(R.id.et_ac_name, 26);
        sViewsWithIds.put(R.id.til_block, 27);
        sViewsWithIds.put(R.id.et_block, 28);
        sViewsWithIds.put(R.id.til_block_other, 29);
        sViewsWithIds.put(R.id.et_block_other, 30);
        sViewsWithIds.put(R.id.til_panchayat, 31);
        sViewsWithIds.put(R.id.et_panchayat, 32);
        sViewsWithIds.put(R.id.til_panchayat_other, 33);
        sViewsWithIds.put(R.id.et_panchayat_other, 34);
        sViewsWithIds.put(R.id.rgPartyInclination, 35);
        sViewsWithIds.put(R.id.rb_party_no, 36);
        sViewsWithIds.put(R.id.rb_party_yes, 37);
        sViewsWithIds.put(R.id.til_party, 38);
        sViewsWithIds.put(R.id.et_party_name, 39);
        sViewsWithIds.put(R.id.llDMKMember, 40);
        sViewsWithIds.put(R.id.rgDMKMember, 41);
        sViewsWithIds.put(R.id.rb_member_no, 42);
        sViewsWithIds.put(R.id.rb_member_yes, 43);
        sViewsWithIds.put(R.id.til_dmk_membership_id, 44);
        sViewsWithIds.put(R.id.et_dmk_membership_id, 45);
        sViewsWithIds.put(R.id.et_referal_code, 46);
        sViewsWithIds.put(R.id.cb_terms, 47);
        sViewsWithIds.put(R.id.tv_accept_terms, 48);
        sViewsWithIds.put(R.id.tv_submit_registration, 49);
    }

    /**
     * Nothing is observed, so no field change can ever trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id and keeps nothing of the value passed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
