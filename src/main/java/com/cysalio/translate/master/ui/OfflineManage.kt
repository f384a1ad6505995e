/*
 * Runs the offline-translation screen: a switch that turns offline mode on or off, and a list of
 * offline-capable languages whose buttons download, cancel or delete each language's model. The
 * switch follows Data.offlineFlow. Turning it on checks VIP status, forces a concrete source
 * language, then checks language support and model availability, and offers a download dialog when
 * a model is missing. Downloads go through defaultTranslator.startSession with a
 * DownloadDoneCallback that restarts polling. A polling coroutine refreshes the progress bars of
 * visible rows every 150 ms, and once no packages remain it stops and rebinds the whole list.
 */
package com.cysalio.translate.master.ui

import com.tools.app.common.AppPreferences
import com.tools.app.common.TranslateConfig
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.App
import com.tools.app.Event
import com.tools.app.EventKeys
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.base.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ActivityOfflineManageBinding
import com.tools.app.databinding.ItemOfflinePkgBinding
import com.tools.app.db.LangPackage
import com.tools.app.dialog.MessageDialog
import com.tools.app.flowbus.FlowBus
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.isOfflineEnabled
import com.tools.app.request.defaultTranslator
import com.tools.app.utils.Logger
import com.tools.app.utils.FileUtils2
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx
import com.tools.app.common.getColorCompat
import com.tools.app.common.getLanguageName
import com.tools.app.common.showToast
import com.tools.app.common.isOfflineSupported
import com.tools.app.common.isLanguageDownloaded

class OfflineManage : BaseActivity() {

    private val binding: ActivityOfflineManageBinding by lazy {
        ActivityOfflineManageBinding.inflate(layoutInflater)
    }

    /**
     * As an inner class, the adapter reads langs from the activity, so langs must be filled before
     * the first bind, not when the adapter is constructed.
     */
    private val adapter = LangAdapter()

    /**
     * This is a copy of the offline languages of TranslateConfig.allItems. Its positions are the adapter positions used by
     * the dialog, the click handler and the polling loop.
     */
    private val langs = mutableListOf<LangPackage>().apply {
        // Only config items with the offline flag are kept, in config order, each copied into a
        // LangPackage of name and code.
        addAll(TranslateConfig.allItems.filter { it.offline }.map { LangPackage(it.name, it.code) })
    }


    /**
     * index is the adapter position at click time; getOrNull quietly returns when it is out of
     * range.
     */
    private fun showDeleteDialogFor(index: Int) {
        // 使用传入的索引安全地获取对应的语言
        val lang = langs.getOrNull(index) ?: return
        val code = lang.code

        MessageDialog(this)
            .setTitle(getString(R.string.offline_lang_delete_title, getLanguageName(code)))
            .setMessage(getString(R.string.offline_lang_delete_desc))
            .setPositiveButton(getString(R.string.delete)) {
                // The removed folder is named en_ followed by the code, so for code fr it is en_fr
                // under noBackupFilesDir.
                val destPath =
                    App.instance.noBackupFilesDir.path + "/com.google.mlkit.translate.models/en_" + code
                FileUtils2.delete(destPath)
                // 更新下载状态

                AppPreferences.updateLanguageDownloadStatus(code, false)
                // Rebinding reads the download flag that was just cleared, so the button changes
                // from Delete back to Download.
                adapter.notifyItemChanged(index)
                showToast(getString(R.string.delete_success))
                // Deleting does not remove an entry from langs, so this shows the empty view only
                // when no offline languages were configured.
                binding.empty.visibility = if (langs.isEmpty()) View.VISIBLE else View.GONE
            }.show()
    }

    /**
     * 数据
     */
    private fun initData() {
        lifecycleScope.launch {
            // initViews has already installed the switch listener, so an emission that changes the
            // switch also runs onOfflineCheckedChanged.
            Data.offlineFlow().collect {
                binding.offlineSwitch.isChecked = it
            }
        }

        // A download started here or elsewhere starts polling, so its progress shows.
        observeEvent(Event.OfflineLangPackageEvent::class.java.simpleName) {
            if (it == Event.OfflineLangPackageEvent.DOWNLOADING) startUpdateProgress()
        }
        // Polling at open lets downloads already running show their progress; if there are none,
        // the loop stops after its first pass.
        if (isOfflineEnabled) {
            startUpdateProgress()
        }
    }

