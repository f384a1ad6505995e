/*
 * Scrolls the list back to its first item whenever the observed adapter inserts items, whatever
 * position they were inserted at.
 */
package com.tools.app.ui

import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.FragmentMain8Binding

class ScrollToTopObserver internal constructor(private val binding: FragmentMain8Binding) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        binding.recyclerView.scrollToPosition(0)
    }
}
