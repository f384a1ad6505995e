/*
 * Shows translation history as tabs, with one HistoryFragment for each entry of types. The
 * fragments are paged by binding.viewPager and the tabs are labelled through TabLayoutMediator
 * with each type's content text. start() launches the screen and can attach a PhraseGroup extra
 * under the title key.
 */
package com.cysalio.translate.master.a.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.base.BaseActivity
import com.tools.app.databinding.ActivityTranslationHistoryBinding
import com.tools.app.db.PhraseGroup
import com.tools.app.v7ui.activity.HistoryFragment
import com.tools.app.v7ui.activity.HistoryType
import com.tools.app.v7ui.adapter.ViewPagerFragmentAdapter
import com.tools.app.common.titleExtraKey

class TranslationHistory : BaseActivity() {
    private val binding by lazy { ActivityTranslationHistoryBinding.inflate(layoutInflater) }
    override fun isFullScreen() = true

    companion object {
        fun start(context: Context, phraseGroup: PhraseGroup? = null) {
            context.startActivity(Intent(context, TranslationHistory::class.java).apply {
                // The extra is added only for a non-null group.
                phraseGroup?.let { putExtra(titleExtraKey(), phraseGroup) }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        addStatusBarHeightPaddingTop(binding.root)
        // A page limit equal to the number of types (5) keeps every tab's fragment alive, not only
        // the neighbours of the visible one.
        binding.viewPager.offscreenPageLimit = types.size
        val adapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle)
        // Fragments are added in the order of types, so tab position pos maps to types[pos] in the
        // mediator.
        types.forEach { adapter.addFragment(HistoryFragment(it)) }
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = types[pos].content
        }.attach()
    }

    /**
     * This is initialized during construction, before onCreate calls init, even though it is
     * declared below. Its order sets the tab order.
     */
    private val types = arrayOf(HistoryType.ALL, HistoryType.TEXT, HistoryType.PIC, HistoryType.TALK, HistoryType.DOC)
}
