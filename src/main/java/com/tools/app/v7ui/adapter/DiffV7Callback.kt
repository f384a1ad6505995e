/*
 * Matches translation records by recordId and compares their contents with equals.
 */
package com.tools.app.v7ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tools.app.db.Translate7

/**
 * Diff callback for translation records; a favorite change is sent as a partial payload.
 */
class DiffV7Callback: DiffUtil.ItemCallback<Translate7>() {
    override fun areItemsTheSame(oldItem: Translate7, newItem: Translate7): Boolean {
        return oldItem.recordId == newItem.recordId
    }

    override fun areContentsTheSame(oldItem: Translate7, newItem: Translate7): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for matching items whose contents differ; a null result asks for a
     * full rebind, as when fields other than favoriteGroups changed.
     */
    override fun getChangePayload(oldItem: Translate7, newItem: Translate7): Any? {
        return if (oldItem.favoriteGroups != newItem.favoriteGroups) {
            "FAVORITE"
        }
        else {
            null
        }
    }

    companion object
}
