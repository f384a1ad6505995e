/*
 * Shows one or more picked images in a pager where the user can rotate, crop and page through
 * them, then runs OCR translation on them and opens PicTranslateResult. Intent extras supply the
 * image paths, the languages and the source page, and onCreate wires the pager, the buttons and
 * the ImageEditAdapter callbacks. Pressing translate starts a looping scan animation. When
 * Data.isVip() and isDailyLimitReached() are both false, a VIP panel appears after 2.5 s instead
 * of recognition starting, and its button calls requireVip and then clicks translate again.
 * Otherwise an OcrPicTranslateModule is built whose callbacks drive the progress, error and result
 * paths.
 */
package com.cysalio.translate.master.a.activity

import com.tools.app.dialog.MessageDialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.cysalio.translate.master.ui.PicTranslateResult
import com.tools.app.R
import com.tools.app.BusEvents
import com.tools.app.base.BaseActivity
import com.tools.app.common.BitmapConverter
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.app.common.isDailyLimitReached
import com.tools.app.common.requireVip
import com.tools.app.databinding.ActivityCaptureResultBinding
import com.tools.app.flowbus.observeEvent
import com.tools.app.translate.OcrCallbackAdapter
import com.tools.app.translate.OcrModule
import com.tools.app.translate.OcrPicTranslateModule
import com.tools.app.utils.Logger
import com.tools.app.v7ui.adapter.ImageEditAdapter
import com.xhroi.report.sdk.XHReportSdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx
import com.tools.app.common.showToast

@Deprecated(message = "not use")
class CaptureResult : BaseActivity() {

    companion object {
    }

    /**
     * Inflated lazily; the first access is setContentView in onCreate.
     */
    private val binding: ActivityCaptureResultBinding by lazy { ActivityCaptureResultBinding.inflate(layoutInflater) }
    /**
     * Paths from the "uri" extra. When the extra is missing, this stays null and all pager, tip
     * and crop setup in onCreate is skipped.
     */
    private var uriList: ArrayList<String>? = null
    /**
     * Changed by the page callback and by the next/previous buttons; read by updatePageIndicator.
     */
    private var currentIndex = 0
    /**
     * Converted from the first path for non-VIP users in onCreate. It stays null until that
     * coroutine finishes, so showVipPart may find it still unset.
     */
    private var blueBitmap: Bitmap? = null
    /**
     * Kept so that a restart or stop can cancel the running set before a new one replaces it.
     */
    private var scanAnimatorSet: AnimatorSet? = null
    /**
     * Assigned only in startRecognition. showResult reads it, so showResult must run only after
     * recognition has started, which onResult guarantees.
     */
    private lateinit var translateModule: OcrPicTranslateModule


    /**
     * String?.toString() turns a missing extra into the text "null", not an empty string.
     */
    private var type = ""

    private fun setupLanguages() {
        binding.languageBar.setShowSwitch(true)
        // Defaults apply only when the caller passed no extra: "auto" for the source and "zh" for
        // the target.
        val srcLang = intent.getStringExtra("srcLang") ?: "auto"
        val dstLang = intent.getStringExtra("dstLang") ?: "zh"
        binding.languageBar.setSrcLanguage(srcLang)
        binding.languageBar.setDstLanguage(dstLang)
    }

    private fun confirmExit() {
        // Back first closes an open VIP panel; only when no panel is open does it ask before
        // finishing.
        if (binding.vipPart.visibility == View.VISIBLE) {
            binding.vipPart.visibility = View.GONE
        } else {
            val dialog = MessageDialog(this)
            dialog.setMessage(getString(R.string.edit_result_exit_tips))
            dialog.setPositiveButton(getString(R.string.ok)) {
                finish()
            }
            dialog.setNegativeButton(getString(R.string.cancel))
            dialog.show()
        }
    }

    /**
     * Holds the loaded images together with their rotation and crop state. getPaths() supplies the
     * recognition input.
     */
    val imageAdapter = ImageEditAdapter(this)

    private fun startRecognitionAnim() {
        startScanAnimation()

        if (!Data.isVip() && !isDailyLimitReached()) {
            lifecycleScope.launch {
                // On this branch recognition never starts. After 2500 ms the scan stops and the
                // VIP panel is shown instead.
                delay(2500)
                showVipPart()
            }
        } else {
            startRecognition()
        }
    }

