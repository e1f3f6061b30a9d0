/*
 * Shows a web page in a WebView and, when the launching intent carries a non-empty UPDATED_TERMS
 * value, lets the user accept those terms from the titleText view. onCreate configures the
 * WebView, reads the URL and title from the intent, installs a WebViewClient that drives the
 * progress bar, and then loads the page with the stored language added as a lang query parameter.
 * Tapping the accept view posts the app's version code and the terms value to the server. A CODE
 * of 200 returns RESULT_OK with UPDATED_TERMS to the caller. Leaving when the WebView has no
 * history returns RESULT_CANCELED with the same extra.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.WebPageLayoutBinding;
import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class TermsConditionsActivity extends RewardActivity {
    private WebPageLayoutBinding binding;
    /**
     * Set only by setupActionBar from URL_EXTRA, so it stays null when that extra is absent;
     * loadPage reads it.
     */
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        configureWebView();
        setupActionBar();
        // setupActionBar must run before loadPage because it fills url. The client is installed
        // before the first load so that onPageStarted and onPageFinished fire for it.
        initWebViewClient();
        loadPage();
    }

    /**
     * Shows a progress dialog and enqueues the accept-terms call. Both callbacks dismiss the
     * dialog first. The body is parsed as JSON: CODE 200 closes the screen with RESULT_OK, and any
     * other code shows the server's MESSAGE as a toast. Exceptions, including a null body on a
     * non-2xx status, are only printed, so the screen stays open. onFailure shows no message.
     */
    private void submitTermsAcceptance(String versionCode, final String termsAcceptedKey) {
        CommonUtils.showColoredProgressDialog(this, "00F");
        ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
        Call<ResponseBody> acceptTermsCall = apiService.acceptTerms(versionCode, termsAcceptedKey);

        acceptTermsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonUtils.dismissProgressDialog();
                try {
                    JSONObject reader = new JSONObject(response.body().string());
                    int code = reader.getInt("CODE");
                    if (code == 200) {
                        // The same terms value that was sent goes back to the caller in the
                        // UPDATED_TERMS extra. It is final so that this anonymous callback can
                        // read it.
                        setResult(RESULT_OK, new Intent().putExtra("UPDATED_TERMS", termsAcceptedKey));
                        finish();
                    } else {
                        CommonUtils.showToast(TermsConditionsActivity.this, reader.getString("MESSAGE"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    private void setupActionBar() {
        // URL_EXTRA is taken only when it is present and non-null; otherwise url keeps its earlier
        // value.
        if (getIntent() != null && getIntent().hasExtra("URL_EXTRA")
                && getIntent().getStringExtra("URL_EXTRA") != null) {
            url = getIntent().getStringExtra("URL_EXTRA");
        }
        binding.toolbar.setActionBarTitle(getIntent().getStringExtra("WEB_VIEW_TITLE"));
        binding.toolbar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left icon goes through onBackPressed, so it steps back through
                // WebView history before it closes the screen.
                onBackPressed();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setStandardFontFamily("fantasy");
        webSettings.setJavaScriptEnabled(true);
    }

    private void loadPage() {
        try {
            // appendQueryParameter adds lang to any query the URL already has and encodes the
            // value. For example, a URL ending in ?a=1 with language en becomes ?a=1&lang=en.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("lang", PrefsManager.getLanguage(this));
            binding.webView.loadUrl(builder.toString());

            // The accept flow is wired only for a present, non-null, non-empty UPDATED_TERMS.
            // Otherwise titleText gets no click listener, and onPageFinished tests for that
            // listener before it shows the view.
            if (getIntent().hasExtra("UPDATED_TERMS") && getIntent().getStringExtra("UPDATED_TERMS") != null && !getIntent().getStringExtra("UPDATED_TERMS").isEmpty()) {
                binding.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reads the integer versionCode of this app's own package and turns it
                            // into a String for the request.
                            String versionCode = "" + getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionCode;
                            submitTermsAcceptance(versionCode, getIntent().getStringExtra("UPDATED_TERMS"));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Show the accept button only once the page has been scrolled to its end. The
                    // page has no content yet, so whether it can scroll at all is asked when it
                    // has loaded (onPageFinished).
                    binding.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // The listener only shows the view and never hides it. Once the scroll
                            // offset reaches the content height, the view stays visible even if
                            // the user scrolls back up.
                            if (scrollY >= binding.webView.getContentHeight()) {
                                binding.titleText.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } else {
                    // View.setOnScrollChangeListener exists only from API 23, so older devices
                    // show the accept view at once.
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebViewClient() {
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                // A positive direction asks whether the content can scroll down. If not, the whole
                // page is treated as read and the accept button, where wired, is shown.
                if (binding.titleText.hasOnClickListeners() && !view.canScrollVertically(130)) {
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The WebView's own history is used first; the screen closes only when no back entry
        // remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            // On cancel the caller still gets the UPDATED_TERMS value from the launching intent,
            // which is null when that extra was never given.
            setResult(RESULT_CANCELED, new Intent().putExtra("UPDATED_TERMS", getIntent().getStringExtra("UPDATED_TERMS")));
            finish();
        }
    }
}
