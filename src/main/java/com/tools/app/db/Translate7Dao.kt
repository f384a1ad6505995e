/*
 * Room access to style-7 rows: a live feed, lookup by id, the rows whose stored favorite groups
 * text holds a given id between commas, and insert-or-replace or update.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/** Style-7 home feed rows, oldest first. */
@Dao
interface Translate7Dao {
    /**
     * recordId breaks ties between equal timestamps, so rows created in the same millisecond keep
     * their insert order.
     */
    @Query("SELECT * FROM Translate7 ORDER BY timestamp, recordId")
    fun observeAll(): Flow<List<Translate7>>

    @Query("SELECT * FROM Translate7 WHERE recordId = :id")
    fun getById(id: Long): Translate7?

    @Query("SELECT * FROM Translate7 WHERE favoriteGroups LIKE '%,' || :groupId || ',%' ORDER BY recordId DESC")
    fun getPhrases(groupId: Int): List<Translate7>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: Translate7): Long

    @Update
    fun update(record: Translate7)
}
