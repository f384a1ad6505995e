/*
 * Callback that cancels the multi-text box's speak icon animation and restores its static play
 * image.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.R
import com.tools.app.databinding.ItemText7Binding

internal class MultiTextSpeakStop(private val binding: ItemText7Binding) : () -> Unit {
    override fun invoke() {
        binding.chatMultiTextBox.speakIcon.cancelAnimation()
        binding.chatMultiTextBox.speakIcon.setImageResource(R.drawable.img_text_play_v7)
    }
}
