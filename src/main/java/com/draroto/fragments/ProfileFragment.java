/*
 * Shows and edits the signed-in user's profile inside MainMenuActivity: it loads the profile from
 * the server, fills the view from the reply, and lets the user link Facebook and Twitter, upload
 * an ID proof and change the Paytm number. Loading goes through callGetProfileApi and saving the
 * Paytm number through callUpdatePaytmApi; both are queued with ApiRequestHelper and answered in
 * onSuccess under request codes 501 and 502. Linking a social account instead uses its own
 * Retrofit callback. Every successful reply passes through fetchData, which stores the profile in
 * the result field that click handling and checks read later. The fields wasProfileComplete and
 * hasUploadedProof carry state across requests, so the completion toast appears only when a change
 * finishes the profile.
 */
package com.draroto.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draroto.activities.ChangePasswordActivity;
import com.draroto.activities.EditProfileActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.UploadProofActivity;
import com.draroto.databinding.ProfileCardBinding;
import com.draroto.utils.PrefsManager;
import com.draroto.utils.CommonUtils;
import com.draroto.helpers.AesCipher;
import com.draroto.helpers.SpaceTrimWatcher;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.profile.IdProof;
import com.draroto.models.profile.ProfileModelGetRequest;
import com.draroto.models.profile.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Besides its own view clicks, it receives three kinds of callback: ApiRequestHelper replies,
 * results from activities started for a result, and MainMenuActivity's social login results.
 * Several methods cast the host to MainMenuActivity, so the fragment works only when hosted there.
 */
