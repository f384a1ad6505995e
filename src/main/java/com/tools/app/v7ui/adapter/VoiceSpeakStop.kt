/*
 * Callback that cancels the voice box's speak icon animation and restores its static play image.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.R
import com.tools.app.databinding.ItemText7Binding

internal class VoiceSpeakStop(private val binding: ItemText7Binding) : () -> Unit {
    override fun invoke() {
        binding.chatVoiceBox.speakIcon.cancelAnimation()
        binding.chatVoiceBox.speakIcon.setImageResource(R.drawable.img_text_play_v7)
    }
}
