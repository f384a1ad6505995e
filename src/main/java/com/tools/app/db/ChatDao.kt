/*
 * Room access to the Chat table: full and paged reads, plain insert, update and delete, a
 * REPLACE-based save, and an upsert that fills a missing id from nextTranslateId and a missing
 * creation time before choosing update or insert.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.nextTranslateId

@Dao
interface ChatDao {

    @Query("SELECT * FROM Chat ORDER BY id ASC")
    fun getAllChats(): List<ChatMessage>

    /**
     * Pages hold 20 rows with the newest id first: offset 0 gives the latest 20, and offset 20
     * gives the next 20.
     */
    @Query("SELECT * FROM Chat ORDER BY id DESC LIMIT 20 OFFSET :offset")
    fun loadChats(offset: Int): List<ChatMessage>

    @Query("SELECT EXISTS(SELECT 1 FROM Chat WHERE id = :id)")
    fun existsById(id: Long): Boolean

    @Insert
    fun insertChats(vararg chat: ChatMessage)

    @Update
    fun updateChat(chat: ChatMessage): Int

    @Delete
    fun deleteChat(chat: ChatMessage)

    fun upsert(chat: ChatMessage) {
        if (chat.id == 0L) {
            chat.id = nextTranslateId()
        }
        if (chat.createdAt == 0L) {
            chat.createdAt = System.currentTimeMillis()
        }
        if (existsById(chat.id)) {
            updateChat(chat)
        } else {
            insertChats(chat)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChat(chat: ChatMessage)

    @Query("DELETE FROM Chat")
    fun clear()
}
