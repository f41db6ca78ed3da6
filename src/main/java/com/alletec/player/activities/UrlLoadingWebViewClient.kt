/*
 * Keeps navigation inside the WebView by loading each requested URL into the same view.
 */
package com.alletec.player.activities

import android.webkit.WebView
import android.webkit.WebViewClient

class UrlLoadingWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returns true even when view or url is null, so nothing loads then.
        if (view != null && url != null) view.loadUrl(url)
        return true
    }
}
