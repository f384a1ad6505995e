/*
 * Loads the url extra into a WebView built in code, with the title extra as the page title; back
 * walks the page history before closing the activity.
 */
package com.tools.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tools.app.base.BaseActivity

/** Shows a web page (privacy policy, user agreement, VIP terms) with its title. */
class WebViewActivity : BaseActivity() {
    private lateinit var webView: WebView

    override fun showBackButton() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        webView = WebView(this)
        // Without a client, tapped links would leave for an outside browser, and this keeps them
        // in the view.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        /**
         * NEW_TASK is always added so callers may pass any Context, including the application's.
         */
        fun open(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
