/*
 * Wraps a RecyclerView item view, runs an optional setup block on the holder when it is built, and
 * caches views looked up by id.
 */
package com.tools.app.base

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View, initBlock: (BaseViewHolder.() -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    // Caches views already looked up by id
    private val viewCache = SparseArray<View>()

    init {
        initBlock?.invoke(this)
    }

    
    fun <T : View> findView(@IdRes resId: Int): T? {
        var view = viewCache.get(resId)
        
        // Only found views are cached, so a missing id is looked up again on every call. A view of
        // another type returns null through the safe cast.
        if (view == null) {
            view = itemView.findViewById(resId)
            
            if (view != null) {
                viewCache.put(resId, view)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }
}
