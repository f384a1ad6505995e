/*
 * Room entity for one message row of the Chat table, holding both languages and texts, a TTS path,
 * side, status and creation time.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/** side: 0 left (zh), 1 right; status 1: a message shown without its source (style 7). */
@Entity(tableName = "Chat")
class ChatMessage : Serializable {
    @PrimaryKey
    var id: Long = 0
    var sourceLang: String = ""
    var targetLang: String = ""
    var sourceText: String = ""
    var targetText: String = ""
    var source: String = ""
    var ttsPath: String = ""
    var side: Int = 0
    var status: Long = 0
    var createdAt: Long = 0
}
