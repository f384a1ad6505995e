/*
 * Listener that receives a SpeechTranslateResult through onAudio and inherits onComplete from
 * BaseListener.
 */
package com.tools.app.request;

import org.jetbrains.annotations.NotNull;

public interface AudioListener extends BaseListener {
 void onAudio(@NotNull SpeechTranslateResult result);
}
