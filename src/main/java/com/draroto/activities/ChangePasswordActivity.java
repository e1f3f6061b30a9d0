/*
 * Lets a signed-in user change their password through one posted request. Taps arrive on the three
 * bound labels: two switch their field between hidden and shown text, and the third submits.
 * Submitting checks the network first and then validates, and only then posts both trimmed
 * passwords. The progress dialog is shown before the request, and each of the three ApiCallback
 * outcomes dismisses it.
 */
package com.draroto.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.InputFieldsBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONObject;

/**
 * Opened from the profile. Checks the old and the new password and posts both; on success the
 * server's message is shown and the screen closes.
 */
public class ChangePasswordActivity extends RewardActivity implements View.OnClickListener, ApiCallback {

    // endEdit is et_old_pass, startEdit is et_new_pass, firstLabel is tv_change_pass_done,
    // secondLabel / thirdLabel are the show-hide labels of the new / old password.
    private InputFieldsBinding binding;
    /**
     * Both fields start hidden and are tracked separately, so the first tap on a label shows that
     * field's text and sets the label to "hide".
     */
    private boolean oldPasswordVisible = false;
    private boolean newPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        binding.firstLabel.setOnClickListener(this);
        binding.secondLabel.setOnClickListener(this);
        binding.thirdLabel.setOnClickListener(this);
    }

    /**
     * Same rules as the other password screens, on trimmed text: not empty, at least 6
     * characters. Only the first failure is shown.
     */
    private boolean validatePasswords() {
        // Lengths are checked on trimmed text. For example, "  abc  " is 7 characters but trims to
        // 3 and fails the 6-character minimum; the trimmed value is also what gets posted.
        if (binding.endEdit.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(this, getString(R.string.h_old_password));
            return false;
        }
        if (binding.endEdit.getText().toString().trim().length() < 6) {
            CommonUtils.showToast(this, getString(R.string.h_password_lenght));
            return false;
        }
        if (binding.startEdit.getText().toString().trim().length() == 0) {
            CommonUtils.showToast(this, getString(R.string.h_password));
            return false;
        }
        if (binding.startEdit.getText().toString().trim().length() < 6) {
            CommonUtils.showToast(this, getString(R.string.h_password_lenght));
            return false;
        }
        return true;
    }

    private void changePassword() {
        // Shown before the call is enqueued; onSuccess, onError and onFailure each dismiss it.
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("old_password", binding.endEdit.getText().toString().trim());
        map.put("new_password", binding.startEdit.getText().toString().trim());
        Call<ResponseBody> call = apiInterface.changePassword(map);
        // Request id 1 is passed but the callbacks never read it, since this screen makes only one
        // kind of request.
        ApiRequestHelper.getInstance().enqueue(this, call, this, 1);
    }

    /**
     * Flips one field between shown and hidden text, as on the login screen, and returns the new
     * state.
     */
    private boolean toggle(boolean visible, EditText editText, TextView label) {
        // The visible-password variation shows the characters; the password variation masks them
        // again.
        if (!visible) {
            label.setText(getString(R.string.hide));
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            label.setText(getString(R.string.show));
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The cursor is moved to the end of the text after the input type changes, and only when
        // there is text.
        if (editText.getText().length() != 0) {
            editText.setSelection(editText.getText().length());
        }
        return !visible;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_hide_old_pass:
                oldPasswordVisible = toggle(oldPasswordVisible, binding.endEdit, binding.thirdLabel);
                break;
            case R.id.tv_show_hide_new_pass:
                newPasswordVisible = toggle(newPasswordVisible, binding.startEdit, binding.secondLabel);
                break;
            case R.id.tv_change_pass_done:
                // The network is checked before validation, so an offline user sees the
                // no-internet toast even when the fields are invalid.
                if (CommonUtils.isNetworkAvailable(this)) {
                    if (validatePasswords()) changePassword();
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
            // The server message is shown whatever the code; only code 200 closes the screen. A
            // body that fails to parse is only printed, and the screen stays open.
            JSONObject jsonObject = new JSONObject(response);
            CommonUtils.showToast(this, jsonObject.getString(AppConstants.messageKey));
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
        // message is the server's MESSAGE when the error body carries one, else the generic error.
        CommonUtils.showToast(this, message);
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }
}
