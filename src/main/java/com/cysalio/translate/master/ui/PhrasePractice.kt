/*
 * Runs a flashcard-style practice over a list of Translate items, showing each item's source and
 * revealing its target on demand. The companion start copies the list into cachedItems before
 * launching, and the activity copies that into mData when created. Revealing an answer records the
 * item as forgotten. Past the last item, a stub-inflated result panel shows the mastered
 * percentage and offers a rerun of all items or of only the forgotten ones, both through
 * loadItems.
 */
package com.cysalio.translate.master.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.titleExtraKey
import com.tools.app.common.speak
import com.tools.app.databinding.ActivityPhrasePracticeBinding
import com.tools.app.databinding.LayoutPracticeResultBinding
import com.tools.app.db.Translate
import com.blankj.utilcode.util.SpanUtils

class PhrasePractice: BaseActivity() {

    private val binding by lazy { ActivityPhrasePracticeBinding.inflate(layoutInflater) }

    /**
     * Stays null until the first showResult inflates the stub, and is then reused for later
     * results.
     */
    private var resultBinding: LayoutPracticeResultBinding? = null

    private var currentIndex: Int = 0

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Lazily copies cachedItems on first access in onCreate, so clearing the shared list later
     * does not empty this activity's data.
     */
    private val mData: MutableList<Translate> by lazy { mutableListOf<Translate>().apply { addAll(cachedItems) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty list means nothing to practise, so the activity closes before any layout is
        // set.
        if (mData.isEmpty()) {
            finish()
            return
        }

        setContentView(binding.root)

        setupViews()
        loadItems(mData)
    }

    private fun setupViews() {
        binding.titleBar.setTitleBackground(Color.TRANSPARENT)
        val groupTitle = intent.getStringExtra(titleExtraKey()) ?: ""
        binding.titleBar.setTitle(groupTitle)

        binding.backButton.setOnClickListener { onBackClick() }
        binding.nextButton.setOnClickListener { onNextClick() }
        binding.showAnswerButton.setOnClickListener { onShowAnswerClick() }
        binding.next.setOnClickListener { onNextAfterResultClick() }
    }

    /**
     * The current round's items, which can be either the full mData or the previous round's
     * forgotten items.
     */
    private val items: MutableList<Translate> = mutableListOf()
    private val forgotItems: MutableList<Translate> = mutableListOf() // 忘记的单词

    /**
     * items must be filled from data before forgotItems is cleared, because practiceForgotItems
     * passes forgotItems itself as data and clearing it first would start an empty round.
     */
    private fun loadItems(data: List<Translate>) {
        items.clear()
        items.addAll(data)
        currentIndex = 0
        forgotItems.clear() // 重置忘记的单词
        // Update UI
        binding.mainLayout.isVisible = true
        binding.progressBar.max = items.size
        binding.totalText.text = "/" + items.size
        resultBinding?.root?.isVisible = false
        updateIndex()
    }

    private fun updateIndex() {
        // getOrNull leaves the screen unchanged if the index is out of range.
        items.getOrNull(currentIndex)?.let { item ->
            binding.progressBar.progress = currentIndex + 1
            binding.indexText.text = (currentIndex + 1).toString()
            binding.target.text = item.target
            binding.meaning.text = item.source

            binding.next.isVisible = false
            binding.target.isVisible = false
            binding.speakTarget.isVisible = false

            // The listener is replaced on every update so it always speaks the item now shown.
            binding.speakTarget.setOnClickListener {
                // With a Lottie view, speak receives one callback that plays the speak animation
                // and one that cancels it and restores the static icon. Other view types pass no
                // callbacks.
                if (binding.speakTarget is LottieAnimationView) {
                    item.speak({
                        binding.speakTarget.apply {
                            setImageAssetsFolder("speak/images")
                            setAnimation("speak/data.json")
                            playAnimation()
                        }
                    }, {
                        binding.speakTarget.run {
                            cancelAnimation()
                            setImageResource(R.drawable.speak_active)
                        }
                    })
                } else {
                    item.speak(null, null)
                }
            }

        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onNextClick() {
        // At the last index the round ends instead of advancing. The same rule applies in
        // onNextAfterResultClick.
        if (items.lastIndex == currentIndex) {
            showResult()
            return
        }
        currentIndex++
        updateIndex()
    }

    private fun onShowAnswerClick() {
        binding.next.isVisible = true
        binding.target.isVisible = true
        binding.speakTarget.isVisible = true

        // 标记当前单词为已忘记
        val currentItem = items.getOrNull(currentIndex)
        // The identity check stops the same object from being counted twice if the answer is
        // revealed again, but separate equal items are still counted separately.
        currentItem?.let { if (forgotItems.none { f -> f === it }) forgotItems.add(it) }
    }

    private fun onNextAfterResultClick() {
        if (items.lastIndex == currentIndex) {
            showResult()
            return
        }
        currentIndex++
        updateIndex()
    }

    private fun showResult(): LayoutPracticeResultBinding? {
        binding.mainLayout.isVisible = false
        // A ViewStub can be inflated only once, so the binding is created only on the first
        // result.
        if (resultBinding == null) {
            binding.resultStub.inflate()
            resultBinding = LayoutPracticeResultBinding.bind(findViewById(R.id.result))
        }
        resultBinding?.apply {
            root.isVisible = true

            val total = items.size
            val forgot = forgotItems.size
            val mastered = total - forgot

            // Integer division rounds down. For example, 7 mastered out of 9 gives 700 / 9 = 77%.
            // total is above zero because every round starts from a non-empty list.
            percentText.text =
                SpanUtils().append((mastered * 100 / total).toString()).append("%").setForegroundColor(Color.BLACK)
                    .create()

            masteredText.text =
                SpanUtils().append("$mastered/$total").append(getString(R.string.word)).setForegroundColor(Color.BLACK)
                    .create()

            forgotText.text =
                SpanUtils().append("$forgot/$total").append(getString(R.string.word)).setForegroundColor(Color.BLACK)
                    .create()

            // 设置练习忘记的单词按钮事件
            practiceForgot.setOnClickListener {
                practiceForgotItems()

            }
            // The forgotten-items rerun is offered only when at least one answer was revealed.
            practiceForgot.isVisible = forgotItems.isNotEmpty()

            practiceAgain.setOnClickListener { restartPractice() }
        }
        return resultBinding
    }

    private fun restartPractice() {
        // 之前的数据 再次练习
        loadItems(mData)
    }

    private fun practiceForgotItems() {
        loadItems(forgotItems)
    }

    companion object {
        /**
         * Passes the list from start to the new activity without putting it in the Intent.
         */
        val cachedItems: MutableList<Translate> = mutableListOf()
        fun start(context: Context, groupTitle: String, data: List<Translate>) {
            cachedItems.clear()
            cachedItems.addAll(data)
            context.startActivity(Intent(context, PhrasePractice::class.java).apply {
                putExtra(titleExtraKey(), groupTitle)
            })
        }
    }

    override fun onDestroy() {
        // The shared list is cleared only on a real finish, so a recreated instance can still read
        // it.
        if (isFinishing) cachedItems.clear()
        super.onDestroy()
    }

}
