package com.cysalio.translate.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cysalio.translate.master.ui.Chat;
import com.cysalio.translate.master.ui.Main;
import com.tools.app.common.AppPreferences;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.ChatMessage;
import com.tools.app.db.PicTranslation;
import com.tools.app.request.ApiTranslator;
import com.tools.app.server.LocalTranslateServer;
import com.tools.app.ui.PicTranslateResultActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** Conversation and the photo result's PDF export, against the local translation server. */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {
    private LocalTranslateServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new LocalTranslateServer();
        HomeJobsTest.agreed();
        ApiTranslator.setBaseUrl(server.baseUrl());
        AppPreferences.INSTANCE.setFreeUseCount(0);
        AppDatabase.getInstance().clearAllTables();
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void conversationClipsOfBothSidesAreTranslatedListedAndStored() throws Exception {
        AppPreferences.INSTANCE.setMainStyle(8);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the VIP page a non-VIP user sees first
        main.getSupportFragmentManager().findFragmentByTag("Main").getView().findViewById(R.id.chat).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Chat.class.getName(), next.getComponent().getClassName());
        ActivityController<Chat> c = Robolectric.buildActivity(Chat.class, next).setup();

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView list = c.get().findViewById(R.id.recycler_view);
        speak(c.get(), R.id.zh_mic);
        TranslateJobsTest.waitFor("left row", () -> list.getAdapter().getItemCount() == 1);
        speak(c.get(), R.id.en_mic);
        TranslateJobsTest.waitFor("right row", () -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals("hello world", ((TextView) list.getChildAt(0).findViewById(R.id.target)).getText().toString());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals("hello world", ((TextView) list.getChildAt(1).findViewById(R.id.source)).getText().toString());
        assertEquals("你好世界", ((TextView) list.getChildAt(1).findViewById(R.id.target)).getText().toString());

        c.pause();
        TranslateJobsTest.waitFor("stored", () -> AppDatabase.getInstance().chatDao().getAllChats().size() == 2);
        List<String> stored = new java.util.ArrayList<>();
        for (ChatMessage m : AppDatabase.getInstance().chatDao().getAllChats())
            stored.add(m.getSide() + ":" + m.getSourceLang() + ">" + m.getTargetLang() + ":" + m.getTargetText());
        java.util.Collections.sort(stored);
        assertEquals("[0:zh>en:hello world, 1:en>zh:你好世界]", stored.toString());
    }

    /** Presses a side's mic, speaks two words into the mic and stops. */
    private static void speak(Chat chat, int mic) throws Exception {
        ByteBuffer pcm = ByteBuffer.allocate(64000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 32000; i++) pcm.putShort((short) ((i / 4800) % 2 == 1 && i < 24000 ? 6000 * Math.sin(i * 0.2) : 0));
        pcm.flip();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] b, int off, int n, boolean blocking) {
                int k = Math.min(n, pcm.remaining());
                pcm.get(b, off, k);
                return k;
            }
        });
        chat.findViewById(mic).performClick();
        Dialog voice = ShadowDialog.getLatestDialog();
        voice.findViewById(R.id.main_btn).performClick();
        TranslateJobsTest.waitFor("recorded", () -> !pcm.hasRemaining());
        voice.findViewById(R.id.main_btn).performClick();
    }

    @Test
    public void photoResultIsTranslatedAndExportedAsPdf() throws Exception {
        File png = new File(app.getCacheDir(), "sign.png");
        Files.write(png.toPath(), TranslateJobsTest.pngWithText("早上好 Bob"));
        PicTranslation doc = new PicTranslation();
        doc.setImages("[\"" + png.getPath() + "\"]");
        // as the capture screen opens it once an album image is recognised
        Activity capture = Robolectric.buildActivity(Activity.class).setup().get();
        PicTranslateResultActivity.Companion.start(capture, doc, "zh", "en");
        PicTranslateResultActivity a = Robolectric.buildActivity(PicTranslateResultActivity.class,
                shadowOf(capture).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.refresh_button).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        TranslateJobsTest.waitFor("photo result", () -> {
            a.findViewById(R.id.copy_button).performClick();
            return cm.hasPrimaryClip() && cm.getPrimaryClip().getItemAt(0).getText().toString().contains("good morning Bob");
        });

        a.findViewById(R.id.share_button).performClick();
        TranslateJobsTest.waitFor("shared", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File pdf = new File(app.getFilesDir(), uri.getPath().replaceFirst("^/files/", ""));
        assertTrue(pdf.getPath(), pdf.exists());
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        assertEquals("%PDF", new String(bytes, 0, 4));
        assertTrue(new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(bytes))
                .getTextFromPage(1).contains("good morning Bob"));
    }
}
