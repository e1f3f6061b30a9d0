package com.draroto.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.transition.TransitionManager;

import valdebex.com.imagecropper.cicularcropper.CropImage;
import valdebex.com.imagecropper.cicularcropper.CropImageView;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draroto.adapters.PlaceholderArrayAdapter;
import com.draroto.databinding.EditProfileBinding;
import com.draroto.helpers.ImagePicker;
import com.draroto.helpers.SpaceTrimWatcher;
import com.draroto.helpers.UploadProgressHandler;
import com.draroto.listeners.ActionListener;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.UriListener;
import com.draroto.models.addressresponse.AddressDistrict;
import com.draroto.models.addressresponse.AssemblyConstituency;
import com.draroto.models.addressresponse.AssemblyConstituencyResult;
import com.draroto.models.addressresponse.Block;
import com.draroto.models.addressresponse.BlockResponse;
import com.draroto.models.addressresponse.DistrictResult;
import com.draroto.models.addressresponse.Panchayat;
import com.draroto.models.addressresponse.PanchayatResponse;
import com.draroto.models.profile.IdProof;
import com.draroto.models.profile.ProfileModelGetRequest;
import com.draroto.models.profile.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AddressApi;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

import app.facebook.login.FacebookLogin;
import app.facebook.callback.FacebookLoginListener;
import app.twitter.login.TwitterLogin;
import app.lib.twitter.callback.TwitterLoginListener;
import app.upload.S3Uploader;
import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that is its own click listener for toolbar icons and form fields, the ApiCallback for the
 * save request queued through ApiRequestHelper, and the UriListener that ImagePicker reports
 * picked images to.
 */
public class EditProfileActivity extends RewardActivity implements ApiCallback, View.OnClickListener, UriListener {

  /**
   * Created in onCreate before any other setup method runs, because every method below reads views
   * through it.
   */
  private EditProfileBinding binding;
  /**
   * Static, so it is shared by all instances of this screen; each initViews replaces it with a
   * picker bound to the newest activity, which is what onActivityResult and
   * onRequestPermissionsResult then forward to.
   */
  @SuppressLint("StaticFieldLeak")
  private static ImagePicker imageHelper;
  /**
   * Profile read from the intent, or null when the extra is absent; updateSocialAccount replaces
   * it with the server's copy after a successful link, and the methods that read it null-check it
   * first.
   */
  private RESULT profile;
  private FacebookLogin facebookHelper;
  private TwitterLogin twitterHelper;
  /**
   * URL of the profile picture: taken from the profile, replaced by the upload record's label
   * after a new picture upload, and sent as user_image on save.
   */
  private String userImage = "";
  /**
   * Cleared when a proof image task is handed to an upload handler, and set back to true by that
   * handler's onCancel callback; while false, the save icon only shows a wait toast.
   */
  private boolean canSubmit = true;
  /**
   * False while a profile-picture upload is pending; validateForm refuses to save until the upload
   * listener sets it back to true.
   */
  private boolean imageUploadDone = true;
  /**
   * Party list cached after the first fetch; the popup reuses it as long as it is non-null and
   * non-empty.
   */
  private String[] partyNames;
  private String partyName = "";
  /**
   * Constituency code; empty means nothing is chosen, and picking a new district empties it so
   * validateForm forces a new pick.
   */
  private String assemblyCode = "";
  private String districtCode;
  /**
   * One-based index into the idType string array, or -1 until the spinner first reports a
   * selection; uploadImage subtracts one to index the array.
   */
  private int proofType = -1;
  /**
   * True once the front slot holds an uploaded image, set in its handler's onCancel and cleared in
   * onAction; submitProfile sends a proof only when this is true.
   */
  private boolean hasFrontProof;
  /**
   * Same flag for the back slot; submitProfile appends the back label only when it is true, and
   * showUploadPreview clears it when it moves the back image into the front slot.
   */
  private boolean hasBackProof;
  /**
   * Set when the user taps upload or remove on the front slot, and never for the back slot; if no
   * proof flag is set at save time, submitProfile then sends empty proof fields with
   * isProofUploaded "1".
   */
  private boolean hasUploadedFile = false;
  private UploadProgressHandler frontProofUploader;
  private UploadProgressHandler backProofUploader;
  /**
   * Marks that the ID type or ID number was edited without a new upload, so submitProfile resends
   * the type, the number and the stored first image.
   */
  private boolean proofTypeChanged = false;
  /**
   * Set on the first click handled by onClick; the e-mail and ID-number watchers only count a
   * change as a user edit when this is already true.
   */
  private boolean userEdited = false;
  private boolean emailChanged = false;
  /**
   * Request code (1302, 1303 or 1304) saved while the crop screen is open, so the crop result can
   * be routed; reset to 0 after it is processed.
   */
  private int pendingCropRequest = 0;
  private BlockResponse blockResponse;
  private PanchayatResponse panchayatResponse;
  /**
   * "0" stands for a free-text block typed into etBlockOther; it is also the default, so a profile
   * without a block opens in that free-text layout.
   */
  private String blockCode = "0";
  /**
   * "0" stands for a free-text ward or panchayat typed into etPanchayatOther; picking any block
   * resets it to "0".
   */
  private String panchayatCode = "0";
  private String stateCode;
  /**
   * Result that finish() reports; it stays RESULT_CANCELED unless a save or a social-account link
   * succeeds.
   */
  private int resultCode = RESULT_CANCELED;
  private AddressDistrict addressDistrict;
  private AssemblyConstituency assemblyConstituency;
  private String[] blockNames;
  private String[] panchayatNames;
  /**
   * File URI the cropper writes into; it is created in onUriSelected and read when the crop result
   * arrives.
   */
  private Uri outputUri;

