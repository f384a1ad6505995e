/*
 * A bar showing a source and target language, with a picker for each and a swap button. Each pair
 * is stored in AppPreferences under the slot key type. Assigning type reloads both languages, and
 * every language setter updates its label and saves at once. The pickers open LangChooseDialog
 * over a language list chosen by type, reject picks where source and target are the same, and then
 * notify the listener. When function is non-empty, analytics events named with that prefix are
 * sent.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.common.AppPreferences
import com.tools.app.common.TranslateConfig
import com.tools.app.common.getLanguageName
import com.tools.app.db.LanguageItem
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.databinding.LayoutLangBarBinding
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.showToast

class LangBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init after the layout is inflated into this view.
     */
    val viewBinding: LayoutLangBarBinding
    /** Language-pair slot; setting it loads the pair saved for that slot. */
    var type = 0
        set(value) {
            // type is assigned first, so the pair loads and saves under the new key.
            field = value
            // The setters also save, so loading writes the pair straight back; a stored target of
            // "auto" comes back and is saved as "en".
            fromLang = AppPreferences.getFromLang(value)
            toLang = AppPreferences.getToLang(value)
        }
    /**
     * The initializer sets the field directly and skips the setter, so nothing is shown or saved
     * until type or fromLang is assigned.
     */
    var fromLang = "auto"
        set(lang) {
            field = lang
            viewBinding.fromLangText.text = getLanguageName(lang)
            AppPreferences.saveFromLang(type, lang)
        }
    var toLang = "en"
        set(lang) {
            // The target is never "auto": assigning "auto" shows and saves "en".
            field = if (lang == "auto") "en" else lang
            viewBinding.toLangText.text = getLanguageName(field)
            AppPreferences.saveToLang(type, field)
        }
    /** Function name used in analytics events. */
    var function = ""
    /**
     * Only one listener is held; each setLanguageChangeCallback call replaces the previous one.
     */
    private var languageChangeListener: LanguageChangeListener? = null

    init {
        inflate(context, R.layout.layout_lang_bar, this)
        viewBinding = LayoutLangBarBinding.bind(this)
        setPadding(dpToPx(15), 0, dpToPx(15), 0)
        UiUtils.setOnClickListeners(viewBinding.fromLangText, viewBinding.fromArrowIcon) {
            // Example: with function "text" this sends "text_lang_from" with the current pair.
            if (function.isNotEmpty()) {
                FunReportSdk.getInstance()
                    .onEventWithParams(
                        function + "_lang_from",
                        mapOf("from" to fromLang, "to" to toLang)
                    )
            }
            // The dialog starts from the current pair. An identical pick only shows a toast and
            // leaves the pair unchanged; otherwise both languages are saved before the listener
            // runs. The side index shows for types 0 and 2, and "auto" is offered unless type is 3
            // or auto-detect is enabled.
            LangChooseDialog(context, fromLang, toLang, getLanguages(),
                { from, to ->
                    if (from == to) {
                        showToast(R.string.from_and_to_cannot_same)
                    } else {
                        fromLang = from
                        toLang = to
                        languageChangeListener?.onLanguagesChanged(fromLang, toLang)
                    }
                })
                .setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(true)
                .setIncludeAuto(type != 3 && !AppPreferences.isAutoDetectEnabled())
                .show()
        }
        // Works the same as the source picker, but opens in target mode and sends the "_lang_to"
        // event.
        UiUtils.setOnClickListeners(viewBinding.toLangText, viewBinding.toArrowIcon) {
            if (function.isNotEmpty()) {
                FunReportSdk.getInstance()
                    .onEventWithParams(
                        function + "_lang_to",
                        mapOf("from" to fromLang, "to" to toLang)
                    )
            }
            LangChooseDialog(context, fromLang, toLang, getLanguages(),
                { from, to ->
                    if (from == to) {
                        showToast(R.string.from_and_to_cannot_same)
                    } else {
                        fromLang = from
                        toLang = to
                        languageChangeListener?.onLanguagesChanged(fromLang, toLang)
                    }
                })
                .setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(false)
                .setIncludeAuto(type != 3 && !AppPreferences.isAutoDetectEnabled())
                .show()
        }
        viewBinding.exchangeIcon.setOnClickListener { onExchangeClick() }
    }

    /**
     * Clicks are handled by the child views, so enabling or disabling must reach each one to block
     * the pickers and the swap button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.fromLangText.isEnabled = enabled
        viewBinding.fromArrowIcon.isEnabled = enabled
        viewBinding.toLangText.isEnabled = enabled
        viewBinding.toArrowIcon.isEnabled = enabled
        viewBinding.exchangeIcon.isEnabled = enabled
    }

    fun setLanguageChangeCallback(callback: LanguageChangeListener) {
        languageChangeListener = callback
    }

    /**
     * Type 0 lists starred items before all items, 1 pinned, 2 starred then archived, 3 recent,
     * and any other value all items.
     */
    private fun getLanguages(): List<LanguageItem> {
        return when (type) {
            1 -> TranslateConfig.pinnedItems
            2 -> TranslateConfig.starredItems + TranslateConfig.archivedItems
            3 -> TranslateConfig.recentItems
            0 -> TranslateConfig.starredItems + TranslateConfig.allItems
            else -> TranslateConfig.allItems
        }
    }

    private fun onExchangeClick() {
        if (function.isNotEmpty()) {
            FunReportSdk.getInstance()
                .onEventWithParams(
                    function + "_lang_exchange",
                    mapOf("from" to fromLang, "to" to toLang)
                )
        }
        // Examples: auto→zh becomes zh→en; auto→fr becomes fr→zh; de→fr becomes fr→de.
        val tempLang = toLang
        // "auto" cannot be a target language, so it is swapped to Chinese, or English when the
        // target is already Chinese
        toLang = if (fromLang == "auto") (if (tempLang == "zh") "en" else "zh") else fromLang
        fromLang = tempLang
        // The listener runs only after both swapped languages are saved.
        languageChangeListener?.onLanguagesChanged(fromLang, toLang)
    }

    fun applyAutoDetect() {
        // Uses the same replacement as the swap button: with a target of "zh" the source becomes
        // "en", otherwise "zh". The listener is not notified.
        if (AppPreferences.isAutoDetectEnabled() && fromLang == "auto") {
            fromLang = if (toLang == "zh") "en" else "zh"
        }
    }

    fun applyDarkTheme() {
        viewBinding.run {
            root.setBackgroundResource(R.drawable.bg_lang_bar_dark)
            fromLangText.setTextColor(Color.WHITE)
            toLangText.setTextColor(Color.WHITE)
            fromArrowIcon.setImageResource(R.drawable.arrow_down_white)
            toArrowIcon.setImageResource(R.drawable.arrow_down_white)

            // New layout params replace the inflated ones, so the text is aligned to the parent
            // start and centred vertically on the swap icon.
            val fromTextLayout = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = LayoutParams.PARENT_ID
                topToTop = exchangeIcon.id
                bottomToBottom = exchangeIcon.id
            }
            fromLangText.layoutParams = fromTextLayout

            // The swap icon becomes a 30 dp square placed 20 dp after the source text.
            val exchangeLayout = LayoutParams(
                dpToPx(30),
                dpToPx(30)
            ).apply {
                startToEnd = fromLangText.id
                marginStart = dpToPx(20)
            }
            exchangeIcon.layoutParams = exchangeLayout

            // The target text sits 10 dp after the swap icon and is centred vertically on it.
            val toTextLayout = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                startToEnd = exchangeIcon.id
                topToTop = exchangeIcon.id
                bottomToBottom = exchangeIcon.id
                marginStart = dpToPx(10)
            }
            toLangText.layoutParams = toTextLayout
        }
    }

    /**
     * Called only after a picker choice or a swap, never when type is assigned or applyAutoDetect
     * runs.
     */
    interface LanguageChangeListener {
        fun onLanguagesChanged(fromLang: String, toLang: String)
    }

    companion object
}
