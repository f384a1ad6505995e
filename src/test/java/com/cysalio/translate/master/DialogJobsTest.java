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
import com.cysalio.translate.master.ui.Main;
import com.tools.app.R;
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.WebViewActivity;
import com.tools.app.common.CommonKtKt;
import com.tools.app.db.AppDatabase;
import com.tools.app.db.PhraseGroup;
import com.tools.app.db.Translate;
import com.tools.app.request.TranslationResult;
import com.tools.app.ui.dialog.*;
import java.util.Arrays;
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

/** The dialogs of com.tools.app.ui.dialog, opened on the real home activity, reach their result on input. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class DialogJobsTest {
    private Main main;

    @Before
    public void setUp() {
        HomeJobsTest.agreed();
        main = Robolectric.buildActivity(Main.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) { }
    }

    private <D extends Dialog> D shown(D d) {
        d.show();
        ShadowLooper.idleMainLooper();
        return d;
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void langBarPickSetsTargetLanguage() {
        LangBar bar = new LangBar(main);
        bar.findViewById(R.id.to_lang).performClick();
        LangChooseDialog d = shown((LangChooseDialog) ShadowDialog.getLatestDialog());
        RecyclerView list = d.findViewById(R.id.recycler_view);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        String picked = ((TextView) row.findViewById(R.id.name)).getText().toString();
        row.performClick();
        assertEquals("auto", bar.getFromLang());
        assertEquals(picked, CommonKtKt.getLanguageName(bar.getToLang()));
        assertFalse(d.isShowing());
    }

    @Test
    public void shareCopyPutsAllResultsOnClipboard() {
        TranslationResult a = new TranslationResult(), b = new TranslationResult();
        a.setOriginalText("你好"); a.setTranslatedText("Hello");
        b.setOriginalText("再见"); b.setTranslatedText("Bye");
        click(shown(new ShareDialog(main, Arrays.asList(a, b), 0)), R.id.copy);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好\nHello\n\n再见\nBye", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void dialOpensDialerWithNumber() {
        click(shown(new DialPhoneDialog(main, "4001234567")), R.id.ok);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:4001234567", i.getDataString());
    }

    @Test
    public void vipTermsLinkOpensWebView() {
        VipTermsDialog d = shown(new VipTermsDialog(main, () -> kotlin.Unit.INSTANCE));
        TextView terms = d.findViewById(R.id.terms);
        ClickableSpan[] spans = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        spans[0].onClick(terms);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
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
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        click(d, R.id.ok); // the last folder, B, is preselected
        Translate stored = db.translateDao().getById(t.getId());
        assertTrue(stored.isInGroup(7));
        assertFalse(stored.isInGroup(5));
    }
}
