/*
 * Callback that swaps the text box's speak icon to the speak_v7.json animation and starts it.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.databinding.ItemText7Binding
import com.tools.app.common.speak

internal class TextSpeakStart(private val binding: ItemText7Binding) : () -> Unit {
    override fun invoke() {
        binding.chatTextBox.speakIcon.setAnimation("speak_v7.json")
        binding.chatTextBox.speakIcon.playAnimation()
    }
}
