/*
 * Shows a web page inside the app. On creation it inflates the layout, reads the target address
 * from the launching intent, configures the embedded WebView and loads the page. A progress bar
 * stays visible until the WebView client reports a finished page, and then it is hidden. With no
 * address, nothing loads and the bar stays showing.
 */
package com.alletec.player.activities

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseActivity
import app.ui.binding.WebViewBinding

class WebViewActivity : BaseActivity() {

  lateinit var binding: WebViewBinding
  private var webUrl: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = WebViewBinding.inflate(LayoutInflater.from(hostContext))
    setContentView(binding.root)

    // Null when the intent has no "web_url" extra.
    webUrl = intent.getStringExtra("web_url")

    // With a transparent background, whatever lies behind the view shows through before the page
    // content paints.
    binding.webView.setBackgroundColor(Color.TRANSPARENT)
    val webSettings : WebSettings = binding.webView.settings
    // JavaScript and DOM storage are enabled so that script-driven pages can run and use local
    // storage.
    webSettings.javaScriptEnabled = true
    webSettings.loadsImagesAutomatically = true
    webSettings.domStorageEnabled = true
    webSettings.pluginState = WebSettings.PluginState.ON
    webSettings.loadWithOverviewMode = true
    webSettings.useWideViewPort = true
    // Blocks file and content URLs inside this WebView.
    webSettings.allowFileAccess = false
    webSettings.allowContentAccess = false
    binding.webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This runs for every finished load, including later navigations. Nothing here makes the
        // bar visible again, so it stays hidden after the first page completes.
        binding.progressBar.visibility = View.GONE
      }
    }
    binding.webView.isVerticalScrollBarEnabled = true
    // Loading happens only when a URL was supplied.
    webUrl?.let {
      binding.webView.loadUrl(it)
    }
  }
}
