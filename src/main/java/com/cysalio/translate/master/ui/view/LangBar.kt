/*
 * Shows a source and a target language picker with a swap button, and keeps the chosen codes in
 * fromLangCode and toLangCode. Setting type loads the saved pair for that mode. Every later change
 * goes through the fromLang and toLang setters, which update the labels and save the code back
 * under the same type. Clicking either label opens LangChooseDialog over the list chosen by type,
 * and a valid pick or a swap ends in languageChangeCallback. A non-empty function also sends a
 * report event on each click.
 */
package com.cysalio.translate.master.ui.view

import com.tools.app.common.AppPreferences
import com.tools.app.common.TranslateConfig
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tools.app.R
import com.tools.app.base.AppSettings
import com.tools.app.common.UiUtils
import com.tools.app.common.getLanguageName
import com.tools.app.databinding.LayoutLangBarBinding
import com.tools.app.db.LanguageItem
import com.tools.app.ui.dialog.LangChooseDialog
import com.xhroi.report.sdk.XHReportSdk
import com.tools.app.common.dpToPx
import com.tools.app.common.showToast

/**
 * 语言条视图，显示源语言和目标语言选择器。
 */
class LangBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    interface LanguageChangeCallback {
        /**
         * 语言变化时回调。
         * @param from 源语言代码
         * @param to 目标语言代码
         */
        fun onLanguageChanged(from: String, to: String)
    }

    /**
     * Set type before relying on the bar. The setter reads the saved pair for this mode and runs
     * it through the fromLang and toLang setters, which save it again and refresh the labels.
     */
    var type: Int = 0
        set(value) {
            field = value
            fromLang = AppPreferences.getFromLang(value)
            toLang = AppPreferences.getToLang(value)
        }
    private val binding: LayoutLangBarBinding
    val viewBinding get() = binding

    var languageChangeCallback: LanguageChangeCallback? = null
    /**
     * These defaults are not shown at init; the labels stay unset until type or a setter runs.
     */
    private var fromLangCode: String = "auto"
    private var toLangCode: String = "en"
    /**
     * This is the prefix for report event names, and an empty value turns reporting off. For
     * example, "text" yields events such as text_lang_from.
     */
    var function: String = ""

    init {
        inflate(context, R.layout.layout_lang_bar, this)
        binding = LayoutLangBarBinding.bind(this)

        setPadding(dpToPx(15), 0, dpToPx(15), 0)
        UiUtils.setOnClickListeners(binding.fromLangText, binding.fromArrowIcon) {
            if (function.isNotEmpty()) {
                XHReportSdk.getInstance().onEventWithParams(function + "_lang_from", mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            // Both pickers share this callback and differ only in setFromMode. An equal pair is
            // rejected with a toast and nothing changes. Otherwise both setters run before the
            // callback, so it sees the stored codes. The auto flag is true for types 1 and 2, true
            // for type 0 only while auto detection is off, and false for any other type.
            LangChooseDialog(context, fromLangCode, this.toLangCode, languages) callback@{ from, to ->
                if (from == to) {
                    showToast(R.string.from_and_to_cannot_same)
                    return@callback
                }
                fromLang = from
                toLang = to
                languageChangeCallback?.onLanguageChanged(fromLangCode, toLangCode)
            }
                .setSideIndexVisible(type != 1)
                .setFromMode(true)
                .setIncludeAuto((type == 0 && !AppPreferences.isAutoDetectEnabled()) || type == 1 || type == 2)
                .setLangBarVisible(type == 0)
                .show()
        }

        UiUtils.setOnClickListeners(binding.toLangText, binding.toArrowIcon) {
            if (function.isNotEmpty()) {
                XHReportSdk.getInstance().onEventWithParams(function + "_lang_to", mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            LangChooseDialog(context, fromLangCode, this.toLangCode, languages) callback@{ from, to ->
                if (from == to) {
                    showToast(R.string.from_and_to_cannot_same)
                    return@callback
                }
                fromLang = from
                toLang = to
                languageChangeCallback?.onLanguageChanged(fromLangCode, toLangCode)
            }
                .setSideIndexVisible(type != 1)
                .setFromMode(false)
                .setIncludeAuto((type == 0 && !AppPreferences.isAutoDetectEnabled()) || type == 1 || type == 2)
                .setLangBarVisible(type == 0)
                .show()
        }

        binding.exchangeIcon.setOnClickListener { view ->
            if (function.isNotEmpty()) {
                XHReportSdk.getInstance().onEventWithParams(function + "_lang_exchange", mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            // The codes are swapped directly and the setters then refresh the labels and save.
            // When the old source was "auto", the new target becomes "zh", or "en" if the new
            // source is "zh". So from auto to zh becomes from zh to en.
            val tempFrom = fromLangCode
            fromLangCode = toLangCode
            toLangCode = tempFrom
            if ("auto" == tempFrom) {
                toLangCode = if ("zh" == fromLangCode) "en" else "zh"
            }

            fromLang = fromLangCode
            toLang = toLangCode
            languageChangeCallback?.onLanguageChanged(fromLangCode, toLangCode)
        }
    }

    /**
     * 根据当前模式返回可用的语言列表。
     */
    private val languages: List<LanguageItem>
        get() = when (type) {
            // Types 0, 4 and 5 get the starred items followed by the full list, and this list is
            // rebuilt on each read.
            0 -> TranslateConfig.starredItems.plus(TranslateConfig.allItems)
            1 -> TranslateConfig.pinnedItems
            2 -> TranslateConfig.starredItems.plus(TranslateConfig.archivedItems)
            3 -> TranslateConfig.recentItems
            4 -> TranslateConfig.starredItems.plus(TranslateConfig.allItems)
            5 -> TranslateConfig.starredItems.plus(TranslateConfig.allItems)
            else -> TranslateConfig.allItems
        }




    /**
     * Disabling the layout alone leaves the children clickable, so each clickable child is
     * switched too.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.fromLangText.isEnabled = enabled
        binding.fromArrowIcon.isEnabled = enabled
        binding.toLangText.isEnabled = enabled
        binding.toArrowIcon.isEnabled = enabled
        binding.exchangeIcon.isEnabled = enabled
    }

    /**
     * This only acts while auto detection is on and the source is "auto". It picks "en" when the
     * target is "zh" and "zh" otherwise, so the two never match.
     */
    fun refreshAutoDetect() {
        if (AppPreferences.isAutoDetectEnabled() && "auto" == fromLangCode) {
            if ("zh" == toLangCode) {
                fromLang = "en"
            } else {
                fromLang = "zh"
            }
        }
    }

    /**
     * 应用深色主题样式。
     */
    fun applyDarkTheme() {
        binding.root.setBackgroundResource(R.drawable.bg_lang_bar_dark)
        binding.exchangeIcon.setImageResource(R.drawable.exchange_white)
        binding.fromLangText.setTextColor(Color.WHITE)
        binding.toLangText.setTextColor(Color.WHITE)
        binding.fromArrowIcon.setImageResource(R.drawable.arrow_down_white)
        binding.toArrowIcon.setImageResource(R.drawable.arrow_down_white)

        // Each child gets fresh layout params, which drops the constraints and margins it had from
        // XML. The source label is pinned to the parent start and centred vertically on the
        // exchange view.
        var layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.bottomToBottom = R.id.exchange
        layoutParams.topToTop = R.id.exchange
        binding.fromLangText.setLayoutParams(layoutParams)

        // The swap icon becomes a 30dp square placed 20dp after from_lang, with no vertical
        // constraint. The target label follows it 10dp after exchange.
        layoutParams = ConstraintLayout.LayoutParams(dpToPx(30), dpToPx(30))
        layoutParams.startToEnd = R.id.from_lang
        layoutParams.marginStart = dpToPx(20)
        binding.exchangeIcon.setLayoutParams(layoutParams)

        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.startToEnd = R.id.exchange
        layoutParams.topToTop = R.id.exchange
        layoutParams.bottomToBottom = R.id.exchange
        layoutParams.marginStart = dpToPx(10)
        binding.toLangText.setLayoutParams(layoutParams)
    }

    var fromLang: String
        get() = fromLangCode
        set(fromLang) {
        // If the name lookup comes back empty, the code is ignored: the stored code, the label and
        // the saved value all stay unchanged.
        val langName = getLanguageName(fromLang)
        if (langName.isNotEmpty()) {
            fromLangCode = fromLang
            binding.fromLangText.text = langName
            AppPreferences.saveFromLang(type, fromLangCode)
        }
    }



    var toLang: String
        get() = toLangCode
        set(toLang) {
        toLangCode = toLang
        // The target skips the name check. "auto" is replaced by "en" before it is shown and
        // saved.
        if ("auto" == toLang) {
            toLangCode = "en"
        }
        binding.toLangText.text = getLanguageName(toLangCode)
        AppPreferences.saveToLang(type, toLangCode)
    }


    companion object
}