  /**
   * The spinner adapter is set before initViews so populateFields can select the stored ID type.
   * The text watchers in setListener are added after populateFields, so filling the form does not
   * trip them. The spinner listener comes last and its first callback, with proofType still -1,
   * only records the type.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
    // The payment-number fields start locked; the iv_save_bank icon toggles them.
    setPaytmFieldsEditable(false);
    setupIdTypeSpinner();

    initViews();
    setupFacebook();
    setupTwitter();
    setListener();
    setupIdTypeListener();
  }

  private void initViews() {
    // Passing this as the listener is what routes picked images to onUriSelected.
    imageHelper = ImagePicker.create(this, this);
    setupUploadListeners();
    binding.toolbar.setActionBarTitle(getString(R.string.edit_profile));
    binding.toolbar.setOnRightIconClickListener(this);
    binding.toolbar.setOnLeftIconClickListener(this);
    binding.ivUserProfileImage.setOnClickListener(this);
    // The "PROFILE_DATE" extra carries a Serializable RESULT; without it the form stays empty and
    // profile stays null.
    if (getIntent().hasExtra("PROFILE_DATE")) {
      profile = (RESULT) getIntent().getSerializableExtra("PROFILE_DATE");
      populateFields();
    }
  }

  /**
   * Each proof slot has three actions (upload, clear, cancel) that share one listener, which tells
   * them apart by the id of the clicked view.
   */
  private void setupUploadListeners() {
    // 1302: front side of the ID proof
    View.OnClickListener frontClickListener = v -> {
      switch (v.getId()) {
        case R.id.tv_file_upload:
          // Only the front slot records this flag, so a back-slot upload on its own does not set
          // it.
          hasUploadedFile = true;
          showImageSourceDialog(1302);
          break;
        case R.id.iv_cancel_upload:
          // Cancelling the front upload stops its task and resets the slot;
          // showUploadPreview(false) then moves a finished back image forward, if there is one.
          frontProofUploader.cancel();
          binding.uploadPaymentInfo.uploadImage.resetProgress();
          showUploadPreview(false);
          break;
        case R.id.iv_remove:
          hasUploadedFile = true;
          frontProofUploader.start();
          binding.uploadPaymentInfo.uploadImage.resetProgress();
          showUploadPreview(false);
          break;
      }

    };

    // 1303: back side of the ID proof
    View.OnClickListener backClickListener = v -> {
      switch (v.getId()) {
        case R.id.tv_file_upload:
          showImageSourceDialog(1303);
          break;
        case R.id.iv_cancel_upload:
          backProofUploader.cancel();
          binding.uploadPaymentInfo.uploadImageSecond.resetProgress();
          break;
        case R.id.iv_remove:
          backProofUploader.start();
          binding.uploadPaymentInfo.uploadImageSecond.resetProgress();
          break;
      }
    };

    binding.uploadPaymentInfo.uploadImage.setOnUploadActionListener(frontClickListener);
    binding.uploadPaymentInfo.uploadImage.setFileClearActionListener(frontClickListener);
    binding.uploadPaymentInfo.uploadImage.setOnUploadCancelListener(frontClickListener);
    binding.uploadPaymentInfo.uploadImageSecond.setOnUploadActionListener(backClickListener);
    binding.uploadPaymentInfo.uploadImageSecond.setFileClearActionListener(backClickListener);
    binding.uploadPaymentInfo.uploadImageSecond.setOnUploadCancelListener(backClickListener);

    // The handler reports through ActionListener: onAction clears the front flag and resets the
    // slot, and onCancel marks the front image as present, re-enables saving and shows the add
    // icon that reveals the back slot.
    frontProofUploader = new UploadProgressHandler(binding.uploadPaymentInfo.uploadImage, this, new ActionListener() {
      @Override public void onAction() {
        hasFrontProof = false;
        binding.uploadPaymentInfo.uploadImage.resetProgress();
        showUploadPreview(false);
      }

      @Override public void onCancel() {
        canSubmit = true;
        hasFrontProof = true;
        showUploadPreview(true);
      }
    });
    // The back handler keeps only the back flag and the submit gate in step; unlike the front one,
    // it never touches the add icon.
    backProofUploader = new UploadProgressHandler(binding.uploadPaymentInfo.uploadImageSecond, this, new ActionListener() {
      @Override public void onAction() {
        hasBackProof = false;
        binding.uploadPaymentInfo.uploadImageSecond.resetProgress();
      }

      @Override public void onCancel() {
        canSubmit = true;
        hasBackProof = true;
      }
    });
  }