    /**
     *开始扫描动画
     */
    private fun startScanAnimation() {
        binding.recognizing.visibility = View.VISIBLE
        binding.scaning.visibility = View.VISIBLE
        // 添加移动动画
        val translateY =
            ObjectAnimator.ofFloat(binding.scaning, View.TRANSLATION_Y, dpToPx(100) * -1f, dpToPx(450), 0f)
                .apply {
                    duration = 4000L
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                }

        // Ten evenly spaced values put the sign change between 4/9 and 5/9 of the cycle (about
        // 1778 to 2222 ms). The bar flips vertically around 2000 ms, when it turns back upward.
        val scaleY = ObjectAnimator.ofFloat(binding.scaning, View.SCALE_Y, 1f, 1f, 1f, 1f, 1f, -1f, -1f, -1f, -1f, -1f).apply {
            duration = 4000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        // 创建 AnimatorSet
        scanAnimatorSet?.cancel()
        // Both animators share the 4000 ms infinite restart, so playing them together keeps the
        // flip in phase with the movement.
        scanAnimatorSet = AnimatorSet().apply {
            playTogether(translateY, scaleY)
            start()
        }
    }

    fun showError() {
        // Posts the UI changes to the main dispatcher so that the OCR callback can call this
        // method directly.
        lifecycleScope.launch(Dispatchers.Main) {
            stopScanAnimation()
            binding.recognizing.visibility = View.GONE
            showToast(R.string.recog_error_toast_common)
        }
    }

    fun showResult() {
        // The result is read before the coroutine starts. If it is null, nothing is opened and the
        // screen stays, with only the recognizing view hidden.
        val ar = translateModule.result
        lifecycleScope.launch(Dispatchers.Main) {
            stopScanAnimation()
            ar?.also {
                // Uses the languages shown in the bar now, which are the ones set on the module at
                // start.
                PicTranslateResult.start(this@CaptureResult, it, binding.languageBar.getSrcLang(), binding.languageBar.getDstLang())

                // The analytics event depends on the fromPage extra; an empty or unknown value
                // reports nothing.
                when (fromPage) {
                    "CAMERA" -> {
                        XHReportSdk.getInstance().onEvent("pt_r_p")
                    }

                    "PICTURE" -> {
                        XHReportSdk.getInstance().onEvent("tp_r_p")
                    }

                    else -> {}
                }
                finish()
            }
            // Runs whether or not a result was present.
            binding.recognizing.visibility = View.GONE
        }
    }

    private fun showVipPart() {
        stopScanAnimation()
        // The image is swapped for blueBitmap only when paths exist, the user is not VIP, and the
        // conversion has finished; otherwise only a log line is written.
        if (uriList != null &&
            !Data.isVip()
        ) {
            if (blueBitmap != null) {
                Logger.d("use blue bitmap")
                binding.resultImage.setImageBitmap(blueBitmap)
            } else {
                Logger.d("use glide bitmap")
            }
        }

        binding.recognizing.visibility = View.GONE
        binding.vipPart.visibility = View.VISIBLE
        // An empty listener consumes taps on the image while the panel is shown.
        binding.resultImage.setOnClickListener { }
        binding.vipButton.setOnClickListener {
            // The event is reported only when the callback gets true. The panel is hidden and
            // translate is clicked again in either case.
            requireVip(this) { b ->
                if (b) {
                    when (fromPage) {
                        "CAMERA" -> {
                            XHReportSdk.getInstance().onEvent("pay_pt_s")
                        }

                        "PICTURE" -> {
                            XHReportSdk.getInstance().onEvent("pay_tp_s")
                        }

                        else -> {}
                    }

                }
                binding.vipPart.visibility = View.GONE
                // performClick goes back through startRecognitionAnim, which checks the VIP and
                // daily-limit state again.
                binding.translateButton.performClick()
            }
        }
    }

    /**
     * 停止动画播放
     */
    private fun stopScanAnimation() {
        // Clears any view animation and cancels the animator set. Nulling the set lets the next
        // start build a fresh one.
        binding.scaning.clearAnimation()
        scanAnimatorSet?.cancel()
        scanAnimatorSet = null
        binding.scaning.visibility = View.GONE
    }

    /**
     * 开始识别
     */
    private fun startRecognition() {
        // A new module is created for each run, so the listener and languages below belong to this
        // run only.
        translateModule = OcrPicTranslateModule("TRANSLATE", this)
        // This local shadows the field and takes its paths from the adapter, not from the intent.
        val uriList = imageAdapter.getPaths()

        // Languages are read once here; changing the bar later does not affect a running
        // recognition.
        translateModule.dstLang = binding.languageBar.getDstLang()
        translateModule.srcLang = binding.languageBar.getSrcLang()

        translateModule.listener = OcrCallbackAdapter(OcrModule.OcrCallbacks().apply {
            onResult = { ok ->
                if (ok) {
                    showResult()
                } else {
                    showError()
                }
            }
            // Progress is posted to the main dispatcher before any views are touched.
            onProgress = { current, total, progress ->
                lifecycleScope.launch(Dispatchers.Main) {
                    updateMultiProgress(current, total, progress)
                }
            }
        })
        translateModule.recognize(uriList)
    }

    /**
     * Resolved lazily from the intent on first use; a missing extra gives an empty string.
     */
    private val fromPage: String by lazy {
        intent.getStringExtra("fromPage") ?: ""
    }

    private fun updateMultiProgress(current: Int, total: Int, progress: Float) {
        // The progress group is shown only for more than one image; with a single image it stays
        // hidden.
        if (total > 1) {
            binding.multiImageProgress.visibility = View.VISIBLE
            binding.multiImageProgressText.text =
                getString(R.string.multi_image_progress, current, total)

            // progress is treated as a fraction. For example, 0.42 gives 42 %, and a horizontal
            // bias of 0.42 places the label 42 % along the bar.
            val percentage = (progress * 100).toInt()
            binding.progressBar.progress = percentage
            binding.progressPercent.text =
                getString(R.string.multi_image_progress_percentage, percentage)

            // 更新进度百分比文本的位置
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.multiImageProgress)
            constraintSet.setHorizontalBias(binding.progressPercent.id, progress)
            constraintSet.applyTo(binding.multiImageProgress)
        } else {
            binding.multiImageProgress.visibility = View.GONE
        }
    }

