/*
 * Holds typed references to 38 views of a profile form as public final fields: name and email
 * fields, phone inputs, address fields, radio groups, text-input wrappers, images and progress
 * views. The class is abstract. A concrete subclass finds and casts the views, then calls the
 * protected constructor. That constructor first passes the binding component, root view and local
 * field count to ViewDataBinding, then copies each view into its field. The fields are final and
 * set once, so callers read them directly for the binding's whole lifetime instead of searching
 * the view tree.
 */
package com.draroto.databinding;

public abstract class EditProfileBinding2 extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.CheckBox agreeTermsCheckbox;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox allowPromotionalMessagesCheckbox;

  /**
   * Typed as the project's own DropDownDatePicker, so callers get that class's API without a cast.
   */
  @androidx.annotation.NonNull
  public final com.draroto.customviews.DropDownDatePicker dobPicker;

  /**
   * etFirstName, etLastName and the two email fields are all plain AppCompatEditText, which keeps
   * them interchangeable to the compiler.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText etFirstName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText etLastName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText etPrimaryEmail;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSecondaryEmail;

  /**
   * The primary, alternate and work phone fields share the IpacMobileInputText type, while the
   * pincode field just below is a plain AppCompatEditText.
   */
  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacMobileInputText imiPrimaryPhone;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tiePincode;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacMobileInputText imiAlternatePhone;

  /**
   * The eight text fields from here down to tieWorkAddress are all AppCompatEditText, so the
   * compiler cannot catch two of them being swapped in the constructor call.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieAddress;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieArea;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieDistrict;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieCity;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieState;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieLandmark;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieWorkPlace;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText tieWorkAddress;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacMobileInputText imiWorkPhone;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackground;

  /**
   * RoundedImageView comes from the com.makeramen.roundedimageview library, while the background
   * image above is a plain AppCompatImageView.
   */
  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivProfile;

  /**
   * The progress container and the progress bar are held as separate fields, so callers can show
   * or hide either one.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout progressLayout;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar progressbar;

  /**
   * rbFemale is the only radio button kept as a field of its own.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rbFemale;

  /**
   * These fields hold whole RadioGroups, so the checked choice is read from the group through
   * getCheckedRadioButtonId rather than from each button.
   */
  @androidx.annotation.NonNull
  public final android.widget.RadioGroup rgGender;

  @androidx.annotation.NonNull
  public final android.widget.RadioGroup rgMaritalStatus;

  @androidx.annotation.NonNull
  public final android.widget.RadioGroup rgWorkingOptions;

  /**
   * The eight til fields share the IpacEditProfileTil type, so they too can be swapped in the
   * constructor call without a compile error.
   */
  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilFirstName;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilLastName;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilInputFatherGuardian;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilInputMotherPhone;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilInputSpouse;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilInputOccupation;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilOptionalPrimaryEmail;

  @androidx.annotation.NonNull
  public final com.draroto.customviews.IpacEditProfileTil tilOptionalSecondaryEmail;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSave;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Callers must pass views in exactly this parameter order, because many neighbours share a type
   * (for example etFirstName and etLastName). A swap still compiles and binds the wrong view.
   */
  protected EditProfileBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.CheckBox agreeTermsCheckbox
    , android.widget.CheckBox allowPromotionalMessagesCheckbox
    , com.draroto.customviews.DropDownDatePicker dobPicker
    , androidx.appcompat.widget.AppCompatEditText etFirstName
    , androidx.appcompat.widget.AppCompatEditText etLastName
    , androidx.appcompat.widget.AppCompatEditText etPrimaryEmail
    , androidx.appcompat.widget.AppCompatEditText etSecondaryEmail
    , com.draroto.customviews.IpacMobileInputText imiPrimaryPhone
    , androidx.appcompat.widget.AppCompatEditText tiePincode
    , com.draroto.customviews.IpacMobileInputText imiAlternatePhone
    , androidx.appcompat.widget.AppCompatEditText tieAddress
    , androidx.appcompat.widget.AppCompatEditText tieArea
    , androidx.appcompat.widget.AppCompatEditText tieDistrict
    , androidx.appcompat.widget.AppCompatEditText tieCity
    , androidx.appcompat.widget.AppCompatEditText tieState
    , androidx.appcompat.widget.AppCompatEditText tieLandmark
    , androidx.appcompat.widget.AppCompatEditText tieWorkPlace
    , androidx.appcompat.widget.AppCompatEditText tieWorkAddress
    , com.draroto.customviews.IpacMobileInputText imiWorkPhone
    , androidx.appcompat.widget.AppCompatImageView ivBackground
    , com.makeramen.roundedimageview.RoundedImageView ivProfile
    , android.widget.LinearLayout progressLayout
    , android.widget.ProgressBar progressbar
    , androidx.appcompat.widget.AppCompatRadioButton btnAddWorkDetails
    , androidx.appcompat.widget.AppCompatRadioButton contactDetailsCheckbox
    , androidx.appcompat.widget.AppCompatRadioButton emailCheckbox
    , androidx.appcompat.widget.AppCompatRadioButton paymentDetailsCheckbox
    , androidx.appcompat.widget.AppCompatRadioButton phoneCheckbox
    , androidx.appcompat.widget.AppCompatRadioButton personalDetailsCheckbox
    , androidx.appcompat.widget.AppCompatRadioButton rbFemale
    , android.widget.RadioGroup rgGender
    , android.widget.RadioGroup rgMaritalStatus
    , android.widget.RadioGroup rgWorkingOptions
    , com.draroto.customviews.IpacEditProfileTil tilFirstName
    , com.draroto.customviews.IpacEditProfileTil tilLastName
    , com.draroto.customviews.IpacEditProfileTil tilInputFatherGuardian
    , com.draroto.customviews.IpacEditProfileTil tilInputMotherGuardian
    , com.draroto.customviews.IpacEditProfileTil tilInputMotherPhone
    , com.draroto.customviews.IpacEditProfileTil tilInputMotherEmail
    , com.draroto.customviews.IpacEditProfileTil tilInputSpouse
    , com.draroto.customviews.IpacEditProfileTil tilInputOccupation
    , com.draroto.customviews.IpacEditProfileTil tilOptionalPrimaryEmail
    , com.google.android.material.textfield.TextInputLayout tilPincode
    , com.draroto.customviews.IpacEditProfileTil tilOptionalSecondaryEmail
    , androidx.appcompat.widget.AppCompatTextView tvSave
    , androidx.appcompat.widget.AppCompatTextView tvSectionHeader
    , androidx.appcompat.widget.AppCompatTextView tvSubtitle
    , androidx.appcompat.widget.AppCompatTextView tvTitle
    , androidx.appcompat.widget.AppCompatTextView tvFooter
  ) {
    // ViewDataBinding must be constructed before any field is set; _localFieldCount sets how many
    // observable fields the binding can watch.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view goes straight into its same-named field. All the fields are final, so Java refuses
    // to compile if one is left unassigned. Adding a field therefore means adding a line here and
    // a parameter above.
    this.agreeTermsCheckbox = agreeTermsCheckbox;
    this.allowPromotionalMessagesCheckbox = allowPromotionalMessagesCheckbox;
    this.dobPicker = dobPicker;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPrimaryEmail = etPrimaryEmail;
    this.etSecondaryEmail = etSecondaryEmail;
    this.imiPrimaryPhone = imiPrimaryPhone;
    this.tiePincode = tiePincode;
    this.imiAlternatePhone = imiAlternatePhone;
    this.tieAddress = tieAddress;
    this.tieArea = tieArea;
    this.tieDistrict = tieDistrict;
    this.tieCity = tieCity;
    this.tieState = tieState;
    this.tieLandmark = tieLandmark;
    this.tieWorkPlace = tieWorkPlace;
    this.tieWorkAddress = tieWorkAddress;
    this.imiWorkPhone = imiWorkPhone;
    this.ivBackground = ivBackground;
    this.ivProfile = ivProfile;
    this.progressLayout = progressLayout;
    this.progressbar = progressbar;
    this.rbFemale = rbFemale;
    this.rgGender = rgGender;
    this.rgMaritalStatus = rgMaritalStatus;
    this.rgWorkingOptions = rgWorkingOptions;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilInputFatherGuardian = tilInputFatherGuardian;
    this.tilInputMotherPhone = tilInputMotherPhone;
    this.tilInputSpouse = tilInputSpouse;
    this.tilInputOccupation = tilInputOccupation;
    this.tilOptionalPrimaryEmail = tilOptionalPrimaryEmail;
    this.tilOptionalSecondaryEmail = tilOptionalSecondaryEmail;
    this.tvSave = tvSave;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }
}
