/*
 * Callback that swaps the voice box's speak icon to the speak_v7.json animation and starts it.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.databinding.ItemText7Binding
import com.tools.app.common.speak

internal class VoiceSpeakStart(private val binding: ItemText7Binding) : () -> Unit {
    override fun invoke() {
        binding.chatVoiceBox.speakIcon.setAnimation("speak_v7.json")
        binding.chatVoiceBox.speakIcon.playAnimation()
    }
}
