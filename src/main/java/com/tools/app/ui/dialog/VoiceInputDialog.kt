/*
 * Bottom dialog that records speech for one source language and passes the recording's file path
 * to a callback. Its buttons drive the shared AudioRecorder singleton. The listener registered on
 * that recorder updates the status text, countdown title, wave peak and main button. When a result
 * arrives, the listener dismisses the dialog and hands the path to voiceCallback. Closing or
 * cancelling stops any recording in progress, while the keyboard button cancels and hands the
 * callback an empty string instead of a path.
 */
package com.tools.app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.cysalio.translate.master.R
import com.tools.app.audio.AudioRecorder
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseDialog
import com.tools.app.common.getLanguageName
import app.ui.binding.DialogVoiceBinding
import com.tools.app.common.showToast

@SuppressLint("ClickableViewAccessibility")
class VoiceInputDialog(
    context: Context,
    fromLang: String,
    private val voiceCallback: (String) -> Unit
) : BaseDialog(context) {

    private val binding = DialogVoiceBinding.inflate(LayoutInflater.from(context))
    /**
     * Keeps the context exactly as passed in, so the BaseActivity cast below sees the caller's
     * activity rather than the dialog's own context.
     */
    private val ownerContext = context
    private var recording = false

    init {
        setContentView(binding.root)

        binding.close.setOnClickListener {
            AudioRecorder.getInstance().stop()
            cancel()
        }
        // The recorder is stopped and the dialog cancelled before the callback runs, so the caller
        // gets an empty string with no recording active.
        binding.keyboard.setOnClickListener {
            AudioRecorder.getInstance().stop()
            cancel()
            voiceCallback("")
        }
        // The countdown starts at 60 seconds; onProgress counts it down from there.
        binding.title.text = context.getString(R.string.speak_lang_time, getLanguageName(fromLang), 60L)
        binding.mainButton.setOnClickListener {
            // The tap does nothing unless the owner is a BaseActivity whose checkRecordPermission
            // returns true; after that it pauses while recording and starts otherwise.
            if ((ownerContext as? BaseActivity)?.checkRecordPermission() == true) {
                if (AudioRecorder.getInstance().isRecording()) {
                    AudioRecorder.getInstance().pause()
                } else {
                    AudioRecorder.getInstance().start()
                }
            }
        }
        // Because AudioRecorder is a singleton, this replaces any listener set earlier, and all
        // later recorder events drive this dialog's views.
        AudioRecorder.getInstance().setListener(object : AudioRecorder.RecordListener {
            override fun onStart() {
                recording = true
                binding.status.setText(R.string.voice_status_listening)
                binding.mainButton.setText(R.string.click_to_stop)
                binding.mainButton.setBackgroundColor(ContextCompat.getColor(ownerContext, R.color.stop))
            }

            override fun onProgress(elapsed: Long) {
                // Integer division truncates. Example: 12500 ms elapsed gives (60000 - 12500) /
                // 1000 = 47 seconds left.
                binding.title.text =
                    ownerContext.getString(R.string.speak_lang_time, getLanguageName(fromLang), (60000 - elapsed) / 1000)
            }

            override fun onVolume(level: Double) {
                // The volume level is scaled by 5 before it is used as the wave peak.
                binding.wave.setPeak((5 * level).toFloat())
            }

            override fun onError() {
                recording = false
                showToast(R.string.audio_record_fail)
                binding.status.text = ""
                binding.mainButton.setText(R.string.click_to_speak)
                binding.mainButton.setBackgroundColor(ContextCompat.getColor(ownerContext, com.mobile.auth.R.color.colorPrimary))
            }

            override fun onCancelled() {
                recording = false
                binding.status.text = ""
            }

            override fun onResult(duration: Long, resultPath: String) {
                recording = false
                binding.status.text = ""
                binding.wave.setPeak(0f)
                // dismiss, unlike cancel, does not run the cancel listener below, so the wave
                // animation is not stopped here and the path goes straight to the callback.
                dismiss()
                voiceCallback(resultPath)
            }
        })

        setOnShowListener {
            binding.wave.startAnimation()
        }
        // This runs for the close button, the keyboard button and the back key, and stops the
        // recorder only if it is still recording.
        setOnCancelListener {
            binding.wave.stopAnimation()
            if (AudioRecorder.getInstance().isRecording()) {
                AudioRecorder.getInstance().stop()
            }
        }
        // A touch outside the dialog cannot cancel it, so a recording is ended only through the
        // buttons, the back key or a result.
        setCanceledOnTouchOutside(false)
        // A full-width panel pinned to the bottom; the no-argument ColorDrawable is transparent,
        // so only the layout's own background shows.
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

}
