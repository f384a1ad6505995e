/*
 * Dialog that names and stores a new favorite folder. Cancel closes it. OK trims the name, refuses
 * an empty one with a toast, and inserts a group whose id is one above the current highest.
 */
package com.tools.app.ui.dialog

import android.content.Context
import com.tools.app.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogAddFavoriteFolderBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup

/** Asks for a folder name and stores it as a new favorite folder (phrase group). */
class AddFavoriteFolderDialog(context: Context) : BaseDialog(context) {
    private val binding = DialogAddFavoriteFolderBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.okText.setOnClickListener {
            val name = binding.input.text.toString().trim()
            if (name.isEmpty()) {
                showToast(R.string.plz_input_folder_name)
                return@setOnClickListener
            }
            val dao = AppDatabase.getInstance().phraseGroupDao()
            // On an empty table the id is DEFAULT_ID + 1; when the highest stored id is 7, the new
            // group gets 8.
            dao.insert(PhraseGroup((dao.maxGroupId() ?: PhraseGroup.DEFAULT_ID) + 1, name))
            dismiss()
        }
    }
}
