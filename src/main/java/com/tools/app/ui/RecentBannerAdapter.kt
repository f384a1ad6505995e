/*
 * An adapter that always shows exactly one row, the VIP button layout. Its click listener is set
 * once, when the holder is created, and opens the VIP page with banner as the source.
 */
package com.tools.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemVipBtnBinding

/** One VIP promotion row placed above the recent translations for non-VIP users; a tap opens the VIP page. */
class RecentBannerAdapter(private val fragment: MainFragment) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemVipBtnBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolderWithBinding(ItemVipBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also {
            // requireContext runs at click time, so the host fragment must still be attached when
            // the row is tapped.
            it.binding.root.setOnClickListener { VipActivity.start(fragment.requireContext(), "banner") }
        }

    /**
     * Nothing to bind, because the row carries no data.
     */
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemVipBtnBinding>, position: Int) {}

    override fun getItemCount() = 1
}
