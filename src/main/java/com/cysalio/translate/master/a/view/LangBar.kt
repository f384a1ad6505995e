/*
 * A ConstraintLayout bar that shows a source and target language, lets the user pick either one
 * through LangChooseDialog, and swaps them with the exchange button. The pair is stored per type
 * through AppPreferences: each language setter saves under the current type, and assigning type
 * reloads both values from that slot. The type also picks which TranslateConfig list the dialog
 * offers and which dialog options are on. Changes the user makes through the dialog or the swap go
 * to languageChangeCallback and, when function is non-empty, are logged through XHReportSdk.
 */
package com.cysalio.translate.master.a.view

import com.tools.app.common.isPremiumUser
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tools.app.R
import com.tools.app.base.AppSettings
import com.tools.app.common.UiUtils
import com.tools.app.databinding.LayoutLangBarV7Binding
import com.tools.app.db.LanguageItem
import com.tools.app.ui.dialog.LangChooseDialog
import com.xhroi.report.sdk.XHReportSdk
import com.tools.app.common.dpToPx
import com.tools.app.common.getLanguageName
import com.tools.app.common.showToast
import com.tools.app.common.TranslateConfig
import com.tools.app.common.AppPreferences

@Deprecated("")
class LangBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init right after the layout is inflated into this view, so it is ready before
     * any setter can run.
     */
    val viewBinding: LayoutLangBarV7Binding
    /**
     * The initializer writes the backing field directly, so the defaults are neither shown nor
     * saved until a setter runs. Unlike toLang, this setter accepts "auto" as it is.
     */
    var fromLang: String = "auto"
        set(lang) {
            field = lang
            viewBinding.fromLang.setText(getLanguageName(lang))
            AppPreferences.saveFromLang(type, lang)
        }
    var toLang: String = "en"
        set(lang) {
            // "auto" is kept out of the target: assigning "auto" stores, shows and saves "en".
            field = if ("auto" == lang) "en" else lang
            viewBinding.toLang.setText(getLanguageName(field))
            AppPreferences.saveToLang(type, field)
        }
    /** Assigned first, because both setters save under the current type and the dialogs pick their list from it. */
    var type: Int = 0
        set(value) {
            field = value
            // Going through the setters refreshes both labels and writes the loaded values back
            // under the new type, with fromLang handled before toLang.
            fromLang = AppPreferences.getFromLang(value)
            toLang = AppPreferences.getToLang(value)
        }
    var languageChangeCallback: LanguageChangeCallback? = null
    var function: String = ""

    init {
        View.inflate(context, R.layout.layout_lang_bar, this)
        viewBinding = LayoutLangBarV7Binding.bind(this)

        setPadding(dpToPx(15), 0, dpToPx(15), 0)

        // Clicks on the label and on its arrow open the same dialog. A pick with equal languages
        // is rejected with a toast and changes nothing; otherwise both values are set and the
        // callback fires.
        UiUtils.setOnClickListeners(viewBinding.fromLang, viewBinding.fromArrow) {
            if (function.isNotEmpty()) {
                XHReportSdk.getInstance().onEventWithParams("${function}_lang_from", mapOf("from" to fromLang, "to" to toLang))
            }
            LangChooseDialog(
                context, fromLang, toLang, languages,
                { from, to ->
                    if (from == to) {
                        showToast(R.string.from_and_to_cannot_same)
                    } else {
                        fromLang = from
                        toLang = to
                        languageChangeCallback?.onLanguagesChanged(fromLang, toLang)
                    }
                }
            ).setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(true)
                .setIncludeAuto(type != 3 && type != 4 && !isPremiumUser())
                .setLangBarVisible(type == 0)
                .show()
        }

        UiUtils.setOnClickListeners(viewBinding.toLang, viewBinding.toArrow) {
            if (function.isNotEmpty()) {
                XHReportSdk.getInstance().onEventWithParams("${function}_lang_to", mapOf("from" to fromLang, "to" to toLang))
            }
            LangChooseDialog(
                context, fromLang, toLang, languages,
                { from, to ->
                    if (from == to) {
                        showToast(R.string.from_and_to_cannot_same)
                    } else {
                        fromLang = from
                        toLang = to
                        languageChangeCallback?.onLanguagesChanged(fromLang, toLang)
                    }
                }
            ).setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(false)
                .setIncludeAuto(type != 3 && type != 4 || !isPremiumUser())
                .setLangBarVisible(type == 0)
                .show()
        }

        viewBinding.exchange.setOnClickListener {
            if (function.isNotEmpty()) {
                XHReportSdk.getInstance().onEventWithParams("${function}_lang_exchange", mapOf("from" to fromLang, "to" to toLang))
            }
            // The old target is kept in tmp because the toLang setter overwrites it before
            // fromLang is assigned. For example, from "fr" and to "de" become from "de" and to
            // "fr".
            val tmp = toLang
            // Auto-detect cannot become the target language: it becomes Chinese, or English when
            // the target is already Chinese
            toLang = if (fromLang == "auto") (if (tmp == "zh") "en" else "zh") else fromLang
            fromLang = tmp
            languageChangeCallback?.onLanguagesChanged(fromLang, toLang)
        }

        // Caps the text of both labels at four characters.
        viewBinding.fromLang.filters = arrayOf(InputFilter.LengthFilter(4))
        viewBinding.toLang.filters = arrayOf(InputFilter.LengthFilter(4))
    }

    /**
     * Read each time a dialog opens, so it follows the current type. For example, type 2 gives the
     * starred items followed by the archived items, and any type outside 0 to 4 gives allItems.
     */
    private val languages: List<LanguageItem>
        get() {
            return when (type) {
                0 -> TranslateConfig.starredItems + TranslateConfig.allItems
                1 -> TranslateConfig.pinnedItems
                2 -> TranslateConfig.starredItems + TranslateConfig.archivedItems
                3 -> TranslateConfig.recentItems
                4 -> TranslateConfig.starredItems + TranslateConfig.allItems
                else -> TranslateConfig.allItems
            }
        }

    /**
     * Only premium users are affected: "auto" becomes "en" when the target is "zh", otherwise
     * "zh". The callback is not fired.
     */
    fun updateAutoFromLang() {
        if (isPremiumUser() && fromLang == "auto") {
            if (toLang == "zh") {
                fromLang = "en"
            } else {
                fromLang = "zh"
            }
        }
    }

    /**
     * Besides recolouring, this rebuilds the constraints: the source label at the parent start, a
     * 30 dp exchange button 20 dp after it, and the target label 10 dp after the button, with both
     * labels centred vertically on the button.
     */
    fun applyDarkTheme() {
        viewBinding.root.setBackgroundResource(R.drawable.bg_lang_bar_dark)
        viewBinding.exchange.setImageResource(R.drawable.exchange_white)
        viewBinding.fromLang.setTextColor(Color.WHITE)
        viewBinding.toLang.setTextColor(Color.WHITE)
        viewBinding.fromArrow.setImageResource(R.drawable.arrow_down_white)
        viewBinding.toArrow.setImageResource(R.drawable.arrow_down_white)
        viewBinding.fromLang.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = 0
            bottomToBottom = R.id.exchange
            topToTop = R.id.exchange
        }
        viewBinding.exchange.layoutParams = LayoutParams(
            dpToPx(30), dpToPx(30)
        ).apply {
            startToEnd = R.id.from_lang
            marginStart = dpToPx(20)
        }

        viewBinding.toLang.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            startToEnd = R.id.exchange
            topToTop = R.id.exchange
            bottomToBottom = R.id.exchange
            marginStart = dpToPx(10)
        }
    }

    fun applyDarkTextColor() {
        viewBinding.fromLang.setTextColor(Color.WHITE)
        viewBinding.toLang.setTextColor(Color.WHITE)
    }

    /**
     * Returns the displayed name as it appears in the label, not the stored language value.
     */
    fun getFromTextStr(): String = viewBinding.fromLang.text.toString()
    fun getToTextStr(): String = viewBinding.toLang.text.toString()

    /**
     * Clicks are handled by the child views, so they must be switched as well for disabling the
     * bar to stop them.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.fromLang.isEnabled = enabled
        viewBinding.fromArrow.isEnabled = enabled
        viewBinding.toLang.isEnabled = enabled
        viewBinding.toArrow.isEnabled = enabled
        viewBinding.exchange.isEnabled = enabled
    }

    /**
     * Redraws both labels from the stored values without saving anything.
     */
    fun refresh() {
        viewBinding.fromLang.text = getLanguageName(fromLang)
        viewBinding.toLang.text = getLanguageName(toLang)
    }

    /**
     * After this, clicks no longer notify a listener or log events, although they still change and
     * save the languages.
     */
    fun reset() {
        languageChangeCallback = null
        function = ""
    }





    companion object

    /**
     * Called only after a dialog pick or a swap, never when type is assigned or from
     * updateAutoFromLang.
     */
    interface LanguageChangeCallback {
        fun onLanguagesChanged(fromLang: String, toLang: String)
    }
}
