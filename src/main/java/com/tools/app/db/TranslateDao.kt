package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.nextTranslateId
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslateDao {

    /**
     * Pages of 20, newest id first.
     */
    @Query("SELECT * FROM Translate ORDER BY id DESC LIMIT 20 OFFSET :offset")
    fun loadRecords(offset: Int): List<Translate>

    @Query("SELECT * FROM Translate ORDER BY id DESC")
    fun observeAll(): Flow<List<Translate>>

    @Query("SELECT * FROM Translate ORDER BY id DESC LIMIT :count")
    fun getRecent(count: Int): Flow<List<Translate>>

    @Query("SELECT * FROM Translate WHERE id = :id")
    fun getById(id: Long): Translate?

    @Query("SELECT COUNT(*) FROM Translate WHERE groupIds LIKE '%,' || :groupId || ',%'")
    fun getPhraseCount(groupId: Int): Int

    @Query("SELECT EXISTS(SELECT 1 FROM Translate WHERE id = :id)")
    fun existsById(id: Long): Boolean

    @Insert
    fun insertRecord(record: Translate)

    @Update
    fun update(vararg records: Translate): Int

    @Delete
    fun delete(record: Translate)

    @Query("DELETE FROM Translate WHERE id IN(:ids)")
    fun deleteByIds(ids: List<Long>)

    /** Returns the id the record is stored under. */
    fun upsert(record: Translate): Long {
        // Id 0 means unsaved; a new id is assigned first so the existence check and the insert use
        // the same value.
        if (record.id == 0L) {
            record.id = nextTranslateId()
        }
        // Refreshed on every save, on both the update and the insert path.
        record.updatedAt = System.currentTimeMillis()
        if (existsById(record.id)) {
            update(record)
        } else {
            insertRecord(record)
        }
        return record.id
    }

    @Query("DELETE FROM Translate")
    fun clear()

}
