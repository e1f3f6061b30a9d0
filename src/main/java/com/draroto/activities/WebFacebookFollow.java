/*
 * Opens the page from URL_EXTRA in a WebView and watches every resource it loads; when one looks
 * like a follow or subscription-add request carrying the ID_EXTRA page id, the activity returns
 * RESULT_OK and closes. Leaving by the back text, or by back with no web history left, returns
 * RESULT_CANCELED. Unless the user ticked the checkbox earlier, an instruction dialog appears over
 * the page, and its checkbox stores that choice in preferences. onCreate applies settings and
 * reads the extras before attaching the client and loading, since loadPage needs url.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.WebViewBinding2;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

public class WebFacebookFollow extends RewardActivity
{
    private WebViewBinding2 binding;

    private String url;
    /**
     * Id that a detected follow request must contain, taken from ID_EXTRA.
     */
    private String pageId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_facebook);

        configureWebSettings();

        readIntentExtras();

        setupWebViewClient();

        loadPage();

        // The dialog appears while the stored flag is false; the key is shared with
        // WebFacebookLike, so ticking the box in either screen suppresses the dialog in both.
        if (!PrefsManager.getInstance().getBoolean(this, "SHOULD_SHOW_FB_LIKE_DIALOG"))
        {
            final View checkbox = View.inflate(this, R.layout.checkbox, null);
            CheckBox cb = checkbox.findViewById(R.id.checkbox);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // Written on every toggle, so unticking before closing the dialog undoes the
                    // choice.
                    PrefsManager.getInstance().setBoolean(WebFacebookFollow.this,
                            "SHOULD_SHOW_FB_LIKE_DIALOG", isChecked);
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.instruction);
            builder.setMessage(R.string.page_follow_instruction_facebook);
            builder.setView(checkbox);
            // Not cancelable, so only the two buttons close it; both just close the dialog and
            // neither sets a result.
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    private void readIntentExtras()
    {
        // A missing extra leaves url or pageId null.
        if (getIntent() != null && getIntent().hasExtra("URL_EXTRA") && getIntent().getStringExtra("URL_EXTRA") != null)
        {
            url = getIntent().getStringExtra("URL_EXTRA");
        }

        if (getIntent() != null && getIntent().hasExtra("ID_EXTRA") && getIntent().getStringExtra("ID_EXTRA") != null)
        {
            pageId = getIntent().getStringExtra("ID_EXTRA");
        }

        binding.txtBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Leaving by the back text is reported as not followed.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings()
    {
        WebSettings settings = binding.webView.getSettings();

        settings.setStandardFontFamily("fantasy");
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setDomStorageEnabled(true);
    }

    private void loadPage()
    {
        try
        {
            // A load failure is only logged; the activity stays open on an empty view.
            binding.webView.loadUrl(url);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setupWebViewClient()
    {
        binding.webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onLoadResource(WebView view, String url)
            {
                // Runs for each resource the page fetches, including background script requests,
                // so a follow action is seen even without navigation; it matches a URL with
                // subscription and add, or follow_mutator with status=true, either way also
                // containing pageId.
                if (url != null)
                {
                    // a follow request for this page means the user followed it
                    if (((url.contains("subscriptions") || url.contains("subscription")) && url.contains("add") &&
                            url.contains(pageId)) || (url.contains("follow_mutator") &&
                            url.contains("status=true") && url.contains(pageId)))
                    {
                        // The first matching request ends the screen with RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(final WebView view, String url)
            {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
            {
                // Defers to the default handling, so no request is changed.
                return super.shouldInterceptRequest(view, request);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Back first walks the WebView history and leaves with RESULT_CANCELED only when none
        // remains.
        if (binding.webView.canGoBack())
        {
            binding.webView.goBack();
        }
        else
        {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