    /**
     * 界面
     */
    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.offlineSwitch.setOnCheckedChangeListener { _, isChecked ->
            onOfflineCheckedChanged(isChecked)
        }
    }

    /**
     * 离线模式
     */
    private fun onOfflineCheckedChanged(isChecked: Boolean) {
        // Both preferences are read with 0; from may be replaced below when it is auto.
        var from = AppPreferences.getFromLang(0)
        val to = AppPreferences.getToLang(0)
        // Turning the switch off needs no checks.
        if (!isChecked) {
            // 用户尝试关闭
            Data.setOfflineEnabled(false)
            return
        }
        // 用户尝试开启
        if (!Data.isVip()) {
            // The switch is already on at this point. The flag was already false, so no change flows
            // back: the switch is turned off here before the Vip screen opens.
            Data.setOfflineEnabled(false) // UI 回滚
            binding.offlineSwitch.isChecked = false
            Vip.start(this, "offline")
            return
        }
        // The flag is set before the checks, and each failed check sets it back to false, which
        // turns the switch off again through offlineFlow.
        Data.setOfflineEnabled(true)
        if (from == "auto") {
            // 自动源语言，强制修改
            from = if (to == "zh") "en" else "zh"
            AppPreferences.saveFromLang(0, from)
        }
        if (!isOfflineSupported(from)) {
            showToast(
                getString(
                    R.string.offline_lang_not_support,
                    getLanguageName(from)
                )
            )
            Data.setOfflineEnabled(false) // 语言不支持，不允许开启
            return
        }
        if (!isOfflineSupported(to)) {
            showToast(getString(R.string.offline_lang_not_support, getLanguageName(to)))
            Data.setOfflineEnabled(false)
            return
        }
        // checkAvailable suspends, so it runs in a coroutine. The source is checked first, and
        // only the first missing model gets a dialog; if both are present, offline stays on.
        lifecycleScope.launch {
            if (!defaultTranslator.checkAvailable(from)) {
                Data.setOfflineEnabled(false) // 语言包未准备好，UI 回滚
                showDownloadDialog(from)
                return@launch
            }
            if (!defaultTranslator.checkAvailable(to)) {
                Data.setOfflineEnabled(false)
                showDownloadDialog(to)
                return@launch
            }
        }
    }

    private fun showDownloadDialog(lang: String) {
        MessageDialog(this)
            .setMessage(getString(R.string.offline_lang_tip, getLanguageName(lang)))
            .setPositiveButton(getString(R.string.download)) {
                // A language already downloading gets a toast instead of a second session.
                if (ApiTranslator.isDownloading(lang)) {
                    showToast(
                        getString(
                            R.string.offline_lang_downloading,
                            getLanguageName(lang)
                        )
                    )
                    return@setPositiveButton
                }
                // The callback holds the activity weakly, so a session that outlives the screen
                // does not keep it alive.
                defaultTranslator.startSession(
                    lang,
                    ApiTranslator.createLanguageListener(lang, DownloadDoneCallback(this))
                )
            }.show()
    }

    /* ---------------------------------------- life ---------------------------------------- */

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Other FlowBus observers are told that this screen has closed.
        FlowBus.post(EventKeys.OFFLINE_MANAGE_CLOSED)
    }

    /* ---------------------------------------- core ---------------------------------------- */

    /**
     * 数据适配器
     */
    inner class LangAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemOfflinePkgBinding>>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemOfflinePkgBinding> {
            return BaseViewHolderWithBinding(
                ItemOfflinePkgBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ).apply {
                // Colour and radius are set once per holder, not on each bind.
                this.binding.progressBar.setColor(Color.parseColor("#333A7BFF"))
                this.binding.progressBar.setRadius(dpToPx(10f))
                // 语言包处理
                this.binding.button.setOnClickListener {
                    // bindingAdapterPosition is negative while the holder has no valid adapter
                    // position, for example during an update, so the click is ignored then.
                    val position = bindingAdapterPosition
                    if (position < 0) return@setOnClickListener
                    val lang = langs[position]
                    // English is never downloaded or deleted; onBindViewHolder also disables its
                    // button.
                    if (lang.code == "en") return@setOnClickListener
                    if (AppPreferences.isLanguageDownloaded(lang.code)) {
                        // 已下载，执行删除逻辑
                        showDeleteDialogFor(position)
                    } else {
                        if (ApiTranslator.isDownloading(lang.code)) {
                            // 正在下载，取消下载
                            ApiTranslator.cancelDownload(lang.code)
                            // The row is reset at once instead of waiting for the next rebind.
                            this.binding.progressBar.visibility = View.GONE
                            this.binding.button.setText(R.string.download)
                        } else {
                            // 未下载，执行下载逻辑
                            defaultTranslator.startSession(
                                lang.code,
                                ApiTranslator.createLanguageListener(
                                    lang.code,
                                    DownloadDoneCallback(this@OfflineManage)
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * Each row shows one of four states: English as fixed Installed, a downloaded language as
         * red Delete, a downloading one as Cancel with a progress bar, and any other as Download.
         */
        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemOfflinePkgBinding>,
            position: Int
        ) {
            val lang = langs[position]
            val binding = holder.binding
            binding.title.text = lang.name
            if (lang.code == "en") {
                binding.button.isEnabled = false
                binding.button.setBackgroundResource(R.drawable.bg_delete_btn)
                binding.button.setTextColor(
                    ContextCompat.getColorStateList(
                        this@OfflineManage,
                        R.color.sel_delete
                    )
                )
                binding.button.setText(R.string.installed)
                binding.progressBar.visibility = View.GONE
            } else {
                binding.button.isEnabled = true
                if (AppPreferences.isLanguageDownloaded(lang.code)) {
                    binding.button.setBackgroundResource(R.drawable.bg_delete_btn)
                    binding.button.setTextColor(getColorCompat(R.color.red))
                    binding.button.setText(R.string.delete)
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.button.setBackgroundResource(R.drawable.bg_primary_btn)
                    binding.button.setTextColor(Color.WHITE)
                    if (ApiTranslator.isDownloading(lang.code)) {
                        binding.button.setText(R.string.cancel)
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.button.setText(R.string.download)
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

        }

        /**
         * The item count follows langs, whose size is fixed once the activity is built.
         */
        override fun getItemCount(): Int = langs.size
    }

    /* ---------------------------------------- lang ---------------------------------------- */

    /**
     * 下载完成回调
     */
    class DownloadDoneCallback(activity: OfflineManage) : () -> Unit {

        /**
         * After the activity is destroyed, get returns null and invoke does nothing.
         */
        private val activityRef = WeakReference(activity)

        override fun invoke() {
            activityRef.get()?.startUpdateProgress()
        }
    }

    /**
     * Holds the single polling loop; startUpdateProgress replaces it rather than adding a second
     * loop.
     */
    private var progressJob: Job? = null

    private fun startUpdateProgress() = with(binding) {
        // 取消正在进行的轮询
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            while (isActive) {
                // 处理有进度的项
                var hasDownloadingTask = false
                // Every entry marks the loop as still active, even one whose lang is null.
                ApiTranslator.getReadyPackages().forEach { progress ->
                    hasDownloadingTask = true
                    val code = progress.lang?.toString()
                    if (code != null) {
                        // All positions whose code matches are collected, so a code listed twice
                        // in langs updates both rows.
                        val index = mutableListOf<Int>()
                        langs.forEachIndexed { index_, lang ->
                            if (lang.code == code) {
                                index.add(index_)
                            }
                        }
                        index.forEach { index_ ->
                            val holder = recyclerView.findViewHolderForAdapterPosition(index_)
                                    as? BaseViewHolderWithBinding<*>
                            val binding = holder?.binding as ItemOfflinePkgBinding?
                            if (binding != null) {
                                binding.button.setText(R.string.cancel)
                                binding.progressBar.visibility = View.VISIBLE
                                binding.progressBar.setProgress(progress.progress)
                            }
                        }
                    }
                }
                if (!hasDownloadingTask) {
                    // 没有下载任务了，停止轮询
                    Logger.d("语言包无下载，停止刷新")
                    // cancel() cancels this coroutine's own job, but the next line still runs
                    // because nothing suspends before the return. The full rebind then shows the
                    // final state of each row, such as Delete after a finished download or
                    // Download after a cancelled one.
                    cancel()
                    adapter.notifyDataSetChanged()
                    return@launch
                }
                // Progress is refreshed every 150 ms while any package is still listed.
                delay(150) // 轮询间隔
            }
        }
    }

}
