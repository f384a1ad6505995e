/*
 * Document viewer on a WebView created in onCreateView. loadFile turns plain paths into file uris
 * and remembers the result, so a url given before the view exists is loaded as soon as the WebView
 * is made, and onDestroyView detaches and destroys the WebView.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.tools.app.databinding.WebFragmentBinding
import java.io.File

/** Shows web-format documents (html and the like) in a WebView, with a page progress bar. */
class WebFragment : LoadFileFragment() {
    private val binding by lazy { WebFragmentBinding.inflate(layoutInflater) }
    private var webView: WebView? = null
    private var url: String? = null // loadFile may come before the view exists

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new WebView is made for each view creation, while the lazy binding and its container
        // are reused.
        webView = WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            // File and content access let local document files and content uris load in the page.
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.webProgress.progress = newProgress
                    // The bar hides at 100 and shows again as soon as the next load reports less.
                    binding.webProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
        }
        binding.container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        url?.let { webView?.loadUrl(it) }
        return binding.root
    }

    override fun loadFile(url: String, format: String) {
        this.url = if (url.contains("://")) url else Uri.fromFile(File(url)).toString()
        // Before onCreateView, webView is null, so only the stored url is kept.
        webView?.loadUrl(this.url!!)
    }

    override fun onDestroyView() {
        // The container outlives the view, so removing the old WebView first stops a second one
        // from being stacked in it on the next view creation.
        binding.container.removeAllViews()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
