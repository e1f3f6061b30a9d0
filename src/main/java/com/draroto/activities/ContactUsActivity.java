/*
 * Posts a user's message under one contact category and shows the team's reply below it. The
 * category and an optional helpline number come from the intent. The send label checks that the
 * text is not empty, then that the network is available, and only then posts category_id and the
 * trimmed message. The dialog shown before the request is dismissed by every callback. A reply
 * with code 200 clears the field, shows the message and marks the result OK.
 */
package com.draroto.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.ProfileFormBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.contactuscategory.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.AppConstants;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.LocaleUtils;
import com.stalinani.R;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONObject;

/**
 * The contact form of one category (CATEGORY_EXTRA) from the contact-us list: the request is
 * posted and the team's reply is shown below it. The action bar's right icon dials
 * HELP_LINE_NUMBER. Sets RESULT_OK once a request has been sent (request code 1).
 */
public class ContactUsActivity extends RewardActivity implements View.OnClickListener, ApiCallback {

    // textTwo is tv_contact_us_title, textOne tv_contact_us_request, editText the request field,
    // textFour tv_send, layout ll_response_support_team, textThree tv_response.
    private ProfileFormBinding binding;
    private RESULT category;
    private String helplineNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        // The caller must pass CATEGORY_EXTRA; if it is missing, the name lookup below throws.
        category = (RESULT) getIntent().getSerializableExtra("CATEGORY_EXTRA");
        helplineNumber = getIntent().getStringExtra("HELP_LINE_NUMBER");

        // "ta" selects the Tamil name, as in the category list.
        String categoryName = "ta".equals(LocaleUtils.getLanguage(this)) ? category.getCategoryNameTn() : category.getCategoryName();
        binding.actionBar.setActionBarTitle(categoryName);
        binding.textTwo.setText(categoryName);
        // The reply area stays hidden until a request succeeds.
        binding.layout.setVisibility(View.GONE);

        binding.actionBar.setOnLeftIconClickListener(this);
        // The call icon and its listener are set only for a non-blank number, so the dial case
        // below always sees a non-null number.
        if (helplineNumber != null && !helplineNumber.trim().isEmpty()) {
            binding.actionBar.setActionBarRightIcon(android.R.drawable.ic_menu_call);
            binding.actionBar.setVisibilityRightIcon(View.VISIBLE);
            binding.actionBar.setOnRightIconClickListener(this);
        }
        binding.textFour.setOnClickListener(this);
    }

    private void sendRequest() {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        HashMap<String, String> params = new HashMap<>();
        params.put("category_id", category.getCategoryId());
        // The text was already checked as non-empty after trimming before this runs.
        params.put("message", binding.editText.getText().toString().trim());
        Call<ResponseBody> call = RetrofitClient.createService(this, ApiInterface.class).postContactUs(params);
        ApiRequestHelper.getInstance().enqueue(this, call, this, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                onBackPressed();
                break;
            case R.id.iv_right_icon:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + helplineNumber.trim())));
                break;
            case R.id.tv_send:
                // The empty check runs before the network check, so empty text never reaches the
                // network code.
                if (binding.editText.getText().toString().trim().length() == 0) {
                    CommonUtils.showToast(this, getString(R.string.h_contact_us_request));
                } else if (CommonUtils.isNetworkAvailable(this)) {
                    sendRequest();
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
            // On code 200 the field is cleared and the reply shown. RESULT_OK then stays set even
            // if a later send fails.
            if (jsonObject.getInt(AppConstants.codeKey) == 200) {
                binding.editText.setText("");
                binding.textThree.setText(jsonObject.getString(AppConstants.messageKey));
                binding.layout.setVisibility(View.VISIBLE);
                setResult(RESULT_OK);
            } else {
                CommonUtils.showToast(this, jsonObject.getString(AppConstants.messageKey));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message, int requestId, String errorBody) {
        CommonUtils.dismissProgressDialog();
        // message is the text from the shared request helper; it is shown as it is.
        CommonUtils.showToast(this, message);
    }

    @Override
    public void onFailure() {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showToast(this, getString(R.string.failure_msg));
    }
}
