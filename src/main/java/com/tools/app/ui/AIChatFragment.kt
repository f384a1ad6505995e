/*
 * Shows a remote page in a WebView built in code and uses a progress bar to show loading. After
 * each page finishes, it injects a script read from assets. A `statistics` JavaScript bridge is
 * exposed to the page. onViewCreated creates and loads the WebView, pause and resume are passed on
 * to it, and onDestroyView destroys it and clears its container. A coroutine watches the user
 * state and shows the VIP title and a guide overlay only to non-VIP users.
 */
package com.tools.app.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.StatisticsBridge
import com.tools.app.common.hide
import com.tools.app.common.requireVip
import com.tools.app.databinding.FragmentAiBinding
import app.ui.binding.LayoutAiVipGuideBinding
import com.tools.app.utils.FileUtils2
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.tools.app.common.UiUtils

@Deprecated("")
class AIChatFragment : BaseFragment() {

    /**
     * Lazy on the fragment, so one binding outlives view re-creation, and onCreateView returns the
     * same root each time.
     */
    private val binding: FragmentAiBinding by lazy {
        FragmentAiBinding.inflate(layoutInflater)
    }

    private var url = "http://portal.example/quick-game/ai-market/index.html"
    /**
     * Null before onViewCreated and after onDestroyView, and the `?.` calls in the lifecycle
     * methods do nothing then.
     */
    private var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    private inner class PageWebViewClient : WebViewClient() {

        /**
         * Loading the URL here and returning true keeps link navigation in this WebView. The
         * request overload is used on newer Android versions and the String overload on older
         * ones.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            //使用当前WebView加载新的页面
            view.loadUrl(request.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //使用当前WebView加载新的页面
            view.loadUrl(url)
            return true
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // the default handling cancels loading pages with an invalid certificate
            super.onReceivedSslError(view, handler, error)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.progress.visibility = View.INVISIBLE
            // Runs after every finished page, including link navigations, so the script is
            // injected into each page.
            val content = FileUtils2.readAsset(hostActivity, "ai_statistics.js")
            // Goes through the field rather than `view`, so nothing runs once the WebView has been
            // destroyed and the field nulled.
            webView?.evaluateJavascript("javascript:$content", this::onScriptResult)
        }

        private fun onScriptResult(result: String) {
            // the script's result is not used
        }

    }

    private inner class ProgressChromeClient : WebChromeClient() {

        /**
         * `newProgress` runs from 0 to 100.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progress.progress = newProgress
            // Hides the bar at 90 or above, so at 95 it is gone before onPageFinished fires.
            if (newProgress >= 90) {
                // 加载完毕，进度条消失
                binding.progress.visibility = View.INVISIBLE
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }


    /**
     * Creates the WebView with the host activity and makes it fill `container`. Settings, clients
     * and the bridge are set before the final loadUrl so they apply to the first page.
     */
    private fun setupWebView() {
        webView = WebView(hostActivity).apply {
            binding.container.addView(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            settings.run {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true

                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 支持内容重新布局, 单列显示
                setSupportZoom(true)             // 支持缩放
                builtInZoomControls = true
                useWideViewPort = true                  // 将图片调整到适合webView的大小

                setSupportMultipleWindows(true)         // 多窗口
                domStorageEnabled = true
                allowFileAccess = true                  // 允许加载本地文件html  file协议
                allowContentAccess = true

                // 设置数据库路径
                databaseEnabled = true
                // Keeps WebView databases under the app's private files directory.
                databasePath = hostActivity.filesDir.absolutePath + "/databases"

                setSaveFormData(true)                   // 保存表单数据
                savePassword = true

                // 启用地理定位
                setGeolocationEnabled(true)
                // 设置定位的数据库路径
                setGeolocationDatabasePath(
                    hostActivity.filesDir.absolutePath + File.separator + "location"
                )

                // 设置允许执行插件
                pluginState = WebSettings.PluginState.ON_DEMAND
                cacheMode = WebSettings.LOAD_NO_CACHE   // 处理缓存
            }
            webViewClient = PageWebViewClient()
            webChromeClient = ProgressChromeClient()
            // The page reaches the bridge object through the global name `statistics`.
            addJavascriptInterface(StatisticsBridge(), "statistics")
            loadUrl(url)
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        // Because the binding is reused, clearing the container stops the next setupWebView from
        // stacking a second WebView on the old one.
        binding.container.removeAllViews()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Sends the `home_a_x` event each time the fragment is shown.
     */
    override fun onShown() {
        super.onShown()
        FunReportSdk.getInstance().onEvent("home_a_x")
    }

    private fun onVipClick(v: View) {
        VipActivity.start(hostActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()

        binding.title.append(" ")
        binding.vipTitle.setOnClickListener(this::onVipClick)
        // lifecycleScope belongs to the fragment, not its view, so collection runs until the
        // fragment is destroyed.
        lifecycleScope.launch {
            // 付费 用户状态和页面更新
            Data.userFlow().collect { state ->
                val isVip = state != null && state.isVip()
                // The guide is looked up by id on every emission, so it is inflated at most once.
                // An existing guide is left untouched for non-VIP users.
                val vipGuide = binding.root.findViewById<View>(R.id.ai_vip_guide)
                binding.vipTitle.isVisible = !isVip
                if (isVip) {
                    vipGuide?.hide()
                } else if (vipGuide == null) {
                    // This local `binding` shadows the fragment's own, which is why the fragment's
                    // binding is qualified below.
                    val binding =
                        LayoutAiVipGuideBinding.inflate(LayoutInflater.from(hostActivity), binding.root, false)
                    binding.root.setId(R.id.ai_vip_guide)
                    // Tapping the guide or its close button calls requireVip. The `pay_ai_s` event
                    // is reported only when the callback gets true.
                    UiUtils.setOnClickListeners(binding.root, binding.close) {
                        requireVip(hostActivity){
                            if(it){
                                FunReportSdk.getInstance().onEvent("pay_ai_s")
                            }
                        }
                    }
                    // Zero sizes with the constraints below make the guide span the full width
                    // from under the title to the bottom of the parent.
                    this@AIChatFragment.binding.root.addView(binding.root, ConstraintLayout.LayoutParams(0,0).apply {
                        topToBottom = com.mobile.auth.R.id.title
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    })

                }
            }
        }
    }
}
