/*
 * Records from the microphone on a background executor. The loop appends raw PCM to a temporary
 * file and posts progress and volume for each buffer. At the end it either converts the file to
 * WAV or discards it. The volatile action field is the only state shared between the main thread
 * and the worker. start() sets it to RECORD, pause() and stop() change it to FINISH or CANCEL, and
 * the loop exits once it leaves RECORD. The worker's cleanup sets it back to IDLE.
 */
package com.tools.app.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.tools.app.common.executor
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt

/**
 * Records 16 kHz mono 16-bit speech, at most [MAX_DURATION] ms, to a WAV file. pause() ends the
 * take and hands the file to onResult; stop() drops it (onCancelled). Listener calls run on the
 * main thread.
 */
class AudioRecorder private constructor() {

    interface RecordListener {
        fun onStart()
        fun onProgress(elapsed: Long)
        fun onVolume(level: Double)
        fun onError()
        fun onCancelled()
        fun onResult(duration: Long, resultPath: String)
    }

    private var listener: RecordListener? = null

    /**
     * Written by the main thread and by the worker, and read by the worker's loop, so each side
     * sees the other's change without a lock.
     */
    @Volatile
    private var action = IDLE

    private val main = Handler(Looper.getMainLooper())

    fun setListener(listener: RecordListener?) {
        this.listener = listener
    }

    fun isRecording(): Boolean = action == RECORD

    fun start() {
        // Refused until record() has finished its cleanup and set IDLE again.
        if (action != IDLE) return
        action = RECORD
        executor.execute { record() }
    }

    fun pause() {
        if (action == RECORD) action = FINISH
    }

    fun stop() {
        if (action == RECORD) action = CANCEL
    }

    /**
     * The listener is read when the block runs on the main thread, so events still queued after
     * setListener(null) are dropped.
     */
    private fun post(block: RecordListener.() -> Unit) = main.post { listener?.block() }

    @SuppressLint("MissingPermission")
    private fun record() {
        val pcmPath = AudioHelper.newPcmRecordPath()
        var recorder: AudioRecord? = null
        try {
            // Never smaller than RATE / 5 = 3200 bytes, which is 1600 16-bit samples or 100 ms of
            // audio per read.
            val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .coerceAtLeast(RATE / 5)
            recorder = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
            // A failed initialisation throws here and reaches the listener as onError.
            check(recorder.state == AudioRecord.STATE_INITIALIZED)
            recorder.startRecording()
            post { onStart() }
            val buffer = ByteArray(size)
            var bytes = 0L
            FileOutputStream(pcmPath).use { out ->
                while (action == RECORD) {
                    val n = recorder.read(buffer, 0, buffer.size)
                    // Negative read results are error codes; failing this check routes them to
                    // onError.
                    check(n >= 0)
                    if (n == 0) continue
                    out.write(buffer, 0, n)
                    bytes += n
                    var sum = 0.0
                    // Each sample is read as a little-endian 16-bit value and scaled to -1..1, so
                    // the RMS below lies in 0..1. An odd trailing byte is written to the file but
                    // left out of the level.
                    for (i in 0 until n - 1 step 2) {
                        val s = ((buffer[i + 1].toInt() shl 8) or (buffer[i].toInt() and 0xff)).toShort() / 32768.0
                        sum += s * s
                    }
                    val level = sqrt(sum / (n / 2).coerceAtLeast(1))
                    // Converts bytes to milliseconds at 32 bytes per ms. For example, 1,920,000
                    // bytes gives 60,000 ms, which ends the take as if pause() had been called.
                    val elapsed = bytes * 1000 / (RATE * 2)
                    post { onProgress(elapsed); onVolume(level) }
                    if (elapsed >= MAX_DURATION) action = FINISH
                }
            }
            recorder.stop()
            if (action == FINISH) {
                val wavPath = AudioHelper.newWavRecordPath()
                AudioHelper.pcmToWav(pcmPath, wavPath, RATE)
                val duration = bytes * 1000 / (RATE * 2)
                post { onResult(duration, wavPath) }
            } else {
                post { onCancelled() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            post { onError() }
        } finally {
            recorder?.release()
            // The PCM file is always removed; on success its WAV copy has already been written.
            File(pcmPath).delete()
            // Reset last, so start() is refused until the recorder has been released.
            action = IDLE
        }
    }

    companion object {
        const val RATE = 16000
        const val MAX_DURATION = 60_000L
        private const val IDLE = 0
        private const val RECORD = 1
        private const val FINISH = 2
        private const val CANCEL = 3

        private val recorder by lazy { AudioRecorder() }

        @JvmStatic
        fun getInstance(): AudioRecorder = recorder
    }
}
