/*
 * Streams microphone audio over a WebSocket to a realtime speech-translation endpoint and passes
 * the results to a single listener. start() opens the socket, onOpen sends the session parameters,
 * and a server "STA" status starts recording. Recording runs on an IO coroutine that reports a
 * volume level and sends each PCM buffer. "TRN" messages become translation callbacks on the main
 * thread. Callbacks from any socket other than the current one are ignored, and while active,
 * failures and closings reconnect up to a retry limit.
 */
package com.tools.app.request

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.google.gson.JsonObject
import com.cysalio.translate.master.R
import com.tools.app.MainHandler
import com.tools.app.utils.Logger
import kotlinx.coroutines.CoroutineScope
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
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import com.tools.app.common.gson
import com.tools.app.common.showToast

/**
 * One shared instance acts as the listener for every socket it opens, so all socket events for
 * this feature arrive in these overrides.
 */
object RealtimeTranslator : WebSocketListener() {

  interface TranslateListener {
    fun onRecordStart()
    fun onVolumeChanged(volume: Double)
    fun onTranslation(source: String, target: String, sentenceFinish: Boolean)
    fun onRecordStop()
  }

  /**
   * Set true by onOpen for the current socket and false by onClosed or a final failure; together
   * with active it decides isTranslating().
   */
  private var connected: Boolean = false

  // 默认 zh
  private var fromLanguage: String = "zh"

  // 默认 en
  private var toLanguage: String = "en"

  private var listener: TranslateListener? = null
  private var audioRecord: AudioRecord? = null
  private var bufferSize: Int = 0
  /**
   * True from start() until stopTranslation(); the reconnect decisions check it so that nothing
   * reconnects after a stop.
   */
  private var active: Boolean = false
  private val scope: CoroutineScope = MainScope()
  private var recordJob: Job? = null
  private var webSocket: WebSocket? = null
  /**
   * Reset by start(); both reconnect paths increment it, onFailure retries while it is below 10
   * and onClosing while it is below 5.
   */
  private var reconnectCount: Int = 0
  private val sampleRate = 16000

  private val okhttp: OkHttpClient by lazy {
    val builder = OkHttpClient.Builder()
    // A 5 second ping makes a silently dropped connection show up as onFailure.
    builder.pingInterval(5, TimeUnit.SECONDS)
    builder.build()
  }


  private fun connect() {
    val request = Request.Builder().url(BaiduTranslator.baseUrl.replaceFirst("http", "ws") + "/ws/realtime_speech_trans").build()
    // Replacing the field makes the identity checks in the callbacks drop events from any earlier
    // socket.
    webSocket = okhttp.newWebSocket(request, this)
  }

  private fun sendAudio(data: ByteArray) {
    webSocket?.send(data.toByteString())
  }

  /**
   * Recording does not begin here; it waits for the server's "STA" reply.
   */
  fun start(fromLanguage: String, toLanguage: String) {
    active = true
    reconnectCount = 0
    this.fromLanguage = fromLanguage
    this.toLanguage = toLanguage
    connect()
  }

  fun stopTranslation() {
    active = false
    // Removes any pending delayed reconnect so a retry cannot reopen the socket after a stop.
    MainHandler.handler.removeCallbacks(reconnectRunnable)
    audioRecord?.release()
    audioRecord = null
    recordJob?.cancel()
    recordJob = null
    // Starts a normal close; the listener hears onRecordStop only later, from onClosed.
    closeSocket()
  }

  fun detachListener() {
    // The listener is cleared first, so the stop triggers no further callbacks to the old
    // listener.
    listener = null
    stopTranslation()
  }

  fun isTranslating() = active && connected

  fun setListener(newListener: TranslateListener) {
    listener = newListener
  }

  private val reconnectRunnable = Runnable {
    reconnectCount++
    connect()
  }

  /**
   * 发送给后台的实时翻译开始参数
   */
  private fun sendStartParams() {
    // The sampling rate sent must match the 16000 Hz rate that startRecord captures at.
    val params = mapOf(
      "type" to "START",
      "from" to fromLanguage,
      "to" to toLanguage,
      "app_id" to "YOUR_APP_ID",
      "app_key" to "YOUR_APP_KEY",
      "sampling_rate" to sampleRate,
    )
    webSocket?.send(gson().toJson(params))
  }

