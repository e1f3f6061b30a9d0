/*
 * Loads the page given by the URL_EXTRA argument in a WebView with JavaScript enabled, adds the
 * app language as a lang query parameter, and shows a progress bar while each page loads.
 * onViewCreated runs the steps in a fixed order: web settings, then reading the URL and logging a
 * named screen event for known pages, then installing the client, then loading. The URL is also
 * part of screenName(), so the base class logs a screen_view whose name joins the class name and
 * the URL.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.databinding.ProgressWebViewBinding;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

public class WebViewFragment extends BaseScreenFragment {
    public String url;
    private String tag = WebViewFragment.class.getName();
    private ProgressWebViewBinding binding;
    private Activity activity;

    /**
     * Only the four listed URLs produce a named event; any other non-null URL logs nothing here.
     */
    private void logScreenFromUrl() {
        if (getArguments() != null && getArguments().containsKey("URL_EXTRA")) {
            if (getArguments().getString("URL_EXTRA") != null) {
                // url is assigned only here, so this must run before loadUrlWithLanguage.
                url = getArguments().getString("URL_EXTRA");
                if (url != null) {
                    switch (url) {
                        case "https://app.example/aboutUs":
                            logScreenEvent("About");
                            break;
                        case "https://app.example/faq":
                            logScreenEvent("FAQ");
                            break;
                        case "https://app.example/privacy":
                            logScreenEvent("PrivacyPolicy");
                            break;
                        case "https://www.party.example/membership":
                            logScreenEvent("JoinParty");
                            break;
                    }
                } else {
                    logScreenEvent("WebView");
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings settings = binding.webView.getSettings();
        settings.setStandardFontFamily("fantasy");
        settings.setJavaScriptEnabled(true);
    }

    private void loadUrlWithLanguage() {
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        buildUpon.appendQueryParameter("lang", PrefsManager.getLanguage(activity));
        binding.webView.loadUrl(buildUpon.toString());
    }

    private void setupWebViewClient() {
        binding.webView.setWebViewClient(new WebViewClient() {
            // The progress bar is hidden on each page finish and shown on each page start,
            // including links followed inside the view.
            public void onPageFinished(WebView webView, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * BaseScreenFragment reads this in onActivityCreated, which the lifecycle calls after
     * onViewCreated has set url.
     */
    @Override
    String screenName() {
        return this.tag + " " + url;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_web_view,
                container,
                false
        );
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureWebSettings();
        logScreenFromUrl();
        setupWebViewClient();
        loadUrlWithLanguage();
    }

    /**
     * Same event shape as BaseScreenFragment, but with the name supplied by the caller.
     */
    private void logScreenEvent(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", "MainMenuActivity");
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
    }
}
