/*
 * Room access to DocTranslation rows, with helpers that combine calls: one clears the table
 * together with the on-disk document directory, one marks documents deleted before their rows go,
 * and one saves while keeping the stored creation time.
 */
package com.tools.app.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.DocumentFileUtils
import kotlinx.coroutines.flow.Flow

@Dao
interface DocTranslationDao {
    @Query("SELECT * FROM DocTranslation")
    fun getAllDocs(): List<DocTranslation>

    @Query("SELECT * FROM DocTranslation ORDER BY createdAt DESC")
    fun observeAll(): Flow<List<DocTranslation>>

    /** Returns the new row id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(doc: DocTranslation): Long

    @Update
    fun updateDoc(doc: DocTranslation)

    @Delete
    fun delete(doc: DocTranslation)

    @Query("SELECT * FROM DocTranslation WHERE id = :id")
    fun getDoc(id: Long): DocTranslation?

    @Query("DELETE FROM DocTranslation WHERE id in (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM DocTranslation")
    fun removeAll()

    /**
     * 清除缓存并重置数据库
     * 删除DocTranslation表中的所有数据，并清除缓存
     * @param context 上下文
     */
    fun clearCacheAndDocs(context: Context) {
        // 删除DocTranslation表中的所有数据
        removeAll()

        // 清空缓存
        DocumentFileUtils.clearDocTransDir(context)
    }

    /**
     * Each id that still has a row is loaded and marked deleted before the batch delete; ids with
     * no row are skipped by the null check.
     */
    fun deleteDocsByIds(ids: List<Long>) {
        ids.forEach { id ->
            getDoc(id)?.markDeleted()
        }
        deleteByIds(ids)
    }

    /**
     * 保存文档并更新时间戳
     * @param doc 要保存的文档
     */
    fun saveDocWithTimestamps(doc: DocTranslation) {
        // A doc with an id and a stored row keeps that row's createdAt; a null id or a missing row
        // gets the current time.
        doc.createdAt = doc.id?.let { getDoc(it) }?.createdAt ?: System.currentTimeMillis()
        doc.updatedAt = System.currentTimeMillis()
        updateDoc(doc)
    }
}
