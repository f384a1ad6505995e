/*
 * Runs a camera screen that captures or picks photos, straightens them, and passes them to
 * CaptureResultActivity. A snapping horizontal mode list sets currentMode. module.isLocked on that
 * index decides whether a shot is queued into imagePaths and imageRotations or processed at once.
 * Gallery picks go through PickImagesContract and onImagesPicked. processImages combines EXIF
 * orientation with the rotation reported for each capture, saves rotated copies and launches the
 * result screen with the tab label and languages. A Lottie guide is animated in by showGuide and
 * out by playExitAnimation, which most clicks call. module must be set in onCreate before
 * setupViews reads it.
 */
package com.tools.app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.AppEvents
import com.tools.app.ClearImagesEvent
import com.tools.app.DialogTags
import com.tools.app.base.AppSettings
import com.tools.app.base.BaseActivity
import com.tools.app.common.CameraHelper
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenWidth
import com.tools.app.flowbus.observeEvent
import com.tools.app.translate.CenteredItemDecoration
import com.tools.app.translate.TranslateModeConfig
import com.tools.app.ui.adapter.CaptureModeAdapter
import com.tools.app.utils.Logger
import com.tools.app.databinding.ActivityOcrBinding
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tools.app.common.UiUtils

class OcrCameraActivity : BaseActivity() {

