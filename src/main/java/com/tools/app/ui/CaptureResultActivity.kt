/*
 * Shows one or more images in a pager where the user can rotate them, toggle cropping and then
 * start a translation of the picture text. Tapping the translate button starts a looping scan
 * animation. VIP users, or camera users with a free camera use left, get real recognition: an
 * OcrPicTranslateModule processes the adapter's cropped images, reports progress and on success
 * opens PicTranslateResultActivity. Everyone else sees a fixed 2.5 second wait and then a blurred
 * preview with a VIP prompt. The shared state includes uris, currentIndex, the adapter and the
 * lazily assigned module. The module exists only after startRecognition has run, so showResult
 * depends on that order.
 */
package com.tools.app.ui

import com.tools.app.flowbus.observeEvent
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ActivityCaptureResultBinding
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.DialogTags
import com.tools.app.base.BaseActivity
import com.tools.app.common.BitmapConverter
import com.tools.app.common.dpToPx
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.translate.OcrModule
import com.tools.app.translate.OcrPicTranslateModule
import com.tools.app.ui.adapter.ImageEditAdapter
import com.tools.app.utils.Logger
import com.tools.pay.PaySdk
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tools.app.common.Data
import com.tools.app.common.showToast
import com.tools.app.common.requireVip

class CaptureResultActivity : BaseActivity() {
    private val binding by lazy { ActivityCaptureResultBinding.inflate(layoutInflater) }
    /**
     * Assigned only in startRecognition and read only in showResult, so showResult must not run
     * before a recognition has been started, or it throws an uninitialized-property error.
     */
    private lateinit var mModule: OcrPicTranslateModule
    /**
     * Null when the intent has no "uri" extra; in that case the whole pager and preview setup in
     * onCreate is skipped.
     */
    private var uris: ArrayList<String>? = null
    var currentIndex = 0
    /**
     * Holds the first image as a bitmap, preloaded for non-VIP users so it can be shown behind the
     * VIP prompt.
     */
    private var blueBitmap: Bitmap? = null
    private val fromPage by lazy { intent.getStringExtra("fromPage") ?: "" }
    private var type: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        uris = intent.getStringArrayListExtra("uri")
        // Calling toString on a missing extra yields the text "null" rather than an empty string.
        type = intent.getStringExtra("type").toString()
        uris?.let { Images ->
            binding.imagePager.adapter = adapter
            adapter.setImages(Images, true, false)
            // The page callback and the arrow buttons are wired only when there are two or more
            // images; that is what makes the uris!! in onNextImage reachable only with a non-null
            // list.
            if (Images.size > 1) {
                binding.multiImageGroup.visibility = View.VISIBLE
                binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentIndex = position
                        updatePageIndicator()
                    }
                })
                binding.imageNext.setOnClickListener { onNextImage(it) }
                binding.imagePrevious.setOnClickListener { onPrevImage(it) }
            } else {
                binding.multiImageGroup.visibility = View.GONE
            }
            binding.operationRecog.text = getString(R.string.result_operation_translate)
            binding.recognizingText.text = getString(R.string.translate_single_tips)
            binding.operationTips.text = getString(R.string.translate_crop_tips)
            if (Images.size > 1) {
                binding.recognizingText.text = getString(R.string.recog_multi_tips)
            }
            // The adapter reports crop mode changes, and the crop button label flips between
            // "crop" and "cancel crop" to match.
            adapter.setCallback(object : ImageEditAdapter.OnCropStateChangedListener {
                override fun onCropStateChanged(isCrop: Boolean) {
                    if (isCrop) {
                        binding.operationCrop.text = getString(R.string.recog_operation_crop_cancel)
                    } else {
                        binding.operationCrop.text = getString(R.string.recog_operation_crop)
                    }
                }
            })

            // Runs only for non-VIP users, converting the first URI into a bitmap off the click
            // path. If conversion has not finished when the prompt appears, showRecognizedResult
            // simply has no bitmap to show.
            if (!PaySdk.isVip()) {
                lifecycleScope.launch {
                    val url = Images[0]
                    val converter = BitmapConverter()
                    val bitmap = converter.convert(url)
                    setBlueBitmap(bitmap)
                }
            }

        }

        binding.operationRecog.setOnClickListener { onRecognizeClick(it) }
        // The left button rotates left and the crop button toggles crop mode, whatever the handler
        // names suggest.
        binding.operationLeft.setOnClickListener { onCropClick(it) }
        binding.operationRight.setOnClickListener { onRotateClick(it) }
        binding.operationCrop.setOnClickListener { onSaveClick(it) }

        initLanguageSpinners()

        // 监听布局完成，确保获取到正确的尺寸
        binding.imagePager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.imagePager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 设置实际的画布尺寸
                adapter.setCanvasSize(binding.imagePager.width, binding.imagePager.height)
            }
        })
        // Any RECORD_UPDATED event on the bus closes this screen.
        observeEvent(DialogTags.RECORD_UPDATED, block = {
            finish()
        })

    }

    fun setBlueBitmap(bitmap: Bitmap?) {
        blueBitmap = bitmap
    }

    val adapter = ImageEditAdapter(this)

    private fun onExitConfirmed(view: View) {
        finish()
    }

    private fun onRotateClick(view: View) {
        adapter.rotateRight()
    }

    private fun onSaveClick(view: View) {
        saveEditedImages()
    }

    private fun onCropClick(view: View) {
        adapter.rotateLeft()
    }
    private fun onRecognizeClick(view: View) {
        startRecognitionWithAnim()
    }

    private fun saveEditedImages() {
        adapter.toggleCrop()
    }

    /**
     * 开始识别并带有动画
     */
    private fun startRecognitionWithAnim() {
        // The animation starts before the branch, so both the real and the simulated paths show
        // the scanning line.
        startScanAnimation()
        // Real OCR runs only for VIP users or for camera launches with free camera use left. Every
        // other case waits 2500 ms and then shows the paywall.
        if (PaySdk.isVip() || (fromPage == "CAMERA" && Data.camera.isFree())) {
            // 开始执行识别
            startRecognition()
        } else {
            // 展示等待动画
            lifecycleScope.launch {
                delay(2500)
                showRecognizedResult()
            }
        }
    }

    private fun startScanAnimation() {
        // Over each 4000 ms cycle the scan line moves from 100dp above its origin down to 450dp
        // and back to 0, reaching the bottom at the 2 second midpoint.
        val tx = ObjectAnimator.ofFloat(binding.scaning, "translationY", dpToPx(100).toFloat() * -1, dpToPx(450).toFloat(), 0f)
        tx.duration = 4000

        // There are ten keyframes, five at 1 and five at -1, spread over nine equal gaps. The line
        // therefore flips vertically between about 1.8 s and 2.2 s, around the bottom turn, so it
        // faces its direction of travel.
        val sx = ObjectAnimator.ofFloat(binding.scaning, "scaleY", 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f)
        sx.duration = 4000

        tx.repeatCount = ValueAnimator.INFINITE
        tx.repeatMode = ValueAnimator.RESTART

        sx.repeatCount = ValueAnimator.INFINITE
        sx.repeatMode = ValueAnimator.RESTART

        val set = AnimatorSet()
        set.playTogether(tx, sx)
        set.start()
        // The set is kept in the view tag so stopScanAnimation can later cancel it without a
        // separate field.
        binding.scaning.tag = set

        binding.recognizing.visibility = View.VISIBLE
        binding.scaning.visibility = View.VISIBLE
    }

    companion object Launcher {
        fun start(context: Context,
                  uri: ArrayList<String>,
                  type : String,
                  from:String = "",
                  src: String = "auto",
                  dst: String = "zh") {
            // srcLang and dstLang are read back by initLanguageSpinners with the same defaults,
            // and fromPage selects which report events fire.
            Intent(context, CaptureResultActivity::class.java).apply {
                putExtra("uri", uri)
                putExtra("type", type)
                putExtra("fromPage", from)
                putExtra("srcLang", src)
                putExtra("dstLang", dst)
            }.also { context.startActivity(it) }
        }
    }

    /**
     * buildTranslation runs on the caller's thread; only the view work is posted to Main. A null
     * translation leaves the user here with the overlay hidden and no message.
     */
    fun showResult() {
        val translation: PicTranslation? = mModule.buildTranslation()
        lifecycleScope.launch(Dispatchers.Main) {
            // 展示结果页面和结果数据
            stopScanAnimation()
            if (translation != null) {
                PicTranslateResultActivity.start(this@CaptureResultActivity, translation, binding.topBar.getSrcLang(), binding.topBar.getDstLang())

                if (fromPage == "CAMERA") {
                    FunReportSdk.getInstance().onEvent("pt_r_p")
                } else if (fromPage == "PICTURE") {
                    FunReportSdk.getInstance().onEvent("tp_r_p")
                }

                finish()
            }
            binding.recognizing.visibility = View.GONE
        }
    }

    /**
     * 高级识别流识别
     */
    private fun startRecognition() {
        // A new module is created on every tap, so earlier listeners are not reused.
        mModule = OcrPicTranslateModule("TRANSLATE",this)
        // 开始识别
        val list = adapter.saveCroppedImages()
        mModule.targetLanguage = binding.topBar.getDstLang()
        mModule.sourceLanguage = binding.topBar.getSrcLang()
        val callbacks = OcrModule.Callbacks()
        // A true result leads to the result screen; false stops the animation and shows an error
        // toast.
        callbacks.setOnResult { result ->
            if (result) {
                showResult()
            } else {
                showRecognitionError()
            }
        }
        // Progress is moved onto the main dispatcher before it touches any views.
        callbacks.setOnProgress { current, total, percent ->
            lifecycleScope.launch(Dispatchers.Main) {
                updateMultiImageProgress(current, total, percent)
            }
        }
        mModule.setListener(OcrModule.CallbackListener(callbacks))
        mModule.showImages(list)
    }

    /**
     * percentage is a 0–1 fraction. For example, 0.42 sets the bar to 42, the label to 42%, and a
     * horizontal bias of 0.42, which slides the label to 42% of the track. With a single image the
     * progress block is hidden.
     */
    private fun updateMultiImageProgress(current: Int, total: Int, percentage: Float) {
        if (total > 1) {
            binding.multiImageProgress.visibility = View.VISIBLE
            binding.recognizeTextProgress.text = getString(R.string.multi_image_progress, current,total)

            binding.recognizeProgress.progress = (percentage * 100).toInt()

            binding.recognizeTextPercentage.text = getString(R.string.multi_image_progress_percentage, (percentage * 100).toInt())

            val bias = percentage
            val cs = ConstraintSet()
            cs.clone(binding.multiImageProgress)
            cs.setHorizontalBias(binding.recognizeTextPercentage.id, bias)
            cs.applyTo(binding.multiImageProgress)

        } else {
            binding.multiImageProgress.visibility = View.GONE
        }
    }

    /**
     * Hides the scan and overlay and shows a generic toast, but stays on this screen so the user
     * can retry.
     */
    fun showRecognitionError() {
        lifecycleScope.launch(Dispatchers.Main) {
            stopScanAnimation()
            binding.recognizing.visibility = View.GONE
            showToast(R.string.recog_error_toast_common)
        }
    }

    /**
     * 停止动画
     */
    private fun stopScanAnimation() {

        (binding.scaning.tag as? AnimatorSet)?.cancel()
        // If no set was stored in the tag, nothing is cancelled and only the line is hidden.
        binding.scaning.visibility = View.GONE

    }

    /**
     * This is the non-VIP end of the wait: it swaps the recognizing overlay for the VIP section.
     */
    private fun showRecognizedResult() {
        stopScanAnimation()

        if (uris != null && !PaySdk.isVip()) {
            if (blueBitmap != null) {
                Logger.d("use blue bitmap")
                binding.blurImage.setImageBitmap(blueBitmap)
            } else {
                Logger.d("use glide bitmap")
            }
        }

        binding.recognizing.visibility = View.GONE
        binding.vipPart.visibility = View.VISIBLE

        // Giving the blurred image a listener makes it clickable, so taps on it go no further.
        binding.blurImage.setOnClickListener { onNoopClick(it) }
        binding.vipBtn.setOnClickListener { onVipEntryClick(it) }
    }

    private fun onNoopClick(view: View) {
    }

    /**
     * Whether or not payment succeeds, the prompt is hidden and the translate button is clicked
     * again. That reruns startRecognitionWithAnim, so a new VIP gets real recognition while others
     * see the wait and the prompt again.
     */
    private fun onVipEntryClick(view: View) {
        requireVip(this) { paid ->
            if (paid) {
                if (fromPage == "CAMERA") {
                    FunReportSdk.getInstance().onEvent("pay_pt_s")
                } else if (fromPage == "PICTURE") {
                    FunReportSdk.getInstance().onEvent("pay_tp_s")
                }
            }
            binding.vipPart.visibility = View.GONE
            binding.operationRecog.performClick()
        }
    }

    private fun initLanguageSpinners() {
        // Auto-detect is enabled before the languages are applied. The fallbacks "auto" and "zh"
        // match the Launcher defaults.
        binding.topBar.setAutoDetect(true)

        // 从Intent获取源语言和目标语言
        val srcLang = intent.getStringExtra("srcLang") ?: "auto"
        val dstLang = intent.getStringExtra("dstLang") ?: "zh"

        // 设置语言
        binding.topBar.setSrcLanguage(srcLang)
        binding.topBar.setDstLanguage(dstLang)
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        // A first back press only closes an open VIP section; only when it is hidden does the exit
        // confirmation appear.
        if (binding.vipPart.visibility == View.VISIBLE) {
            binding.vipPart.visibility = View.GONE
            return
        }
        val dialog = MessageDialog(this)
        dialog.setMessage(getString(R.string.edit_result_exit_tips))
        dialog.setPositiveButton(getString(R.string.ok)) { onExitConfirmed(it) }
        dialog.setNegativeButton(getString(R.string.cancel))
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 下一张图片
     */
    private fun onNextImage(view: View) {
        // The bounds check keeps the index within 0 to size-1. setCurrentItem also fires
        // onPageSelected, which sets the same index again.
        if (currentIndex < uris!!.size - 1) {
            binding.imagePager.setCurrentItem(++currentIndex)
            updatePageIndicator()
        }
    }

    /**
     * 上一张图片
     */
    private fun onPrevImage(view: View) {
        if (currentIndex > 0) {
            binding.imagePager.setCurrentItem(--currentIndex)
            updatePageIndicator()
        }
    }

    /**
     * Keeps the adapter's position in step with the pager and shows a one-based label, e.g. index
     * 1 of 5 displays "2/5".
     */
    fun updatePageIndicator() {
        adapter.currentPosition = currentIndex
        binding.multiImageStage.text = "${currentIndex + 1}/${uris?.size}"
    }
}
