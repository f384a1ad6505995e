/*
 * Callback that cancels the text box's speak icon animation and restores its static play image.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.R
import com.tools.app.databinding.ItemText7Binding

internal class TextSpeakStop(private val binding: ItemText7Binding) : () -> Unit {
    override fun invoke() {
        binding.chatTextBox.speakIcon.cancelAnimation()
        binding.chatTextBox.speakIcon.setImageResource(R.drawable.img_text_play_v7)
    }
}
