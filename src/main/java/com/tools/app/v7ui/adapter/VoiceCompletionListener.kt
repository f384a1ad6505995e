/*
 * AudioPlayer completion callback that resets the voice box icon to its play image when playback
 * ends.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.R
import com.tools.app.audio.AudioPlayer
import com.tools.app.databinding.ItemText7Binding

class VoiceCompletionListener(private val binding: ItemText7Binding) :
    AudioPlayer.OnCompletionListener {
    override fun onCompletion() {
        binding.chatVoiceBox.voiceIcon.setImageResource(R.drawable.ic_voice_play_v7)
    }
}
