/*
 * Plays one audio source at a time through a single MediaPlayer kept in the object. Each
 * loadSource call releases the old player, builds a new one, sets its source and prepares it
 * asynchronously. The prepared listener starts playback. play stores one-shot start and completion
 * callbacks, which are cleared once they have run. A direct loadSource call keeps whatever
 * callbacks play stored last.
 */
package com.tools.app.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.tools.app.App

object AudioPlayer {

    private var onStartCallback: (() -> Unit)? = null

    private var onCompletionCallback: (() -> Unit)? = null

    private var player: MediaPlayer? = null

    private fun createPlayer(looping: Boolean) {
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC)
                .build()
            )
            isLooping = looping
            setOnPreparedListener { p -> onPrepared(p) }
            setOnCompletionListener { p -> onCompletion(p) }
            setOnErrorListener { mp, what, extra -> onError(mp, what, extra) }
        }
    }

    private fun onPrepared(player: MediaPlayer) {
        player.start()
        // Clearing after the call means a later prepare does not fire the same start callback
        // again.
        onStartCallback?.invoke()
        onStartCallback = null
    }

    private fun onCompletion(player: MediaPlayer) {
        onCompletionCallback?.invoke()
        onCompletionCallback = null
    }

    fun play(path: String, onStart: (() -> Unit)?, onCompletion: (() -> Unit)?) {
        onStartCallback = onStart
        onCompletionCallback = onCompletion
        loadSource(path, false)
    }

    /**
     * With localPath true, path is treated as an asset name and read through the asset file
     * descriptor. Otherwise it is passed straight to setDataSource.
     */
    fun loadSource(path: String, localPath: Boolean) {
        try {
            // Releasing first frees the earlier player and drops its listeners, so its callbacks
            // cannot fire for the new source.
            release()
            createPlayer(false)
            if (localPath) {
                val afd = App.instance.assets.openFd(path)
                player?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
            } else {
                player?.setDataSource(path)
            }
            player?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false when there is no player.
     */
    fun isPlaying(): Boolean = player?.isPlaying == true

    fun pause() {
        player?.pause()
    }

    fun release() {
        try {
            player?.release()
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener, and onCompletion is not run after an error.
     */
    private fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        return true
    }

}
