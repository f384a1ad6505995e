/*
 * Shows a set of images, translates each one through defaultTranslator, and lets the user switch
 * between each result's image and the source image, save the batch as a PicTranslation record,
 * export it or copy its text. A launch carries either a list of image paths or a record id. With
 * paths, onCreate translates them after the gate in prepareTranslating; with an id, loadRecord
 * restores the record from AppDatabase. uriList and results are shared by the pager adapter and
 * the action handlers. The flags fromRecord and showingTranslated pick which list the adapter
 * reads, and resultReady decides whether back asks for confirmation first.
 */
package com.cysalio.translate.master.ui

import com.tools.app.dialog.MessageDialog
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.app.App
import com.cysalio.translate.master.ui.view.LangBar
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.AppEvents
import com.tools.app.MainHandler
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.databinding.ActivityPicTranslateBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.request.TranslationResult
import com.tools.app.request.DataListener
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.dialog.ShareDialog
import com.tools.app.ui.dialog.TextDialog
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import java.io.File
import kotlin.coroutines.resume
import com.tools.app.common.bumpCounter
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenHeight
import com.tools.app.common.showToast
import com.tools.app.common.DocumentFileUtils

class PicTranslate : BaseActivity() {

    companion object {
        /**
         * Both language extras are optional: without fromLang, initView leaves the LangBar's own
         * languages in place. With fromLang but no toLang, the target falls back to "zh". The
         * options bundle is passed to startActivity only when options is not null.
         */
        fun start(
            context: Activity,
            uri: ArrayList<String>,
            fromLang: String?,
            toLang: String?,
            from: String,
            options: ActivityOptions?
        ) {
            val intent = Intent(context, PicTranslate::class.java)
            intent.putExtra("uri", uri)
            if (fromLang != null) {
                intent.putExtra("fromLang", fromLang)
            }
            if (toLang != null) {
                intent.putExtra("toLang", toLang)
            }
            intent.putExtra("fromPage", from)
            context.startActivity(intent, options?.toBundle())
        }

        fun startFromRecord(context: Context, id: Long?) {
            val intent = Intent(context, PicTranslate::class.java)
            // A null id becomes -1L, the value recordId treats as "no record", so onCreate takes
            // the fresh-translation path instead of loadRecord.
            intent.putExtra("id", id ?: -1L)
            intent.putExtra("fromPage", "record")
            context.startActivity(intent)
        }
    }

