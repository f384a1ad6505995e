/*
 * Holds file helpers that accept null: a null or empty path counts as missing or not deleted, and
 * readAsset loads a whole asset as text and closes the reader.
 */
package com.tools.app.utils

import android.content.Context
import java.io.File

object FileUtils2 {
    fun exists(path: String?) = !path.isNullOrEmpty() && File(path).exists()
    /** Deletes a file or a whole folder. */
    fun delete(path: String?) = !path.isNullOrEmpty() && delete(File(path))
    fun delete(file: File?) = file?.deleteRecursively() ?: false
    fun readAsset(context: Context, name: String) = context.assets.open(name).bufferedReader().use { it.readText() }
}
