/*
 * Shows one category of stored translation records as a grid grouped by day, and handles the
 * actions the adapter reports for each row. The flow is onViewCreated → initData, which builds the
 * adapter, grid and span rules, then loadDatabase, which observes the DAO query matching the
 * HistoryType. Each emission is rebuilt into a list with status 8 date headers and a closing
 * status 9 entry before it goes to the adapter. The span lookup and the delete handler both depend
 * on those marker statuses.
 */
package com.tools.app.v7ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.tools.app.App
import com.cysalio.translate.master.a.activity.BigPicture
import com.tools.app.R
import com.tools.app.audio.AudioHelper
import com.tools.app.audio.AudioPlayer
import com.tools.app.base.BaseFragment
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.databinding.FragmentHistoryBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate7
import com.tools.app.request.TranslateItem
import com.tools.app.v7ui.adapter.ChatHistoryAdapter
import com.tools.app.v7ui.dialog.ExportDialog
import com.tools.app.v7ui.view.ItemDecoration
import com.xhroi.report.sdk.XHReportSdk
import bean.ChatBean
import bean.DocBean
import java.io.FileInputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenWidth
import com.tools.app.common.showToast
import com.tools.app.common.ensureStoragePermission

class HistoryFragment(private val type: HistoryType) : BaseFragment() {

