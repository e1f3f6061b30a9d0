/*
 * Fetches biography chapters from the server and shows them as pages in a pager. Once the view
 * exists, `onViewCreated` calls `loadBiographies`. That method checks the network, turns on the
 * host activity's loading indicator and queues the request with this fragment as the callback. The
 * callbacks turn the indicator off and then either show a failure toast or parse the JSON with
 * Gson and hand the chapter list to a `ChapterPagerAdapter`. `activity` is set in `onAttach` and
 * `binding` in `onCreateView`, so both exist before any request is sent.
 */
package com.draroto.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.draroto.activities.MainMenuActivity;
import com.draroto.adapters.ChapterPagerAdapter;
import com.draroto.databinding.BiographyBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.biography.BiographyResponse;
import com.draroto.models.biography.RESULT;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;

public class BiographyFragment extends Fragment implements ApiCallback {

    private MainMenuActivity activity;

    private BiographyBinding binding;

    /**
     * Keeps one page on each side of the current chapter built. This fragment is passed to the
     * adapter as the host of the chapter pages.
     */
    private void showBiographies(List<RESULT> chapters) {
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(new ChapterPagerAdapter(this, chapters));
    }

    private void loadBiographies() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            activity.setLoading(true);
            Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).biography();
            // 1000 is the call id. `onSuccess` does not check it, because this fragment sends only
            // this one request.
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 1000);
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a `MainMenuActivity`; any other host makes this cast throw
        // `ClassCastException`.
        activity = (MainMenuActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to `container`, because the fragment manager adds the
        // returned root itself.
        binding = BiographyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(String call, int statusCode, String message) {
        if (isAdded() && !activity.isFinishing()) {
            activity.setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure() {
        if (isAdded() && !activity.isFinishing()) {
            activity.setLoading(false);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onSuccess(int statusCode, String response, int callId) {
        // The loading indicator is cleared only while the fragment is still attached to a live
        // activity.
        if (isAdded() && !activity.isFinishing()) {
            activity.setLoading(false);
        }
        // If the view is gone, the response is dropped so that the pager is not updated for a
        // screen that no longer exists.
        if (!isAdded() || activity.isFinishing() || getView() == null) {
            return;
        }
        BiographyResponse biographyResponse = new Gson().fromJson(response, BiographyResponse.class);
        // The status code inside the JSON body decides success, not the HTTP status. Any code
        // other than 200 goes to `onFailure`, which shows the failure toast.
        if (HttpURLConnection.HTTP_OK == biographyResponse.getCode()) {
            showBiographies(biographyResponse.getResults());
        } else {
            onFailure();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, so `binding` is already set when a response arrives.
        loadBiographies();
    }

}
