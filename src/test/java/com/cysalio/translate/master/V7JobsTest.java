/*
 * Robolectric tests of Main's style-7 home, run against a LocalTranslateServer that ApiTranslator
 * is pointed at. setUp must set the style and clear the database before Main is built, so Main
 * starts in style 7 with an empty feed; tearDown stops the server and sets the shared style back
 * to 1. Each test drives the input bar, either directly or through pick, which answers the picker
 * Main opens. It then waits with waitFor on views that shown and texts find at a feed position.
 * Results are checked in those views, in the clipboard and in the Translate7 table.
 */
package com.cysalio.translate.master;

import static com.cysalio.translate.master.TranslateJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import bean.DocBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.cysalio.translate.master.ui.Main;
import com.tools.app.R;
import com.tools.app.common.AppPreferences;
import com.tools.app.common.CommonKtKt;
import com.tools.app.db.AppDatabase;
import com.tools.app.request.ApiTranslator;
import com.tools.app.server.LocalTranslateServer;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The style-7 home: text, photos and documents sent from its input bar come back as rows of its feed. */
@RunWith(RobolectricTestRunner.class)
public class V7JobsTest {
    /**
     * Local server that every ApiTranslator request in these tests goes to; a new one is created
     * in setUp and stopped in tearDown.
     */
    private LocalTranslateServer server;
    /**
     * The activity under test, built anew for each test after style 7 is set and the tables are
     * cleared.
     */
    private Main main;

    @Before
    public void setUp() throws Exception {
        HomeJobsTest.agreed();
        server = new LocalTranslateServer();
        // Set before Main is built, so that even the requests Main makes while starting reach the
        // local server.
        ApiTranslator.setBaseUrl(server.baseUrl());
        // Must come before buildActivity below; tearDown puts it back to 1, because
        // AppPreferences.INSTANCE is shared with other test classes.
        AppPreferences.INSTANCE.setMainStyle(7);
        AppDatabase.getInstance().clearAllTables(); // the feed shows only this test's rows
        main = Robolectric.buildActivity(Main.class).setup().get();
        // Taking this intent off the queue means a later getNextStartedActivity, as in the
        // conversation test, sees only activities the test itself starts.
        shadowOf(main).getNextStartedActivity(); // the VIP page a non-VIP user sees first
    }

    /**
     * Undoes what setUp and the conversation test change: stops the server, restores style 1 and
     * drops any audio source given to ShadowAudioRecord.
     */
    @After
    public void tearDown() { server.stop(); AppPreferences.INSTANCE.setMainStyle(1); ShadowAudioRecord.clearSource(); }

    /**
     * Visible views with this id in the feed's row at this adapter position (0 welcome card, 1 index, then the rows of
     * the DB), after scrolling the row on screen: a reply row is taller than the test screen's feed, so a sent row and
     * its reply are not laid out together. Used in waitFor conditions: the scroll is laid out on the next idle.
     */
    private List<View> shown(int position, int id) {
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // scrollToPosition only requests a scroll, so the row may not be found until the next
        // layout pass; an early call then returns an empty list and the waitFor condition is
        // retried.
        feed.scrollToPosition(position);
        View row = feed.getLayoutManager().findViewByPosition(position);
        List<View> out = new ArrayList<>();
        // A row that is not laid out yet (null) gives an empty list rather than an exception.
        if (row != null) collect(row, id, out);
        return out;
    }

    /**
     * Depth-first walk that returns at any view that is not VISIBLE, so a hidden group hides every
     * matching id inside it; matches are added in tree order.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private List<String> texts(int position, int id) {
        List<String> out = new ArrayList<>();
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
        for (View v : shown(position, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Presses the bar's button and answers the picker it opens. */
    private void pick(int button, Intent data) {
        main.findViewById(button).performClick();
        // The click must have started an activity for result; its intent is answered with
        // RESULT_OK and data, as if the user had picked those files.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void sentTextShowsInTheFeedWithItsTranslation() throws Exception {
        ((TextView) main.findViewById(R.id.et_input)).setText("你好世界");
        main.findViewById(R.id.iv_send).performClick();
        // The sent row is at position 2 and its reply at 3, after the welcome card (0) and the
        // index (1); the local server is expected to turn the Chinese into "hello world".
        waitFor("sent card", () -> texts(2, R.id.tv_translate_result_title).contains("你好世界"));
        waitFor("reply card", () -> texts(3, R.id.tv_translate_result_title).contains("hello world"));
    }

