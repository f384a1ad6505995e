/*
 * Room access to phrase groups: a live list ordered by id, lookups by id or of the lowest id, the
 * highest id for numbering a new group, and plain inserts.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PhraseGroupDao {
    @Query("SELECT * FROM PhraseGroup ORDER BY groupId")
    fun allGroups(): Flow<List<PhraseGroup>>

    @Query("SELECT * FROM PhraseGroup WHERE groupId = :groupId")
    fun get(groupId: Int): PhraseGroup?

    @Query("SELECT * FROM PhraseGroup ORDER BY groupId LIMIT 1")
    fun firstGroup(): PhraseGroup?

    @Query("SELECT MAX(groupId) FROM PhraseGroup")
    fun maxGroupId(): Int?

    @Insert
    fun insert(group: PhraseGroup)
}