    /**
     * Every page is a full-size image with only its bottom corners rounded by 20dp. The list a
     * page reads is decided at bind time from the activity's flags, so any change to those flags
     * needs a notifyDataSetChanged.
     */
    inner class Adapter : RecyclerView.Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = ShapeableImageView(this@PicTranslate)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.shapeAppearanceModel = ShapeAppearanceModel.builder().setBottomLeftCorner(CornerFamily.ROUNDED, dpToPx(20f).toFloat()).setBottomRightCorner(CornerFamily.ROUNDED, dpToPx(20f).toFloat()).build()
            view.setOnClickListener { onItemClicked(it) }
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // While results are shown and not toggled, pages come from each TranslationResult's
            // imagePath. Otherwise they come from the raw paths in uriList. This includes the
            // whole time a translation is running, because startTranslating clears fromRecord.
            if (fromRecord && !showingTranslated) {
                val result = results[position]
                // Glide is not started once the activity is finishing or destroyed, so a late bind
                // does not load into a dead context.
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this@PicTranslate).load(File(result.imagePath)).into(holder.imageView)
                }
            } else {
                val uri = uriList[position]
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this@PicTranslate).load(File(uri)).into(holder.imageView)
                }
            }
        }

        private fun onItemClicked(view: View) {
            // Taps do nothing until results exist, since fromRecord is set only after a successful
            // run or a restored record.
            if (!fromRecord) {
                return
            }
            toggleShowing()
        }

        override fun getItemCount(): Int {
            // The count switches with the same condition as onBindViewHolder. The two lists must
            // be the same length when toggling, or positions would go out of range.
            // startTranslating keeps them equal by removing failed paths from uriList.
            return if (fromRecord && !showingTranslated) {
                results.size
            } else {
                uriList.size
            }
        }

    }

    inner class Holder(val imageView: ShapeableImageView) : RecyclerView.ViewHolder(imageView)

    // The binding is inflated through its static inflate method, looked up by name.
    private val binding by lazy {
        ActivityPicTranslateBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPicTranslateBinding
    }
    
    private var showingTranslated = false

    private val uriList by lazy {
        intent.getStringArrayListExtra("uri")?.toMutableList() ?: mutableListOf()
    }

    private val fromPage by lazy {
        intent.getStringExtra("fromPage") ?: ""
    }

    private val results = mutableListOf<TranslationResult>()

    private val adapter = Adapter()

    private var fromRecord = false
    private var resultReady = false

    private val recordId : Long by lazy {
        intent.getLongExtra("id", -1)
    }

    private val toggleGroup by lazy {
        this.findViewById<Group>(R.id.toggle_group)
    }

    private val toggleResultView by lazy {
        this.findViewById<View>(R.id.toggle_result)
    }

    private val toggleOriginalView by lazy {
        this.findViewById<View>(R.id.toggle_original)
    }

    private suspend fun translateOne(picPath: String): TranslationResult? {
        // Each listener callback resumes only while the continuation is still active, so it
        // resumes once at most. onComplete yields null, meaning this image failed.
        return suspendCancellableCoroutine {
            // The languages are read from the LangBar when each image starts, so a language change
            // takes effect on the next run.
            defaultTranslator.translate(picPath, binding.langBar.fromLang, binding.langBar.toLang, object : DataListener {

                override fun onData(result: TranslationResult) {
                    if (it.isActive) {
                        it.resume(result)
                    }
                }

                override fun onComplete() {
                    if (it.isActive) {
                        it.resume(null)
                    }
                }

            })
        }
    }

    private fun isCameraFreeMode(): Boolean {
        return fromPage == "CAMERA" && Data.camera.isFree()
    }

    private fun initView() {
        this.binding.run {
            root.setOnApplyWindowInsetsListener { _, insets ->
                val top: Int = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top
                // The status-bar inset is applied once. Then the listener removes itself, so later
                // inset passes do not stack the margin again.
                langBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = top + dpToPx(5)
                }
                root.setOnApplyWindowInsetsListener(null)
                insets
            }
            close.setOnClickListener(::onBackClicked)
            history.setOnClickListener(::onHistoryClicked)

            langBar.function = fromPage
            langBar.applyDarkTheme()
            langBar.type = 1
            if (intent.hasExtra("fromLang")) {
                langBar.fromLang = intent.getStringExtra("fromLang") ?: "auto"
                langBar.toLang = intent.getStringExtra("toLang") ?: "zh"
            }
            langBar.languageChangeCallback = object : LangBar.LanguageChangeCallback {
                override fun onLanguageChanged( from: String, to: String) {
                    // Any language change starts a new run over the same images, through the same
                    // paid or free gate as the first run.
                    prepareTranslating()
                }

            }

            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The position is 0-based, so page index 2 of 3 shows "3/3".
                    count.text = "${position + 1}/${adapter.itemCount}"
                    indicator.current = position
                }
            })

            toggleTip.setText(
                if (showingTranslated) {
                    R.string.pic_translate_toggle_result
                } else {
                    R.string.pic_translate_toggle_original
                }
            )
            translate.setOnClickListener(::onRetryClicked)
            save.setOnClickListener(::onSaveClicked)
            export.setOnClickListener(::onExportClicked)
            copyText.setOnClickListener(::onCopyTextClicked)
            toggleResultView?.setOnClickListener(::onToggleResultClicked)
            toggleOriginalView?.setOnClickListener(::onToggleClicked)

            updateIndicator()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onToggleClicked(view: View) {
        toggleShowing()
    }

    private fun onHistoryClicked(view: View) {
        PicTranslationRecord.start(this)
    }

    private fun onRetryClicked(view: View) {
        prepareTranslating()
    }

    private fun onSaveClicked(view: View) {
        XHReportSdk.getInstance().onEvent("cam_result_save")
        // The analytics event is sent even when there is nothing to save.
        if (results.isEmpty()) return

        val item = PicTranslation()
        // Saving from an opened record passes its id along with the new entry. A fresh translation
        // leaves id unset.
        if (recordId != -1L) {
            item.id = recordId
        }
        val imagesArray = JSONArray()
        // The stored size is the sum of the file sizes of every path kept in uriList. For files of
        // 100 and 250 bytes, the size is 350.
        var size = 0L
        uriList.forEach {
            imagesArray.put(it)
            size += DocumentFileUtils.getFileSize(File(it))
        }
        item.images = imagesArray.toString()
        item.type = "TRANSLATE"
        item.content = gson().toJson(results)
        item.size = size
        // The insert runs on the calling thread. Once it returns, PIC_SAVED is posted, the record
        // list is opened and this screen closes.
        AppDatabase.getInstance().picTranslationDao().insert(item)
        FlowBus.post(AppEvents.PIC_SAVED)

        PicTranslationRecord.start(this)

        finish()
    }

    private fun onExportClicked(view: View) {
        XHReportSdk.getInstance().onEvent("cam_result_export")
        if (results.isNotEmpty()) {
            ShareDialog(this, results, binding.viewPager.currentItem).show()
        }
    }

    private fun onCopyTextClicked(view: View) {
        XHReportSdk.getInstance().onEvent("cam_result_text")
        val builder = StringBuilder()
        // Each result adds its source text, then its translation, each followed by a blank line.
        // With no results, the dialog gets an empty string.
        results.forEach {
            builder.append(it.originalText).append("\n\n")
                .append(it.translatedText).append("\n\n")
        }
        TextDialog(this, builder.toString()).show()
    }

    private fun onToggleResultClicked(view: View) {
        toggleShowing()
    }

    private fun prepareTranslating(localDelay: Long = 0) {
        // When the camera's free mode is active or the user is VIP, the run starts at once.
        // Otherwise Vip.check decides, and it is given startTranslating as the callback to run.
        if (isCameraFreeMode() || Data.isVip()) {
            startTranslating()
        } else {
            // A positive delay, used on first open, plays the scan animation for that long first.
            // It then restores the translate button and hides the scan before the Vip check.
            if (localDelay > 0) {
                showScanAnimation()
                MainHandler.handler.postDelayed({
                    binding.translate.visibility = View.VISIBLE
                    hideScanning()
                    Vip.check(this, fromPage) {
                        startTranslating()
                    }
                }, localDelay)
            } else {
                Vip.check(this, fromPage) {
                    startTranslating()
                }
            }
        }
    }

    private fun showScanAnimation() {
        binding.run {
            translate.visibility = View.GONE
            scanText.visibility = View.VISIBLE
            scanning.visibility = View.VISIBLE
            // The sweep travels from 100dp above its resting place down to the screen height minus
            // 145dp, then back to 0. The up and down legs each take half of the 4000ms loop.
            val screenHeight = getScreenHeight(App.instance) - dpToPx(145)
            val popup = ObjectAnimator.ofFloat(scanning, View.TRANSLATION_Y, -dpToPx(100f).toFloat(), screenHeight.toFloat(), 0f).apply {
                duration = 4000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
            // Ten evenly spaced keyframes keep scaleY at 1 for the first half and -1 for the
            // second. The scan line flips upside down around the bottom of its sweep and stays
            // flipped while it rises.
            val scale = ObjectAnimator.ofFloat(scanning, View.SCALE_Y, 1f, 1f, 1f, 1f, 1f, -1f, -1f, -1f, -1f, -1f).apply {
                duration = 4000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
            val animation = AnimatorSet()
            animation.playTogether(popup, scale)
            animation.start()
            // The running set is kept in the view's tag, so hideScanning can cancel it later
            // without another field.
            scanning.tag = animation
        }
    }

    private fun startTranslating() {
        // Clearing fromRecord during the run makes the pager show the source paths and makes taps
        // do nothing. The language bar is also disabled so a new run cannot start in the middle of
        // this one.
        fromRecord = false
        binding.resultGroup.visibility = View.GONE
        toggleGroup?.visibility = View.GONE

        binding.langBar.isEnabled = false
        showScanAnimation()

        results.clear()

        lifecycleScope.launch {
            var errorMessage: String? = null
            val invalidUris = mutableListOf<String>()
            // Images are translated one after another, in list order. A null result marks that
            // path as failed, so results holds only the successes, in the same order as the
            // remaining paths.
            for (uri in uriList) {
                val result = translateOne(uri)
                if (result != null) {
                    results.add(result)
                } else {
                    invalidUris.add(uri)
                }
            }
            hideScanning()
            binding.langBar.isEnabled = true
            if (results.isNotEmpty()) {
                resultReady = true
                binding.resultGroup.visibility = View.VISIBLE
                toggleGroup?.visibility = View.VISIBLE
                fromRecord = true
                showingTranslated = false
                // Removing the failed paths makes uriList and results index-aligned. For example,
                // if 3 paths are given and the second fails, both lists hold 2 entries, and page 1
                // is the third path in both.
                uriList.removeAll(invalidUris)
                adapter.notifyDataSetChanged()
                updateIndicator()
                // After a run, showingTranslated is always false here, so the toggle button always
                // gets translate_pic.
                binding.toggle.setText(
                    if (showingTranslated) {
                        R.string.original_pic
                    } else {
                        R.string.translate_pic
                    }
                )
                toggleResultView?.isSelected = !showingTranslated
                toggleOriginalView?.isSelected = showingTranslated
            } else {
                // When no image succeeded, the screen goes back to the translate button with no
                // result controls. The dialog's only button closes the activity.
                binding.translate.visibility = View.VISIBLE
                binding.resultGroup.visibility = View.GONE
                toggleGroup?.visibility = View.GONE
                MessageDialog(this@PicTranslate)
                    .setTitle(getString(R.string.translate_fail_title))
                    .setMessage(errorMessage?: getString(R.string.pic_fail))
                    .setPositiveButton(getString(R.string.retry_pic)) {
                        finish()
                    }
                    .show()
            }
            // bumpCounter runs after every finished run, whether or not it succeeded.
            bumpCounter()
        }
    }

    private fun hideScanning() {
        val animation = binding.scanning.tag
        if (animation is AnimatorSet) {
            animation.cancel()
        }
        binding.scanning.visibility = View.GONE
        binding.scanText.visibility = View.GONE
    }

    private fun toggleShowing() {
        // The tip text, the button text and the two selected states are all derived from
        // showingTranslated. The adapter is refreshed so every page rebinds from the list that now
        // applies.
        showingTranslated = !showingTranslated
        binding.toggleTip.setText(
            if (showingTranslated) {
                R.string.pic_translate_toggle_result
            } else {
                R.string.pic_translate_toggle_original
            }
        )
        binding.toggle.setText(
            if (showingTranslated) {
                R.string.original_pic
            } else {
                R.string.translate_pic
            }
        )
        toggleResultView?.isSelected = !showingTranslated
        toggleOriginalView?.isSelected = showingTranslated
        adapter.notifyDataSetChanged()
    }

    private fun onBackConfirmed(view: View) {
        // Pending translator work is cancelled before closing, so no callback resumes into a
        // finished screen.
        defaultTranslator.cancelAll()
        finish()
    }

    private fun updateIndicator() {
        // The pager always goes back to the first page. The counter and dots show only for two or
        // more pages; for 3 pages the counter starts at "1/3".
        if (adapter.itemCount > 0) {
            binding.viewPager.setCurrentItem(0)
        }
        binding.indicator.total = adapter.itemCount
        if (adapter.itemCount > 1) {
            binding.count.visibility = View.VISIBLE
            binding.count.text = "1/${adapter.itemCount}"
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.count.visibility = View.GONE
            binding.indicator.visibility = View.GONE
        }
    }

    private fun loadRecord(recordId: Long) {
        try {
            // A missing record closes the screen. A record with no images or no parseable results
            // is deleted and reported with a toast before the screen closes.
            val item = AppDatabase.getInstance().picTranslationDao().getById(recordId) ?: run {
                finish()
                return
            }
            uriList.addAll(item.imageArrayList())
            results.addAll(gson().fromJson<List<TranslationResult>>(item.content, ParameterizedTypeImpl(TranslationResult::class.java)) ?: emptyList())
            if (uriList.isEmpty() || results.isEmpty()) {
                AppDatabase.getInstance().picTranslationDao().deleteByIds(listOf(recordId))
                showToast(R.string.failed_to_view_pic_record)
                finish()
                return
            }
            binding.translate.visibility = View.GONE
            binding.resultGroup.visibility = View.VISIBLE
            toggleGroup?.visibility = View.VISIBLE
            fromRecord = true
            showingTranslated = false
            adapter.notifyDataSetChanged()
            updateIndicator()
            // The language bar takes its languages from the first stored result, so a record with
            // mixed languages shows only those of the first page.
            results.firstOrNull()?.let {
                binding.langBar.fromLang = it.sourceLanguage
                binding.langBar.toLang = it.targetLanguage
            }
            binding.toggle.setText(
                if (showingTranslated) {
                    R.string.original_pic
                } else {
                    R.string.translate_pic
                }
            )
            toggleResultView?.isSelected = !showingTranslated
            toggleOriginalView?.isSelected = showingTranslated
        } catch (e: Throwable) {
            // Failures while restoring a record are ignored.
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isNavigationBarTransparent(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Back leaves at once until a run has succeeded. resultReady is set only in
        // startTranslating, so a restored record never asks for confirmation.
        if (!resultReady) {
            super.onBackPressed()
            return
        }
        MessageDialog(this)
            .setMessage(
                getString(if (fromRecord) {
                    R.string.pic_back_prompt_save
                } else {
                    R.string.pic_back_prompt
                })
            )
            .setPositiveButton(getString(R.string.ok), ::onBackConfirmed)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fade transitions are set before super.onCreate and setContentView, ahead of any
        // content.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        setContentView(binding.root)
        initView()

        // A real id restores that record. Otherwise the paths from the intent are translated,
        // after a 2000ms scan for users the gate does not let through at once.
        if (recordId != -1L) {
            loadRecord(recordId)
        } else {
            prepareTranslating(2000)
        }
        XHReportSdk.getInstance().onEvent("cam_result_show")
    }

    override fun onDestroy() {
        // Any in-flight translations are cancelled when the screen is destroyed, whatever way it
        // is left.
        defaultTranslator.cancelAll()
        super.onDestroy()
    }

}
