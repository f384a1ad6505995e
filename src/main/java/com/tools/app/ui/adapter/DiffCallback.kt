/*
 * DiffUtil callback for Translate rows: it matches rows by id and compares contents by equality.
 * It returns a FAVORITE payload whenever the favorite state differs, and otherwise null, which
 * asks for a full rebind.
 */
package com.tools.app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tools.app.db.Translate

class DiffCallback : DiffUtil.ItemCallback<Translate>() {

    override fun areItemsTheSame(oldItem: Translate, newItem: Translate): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Translate, newItem: Translate): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Translate, newItem: Translate): Any? {
        if (oldItem.isFavorite() != newItem.isFavorite()) {
            return "FAVORITE"
        }
        return null
    }

    companion object

}
