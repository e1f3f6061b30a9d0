/*
 * Lets a user set a new password for the userId taken from the "userId" query parameter of the
 * opening intent's data URI. The show/hide control toggles the field's input type. The reset
 * control checks the network and validates the password before sending userId and the trimmed
 * password through ApiRequestHelper. The result arrives in onSuccess, onError or onFailure, and a
 * CODE of 200 sends the user to the login screen with the task cleared.
 */
package com.draroto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.ActionBarEditBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.util.HashMap;

import retrofit2.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends RewardActivity implements View.OnClickListener, ApiCallback {

    private ActionBarEditBinding binding;
    private boolean passwordVisible = false;
    /**
     * Stays "" when the intent has no data URI, because the NullPointerException below is caught;
     * getQueryParameter itself can return null when the parameter is absent.
     */
    private String userId = "";

    private void resetPassword() {

        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiInterface = RetrofitClient
                .createService(this, ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // The password is trimmed both here and in validatePassword, so the length that was
        // checked is the length that is sent.
        map.put("password", binding.inputField.getText().toString().trim());
        Call<ResponseBody> call = apiInterface.reset(map);
        // The outcome of this call is delivered to this activity's ApiCallback methods, each of
        // which dismisses the progress dialog shown above.
        ApiRequestHelper.getInstance().enqueue(ResetPasswordActivity.this, call, ResetPasswordActivity.this, 1);
    }

    /**
     * All three listeners route to onClick, which dispatches on the clicked view's id.
     */
    private void bindListeners() {
        binding.cancelText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.actionBar.setOnLeftIconClickListener(this);
    }

    /**
     * Returns true only when the trimmed input has at least 6 characters. For example, "  abc  "
     * trims to 3 characters and shows the length message, while a field of spaces alone shows the
     * empty-password message.
     */
    private Boolean validatePassword() {
        Boolean isValid = false;
        if (binding.inputField.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.h_password));
        } else if (binding.inputField.getText().toString().trim().length() < 6) {
            CommonUtils.showToast(ResetPasswordActivity.this, getResources().getString(R.string.h_password_lenght));
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                onBackPressed();
                break;

            case R.id.tv_show_hide:

                // Toggles between visible and masked password input and updates the label to offer
                // the opposite action.
                if (!passwordVisible) {
                    passwordVisible = true;
                    binding.cancelText.setText(getString(R.string.hide));
                    binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordVisible = false;
                    binding.cancelText.setText(getString(R.string.show));
                    binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor back to the end of the text after the input type has changed;
                // this is skipped when the field is empty.
                if (binding.inputField.getText().length() != 0) {
                    binding.inputField.setSelection(binding.inputField.getText().length());
                }

                break;

            case R.id.tv_reset_pass:
                if (CommonUtils.isNetworkAvailable(ResetPasswordActivity.this)) {
                    if (validatePassword()) {
                        resetPassword();
                    }
                } else {
                    CommonUtils.showToast(this, getResources().getString(R.string.no_internet));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);

        // A launch intent without a data URI throws here; the exception is only logged and userId
        // keeps "".
        try {
            userId = getIntent().getData().getQueryParameter("userId");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        bindListeners();
    }

    @Override
    public void onError(String response, int where, String requestBody) {
        CommonUtils.dismissProgressDialog();
        try {
            // The error body is parsed from requestBody, not from response. CODE 301 shows the
            // server's MESSAGE, and any other code or a parse failure shows the generic error
            // text.
            JSONObject j = new JSONObject(requestBody);
            if (j.getInt("CODE") == 301) {
                CommonUtils.showToast(ResetPasswordActivity.this, j.getString("MESSAGE"));
            } else {
                CommonUtils.showToast(ResetPasswordActivity.this, getString(R.string.error));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(ResetPasswordActivity.this, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(ResetPasswordActivity.this, getString(R.string.failure_msg));
    }

    @Override
    public void onSuccess(int where, String response, int requestCode) {
        CommonUtils.dismissProgressDialog();
        try {

            final JSONObject jsonObject = new JSONObject(response);
            int CODE = jsonObject.getInt(AppConstants.codeKey);
            // The server message is shown whatever the code; only CODE 200 also navigates to the
            // login screen.
            CommonUtils.showToast(ResetPasswordActivity.this, jsonObject.getString(AppConstants.messageKey));
            if (CODE == 200) {
                // The combined flags start the login screen in a fresh task, so going back cannot
                // return to this screen.
                startActivity(new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
