/*
 * Opens each dialog from the screen or control that shows it in the app and drives it to its
 * result: a language pick, a clipboard copy, a dial intent, terms acceptance, a feedback
 * submission and a folder move. Every test starts from a newly built Main activity in style 1. The
 * click helper checks that every control of a dialog is usable before pressing one. Dialogs are
 * found through ShadowDialog's record of the latest dialog, so each step reads the dialog that the
 * click just before it opened.
 */
package com.cysalio.translate.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import com.cysalio.translate.master.ui.Main;
import com.cysalio.translate.master.ui.PicTranslate;
import com.cysalio.translate.master.ui.vip.Vip;
import com.tools.app.common.AppPreferences;
import com.tools.app.common.Data;
import com.tools.app.request.ApiTranslator;
import com.tools.app.server.LocalTranslateServer;
import com.tools.app.ui.vip.BaseVipFragment;
import com.tools.pay.server.LocalPayServer;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import com.tools.app.R;
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.WebViewActivity;
import com.tools.app.common.CommonKtKt;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.PhraseGroup;
import com.tools.app.db.Translate;
import com.tools.app.ui.dialog.*;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The dialogs of com.tools.app.ui.dialog, opened from their callers in the app, reach their result on input. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class DialogJobsTest {
    private Main main;

    @Before
    public void setUp() {
        HomeJobsTest.agreed();
        AppPreferences.INSTANCE.setMainStyle(1);
        main = Robolectric.buildActivity(Main.class).setup().get();
        // Drains every intent Main started while launching, so later getNextStartedActivity calls
        // see only intents the test itself caused.
        while (shadowOf(main).getNextStartedActivity() != null) { }
    }

    /**
     * Idling after show runs the work the dialog posts while showing, such as binding its list,
     * before the test touches it.
     */
    private <D extends Dialog> D shown(D d) {
        d.show();
        ShadowLooper.idleMainLooper();
        return d;
    }

    /** Presses a control of the dialog, after checking that a person can use each of its controls. */
    private static void click(Dialog d, int id) {
        // StartTest.unusable returns an empty string when every control in the view tree passes
        // its check; if one fails, the assertion message names the dialog class.
        assertEquals(d.getClass().getName(), "", StartTest.unusable(d.getWindow().getDecorView(), true));
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void langBarPickSetsTargetLanguage() {
        LangBar bar = new LangBar(main);
        bar.findViewById(R.id.to_lang).performClick();
        LangChooseDialog d = shown((LangChooseDialog) ShadowDialog.getLatestDialog());
        RecyclerView list = d.findViewById(R.id.recycler_view);
        // A RecyclerView creates no view holders until it is measured and laid out; without this
        // step, findViewHolderForAdapterPosition would return null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        String picked = ((TextView) row.findViewById(R.id.name)).getText().toString();
        row.performClick();
        // Choosing a target leaves the source at "auto", and the stored target code must map back
        // to the name shown in the row.
        assertEquals("auto", bar.getFromLang());
        assertEquals(picked, CommonKtKt.getLanguageName(bar.getToLang()));
        assertFalse(d.isShowing());
    }

    @Test
    public void photoResultsExportedAreCopiedTogether() throws Exception {
        LocalTranslateServer server = new LocalTranslateServer();
        ApiTranslator.setBaseUrl(server.baseUrl());
        ArrayList<String> uris = new ArrayList<>();
        for (String t : new String[]{"hello", "goodbye"}) {
            // Files are named after the list size, 0.png and 1.png, so each picture gets its own
            // path.
            File png = new File(main.getCacheDir(), uris.size() + ".png");
            Files.write(png.toPath(), TranslateJobsTest.picture(t));
            uris.add(png.getPath());
        }
        PicTranslate a = Robolectric.buildActivity(PicTranslate.class, new Intent(main, PicTranslate.class).putExtra("uri", uris)
                .putExtra("fromLang", "en").putExtra("toLang", "zh").putExtra("fromPage", "CAMERA")).setup().get();
        try {
            TranslateJobsTest.waitFor("photo results", () -> a.findViewById(R.id.result_group).getVisibility() == View.VISIBLE);
        } finally { server.stop(); }
        a.findViewById(R.id.export).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.copy);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts each picture's source and translation on separate lines and separates
        // pictures with a blank line.
        assertEquals("hello\n你好\n\ngoodbye\n再见", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void contactInSettingsDialsTheNumber() {
        Data.INSTANCE.setContactPhone("4001234567");
        try {
            main.findViewById(R.id.setting).performClick();
            ShadowLooper.idleMainLooper();
            click(ShadowDialog.getLatestDialog(), R.id.contact);
            click(ShadowDialog.getLatestDialog(), R.id.ok);
        } finally { Data.INSTANCE.setContactPhone(""); }
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming the contact dialog starts ACTION_DIAL with a tel: URI of the configured
        // number, which opens the dialer and does not place the call.
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:4001234567", i.getDataString());
    }

    @Test
    public void vipPayWithoutAgreementAsksTermsThatLinkAndAgree() throws Exception {
        LocalPayServer server = new LocalPayServer();
        server.addSku(1, "Month VIP", 1, 1990, 2990);
        // The base URL is pointed at the local pay server before Vip is built, because the
        // products are awaited right after setup.
        t5.ApiConfig.baseUrl = server.baseUrl();
        try {
            Vip vip = Robolectric.buildActivity(Vip.class).setup().get();
            BaseVipFragment page = (BaseVipFragment) vip.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            TranslateJobsTest.waitFor("products", () -> page.getSelectedProduct() != null);
            page.getView().findViewById(R.id.pay_btn).performClick();
            ShadowLooper.idleMainLooper();
            VipTermsDialog d = (VipTermsDialog) ShadowDialog.getLatestDialog();
            TextView terms = d.findViewById(R.id.terms);
            ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            // Paying from the terms dialog must both dismiss it and tick the agreement on the
            // page.
            click(d, R.id.pay);
            assertFalse(d.isShowing());
            assertTrue(page.isAgreementChecked());
        } finally { server.stop(); }
    }

    @Test
    public void feedbackRefusesEmptyAndSubmitsText() {
        click(shown(new MeDialog(main)), R.id.feedback);
        FeedbackDialog d = (FeedbackDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.content_input)).setText("   ");
        click(d, R.id.submit);
        assertEquals(main.getString(R.string.plz_input_feedback_text), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.content_input)).setText("slow");
        click(d, R.id.submit);
        assertEquals(main.getString(R.string.feedback_suc), ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    @Test
    public void changeFolderMovesTranslationInDb() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        db.clearAllTables();
        db.phraseGroupDao().insert(new PhraseGroup(5, "A", null));
        db.phraseGroupDao().insert(new PhraseGroup(7, "B", null));
        Translate t = DataJobsTest.translate("书", "book");
        t.setFavorite(true, 5);
        db.translateDao().upsert(t);
        ChangeFavoriteFolderDialog d = shown(new ChangeFavoriteFolderDialog(main, Collections.singletonList(t)));
        RecyclerView list = d.findViewById(R.id.recycler_view);
        // Folders load asynchronously, so this polls up to 100 times at 20 ms, about two seconds,
        // until the list holds at least three rows.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        click(d, R.id.ok); // the last folder, B, is preselected
        Translate stored = db.translateDao().getById(t.getId());
        assertTrue(stored.isInGroup(7));
        // The move replaces group 5 with group 7 instead of adding 7 beside it.
        assertFalse(stored.isInGroup(5));
    }
}
