/*
 * Asks the server for the join page address, then shows that page in a WebView with the user's
 * language appended. onViewCreated enables JavaScript, installs the page client and then calls
 * getUrl, which sends one request under message type 1001. The ApiCallback methods hide the
 * progress bar and either toast an error or hand a non-empty result to loadUrlWithLang through the
 * url field. The progress bar is shown during both the request and each page load.
 */
package com.draroto.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.draroto.databinding.BaseWebProgressBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.JoinDmkResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import okhttp3.ResponseBody;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

public class JoinWebViewFragment extends BaseScreenFragment implements ApiCallback {
    /**
     * Holds the page address; it is overwritten with the server result just before loadUrlWithLang
     * reads it, so it must be non-null by then.
     */
    public String url;
    private Activity activity;
    private BaseWebProgressBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    private void enableJavaScript() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    private void loadUrlWithLang() {
        // appendQueryParameter keeps any existing query, so a result "/join?ref=1" with language
        // "en" loads "/join?ref=1&lang=en".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("lang", PrefsManager.getLanguage(activity));
        binding.webView.loadUrl(builder.toString());
    }

    private void setupWebViewClient() {
        // Ties the progress bar to page loading: shown when a page starts and hidden when it
        // finishes, including any later pages the user navigates to inside the view.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getUrl() {
        // When offline, no request is sent and the progress bar is never shown; only a toast
        // appears.
        if (CommonUtils.isNetworkAvailable(activity)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            Call<ResponseBody> call = apiInterface.joinDmk();
            // This is the only request the fragment sends, so the callbacks do not check the
            // message type.
            ApiRequestHelper.getInstance().enqueue(activity, call, this, 1001);
        } else
            CommonUtils.showToast(activity, getString(R.string.no_internet));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Once super.onAttach has run, getActivity returns the host that the network, toast and
        // back-press calls use.
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_dmk_web_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(String errContent, int messageType, String statusCode) {
        // A response can arrive after the fragment is detached or the activity is closing, so the
        // view is touched only while both are live.
        if (isAdded() && !activity.isFinishing()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure() {
        if (isAdded() && !activity.isFinishing()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseBody, int messageType) {
        // Same guard as the error callbacks, applied before the binding is touched.
        if (!isAdded() || activity.isFinishing())
            return;
        binding.progressBar.setVisibility(View.GONE);

        try {
            JoinDmkResponse mResponse = new Gson().fromJson(responseBody, JoinDmkResponse.class);
            // Only code 200 leads to any action; any other code just leaves the progress bar
            // hidden and the WebView empty.
            if (mResponse.getCode() == 200) {
                String resultUrl = mResponse.getResult();
                if (!resultUrl.isEmpty()) {
                    this.url = resultUrl;
                    loadUrlWithLang();
                } else {
                    // An empty address closes the screen through the activity's back handling and
                    // explains why with a toast.
                    activity.onBackPressed();
                    CommonUtils.showToast(activity, getString(R.string.join_dmk_error));
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is only printed, so the WebView stays blank with no message to the
            // user.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // JavaScript and the client are set before getUrl so that the first page load already runs
        // scripts and drives the progress bar.
        enableJavaScript();
        setupWebViewClient();
        getUrl();
    }

    @Override
    String screenName() {
        return "JoinParty";
    }
}
