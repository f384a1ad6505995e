package com.cysalio.translate.master.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tools.app.R
import com.tools.app.common.AppSettings
import com.tools.app.common.LanguageLists
import com.tools.app.common.UiUtils
import com.tools.app.common.getLanguageName
import com.tools.app.databinding.LayoutLangBarBinding
import com.tools.app.db.LanguageItem
import com.tools.app.ui.dialog.LangChooseDialog
import com.xhroi.report.sdk.XHReportSdk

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
     * Selects the language list and dialog options, and keys the saved defaults. Assign it with
     * setType before the bar is used.
     */
    private var type: Int = 0
    private val binding: LayoutLangBarBinding

    private var languageChangeCallback: LanguageChangeCallback? = null
    /**
     * Placeholders only; setType replaces both with the saved defaults for the type.
     */
    private var fromLangCode: String = "auto"
    private var toLangCode: String = "en"
    private var function: String = ""

    init {
        inflate(context, R.layout.layout_lang_bar, this)
        binding = LayoutLangBarBinding.bind(this)

        setPadding(UiUtils.dp(15), 0, UiUtils.dp(15), 0)
        UiUtils.setClickListeners(binding.fromLangText, binding.fromArrowIcon) {
            // Nothing is reported until setFunction gives a non-empty name.
            if (function.isNotEmpty()) {
                XHReportSdk.aifytb().aifyti(function + "_lang_from", mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            // The dialog receives both current codes and returns a full from/to pair, whichever
            // side was tapped.
            LangChooseDialog(context, fromLangCode, this.toLangCode, languages) callback@{ from, to ->
                if (from == to) {
                    UiUtils.showToast(R.string.from_and_to_cannot_same)
                    return@callback
                }
                // setFromLang ignores a code with an empty display name, so the listener then
                // receives the previous source code.
                setFromLang(from)
                setToLang(to)
                languageChangeCallback?.onLanguageChanged(fromLangCode, toLangCode)
            }
                .setAllowAuto(type != 1)
                .setFromSide(true)
                .setEnableAll((type == 0 && !AppSettings.isAutoDetectEnabled()) || type == 1 || type == 2)
                .setShowAutoItem(type == 0)
                .show()
        }

        UiUtils.setClickListeners(binding.toLangText, binding.toArrowIcon) {
            if (function.isNotEmpty()) {
                XHReportSdk.aifytb().aifyti(function + "_lang_to", mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            LangChooseDialog(context, fromLangCode, this.toLangCode, languages) callback@{ from, to ->
                if (from == to) {
                    UiUtils.showToast(R.string.from_and_to_cannot_same)
                    return@callback
                }
                setFromLang(from)
                setToLang(to)
                languageChangeCallback?.onLanguageChanged(fromLangCode, toLangCode)
            }
                .setAllowAuto(type != 1)
                .setFromSide(false)
                .setEnableAll((type == 0 && !AppSettings.isAutoDetectEnabled()) || type == 1 || type == 2)
                .setShowAutoItem(type == 0)
                .show()
        }

        // The fields are swapped directly, before the setters run, so the setters below only
        // refresh the labels and persist the values.
        binding.exchangeIcon.setOnClickListener { view ->
            if (function.isNotEmpty()) {
                XHReportSdk.aifytb().aifyti(function + "_lang_exchange", mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            val tempFrom = fromLangCode
            fromLangCode = toLangCode
            toLangCode = tempFrom
            // "auto" cannot become a target. The target becomes "zh", or "en" when the new source
            // is already "zh". For example, auto→zh becomes zh→en, and auto→fr becomes fr→zh.
            if ("auto" == tempFrom) {
                toLangCode = if ("zh" == fromLangCode) "en" else "zh"
            }

            setFromLang(fromLangCode)
            setToLang(toLangCode)
            languageChangeCallback?.onLanguageChanged(fromLangCode, toLangCode)
        }
    }

    /**
     * 根据当前模式返回可用的语言列表。
     */
    private val languages: List<LanguageItem>
        get() = when (type) {
            // Rebuilt on every access, so it follows the current type each time a dialog opens.
            0 -> LanguageLists.commonLanguages().plus(LanguageLists.defaultLanguages())
            1 -> LanguageLists.sourceLanguages()
            2 -> LanguageLists.commonLanguages().plus(LanguageLists.targetLanguages())
            3 -> LanguageLists.offlineLanguages()
            4 -> LanguageLists.commonLanguages().plus(LanguageLists.extendedLanguages())
            5 -> LanguageLists.commonLanguages().plus(LanguageLists.extraLanguages())
            else -> LanguageLists.defaultLanguages()
        }

    fun getFromLang(): String {
        return fromLangCode
    }

    fun getToLang(): String {
        return toLangCode
    }

    fun getViewBinding(): LayoutLangBarBinding {
        return binding
    }

    override fun setEnabled(enabled: Boolean) {
        // Also disables the children that carry the click listeners; disabling only the parent
        // would leave them clickable.
        super.setEnabled(enabled)
        binding.fromLangText.isEnabled = enabled
        binding.fromArrowIcon.isEnabled = enabled
        binding.toLangText.isEnabled = enabled
        binding.toArrowIcon.isEnabled = enabled
        binding.exchangeIcon.isEnabled = enabled
    }

    fun refreshAutoDetect() {
        // With auto-detect enabled, a source of "auto" is replaced by a concrete language: "en"
        // when the target is "zh", otherwise "zh".
        if (AppSettings.isAutoDetectEnabled() && "auto" == fromLangCode) {
            if ("zh" == toLangCode) {
                setFromLang("en")
            } else {
                setFromLang("zh")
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

        // Each view gets fresh LayoutParams, so the constraints and margins from the XML layout
        // are discarded, not merged.
        var layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.bottomToBottom = R.id.exchange
        layoutParams.topToTop = R.id.exchange
        binding.fromLangText.setLayoutParams(layoutParams)

        layoutParams = ConstraintLayout.LayoutParams(UiUtils.dp(30), UiUtils.dp(30))
        layoutParams.startToEnd = R.id.from_lang
        layoutParams.marginStart = UiUtils.dp(20)
        binding.exchangeIcon.setLayoutParams(layoutParams)

        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.startToEnd = R.id.exchange
        layoutParams.topToTop = R.id.exchange
        layoutParams.bottomToBottom = R.id.exchange
        layoutParams.marginStart = UiUtils.dp(10)
        binding.toLangText.setLayoutParams(layoutParams)
    }

    fun setFromLang(fromLang: String) {
        val langName = getLanguageName(fromLang)
        // A code with an empty display name is ignored completely: the field, label and saved
        // value all stay unchanged.
        if (langName.isNotEmpty()) {
            fromLangCode = fromLang
            binding.fromLangText.text = langName
            AppSettings.saveFromLang(type, fromLangCode)
        }
    }

    fun setFunction(function: String) {
        this.function = function
    }

    fun setLanguageChangeCallback(callback: LanguageChangeCallback) {
        this.languageChangeCallback = callback
    }

    fun setToLang(toLang: String) {
        toLangCode = toLang
        // "auto" is never kept as a target and is stored as "en".
        if ("auto" == toLang) {
            toLangCode = "en"
        }
        binding.toLangText.text = getLanguageName(toLangCode)
        AppSettings.saveToLang(type, toLangCode)
    }

    fun setType(type: Int) {
        // The type is set first because both setters save their value under it.
        this.type = type
        setFromLang(AppSettings.getDefaultFrom(type))
        setToLang(AppSettings.getDefaultTo(type))
    }

    companion object
}
