/*
 * Camera screen that turns captured or gallery photos into a list of image files, plus source and
 * target languages, for its caller. A capture goes through CameraHelper, and its callback adds the
 * path and a quarter-turn device rotation code to the parallel paths and rotations lists. Single
 * mode replaces the list; multi mode appends to it. showResult compresses the pages with Luban,
 * straightens each one from its EXIF tag plus that code, then either opens CropPicture or finishes
 * with the files. The snapping mode carousel sets modeIndex, and every mode change discards the
 * captured pages.
 */
package com.cysalio.translate.master.a.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowInsets
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.CameraHelper
import com.tools.app.common.DocumentFileUtils
import com.tools.app.databinding.ActivityCameraV7Binding
import com.tools.app.translate.CenteredItemDecoration
import com.tools.app.translate.TranslateSettings
import com.tools.app.utils.Logger
import com.tools.app.v7ui.adapter.CaptureModeV7Adapter
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.getLanguageName
import com.tools.app.common.getShareFileUris

class CameraV7 : BaseActivity() {
    private val binding by lazy { ActivityCameraV7Binding.inflate(layoutInflater) }

    private var audioManager: AudioManager? = null
    private var orientationListener: OrientationListener? = null

    // region 拍摄 UI / 多模式
    private var modeIndex = 0
    /**
     * Assigned in onCreate before setupViews. Any earlier call to checkMultiMode or to getModeName
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var module: TranslateSettings
    /**
     * paths and rotations are parallel: rotations[i] is the 0–3 device code for paths[i], and
     * every add or clear touches both.
     */
    private val paths = ArrayList<String>()
    private val rotations = ArrayList<Int>()
    /**
     * snapHelper and layoutManager are shared by setupViews and centerSelectedMode, because the
     * snap distance is computed against this exact layout manager.
     */
    val snapHelper = LinearSnapHelper()
    val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

    /**
     * An absent extra becomes an empty string, so the lazy values are never null.
     */
    private val fromExtra by lazy { intent.getStringExtra("from") ?: "" }
    private val fromLangExtra by lazy { intent.getStringExtra("fromLang") ?: "" }
    private val toLangExtra by lazy { intent.getStringExtra("toLang") ?: "" }

    /**
     * A blank path leaves both lists and the UI untouched. Example: in multi mode two captures
     * make cropCount show "2", and the preview shows the second photo.
     */
    private fun addImageToCrop(path: String, rotation: Int, isSingleMode: Boolean) {
        if (path.isBlank()) return
        if (isSingleMode) {
            paths.clear()
            rotations.clear()
        }
        paths.add(path)
        rotations.add(rotation)
        if (paths.size > 0) {
            binding.cameraInputView.visibility = View.GONE
            binding.cameraCropView.visibility = View.VISIBLE
            binding.cameraOutputView.visibility = View.VISIBLE
            if (isSingleMode) binding.cropCount.visibility = View.GONE
            else {
                binding.cropCount.visibility = View.VISIBLE
                binding.cropCount.text = paths.size.toString()
            }
            UiUtils.loadImage(binding.cropImage, path)
            // The listener is set again on every add and reads the live lists, so the output view
            // finishes with all current pages and skips the crop screen.
            binding.cameraOutputView.setOnClickListener { showResult(paths, rotations, false) }
        }
    }

    private fun resetState(type: String?) {
        resetCapture()
    }

    /**
     * This returns the screen to its input state. It empties both lists together so their indices
     * stay aligned, and clears the preview image.
     */
    private fun resetCapture() {
        this.paths.clear()
        this.rotations.clear()
        binding.cameraOutputView.visibility = View.GONE
        binding.cropImage.setImageResource(0)
        binding.cameraInputView.visibility = View.VISIBLE
        binding.cameraCropView.visibility = View.GONE
    }

