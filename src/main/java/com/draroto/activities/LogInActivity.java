/*
 * Runs the phone-and-password login screen. A language choice rewrites every label, validated
 * input is posted through the shared request helper, and the reply decides which screen comes
 * next. performLogin enqueues the call with this activity as callback and tag 1, so the outcome
 * comes back through onSuccess, onError or onFailure. Each of those first closes the progress
 * dialog that performLogin opened. Login data moves through PrefsManager: the remembered number is
 * read on start and rewritten after every parsed reply, and a code 200 or 511 reply stores the
 * user's session and profile fields before the next screen starts.
 */
package com.draroto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.transition.TransitionManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.databinding.FormBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.userregistrationresponse.RESULT;
import com.draroto.models.userregistrationresponse.UserRegistrationResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Login screen: validates the number and password, posts them as request tag 1, then stores the
 * session and routes by the response code.
 */
public class LogInActivity extends RewardActivity implements View.OnClickListener, ApiCallback {
    /**
     * Set once in onCreate; every handler reads views through it, so they all rely on onCreate
     * having run first.
     */
    private FormBinding binding;
    /**
     * Records which input type the password field currently has; only the show/hide branch of
     * onClick flips it, and it sets the caption and input type to match.
     */
    private boolean isPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Listeners must be registered before the performClick calls below, because performClick
        // only reaches onClick through them; that click is what applies the chosen language to
        // every label.
        setupListeners();
        String storedLanguage = PrefsManager.getStoredLanguage(this);
        // A missing stored language counts as not English, so anything other than "en" selects the
        // second option.
        storedLanguage = (storedLanguage == null) ? "" : storedLanguage;
        if ("en".equalsIgnoreCase(storedLanguage)) {
            binding.radioOptionOne.setChecked(true);
            binding.radioOptionOne.performClick();
        } else {
            binding.radioOptionTwo.setChecked(true);
            binding.radioOptionTwo.performClick();
        }
        // Prefills the number that handleRememberMe saved when the box was checked at the last
        // parsed login reply.
        binding.includedToolbar.input.setText(PrefsManager.getInstance().getMobileNumber(this));
    }

    private void setupListeners() {
        // IME_ACTION_NEXT makes the keyboard's action key move focus on from the number field
        // instead of finishing input.
        binding.includedToolbar.input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.inputLayout.setVisibility(View.VISIBLE);
        binding.titleText.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.radioOptionTwo.setOnClickListener(this);
        binding.radioOptionOne.setOnClickListener(this);
    }


    /**
     * Checks the trimmed number, then the trimmed password, and stops at the first rule broken
     * with its own toast. For example, "98765" passes the empty check but fails the length check
     * (5 < 10), so the password is never examined.
     */
    private Boolean validateInputs() {
        if (binding.includedToolbar.input.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(this, getResources().getString(R.string.h_number));
            return false;
        }
        if (binding.includedToolbar.input.getText().toString().trim().length() < 10) {
            CommonUtils.showToast(this, getResources().getString(R.string.h_number_length));
            return false;
        }
        if (binding.editText.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(this, getResources().getString(R.string.h_password));
            return false;
        }
        if (binding.editText.getText().toString().trim().length() < 6) {
            CommonUtils.showToast(this, getResources().getString(R.string.h_password_lenght));
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        // Animates whatever visibility and text changes the chosen branch below makes inside the
        // scroll view.
        TransitionManager.beginDelayedTransition(binding.scrollView);
        switch (view.getId()) {

            case R.id.rbEnglish:
                // Saves the choice, swaps which footer section is visible, and rewrites every hint
                // and label with its _en string; the next branch does the same with _ta strings
                // and the opposite visibilities.
                PrefsManager.setLanguage(this, "en");
                binding.includedFooter.layoutBody.setVisibility(View.GONE);
                binding.includedFooter.layoutHeader.setVisibility(View.VISIBLE);
                binding.includedToolbar.inputLayout.setHint(getString(R.string.hint_mobile_number_en));
                binding.inputLayout.setHint(getString(R.string.password_en));
                binding.titleText.setText(R.string.forgot_password_en);
                binding.checkBox.setText(R.string.remember_me_en);
                binding.hintText.setText(R.string.login_en);
                binding.footerText.setText(R.string.new_user_sign_up_en);
                binding.messageText.setText(R.string.new_user_en);

                break;
            case R.id.rbTamil:
                PrefsManager.setLanguage(this, "ta");
                binding.includedFooter.layoutBody.setVisibility(View.VISIBLE);
                binding.includedFooter.layoutHeader.setVisibility(View.GONE);
                binding.includedToolbar.inputLayout.setHint(getString(R.string.hint_mobile_number_ta));
                binding.inputLayout.setHint(getString(R.string.password_ta));
                binding.titleText.setText(R.string.forgot_password_ta);
                binding.checkBox.setText(R.string.remember_me_ta);
                binding.hintText.setText(R.string.login_ta);
                binding.footerText.setText(R.string.new_user_sign_up_ta);
                binding.messageText.setText(R.string.new_user_ta);

                break;
            case R.id.tv_signup:
                PrefsManager.getInstance().setBoolean(this, PrefsManager.isVerifiedKey, false);
                Intent signUpIntent = new Intent(this, SignUpActivity.class);
                startActivity(signUpIntent);
                break;
            case R.id.forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.tv_show_hide:
                // Flips the field between plain and masked text, and keeps the caption naming the
                // action the next tap will perform.
                if (!isPasswordVisible) {
                    isPasswordVisible = true;
                    binding.captionText.setText(getString(R.string.hide));
                    // the visible password variation shows the text in plain form
                    binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    isPasswordVisible = false;
                    binding.captionText.setText(getString(R.string.show));
                    binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type change; an
                // empty field is skipped because there is nothing to move past.
                if (binding.editText.getText().length() != 0)
                    binding.editText.setSelection(binding.editText.getText().length());
                break;

            case R.id.tv_login:
                // Connectivity is checked before validation, so an offline user sees only the
                // no-internet toast, even with invalid input.
                if (CommonUtils.isNetworkAvailable(this)) {
                    if (validateInputs()) performLogin();
                } else {
                    CommonUtils.showToast(this, getResources().getString(R.string.no_internet));
                }
                break;
        }
    }

    /**
     * Called after every reply that parses in onSuccess, whatever its code. The checkbox state at
     * that moment decides whether the typed number is saved for the next start or the saved one is
     * removed.
     */
    private void handleRememberMe() {
        if (binding.checkBox.isChecked()) {
            PrefsManager.getInstance().setMobileNumber(this, binding.includedToolbar.input.getText().toString().trim());
        } else {
            PrefsManager.getInstance().clearMobileNumber(this);
        }
    }


    @Override
    public void onSuccess(int statusCode, String responseBody, int requestTag) {
        // Dismissal comes first, so the progress dialog closes even when parsing below throws. A
        // parse failure prints the stack trace and shows the generic error toast.
        CommonUtils.dismissProgressDialog();
        // Tag 1 is the tag performLogin passes to the request helper; replies with other tags get
        // only the dialog dismissal above.
        if (requestTag == 1) {
            try {
                UserRegistrationResponse userRegistrationResponse =
                        new ObjectMapper().readValue(responseBody, UserRegistrationResponse.class);
                handleRememberMe();
                // On CODE 200 the session and profile fields are stored first, then the verified
                // flag picks the destination.
                if (userRegistrationResponse.getCODE() == 200) {
                    Intent openMainScreen;
                    RESULT result = userRegistrationResponse.getRESULT();
                    PrefsManager.getInstance().setString(this, PrefsManager.accessTokenKey, result.getAccessToken());
                    PrefsManager.getInstance().setBoolean(this, PrefsManager.isLoginKey, true);
                    PrefsManager.getInstance().setString(this, PrefsManager.accessTokenKey, result.getAccessToken());
                    PrefsManager.getInstance().setString(this, "user_name", result.getFullName());
                    PrefsManager.getInstance().setString(this, PrefsManager.userIdKey, result.getUserId());
                    PrefsManager.getInstance().setString(this, "user_image", result.getUserImage());
                    PrefsManager.getInstance().setString(this, PrefsManager.isBonusReceivedKey, result.getIsBonusReceived());
                    PrefsManager.getInstance().setString(this, "twitter_id", result.getTwitterName());
                    PrefsManager.getInstance().setString(this, "SESSION_TWITTER_USERNAME", result.getTwitterName());
                    PrefsManager.getInstance().setString(this, "TWITTER_SESSION_ID", result.getTwitterId());
                    PrefsManager.getInstance().setString(this, "facebook_id", result.getFacebookId());
                    PrefsManager.getInstance().setString(this, PrefsManager.referralCodeKey, result.getReferralCode());

                    // An unverified number ("0") goes to sign-up with VERIFICATION_REQUIRED and
                    // the registration number stored. Any other value, including null, opens the
                    // main menu.
                    if ("0".equalsIgnoreCase(result.getIsNumberVerified())) {
                        PrefsManager.getInstance().setBoolean(this, "VERIFICATION_REQUIRED", true);
                        PrefsManager.getInstance().setString(this, "user_registration", result.getRegisterationNo());
                        openMainScreen = new Intent(this, SignUpActivity.class);
                    } else {
                        openMainScreen = new Intent(this, MainMenuActivity.class);
                        // These flags clear the task, so the main menu becomes the root and back
                        // does not return to this login screen.
                        openMainScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The user id and a LOGIN event with method "phone" are sent to analytics
                        // only on this verified path.
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                        mFirebaseAnalytics.setUserId(result.getUserId());
                        Bundle loginParams = new Bundle();
                        loginParams.putString(FirebaseAnalytics.Param.METHOD, "phone");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, loginParams);
                    }
                    startActivity(openMainScreen);
                } else {
                    // Any other code shows the server message. Code 511 also stores the
                    // registration number and opens sign-up without clearing the task, unlike the
                    // 511 path in onError.
                    CommonUtils.showToast(this, userRegistrationResponse.getMESSAGE());
                    if (userRegistrationResponse.getCODE() == 511) {
                        PrefsManager.getInstance().setBoolean(this, "VERIFICATION_REQUIRED", true);
                        PrefsManager.getInstance().setString(this, "user_registration", userRegistrationResponse.getRESULT().getRegisterationNo());
                        Intent openMainScreen = new Intent(this, SignUpActivity.class);
                        startActivity(openMainScreen);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.showToast(this, getString(R.string.error));
            }
        }
    }

    /**
     * Shows the dialog that the callbacks dismiss, then builds the form. device_token and
     * device_id are added only when non-empty, so a missing value leaves the key out. The password
     * is trimmed, which matches the trimmed length checks in validateInputs.
     */
    private void performLogin() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> paramsName = new HashMap<>();
        paramsName.put("phone_no", binding.includedToolbar.input.getText().toString().trim());
        paramsName.put("login_type", "password");
        String device_token = PrefsManager.getInstance().getStringOrNull(this, PrefsManager.deviceTokenKey);
        String deviceId = CommonUtils.getAndroidId(this);
        if (device_token != null && !device_token.isEmpty()) paramsName.put("device_token", device_token);
        if (deviceId != null && !deviceId.isEmpty()) paramsName.put("device_id", deviceId);
        paramsName.put("platform", "android");
        paramsName.put("password", binding.editText.getText().toString().trim());
        Call<ResponseBody> resultsCall = apiService.login(paramsName);
        // Tag 1 routes the reply to the login branch of onSuccess.
        ApiRequestHelper.getInstance().enqueue(this, resultsCall, this, 1);
    }

    @Override
    public void onError(String url, int statusCode, String errorBody) {
        // The error body is expected to be JSON with an integer CODE. A body that is not JSON, or
        // that lacks CODE, throws, and the catch shows the generic error toast.
        CommonUtils.dismissProgressDialog();
        try {
            JSONObject json = new JSONObject(errorBody);
            // Code 511 carries a full user record: profile and location ids are stored,
            // VERIFICATION_REQUIRED is set, and sign-up opens as the root of a new task. Unlike
            // the success path, isLoginKey is not set here.
            if (json.getInt("CODE") == 511) {
                UserRegistrationResponse userRegistrationResponse =
                        new ObjectMapper().readValue(errorBody, UserRegistrationResponse.class);
                PrefsManager.getInstance().setString(this, PrefsManager.accessTokenKey, userRegistrationResponse.getRESULT().getAccessToken());
                PrefsManager.getInstance().setString(this, PrefsManager.accessTokenKey, userRegistrationResponse.getRESULT().getAccessToken());
                PrefsManager.getInstance().setString(this, "user_name", userRegistrationResponse.getRESULT().getFullName());
                PrefsManager.getInstance().setString(this, "user_image", userRegistrationResponse.getRESULT().getUserImage());
                PrefsManager.getInstance().setString(this, "twitter_id", userRegistrationResponse.getRESULT().getTwitterName());
                PrefsManager.getInstance().setString(this, "facebook_id", userRegistrationResponse.getRESULT().getFacebookId());
                PrefsManager.getInstance().setString(this, "district_id", userRegistrationResponse.getRESULT().getDistrict());
                PrefsManager.getInstance().setString(this, "state_id", userRegistrationResponse.getRESULT().getState());
                PrefsManager.getInstance().setBoolean(this, "VERIFICATION_REQUIRED", true);
                PrefsManager.getInstance().setString(this, "user_registration", userRegistrationResponse.getRESULT().getRegisterationNo());
                Intent openMainScreen = new Intent(this, SignUpActivity.class);
                openMainScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(openMainScreen);
            } else if (json.getInt("CODE") == 102) {
                CommonUtils.showToast(this, json.getString("MESSAGE"));
            } else if (json.getInt("CODE") == 101) {
                CommonUtils.showToast(this, json.getString("MESSAGE"));
            } else {
                CommonUtils.showToast(this, getString(R.string.error));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(this, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        // Closes the dialog from performLogin here too, so each of the three callbacks ends with
        // it dismissed.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
