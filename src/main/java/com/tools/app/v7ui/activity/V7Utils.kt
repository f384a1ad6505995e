/*
 * Holds top-level helpers for the v7 screens: sourceTag returns its string unchanged, and
 * saveImageToAlbum inserts a MediaStore image entry and copies the stream into it.
 */
package com.tools.app.v7ui.activity

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.InputStream

/** Tag stored in ChatMessage.source naming the screen a message came from. */
fun String.sourceTag(): String = this

/** Copies [input] into the gallery as [name], under Pictures/[dir] when given; closes [input]. */
fun saveImageToAlbum(input: InputStream, context: Context, name: String, dir: String?): Uri? = input.use {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
        // Only a name ending in .png, in any case, gets image/png; every other name is saved as
        // JPEG.
        put(MediaStore.Images.Media.MIME_TYPE, if (name.endsWith(".png", true)) "image/png" else "image/jpeg")
        // RELATIVE_PATH is only set from API 29 on. For example, dir "Translate" gives
        // Pictures/Translate, and a null dir gives Pictures.
        if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + (dir?.let { "/$it" } ?: ""))
    }
    // Returns null when the entry cannot be created; use still closes input.
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // When no output stream opens, nothing is copied, but the entry's uri is still returned.
    context.contentResolver.openOutputStream(uri)?.use { out -> input.copyTo(out) }
    uri
}
