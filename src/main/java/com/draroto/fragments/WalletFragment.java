/*
 * Shows the user's wallet card and a levels tab, loaded from the server with request code 4021.
 * fetchLevels sends the request from onViewCreated, and again after a RESULT_OK return for code
 * 4022. onSuccess parses the reply with Jackson, keeps it in walletResponse, binds the card and
 * builds the tab pager through setupLevels. The click handlers set in setupLevels open either a
 * details dialog built from the same cached walletResponse or the transactions screen. The host
 * activity must be a MainMenuActivity, because setLoading drives its loading indicator through a
 * cast.
 */
package com.draroto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.WalletTransactionsActivity;
import com.draroto.adapters.TabFragmentAdapter;
import com.draroto.databinding.UserInfoBinding;
import com.draroto.databinding.WalletTabsBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.levels.Achievement;
import com.draroto.models.levels.SingleLevel;
import com.draroto.models.walletmodel.UserDataModel;
import com.draroto.models.walletmodel.WalletModelResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends BaseScreenFragment implements MainMenuActivity.Refreshable,
        View.OnClickListener, ApiCallback {
    /**
     * Last parsed wallet reply, read by the details dialog and by the 4023 branch of onSuccess. It
     * stays null until a 4021 reply arrives.
     */
    public WalletModelResponse walletResponse;
    /**
     * One-element holder whose value becomes the user's default option when a 4023 reply has CODE
     * 200.
     */
    final int[] selectedOption = new int[1];
    private WalletTabsBinding binding;
    private Activity activity;
    /**
     * At most one details dialog is kept; showWalletDialog dismisses the previous one before
     * building a new one.
     */
    private Dialog dialog;

    /**
     * Does nothing once the fragment is detached or when no dialog is showing.
     */
    private void dismissDialog() {
        if (isAdded() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void fetchLevels() {
        setLoading(true);
        ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
        HashMap<String, String> params = new HashMap<>();
        // Sends count as the string 0; the reply is handled by the 4021 branch of onSuccess.
        params.put("count", "0");
        retrofit2.Call<ResponseBody> call = apiInterface.getLevel(params);
        ApiRequestHelper.getInstance().enqueue(
                activity,
                call,
                this,
                4021
        );
    }

    /**
     * Reached only from onClick, whose listeners are set in setupLevels after a CODE 200 reply has
     * filled walletResponse. Any exception while building the dialog is printed, and the dialog is
     * then not shown.
     */
    private void showWalletDialog() {
        try {
            dismissDialog();
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            // Transparent window background, blur behind, and full width with the height wrapped
            // to the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            UserInfoBinding dialogBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.layout_wallet_details,
                    null,
                    false
            );

            dialogBinding.setUserData(new UserDataModel(
                    walletResponse.getUSERINFO(),
                    walletResponse.getWALLETDETAIL()
            ));

            dialog.setContentView(dialogBinding.getRoot());
            dialog.setCancelable(true);

            // Tapping the profile image closes the dialog; setCancelable also lets the back key
            // close it.
            dialogBinding.ivProfile.setOnClickListener(view -> dismissDialog());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return for code 4022 fetches the wallet again, or shows the no-internet
        // toast when offline.
        if (requestCode == 4022 && resultCode == Activity.RESULT_OK) {
            if (CommonUtils.isNetworkAvailable(activity)) {
                fetchLevels();
            } else {
                CommonUtils.showToast(activity, getString(R.string.no_internet));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onClick(View view) {
        // Matches by view id: the rewards container opens the details dialog and the transactions
        // link starts WalletTransactionsActivity.
        if (view.getId() == R.id.ll_rewards_container) {
            showWalletDialog();
        } else if (view.getId() == R.id.tv_wallet_transactions) {
            startActivity(new Intent(activity, WalletTransactionsActivity.class));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        return binding.getRoot();
    }

    /**
     * Shows the generic error string, while onFailure shows the failure message. Both skip all UI
     * work once the fragment is detached.
     */
    @Override
    public void onError(String response, int code, String result) {
        if (isAdded()) {
            setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        if (isAdded()) {
            setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onSuccess(int code, String response, int request) throws IOException {
        // Replies that arrive after the fragment is detached are dropped before the loader or
        // views are touched.
        if (!isAdded()) return;
        setLoading(false);
        if (request == 4021) {
            // readValue throws IOException on bad JSON, and the exception passes on to the caller,
            // as declared.
            walletResponse = new ObjectMapper().readValue(response, WalletModelResponse.class);
            if (walletResponse.getCODE() == 200) {
                UserDataModel model = new UserDataModel();
                // The user info's total point is overwritten with the wallet total before binding,
                // so the card shows the total amount.
                walletResponse.getUSERINFO().setTotalPoint(walletResponse.getTotalWalletAmount());
                model.setData(
                        walletResponse.getUSERINFO(),
                        walletResponse.getWALLETDETAIL()
                );
                binding.walletCard.setUserData(model);
                binding.dataUnavailableText.setVisibility(View.GONE);
                binding.appbarLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                // Prints the name at index 11 only when more than 11 levels exist, so that index
                // is in range.
                if (walletResponse.getLevels().size() > 11) {
                    System.out.println("levels==" + walletResponse.getLevels().get(11).getName());
                }
                setupLevels(((ArrayList<SingleLevel>) walletResponse.getLevels()),
                        (ArrayList<Achievement>) walletResponse.getAchievement()
                );
            } else if (walletResponse.getCODE() == 202) {
                binding.dataUnavailableText.setVisibility(View.VISIBLE);
                binding.appbarLayout.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.GONE);
            } else {
                binding.appbarLayout.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.GONE);
                CommonUtils.showToast(activity, walletResponse.getMESSAGE());
            }
        } else if (request == 4023) {
            try {
                JSONObject object = new JSONObject(response);
                // On CODE 200, selectedOption[0] is stored as the default option on the cached
                // user info, but only if a 4021 reply has already filled it. Other codes show the
                // server message, and malformed JSON shows the error toast.
                if (object.getInt("CODE") == 200) {
                    if (walletResponse != null && walletResponse.getUSERINFO() != null) {
                        walletResponse.getUSERINFO().setDefaultOption(String.valueOf(selectedOption[0]));
                        UserDataModel model = new UserDataModel();
                        model.setData(
                                walletResponse.getUSERINFO(),
                                walletResponse.getWALLETDETAIL()
                        );
                        model.setDefaultOption(walletResponse.getUSERINFO().getDefaultOption());
                    }
                } else {
                    CommonUtils.showToast(activity, object.getString("MESSAGE"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.showToast(activity, getString(R.string.error));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchLevels();
    }

    /**
     * Only the first list is used, for the single "levels" tab. Both the rewards row and the
     * transactions link on the card send their clicks to onClick.
     */
    private void setupLevels(ArrayList<SingleLevel> regionalHeadOffices, ArrayList<Achievement> stateHeadOffices) {
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(LevelsFragment.newInstance(regionalHeadOffices), getString(R.string.levels));
        binding.walletCard.layout.setOnClickListener(this);
        binding.viewPager.setAdapter(adapter);
        // Tabs are linked after the pager has its adapter, so the single levels tab gets its
        // title.
        binding.slidingTabs.setupWithViewPager(binding.viewPager);
        binding.walletCard.textView.setOnClickListener(this);
    }

    /**
     * Needs activity, set in onAttach, to be a MainMenuActivity.
     */
    private void setLoading(boolean loading) {
        ((MainMenuActivity) activity).setLoading(loading);
    }

    @Override
    String screenName() {
        return "Wallet";
    }

    @Override
    public void onRefresh() {

    }
}
