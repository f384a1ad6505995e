/*
 * Presents a bottom-sheet dialog for choosing a translation source or target language from a
 * sectioned, searchable list, and reports the chosen pair through the callback. A from/to mode
 * decides which language a row click replaces and which row is highlighted. Showing the dialog,
 * switching mode or clearing the search rebuilds filteredLanguages, which the adapter, section
 * decoration, side index bar and search filter all read. Rows for offline languages start or
 * cancel package downloads through ApiTranslator, and a polling coroutine repaints visible
 * progress bars while ApiTranslator still reports packages. The builder-style setters take effect
 * when called before show, because the list is first built in the show listener.
 */
package com.tools.app.ui.dialog

import com.tools.app.common.TranslateConfig
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLangChooseBinding
import app.ui.binding.LangChooseDialogBinding
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.base.BaseDialog
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppPreferences
import com.tools.app.common.getLanguageName
import com.tools.app.common.getScreenHeight
import com.tools.app.db.LanguageItem
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.view.SectionDecoration
import com.tools.app.ui.view.SideIndexBar
import com.tools.app.utils.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import com.tools.app.common.UiUtils
import com.tools.app.common.isLanguageDownloaded

class LangChooseDialog(
    context: Context,
    fromLang: String,
    toLang: String,
    languages: List<LanguageItem>,
    private val callback: (fromLang: String, toLang: String) -> Unit
) : BaseDialog(context) {

    /**
     * Mutable copies of the constructor values, because row clicks and the swap button reassign
     * them before passing them to the callback.
     */
    private var fromLang: String = fromLang
    private var toLang: String = toLang
    private var languages: List<LanguageItem> = languages

    /**
     * Inflates the layout, installs it as the dialog content and wires the header controls before
     * any other property is set up.
     */
    private val binding = LangChooseDialogBinding.inflate(LayoutInflater.from(context)).also { binding ->
        setContentView(binding.root)
        binding.close.setOnClickListener(::onCloseClick)
        binding.fromLangText.text = getLanguageName(fromLang)
        binding.toLangText.text = getLanguageName(toLang)
        binding.fromLangText.setOnClickListener(::onFromClick)
        binding.toLangText.setOnClickListener(::onToClick)
        binding.swap.setOnClickListener(::onSwapClick)
    }
    /**
     * The rows currently displayed, indexed by adapter position. The adapter, decoration, side bar
     * and progress poller all index into this list, so it must be replaced together with a notify
     * call.
     */
    private var filteredLanguages = listOf<LanguageItem>()

    private var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = object : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemLangChooseBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemLangChooseBinding> {
            val inflater = LayoutInflater.from(parent.context)
            val holder = BaseViewHolderWithBinding(ItemLangChooseBinding.inflate(inflater, parent, false))
            // The click handler reads the position at click time rather than capturing it at
            // creation, because the holder is recycled for other rows.
            holder.itemView.setOnClickListener { onItemClick(holder, this@LangChooseDialog, it) }
            return holder
        }

        private fun onItemClick(holder: BaseViewHolderWithBinding<ItemLangChooseBinding>, dialog: LangChooseDialog, v: View) {
            val position = holder.bindingAdapterPosition
            // A holder that is being removed or rebound reports NO_POSITION, and such clicks are
            // ignored. A valid click replaces one side of the pair according to the mode, reports
            // the pair and closes the dialog.
            if (position != RecyclerView.NO_POSITION) {
                if (fromMode) {
                    dialog.fromLang = filteredLanguages[position].code
                } else {
                    dialog.toLang = filteredLanguages[position].code
                }
                callback(dialog.fromLang, dialog.toLang)
                dialog.dismiss()
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemLangChooseBinding>, position: Int) {
            val binding = holder.binding
            val dialog = this@LangChooseDialog
            val data = filteredLanguages[position]
            binding.name.text = data.name
            // Every branch sets both icon and progress visibility explicitly, because a recycled
            // row may still show the state of a previous language.
            if (data.offline) {
                binding.offlineIcon.isVisible = true
                // A downloaded package shows a static icon with no click handler. An offline
                // language that is not downloaded gets a toggle, and its icon reflects whether a
                // download is currently running.
                if (AppPreferences.isLanguageDownloaded(data.code)) {
                    binding.offlineIcon.setOnClickListener(null)
                    binding.offlineIcon.setImageResource(R.drawable.complete3)
                    binding.downloadProgress.isVisible = false
                } else {
                    binding.offlineIcon.setOnClickListener { onDownloadClick(data, binding, dialog, it) }
                    if (ApiTranslator.isDownloading(data.code)) {
                        binding.offlineIcon.setImageResource(R.drawable.download_stop)
                        binding.downloadProgress.isVisible = true
                    } else {
                        binding.offlineIcon.setImageResource(R.drawable.download3)
                        binding.downloadProgress.isVisible = false
                    }
                }
            } else {
                binding.offlineIcon.isVisible = false
                binding.downloadProgress.isVisible = false
            }
            // Highlights the row matching the side being edited. In from mode, with fromLang "en",
            // only the row with code "en" is selected.
            holder.itemView.isSelected = if (fromMode) {
                filteredLanguages[position].code == dialog.fromLang
            } else {
                filteredLanguages[position].code == dialog.toLang
            }
        }

        private fun onDownloadClick(data: LanguageItem, binding: ItemLangChooseBinding, dialog: LangChooseDialog, v: View) {
            // Clicks on the same view within 1000 ms are dropped, so a double tap cannot start a
            // download and then cancel it straight away.
            if (UiUtils.isFastClick(v, 1000)) return
            if (ApiTranslator.isDownloading(data.code)) {
                ApiTranslator.cancelDownload(data.code)
                binding.offlineIcon.setImageResource(R.drawable.download3)
                binding.downloadProgress.isVisible = false
            } else {
                // The listener gets the dialog only through a weak reference, so a running
                // download does not keep a dismissed dialog alive. The icon and progress bar flip
                // immediately, without waiting for the first progress update.
                defaultTranslator.startSession(data.code, ApiTranslator.createLanguageListener(data.code, WeakDialogCallback(dialog)))
                binding.offlineIcon.setImageResource(R.drawable.download_stop)
                binding.downloadProgress.isVisible = true
            }
        }

        override fun getItemCount(): Int {
            return filteredLanguages.size
        }
    }

    /**
     * A snapshot of the unfiltered list from the last rebuild. Search always filters this list, so
     * narrowing the query does not compound earlier filters.
     */
    private var allLanguages = mutableListOf<LanguageItem>()

    private var fromMode = true

    /**
     * In from mode, and when includeAuto is set, a synthetic auto-detect entry is added at
     * position 0. The target side never offers it.
     */
    private fun updateFilteredList() {
        filteredLanguages = if (fromMode) {
            if (includeAuto)
                listOf(LanguageItem.createAuto()) + languages
            else
                languages
        } else {
            languages
        }
        adapter?.notifyDataSetChanged()
        allLanguages.clear()
        allLanguages.addAll(filteredLanguages)
    }
    private var includeAuto = true

    private var searchJob: Job? = null

    /**
     * Cancels any previous poller first, so repeated calls leave only one loop running.
     */
    private fun startUpdateProgress() {
        searchJob?.cancel()
        searchJob =
            launchCoroutine {
                while (isActive) {
                    var has = false
                    for (translator in ApiTranslator.getReadyPackages()) {
                        has = true
                        val code = translator.lang ?: continue
                        // A language may appear in more than one row, for example in a starred
                        // section and again under its letter, so every matching position is
                        // updated.
                        val positions = filteredLanguages.mapIndexedNotNull { index, it -> if (it.code == code) index else null }
                        for (position in positions) {
                            // Only rows that are currently laid out have a holder. Off-screen rows
                            // are skipped and get their state from onBindViewHolder when they
                            // scroll in.
                            val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolderWithBinding<*> ?: continue
                            val itemBinding = holder.binding as ItemLangChooseBinding? ?: continue
                            itemBinding.offlineIcon.setImageResource(R.drawable.download_stop)
                            itemBinding.downloadProgress.isVisible = true
                            // Converts the fractional progress to a percentage, for example 0.42
                            // becomes 42.
                            itemBinding.downloadProgress.progress = (translator.progress * 100).toInt()
                        }
                    }
                    // Polls every 150 ms while any package is reported. Once none is left, the job
                    // cancels itself, which ends the loop on the next isActive check. A full
                    // rebind then lets finished rows show their downloaded icon.
                    if (has) {
                        delay(150)
                    } else {
                        Logger.e("语言包无下载，停止刷新")
                        this.cancel()
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
    }

    private val layoutManager = LinearLayoutManager(context)
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Substring matching is case-sensitive on the displayed name. distinct() drops duplicate
        // entries, such as a language listed both among starred items and under its letter, using
        // LanguageItem equality.
        override fun afterTextChanged(s: Editable?) {
            val query = s?.toString().orEmpty()
            // An empty query restores the full list, including the auto entry when it applies.
            if (query.isEmpty()) {
                updateFilteredList()
                return
            }
            val filtered = ArrayList<LanguageItem>()
            allLanguages.forEach {
                if (it.name.contains(query))
                    filtered.add(it)
            }
            filteredLanguages = filtered.distinct()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Updates only the tab highlight. The list itself follows the new mode on the next refresh.
     */
    fun setFromMode(fromMode: Boolean): LangChooseDialog {
        this.fromMode = fromMode
        binding.fromLangText.isSelected = fromMode
        binding.toLangText.isSelected = !this.fromMode
        return this
    }

    fun setIncludeAuto(includeAuto: Boolean): LangChooseDialog {
        this.includeAuto = includeAuto
        return this
    }

    /**
     * The language bar and the plain title take each other's place.
     */
    fun setLangBarVisible(visible: Boolean): LangChooseDialog {
        binding.langBar.isVisible = visible
        binding.title.isVisible = !visible
        return this
    }

    fun setSideIndexVisible(visible: Boolean): LangChooseDialog {
        binding.side.isVisible = visible
        return this
    }

    override fun onStart() {
        super.onStart()
        // Resumes progress polling when a download is already running as the dialog appears.
        if (ApiTranslator.hasReadyPackage()) {
            startUpdateProgress()
        }
    }

    private fun refreshLanguageView() {
        // The watcher is detached while the field is cleared, so setText("") does not trigger a
        // second rebuild through afterTextChanged.
        binding.searchInput.removeTextChangedListener(searchWatcher)
        binding.searchInput.setText("")
        binding.searchInput.addTextChangedListener(searchWatcher)
        updateFilteredList()
        if (fromMode) {
            binding.fromLangText.isSelected = true
            binding.toLangText.isSelected = false
            // Scrolling is posted so it runs after the RecyclerView has laid out the new data.
            binding.recyclerView.post { scrollToFromLang() }
        } else {
            binding.fromLangText.isSelected = false
            binding.toLangText.isSelected = true
            binding.recyclerView.post { scrollToToLang() }
        }
    }

    private fun scrollToFromLang() {
        // Finds the row by equality with a newly built item carrying the language's display name
        // and code.
        val targetPosition = filteredLanguages.indexOf(
            LanguageItem(
                getLanguageName(fromLang),
                fromLang
            )
        )
        layoutManager.scrollToPosition(targetPosition)
    }

    private fun scrollToToLang() {
        val targetPosition = filteredLanguages.indexOf(
            LanguageItem(
                getLanguageName(toLang),
                toLang
            )
        )
        layoutManager.scrollToPosition(targetPosition)
    }

    private fun onDialogShow(di: DialogInterface?) {
        refreshLanguageView()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onFromClick(v: View) {
        fromMode = true
        refreshLanguageView()
    }

    private fun onToClick(v: View) {
        fromMode = false
        refreshLanguageView()
    }

    /**
     * The dialog stays open after a swap. The rebind refreshes the row highlight for the new pair.
     */
    private fun onSwapClick(v: View) {
        val tmp = fromLang
        fromLang = toLang
        toLang = tmp
        // "auto" is never kept as a target; after a swap it is replaced with "zh", or "en" when the
        // source is now "zh".
        if (toLang == "auto") {
            toLang = if (fromLang == "zh") "en" else "zh"
        }
        binding.fromLangText.text = getLanguageName(fromLang)
        binding.toLangText.text = getLanguageName(toLang)
        adapter?.notifyDataSetChanged()
        callback(fromLang, toLang)
    }

    /**
     * Holds the dialog weakly. When invoked by the download listener, it restarts progress polling
     * only if the dialog has not been collected.
     */
    class WeakDialogCallback(dialog: LangChooseDialog): () -> Unit {
        private val dialogRef: WeakReference<LangChooseDialog> = WeakReference(dialog)

        override fun invoke() {
            dialogRef.get()?.startUpdateProgress()
        }

    }

    init {
        binding.recyclerView.layoutManager = layoutManager
        // The first row always starts a section. Any other row starts one when its letter differs
        // from the previous row's letter; with letters A, A, B, headers appear at positions 0 and
        // 2.
        val decoration = SectionDecoration(object : SectionDecoration.SectionCallback {
            override fun isSectionHeader(position: Int): Boolean {
                if (position == 0) {
                    return true
                }
                val section = filteredLanguages.getOrNull(position)?.letter
                if (position < 1) return false
                val previous = filteredLanguages.getOrNull(position - 1)?.letter
                return section != null && previous != null && section != previous
            }

            override fun getSectionTitle(position: Int): String {
                return filteredLanguages.getOrNull(position)?.letter.orEmpty().let {
                    // The letter reserved for common languages is shown under a fixed title
                    // instead of the letter itself.
                    if (it == LanguageItem.commonLetter()) "常用语言" else it
                }
            }
        })
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        binding.side.setTipView(binding.sideTip)
        binding.side.setListener(object : SideIndexBar.OnLetterChangedListener {
            override fun onLetterChanged(letter: String?, position: Int) {
                Logger.e("side select $letter")
                // The common-languages letter jumps to the top of the list.
                if (letter == LanguageItem.commonLetter()) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    return
                }
                val target = filteredLanguages.firstOrNull {
                    it.letter == letter
                } ?: return
                val position = target.index
                // Scrolls using the item's own index field, shifted by the number of starred
                // items. With index 5 and 3 starred items, the target is position 8, aligned to
                // the top.
                layoutManager.scrollToPositionWithOffset(position + TranslateConfig.starredItems.size, 0)
            }
        })
        setOnShowListener(::onDialogShow)
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setNavigationBarColor(Color.WHITE)
            // An empty ColorDrawable makes the window background transparent, so only the layout's
            // own background shows.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The sheet fills the width, sits at the bottom and takes 85% of the screen
                // height, for example 1700 px on a 2000 px screen.
                height = (getScreenHeight(App.instance) * 0.85).roundToInt()
                gravity = Gravity.BOTTOM
            }
        }
    }
}
