/*
 * Starts the app the way a launcher does and follows it to the home screen, with shared helpers
 * that other tests reuse. Local translation and pay servers run for the whole start, and the
 * clients are pointed at them before any activity is built. The manifest's launcher must resolve
 * to Splash. Accepting its consent dialog must start Main, whose fragment container must then hold
 * the home fragment. The helpers read a view tree's visible texts, find a list row by scrolling to
 * each row in turn, report controls a person could not use, and write a 720x1280 PNG of a window.
 */
package com.cysalio.translate.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.cysalio.translate.master.ui.Main;
import com.cysalio.translate.master.ui.Splash;
import com.tools.app.App;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, as Android does it: the Application, the launcher activity from the manifest, the
 * privacy consent accepted by pressing its button, then the home screen. Also the README's start
 * command: it prints the texts of the screen reached and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsThroughConsentToHome() throws Exception {
        // The cast holds only while the manifest declares App as the application, since
        // Robolectric creates that class for the test.
        App app = (App) RuntimeEnvironment.getApplication();
        // the servers the start calls: their local replacements
        com.tools.app.server.LocalTranslateServer translate = new com.tools.app.server.LocalTranslateServer();
        // Both servers are stopped in the finally block below, so a failed assertion does not
        // leave them running into later tests.
        com.tools.pay.server.LocalPayServer pay = new com.tools.pay.server.LocalPayServer();
        com.tools.app.request.ApiTranslator.setBaseUrl(translate.baseUrl());
        t5.ApiConfig.baseUrl = pay.baseUrl();
        try {
            // The launch intent and its resolution both come from the manifest, so the next check
            // fails if another activity becomes the first launcher match.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity", launch);
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            assertEquals(Splash.class.getName(), launchers.get(0).activityInfo.name);

            // setup() takes the splash through create, start and resume, and the consent dialog is
            // shown during those steps, so the latest shadow dialog is that consent.
            Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
            Dialog consent = ShadowDialog.getLatestDialog();
            assertNotNull("privacy dialog not shown", consent);
            consent.findViewById(com.tools.app.R.id.accept).performClick();
            // Advancing the main looper's clock by two seconds runs the messages the splash posts
            // with a delay, including whatever starts the next screen.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            // Robolectric only records the start request, so Main is built below from the recorded
            // intent rather than opened by the splash.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertNotNull("splash did not open the home screen", next);
            assertEquals(Main.class.getName(), next.getComponent().getClassName());
            Main main = Robolectric.buildActivity(Main.class, next).setup().get();
            // The home fragment is added through the looper, so the container is checked only
            // after idling.
            ShadowLooper.idleMainLooper();
            View home = main.findViewById(com.tools.app.R.id.fragment_container);
            assertTrue("home fragment missing", ((ViewGroup) home).getChildCount() > 0);

            // The texts and the screenshot come from the whole decor view, so text shown by the
            // window's bars is included too.
            List<String> texts = texts(main.getWindow().getDecorView());
            System.out.println("Screen reached: " + main.getClass().getName());
            for (String t : texts) System.out.println("  " + t);
            shot(main, new File("target/start.png"));
        } finally { translate.stop(); pay.stop(); }
    }

    /** The visible texts under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collectTexts(v, out);
        return out;
    }

    /** The first row of a shown list that matches, each row scrolled into view in turn as a person would; null if none. */
    static View row(androidx.recyclerview.widget.RecyclerView list, java.util.function.Predicate<View> match) {
        ShadowLooper.idleMainLooper(); // a dialog's list is filled once it shows
        // Rows are visited one at a time because a RecyclerView binds only rows near its viewport;
        // a far row has no view holder until it is scrolled to.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            ShadowLooper.idleMainLooper();
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            if (match.test(row)) return row;
        }
        return null;
    }

    /**
     * Walks the tree depth first, adding a view's own text before its children's texts. A view
     * that is not VISIBLE is skipped together with everything under it, and empty texts are left
     * out. For example, a visible layout holding a title "A" and a button "B" gives [A, B].
     */
    static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    /**
     * Lays root out at 720x1280 (a dialog's window: 720 wide, at most 1280 high) and lists the visible controls, outside
     * scrolling containers, that a person cannot use: no size, off the screen, a text control without a word, an input
     * without a hint, an image control without an image. Empty when every control can be used.
     */
    static String unusable(View root, boolean dialog) {
        // The width is always exactly 720. A dialog's height is at most 1280, so its window takes
        // only its content's height, while a screen is forced to 1280; the layout then uses
        // whatever height was measured.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        unusable(root, 0, 0, out);
        return out.toString();
    }

    private static void unusable(View v, int x, int y, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Adding each parent's left and top turns positions relative to the parent into positions
        // on the 720x1280 screen; children also get the parent's scroll offset subtracted.
        x += v.getLeft();
        y += v.getTop();
        // Only clickable views, text inputs and checkable buttons count as controls; plain labels
        // and images without a listener are never reported.
        boolean control = v.hasOnClickListeners() || v instanceof android.widget.EditText || v instanceof android.widget.CompoundButton;
        if (control) {
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
            // The off-screen report gives the control's bottom edge. For example, a button at
            // screen y 1250 with height 60 adds " name off@1310".
            if (v.getWidth() == 0 || v.getHeight() == 0) out.append(' ').append(name).append(" zero");
            else if (x < 0 || y < 0 || x + v.getWidth() > 720 || y + v.getHeight() > 1280) out.append(' ').append(name).append(" off@").append(y + v.getHeight());
            if (v instanceof android.widget.EditText) {
                if (((TextView) v).getHint() == null || ((TextView) v).getHint().length() == 0) out.append(' ').append(name).append(" no hint");
            } else if (v instanceof android.widget.CompoundButton) {
                // Switches draw their own track, so a switch without text or button drawable still
                // counts as having something to see.
                boolean track = v instanceof android.widget.Switch || v instanceof androidx.appcompat.widget.SwitchCompat;
                if (((TextView) v).getText().length() == 0 && ((android.widget.CompoundButton) v).getButtonDrawable() == null && !track)
                    out.append(' ').append(name).append(" no word");
            } else if (v instanceof TextView && ((TextView) v).getText().length() == 0)
                out.append(' ').append(name).append(" no word");
            else if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null && v.getBackground() == null)
                out.append(' ').append(name).append(" no image");
        }
        // Children of scrolling containers may lie outside the screen until scrolled to, so these
        // containers are checked themselves but never descended into.
        if (v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView || v instanceof android.widget.AbsListView
                || v instanceof androidx.core.widget.NestedScrollView || v instanceof androidx.recyclerview.widget.RecyclerView) return;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) unusable(g.getChildAt(i), x - v.getScrollX(), y - v.getScrollY(), out);
        }
    }

    static void shot(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Layout is forced to the full 720x1280 so the drawn bitmap matches its own size whatever
        // the window had before.
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
