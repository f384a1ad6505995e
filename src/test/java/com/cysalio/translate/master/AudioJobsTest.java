/*
 * Checks the app's audio path with Robolectric's media shadows. The voice bar must turn fed
 * microphone bytes into a WAV file, a second AudioPlayer.play must take over from the first, and
 * speaking a stored translation must synthesize its target text to a file whose path is saved on
 * the row. Asynchronous work is driven by idling the main looper, or by short sleeps under a 5 s
 * limit.
 */
package com.cysalio.translate.master;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.speech.tts.TextToSpeech;
import com.tools.app.audio.AudioManager;
import com.tools.app.audio.AudioPlayer;
import com.tools.app.common.CommonKtKt;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.Translate;
import com.tools.app.db.TranslateDao;
import com.tools.app.ui.view.VoiceBar;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The home voice bar recording the 16 kHz mono WAV the speech endpoints take; playing; speaking a result. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {

    @Test
    public void voiceBarTapHandsRecordedWavToCallback() throws Exception {
        // 6400 bytes are 200 ms of 16 kHz mono 16-bit audio (32000 bytes/s). The i*7 pattern,
        // truncated to bytes, makes the payload comparison byte-exact.
        byte[] clip = new byte[6400];
        for (int i = 0; i < clip.length; i++) clip[i] = (byte) (i * 7);
        // Counts the bytes handed out so far. The reads and the wait loop lock it because reads
        // may run off the test thread. Once the clip is used up, each read returns 0.
        int[] fed = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                synchronized (fed) {
                    int n = Math.min(size, clip.length - fed[0]);
                    System.arraycopy(clip, fed[0], data, offset, n);
                    fed[0] += n;
                    return n;
                }
            }
        });
        String[] result = {null};
        List<Boolean> shown = new ArrayList<>();
        VoiceBar bar = new VoiceBar(RuntimeEnvironment.getApplication());
        bar.setCallback(path -> { result[0] = path; return Unit.INSTANCE; });
        // The third argument receives each change as a boolean; the test expects exactly true,
        // then false.
        bar.start("zh", "en", shown::add);
        // Recording is stopped only after the whole clip has been read, so the WAV must hold all
        // 6400 bytes.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            synchronized (fed) { if (fed[0] == clip.length) break; }
            Thread.sleep(10);
        }
        // The click stops recording. The path comes back through the callback, so the main looper
        // is idled until it arrives or time runs out.
        bar.performClick();
        while (result[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList(true, false), shown);
        assertTrue("recording lost: '" + result[0] + "'", result[0].endsWith(".wav"));

        byte[] wav = Files.readAllBytes(new File(result[0]).toPath());
        ByteBuffer h = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals(wav.length - 8, h.getInt(4));
        assertEquals("WAVE", new String(wav, 8, 4));
        // Standard 44-byte header offsets: 22 holds channels (1), 24 the sample rate, 28 the byte
        // rate (16000*1*2 = 32000), 34 bits per sample and 40 the data length; the data starts at
        // 44.
        assertEquals(1, h.getShort(22));
        assertEquals(16000, h.getInt(24));
        assertEquals(32000, h.getInt(28));
        assertEquals(16, h.getShort(34));
        assertEquals(clip.length, h.getInt(40));
        assertArrayEquals(clip, Arrays.copyOfRange(wav, 44, wav.length));
    }

    @Test
    public void playerReportsCompletionOfTheLastClipOnly() throws Exception {
        File a = File.createTempFile("clipA", ".wav"), b = File.createTempFile("clipB", ".wav");
        // Every source, the empty temp files included, reports a 400 ms duration and a 10 ms
        // preparation.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(400, 10));
        List<String> events = new ArrayList<>();
        AudioPlayer.INSTANCE.play(a.getPath(), () -> { events.add("startA"); return Unit.INSTANCE; },
                () -> { events.add("doneA"); return Unit.INSTANCE; });
        AudioPlayer.INSTANCE.play(b.getPath(), () -> { events.add("startB"); return Unit.INSTANCE; },
                () -> { events.add("doneB"); return Unit.INSTANCE; });
        // After 100 ms only B has started; A's callbacks stay silent because the second play took
        // over.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("startB"), events);
        assertTrue(AudioPlayer.INSTANCE.isPlaying());
        // Another second passes B's 400 ms, so doneB is the only completion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("startB", "doneB"), events);
    }

    @Test
    public void translationIsSpokenLocallyStoredAndPlayed() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en"));
        // release followed by init yields a new TextToSpeech, which is reached through the
        // shadow's last instance.
        AudioManager.INSTANCE.release();
        AudioManager.INSTANCE.init();
        ShadowTextToSpeech tts = Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Init success is reported by hand, and synthesizeToFile is set to succeed.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        TranslateDao dao = AppDatabase.getInstance().translateDao();
        Translate t = DataJobsTest.translate("你好", "Hello");
        dao.upsert(t);
        List<String> events = new ArrayList<>();
        CommonKtKt.speak(t, () -> { events.add("begin"); return Unit.INSTANCE; },
                () -> { events.add("end"); return Unit.INSTANCE; });
        // Three seconds of looper time cover the synthesis and the begin and end callbacks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("Hello", tts.getLastSynthesizeToFileText());
        assertEquals(Arrays.asList("begin", "end"), events);
        assertTrue(new File(t.getTargetTTS()).exists());
        // The stored row must hold the same TTS path as the in-memory Translate.
        assertEquals(t.getTargetTTS(), dao.getById(t.getId()).getTargetTTS());
    }
}
