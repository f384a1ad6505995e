/*
 * Runs a full-screen camera screen that takes photos or picks gallery images and hands them to
 * PicTranslate for translation. A capture click plays the shutter sound, flashes an overlay and
 * calls CameraHelper.takePhoto. CaptureCallback then either collects the shot through addImage or
 * sends it straight to showResult, depending on isMultiMode. Album picks go through
 * ImagePickContract and onImagesPicked into showResult. On the IO dispatcher, showResult
 * compresses the images with Luban, combines each file's EXIF rotation with the device rotation
 * code, rotates where needed, then starts PicTranslate on the main thread. The selected mode index
 * drives multi-image behaviour, and DeviceOrientationListener keeps CameraHelper's orientation
 * current while the screen is resumed.
 */
package com.cysalio.translate.master.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.App
import com.tools.app.CameraClosedEvent
import com.tools.app.CloseCameraEvent
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.CameraHelper
import com.tools.app.databinding.ActivityOcrBinding
import com.tools.app.flowbus.observeEvent
import com.tools.app.flowbus.postEvent
import com.tools.app.translate.CenteredItemDecoration
import com.tools.app.translate.TranslateModeConfig
import com.tools.app.ui.adapter.CaptureModeAdapter
import com.tools.app.utils.Logger
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.getShareFileUris
import com.tools.app.common.DocumentFileUtils

class OcrCamera : BaseActivity() {
    private val binding: ActivityOcrBinding by lazy { ActivityOcrBinding.inflate(layoutInflater) }
    /**
     * Defaults to an empty string when the extra is absent; it is shown in the top bar and
     * forwarded to PicTranslate.
     */
    private val from: String by lazy { intent.getStringExtra("from") ?: "" }
    override fun shouldHideNavigationBar(): Boolean = false

    override fun isFullScreen(): Boolean = true
    /**
     * Parallel to rotations: the entry at index i of rotations is the orientation code for the
     * path at index i, and addImage and clearImages change both lists together.
     */
    private val imagePaths = arrayListOf<String>()
    private val rotations = arrayListOf<Int>()
    /**
     * Blank paths are dropped before either list grows, so the two lists stay the same length. The
     * thumbnail shows the latest shot, and the click listener passes the live lists to showResult.
     */
    private fun addImage(path: String, rotation: Int) {
        if (path.isBlank()) return
        imagePaths.add(path)
        rotations.add(rotation)
        if (imagePaths.size > 0) {
            binding.multiImageContainer.isVisible = true
            binding.multiImageCount.text = imagePaths.size.toString()
            UiUtils.loadImage(binding.multiImageThumb, path)
            binding.multiImageContainer.setOnClickListener {
                showResult(imagePaths, rotations)
            }
        }
    }

    /**
     * Only ever hides the multi-image container; it becomes visible again only through addImage.
     */
    private fun updateMultiVisibility(type: String) {
        if (!isMultiMode()) {
            binding.multiImageContainer.isVisible = false
        }
    }

    /**
     * Called after the images are handed to PicTranslate, so the next session starts with empty
     * lists and a hidden counter.
     */
    private fun clearImages() {
        imagePaths.clear()
        rotations.clear()
        binding.multiImageContainer.isVisible = false
        binding.multiImageCount.text = "0"
        binding.multiImageThumb.setImageResource(0)
    }

    /**
     * Produces a brief shutter flash: the overlay goes from 0 to 1 alpha in 50 ms, back to 0 in 50
     * ms, then is hidden.
     */
    private fun fadeInOverlay() {
        binding.overlay.run {
            alpha = 0f
            isVisible = true
            animate().alpha(1f).setDuration(50).withEndAction { fadeOutOverlay(binding) }
                .start()
        }
    }

    private fun fadeOutOverlay(b: ActivityOcrBinding) {
        b.overlay.run {
            animate().alpha(0f).setDuration(50).withEndAction { hideOverlay(b) }.start()
        }
    }

    private fun hideOverlay(b: ActivityOcrBinding) {
        b.overlay.isVisible = false
    }

    private lateinit var translateModule: TranslateModeConfig
    private var audioManager: AudioManager? = null
    /**
     * Index into the mode list from TranslateModeConfig; it starts at the config's default index
     * and changes on snap or tap.
     */
    private var selectedMode = 0

