/*
 * Room access to two tables: Translate records, with paging, Flow observation, comma-delimited
 * group filtering and an id-assigning upsert; and Translate7 rows keyed by recordId, filtered by
 * type and status through queryKinds and its fixed-argument wrappers.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.nextTranslateId
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslateDao {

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

    /**
     * A group matches only when it is wrapped in commas in groupIds: ",3,5," matches groupId 5 but
     * ",15," does not, and a bare "5" matches nothing.
     */
    @Query("SELECT * FROM Translate WHERE groupIds LIKE '%,' || :groupId || ',%' ORDER BY id DESC")
    fun getPhrases(groupId: Int): List<Translate>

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
        if (record.id == 0L) {
            record.id = nextTranslateId()
        }
        // updatedAt is refreshed on every call, whether the row is then inserted or updated.
        record.updatedAt = System.currentTimeMillis()
        // Checking first avoids a conflict on a plain @Insert for an existing id, and a no-op
        // @Update for a new one.
        if (existsById(record.id)) {
            update(record)
        } else {
            insertRecord(record)
        }
        return record.id
    }

    @Query("DELETE FROM Translate")
    fun clear()

    // Style-7 rows (Translate7), as the v7 history and chat screens use them.
    @Query("SELECT * FROM Translate7 WHERE recordId = :id")
    fun findById(id: Long): Translate7?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: Translate7): Long

    @Update
    fun update(record: Translate7)

    /**
     * Rows are matched on recordId, the same column findById uses.
     */
    @Query("DELETE FROM Translate7 WHERE recordId IN (:ids)")
    fun delete(ids: List<Long>)

    /** Result rows (type [side]) of the given kinds, newest first. */
    @Query("SELECT * FROM Translate7 WHERE type = :side AND status IN (:kinds) ORDER BY timestamp DESC")
    fun queryKinds(kinds: List<Int>, side: Int): Flow<List<Translate7>>

    /**
     * Each wrapper fixes type to 1; queryAll's status list is the union of the other four
     * wrappers' lists.
     */
    fun queryText() = queryKinds(listOf(0), 1)
    fun queryPic() = queryKinds(listOf(1, 2), 1)
    fun queryTalk() = queryKinds(listOf(6, 7), 1)
    fun queryDoc() = queryKinds(listOf(3), 1)
    fun queryAll() = queryKinds(listOf(0, 1, 2, 3, 6, 7), 1)
}
