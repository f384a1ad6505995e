/*
 * Shows one or more images, runs them through the shared translator and lets the user flip between
 * original and translated pictures, save the batch as a record, export it or read the text. The
 * screen starts either from image paths, which leads into translation, or from a saved record id,
 * which loads stored results from the database. Translation walks the path list in order, collects
 * each result into mResultList and drops failed paths from mUriList, so both lists stay aligned
 * page by page. The translationDone and showingOriginal flags decide which list the pager adapter
 * reads, so every change to them is followed by notifyDataSetChanged and an indicator refresh.
 */
package com.tools.app.ui

import com.tools.app.MainHandler
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.`fun`.report.sdk.FunReportSdk
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.FlowEvent2
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.getScreenHeight
import com.tools.app.common.isDailyLimitReached
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityPicTranslateBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.postEvent
import com.tools.app.request.DataListener
import com.tools.app.request.TranslationResult
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.dialog.ShareDialog
import com.tools.app.ui.dialog.TextDialog
import com.cysalio.translate.master.ui.view.LangBar
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.json.JSONArray
import java.io.File
import com.tools.app.common.dpToPx
import com.tools.app.common.gson
import com.tools.app.common.DocumentFileUtils

class PicTranslateActivity : BaseActivity() {
    companion object Launcher {
        /**
         * Puts the image paths, the page tag and, only when non-null, each language code into the
         * intent; the optional ActivityOptions bundle carries the shared transition.
         */
        fun startWithUris(context: Activity, uri: ArrayList<String>, fromLang: String?, toLang: String?, from: String, options: ActivityOptions?) {
            val intent = Intent(context, PicTranslateActivity::class.java)
            intent.putExtra(Args.KEY_URI, uri)
            if (fromLang != null) {
                intent.putExtra(Args.PARAM_FROM_LANG, fromLang)
            }
            if (toLang != null) {
                intent.putExtra(Args.PARAM_TO_LANG, toLang)
            }
            intent.putExtra(Args.KEY_PAGE, from)
            context.startActivity(intent, options?.toBundle())
        }

        /**
         * A null id is sent as -1, which onCreate treats as a new translation, and with no paths
         * in the intent the image list is then empty.
         */
        fun startWithRecord(context: Context, id: Long?) {
            val intent = Intent(context, PicTranslateActivity::class.java)
            intent.putExtra(Args.KEY_ID, id ?: -1L)
            intent.putExtra(Args.KEY_PAGE, "record")
            context.startActivity(intent)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * True while the pager shows the source images after a translation has finished; it has no
     * effect until translationDone is set.
     */
    private var showingOriginal = false
    /**
     * Set only once a translation or a loaded record has produced at least one result; the adapter
     * and the image click handler both check it.
     */
    private var translationDone = false
    private val mBinding by lazy {
        ActivityPicTranslateBinding.inflate(layoutInflater)
    }
    private val mUriList by lazy {
        intent.getStringArrayListExtra(Args.KEY_URI)?.toMutableList() ?: mutableListOf()
    }

    private val mFrom by lazy {
        intent.getStringExtra(Args.KEY_PAGE) ?: ""
    }
    private val mResultList = mutableListOf<TranslationResult>()
    private val pagerAdapter = PageAdapter()
    /**
     * Reads the literal key "id", the same value as Args.KEY_ID, so both launchers agree; -1 means
     * no saved record.
     */
    private val mRecordId by lazy {
        intent.getLongExtra("id", -1L)
    }
    /**
     * Set once a fresh translation yields results, so that back navigation asks for confirmation;
     * a loaded record leaves it false.
     */
    private var hasUnsavedResult = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // The window transitions are set before super.onCreate so they are in place before the
        // content view is attached.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        setContentView(mBinding.root)
        setupViews()
        // A fresh batch waits 2000 ms for non-VIP users so the scan animation plays before the VIP
        // screen opens.
        if (mRecordId != -1L) {
            loadRecord(mRecordId)
        } else {
            prepareTranslating(2000)
        }
        FunReportSdk.getInstance().onEvent("cam_result_show")
    }

    override fun onDestroy() {
        defaultTranslator.cancelAll()
        super.onDestroy()
    }

    private fun setupViews() = with(mBinding) {
        // The top inset is applied only once: the listener removes itself, so the bar gets the
        // status bar height plus 5 dp of margin, for example 24 + 5 = 29 dp.
        root.setOnApplyWindowInsetsListener { _, insets ->
            val top = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top
            langBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = top + dpToPx(5)
            }
            root.setOnApplyWindowInsetsListener(null)
            insets
        }
        closeIcon.setOnClickListener {
            onBackPressed()
        }
        langBar.function = mFrom
        langBar.applyDarkTheme()
        langBar.type = 1
        // Both languages are taken from the intent only when a source language was passed; the
        // target then falls back to "zh" if it is missing.
        if (intent.hasExtra(Args.PARAM_FROM_LANG)) {
            langBar.fromLang = intent.getStringExtra(Args.PARAM_FROM_LANG) ?: "auto"
            langBar.toLang = intent.getStringExtra(Args.PARAM_TO_LANG) ?: "zh"
        }

        langBar.languageChangeCallback = object : LangBar.LanguageChangeCallback {
            override fun onLanguageChanged(from: String, to: String) {
                // Each language change retranslates with no delay, so a non-VIP user goes straight
                // to the VIP screen.
                prepareTranslating()
            }
        }

        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                count.text = "${position + 1}/${pagerAdapter.itemCount}"
                indicator.current = position
            }
        })
        toggleTipText.setText(
            if (showingOriginal) {
                R.string.pic_translate_toggle_result
            } else {
                R.string.pic_translate_toggle_original
            }
        )
        translate.setOnClickListener {
            prepareTranslating()
        }

        // The save runs only when results exist. It reuses the record id when the screen was
        // opened from a record, stores the paths as a JSON array and the results as Gson JSON,
        // adds up the file sizes, writes on the main thread, then asks the record list to refresh
        // and opens it.
        saveText.setOnClickListener {
            FunReportSdk.getInstance().onEvent("cam_result_save")
            if (mResultList.isNotEmpty()) {
                val pic = PicTranslation()
                if (mRecordId != -1L) {
                    pic.id = mRecordId
                }
                var pictureSize = 0L
                val jsonArray = JSONArray()
                for (path in mUriList) {
                    jsonArray.put(path)
                    pictureSize += DocumentFileUtils.getFileSize(File(path))
                }
                pic.images = jsonArray.toString()
                pic.type = "TRANSLATE"
                pic.content = gson().toJson(mResultList)
                pic.size = pictureSize
                AppDatabase.getInstance().picTranslationDao().insert(pic)
                postEvent(FlowEvent2.REFRESH_PIC_RECORDS)
                PicTranslationRecordActivity.start(this@PicTranslateActivity)
                finish()
            }
        }
        exportButton.setOnClickListener {
            FunReportSdk.getInstance().onEvent("cam_result_export")
            if (mResultList.isNotEmpty()) {
                ShareDialog(this@PicTranslateActivity, mResultList, viewPager.currentItem).show()
            }
        }

        // Joins the original and translated text of every result, each followed by a blank line;
        // with no results the dialog opens empty.
        authText.setOnClickListener {
            FunReportSdk.getInstance().onEvent("cam_result_text")
            val content = StringBuilder()
            for (result in mResultList) {
                content.append(result.originalText)
                content.append("\n\n")
                content.append(result.translatedText)
                content.append("\n\n")
            }
            TextDialog(this@PicTranslateActivity, content.toString()).show()
        }
        updatePageIndicator()
    }


    private fun prepareTranslating(delay: Long = 0) {
        // If either the VIP check or isDailyLimitReached is true, translation starts at once;
        // otherwise startTranslating is passed as the callback of the VIP screen.
        if (Data.isVip() || isDailyLimitReached()) {
            startTranslating()
        } else {
            if (delay > 0) {
                startScanAnimation()
                // The delayed runnable stops the scan animation before opening the VIP screen, so
                // the scan line does not stay visible behind it.
                MainHandler.handler.postDelayed({
                    stopScanAnimation()
                    VipActivity.start(this@PicTranslateActivity, mFrom) {
                        startTranslating()
                    }
                }, delay)
            } else {
                VipActivity.start(this@PicTranslateActivity, mFrom) {
                    startTranslating()
                }
            }
        }
    }

    /**
     * Locks the language bar and translate button and clears the old results before the first
     * request, so a second run cannot mix with the previous output.
     */
    private fun startTranslating() {
        translationDone = false
        mBinding.translate.isEnabled = false
        mBinding.translate.isVisible = true
        mBinding.translate.setText(R.string.translate_ing)
        mBinding.resultGroup.isVisible = false
        mBinding.langBar.setEnabled(false)
        startScanAnimation()
        mResultList.clear()
        lifecycleScope.launch {
            val failList = mutableListOf<String>()
            // Paths are translated one after another, each on the IO dispatcher, so results keep
            // the order of mUriList.
            for (path in mUriList) {
                withContext(Dispatchers.IO) {
                    val result = requestTranslation(path)
                    if (result != null) {
                        mResultList.add(result)
                    } else {
                        failList.add(path)
                    }
                }
            }
            stopScanAnimation()
            mBinding.translate.isEnabled = true
            mBinding.langBar.setEnabled(true)
            if (mResultList.isNotEmpty()) {
                hasUnsavedResult = true
                mBinding.translate.isVisible = false
                mBinding.resultGroup.isVisible = true
                translationDone = true
                showingOriginal = false
                // Failed paths are removed only after a run with at least one success, so page
                // indexes match. For example, with three paths where the second fails, two results
                // and two paths remain. A run with no results leaves the list as it was.
                mUriList.removeAll(failList)
                pagerAdapter.notifyDataSetChanged()
                updatePageIndicator()
                // showingOriginal was just set to false, so this always shows the translated
                // label.
                mBinding.toggleText.setText(
                    if (showingOriginal) {
                        R.string.original_pic
                    } else {
                        R.string.translate_pic
                    }
                )
            } else {
                mBinding.translate.isVisible = true
                mBinding.translate.setText(R.string.start_translate)
                mBinding.resultGroup.isVisible = false
                // When every request fails, the result views stay hidden and the dialog's only
                // button closes the screen.
                MessageDialog(this@PicTranslateActivity)
                    .setTitle(getString(R.string.translate_fail_title))
                    .setMessage(getString(R.string.pic_fail))
                    .setPositiveButton(getString(R.string.retry_pic)) {
                        finish()
                    }
                    .show()
            }
        }
    }

    /**
     * Turns the callback-based translator into a suspending call that resumes with the first
     * onData result, or with null when onComplete comes first. The isActive checks skip any second
     * callback and any callback after cancellation, because resuming twice would throw.
     */
    private suspend fun requestTranslation(uri: String): TranslationResult? {
        return suspendCancellableCoroutine { continuation ->
            defaultTranslator.translate(uri, mBinding.langBar.fromLang, mBinding.langBar.toLang, object : DataListener {
                override fun onData(result: TranslationResult) {
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }

                override fun onComplete() {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    private fun stopScanAnimation() {
        // The running AnimatorSet is kept in the view tag by startScanAnimation; this cancels it
        // and hides the scan line.
        val animator = mBinding.scanning.tag as? AnimatorSet
        animator?.cancel()
        mBinding.scanning.isVisible = false
    }

    private fun startScanAnimation() {
        mBinding.scanning.isVisible = true
        // The line travels from 100 dp above its position down to the screen height minus 145 dp,
        // then back to 0, over each 4000 ms cycle.
        val translation = getScreenHeight(App.instance) - dpToPx(145)
        val animator = ObjectAnimator.ofFloat(mBinding.scanning, View.TRANSLATION_Y, -dpToPx(100f), translation.toFloat(), 0.toFloat())
        animator.duration = 4000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART

        // Ten key values split across nine intervals, so the flip from 1 to -1 happens between
        // about 1778 ms and 2222 ms of the cycle, around the point where the line reaches its
        // lowest position and turns back.
        val animator2 =
            ObjectAnimator.ofFloat(mBinding.scanning, View.SCALE_Y, 1.toFloat(), 1.toFloat(), 1.toFloat(), 1.toFloat(), 1.toFloat(), -1.toFloat(), -1.toFloat(), -1.toFloat(), -1.toFloat(), -1.toFloat())
        animator2.duration = 4000
        animator2.repeatCount = ObjectAnimator.INFINITE
        animator2.repeatMode = ObjectAnimator.RESTART
        val set = AnimatorSet()
        set.playTogether(animator, animator2)
        set.start()
        mBinding.scanning.tag = set
    }

    /**
     * Database reads run on the main thread, and any exception is swallowed by runCatching.
     * Because runCatching is inline, the bare return leaves loadRecord itself.
     */
    private fun loadRecord(id: Long) {
        runCatching {
            val db = AppDatabase.getInstance()
            val picTranslation = db.picTranslationDao().getById(id)
            if (picTranslation == null) {
                finish()
                return
            }
            mUriList.addAll(picTranslation.imageArrayList())
            mResultList.addAll(gson().fromJson<List<TranslationResult>>(picTranslation.content, ParameterizedTypeImpl(TranslationResult::class.java)) ?: emptyList())
            // A record missing either its images or its results is deleted from the database and
            // the screen closes with a toast, so a broken record is not offered again.
            return if (mUriList.isEmpty() || mResultList.isEmpty()) {
                db.picTranslationDao().deleteByIds(listOf(id))
                showToast(R.string.failed_to_view_pic_record)
                finish()
            } else {
                mBinding.translate.isVisible = false
                mBinding.resultGroup.isVisible = true
                translationDone = true
                showingOriginal = false
                pagerAdapter.notifyDataSetChanged()
                updatePageIndicator()
                // The language bar is set from the first stored result, so a later retranslation
                // uses that record's language pair.
                mResultList.firstOrNull()?.let {
                    mBinding.langBar.fromLang = it.sourceLanguage
                    mBinding.langBar.toLang = it.targetLanguage
                }
                mBinding.toggleText.setText(
                    if (showingOriginal) {
                        R.string.original_pic
                    } else {
                        R.string.translate_pic
                    }
                )
            }
        }
    }

    override fun onBackPressed() {
        // With no fresh unsaved result, back works as usual. Otherwise a dialog cancels pending
        // requests and closes on confirmation, and its text depends on whether the translation
        // finished.
        if (!hasUnsavedResult) {
            super.onBackPressed()
            return
        }
        MessageDialog(this)
            .setMessage(
                if (translationDone) {
                    getString(R.string.pic_back_prompt_save)
                } else {
                    getString(R.string.pic_back_prompt)
                }
            )
            .setPositiveButton(getString(R.string.ok)) {
                defaultTranslator.cancelAll()
                finish()
            }
            .show()
    }

    inner class PageAdapter : RecyclerView.Adapter<PageViewHolder>() {

        /**
         * Each page is a plain image view with rounded top corners. The click listener is attached
         * here, so every page toggles the original/translated view once translationDone is true.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val imageView = ShapeableImageView(this@PicTranslateActivity)
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(0, dpToPx(20f))
                .setTopRightCorner(0, dpToPx(20f))
                .build()
            imageView.setOnClickListener {
                if (!translationDone) {
                    return@setOnClickListener
                }
                showingOriginal = !showingOriginal
                mBinding.toggleTipText.setText(
                    if (showingOriginal) {
                        R.string.pic_translate_toggle_result
                    } else {
                        R.string.pic_translate_toggle_original
                    }
                )
                mBinding.toggleText.setText(
                    if (showingOriginal) {
                        R.string.original_pic
                    } else {
                        R.string.translate_pic
                    }
                )
                // A full refresh is needed because switching modes changes which list backs the
                // adapter, and possibly its size.
                pagerAdapter.notifyDataSetChanged()
            }
            return PageViewHolder(imageView)
        }

        override fun getItemCount(): Int {
            // The translated view reads mResultList and every other state reads mUriList, so the
            // count must follow the same rule as onBindViewHolder.
            return if (translationDone && !showingOriginal) {
                mResultList.size
            } else {
                mUriList.size
            }
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            if (translationDone && !showingOriginal) {
                val result = mResultList[position]
                // Glide.with rejects an activity that is destroyed, so binding during teardown
                // skips the load.
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this@PicTranslateActivity).load(File(result.imagePath)).into(holder.imageView)
                }
            } else {
                val dataPath = mUriList[position]
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this@PicTranslateActivity).load(File(dataPath)).into(holder.imageView)
                }
            }
        }

    }

    inner class PageViewHolder(val imageView: ShapeableImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Jumps back to the first page. The counter and dots show only when there is more than one
     * page, and the counter starts at "1/n" because the page callback may not fire when the
     * position is already 0.
     */
    private fun updatePageIndicator() {
        if (pagerAdapter.itemCount > 0) {
            mBinding.viewPager.setCurrentItem(0)
        }
        mBinding.indicator.total = pagerAdapter.itemCount
        if (pagerAdapter.itemCount > 1) {
            mBinding.count.isVisible = true
            mBinding.count.text = "1/${pagerAdapter.itemCount}"
            mBinding.indicator.isVisible = true
        } else {
            mBinding.count.isVisible = false
            mBinding.indicator.isVisible = false
        }
    }

    /**
     * Intent extra keys shared by the launchers and by the reads in onCreate and setupViews.
     */
    private object Args {
        const val PARAM_TO_LANG = "toLang"
        const val PARAM_FROM_LANG = "fromLang"
        const val KEY_URI = "uri"
        const val KEY_PAGE = "fromPage"
        const val KEY_ID = "id"
    }
}
