/*
 * Wraps the shared AudioRecorder in a panel. start fills the status line, shows the bar, starts
 * the wave and begins recording. Every end the recorder reports (result, error or cancel) goes
 * through finish, which hides the bar, tells the listener and passes the path to the callback.
 * setCallback must be called before a recording ends, or the path is dropped. Errors and cancels
 * pass an empty path, so the callback has to treat that as no audio.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.cysalio.translate.master.R
import com.tools.app.audio.AudioRecorder
import com.tools.app.common.dpToPx
import com.tools.app.common.getLanguageName

/**
 * Voice input panel of the home page: [start] shows it and records, a tap (or [stop]) ends the
 * recording and hands the audio file path to the callback.
 */
class VoiceBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Told when the bar appears or hides, so the host can react to the bar's visibility.
     */
    fun interface Listener {
        fun onVisibilityChanged(visible: Boolean)
    }

    private val status = TextView(context).apply { gravity = Gravity.CENTER }
    private val wave = SoundWaveView(context)
    private var listener: Listener? = null
    private var callback: ((String) -> Unit)? = null
    var isRecording = false
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(status, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(wave, LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(40)))
        isVisible = false
        // A tap anywhere on the visible bar ends the current recording.
        setOnClickListener { stop() }
    }

    fun setCallback(cb: (String) -> Unit) {
        callback = cb
    }

    fun start(fromLang: String, toLang: String, l: Listener) {
        listener = l
        status.text = context.getString(R.string.voice_status_listening) + " " + getLanguageName(fromLang) + " → " + getLanguageName(toLang)
        isVisible = true
        l.onVisibilityChanged(true)
        isRecording = true
        wave.startAnimation()
        // Replaces whatever listener the shared recorder had, so only this bar gets recorder
        // events until another caller sets its own.
        AudioRecorder.getInstance().setListener(object : AudioRecorder.RecordListener {
            override fun onStart() {}
            override fun onProgress(elapsed: Long) {}
            // Scales the level by 5 for the wave height; for example, a level of 0.2 gives a peak
            // of 1.0.
            override fun onVolume(level: Double) = wave.setPeak((5 * level).toFloat())
            override fun onError() = finish("")
            override fun onCancelled() = finish("")
            override fun onResult(duration: Long, resultPath: String) = finish(resultPath)
        })
        AudioRecorder.getInstance().start()
    }

    /** Ends the recording; the result arrives through the callback. */
    fun stop() {
        // Does nothing unless a recording is running.
        if (isRecording) AudioRecorder.getInstance().pause()
    }

    /**
     * The single end point for result, error and cancel. It resets the state and hides the bar
     * before the callback runs, so the callback may start a new recording at once.
     */
    private fun finish(path: String) {
        isRecording = false
        wave.stopAnimation()
        isVisible = false
        listener?.onVisibilityChanged(false)
        callback?.invoke(path)
    }
}
