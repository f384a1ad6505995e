/*
 * Room entity for a saved picture translation. The image list is stored as JSON text and parsed
 * again on every call, and the cover and image count are both derived from that parse.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONArray
import java.io.Serializable

/** images: JSON array of image paths; content: JSON of the results. */
@Entity(tableName = "PicTranslation")
class PicTranslation : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var name: String = ""
    var type: String = ""
    var category: String = ""
    var images: String = "[]"
    var content: String = ""
    var size: Long = 0
    var createTime: Long = System.currentTimeMillis()
    var updateTime: Long = 0

    fun imageArrayList(): ArrayList<String> {
        // An empty images string is read as an empty array, so a blank row yields no images
        // instead of a JSON parse error.
        val array = JSONArray(images.ifEmpty { "[]" })
        return (0 until array.length()).mapTo(ArrayList()) { array.getString(it) }
    }

    /**
     * The cover is the first image path, or empty text when there are no images.
     */
    fun cover(): String = imageArrayList().firstOrNull() ?: ""

    fun imageCount(): Int = imageArrayList().size

    fun dateTag(): String = dateTagOf(createTime)
}