    /**
     * Reverses showGuide over 500 ms: it shrinks the guide to zero while sliding it toward the top
     * right. Most click handlers call it, so any interaction dismisses the guide.
     */
    private fun playExitAnimation() {
        val scaleX = ObjectAnimator.ofFloat(binding.lottie, View.SCALE_X, 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(binding.lottie, View.SCALE_Y, 1f, 0f)

        // Move to the top-right
        val translateX = ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_X, 0f, getScreenWidth(this) / 2f - dpToPx(50))
        // A negative Y moves the view upward by 320 dp. On a 1080 px wide screen the X end point
        // is 540 px minus 50 dp.
        val translateY = ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_Y, 0f, -1f * dpToPx(320))

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY)
        animatorSet.duration = 500

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                // Only the container is hidden, and the lottie view keeps scale 0. showGuide
                // starts its own animation from 0, so that leftover state does not matter.
                binding.lottiePart.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Resolves picked URIs to file paths and processes them with null rotations, so only EXIF
     * orientation is applied. A null or empty result returns without doing anything.
     */
    private fun onImagesPicked(list: List<Uri?>?) {
        if (list.isNullOrEmpty()) return
        val paths = arrayListOf<String>()
        for (uri in list) {
            // A URI that cannot be resolved to a path is skipped through the elvis continue, so it
            // does not count toward the limit.
            paths.add(DocumentFileUtils.getFilePathFromUri(uri, baseContext) ?: continue)
            // The size check runs after the add, so with 20 resolvable URIs the loop stops once
            // the 13th path is added.
            if (paths.size > 12) {
                break
            }
        }
        processImages(paths, null)
    }

    companion object Starter {

        /**
         * The "from" extra defaults to empty. fromSource reads it back lazily and forwards it to
         * CaptureResultActivity.
         */
        fun start(context: Context, from: String = "") {
            val intent = Intent(context, OcrCameraActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * The listener is created in setupViews and toggled in onPause and onResume. It stays null
     * until setupViews runs, hence the safe calls.
     */
    private var rotationListener: RotationListener? = null
    private val binding: ActivityOcrBinding by lazy {
        ActivityOcrBinding.inflate(layoutInflater)
    }

    private lateinit var module: TranslateModeConfig
    /**
     * This is the index into module's tabs and is kept equal to the adapter's selected position.
     * It picks multi mode and the tab label sent with the images.
     */
    private var currentMode = 0
    private var audioManager: AudioManager? = null
    /**
     * imagePaths and imageRotations are parallel lists, so index i in both describes the same
     * capture. processImages reads rot[i] for each path.
     */
    private val imagePaths = arrayListOf<String>()
    private val imageRotations = arrayListOf<Int>()
    /**
     * The snap helper and layout manager are shared by the initial scroll, the idle listener and
     * scrollToSelected. Snap distances are therefore always measured against the same manager.
     */
    private val snapHelper = LinearSnapHelper()
    private val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    private val fromSource by lazy {
        intent.getStringExtra("from").orEmpty()
    }
    /**
     * The launcher is registered at field initialization, because the Activity Result API requires
     * registration before the activity is started.
     */
    private val pickImagesLauncher = registerForActivityResult(PickImagesContract()) { uris ->
        onImagesPicked(uris)
    }

    /**
     * Asks the snap helper how far the selected item is from its snap point and scrolls the list
     * by that horizontal offset. It returns early when the adapter has no bound selected view yet.
     */
    private fun scrollToSelected(adapter: CaptureModeAdapter) {
        val view = adapter.selectedView ?: return
        val snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view)
        if (snapDistance != null) {
            val dx = snapDistance[0]
            if (dx != 0) {
                binding.modeRecyclerview.scrollBy(dx, 0)
            }
        }
    }

    override fun isSwipeBackEnabled(): Boolean = true
    override fun isFullScreen(): Boolean = false
    /**
     * Shows the guide button and the title bar's language group. Outside multi mode it also hides
     * the multi-image thumbnail container.
     */
    private fun showModeGuide(type: String) {
        binding.guide.visibility = View.VISIBLE
        if (!isMultiMode()) {
            binding.multiImageContainer.visibility = View.GONE
        }
        binding.titleBar.setTranslateGroupVisible(true)
    }

    /**
     * module and currentMode are assigned before setupViews, because setupViews dereferences the
     * lateinit module. A RECORD_UPDATED event closes this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        module = TranslateModeConfig("")
        currentMode = module.getDefaultIndex()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        setContentView(binding.root)

        setupViews()

        observeEvent(DialogTags.RECORD_UPDATED) {
            finish()
        }
        FunReportSdk.getInstance().onEvent("p_t_c")
    }

    private fun setupViews() {
        // The guide shows once per module name. A stored count of 0 means it has never been shown,
        // and the count is set to 1 before showing.
        val guideKey = "ocr_guide_${module.getModuleName()}"
        Logger.d("check guide->$guideKey")
        if (AppSettings.getActionCount(guideKey) == 0) {
            AppSettings.setActionCount(guideKey, 1)
            showGuide()
        }
        // 根据默认模式显示引导教程
        showModeGuide(module.getTabLabel(currentMode))

        // These defaults are what processImages later reads back through getSrcLang and
        // getDstLang.
        binding.titleBar.setSrcLanguage("auto")
        binding.titleBar.setDstLanguage("zh")

        binding.flash.setOnClickListener {
            playExitAnimation()
            val current = binding.flashChooser.visibility == View.VISIBLE
            binding.flashChooser.visibility = if (current) View.GONE else View.VISIBLE
        }
        binding.closeLottie.setOnClickListener {
            playExitAnimation()
        }

        binding.lottie.setOnClickListener {
            playExitAnimation()
        }
        binding.history.setOnClickListener {
            PicTranslationRecordActivity.start(this)
        }
        UiUtils.setClickScale(binding.capture, 0.8f)
        // The button is disabled until the capture callback re-enables it, which blocks repeated
        // takePhoto calls.
        binding.capture.setOnClickListener {
            binding.capture.isEnabled = false
            playExitAnimation()
            // A missing AudioManager counts as volume 0, so no shutter sound plays.
            val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0
            //如果音量是静音的，那么就不播
            if (currentVolume > 0) {
                //播放系统原本的快门提示
                MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
            }
            Logger.d("currentVolume:$currentVolume")

            CameraHelper.instance.takePhoto(this, object : CameraHelper.CaptureCallback {
                override fun onPhotoCaptured(uri: Uri?, rotation: Int) {
                    binding.capture.isEnabled = true
                    if (uri != null) {
                        // In multi mode the shot is queued for a later batch. Otherwise it is
                        // processed alone with its single rotation.
                        if (isMultiMode()) {
                            addImage(uri.path, rotation)
                        } else {
                            val list = arrayListOf<String>().apply { add(uri.path.orEmpty()) }
                            val rotations = arrayListOf<Int>().apply { add(rotation) }
                            processImages(list, rotations)
                        }
                    }
                }
            })
        }
        // The guide button toggles: it dismisses a visible guide and otherwise plays the guide
        // again.
        binding.guide.setOnClickListener {
            if (binding.lottiePart.visibility == View.VISIBLE) {
                playExitAnimation()
            } else {
                showGuide()
            }
        }
        binding.gallery.setOnClickListener {
            playExitAnimation()
            val multi = isMultiMode()
            // Passing true allows multiple selection in the picker, and only multi mode passes
            // true.
            pickImagesLauncher.launch(multi)
        }
        binding.close.setOnClickListener { v ->
            playExitAnimation()
            finish()
        }

        // Flash codes are on 1, off 2, auto 0 and anything else 3. The same codes are stored in
        // AppSettings.cameraFlash and mapped back to icons in the AppEvents observer, so the two
        // mappings must stay in sync.
        binding.flashGroup.setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                R.id.flash_on -> 1
                R.id.flash_off -> 2
                R.id.flash_auto -> 0
                else -> 3
            }
            val flashIconRes = when (checkedId) {
                R.id.flash_on -> R.drawable.ic_flash_on
                R.id.flash_off -> R.drawable.ic_flash_off
                R.id.flash_auto -> R.drawable.ic_flash_auto
                else -> R.drawable.ic_flash_light
            }
            CameraHelper.instance.setFlashMode(mode)
            AppSettings.cameraFlash = mode
            binding.flashChooser.visibility = View.GONE
            binding.flash.setImageResource(flashIconRes)
        }

        // 处理模式列表
        val modeTitleResIds = module.getTitleResIds()
        // With no mode titles the mode bar is hidden, and currentMode stays at the module's
        // default index.
        if (modeTitleResIds.isNullOrEmpty()) {
            binding.captureModeLayout.visibility = View.GONE
        } else {
            val list = binding.modeRecyclerview
            list.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(list)
            list.addItemDecoration(CenteredItemDecoration())
            val adapter = CaptureModeAdapter()
            adapter.setItems(modeTitleResIds)
            adapter.setSelectedPosition(currentMode)
            list.adapter = adapter
            // Jumps near the target first, then waits 200 ms for layout before snapping exactly.
            // For currentMode 4 it scrolls to position 2, then scrollToSelected scrolls the
            // remaining offset.
            lifecycleScope.launch {
                if (currentMode > 1) {
                    list.scrollToPosition(currentMode - 2)
                }
                delay(200)
                scrollToSelected(adapter)
            }

            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only when scrolling stops does the snapped center item become the mode.
                    // Nothing changes if it is already current, so the settle after
                    // scrollToSelected causes no second update.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerView = snapHelper.findSnapView(layoutManager) ?: return
                        val centerPos = layoutManager.getPosition(centerView)
                        if (centerPos != currentMode) {
                            adapter.setSelectedPosition(centerPos)
                            currentMode = centerPos
                            // A full rebind redraws the highlight on both the old and the new
                            // item.
                            adapter.notifyDataSetChanged()
                            showModeGuide(module.getTabLabel(currentMode))
                        }
                    }
                }
            })
            // Taps follow the same update path as scrolling, then centre the tapped item. When
            // that scroll goes idle, the listener sees the same position and does nothing.
            adapter.setOnItemClickListener(object : CaptureModeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    playExitAnimation()
                    if (position != currentMode) {
                        adapter.setSelectedPosition(position)
                        currentMode = position
                        adapter.notifyDataSetChanged()
                        showModeGuide(module.getTabLabel(currentMode))
                        lifecycleScope.launch {
                            scrollToSelected(adapter)
                        }
                    }
                }
            })
        }
        enableRotationListener()


        // On AppEvents the saved flash code is applied to the camera again and the matching icon
        // is restored.
        observeEvent(AppEvents) {
            val savedFlash = AppSettings.cameraFlash
            CameraHelper.instance.setFlashMode(savedFlash)

            val flashIconRes = when (savedFlash) {
                1 -> R.drawable.ic_flash_on
                2 -> R.drawable.ic_flash_off
                0 -> R.drawable.ic_flash_auto
                else -> R.drawable.ic_flash_light
            }
            CameraHelper.instance.setFlashMode(savedFlash)
            binding.flash.setImageResource(flashIconRes)
        }
        observeEvent(ClearImagesEvent) {
            playExitAnimation()
        }
    }

    private fun enableRotationListener() {
        rotationListener = RotationListener(this)
        rotationListener?.enable()
    }

    /**
     * The orientation sensor listener is off while paused. The first onResume after onCreate
     * enables it again, which does no harm.
     */
    override fun onPause() {
        super.onPause()
        rotationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        rotationListener?.enable()
    }

    private fun isMultiMode(): Boolean {
        return module.isLocked(currentMode)
    }

    /**
     * Blank paths are ignored. Each capture updates the count and shows the newest thumbnail.
     * Tapping the container processes the whole queued batch with its rotations.
     */
    private fun addImage(path: String?, rotation: Int) {
        if (path.isNullOrBlank()) return
        imagePaths.add(path)
        imageRotations.add(rotation)
        if (imagePaths.size > 0) {
            binding.multiImageContainer.visibility = View.VISIBLE
            binding.captureCount.text = imagePaths.size.toString()
            UiUtils.loadImage(binding.multiImageThumb, path)
            binding.multiImageContainer.setOnClickListener {
                processImages(imagePaths, imageRotations)
            }
        }
    }

    /**
     * Loads the guide animation from assets and plays it once. It scales and slides the view in
     * from the point where playExitAnimation leaves it. The container becomes visible at the
     * start, and Lottie playback resumes at the end.
     */
    private fun showGuide() {
        val guideName = "guide_pic_translate"
        Logger.d("show:$guideName")
        binding.lottie.apply {
            imageAssetsFolder = "$guideName/images"
            setAnimation("$guideName/data.json")
            repeatCount = 0
            UiUtils.setCornerRadius(this, 20f)
        }
        val scaleX = ObjectAnimator.ofFloat(binding.lottie, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.lottie, View.SCALE_Y, 0f, 1f)

        // Move in from the top-right
        val translateX = ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_X, getScreenWidth(this) / 2f - dpToPx(50), 0f)
        val translateY = ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_Y, -1f * dpToPx(320), 0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY)
        animatorSet.duration = 500

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                binding.lottiePart.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
                binding.lottie.resumeAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        animatorSet.start()
    }

    /**
     * Straightens each image by adding EXIF orientation degrees to the capture rotation. When the
     * total is nonzero, it decodes the image, rotates it and saves a copy. A null or empty saved
     * path falls back to the original.
     */
    private fun processImages(list: ArrayList<String>, rot: ArrayList<Int>?) {
        Logger.d("show:$list")
        val fixedPaths = arrayListOf<String>()
        for (i in list.indices) {
            val path = list[i]
            if (path.isNullOrBlank()) continue
            val exif = ExifInterface(File(list[i]))
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            Logger.d("exif:$orientation")
            val rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            // rot is null for gallery picks, so their device rotation is 0. When rot is non-null
            // it must hold an entry for every index of list.
            val rotation2 = when (rot?.get(i)) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            Logger.d("captured saved:$rotation")
            Logger.d("device degree :$rotation2")
            // For example, EXIF ROTATE_90 with ROTATION_270 gives (90 + 270) % 360 = 0, so the
            // file is used unchanged. ROTATE_90 with ROTATION_90 gives 180.
            val totalRotation = (rotation + rotation2) % 360
            var savedPath = path
            if (totalRotation != 0) {
                val original = DocumentFileUtils.decodeSampledBitmap(path)
                val rotated = original?.let { DocumentFileUtils.rotateBitmap(it, totalRotation) }
                savedPath = DocumentFileUtils.saveBitmapToFile(this@OcrCameraActivity, rotated)?.takeIf { it.isNotEmpty() } ?: path
            }
            if (savedPath.isNotEmpty()) {
                fixedPaths.add(savedPath)
            }
        }
        CaptureResultActivity.start(
            this@OcrCameraActivity,
            fixedPaths,
            module.getTabLabel(currentMode),
            fromSource,
            binding.titleBar.getSrcLang(),
            binding.titleBar.getDstLang()
        )
    }

    /**
     * Buckets sensor degrees into Surface rotation constants for CameraHelper. when takes the
     * first matching range, so 135 maps to ROTATION_90 and 225 to ROTATION_180. Values from 316 to
     * 359, from 0 to 44, and -1 (unknown) all fall to ROTATION_0.
     */
    class RotationListener(context: Context?) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            Logger.d("orientation:$orientation")
            CameraHelper.instance.setOrientation(
                when (orientation) {
                    in 45..135 -> Surface.ROTATION_90
                    in 135..225 -> Surface.ROTATION_180
                    in 225..315 -> Surface.ROTATION_270
                    else -> Surface.ROTATION_0
                }
            )
        }
    }
}
