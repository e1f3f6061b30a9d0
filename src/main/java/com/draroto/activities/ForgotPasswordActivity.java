package com.draroto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.ActionBarLayoutBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONObject;

/**
 * Opened from login's "forgot password". Takes the mobile number and either asks the server for a
 * reset link (action_button, POST forgot) or logs in by OTP (tv_otp, OTPActivity with
 * "forgot_login").
 */
public class ForgotPasswordActivity extends RewardActivity implements View.OnClickListener, ApiCallback {

    // titleText is action_button, footerText is tv_otp, toolbarLayout.input is the mobile number.
    private ActionBarLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // Title and hint in the stored language, as on the login screen.
        boolean english = "en".equalsIgnoreCase(PrefsManager.getStoredLanguage(this));
        binding.actionBar.setActionBarTitle(getString(english ? R.string.forgot_password_en : R.string.forgot_password_ta));
        binding.toolbarLayout.inputLayout.setHint(getString(english ? R.string.hint_mobile_number_en : R.string.hint_mobile_number_ta));
        binding.titleText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.actionBar.setOnLeftIconClickListener(this);
        // Starts from the number remembered on the login screen, if any.
        binding.toolbarLayout.input.setText(PrefsManager.getInstance().getMobileNumber(this));
    }

    private String getMobileNumber() {
        return binding.toolbarLayout.input.getText().toString().trim();
    }

    /**
     * The same checks as the login screen: not empty, at least 10 characters.
     */
    private boolean validateMobileNumber() {
        if (getMobileNumber().length() == 0) {
            CommonUtils.showToast(this, getString(R.string.h_number));
            return false;
        }
        if (getMobileNumber().length() < 10) {
            CommonUtils.showToast(this, getString(R.string.h_number_length));
            return false;
        }
        return true;
    }

    private void forgotPassword() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_no", getMobileNumber());
        Call<ResponseBody> call = apiService.forgotPassword(params);
        ApiRequestHelper.getInstance().enqueue(this, call, this, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                onBackPressed();
                break;
            case R.id.tv_otp:
                if (validateMobileNumber()) {
                    // OTPActivity requests the OTP itself (login_type "otp") for this number.
                    startActivity(new Intent(this, OTPActivity.class).putExtra("forgot_login", getMobileNumber()));
                }
                break;
            case R.id.action_button:
                if (CommonUtils.isNetworkAvailable(this)) {
                    if (validateMobileNumber()) forgotPassword();
                } else {
                    CommonUtils.showToast(this, getString(R.string.no_internet));
                }
                break;
        }
    }

    @Override
    public void onSuccess(int statusCode, String response, int requestId) {
        CommonUtils.dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            CommonUtils.showToast(this, jsonObject.getString(AppConstants.messageKey));
            // The reset link arrives by SMS and opens ResetPasswordActivity, so this screen is done.
            if (jsonObject.getInt(AppConstants.codeKey) == 200) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message, int requestId, String errorBody) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, message);
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }
}
