package com.tools.app.v7ui.adapter

import com.tools.app.databinding.ItemText7Binding

/**
 * Starts the speak animation on the multi-text box speak icon.
 */
internal class MultiTextSpeakStart(private val binding: ItemText7Binding) : () -> Unit {
    override fun invoke() {
        binding.multiTextBox.speakIcon.setAnimation("speak_v7.json")
        binding.multiTextBox.speakIcon.playAnimation()
    }
}