  /**
   * A Facebook profile result sends the account id and name to the server through
   * updateSocialAccount and shows the name at once. An authorization error or a cancel while an
   * access token exists logs out, so the next tap starts a fresh login, and asks the user to
   * retry.
   */
  private void setupFacebook() {
    final FacebookLoginListener listener = new FacebookLoginListener() {
      @Override public void onProfile(JSONObject profile) {
        try {
          updateSocialAccount("facebookId", profile.getString("id"), "fbUsername",
              profile.getString("name"));
          // Shows the not-available text when the name is empty; updateSocialAccount overwrites
          // this field again once the server answers.
          binding.etFacebookId.setText(displayOrFallback(profile.getString("name")));
        } catch (JSONException e) {
          // A profile JSON without "id" or "name" throws here, so no server call is made and only
          // an error toast appears.
          e.printStackTrace();
          CommonUtils.showToast(EditProfileActivity.this, getString(R.string.error));
        }
      }

      @Override public void onError(FacebookException error) {
        if ((error instanceof FacebookAuthorizationException) && (com.facebook.AccessToken.getCurrentAccessToken() != null)) {
          com.facebook.login.LoginManager.getInstance().logOut();
          CommonUtils.showToast(EditProfileActivity.this, getString(R.string.retry));
        }
      }

      @Override public void onCancel() {
        if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
          com.facebook.login.LoginManager.getInstance().logOut();
          CommonUtils.showToast(EditProfileActivity.this, getString(R.string.retry));
        }
      }
    };
    facebookHelper = new FacebookLogin();
    facebookHelper.setActivity(this);
    facebookHelper.setListener(listener);
  }

  /**
   * A Twitter login result links the account in the same way as Facebook, with the numeric user id
   * sent as a string; failures are ignored without any message.
   */
  private void setupTwitter() {
    TwitterLoginListener listener = new TwitterLoginListener() {
      @Override public void onSuccess(Result<TwitterSession> result) {
        updateSocialAccount("twitterId", String.valueOf(result.data.getUserId()), "twitterUsername",
            String.valueOf(result.data.getUserName()));
        // String.valueOf turns a null user name into the text "null" instead of the fallback.
        binding.etTwitter.setText(displayOrFallback(String.valueOf(result.data.getUserName())));
      }

      @Override public void onFailure(TwitterException exception) {
      }
    };
    twitterHelper = new TwitterLogin();
    twitterHelper.setActivity(this);
    twitterHelper.setListener(listener);
  }

  /**
   * Copies the profile into the form only when one was passed. The block and panchayat codes
   * decide between picker fields and free-text fields, and the party answers decide which
   * membership views are shown.
   */
  private void populateFields() {
    if (null != profile) {
      userImage = profile.getUserImage();
      binding.etUserId.setText(profile.getRegisterationNo());
      binding.etUserName.setText(profile.getFullName());
      binding.etUserEmail.setText(profile.getEmailId());
      if (null != profile.getAcName()) {
        binding.etAcName.setText(profile.getAcName());
      }
      assemblyCode = profile.getAc();
      if (null != profile.getPartyName()) {
        binding.etPartyName.setText(profile.getPartyName());
        partyName = profile.getPartyName();
      }
      stateCode = profile.getState();
      binding.etDistrict.setText(profile.getDistrictName());
      districtCode = profile.getDistrict();
      binding.etMobileNumber.setText(profile.getPhoneNumber());
      if (null != profile.getBlock()) {
        blockCode = profile.getBlock();
      }
      // Block "0" (also the default when the profile has none) switches to the free-text layout:
      // the panchayat picker is hidden and both "other" text fields are shown.
      if ("0".equalsIgnoreCase(blockCode)) {
        binding.tilPanchayat.setVisibility(View.GONE);
        binding.tilBlockOther.setVisibility(View.VISIBLE);
        binding.tilPanchayatOther.setVisibility(View.VISIBLE);
        binding.etBlock.setText(getString(R.string.other));
        String block = profile.getBlockOther();
        if (null != block) {
          binding.etBlockOther.setText(block);
        }
        String panchayatOther = profile.getWardPanchayatOther();
        if (null != panchayatOther) {
          binding.etPanchayatOther.setText(panchayatOther);
        }
      } else {
        if (null != profile.getBlockName()) {
          binding.etBlock.setText(profile.getBlockName());
        }
        if (null != profile.getWardPanchayat()) {
          panchayatCode = profile.getWardPanchayat();
        }
        // An empty or "0" panchayat code is shown as the "other" choice with its free-text value.
        if ("0".equalsIgnoreCase(panchayatCode) || ("".equalsIgnoreCase(panchayatCode))) {
          binding.tilPanchayatOther.setVisibility(View.VISIBLE);
          binding.etPanchayatOther.setText(profile.getWardPanchayatOther());
          binding.etPanchayat.setText(getString(R.string.other));
        } else {
          binding.tilPanchayatOther.setVisibility(View.GONE);
          binding.etPanchayat.setText(profile.getWardPanchayatName());
        }
      }
      if ("yes".equalsIgnoreCase(profile.getInclinedParty())) {
        binding.rbPartyYes.setChecked(true);
        binding.tilParty.setVisibility(View.VISIBLE);
        // The membership question appears only for inclined party "yes" with party DMK. Any other
        // party hides the membership container.
        if ("DMK".equalsIgnoreCase(partyName)) {
          binding.llDmkMember.setVisibility(View.VISIBLE);
          binding.rbMemberNo.setChecked(true);
          if ("yes".equalsIgnoreCase(profile.getDmkMember())) {
            binding.rbMemberYes.setChecked(true);
            binding.tilDmkMembershipId.setVisibility(View.VISIBLE);
            if (null != profile.getDmkId()) {
              binding.etDmkMembershipId.setText(profile.getDmkId());
            }
          } else {
            binding.rbMemberNo.setChecked(true);
          }
        } else {
          binding.llDmkMember.setVisibility(View.GONE);
        }
      } else {
        // Only unchecks "yes"; the party field and membership views keep their layout defaults.
        binding.rbPartyYes.setChecked(false);
      }
      // The e-mail alert shows only when an approval flag exists and is not "1"; a null flag
      // leaves it hidden.
      if (profile.getIsEmailApproved() != null && !profile.getIsEmailApproved().equals("1")) {
        binding.tvEmailAlert.setVisibility(View.VISIBLE);
      }
      binding.uploadDoubleFile.confirmInput.setText(profile.getPaytmNumber());
      binding.etWhatsApp.setText(profile.getWhatsupNumber());
      binding.etTwitter.setText(displayOrFallback(profile.getTwitterUsername()));
      binding.etFacebookId.setText(displayOrFallback(profile.getFbUsername()));

      // If Picasso throws while building or starting the request, the default avatar is set
      // directly; load failures after that use the error drawable.
      try {
        com.squareup.picasso.RequestCreator requestCreator = Picasso.get().load(userImage);
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.placeholder(R.drawable.ic_avtaar);
        requestCreator.error(R.drawable.ic_avtaar);
        requestCreator.into(binding.ivUserProfileImage);
      } catch (Exception ex) {
        binding.ivUserProfileImage.setImageResource(R.drawable.ic_avtaar);
      }

      // Only the first IdProof sets the type, the number and the file names; a second entry only
      // supplies the back image. Any exception in this block, such as a non-numeric proof type,
      // skips the rest of the ID setup.
      IdProof id = null;
      try {
        if (profile.getIdProof() != null) {
          id = profile.getIdProof().get(0);
        }
        if (id != null) {
          binding.etIdNumber.setText(id.getIdNumber());
          // Proof types are one-based while spinner positions start at zero, so type "3" selects
          // position 2; the max clamps type "0" to position 0.
          binding.spSelectId.setSelection(Math.max(Integer.parseInt(id.getProofType()) - 1, 0));
          // Display name is the first two letters of the type label plus the first three
          // characters of the number, for example "Voter ID" and "ABC1234" give "VoABC"; shorter
          // strings throw and end the ID setup through the outer catch.
          String fileName = getResources().getStringArray(R.array.idType)[Integer.parseInt(id.getProofType()) - 1].substring(0, 2) + id.getIdNumber().substring(0, 3);
          binding.uploadPaymentInfo.uploadImage.setFileInfo(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.ic_signup_upload), fileName);
          // Shows 0 KB until the thumbnail has loaded and the real size is known.
          binding.uploadPaymentInfo.uploadImage.setUploadComplete(0, "KB");
          if (id.getImage() != null && !id.getImage().isEmpty()) {
            com.squareup.picasso.RequestCreator requestCreator = Picasso.get().load(id.getImage());
            requestCreator.placeholder(R.drawable.ic_signup_upload);
            requestCreator.into(binding.uploadPaymentInfo.uploadImage.getThumbnailImageView(), new com.squareup.picasso.Callback() {
              @Override public void onSuccess() {
                try {
                  // Size comes from the decoded bitmap in memory, not from the file; a 200 by 200
                  // ARGB_8888 bitmap is 160000 bytes, shown as 156 KB.
                  int size = (int) (((BitmapDrawable) binding.uploadPaymentInfo.uploadImage.getImageDrawable()).getBitmap().getByteCount() / 1024L);
                  binding.uploadPaymentInfo.uploadImage.setUploadComplete(size, "KB");
                } catch (Exception ex) {
                  ex.printStackTrace();
                }
              }

              @Override public void onError(Exception ex) {
                ex.printStackTrace();
              }
            });

            // The back slot is shown only when more than one proof exists; its name reuses the
            // first proof's type and number, with " (II) " appended.
            if (profile.getIdProof().size() > 1) {
              binding.uploadPaymentInfo.uploadImageSecond.setVisibility(View.VISIBLE);
              String fileNameSecond = getResources().getStringArray(R.array.idType)[Integer.parseInt(id.getProofType()) - 1].substring(0, 2) + id.getIdNumber().substring(0, 3) + " (II) ";
              binding.uploadPaymentInfo.uploadImageSecond.setFileInfo(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.ic_signup_upload), fileNameSecond);
              binding.uploadPaymentInfo.uploadImageSecond.setUploadComplete(0, "KB");
              requestCreator = Picasso.get().load(profile.getIdProof().get(1).getImage());
              requestCreator.placeholder(R.drawable.ic_signup_upload);
              requestCreator.into(binding.uploadPaymentInfo.uploadImageSecond.getThumbnailImageView(), new com.squareup.picasso.Callback() {
                @Override public void onSuccess() {
                  try {
                    int size = (int) (((BitmapDrawable) binding.uploadPaymentInfo.uploadImageSecond.getImageDrawable()).getBitmap().getByteCount() / 1024L);
                    binding.uploadPaymentInfo.uploadImageSecond.setUploadComplete(size, "KB");
                  } catch (Exception ex) {
                    ex.printStackTrace();
                  }
                }

                @Override public void onError(Exception ex) {
                  ex.printStackTrace();
                }
              });
            }
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Entries come from the idType array in order, so spinner position + 1 is the proof type sent to
   * the server.
   */
  private void setupIdTypeSpinner() {
    final ArrayAdapter<String> spinnerArrayAdapter =
        new PlaceholderArrayAdapter(EditProfileActivity.this, R.layout.row_spinner_item);
    spinnerArrayAdapter.setDropDownViewResource(R.layout.row_dropdown);
    spinnerArrayAdapter.addAll(getResources().getStringArray(R.array.idType));
    binding.spSelectId.setAdapter(spinnerArrayAdapter);
  }

  private void setupIdTypeListener() {
    binding.spSelectId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // The first reported selection only records the type; a later different one marks it as
      // changed.
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the position from the parent rather than the callback argument; both give the same
        // zero-based index.
        int newType = parent.getSelectedItemPosition() + 1;
        if (proofType != -1 && proofType != newType) {
          proofTypeChanged = true;
        }
        proofType = newType;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Checks run in order and stop at the first failure, which shows its toast. The e-mail is
   * checked only after the user has edited it, so an untouched stored address is never rechecked.
   * WhatsApp numbers under 10 characters fail, but no upper limit is applied here.
   */
  private Boolean validateForm() {
    if (binding.etUserName.length() == 0) {
      CommonUtils.showToast(this, getString(R.string.please_enter_your_name));
      return false;
    } else if (binding.etUserName.length() < 3) {
      CommonUtils.showToast(this, getString(R.string.please_enter_your_valid_name));
      return false;
    } else if (emailChanged
        && !Patterns.EMAIL_ADDRESS.matcher(binding.etUserEmail.getText().toString().trim()).matches()) {
      CommonUtils.showToast(this, getString(R.string.email_invalid_val));
      return false;
    } else if (binding.etWhatsApp.length() == 0) {
      CommonUtils.showToast(this, getString(R.string.enter_whatsapp_number));
      return false;
    } else if (binding.etWhatsApp.length() > 0 && binding.etWhatsApp.length() < 10) {
      CommonUtils.showToast(this, getString(R.string.whatsapp_invalid_val));
      return false;
    } else if (!imageUploadDone) {
      CommonUtils.showToast(this, getString(R.string.please_wait_while_image_is_uploaded));
      return false;
    } else if (districtCode == null || districtCode.isEmpty()) {
      CommonUtils.showToast(this, getString(R.string.select_district));
      return false;
    } else if (assemblyCode == null || assemblyCode.isEmpty()) {
      CommonUtils.showToast(this, getString(R.string.select_assembly_constituency));
      return false;
    } else if (binding.rbPartyYes.isChecked() && binding.etPartyName.length() == 0) {
      CommonUtils.showToast(this, getString(R.string.select_party_name));
      return false;
    }
    return true;
  }

  /**
   * Accepts 10 to 12 characters inclusive: 9 or 13 characters fail with the invalid toast, and an
   * empty field gets its own toast.
   */
  private boolean validatePaytmNumber() {
    if (binding.uploadDoubleFile.confirmInput.length() == 0) {
      CommonUtils.showToast(this, getString(R.string.enter_paytm));
      return false;
    } else if (binding.uploadDoubleFile.confirmInput.length() < 10
        || binding.uploadDoubleFile.confirmInput.length() > 12) {
      CommonUtils.showToast(this, getString(R.string.invalid_paytm));
      return false;
    }
    return true;
  }

  /**
   * Routes taps on the picker-style fields to onClick and strips spaces from the payment inputs as
   * the user types.
   */
  private void setListener() {
    binding.etPaytm.setOnClickListener(this);
    binding.etWhatsApp.setOnClickListener(this);
    binding.etFacebookId.setOnClickListener(this);
    binding.etTwitter.setOnClickListener(this);
    binding.etAcName.setOnClickListener(this);
    binding.etPartyName.setOnClickListener(this);
    binding.etDistrict.setOnClickListener(this);
    binding.etBlock.setOnClickListener(this);
    binding.etPanchayat.setOnClickListener(this);

    binding.uploadDoubleFile.emailInput.addTextChangedListener(new SpaceTrimWatcher(binding.uploadDoubleFile.emailInput));
    binding.uploadDoubleFile.phoneInput.addTextChangedListener(new SpaceTrimWatcher(binding.uploadDoubleFile.phoneInput));
    binding.uploadDoubleFile.passwordInput.addTextChangedListener(new SpaceTrimWatcher(binding.uploadDoubleFile.passwordInput));
    binding.uploadDoubleFile.nameInput.addTextChangedListener(new SpaceTrimWatcher(binding.uploadDoubleFile.nameInput));
    binding.uploadDoubleFile.avatarImage.setOnClickListener(this);

    // Fires once and then removes itself, so only the first text change is ever seen; it counts as
    // an ID change only if userEdited was already true at that moment.
    binding.etIdNumber.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable editable) {
        if (userEdited) {
          proofTypeChanged = true;
        }
        binding.etIdNumber.removeTextChangedListener(this);
      }
    });

    // Same one-shot pattern for the e-mail: the first change after any click enables the e-mail
    // format check in validateForm.
    binding.etUserEmail.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable editable) {
        if (userEdited) {
          emailChanged = true;
        }
        binding.etUserEmail.removeTextChangedListener(this);
      }
    });
    // "Yes" shows the party field, and the membership block only when the party text is currently
    // DMK, with the ID field following the member radio. "No" hides all three; the
    // beginDelayedTransition calls animate these visibility changes.
    binding.rgPartyInclination.setOnCheckedChangeListener((radioGroup, i) -> {
      if (i == R.id.rb_party_yes) {
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        binding.tilParty.setVisibility(View.VISIBLE);
        if ("DMK".equalsIgnoreCase(binding.etPartyName.getText().toString())) {
          binding.llDmkMember.setVisibility(View.VISIBLE);
          if (binding.rgDmkMember.getCheckedRadioButtonId() == R.id.rb_member_yes) {
            binding.tilDmkMembershipId.setVisibility(View.VISIBLE);
          } else {
            binding.tilDmkMembershipId.setVisibility(View.GONE);
          }
        }
      } else {
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        binding.tilParty.setVisibility(View.GONE);
        binding.llDmkMember.setVisibility(View.GONE);
        binding.tilDmkMembershipId.setVisibility(View.GONE);
      }
    });
    // The membership ID field is shown only while the "yes" member radio is checked.
    binding.rgDmkMember.setOnCheckedChangeListener((radioGroup, i) -> {
      if (i == R.id.rb_member_yes) {
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        binding.tilDmkMembershipId.setVisibility(View.VISIBLE);
      } else {
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        binding.tilDmkMembershipId.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Reports resultCode on every exit path, so a social link that succeeded earlier still reaches
   * the caller as RESULT_OK.
   */
  @Override public void finish() {
    setResult(resultCode);
    super.finish();
  }

  /**
   * Gallery and camera results reach the picker only on RESULT_OK, and cancelled crops are
   * dropped. A successful crop is processed with the request code saved in pendingCropRequest,
   * because the crop result itself does not carry it.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 64206: Facebook login, 140: Twitter login, 203: image crop
    if (requestCode == 64206) {
      facebookHelper.onActivityResult(requestCode, resultCode, data);
    } else if (requestCode == 140) {
      twitterHelper.onActivityResult(requestCode, resultCode, data);
    } else if ((requestCode == ImagePicker.galleryRequestCode) || (requestCode == ImagePicker.cameraRequestCode)) {
      if (resultCode == RESULT_OK) {
        imageHelper.handleActivityResult(requestCode, resultCode, data);
      }
    } else if (requestCode == 203) {
      if (resultCode == RESULT_OK) {
        processImageUri(outputUri, pendingCropRequest);
        pendingCropRequest = 0;
      }
    }
  }

  @Override public void onClick(View v) {
    // Set before the switch, so any tap on a handled view, even the back icon, enables the
    // one-shot change watchers.
    userEdited = true;
    switch (v.getId()) {
      case R.id.et_paytm:
        CommonUtils.showComingSoonDialog(this);
        break;
      case R.id.et_whats_app:
        // A WhatsApp number already on the profile locks the field after the first tap. An empty
        // one makes it editable and focuses it. A missing profile or number counts as empty.
        if (null != profile && null != profile.getWhatsupNumber() && profile.getWhatsupNumber().length() != 0) {
          binding.etWhatsApp.setCursorVisible(false);
          binding.etWhatsApp.setFocusable(false);
          binding.etWhatsApp.setClickable(false);
        } else {
          binding.etWhatsApp.setCursorVisible(true);
          binding.etWhatsApp.setFocusable(true);
          binding.etWhatsApp.setClickable(true);
          binding.etWhatsApp.requestFocus();
        }
        break;
      case R.id.et_facebook_id:
        facebookHelper.login();
        break;
      case R.id.et_twitter:
        twitterHelper.login();
        break;
      case R.id.et_ac_name:
        fetchConstituencies();
        break;
      case R.id.et_party_name:
        // Parties are fetched once and cached in partyNames; later taps show the cached list.
        if (partyNames == null || partyNames.length == 0) {
          AddressApi.fetchParties(this, strings -> {
            partyNames = strings;
            showPopupList(binding.etPartyName, binding.etPartyName, partyNames);
          });
        } else {
          showPopupList(binding.etPartyName, binding.etPartyName, partyNames);
        }
        break;
      case R.id.et_district:
        // Districts are cached after the first successful fetch. Blocks and panchayats are fetched
        // again on every tap, because they depend on the current districtCode and blockCode.
        if (addressDistrict == null) {
          fetchDistricts();
        } else {
          showPopupList(binding.etDistrict, binding.etDistrict, buildDistrictItems(addressDistrict.getDistrictResult().size()));
        }
        break;
      case R.id.et_block:
        AddressApi.fetchBlocks(this, districtCode, blockResponse -> {
          this.blockResponse = blockResponse;
          // The block list is stored before the popup is shown, because onDropdownItemSelected
          // maps the picked position back into blockResponse.
          blockNames = buildBlockItems(blockResponse.getResult().size());
          showPopupList(binding.tilBlock, binding.etBlock, blockNames);
        });
        break;
      case R.id.et_panchayat:
        AddressApi.fetchPanchayats(this, blockCode, panchayatResponse -> {
          this.panchayatResponse = panchayatResponse;
          panchayatNames = buildPanchayatItems(panchayatResponse.getResult().size());
          showPopupList(binding.tilPanchayat, binding.etPanchayat, panchayatNames);
        });
        break;
      // Acts as a toggle, read from the icon drawable: while the edit icon is showing, a tap
      // unlocks the fields and shows the tick. Otherwise the number is validated and the fields
      // are locked again, and a failed check keeps them editable.
      case R.id.iv_save_bank:
        if (binding.uploadDoubleFile.avatarImage.getDrawable().getConstantState() == androidx.core.content.ContextCompat.getDrawable(this,R.drawable.ic_b_edit).getConstantState()) {
          binding.uploadDoubleFile.avatarImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.ic_profile_tick));
          binding.uploadDoubleFile.fieldsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.shape_stroke_rect_progress_background));
          setPaytmFieldsEditable(true);
        } else {
          if (!validatePaytmNumber()) {
            setPaytmFieldsEditable(true);
            return;
          }
          binding.uploadDoubleFile.avatarImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.ic_b_edit));
          binding.uploadDoubleFile.fieldsLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.shape_stroke_rect_progress_background_exp));
          setPaytmFieldsEditable(false);
        }
        break;
      case R.id.iv_left_icon:
        finish();
        break;
      case R.id.iv_user_profile_image:
        // 1304: profile picture
        showImageSourceDialog(1304);
        break;
      case R.id.iv_right_icon:
        // Saving is blocked while a proof upload is in progress, and also needs a network
        // connection and a form that passes validateForm.
        if (canSubmit) {
          if (CommonUtils.isNetworkAvailable(this) && validateForm()) {
            submitProfile();
          }
        } else {
          CommonUtils.showToast(this, "Uploading! Please wait.");
        }
        break;
    }
  }

  /**
   * Save-request error reported by ApiRequestHelper; the server message is shown and the screen
   * stays open.
   */
  @Override public void onError(String msg, int errorCode, String postData) {
    CommonUtils.dismissProgressDialog();
    CommonUtils.showToast(this, msg);
  }

  @Override public void onFailure() {
    CommonUtils.dismissProgressDialog();
    CommonUtils.showToast(this, getString(R.string.failure_msg));
  }

  /**
   * Forwards permission results so the picker can continue the camera or gallery request that
   * asked for them.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    imageHelper.handlePermissionResult(requestCode, permissions, grantResults);
  }

  /**
   * Handles only tag 502, the tag submitProfile passes; for any other tag it just dismisses the
   * dialog. On CODE 200 the raw JSON is stored as the profile along with the name, image and bonus
   * flag, and the screen finishes with RESULT_OK. Any other code shows the message and stays open,
   * and a parse exception falls back to onFailure.
   */
  @Override public void onSuccess(int type, String val, final int urlCode) {
    CommonUtils.dismissProgressDialog();
    if (urlCode == 502) {
      try {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = null;
        mFirebaseAnalytics.logEvent("update_profile", params);

        Gson gson = new Gson();
        ProfileModelGetRequest profile = gson.fromJson(val, ProfileModelGetRequest.class);

        if (profile.getCODE() == 200) {
          CommonUtils.showToast(this, profile.getMESSAGE());
          PrefsManager.getInstance().setString(this, PrefsManager.profileKey, val);
          PrefsManager.getInstance().setString(this, "user_name", profile.getRESULT().getFullName());
          PrefsManager.getInstance().setString(this, "user_image", profile.getRESULT().getUserImage());
          PrefsManager.getInstance().setString(this, PrefsManager.isBonusReceivedKey, profile.getRESULT().getIsBonusReceived());
          resultCode = Activity.RESULT_OK;
          finish();
        } else {
          CommonUtils.showToast(this, profile.getMESSAGE());
        }
      } catch (Exception e) {
        e.printStackTrace();
        onFailure();
      }
    }
  }

  // Fetches the districts of the current state
  private void fetchDistricts() {
    if (CommonUtils.isNetworkAvailable(this)) {
      CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
      ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
      HashMap<String, String> params = new HashMap<>();
      params.put("state_code", stateCode);
      Call<ResponseBody> call = apiService.getAddress(params);
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NotNull Call<ResponseBody> call, @NotNull retrofit2.Response<ResponseBody> response) {
          try {
            ObjectMapper mapper = new ObjectMapper();
            // Cached in addressDistrict on success, so later taps on the district field skip the
            // network.
            addressDistrict = mapper.readValue(response.body().string(), AddressDistrict.class);
            if (addressDistrict.getCODE() == 200) {
              showPopupList(binding.etDistrict, binding.etDistrict, buildDistrictItems(addressDistrict.getDistrictResult().size()));
            } else {
              // Resetting the cache to null makes the next tap on the district field fetch again
              // instead of showing a failed result.
              addressDistrict = null;
              CommonUtils.dismissProgressDialog();
              CommonUtils.showToast(EditProfileActivity.this, getString(R.string.error));
            }
          } catch (IOException | NullPointerException e1) {
            e1.printStackTrace();
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(EditProfileActivity.this, getString(R.string.failure_msg));
          }
        }

        @Override public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
          CommonUtils.dismissProgressDialog();
          CommonUtils.showToast(EditProfileActivity.this, getString(R.string.failure_msg));
        }
      });
    } else {
      CommonUtils.showToast(this, getString(R.string.no_internet));
    }
  }

  /**
   * The anchor only positions the popup, while the source field receives the picked text; they
   * differ for block and panchayat so the list drops below the whole input layout. The picked
   * position is passed on unchanged, which works because each items array is built in the same
   * order as its response list.
   */
  private void showPopupList(View anchor, AppCompatEditText source, String[] items) {

    PopupWindow popupWindow = new PopupWindow(this);
    View view = LayoutInflater.from(this).inflate(R.layout.popup_content, null);
    popupWindow.setContentView(view);
    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.drawable_round_white_rect));
    popupWindow.showAsDropDown(anchor);

    ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.simple_text_view, R.id.tv_list_item, items);
    ListView lv = view.findViewById(R.id.lv_more_option);
    lv.setAdapter(adapter);
    lv.setOnItemClickListener((parent, view1, position, id) -> {
      popupWindow.dismiss();
      source.setText(items[position]);

      if ((source == binding.etDistrict)
          || (source == binding.etAcName)
          || (source == binding.etPartyName)
          || (source == binding.etBlock)
          || (source == binding.etPanchayat)) {
        onDropdownItemSelected(source.getId(), position);
      }
    });
  }

  /**
   * Turns the picked position into the code field that submitProfile sends, and clears the choices
   * that depend on it.
   */
  private void onDropdownItemSelected(int triggerId, int position) {
    TransitionManager.beginDelayedTransition(binding.rootLayout);
    switch (triggerId) {
      case R.id.et_district:
        // A new district clears the constituency and the block, which belong to the old district;
        // blockCode becomes "" rather than "0", so a save before picking a block sends an empty
        // block with an empty block_other.
        districtCode = addressDistrict.getDistrictResult().get(position).getDistrictId();
        binding.etAcName.setText("");
        assemblyCode = "";
        binding.etBlock.setText("");
        blockCode = "";
        break;
      case R.id.et_ac_name:
        assemblyCode = assemblyConstituency.getConstituencyResult().get(position).getConstituencyId();
        break;
      case R.id.et_party_name:
        partyName = partyNames[position];
        if ("DMK".equalsIgnoreCase(partyName)) {
          TransitionManager.beginDelayedTransition(binding.rootLayout);
          binding.llDmkMember.setVisibility(View.VISIBLE);
          if (binding.rgDmkMember.getCheckedRadioButtonId() == R.id.rb_member_yes) {
            binding.tilDmkMembershipId.setVisibility(View.VISIBLE);
          }
        } else {
          TransitionManager.beginDelayedTransition(binding.rootLayout);
          binding.llDmkMember.setVisibility(View.GONE);
          binding.tilDmkMembershipId.setVisibility(View.GONE);
        }
        break;
      case R.id.et_block:
        // The last entry is the "other" choice added by buildBlockItems, recognised by its text:
        // with 4 blocks the list has 5 entries and position 4 is "other". Real picks index
        // blockResponse directly, and any block change resets the panchayat to "0" and clears both
        // panchayat fields.
        String block = blockNames[position];
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        panchayatCode = "0";
        if (block.equalsIgnoreCase(getString(R.string.other))) {
          blockCode = "0";
          binding.tilBlockOther.setVisibility(View.VISIBLE);
          binding.tilPanchayat.setVisibility(View.GONE);
          binding.tilPanchayatOther.setVisibility(View.VISIBLE);
        } else {
          blockCode = blockResponse.getResult().get(position).getId();
          binding.tilBlockOther.setVisibility(View.GONE);
          binding.tilPanchayat.setVisibility(View.VISIBLE);
          binding.tilPanchayatOther.setVisibility(View.GONE);
        }
        binding.etPanchayat.setText("");
        binding.etPanchayatOther.setText("");
        break;
      case R.id.et_panchayat:
        // Same "other" handling as blocks: "other" stores "0" and shows the free-text field, and
        // any other pick takes the id at that position in panchayatResponse.
        String panchayat = panchayatNames[position];
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        if (panchayat.equalsIgnoreCase(getString(R.string.other))) {
          binding.tilPanchayatOther.setVisibility(View.VISIBLE);
          panchayatCode = "0";
        } else {
          binding.tilPanchayatOther.setVisibility(View.GONE);
          panchayatCode = panchayatResponse.getResult().get(position).getId();
        }
        break;
    }
  }

  /**
   * Also dismisses the progress dialog, because it runs on the success path of fetchDistricts; the
   * size passed in must equal the list size or the array would be short or have null entries.
   */
  private String[] buildDistrictItems(int size) {
    CommonUtils.dismissProgressDialog();
    String[] districts = new String[size];
    List<DistrictResult> districtResultList = addressDistrict.getDistrictResult();
    for (int i = 0; i < districtResultList.size(); i++) {
      districts[i] = districtResultList.get(i).getDistrictName();
    }
    return districts;
  }

  /**
   * Null or empty names become the not-available text; getTrimmedText turns that text back into ""
   * before a save.
   */
  private String displayOrFallback(String social) {
    return (null == social || social.isEmpty()) ? getString(R.string.not_available_social) : social;
  }

  // CALLING GET ASSEMBLY CONSTITUENCY API
  private void fetchConstituencies() {
    if (CommonUtils.isNetworkAvailable(this)) {
      CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
      ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
      HashMap<String, String> params = new HashMap<>();
      params.put("state_code", stateCode);
      params.put("district_code", districtCode);
      Call<ResponseBody> call = apiService.getAddress(params);
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NotNull Call<ResponseBody> call, @NotNull retrofit2.Response<ResponseBody> response) {
          try {
            ObjectMapper mapper = new ObjectMapper();
            assemblyConstituency = mapper.readValue(response.body().string(), AssemblyConstituency.class);
            if (assemblyConstituency.getCODE() == 200) {
              showPopupList(binding.etAcName, binding.etAcName, buildConstituencyItems(
                  assemblyConstituency.getConstituencyResult().size()));
            } else {
              CommonUtils.dismissProgressDialog();
              CommonUtils.showToast(EditProfileActivity.this, getString(R.string.error));
            }
          } catch (IOException | NullPointerException e1) {
            e1.printStackTrace();
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(EditProfileActivity.this, getString(R.string.failure_msg));
          }
        }

        @Override public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
          CommonUtils.dismissProgressDialog();
          CommonUtils.showToast(EditProfileActivity.this, getString(R.string.failure_msg));
        }
      });
    } else {
      CommonUtils.showToast(this, getString(R.string.no_internet));
    }
  }

  // BUILDING ASSEMBLY CONSTITUENCY
  private String[] buildConstituencyItems(int size) {
    CommonUtils.dismissProgressDialog();
    String[] constituencies = new String[size];
    List<AssemblyConstituencyResult> assemblyConstituencyResultList = assemblyConstituency.getConstituencyResult();
    for (int i = 0; i < assemblyConstituencyResultList.size(); i++) {
      constituencies[i] = assemblyConstituencyResultList.get(i).getConsitituencyName();
    }
    return constituencies;
  }

  /**
   * Allocates one extra slot for the trailing "other" entry, so a response with no blocks still
   * offers "other" at position 0.
   */
  private String[] buildBlockItems(int size) {
    CommonUtils.dismissProgressDialog();
    String[] blockItems = new String[size + 1];
    List<Block> blockList = blockResponse.getResult();
    for (int i = 0; i < blockList.size(); i++) {
      blockItems[i] = blockList.get(i).getBlock();
    }
    blockItems[size] = getString(R.string.other);
    return blockItems;
  }

  /**
   * Same layout as buildBlockItems: panchayat names in response order, then "other" at index size.
   */
  private String[] buildPanchayatItems(int size) {
    CommonUtils.dismissProgressDialog();
    String[] panchayatItems = new String[size + 1];
    List<Panchayat> panchayatList = panchayatResponse.getResult();
    for (int i = 0; i < panchayatList.size(); i++) {
      panchayatItems[i] = panchayatList.get(i).getWardPanchayat();
    }
    panchayatItems[size] = getString(R.string.other);
    return panchayatItems;
  }

  /**
   * The request code travels through ImagePicker into onUriSelected and on through the crop into
   * uploadImage, which uses it to choose the target; the third item only closes the dialog.
   */
  private void showImageSourceDialog(int requestCode) {
    CharSequence[] items =
        { getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel) };
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
    builder.setTitle(R.string.add_photo_);
    builder.setItems(items, (dialog, item) -> {
      if (item == 0) {
        imageHelper.requestCamera(requestCode);
      } else if (item == 1) {
        imageHelper.pickFromGallery(requestCode);
      } else if (item == 2) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  /**
   * true shows the add icon, which reveals the back slot when tapped. false hides it and, when a
   * back image exists, moves that image into the now-empty front slot and clears the back flag, so
   * the two slots never have a gap.
   */
  private void showUploadPreview(boolean showThumb) {
    if (showThumb) {
      binding.uploadPaymentInfo.ivAddIcon.setVisibility(View.VISIBLE);
      binding.uploadPaymentInfo.ivAddIcon.setOnClickListener((view -> {
        binding.uploadPaymentInfo.ivAddIcon.setVisibility(View.GONE);
        binding.uploadPaymentInfo.uploadImageSecond.setVisibility(View.VISIBLE);
      }));
    } else {
      binding.uploadPaymentInfo.ivAddIcon.setVisibility(View.GONE);
      if (hasBackProof) {
        // Move the back image into the front slot
        hasBackProof = false;
        binding.uploadPaymentInfo.ivAddIcon.setVisibility(View.VISIBLE);
        binding.uploadPaymentInfo.uploadImage.setFileInfo(binding.uploadPaymentInfo.uploadImageSecond.getImageDrawable(),
            binding.uploadPaymentInfo.uploadImageSecond.getFileName());
        binding.uploadPaymentInfo.uploadImage.setUploadComplete(binding.uploadPaymentInfo.uploadImageSecond.getFileSize(),
            "KB");
        binding.uploadPaymentInfo.uploadImageSecond.resetProgress();
        binding.uploadPaymentInfo.uploadImageSecond.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The path passed on is the cropped file in outputUri; the incoming URI is only checked for
   * null, and an empty path stops the upload.
   */
  private void processImageUri(Uri imageUri, int requestCode) {
    if (null != imageUri && null != outputUri.getPath()) {
      String realPath = outputUri.getPath();
      if (null == realPath || realPath.equalsIgnoreCase("")) {
        return;
      }
      uploadImage(realPath, requestCode);
    }
  }

  private void uploadImage(String realPath, int requestCode) {
    // The profile picture (1304) uploads straight away. Proof images (1302 and 1303) are handed to
    // their progress handlers, which hold the task and report back through their ActionListener.
    if (1304 == requestCode) {
      imageUploadDone = false;
      S3Uploader uploader = new S3Uploader();
      uploader.configure(AppConstants.cognitoPoolId, AppConstants.bucketName, AppConstants.bucketUrl, AppConstants.bucketHost);
      uploader.setContext(this);
      // imageUploadDone is set back to true in onWaiting, onCancel, onError and onProgress and to
      // false in onComplete. Only onWaiting takes the record label as the new userImage and loads
      // it into the avatar view; binding.pb is shown only in onComplete.
      uploader.setListener(new TransferListener2() {
        @Override public void onWaiting(TransferRecord record) {
          imageUploadDone = true;
          binding.pb.setVisibility(View.GONE);
          userImage = record.getLabel();
          com.squareup.picasso.RequestCreator requestCreator = Picasso.get().load(userImage);
          requestCreator.fit();
          requestCreator.centerCrop();
          requestCreator.placeholder(R.drawable.ic_avtaar);
          requestCreator.error(R.drawable.ic_avtaar);
          requestCreator.into(binding.ivUserProfileImage);
        }

        @Override public void onComplete(TransferRecord record) {
          imageUploadDone = false;
          binding.pb.setVisibility(View.VISIBLE);
        }

        @Override public void onCancel(TransferRecord record) {
          imageUploadDone = true;
          binding.pb.setVisibility(View.GONE);
        }

        @Override public void onError(Exception error, TransferRecord record) {
          imageUploadDone = true;
          binding.pb.setVisibility(View.GONE);
        }

        @Override public void onProgress(TransferRecord record, int progress) {
          imageUploadDone = true;
          binding.pb.setVisibility(View.GONE);

        }
      });
      uploader.upload(buildMediaItem(realPath));
    } else {
      // Display name: first two letters of the ID type and first three of the ID number
      StringBuilder imageName = new StringBuilder();
      if (getResources().getStringArray(R.array.idType)[proofType - 1].length() > 2) {
        imageName.append(getResources().getStringArray(R.array.idType)[proofType - 1].substring(0, 2));
      } else {
        imageName.append(getResources().getStringArray(R.array.idType)[proofType - 1]);
      }

      // More than three characters takes the first three of the trimmed text; one to three
      // characters takes the whole trimmed text; an empty field adds nothing.
      if (binding.etIdNumber.length() > 3) {
        String idNumber = binding.etIdNumber.getText().toString().trim();
        imageName.append(idNumber.substring(0, Math.min(3, idNumber.length())));
      } else if (binding.etIdNumber.length() > 0) {
        imageName.append(binding.etIdNumber.getText().toString().trim());
      }

      if (1302 == requestCode) {
        // Saving stays blocked until the handler's onCancel callback sets canSubmit back to true.
        canSubmit = false;
        frontProofUploader.setTask(buildMediaItem(realPath));
        // The thumbnail is decoded straight from the cropped file at realPath.
        binding.uploadPaymentInfo.uploadImage.setFileInfo(new BitmapDrawable(getResources(), realPath),
            imageName.toString());
      } else if (1303 == requestCode) {
        canSubmit = false;
        backProofUploader.setTask(buildMediaItem(realPath));
        binding.uploadPaymentInfo.uploadImageSecond.setFileInfo(new BitmapDrawable(getResources(), realPath),
            imageName.toString());
      }
    }
  }

  /**
   * Builds the full form map and posts it with tag 502, so the reply arrives in onSuccess. Address
   * codes come from the picker fields, and the free-text "other" values are sent only when their
   * code is "0".
   */
  private void submitProfile() {
    if (CommonUtils.isNetworkAvailable(this)) {
      CommonUtils.showColoredProgressDialog(this, "#FFFFFF");

      ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
      HashMap<String, String> params = new HashMap<>();
      params.put("email_id", binding.etUserEmail.getText().toString().trim());
      params.put("district", districtCode);
      // getTrimmedText sends "" for an empty field or for the not-available placeholder.
      params.put("facebookId", getTrimmedText(binding.etFacebookId));
      params.put("twitterId", getTrimmedText(binding.etTwitter));
      params.put("full_name", binding.etUserName.getText().toString().trim());
      params.put("whatsup_number", binding.etWhatsApp.getText().toString().trim());
      params.put("ac", assemblyCode);
      // The party name is sent only when "yes" is checked; otherwise an empty name goes with "no".
      if (binding.rgPartyInclination.getCheckedRadioButtonId() == R.id.rb_party_yes) {
        params.put("inclined_party", "yes");
        params.put("party_name", partyName);
      } else {
        params.put("inclined_party", "no");
        params.put("party_name", "");
      }
      // Read from the radio group even when the membership views are hidden, so a "yes" left
      // checked is still sent.
      if (binding.rgDmkMember.getCheckedRadioButtonId() == R.id.rb_member_yes) {
        params.put("dmk_id", binding.etDmkMembershipId.getText().toString());
        params.put("dmk_member", "yes");
      } else {
        params.put("dmk_id", "");
        params.put("dmk_member", "no");
      }
      params.put("block", blockCode);
      if ("0".equalsIgnoreCase(blockCode)) {
        params.put("block_other", binding.etBlockOther.getText().toString());
      } else {
        params.put("block_other", "");
      }
      params.put("ward_panchayat", panchayatCode);
      if ("0".equalsIgnoreCase(panchayatCode)) {
        params.put("ward_panchayat_other", binding.etPanchayatOther.getText().toString());
      } else {
        params.put("ward_panchayat_other", "");
      }

      params.put("user_image", userImage);
      // Exactly one proof branch applies. A finished upload sends the upload labels (front, or
      // "front,back"). An edited type or number without a new upload resends the stored first
      // image. A slot that was only touched sends empty proof fields. If none applies, no proof
      // keys are sent at all.
      if (hasFrontProof) {
        if (proofType != -1) {
          params.put("proof_type", String.valueOf(proofType));
        }
        StringBuilder proofImage = new StringBuilder();
        if (hasFrontProof) {
          proofImage.append(frontProofUploader.task.getLabel());
        }
        if (hasBackProof) {
          proofImage.append(",");
          proofImage.append(backProofUploader.task.getLabel());
        }
        params.put("isProofUploaded", "1");
        params.put("proof_image", proofImage.toString());
        params.put("id_number", binding.etIdNumber.getText().toString().trim());
      } else if (proofTypeChanged) {
        if (proofType != -1) {
          params.put("proof_type", String.valueOf(proofType));
        }
        if (null != profile && null != profile.getIdProof() && !profile.getIdProof().isEmpty()) {
          params.put("proof_image", profile.getIdProof().get(0).getImage());
        }
        params.put("isProofUploaded", "1");
        params.put("id_number", binding.etIdNumber.getText().toString().trim());
      } else if (hasUploadedFile) {
        params.put("isProofUploaded", "1");
        params.put("proof_type", "");
        params.put("id_number", "");
        params.put("proof_image", "");
      }

      Call<ResponseBody> call = apiService.postProfile(params);
      ApiRequestHelper.getInstance()
          .enqueue(EditProfileActivity.this, call, EditProfileActivity.this, 502);
    } else {
      CommonUtils.showToast(this, getString(R.string.no_internet));
    }
  }

  /**
   * Relative URIs are ignored. The request code is saved for onActivityResult and a fresh output
   * file is created for each pick; if creating it or starting the cropper throws, the pick is
   * dropped.
   */
  @Override public void onUriSelected(Uri imageUri, int requestCode) {
    if (null != imageUri) {
      if (!imageUri.isAbsolute()) {
        return;
      }
      pendingCropRequest = requestCode;
      try {
        File outputFile = imageHelper.createImageFile();
        outputUri = Uri.fromFile(outputFile);
        CropImage.ActivityBuilder cropRequest =
            CropImage.activity(imageUri);
        cropRequest.setGuidelines(CropImageView.Guidelines.OFF);
        cropRequest.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropRequest.setBorderLineColor(Color.WHITE);
        cropRequest.setBackgroundColor(Color.TRANSPARENT);
        // The 80:80 ratio is a square, enforced only for the profile picture (1304); ID images can
        // be cropped to any shape.
        cropRequest.setAspectRatio(80, 80);
        cropRequest.setFixAspectRatio(1304 == requestCode);
        cropRequest.setBorderLineThickness(5f);
        cropRequest.setOutputUri(outputUri);
        cropRequest.setMultiTouchEnabled(true);
        cropRequest.start(this);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Locks or unlocks all five inputs of the payment block together.
   */
  private void setPaytmFieldsEditable(boolean isEditable) {
    setFieldEditable(binding.uploadDoubleFile.nameInput, isEditable);
    setFieldEditable(binding.uploadDoubleFile.phoneInput, isEditable);
    setFieldEditable(binding.uploadDoubleFile.emailInput, isEditable);
    setFieldEditable(binding.uploadDoubleFile.passwordInput, isEditable);
    setFieldEditable(binding.uploadDoubleFile.confirmInput, isEditable);
  }

  /**
   * setFocusableInTouchMode is also needed, because setFocusable alone does not restore touch
   * editing once it has been turned off.
   */
  private void setFieldEditable(AppCompatEditText field, boolean isEditable) {
    field.setCursorVisible(isEditable);
    field.setFocusable(isEditable);
    field.setClickable(isEditable);
    field.setFocusableInTouchMode(isEditable);
  }

  /**
   * Builds the record that both uploaders receive: the ".jpg" id comes from buildUniqueId so each
   * upload gets a distinct name, and the local file path is kept through setBucket. The label read
   * back from this record is what becomes userImage or proof_image.
   */
  private TransferRecord buildMediaItem(String realPath) {
    final TransferRecord sampleModel = new TransferRecord();
    sampleModel.onMessage("1");
    sampleModel.setHash(CommonUtils.buildUniqueId(".jpg"));
    sampleModel.setFilePath(String.valueOf(-1));
    sampleModel.setKey("sample");
    sampleModel.setBucket(realPath);
    return sampleModel;
  }

  /**
   * Posts only the two given keys, not the whole form. On CODE 200 the returned profile replaces
   * the local one, the ids and session values go to preferences, both social fields are refreshed,
   * and resultCode becomes RESULT_OK even if the user then leaves without saving. On 513 or 514
   * the field is restored to the previous username.
   */
  private void updateSocialAccount(String idKey, String idValue, String nameKey, String nameValue) {
    if (CommonUtils.isNetworkAvailable(this)) {
      CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
      ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
      HashMap<String, String> params = new HashMap<>();
      params.put(idKey, idValue);
      params.put(nameKey, nameValue);
      apiService.updateProfile(params).enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
          CommonUtils.dismissProgressDialog();
          try {
            ProfileModelGetRequest request = new Gson()
                .fromJson(Objects.requireNonNull(response.body()).string(), ProfileModelGetRequest.class);
            if (request.getCODE() == 200) {
              profile = request.getRESULT();
              if (idKey.equalsIgnoreCase("facebookId")) {
                PrefsManager.getInstance().setString(EditProfileActivity.this, "facebook_id", idValue);
              } else if (idKey.equalsIgnoreCase("twitterId")) {
                PrefsManager.getInstance().setString(EditProfileActivity.this, "twitter_id", nameValue);
                PrefsManager.getInstance().setString(EditProfileActivity.this, "SESSION_TWITTER_USERNAME",
                    request.getRESULT().getTwitterUsername());
                PrefsManager.getInstance().setString(EditProfileActivity.this, "TWITTER_SESSION_ID",
                    request.getRESULT().getTwitterId());
              }
              binding.etFacebookId.setText(displayOrFallback(profile.getFbUsername()));
              binding.etTwitter.setText(displayOrFallback(profile.getTwitterUsername()));
              resultCode = Activity.RESULT_OK;
            } else {
              // 514: Twitter account already linked, 513: Facebook account already linked
              if (request.getCODE() == 514) {
                binding.etTwitter.setText(profile.getTwitterUsername());
              } else if (request.getCODE() == 513) {
                binding.etFacebookId.setText(profile.getFbUsername());
              }
              CommonUtils.showToast(EditProfileActivity.this, request.getMESSAGE());
            }
          } catch (Exception e1) {
            e1.printStackTrace();
            CommonUtils.showToast(EditProfileActivity.this, getString(R.string.failure_msg));
          }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
          CommonUtils.dismissProgressDialog();
          throwable.printStackTrace();
          CommonUtils.showToast(EditProfileActivity.this, getString(R.string.failure_msg));
        }
      });
    } else {
      CommonUtils.showToast(this, getString(R.string.no_internet));
    }
  }

  /**
   * Returns "" for an empty field or for the not-available placeholder text, so the placeholder is
   * never sent; any other text is sent trimmed.
   */
  private String getTrimmedText(AppCompatEditText editText) {
    return (Objects.requireNonNull(editText.getText()).length() == 0 || editText.getText().toString().isEmpty()
        || editText.getText().toString().trim().equalsIgnoreCase(getString(R.string.not_available_social)))
        ? "" : editText.getText().toString().trim();
  }
}
