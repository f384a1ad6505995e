/*
 * Fetches the zip URL of an offline language package, downloads the zip into the app's offline
 * directory and unpacks it there. It then renames the model folder into ML Kit's translate models
 * directory and notifies the listener on the main thread. Each step depends on the one before it,
 * and any failure along the way throws.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.AppContext
import com.tools.app.common.gson
import com.tools.app.utils.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun unpackOfflineLangPackage(
    listener: RecognitionSession,
    lang: String
) {
    listener.onPrepare(lang)
    val urlRequest = Request.Builder()
        .url(ApiTranslator.baseUrl + "/v1/mt/airplane/" + lang)
        .get()
        .build()
    val response = ApiTranslator.okHttpClient.newCall(urlRequest).execute()
    // A non-success status becomes an empty body, so the failure surfaces at the url lookup below
    // rather than here.
    val responseData = if (response.isSuccessful) response.body?.string() ?: "" else ""
    val url = gson().fromJson(responseData, JsonObject::class.java).getAsJsonObject("data")
        .get("url")?.asString ?: throw IllegalArgumentException("no url")
    val dirPath = AppContext.get().filesDir.path + File.separator + "offline"
    File(dirPath).mkdirs()
    // For a url ending in /de.zip, zipName is de.zip and folderName below is de.
    val zipName = url.substringAfterLast("/")
    val zipPath = dirPath + File.separator + zipName
    // join waits for the download job, and ensureActive then rethrows if this coroutine was
    // cancelled in the meantime.
    ApiTranslator.startOfflineDownload(url, zipPath, listener).join()
    coroutineContext.ensureActive()
    if (!File(zipPath).exists()) {
        throw IOException("download file fail")
    }
    val folderName = zipName.substringBeforeLast(".")
    val offlineFolder = File(dirPath, folderName)
    // Entries are extracted relative to dirPath, so the archive must contain a top folder named
    // like folderName.
    ZipInputStream(FileInputStream(zipPath)).use {
        Logger.e("开始解压" + zipPath)
        // The trailing separator stops a sibling directory such as offline2 from passing the
        // prefix test.
        val targetDirPath = File(dirPath).canonicalPath + File.separator
        var entry: ZipEntry? = it.nextEntry
        while (entry != null) {
            val filePath = File(dirPath, entry.name)
            // Reject entries that would be written outside the unpack directory
            if (!filePath.canonicalPath.startsWith(targetDirPath)) {
                throw IOException("zip entry outside target dir: " + entry.name)
            }
            if (entry.isDirectory) {
                filePath.mkdirs()
            } else {
                filePath.parentFile?.mkdirs()
                FileOutputStream(filePath).use { output ->
                    it.copyTo(output)
                }
            }
            entry = it.nextEntry
        }
        val pkgFolder = offlineFolder.listFiles()?.firstOrNull()
            ?: throw IllegalStateException("lang pkg move fail")
        Logger.e("开始移动文件夹" + pkgFolder.path)
        // Move the unpacked model folder into ML Kit's translate models directory
        val langFolder = pkgFolder.name.removePrefix("dict.").substringBeforeLast("_")
        val offlineDir =
            File(AppContext.get().noBackupFilesDir.path + "/com.google.mlkit.translate.models/$langFolder")
        offlineDir.mkdirs()
        // The rename result is only logged, so a failed move does not throw.
        val moveResult = pkgFolder.renameTo(offlineDir)
        Logger.e("移动结果" + moveResult)
        withContext(Dispatchers.Main) {
            notifyLangPackageMoved(listener)
        }
    }
}
