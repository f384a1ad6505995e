/*
 * Singleton backend that runs each kind of request (photo, document, speech, text-to-speech, text
 * and offline language packs) as a coroutine in the inherited scope and reports back through
 * listener callbacks. Text is translated on the device by a cached ML Kit translator when offline
 * mode is on and both languages are downloaded; otherwise it goes to the server. Offline pack
 * downloads are tracked in two maps, one keyed by URL and one by language, and both the completion
 * handlers and cancelDownload prune them. Every request sent through the two API clients passes
 * through SigningInterceptor, which merges fixed fields with the query and appends an MD5 sign.
 * release cancels the running work and closes the cached translators.
 */
package com.tools.app.request

import android.net.Uri
import android.util.Base64
import android.util.LruCache
import com.google.android.gms.tasks.Task
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.tools.app.AppContext
import com.tools.app.common.AppIdHelper
import com.tools.app.common.CryptoUtil
import com.tools.app.common.Data
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.bumpCounter
import com.tools.app.common.gson
import com.tools.app.common.isLanguageDownloaded
import com.tools.app.common.resumeIfActive
import com.tools.app.utils.Logger
import com.tools.app.net.toJsonBody
import digest.Md5Util
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import token.TokenUtil
import com.tools.app.common.signLabel
import com.tools.app.common.tidLabel

object ApiTranslator : TranslatorBase() {

    /**
     * checkCode compares the reply's "code" field against this value.
     */
    private const val SUCCESS_CODE = 200
    /** Server base address; runs may point it elsewhere. */
    @JvmStatic var baseUrl: String = "https://api.translator.example"
    /**
     * API client with 20 s timeouts and signing; lazy, so it is built on first use.
     */
    internal val okHttpClient by lazy { createOkHttpClient() }
    /**
     * Same signing, but with 240 s timeouts, because docTranslateTask sends the whole file as
     * base64 and waits for the translated result.
     */
    private val docClient by lazy { createDocClient() }
    /**
     * This client has no signing interceptor, so pack URLs are fetched exactly as given, with 360
     * s timeouts.
     */
    internal val downloadClient by lazy { createDownloadClient() }
    /**
     * Running offline downloads keyed by URL; isDownloading and getReadyPackages read the lang of
     * each entry, and offlineDownloadCompletion removes finished ones.
     */
    private val downloadTasks = mutableMapOf<String, TranslationProgress>()
    /**
     * Download jobs keyed by progress.lang, which may be null, so that cancelDownload can find a
     * job by language tag.
     */
    private val downloadJobs = mutableMapOf<Any?, Job>()

    /**
     * Holds at most three translators, one per option set; a miss builds one through
     * Translation.getClient in create.
     */
    private val clientCache: LruCache<TranslatorOptions, Translator> =
        object : LruCache<TranslatorOptions, Translator>(3) {
            override fun create(key: TranslatorOptions): Translator = Translation.getClient(key)

