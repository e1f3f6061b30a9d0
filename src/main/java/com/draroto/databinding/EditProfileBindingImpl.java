/*
 * Wires the edit-profile layout. A static table maps view ids and include positions to slots in a
 * 47-entry array, ViewDataBinding.mapBindings fills that array by walking the inflated root, and
 * the constructor hands the slots to the superclass by index. The class sets no view values
 * itself, so the dirty flag only records whether a pass is pending. Each pass clears the flag and
 * forwards execution to the two included bindings, and invalidateAll and hasPendingBindings also
 * take those included bindings into account.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.draroto.customviews.IpacEditProfileTil;
import com.draroto.customviews.IpacMobileInputText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stalinani.R;

public class EditProfileBindingImpl extends EditProfileBinding  {

	/**
	 * Tells mapBindings which included layout sits inside which container slot, so it can create a
	 * binding for each include and place it in its target slot.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// 47 is the array size, so valid slots run from 0 to 46; it must agree with the count
		// passed to mapBindings in the public constructor.
		sIncludes = new ViewDataBinding.IncludedLayouts(47);
		// The include inside the container at slot 1 is bound as upload_payment_info into slot 4;
		// the next line does the same for the container at slot 2, placing upload_double_file into
		// slot 3.
		sIncludes.setIncludes(1, new String[] { "upload_payment_info" }, new int[] { 4 }, new int[] { R.layout.upload_payment_info });
		sIncludes.setIncludes(2, new String[] { "upload_double_file" }, new int[] { 3 }, new int[] { R.layout.upload_double_file });
		// Maps a view id to its slot. Slots 0 to 4 have no entry: slots 0 to 2 are found through
		// layout tags, which the constructor clears afterwards, and slots 3 and 4 are filled from
		// the includes above.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 5);
		sViewsWithIds.put(R.id.sv, 6);
		sViewsWithIds.put(R.id.iv_user_profile_image, 7);
		sViewsWithIds.put(R.id.til_et_user_name, 8);
		sViewsWithIds.put(R.id.et_user_name, 9);
		sViewsWithIds.put(R.id.et_user_id, 10);
		sViewsWithIds.put(R.id.et_user_email, 11);
		sViewsWithIds.put(R.id.tv_email_alert, 12);
		sViewsWithIds.put(R.id.til_district, 13);
		sViewsWithIds.put(R.id.et_district, 14);
		sViewsWithIds.put(R.id.til_ac, 15);
		sViewsWithIds.put(R.id.et_ac_name, 16);
		sViewsWithIds.put(R.id.til_block, 17);
		sViewsWithIds.put(R.id.et_block, 18);
		sViewsWithIds.put(R.id.til_block_other, 19);
		sViewsWithIds.put(R.id.et_block_other, 20);
		sViewsWithIds.put(R.id.til_panchayat, 21);
		sViewsWithIds.put(R.id.et_panchayat, 22);
		sViewsWithIds.put(R.id.til_panchayat_other, 23);
		sViewsWithIds.put(R.id.et_panchayat_other, 24);
		sViewsWithIds.put(R.id.rgPartyInclination, 25);
		sViewsWithIds.put(R.id.rb_party_no, 26);
		sViewsWithIds.put(R.id.rb_party_yes, 27);
		sViewsWithIds.put(R.id.til_party, 28);
		sViewsWithIds.put(R.id.et_party_name, 29);
		sViewsWithIds.put(R.id.llDMKMember, 30);
		sViewsWithIds.put(R.id.rgDMKMember, 31);
		sViewsWithIds.put(R.id.rb_member_no, 32);
		sViewsWithIds.put(R.id.rb_member_yes, 33);
		sViewsWithIds.put(R.id.til_dmk_membership_id, 34);
		sViewsWithIds.put(R.id.et_dmk_membership_id, 35);
		sViewsWithIds.put(R.id.cv_social_profile, 36);
		sViewsWithIds.put(R.id.et_facebook_id, 37);
		sViewsWithIds.put(R.id.et_twitter, 38);
		sViewsWithIds.put(R.id.et_mobile_number, 39);
		sViewsWithIds.put(R.id.et_whats_app, 40);
		sViewsWithIds.put(R.id.et_paytm, 41);
		sViewsWithIds.put(R.id.cv_id_proof_container, 42);
		sViewsWithIds.put(R.id.sp_select_id, 43);
		sViewsWithIds.put(R.id.view_classyear, 44);
		sViewsWithIds.put(R.id.et_id_number, 45);
		sViewsWithIds.put(R.id.pb, 46);
	}
	/**
	 * Starts at -1, but the constructor's invalidateAll replaces it with 0x4; any non-zero value
	 * means a pass is pending.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final LinearLayout llPaymentContainer;
	@NonNull
	private final LinearLayout llDocumentContainer;

	
	/**
	 * mapBindings walks the root once and returns the 47-slot array; any slot whose view it does
	 * not find stays null.
	 */
	public EditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
	}
	/**
	 * Each cast reads the slot the static table assigned, for example slot 42 for the id-proof
	 * card and slot 46 for the progress bar. If an index is wrong, the cast fails only when the
	 * types differ; when they match, the wrong view is bound without any error.
	 */
	private EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
			, (CardView) bindings[42], (CardView) bindings[36], (RelativeLayout) bindings[0], (AppCompatEditText) bindings[16], (AppCompatEditText) bindings[18]
			, (AppCompatEditText) bindings[20], (AppCompatEditText) bindings[14], (IpacMobileInputText) bindings[35], (AppCompatEditText) bindings[37]
			, (AppCompatEditText) bindings[45], (AppCompatEditText) bindings[39], (AppCompatEditText) bindings[22], (AppCompatEditText) bindings[24]
			, (AppCompatEditText) bindings[29], (AppCompatEditText) bindings[41], (AppCompatEditText) bindings[38], (AppCompatEditText) bindings[11]
			, (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[40], (BaseUploadImagesBinding) bindings[3]
			, (EditFormBinding) bindings[4], (RoundedImageView) bindings[7], (LinearLayout) bindings[30], (ProgressBar) bindings[46], (AppCompatRadioButton) bindings[32]
			, (AppCompatRadioButton) bindings[33], (AppCompatRadioButton) bindings[26], (AppCompatRadioButton) bindings[27], (RadioGroup) bindings[31], (RadioGroup) bindings[25]
			, (Spinner) bindings[43], (ScrollView) bindings[6], (IpacEditProfileTil) bindings[15], (IpacEditProfileTil) bindings[17], (IpacEditProfileTil) bindings[19]
			, (IpacEditProfileTil) bindings[13], (IpacEditProfileTil) bindings[34], (IpacEditProfileTil) bindings[8], (IpacEditProfileTil) bindings[21]
			, (IpacEditProfileTil) bindings[23], (IpacEditProfileTil) bindings[28], (IpacActionBar) bindings[5], (AppCompatTextView) bindings[12]
			, (View) bindings[44]);
		// These views were located through their tags; the tags are cleared once the lookup is
		// done.
		this.rootLayout.setTag(null);
		this.llPaymentContainer = (LinearLayout) bindings[1];
		this.llPaymentContainer.setTag(null);
		this.llDocumentContainer = (LinearLayout) bindings[2];
		this.llDocumentContainer.setTag(null);
		// Links this binding to the root view so that DataBindingUtil.getBinding can find it from
		// that view.
		setRootTag(root);
		// Called last, so every field, including both included bindings, is set before the first
		// pass is requested.
		invalidateAll();
	}

	/**
	 * Invalidates all binding objects, including the included layouts.
	 */
	@Override
	public void invalidateAll() {
		// Writes to dirtyFlags hold this object's lock, the same lock that hasPendingBindings and
		// executeBindings use.
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
		// The included bindings are invalidated too, so a full rebind refreshes them rather than
		// only this binding's flag.
		uploadDoubleFile.invalidateAll();
		uploadPaymentInfo.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Returns true if this binding's own flag is set or if either include has work. For
		// example, once executeBindings has cleared the flag, a change pending only in
		// uploadDoubleFile still makes this return true.
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (uploadDoubleFile.hasPendingBindings()) {
			return true;
		}
		if (uploadPaymentInfo.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Clearing the flag is all of this binding's own work, since it sets no view values; the
		// two calls below then run any pending bindings of the includes.
		synchronized(this) {
			dirtyFlags = 0L;
		}
		ViewDataBinding.executeBindingsOn(uploadDoubleFile);
		ViewDataBinding.executeBindingsOn(uploadPaymentInfo);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are watched here, so a change notification never triggers a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any variable id and stores nothing, since this class has no variable
		// fields.
		boolean variableSet = true;
		return variableSet;
	}
}
