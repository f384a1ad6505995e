/*
 * Acts as a home screen whose buttons open the translation, document, realtime, camera OCR, record
 * and VIP screens. Gallery images picked through a custom contract are resolved to file paths,
 * straightened by their EXIF rotation tag and handed to CaptureResultActivity. Two coroutines tied
 * to the fragment's lifecycle hide the VIP entry for VIP users and fill the recent-translation
 * list from the database. The capture badge asset is chosen in onResume and played in onShown.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.util.Pair
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.TranslateConfig
import com.tools.app.common.isDailyLimitReached
import com.tools.app.common.isQqStoreChannel
import com.tools.app.db.AppDatabase
import com.tools.app.ui.adapter.TranslateAdapter
import com.tools.app.utils.Logger
import app.ui.binding.FragmentHomeBinding
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tools.app.common.UiUtils
import com.tools.app.common.getShareFileUris
import com.tools.app.common.DocumentFileUtils

@Deprecated("not use")
class HomeFragment : BaseFragment() {
    /**
     * Created once per fragment instance, so onCreateView hands back the same root view each time
     * it is called.
     */
    private val mBinding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Receives its rows from the database collector started in onViewCreated.
     */
    private val adapter = TranslateAdapter()

    // Picks several images from the gallery and opens them in the capture result screen
    private val photoPickerLauncher =
        registerForActivityResult(PickImagesContract()) { uriList: List<Uri>? ->
            if (uriList.isNullOrEmpty()) return@registerForActivityResult

            // Paths that cannot be resolved are skipped and do not count toward the cap below.
            val imageList = ArrayList<String>()
            for (uri in uriList) {
                val filePath = DocumentFileUtils.getFilePathFromUri(uri, App.instance)

                if (filePath.isNullOrBlank()) continue

                imageList.add(filePath)

                // The size is checked after adding, so the loop stops once 13 paths are collected:
                // adding the 13th makes the size 13, which is greater than 12.
                if (imageList.size > 12) {
                    break
                }
            }

            // Opens the result screen only if at least one URI resolved to a path.
            if (imageList.isNotEmpty())
                showCapturedImages(imageList)
        }

    /**
     * Launches a multi-select image pick and maps the returned intent to URIs.
     */
    private class PickImagesContract : ActivityResultContract<Void?, List<Uri>?>() {
        override fun createIntent(context: Context, unused: Void?): Intent {
            return Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                .setType("image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
            // Any result other than RESULT_OK yields an empty list rather than null, which the
            // launcher callback ignores the same way.
            val uris = if (resultCode != Activity.RESULT_OK) null else intent
            return uris?.getShareFileUris() ?: emptyList()
        }
    }

    /**
     * Builds the list of paths to show, swapping in a rotated copy for each image whose EXIF tag
     * asks for a turn.
     */
    private fun showCapturedImages(imagePath: ArrayList<String>) {
        Logger.e("show: $imagePath")

        val resultList = arrayListOf<String>()

        for (index in imagePath) {
            if (index.isNullOrBlank()) continue

            var uri = index

            val tag = ExifInterface(File(uri))

            val orientation = tag.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            // Only the three pure rotation tags map to an angle; every other value, flips
            // included, gives 0 and leaves the file as it is.
            val rotateAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            Logger.e("captured saved:$rotateAngle")

            if (rotateAngle != 0) {
                // For ROTATE_90 the image is decoded, turned 90 degrees and saved as a new file
                // whose path replaces the original. If decoding fails, the rotated bitmap is null
                // and is still passed on.
                val bitmap = DocumentFileUtils.decodeSampledBitmap(uri)
                val targetBitmap = bitmap?.let {
                    DocumentFileUtils.rotateBitmap(
                        it,
                        rotateAngle
                    )
                }

                val path = DocumentFileUtils.saveBitmapToFile(
                    requireContext(), targetBitmap
                )
                // When saving returns no path, the original unrotated path is kept instead of
                // dropping the image.
                if (!path.isNullOrEmpty()) {
                    uri = path
                }
            }

            if (!uri.isNullOrEmpty())
                resultList.add(uri)
        }

        CaptureResultActivity.start(
            hostActivity,
            resultList,
            type = "PICTURE",
            from = "TRANSLATE"
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = mBinding.root

    /**
     * Shows the free badge only to non-VIP users who have hit the daily limit; everyone else sees
     * the hot badge.
     */
    private fun updateBadgeAnimation() {
        if (!Data.isVip() && isDailyLimitReached()) {
            mBinding.captureBadge.imageAssetsFolder = "badge_free/images"
            mBinding.captureBadge.setAnimation("badge_free/data.json")
        } else {
            mBinding.captureBadge.imageAssetsFolder = "badge_hot/images"
            mBinding.captureBadge.setAnimation("badge_hot/data.json")
        }
    }

    /**
     * Refreshes the badge on every resume, so a change in VIP or limit state is picked up on
     * return.
     */
    override fun onResume() {
        super.onResume()
        updateBadgeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.title.append(" ")

        UiUtils.setCornerRadius(mBinding.recentlyScroll, 20f)
        mBinding.recentlyScroll.layoutManager = LinearLayoutManager(hostActivity)
        mBinding.recentlyScroll.adapter = adapter

        // Both entry points open the same screen with the input and mic views as shared elements.
        // They differ in the first argument and in the source language, "auto" here and "zh" for
        // the mic.
        mBinding.input.setOnClickListener {
            TranslateActivity.start(
                hostActivity, 0, "auto", "en", "",
                Pair(mBinding.input, mBinding.input.transitionName),
                Pair(mBinding.mic, mBinding.mic.transitionName)
            )
        }

        mBinding.mic.setOnClickListener {
            TranslateActivity.start(
                hostActivity, 1, "zh", "en", "",
                Pair(mBinding.input, mBinding.input.transitionName),
                Pair(mBinding.mic, mBinding.mic.transitionName)
            )
        }

        UiUtils.setOnClickListeners(mBinding.doc, mBinding.doc2) {
            hostActivity.startActivity(Intent(hostActivity, DocActivity::class.java))
        }

        UiUtils.setOnClickListeners(mBinding.realtime, mBinding.realtime2) {
            hostActivity.startActivity(Intent(hostActivity, RealtimeActivity::class.java))
        }

        mBinding.picture.setOnClickListener {
            // The event is reported before the picker opens, whether or not any image is then
            // chosen.
            FunReportSdk.getInstance().onEvent("t_p_c")
            photoPickerLauncher.launch(null)
        }

        mBinding.capture.setOnClickListener {
            // Unlike the road and menu buttons below, this passes "CAMERA" instead of using the
            // default start arguments.
            OcrCameraActivity.start(requireContext(), "CAMERA")
        }

        UiUtils.setOnClickListeners(mBinding.road, mBinding.menu) {
            OcrCameraActivity.start(requireContext())
        }

        mBinding.more.setOnClickListener {
            RecordActivity.start(hostActivity, "TEXT")
        }

        mBinding.vipTitle.setOnClickListener {
            VipActivity.start(hostActivity)
        }

        // On this channel the qqStore layout replaces the normal one; other channels keep the XML
        // visibility.
        if (isQqStoreChannel()) {
            mBinding.qqStore.isVisible = true
            mBinding.normal.isVisible = false
        }

        lifecycleScope.launch {
            Data.userFlow().collectLatest {
                // A null user or a non-VIP user leaves the VIP entry visible.
                mBinding.vipTitle.isGone = (it?.isVip() == true)
            }
        }

        lifecycleScope.launch {
            AppDatabase.getInstance().translateDao().observeAll().collectLatest {
                // Fill up to three entries with the default translations
                if (it.size < 3) {
                    // With one saved entry, two defaults are added to make three rows; with none,
                    // three defaults are used; with three or more, the saved entries are shown as
                    // they are.
                    adapter.setItems((it + (TranslateConfig.defaultTranslates.take(3 - it.size))).toMutableList())
                } else {
                    adapter.setItems(it.toMutableList())
                }

            }
        }
    }

    override fun onShown() {
        super.onShown()
        // Posts to the badge's queue so that the asset chosen in updateBadgeAnimation starts
        // playing 200 ms after the fragment is shown.
        mBinding.captureBadge.postDelayed({
            mBinding.captureBadge.playAnimation()
        }, 200L)
    }

    /**
     * Adds the home page event after the base class's own page-show reporting.
     */
    override fun reportPageShow() {
        super.reportPageShow()
        FunReportSdk.getInstance().onEvent("home_f_p")
    }
}
