/*
 * Shows phrase groups in a three-column grid, with a favorites section that is always attached and
 * a fixed section that is attached once the model first emits a non-empty group list. initView
 * attaches the favorites adapters and layout before initData starts collecting the two PhraseModel
 * flows. As a result, the fixed section is always placed after the favorites. The main style picks
 * which fixed adapter is used and which list screen a tap opens. Destroying the screen posts
 * PHRASE_GROUP_CHANGED on FlowBus.
 */
package com.cysalio.translate.master.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.a.activity.PhraseListV7
import com.tools.app.EventKeys
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.UiUtils
import com.tools.app.common.addAdapterSafely
import com.tools.app.databinding.ActivityPhraseGroupBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.request.PhraseModel
import com.tools.app.ui.adapter.PhraseGroupAdapter
import com.tools.app.ui.adapter.PhraseGroupAdapter4
import com.tools.app.ui.adapter.SimpleAdapter
import com.tools.app.ui.dialog.AddFavoriteFolderDialog
import com.tools.app.v7ui.adapter.PhraseGroupAdapter7
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx
import com.tools.app.common.getMainStyle
import com.tools.app.common.mainStyle4
import com.tools.app.common.mainStyle6
import com.tools.app.common.mainStyle7

class PhraseGroup : BaseActivity() {
    // The binding is inflated reflectively through its static inflate method
    private val binding by lazy {
        ActivityPhraseGroupBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPhraseGroupBinding
    }
    private val phraseModel by viewModels<PhraseModel>()

    /**
     * Chains sub-adapters in the order they are added, so the favorites title and list from
     * initView come before any fixed section that initData adds later.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * The header is a plain TextView built lazily the first time it is used, and both section
     * headers share the same size, colour and padding.
     */
    private val favoriteTitleAdapter by lazy {
        SimpleAdapter(TextView(this).apply {
            setText(R.string.favorite_folder)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#8F90A4"))
            setPadding(dpToPx(20), dpToPx(7), 0, dpToPx(7))
        })
    }

    /**
     * The style is checked on each tap rather than at creation, so a tap opens PhraseListV7 under
     * style 7 and PhraseList otherwise.
     */
    private val favoriteAdapter by lazy {
        PhraseGroupAdapter {
            if (getMainStyle() == mainStyle7()) {
                PhraseListV7.start(this, it)
            } else {
                PhraseList.start(this, it)
            }
        }
    }

    private val fixedTitleAdapter by lazy {
        SimpleAdapter(TextView(this).apply {
            setText(R.string.phrase_book_classic)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#8F90A4"))
            setPadding(dpToPx(20), dpToPx(7), 0, dpToPx(7))
        })
    }

    /**
     * Only one of these three adapters is ever attached, chosen by style in initData.
     */
    private val fixedAdapter by lazy { PhraseGroupAdapter { PhraseList.start(this, it) } }
    private val fixedAdapter4 by lazy { PhraseGroupAdapter4 { PhraseList.start(this, it) } }
    private val fixedAdapter7 by lazy { PhraseGroupAdapter7 { PhraseListV7.start(this, it) } }

    override fun isFullScreen() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including when the activity is recreated after a
        // configuration change.
        FlowBus.post(EventKeys.PHRASE_GROUP_CHANGED)
    }

    private fun initView() {
        concatAdapter.addAdapter(favoriteTitleAdapter)
        concatAdapter.addAdapter(favoriteAdapter)
        val gridLayoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Finds the sub-adapter that owns the flat position by adding item counts in
                    // order until the running total passes it. For example, with counts 1, 2, 1
                    // and 6, position 5 gives totals 1, 3, 4 and 10, so the fourth adapter is
                    // picked. The position must be below the total count, or first throws.
                    val adapter = concatAdapter.adapters.run { var end = 0; first { end += it.itemCount; position < end } }
                    // Only PhraseGroupAdapter4 items take one of the three spans, so they sit
                    // three to a row. Headers and all other adapters fill the whole row.
                    return if (adapter is PhraseGroupAdapter4) {
                        1
                    } else {
                        3
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val edgeSpacing = dpToPx(20)
            private val gapSpacing = dpToPx(15)
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // bindingAdapterPosition is the index inside the sub-adapter, so column math
                // starts at 0 with the first grid item even though headers come before it.
                val (adapter, adapterPosition) = parent.getChildViewHolder(view).let { it.bindingAdapter to it.bindingAdapterPosition }
                if (adapter is PhraseGroupAdapter) {
                    outRect.left = edgeSpacing
                    outRect.right = edgeSpacing
                    outRect.bottom = edgeSpacing / 2
                    return
                }
                if (adapter is PhraseGroupAdapter4) {
                    // Take E as edgeSpacing. Column 0 gets left E and right E/3, column 1 gets
                    // 2E/3 on each side, and column 2 gets E/3 and E. Every item therefore loses
                    // 4E/3 of width, which keeps the columns equal, and neighbouring items end up
                    // exactly E apart.
                    val column = adapterPosition % 3
                    outRect.left = edgeSpacing - column * edgeSpacing / 3
                    outRect.right = (column + 1) * edgeSpacing / 3
                    outRect.bottom = gapSpacing
                    return
                }
                // Header items from SimpleAdapter match none of these checks and get no offsets.
                if (adapter is PhraseGroupAdapter7) {
                    outRect.left = edgeSpacing
                    outRect.right = edgeSpacing
                    outRect.bottom = edgeSpacing / 2
                }
            }
        })

        binding.recyclerView.adapter = concatAdapter
        UiUtils.setOnClickListeners(binding.addButton) {
            AddFavoriteFolderDialog(this).show()
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // Each emission replaces the favorite groups, and collection lasts as long as
            // lifecycleScope.
            phraseModel.favoriteGroups().collect {
                favoriteAdapter.setGroups(it)
            }
        }

        lifecycleScope.launch {
            phraseModel.allGroups().collect {
                val mode = getMainStyle()
                // The style is read again on each emission. An empty list is still passed to
                // setGroups, but the header and adapter are only attached when a list is
                // non-empty.
                if (mode == mainStyle4() || mode == mainStyle6()) {
                    fixedAdapter4.setGroups(it)
                    if (it.isNotEmpty()) {
                        concatAdapter.addAdapterSafely(fixedTitleAdapter)
                        concatAdapter.addAdapterSafely(fixedAdapter4)
                    }
                } else if (mode == mainStyle7()) {
                    fixedAdapter7.setGroups(it)
                    if (it.isNotEmpty()) {
                        concatAdapter.addAdapterSafely(fixedTitleAdapter)
                        concatAdapter.addAdapterSafely(fixedAdapter7)
                    }
                } else {
                    fixedAdapter.setGroups(it)
                    if (it.isNotEmpty()) {
                        concatAdapter.addAdapterSafely(fixedTitleAdapter)
                        concatAdapter.addAdapterSafely(fixedAdapter)
                    }
                }
            }
        }
        // lifecycleScope dispatches on Main.immediate, so both collectors have already started by
        // the time refresh is called.
        phraseModel.refresh()
    }
}
