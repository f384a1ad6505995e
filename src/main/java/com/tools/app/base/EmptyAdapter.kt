/*
 * Single-item adapter that fills the list with a full-size EmptyView. At bind time it shows a
 * no-network or a no-data icon and tip, depending on connectivity, and it passes retry button taps
 * to the optional onRetry callback.
 */
package com.tools.app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cysalio.translate.master.view.EmptyView
import com.tools.app.utils.NetUtils

class EmptyAdapter(val onRetry: (() -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int =1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as EmptyView
        val context = view.context
        // Connectivity is checked on every bind, so a rebind after the network returns switches
        // the view to the no-data state.
        if (!NetUtils.isNetworkAvailable(context.applicationContext)) {
            view.setIcon(R.drawable.ic_no_net)
            val string1 = context.getString(R.string.empty_no_net_tips)
            view.setTips(string1)
        } else {
            view.setIcon(R.drawable.empty)
            val string1 = context.getString(R.string.empty_no_data_tips)
            view.setTips(string1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = EmptyView(context)
        // The button text and retry listener do not depend on connectivity, so they are set once
        // per holder rather than on each bind.
        return object : RecyclerView.ViewHolder(view) {
            init {
                itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val string = parent.context.resources.getString(R.string.empty_no_net_button)
                view.setButtonText(string)
                view.setOnRetryListener {
                    onRetry?.invoke()
                }

            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // In a staggered grid the single item spans all columns; other layout managers are left
        // unchanged.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }
}
