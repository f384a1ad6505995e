/*
 * Room entity for a phrase group keyed by groupId, with a category name and an optional icon.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "PhraseGroup")
data class PhraseGroup(
    @PrimaryKey var groupId: Int = DEFAULT_ID,
    var category: String = "",
    var icon: String? = null
) : Serializable {
    companion object {
        const val DEFAULT_ID = 0

        fun defaultGroup() = PhraseGroup(DEFAULT_ID, "默认收藏夹")
    }
}
