/*
 * Shows the images whose URI strings arrive in the launching intent as swipeable pages, and lets
 * the user rotate or crop them through the adapter. It returns the chosen language pair to the
 * caller. createIntent packs the extras and onCreate reads them back. onCreate then wires the
 * pager, page tracking and buttons, and each exit path finishes with RESULT_OK. The field
 * currentPage is shared between the page callback and updatePageIndicator, which copies it into
 * the adapter.
 */
package com.cysalio.translate.master.a.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPx
import com.tools.app.databinding.ActivityCropPictureBinding
import com.tools.app.v7ui.adapter.ImageEditAdapter

class CropPicture : BaseActivity() {

    /**
     * Created with this activity at field initialisation and holds the image data, crop state and
     * current position that the buttons act on.
     */
    private val adapter = ImageEditAdapter(this)
    private val binding by lazy { ActivityCropPictureBinding.inflate(layoutInflater) }
    private val fromLang by lazy { intent.getStringExtra("fromLang").orEmpty() }
    private val toLang by lazy { intent.getStringExtra("toLang").orEmpty() }
    /**
     * Stays null if the launching intent has no "uri" extra, and in that case the pager is never
     * given the adapter.
     */
    private var uris: ArrayList<String>? = null
    override fun showBackButton(): Boolean = false
    override fun isFullScreen(): Boolean = true
    /**
     * Zero-based index of the visible page; the label shows it plus one.
     */
    private var currentPage = 0

    companion object {
        /**
         * The extra keys here must match the ones read back in onCreate and by the lazy fromLang
         * and toLang fields.
         */
        fun createIntent(
            context: Context,
            uri: ArrayList<String>,
            fromLang: String,
            toLang: String
        ): Intent {
            val intent = Intent(context, CropPicture::class.java)
            intent.putExtra("uri", uri)
            intent.putExtra("fromLang", fromLang)
            intent.putExtra("toLang", toLang)
            return intent
        }
    }

    /**
     * Runs in onCreate after the arrow icons are set, and fills the bar with type 1 and the
     * languages from the launching intent.
     */
    private fun setupLangBar() {
        binding.langBar.reset()
        binding.langBar.type = 1
        binding.langBar.fromLang = fromLang
        binding.langBar.toLang = toLang
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = resources.getColor(R.color.F2C2C36)
        setContentView(binding.root)
        // Sets the bar's top margin to the status bar height plus 5 dp, for example 24 px + 10 px
        // at density 2 = 34 px. It then removes itself so later inset passes leave the margin
        // alone, and returns the insets unconsumed.
        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            val lp = binding.langBar.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = dpToPx(5) + WindowInsetsCompat.toWindowInsetsCompat(insets)
                .getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.langBar.layoutParams = lp
            v.setOnApplyWindowInsetsListener(null)
            insets
        }

        binding.langBar.viewBinding.apply {
            fromArrow.setImageResource(R.drawable.icon_lang_select)
            toArrow.setImageResource(R.drawable.icon_lang_select)
            exchange.setImageResource(R.drawable.lang_s_v7)
        }
        uris = intent.getStringArrayListExtra("uri")
        if (uris != null) {
            binding.pager.adapter = adapter
            adapter.setData(uris!!, true, false)
            // The count label and page tracking are only set up for more than one image; with a
            // single image currentPage stays 0.
            if (uris!!.size > 1) {
                binding.imageCount.isVisible = true
                binding.pager.run {
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            currentPage = position
                            updatePageIndicator()
                        }
                    })
                }
            } else {
                binding.imageCount.isGone = true
            }
            // The adapter reports crop mode changes here, and the button text switches between the
            // cancel and crop strings to match.
            adapter.setCallback(object : ImageEditAdapter.CropStateListener {
                override fun onCropStateChanged(isCrop: Boolean) {
                    if (isCrop) binding.cropButton.setText(R.string.crop_text_cancel)
                    else binding.cropButton.setText(R.string.crop_text)
                }
            })
        }
        // Returns only the possibly changed languages, with no edited images.
        binding.confirmButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra("fromLang", binding.langBar.fromLang)
            intent.putExtra("toLang", binding.langBar.toLang)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.doneButton.setOnClickListener {
            // The adapter's saved output goes back under "resultList" along with the languages.
            val points = adapter.saveResults()
            val intent = Intent()
            intent.putStringArrayListExtra("resultList", points)
            intent.putExtra("fromLang", binding.langBar.fromLang)
            intent.putExtra("toLang", binding.langBar.toLang)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.rotateLeftButton.setOnClickListener {
            adapter.rotateLeft()
        }
        binding.rotateRightButton.setOnClickListener {
            adapter.rotateRight()
        }
        binding.cropButton.setOnClickListener {
            adapter.toggleCrop()
        }
        setupLangBar()
        // The pager has no size until it has been laid out, so the canvas size is passed on the
        // first global layout. The listener removes itself first so this happens once.
        binding.pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adapter.setCanvasSize(binding.pager.width, binding.pager.height)
            }
        })
        // Sets the first label before any page change, e.g. page index 0 of 3 gives format(1, 3).
        updatePageIndicator()
    }

    /**
     * Keeps adapter.currentPosition equal to the visible page, so the rotate and crop calls that
     * follow refer to the same index.
     */
    fun updatePageIndicator() {
        adapter.currentPosition = currentPage
        binding.imageCount.text =
            resources.getString(R.string.multi_count).format(currentPage + 1, uris?.size)
    }

}
