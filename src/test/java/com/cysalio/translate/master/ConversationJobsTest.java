/*
 * Drives the conversation screen and the photo result screen end to end against a local
 * translation server. Spoken clips must be translated, shown as rows and stored. A photo's text
 * must be translated, copied and shared as a PDF. Each test starts from cleared tables, no free
 * uses, and translation requests pointed at the local server.
 */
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
import org.robolectric.shadows.ShadowToast;

/** Conversation and the photo result's PDF export, against the local translation server. */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {
    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private LocalTranslateServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new LocalTranslateServer();
        HomeJobsTest.agreed();
        ApiTranslator.setBaseUrl(server.baseUrl());
        AppPreferences.INSTANCE.setFreeUseCount(0);
        // The tables are emptied, so the stored-chat count checked below starts from zero.
        AppDatabase.getInstance().clearAllTables();
    }

    @After
    public void tearDown() {
        server.stop();
        // Drops the fed microphone source so it can't reach later tests.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void conversationClipsOfBothSidesAreTranslatedListedAndStored() throws Exception {
        // Main style 8 is chosen before Main is built; the test then finds R.id.chat in its Main
        // fragment.
        AppPreferences.INSTANCE.setMainStyle(8);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the VIP page a non-VIP user sees first
        main.getSupportFragmentManager().findFragmentByTag("Main").getView().findViewById(R.id.chat).performClick();
        // Tapping chat must start Chat, and its intent is reused to build that activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Chat.class.getName(), next.getComponent().getClassName());
        ActivityController<Chat> c = Robolectric.buildActivity(Chat.class, next).setup();

        // Recording needs the microphone permission, so it is granted before any mic is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView list = c.get().findViewById(R.id.recycler_view);
        // English into the Chinese side's mic: no speech model for Chinese, the service's error, no row
        speak(c.get(), R.id.zh_mic, "good morning");
        // Only the failure toast is awaited; the row count stays at zero, which the next wait
        // relies on by expecting exactly 1.
        TranslateJobsTest.waitFor("failure", () -> c.get().getString(R.string.audio_translate_fail).equals(ShadowToast.getTextOfLatestToast()));
        speak(c.get(), R.id.en_mic, "good morning");
        TranslateJobsTest.waitFor("right row", () -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out by hand at 720x1200 makes the RecyclerView create the child
        // views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        // View type 1 is the row kind that the wait above calls the right row.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals("good morning", ((TextView) list.getChildAt(0).findViewById(R.id.source)).getText().toString());
        assertEquals("早上好", ((TextView) list.getChildAt(0).findViewById(R.id.target)).getText().toString());

        // The database is checked only after pause, and the wait allows the row to arrive
        // asynchronously.
        c.pause();
        TranslateJobsTest.waitFor("stored", () -> AppDatabase.getInstance().chatDao().getAllChats().size() == 1);
        ChatMessage m = AppDatabase.getInstance().chatDao().getAllChats().get(0);
        // Packs side, languages and target into one string, such as side 1 with en to zh, so a
        // single comparison covers them all.
        assertEquals("1:en>zh:早上好", m.getSide() + ":" + m.getSourceLang() + ">" + m.getTargetLang() + ":" + m.getTargetText());
    }

    /** Presses a side's mic, says the text into the mic and stops. */
    private static void speak(Chat chat, int mic, String text) throws Exception {
        ByteBuffer pcm = TranslateJobsTest.micSays(text);
        // The first tap opens the voice dialog. Its main button then starts recording, and once
        // the fed PCM has been heard, the same button stops it.
        chat.findViewById(mic).performClick();
        Dialog voice = ShadowDialog.getLatestDialog();
        voice.findViewById(R.id.main_btn).performClick();
        TranslateJobsTest.waitFor("recorded", () -> TranslateJobsTest.heard(pcm));
        voice.findViewById(R.id.main_btn).performClick();
    }

    @Test
    public void photoResultIsTranslatedAndExportedAsPdf() throws Exception {
        // The PNG bytes come from TranslateJobsTest.picture for the phrase.
        File png = new File(app.getCacheDir(), "sign.png");
        Files.write(png.toPath(), TranslateJobsTest.picture("good morning cat"));
        PicTranslation doc = new PicTranslation();
        // images holds a JSON array containing the one file path.
        doc.setImages("[\"" + png.getPath() + "\"]");
        // as the capture screen opens it once an album image is recognised
        Activity capture = Robolectric.buildActivity(Activity.class).setup().get();
        PicTranslateResultActivity.Companion.start(capture, doc, "auto", "en"); // English stays English: the PDF's font has no CJK
        // start only records the intent on the plain capture activity; the result screen is then
        // built from that intent.
        PicTranslateResultActivity a = Robolectric.buildActivity(PicTranslateResultActivity.class,
                shadowOf(capture).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.refresh_button).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The result arrives asynchronously, so each poll presses copy again and checks the
        // clipboard for the phrase.
        TranslateJobsTest.waitFor("photo result", () -> {
            a.findViewById(R.id.copy_button).performClick();
            return cm.hasPrimaryClip() && cm.getPrimaryClip().getItemAt(0).getText().toString().contains("good morning cat");
        });

        a.findViewById(R.id.share_button).performClick();
        // Sharing also finishes in the background; peek waits for the intent without taking it.
        TranslateJobsTest.waitFor("shared", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Maps the content path to the files directory by dropping a leading /files/; for example,
        // /files/out.pdf gives filesDir/out.pdf.
        File pdf = new File(app.getFilesDir(), uri.getPath().replaceFirst("^/files/", ""));
        assertTrue(pdf.getPath(), pdf.exists());
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        // A PDF begins with %PDF, and the text extracted from page 1 must contain the phrase.
        assertEquals("%PDF", new String(bytes, 0, 4));
        assertTrue(new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(bytes))
                .getTextFromPage(1).contains("good morning cat"));
    }
}