    // 3: flash on, 2: flash off
    private var flashMode = 2

    // 检测重力感应的监听器,从而在拍摄时可检测拍摄照片的方向.
    private var orientationListener: DeviceOrientationListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        // Must be assigned before setupViews runs, because setupViews reads this lateinit property
        // and reading it earlier would throw.
        translateModule = TranslateModeConfig("")
        selectedMode = translateModule.getDefaultIndex()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        setContentView(binding.root)
        setupViews()
        // Another screen can close this camera by posting CloseCameraEvent.
        observeEvent(CloseCameraEvent) {
            finish()
        }
        XHReportSdk.getInstance().onEvent("p_t_c")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Tells observers the camera screen is gone once it has been destroyed.
        postEvent(CameraClosedEvent)
    }

    override fun onPause() {
        super.onPause()
        // Orientation updates stop while paused; the listener is created and first enabled in
        // setupViews, and onResume re-enables it.
        orientationListener?.disable()


    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    private fun isMultiMode(): Boolean {
        return translateModule.isLocked(selectedMode)
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val imagesLauncher =
        registerForActivityResult(ImagePickContract()) { uris: List<Uri>? ->
            onImagesPicked(uris)
        }

    /**
     * Resolves each URI to a file path off the main thread and skips URIs that yield no path. The
     * loop stops once more than 12 paths are collected. check=false skips the scene transition,
     * and the null rotations make every device rotation 0.
     */
    private fun onImagesPicked(uris: List<Uri>?) {
        if (uris.isNullOrEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            val paths = ArrayList<String>()
            for (u in uris) {
                val p = DocumentFileUtils.getFilePathFromUri(u, App.instance)
                p?.let { paths.add(it) }
                if (paths.size > 12) break
            }
            showResult(paths, null, check = false)
        }
    }


    /**
     * The same snap helper and layout manager must be used by setupViews and centerOnMode so that
     * snap distances are measured against the list's real layout.
     */
    val snapHelper = LinearSnapHelper()
    val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    /**
     * Scrolls horizontally by the snap helper's x distance for the selected view. It does nothing
     * if that view is not laid out or is already centred.
     */
    private fun centerOnMode(adapter: CaptureModeAdapter) {

        val targetView = adapter.selectedView ?: return
        val view = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
        if (view[0] != 0) {
            binding.modeList.scrollBy(view[0], 0)
        }
    }

    private fun setupViews() {
        // Pushes the top bar 5 dp below the status bar inset, then removes the listener so this
        // runs only for the first insets pass.
        binding.root.setOnApplyWindowInsetsListener { _: View, insets: WindowInsets ->
            val bParams = binding.topBar.layoutParams as ConstraintLayout.LayoutParams
            val inset = WindowInsetsCompat.toWindowInsetsCompat(insets)
                .getInsets(WindowInsetsCompat.Type.statusBars())
            bParams.topMargin = inset.top + dpToPx(5)
            binding.topBar.layoutParams = bParams
            binding.root.setOnApplyWindowInsetsListener(null)
            insets
        }
        updateMultiVisibility(translateModule.getTabLabel(selectedMode))

        binding.run {
            binding.topBar.function = from
            topBar.applyDarkTheme()
            topBar.type = 1
            backButton.setOnClickListener { view: View? -> this@OcrCamera.onBackClick(view) }
            albumButton.setOnClickListener { view: View? -> this@OcrCamera.onAlbumClick(view) }
            UiUtils.setClickScale(capture, 0.8f)
            capture.setOnClickListener { view: View? -> this@OcrCamera.onCaptureClick(view) }
            recordButton.setOnClickListener { view: View? -> this@OcrCamera.onRecordClick(view) }
            flashButton.setImageResource(if (flashMode == 3) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
            flashButton.setOnClickListener { view: View? -> this@OcrCamera.onFlashClick(view) }
            val modes: List<Int>? = translateModule.getTitleResIds()
            // With no mode titles, the whole mode picker is hidden and the selected mode stays at
            // the default index.
            if (modes.isNullOrEmpty()) {
                captureModeLayout.isVisible = false
            } else {
                modeList.layoutManager = layoutManager
                snapHelper.attachToRecyclerView(modeList)
                modeList.addItemDecoration(CenteredItemDecoration())
                val adapter = CaptureModeAdapter()
                adapter.setItems(modes)
                adapter.setSelectedPosition(selectedMode)
                modeList.adapter = adapter
                lifecycleScope.launch {
                    // Brings the selected item near the viewport first. For example, selectedMode
                    // 3 scrolls to position 1, and after 200 ms of layout centerOnMode centres
                    // item 3.
                    if (selectedMode > 1) {
                        modeList.scrollToPosition(selectedMode - 2)
                    }
                    delay(200)
                    centerOnMode(adapter)
                }
                modeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Only the idle state after a scroll or fling counts; the item the snap
                        // helper settles on becomes the selected mode.
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            // 正在滚动
                            return
                        }
                        // 滚动停止
                        val view = snapHelper.findSnapView(layoutManager)
                        if (view != null) {
                            val snappedPosition = layoutManager.getPosition(view)
                            if (snappedPosition != selectedMode) {
                                adapter.setSelectedPosition(snappedPosition)
                                selectedMode = snappedPosition
                                adapter.notifyDataSetChanged()
                                updateMultiVisibility(translateModule.getTabLabel(selectedMode))
                            }
                        }
                    }
                })
                adapter.setOnItemClickListener(object : CaptureModeAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Tapping an item selects it immediately, then centres it after a 200 ms
                        // delay so the adapter refresh has laid out the new selected view.
                        if (position != selectedMode) {
                            adapter.setSelectedPosition(position)
                            selectedMode = position
                            adapter.notifyDataSetChanged()
                            updateMultiVisibility(translateModule.getTabLabel(selectedMode))
                            lifecycleScope.launch {
                                delay(200)
                                centerOnMode(adapter)
                            }
                        }
                    }
                })
            }
        }
        initOrientationListener()
    }

    private fun initOrientationListener() {
        orientationListener = DeviceOrientationListener(this)
        orientationListener?.enable()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onRecordClick(view: View?) {
        PicTranslationRecord.start(this)
    }

    private fun onCaptureClick(view: View?) {
        // Ignores taps within 800 ms of the previous one. The button stays disabled until
        // CaptureCallback re-enables it, which blocks overlapping captures.
        if (UiUtils.isFastClick(view!!, 800L)) return
        binding.capture.isEnabled = false
        // The shutter sound plays only when the system stream volume is above 0; a missing
        // AudioManager counts as 0.
        val value = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0
        if (value > 0) {
            val mediaActionSound = MediaActionSound()
            mediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
        }
        Logger.d("currentVolume:$value")
        fadeInOverlay()
        CameraHelper.instance.takePhoto(this@OcrCamera, CaptureCallback(this@OcrCamera))

    }

    private fun onAlbumClick(view: View?) {
        XHReportSdk.getInstance().onEvent("cam_album_click")
        imagesLauncher.launch(isMultiMode())
    }

    private fun onFlashClick(view: View?) {
        // Toggles between 3 (on) and 2 (off), then updates the icon and CameraHelper together.
        flashMode =
            if (flashMode == 3) 2 else 3
        binding.flashButton.setImageResource(if (flashMode == 3) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
        CameraHelper.instance.setFlashMode(flashMode)
    }

    /**
     * Rotations are read by the same index as the compressed files, so a non-null list must line
     * up with timageList. When check is true, PicTranslate is started with a scene transition.
     */
    private fun showResult(
        timageList: ArrayList<String>,
        rotations: ArrayList<Int>?,
        check: Boolean = true
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val pathTemps = arrayListOf<String>()
            val compressedList = Luban.with(this@OcrCamera)
                .load(timageList)
                .get()

            Logger.d("showResult original:$timageList  compressedList:$compressedList")

            compressedList!!.forEachIndexed { index, file ->

                val tempPath = file.absolutePath


                // Missing EXIF orientation falls back to ORIENTATION_NORMAL, which maps to 0
                // degrees below.
                val orientation = ExifInterface(file).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                Logger.d("exif:$orientation")
                val exifRotate = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                // device orientation as reported by DeviceOrientationListener
                val deviceRotation = when (rotations?.get(index)) {
                    1 -> 90
                    2 -> 180
                    3 -> 270
                    else -> 0
                }
                Logger.d("captured saved:$exifRotate")
                Logger.d("device degree :$deviceRotation")
                // For example, EXIF 90 with device code 3 (270) gives 360 % 360 = 0, so the
                // compressed file is used unrotated.
                val rotate = (exifRotate + deviceRotation) % 360
                var saveFilePath = tempPath
                // Decodes a sampled bitmap, rotates it and saves a new file. If saving yields an
                // empty path, the compressed file is kept instead.
                if (rotate != 0) {
                    val source = DocumentFileUtils.decodeSampledBitmap(tempPath)
                    val bitmap = source?.let {
                        DocumentFileUtils.rotateBitmap(it, rotate)
                    }
                    val savedPath = DocumentFileUtils.saveBitmapToFile(this@OcrCamera, bitmap)
                    if (!TextUtils.isEmpty(savedPath)) saveFilePath = savedPath
                }
                if (!TextUtils.isEmpty(saveFilePath)) pathTemps.add(saveFilePath)


            }
            // Switches back to the main thread because starting an activity and clearImages both
            // touch the UI.
            withContext(Dispatchers.Main) {
                PicTranslate.start(
                    this@OcrCamera,
                    pathTemps,
                    binding.topBar.fromLang,
                    binding.topBar.toLang,
                    from, check.takeIf { it }?.let {
                        ActivityOptions.makeSceneTransitionAnimation(this@OcrCamera)
                    })
                clearImages()
            }
        }
    }

    /**
     * 该类主要是用于处理 重力感应,
     * 从而在拍摄时根据拍摄方向生成的图片带有旋转角度
     */
    class DeviceOrientationListener(context: Context) :
        OrientationEventListener(context) {
        /**
         * Maps degrees to codes with inclusive bounds checked in order. For example, 45 to 135
         * gives 1, 136 to 225 gives 2, and 226 to 315 gives 3. Values from 0 to 44, from 316 to
         * 359, and -1 for an unknown orientation all give 0.
         */
        override fun onOrientationChanged(orientation: Int) {

            // 1: 90°, 2: 180°, 3: 270°, 0: upright
            val rotation: Int = if (orientation >= 45 && orientation <= 45 + 90) {
                1

            } else if (orientation >= 135 && orientation <= 135 + 90) {
                2
            } else if (orientation >= 225 && orientation <= 225 + 90) {
                3
            } else {
                0
            }
            CameraHelper.instance.setOrientation(rotation)

        }
    }

    private class ImagePickContract : ActivityResultContract<Boolean, List<Uri>>() {
        override fun createIntent(context: Context, allowMultiple: Boolean): Intent {
            // The Boolean input becomes EXTRA_ALLOW_MULTIPLE, so multi mode lets the picker return
            // several images.
            return Intent(Intent.ACTION_PICK).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                .setType("image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            // Any result other than RESULT_OK drops the intent, so the caller receives an empty
            // list.
            val intent = intent.takeIf { resultCode == Activity.RESULT_OK }
            return intent?.getShareFileUris() ?: listOf()
        }
    }

    private class CaptureCallback(private val activity: OcrCamera) :
        CameraHelper.CaptureCallback {
        /**
         * Re-enables the capture button that onCaptureClick disabled. A null URI or path adds
         * nothing; otherwise the shot is collected in multi mode or sent on alone together with
         * its rotation code.
         */
        override fun onPhotoCaptured(value: Uri?, rotation: Int) {
            activity.binding.capture.isEnabled = true
            value?.path?.let {

                if (activity.isMultiMode()) {
                    // multi mode: collect the shot and show the multi-image UI
                    XHReportSdk.getInstance().onEvent("cam_click_multi")
                    activity.addImage(it, rotation)
                } else {
                    XHReportSdk.getInstance().onEvent("cam_click_single")
                    activity.showResult(arrayListOf(it), arrayListOf(rotation))

                }
            }
        }
    }

    companion object {
        /**
         * Puts the caller's from string in the intent so the new screen can label its top bar and
         * pass it on.
         */
        fun start(context: Context, from: String = "") {
            val intent = Intent(context, OcrCamera::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
