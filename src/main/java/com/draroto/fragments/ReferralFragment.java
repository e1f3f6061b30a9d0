/*
 * Shows the list of users referred through a referral code, filled by a paged API request, and
 * lets the user share a referral link. onViewCreated wires the listeners and the list, then
 * fetchReferrals queues a request whose result comes back through the ApiCallback methods.
 * onSuccess parses the JSON, stores userInfo and pageOffset, updates the referrals list and
 * toggles the empty view. Scrolling to the bottom asks for the next page using the offset from the
 * last response, and sharing works only once a response has supplied userInfo.
 */
package com.draroto.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.draroto.activities.MainMenuActivity;
import com.draroto.adapters.ReferredAdapter;
import com.draroto.databinding.ReferralBinding2;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.referralresponsemodel.RESULT;
import com.draroto.models.referralresponsemodel.ReferralResponse;
import com.draroto.models.referralresponsemodel.USERINFO;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.DeepLinks;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

public class ReferralFragment extends BaseScreenFragment implements View.OnClickListener, ApiCallback {

    /**
     * Backing list handed to the adapter in setupRecyclerView; onSuccess appends to or clears this
     * same instance, so it must exist before any response arrives.
     */
    public ArrayList<RESULT> referrals;
    private ReferralBinding2 binding;
    private Activity activity;
    private USERINFO userInfo;
    /**
     * Offset sent for the next page; "-1" means no 200 response yet, which keeps scroll paging
     * off. A 200 response sets it to that response's COUNT, e.g. 10, so the next page request
     * sends "10".
     */
    private String pageOffset = "-1";
    /**
     * Set by fetchReferrals; when true, onSuccess clears the list before appending, so a reload
     * replaces entries instead of duplicating them.
     */
    private boolean isRefreshing = false;
    /**
     * True while a referral request is in flight, so scroll paging does not start another.
     */
    private boolean isLoadingPage = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the callbacks, which cast it to MainMenuActivity, so the host must be that
        // class or a ClassCastException follows.
        activity = getActivity();
    }

    @Override
    public void onClick(View v) {

        StringBuilder messageBuilder = new StringBuilder();

        // userInfo is set only by a 200 or 202 response, so taps before the first load do nothing.
        if (userInfo != null) {
            // Stays disabled until the link callback runs, so repeated taps cannot start several
            // link requests.
            binding.rewardText.setEnabled(false);
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            DeepLinks.createReferralLink(userInfo.getReferalCode(), referralLink -> {
                CommonUtils.dismissProgressDialog();
                // The referral code fills the first two format arguments and the generated link
                // the third.
                messageBuilder.append(getString(R.string.referral_message, userInfo.getReferalCode(), userInfo.getReferalCode(), referralLink));
                CommonUtils.shareText(activity, messageBuilder, R.drawable.referral_image, "Referral");
                binding.rewardText.setEnabled(true);
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(String errorBody, int errorCode, String apiName) {
        // Cleared before the isAdded check so paging is not blocked for good even if the fragment
        // has detached.
        isLoadingPage = false;
        if (isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        isLoadingPage = false;
        if (isAdded()) {
            ((MainMenuActivity) activity).setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onSuccess(int i, String body, int taskId) throws IOException {
        isLoadingPage = false;
        ((MainMenuActivity) activity).setLoading(false);

        try {
            ObjectMapper mapper = new ObjectMapper();
            ReferralResponse response = mapper.readValue(body, ReferralResponse.class);

            if (response.getCODE() == 200) {
                userInfo = response.getUSERINFO();
                pageOffset = String.valueOf(response.getCOUNT());
                // Only a refresh clears; a page load appends after the existing entries.
                if (isRefreshing) referrals.clear();
                referrals.addAll(response.getRESULT());
                CommonUtils.animateRecyclerView(binding.referralList);
            } else if (response.getCODE() == 202) {
                userInfo = response.getUSERINFO();
                referrals.clear();
                CommonUtils.animateRecyclerView(binding.referralList);
            } else {
                CommonUtils.showToast(activity, response.getMESSAGE());
            }

            // Bound for every parsed response, including codes other than 200 and 202.
            binding.setReferral(response);
        } catch (Exception e) {
            CommonUtils.showToast(activity, getString(R.string.error));
            e.printStackTrace();
        }
        // Runs after the catch as well, so the empty view follows the list even when parsing
        // fails.
        updateEmptyState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
        setupRecyclerView();
        // Without a connection no request is made and paging stays off, since pageOffset remains
        // "-1".
        if (CommonUtils.checkInternet(getActivity()))
            fetchReferrals(true);
    }

    private void setupRecyclerView() {
        referrals = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.referralList.setLayoutManager(layoutManager);
        binding.referralList.setAdapter(new ReferredAdapter(activity, referrals));

        ViewCompat.setNestedScrollingEnabled(binding.referralList, false);
        CommonUtils.animateRecyclerView(binding.referralList);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only hides the spinner; a swipe does not issue a request.
                binding.refreshLayout.setRefreshing(false);
            }
        });

        // Loads the next page once the scroll view reaches its bottom
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = v.getChildAt(v.getChildCount() - 1);
                // Zero when the bottom of the last child sits exactly at the viewport's bottom
                // edge, e.g. child bottom 1500, view height 600, scrollY 900.
                int diff = view.getBottom() - (v.getHeight() + v.getScrollY());

                // isLoadingPage prevents a second request while one is pending, and the "-1" check
                // blocks paging before the first page has arrived.
                if (diff == 0 && !isLoadingPage && !pageOffset.equalsIgnoreCase("-1") && CommonUtils.checkInternet(getActivity())) {
                    fetchReferrals(false);
                }
            }
        });
    }

    private void setupListeners() {
        binding.rewardText.setOnClickListener(this);
        binding.emptyText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("referral_code", binding.emptyText.getText().toString().trim());
                clipboard.setPrimaryClip(clipData);
                CommonUtils.showToast(activity, getString(R.string.referral_code_copied_));
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    private void fetchReferrals(boolean isRefreshing) {
        ((MainMenuActivity) activity).setLoading(true);
        this.isRefreshing = isRefreshing;
        isLoadingPage = true;
        // A refresh always requests offset "0"; a page load sends the offset from the last 200
        // response.
        Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).referralUserList(isRefreshing ? "0" : pageOffset);
        // The task id 9031 is passed to the helper; onSuccess here does not inspect its taskId.
        ApiRequestHelper.getInstance().enqueue(activity, call, this, 9031);
    }

    private void updateEmptyState() {
        if (referrals.isEmpty()) {
            binding.container.setVisibility(View.GONE);
            binding.referralList.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            binding.referralList.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    String screenName() {
        return "Referral";
    }
}
