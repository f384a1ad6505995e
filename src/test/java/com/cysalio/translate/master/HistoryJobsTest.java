/*
 * Walks the record and phrasebook screens from start to finish. A translated photo or document is
 * saved, listed on its record screen and reopened. Favorites in a folder are listed and practiced
 * in both the default and the style 7 layouts. Language pairs are checked to be stored per screen.
 * Each test uses a new local translation server and an emptied database, and screens are chained
 * through opened: the intent the previous activity started builds the next activity, and each step
 * asserts which screen was launched. Lists are searched by text after laidOut forces a layout
 * pass.
 */
package com.cysalio.translate.master;

import static com.cysalio.translate.master.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.cysalio.translate.master.a.activity.PhraseListV7;
import com.cysalio.translate.master.a.activity.PracticeV7;
import com.cysalio.translate.master.ui.PhraseGroup;
import com.cysalio.translate.master.ui.PhraseList;
import com.cysalio.translate.master.ui.PhrasePractice;
import com.cysalio.translate.master.ui.PicTranslate;
import com.cysalio.translate.master.ui.PicTranslationRecord;
import com.cysalio.translate.master.ui.Translate;
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.common.CommonKtKt;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.DocTranslation;
import com.tools.app.db.Translate7;
import com.tools.app.request.ApiTranslator;
import com.tools.app.server.LocalTranslateServer;
import com.tools.app.ui.DocActivity;
import com.tools.app.ui.DocRecordActivity;
import com.tools.app.ui.DocTranslateResultActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Photo and document records, phrasebook practice, and the language pair kept per screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    /**
     * A new server is created for each test and stopped in tearDown, so no server state carries
     * over between tests.
     */
    private LocalTranslateServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new LocalTranslateServer();
        HomeJobsTest.agreed();
        ApiTranslator.setBaseUrl(server.baseUrl());
        // The free use count is set to zero before every test, so each test starts from the same
        // stored count.
        com.tools.app.common.AppPreferences.INSTANCE.setFreeUseCount(0);
        AppDatabase.getInstance().clearAllTables();
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Saving finishes the photo screen and opens its record list, where the new entry shows the
     * label 1/1 and opens the photo screen again with the record's id.
     */
    @Test
    public void savedPhotoIsListedInItsRecordsOpensAndIsCleared() throws Exception {
        File png = new File(app.getCacheDir(), "menu.png");
        Files.write(png.toPath(), TranslateJobsTest.picture("good morning"));
        Intent i = new Intent(app, PicTranslate.class).putExtra("uri", new ArrayList<>(Collections.singletonList(png.getPath())))
                .putExtra("fromLang", "en").putExtra("toLang", "zh").putExtra("fromPage", "CAMERA");
        PicTranslate photo = Robolectric.buildActivity(PicTranslate.class, i).setup().get();
        // The result arrives asynchronously from the local server, so the test polls until the
        // result group becomes visible.
        TranslateJobsTest.waitFor("photo result", () -> photo.findViewById(R.id.result_group).getVisibility() == View.VISIBLE);
        photo.findViewById(R.id.save).performClick();
        assertTrue(photo.isFinishing());

        PicTranslationRecord records = Robolectric.buildActivity(PicTranslationRecord.class, opened(photo, PicTranslationRecord.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TranslateJobsTest.waitFor("record listed", () -> texts(laidOut(records, list)).contains("1/1"));
        // The id is read from the observed table because the screen does not show it, and opening
        // the row must pass that same id as the "id" extra.
        long id = DataJobsTest.first(AppDatabase.getInstance().picTranslationDao().observeAll()).get(0).getId();
        assertTrue(AppDatabase.getInstance().picTranslationDao().getById(id).getContent().contains("早上好"));
        list.findContainingItemView(find(list, "1/1")).performClick();
        assertEquals(id, opened(records, PicTranslate.class).getLongExtra("id", -1));

        // Clearing asks for confirmation, and only the positive button empties the table and
        // switches the screen to its empty view.
        records.findViewById(R.id.clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TranslateJobsTest.waitFor("cleared", () -> records.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertTrue(DataJobsTest.first(AppDatabase.getInstance().picTranslationDao().observeAll()).isEmpty());
    }

    /**
     * The document path runs through pick, result, save, record list and reopen. The reopened
     * result must show the stored translated file and get the same record back.
     */
    @Test
    public void savedDocumentIsListedInItsRecordsAndOpensItsResult() throws Exception {
        File doc = new File(app.getCacheDir(), "note.txt");
        Files.write(doc.toPath(), "hello world".getBytes(StandardCharsets.UTF_8));
        DocActivity pick = Robolectric.buildActivity(DocActivity.class, new Intent(app, DocActivity.class).setData(Uri.fromFile(doc))).setup().get();
        pick.findViewById(R.id.start_translate).performClick();
        // peekNextStartedActivity checks for the result screen without consuming its intent, which
        // opened takes on the next line.
        TranslateJobsTest.waitFor("doc result", () -> shadowOf(pick).peekNextStartedActivity() != null);
        DocTranslateResultActivity result = Robolectric.buildActivity(DocTranslateResultActivity.class, opened(pick, DocTranslateResultActivity.class)).setup().get();
        result.findViewById(R.id.action_save).performClick();

        DocRecordActivity records = Robolectric.buildActivity(DocRecordActivity.class, opened(result, DocRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TranslateJobsTest.waitFor("doc listed", () -> texts(laidOut(records, list)).contains("note.txt"));
        list.findContainingItemView(find(list, "note.txt")).performClick();
        Intent open = opened(records, DocTranslateResultActivity.class);
        DocTranslateResultActivity shown = Robolectric.buildActivity(DocTranslateResultActivity.class, open).setup().get();
        // The record travels as the serializable "param_item" extra, and the result page loads its
        // dstUrl into the WebView found inside result_content.
        DocTranslation record = (DocTranslation) open.getSerializableExtra("param_item");
        assertEquals("note.txt", record.getTitle());
        WebView web = (WebView) findWebView(shown.findViewById(R.id.result_content));
        assertEquals(record.getDstUrl(), shadowOf(web).getLastLoadedUrl());
        // Fetching dstUrl from the local server confirms that the stored link serves the
        // translated text.
        try (java.io.InputStream in = new java.net.URL(record.getDstUrl()).openStream()) {
            assertEquals("你好世界", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * The download only enqueues a request with DownloadManager, which Robolectric records without
     * connecting, so the test checks just the count of requests and the URI of the single request.
     */
    @Test
    public void documentResultDownloadsTheTranslatedFile() {
        DocTranslation doc = new DocTranslation();
        doc.setTitle("note.txt");
        doc.setFormat("txt");
        doc.setSrcPath(Uri.fromFile(new File(app.getCacheDir(), "note.txt")).toString());
        doc.setDstUrl("http://127.0.0.1:9/files/note_zh.txt");
        com.cysalio.translate.master.ui.DocTranslateResult result = Robolectric.buildActivity(com.cysalio.translate.master.ui.DocTranslateResult.class,
                new Intent(app, com.cysalio.translate.master.ui.DocTranslateResult.class).putExtra("param_item", doc)).setup().get();
        result.findViewById(R.id.btn_download).performClick();
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf(app.getSystemService(android.app.DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(doc.getDstUrl(), shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    /**
     * Only the favorite in group 5 may appear in the Travel folder; the second record, which is
     * not a favorite, must not appear.
     */
    @Test
    public void phrasebookFolderOpensItsPhrasesAndPracticeShowsTheResult() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        db.phraseGroupDao().insert(new com.tools.app.db.PhraseGroup(5, "Travel", null));
        com.tools.app.db.Translate t = DataJobsTest.translate("谢谢", "thank you");
        t.setFavorite(true, 5);
        db.translateDao().upsert(t);
        db.translateDao().upsert(DataJobsTest.translate("再见", "goodbye"));
        // This PhraseGroup is the folder screen; the database entity of the same name is always
        // written with its full package.
        PhraseGroup groups = Robolectric.buildActivity(PhraseGroup.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        TranslateJobsTest.waitFor("folder listed", () -> texts(laidOut(groups, list)).contains("Travel"));
        list.findContainingItemView(find(list, "Travel")).performClick();
        PhraseList folder = Robolectric.buildActivity(PhraseList.class, opened(groups, PhraseList.class)).setup().get();
        List<String> shown = texts(laidOut(folder, folder.getWindow().getDecorView()));
        assertTrue(shown.contains("Travel") && shown.contains("thank you"));
        assertFalse(shown.contains("goodbye"));

        folder.findViewById(R.id.practice_button).performClick();
        PhrasePractice practice = Robolectric.buildActivity(PhrasePractice.class, opened(folder, PhrasePractice.class)).setup().get();
        assertEquals("谢谢", ((TextView) practice.findViewById(R.id.meaning)).getText().toString());
        assertFalse(practice.findViewById(R.id.target).isShown());
        practice.findViewById(R.id.show_answer_button).performClick();
        practice.findViewById(R.id.show_answer_button).performClick(); // a second look forgets the phrase once
        assertTrue(practice.findViewById(R.id.target).isShown());
        assertEquals("thank you", ((TextView) practice.findViewById(R.id.target)).getText().toString());
        // With the single phrase marked forgotten, the summary must show 0%, a forgotten count
        // that starts with 1/1, and the forgotten list.
        practice.findViewById(R.id.next).performClick();
        assertEquals("0%", ((TextView) practice.findViewById(R.id.percent_text)).getText().toString());
        assertTrue(((TextView) practice.findViewById(R.id.forgot_text)).getText().toString().startsWith("1/1"));
        assertTrue(practice.findViewById(R.id.practice_forgot).isShown());
    }

    /**
     * Style 7 keeps phrases as Translate7 rows through db.dao(), with folder membership in the
     * favoriteGroups list, and routes to the V7 list and practice screens. The style is set back
     * to 1 in finally so other tests keep the default.
     */
    @Test
    public void style7PhrasebookFolderOpensItsPhrasesAndPracticesThem() throws Exception {
        com.tools.app.common.AppPreferences.INSTANCE.setMainStyle(7);
        try {
            AppDatabase db = AppDatabase.getInstance();
            db.phraseGroupDao().insert(new com.tools.app.db.PhraseGroup(5, "Travel", "icon"));
            Translate7 t = new Translate7();
            t.setPronunciation("谢谢");
            t.setNotes("thank you");
            t.getFavoriteGroups().add(5);
            db.dao().insert(t);
            Translate7 other = new Translate7();
            other.setNotes("goodbye");
            db.dao().insert(other);
            PhraseGroup groups = Robolectric.buildActivity(PhraseGroup.class).setup().get();
            RecyclerView list = groups.findViewById(R.id.recycler_view);
            TranslateJobsTest.waitFor("folder listed", () -> texts(laidOut(groups, list)).contains("Travel"));
            list.findContainingItemView(find(list, "Travel")).performClick();
            PhraseListV7 folder = Robolectric.buildActivity(PhraseListV7.class, opened(groups, PhraseListV7.class)).setup().get();
            List<String> shown = texts(laidOut(folder, folder.getWindow().getDecorView()));
            assertTrue(shown.contains("Travel") && shown.contains("thank you"));
            assertFalse(shown.contains("goodbye"));

            folder.findViewById(R.id.practice_button).performClick();
            PracticeV7 practice = Robolectric.buildActivity(PracticeV7.class, opened(folder, PracticeV7.class)).setup().get();
            // The practice card shows the pronunciation field as the source and the notes field as
            // the target.
            assertEquals("谢谢", ((TextView) practice.findViewById(R.id.source)).getText().toString());
            assertEquals("thank you", ((TextView) practice.findViewById(R.id.target)).getText().toString());
        } finally {
            com.tools.app.common.AppPreferences.INSTANCE.setMainStyle(1);
        }
    }

    /**
     * Picks a target that differs from the text screen's current target, the document screen's
     * target and the source. A pick that changed nothing, or a choice that leaked onto the
     * document screen, would then fail the asserts.
     */
    @Test
    public void languageChosenOnOneScreenStaysThereAndNotOnAnother() throws Exception {
        ApiTranslator.setBaseUrl("http://127.0.0.1:9"); // the bundled language list
        ApiTranslator.INSTANCE.load();
        // Waits for more than three languages so the chooser has enough rows to contain one that
        // differs from all three excluded names.
        TranslateJobsTest.waitFor("languages", () -> com.tools.app.common.TranslateConfig.Companion.getAllItems().size() > 3);
        String docTo = docLangBar().getToLang();
        LangBar bar = Robolectric.buildActivity(Translate.class).setup().get().findViewById(R.id.lang_bar);
        String before = bar.getToLang();
        bar.findViewById(R.id.to_lang).performClick();
        RecyclerView langs = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        StartTest.row(langs, row -> {
            TextView name = row.findViewById(R.id.name);
            String n = name == null ? "" : name.getText().toString();
            return !n.isEmpty() && !n.equals(CommonKtKt.getLanguageName(before)) && !n.equals(CommonKtKt.getLanguageName(docTo))
                    && !n.equals(CommonKtKt.getLanguageName(bar.getFromLang()));
        }).performClick();
        String picked = bar.getToLang();
        assertNotEquals(before, picked);

        assertEquals("document screen keeps its own pair", docTo, docLangBar().getToLang());
        // A newly built Translate activity must read the stored choice, which shows that it
        // outlives the activity instance.
        LangBar again = Robolectric.buildActivity(Translate.class).setup().get().findViewById(R.id.lang_bar);
        assertEquals("text screen keeps the choice when reopened", picked, again.getToLang());
    }

    /**
     * Builds a new DocActivity on each call, so the pair it returns comes from stored state and
     * not from one instance.
     */
    private com.tools.app.ui.view.LangBar docLangBar() {
        return Robolectric.buildActivity(DocActivity.class).setup().get().findViewById(R.id.lang_selector);
    }

    /**
     * Consumes the next intent that from started. It fails if there is none or if the intent
     * targets another class, and returns the intent for building that screen.
     */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Measures and lays out the whole window at exactly 720 by 2400 pixels so that RecyclerViews
     * bind their visible rows. It returns v unchanged so it can be passed straight to texts.
     */
    private static View laidOut(Activity a, View v) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        return v;
    }

    /**
     * Searches depth-first, in child order, for the first TextView whose whole text equals text,
     * and returns null when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Uses the same depth-first walk to return the first WebView under v, or null if there is
     * none.
     */
    private static View findWebView(View v) {
        if (v instanceof WebView) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findWebView(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }
}
