/*
 * Runs the account sign-up screen, which switches between three sections of one layout: a profile
 * form, a registration-number verification card and an identity-proof upload card. onCreate shows
 * the verification card when the VERIFICATION_REQUIRED preference is set, and the profile form
 * otherwise. The address pickers chain district, constituency, block and ward through network
 * lookups. Picking a new district or block clears the fields below it and stores the id that
 * submitRegistration later sends. Requests go out through ApiRequestHelper with a numeric tag
 * (1909 profile, 1 registration number, 2 proof), and onSuccess routes on that tag. Photos go
 * pick, crop, then upload, and the request code carried through each step decides where the image
 * lands.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.transition.TransitionManager;

import valdebex.com.imagecropper.cicularcropper.CropImage;
import valdebex.com.imagecropper.cicularcropper.CropImageView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.adapters.PlaceholderArrayAdapter;
import com.draroto.databinding.PrefixedTextBinding;
import com.draroto.databinding.SignupBinding;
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
import com.draroto.models.userregistrationresponse.UserRegistrationResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AddressApi;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;
import app.upload.S3Uploader;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends RewardActivity implements View.OnClickListener, ApiCallback, UriListener {
    /**
     * Root of the data-bound signup layout. Every view in the three sections is reached through
     * it, so it must be set before any other setup runs.
     */
    private SignupBinding binding;
    /**
     * partyNames is filled lazily on the first party tap and reused afterwards. genderNames is
     * assigned only in showSignUpForm, from a string-array resource.
     */
    private String[] partyNames, genderNames;
    /**
     * Ward names as shown in the dropdown. The last entry is always the "other" string, so list
     * positions match panchayatResponse results except for that final slot.
     */
    private String[] panchayatNames;
    /**
     * Upload-state handlers for the first and second proof image slots. Their task labels are
     * joined into proof_image by submitSignUp.
     */
    private UploadProgressHandler frontUploadHelper, backUploadHelper;
    /**
     * Request code of the pick that started the current crop. It is kept so that onActivityResult
     * knows where the cropped image belongs, and it is reset to 0 once the crop succeeds.
     */
    private int pendingCropRequest = 0;
    /**
     * Block names for the dropdown, built by getBlockNames with an extra "other" entry at the end.
     */
    private String[] blockNames;
    private PanchayatResponse panchayatResponse;
    /**
     * Mirrors the terms checkbox. Both validateSignUpForm and validateProofForm refuse to continue
     * while it is false.
     */
    private boolean termsAccepted = false;
    /**
     * One-based proof type taken from the spinner: position 0 becomes 1, so the four entries map
     * to 1 through 4.
     */
    private int proofType;
    /**
     * Set and cleared by the ActionListener callbacks of the two upload handlers.
     * validateProofForm requires the front flag, and submitSignUp reads both flags to build the
     * image list.
     */
    private boolean frontUploaded = false;
    private boolean backUploaded = false;
    private boolean passwordVisible = false;
    /**
     * Cached district lookup. While it is null, a district tap triggers fetchDistricts; once set,
     * the cached names are shown directly.
     */
    private AddressDistrict districtResponse;
    /**
     * Chosen district id. It is sent as "district", used as the district_code header for
     * constituencies, and passed to the block lookup.
     */
    private String districtId;
    /**
     * True after the register link switches to the profile form. While true, back returns to the
     * sign-up form instead of closing the activity.
     */
    private boolean registrationMode = false;
    /**
     * Sent as the state_code header for address lookups and as "state" in the registration map.
     */
    private String stateCode = "31";
    private AssemblyConstituency constituencyResponse;
    private BlockResponse blockResponse;

    /**
     * Static so it is shared across instances. It is reassigned in every onCreate with this
     * activity as both context and UriListener, so picks report back to the newest instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static ImagePicker imagePickerHelper;
    private String constituencyId = "";
    private String partyName = "";
    /**
     * Defaults to "1", the id for the first gender entry, until a gender is picked from the
     * dropdown.
     */
    private String genderId = "1";
    /**
     * "0" means no block id was chosen (or "other" was picked). submitRegistration then sends the
     * typed block text as block_other.
     */
    private String blockId = "0";
    /**
     * Same "0" convention as blockId; with "0", submitRegistration sends the typed ward text as
     * ward_panchayat_other.
     */
    private String panchayatId = "0";
    /**
     * Uploader for the profile photo, created fresh for each upload in startImageUpload.
     */
    private S3Uploader imagePicker;
    /**
     * Label reported by the profile upload. It is added as user_image only when non-null and
     * non-empty.
     */
    private String userImagePath;
    /**
     * Set while the profile photo upload is in progress. It blocks both re-picking a photo and
     * submitting the form.
     */
    private boolean imageUploading;
    /**
     * File URI that the cropper writes into. loadSelectedImage also reads the upload path from it.
     */
    private Uri cameraImageUri;

    /**
     * The form is chosen before the listeners are wired, and the picker helper is created last.
     * Nothing uses the helper until a click opens the photo dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        if (PrefsManager.getInstance().getBoolean(this, "VERIFICATION_REQUIRED"))
            showVerificationForm();
        else
            showSignUpForm();
        setupListeners();
        setupProofSpinner();
        setupSpinnerListener();
        imagePickerHelper = ImagePicker.create(this, this);
    }

    /**
     * Builds the ward dropdown list from panchayatResponse plus a trailing "other" entry. For
     * example, 3 results give names[0..2] from the response and names[3] = other. It also
     * dismisses the progress dialog that the fetch left showing.
     */
    private String[] getPanchayatNames(int size) {
        CommonUtils.dismissProgressDialog();
        String[] names = new String[size + 1];
        List<Panchayat> panchayat = panchayatResponse.getResult();
        for (int i = 0; i < panchayat.size(); i++) {
            names[i] = panchayat.get(i).getWardPanchayat();
        }
        names[size] = getString(R.string.other);
        return names;
    }

    /**
     * Shows a three-option dialog: camera, gallery or cancel. The requestCode (1901, 1902 or 1910)
     * is handed to the picker, which returns it through onUriSelected so the image ends up in the
     * right slot.
     */
    private void showPhotoPicker(int requestCode) {
        final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cap_c_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo_);
        builder.setItems(options, (dialog, item) -> {
            if (item == 0) {
                imagePickerHelper.requestCamera(requestCode);
            } else if (item == 1) {
                imagePickerHelper.pickFromGallery(requestCode);
            } else if (item == 2)
                dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Shows only the profile section and clears registrationMode. It prefills the referral field
     * from a separate preferences file, and that value is cleared after a successful registration
     * in onSuccess.
     */
    private void showSignUpForm() {
        binding.actionBar.setActionBarTitle(getString(R.string.signup));
        TransitionManager.beginDelayedTransition(binding.formContainer);
        binding.createAccountContainer.setVisibility(View.GONE);
        binding.signupUserId.getRoot().setVisibility(View.VISIBLE);
        binding.signupRegistration.getRoot().setVisibility(View.GONE);
        binding.signupUploadId.getRoot().setVisibility(View.GONE);
        registrationMode = false;
        String val = getSharedPreferences("com.stalinani.referral_code", MODE_PRIVATE).getString(PrefsManager.referralCodeKey, "");
        binding.signupUserId.tieLandmark.setText(val);
        // Loaded here rather than in onCreate, so genderNames exists only once this form has been
        // shown.
        genderNames = getResources().getStringArray(R.array.gender_array);
    }

    private String[] getLanguageNames() {
        return getResources().getStringArray(R.array.language_array);
    }

    /**
     * Loads districts for stateCode and opens the district dropdown on CODE 200. On success the
     * dialog is dismissed by getDistrictNames; every other path dismisses it here.
     */
    private void fetchDistricts() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
            ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("state_code", stateCode);

            apiInterface.getAddress(headers).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        // An error response has a null body, so string() throws inside the try and
                        // ends in the failure toast.
                        districtResponse = objectMapper.readValue(response.body().string(), AddressDistrict.class);
                        int code = districtResponse.getCODE();
                        switch (code) {
                            case 200:
                                showDropdown(binding.signupUserId.etSecondaryEmail, binding.signupUserId.etSecondaryEmail, getDistrictNames(districtResponse.getDistrictResult().size()));
                                break;
                            default:
                                CommonUtils.dismissProgressDialog();
                                CommonUtils.showToast(SignUpActivity.this, getString(R.string.error));
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.dismissProgressDialog();
                        CommonUtils.showToast(SignUpActivity.this, getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(SignUpActivity.this, getString(R.string.failure_msg));
                }
            });
        } else {
            CommonUtils.showToast(SignUpActivity.this, getString(R.string.no_internet));
        }

    }

    /**
     * Sends the registration number under the key "registeration_no" with tag 1. A CODE 200 reply
     * stores the user id and OTP and opens the OTP screen.
     */
    private void sendRegistrationOtp() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("registeration_no", binding.signupRegistration.input.getText().toString().trim());
        Call<ResponseBody> call = apiInterface.registerUser(map);
        ApiRequestHelper.getInstance().enqueue(this, call, SignUpActivity.this, 1);
    }

    /**
     * Sends the proof with tag 2. proof_image is the front label, or front and back joined by a
     * comma: labels a.jpg and b.jpg give "a.jpg,b.jpg".
     */
    private void submitSignUp() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", PrefsManager.getInstance().getStringOrNull(this, PrefsManager.userIdKey));
        map.put("proof_type", String.valueOf(proofType));
        StringBuilder builder = new StringBuilder();
        if (frontUploaded)
            builder.append(frontUploadHelper.task.getLabel());
        if (backUploaded) {
            builder.append(",");
            builder.append(backUploadHelper.task.getLabel());
        }
        map.put("proof_image", builder.toString());
        map.put("id_number", binding.signupUploadId.input.getText().toString().trim());
        Call<ResponseBody> call = apiInterface.signUp(map);
        ApiRequestHelper.getInstance().enqueue(this, call, SignUpActivity.this, 2);
    }

    /**
     * Collects the profile fields into the registration map and sends it with tag 1909. Optional
     * pieces are added only under the conditions below, and a CODE 200 reply shows the assigned
     * registration number.
     */
    @SuppressLint({"HardwareIds", "WrongConstant"})
    private void submitRegistration() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("full_name", binding.signupUserId.tieWorkAddress.getText().toString().trim());
        map.put("email_id", binding.signupUserId.tieWorkPlace.getText().toString().trim());
        map.put("phone_number", binding.signupUserId.imiAlternatePhone.getText().toString().trim());
        // When the checkbox is checked, the main phone number is reused as whatsup_number.
        // Otherwise the separate field, hidden and shown by the same checkbox listener, is sent.
        map.put("whatsup_number", binding.signupUserId.allowPromotionalMessagesCheckbox.isChecked() ? binding.signupUserId.imiAlternatePhone.getText().toString().trim() : binding.signupUserId.imiWorkPhone.getText().toString().trim());
        map.put("gender", genderId);
        try {
            // versionCode of the installed package. If the lookup throws NameNotFoundException,
            // app_version is simply left out of the map.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            map.put("app_version", String.valueOf(packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        map.put("password", binding.signupUserId.tieCity.getText().toString().trim());
        map.put("dob", binding.signupUserId.dobPicker.get());
        map.put("state", stateCode);
        map.put("district", districtId);
        map.put("ac", constituencyId);
        // The party and membership radio groups decide whether their text is sent. A "no" answer
        // sends an empty string plus the "no" flag, so both keys are always present.
        if (binding.signupUserId.rgWorkingOptions.getCheckedRadioButtonId() == R.id.rb_party_yes) {
            map.put("party_name", partyName);
            map.put("inclined_party", "yes");
        } else {
            map.put("party_name", "");
            map.put("inclined_party", "no");
        }
        if (binding.signupUserId.rgMaritalStatus.getCheckedRadioButtonId() == R.id.rb_member_yes) {
            map.put("dmk_id", binding.signupUserId.imiPrimaryPhone.getText().toString());
            map.put("dmk_member", "yes");
        } else {
            map.put("dmk_id", "");
            map.put("dmk_member", "no");
        }
        map.put("block", blockId);
        // Blocks and wards that were not picked from the list stay "0", and only then is the
        // free-text field sent. A chosen id sends an empty other value.
        if ("0".equalsIgnoreCase(blockId)) {
            map.put("block_other", binding.signupUserId.etPrimaryEmail.getText().toString());
        } else {
            map.put("block_other", "");
        }
        map.put("ward_panchayat", panchayatId);
        if ("0".equalsIgnoreCase(panchayatId)) {
            map.put("ward_panchayat_other", binding.signupUserId.tieArea.getText().toString());
        } else {
            map.put("ward_panchayat_other", "");
        }
        if (userImagePath != null && !userImagePath.isEmpty()) {
            map.put("user_image", userImagePath);
        }
        // The referral code is included only when the field is not empty; validateSignUpForm has
        // already rejected 1 to 5 characters.
        if (binding.signupUserId.tieLandmark.length() > 0)
            map.put("referal_code", binding.signupUserId.tieLandmark.getText().toString().trim());
        map.put("device_id", CommonUtils.getAndroidId(this));
        Call<ResponseBody> call = apiInterface.userRegistration(map);
        ApiRequestHelper.getInstance().enqueue(this, call, SignUpActivity.this, 1909);
    }

    /**
     * Shows the registration-number card and hides the profile section. A stored number is
     * prefilled and the field is locked; it stays editable only when nothing was stored.
     */
    private void showVerificationForm() {
        binding.actionBar.setActionBarTitle(getString(R.string.mobile_verification_title));
        binding.signupUploadId.card.setVisibility(View.GONE);
        binding.signupRegistration.card.setVisibility(View.VISIBLE);
        binding.signupRegistration.input.setText(PrefsManager.getInstance().getStringOrNull(this, "user_registration"));
        setFieldEditable(binding.signupRegistration.input, binding.signupRegistration.input.length() == 0);
        binding.signupUserId.getRoot().setVisibility(View.GONE);
        binding.createAccountContainer.setVisibility(View.GONE);
    }

    /**
     * The order of these four entries fixes proofType: voter id 1, aadhaar 2, PAN 3, driving
     * licence 4, through the position + 1 rule in setupSpinnerListener.
     */
    private void setupProofSpinner() {
        ArrayAdapter<String> spinnerArrayAdapter = new PlaceholderArrayAdapter(this, R.layout.row_spinner_item);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_dropdown);
        spinnerArrayAdapter.add(getString(R.string.voter_id));
        spinnerArrayAdapter.add(getString(R.string.adhaar_card));
        spinnerArrayAdapter.add(getString(R.string.pan_card));
        spinnerArrayAdapter.add(getString(R.string.driving_licence));
        binding.signupUploadId.spinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Routes most taps to onClick, which switches on the view id. It also wires the visibility
     * toggles, the terms link and the two upload handlers.
     */
    private void setupListeners() {
        binding.registerText.setOnClickListener(this);
        binding.signupUserId.tvTitle.setOnClickListener(this);
        binding.signupUserId.tvSubtitle.setOnClickListener(this);
        binding.signupUserId.tieState.setOnClickListener(this);
        binding.signupUserId.etSecondaryEmail.setOnClickListener(this);
        binding.signupUserId.etFirstName.setOnClickListener(this);
        binding.signupUserId.tieDistrict.setOnClickListener(this);
        binding.signupUserId.tiePincode.setOnClickListener(this);
        binding.signupUserId.etLastName.setOnClickListener(this);
        binding.signupUserId.tieAddress.setOnClickListener(this);
        binding.signupUserId.ivProfile.setOnClickListener(this);
        binding.signupUserId.ivBackground.setOnClickListener(this);
        binding.signupRegistration.label.setOnClickListener(this);
        binding.signupUploadId.label.setOnClickListener(this);
        binding.signupUploadId.spinnerInclude.uploadImage.setOnClickListener(this);
        binding.signupUploadId.spinnerInclude.uploadImage.getThumbnailImageView().setOnClickListener(this);
        binding.signupUploadId.spinnerInclude.uploadImage.setOnUploadCancelListener(this);
        binding.signupUploadId.spinnerInclude.uploadImage.setFileClearActionListener(this);
        binding.signupUploadId.spinnerInclude.uploadImage.setOnUploadActionListener(this);
        binding.signupUploadId.spinnerInclude.uploadImage.getThumbnailImageView().setOnClickListener(this);
        binding.actionBar.setOnLeftIconClickListener(this);
        // Watches the name field through SpaceTrimWatcher.
        binding.signupUserId.tieWorkAddress.addTextChangedListener(new SpaceTrimWatcher(binding.signupUserId.tieWorkAddress));
        // Checking the box hides the separate WhatsApp field, matching how submitRegistration
        // picks the number.
        binding.signupUserId.allowPromotionalMessagesCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                TransitionManager.beginDelayedTransition(binding.formContainer);
                binding.signupUserId.tilOptionalSecondaryEmail.setVisibility(View.GONE);
            } else {
                TransitionManager.beginDelayedTransition(binding.formContainer);
                binding.signupUserId.tilOptionalSecondaryEmail.setVisibility(View.VISIBLE);
            }
        });
        // A "yes" answer shows the party field. The membership section appears only when the party
        // text already equals the literal compared here, and the id field shows only if the member
        // radio is also "yes". A "no" hides all three.
        binding.signupUserId.rgWorkingOptions.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_party_yes) {
                TransitionManager.beginDelayedTransition(binding.formContainer);
                binding.signupUserId.tilOptionalPrimaryEmail.setVisibility(View.VISIBLE);
                if ("DMK".equalsIgnoreCase(binding.signupUserId.tieDistrict.getText().toString())) {
                    binding.signupUserId.progressLayout.setVisibility(View.VISIBLE);
                    if (binding.signupUserId.rgMaritalStatus.getCheckedRadioButtonId() == R.id.rb_member_yes) {
                        binding.signupUserId.tilInputMotherPhone.setVisibility(View.VISIBLE);
                    } else {
                        binding.signupUserId.tilInputMotherPhone.setVisibility(View.GONE);
                    }
                }
            } else {
                TransitionManager.beginDelayedTransition(binding.formContainer);
                binding.signupUserId.tilOptionalPrimaryEmail.setVisibility(View.GONE);
                binding.signupUserId.progressLayout.setVisibility(View.GONE);
                binding.signupUserId.tilInputMotherPhone.setVisibility(View.GONE);
            }
        });

        binding.signupUserId.rgMaritalStatus.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_member_yes) {
                TransitionManager.beginDelayedTransition(binding.formContainer);
                binding.signupUserId.tilInputMotherPhone.setVisibility(View.VISIBLE);
            } else {
                TransitionManager.beginDelayedTransition(binding.formContainer);
                binding.signupUserId.tilInputMotherPhone.setVisibility(View.GONE);
            }
        });
        // Tapping the linked span is passed to onClick with tvSave as the view, so the case
        // matching tvSave's id handles it.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SignUpActivity.this.onClick(binding.signupUserId.tvSave);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        String text = getString(R.string.i_accept_terms_conditions);
        SpannableString string = new SpannableString(text);
        String language = PrefsManager.getLanguage(this);
        // For Tamil, the link runs from the start of the text to the fixed phrase. For other
        // languages it runs from where the terms title appears in the text to the end.
        if ("ta".equalsIgnoreCase(language)) {
            // in Tamil the terms title comes before the "I accept" part
            string.setSpan(clickableSpan, 0, text.indexOf(" ஏற்றுக்கொள்கிறேன்"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            string.setSpan(clickableSpan, text.indexOf(getString(R.string.title_terms_conditions)), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        binding.signupUserId.tvSave.setText(string);
        binding.signupUserId.tvSave.setMovementMethod(LinkMovementMethod.getInstance());
        // Only the checkbox changes termsAccepted; tapping the link text does not tick it.
        binding.signupUserId.agreeTermsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            termsAccepted = isChecked;
        });
        // Front slot callbacks: onAction clears the uploaded flag, resets the progress and may
        // promote the second image. onCancel marks the front as uploaded and reveals the add icon
        // for a second image.
        frontUploadHelper = new UploadProgressHandler(binding.signupUploadId.spinnerInclude.uploadImage, this, new ActionListener() {
            @Override
            public void onAction() {
                frontUploaded = false;
                binding.signupUploadId.spinnerInclude.uploadImage.resetProgress();
                setUploadViewState(false);
            }

            @Override
            public void onCancel() {
                frontUploaded = true;
                setUploadViewState(true);
            }
        });
        // The second slot's callbacks only toggle backUploaded and reset its progress; they do not
        // touch the add icon.
        backUploadHelper = new UploadProgressHandler(binding.signupUploadId.spinnerInclude.uploadImageSecond, this, new ActionListener() {
            @Override
            public void onAction() {
                backUploaded = false;
                binding.signupUploadId.spinnerInclude.uploadImageSecond.resetProgress();
            }

            @Override
            public void onCancel() {
                backUploaded = true;
            }
        });
    }

    /**
     * Wires the second slot with one listener, called only after the add icon has been tapped. Its
     * file tap opens the picker with request code 1902, which startImageUpload routes to the back
     * handler.
     */
    private void setupUploadListeners() {
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_file_upload:
                    showPhotoPicker(1902);
                    break;
                case R.id.iv_cancel_upload:
                    backUploadHelper.cancel();
                    binding.signupUploadId.spinnerInclude.uploadImageSecond.resetProgress();
                    break;
                case R.id.iv_remove:
                    backUploadHelper.start();
                    binding.signupUploadId.spinnerInclude.uploadImageSecond.resetProgress();
                    break;
            }
        };
        binding.signupUploadId.spinnerInclude.uploadImageSecond.setOnUploadCancelListener(listener);
        binding.signupUploadId.spinnerInclude.uploadImageSecond.setOnUploadActionListener(listener);
        binding.signupUploadId.spinnerInclude.uploadImageSecond.setFileClearActionListener(listener);
    }

    /**
     * proofType follows the spinner selection. For example, picking the third entry gives 3.
     */
    private void setupSpinnerListener() {
        binding.signupUploadId.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                proofType = parent.getSelectedItemPosition() + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with its own toast, so the
     * user sees one message at a time. Phone and WhatsApp numbers under 10 characters are
     * rejected, and the WhatsApp check is skipped while the same-number box is checked.
     */
    private Boolean validateSignUpForm() {
        if (binding.signupUserId.tieWorkAddress.length() == 0) {
            CommonUtils.showToast(this, getString(R.string.please_enter_your_name));
            return false;
        } else if (binding.signupUserId.tieWorkAddress.length() < 3) {
            CommonUtils.showToast(this, getString(R.string.please_enter_your_valid_name));
            return false;
        } else if (binding.signupUserId.rgGender.getCheckedRadioButtonId() == -1) {
            CommonUtils.showToast(this, getString(R.string.please_select_gender));
            return false;
        } else if (binding.signupUserId.dobPicker.get().isEmpty()) {
            CommonUtils.showToast(this, getString(R.string.please_select_date_of_birth));
            return false;
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(binding.signupUserId.tieWorkPlace.getText().toString().trim()).matches()) {
            CommonUtils.showToast(this, getString(R.string.email_invalid_val));
            return false;
        } else if (binding.signupUserId.tieCity.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(this, getResources().getString(R.string.h_password));
            return false;
        } else if (binding.signupUserId.tieCity.getText().toString().trim().length() < 6) {
            CommonUtils.showToast(this, getResources().getString(R.string.h_password_lenght));
            return false;
        } else if (binding.signupUserId.imiAlternatePhone.length() == 0) {
            CommonUtils.showToast(this, getString(R.string.enter_your_mobile_number));
            return false;
        } else if (binding.signupUserId.imiAlternatePhone.length() > 0 && binding.signupUserId.imiAlternatePhone.length() < 10) {
            CommonUtils.showToast(this, getString(R.string.enter_your_valid_mobile_number));
            return false;
        } else if (!binding.signupUserId.allowPromotionalMessagesCheckbox.isChecked() && binding.signupUserId.imiWorkPhone.length() == 0) {
            CommonUtils.showToast(this, getString(R.string.enter_whatsapp_number));
            return false;
        } else if (!binding.signupUserId.allowPromotionalMessagesCheckbox.isChecked() && binding.signupUserId.imiWorkPhone.length() > 0 && binding.signupUserId.imiWorkPhone.length() < 10) {
            CommonUtils.showToast(this, getString(R.string.whatsapp_invalid_val));
            return false;
        } else if (binding.signupUserId.etSecondaryEmail.length() == 0) {
            CommonUtils.showToast(this, getString(R.string.select_district));
            return false;
        } else if (binding.signupUserId.etFirstName.length() == 0) {
            CommonUtils.showToast(this, getString(R.string.select_assembly_constituency));
            return false;
        } else if (binding.signupUserId.rbFemale.isChecked() && binding.signupUserId.tieDistrict.length() == 0) {
            CommonUtils.showToast(this, getString(R.string.select_party_name));
            return false;
        } else if (binding.signupUserId.tieLandmark.length() > 0 && binding.signupUserId.tieLandmark.length() < 6) {
            CommonUtils.showToast(this, getString(R.string.referal_code_error));
            return false;
        } else if (imageUploading) {
            CommonUtils.showToast(this, getString(R.string.msg_image_uploading));
            return false;
        } else if (!termsAccepted) {
            CommonUtils.showToast(this, getString(R.string.acept_terms_conditions));
            return false;
        }
        return true;
    }

    /**
     * The only check is that the trimmed registration number is not empty.
     */
    private Boolean validateVerificationId() {
        if (binding.signupRegistration.input.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(this, getResources().getString(R.string.h_userid));
            return false;
        }
        return true;
    }

    /**
     * Requires an id number, a front image marked uploaded and accepted terms. A back image is
     * optional.
     */
    private Boolean validateProofForm() {
        if (binding.signupUploadId.input.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(this, getString(R.string.enter_id_number));
            return false;
        } else if (!frontUploaded) {
            CommonUtils.showToast(this, getString(R.string.select_image));
            return false;
        } else if (!termsAccepted) {
            CommonUtils.showToast(this, getString(R.string.acept_terms_conditions));
            return false;
        }
        return true;
    }

    /**
     * Gallery and camera results go to the picker helper only when OK, and the helper later calls
     * onUriSelected. Code 203 is handled as the crop result: the cropped file at cameraImageUri is
     * loaded for the saved request code. A cancelled crop leaves pendingCropRequest as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.galleryRequestCode || requestCode == ImagePicker.cameraRequestCode) {
            if (resultCode != Activity.RESULT_OK)
                return;
            imagePickerHelper.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                loadSelectedImage(cameraImageUri, pendingCropRequest);
                pendingCropRequest = 0;
            }
        }
    }

    /**
     * While the profile form was opened through the register link, back returns to the sign-up
     * form instead of finishing.
     */
    @Override
    public void onBackPressed() {
        if (registrationMode) {
            showSignUpForm();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The transition starts before the switch so that every visibility change made by the chosen
     * case is animated.
     */
    @Override
    public void onClick(View v) {
        TransitionManager.beginDelayedTransition(binding.formContainer);
        switch (v.getId()) {
            case R.id.iv_camera_icon:
            case R.id.iv_user_profile_image: {
                // A new photo cannot be picked while the previous profile upload is still running.
                if (!imageUploading)
                    showPhotoPicker(1910);
                break;
            }
            case R.id.et_ac_name: {
                // Scrolls down first so the dropdown anchored to the field has room below it.
                binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                fetchConstituencies();
                break;
            }
            case R.id.et_gender:
                showDropdown(binding.signupUserId.tiePincode, binding.signupUserId.tiePincode, genderNames);
                break;
            case R.id.et_party_name: {
                binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                // Parties are fetched only when nothing is cached yet; later taps reuse
                // this.partyNames.
                if (partyNames == null || partyNames.length == 0) {
                    AddressApi.fetchParties(this, partyNames -> {
                        this.partyNames = partyNames;
                        showDropdown(binding.signupUserId.tieDistrict, binding.signupUserId.tieDistrict, this.partyNames);
                    });
                } else {
                    showDropdown(binding.signupUserId.tieDistrict, binding.signupUserId.tieDistrict, partyNames);
                }
                break;
            }
            case R.id.et_preferred_lang:
                binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                showDropdown(binding.signupUserId.tieState, binding.signupUserId.tieState, getLanguageNames());
                break;
            case R.id.et_district: {
                binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                // The first tap fetches districts; later taps rebuild the names from the cached
                // response.
                if (districtResponse == null) {
                    fetchDistricts();
                } else {
                    showDropdown(binding.signupUserId.etSecondaryEmail, binding.signupUserId.etSecondaryEmail, getDistrictNames(districtResponse.getDistrictResult().size()));
                }
            }
            break;
            case R.id.et_block: {
                // Blocks are fetched again on every tap for the current districtId, and blockNames
                // is replaced each time. The popup is anchored on one view but writes into the
                // edit text.
                AddressApi.fetchBlocks(this, districtId, response -> {
                    this.blockResponse = response;
                    blockNames = getBlockNames(blockResponse.getResult().size());
                    showDropdown(binding.signupUserId.tilLastName, binding.signupUserId.etLastName, blockNames);
                });
            }
            break;
            case R.id.et_panchayat: {
                // Wards are fetched on every tap using blockId, which is "0" when "other" was
                // chosen or nothing has been picked.
                AddressApi.fetchPanchayats(this, blockId, response -> {
                    panchayatResponse = response;
                    panchayatNames = getPanchayatNames(panchayatResponse.getResult().size());
                    showDropdown(binding.signupUserId.tilInputSpouse, binding.signupUserId.tieAddress, panchayatNames);
                });
            }
            break;
            // Switches to the profile section and sets registrationMode so that back returns to
            // the sign-up form.
            case R.id.tv_register: {
                registrationMode = true;
                TransitionManager.beginDelayedTransition(binding.formContainer);
                binding.createAccountContainer.setVisibility(View.GONE);
                binding.signupRegistration.getRoot().setVisibility(View.GONE);
                binding.signupUploadId.getRoot().setVisibility(View.GONE);
                binding.signupUserId.getRoot().setVisibility(View.VISIBLE);
                break;
            }
            case R.id.tv_send_otp: {
                if (CommonUtils.isNetworkAvailable(this)) {
                    if (validateVerificationId()) {
                        sendRegistrationOtp();
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.no_internet));
                }
                break;
            }
            case R.id.tv_next: {
                if (CommonUtils.isNetworkAvailable(this)) {
                    if (validateProofForm()) {
                        submitSignUp();
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.no_internet));
                }
                break;
            }
            case R.id.tv_submit_registration: {
                // After validation, a non-cancellable dialog shows the entered phone number. OK
                // sends the registration; Edit focuses the phone field with the cursor at the end,
                // and nothing is sent.
                if (CommonUtils.isNetworkAvailable(this)) {
                    if (validateSignUpForm()) {
                        PrefixedTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_contact_number, null, false);
                        textBinding.setText(binding.signupUserId.imiAlternatePhone.getText().toString());
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                        builder.setCancelable(false);
                        builder.setMessage(R.string.sign_up_contact_popup_message);
                        builder.setTitle("");
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                            submitRegistration();
                        });
                        builder.setNegativeButton(R.string.edit, (dialog, which) -> {
                            binding.signupUserId.imiAlternatePhone.requestFocus();
                            binding.signupUserId.imiAlternatePhone.setSelection(binding.signupUserId.imiAlternatePhone.length());
                            dialog.dismiss();
                        });
                        builder.setView(textBinding.getRoot());
                        builder.show();
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.no_internet));
                }
                break;
            }
            case R.id.iv_remove:
                // Removing the front image: the handler is restarted and the progress reset.
                // setUploadViewState(false) then moves an uploaded second image into this slot.
                frontUploadHelper.start();
                binding.signupUploadId.spinnerInclude.uploadImage.resetProgress();
                setUploadViewState(false);
                break;
            case R.id.iv_cancel_upload:
                frontUploadHelper.cancel();
                binding.signupUploadId.spinnerInclude.uploadImage.resetProgress();
                setUploadViewState(false);
                break;
            case R.id.tv_accept_terms:
                // A negative request code means no result comes back to onActivityResult.
                startActivityForResult(new Intent(this, TermsConditionsActivity.class)
                        .putExtra("URL_EXTRA", "https://app.example/term")
                        .putExtra("WEB_VIEW_TITLE", getString(R.string.title_terms_conditions)), -1);
                break;
            case R.id.iv_left_icon:
                onBackPressed();
                break;
            case R.id.tv_file_upload:
                // The first proof slot uses request code 1901, which startImageUpload routes to
                // frontUploadHelper.
                showPhotoPicker(1901);
                break;
            case R.id.tv_show_hide: {
                // Switches between the visible and hidden password input types and flips the label
                // text to match.
                if (!passwordVisible) {
                    passwordVisible = true;
                    binding.signupUserId.tvSubtitle.setText(getString(R.string.hide));
                    // the visible password variation shows the text in plain form
                    binding.signupUserId.tieCity.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordVisible = false;
                    binding.signupUserId.tvSubtitle.setText(getString(R.string.show));
                    binding.signupUserId.tieCity.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The cursor is placed at the end after the input type change; an empty field is
                // skipped.
                if (binding.signupUserId.tieCity.getText().length() != 0) {
                    binding.signupUserId.tieCity.setSelection(binding.signupUserId.tieCity.getText().length());
                }
            }
            break;
        }
    }

    /**
     * Applies a dropdown pick to the form state, keyed by the view id that showDropdown passes.
     * position indexes the same list that was shown, so it lines up with the cached response
     * results.
     */
    @SuppressLint("NonConstantResourceId")
    private void onDropdownItemSelected(int id, int position) {
        TransitionManager.beginDelayedTransition(binding.formContainer);
        switch (id) {
            case R.id.et_district:
                TransitionManager.beginDelayedTransition(binding.formContainer);
                // A new district invalidates everything below it. The constituency, block and ward
                // texts are cleared, both ids go back to "0", and only the constituency and block
                // fields stay visible.
                districtId = districtResponse.getDistrictResult().get(position).getDistrictId();
                binding.signupUserId.tilFirstName.setVisibility(View.VISIBLE);
                binding.signupUserId.etFirstName.getText().clear();
                blockId = "0";
                binding.signupUserId.tilLastName.setVisibility(View.VISIBLE);
                binding.signupUserId.etLastName.getText().clear();
                binding.signupUserId.tilInputFatherGuardian.setVisibility(View.GONE);
                binding.signupUserId.etPrimaryEmail.getText().clear();
                panchayatId = "0";
                binding.signupUserId.tilInputSpouse.setVisibility(View.GONE);
                binding.signupUserId.tieAddress.getText().clear();
                binding.signupUserId.tilInputOccupation.setVisibility(View.GONE);
                binding.signupUserId.tieArea.getText().clear();
                break;
            case R.id.et_ac_name:
                // Takes the constituency id at the same index as the name shown.
                constituencyId = constituencyResponse.getConstituencyResult().get(position).getConstituencyId();
                break;
            case R.id.et_block: {
                // The last entry is the added "other". Picking it keeps blockId at "0" and shows
                // the free-text fields. Any other pick reads the id at that position and shows the
                // ward field. The ward is reset in both cases.
                String blockName = blockNames[position];
                TransitionManager.beginDelayedTransition(binding.formContainer);
                panchayatId = "0";
                if (blockName.equalsIgnoreCase(getString(R.string.other))) {
                    blockId = "0";
                    binding.signupUserId.tilInputFatherGuardian.setVisibility(View.VISIBLE);
                    binding.signupUserId.tilInputSpouse.setVisibility(View.GONE);
                    binding.signupUserId.tilInputOccupation.setVisibility(View.VISIBLE);
                } else {
                    blockId = blockResponse.getResult().get(position).getId();
                    binding.signupUserId.tilInputFatherGuardian.setVisibility(View.GONE);
                    binding.signupUserId.tilInputSpouse.setVisibility(View.VISIBLE);
                    binding.signupUserId.tilInputOccupation.setVisibility(View.GONE);
                }
                binding.signupUserId.tieAddress.setText("");
                binding.signupUserId.tieArea.setText("");
                break;
            }
            case R.id.et_panchayat:
                // The same "other" rule as blocks: "other" keeps panchayatId "0" and shows the
                // free-text field, and any other pick stores the matching id.
                String panchayatName = panchayatNames[position];
                TransitionManager.beginDelayedTransition(binding.formContainer);
                if (panchayatName.equalsIgnoreCase(getString(R.string.other))) {
                    binding.signupUserId.tilInputOccupation.setVisibility(View.VISIBLE);
                    panchayatId = "0";
                } else {
                    binding.signupUserId.tilInputOccupation.setVisibility(View.GONE);
                    panchayatId = panchayatResponse.getResult().get(position).getId();
                }
                break;
            case R.id.et_party_name:
                // The stored name is sent only when the party radio is "yes". The literal match
                // shows the membership section, and any other party hides it together with the
                // member id field.
                partyName = partyNames[position];
                if ("DMK".equalsIgnoreCase(partyName)) {
                    TransitionManager.beginDelayedTransition(binding.formContainer);
                    binding.signupUserId.progressLayout.setVisibility(View.VISIBLE);
                    if (binding.signupUserId.rgMaritalStatus.getCheckedRadioButtonId() == R.id.rb_member_yes) {
                        binding.signupUserId.tilInputMotherPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    TransitionManager.beginDelayedTransition(binding.formContainer);
                    binding.signupUserId.progressLayout.setVisibility(View.GONE);
                    binding.signupUserId.tilInputMotherPhone.setVisibility(View.GONE);
                }
                break;
            case R.id.et_gender: {
                // Maps list positions to server ids: 0 gives "1", 1 gives "2", 2 gives "4", 3
                // gives "3". Any other position leaves genderId unchanged.
                switch (position) {
                    case 0:
                        genderId = "1";
                        break;
                    case 1:
                        genderId = "2";
                        break;
                    case 2:
                        genderId = "4";
                        break;
                    case 3:
                        genderId = "3";
                        break;
                }
                break;
            }
        }
    }

    /**
     * With true, it shows the add icon, and tapping it reveals the second slot and wires that
     * slot's listeners. With false, it hides the icon, and if a second image is uploaded it is
     * moved into the first slot.
     */
    private void setUploadViewState(boolean showAddButton) {
        if (showAddButton) {
            binding.signupUploadId.spinnerInclude.ivAddIcon.setVisibility(View.VISIBLE);
            binding.signupUploadId.spinnerInclude.ivAddIcon.setOnClickListener(v -> {
                binding.signupUploadId.spinnerInclude.ivAddIcon.setVisibility(View.GONE);
                binding.signupUploadId.spinnerInclude.uploadImageSecond.setVisibility(View.VISIBLE);
                setupUploadListeners();
            });
        } else {
            binding.signupUploadId.spinnerInclude.ivAddIcon.setVisibility(View.GONE);
            // Promotion copies the back task, drawable, name and size into the front slot, then
            // resets and hides the second slot. For example, removing the front while a back image
            // is uploaded leaves that back image as the sole front one.
            if (backUploaded) {
                // move the second image into the first slot
                backUploaded = false;
                frontUploaded = true;
                frontUploadHelper.task = backUploadHelper.task;
                binding.signupUploadId.spinnerInclude.ivAddIcon.setVisibility(View.VISIBLE);
                binding.signupUploadId.spinnerInclude.uploadImage.setFileInfo(binding.signupUploadId.spinnerInclude.uploadImageSecond.getImageDrawable(), binding.signupUploadId.spinnerInclude.uploadImageSecond.getFileName());
                binding.signupUploadId.spinnerInclude.uploadImage.setUploadComplete(binding.signupUploadId.spinnerInclude.uploadImageSecond.getFileSize(), "KB");
                binding.signupUploadId.spinnerInclude.uploadImageSecond.resetProgress();
                binding.signupUploadId.spinnerInclude.uploadImageSecond.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Error bodies are parsed as JSON. CODE 420 shows the server's MESSAGE; any other code, or a
     * body that does not parse, shows the generic error.
     */
    @Override
    public void onError(String tag, int code, String response) {
        CommonUtils.dismissProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("CODE") == 420) {
                CommonUtils.showToast(this, object.getString("MESSAGE"));
            } else {
                CommonUtils.showToast(this, getString(R.string.error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CommonUtils.showToast(this, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePickerHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Routes successful replies by tag. Any parse failure, or a missing RESULT, is caught below
     * and shows the generic error.
     */
    @Override
    public void onSuccess(int apiCode, String response, int tag) {
        CommonUtils.dismissProgressDialog();
        try {
            // Tag 1, the registration number: on CODE 200 it logs the event, stores the user id
            // and OTP, opens the OTP screen and finishes. Other codes are ignored silently.
            if (tag == 1) {
                ObjectMapper objectMapper = new ObjectMapper();
                UserRegistrationResponse userRegistrationResponse = objectMapper.readValue(response, UserRegistrationResponse.class);
                int code = userRegistrationResponse.getCODE();
                switch (code) {
                    case 200:
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                        analytics.logEvent("register", null);
                        PrefsManager.getInstance().setString(this, PrefsManager.userIdKey, userRegistrationResponse.getRESULT().getUserId());
                        PrefsManager.getInstance().setString(this, PrefsManager.otpKey, userRegistrationResponse.getRESULT().getOtp());
                        startActivity(new Intent(this, OTPActivity.class).putExtra("otp", true));
                        finish();
                        break;
                    default:
                        break;
                }
            } else if (tag == 2) {

                ObjectMapper objectMapper = new ObjectMapper();
                UserRegistrationResponse signupResponse = objectMapper.readValue(response, UserRegistrationResponse.class);
                int code = signupResponse.getCODE();
                switch (code) {
                    case 200:
                        PrefsManager.getInstance().setString(this, PrefsManager.userIdKey, signupResponse.getRESULT().getUserId());
                        PrefsManager.getInstance().setString(this, PrefsManager.accessTokenKey, signupResponse.getRESULT().getAccessToken());
                        PrefsManager.getInstance().setBoolean(this, PrefsManager.isLoginKey, true);
                        PrefsManager.getInstance().setString(this, "user_name", signupResponse.getRESULT().getFullName());
                        PrefsManager.getInstance().setString(this, "user_image", signupResponse.getRESULT().getUserImage());
                        PrefsManager.getInstance().setString(this, "district_id", signupResponse.getRESULT().getDistrict());
                        PrefsManager.getInstance().setString(this, "state_id", signupResponse.getRESULT().getState());
                        startActivity(new Intent(this, MainMenuActivity.class).putExtra("profile", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        break;
                }
            } else if (tag == 1909) {
                ObjectMapper objectMapper = new ObjectMapper();
                UserRegistrationResponse registrationResponse = objectMapper.readValue(response, UserRegistrationResponse.class);
                int code = registrationResponse.getCODE();
                switch (code) {
                    case 200:
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.METHOD, "phone");
                        getSharedPreferences("com.stalinani.referral_code", MODE_PRIVATE).edit().putString(PrefsManager.referralCodeKey, "").apply();
                        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
                        CommonUtils.showAlertDialog(this, getString(R.string.registration_successful), getString(R.string.please_note_your_registration_number) + registrationResponse.getRESULT().getRegisterationNo(), false, (dialog, which) -> {
                            dialog.dismiss();
                            PrefsManager.getInstance().setString(this, "user_registration", registrationResponse.getRESULT().getRegisterationNo());
                            showVerificationForm();
                            binding.signupRegistration.input.setText(registrationResponse.getRESULT().getRegisterationNo());
                        });
                        break;
                    default:
                        CommonUtils.showToast(this, registrationResponse.getMESSAGE());
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(this, getString(R.string.error));
        }
    }

    /**
     * Builds district names in response order, so a list position equals the index into
     * getDistrictResult. Unlike blocks and wards, no "other" entry is added. It also dismisses the
     * fetch's progress dialog.
     */
    private String[] getDistrictNames(int size) {
        CommonUtils.dismissProgressDialog();
        String[] names = new String[size];
        List<DistrictResult> districtResult = districtResponse.getDistrictResult();
        for (int i = 0; i < districtResult.size(); i++) {
            names[i] = districtResult.get(i).getDistrictName();
        }
        return names;
    }

    /**
     * Builds a transfer record with a unique .jpg name as its hash. The argument, which callers
     * pass as the local file path, is stored through setBucket.
     */
    private TransferRecord createImagePickerConfig(String key) {
        TransferRecord data = new TransferRecord();
        data.onMessage("1");
        String imageName = CommonUtils.buildUniqueId(".jpg");
        data.setHash(imageName);
        data.setFilePath(String.valueOf(-1));
        data.setKey("sample");
        data.setBucket(key);
        return data;
    }

    /**
     * Same endpoint as fetchDistricts, with a district_code header added. On CODE 200 the
     * constituency dropdown opens, and getConstituencyNames dismisses the dialog.
     */
    private void fetchConstituencies() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
            ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("state_code", stateCode);
            headers.put("district_code", districtId);

            apiInterface.getAddress(headers).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        constituencyResponse = objectMapper.readValue(response.body().string(), AssemblyConstituency.class);
                        int code = constituencyResponse.getCODE();
                        switch (code) {
                            case 200:
                                showDropdown(binding.signupUserId.etFirstName, binding.signupUserId.etFirstName, getConstituencyNames(constituencyResponse.getConstituencyResult().size()));
                                break;
                            default:
                                CommonUtils.dismissProgressDialog();
                                CommonUtils.showToast(SignUpActivity.this, getString(R.string.error));
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.dismissProgressDialog();
                        CommonUtils.showToast(SignUpActivity.this, getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(SignUpActivity.this, getString(R.string.failure_msg));
                }
            });
        } else {
            CommonUtils.showToast(SignUpActivity.this, getString(R.string.no_internet));
        }

    }

    /**
     * The four flags are set together so the field either fully accepts touch, focus and the
     * cursor, or behaves as read-only text.
     */
    private void setFieldEditable(AppCompatEditText editText, boolean editable) {
        editText.setFocusableInTouchMode(editable);
        editText.setFocusable(editable);
        editText.setClickable(editable);
        editText.setCursorVisible(editable);
    }

    /**
     * Like getPanchayatNames: response names followed by "other" at index size. Two blocks give
     * names[0], names[1] and "other" at names[2].
     */
    private String[] getBlockNames(int size) {
        CommonUtils.dismissProgressDialog();
        String[] names = new String[size + 1];
        List<Block> blockResult = blockResponse.getResult();
        for (int i = 0; i < blockResult.size(); i++) {
            names[i] = blockResult.get(i).getBlock();
        }
        names[size] = getString(R.string.other);
        return names;
    }

    /**
     * Previews the URI in the profile image view, whatever the request code, and any Picasso
     * exception is ignored. The upload path comes from cameraImageUri; an empty path skips the
     * upload.
     */
    private void loadSelectedImage(Uri uri, int requestCode) {
        if (uri != null) {
            String path = cameraImageUri.getPath();
            try {
                RequestCreator requestCreator = Picasso.get().load(uri);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.ic_avtaar);
                requestCreator.into(binding.signupUserId.ivProfile);
            } catch (Exception e) {
            }
            if (path != null && !path.equalsIgnoreCase("")) {
                binding.signupUserId.progressbar.setVisibility(View.VISIBLE);
                startImageUpload(path, requestCode);
            }
        }
    }

    /**
     * Code 1910 uploads the profile photo right away. Code 1901 hands the file to the front proof
     * handler and 1902 (any other code) to the back one, each with a preview decoded from the file
     * path.
     */
    private void startImageUpload(String path, int requestCode) {
        if (requestCode == 1910) {
            imagePicker = new S3Uploader();
            imagePicker.configure(AppConstants.cognitoPoolId, AppConstants.bucketName, AppConstants.bucketUrl, AppConstants.bucketHost);
            imagePicker.setContext(SignUpActivity.this);
            imagePicker.setListener(new TransferListener2() {
                // onWaiting records the label as userImagePath and clears the busy flag.
                // onComplete marks the upload as running. Cancel and error clear the flag and hide
                // the progress bar.
                @Override
                public void onWaiting(TransferRecord goPaymentData) {
                    imageUploading = false;
                    userImagePath = goPaymentData.getLabel();
                    binding.signupUserId.progressbar.setVisibility(View.GONE);
                }

                @Override
                public void onComplete(TransferRecord goPaymentData) {
                    binding.signupUserId.progressbar.setVisibility(View.VISIBLE);
                    imageUploading = true;
                }

                @Override
                public void onCancel(TransferRecord goPaymentData) {
                    imageUploading = false;
                    binding.signupUserId.progressbar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e, TransferRecord goPaymentData) {
                    imageUploading = false;
                    binding.signupUserId.progressbar.setVisibility(View.GONE);
                }

                @Override
                public void onProgress(TransferRecord goPaymentData, int progress) {

                }
            });
            imagePicker.uploadSync(createImagePickerConfig(path));
        } else if (1901 == requestCode) {
            frontUploadHelper.setTask(createImagePickerConfig(path));
            Drawable drawable = new BitmapDrawable(getResources(), path);
            binding.signupUploadId.spinnerInclude.uploadImage.setFileInfo(drawable, "File Name");
        } else {
            backUploadHelper.setTask(createImagePickerConfig(path));
            Drawable drawable = new BitmapDrawable(getResources(), path);
            binding.signupUploadId.spinnerInclude.uploadImageSecond.setFileInfo(drawable, "File Name");
        }
    }

    /**
     * Names in response order, so onDropdownItemSelected can read the constituency id at the same
     * index. No "other" entry is added.
     */
    private String[] getConstituencyNames(int size) {
        CommonUtils.dismissProgressDialog();
        String[] names = new String[size];
        List<AssemblyConstituencyResult> result = constituencyResponse.getConstituencyResult();
        for (int i = 0; i < result.size(); i++) {
            names[i] = result.get(i).getConsitituencyName();
        }
        return names;
    }

    /**
     * Only a non-null absolute URI starts the crop. The request code is saved for the crop result,
     * and the cropped output goes to a new file whose URI becomes cameraImageUri. If creating that
     * file throws IOException, no crop starts.
     */
    @Override
    public void onUriSelected(Uri uri, int requestCode) {
        if (uri != null && uri.isAbsolute()) {
            this.pendingCropRequest = requestCode;
            try {
                cameraImageUri = Uri.fromFile(imagePickerHelper.createImageFile());
                CropImage.ActivityBuilder imageRequestBuilder = CropImage.activity(uri);
                imageRequestBuilder.setGuidelines(CropImageView.Guidelines.OFF);
                imageRequestBuilder.setCropShape(CropImageView.CropShape.RECTANGLE);
                imageRequestBuilder.setBorderLineColor(Color.WHITE);
                imageRequestBuilder.setBackgroundColor(Color.TRANSPARENT);
                // Equal aspect values give a square crop.
                imageRequestBuilder.setAspectRatio(80, 80);
                imageRequestBuilder.setBorderLineThickness(5.0f);
                imageRequestBuilder.setOutputUri(cameraImageUri);
                imageRequestBuilder.setMultiTouchEnabled(true);
                imageRequestBuilder.start(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the choices in a focusable, full-width popup under the anchor, so an outside tap
     * dismisses it. A pick writes the text into et; only the six fields listed below also update
     * the stored ids through onDropdownItemSelected.
     */
    private void showDropdown(View anchor, AppCompatEditText et, String[] stringArray) {
        PopupWindow window = new PopupWindow(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.popup_content, null);
        window.setContentView(layout);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_round_white_rect));
        window.showAsDropDown(anchor);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_text_view, R.id.tv_list_item, stringArray);
        ListView lvMoreOption = layout.findViewById(R.id.lv_more_option);
        lvMoreOption.setAdapter(adapter);
        lvMoreOption.setOnItemClickListener((parent, view, position, id) -> {
            window.dismiss();
            et.setText(stringArray[position]);
            if (et == binding.signupUserId.etSecondaryEmail
                    || et == binding.signupUserId.etFirstName
                    || et == binding.signupUserId.tieDistrict
                    || et == binding.signupUserId.tiePincode
                    || et == binding.signupUserId.etLastName
                    || et == binding.signupUserId.tieAddress)
                onDropdownItemSelected(et.getId(), position);
        });
    }
}
