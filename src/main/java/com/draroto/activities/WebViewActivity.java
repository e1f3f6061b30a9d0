/*
 * Shows one web page whose address and toolbar title arrive as intent extras, with JavaScript
 * enabled and a progress bar visible from page start to page finish. The toolbar's left icon
 * closes the screen and its right icon opens the notification list; the bell shows a dot when the
 * have_notification preference is set. Without a network connection the page is not loaded, and a
 * toast is shown before the activity finishes.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draroto.utils.CommonUtils;
import com.draroto.databinding.WebPageLayoutBinding;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

public class WebViewActivity extends RewardActivity implements View.OnClickListener {

    private WebPageLayoutBinding binding;
    private String url;
    private String title;

    private void setupToolbar() {
        binding.toolbar.setOnRightIconClickListener(this);
        binding.toolbar.setOnLeftIconClickListener(this);

        binding.webView.setWebViewClient(new WebViewClient() {

            // Hides the progress bar once loading ends; onPageStarted shows it again for each new
            // page, including links followed inside the view.
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });

        // The bell icon is chosen once at setup, so a preference change while the screen is open
        // is not reflected.
        if (PrefsManager.getInstance().getBoolean(this, "have_notification")) {
            binding.toolbar.setActionBarRightIcon(R.drawable.rotated_bell_notification_icon_dot);
        } else {
            binding.toolbar.setActionBarRightIcon(R.drawable.rotated_bell_notification_icon);
        }
    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra("URL_EXTRA");
        title = getIntent().getStringExtra("TITLE_EXTRA");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setStandardFontFamily("fantasy");
        settings.setJavaScriptEnabled(true);
    }

    private void loadPage() {
        binding.toolbar.setActionBarTitle(title);
        if (CommonUtils.isNetworkAvailable(this)) {
            binding.webView.loadUrl(url);
        } else {
            CommonUtils.showToast(this, getString(R.string.no_internet));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_icon) {
            finish();

        } else if (id == R.id.iv_right_icon) {
            startActivity(
                    new Intent(this, NotificationListActivity.class)
                            .putExtra("title", getString(R.string.title_notification))

            );
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        setupToolbar();
        configureWebView();
        // Extras have to be read before loadPage, which uses both url and title.
        readIntentExtras();
        loadPage();
    }
}
