// Stand-in for Baidu's online TTS engine (not served, needs its server). It reports start, PCM data
// and finish on a worker thread like the engine; the audio (16 kHz, 16-bit mono PCM) is the text
// spoken by Debian's espeak-ng (com.tools.app.server.Engines), in Mandarin for Chinese text, else in
// English; a failed engine call reports onError.
package com.baidu.tts.client;

import android.content.Context;
import com.tools.app.server.Engines;
import com.tools.app.server.LocalTranslateServer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per", PARAM_AUDIO_ENCODE = "aue", PARAM_AUDIO_RATE = "rate";
    public static final String AUDIO_ENCODE_PCM = "4", AUDIO_BITRATE_PCM = "16000";
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    public final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private int next;

    public static SpeechSynthesizer getInstance() { return INSTANCE; }

    public void setContext(Context context) {}

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener l) { listener = l; }

    public int setAppId(String appId) { return 0; }

    public int setApiKey(String apiKey, String secretKey) { return 0; }

    public int initTts(TtsMode mode) { return 0; }

    public int setParam(String key, String value) { params.put(key, value); return 0; }

    public synchronized int synthesize(String text) {
        final SpeechSynthesizerListener l = listener;
        final String id = String.valueOf(next++);
        final String t = text == null ? "" : text;
        new Thread(() -> {
            if (l == null) return;
            // Speaker and encoding params given to setParam are never read: the voice depends only
            // on whether the text is Chinese, unlike Baidu's engine, which uses the chosen
            // speaker.
            byte[] pcm = Engines.speak(t, LocalTranslateServer.isZh(t) ? "zh" : "en", true);
            if (pcm == null) { l.onError(id, new SpeechError(-1, "synthesis failed")); return; }
            l.onSynthesizeStart(id);
            for (int done = 0; done < pcm.length; done += 3200)
                l.onSynthesizeDataArrived(id, Arrays.copyOfRange(pcm, done, Math.min(pcm.length, done + 3200)), Math.min(100, (done + 3200) * 100 / pcm.length), 0);
            l.onSynthesizeFinish(id);
        }).start();
        return 0;
    }
}
