/*
 * Room entity for a text translation whose favorite state is the set of phrase group ids holding
 * it. Membership in any group counts as favorite, and setFavorite edits that set and reports which
 * ids it touched.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "Translate")
class Translate : Serializable {
    @PrimaryKey
    var id: Long = 0
    var fromLang: String = ""
    var toLang: String = ""
    var source: String = ""
    var target: String = ""
    var targetTTS: String = ""
    var groupIds: MutableSet<Int> = mutableSetOf()
    var createTime: Long = System.currentTimeMillis()
    var updatedAt: Long = 0

    /** A null group means any group. */
    fun isInGroup(groupId: Int?): Boolean = if (groupId == null) isFavorite() else groupId in groupIds

    fun isFavorite(): Boolean = groupIds.isNotEmpty()

    /**
     * Adds to or removes from [groupId]; with no group, adding uses the default group and removing
     * leaves every group. Returns the groups changed.
     */
    fun setFavorite(favorite: Boolean, groupId: Int? = null): Set<Int> {
        // An explicit group wins. Otherwise, adding picks the default group, and removing picks
        // every current group. Example: setFavorite(false) with groupIds {1, 3} picks {1, 3},
        // empties the set and returns {1, 3}.
        val groups = groupId?.let { setOf(it) }
            ?: if (favorite) setOf(PhraseGroup.DEFAULT_ID) else groupIds.toSet()
        if (favorite) groupIds.addAll(groups) else groupIds.removeAll(groups)
        return groups
    }
}
