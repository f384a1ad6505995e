/*
 * Drives the home screen under Robolectric. For each of the eight main styles, the test stores the
 * style preference and builds Main. It then checks which fragment sits under the "Main" tag,
 * gathers controls that StartTest.unusable reports, and clicks each listed button to see which
 * activity it starts. Every test first runs agreed(), which the other test classes also call, so
 * the app is initialised with consent given. The stored style outlives each loop round, so each
 * Main is torn down before the next one is built.
 */
package com.cysalio.translate.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import com.cysalio.translate.master.ui.Main;
import com.cysalio.translate.master.ui.OcrCamera;
import com.cysalio.translate.master.ui.Record;
import com.cysalio.translate.master.ui.vip.Vip;
import com.tools.app.R;
import com.tools.app.common.AppPreferences;
import com.tools.app.ui.DocActivity;
import com.tools.app.ui.HomeFragment;
import com.tools.app.ui.HomeFragment6;
import com.tools.app.ui.MainFragment;
import com.tools.app.ui.MainFragment2;
import com.tools.app.ui.MainFragment3;
import com.tools.app.ui.MainFragment4;
import com.tools.app.ui.MainFragment8;
import com.tools.app.ui.OcrCameraActivity;
import com.tools.app.ui.RecordActivity;
import com.tools.app.v7ui.activity.MainFragment7;
import com.tools.app.App;
import com.tools.app.base.AppSettings;
import com.tools.app.db.AppDatabase;
import com.tools.app.ui.dialog.LangChooseDialog;
import com.tools.app.request.ApiTranslator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen: one setting picks among the eight home styles; each style's main buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Main is reached only after the privacy consent, which starts the SDKs. */
    @Before
    public void setUp() { agreed(); }

    /**
     * Order matters here. The API base URL is set before initApp so that anything started during
     * initialisation uses it. Privacy is accepted before initApp so that the post-consent startup
     * Main relies on has run.
     */
    static void agreed() {
        ApiTranslator.setBaseUrl("http://127.0.0.1:9");
        AppSettings.INSTANCE.setPrivacyAccepted(true);
        App.getInstance().initApp();
    }

    /** style, home fragment, then pairs of (button id, screen it opens). */
    private static final Object[][] STYLES = {
        {1, MainFragment.class, R.id.camera, OcrCameraActivity.class},
        {2, MainFragment2.class, R.id.camera, OcrCameraActivity.class, R.id.doc, DocActivity.class, R.id.to_history, RecordActivity.class},
        {3, MainFragment3.class, R.id.camera, OcrCameraActivity.class, R.id.doc, DocActivity.class, R.id.to_history, RecordActivity.class},
        {4, MainFragment4.class, R.id.camera, OcrCamera.class, R.id.doc, DocActivity.class, R.id.record, Record.class},
        {5, HomeFragment.class, R.id.capture, OcrCameraActivity.class, R.id.doc, DocActivity.class, R.id.more, RecordActivity.class},
        {6, HomeFragment6.class, R.id.camera_button, OcrCamera.class, R.id.record_button, Record.class},
        {7, MainFragment7.class, R.id.iv_vip, Vip.class},
        {8, MainFragment8.class, R.id.camera, OcrCamera.class, R.id.doc, DocActivity.class, R.id.record, Record.class},
    };

    @Test
    public void eachStyleShowsItsHomeAndButtonsOpenScreens() {
        // Reports from all styles are gathered and asserted once at the end. That way one style's
        // unusable controls do not stop the checks for the styles after it.
        StringBuilder unusable = new StringBuilder();
        for (Object[] s : STYLES) {
            // The style is stored before Main is built because Main chooses its home fragment from
            // this preference during setup.
            AppPreferences.INSTANCE.setMainStyle((Integer) s[0]);
            org.robolectric.android.controller.ActivityController<Main> c = Robolectric.buildActivity(Main.class).setup();
            Main main = c.get();
            // Idling runs posted work, such as the fragment transaction, so the home fragment is
            // attached before it is looked up.
            ShadowLooper.idleMainLooper();
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("Main");
            assertNotNull("style " + s[0], home);
            // s[1] is the expected fragment class. Comparing getClass exactly means a subclass
            // would not pass.
            assertEquals("style " + s[0], s[1], home.getClass());
            assertTrue("style " + s[0] + " home not shown", home.isVisible() && home.getView().isShown());
            String bad = StartTest.unusable(main.getWindow().getDecorView(), false);
            if (!bad.isEmpty()) unusable.append("\nstyle ").append(s[0]).append(':').append(bad);
            // A non-VIP user is first sent to the VIP page.
            assertEquals(Vip.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Pairs start at index 2: s[i] is a button id and s[i + 1] is the activity it must
            // start. i / 2 numbers the buttons in the messages, so the first button is 1. Style 7
            // has a single pair, so the loop runs once.
            for (int i = 2; i < s.length; i += 2) {
                home.getView().findViewById((Integer) s[i]).performClick();
                ShadowLooper.idleMainLooper();
                // getNextStartedActivity removes the intent it returns, and the Vip start was
                // already taken above. So this is only what the click started, and null means
                // nothing started.
                Intent next = shadowOf(main).getNextStartedActivity();
                assertNotNull("style " + s[0] + " button " + i / 2 + " opened nothing", next);
                assertEquals("style " + s[0], ((Class<?>) s[i + 1]).getName(), next.getComponent().getClassName());
            }
            c.pause().stop().destroy(); // its home stops observing the app's shared state
        }
        // An empty string means every style passed. Otherwise the message lists each style
        // followed by its unusable controls.
        assertEquals("controls a person cannot use", "", unusable.toString());
    }

    @Test
    public void plainStyleIsTheDefault() {
        // No style is stored in this test, so Main falls back to its default home, which must be
        // MainFragment.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(MainFragment.class, main.getSupportFragmentManager().findFragmentByTag("Main").getClass());
    }

    /** Style 1 lists past translations; a row shows both texts and its exchange icon offers other languages. */
    @Test
    public void plainHomeListsTranslationsAndRowOffersLanguages() throws Exception {
        AppPreferences.INSTANCE.setMainStyle(1);
        // Clearing every table leaves the row inserted below as the only history entry.
        AppDatabase.getInstance().clearAllTables();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The row is inserted after Main is built, so it reaches the list later rather than at
        // creation. That is why the loop below polls.
        AppDatabase.getInstance().translateDao().upsert(DataJobsTest.translate("书", "book"));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("Main").getView().findViewById(R.id.recycler_view);
        View row = null;
        // Polls up to 100 times, 20 ms apart (about 2 s). Each round idles the looper and forces a
        // 1000×2000 layout so the RecyclerView binds its rows. A child counts as the row only once
        // it holds an exchange view.
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
            for (int c = 0; c < list.getChildCount(); c++)
                if (list.getChildAt(c).findViewById(R.id.exchange) != null) row = list.getChildAt(c);
        }
        assertNotNull("no translation row", row);
        assertEquals("书", ((TextView) row.findViewById(R.id.from)).getText().toString());
        assertEquals("book", ((TextView) row.findViewById(R.id.to)).getText().toString());
        // The click must end with a LangChooseDialog as the latest dialog. Idling first lets a
        // posted show run.
        row.findViewById(R.id.exchange).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LangChooseDialog);
    }
}
