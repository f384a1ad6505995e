/*
 * Room entity for a style-7 feed row. It is a data class, so rows compare and copy by their
 * fields, and a recordId of 0 lets Room generate the key on insert.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Style-7 feed row. status is the row kind, type the side (0 sender, 1 receiver);
 * pronunciation holds the JSON of the kind's bean; lastUsed the linked request row.
 */
@Entity(tableName = "Translate7")
data class Translate7(
    @PrimaryKey(autoGenerate = true) var recordId: Long = 0,
    var status: Int = 0,
    var type: Int = 0,
    var sourceLang: String = "",
    var targetLang: String = "",
    var sourceText: String = "",
    var targetText: String = "",
    var notes: String = "",
    var pronunciation: String = "",
    var edited: Boolean = false,
    var favoriteGroups: MutableSet<Int> = mutableSetOf(),
    var timestamp: Long = System.currentTimeMillis(),
    var lastUsed: Long? = null
) : Serializable {
    @Ignore
    fun isEdited(): Boolean = edited
}