            override fun entryRemoved(
                evicted: Boolean, key: TranslatorOptions,
                oldValue: Translator, newValue: Translator?
            ) {
                // Closes every translator that leaves the cache, whether it is evicted, replaced
                // or dropped by evictAll in release.
                oldValue.close()
            }
        }

    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(SigningInterceptor())
            .build()
    }

    private fun createDocClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(240, TimeUnit.SECONDS)
            .readTimeout(240, TimeUnit.SECONDS)
            .writeTimeout(240, TimeUnit.SECONDS)
            .addInterceptor(SigningInterceptor())
            .build()
    }

    private fun createDownloadClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(360, TimeUnit.SECONDS)
            .readTimeout(360, TimeUnit.SECONDS)
            .writeTimeout(360, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Base cleanup runs first, then running jobs are cancelled, tracked downloads are forgotten
     * and the cached translators are closed.
     */
    override fun release() {
        super.release()
        cancelAll()
        downloadTasks.clear()
        clientCache.evictAll()
    }

    /**
     * 下载指定语言的离线语言包
     * download the offline package of lang, errors are reported to callback
     */
    override fun startSession(lang: String, callback: RecognitionSession) {
        // The exception handler holds the callback, so an uncaught failure while unpacking can be
        // reported to it.
        scope.launch(Dispatchers.IO + OfflineLangHandler(callback)) {
            unpackOfflineLangPackage(callback, lang)
        }
    }

    /**
     * 后台加载支持的语言列表
     * load the supported languages in the background
     */
    override fun load() {
        scope.launch(Dispatchers.IO) {
            supportLanguages()
        }
    }

    /**
     * 文档翻译，uri 是文档的uri
     * translate the document behind uri
     */
    override fun startTranslation(
        uri: Uri, session: String?,
        srcLanguage: String, dstLanguage: String,
        callback: TextResultListener
    ) {
        // The job stays in jobs only while it runs, so it can be cancelled until it finishes.
        val job = scope.launch(Dispatchers.IO) {
            docTranslateTask(callback, uri, session, dstLanguage, srcLanguage)
        }
        jobs.add(job)
        job.invokeOnCompletion { jobs.remove(job) }
    }

    override fun transcribe(
        audioPath: String, srcLanguage: String,
        dstLanguage: String, callback: AudioListener
    ) {
        val job = scope.launch(Dispatchers.IO) {
            speechTranslate(audioPath, callback, srcLanguage, dstLanguage)
        }
        jobs.add(job)
        job.invokeOnCompletion { jobs.remove(job) }
    }

    /**
     * 文字转语音
     * text to voice
     */
    override fun synthesize(
        text: String, targetLang: String?,
        session: String?, callback: SynthesizeListener
    ) {
        // A null target language is passed on as an empty string.
        scope.launch(Dispatchers.IO + TtsExceptionHandler(CoroutineExceptionHandler, callback)) {
            textToVoice(text, targetLang ?: "", callback)
        }
    }

    /**
     * 检查languageTag对应的离线模型是否已下载
     * check whether the offline model of languageTag is downloaded
     */
    override suspend fun checkAvailable(languageTag: String): Boolean {
        // Any thrown error gives false, and so does a task failure, because getOrNull then yields
        // null.
        return try {
            val transOption = TranslateRemoteModel.Builder(languageTag).build()
            val langModel = RemoteModelManager.getInstance().isModelDownloaded(transOption)
            awaitTask(langModel).getOrNull() == true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * src 表达 input ，是一个图片全路径
     * input with src to generate a text that translated for dstLanguage
     */
    override fun translate(
        src: String, srcLanguage: String,
        dstLanguage: String, callback: DataListener
    ) {
        val job = scope.launch(Dispatchers.IO) {
            picTranslateTask(callback, src, dstLanguage)
        }
        jobs.add(job)
        job.invokeOnCompletion { jobs.remove(job) }
    }

    /**
     * 两种语言都可离线时走本地翻译，否则在线翻译
     * translate offline when both languages are available locally, otherwise online
     */
    override fun translateText(
        input: String, fromLang: String,
        toLang: String, callback: ResultsListener
    ) {
        // All three conditions must hold for the offline path; that path runs on ML Kit task
        // callbacks and is not added to jobs.
        if (Data.isOfflineEnabled() && isLanguageDownloaded(fromLang) && isLanguageDownloaded(toLang)) {
            translateOffline(input, fromLang, toLang, callback)
            return
        }
        val job = scope.launch(Dispatchers.IO) {
            translateText(toLang, input, callback)
        }
        jobs.add(job)
        job.invokeOnCompletion { jobs.remove(job) }
    }

    /**
     * 用指定语言tag创建一个监听
     * create a listener for language download, and set language tag
     */
    fun createLanguageListener(tag: String, callback: (() -> Unit)? = null): RecognitionSession {
        // The tag is set after construction through apply.
        return OfflineLangDownloadListener(callback).apply { lang = tag }
    }

    fun isDownloading(tag: String): Boolean {
        return downloadTasks.values.any { it.lang == tag }
    }

    fun getReadyPackages(): List<TranslationProgress> {
        return downloadTasks.values.filter { it.lang != null }
    }

    fun hasReadyPackage(): Boolean {
        return downloadTasks.values.any { it.lang != null }
    }

    fun cancelDownload(tag: String) {
        val job = downloadJobs[tag]
        job?.cancel()
        downloadJobs.remove(tag)
    }

    private fun translateOffline(
        source: String,
        srcLang: String,
        dstLang: String,
        callback: ResultsListener
    ) {
        Logger.e("start offline translate, source=$srcLang target=$dstLang")

        val option = TranslatorOptions.Builder()
            .setSourceLanguage(srcLang).setTargetLanguage(dstLang).build()
        val ownerListener = offlineTranslateResultHandler(callback, srcLang, dstLang, source)

        // The cache lookup either reuses a translator or creates one, which may close the least
        // recently used of the three; on failure only onComplete is called, with no text.
        clientCache[option].translate(source)
            .addOnSuccessListener { text -> ownerListener(text) }
            .addOnFailureListener { throwable ->
                throwable.printStackTrace()
                callback.onComplete()
            }
    }

    internal fun startOfflineDownload(
        url: String, targetPath: String,
        progress: TranslationProgress
    ): Job {
        Logger.e("start download url=$url path=$targetPath")
        // The progress is registered under its URL before the job starts, so isDownloading sees it
        // at once.
        progress.url = url
        downloadTasks[url] = progress
        progress.start()
        val dispatcher = Dispatchers.IO
        // On an uncaught failure the partly written file at targetPath is deleted.
        val handler = offlineDownloadErrorHandler(targetPath)
        val job = scope.launch(dispatcher + handler) {
            saveOfflinePackage(url, targetPath, progress)
        }
        // A second download for the same language replaces the earlier job's entry.
        downloadJobs[progress.lang] = job
        // Runs on success, failure or cancel and drops the URL entry that matches the file name.
        job.invokeOnCompletion(offlineDownloadCompletion(targetPath))
        return job
    }

    internal suspend fun simpleDownload(url: String, targetPath: String): String? {
        Logger.e("start download url=$url path=$targetPath")
        // The IO block writes the path into this holder; it stays null when the response is not
        // successful.
        val zipFilePath = Ref.ObjectRef<String>()

        withContext(Dispatchers.IO) {
            simpleDownloadTask(url, targetPath, zipFilePath)
        }

        // null means a non-2xx reply; exceptions from the call propagate to the caller.
        return zipFilePath.element
    }

    /**
     * Throws unless "code" is present and equals 200; a missing field gives null, which fails the
     * check.
     */
    internal fun checkCode(json: JsonObject) {
        val codeElement = json.get("code")
        val hasValidCode = codeElement?.asInt == SUCCESS_CODE

        if (!hasValidCode) {
            throw IllegalArgumentException("code != 200")
        }
    }

    private fun offlineDownloadErrorHandler(path: String) = CoroutineExceptionHandler { _, e ->
        Logger.e("download fail $e")
        File(path).delete()
    }

    /** The download to [path] has ended: it is no longer tracked. */
    private fun offlineDownloadCompletion(path: String): CompletionHandler = {
        downloadTasks.keys.removeAll { File(path).name == it.substringAfterLast("/") }
    }

    private fun simpleDownloadTask(url: String, targetPath: String, result: Ref.ObjectRef<String>) {
        // use closes the response; a non-success status returns before any file is written.
        downloadClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return
            // Copies the body stream into the file, replacing any earlier contents.
            File(targetPath).outputStream().use { response.body!!.byteStream().copyTo(it) }
            result.element = targetPath
        }
    }

    /** Photo: the image goes as base64; the reply is an [ApiResponse] whose data is the result. */
    private suspend fun picTranslateTask(callback: DataListener, path: String, dst: String) {
        try {
            // The whole image is read into memory and encoded without line breaks.
            val body = mapOf("to_lang" to dst, "base64_image" to Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP))
            val text = okHttpClient.newCall(Request.Builder().url("$baseUrl/v1/mt/image").post(body.toJsonBody()).build())
                .execute().use { if (it.isSuccessful) it.body?.string() else null }
            // Counts every call that got a reply, successful or not.
            bumpCounter()
            val result = gson().fromJson(text, ApiResponse::class.java)?.data ?: throw IOException("no data")
            // Both paths are set to the local image path.
            result.imagePath = path
            result.sourcePath = path
            // The callback is always invoked on the main thread.
            withContext(Dispatchers.Main) { deliverPicTranslateResult(callback, result) }
        } catch (e: Throwable) {
            // Any failure (I/O, parsing or missing data) ends here.
            onError(callback)
        }
    }

    /** Document: the file goes as base64; data of the reply is the [DocFileResult]. */
    private suspend fun docTranslateTask(callback: TextResultListener, uri: Uri, name: String?, dst: String, src: String) {
        try {
            val context = AppContext.get()
            // The fallback order is the given session name, then the name from the URI, then
            // "document".
            val fileName = name ?: DocumentFileUtils.getFileName(context, uri) ?: "document"
            // The whole document is held in memory before encoding.
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val body = mapOf(
                "from_lang" to src, "to_lang" to dst, "filename" to fileName,
                "format" to AudioHelper.getFormat(fileName), "base64_file" to Base64.encodeToString(bytes, Base64.NO_WRAP)
            )
            val text = docClient.newCall(Request.Builder().url("$baseUrl/v1/mt/document").post(body.toJsonBody()).build())
                .execute().use { if (it.isSuccessful) it.body?.string() else null }
            bumpCounter()
            // A null reply body gives a null json, so checkCode throws and the catch reports the
            // error.
            val json = gson().fromJson(text, JsonObject::class.java)
            checkCode(json)
            val result = gson().fromJson(json.getAsJsonObject("data"), DocFileResult::class.java)
            // If the server gives no source path, the document URI string is used.
            if (result.srcPath == null) result.srcPath = uri.toString()
            withContext(Dispatchers.Main) { notifyDocResult(callback, result) }
        } catch (e: Throwable) {
            onError(callback)
        }
    }

    /**
     * Turns a Play services Task into a suspend call: success resumes with Result.success and
     * failure with Result.failure, so the task's error comes back as a value and is never thrown;
     * cancelling the coroutine does not cancel the task.
     */
    private suspend fun <TResult> awaitTask(task: Task<TResult>): Result<TResult> {
        return suspendCancellableCoroutine { continuation ->
            task.addOnSuccessListener { result -> continuation.resumeIfActive(Result.success(result)) }
                .addOnFailureListener(ContinuationFailureListener(continuation))
        }
    }

    /**
     * Rebuilds each request URL with the common fields, the original query and a sign computed
     * over both.
     */
    class SigningInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            val urlBuilder = original.url.newBuilder()

            // A missing token is signed and sent as an empty string.
            val token = TokenUtil.getToken(AppContext.get()).orEmpty()
            val local = Locale.getDefault().toLanguageTag()
            // The nonce is the current time in milliseconds.
            val nonce = System.currentTimeMillis().toString()
            val appId = AppIdHelper.getAppId(tidLabel, 4)
            val version = "2.0.9"
            val pkgName = "com.example.translator"

            val params = mapOf(
                "token" to token,
                "locale" to local,
                "nonce" to nonce,
                "app_id" to appId,
                "version" to version,
                "pkg" to pkgName,
            ).toMutableMap()

            // Query values already on the request override fixed fields of the same name before
            // signing.
            original.url.queryParameterNames.forEach {
                params[it] = original.url.queryParameter(it) ?: ""
            }

            val sign = sign(params)
            params.forEach { entry ->
                urlBuilder.addQueryParameter(entry.key, entry.value)
            }
            // sign is added after signing, so it is not part of its own input.
            urlBuilder.addQueryParameter("sign", sign)

            val request = original.newBuilder().url(urlBuilder.build()).build()
            return chain.proceed(request)
        }
    }

    /**
     * Returns the MD5 of "k=v" pairs in sorted key order, joined by "&", with app_secret added
     * last; for example, {nonce=5, app_id=a} gives MD5 of "app_id=a&nonce=5&app_secret=K", where K
     * is the decrypted key.
     */
    fun sign(params: Map<String, String>): String {

        val appSecret = signLabel
        val tid = tidLabel

        // The secret is decrypted using the first 16 characters of tidLabel as the key.
        val asKey = CryptoUtil.decrypt(appSecret, tid.take(16))
        val sortedMap = params.toSortedMap()

        // Only the key names are logged, not their values.
        Logger.e("sign before, keys = ${sortedMap.keys}")

        val paramList = sortedMap.map {
            it.key + "=" + it.value
        }.toMutableList()

        // 添加appSecret
        paramList.add("app_secret=$asKey")

        // &拼接
        val toBeSigned = paramList.joinToString("&")

        return Md5Util.getMD5(toBeSigned)
    }
}