    fun setBlueBitmap(bitmap: Bitmap?) {
        blueBitmap = bitmap
    }

    fun setCurrentIndex(i: Int) {
        currentIndex = i
    }

    fun updatePageIndicator() {
        imageAdapter.setCurrentPosition(currentIndex)
        // The display is one-based: index 0 of three images shows "1/3".
        binding.pageIndicator.text = "${currentIndex + 1}/${uriList?.size}"
    }

    override fun onBackPressed() {
        confirmExit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        uriList = intent.getStringArrayListExtra("uri")
        type = intent.getStringExtra("type").toString()
        uriList?.apply {
            binding.viewPager.adapter = imageAdapter
            imageAdapter.loadImages(this, true, false)
            // Paging controls and their callbacks are set up only when there is more than one
            // image.
            val multiImages = size > 1
            if (multiImages) {
                binding.multiImageGroup.visibility = View.VISIBLE
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        setCurrentIndex(position)
                        updatePageIndicator()
                    }
                })
                binding.nextButton.setOnClickListener {
                    // The bounds stop at the last index, so with 3 images Next does nothing at
                    // index 2. Incrementing first means setCurrentItem gets the new index, and
                    // onPageSelected later sets the same value again.
                    if (currentIndex < uriList!!.size - 1) {
                        binding.viewPager.setCurrentItem(++currentIndex)
                        updatePageIndicator()
                    }
                }
                binding.previousButton.setOnClickListener {
                    if (currentIndex > 0) {
                        binding.viewPager.setCurrentItem(--currentIndex)
                        updatePageIndicator()
                    }
                }
            } else {
                binding.multiImageGroup.visibility = View.GONE

            }
            binding.translateButton.text = getString(R.string.result_operation_translate)
            binding.tipsText.setText(R.string.translate_single_tips)
            binding.cropTipsText.setText(R.string.translate_crop_tips)
            // Replaces the single-image tip set two lines above.
            if (size > 1) {
                binding.tipsText.setText(R.string.recog_multi_tips)
            }
            imageAdapter.setCallback(object : ImageEditAdapter.CropStateListener {
                override fun onCropStateChanged(isCroping: Boolean) {
                    if (isCroping) {
                        binding.cropButton.setText(R.string.recog_operation_crop_cancel)
                    } else {
                        binding.cropButton.setText(R.string.recog_operation_crop)
                    }
                }
            })


            if (!Data.isVip()) {
                lifecycleScope.launch {
                    val decoder = BitmapConverter()
                    // this@apply is the path list, so only the first image is converted.
                    val bitmap = decoder.convert(this@apply[0])
                    setBlueBitmap(bitmap)
                }
            }
        }
        binding.translateButton.setOnClickListener {
            startRecognitionAnim()
        }

        binding.rotateLeftButton.setOnClickListener {
            imageAdapter.rotateLeft()
        }

        binding.rotateRightButton.setOnClickListener {
            imageAdapter.rotateRight()
        }

        binding.cropButton.setOnClickListener {
            imageAdapter.toggleCrop()
        }
        setupLanguages()
        // The listener removes itself on the first layout pass, so the adapter receives the
        // pager's measured size exactly once.
        binding.viewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                imageAdapter.setCanvasSize(binding.viewPager.width, binding.viewPager.height)
            }
        })
        // Any CLOSE event on the bus finishes this screen.
        observeEvent(BusEvents.CLOSE) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
