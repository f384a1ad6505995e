/*
 * Hosts a single web page inside this activity: the caller supplies "url" and "title" extras, and
 * onCreate adapts the screen, inflates the binding, keeps the title bar below the status bar, then
 * adds a WebView to the container and loads the url. The binding, WebView and url are created
 * lazily on first access, so setupWebView and onDestroy share one instance of each. A missing url
 * finishes the activity at once. onDestroy blanks and detaches the WebView, destroys it, then
 * clears the progress helper's callbacks and tasks before calling the superclass.
 */
package com.callaren.phonelogin.web

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.callaren.phonelogin.PhoneLoginHelper

import com.tools.app.databinding.ActivityWebClientBinding
import loginweb.LayoutListener
import loginweb.LoginWebChromeClient
import loginweb.LoginWebViewClient
import loginweb.ScreenAdapter
import loginweb.WebProgressHelper

internal class PhoneLoginWebClientActivity : Activity() {
    // 懒加载委托
    private val bindingLazy = kotlin.lazy { ActivityWebClientBinding.inflate(LayoutInflater.from(this)) }
    /**
     * The first read inflates the layout, and that first read is setContentView in onCreate, after
     * ScreenAdapter.adapt has run.
     */
    private val binding: ActivityWebClientBinding get() = bindingLazy.value

    private val webViewLazy = kotlin.lazy { WebView(this@PhoneLoginWebClientActivity) }
    /**
     * onDestroy always reads this, so when the url was missing and no WebView was ever added, a
     * new instance is created there only to be destroyed.
     */
    private val webView: WebView get() = webViewLazy.value

    /**
     * Read once from the "url" extra; null makes setupWebView finish the activity.
     */
    private val urlLazy = kotlin.lazy { intent.getStringExtra("url") }
    private var webHelper: WebProgressHelper? = null

    companion object {
        // 顶部留出系统栏的高度
        private fun applyTopInset(
            view: ConstraintLayout,
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // The top margin is set to the status bar height, and the same insets are returned
            // without being consumed.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.systemWindowInsetTop
            view.layoutParams = params
            return insets
        }

        // 返回按钮点击
        private fun onBackClicked(activity: PhoneLoginWebClientActivity, v: View) {
            activity.finish()
        }
    }

    // 设置沉浸式样式
    private fun setupInsets() {
        // titleBar is nullable in the binding; when the layout has none, no inset listener is
        // installed.
        binding.titleBar?.let { statusBarView ->
            ViewCompat.setOnApplyWindowInsetsListener(statusBarView) { v, insets ->
                applyTopInset(statusBarView, v, insets)
            }
        }
    }

    // WebView 配置
    private fun setupWebView() {
        // 初始不显示
        binding.progressView?.visibility = View.INVISIBLE
        // Kept in a field so onDestroy can empty its callbacks and tasks.
        webHelper = WebProgressHelper(binding.progressView)

        // 标题由启动方传入
        val title = intent.getStringExtra("title")
        binding.titleView?.text = title

        binding.backButton?.setOnClickListener { v -> onBackClicked(this, v) }

        val url = urlLazy.value
        if (url != null) {
            // The WebView fills the container in both directions.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            webView.layoutParams = params
            binding.webContainer?.addView(webView)
            // 开启JavaScript支持
            val s = webView.settings
            s.javaScriptEnabled = true
            s.javaScriptCanOpenWindowsAutomatically = true
            s.useWideViewPort = true
            s.loadWithOverviewMode = true
            // 文字缩放比例100%
            s.textZoom = 100
            // 支持手势缩放
            s.setSupportZoom(true)
            // 禁用内置缩放功能
            s.builtInZoomControls = false
            // 禁用屏幕缩放控件
            s.displayZoomControls = false
            // 设置缓存模式
            s.cacheMode = WebSettings.LOAD_DEFAULT
            // Enable DOM Storage
            s.domStorageEnabled = true
            // Enable database
            s.databaseEnabled = true
            // Allow local file access
            s.allowFileAccess = true
            // Disable caching password
            s.savePassword = false
            // Load images automatically
            s.loadsImagesAutomatically = true
            // Set text encoding of the WebView to "utf-8"
            s.defaultTextEncodingName = "utf-8"
            // WebView加载URL
            webView.loadUrl(url)
            // Both clients receive the activity itself.
            webView.webViewClient = LoginWebViewClient(this)
            webView.webChromeClient = LoginWebChromeClient(this)

            // Remote debugging of web contents is turned on only when the helper reports log
            // printing.
            if (PhoneLoginHelper.isLogPrint()) {
                // 设置WebView可调试状态
                WebView.setWebContentsDebuggingEnabled(true)
            }
        } else {
            // Without a url there is nothing to show, so the activity closes.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the first access of binding, so adaptation is applied before the layout is
        // inflated.
        ScreenAdapter.adapt(this)

        setContentView(binding.root)

        // Constructed with the activity and not stored; only its constructor's effect is used.
        LayoutListener(this)

        setupInsets()
        // Insets are set up before the WebView so the title bar listener exists before loading
        // starts.
        setupWebView()
    }

    override fun onDestroy() {
        // 相关解绑操作，尽可能释放内存
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        // 清除历史记录
        webView.clearHistory()
        // The container is emptied, and any other parent still holding the WebView also drops it,
        // so it is detached before destroy.
        binding.webContainer?.removeAllViews()
        val parent = webView.parent as? ViewGroup
        parent?.removeView(webView)
        // 销毁WebView
        webView.destroy()
        // Each list is cleared and then set to null, and the helper itself is dropped, so no
        // callback keeps the activity reachable.
        webHelper?.let { helper ->
            // 清空引用
            helper.callbacks?.run {
                this.clear()
                helper.callbacks = null
            }
            helper.tasks?.run {
                this.clear()
                helper.tasks = null
            }
            webHelper = null
        }
        super.onDestroy()
    }
}
