/*
 * Shows one phrase group's phrases in style 7. The group arrives as a Serializable extra, its
 * phrases are read through dao(), and Phrase7Adapter lists them. An empty group shows the empty
 * view, and the practice button hands the title and the same list to PracticeV7.
 */
package com.cysalio.translate.master.a.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.base.BaseActivity
import com.tools.app.common.extraKey
import com.tools.app.databinding.ActivityPhraseListBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.v7ui.adapter.Phrase7Adapter

/** Style 7: the phrases filed under one group, with a button to practise them. */
class PhraseListV7 : BaseActivity() {
    companion object {
        fun start(context: Context, phraseGroup: PhraseGroup) {
            // The group travels as a Serializable under extraKey(), the same key onCreate reads
            // back.
            context.startActivity(Intent(context, PhraseListV7::class.java).putExtra(extraKey(), phraseGroup))
        }
    }

    private val binding by lazy { ActivityPhraseListBinding.inflate(layoutInflater) }

    override fun isFullScreen() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addStatusBarHeightPaddingTop(binding.root)
        val group = intent.getSerializableExtra(extraKey()) as PhraseGroup
        // Returned directly as a list, so the empty-state check below sees the full result at
        // once.
        val items = AppDatabase.getInstance().dao().getPhrases(group.groupId)
        binding.titleBar.setTitle(group.category)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = Phrase7Adapter().apply { setData(items) }
        binding.empty.isVisible = items.isEmpty()
        // Practice gets the list as read in onCreate, not a fresh query.
        binding.practiceButton.setOnClickListener { PracticeV7.start(this, group.category, items) }
    }
}
