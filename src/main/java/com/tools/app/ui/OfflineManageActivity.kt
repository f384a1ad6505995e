/*
 * Lists the ML Kit translation models downloaded on the device and lets the user delete them one
 * at a time. initData asks RemoteModelManager for the downloaded models, fills the shared
 * languages list and refreshes the adapter and empty view when the task completes. A delete click
 * goes from the adapter to a confirmation dialog and then to onDeleteConfirmed. That method
 * removes the model's files, the list entry and the stored download flag, and keeps the adapter in
 * step with the list.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.cysalio.translate.master.R
import com.tools.app.AppContext
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppPreferences
import com.tools.app.common.getLanguageName
import com.tools.app.utils.FileUtils2
import com.tools.app.databinding.ActivityOfflineManageBinding
import app.ui.binding.OfflinePkgItemBinding
import com.tools.app.dialog.MessageDialog
import com.tools.app.common.showToast

class OfflineManageActivity : BaseActivity() {

    private val binding: ActivityOfflineManageBinding by lazy {
        ActivityOfflineManageBinding.inflate(layoutInflater)
    }
    /**
     * Single backing list for the adapter; its indices are the adapter positions used by the
     * delete path.
     */
    private val languages = ArrayList<TranslateRemoteModel>()
    private val adapter = LanguageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The adapter is attached before loading, so the completion listener's refresh has a
        // RecyclerView to update.
        initRecyclerView()
        initData()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun initData() {
        RemoteModelManager.getInstance()
            .getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener {
                languages.clear()
                // English models are left out, so they are never shown or offered for deletion.
                val list = it.filter { l -> l.language != TranslateLanguage.ENGLISH }
                languages.addAll(list)
            }
            .addOnFailureListener {
                // On failure the list is emptied, so the empty view is shown instead of stale
                // entries.
                languages.clear()
            }.addOnCompleteListener {
                // The complete listener fires after either success or failure, so the refresh and
                // the empty-view toggle happen in both cases.
                adapter.notifyDataSetChanged()
                binding.empty.visibility = if (languages.isEmpty()) View.VISIBLE else View.GONE
            }
    }

    /**
     * 删除语言模型
     */
    private fun deleteLanguageAt(position: Int) {
        // Returns without a dialog when the position is out of range or the model has no language
        // code.
        val item = languages.getOrNull(position) ?: return
        val lang = item.language ?: return
        MessageDialog(this)
            .setTitle(getString(R.string.offline_lang_delete_title, getLanguageName(lang)))
            .setMessage(getString(R.string.offline_lang_delete_desc))
            .setPositiveButton(getString(R.string.delete)) {
                onDeleteConfirmed(lang, position, it)
            }.show()
    }

    private fun onDeleteConfirmed(
        lang: String,
        position: Int,
        it: View?
    ) {
        // 删除模型文件
        val dirPath = "${AppContext.get().noBackupFilesDir.path}/com.google.mlkit.translate.models"
        // For lang "fr" the path becomes noBackupFilesDir/com.google.mlkit.translate.models/en_fr.
        val filePath = "$dirPath/en_$lang"
        FileUtils2.delete(filePath)

        // The list removal and notifyItemRemoved use the same position, so adapter and list stay
        // consistent.
        languages.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Records in preferences that this language is no longer downloaded.
        AppPreferences.updateLanguageDownloadStatus(lang, false)
        showToast(getString(R.string.delete_success))
        binding.empty.visibility = if (languages.isEmpty()) View.VISIBLE else View.GONE
    }

    inner class LanguageAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<OfflinePkgItemBinding>>(){

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<OfflinePkgItemBinding> {
            val holder = BaseViewHolderWithBinding(
                OfflinePkgItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            holder.binding.deleteButton.setOnClickListener {
                // 删除已下载的语言模型
                val position = holder.adapterPosition
                if(position > -1) {
                    deleteLanguageAt(position)
                }
            }
            return holder

        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<OfflinePkgItemBinding>,
            position: Int
        ) {
            val item = languages[position]
            // The stored language code is shown through getLanguageName, not as the raw code.
            holder.binding.name.text = getLanguageName(item.language)
        }

        override fun getItemCount(): Int {
            return languages.size
        }
    }

    override fun isFullScreen(): Boolean {
        return true // 透明状态栏
    }

}
