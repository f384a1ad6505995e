/*
 * Shows the offline translation languages as a list where each row's button installs, cancels or
 * deletes that language's package, depending on its stored and live state. A coroutine loop polls
 * the translator's in-progress packages every 150 ms and writes their progress into the rows on
 * screen. When no package is reported, the loop stops and rebinds every row. Polling starts at
 * creation if a package is already in progress, on each downloading event, and through the
 * callback handed to a newly started download.
 */
package com.cysalio.translate.master.a.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.App
import com.tools.app.Event
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.base.AppSettings
import com.tools.app.flowbus.observeEvent
import com.tools.app.common.TranslateConfig
import com.tools.app.common.UiUtils
import com.tools.app.common.getColorCompat
import com.tools.app.databinding.ActivityOfflineV7Binding
import com.tools.app.databinding.ItemOfflineV7Binding
import com.tools.app.db.LanguageItem
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.utils.Logger
import com.tools.app.utils.FileUtils2
import com.tools.app.dialog.MessageDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.tools.app.common.showToast
import com.tools.app.common.AppPreferences
import com.tools.app.common.getLanguageName

class OfflineManageV7 : BaseActivity() {

    private val binding by lazy { ActivityOfflineV7Binding.inflate(layoutInflater) }

    /**
     * Adapter positions index straight into this list, and nothing here adds or removes items, so
     * a position stays tied to the same language.
     */
    private val languages: MutableList<LanguageItem> = TranslateConfig.allItems.toMutableList()
    private val adapter = LangAdapter()
    /**
     * At most one polling loop is kept: each start cancels the job held here before it launches a
     * new one.
     */
    private var syncJob: Job? = null

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        startUpdatesIfNeeded()
    }

    private fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun startUpdatesIfNeeded() {
        // A download that starts later starts polling, so its progress shows.
        observeEvent(Event.OfflineLangPackageEvent::class.java.simpleName) {
            if (it == Event.OfflineLangPackageEvent.DOWNLOADING) startUpdateProgress()
        }
        if (ApiTranslator.hasReadyPackage()) {
            startUpdateProgress()
        }
    }

    private fun startUpdateProgress() {
        // Without this cancel, overlapping starts from the event, the callback and onCreate would
        // run parallel loops that all write the same progress bars.
        syncJob?.cancel()
        syncJob = lifecycleScope.launch {
            while (isActive) {
                var hasUpdate = false
                // Any reported package keeps the loop alive, including one with a null lang that
                // is then skipped.
                ApiTranslator.getReadyPackages().forEach { progress ->
                    hasUpdate = true
                    val targetLang = progress.lang ?: return@forEach
                    // Every position whose code matches is collected, so a code listed twice
                    // updates both rows.
                    val indices = languages.mapIndexedNotNull { idx, item ->
                        if (item.code == targetLang) idx else null
                    }
                    indices.forEach { idx ->
                        val holder =
                            binding.recyclerView.findViewHolderForAdapterPosition(idx) as? BaseViewHolderWithBinding<*>
                        val itemBinding = holder?.binding as ItemOfflineV7Binding? ?: return@forEach
                        itemBinding.progressBar.setProgress(progress.progress)
                    }
                }
                // With no package left, the list is rebound so finished rows switch from Cancel to
                // Delete. The break leaves the loop before the delay.
                if (!hasUpdate) {
                    Logger.d("语言包无下载，停止刷新")
                    cancel()
                    adapter.notifyDataSetChanged()
                    break
                }
                // Progress is refreshed about six to seven times per second while anything
                // downloads.
                delay(150L)
            }
        }
    }

    // Holds the activity weakly so a pending download does not leak it
    class RestartUpdateCallback(activity: OfflineManageV7) : () -> Unit {
        /**
         * If the activity has already been collected, invoke does nothing.
         */
        private val activityRef = WeakReference(activity)

        override fun invoke() {
            activityRef.get()?.startUpdateProgress()
        }
    }

    private fun promptDelete(index: Int) {
        // An index outside the list returns here, and no dialog is shown.
        val code = languages.getOrNull(index)?.code ?: return
        MessageDialog(this)
            .setMessage(getString(R.string.offline_lang_delete_title, getLanguageName(code)))
            .setPositiveButton(resources.getString(R.string.ok),
                onClick = {
                    val packagePath = App.instance.noBackupFilesDir.path +
                        "/com.google.mlkit.translate.models/en_$code"
                    FileUtils2.delete(packagePath)
                    AppPreferences.updateLanguageDownloadStatus(code, false)
                    adapter.notifyItemChanged(index)
                    showToast(getString(R.string.delete_success))
                    binding.empty.visibility = if (languages.isNotEmpty()) View.GONE else View.VISIBLE
                })
            .show()
    }

    inner class LangAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemOfflineV7Binding>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemOfflineV7Binding> {
            val holder = BaseViewHolderWithBinding(
                ItemOfflineV7Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Colour and radius are the same for every row, so they are set once per holder, not
            // on each bind.
            holder.binding.progressBar.setColor(Color.parseColor("#333A7BFF"))
            holder.binding.progressBar.setRadius(0f)
            // The listener is attached once per holder and reads the holder's position at click
            // time, so a recycled holder acts on the row it currently shows.
            holder.binding.actionButton.setOnClickListener { onItemClick(holder, it) }
            return holder
        }

        override fun getItemCount(): Int = languages.size

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemOfflineV7Binding>, position: Int) {
            val item = languages[position]
            val binding = holder.binding
            binding.nameText.text = item.name

            // English is always shown as installed with a disabled button, and the early return
            // skips the other states.
            if (item.code == "en") {
                binding.actionButton.isEnabled = false
                binding.actionButton.setBackgroundResource(R.drawable.bg_delete_btn)
                binding.actionButton.setTextColor(ContextCompat.getColorStateList(this@OfflineManageV7, R.color.sel_delete))
                binding.actionButton.setText(R.string.installed)
                binding.progressBar.visibility = View.GONE
                return
            } else {
                // Holders are reused across rows, so a row bound after the English row must
                // re-enable the button.
                binding.actionButton.isEnabled = true

            }

            // The stored downloaded flag is checked before the live download state, so a
            // downloaded row always shows Delete.
            if (AppPreferences.isLanguageDownloaded(item.code)) {
                binding.actionButton.setBackgroundResource(R.drawable.bg_delete_btn)
                binding.actionButton.setTextColor(getColorCompat(R.color.red))
                binding.actionButton.setText(R.string.delete)
                binding.progressBar.visibility = View.GONE
                return
            }

            // From here on the language is not downloaded: the row shows Cancel with the bar while
            // a download runs, and Download otherwise.
            binding.actionButton.setBackgroundResource(R.drawable.bg_primary_btn)
            binding.actionButton.setTextColor(0xFFFFFFFF.toInt())
            binding.apply {
                if (ApiTranslator.isDownloading(item.code)) {
                    actionButton.setText(R.string.cancel)
                    progressBar.visibility = View.VISIBLE
                } else {
                    actionButton.setText(R.string.download)
                    progressBar.visibility = View.GONE
                }

            }
        }

        private fun onItemClick(holder: BaseViewHolderWithBinding<ItemOfflineV7Binding>, v: View) {
            val index = holder.bindingAdapterPosition
            // The position is negative while the holder has no current adapter position, for
            // example during a pending layout, and such clicks are ignored.
            if (index < 0) return
            val item = languages[index]
            // English has no action, in line with its disabled button.
            if (item.code == "en") return
            if (AppPreferences.isLanguageDownloaded(item.code)) {
                promptDelete(index)
                return
            }
            if (ApiTranslator.isDownloading(item.code)) {
                ApiTranslator.cancelDownload(item.code)
                // The row is flipped at once rather than waiting for the polling loop's final
                // rebind.
                holder.binding.progressBar.visibility = View.GONE
                holder.binding.actionButton.setText(R.string.download)
            } else {
                holder.binding.progressBar.visibility = View.VISIBLE
                holder.binding.actionButton.setText(R.string.cancel)
                // The listener carries a weakly held callback, so the progress loop can restart
                // for this download without keeping the activity alive.
                defaultTranslator.startSession(
                    item.code,
                    ApiTranslator.createLanguageListener(
                        item.code,
                        RestartUpdateCallback(this@OfflineManageV7)
                    )
                )
            }
        }
    }
}