    /** A text reply's copy button fills the clipboard; a photo reply's delete takes it and its sent row off the feed and DB. */
    @Test
    public void replyRowsCopyAndDelete() throws Exception {
        ((TextView) main.findViewById(R.id.et_input)).setText("你好世界");
        main.findViewById(R.id.iv_send).performClick();
        waitFor("reply", () -> texts(3, R.id.tv_translate_result_title).contains("hello world"));
        // The reply row's copy button; the clipboard is read right after the click, with no
        // waiting, so the copy has to happen inside the click.
        shown(3, R.id.iv_forward_translate).get(0).performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("hello world", cm.getPrimaryClip().getItemAt(0).getText().toString());
        File a = new File(main.getCacheDir(), "a.png");
        Files.write(a.toPath(), TranslateJobsTest.picture("thank you"));
        // The photo's sent and reply rows come after the text pair, at positions 4 and 5.
        pick(R.id.tv_take_picture, new Intent().setData(Uri.fromFile(a)));
        waitFor("translated", () -> !shown(5, R.id.image_success_view).isEmpty());
        shown(5, R.id.iv_resend_delete).get(0).performClick();
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // 4 items means the welcome card, the index and the text pair: the delete removed both
        // photo rows.
        waitFor("photo rows gone", () -> feed.getAdapter().getItemCount() == 4);
        // The table must hold only the two text rows, both with status 0, so the photo rows were
        // deleted from the table as well as from the feed.
        android.database.Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*), SUM(status = 0) FROM Translate7");
        assertTrue(c.moveToFirst());
        assertEquals(List.of(2, 2), List.of(c.getInt(0), c.getInt(1)));
    }

    @Test
    public void photosPickedTogetherShowTheirImagesOnceTranslated() throws Exception {
        File a = new File(main.getCacheDir(), "a.png"), b = new File(main.getCacheDir(), "b.png");
        Files.write(a.toPath(), TranslateJobsTest.picture("good morning"));
        Files.write(b.toPath(), TranslateJobsTest.picture("thank you"));
        // Both files go into one ClipData, as a multi-select picker returns them; the single-photo
        // tests use setData instead.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        Intent data = new Intent();
        data.setClipData(clip);
        pick(R.id.tv_take_picture, data);
        // Picked together, the two photos make one sent row (2) and one reply row (3) whose
        // multi_success_view shows, not one pair of rows per photo.
        waitFor("both translated", () -> !shown(3, R.id.multi_success_view).isEmpty());
        // The image list is reached through the parent it shares with multi_success_view.
        RecyclerView images = ((View) shown(3, R.id.multi_success_view).get(0).getParent()).findViewById(R.id.add_pic_recyclerview);
        assertEquals(2, images.getAdapter().getItemCount());
        for (int p = 0; p < 2; p++) {
            images.scrollToPosition(p);
            // Copied because a lambda may only use effectively final locals; the loop variable p
            // changes.
            int at = p;
            // An item counts as loaded only once its ImageView holds a BitmapDrawable; no drawable
            // or another drawable type keeps the wait going.
            waitFor("image " + p, () -> {
                View item = images.getLayoutManager().findViewByPosition(at);
                return item != null && ((ImageView) item.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable;
            });
        }
    }

    /** One photo: the sent row shows the picked file, the reply row the translated one. */
    @Test
    public void singlePhotoShowsInItsSentAndReplyRows() throws Exception {
        File a = new File(main.getCacheDir(), "a.png");
        Files.write(a.toPath(), TranslateJobsTest.picture("thank you"));
        pick(R.id.tv_take_picture, new Intent().setData(Uri.fromFile(a)));
        waitFor("translated", () -> !shown(3, R.id.image_success_view).isEmpty());
        // Each of rows 2 and 3 must show exactly one visible iv, and that iv must hold a bitmap;
        // row is a new final variable on each pass, so the lambda can use it.
        for (int row : new int[]{2, 3})
            waitFor("image of row " + row, () -> shown(row, R.id.iv).size() == 1 && ((ImageView) shown(row, R.id.iv).get(0)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void pickedDocumentIsTranslatedInItsRow() throws Exception {
        File doc = new File(main.getCacheDir(), "note.txt");
        Files.write(doc.toPath(), "你好世界".getBytes(StandardCharsets.UTF_8));
        pick(R.id.tv_doc_translate, new Intent().setData(Uri.fromFile(doc)));
        waitFor("doc reply", () -> !shown(3, R.id.gp_translate_result).isEmpty());
        // The expected text uses the same formatter on the file's byte count: "你好世界" in UTF-8 is 4
        // × 3 = 12 bytes, so the test follows whatever string the formatter gives for 12.
        String size = ConvertUtils.byte2FitMemorySize(doc.length(), 2);
        for (int row : new int[]{2, 3})
            waitFor("doc row " + row, () -> texts(row, R.id.tv_file_title).equals(List.of("note.txt")) && texts(row, R.id.tv_file_info).equals(List.of(size)));
        // The finished document job is the row with status 3 and type 1; its pronunciation column
        // holds a DocBean as JSON, and the test reads the translated file from the URL stored
        // there.
        android.database.Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT pronunciation FROM Translate7 WHERE status = 3 AND type = 1");
        assertTrue(c.moveToFirst());
        DocBean done = new com.google.gson.Gson().fromJson(c.getString(0), DocBean.class);
        try (InputStream in = new URL(done.getTranslation().getUrl()).openStream()) {
            assertEquals("hello world", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The home's conversation entry: holding a talk button records a clip, its translation is listed and stored. */
    @Test
    public void conversationClipIsTranslatedListedAndStored() throws Exception {
        waitFor("index", () -> !shown(1, R.id.index_list).isEmpty()); // the function index under the welcome card
        ((RecyclerView) shown(1, R.id.index_list).get(0)).getChildAt(0).performClick();
        // Clicking the first index item must start Chat. Robolectric does not launch started
        // activities, so Chat is built below from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.cysalio.translate.master.a.activity.Chat.class.getName(), next.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(com.cysalio.translate.master.a.activity.Chat.class, next).setup().get();
        // Granted before the talk button is pressed, so that recording is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // the talk buttons translate the other side's language (Chinese: no speech model) into the user's (English):
        // the other side speaks English, the user reads Chinese
        choose(chat.findViewById(R.id.target_lang_text), "en");
        choose(chat.findViewById(R.id.source_lang_text), "zh");
        java.nio.ByteBuffer pcm = TranslateJobsTest.micSays("good morning");
        View talk = chat.findViewById(R.id.left_talk_button);
        // Down and up are separate touch events with the wait between them, so the button is still
        // held while the prepared audio is being read.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor("recorded", () -> TranslateJobsTest.heard(pcm));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        RecyclerView list = chat.findViewById(R.id.list);
        waitFor("row", () -> list.getAdapter().getItemCount() == 1);
        // Measured and laid out by hand at 720×1200 so that the new row's view exists before
        // getChildAt(0) is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals("good morning", ((TextView) list.getChildAt(0).findViewById(R.id.source)).getText().toString());
        assertEquals("早上好", ((TextView) list.getChildAt(0).findViewById(R.id.target)).getText().toString());
        // The newest stored conversation row (status 7, type 1, highest recordId) must hold an
        // AudioTranslation as JSON whose target matches the listed translation.
        android.database.Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT pronunciation FROM Translate7 WHERE status = 7 AND type = 1 ORDER BY recordId DESC");
        assertTrue(c.moveToFirst());
        assertEquals("早上好", new com.google.gson.Gson().fromJson(c.getString(0), model.AudioTranslation.class).getResult().getTarget());
    }

    /** Opens the language list from the text view and picks the language of this code. */
    private static void choose(View lang, String code) {
        lang.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the dialog lists its languages once shown
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // A 100000-pixel-tall layout makes the RecyclerView bind a row for every language, so the
        // loop below can reach any of them; a normal height binds only the rows that fit on
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000); // every language's row
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(CommonKtKt.getLanguageName(code))) {
                list.getChildAt(i).performClick();
                return;
            }
        // A missing language fails the test at once, rather than leaving the previously chosen
        // language in place.
        throw new AssertionError("no language " + code);
    }
}
