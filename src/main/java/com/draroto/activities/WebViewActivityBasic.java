/*
 * Shows a web page from URL_EXTRA with the app language appended as a lang query parameter, under
 * a title from WEB_VIEW_TITLE. Each finished page is inspected: status=complete in its query
 * closes the screen with RESULT_OK, status=pending records its step number, and an address
 * containing campaign-thankyou shows the title text, which also acts as a back button. Back always
 * closes with RESULT_CANCELED, adding the recorded step as count when one was seen.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.WebViewLayoutBinding;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

public class WebViewActivityBasic extends RewardActivity
{
	
	private WebViewLayoutBinding binding;
	
	private String url;
	
	/**
	 * Last step reported by a pending page; 0 means none was seen and no extra is returned.
	 */
	private int step = 0;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_basic);
		
		configureWebSettings();
		
		readIntentExtras();
		
		setupWebViewClient();
		
		loadPage();
	}
	
	private void readIntentExtras()
	{
		if ((getIntent() != null) && (getIntent().hasExtra("URL_EXTRA")) &&
				(getIntent().getStringExtra("URL_EXTRA") != null))
		{
			url = getIntent().getStringExtra("URL_EXTRA");
		}
		
		View.OnClickListener leftClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Both the action bar icon and the title text route through onBackPressed, so they
				// return the same result as back.
				onBackPressed();
			}
		};
		
		binding.actionBar.setActionBarTitle(getIntent().getStringExtra("WEB_VIEW_TITLE"));
		binding.actionBar.setOnLeftIconClickListener(leftClickListener);
		binding.titleText.setOnClickListener(leftClickListener);
		binding.titleText.setVisibility(View.GONE);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebSettings()
	{
		WebSettings settings = binding.webView.getSettings();
		
		settings.setStandardFontFamily("fantasy");
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
	}
	
	private void loadPage()
	{
		try
		{
			Uri.Builder builder = Uri.parse(url).buildUpon();
			// appendQueryParameter keeps any query already in url and adds lang after it.
			builder.appendQueryParameter("lang", PrefsManager.getLanguage(this));
			binding.webView.loadUrl(builder.toString());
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
			public void onPageStarted(final WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
				binding.progressBar.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onPageFinished(final WebView view, String url)
			{
				binding.progressBar.setVisibility(View.GONE);
				
				if (url.toLowerCase().contains("campaign-thankyou"))
				{
					binding.titleText.setVisibility(View.VISIBLE);
				}
				else
				{
					binding.titleText.setVisibility(View.GONE);
				}
				
				// Status is compared ignoring case, so COMPLETE also matches.
				if ((Uri.parse(url).getQueryParameter("status") != null) &&
						Uri.parse(url).getQueryParameter("status").equalsIgnoreCase("complete"))
				{
					setResult(RESULT_OK);
					finish();
				}
				else if ((Uri.parse(url).getQueryParameter("status") != null) &&
						Uri.parse(url).getQueryParameter("status").equalsIgnoreCase("pending"))
				{
					try
					{
						// e.g. a finished page with status=pending and step=2 sets step to 2; a
						// missing or non-numeric step throws, is caught, and the previous step
						// stays.
						step = Integer.parseInt(Uri.parse(url).getQueryParameter("step"));
					}
					catch (NullPointerException | NumberFormatException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	@Override
	public void onBackPressed()
	{
		// Never calls super, so back closes the screen at once instead of walking web history.
		if (step != 0)
		{
			setResult(RESULT_CANCELED, new Intent().putExtra("count", step));
		}
		else
		{
			setResult(RESULT_CANCELED);
		}
		
		finish();
	}
}
