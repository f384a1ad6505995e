/*
 * Streams microphone audio to a translation service over a WebSocket and relays the results to a
 * listener. startTranslation opens the socket, and onOpen sends the subclass's start message.
 * Subclasses then call startRecord; the shown speech subclass does so on a START reply.
 * startRecord runs an IO coroutine that reads 16 kHz mono PCM, reports a volume level and sends
 * each chunk as a binary frame. stopRecording clears running, frees the recorder, sends the stop
 * message and closes the socket 300 ms later. The socket callbacks share running, connected and
 * retryCount to choose between reconnecting and finishing.
 */
package com.tools.app.request

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.cysalio.translate.master.R
import com.tools.app.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import kotlin.math.log10
import com.tools.app.common.showToast

abstract class BaseRealtimeTranslator : WebSocketListener() {

    /**
     * onFinished is posted through the main-looper handler, and onVolume is delivered on
     * Dispatchers.Main by the recording coroutine.
     */
    interface TranslatorListener {
        // 连接建立，可以开始发送音频
        fun onStarted()

        // 收到实时结果
        fun onResult(sourceText: String, targetText: String, isFinal: Boolean)

        // 连接关闭
        fun onFinished()

        // 麦克风音量（分贝）
        fun onVolume(volume: Double)
    }

    /**
     * The socket currently in use; callbacks comparing against this field ignore any other socket,
     * such as one replaced by a reconnect.
     */
    private var webSocket: WebSocket? = null
    /**
     * Set by startTranslation and cleared by stopRecording; while it is false, onClosing and
     * onFailure stop instead of reconnecting.
     */
    private var running = false
    private var connected = false
    /**
     * A shared reconnect budget: onClosing reconnects while it is below 5, onFailure while it is
     * below 10, and startTranslation resets it to 0.
     */
    private var retryCount = 0

    var listener: TranslatorListener? = null
    private var bufferSize = 0
    private var audioRecord: AudioRecord? = null
    private var recordJob: Job? = null
    private val okhttp by lazy { OkHttpClient.Builder().build() }
    /**
     * The listener is cleared first, so the onFinished posted after the close reaches nobody.
     */
    fun detachListener() {
        this.listener = null
        stopRecording()
    }

    /**
     * True only between onOpen and a close, failure or stop that clears one of the flags.
     */
    fun isActive() = running && connected

    /**
     * Used both for AudioRecord and as sample_rate_hertz in the subclass's start and stop
     * messages.
     */
    val sampleRate = 16000

    var fromLanguage = "zh"
        private set
    var toLanguage = "en"
        private set

    /**
     * The languages are stored before connect because the start message reads them.
     */
    fun startTranslation(fromLanguage: String, toLanguage: String) {
        this.running = true
        this.retryCount = 0
        this.fromLanguage = fromLanguage
        this.toLanguage = toLanguage
        connect()
    }

    private fun connect() {
        val client = okhttp
        val url = getUrl()
        Logger.e("connect ${url.substringBefore('?')}")
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), this)
    }

    private fun closeWebSocket() {
        webSocket?.close(1000, "user close")
    }

    private fun sendBinary(bytes: ByteArray) {
        webSocket?.send(bytes.toByteString())
    }

    @SuppressLint("MissingPermission")
    fun startRecord() {
        // A second call while already recording does nothing.
        if (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) return
        bufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        val audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        val state: Int = audioRecord.state
        // If the recorder did not initialise, a toast is shown and stopRecording ends the whole
        // session, including the socket.
        if (state != AudioRecord.STATE_INITIALIZED) {
            showToast(R.string.audio_record_fail)
            stopRecording()
            return
        }
        this.audioRecord = audioRecord
        audioRecord.startRecording()
        recordJob = scope.launch(Dispatchers.IO) {
            val buffer = ByteArray(bufferSize)
            // The loop reads the field rather than the local, so stopRecording setting it to null
            // ends the loop after the current read.
            while (this@BaseRealtimeTranslator.audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val read: Int = audioRecord.read(buffer, 0, bufferSize)
                if (read > 0) {
                    // 用整个缓冲区字节的平方和估算音量
                    var sum = 0L
                    for (i in buffer.indices) {
                        val b = buffer[i]
                        sum += (b * b).toLong()
                    }
                    // For example, if read equals the buffer size and every byte is 10, the mean
                    // square is 100, log10 gives 2 and volume is 20. A silent buffer gives
                    // log10(0), which is negative infinity, and the clamp turns that into 0.
                    val volume =
                        10 * log10(sum.toDouble() / read).coerceAtLeast(0.0)
                    withContext(Dispatchers.Main) {
                        listener?.onVolume(volume)
                    }
                }
                // Only the bytes actually read are copied and sent as one frame.
                if (read > 0) sendBinary(buffer.copyOf(read))
            }
        }
    }

    fun stopRecording() {
        running = false
        audioRecord?.release()
        audioRecord = null
        recordJob?.cancel()
        recordJob = null
        // The stop message goes out first and the close waits 300 ms, which leaves time for the
        // service's final reply.
        webSocket?.send(getStopMessage())
        handler.postDelayed({
            closeWebSocket()
        }, 300)
    }

    abstract fun getStartMessage(): String

    abstract fun getStopMessage(): String


    private val scope = MainScope()

    val handler = Handler(Looper.getMainLooper())

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        Logger.e("Realtime onClosed code=$code")
        // Ignores a close from a socket that is no longer current.
        if (this.webSocket != webSocket) return
        connected = false
        this.webSocket?.cancel()
        this.webSocket = null
        handler.post {
            listener?.onFinished()
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        Logger.e("Realtime onClosing $code $reason")
        if (this.webSocket != webSocket) return
        // A close while still running reconnects at once, up to 5 times. Otherwise the session is
        // stopped.
        if (running && retryCount < 5) {
            retryCount++
            connect()
        } else {
            stopRecording()
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        Logger.e("Realtime onFailure $t")
        if (this.webSocket != webSocket) return
        // A failure retries after 2 s, up to 10 times. The delayed task checks running again, so a
        // stop during the wait cancels the retry.
        if (running && retryCount < 10) {
            handler.postDelayed({
                if (!running) return@postDelayed
                Logger.e("Realtime onFailure reconnect $retryCount")
                retryCount++
                connect()
            }, 2000)
        } else {
            // When out of retries or already stopped, this ends recording, closes the socket and
            // tells the listener the session is finished.
            stopRecording()
            closeWebSocket()
            connected = false
            handler.post {
                listener?.onFinished()
            }
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        Logger.e("Realtime onMessage text $text")
        // Empty frames are dropped.
        if (text.isNotEmpty()) {
            handleMessage(text)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        Logger.e("Realtime onOpen")
        if (this.webSocket != webSocket) return
        // connected is set only here, and the start message is the first frame on every new
        // socket, including one opened by a reconnect.
        connected = true
        val msg = getStartMessage()
        Logger.e("send $msg")
        webSocket.send(msg)
    }

    /**
     * Called on every connect, so values built into the URL are rebuilt for each connection.
     */
    abstract fun getUrl(): String

    /**
     * Receives each non-empty text frame on the socket's thread; implementations post to handler
     * themselves.
     */
    abstract fun handleMessage(text: String)
}
