/*
 * Handles a failed speech translation by deleting the recording and then signalling completion to
 * the listener on the main thread.
 */
package com.tools.app.request

import com.tools.app.utils.FileUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun speechTranslateOnError(voiceFilePath: String, listener: AudioListener) {
	FileUtils2.delete(voiceFilePath)
	withContext(Dispatchers.Main) {
		listener.onComplete()
	}
}
