/*
 * A chat-style input bar that switches between a text field and a hold-to-talk button, swaps a
 * menu panel with a shortcuts row, and passes each user action to an InputViewListener. The flags
 * isExpanded, isVoiceMode and isDownloading hold the state. updateExpandState, updateInputMode and
 * updateDownloadState redraw the layout from those flags, so each flag must be set before its
 * update runs. Menu and shortcut clicks call the listener and then collapse the panel. Voice input
 * goes through one TalkDialog, created at construction and driven by touches on the hold-to-talk
 * button.
 */
package com.cysalio.translate.master.a.view

import callbacks.InputViewListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.app.common.touchSlop
import com.tools.app.databinding.ViewInputBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.tools.app.v7ui.dialog.TalkDialog
import kotlin.math.abs
import com.tools.app.common.checkLogin

/**
 * The hold-to-talk touch listener consumes events without calling performClick, which is the lint
 * check suppressed here.
 */
@SuppressLint("ClickableViewAccessibility")
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: InputViewListener? = null,
) : ConstraintLayout(context, attrs) {

    private var isExpanded = false
    private var isVoiceMode = false
    private lateinit var binding: ViewInputBinding
    /**
     * Set by the constructor or later by setOnInputViewStateChangeListener; every call goes
     * through a safe call, so while this is null user actions reach no one.
     */
    private var listener: InputViewListener? = null

    /**
     * Y of the ACTION_DOWN in the button's own coordinates, compared against on each ACTION_MOVE.
     */
    private var touchStartY = 0f
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private var voiceDialog: TalkDialog? = null
    /**
     * While true, offline clicks are ignored; only updateDownloadState assigns it.
     */
    private var isDownloading = false

    init {
        this.listener = listener
        // Inflating with this view as root attaches the layout to it, so the binding finds the
        // children inside this ConstraintLayout.
        binding = ViewInputBinding.bind(View.inflate(context, R.layout.view_input, this))
        // Runs with false, so the offline labels, icons and colours match Data.isOfflineEnabled
        // from the start.
        updateDownloadState(isDownloading)
        binding.openMenuIcon.setOnClickListener {
            // Drops focus from the text field so that a later tap on it fires the focus listener
            // again, which collapses the menu.
            binding.input.clearFocus()
            toggleExpanded()
        }
        binding.sendIcon.setOnClickListener {
            sendInputText()
        }
        binding.inputWayIcon.setOnClickListener {
            toggleVoiceMode()
        }

        binding.talkTranslate.setOnClickListener {
            this.listener?.onFirstMenu()
            collapse()
        }
        binding.menuSettings.setOnClickListener {
            this.listener?.onSecondMenu()
            collapse()
        }
        binding.menuFavorite.setOnClickListener {
            this.listener?.onThirdMenu()
            collapse()
        }
        binding.docTranslate.setOnClickListener {
            this.listener?.onFourthMenu()
            collapse()
        }
        binding.phraseBook.setOnClickListener {
            this.listener?.onFifthMenu()
            collapse()
        }

        // Only gaining focus has an effect: it notifies the listener and closes the menu panel.
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this.listener?.onInputFocus()
                collapse()
            }
        }

        // Each call binds a menu entry and its shortcut to the same action.
        UiUtils.setOnClickListeners(binding.takePicture, binding.shortcutsPic) {
            this.listener?.onTakePicture()
            collapse()
        }
        UiUtils.setOnClickListeners(binding.menuHistory, binding.shortcutsHistory) {
            this.listener?.onShortcutsHistory()
            collapse()
        }
        UiUtils.setOnClickListeners(binding.menuOffline, binding.shortcutsOffline) {
            // Clicks during a download are dropped entirely.
            if (isDownloading) return@setOnClickListeners
            // isDownloading is false at this point, so this redraws the offline or online look
            // from Data before the listener is told.
            updateDownloadState(isDownloading)
            this.listener?.onOfflineToggle()
        }

        // The callback receives the recording's seconds and path, and reaches the listener only
        // through checkLogin.
        voiceDialog = TalkDialog(context) { sec, path ->
            context.checkLogin { this.listener?.onVoiceRecorded(sec, path) }
        }
        binding.holdToTalk.setOnTouchListener { _, ev ->
            when (ev.action) {
                // Closes the menu on every press, but recording starts only when the context is a
                // BaseActivity whose checkRecordPermission returns true.
                MotionEvent.ACTION_DOWN -> {
                    isExpanded = false
                    updateExpandState()
                    if (context is BaseActivity && (context as BaseActivity).checkRecordPermission()) {
                        touchStartY = ev.y
                        vibrator.vibrate(100)
                        voiceDialog?.show()
                        voiceDialog?.beginRecording()
                    }
                }

                // Moving the finger farther than the touch slop from the press point shows the cancel hint
                MotionEvent.ACTION_MOVE -> {
                    // For example, a press at y = 300 with a slop of 24 and a move to y = 250
                    // gives 50 > 24 and shows the cancel hint. Moving back to y = 290 gives 10 and
                    // shows the recording view again.
                    if (abs(touchStartY - ev.y) > touchSlop()) {
                        voiceDialog?.showCancelHint()
                    } else {
                        voiceDialog?.showRecording()
                    }
                }

                // UP and CANCEL both finish and dismiss the dialog; only UP resets the start
                // point.
                MotionEvent.ACTION_UP -> {
                    voiceDialog?.finishRecording()
                    voiceDialog?.dismiss()
                    touchStartY = 0f
                }

                MotionEvent.ACTION_CANCEL -> {
                    voiceDialog?.finishRecording()
                    voiceDialog?.dismiss()
                }
            }
            // Consuming every event keeps MOVE and UP arriving at this listener after DOWN.
            true
        }
    }

    /**
     * Collapsing first means the menu panel is always closed when the input mode changes.
     */
    private fun toggleVoiceMode() {
        collapse()
        isVoiceMode = !isVoiceMode
        updateInputMode()
    }

    private fun updateExpandState() {
        binding.showMenuGroup.visibility = if (isExpanded) View.VISIBLE else View.GONE
        binding.showShortcutsGroup.visibility = if (isExpanded) View.GONE else View.VISIBLE
        binding.openMenuIcon.setImageResource(if (isExpanded) R.drawable.ic_expand else R.drawable.ic_home_add)
        listener?.onExpandChanged(isExpanded)
        // The keyboard is hidden only when the panel opens; collapsing leaves it as it is.
        if (isExpanded) KeyboardUtils.hideSoftInput(this)
    }

    private fun updateInputMode() {
        if (isVoiceMode) {
            binding.inputWayIcon.setImageResource(R.drawable.ic_input_keyboard)
            binding.input.visibility = View.GONE
            binding.holdToTalk.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(this)
        } else {
            binding.inputWayIcon.setImageResource(R.drawable.ic_input_voice)
            binding.input.visibility = View.VISIBLE
            binding.holdToTalk.visibility = View.GONE
            // Focusing the field also fires its focus listener, which reports onInputFocus and
            // collapses the panel.
            binding.input.requestFocus()
            KeyboardUtils.showSoftInput(binding.input)
        }
    }

    private fun sendInputText() {
        // Whitespace-only input trims to empty, so it is not sent and stays in the field.
        val text = binding.input.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) {
            listener?.onSendText(text)
            // The field is cleared only after the listener has received the text.
            binding.input.setText("")
        }
    }

    private fun toggleExpanded() {
        if (isExpanded) collapse() else expand()
    }

    /**
     * Does nothing in text mode; otherwise it returns to the text field and opens the keyboard.
     */
    fun exitVoiceMode() {
        if (isVoiceMode) {
            toggleVoiceMode()
        }
    }

    fun cancelVoiceRecording() {
        voiceDialog?.cancelRecording()
    }

    /**
     * In the downloading state, both labels show the downloading tip while icons and colours keep
     * their last values. Otherwise everything is redrawn from Data.isOfflineEnabled: blue with the
     * online icon when enabled, grey with the offline icon when not.
     */
    fun updateDownloadState(isDownloading: Boolean) {
        this.isDownloading = isDownloading
        if (isDownloading) {
            binding.offlineText.setText(R.string.downloading_tip)
            binding.offlineHint.setText(R.string.downloading_tip)
        } else {
            binding.offlineText.setText(R.string.offline_mode)
            binding.offlineHint.setText(R.string.offline_mode)
            binding.offlineTipIcon.visibility =
                if (!Data.isOfflineEnabled()) View.VISIBLE else View.GONE
            binding.onlineTipIcon.visibility =
                if (Data.isOfflineEnabled()) View.VISIBLE else View.GONE
            binding.offlineHint.setTextColor(if (!Data.isOfflineEnabled()) Color.parseColor("#999999") else Color.parseColor("#1174FF"))
            binding.shortcutsOffline.setBackgroundResource(if (!Data.isOfflineEnabled()) R.drawable.bg_grey_corner_20 else R.drawable.bg_blue_corner_20)
            binding.menuOfflineIcon.setImageResource(if (!Data.isOfflineEnabled()) R.drawable.ic_menu_offline else R.drawable.ic_menu_offline_open)
            binding.offlineText.setTextColor(if (!Data.isOfflineEnabled()) Color.parseColor("#57576B") else Color.parseColor("#1174FF"))
        }
    }

    fun collapse() {
        isExpanded = false
        updateExpandState()
    }

    fun expand() {
        isExpanded = true
        updateExpandState()
    }

    /**
     * Replaces the field's text without sending it or moving focus.
     */
    fun setContent(content: String) {
        binding.input.setText(content);
    }

    /**
     * Replaces any listener given to the constructor.
     */
    fun setOnInputViewStateChangeListener(listener: InputViewListener) {
        this.listener = listener
    }
}
