// Stand-in for Baidu TTS's listener interface (Baidu TTS is not served).
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);
    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType);
    void onSynthesizeFinish(String utteranceId);
    void onSpeechStart(String utteranceId);
    void onSpeechProgressChanged(String utteranceId, int progress);
    void onSpeechFinish(String utteranceId);
    void onError(String utteranceId, SpeechError error);
}