    /**
     * This is launched only from showResult when fromCrop is true; onResult handles the outcome.
     */
    private val resultLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) {
        onResult(it)
    }

    /**
     * A cancelled crop screen changes nothing, and the captured pages remain. An empty resultList
     * means only the languages came back, so they are copied into the language bar for the next
     * capture. A non-empty list is passed straight on to this screen's caller.
     */
    private fun onResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val intent = result.data
        val resultList = intent?.getStringArrayListExtra("resultList") ?: arrayListOf()
        // A missing extra falls back to the language bar's current value.
        val fromLang = (intent?.getStringExtra("fromLang") ?: binding.langBar.fromLang)!!
        val toLang = (intent?.getStringExtra("toLang") ?: binding.langBar.toLang)!!
        if (resultList.size > 0) finishWithResult(resultList, fromLang, toLang)
        else {
            binding.langBar.fromLang = fromLang
            binding.langBar.toLang = toLang
        }
    }

    /**
     * The keys "resultList", "fromLang" and "toLang" match the ones onResult reads back from
     * CropPicture.
     */
    private fun finishWithResult(resultList: ArrayList<String>, fromLang: String, toLang: String) {
        val intent = Intent()
        intent.putStringArrayListExtra("resultList", resultList)
        intent.putExtra("fromLang", fromLang)
        intent.putExtra("toLang", toLang)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The overlay fades in over 50 ms and out over 50 ms, then is set to GONE so it is hidden
     * again.
     */
    private fun flashOverlay() {
        binding.overlay.alpha = 0f
        binding.overlay.visibility = View.VISIBLE
        binding.overlay.animate()
            .alpha(1f)
            .setDuration(50)
            .withEndAction {
                binding.overlay.animate().alpha(0f).setDuration(50).withEndAction {
                    binding.overlay.visibility = View.GONE
                }.start()
            }.start()
    }

    /**
     * Mode is judged from the carousel position at call time, so the capture callback uses
     * whatever mode is selected when the photo arrives.
     */
    private fun checkMultiMode() = module.isMultiMode(modeIndex)

    // endregion

    // region 相册选择
    private fun onImagesPicked(uris: List<Uri>?) {
        // A cancelled picker yields an empty list from parseResult, so nothing happens.
        if (!uris.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val pathList = ArrayList<String>()
                for (uri in uris) {
                    // URIs that cannot be resolved to a file path are dropped without notice.
                    DocumentFileUtils.getFilePathFromUri(uri, App.instance)?.let {
                        pathList.add(it)
                    }
                }
                // The rotation list is null, so only the EXIF orientation is applied to gallery
                // images.
                showResult(pathList, null, false)
            }
        }
    }

    private val imagesLauncher = registerForActivityResult(object : ActivityResultContract<Boolean, List<Uri>>() {
        // The launch input becomes EXTRA_ALLOW_MULTIPLE, which is true in multi mode.
        override fun createIntent(context: Context, input: Boolean): Intent =
            Intent(Intent.ACTION_PICK).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input).setType("image/*")

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            val data = if (resultCode != Activity.RESULT_OK) null else intent
            return data?.let { it.getShareFileUris() } ?: emptyList()
        }
    }) {
        onImagesPicked(it)
    }

    // endregion

    private fun centerSelectedMode(adapter: CaptureModeV7Adapter) {
        // This returns when the adapter has no selected view yet, for example before layout.
        val centerCenter = adapter.selectedView ?: return
        val snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, centerCenter)
        // Only the horizontal distance is used; zero means the item is already centered.
        if (snapDistance != null && snapDistance[0] != 0) {
            binding.modeRecyclerview.smoothScrollBy(snapDistance[0], 0)
        }
    }

    /**
     * The listener is stored so that onPause and onResume can disable and re-enable it.
     */
    private fun startOrientationListener() {
        orientationListener = OrientationListener(this).also {
            it.enable()
        }
    }

    private fun setupViews() {
        // This is one-shot: applyWindowInsets removes the listener after the first dispatch.
        binding.root.setOnApplyWindowInsetsListener { _, insets -> applyWindowInsets(insets) }
        resetState(module.getModeName(modeIndex))
        binding.langBar.function = fromExtra
        binding.langBar.refresh()
        binding.langBar.type = 1
        // When an extra fails isValidLang, the bar keeps its own value and the hint overlay names
        // the rejected language.
        if (isValidLang(1, fromLangExtra)) {
            binding.langBar.fromLang = fromLangExtra
        } else {
            showLanguageHint(getLanguageName(fromLangExtra))
        }
        if (isValidLang(1, toLangExtra)) {
            binding.langBar.toLang = toLangExtra
        } else {
            showLanguageHint(getLanguageName(toLangExtra))
        }

        binding.backButton.setOnClickListener { finish() }
        UiUtils.setClickScale(binding.capture, 0.8f)
        binding.capture.setOnClickListener { onCaptureClick(it) }
        binding.cameraInputView.setOnClickListener { onAlbumClick(it) }
        binding.cameraCropView.setOnClickListener { onCropClick(it) }

        val modes = module.getModeLabels()
        if (!modes.isNullOrEmpty()) {
            val recyclerView = binding.modeRecyclerview
            recyclerView.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addItemDecoration(CenteredItemDecoration())
            val captureModeAdapter = CaptureModeV7Adapter()
            captureModeAdapter.setItems(modes)
            captureModeAdapter.selectedPosition = modeIndex
            recyclerView.adapter = captureModeAdapter
            lifecycleScope.launch {
                // Scroll near the selected mode first, then snap it to the center
                if (modeIndex > 1) recyclerView.scrollToPosition(modeIndex - 2)
                // The delay gives the RecyclerView time to lay out items before the snap distance
                // is measured. Example: modeIndex 3 scrolls to position 1, then smooth-scrolls 3
                // into the center.
                delay(200)
                centerSelectedMode(captureModeAdapter)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Selection changes only after scrolling settles. Landing on a new mode resets
                    // the captures, so pending pages from the old mode are lost.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerView = snapHelper.findSnapView(layoutManager)
                        if (centerView != null) {
                            val index = layoutManager.getPosition(centerView)
                            if (index != modeIndex) {
                                captureModeAdapter.selectedPosition = index
                                modeIndex = index
                                captureModeAdapter.notifyDataSetChanged()
                                resetState(module.getModeName(modeIndex))
                            }
                        }
                    }
                }
            })
            captureModeAdapter.setOnItemClickListener(object : CaptureModeV7Adapter.OnItemClickListener {
                // A click only updates state; the delayed centering scrolls afterwards. When that
                // scroll goes idle, the scroll listener finds index equal to modeIndex and does
                // nothing.
                override fun onItemClick(view: View, position: Int) {
                    if (position != modeIndex) {
                        captureModeAdapter.selectedPosition = position
                        modeIndex = position
                        captureModeAdapter.notifyDataSetChanged()
                        resetState(module.getModeName(modeIndex))
                        lifecycleScope.launch {
                            delay(200)
                            centerSelectedMode(captureModeAdapter)
                        }
                    }
                }
            })
        } else {
            binding.modeRecyclerview.visibility = View.GONE
        }
        startOrientationListener()
    }

    /**
     * The top margin is the status-bar inset plus dpToPx(5), which keeps the language bar below
     * the status bar in full-screen layout.
     */
    private fun applyWindowInsets(insets: WindowInsets): WindowInsets {
        val layoutParams = binding.langBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = dpToPx(5) + WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top
        binding.langBar.layoutParams = layoutParams
        binding.root.setOnApplyWindowInsetsListener(null)
        return insets
    }

    private fun onCaptureClick(view: View) {
        // Taps within 800 ms are ignored. The button then stays disabled until CaptureCallback
        // re-enables it.
        if (UiUtils.isFastClick(view, 800)) return
        binding.capture.isEnabled = false
        // The shutter sound plays only when system volume is above 0; a null audioManager counts
        // as 0.
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0
        if (currentVolume > 0) MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
        Logger.d("currentVolume:$currentVolume")
        flashOverlay()
        CameraHelper.instance.takePhoto(this, CaptureCallback(this))
    }

    /**
     * The button is re-enabled even when the uri or its path is null, in which case no page is
     * added.
     */
    private class CaptureCallback(private val activity: CameraV7) : CameraHelper.CaptureCallback {
        override fun onPhotoCaptured(uri: Uri?, rotation: Int) {
            activity.binding.capture.isEnabled = true
            uri?.let {
                uri.path?.let {
                    if (activity.checkMultiMode()) {
                        XHReportSdk.getInstance().onEvent("cam_click_multi")
                        activity.addImageToCrop(it, rotation, false)
                    } else {
                        XHReportSdk.getInstance().onEvent("cam_click_single")
                        activity.addImageToCrop(it, rotation, true)
                    }
                }
            }
        }
    }

    private fun onAlbumClick(view: View) {
        XHReportSdk.getInstance().onEvent("cam_album_click")
        imagesLauncher.launch(checkMultiMode())
    }

    private fun onCropClick(view: View) {
        // Unlike the output view, this sends the pages to the crop screen.
        showResult(paths, rotations, true)
    }

    private fun showLanguageHint(language: String) {
        // A hint is shown only while the overlay is hidden. If both languages are invalid, the
        // message names the source language and the later call for the target does nothing.
        if (binding.gpMusk.visibility == View.GONE) {
            binding.gpMusk.visibility = View.VISIBLE
            binding.muskText.text = String.format(
                getString(R.string.musk_text),
                language
            )
            binding.muskClose.setOnClickListener { it: View -> this.hideLanguageHint(it) }
        }
    }

    private fun hideLanguageHint(view: View) {
        binding.gpMusk.visibility = View.GONE
    }

    // region Activity 复写
    override fun isStatusBarHidden(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = resources.getColor(R.color.F2C2C36)
        // module and modeIndex must be set before setupViews, which reads both.
        module = TranslateSettings("")
        modeIndex = module.getDefaultMode()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The binding must be attached before setupViews configures the views and the language
        // bar.
        setContentView(binding.root)
        setupViews()
        val viewBinding = binding.langBar.viewBinding
        viewBinding.fromArrow.setImageResource(R.drawable.icon_lang_select)
        viewBinding.toArrow.setImageResource(R.drawable.icon_lang_select)
        viewBinding.exchange.setImageResource(R.drawable.lang_s_v7)
        XHReportSdk.getInstance().onEvent("p_t_c")
    }

    override fun onPause() {
        super.onPause()
        // The orientation sensor is idle while paused; onResume turns it back on.
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }
    // endregion

    private fun showResult(originalList: ArrayList<String>, rotationList: ArrayList<Int>?, fromCrop: Boolean) {
        // These copies let resetCapture or new captures change the lists while the background work
        // runs on a stable snapshot.
        val pages = ArrayList(originalList)
        val pageRotations = rotationList?.let { ArrayList(it) }
        lifecycleScope.launch(Dispatchers.IO) {
            val compressedList = ArrayList<String>()
            // The blocking get() is called on the IO dispatcher.
            val list = Luban.with(this@CameraV7).load(pages).get()
            Logger.d("showResult original:$pages  compressedList:$list")
            list.forEachIndexed { index, file ->
                val exif = ExifInterface(file)
                val exifIndex = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                Logger.d("exif:$exifIndex")
                val capturedDegree: Int = when (exifIndex) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                // Device codes 1–3 become 90/180/270 degrees; a null list or code 0 gives 0.
                val degree = pageRotations?.let {
                    when (it[index]) {
                        1 -> 90
                        2 -> 180
                        3 -> 270
                        else -> 0
                    }
                } ?: 0
                Logger.d("captured saved:$capturedDegree")
                Logger.d("device degree :$degree")
                var path = file.absolutePath
                // Example: device code 1 (90) plus ROTATE_270 (270) gives 360 % 360 = 0, so the
                // file is kept as is. Code 2 plus ROTATE_90 gives 270, so the image is rotated and
                // saved again.
                val result = (degree + capturedDegree) % 360
                if (result != 0) {
                    val bitmap: Bitmap? = DocumentFileUtils.decodeSampledBitmap(path)?.let {
                        DocumentFileUtils.rotateBitmap(it, result)
                    }
                    val res: String? = DocumentFileUtils.saveBitmapToFile(this@CameraV7, bitmap)
                    // When saving fails, the compressed, unrotated path is kept.
                    if (!res.isNullOrEmpty()) {
                        path = res
                    }
                }
                if (!TextUtils.isEmpty(path)) compressedList.add(path)
            }
            // The code switches to Main to read the language bar and to launch or finish.
            withContext(Dispatchers.Main) {
                val from = binding.langBar.fromLang
                val to = binding.langBar.toLang
                if (fromCrop) {
                    resultLauncher.launch(CropPicture.createIntent(this@CameraV7, compressedList, from, to))
                } else {
                    finishWithResult(compressedList, from, to)
                }
            }
        }
    }

    class OrientationListener(context: Context) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            val degree = when {
                // Degrees map to quarter-turn codes. Example: 100 gives 1 and 320 gives 0. The
                // bound 135 falls into code 1 because the first range is checked first, and
                // ORIENTATION_UNKNOWN (-1) gives 0.
                45 <= orientation && orientation < 136 -> 1
                135 <= orientation && orientation < 226 -> 2
                225 <= orientation && orientation < 316 -> 3
                else -> 0
            }
            CameraHelper.instance.setOrientation(degree)
        }
    }

    companion object {
        /**
         * These extra keys are the ones read by the lazy fromExtra, fromLangExtra and toLangExtra
         * fields.
         */
        fun createIntent(context: Context, from: String, fromLang: String, toLang: String) =
            Intent(context, CameraV7::class.java).putExtra("from", from).putExtra("fromLang", fromLang)
                .putExtra("toLang", toLang)
    }
}
