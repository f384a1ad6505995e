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
import com.cysalio.translate.master.ui.PicTranslate;
import com.cysalio.translate.master.ui.Realtime;
import com.cysalio.translate.master.ui.Translate;
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.DocTranslation;
import com.tools.app.request.ApiTranslator;
import com.tools.app.request.BaiduTranslator;
import com.tools.app.server.LocalTranslateServer;
import com.tools.app.ui.DocActivity;
import com.tools.app.ui.DocTranslateResultActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
    private LocalTranslateServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalTranslateServer();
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
        server.stop();
        com.tools.app.common.Data.INSTANCE.setOfflineEnabled(false);
        com.tools.pay.PaySdk.INSTANCE.clearVipState();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("timed out: " + what, done.getAsBoolean());
    }

    /** Text of the screen's own view with this id (not of a history row). */
    static String text(Activity a, int id) {
        android.view.ViewGroup root = (android.view.ViewGroup) a.findViewById(R.id.input).getParent();
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == id) return ((TextView) root.getChildAt(i)).getText().toString();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityController<Translate> openTranslate(int type) {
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
        assertTrue(server.requests.contains("/v1/mt/text"));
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
        assertTrue(server.requests.contains("/rpc/2.0/mt/texttrans/v1") && !server.requests.contains("/v1/mt/text"));
    }

    /** Resources whose tid label reads empty, as in a build without the own API. */
    @Implements(android.content.res.Resources.class)
    public static class NoTidLabel extends ShadowResources {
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
        OkHttpClient signed = new OkHttpClient.Builder().addInterceptor(new ApiTranslator.SigningInterceptor())
                .addInterceptor(c -> { sent.add(c.request().url()); return c.proceed(c.request()); }).build();
        assertEquals(200, code(signed, HttpUrl.get(server.baseUrl() + "/v1/mt/supported_languages?q=a+b%26c%3D")));
        OkHttpClient plain = new OkHttpClient();
        assertEquals(401, code(plain, sent.get(0).newBuilder().setQueryParameter("q", "a b").build()));
        assertEquals(401, code(plain, sent.get(0).newBuilder().removeAllQueryParameters("sign").build()));
        assertEquals(200, code(plain, sent.get(0)));
    }

    static int code(OkHttpClient c, HttpUrl url) throws Exception {
        try (okhttp3.Response r = c.newCall(new Request.Builder().url(url).build()).execute()) { return r.code(); }
    }

    @Test
    public void serverErrorShowsTheFailureStatus() throws Exception {
        server.failing = true;
        Translate a = openTranslate(0).get();
        ((TextView) a.findViewById(R.id.input)).setText("再见");
        a.findViewById(R.id.start_translate).performClick();
        waitFor("failure", () -> text(a, R.id.status_text).contains(a.getString(R.string.retry)));
        assertEquals("", text(a, R.id.target));
        for (com.tools.app.db.Translate t : AppDatabase.getInstance().translateDao().loadRecords(0)) assertTrue(!"再见".equals(t.getSource()));
    }

    @Test
    public void spokenClipFromTheMicIsTranslated() throws Exception {
        // Two voiced bursts: the server's stand-in recogniser hears two words.
        ByteBuffer pcm = ByteBuffer.allocate(16000 * 2 * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 32000; i++) {
            boolean voiced = (i / 4800) % 2 == 1 && i < 24000;
            pcm.putShort((short) (voiced ? 6000 * Math.sin(i * 0.2) : 0));
        }
        pcm.flip();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] b, int off, int n, boolean blocking) {
                int k = Math.min(n, pcm.remaining());
                pcm.get(b, off, k);
                return k;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Translate a = openTranslate(1).get();
        Dialog voice = ShadowDialog.getLatestDialog();
        voice.findViewById(R.id.main_btn).performClick();
        waitFor("recorded", () -> !pcm.hasRemaining());
        voice.findViewById(R.id.main_btn).performClick();
        waitFor("voice result", () -> !text(a, R.id.target).isEmpty());
        assertEquals("你好世界", text(a, R.id.source_text));
        assertEquals("hello world", text(a, R.id.target));
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aResultIsSpokenThroughSynthesizedSpeech() throws Exception {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> { played.add(ds); return new ShadowMediaPlayer.MediaInfo(500, 0); });
        com.tools.app.db.Translate t = new com.tools.app.db.Translate();
        t.setSource("谢谢");
        t.setTarget("thank you");
        t.setFromLang("zh");
        t.setToLang("en");
        AppDatabase.getInstance().translateDao().upsert(t);
        Translate a = Robolectric.buildActivity(Translate.class, new Intent(app, Translate.class).putExtra("type", 2)
                .putExtra(com.tools.app.common.CommonKtKt.extraKey(), t)).setup().get();
        a.findViewById(R.id.to_speak).performClick();
        waitFor("speech played", () -> !played.isEmpty());
        String wav = AppDatabase.getInstance().translateDao().loadRecords(0).get(0).getTargetTTS();
        assertEquals(DataSource.toDataSource(wav), played.get(0));
        // 9 characters at 0.15 s of 16 kHz 16-bit audio each, after the 44-byte header
        assertEquals(44 + 9 * 2400 * 2, new File(wav).length());
    }

    @Test
    public void photoTextIsTranslated() throws Exception {
        File png = new File(app.getCacheDir(), "menu.png");
        Files.write(png.toPath(), pngWithText("早上好 Bob"));
        ArrayList<String> uris = new ArrayList<>();
        uris.add(png.getPath());
        Intent i = new Intent(app, PicTranslate.class).putExtra("uri", uris).putExtra("fromLang", "zh")
                .putExtra("toLang", "en").putExtra("fromPage", "CAMERA");
        PicTranslate a = Robolectric.buildActivity(PicTranslate.class, i).setup().get();
        waitFor("photo result", () -> a.findViewById(R.id.result_group).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.copy_text).performClick();
        List<String> texts = StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), String.join("|", texts).contains("早上好 Bob\n\ngood morning Bob"));
    }

    @Test
    public void documentIsTranslatedAndOpensItsResult() throws Exception {
        File doc = new File(app.getCacheDir(), "note.txt");
        Files.write(doc.toPath(), "hello world".getBytes(StandardCharsets.UTF_8));
        DocActivity a = Robolectric.buildActivity(DocActivity.class,
                new Intent(app, DocActivity.class).setData(Uri.fromFile(doc))).setup().get();
        a.findViewById(R.id.start_translate).performClick();
        waitFor("doc result", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DocTranslateResultActivity.class.getName(), next.getComponent().getClassName());
        DocTranslation record = null;
        for (String k : next.getExtras().keySet())
            if (next.getSerializableExtra(k) instanceof DocTranslation) record = (DocTranslation) next.getSerializableExtra(k);
        assertNotNull(record);
        assertEquals("note.txt", record.getTitle());
        assertEquals("zh", record.getDstLang());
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
        waitFor("failure dialog", () -> a.findViewById(R.id.start_translate).getVisibility() == View.VISIBLE);
        List<String> texts = StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(a.getString(R.string.translate_fail)));
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
    }

    @Test
    @Config(instrumentedPackages = "com.google.mlkit") // own class loader: no home screen of an earlier test observes the offline flag
    public void offlinePackageIsDownloadedAndInstalledThenTranslatesOffline() throws Exception {
        ApiTranslator.INSTANCE.startSession("zh", ApiTranslator.INSTANCE.createLanguageListener("zh", null));
        File words = new File(app.getNoBackupFilesDir(), "com.google.mlkit.translate.models/en_zh/words.txt");
        waitFor("package installed", words::exists);
        assertTrue(new String(Files.readAllBytes(words.toPath()), StandardCharsets.UTF_8).contains("你好\thello"));
        assertTrue(com.google.mlkit.common.model.RemoteModelManager.getInstance().isModelDownloaded(
                new com.google.mlkit.nl.translate.TranslateRemoteModel.Builder("zh").build()).getResult());
        // offline mode is VIP-only: the user's order, paid by this test's own call, makes it VIP first
        ActivityController<Translate> c = openTranslate(0);
        com.tools.pay.server.LocalPayServer pay = new com.tools.pay.server.LocalPayServer();
        try {
            t5.ApiConfig.baseUrl = pay.baseUrl();
            PayJobsTest.login(c.get());
            java.util.Map<String, Object> order = new java.util.HashMap<>();
            order.put("token", pay.users.keySet().iterator().next());
            pay.orders.put("o1", order);
            pay.markPaid("o1");
            com.tools.app.common.Data.INSTANCE.refresh();
            waitFor("vip", com.tools.pay.PaySdk.INSTANCE::isVip);
        } finally { pay.stop(); }
        // offline mode on (the switch of the offline page): typed text is translated from the package, the API down
        server.failing = true;
        com.tools.app.common.Data.INSTANCE.setOfflineEnabled(true);
        LangBar bar = c.get().findViewById(R.id.lang_bar);
        bar.setFromLang("zh");
        bar.setToLang("en");
        ((TextView) c.get().findViewById(R.id.input)).setText("你好世界");
        c.get().findViewById(R.id.start_translate).performClick();
        waitFor("offline result", () -> !text(c.get(), R.id.target).isEmpty());
        assertEquals("hello world", text(c.get(), R.id.target));
        assertTrue(!server.requests.contains("/v1/mt/text"));
    }

    @Test
    public void realtimeSpeechListsTheFinishedSentence() throws Exception {
        // A mic at real pace, in 0.1 s steps: two bursts, a pause that ends the sentence, one more burst, then quiet.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int at;
            @Override public int readInByteArray(byte[] b, int off, int n, boolean blocking) {
                for (int i = off; i < off + n; i += 2, at++) {
                    int step = at / 1600;
                    short s = (short) (step == 0 || step == 2 || step == 9 ? 6000 * Math.sin(at * 0.2) : 0);
                    b[i] = (byte) s;
                    b[i + 1] = (byte) (s >> 8);
                }
                java.util.concurrent.locks.LockSupport.parkNanos(n * 31250L);
                return n;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Realtime a = Robolectric.buildActivity(Realtime.class).setup().get();
        a.findViewById(R.id.mic).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("sentence listed", () -> list.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("你好世界", ((TextView) row.findViewById(R.id.first)).getText().toString());
        assertEquals("hello world", ((TextView) row.findViewById(R.id.second)).getText().toString());
        assertTrue(server.requests.contains("/v1/mt/ws"));
        a.findViewById(R.id.mic).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ShadowAudioRecord.clearSource();
    }

    /** A 1x1 PNG carrying its text in a tEXt chunk, which the server's stand-in OCR reads. */
    static byte[] pngWithText(String text) throws Exception {
        ByteArrayOutputStream img = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", img);
        byte[] p = img.toByteArray();
        byte[] data = ("Text\0" + text).getBytes(StandardCharsets.UTF_8);
        ByteBuffer chunk = ByteBuffer.allocate(12 + data.length);
        chunk.putInt(data.length).put("tEXt".getBytes()).put(data);
        CRC32 crc = new CRC32();
        crc.update(chunk.array(), 4, 4 + data.length);
        chunk.putInt((int) crc.getValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(p, 0, 33);
        out.write(chunk.array());
        out.write(p, 33, p.length - 33);
        return out.toByteArray();
    }
}
