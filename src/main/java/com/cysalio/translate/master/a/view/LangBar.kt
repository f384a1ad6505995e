package com.cysalio.translate.master.a.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tools.app.R
import com.tools.app.common.AppSettings
import com.tools.app.common.LanguageLists
import com.tools.app.common.UiUtils
import com.tools.app.common.langDisplayName
import com.tools.app.databinding.LayoutLangBarV7Binding
import com.tools.app.db.LanguageItem
import com.tools.app.ui.dialog.LangChooseDialog
import com.xhroi.report.sdk.XHReportSdk

@Deprecated("")
class LangBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val viewBinding: LayoutLangBarV7Binding
    private var fromLang: String = "auto"
    private var toLang: String = "en"
    private var type: Int = 0
    private var languageChangeCallback: LanguageChangeCallback? = null
    private var function: String = ""

    init {
        View.inflate(context, R.layout.layout_lang_bar, this)
        viewBinding = LayoutLangBarV7Binding.bind(this)

        setPadding(UiUtils.dp(15), 0, UiUtils.dp(15), 0)

        UiUtils.setOnClickListeners(viewBinding.fromLang, viewBinding.fromArrow) {
            // The analytics event is sent only after setFunction gave a non-empty prefix.
            if (function.isNotEmpty()) {
                XHReportSdk.aifytb().aifyti("${function}_lang_from", mapOf("from" to fromLang, "to" to toLang))
            }
            LangChooseDialog(
                context, fromLang, toLang, languages,
                { from, to ->
                    if (from == to) {
                        UiUtils.showToast(R.string.from_and_to_cannot_same)
                    } else {
                        setFromLang(from)
                        setToLang(to)
                        // Reports the stored values, which may differ from the dialog's choice
                        // after setToLang's "auto" mapping.
                        languageChangeCallback?.onLanguagesChanged(fromLang, toLang)
                    }
                }
            ).setShowAuto(type == 0 || type == 2)
                .setFromSide(true)
                .setShowOffline(type != 3 && type != 4 && !AppSettings.isProUser())
                .setShowAll(type == 0)
                .show()
        }

        UiUtils.setOnClickListeners(viewBinding.toLang, viewBinding.toArrow) {
            if (function.isNotEmpty()) {
                XHReportSdk.aifytb().aifyti("${function}_lang_to", mapOf("from" to fromLang, "to" to toLang))
            }
            LangChooseDialog(
                context, fromLang, toLang, languages,
                { from, to ->
                    if (from == to) {
                        UiUtils.showToast(R.string.from_and_to_cannot_same)
                    } else {
                        setFromLang(from)
                        setToLang(to)
                        languageChangeCallback?.onLanguagesChanged(fromLang, toLang)
                    }
                }
            ).setShowAuto(type == 0 || type == 2)
                .setFromSide(false)
                .setShowOffline(type != 3 && type != 4 || !AppSettings.isProUser())
                .setShowAll(type == 0)
                .show()
        }

        viewBinding.exchange.setOnClickListener {
            if (function.isNotEmpty()) {
                XHReportSdk.aifytb().aifyti("${function}_lang_exchange", mapOf("from" to fromLang, "to" to toLang))
            }
            val tmp = toLang
            toLang = fromLang
            fromLang = tmp
            // Auto-detect cannot become the target language
            if (toLang == "auto") {
                toLang = "zh"
            }
            // The setters run after the swap so both labels and both saved values are refreshed.
            setFromLang(fromLang)
            setToLang(toLang)
            languageChangeCallback?.onLanguagesChanged(fromLang, toLang)
        }

        // TextView filters also apply to setText, so display names longer than four characters are
        // cut to four.
        viewBinding.fromLang.filters = arrayOf(InputFilter.LengthFilter(4))
        viewBinding.toLang.filters = arrayOf(InputFilter.LengthFilter(4))
    }

    /**
     * Recomputed on every read, so each dialog gets the list for the type in effect when it opens.
     */
    private val languages: List<LanguageItem>
        get() {
            return when (type) {
                0 -> LanguageLists.commonLanguages() + LanguageLists.allLanguages()
                1 -> LanguageLists.chineseLanguages()
                2 -> LanguageLists.commonLanguages() + LanguageLists.extendedLanguages()
                3 -> LanguageLists.offlineLanguages()
                4 -> LanguageLists.commonLanguages() + LanguageLists.minorLanguages()
                else -> LanguageLists.allLanguages()
            }
        }

    /**
     * Applies only to pro users whose source is "auto". It picks a concrete source that differs
     * from the target: with target "zh" the source becomes "en", otherwise "zh". The change
     * callback is not fired.
     */
    fun updateAutoFromLang() {
        if (AppSettings.isProUser() && fromLang == "auto") {
            if (toLang == "zh") {
                setFromLang("en")
            } else {
                setFromLang("zh")
            }
        }
    }

    fun applyDarkTheme() {
        viewBinding.root.setBackgroundResource(R.drawable.bg_lang_bar_dark)
        viewBinding.exchange.setImageResource(R.drawable.exchange_white)
        viewBinding.fromLang.setTextColor(Color.WHITE)
        viewBinding.toLang.setTextColor(Color.WHITE)
        viewBinding.fromArrow.setImageResource(R.drawable.arrow_down_white)
        viewBinding.toArrow.setImageResource(R.drawable.arrow_down_white)
        // Replacing the layout params drops the XML constraints, so the three views are re-chained
        // here. A value of 0 is the parent id.
        viewBinding.fromLang.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = 0
            bottomToBottom = R.id.exchange
            topToTop = R.id.exchange
        }
        viewBinding.exchange.layoutParams = LayoutParams(
            UiUtils.dp(30), UiUtils.dp(30)
        ).apply {
            startToEnd = R.id.from_lang
            marginStart = UiUtils.dp(20)
        }

        viewBinding.toLang.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            startToEnd = R.id.exchange
            topToTop = R.id.exchange
            bottomToBottom = R.id.exchange
            marginStart = UiUtils.dp(10)
        }
    }

    fun applyDarkTextColor() {
        viewBinding.fromLang.setTextColor(Color.WHITE)
        viewBinding.toLang.setTextColor(Color.WHITE)
    }

    fun getFromTextStr(): String = viewBinding.fromLang.text.toString()
    fun getToTextStr(): String = viewBinding.toLang.text.toString()

    /**
     * The click listeners sit on the child views, so the enabled state is passed down to each of
     * them.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.fromLang.isEnabled = enabled
        viewBinding.fromArrow.isEnabled = enabled
        viewBinding.toLang.isEnabled = enabled
        viewBinding.toArrow.isEnabled = enabled
        viewBinding.exchange.isEnabled = enabled
    }

    fun setFromLang(lang: String) {
        fromLang = lang
        viewBinding.fromLang.setText(lang.langDisplayName())
        // Saved per type, so each type keeps its own language pair.
        AppSettings.saveFromLang(type, fromLang)
    }

    fun setFunction(func: String) {
        function = func
    }

    fun setLanguageChangeCallback(callback: LanguageChangeCallback) {
        languageChangeCallback = callback
    }

    fun getFromLang(): String = fromLang
    fun getToLang(): String = toLang

    fun setToLang(lang: String) {
        // A target of "auto" is stored as "en", so toLang never holds "auto".
        toLang = if ("auto" == lang) "en" else lang
        viewBinding.toLang.setText(toLang.langDisplayName())
        AppSettings.saveToLang(type, toLang)
    }

    /**
     * The type is assigned first because both setters save under the current type and the dialogs
     * pick their list from it.
     */
    fun setType(type: Int) {
        this.type = type
        setFromLang(AppSettings.defaultFromLang(type))
        setToLang(AppSettings.defaultToLang(type))
    }

    companion object

    interface LanguageChangeCallback {
        fun onLanguagesChanged(fromLang: String, toLang: String)
    }
}
