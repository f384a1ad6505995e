/*
 * Drives screens that need no translation server: history, the phrasebook, About, opening a shared
 * document, offline packs, back-to-exit and the consent dialogs at Splash. Each test starts from
 * HomeJobsTest.agreed() with every table cleared, builds an activity, clicks its views and checks
 * the database, dialogs, toasts or the next started intent. Lists are read only after a forced
 * full-window layout, and asynchronous results are polled on the main looper. Some tests change
 * the consent flag themselves to reach the not-agreed paths.
 */
package com.cysalio.translate.master;

import static com.cysalio.translate.master.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cysalio.translate.master.ui.About;
import com.cysalio.translate.master.ui.DeepLink;
import com.cysalio.translate.master.ui.Main;
import com.cysalio.translate.master.ui.OfflineManage;
import com.cysalio.translate.master.ui.PhraseGroup;
import com.cysalio.translate.master.ui.Record;
import com.cysalio.translate.master.ui.Splash;
import com.cysalio.translate.master.ui.vip.Vip;
import com.tools.app.R;
import com.tools.app.WebViewActivity;
import com.tools.app.base.AppSettings;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.Translate;
import com.tools.app.db.TranslateDao;
import com.tools.app.common.TranslateConfig;
import com.tools.app.request.ApiTranslator;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import com.tools.app.ui.DocActivity;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screen jobs that need no translation server: history, phrasebook, about, open-with, offline packs, exit, consent. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreedWithEmptyDb() {
        HomeJobsTest.agreed();
        AppDatabase.getInstance().clearAllTables();
    }

    @Test
    public void historyListsDeletesAndFavoritesRows() {
        TranslateDao dao = AppDatabase.getInstance().translateDao();
        // Rows with ids 1 and 2. Child 0 of the list is the row with id 2, as the favourite check
        // below shows.
        dao.insertRecord(record(1, "你好", "Hello"));
        dao.insertRecord(record(2, "谢谢", "Thanks"));
        Record screen = Robolectric.buildActivity(Record.class).setup().get();
        RecyclerView list = laidOut(screen, R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Thanks"));

        list.getChildAt(0).findViewById(R.id.favorite).performClick();
        assertTrue(dao.getById(2).isFavorite());

        // Deleting child 0 removes id 2 from both the database and the adapter. That leaves id 1
        // as child 0, whose click opens Translate with its row as extra_data.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dao.getById(2));
        assertEquals("deleted row still listed", 1, list.getAdapter().getItemCount());
        // A second layout is needed so the remaining child is rebound before its texts are read.
        assertFalse(texts(laidOut(screen, R.id.recycler_view)).contains("Thanks"));
        list.getChildAt(0).performClick();
        assertEquals(1L, ((Translate) opened(screen, com.cysalio.translate.master.ui.Translate.class)
                .getSerializableExtra("extra_data")).getId());
    }

    @Test
    public void historyEditModeFavoritesAndDeletesSelected() {
        TranslateDao dao = AppDatabase.getInstance().translateDao();
        for (int i = 1; i <= 3; i++) dao.insertRecord(record(i, "源" + i, "T" + i));
        Record screen = Robolectric.buildActivity(Record.class).setup().get();
        RecyclerView list = laidOut(screen, R.id.recycler_view);
        // Edit mode turns row clicks into selection. Children 0 and 1 are ids 3 and 2, so the
        // favourite button marks those two and leaves id 1.
        screen.findViewById(R.id.edit_button).performClick();
        laidOut(screen, R.id.recycler_view);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        screen.findViewById(R.id.favorite_button).performClick();
        assertTrue(dao.getById(3).isFavorite() && dao.getById(2).isFavorite() && !dao.getById(1).isFavorite());
        // Deleting the selection asks for confirmation. Its positive button removes ids 3 and 2,
        // leaving one row.
        screen.findViewById(R.id.delete_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dao.getById(3));
        assertNull(dao.getById(2));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(laidOut(screen, R.id.recycler_view)).contains("T1"));
    }

    @Test
    public void phrasebookAddsFolder() throws Exception {
        PhraseGroup screen = Robolectric.buildActivity(PhraseGroup.class).setup().get();
        screen.findViewById(R.id.add_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Travel");
        // OK closes the dialog at once, but the folder appears later, so the list is polled until
        // it shows the name.
        dialog.findViewById(R.id.ok_text).performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> texts(laidOut(screen, R.id.recycler_view)).contains("Travel"));
    }

    @Test
    public void aboutLinksOpenPrivacyAndAgreement() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        about.findViewById(R.id.privacy_policy).performClick();
        assertEquals(app.getString(R.string.privacy_policy_url), opened(about, WebViewActivity.class).getStringExtra("url"));
        about.findViewById(R.id.user_agreement).performClick();
        assertEquals(app.getString(R.string.user_agreement_url), opened(about, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void fourQuickLogoTapsOnAboutAcceptTheAgreement() {
        // Consent is revoked first so the logo taps have something to change.
        AppSettings.INSTANCE.setPrivacyAccepted(false);
        About about = Robolectric.buildActivity(About.class).setup().get();
        View logo = about.findViewById(R.id.logo);
        // Three taps with no delay leave consent off; the fourth turns it on.
        for (int i = 0; i < 3; i++) logo.performClick();
        assertFalse(AppSettings.INSTANCE.isPrivacyAccepted());
        logo.performClick();
        assertTrue(AppSettings.INSTANCE.isPrivacyAccepted());
    }

    @Test
    public void openWithCopiesDocumentThenSplashOrMain() throws Exception {
        Uri doc = Uri.parse("content://com.other.files/docs/report.pdf");
        // Runs without and then with consent. The copied file must be the same both times; only
        // the screen started next differs.
        for (boolean agreed : new boolean[] {false, true}) {
            AppSettings.INSTANCE.setPrivacyAccepted(agreed);
            // Supplies the bytes the content resolver returns for the shared URI, which DeepLink
            // copies.
            shadowOf(app.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream("PDF".getBytes()));
            ActivityController<DeepLink> c = Robolectric.buildActivity(DeepLink.class,
                    new Intent(Intent.ACTION_VIEW).setDataAndType(doc, "application/pdf")).setup();
            // DeepLink finishes after copying and forwarding. The forwarded start is read from the
            // application's shadow.
            waitUntil(() -> c.get().isFinishing());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals((agreed ? Main.class : Splash.class).getName(), next.getComponent().getClassName());
            // The forwarded intent carries a file URI to a local copy that keeps the name
            // report.pdf from the content URI.
            assertEquals("file", next.getData().getScheme());
            File copy = new File(next.getData().getPath());
            assertEquals("report.pdf", copy.getName());
            assertEquals("PDF", new String(Files.readAllBytes(copy.toPath())));
        }
    }

    @Test
    public void mainOpensIncomingDocumentAfterVipPage() {
        Uri file = Uri.parse("file:///cache/report.pdf");
        ActivityController<Main> c = Robolectric.buildActivity(Main.class,
                new Intent(app, Main.class).setDataAndType(file, "application/pdf")).setup();
        // Main first starts Vip for the non-VIP user and starts nothing else. Only after a pause
        // and resume does it start DocActivity with the file URI.
        opened(c.get(), Vip.class);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(file, opened(c.get(), DocActivity.class).getData());
    }

    @Test
    public void offlinePacksListedAndSwitchGatedForNonVip() throws Exception {
        // Waits for the default language list to load first, so the size check of 3 below can only
        // be met by the server's reply.
        waitUntil(() -> !TranslateConfig.Companion.getAllItems().isEmpty());
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // base URL is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/mt/supported_languages", ex -> {
            // Two items are marked offline and one is not. The offline screen must list only the
            // two offline items.
            byte[] b = ("{\"data\":{\"items\":[{\"name\":\"英语\",\"code\":\"en\",\"offline\":true},"
                    + "{\"name\":\"日语\",\"code\":\"ja\",\"offline\":true},{\"name\":\"文言文\",\"code\":\"wyw\"}]}}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        try {
            ApiTranslator.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
            ApiTranslator.INSTANCE.load();
            waitUntil(() -> TranslateConfig.Companion.getAllItems().size() == 3);
        } finally {
            server.stop(0);
        }
        OfflineManage screen = Robolectric.buildActivity(OfflineManage.class).setup().get();
        RecyclerView list = laidOut(screen, R.id.recycler_view);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("英语") && shown.contains("日语") && !shown.contains("文言文"));
        CompoundButton sw = screen.findViewById(R.id.offline_switch);
        // For a non-VIP user, clicking the switch starts Vip with from set to offline, and the
        // switch ends up off.
        sw.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("offline", opened(screen, Vip.class).getStringExtra("from"));
        assertFalse(sw.isChecked());
    }

    @Test
    public void doubleBackExitsMain() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The first press only shows the toast. After 2.1 s a press does not finish Main, while a
        // third press right after it does.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.click_again_to_exit), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse("presses 2.1 s apart exit", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusingPrivacyAsksAgainThenLoopsOrCloses() {
        AppSettings.INSTANCE.setPrivacyAccepted(false);
        // Splash shows the consent dialog on start because consent was revoked above.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        // Reject opens a second, separate dialog. Accept there brings back a dialog containing the
        // permissions view, and Splash stays open.
        first.findViewById(R.id.reject).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != first && confirm.isShowing());
        confirm.findViewById(R.id.accept).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotNull(again.findViewById(R.id.permissions));
        assertTrue(again.isShowing());
        assertFalse(splash.isFinishing());

        // Rejecting the repeated dialog and then the follow-up dialog closes Splash. Consent stays
        // off and no other screen is started.
        again.findViewById(R.id.reject).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reject).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppSettings.INSTANCE.isPrivacyAccepted());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Builds a zh-to-en row with a fixed id, so tests can fetch it again with getById.
     */
    private static Translate record(long id, String source, String target) {
        Translate t = new Translate();
        t.setId(id);
        t.setFromLang("zh");
        t.setToLang("en");
        t.setSource(source);
        t.setTarget(target);
        return t;
    }

    /**
     * Removes the next started intent, so each call uses up one start. It fails if nothing was
     * started or another screen was.
     */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static RecyclerView laidOut(Activity a, int id) {
        // The 2400-pixel height leaves room for every row these tests insert to be bound.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        return a.findViewById(id);
    }

    private static void waitUntil(BooleanSupplier done) {
        // Polls up to 600 times, 50 ms apart (about 30 s). A final idle and check run after the
        // loop, so a condition met during the last idle still passes.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }
}
