package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.common.AppPreferences
import com.tools.app.common.TranslateConfig
import com.tools.app.common.ViewUtils
import com.tools.app.common.getLanguageName
import com.tools.app.db.LanguageItem
import com.tools.app.ui.dialog.LangChooseDialog
import app.ui.binding.LangBarBinding

/**
 * Bar holding a source and target language pair. Each pair is saved per type through
 * AppPreferences.
 */
class LangBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val viewBinding: LangBarBinding
    private var type = 0
    private var fromLang = "auto"
    private var toLang = "en"
    private var functionName = ""
    private var languageChangeListener: LanguageChangeListener? = null

    init {
        inflate(context, R.layout.layout_lang_bar, this)
        viewBinding = LangBarBinding.bind(this)
        setPadding(ViewUtils.dp(15), 0, ViewUtils.dp(15), 0)
        // The text and the arrow share one handler, so either opens the chooser.
        ViewUtils.setOnClickListeners(
            arrayOf(viewBinding.fromText, viewBinding.fromArrow)
        ) {
            // Analytics events are sent only after setFunction has given a non-empty name.
            if (functionName.isNotEmpty()) {
                FunReportSdk.b()
                    .i(
                        functionName + "_lang_from",
                        mapOf("from" to fromLang, "to" to toLang)
                    )
            }
            LangChooseDialog(context, fromLang, toLang, getLanguages(),
                { from, to ->
                    if (from == to) {
                        ViewUtils.showToast(R.string.from_and_to_cannot_same)
                    } else {
                        setFromLang(from)
                        setToLang(to)
                        // Reports the stored values, so a target of "auto" arrives as "en".
                        languageChangeListener?.onLanguagesChanged(fromLang, toLang)
                    }
                })
                .setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(true)
                .setIncludeAuto(type != 3 && !AppPreferences.isAutoDetectEnabled())
                .show()
        }
        ViewUtils.setOnClickListeners(
            arrayOf(viewBinding.toText, viewBinding.toArrow)
        ) {
            if (functionName.isNotEmpty()) {
                FunReportSdk.b()
                    .i(
                        functionName + "_lang_to",
                        mapOf("from" to fromLang, "to" to toLang)
                    )
            }
            LangChooseDialog(context, fromLang, toLang, getLanguages(),
                { from, to ->
                    if (from == to) {
                        ViewUtils.showToast(R.string.from_and_to_cannot_same)
                    } else {
                        setFromLang(from)
                        setToLang(to)
                        languageChangeListener?.onLanguagesChanged(fromLang, toLang)
                    }
                })
                .setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(false)
                .setIncludeAuto(type != 3 || !AppPreferences.isAutoDetectEnabled())
                .show()
        }
        viewBinding.exchangeButton.setOnClickListener { onExchangeClick() }
    }

    fun setType(type: Int) {
        // type must be assigned first: the setters below save under the current type, so the pair
        // loads and saves under the new key.
        this.type = type
        setFromLang(AppPreferences.getFromLang(type))
        setToLang(AppPreferences.getToLang(type))
    }

    fun setFromLang(lang: String) {
        fromLang = lang
        viewBinding.fromText.text = getLanguageName(fromLang)
        AppPreferences.saveFromLang(type, fromLang)
    }

    fun getFromLang() = fromLang

    fun setToLang(lang: String) {
        // "auto" is never kept as a target language and is stored as "en".
        toLang = if (lang == "auto") "en" else lang
        viewBinding.toText.text = getLanguageName(toLang)
        AppPreferences.saveToLang(type, toLang)
    }

    fun getToLang() = toLang

    fun setFunction(func: String) {
        functionName = func
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.fromText.isEnabled = enabled
        viewBinding.fromArrow.isEnabled = enabled
        viewBinding.toText.isEnabled = enabled
        viewBinding.toArrow.isEnabled = enabled
        viewBinding.exchangeButton.isEnabled = enabled
    }

    fun setLanguageChangeCallback(callback: LanguageChangeListener) {
        languageChangeListener = callback
    }

    private fun getLanguages(): List<LanguageItem> {
        // Type 1 offers only pinned items, type 3 only recent ones, and any unlisted type the full
        // list.
        return when (type) {
            1 -> TranslateConfig.pinnedItems
            2 -> TranslateConfig.starredItems + TranslateConfig.archivedItems
            3 -> TranslateConfig.recentItems
            0 -> TranslateConfig.starredItems + TranslateConfig.allItems
            else -> TranslateConfig.allItems
        }
    }

    private fun onExchangeClick() {
        if (functionName.isNotEmpty()) {
            FunReportSdk.b()
                .i(
                    functionName + "_lang_exchange",
                    mapOf("from" to fromLang, "to" to toLang)
                )
        }
        // Example: "auto" → "fr" becomes "fr" → "zh". The setters then update the labels and save
        // both values.
        val tempLang = toLang
        // "auto" cannot be a target language, so it is swapped to Chinese
        toLang = if (fromLang == "auto") "zh" else fromLang
        fromLang = tempLang
        setFromLang(fromLang)
        setToLang(toLang)
        languageChangeListener?.onLanguagesChanged(fromLang, toLang)
    }

    fun applyAutoDetect() {
        if (AppPreferences.isAutoDetectEnabled() && fromLang == "auto") {
            // Replaces "auto" with a concrete language that differs from the target: "zh", or "en"
            // when the target is already "zh".
            setFromLang(if (toLang == "zh") "en" else "zh")
        }
    }

    fun applyDarkTheme() {
        viewBinding.run {
            root.setBackgroundResource(R.drawable.bg_lang_bar_dark)
            fromText.setTextColor(Color.WHITE)
            toText.setTextColor(Color.WHITE)
            fromArrow.setImageResource(R.drawable.arrow_down_white)
            toArrow.setImageResource(R.drawable.arrow_down_white)

            // New LayoutParams replace those from the layout file, so only the constraints set in
            // this block remain on these three views.
            val fromTextLayout = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = LayoutParams.PARENT_ID
                topToTop = R.id.exchange
                bottomToBottom = R.id.exchange
            }
            fromText.layoutParams = fromTextLayout

            val exchangeLayout = LayoutParams(
                ViewUtils.dp(30),
                ViewUtils.dp(30)
            ).apply {
                startToEnd = R.id.from_lang
                marginStart = ViewUtils.dp(20)
            }
            exchangeButton.layoutParams = exchangeLayout

            val toTextLayout = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                startToEnd = R.id.exchange
                topToTop = R.id.exchange
                bottomToBottom = R.id.exchange
                marginStart = ViewUtils.dp(10)
            }
            toText.layoutParams = toTextLayout
        }
    }

    interface LanguageChangeListener {
        fun onLanguagesChanged(fromLang: String, toLang: String)
    }

    companion object
}
