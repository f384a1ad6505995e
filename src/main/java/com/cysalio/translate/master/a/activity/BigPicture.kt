/*
 * Shows a full-screen, swipeable pager of images passed in as a JSON list, with a position counter
 * and buttons to save, export or describe the image on screen. start() puts the JSON and the
 * starting page into the intent. onCreate sets fade transitions, then initView wires the buttons
 * and a one-time inset listener, then initData parses the list, feeds the adapter and jumps to the
 * starting page. The shared state is currentIndex, which the page callback updates and every
 * button reads to pick its entry in beans.
 */
package com.cysalio.translate.master.a.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import bean.ChatBean
import com.google.gson.reflect.TypeToken
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.databinding.ActivityBigPictureBinding
import com.tools.app.request.TranslateItem
import com.tools.app.v7ui.dialog.BigPictureAdapter
import com.tools.app.v7ui.dialog.ExportDialog
import com.tools.app.v7ui.dialog.ImageInfoDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx
import com.tools.app.common.showToast
import com.tools.app.common.ensureStoragePermission

class BigPicture : BaseActivity() {
    companion object {
        /**
         * beanStr must be JSON for a list of ChatBean, because initData parses it as
         * ArrayList<ChatBean>; position is the page to open on.
         */
        fun start(context: Activity, beanStr: String, position: Int) {
            val intent = Intent(context, BigPicture::class.java)
            intent.putExtra("bean", beanStr)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    /**
     * This is the page on screen. Only onPageSelected sets it, and the save, export, info and
     * counter code read it as an index into beans.
     */
    private var currentIndex: Int = 0

    // The binding is inflated reflectively through its static inflate method
    private val binding by lazy {
        ActivityBigPictureBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBigPictureBinding
    }
    /**
     * These values are read lazily from the launching intent, so they are first touched inside
     * initData during onCreate.
     */
    private val beanStr: String by lazy { intent.getStringExtra("bean") ?: "{}" }
    private val position: Int by lazy { intent.getIntExtra("position", 0) }
    private var beans: ArrayList<ChatBean> = arrayListOf()

    private val adapter = BigPictureAdapter(this)

    private fun initData() {
        // This replaces the empty default list, so it must run before adapter.setData and before
        // any button indexes beans.
        beans = gson().fromJson(beanStr, object : TypeToken<ArrayList<ChatBean>>() {}.type)

        binding.viewPager.apply {
            adapter = this@BigPicture.adapter
            // The callback keeps currentIndex, the counter and the visibility of bigSwitch in step
            // with the page being shown.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    updateCountText()

                    if (this@BigPicture.adapter.isTranslatable(currentIndex)) {
                        binding.bigSwitch.visibility = View.VISIBLE
                    } else {
                        binding.bigSwitch.visibility = View.GONE
                    }
                }
            })
        }

        adapter.setData(beans)

        // The counter appears only for two or more images. For example, 3 beans shows the
        // multi_count text with 1 and 3 before any swipe.
        if (beans.size > 1) {
            binding.imageCount.visibility = View.VISIBLE
            updateCountText()
        }

        // Page 0 is skipped because the pager already starts there. Passing false jumps to the
        // page without a scroll animation.
        if (position > 0) {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    private fun initView() {
        // applyTopInset clears this listener, so the back button margin is set from the first
        // inset pass only.
        binding.root.setOnApplyWindowInsetsListener { view, insets ->
            applyTopInset(binding, view, insets)
        }

        binding.backButton.setOnClickListener { onBackClicked(it) }

        UiUtils.setOnClickListeners(binding.saveButton, binding.downloadButton) {
            ensureStoragePermission(this) {
                // Decoding the file and saving it to the album run on the IO dispatcher, off the
                // main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    beans[currentIndex].item.filePath.let { path ->
                        ImageUtils.save2Album(BitmapFactory.decodeFile(path), Bitmap.CompressFormat.JPEG)
                    }
                    showToast(R.string.save_success)
                }
            }
        }

        binding.shareButton.setOnClickListener {
            exportCurrent(it)
        }

        UiUtils.setOnClickListeners(binding.infoButton, binding.detailButton) {
            ImageInfoDialog(this, beans[currentIndex].item.name, beans[currentIndex].item.size).show()
        }
    }

    private fun applyTopInset(binding: ActivityBigPictureBinding, v: View, insets: WindowInsets): WindowInsets {
        val toWindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
        val topInset = toWindowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val backButton = binding.backButton
        val backLayoutParams = backButton.layoutParams as ConstraintLayout.LayoutParams
        // The back button sits below the status bar. For example, a 24 px status bar gives a
        // margin of 24 plus dpToPx(17).
        backLayoutParams.topMargin = topInset + dpToPx(17)
        backButton.layoutParams = backLayoutParams
        binding.root.setOnApplyWindowInsetsListener(null)
        return insets
    }

    //返回
    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun exportCurrent(view: View) {
        // Only the current page's item goes into the list, so the export dialog gets exactly one
        // entry.
        val list: java.util.ArrayList<TranslateItem> = java.util.ArrayList()
        list.add(beans[currentIndex].item)
        ExportDialog(this, list).show()
    }

    private fun updateCountText() {
        // For example, the third of five images formats multi_count with 3 and 5, because
        // currentIndex is zero-based.
        binding.imageCount.text = String.format(
            getString(R.string.multi_count),
            currentIndex + 1, beans.size,
        )
    }

    override fun isNavigationBarTransparent() = true

    override fun isFullScreen() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both transitions are set before super.onCreate and setContentView, so they are in place
        // before the content is added.
        window.enterTransition = Fade()
        window.exitTransition = Fade()

        super.onCreate(savedInstanceState)

        window.navigationBarColor = Color.BLACK

        setContentView(binding.root)

        // initView runs before initData. The click handlers only read beans when tapped, and by
        // then initData has filled the list.
        initView()

        initData()
    }
}