public class ProfileFragment extends BaseScreenFragment
        implements ApiCallback, View.OnClickListener, MainMenuActivity.SocialLoginCallback {

    /**
     * Set in onCreateView; every view access goes through it, so methods that touch views must run
     * after the view is created.
     */
    private ProfileCardBinding binding;
    /**
     * Cached in onAttach and used as the Context for network, toast and preference calls,
     * including from async callbacks.
     */
    private Activity activity;
    /**
     * Most recent profile from a successful reply, or null until the first one arrives. Click
     * handlers treat null as "do nothing", and isBankDetailsEmpty returns false while it is null.
     */
    private RESULT result;

    /**
     * Captured in the 501 handler from the profile as it stood before the reload. Later Paytm and
     * social updates compare against it, so the completion toast fires only on a change from
     * incomplete to complete. It stays false until a first profile has been loaded and then
     * reloaded.
     */
    private boolean wasProfileComplete = false;
    /**
     * Set when UploadProofActivity returns RESULT_OK and cleared after the completion toast is
     * shown in the 501 handler. The toast therefore appears at most once per upload.
     */
    private boolean hasUploadedProof = false;

    /**
     * Returns "" for null or empty input without building a cipher; otherwise builds a new 256-bit
     * AesCipher on every call and Base64-decrypts. Callers may therefore pay for several cipher
     * setups on one field, as isBankDetailsEmpty does with the account number.
     */
    private String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) return "";
        AesCipher cipher = new AesCipher(
                "CIPHER_SECRET_PLACEHOLDER_1",
                256,
                "CIPHER_SECRET_PLACEHOLDER_2"
        );
        return cipher.decryptBase64(encrypted);
    }

    /**
     * True only when a profile is loaded and all three payment routes are blank. The Paytm number
     * must be null, empty or "0", the UPI address null or decrypting to "", and the account number
     * null or decrypting to "" or "0". For example, Paytm "0", no UPI and an account decrypting to
     * "0" give true, while any real Paytm number gives false. The result decides in fetchData
     * whether the submit text and edit icon show.
     */
    private boolean isBankDetailsEmpty() {
        return result != null
                && (result.getPaytmNumber() == null || result.getPaytmNumber().isEmpty()
                || result.getPaytmNumber().equalsIgnoreCase("0"))
                && (result.getUpiAddress() == null || decrypt(result.getUpiAddress()).isEmpty())
                && (result.getAccountNumber() == null || decrypt(result.getAccountNumber()).isEmpty()
                || decrypt(result.getAccountNumber()).equalsIgnoreCase("0"));
    }

    private void callGetProfileApi() {
        // The network check happens before any request object is built, so offline use only shows
        // a toast and leaves the loading indicator off.
        if (CommonUtils.isNetworkAvailable(activity)) {
            ((MainMenuActivity) activity).setLoading(true);
            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            Call<ResponseBody> call = service.getProfile(params);
            // Request code 501 routes the reply to the profile-load branch of onSuccess; onError
            // and onFailure clear the loading state set just above.
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 501);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    private void callUpdatePaytmApi() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            // A progress dialog is used here rather than setLoading; every response path in
            // onSuccess, onError and onFailure dismisses it.
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            // Sends only the trimmed Paytm input. requireNonNull throws if the EditText has no
            // Editable, before anything is enqueued.
            params.put("paytm_number",
                    Objects.requireNonNull(binding.headerInclude.confirmInput.getText()).toString().trim());
            Call<ResponseBody> call = service.postProfile(params);
            // Request code 502 routes the reply to the Paytm-update branch of onSuccess.
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 502);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    private void initListeners() {
        binding.phoneText.setOnClickListener(this);
        binding.genderText.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.card.setOnClickListener(this);

        EditText inputName = binding.headerInclude.nameInput;
        // SpaceTrimWatcher is attached once here; fillProfileData later writes into this same
        // field, so programmatic text also passes through the watcher.
        inputName.addTextChangedListener(new SpaceTrimWatcher(inputName));

        binding.headerInclude.avatarImage.setOnClickListener(this);

        // The swipe spinner is stopped at once; progress for the reload is shown by
        // MainMenuActivity's loading state in callGetProfileApi instead.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            callGetProfileApi();
        });
    }

    /**
     * Writes the decrypted IFSC code, account number, account name and UPI address into the
     * header's phone, email, name and password inputs in that order, then locks all bank fields.
     * fetchData calls it inside a try, so a decryption error leaves the rest of the screen filled.
     */
    private void fillProfileData() {
        binding.headerInclude.phoneInput.setText(decrypt(result.getIfscCode()));
        binding.headerInclude.emailInput.setText(decrypt(result.getAccountNumber()));
        binding.headerInclude.nameInput.setText(decrypt(result.getAccountName()));
        binding.headerInclude.passwordInput.setText(decrypt(result.getUpiAddress()));

        setBankFieldsEditable(false);
    }

    /**
     * Checks only the length of the Paytm input: 0 characters gives the "enter" toast, and fewer
     * than 10 or more than 12 gives the "invalid" toast. For example, 9 or 13 characters fail and
     * 10, 11 or 12 pass. No check of the characters themselves is made.
     */
    private boolean isDataValidPaytm() {
        if (binding.headerInclude.confirmInput.length() == 0) {
            CommonUtils.showToast(activity, getString(R.string.enter_paytm));
            return false;
        } else if (binding.headerInclude.confirmInput.length() < 10
                || binding.headerInclude.confirmInput.length() > 12) {
            CommonUtils.showToast(activity, getString(R.string.invalid_paytm));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1301 matches the EditProfileActivity launch set up in fetchData and reloads whatever the
        // result code. 1903 matches the UploadProofActivity launch and reloads only on RESULT_OK.
        // Other codes are ignored.
        switch (requestCode) {
            case 1301:
                // Refresh profile after editing
                callGetProfileApi();
                break;
            case 1903:
                if (resultCode == Activity.RESULT_OK) {
                    // Must be set before the reload so the 501 handler can see it and show the
                    // completion toast once the new profile is complete.
                    hasUploadedProof = true;
                    callGetProfileApi();
                }
                break;
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Stores the host activity rather than the Context parameter; the two are the same object
        // when the host is an Activity.
        activity = getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_twitter:
                // Login starts only when a profile is loaded and has no Twitter id yet, so an
                // already linked account cannot be relinked from here. If the activity's helper
                // throws, it is reinitialised instead of retried, so a second tap is needed to log
                // in.
                if (result != null && (result.getTwitterId() == null || result.getTwitterId().length() == 0)) {
                    try {
                        ((MainMenuActivity) activity).twitterLoginHelper.login();
                    } catch (Exception e) {
                        ((MainMenuActivity) activity).initTwitterLogin();
                    }
                }
                break;
            case R.id.tv_fb:
                // Same rule as the Twitter case: the Facebook login runs only while the loaded
                // profile has no Facebook id, and a throwing helper is reinitialised rather than
                // retried.
                if (result != null && (result.getFacebookId() == null || result.getFacebookId().length() == 0)) {
                    try {
                        ((MainMenuActivity) activity).loginHelper.login();
                    } catch (Exception e) {
                        ((MainMenuActivity) activity).initSocialLogin();
                    }
                }
                break;
            case R.id.tv_change_password:
                // No case in onActivityResult handles this request code, so returning from the
                // password screen triggers no reload.
                startActivityForResult(new Intent(activity, ChangePasswordActivity.class), -1);
                break;
            case R.id.cv_id_proof_container:
                // Upload opens only while the loaded profile has no ID proof; code 1903 lets
                // onActivityResult reload after a successful upload.
                if (result != null && (result.getIdProof() == null
                        || !(result.getIdProof() instanceof List)
                        || result.getIdProof().isEmpty())) {
                    startActivityForResult(new Intent(activity, UploadProofActivity.class),
                            1903);
                }
                break;
            case R.id.iv_save_bank:
                // Toggles the bank block between view and edit mode, using the current icon as the
                // mode flag. The edit icon means locked, so a tap unlocks the fields and shows the
                // tick. The tick means editing, so a tap validates, saves and relocks.
                binding.headerInclude.submitText.setVisibility(View.GONE);
                Drawable.ConstantState drawableState = binding.headerInclude.avatarImage.getDrawable().getConstantState();

                // Comparing ConstantState detects which drawable resource is shown, since two
                // getDrawable calls return distinct Drawable objects but share state for the same
                // resource.
                if (drawableState == ContextCompat.getDrawable(activity, R.drawable.ic_b_edit).getConstantState()) {
                    binding.headerInclude.avatarImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_profile_tick));
                    binding.headerInclude.fieldsLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_stroke_rect_progress_background));
                    setBankFieldsEditable(true);
                } else if (isDataValidPaytm()) {
                    binding.headerInclude.avatarImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_b_edit));
                    binding.headerInclude.fieldsLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_stroke_rect_progress_background_exp));

                    // callUpdatePaytmApi repeats this network check, so offline use shows the
                    // toast only once through this branch.
                    if (CommonUtils.isNetworkAvailable(activity)) {
                        callUpdatePaytmApi();
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.no_internet));
                    }
                    setBankFieldsEditable(false);
                } else {
                    // Validation failed, so the fields stay editable and the tick icon stays,
                    // letting the user correct the number.
                    setBankFieldsEditable(true);
                }
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without attaching is required here; the fragment manager adds the returned
        // root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(String message, int errorCode, String errorType) {
        // isAdded guards against replies arriving after the fragment left its activity, when
        // getString and the cached activity would no longer be usable.
        if (isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, message);
            CommonUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure() {
        // Also called directly from onSuccess when parsing throws, so a malformed reply shows the
        // same failure toast as a network failure.
        if (isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
            CommonUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(int responseCode, String responseBody, int requestCode) {
        // Both loading indicators are cleared before dispatch, since either request code may have
        // raised one.
        if (isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.dismissProgressDialog();

            switch (requestCode) {
                case 501:
                    try {
                        Gson gson = new Gson();
                        ProfileModelGetRequest profile = gson.fromJson(responseBody, ProfileModelGetRequest.class);
                        // These preferences are written before the CODE check, so a reply without
                        // a RESULT throws here and falls through to onFailure.
                        PrefsManager.getInstance().setString(activity,
                                PrefsManager.isBonusReceivedKey, profile.getRESULT().getIsBonusReceived());
                        PrefsManager.getInstance().setString(activity,
                                "SESSION_TWITTER_USERNAME",
                                profile.getRESULT().getTwitterUsername());
                        PrefsManager.getInstance().setString(activity,
                                "TWITTER_SESSION_ID",
                                profile.getRESULT().getTwitterId());

                        if (profile.getCODE() == 200) {
                            // Read from the old profile before fetchData replaces the field; on
                            // the first load result is null, so this gives false.
                            wasProfileComplete = isProfileFilled(result);
                            fetchData(profile.getRESULT());

                            if (hasUploadedProof && isProfileFilled(profile.getRESULT())) {
                                hasUploadedProof = false;
                                // Shown only when a proof was just uploaded and the reloaded
                                // profile is now complete; the flag is cleared first so later
                                // reloads stay silent.
                                new Handler().postDelayed(() ->
                                        CommonUtils.showToast(activity,
                                                getString(R.string.your_profile_is_completed)), 1);
                            }
                        } else {
                            CommonUtils.showToast(activity, profile.getMESSAGE());
                            // Returns early so the header refresh below runs only after a
                            // successful load.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure();
                        return;
                    }

                    try {
                        ((MainMenuActivity) activity).refreshProfileHeader(false);
                    } catch (Exception ignored) {
                    }
                    break;

                case 502:
                    try {
                        Gson gson = new Gson();
                        // Parsed the same way as the 501 reply; a missing RESULT throws here and
                        // ends in onFailure.
                        ProfileModelGetRequest profile = gson.fromJson(responseBody, ProfileModelGetRequest.class);
                        PrefsManager.getInstance().setString(activity,
                                PrefsManager.isBonusReceivedKey, profile.getRESULT().getIsBonusReceived());

                        if (profile.getCODE() == 200) {
                            FirebaseAnalytics.getInstance(activity).logEvent("update_paytm_number", null);

                            // On success the whole profile is cached as JSON along with the name
                            // and image, then the screen is redrawn from the reply.
                            PrefsManager.getInstance().setString(activity,
                                    PrefsManager.profileKey, new Gson().toJson(profile.getRESULT()));
                            PrefsManager.getInstance().setString(activity,
                                    "user_name",
                                    profile.getRESULT().getFullName());
                            PrefsManager.getInstance().setString(activity,
                                    "user_image",
                                    profile.getRESULT().getUserImage());
                            fetchData(profile.getRESULT());

                            // Unlike the 501 branch, this compares against wasProfileComplete, so
                            // saving a number that completes the profile shows the toast once.
                            if (!wasProfileComplete && isProfileFilled(profile.getRESULT())) {
                                new Handler().postDelayed(() ->
                                        CommonUtils.showToast(activity,
                                                getString(R.string.your_profile_is_completed)), 1);
                            }
                        } else {
                            CommonUtils.showToast(activity, profile.getMESSAGE());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure();
                    }
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBankFieldsEditable(false);
        initListeners();
        callGetProfileApi();
    }

    private String getDisplayValue(String value) {
        // Falls back to the "not available" string for null or empty values, so an unlinked
        // account shows that text instead of a blank label.
        return (value == null || value.isEmpty())
                ? getString(R.string.not_available_social)
                : value;
    }

    /**
     * Serves both Facebook and Twitter. key and nameKey are the parameter names for the id and the
     * name. The call is enqueued directly, so its replies are handled here rather than in
     * onSuccess.
     */
    private void callUpdateSocialIdApi(String key, String socialId, String nameKey, String name) {
        // Nothing is registered with ApiRequestHelper, so onError and onFailure of this fragment
        // are never reached for this call.
        if (CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            ApiInterface service = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            params.put(key, socialId);
            params.put(nameKey, name);
            Call<ResponseBody> updateCall = service.updateProfile(params);

            updateCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    CommonUtils.dismissProgressDialog();
                    try {
                        Gson gson = new Gson();
                        // requireNonNull throws when the body is null, as for non-2xx responses,
                        // and the catch below turns that into the failure toast.
                        String responseString = Objects.requireNonNull(response.body()).string();
                        ProfileModelGetRequest profileModelGetRequest = gson.fromJson(responseString, ProfileModelGetRequest.class);

                        if (profileModelGetRequest.getCODE() == 200) {
                            // fetchData runs before the preference writes, so the screen already
                            // shows the linked account even if a later write throws.
                            fetchData(profileModelGetRequest.getRESULT());
                            PrefsManager.getInstance().setString(activity,
                                    PrefsManager.isBonusReceivedKey,
                                    profileModelGetRequest.getRESULT().getIsBonusReceived());

                            // Update social IDs based on type
                            if (key.equalsIgnoreCase("facebookId")) {
                                PrefsManager.getInstance().setString(activity,
                                        "facebook_id",
                                        socialId);
                            } else if (key.equalsIgnoreCase("twitterId")) {
                                PrefsManager.getInstance().setString(activity,
                                        "twitter_id",
                                        name);
                                PrefsManager.getInstance().setString(activity,
                                        "SESSION_TWITTER_USERNAME",
                                        profileModelGetRequest.getRESULT().getTwitterUsername());
                                PrefsManager.getInstance().setString(activity,
                                        "TWITTER_SESSION_ID",
                                        profileModelGetRequest.getRESULT().getTwitterId());
                            }

                            // Uses the same incomplete-to-complete rule as the Paytm update, so
                            // linking the last missing account shows the completion toast once.
                            if (!wasProfileComplete && isProfileFilled(profileModelGetRequest.getRESULT())) {
                                new Handler().postDelayed(() ->
                                        CommonUtils.showToast(activity,
                                                getString(R.string.your_profile_is_completed)), 1);
                            }
                        } else if (profileModelGetRequest.getCODE() == 401
                                || profileModelGetRequest.getCODE() == 101) {
                            // Either of these codes ends the session through CommonUtils.logout.
                            CommonUtils.logout(activity);
                        } else if (profileModelGetRequest.getCODE() == 514) {
                            // These codes each reset one optimistic label set in
                            // onSocialLoginResult to "-": genderText shows the Twitter name and
                            // phoneText the Facebook name.
                            binding.genderText.setText("-");
                            CommonUtils.showToast(activity, profileModelGetRequest.getMESSAGE());
                        } else if (profileModelGetRequest.getCODE() == 513) {
                            binding.phoneText.setText("-");
                            CommonUtils.showToast(activity, profileModelGetRequest.getMESSAGE());
                        } else {
                            CommonUtils.showToast(activity, profileModelGetRequest.getMESSAGE());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isAdded()) {
                            CommonUtils.showToast(activity, getString(R.string.failure_msg));
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    // The dialog is dismissed unconditionally, while the toast is guarded by
                    // isAdded because it needs getString.
                    CommonUtils.dismissProgressDialog();
                    t.printStackTrace();
                    if (isAdded()) {
                        CommonUtils.showToast(activity, getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    private void fetchData(@NonNull RESULT result) {
        // Must be stored first, because isBankDetailsEmpty below reads the field rather than the
        // parameter.
        this.result = result;

        // The member text is hidden only when both Facebook and Twitter are linked; one missing
        // account keeps it visible.
        if (result.getFacebookId() != null
                && !result.getFacebookId().isEmpty()
                && result.getTwitterId() != null
                && !result.getTwitterId().isEmpty()) {
            binding.memberText.setVisibility(View.GONE);
        } else {
            binding.memberText.setVisibility(View.VISIBLE);
        }

        // The district text shows whenever no ID proof exists, the same test onClick uses to allow
        // an upload.
        if (result.getIdProof() == null
                || !(result.getIdProof() instanceof List)
                || result.getIdProof().isEmpty()) {
            binding.districtText.setVisibility(View.VISIBLE);
        } else {
            binding.districtText.setVisibility(View.GONE);
        }

        if (isBankDetailsEmpty()) {
            binding.headerInclude.submitText.setVisibility(View.VISIBLE);
            binding.headerInclude.avatarImage.setVisibility(View.VISIBLE);
        } else {
            binding.headerInclude.submitText.setVisibility(View.GONE);
            binding.headerInclude.avatarImage.setVisibility(View.GONE);
        }

        // Save user info
        PrefsManager.getInstance().setString(activity, "user_name", result.getFullName());
        PrefsManager.getInstance().setString(activity, "user_image", result.getUserImage());

        // Fill header data
        binding.headerInclude.confirmInput.setText(result.getPaytmNumber());
        binding.partyText.setText(result.getFullName());
        binding.educationText.setText(result.getRegisterationNo());
        binding.occupationText.setText(result.getEmailId());
        binding.languageText.setText(result.getDistrictName());
        binding.dobText.setText(result.getPhoneNumber());

        // Fill ID proof data
        if (result.getIdProof() != null && !result.getIdProof().isEmpty()) {
            // Only the first proof in the list is shown, even when the server returns several.
            IdProof idProof = result.getIdProof().get(0);
            binding.card.setVisibility(View.VISIBLE);

            // proofType is parsed as a 1-based index into the idType array, and values of 1 or
            // less clamp to the first entry. For example, "3" selects index 2 and "0" selects
            // index 0. A non-numeric value throws NumberFormatException, which leaves the rest of
            // the screen unfilled.
            String idType = getResources().getStringArray(R.array.idType)
                    [Math.max(Integer.parseInt(idProof.getProofType()) - 1, 0)];
            binding.blockText.setText(idType);
            binding.addressText.setText(idProof.getIdNumber());
        } else {
            binding.addressText.setText(getString(R.string.not_available_social));
            binding.blockText.setText(getString(R.string.not_available_social));
        }

        // Fill social integration data
        binding.phoneText.setText(getDisplayValue(result.getFbUsername()));
        binding.referralText.setText(result.getWhatsupNumber());
        binding.panchayatText.setText(result.getPaytmNumber());
        binding.genderText.setText(getDisplayValue(result.getTwitterUsername()));

        // The listener is replaced on every reload, and the lambda captures this call's profile,
        // so the edit screen always receives the latest data. Code 1301 brings a reload back
        // through onActivityResult.
        binding.emailText.setOnClickListener(v ->
                activity.startActivityForResult(
                        new Intent(activity, EditProfileActivity.class)
                                .putExtra("PROFILE_DATE", result),
                        1301
                )
        );

        // Load avatar image
        try {
            Picasso.get()
                    .load(result.getUserImage())
                    .error(R.drawable.ic_avtaar)
                    .placeholder(R.drawable.ic_avtaar)
                    .fit()
                    .centerCrop()
                    .into(binding.avatar);
        } catch (Exception e) {
            binding.avatar.setBackgroundResource(R.drawable.ic_avtaar);
        }

        try {
            fillProfileData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check if profile has all required data filled
     */
    private boolean isProfileFilled(RESULT profile) {
        // Complete means both social ids, a Paytm number and a non-empty ID-proof list are all
        // present; bank details play no part. A null profile counts as incomplete.
        return profile != null
                && profile.getFacebookId() != null
                && !profile.getFacebookId().isEmpty()
                && profile.getTwitterId() != null
                && !profile.getTwitterId().isEmpty()
                && profile.getPaytmNumber() != null
                && !profile.getPaytmNumber().isEmpty()
                && profile.getIdProof() != null
                && profile.getIdProof() instanceof List
                && !profile.getIdProof().isEmpty();
    }

    /**
     * Set all bank/payment fields editable or read-only
     */
    private void setBankFieldsEditable(boolean editable) {
        // All five header inputs change together, including confirmInput, which holds the Paytm
        // number sent by callUpdatePaytmApi.
        setFieldEditable(binding.headerInclude.phoneInput, editable);
        setFieldEditable(binding.headerInclude.emailInput, editable);
        setFieldEditable(binding.headerInclude.nameInput, editable);
        setFieldEditable(binding.headerInclude.passwordInput, editable);
        setFieldEditable(binding.headerInclude.confirmInput, editable);
    }

    /**
     * Set a single field editable or read-only
     */
    private void setFieldEditable(AppCompatEditText field, boolean editable) {
        // All four flags are toggled together, so a read-only field can't gain focus by touch or
        // show a cursor.
        field.setCursorVisible(editable);
        field.setFocusable(editable);
        field.setClickable(editable);
        field.setFocusableInTouchMode(editable);
    }

    @Override
    public void onSocialLoginResult(int socialType, String socialId, String name) {
        // Type 1 is sent as Facebook and type 2 as Twitter; other values are ignored. The label is
        // set before the reply arrives and may be reset to "-" by the reply handler.
        if (socialType == 1) {
            callUpdateSocialIdApi("facebookId", socialId, "fbUsername", name);
            binding.phoneText.setText(getDisplayValue(name));
        } else if (socialType == 2) {
            callUpdateSocialIdApi("twitterId", socialId, "twitterUsername", name);
            binding.genderText.setText(getDisplayValue(name));
        }
    }

    @Override
    String screenName() {
        return "Profile";
    }
}