  /**
   * 录音
   */
  @SuppressLint("MissingPermission")
  private fun startRecord() {
    // Guards against a repeated "STA" starting a second recorder.
    if (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) return
    bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    val record = AudioRecord(
      MediaRecorder.AudioSource.VOICE_COMMUNICATION,
      sampleRate,
      AudioFormat.CHANNEL_IN_MONO,
      AudioFormat.ENCODING_PCM_16BIT,
      bufferSize
    )
    // Initialization can fail, for example without microphone access; the session is then stopped.
    if (record.state != AudioRecord.STATE_INITIALIZED) {
      showToast(R.string.audio_record_fail)
      stopTranslation()
      return
    }
    audioRecord = record
    record.startRecording()
    recordJob = scope.launch(Dispatchers.IO) {
      val buffer = ByteArray(bufferSize)
      while (true) {
        // stopTranslation releases and nulls audioRecord, which ends this loop.
        if (audioRecord?.recordingState != AudioRecord.RECORDSTATE_RECORDING) break
        val read: Int = record.read(buffer, 0, bufferSize)
        if (read > 0) {
          var sum = 0L
          buffer.forEach {
            sum += (it * it)
          }
          // Averages the squared byte values over the bytes read and converts to decibels, clamped
          // at 0; a mean of 100 gives 10 * log10(100) = 20.
          val db: Double = (10 * log10(sum / read.toDouble()).coerceAtLeast(0.0))
          // Listener callbacks are always delivered on the main thread.
          withContext(Dispatchers.Main) {
            notifyVolume(db)
          }
        }
        sendAudio(buffer)
      }
    }
  }

  override fun onOpen(webSocket: WebSocket, response: Response) {
    super.onOpen(webSocket, response)
    Logger.d("Realtime onOpen")
    this.webSocket.let {
      // Events from a replaced socket are ignored.
      if (it != webSocket) return
      connected = true
      sendStartParams()
    }
  }

  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
    super.onFailure(webSocket, t, response)
    Logger.d("Realtime onFailure ")
    this.webSocket.let {
      if (it != webSocket) return
      // Retries every 2 seconds up to 10 times; after that the session stops and the listener is
      // told recording stopped.
      val reconnect = active && reconnectCount < 10
      if (reconnect) {
        MainHandler.handler.postDelayed(reconnectRunnable, 2000)
      } else {
        stopTranslation()
        connected = false
        scope.launch(Dispatchers.Main) {
          onSocketClosed()
        }
      }
    }
  }

  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    super.onClosing(webSocket, code, reason)
    Logger.d("Realtime onClosing $code $reason")
    this.webSocket.let {
      if (it != webSocket) return
      // A server-initiated close reconnects at once, at most 5 times.
      val reconnect = active && reconnectCount < 5
      if (reconnect) {
        reconnectCount++
        connect()
      } else {
        stopTranslation()
      }
    }
  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    super.onClosed(webSocket, code, reason)
    Logger.d("Realtime onClosed code=$code")
    this.webSocket.let {
      if (it != webSocket) return
      connected = false
      // Cancels the closed socket and clears the field, so sendAudio and closeSocket become
      // no-ops.
      this.webSocket?.cancel()
      this.webSocket = null
      scope.launch(Dispatchers.Main) {
        onSocketClosed()
      }
    }
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    super.onMessage(webSocket, text)
    Logger.d("Realtime onMessage text $text")
    if (text.isEmpty()) return
    // runCatching discards malformed JSON or missing fields, and replies with a nonzero code are
    // ignored.
    runCatching {
      val json = gson().fromJson(text, JsonObject::class.java)
      if (json["code"].asInt == 0) {
        val data = json["data"].asJsonObject
        when (data["status"].asString) {
          "STA" -> {
            scope.launch(Dispatchers.Main) {
              onSessionStarted()
            }
            startRecord()
          }

          "TRN" -> {
            val result = data["result"].asJsonObject
            var src = ""
            var dst = ""
            var sentenceFinish = false
            // A result type other than MID or FIN still reaches the listener, with empty strings
            // and finish set to false.
            when (result["type"].asString) {
              "MID" -> {
                // MID carries the partial text of a sentence in progress, and FIN carries the
                // completed sentence.
                src = result["asr"].asString
                dst = result["asr_trans"].asString
              }

              "FIN" -> {
                src = result["sentence"].asString
                dst = result["sentence_trans"].asString
                sentenceFinish = true
              }
            }
            scope.launch(Dispatchers.Main) {
              onTranslationResult(src, dst, sentenceFinish)
            }
          }

          else -> {}
        }
      }
    }
  }

  private fun notifyVolume(volume: Double) {
    listener?.onVolumeChanged(volume)
  }

  private fun onTranslationResult(src: String, dst: String, finish: Boolean) {
    listener?.onTranslation(src, dst, finish)
  }

  private fun onSocketClosed() {
    listener?.onRecordStop()
  }

  private fun closeSocket() {
    webSocket?.close(1000, "user close")
  }

  private fun onSessionStarted() {
    listener?.onRecordStart()
  }
}
