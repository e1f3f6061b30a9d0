/*
 * Declares the view handles for the edit-profile layout as public final fields that a concrete
 * subclass fills once through the protected constructor. The subclass looks up every view from the
 * inflated root and passes them all in a fixed parameter order. This class keeps a subset of them
 * as fields. It also registers the two included layout bindings as contained, so that invalidating
 * or executing this binding can reach them. Code that needs a view reads these fields; no setter
 * and no bound variable is declared here.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.draroto.customviews.IpacEditProfileTil;
import com.draroto.customviews.IpacMobileInputText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so that the views are wired by a subclass constructor; it adds no abstract methods of
 * its own, and the ones a subclass must override come from ViewDataBinding.
 */
public abstract class EditProfileBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatEditText etAcName;
	@NonNull
	public final AppCompatEditText etBlock;
	@NonNull
	public final AppCompatEditText etBlockOther;
	@NonNull
	public final AppCompatEditText etDistrict;
	@NonNull
	public final IpacMobileInputText etDmkMembershipId;
	@NonNull
	public final AppCompatEditText etFacebookId;
	@NonNull
	public final AppCompatEditText etIdNumber;
	@NonNull
	public final AppCompatEditText etMobileNumber;
	@NonNull
	public final AppCompatEditText etPanchayat;
	@NonNull
	public final AppCompatEditText etPanchayatOther;
	@NonNull
	public final AppCompatEditText etPartyName;
	@NonNull
	public final AppCompatEditText etPaytm;
	@NonNull
	public final AppCompatEditText etTwitter;
	@NonNull
	public final AppCompatEditText etUserEmail;
	@NonNull
	public final AppCompatEditText etUserId;
	@NonNull
	public final AppCompatEditText etUserName;
	@NonNull
	public final AppCompatEditText etWhatsApp;
	/**
	 * These two are bindings, not views: each wraps an included layout with its own views and its
	 * own pending-binding state, which the subclass checks and executes alongside this one.
	 */
	@NonNull
	public final BaseUploadImagesBinding uploadPaymentInfo;
	@NonNull
	public final EditFormBinding uploadDoubleFile;
	@NonNull
	public final RoundedImageView ivUserProfileImage;
	@NonNull
	public final LinearLayout llDmkMember;
	@NonNull
	public final ProgressBar pb;
	@NonNull
	public final AppCompatRadioButton rbMemberNo;
	@NonNull
	public final AppCompatRadioButton rbMemberYes;
	@NonNull
	public final AppCompatRadioButton rbPartyYes;
	@NonNull
	public final RadioGroup rgDmkMember;
	@NonNull
	public final RadioGroup rgPartyInclination;
	@NonNull
	public final Spinner spSelectId;
	@NonNull
	public final IpacEditProfileTil tilBlock;
	@NonNull
	public final IpacEditProfileTil tilBlockOther;
	@NonNull
	public final IpacEditProfileTil tilDmkMembershipId;
	@NonNull
	public final IpacEditProfileTil tilPanchayat;
	@NonNull
	public final IpacEditProfileTil tilPanchayatOther;
	@NonNull
	public final IpacEditProfileTil tilParty;
	@NonNull
	public final IpacActionBar toolbar;
	@NonNull
	public final AppCompatTextView tvEmailAlert;
	/**
	 * Holds the view the subclass finds at binding slot 0.
	 */
	@NonNull
	public final RelativeLayout rootLayout;

	/**
	 * Parameters are matched by position, and the subclass argument list must follow this order
	 * exactly, because both sides are long runs of same-typed views where a swap would still
	 * compile. Several arguments are accepted but not stored: the two cards, rbPartyNo, the scroll
	 * view, tilAc, tilDistrict, tilUserName and the trailing view.
	 */
	protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount,
			CardView cvIdProofContainer, CardView cvSocialProfile, RelativeLayout rootLayout, AppCompatEditText etAcName, AppCompatEditText etBlock, AppCompatEditText etBlockOther, AppCompatEditText etDistrict,
			IpacMobileInputText etDmkMembershipId, AppCompatEditText etFacebookId, AppCompatEditText etIdNumber,
			AppCompatEditText etMobileNumber, AppCompatEditText etPanchayat, AppCompatEditText etPanchayatOther, AppCompatEditText etPartyName, AppCompatEditText etPaytm, AppCompatEditText etTwitter,
			AppCompatEditText etUserEmail, AppCompatEditText etUserId, AppCompatEditText etUserName, AppCompatEditText etWhatsApp, BaseUploadImagesBinding uploadPaymentInfo, EditFormBinding uploadDoubleFile,
			RoundedImageView ivUserProfileImage, LinearLayout llDmkMember, ProgressBar pb, AppCompatRadioButton rbMemberNo, AppCompatRadioButton rbMemberYes, AppCompatRadioButton rbPartyNo,
			AppCompatRadioButton rbPartyYes, RadioGroup rgDmkMember, RadioGroup rgPartyInclination, Spinner spSelectId, ScrollView sv, IpacEditProfileTil tilAc,
			IpacEditProfileTil tilBlock, IpacEditProfileTil tilBlockOther, IpacEditProfileTil tilDistrict, IpacEditProfileTil tilDmkMembershipId,
			IpacEditProfileTil tilUserName, IpacEditProfileTil tilPanchayat, IpacEditProfileTil tilPanchayatOther, IpacEditProfileTil tilParty, IpacActionBar toolbar,
			AppCompatTextView tvEmailAlert, View viewClassYear) {
		// The superclass is initialised first, so the root and field count are set before the
		// included bindings are registered below.
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.etAcName = etAcName;
		this.etBlock = etBlock;
		this.etBlockOther = etBlockOther;
		this.etDistrict = etDistrict;
		this.etDmkMembershipId = etDmkMembershipId;
		this.etFacebookId = etFacebookId;
		this.etIdNumber = etIdNumber;
		this.etMobileNumber = etMobileNumber;
		this.etPanchayat = etPanchayat;
		this.etPanchayatOther = etPanchayatOther;
		this.etPartyName = etPartyName;
		this.etPaytm = etPaytm;
		this.etTwitter = etTwitter;
		this.etUserEmail = etUserEmail;
		this.etUserId = etUserId;
		this.etUserName = etUserName;
		this.etWhatsApp = etWhatsApp;
		this.uploadDoubleFile = uploadDoubleFile;
		// Registers the included layout as contained in this binding, so it is driven
		// together with this one rather than on its own.
		setContainedBinding(this.uploadDoubleFile);
		this.uploadPaymentInfo = uploadPaymentInfo;
		// Same registration for the other include. Both included bindings must be
		// registered before any rebind reaches them.
		setContainedBinding(this.uploadPaymentInfo);
		this.ivUserProfileImage = ivUserProfileImage;
		this.llDmkMember = llDmkMember;
		this.pb = pb;
		this.rbMemberNo = rbMemberNo;
		this.rbMemberYes = rbMemberYes;
		this.rbPartyYes = rbPartyYes;
		this.rgDmkMember = rgDmkMember;
		this.rgPartyInclination = rgPartyInclination;
		this.spSelectId = spSelectId;
		this.tilBlock = tilBlock;
		this.tilBlockOther = tilBlockOther;
		this.tilDmkMembershipId = tilDmkMembershipId;
		this.tilPanchayat = tilPanchayat;
		this.tilPanchayatOther = tilPanchayatOther;
		this.tilParty = tilParty;
		this.toolbar = toolbar;
		this.tvEmailAlert = tvEmailAlert;
	}
}
