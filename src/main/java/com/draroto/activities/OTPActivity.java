/*
 * Drives phone verification by one-time code: it can request a code for a phone number, verify the
 * code the user types, and resend it after a one-minute countdown. onCreate picks the starting
 * mode from intent extras. Each network call goes through ApiRequestHelper with its own request
 * code (3999 request, 1 verify, 2 resend), and onSuccess branches on that code. Preferences carry
 * state between the steps: the user id stored by the request step is what verify and resend send.
 * The isVerified flag is set true only after a 200 verify, and false on back, error, failure or a
 * rejected code. The resend link is disabled while resendTimer runs and is enabled again in its
 * onFinish.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.transition.TransitionManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.databinding.OtpVerificationBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.resendotpresponse.ResendOtpResponse;
import com.draroto.models.userregistrationresponse.UserRegistrationResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

public class OTPActivity extends RewardActivity implements ApiCallback, View.OnClickListener {

    private OtpVerificationBinding otpBinding;
    /**
     * The single active countdown. startResendTimer cancels it before replacing it, and onDestroy
     * cancels it so no tick touches the views after the activity is gone.
     */
    private CountDownTimer resendTimer;

    /**
     * Rejects a code shorter than four characters with a toast. Only the length is checked, so any
     * four or more characters pass.
     */
    private Boolean validateOtpInput() {
        if (otpBinding.pinView.getEnteredText().length() < 4) {
            CommonUtils.showToast(this, getString(R.string.please_enter_the_verification_code));
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen marks the user as unverified before the usual back navigation.
        PrefsManager.getInstance().setBoolean(this, PrefsManager.isVerifiedKey, false);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null)
            resendTimer.cancel();
        super.onDestroy();
    }

    /**
     * Sends the typed code with the stored user id under request code 1. The device token and
     * Android id are added only when present and non-empty, so the request may carry neither.
     */
    private void verifyOtp() {
        CommonUtils.showColoredProgressDialog(OTPActivity.this, "#FFFFFF");
        ApiInterface apiService = RetrofitClient.createService(OTPActivity.this, ApiInterface.class);
        HashMap<String, String> verifyOTPParam = new HashMap<>();
        verifyOTPParam.put("user_id", PrefsManager.getInstance().getStringOrNull(OTPActivity.this, PrefsManager.userIdKey));
        String deviceToken = PrefsManager.getInstance().getStringOrNull(OTPActivity.this, PrefsManager.deviceTokenKey);
        String deviceId = CommonUtils.getAndroidId(OTPActivity.this);
        if (deviceToken != null && !deviceToken.isEmpty())
            verifyOTPParam.put("device_token", deviceToken);
        if (deviceId != null && !deviceId.isEmpty())
            verifyOTPParam.put("device_id", deviceId);

        verifyOTPParam.put("platform", "android");
        verifyOTPParam.put("otp", otpBinding.pinView.getEnteredText());
        Call<ResponseBody> verifyOTPCall = apiService.verifyOtp(verifyOTPParam);
        ApiRequestHelper.getInstance().enqueue(OTPActivity.this, verifyOTPCall, this, 1);
    }

    /**
     * Requests a code for the phone number in the forgot_login extra, or in login when
     * forgot_login is absent. The call goes to the login endpoint with login_type otp, and the
     * response comes back under request code 3999.
     */
    private void requestOtp() {
        CommonUtils.showColoredProgressDialog(OTPActivity.this, "#FFFFFF");
        ApiInterface apiService = RetrofitClient.createService(OTPActivity.this, ApiInterface.class);
        HashMap<String, String> userIdParam = new HashMap<>();
        userIdParam.put("phone_no", getIntent().hasExtra("forgot_login") ? getIntent().getStringExtra("forgot_login") : getIntent().getStringExtra("login"));
        userIdParam.put("login_type", "otp");
        Call<ResponseBody> resendOtpCall = apiService.login(userIdParam);
        ApiRequestHelper.getInstance().enqueue(OTPActivity.this, resendOtpCall, this, 3999);
    }

    /**
     * Asks the server to send a new code for the stored user id, under request code 2.
     */
    private void resendOtp() {
        CommonUtils.showColoredProgressDialog(OTPActivity.this, "#FFFFFF");
        ApiInterface apiService = RetrofitClient.createService(OTPActivity.this, ApiInterface.class);
        HashMap<String, String> userIdParam = new HashMap<>();
        userIdParam.put("user_id", PrefsManager.getInstance().getStringOrNull(OTPActivity.this, PrefsManager.userIdKey));
        Call<ResponseBody> resendOtpCall = apiService.resendOtp(userIdParam);
        ApiRequestHelper.getInstance().enqueue(OTPActivity.this, resendOtpCall, this, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        // A login or forgot_login extra triggers a fresh code request, and the timer starts only
        // when that request succeeds. otp=true means a code was already sent, so only the
        // countdown starts. Otherwise the countdown text is hidden and no timer runs.
        if (getIntent().hasExtra("login") || getIntent().hasExtra("forgot_login")) {
            requestOtp();
        } else if (getIntent().getBooleanExtra("otp", false)) {
            startResendTimer();
            otpBinding.tvCountDown.setVisibility(View.VISIBLE);
        } else
            otpBinding.tvCountDown.setVisibility(View.GONE);
        setupListeners();
    }

    private void setupListeners() {
        // Only send and back are wired here. The resend link gets its listener from enableResend
        // when a countdown ends.
        otpBinding.tvSendOtp.setOnClickListener(this);
        otpBinding.actionBar.setOnLeftIconClickListener(this);
    }

    @Override
    public void onError(String url, int statusCode, String statusMessage) {
        PrefsManager.getInstance().setBoolean(OTPActivity.this, PrefsManager.isVerifiedKey, false);
        CommonUtils.dismissProgressDialog();
        // The error body is read as JSON. CODE 511 or 102 closes the screen without a toast, 307
        // shows the server MESSAGE, and any other code or a body that is not JSON shows the
        // generic error.
        try {
            JSONObject errorObj = new JSONObject(statusMessage);
            if (errorObj.getInt("CODE") == 511 || errorObj.getInt("CODE") == 102) {
                finish();
            } else if (errorObj.getInt("CODE") == 307) {
                CommonUtils.showToast(OTPActivity.this, errorObj.getString("MESSAGE"));
            } else
                CommonUtils.showToast(OTPActivity.this, getString(R.string.error));
        } catch (JSONException e) {
            e.printStackTrace();
            CommonUtils.showToast(OTPActivity.this, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        PrefsManager.getInstance().setBoolean(OTPActivity.this, PrefsManager.isVerifiedKey, false);
        CommonUtils.showToast(OTPActivity.this, getString(R.string.failure_msg));
    }

    @Override
    public void onSuccess(int callType, String responseData, int requestCode) throws IOException {
        CommonUtils.dismissProgressDialog();
        // On a 200 verify, the returned profile and tokens are saved and the user is marked
        // verified and logged in. MainMenuActivity then starts in a new, cleared task, so back
        // cannot return here. Any exception while parsing or saving lands in the catch and shows
        // the generic error.
        if (requestCode == 1) {
            try {
                UserRegistrationResponse registrationResponse = new ObjectMapper().readValue(responseData, UserRegistrationResponse.class);
                if (registrationResponse.getCODE() == 200) {
                    FirebaseAnalytics.getInstance(OTPActivity.this).logEvent("otp_verified", null);
                    PrefsManager.getInstance().setBoolean(OTPActivity.this, PrefsManager.isVerifiedKey, true);
                    PrefsManager.getInstance().setString(OTPActivity.this, PrefsManager.userIdKey, registrationResponse.getRESULT().getUserId());
                    PrefsManager.getInstance().setString(OTPActivity.this, PrefsManager.accessTokenKey, registrationResponse.getRESULT().getAccessToken());
                    PrefsManager.getInstance().setString(OTPActivity.this, "twitter_id", registrationResponse.getRESULT().getTwitterName());
                    PrefsManager.getInstance().setString(OTPActivity.this, "SESSION_TWITTER_USERNAME", registrationResponse.getRESULT().getTwitterName());
                    PrefsManager.getInstance().setString(OTPActivity.this, "TWITTER_SESSION_ID", registrationResponse.getRESULT().getTwitterId());
                    PrefsManager.getInstance().setString(OTPActivity.this, "facebook_id", registrationResponse.getRESULT().getFacebookId());
                    PrefsManager.getInstance().setString(OTPActivity.this, "user_name", registrationResponse.getRESULT().getFullName());
                    PrefsManager.getInstance().setString(OTPActivity.this, "user_image", registrationResponse.getRESULT().getUserImage());
                    PrefsManager.getInstance().setString(OTPActivity.this, "district_id", registrationResponse.getRESULT().getDistrict());
                    PrefsManager.getInstance().setString(OTPActivity.this, "state_id", registrationResponse.getRESULT().getState());
                    PrefsManager.getInstance().setString(OTPActivity.this, PrefsManager.isBonusReceivedKey, registrationResponse.getRESULT().getIsBonusReceived());
                    PrefsManager.getInstance().setBoolean(OTPActivity.this, "VERIFICATION_REQUIRED", false);
                    PrefsManager.getInstance().setString(OTPActivity.this, PrefsManager.referralCodeKey, registrationResponse.getRESULT().getReferralCode());
                    FirebaseAnalytics.getInstance(OTPActivity.this).setUserId(registrationResponse.getRESULT().getUserId());
                    // Only the forgot_login path logs the standard LOGIN event, and it is also the
                    // only path that passes IS_FIRST_TIME_USER false; every other verified user is
                    // flagged as first-time.
                    if (getIntent().hasExtra("forgot_login")) {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.METHOD, "OTP");
                        FirebaseAnalytics.getInstance(OTPActivity.this).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                    }
                    PrefsManager.getInstance().setBoolean(OTPActivity.this, PrefsManager.isLoginKey, true);
                    startActivity(new Intent(OTPActivity.this, MainMenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("IS_FIRST_TIME_USER", getIntent().hasExtra("forgot_login") ? false : true));
                    finish();
                } else {
                    CommonUtils.showToast(OTPActivity.this, registrationResponse.getMESSAGE());
                    PrefsManager.getInstance().setBoolean(OTPActivity.this, PrefsManager.isVerifiedKey, false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                CommonUtils.showToast(OTPActivity.this, getString(R.string.error));
            }
        } else if (requestCode == 2) {
            ResendOtpResponse resendOtpResponse = new ObjectMapper().readValue(responseData, ResendOtpResponse.class);
            FirebaseAnalytics.getInstance(OTPActivity.this).logEvent("resend_otp", null);
            if (resendOtpResponse.getCODE() == 200) {
                otpBinding.tvCountDown.setVisibility(View.VISIBLE);
                startResendTimer();
            }
        } else if (requestCode == 3999) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (jsonObject.getInt("CODE") == 200) {
                    otpBinding.tvCountDown.setVisibility(View.VISIBLE);
                    startResendTimer();
                    PrefsManager.getInstance().setString(OTPActivity.this, PrefsManager.userIdKey, jsonObject.getJSONObject("RESULT").getString("user_id"));
                    PrefsManager.getInstance().setString(OTPActivity.this, PrefsManager.otpKey, jsonObject.getJSONObject("RESULT").getString("otp"));
                    if (jsonObject.getJSONObject("RESULT").has("accesstoken")) {
                        PrefsManager.getInstance().setString(OTPActivity.this, PrefsManager.accessTokenKey, jsonObject.getJSONObject("RESULT").getString("accesstoken"));
                    }


                } else {
                    CommonUtils.showToast(OTPActivity.this, jsonObject.getString("MESSAGE"));

                    // The same codes as in onError, 511 and 102, close the screen, here after the
                    // server message is shown.
                    if (jsonObject.getInt("CODE") == 511 || jsonObject.getInt("CODE") == 102) {
                        finish();
                    }

                }


            } catch (Exception exception) {
                // A parse error here is only printed, and the user sees no toast.
                exception.printStackTrace();

            }


        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_otp:
                // Network availability is checked first and && short-circuits, so the code-length
                // toast appears only when a network is available.
                if (CommonUtils.isNetworkAvailable(this) && validateOtpInput())
                    verifyOtp();
                break;
            case R.id.tv_resend_code:
                if (CommonUtils.isNetworkAvailable(this))
                    resendOtp();
                break;
            // iv_left_icon is the action bar's back icon, registered in setupListeners.
            case R.id.iv_left_icon:
                onBackPressed();
        }
    }

    /**
     * Runs when the countdown ends. The resend text turns white and becomes clickable, and the
     * countdown is hidden with INVISIBLE so the layout keeps its space. The delayed transition
     * animates these changes.
     */
    private void enableResend() {
        TransitionManager.beginDelayedTransition(otpBinding.rootLayout);
        otpBinding.tvResendCode.setTextColor(ContextCompat.getColor(this, R.color.White));
        otpBinding.tvResendCode.setOnClickListener(this);
        otpBinding.tvCountDown.setVisibility(View.INVISIBLE);
    }

    public void startResendTimer()  // starts the resend countdown timer
    {

        if (resendTimer != null)
            resendTimer.cancel();
        // Sixty seconds with a tick each second. onTick reapplies the disabled styling, so the
        // link stays unclickable for a restarted countdown even if an earlier one had enabled it.
        resendTimer = new CountDownTimer(60000L, 1000L) { // countdown time and tick interval

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                otpBinding.tvResendCode.setTextColor(ContextCompat.getColor(OTPActivity.this, R.color.non_focused_til));
                if (otpBinding.tvResendCode.hasOnClickListeners())
                    otpBinding.tvResendCode.setOnClickListener(null);
                // Shows whole seconds left, zero-padded below ten: 9500 ms gives 9 and shows
                // "0:09", and 42000 ms shows "0:42".
                long seconds = millisUntilFinished / 1000;
                if (seconds < 10)
                    otpBinding.tvCountDown.setText("0:0" + seconds);
                else
                    otpBinding.tvCountDown.setText("0:" + seconds);

            }

            @Override
            public void onFinish() {
                enableResend();
            }
        }.start();

    }
}
