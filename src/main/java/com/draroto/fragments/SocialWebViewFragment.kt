/*
 * Shows one web page in a web view, with JavaScript and DOM storage turned on and link handling
 * routed through SocialWebViewClient. The page loads once, when the view is created, and only if
 * the network check passes and the url is not blank; otherwise the view stays empty. The back key
 * steps through the web view's own history before leaving the page.
 */
package com.draroto.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.draroto.databinding.WebViewBinding
import com.draroto.helpers.SocialWebViewClient
import com.draroto.utils.CommonUtils
import com.stalinani.R

class SocialWebViewFragment(url: String = "") : Fragment() {
    private var binding: WebViewBinding? = null

    var url: String = url


    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_social_web_view, container, false
        )
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.webViewClient = SocialWebViewClient()
        if (CommonUtils.isNetworkAvailable(requireContext())) {
            if (!url.isBlank())
                binding?.webView?.loadUrl(url)
        }
        binding?.webView?.setOnKeyListener(BackKeyListener())
        return binding!!.root
    }

    /**
     * Consumes a back key press only when the web view can go back. Key releases and other keys
     * return false, so the event passes on to the rest of the app.
     */
    class BackKeyListener : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val webView = v as WebView
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> if (webView.canGoBack()) {
                        webView.goBack()
                        return true
                    } else {
                        return false
                    }
                }
            }
            return false
        }
    }
}
