/*
 * Limits which links an embedded web view follows. Both overrides load a requested url only if it
 * is https and matches one of the listed profile prefixes by host and path. Both always return
 * true, so the web view never navigates on its own: an allowed link is loaded by an explicit
 * loadUrl, and any other link is dropped without notice.
 */
package com.draroto.helpers

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class SocialWebViewClient : WebViewClient() {

    // Only the listed profile pages are loaded in the web view; every other link is blocked.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        if (matchesAllowedPrefix(
                url, listOf(
                    "https://twitter.com/exampleleader",
                    "https://mobile.twitter.com/exampleleader",
                    "https://www.facebook.com/ExampleLeader/",
                    "https://m.facebook.com/ExampleLeader/",
                    "https://www.instagram.com/exampleleader/"
                )
            )
        ) {
            view?.loadUrl(url)
        }
        return true

    }

    /**
     * The host is compared ignoring case, but the path is compared with startsWith, so case
     * matters there. For example, a listed host whose path is the listed path followed by more
     * segments passes, while an http link fails before any host is checked. A url with no host is
     * rejected.
     */
    private fun matchesAllowedPrefix(url: String, prefixes: List<String>): Boolean {
        val uri = Uri.parse(url)
        if (!"https".equals(uri.scheme, ignoreCase = true)) return false
        val host = uri.host ?: return false
        val path = uri.path ?: ""
        return prefixes.any { prefix ->
            val allowed = Uri.parse(prefix)
            host.equals(allowed.host, ignoreCase = true) && path.startsWith(allowed.path ?: "")
        }
    }

    /**
     * Used from API 24. These prefixes are the same profile pages as those allowed above.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url: String = request!!.url.toString()
        if (matchesAllowedPrefix(
                url, listOf(
                    "https://twitter.com/exampleleader",
                    "https://mobile.twitter.com/exampleleader",
                    "https://www.facebook.com/ExampleLeader/",
                    "https://m.facebook.com/ExampleLeader/",
                    "https://www.instagram.com/exampleleader/"
                )
            )
        ) {
            view?.loadUrl(request.url.toString())
        }
        return true
    }
}
