/*
 * A translation title bar that shows a source and a target language and lets the user pick either
 * from a popup list, swap them, or go back. The dark attribute read at construction restyles the
 * bar once. It also decides the popup theme and whether a tap on a language posts
 * CLICK_LANGUAGE_HOME on the event bus. srcLang and dstLang hold the current pair, and
 * setSrcLanguage and setDstLanguage keep the labels in step. Each change made through the bar's
 * own controls reports both codes to the registered OnLanguageChangedListener.
 */
package com.cysalio.translate.master.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.BusEvents
import com.tools.app.R
import com.tools.app.common.TranslateConfig
import com.tools.app.common.getLanguageName
import com.tools.app.databinding.LayoutTopBarTranslateBinding
import com.tools.app.flowbus.postEvent
import com.tools.app.ui.adapter.LanguageAdapter
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx

class TranslateTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnLanguageChangedListener {
        fun onLanguageChanged(fromLang: String, toLang: String)
    }

    /**
     * Declared before init so the binding exists when applyAttributes styles its views; inflating
     * with this as the root attaches the layout to the bar.
     */
    private val binding: LayoutTopBarTranslateBinding =
        LayoutTopBarTranslateBinding.inflate(LayoutInflater.from(context), this)

    var srcLang: String = "auto"
    var dstLang: String = "en"
    var mCallback: OnLanguageChangedListener? = null
    private var isDark = false

    init {
        applyAttributes(context, attrs, defStyleAttr)
        // Reassigns the fields to the same defaults applyAttributes already displayed, so the
        // labels and fields agree.
        srcLang = "auto"
        dstLang = "en"
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.TranslateTitleBar, defStyleAttr, 0
        )
        isDark = ta.getBoolean(R.styleable.TranslateTitleBar_isDark, false)
        // Recycled right after the single read, since only isDark is taken from the typed array.
        ta.recycle()

        if (isDark) {
            binding.root.setBackgroundColor(Color.BLACK)

            binding.back.visibility = GONE

            binding.fromLanguage.setTextColor(Color.WHITE)
            binding.toLanguage.setTextColor(Color.WHITE)

            binding.fromLanguage.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_choose_language_dark, 0
            )
            binding.toLanguage.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_choose_language_dark, 0
            )

            binding.exchange.setImageResource(R.drawable.ic_translate_change_dark)

            binding.fromLanguage.setBackgroundResource(R.drawable.bg_translate_lang_dark)
            binding.toLanguage.setBackgroundResource(R.drawable.bg_translate_lang_dark)
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
        }

        // Both themes start at auto to en, showing the language names.
        setSrcLanguage("auto")
        setDstLanguage("en")

        setTopBarListener()
    }

    private fun setTopBarListener() {
        // Does nothing when the bar is hosted by a context that is not an Activity.
        binding.back.setOnClickListener { v: View ->
            if (getContext() is Activity)
                (getContext() as Activity).onBackPressed()
        }
        binding.fromLanguage.setOnClickListener { v: View ->
            if (this.isDark) {
                postEvent(BusEvents.CLICK_LANGUAGE_HOME)
            }
            showLanguagePicker(TranslateConfig.allItems.map { it.code }) { lang: String ->
                setSrcLanguage(lang)
                mCallback?.onLanguageChanged(srcLang, dstLang)
            }
        }
        binding.toLanguage.setOnClickListener { v: View ->
            if (this.isDark) {
                postEvent(BusEvents.CLICK_LANGUAGE_HOME)
            }
            // The target list leaves out auto, matching setDstLanguage, which never stores auto as
            // a target.
            showLanguagePicker(TranslateConfig.allItems.map { it.code }.filter { it != "auto" }) { lang: String ->
                setDstLanguage(lang)
                mCallback?.onLanguageChanged(srcLang, dstLang)
            }
        }
        binding.exchange.setOnClickListener { v: View ->
            val tmp = srcLang
            srcLang = dstLang
            // "auto" cannot be a target language
            dstLang = if ("auto" == tmp) "en" else tmp

            binding.fromLanguage.text = getLanguageName(srcLang)
            binding.toLanguage.text = getLanguageName(dstLang)

            mCallback?.onLanguageChanged(srcLang, dstLang)
        }
    }

    private fun showLanguagePicker(list: List<String>, cb: (String) -> Unit) {
        val recycler = RecyclerView(context).apply {
            UiUtils.setCornerRadius(this, 10f)
            setBackgroundResource(if (isDark) R.drawable.bg_lang_recyclerview_dark else R.drawable.bg_lang_recyclerview)
            layoutManager = LinearLayoutManager(context)
        }

        // A focusable 226 × 210 dp popup holding the language list.
        val popup = PopupWindow(
            recycler,
            dpToPx(226),
            dpToPx(210),
            true
        )

        val adapter = LanguageAdapter()
        adapter.setDark(isDark)
        adapter.setLanguages(list)
        adapter.setOnLanguageSelectedListener(object : LanguageAdapter.OnLanguageSelectedListener {
            override fun onLanguageSelected(lang: String) {
                // Dismisses first, so the popup is closed before the new language is applied and
                // reported.
                popup.dismiss()
                cb(lang)
            }
        })

        recycler.adapter = adapter
        // Both pickers drop down under the source label, 15 dp below it, whichever label was
        // tapped.
        popup.showAsDropDown(binding.fromLanguage, 0, dpToPx(15))
    }

    fun setSrcLanguage(lang: String) {
        srcLang = lang
        binding.fromLanguage.text = getLanguageName(lang)
    }

    fun setDstLanguage(lang: String) {
        // Any auto target is replaced by en, keeping dstLang a concrete language.
        dstLang = if ("auto" == lang) "en" else lang
        binding.toLanguage.text = getLanguageName(dstLang)
    }

    fun setDark(dark: Boolean) {
        // Only flips the flag: colours set at construction stay, but later popups and the event
        // post follow the new value.
        this.isDark = dark
    }

    fun setTranslateVisible(visible: Boolean) {
        if (visible) binding.translateGroup.visibility = VISIBLE
        else binding.translateGroup.visibility = View.GONE
    }

    fun setLanguageChangedListener(l: OnLanguageChangedListener?) {
        // Replaces any earlier listener, and null stops change reports.
        mCallback = l
    }

    fun getDstLanguage(): String {
        return dstLang
    }

    fun getSrcLanguage(): String {
        return srcLang
    }
}