    private lateinit var mChatAdapter: ChatHistoryAdapter
    /**
     * Inflated once per fragment instance, so the same views come back if the fragment's view is
     * created again.
     */
    private val binding by lazy {
        FragmentHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Entries from today get a fixed label. Older entries get their date formatted as yyyy.MM.dd,
     * so every record from the same past day gets the same header text.
     */
    private fun dateLabel(time: Long): String {
        return if (TimeUtils.isToday(time)) {
            "今天"
        } else {
            TimeUtils.date2String(Date(time), "yyyy.MM.dd")
        }
    }

    /**
     * Returns silently when no activity can be found. Otherwise, once storage permission is
     * granted, each item's file is copied to the album on the IO dispatcher.
     */
    private fun imgSave(resultList: ArrayList<TranslateItem>) {
        val activity = UiUtils.getActivity(context) ?: return
        ensureStoragePermission(activity) {
            // Uses the activity's scope, not the fragment's, so saving goes on while the activity
            // lives. The success toast comes only after every file in the list has been handled.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                resultList.forEach {
                    saveImageToAlbum(FileInputStream(it.filePath), App.instance, AudioHelper.getFileName(it.filePath), null)
                }
                showToast(R.string.save_success)
            }
        }
    }

    /**
     * Reports the export event before showing the dialog over whichever activity is currently on
     * top.
     */
    private fun shareResults(resultList: ArrayList<TranslateItem>) {
        XHReportSdk.getInstance().onEvent("cam_result_export")
        ExportDialog(ActivityUtils.getTopActivity(), resultList).show()
    }

    private fun initData() {
        // Columns of 148dp that fit the screen, then recomputed with the 16dp gaps taken off
        val columns = ScreenUtils.getScreenWidth() / dpToPx(148)
        // Integer division throughout. For example, a 1080px screen at density 3 gives 148dp =
        // 444px and 16dp = 48px, so columns = 1080/444 = 2 and spanCount = (1080 − 48×3)/444 =
        // 936/444 = 2.
        val spanCount = (ScreenUtils.getScreenWidth() - dpToPx(16) * (columns + 1)) / dpToPx(148)
        // The adapter gets the same spanCount as the grid, so its layout matches the columns used
        // below.
        mChatAdapter = ChatHistoryAdapter(object : ChatHistoryAdapter.Listener {
            override fun onImagesPreview(beans: ArrayList<ChatBean>, position: Int) {
                BigPicture.start(hostActivity, gson().toJson(beans), position)
            }

            override fun onEdit(translate7: Translate7) {
                val resultList = ArrayList<TranslateItem>()
                // Status 1 rows store a single ChatBean as JSON in pronunciation, and status 2
                // rows store a JSON array of them. Any other status leaves the list empty, and
                // imgSave still runs and shows its toast.
                when (translate7.status) {
                    1 -> {
                        val chatBean = gson().fromJson(translate7.pronunciation, ChatBean::class.java)
                        resultList.add(chatBean.item)
                    }

                    2 -> {
                        val beanList = gson().fromJson<ArrayList<ChatBean>>(
                            translate7.pronunciation, object : TypeToken<ArrayList<ChatBean>>() {}.type
                        )
                        beanList.forEach {
                            resultList.add(it.item)
                        }
                    }
                }

                imgSave(resultList)
            }

            override fun onDocClick(docBean: DocBean) {
                // A document with no translation ends here, before the download event is reported.
                val target = docBean.translation ?: return
                XHReportSdk.getInstance().onEvent("doc_result_download")
                ensureStoragePermission(requireActivity()) {
                    DocumentFileUtils.downloadWithDownloadManager(requireContext(), target.url, target.name, object : DocumentFileUtils.Companion.DownloadCallback {
                        override fun onProgress(progress: Double) {
                        }

                        override fun onSuccess(path: String) {
                            showToast(getString(R.string.doc_download_success, target.name, DocumentFileUtils.getDownloadsPath()))
                        }

                        override fun onFailure() {
                            showToast(R.string.doc_download_fail)
                        }
                    })
                }
            }

            override fun onItemClick(translate7: Translate7) {
                // Deletes the lastUsed id as well as the record's own id when it is present, so
                // both go away together.
                translate7.lastUsed?.let {
                    AppDatabase.getInstance().translateDao().delete(listOf(it))
                }

                AppDatabase.getInstance().translateDao().delete(listOf(translate7.recordId))
                // The adapter still holds the old list at this point. Three entries with a date
                // header first and the closing entry last means the row just deleted was the only
                // record. The view switches to the empty state at once rather than waiting for the
                // query to emit again.
                if (mChatAdapter.itemCount == 3 && mChatAdapter.getItem(mChatAdapter.itemCount - 1).status == 9
                    && mChatAdapter.getItem(0).status == 8) {
                    mChatAdapter.clear()
                    binding.rvList.visibility = View.GONE
                    binding.empty.visibility = View.VISIBLE
                }
            }

            override fun onCopy(text: String) {
                // If the clipboard service can't be cast, nothing is copied and no toast is shown.
                val cm = App.instance.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as? ClipboardManager ?: return
                val cd = ClipData.newPlainText("copy", text)
                cm.setPrimaryClip(cd)
                showToast(R.string.copy_success)
            }

            override fun onPreview(translate7: Translate7) {
                // Uses the same JSON layouts as onEdit. Statuses other than 1 and 2 do nothing
                // here.
                when (translate7.status) {
                    1 -> {
                        val resultList = ArrayList<TranslateItem>()
                        val chatBean = gson().fromJson(translate7.pronunciation, ChatBean::class.java)
                        resultList.add(chatBean.item)
                        shareResults(resultList)
                    }

                    2 -> {
                        val resultList = ArrayList<TranslateItem>()
                        gson().fromJson<ArrayList<ChatBean>>(
                            translate7.pronunciation,
                            object : TypeToken<ArrayList<ChatBean>>() {}.type
                        ).forEach {
                            resultList.add(it.item)
                        }
                        shareResults(resultList)
                    }
                }
            }
        }, type, spanCount)
        // Guards against stacking a second spacing decoration when initData runs again on the
        // reused binding.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(ItemDecoration(dpToPx(16)))
        }
        val manager = GridLayoutManager(context, spanCount)
        binding.rvList.layoutManager = manager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val current = mChatAdapter.getItem(position)
                // Only status 1 rows take a single column. Date headers (8), the closing entry (9)
                // and every other status span the full row.
                return if (current.status == 1) 1 else spanCount
            }
        }
        binding.rvList.adapter = mChatAdapter
        loadDatabase()
    }

    private fun loadDatabase() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again from initData on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            val dao = AppDatabase.getInstance().translateDao()
            // Any type not listed falls back to the query over all records.
            val query = when (type) {
                HistoryType.TEXT -> dao.queryText()
                HistoryType.PIC -> dao.queryPic()
                HistoryType.TALK -> dao.queryTalk()
                HistoryType.DOC -> dao.queryDoc()
                else -> dao.queryAll()
            }
            // collectLatest drops unfinished work for an older emission when a newer one arrives.
            query.collectLatest {
                val list = ArrayList<Translate7>()
                if (it.isEmpty()) {
                    binding.rvList.visibility = View.GONE
                    binding.empty.visibility = View.VISIBLE
                    binding.empty.setTips(getString(R.string.empty_text))
                    binding.empty.setIcon(R.drawable.empty_folder)
                } else {
                    binding.rvList.visibility = View.VISIBLE
                    binding.empty.visibility = View.GONE
                    // A header is always added before the first record. After that a new header
                    // goes in only when the day label changes, which assumes the query returns
                    // records grouped by day. For example, records from today, today, then an
                    // older day give header, record, record, header, record, then the closing
                    // entry.
                    var last: String = dateLabel(it.first().timestamp)
                    list.add(Translate7().apply {
                        status = 8
                        targetText = last
                        timestamp = it.first().timestamp
                    })
                    it.forEach { item ->
                        val current: String = dateLabel(item.timestamp)
                        if (current != last) {
                            list.add(Translate7().apply {
                                status = 8
                                targetText = current
                                timestamp = item.timestamp
                            })
                            last = current
                        }
                        list.add(item)
                    }
                    // The closing status 9 entry is appended after every record. onItemClick
                    // relies on it being last.
                    list.add(Translate7().apply {
                        status = 9
                    })
                    mChatAdapter.submitList(list)
                }
            }
        }
    }

    /**
     * Returns the lazily created binding's root, so the same view tree is reused each time.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player this fragment's rows may have used, once the fragment itself is
        // destroyed, not just its view.
        AudioPlayer.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because initData and loadDatabase need both the binding's
        // views and viewLifecycleOwner.
        initData()
    }

}
