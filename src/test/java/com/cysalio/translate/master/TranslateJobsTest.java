/*
 * Drives the app's translation jobs end to end under Robolectric: typed text, speech from a faked
 * microphone, a photo, a document, an offline package and live speech, all against a
 * LocalTranslateServer whose base URL setUp hands to both translators. A test opens a screen,
 * clicks its controls, then polls with waitFor, which keeps idling the main looper so that replies
 * from background threads reach the views. The shared state the tests read back is the server's
 * log of request paths, its failing flag, and the app's database. Static app state that outlives a
 * test, such as free uses, the audio source, the offline flag and the VIP state, is reset in setUp
 * or tearDown.
 */
package com.cysalio.translate.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.cysalio.translate.master.ui.Main;
import com.cysalio.translate.master.ui.Realtime;
import com.cysalio.translate.master.ui.Translate;
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.DocTranslation;
import com.tools.app.request.ApiTranslator;
import com.tools.app.request.BaiduTranslator;
import com.tools.app.server.LocalTranslateServer;
import com.tools.app.ui.DocActivity;
import com.tools.app.ui.CaptureResultActivity;
import com.tools.app.ui.DocTranslateResultActivity;
import com.tools.app.ui.OcrCameraActivity;
import com.tools.app.ui.PicTranslateResultActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import static org.robolectric.util.reflector.Reflector.reflector;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.TimeUnit;

