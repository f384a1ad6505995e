package com.tools.app.v7ui.adapter

import com.tools.app.databinding.ItemText7Binding

/**
 * Starts the speak animation on the plain text box icon.
 */
internal class TextSpeakStart(private val binding: ItemText7Binding) : () -> Unit {
    override fun invoke() {
        binding.textBox.speakIcon.setAnimation("speak_v7.json")
        binding.textBox.speakIcon.playAnimation()
    }
}
