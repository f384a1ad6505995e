/*
 * Room access to picture translations: a live list with the newest first, lookup by id,
 * insert-or-replace, update, and deletion of chosen ids or of every row.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PicTranslationDao {
    @Query("SELECT * FROM PicTranslation ORDER BY createTime DESC")
    fun observeAll(): Flow<List<PicTranslation>>

    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM PicTranslation WHERE id = :id")
    fun getById(id: Long): PicTranslation?

    /** Returns the row id; a record with a stored id replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pic: PicTranslation): Long

    @Update
    fun update(pic: PicTranslation)

    /**
     * Deletes every row whose id is in the list; an empty list matches no row.
     */
    @Query("DELETE FROM PicTranslation WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM PicTranslation")
    fun clear()
}
