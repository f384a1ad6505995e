/*
 * A top bar for a translate screen with source and target language buttons, a swap button and a
 * back button, inflated through a view binding. The constructor reads a dark flag from the
 * styleable attributes, applies matching colours, sets the defaults "auto" and "en", and wires the
 * clicks. Tapping a language opens a PopupWindow that lists the language codes from
 * TranslateConfig.allItems. Picking one stores the code, refreshes that button's label and passes
 * the current (source, target) pair to the registered listener. Target values set through
 * setDstLanguage or the swap are never "auto"; in dark mode each language tap also posts
 * ClearImagesEvent first.
 */
package com.tools.app.ui.view

import com.tools.app.common.TranslateConfig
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
import com.tools.app.databinding.LayoutTopBarTranslateBinding
import com.tools.app.ClearImagesEvent
import com.tools.app.R
import com.tools.app.flowbus.postEvent
import com.tools.app.ui.adapter.LanguageListAdapter
import kotlin.jvm.JvmOverloads
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.getLanguageName

class TranslateTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: LayoutTopBarTranslateBinding
    private var isDark = false

    /**
     * Language codes; "auto" as the source means detection.
     */
    private var srcLang = "auto"
    private var dstLang = "en"
    private var autoDetect = true
    private var languageListener: OnLanguageChangedListener? = null

    init {
        // Inflating with this as the parent attaches the layout straight into the bar.
        binding = LayoutTopBarTranslateBinding.inflate(LayoutInflater.from(context), this)
        applyStyle(context, attrs, defStyle)
        srcLang = "auto"
        dstLang = "en"
    }

    // ---------- 样式应用 ----------
    private fun applyStyle(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TranslateTitleBar, defStyle, 0)
        // Index 0 of the TranslateTitleBar styleable is read as the dark flag, defaulting to
        // false; recycle releases the TypedArray.
        isDark = a.getBoolean(0, false)
        a.recycle()

        // Dark mode hides the back button, turns the labels white and swaps in the dark arrow,
        // swap and background drawables.
        if (isDark) {
            binding.root.setBackgroundColor(Color.BLACK)
            binding.backButton.visibility = View.GONE
            binding.langFrom.setTextColor(Color.WHITE)
            binding.langTo.setTextColor(Color.WHITE)
            binding.langFrom.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, com.cysalio.translate.master.R.drawable.ic_choose_language_dark, 0
            )
            binding.langTo.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, com.cysalio.translate.master.R.drawable.ic_choose_language_dark, 0
            )
            binding.exchangeButton.setImageResource(com.cysalio.translate.master.R.drawable.ic_translate_change_dark)
            binding.langFrom.setBackgroundResource(com.cysalio.translate.master.R.drawable.bg_translate_lang_dark)
            binding.langTo.setBackgroundResource(com.cysalio.translate.master.R.drawable.bg_translate_lang_dark)
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
        }

        // 默认语言
        setSrcLanguage("auto")
        setDstLanguage("en")

        bindClickListeners()
    }

    // ---------- 点击事件绑定 ----------
    private fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked(this, it) }
        binding.langFrom.setOnClickListener { onSrcLangClicked(this, it) }
        binding.langTo.setOnClickListener { onDstLangClicked(this, it) }
        binding.exchangeButton.setOnClickListener { onSwapClicked(this, it) }
    }

    private fun onBackClicked(bar: TranslateTitleBar, view: View) {
        // Goes back only when the context is an Activity; otherwise the tap does nothing.
        if (bar.context is Activity) (bar.context as Activity).onBackPressed()
    }

    private fun onSrcLangClicked(bar: TranslateTitleBar, view: View) {
        if (bar.isDark) postEvent(ClearImagesEvent)
        // "auto" remains in the source list only while autoDetect is true.
        bar.showLanguagePopup(TranslateConfig.allItems.map { it.code }.filter { bar.autoDetect || it != "auto" }) { lang ->
            bar.setSrcLanguage(lang)
            // The listener receives the newly chosen source together with the unchanged target.
            bar.getMCallback()?.onLanguageChanged(bar.getSrcLang(), bar.getDstLang())
        }
    }

    private fun onDstLangClicked(bar: TranslateTitleBar, view: View) {
        if (bar.isDark) postEvent(ClearImagesEvent)
        // The target list always drops "auto".
        bar.showLanguagePopup(TranslateConfig.allItems.map { it.code }.filter { it != "auto" }) { lang ->
            bar.setDstLanguage(lang)
            bar.getMCallback()?.onLanguageChanged(bar.getSrcLang(), bar.getDstLang())
        }
    }

    private fun onSwapClicked(bar: TranslateTitleBar, view: View) {
        val tmp = bar.srcLang
        bar.srcLang = bar.dstLang
        // Example: source "auto" and target "fr" become source "fr" and target "en", because
        // "auto" cannot become a target.
        bar.dstLang = if ("auto" == tmp) "en" else tmp
        bar.binding.langFrom.text = getLanguageName(bar.srcLang)
        bar.binding.langTo.text = getLanguageName(bar.dstLang)
        // Uses the same listener field that getMCallback returns.
        bar.languageListener?.onLanguageChanged(bar.srcLang, bar.dstLang)
    }

    private fun showLanguagePopup(
        data: List<String>,
        cb: (String) -> Unit,
    ) {
        // Declared before the adapter so its click lambda can capture the window, which is
        // assigned once it has been built.
        var popupWindow: PopupWindow? = null
        val recyclerView = RecyclerView(context).apply {
            UiUtils.setCornerRadius(this, 10f)
            setBackgroundResource(
                if (isDark) com.cysalio.translate.master.R.drawable.bg_lang_recyclerview_dark
                else com.cysalio.translate.master.R.drawable.bg_lang_recyclerview
            )

            layoutManager = LinearLayoutManager(context)
            adapter = LanguageListAdapter().apply {
                setDark(isDark)
                setItems(data)
                // 选中语言后关闭弹窗并回调
                setOnLangClickListener { lang ->
                    popupWindow?.dismiss()
                    cb(lang)
                }
            }
        }

        // A 226×210 dp list window with focusable set to true.
        val window = PopupWindow(recyclerView, dpToPx(226), dpToPx(210), true)
        popupWindow = window
        // Both language popups hang 15dp below the source button, including the one opened for the
        // target.
        window.showAsDropDown(binding.langFrom, 0, dpToPx(15))
    }

    fun setTranslateGroupVisible(visible: Boolean) {
        binding.translateGroup.visibility = if (visible) VISIBLE else GONE
    }

    fun setDstLanguage(lang: String) {
        // "auto" is stored as "en" because a target cannot be detected.
        dstLang = if ("auto" == lang) "en" else lang
        binding.langTo.text = getLanguageName(dstLang)
    }

    fun setSrcLanguage(lang: String) {
        // Stored as given, so the source may be "auto".
        srcLang = lang
        binding.langFrom.text = getLanguageName(srcLang)
    }

    interface OnLanguageChangedListener {
        fun onLanguageChanged(src: String, dst: String)
    }

    /**
     * Each getter pair reads the same field, and both callback setters below write the same
     * listener, so the later call wins.
     */
    fun getDstLang(): String = dstLang
    fun getDstLanguage(): String = dstLang
    fun getMCallback(): OnLanguageChangedListener? = languageListener
    fun getSrcLang(): String = srcLang
    fun getSrcLanguage(): String = srcLang
    /**
     * Only the flag changes; colours already applied stay, while later popups and ClearImagesEvent
     * posting follow the new value.
     */
    fun setDark(dark: Boolean) { isDark = dark }
    /** Whether "auto" (detect) is offered as a source language. */
    fun setAutoDetect(enabled: Boolean) { autoDetect = enabled }
    /**
     * Unlike setDstLanguage, this neither maps "auto" nor updates the button label.
     */
    fun setDstLang(dstLang: String) { this.dstLang = dstLang }
    fun setLanguageChangedListener(cb: OnLanguageChangedListener?) { languageListener = cb }
    fun setMCallback(mCallback: OnLanguageChangedListener?) { languageListener = mCallback }
    /**
     * Stores the code without refreshing the source label.
     */
    fun setSrcLang(srcLang: String) { this.srcLang = srcLang }
}
