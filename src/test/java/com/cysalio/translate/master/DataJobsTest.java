/*
 * Tests the database-backed storage through its DAOs, plus the consent flow at start-up and the
 * event bus. Each test writes through a DAO. It reads back through plain queries and through
 * observable Flow queries, which the first helper collects on the test thread. Tests share only
 * the singleton database and the app's stored settings, so they rely on setUp emptying the tables,
 * not on the order they run in.
 */
package com.cysalio.translate.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.cysalio.translate.master.ui.Splash;
import com.tools.app.App;
import com.tools.app.base.AppSettings;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.ChatDao;
import com.tools.app.db.ChatMessage;
import com.tools.app.db.DocTranslation;
import com.tools.app.db.DocTranslationDao;
import com.tools.app.db.PicTranslation;
import com.tools.app.db.PicTranslationDao;
import com.tools.app.db.Translate;
import com.tools.app.db.TranslateDao;
import com.tools.app.flowbus.FlowBus;
import com.tools.app.flowbus.FlowBusKt;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The stored data the screens rest on: history, favorites, records, chat, settings and the event bus. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        db = AppDatabase.getInstance();
        // The singleton instance outlives any single test, so clearing every table here is what
        // allows exact counts such as 25 rows or 22 chats.
        db.clearAllTables();
    }

    /**
     * Blocks in runBlocking until the flow emits once and returns that value, which gives the
     * current snapshot of an observable query; it waits forever if the flow never emits.
     */
    static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, c));
    }

    /**
     * Builds an unsaved record with a fixed language pair, so only source and target differ
     * between records; the other test classes reuse it to seed the database.
     */
    static Translate translate(String source, String target) {
        Translate t = new Translate();
        t.setFromLang("zh");
        t.setToLang("en");
        t.setSource(source);
        t.setTarget(target);
        return t;
    }

    /**
     * Pages hold 20 rows and the argument is the row offset. With one saved record plus 24 more,
     * offset 0 gives 20 rows and offset 20 gives the remaining 5. Rows come newest first, so the
     * first-saved record is last on page two.
     */
    @Test
    public void historySavesOnceUpdatesAndPages() throws Exception {
        TranslateDao dao = db.translateDao();
        Translate t = translate("你好", "Hi");
        long id = dao.upsert(t);
        // upsert writes the generated id back into the object, so saving the same object again
        // updates its row instead of adding a second one.
        assertEquals(id, t.getId());
        t.setTarget("Hello");
        assertEquals(id, dao.upsert(t));
        assertEquals(1, dao.loadRecords(0).size());
        assertEquals("Hello", dao.getById(id).getTarget());

        for (int i = 0; i < 24; i++) dao.upsert(translate("s" + i, "t" + i));
        List<Translate> page1 = dao.loadRecords(0), page2 = dao.loadRecords(20);
        assertEquals(20, page1.size());
        assertEquals(5, page2.size());
        assertEquals("s23", page1.get(0).getSource());
        assertEquals(id, page2.get(4).getId());
        List<Translate> recent = first(dao.getRecent(10));
        assertEquals(10, recent.size());
        assertEquals("s23", recent.get(0).getSource());

        // Deleting two of the 25 rows leaves 23, and the observed flow shows this at once.
        dao.deleteByIds(Arrays.asList(id, page1.get(0).getId()));
        assertNull(dao.getById(id));
        assertEquals(23, first(dao.observeAll()).size());
        dao.clear();
        assertTrue(dao.loadRecords(0).isEmpty());
    }

    /**
     * setFavorite takes a flag and a group id. isInGroup(null) asks whether the record is a
     * favorite in any group. getPhraseCount counts favorites per group id, and group 1 is empty
     * here.
     */
    @Test
    public void favoriteGroupsSurviveStorageAndCountPerGroup() {
        TranslateDao dao = db.translateDao();
        Translate a = translate("a", "A"), b = translate("b", "B");
        dao.upsert(a);
        dao.upsert(b);
        a.setFavorite(true, 5);
        b.setFavorite(true, 15);
        // update takes several records at once, so both group assignments are stored in one call.
        dao.update(a, b);

        Translate stored = dao.getById(a.getId());
        assertTrue(stored.isInGroup(5));
        assertTrue(stored.isInGroup(null));
        assertFalse(stored.isInGroup(15));
        assertEquals(1, dao.getPhraseCount(5));
        assertEquals(1, dao.getPhraseCount(15));
        assertEquals(0, dao.getPhraseCount(1));

        // Clearing the favorite with a null group leaves the record in no group, which drops the
        // count for group 5 back to 0.
        stored.setFavorite(false, null);
        dao.update(stored);
        assertFalse(dao.getById(a.getId()).isInGroup(null));
        assertEquals(0, dao.getPhraseCount(5));
    }

    @Test
    public void docAndPicRecordsSaveListAndDelete() throws Exception {
        DocTranslationDao docs = db.docTranslationDao();
        File original = File.createTempFile("orig", ".pdf");
        DocTranslation doc = new DocTranslation();
        doc.setTitle("report.pdf");
        doc.setFormat("docx");
        doc.setOriginalPath(original.getPath());
        long docId = docs.insert(doc);
        // insert returns the id, but the test copies it back itself so that the later timestamped
        // save targets the same row.
        doc.setId(docId);
        doc.setDstUrl("http://127.0.0.1/out.docx");
        docs.saveDocWithTimestamps(doc);
        assertEquals("http://127.0.0.1/out.docx", docs.getDoc(docId).getDstUrl());
        assertEquals(1, first(docs.observeAll()).size());
        // An id with no row, here 999, is ignored, and deleting a record also removes the file at
        // its original path.
        docs.deleteDocsByIds(Arrays.asList(docId, 999L));
        assertNull(docs.getDoc(docId));
        assertFalse(original.exists());

        PicTranslationDao pics = db.picTranslationDao();
        PicTranslation pic = new PicTranslation();
        // The image paths are kept as a JSON array in one text column, and imageArrayList parses
        // them back into a list.
        pic.setImages("[\"/a.jpg\",\"/b.jpg\"]");
        long picId = pics.insert(pic);
        PicTranslation storedPic = pics.getById(picId);
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), storedPic.imageArrayList());
        storedPic.setContent("done");
        pics.update(storedPic);
        assertEquals("done", first(pics.observeAll()).get(0).getContent());
        pics.deleteByIds(Arrays.asList(picId));
        assertNull(pics.getById(picId));
    }

    /**
     * createdAt is set on the first upsert and kept on later ones. getAllChats lists oldest first,
     * while loadChats pages 20 at a time, newest first. So 22 messages put m20 at the head of page
     * one and leave 2 rows at offset 20.
     */
    @Test
    public void chatMessagesKeepTimeOnUpdateAndPageNewestFirst() {
        ChatDao dao = db.chatDao();
        ChatMessage first = new ChatMessage();
        first.setSourceText("你好");
        dao.upsert(first);
        long created = first.getCreatedAt();
        assertTrue(created > 0);
        first.setTargetText("Hello");
        dao.upsert(first);
        for (int i = 0; i < 21; i++) {
            ChatMessage m = new ChatMessage();
            m.setSourceText("m" + i);
            dao.upsert(m);
        }
        List<ChatMessage> all = dao.getAllChats();
        assertEquals(22, all.size());
        assertEquals("Hello", all.get(0).getTargetText());
        assertEquals(created, all.get(0).getCreatedAt());
        assertEquals("m20", dao.loadChats(0).get(0).getSourceText());
        assertEquals(2, dao.loadChats(20).size());
        dao.deleteChat(all.get(0));
        assertEquals(21, dao.getAllChats().size());
    }

    /**
     * Consent is stored in settings and read at the next start. A fresh App attached to the same
     * base context must initialize in onCreate, and Splash must not ask again.
     */
    @Test
    public void consentFromSplashStartsSdksOnNextStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The initialized field is read by reflection, and it must still be false because no
        // consent is stored yet.
        assertFalse("initApp ran before consent", ReflectionHelpers.<Boolean>getField(app, "initialized"));
        Robolectric.buildActivity(Splash.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(com.tools.app.R.id.accept).performClick();
        // Idling two seconds of main-looper time runs any delayed work that the accept button
        // schedules before the setting is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(AppSettings.INSTANCE.isPrivacyAccepted());

        // A second App instance stands for a later start and reaches the first one's stored
        // preferences through the shared base context.
        App next = new App();
        ReflectionHelpers.callInstanceMethod(next, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        next.onCreate();
        assertTrue("stored consent not read on start", ReflectionHelpers.<Boolean>getField(next, "initialized"));
        // Resetting the record of the latest dialog means a null result proves the second Splash
        // showed no dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(Splash.class).setup();
        assertNull("consent asked again", ShadowDialog.getLatestDialog());
    }

    /**
     * A minimal lifecycle owner held at RESUMED so that bus observers are active; the test drives
     * its state directly through registry.
     */
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        Owner() { registry.setCurrentState(Lifecycle.State.RESUMED); }
        @Override public Lifecycle getLifecycle() { return registry; }
    }

    /**
     * Observers subscribe by key. With the third argument false, an observer gets only events
     * posted after it subscribes; with true, it also gets the last event for that key replayed.
     * Delivery stops once the owner is destroyed.
     */
    @Test
    public void eventBusDeliversByKeyOnMainAndStickyOnlyWhenAsked() throws Exception {
        List<String> got = new ArrayList<>();
        Owner owner = new Owner();
        FlowBusKt.observeEvent(owner, "k1", false, true, e -> {
            // The appended boolean records whether delivery ran on the main looper. The expected
            // "live:k1true" requires it, even though the event was posted from another thread.
            got.add("live:" + e + (Looper.myLooper() == Looper.getMainLooper()));
            return Unit.INSTANCE;
        });
        Thread poster = new Thread(() -> FlowBusKt.postEvent("k1"));
        poster.start();
        // Joining the poster thread makes sure the post has happened before the main looper is
        // idled.
        poster.join();
        // An event under another key must not reach the k1 observer.
        FlowBus.INSTANCE.post("k2");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("live:k1true"), got);

        // This observer subscribes after the k1 post and does not ask for a replay, so it must add
        // nothing.
        FlowBusKt.observeEvent(owner, "k1", false, true, e -> { got.add("late"); return Unit.INSTANCE; });
        FlowBusKt.observeEvent(owner, "k1", true, true, e -> { got.add("sticky:" + e); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("live:k1true", "sticky:k1"), got);

        // Moving the owner to DESTROYED detaches both observers, so a new post leaves the list at
        // two entries.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        FlowBusKt.postEvent("k1");
        ShadowLooper.idleMainLooper();
        assertEquals(2, got.size());
    }
}
