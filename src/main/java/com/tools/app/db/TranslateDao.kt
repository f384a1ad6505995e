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

    @Query("SELECT EXISTS(SELECT 1 FROM Translate WHERE id = :id)")
    fun existsById(id: Long): Boolean

    @Insert
    fun insertRecord(record: Translate)

    @Update
    fun updateRecord(record: Translate): Int

    @Delete
    fun deleteRecord(record: Translate)

    @Query("DELETE FROM Translate WHERE id IN(:ids)")
    fun deleteByIds(ids: List<Long>)

    fun upsert(record: Translate) {
        // Id 0 means unsaved; a new id is assigned first so the existence check and the insert use
        // the same value.
        if (record.id == 0L) {
            record.id = nextTranslateId()
        }
        // Refreshed on every save, on both the update and the insert path.
        record.updatedAt = System.currentTimeMillis()
        if (existsById(record.id)) {
            updateRecord(record)
        } else {
            insertRecord(record)
        }
    }

    @Query("DELETE FROM Translate")
    fun clear()

}
