/*
 * Shows a live stream page in a WebView by loading, with JavaScript enabled, the URL passed in the
 * periscope_url extra.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.BaseWebViewBinding;
import com.stalinani.R;

public class PeriscopeLiveActivity extends RewardActivity {

    BaseWebViewBinding periscopeBinding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        periscopeBinding = DataBindingUtil.setContentView(PeriscopeLiveActivity.this, R.layout.activity_periscope_live);
        String periscopeUrl = getIntent().getStringExtra("periscope_url");
        periscopeBinding.webView.getSettings().setJavaScriptEnabled(true);
        // An empty URL leaves the WebView blank. The extra must be present, because isEmpty is
        // called on it.
        if (!periscopeUrl.isEmpty())
            periscopeBinding.webView.loadUrl(periscopeUrl);
    }
}
