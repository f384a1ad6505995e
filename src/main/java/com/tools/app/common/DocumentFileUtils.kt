/*
 * Helpers for an Android app's files and images: they build unique paths under filesDir and
 * cacheDir, copy content Uris into local files, download over OkHttp or the system
 * DownloadManager, and decode, rotate and save bitmaps. Everything sits in the companion object,
 * so callers use it without an instance, and the only shared state is the file system. Uri copies
 * go through copyUriToFile, then writeStreamToFile, then resolveFileInDir. Both download paths
 * report back through DownloadCallback.
 */
package com.tools.app.common

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.FileProvider
import com.tools.app.utils.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DocumentFileUtils {

    companion object {

        /**
         * Suffixes appended by createUniqueDocPath and createPdfPath through getDocExtension and
         * getPdfExtensionValue.
         */
        private val DOCX_EXTENSION = ".docx"
        private val XLS_EXTENSION = ".xls"
        private val PDF_EXTENSION = ".pdf"

        /**
         * onProgress gets the fraction of bytes written so far. onSuccess gets a local file path
         * from downloadFile, or a content Uri string from downloadWithDownloadManager.
         */
        interface DownloadCallback {
            fun onProgress(progress: Double)
            fun onSuccess(path: String)
            fun onFailure()
        }

        /**
         * Returns null only for a null stream. Any existing file with the same name is deleted
         * first, so its content is replaced. The target goes into dir, or into cacheDir when dir
         * is null. The input stream is left open, and copyUriToFile closes it. The IOException
         * from resolveFileInDir and any read or write error propagate to the caller.
         */
        private fun writeStreamToFile(context: Context, inputStream: InputStream?,
                                      fileName: String, dir: File?): File? {
            if (inputStream == null) {
                return null
            }
            // Copies in 8 KB chunks until read returns -1.
            val buffer = ByteArray(8 * 1024)
            val cacheDir = if (dir != null) dir else context.cacheDir
            val fil = resolveFileInDir(cacheDir, fileName)
            if (fil.exists()) {
                fil.delete()
            }
            val out: OutputStream = FileOutputStream(fil)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }

            out.flush()
            try {
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return fil
        }

        /**
         * Keeps only the last name segment, so "a/b/report.docx" becomes dir/report.docx. The
         * canonical parent check then rejects names that do not land directly in dir. For example,
         * ".." resolves to dir's parent and "." resolves to dir itself, so both throw IOException.
         */
        private fun resolveFileInDir(dir: File, fileName: String): File {
            val file = File(dir, File(fileName).name)
            if (file.canonicalFile.parentFile != dir.canonicalFile) {
                throw IOException("Invalid file name: $fileName")
            }
            return file
        }

        /**
         * Creates the directory if it is missing. If a plain file occupies the path, it is deleted
         * and replaced by a directory.
         */
        private fun ensureDirectory(dir: String) {
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            } else {
                if (file.isFile) {
                    file.delete()
                    file.mkdirs()
                }
            }
        }

        /**
         * Pass the name without an extension, because ".docx" is always appended. An empty name
         * becomes "doc" plus the current millis. If report.docx and report_0.docx already exist in
         * filesDir/doc, the loop tries report_0 and then report_1, and returns .../report_1.docx.
         * The file itself is not created.
         */
        fun createUniqueDocPath(context: Context, filename: String): String {
            var filename = filename
            if (filename.isEmpty()) {
                filename = "doc" + System.currentTimeMillis()
            }
            ensureDirectory(context.filesDir.path + "/doc/")
            val tmpPath = context.filesDir.path + "/doc/" + filename
            var path = tmpPath
            var index = 0
            while (File(path + getDocExtension()).exists()) {
                path = tmpPath + "_" + index
                index++
            }
            return path + getDocExtension()
        }

        /**
         * Same probing as createUniqueDocPath, but in filesDir/pdf with ".pdf" appended. An empty
         * name becomes "pdf" plus the millis.
         */
        fun createPdfPath(context: Context, filename: String): String {
            var filename = filename
            if (filename.isEmpty()) {
                filename = "pdf" + System.currentTimeMillis()
            }
            ensureDirectory(context.filesDir.path + "/pdf/")
            val tmpPath = context.filesDir.path + "/pdf/" + filename
            var path = tmpPath
            var index = 0
            while (File(path + getPdfExtensionValue()).exists()) {
                path = tmpPath + "_" + index
                index++
            }
            return path + getPdfExtensionValue()
        }

        /**
         * No extension is added, and the counter goes after the whole name. If "a.txt" exists, the
         * result is "a.txt_0".
         */
        fun createUniqueDocumentPath(context: Context, filename: String): String {
            val tmpPath = getDocumentsDataDir(context) + filename
            var path = tmpPath
            var index = 0
            while (File(path).exists()) {
                path = tmpPath + "_" + index
                index++
            }
            return path
        }

        /**
         * Pass ext without a dot. The millis-based name is not checked for existence, so two calls
         * in the same millisecond return the same path.
         */
        fun createTempFilePath(context: Context, ext: String): String {
            return context.cacheDir.path + "/temp" + System.currentTimeMillis() + "." + ext
        }

        /**
         * Returns a millis-based base path with no extension inside filesDir/imageTrans. The
         * directory is created first.
         */
        fun createImageTransPath(context: Context): String {
            ensureDirectory(context.filesDir.path + "/imageTrans/")
            return context.filesDir.path + "/imageTrans/imageTrans" + System.currentTimeMillis()
        }

        /**
         * A cacheDir path with no extension. It is used by getPhotoPath and as saveBitmapToFile's
         * default.
         */
        fun createTempPath(context: Context): String {
            return context.cacheDir.path + "/temp" + System.currentTimeMillis()
        }

        /**
         * A null bitmap returns "". The output is always JPEG at quality 100, whatever extension
         * filePath has. An IOException is only printed, and the path is still returned, so a
         * returned path does not prove the file was written.
         */
        fun saveBitmapToFile(context: Context, bm: Bitmap?, filePath: String = ""): String {
            if (bm == null) {
                return ""
            }
            var filePath = filePath
            if (TextUtils.isEmpty(filePath)) {
                filePath = createTempPath(context)
            }
            val file = File(filePath)
            try {
                val fos: OutputStream = BufferedOutputStream(FileOutputStream(file))
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return filePath
        }


        /**
         * Rotates about the bitmap's centre. createBitmap sizes the result to the rotated bounds,
         * so 90 degrees turns 400x300 into 300x400. Returns null when memory runs out instead of
         * throwing. The source bitmap is left as is.
         */
        fun rotateBitmap(bm: Bitmap, orientationDegree: Int): Bitmap? {
            val matrix = Matrix()
            matrix.setRotate(orientationDegree.toFloat(), bm.width / 2.toFloat(), bm.height / 2.toFloat())
            return try {
                Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            } catch (ex: OutOfMemoryError) {
                null
            }
        }

        /**
         * Null or empty input returns null. decodeByteArray also returns null when the bytes are
         * not a decodable image.
         */
        fun decodeBase64Bitmap(base64: String?): Bitmap? {
            if (TextUtils.isEmpty(base64)) {
                return null
            }
            val data = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(data, 0, data.size)

        }

        /**
         * Reads only the bounds and scales so that the longer side is at most maxPixels, never
         * scaling up. For example, 4000x3000 with maxPixels 1500 gives scale 0.375, which yields
         * Point(1500, 1125).
         */
        fun getScaledImageSize(filePath: String, maxPixels: Int): Point? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            var size = if (options.outWidth > options.outHeight) options.outWidth else options.outHeight
            var scale = 1f
            if (size > maxPixels) {
                scale = maxPixels * 1f / size
            }
            return Point((options.outWidth * scale).toInt(), (options.outHeight * scale).toInt())
        }

        /**
         * Overwrites any existing file. IO errors propagate to the caller.
         */
        fun writeBytesToFile(bytes: ByteArray, path: String) {
            val file = File(path)
            val out = FileOutputStream(file)
            val bos = BufferedOutputStream(out)
            bos.write(bytes)
            bos.close()
            out.close()
        }

        /**
         * Removes the docTrans directory itself. getFileFromContentUri recreates it on its next
         * use.
         */
        fun clearDocTransDir(context: Context) {
            val dir = getDocTransDir(context)
            deleteRecursively(File(dir))
        }


        /**
         * A file-scheme Uri returns its path without copying. Any other scheme, including null, is
         * copied into filesDir/docTrans under filename, keeping only its last segment. The result
         * is null when the Uri has no authority or the copy fails.
         */
        fun getFileFromContentUri(contentUri: Uri, filename: String, context: Context): String? {
            if(contentUri.scheme.equals("file")){
                Logger.d("getFileFromContentUri is fileUri "+contentUri.path)
                return contentUri.path
            }
            val docTransDir = DocumentFileUtils.getDocTransDir(context)
            val docTransDirFile = File(docTransDir)
            if (!docTransDirFile.exists()) {
                docTransDirFile.mkdirs()
            }
            return DocumentFileUtils.copyUriToFile(context, contentUri, filename, docTransDirFile)
        }

        /**
         * Null returns false. A missing path returns true, since there is nothing to delete. A
         * plain file returns false without being deleted. The method stops at the first entry that
         * cannot be removed, so a false result can leave the tree partly deleted.
         */
        fun deleteRecursively(dir: File?): Boolean {
            if (dir == null) {
                return false
            }
            if (!dir.exists()) {
                return true
            }
            if (!dir.isDirectory) {
                return false
            }
            val files = dir.listFiles()
            if (files.isNotEmpty()) {
                for (f in files) {
                    if (f.isFile) {
                        if (!f.delete()) {
                            return false
                        }
                    } else if (f.isDirectory) {
                        if (!deleteRecursively(f)) {
                            return false
                        }
                    }
                }
            }
            return dir.delete()
        }

        /**
         * Unlike the other directory helpers, this path has no trailing slash, and the directory
         * is not created here.
         */
        private fun getDocTransDir(context: Context): String {
            return context.filesDir.path + "/docTrans"
        }

        /**
         * Has the same create-or-replace behaviour as ensureDirectory. The trailing slash lets
         * callers such as createUniqueDocumentPath append a name directly.
         */
        fun getDocumentsDataDir(context: Context): String {
            val dir = context.filesDir.path + "/DOCUMENTS_DATA/"
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            } else {
                if (file.isFile) {
                    file.delete()
                    file.mkdirs()
                }
            }
            return dir
        }

        /**
         * Returns at once. OkHttp calls HttpDownloadCallback on one of its worker threads, so the
         * DownloadCallback methods do not run on the main thread.
         */
        fun downloadFile(url: String, file: File, callback: DownloadCallback?) {
            Logger.d("download $url to ${file.path}")
            val request: Request = Request.Builder()
                .url(url)
                .get()
                .build()
            getHttpClient().newCall(request)
                .enqueue(HttpDownloadCallback(callback, file))
        }


        fun getDownloadsPath(): String {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        }


        /**
         * First pass reads the bounds only. The loop doubles sampleSize and then divides remainW
         * by the new sampleSize. For a long side of 2000, sampleSize becomes 2 and remainW 1000,
         * so it stops at 2. For 6000, remainW goes to 3000 at 2 and to 750 at 4, giving sampleSize
         * 4. The second pass decodes pixels at that sample size.
         */
        fun decodeSampledBitmap(filePath: String, MAX_IMAGE_SIZE:Int=1500): Bitmap? {

            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            Logger.d("size:" + options.outWidth + "x" + options.outHeight)
            val origWidth = if (options.outWidth > options.outHeight) options.outWidth else options.outHeight
            var sampleSize = 1
            var remainW = origWidth
            while (remainW > MAX_IMAGE_SIZE) {
                sampleSize *= 2
                remainW /= sampleSize
            }
            Logger.d("userSample $sampleSize")

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
            return BitmapFactory.decodeFile(filePath, options)
        }

        /**
         * The authority must match a FileProvider declared in the manifest. getUriForFile throws
         * IllegalArgumentException for a path outside that provider's configured roots.
         */
        fun getFileProviderUri(context: Context, path: String): Uri {
            val photoFile = File(path)
            return FileProvider.getUriForFile(context, context.packageName + ".translator.FILE_PROVIDER", photoFile);
        }

        /**
         * Network errors, a non-2xx code and a null body all end in onFailure.
         */
        internal class HttpDownloadCallback(val callback: DownloadCallback?, private val file: File) : Callback {


            override fun onFailure(call: Call, e: IOException) {
                Logger.d("downloadFail:" + call.request().url)
                callback?.onFailure()
            }

            override fun onResponse(call: Call, response: Response) {
                Logger.d("onResponse:" + response.code)
                val body = if (response.isSuccessful) response.body else null
                if (body != null) {
                    val listener = callback;
                    // Errors while writing the file are reported through onFailure
                    runCatching {
                        body.byteStream().use { inputStream ->
                            val totalLength = body.contentLength().toDouble()
                            FileOutputStream(file).use { fos ->
                                BufferedInputStream(inputStream).use { bis ->
                                    val buff = ByteArray(1024)
                                    var progress = 0.0
                                    var len: Int
                                    while (bis.read(buff).also { len = it } != -1) {
                                        fos.write(buff, 0, len)
                                        progress += len
                                        Logger.d("download office progress:$progress / $totalLength")
                                        // Reports a fraction of contentLength after each 1 KB
                                        // chunk is written.
                                        listener?.onProgress(progress / totalLength)
                                    }
                                    fos.flush()
                                }
                            }
                        }
                        listener?.onSuccess(file.path)
                    }.onFailure { listener?.onFailure() }
                } else {
                    callback?.onFailure()
                }
            }
        }

        /**
         * ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so only the broadcast whose id
         * matches the enqueued id is handled.
         */
        internal class DownloadCompleteReceiver(
            private val id: Long,
            private val manager: DownloadManager,
            private val callback: DownloadCallback?
        ) : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val ref =
                    intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // A null intent makes ref null, so it never equals id. A missing extra yields the
                // -1 default.
                if(id==ref){
                    // Null when the download did not complete successfully, which is then reported
                    // as onFailure.
                    val uri = manager.getUriForDownloadedFile(id)
                    if (uri != null) callback?.onSuccess(uri.toString()) else callback?.onFailure()
                }
            }
        }

        /**
         * Saves into the public Downloads directory under name. The completion receiver is
         * registered only when context is an Activity, so other contexts never get a callback.
         */
        fun downloadWithDownloadManager( context:Context,
            url: String, name: String, callback: DownloadCallback?
        ) {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url))
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            val id = downloadManager.enqueue(request)
            val receiver =
                DownloadCompleteReceiver(id, downloadManager, callback)
            if(context is Activity){
                context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            }
        }

        /**
         * Returns 0 for a missing path or a directory. The size comes from available() on a fresh
         * stream, which is an Int, so it cannot exceed Int.MAX_VALUE.
         */
        fun getFileSize(file: File): Long {
            var size: Long = 0
            if (file.exists() && file.isFile) {
                val input: InputStream = FileInputStream(file)
                size = input.use { it.available().toLong() } // 1MB=1048576Byte
            }
            return size
        }



        fun getDocExtension(): String =
            DOCX_EXTENSION

        fun getPdfExtensionValue(): String {
            return PDF_EXTENSION
        }


        /**
         * Only Uris with an authority are opened, so an authority-less Uri returns null. Every
         * exception is swallowed and also yields null. The stream is closed in finally whether or
         * not the copy succeeded. A null dir means cacheDir.
         */
        fun copyUriToFile(context: Context, uri: Uri, fileName: String,
                          dir: File?=null): String? {
            var path: String? = null
            val authority = uri.authority
            var inputStream: InputStream? = null
            try {
                if (authority != null) {
                    inputStream = context.contentResolver.openInputStream(uri)
                    path = writeStreamToFile(context, inputStream, fileName, dir)?.path
                }
            } catch (e: Exception) {
            } finally {
                inputStream?.apply {
                    try {
                        close()
                    } catch (e: Exception) {
                        //catch, dismiss because we cannot do anything here
                    }
                }
            }
            return path
        }


        /**
         * Null Uri returns null. A null cursor or no rows returns the initial "". With several
         * rows, the last row's DATA value wins, and a row whose lookup throws is printed and
         * skipped.
         */
        fun getMediaDataPath(context: Context,
                             contentUri: Uri?
        ): String? {
                if (contentUri == null) {
                return null
            }
            var result: String? = ""
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver?.query(contentUri, proj, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        result = cursor.getString(column_index)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                cursor.close()
            }
            return result

        }

        /**
         * A millis-based .jpg path in cacheDir. The file is not created.
         */
        fun getPhotoPath(context: Context): String = createTempPath(context) + ".jpg"

        /** Display name of a content Uri, or the last path segment. */
        fun getFileName(context: Context, uri: Uri): String? {
            // use closes the cursor. When the query gives null or no rows, the result falls back
            // to lastPathSegment. A null display name in the first row is returned as null.
            context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) return it.getString(0)
            }
            return uri.lastPathSegment
        }

        /**
         * Null when the provider reports no type.
         */
        fun getMimeType(context: Context, uri: Uri): String? = context.contentResolver.getType(uri)

        /**
         * Null Uri returns null, and a file-scheme Uri returns its path. Otherwise the method
         * queries DATA and DISPLAY_NAME, with the last row winning. A missing DISPLAY_NAME column
         * makes getString(-1) throw, which is printed and skipped. A null cursor returns "".
         */
        fun getFilePathFromUri(contentUri: Uri?, context: Context): String? {
            if(contentUri==null){
                return null
            }
            if(contentUri.scheme.equals("file")){
                Logger.d("getFileFromContentUri is fileUri "+contentUri.path)
                return contentUri.path
            }
            val proj = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME)
            var fileName=""
            var filePath: String? = ""
            val cursor = context.contentResolver?.query(contentUri, proj, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        var column_index = cursor.getColumnIndex(proj[0])
                        if (column_index >= 0) {
                            filePath = cursor.getString(column_index)
                        }
                        column_index = cursor.getColumnIndex(proj[1])
                        fileName = cursor.getString(column_index)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                cursor.close()
                Logger.d("getFileFromContentUri media query fileName=$fileName filePath=$filePath")
                var file: File? = null
                if (!TextUtils.isEmpty(filePath)) {
                    file = File(filePath)
                }
                // When DATA gives no existing non-empty file, the content is copied into cacheDir
                // under the display name, or under the millis if there is none. The result can be
                // null when the copy fails.
                if (file == null || !file.exists() || file.length()<=0|| TextUtils.isEmpty(filePath)) {
                    // No usable local file: copy the content into the cache
                    if(TextUtils.isEmpty(fileName)){
                        fileName= System.currentTimeMillis().toString()
                    }
                    filePath = copyUriToFile(context, contentUri, fileName)
                    Logger.d("getFileFromContentUri copy to cache $filePath")
                }
            }
            return filePath
        }
    }
}