/** The translation jobs through the app's screens, against the local translation server. */
@RunWith(RobolectricTestRunner.class)
public class TranslateJobsTest {
    /**
     * Created for every test in setUp and stopped in tearDown; tests switch on its failing flag
     * and search its requests log of paths.
     */
    private LocalTranslateServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalTranslateServer();
        // Both translator clients are pointed at the local server before any screen is built, so
        // whichever variant the app picks, its calls show up in the server's request log.
        ApiTranslator.setBaseUrl(server.baseUrl());
        BaiduTranslator.setBaseUrl(server.baseUrl());
        // as after the privacy consent on the splash screen
        com.tools.app.base.AppSettings.INSTANCE.setPrivacyAccepted(true);
        ((com.tools.app.App) app).initApp();
        // a fresh install's free uses (the settings object outlives one test's app)
        com.tools.app.common.AppPreferences.INSTANCE.setFreeUseCount(0);
    }

    @After
    public void tearDown() {
        // Undoes the static state a test may have changed: the server is stopped, the faked mic
        // source dropped, offline mode switched off and the VIP state cleared.
        server.stop();
        ShadowAudioRecord.clearSource();
        com.tools.app.common.Data.INSTANCE.setOfflineEnabled(false);
        com.tools.pay.PaySdk.INSTANCE.clearVipState();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Polls up to 600 times, running due main-looper tasks and then sleeping 50 ms on each
        // pass, so a condition gets about 30 s while background threads post their results. The
        // loop leaves early once done holds. The assertion checks it once more, so a condition met
        // during the last sleep still passes, and the failure message names what was awaited.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("timed out: " + what, done.getAsBoolean());
    }

    /** Text of the screen's own view with this id (not of a history row). */
    static String text(Activity a, int id) {
        // The screen's own views are taken to be siblings of the input field. Only that parent's
        // direct children are scanned, so a history row deeper in the tree that reuses the id is
        // not matched. If no direct child has the id, findViewById searches the whole screen.
        android.view.ViewGroup root = (android.view.ViewGroup) a.findViewById(R.id.input).getParent();
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == id) return ((TextView) root.getChildAt(i)).getText().toString();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityController<Translate> openTranslate(int type) {
        // Builds the Translate screen through create, start and resume with the given type extra,
        // then sets English as the target language, which the typed-text tests' results rely on.
        ActivityController<Translate> c = Robolectric.buildActivity(Translate.class,
                new Intent(app, Translate.class).putExtra("type", type)).setup();
        ((LangBar) c.get().findViewById(R.id.lang_bar)).setToLang("en");
        return c;
    }

    @Test
    public void typedTextIsTranslatedShownAndSavedInHistory() throws Exception {
        ActivityController<Translate> c = openTranslate(0);
        Translate a = c.get();
        ((TextView) a.findViewById(R.id.input)).setText("你好世界");
        a.findViewById(R.id.start_translate).performClick();
        waitFor("result", () -> !text(a, R.id.target).isEmpty());
        assertEquals("hello world", text(a, R.id.target));
        // The log holds request paths; the own API's text endpoint must have been called.
        assertTrue(server.requests.contains("/v1/mt/text"));
        // The history record is read only after the screen has been paused; the assertions expect
        // the translation to be stored by then.
        c.pause();
        com.tools.app.db.Translate saved = AppDatabase.getInstance().translateDao().loadRecords(0).get(0);
        assertEquals("你好世界", saved.getSource());
        assertEquals("hello world", saved.getTarget());
    }

    /** A build whose tid label is empty has no own API: the app picks the Baidu cloud variant. */
    @Test
    @Config(shadows = NoTidLabel.class, instrumentedPackages = "com.tools.app.request") // own class loader: chosen once per loader
    public void typedTextIsTranslatedThroughTheBaiduVariant() throws Exception {
        Translate a = openTranslate(0).get();
        ((TextView) a.findViewById(R.id.input)).setText("谢谢");
        a.findViewById(R.id.start_translate).performClick();
        waitFor("result", () -> !text(a, R.id.target).isEmpty());
        assertEquals("thank you", text(a, R.id.target));
        // With the tid label empty, the same typed-text flow must reach the Baidu path on the
        // local server and never the own API's text path.
        assertTrue(server.requests.contains("/rpc/2.0/mt/texttrans/v1") && !server.requests.contains("/v1/mt/text"));
    }

    /** Resources whose tid label reads empty, as in a build without the own API. */
    @Implements(android.content.res.Resources.class)
    public static class NoTidLabel extends ShadowResources {
        /**
         * The Resources instance being shadowed; calls made on it through the Text reflector reach
         * the framework's own method.
         */
        @RealObject android.content.res.Resources real;

        @Implementation
        protected CharSequence getText(int id) { return id == R.string.tid ? "" : reflector(Text.class, real).getText(id); }

        @ForType(android.content.res.Resources.class)
        interface Text { @Direct CharSequence getText(int id); }
    }

    /** The server takes a request only with the signature the app computes over all its query values, raw. */
    @Test
    public void onlyRequestsWithTheAppsSignatureAreServed() throws Exception {
        List<HttpUrl> sent = new ArrayList<>();
        // The recording interceptor is added after the signing one, and application interceptors
        // run in the order added, so each URL is stored already signed.
        OkHttpClient signed = new OkHttpClient.Builder().addInterceptor(new ApiTranslator.SigningInterceptor())
                .addInterceptor(c -> { sent.add(c.request().url()); return c.proceed(c.request()); }).build();
        // The query value decodes to a space, an ampersand and an equals sign; the signed request
        // must still be served.
        assertEquals(200, code(signed, HttpUrl.get(server.baseUrl() + "/v1/mt/supported_languages?q=a+b%26c%3D")));
        OkHttpClient plain = new OkHttpClient();
        // Replays the recorded signed URL without the signer, but with q changed to "a b": the old
        // sign no longer matches and the request is refused with 401.
        assertEquals(401, code(plain, sent.get(0).newBuilder().setQueryParameter("q", "a b").build()));
        // Dropping only the sign parameter is refused as well.
        assertEquals(401, code(plain, sent.get(0).newBuilder().removeAllQueryParameters("sign").build()));
        // The untouched recorded URL is served, so the refusals above come from the altered query
        // and not from the unsigned client.
        assertEquals(200, code(plain, sent.get(0)));
    }

    static int code(OkHttpClient c, HttpUrl url) throws Exception {
        // Try-with-resources closes the response so the client's connection is released; only the
        // status code is returned.
        try (okhttp3.Response r = c.newCall(new Request.Builder().url(url).build()).execute()) { return r.code(); }
    }

    @Test
    public void serverErrorShowsTheFailureStatus() throws Exception {
        // Set before the screen opens, so the first translation request already gets the server's
        // failure.
        server.failing = true;
        Translate a = openTranslate(0).get();
        ((TextView) a.findViewById(R.id.input)).setText("再见");
        a.findViewById(R.id.start_translate).performClick();
        // Failure is detected by the status text containing the retry string, looked up in the
        // screen's current language.
        waitFor("failure", () -> text(a, R.id.status_text).contains(a.getString(R.string.retry)));
        assertEquals("", text(a, R.id.target));
        // No history record may carry the failed source text; an empty history passes too.
        for (com.tools.app.db.Translate t : AppDatabase.getInstance().translateDao().loadRecords(0)) assertTrue(!"再见".equals(t.getSource()));
    }

    @Test
    public void spokenClipFromTheMicIsTranslated() throws Exception {
        // The clip is installed as the mic source before the screen opens, so the first read
        // already returns speech.
        ByteBuffer pcm = micSays("good morning");
        // Granted up front so that recording is not blocked by a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Translate a = openTranslate(1).get();
        LangBar bar = a.findViewById(R.id.lang_bar);
        bar.setFromLang("en");
        bar.setToLang("zh");
        // The voice input is the latest dialog shown once the screen is open. Its main button is
        // clicked once to start and once more to stop.
        Dialog voice = ShadowDialog.getLatestDialog();
        voice.findViewById(R.id.main_btn).performClick();
        // Stopping only after the whole clip was read makes the recording hold all of the speech.
        waitFor("recorded", () -> heard(pcm));
        voice.findViewById(R.id.main_btn).performClick();
        waitFor("voice result", () -> !text(a, R.id.target).isEmpty());
        // The recognised English goes to the source view and its Chinese translation to the
        // target.
        assertEquals("good morning", text(a, R.id.source_text));
        assertEquals("早上好", text(a, R.id.target));
    }

    /** The text spoken by espeak-ng (US English) as 16 kHz mono 16-bit PCM, converted by sox: the engines the server uses. */
    static ByteBuffer spoken(String text) {
        byte[] pcm = com.tools.app.server.Engines.speak(text, "en", true);
        // A null result from the server's engines fails the test with a message naming both tools.
        assertNotNull("espeak-ng or sox failed", pcm);
        return ByteBuffer.wrap(pcm);
    }

    /** The mic hears the text spoken once, then nothing; see heard(). */
    static ByteBuffer micSays(String text) throws Exception {
        ByteBuffer pcm = spoken(text);
        // Each read returns at most the requested bytes from the clip and 0 once it is used up, so
        // after the speech the recorder gets nothing.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] b, int off, int n, boolean blocking) {
                // Locked on the buffer because the recording thread reads it while the test thread
                // polls heard(), and ByteBuffer is not thread-safe.
                synchronized (pcm) {
                    int k = Math.min(n, pcm.remaining());
                    pcm.get(b, off, k);
                    return k;
                }
            }
        });
        return pcm;
    }

    /** Whether the mic has given all of its clip. */
    static boolean heard(ByteBuffer pcm) {
        synchronized (pcm) { return !pcm.hasRemaining(); }
    }

    @Test
    public void aResultIsSpokenThroughSynthesizedSpeech() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Every data source the player opens is recorded, and the fake media info reports a 500 ms
        // duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> { played.add(ds); return new ShadowMediaPlayer.MediaInfo(500, 0); });
        com.tools.app.db.Translate t = new com.tools.app.db.Translate();
        t.setSource("谢谢");
        t.setTarget("thank you");
        t.setFromLang("zh");
        t.setToLang("en");
        // The record is stored before the screen opens and is also handed to it as the extra under
        // the app's extra key, together with type 2.
        AppDatabase.getInstance().translateDao().upsert(t);
        Translate a = Robolectric.buildActivity(Translate.class, new Intent(app, Translate.class).putExtra("type", 2)
                .putExtra(com.tools.app.common.CommonKtKt.extraKey(), t)).setup().get();
        a.findViewById(R.id.to_speak).performClick();
        waitFor("speech played", () -> !played.isEmpty());
        // The file path is read back from the stored record, so the screen must have saved
        // targetTTS; the played source must be that same file.
        String wav = AppDatabase.getInstance().translateDao().loadRecords(0).get(0).getTargetTTS();
        assertEquals(DataSource.toDataSource(wav), played.get(0));
        // the server's speech (espeak-ng): a 16 kHz 16-bit mono WAV, not silent
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(new File(wav).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(b.array(), 0, 4, StandardCharsets.US_ASCII));
        // Reads the WAV header's little-endian fields: channel count at offset 22, sample rate at
        // 24 and bits per sample at 34, expecting 1, 16000 and 16.
        assertEquals(List.of(1, 16000, 16), List.of((int) b.getShort(22), b.getInt(24), (int) b.getShort(34)));
        double sum = 0;
        // Samples start after the 44-byte header. Each 16-bit sample is scaled to the range -1 to
        // 1 and squared; the bound stops before a lone trailing byte.
        for (int i = 44; i + 1 < b.limit(); i += 2) sum += Math.pow(b.getShort(i) / 32768.0, 2);
        // The root mean square must exceed 0.02 of full scale, about 655 in raw units. For
        // example, a 1 s clip of 16000 samples needs a sum of squares above 6.4.
        assertTrue("silent", Math.sqrt(sum / ((b.limit() - 44) / 2)) > 0.02);
    }

    /** The home's camera button, the album, the capture screen's recognise button: the result page shows the translation; its title bar changes the language. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the capture screen decodes the picture and saves it again
    public void photoFromTheAlbumIsRecognisedAndTranslated() throws Exception {
        // The picture goes to the app's cache dir so that a file URI to it can answer the album's
        // pick.
        File png = new File(app.getCacheDir(), "menu.png");
        Files.write(png.toPath(), picture("good morning cat"));
        com.tools.app.common.AppPreferences.INSTANCE.setMainStyle(1);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the VIP page a non-VIP user sees first
        main.findViewById(R.id.camera).performClick();
        // Each screen is built from the intent the previous one started, so the real extras pass
        // along the chain of home, camera, capture and result.
        OcrCameraActivity camera = Robolectric.buildActivity(OcrCameraActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        camera.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult album = shadowOf(camera).getNextStartedActivityForResult();
        // The album request is answered with RESULT_OK and the PNG's file URI, as a gallery would
        // answer it.
        shadowOf(camera).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        CaptureResultActivity capture = Robolectric.buildActivity(CaptureResultActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        capture.findViewById(R.id.operation_recog).performClick();
        waitFor("result page", () -> shadowOf(capture).peekNextStartedActivity().getComponent() != null); // under it: the album's pick
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(PicTranslateResultActivity.class.getName(), next.getComponent().getClassName());
        PicTranslateResultActivity result = Robolectric.buildActivity(PicTranslateResultActivity.class, next).setup().get();
        result.findViewById(R.id.toggle_button).performClick(); // the text result
        assertEquals("早上好猫", ((TextView) result.findViewById(R.id.text_result)).getText().toString().trim());
        // the title bar's target label lists the languages; 英语 translates the picture again
        result.findViewById(R.id.to_language).performClick();
        // StartTest.row searches the popup's list for the row whose language label reads 英语.
        View english = StartTest.row((androidx.recyclerview.widget.RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView(), row -> "英语".equals(((TextView) row.findViewById(R.id.language_text)).getText().toString()));
        assertNotNull("no 英语 row", english);
        english.performClick();
        // After English is picked, the page must show the drawn English words as its new text
        // result.
        waitFor("English result", () -> "good morning cat".equals(((TextView) result.findViewById(R.id.text_result)).getText().toString().trim()));
    }

    /** A PNG of the text in black on white, drawn with java.awt (no CJK font on the machine: English text). */
    static byte[] picture(String text) throws Exception {
        // A 720 by 240 RGB canvas filled white; the 64-point sans-serif text is drawn with its
        // baseline at y 140, starting 30 px from the left edge.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(720, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 720, 240);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 64));
        g.drawString(text, 30, 140);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded as PNG in memory; the caller writes the bytes to a file.
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    @Test
    public void documentIsTranslatedAndOpensItsResult() throws Exception {
        File doc = new File(app.getCacheDir(), "note.txt");
        Files.write(doc.toPath(), "hello world".getBytes(StandardCharsets.UTF_8));
        DocActivity a = Robolectric.buildActivity(DocActivity.class,
                new Intent(app, DocActivity.class).setData(Uri.fromFile(doc))).setup().get();
        a.findViewById(R.id.start_translate).performClick();
        // The job counts as done once the screen starts another activity; peek leaves that intent
        // for the next line to take.
        waitFor("doc result", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DocTranslateResultActivity.class.getName(), next.getComponent().getClassName());
        DocTranslation record = null;
        // No extra key is assumed: every extra is checked, and the last DocTranslation found is
        // kept.
        for (String k : next.getExtras().keySet())
            if (next.getSerializableExtra(k) instanceof DocTranslation) record = (DocTranslation) next.getSerializableExtra(k);
        assertNotNull(record);
        assertEquals("note.txt", record.getTitle());
        assertEquals("zh", record.getDstLang());
        // The translated document is fetched from its destination URL and must hold the Chinese
        // text.
        try (java.io.InputStream in = new java.net.URL(record.getDstUrl()).openStream()) {
            assertEquals("你好世界", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void documentServerErrorRestoresTheUploadPanel() throws Exception {
        server.failing = true;
        File doc = new File(app.getCacheDir(), "note.txt");
        Files.write(doc.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        DocActivity a = Robolectric.buildActivity(DocActivity.class,
                new Intent(app, DocActivity.class).setData(Uri.fromFile(doc))).setup().get();
        a.findViewById(R.id.start_translate).performClick();
        // The start button being visible again marks that the failure path has restored the upload
        // panel.
        waitFor("failure dialog", () -> a.findViewById(R.id.start_translate).getVisibility() == View.VISIBLE);
        // StartTest.texts collects the texts shown in the dialog's window; the translation failure
        // string must be among them.
        List<String> texts = StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(a.getString(R.string.translate_fail)));
        // No result screen may have been started.
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
    }

    @Test
    @Config(instrumentedPackages = "com.google.mlkit") // own class loader: no home screen of an earlier test observes the offline flag
    public void offlinePackageIsDownloadedFromTheLanguageListThenTheHomeTranslatesOffline() throws Exception {
        // Started for this test only and stopped in the finally block below, even when the VIP
        // steps fail.
        com.tools.pay.server.LocalPayServer pay = new com.tools.pay.server.LocalPayServer();
        t5.ApiConfig.baseUrl = pay.baseUrl(); // before the app's first user query runs
        com.tools.app.common.AppPreferences.INSTANCE.setMainStyle(1);
        // Waits until the language list is loaded and marks Chinese as having an offline package,
        // before the home opens.
        waitFor("language list", () -> {
            com.tools.app.db.LanguageItem zh = com.tools.app.common.TranslateConfig.Companion.getItemsByName().get("zh");
            return zh != null && zh.getOffline();
        });
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        com.tools.app.ui.view.LangBar bar = main.findViewById(R.id.lang_bar);
        bar.setToLang("en"); // the home's pair is kept across screens: English, whatever an earlier test chose
        // Clicking the source label opens the language list as a dialog.
        bar.getViewBinding().fromLangText.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // the full list is below the starred languages
        View chinese = StartTest.row(rows, row -> "中文".equals(((TextView) row.findViewById(R.id.name)).getText().toString())
                && row.findViewById(R.id.offline_icon).getVisibility() == View.VISIBLE);
        assertNotNull("中文 row offers its package", chinese);
        chinese.findViewById(R.id.offline_icon).performClick();
        // The package's word list is expected under the no-backup files dir, in the en_zh model
        // folder.
        File words = new File(app.getNoBackupFilesDir(), "com.google.mlkit.translate.models/en_zh/words.txt");
        // Completion is seen through the latest toast, compared with the finish message formatted
        // for 中文.
        waitFor("package installed", () -> app.getString(R.string.offline_lang_download_finish, "中文")
                .equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The word list must contain the tab-separated pair 你好 and hello.
        assertTrue(new String(Files.readAllBytes(words.toPath()), StandardCharsets.UTF_8).contains("你好\thello"));
        chinese.performClick(); // 中文 as the source language
        assertEquals("zh", bar.getFromLang());
        // offline mode is VIP-only: the user's order, paid by this test's own call, makes it VIP first
        try {
            // After logging in through PayJobsTest.login, an order is tied to the token of the pay
            // server's first user, marked paid, and the app's data refreshed until it reports VIP.
            PayJobsTest.login(main);
            java.util.Map<String, Object> order = new java.util.HashMap<>();
            order.put("token", pay.users.keySet().iterator().next());
            pay.orders.put("o1", order);
            pay.markPaid("o1");
            com.tools.app.common.Data.INSTANCE.refresh();
            waitFor("vip", com.tools.pay.PaySdk.INSTANCE::isVip);
        } finally { pay.stop(); }
        // the home's offline switch: typed text is translated from the package, the API down
        server.failing = true;
        ((android.widget.CompoundButton) main.findViewById(R.id.offline_switch)).setChecked(true);
        // The switch must have set the shared offline flag, which tearDown turns off again.
        assertTrue(com.tools.app.common.Data.INSTANCE.isOfflineEnabled());
        ((TextView) main.findViewById(R.id.input)).setText("世界 猫");
        main.findViewById(R.id.translate).performClick();
        RecyclerView history = main.findViewById(R.id.recycler_view);
        // The result is searched for among all texts in the home's history list.
        waitFor("offline result", () -> StartTest.texts(history).contains("world cat"));
        // The server was failing and no text request was logged, so the translation came from the
        // package.
        assertTrue(!server.requests.contains("/v1/mt/text"));
    }

    @Test
    public void realtimeSpeechListsTheFinishedSentence() throws Exception {
        // A mic at real pace: "good morning", a pause that ends the sentence, "thank you", then quiet.
        ByteBuffer one = spoken("good morning"), two = spoken("thank you");
        // The stream is the first clip, then 25600 zero bytes, then the second. At 16 kHz, 16-bit
        // mono, 32000 bytes make a second, so the gap lasts 0.8 s.
        ByteBuffer talk = ByteBuffer.allocate(one.limit() + 25600 + two.limit()).put(one).put(new byte[25600]).put(two);
        // flip sets the limit to the bytes written and the position to 0, so reads start at the
        // first sample.
        talk.flip();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] b, int off, int n, boolean blocking) {
                // Always returns the full n bytes: zeros first, overwritten by whatever talk
                // remains. After the talk, the mic keeps giving silence instead of ending.
                java.util.Arrays.fill(b, off, off + n, (byte) 0);
                synchronized (talk) { talk.get(b, off, Math.min(n, talk.remaining())); }
                // 31250 ns per byte is one second divided by 32000 bytes, so a 3200-byte read
                // blocks about 100 ms, as a real mic would.
                java.util.concurrent.locks.LockSupport.parkNanos(n * 31250L);
                return n;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Realtime a = Robolectric.buildActivity(Realtime.class).setup().get();
        ((LangBar) a.findViewById(R.id.lang_bar)).getViewBinding().exchangeIcon.performClick(); // zh>en becomes en>zh
        a.findViewById(R.id.mic).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Waits until the adapter holds two items; the first row is then checked for the finished
        // sentence.
        waitFor("sentence listed", () -> list.getAdapter().getItemCount() == 2);
        // Runs main-looper tasks due within the next 100 ms before the row's view holder is looked
        // up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("good morning", ((TextView) row.findViewById(R.id.first)).getText().toString());
        assertEquals("早上好", ((TextView) row.findViewById(R.id.second)).getText().toString());
        assertTrue(server.requests.contains("/v1/mt/ws"));
        // The second mic click and 400 ms of idling let the screen handle the stop before the test
        // ends.
        a.findViewById(R.id.mic).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }
}
