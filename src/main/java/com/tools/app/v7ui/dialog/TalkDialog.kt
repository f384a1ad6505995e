/*
 * Drives the shared AudioRecorder from a press gesture. The host calls beginRecording on press,
 * showCancelHint or showRecording as the finger moves, and then finishRecording on release or
 * cancelRecording to abort. The dropped flag, fixed at release from cancelHint, decides in
 * onResult whether onDone runs. mode keeps the speaker colour so that leaving the cancel hint
 * restores it.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import com.tools.app.R
import com.tools.app.audio.AudioRecorder
import com.tools.app.base.BaseDialog
import com.tools.app.databinding.DialogTalkingBinding

/**
 * Hold-to-talk recording panel: records while shown; releasing over the cancel hint drops the
 * recording, otherwise [onDone] gets its length in seconds and the file path.
 */
class TalkDialog(context: Context, private val onDone: (sec: Int, path: String) -> Unit) : BaseDialog(context) {
    private val binding = DialogTalkingBinding.inflate(layoutInflater)
    private var cancelHint = false
    private var mode = 0
    private var dropped = false

    init {
        setContentView(binding.root)
        // The wave animates only while the dialog is on screen.
        setOnShowListener { binding.waveView.start() }
        setOnDismissListener { binding.waveView.stop() }
    }

    fun beginRecording() {
        // Clears a drop left over from the previous recording.
        dropped = false
        showRecording()
        // Replaces the recorder's listener, so any earlier user stops getting events.
        AudioRecorder.getInstance().setListener(object : AudioRecorder.RecordListener {
            override fun onStart() {}
            override fun onProgress(elapsed: Long) {}
            override fun onVolume(level: Double) = binding.waveView.setPeak((5 * level).toFloat())
            override fun onError() {}
            override fun onCancelled() {}
            override fun onResult(duration: Long, resultPath: String) {
                // The duration in ms becomes whole seconds, rounded down; for example, 2900 ms
                // gives 2.
                if (!dropped) onDone((duration / 1000).toInt(), resultPath)
            }
        })
        AudioRecorder.getInstance().start()
    }

    /** Speaker side of the wave colour: 3 purple, other values blue (the cancel hint is red). */
    fun setMode(mode: Int) {
        this.mode = mode
        binding.waveView.applyShader(mode)
    }

    /** Turns the panel for the speaker across the table (180) or back (0). */
    fun rotateArrow(degrees: Float) {
        binding.root.rotation = degrees
    }

    fun showCancelHint() {
        cancelHint = true
        binding.textView4Text.setText(R.string.release_to_cancel)
        // Shader 2 is the cancel colour.
        binding.waveView.applyShader(2)
    }

    fun showRecording() {
        cancelHint = false
        binding.textView4Text.setText(R.string.release_to_send)
        binding.waveView.applyShader(mode)
    }

    /** Stops recording; the result is kept unless the cancel hint was showing. */
    fun finishRecording() {
        // Read at release: if the finger was over the cancel hint, the coming result is thrown
        // away.
        dropped = cancelHint
        AudioRecorder.getInstance().pause()
    }

    fun cancelRecording() {
        // Set before stopping so that any late onResult is ignored; the panel then closes.
        dropped = true
        AudioRecorder.getInstance().stop()
        dismiss()
    }
}
