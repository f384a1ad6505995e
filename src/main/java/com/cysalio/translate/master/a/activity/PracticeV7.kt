/*
 * Runs a practice session over Translate7 items that start() places in a shared companion list
 * before launching the activity. Each item shows its pronunciation. The wrong button reveals the
 * notes and a speak control and records the item as forgotten, while correct or next moves on.
 * After the last item a result panel, inflated on first use, shows the score and offers to rerun
 * either the forgotten items or the whole list.
 */
package com.cysalio.translate.master.a.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.playSpeech
import com.tools.app.databinding.ActivityPracticeV7Binding
import com.tools.app.databinding.LayoutPracticeResultV7Binding
import com.tools.app.db.Translate7
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.common.titleExtraKey

class PracticeV7 : BaseActivity() {
    private val binding by lazy { ActivityPracticeV7Binding.inflate(layoutInflater) }
    /**
     * Copy of the pending list taken on first access in onCreate, so later clearing of the shared
     * list does not change the full set used by practice all.
     */
    private val mData by lazy { ArrayList(pending()) }
    /**
     * Items of the current round, either all of mData or the forgotten subset.
     */
    private val practiceItems = mutableListOf<Translate7>()
    /**
     * Items marked wrong in the current round; its size gives the score shown in showResult.
     */
    private val forgotItems = mutableListOf<Translate7>()
    private var resultBinding: LayoutPracticeResultV7Binding? = null
    private var currentIndex = 0
    override fun isFullScreen() = true
    companion object {
        // Items handed over by start(); cleared when the activity is destroyed.
        private val pendingItems = mutableListOf<Translate7>()
        fun pending(): MutableList<Translate7> = pendingItems

        /**
         * The shared list is cleared before adding, so items from an earlier launch do not mix
         * into this session.
         */
        fun start(context: Context, groupTitle: String, data: List<Translate7>) {
            pending().clear()
            pending().addAll(data)
            context.startActivity(Intent(context, PracticeV7::class.java).apply {
                putExtra(titleExtraKey(), groupTitle)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With nothing to practice, for example when start() was given an empty list, the activity
        // closes before any layout is set.
        if (mData.isEmpty()) {
            finish()
            return
        }
        setContentView(binding.root)
        setupListeners()
        showItems()
    }

    /**
     * practiceItems is filled before forgotItems is cleared, which matters when list is
     * forgotItems itself; clearing first would leave the retry round empty.
     */
    private fun showItems(list: List<Translate7> = mData) {
        practiceItems.clear()
        practiceItems += list
        currentIndex = 0
        forgotItems.clear()
        binding.mainLayout.visibility = View.VISIBLE
        // Max equals the item count and updateIndex sets progress to currentIndex + 1, so the bar
        // is full on the last item.
        binding.progressBar.max = practiceItems.size
        binding.total.text = "/" + practiceItems.size
        resultBinding?.root?.visibility = View.GONE
        updateIndex()
    }

    private fun setupListeners() {
        binding.title.text = intent.getStringExtra(titleExtraKey()) ?: ""
        binding.close.setOnClickListener(::finishOnClose)
        binding.btn.setOnClickListener(::finishOnBack)
        binding.correct.setOnClickListener(::onCorrectClicked)
        binding.wrong.setOnClickListener(::onWrongClicked)
        binding.next.setOnClickListener(::onNextClicked)
    }

    private fun finishOnClose(v: View) = finish()
    private fun finishOnBack(v: View) = finish()

    private fun onCorrectClicked(v: View) {
        // On the last item, for example index 4 of 5, the result panel is shown instead of
        // advancing. An empty list has lastIndex -1 and never matches.
        if (practiceItems.lastIndex == currentIndex) {
            showResult()
            return
        }
        currentIndex++
        updateIndex()
    }

    private fun onWrongClicked(v: View) {
        // Revealing only once keeps the same item from being added to forgotItems twice.
        if (binding.next.visibility == View.VISIBLE) return
        binding.next.visibility = View.VISIBLE
        binding.target.visibility = View.VISIBLE
        binding.speakTarget.visibility = View.VISIBLE
        practiceItems.getOrNull(currentIndex)?.let { forgotItems += it }
    }

    private fun onNextClicked(v: View) {
        if (practiceItems.lastIndex == currentIndex) {
            showResult()
            return
        }
        currentIndex++
        updateIndex()
    }

    private fun showResult(): LayoutPracticeResultV7Binding? {
        binding.mainLayout.visibility = View.GONE
        // A ViewStub can be inflated only once, so later calls reuse the stored binding.
        if (resultBinding == null) {
            binding.resultStub.inflate()
            resultBinding = LayoutPracticeResultV7Binding.bind(findViewById(R.id.result))
        }
        return resultBinding?.also { res ->
            res.root.visibility = View.VISIBLE
            val total = practiceItems.size
            val correct = total - forgotItems.size
            // Integer division truncates, so 7 correct of 9 gives 700 / 9 = 77%. Total is at least
            // 1 here because showResult is reached only on a valid last index.
            res.percent.text = "${correct * 100 / total}%"
            res.correctText.text = SpanUtils()
                .append("$correct").append("/$total${getString(R.string.word)}").setForegroundColor(
                    Color.BLACK,
                )
                .create()
            res.wrongText.text = SpanUtils()
                .append("${forgotItems.size}").append("/$total${getString(R.string.word)}").setForegroundColor(Color.BLACK).create()
            res.practiceForgot.setOnClickListener(::onRetryForgotClicked)
            // Retrying forgotten items is offered only when at least one item was marked wrong.
            res.practiceForgot.visibility = if (forgotItems.isNotEmpty()) View.VISIBLE else View.GONE
            res.practiceAll.setOnClickListener(::onPracticeAllClicked)
        }
    }

    private fun onRetryForgotClicked(v: View) {
        showItems(forgotItems)
    }

    private fun onPracticeAllClicked(v: View) {
        showItems(mData)
    }

    private fun updateIndex() {
        // getOrNull leaves the views untouched if the index is out of range.
        practiceItems.getOrNull(currentIndex)?.let {
            binding.progressBar.progress = currentIndex + 1
            binding.current.text = "${currentIndex + 1}"
            binding.target.text = it.notes
            binding.source.text = it.pronunciation
            // Answer controls are hidden again for each new item, so wrong must be pressed again
            // to reveal them.
            binding.next.visibility = View.GONE
            binding.target.visibility = View.GONE
            binding.speakTarget.visibility = View.GONE
            // The listener is replaced for each item so it speaks the current item's notes. The
            // first callback starts the speaking animation and the second stops it and restores
            // the play icon.
            binding.speakTarget.setOnClickListener { _ -> playSpeech(it, it.notes, {
                binding.speakTarget.setAnimation("speak_v7.json")
                binding.speakTarget.playAnimation()
            }, {
                binding.speakTarget.cancelAnimation()
                binding.speakTarget.setImageResource(R.drawable.img_text_play_v7)
            }) }
        }
    }
    override fun onDestroy() {
        // During a configuration change the pending items are kept, so the recreated activity can
        // copy them into mData again.
        if (!isChangingConfigurations) pendingItems.clear()
        super.onDestroy()
    }
}
