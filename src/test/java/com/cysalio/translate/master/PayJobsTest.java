/*
 * Exercises the VIP, purchase, recharge, records and login flows against a LocalPayServer created
 * for each test. setUp registers SKU 1, points the pay API base URL at the server, initialises the
 * app and clears VIP state; tearDown stops the server. Tests click through the screens, then read
 * the server's orders, users and requests maps to see what the app asked for and whether anything
 * was paid. Replies arrive off the main thread, so waitFor idles the main looper and polls a
 * condition. login() signs in through PaySdk and waits for the follow-up user refresh, and
 * layout() forces a full-window measure so texts() can read bound rows.
 */
package com.cysalio.translate.master;

import static com.cysalio.translate.master.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cysalio.translate.master.a.activity.Purchase;
import androidx.fragment.app.Fragment;
import com.cysalio.translate.master.ui.Main;
import com.cysalio.translate.master.ui.OfflineManage;
import com.cysalio.translate.master.ui.vip.Vip;
import com.tools.app.R;
import com.tools.app.common.AppPreferences;
import com.tools.app.common.CommonKtKt;
import com.tools.app.common.Data;
import com.tools.app.ui.VipActivity;
import com.tools.app.ui.dialog.AuthDialog;
import com.tools.app.ui.dialog.VipTermsDialog;
import com.tools.app.ui.vip.*;
import com.tools.pay.PaySdk;
import com.tools.pay.platform.PayContext;
import com.tools.pay.server.LocalPayServer;
import com.tools.pay.ui.PayRecordsActivity;
import com.tools.pay.ui.RechargeActivity;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import n9.PayLoginListener;
import org.junit.After;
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
import u5.UserInfo;

/** VIP page, purchase, gates and login against the local pay backend: every order stays unpaid unless the test pays it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // WeChat SDK classes lack stack maps; instrumenting computes them
public class PayJobsTest {
    /**
     * A new server for each test. Tests read and change its orders, users and requests collections
     * directly, for example to mark an order paid.
     */
    private LocalPayServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new LocalPayServer();
        // SKU 1 is the "Month VIP" product that most tests look for on screen.
        server.addSku(1, "Month VIP", 1, 1990, 2990);
        // Set before initApp so the pay SDK's first requests already go to the local server.
        t5.ApiConfig.baseUrl = server.baseUrl();
        ((com.tools.app.App) app).initApp();
        // Clearing VIP state makes each test start as a non-VIP user, whatever an earlier test
        // left behind.
        PaySdk.INSTANCE.clearVipState();
        AppPreferences.INSTANCE.setMainStyle(1);
        // Setting the used free count to 0 gives requireVip three allowed uses before it refuses,
        // as gatesHoldForNonVip shows.
        AppPreferences.INSTANCE.setFreeUseCount(0);
    }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void nonVipMainOpensVipWherePurchaseStaysUnpaidUntilPaid() throws Exception {
        // A second SKU is added with 0 where SKU 1 has 1. The order this test later marks paid is
        // still looked up by skuId 1.
        server.addSku(2, "Month VIP", 0, 1990, 2990);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // A non-VIP Main starts Vip at once. That same intent is reused to build Vip, so the page
        // gets whatever extras Main put on it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Vip.class.getName(), next.getComponent().getClassName());
        Vip vip = Robolectric.buildActivity(Vip.class, next).setup().get();
        Fragment page = showsProducts(vip, VipFragment.class);
        // the first row's offer is what the product's original price takes off
        assertTrue(texts(page.getView()).contains(app.getString(R.string.offer_with_amount_new_user, "10")));

        // Signing in and ticking the terms box gets the pay button past its gates, so each click
        // reaches a payment channel.
        login(vip);
        ((CheckBox) page.getView().findViewById(R.id.checkbox)).setChecked(true);
        page.getView().findViewById(R.id.wechat).performClick();
        // The first channel needs an app that is not installed under Robolectric, so buy() returns
        // the not-installed message.
        assertEquals(app.getString(R.string.pay_sdk_failed_not_install, "微信"), buy(page));
        page.getView().findViewById(R.id.alipay).performClick();
        // The second channel creates an order on the server, which leaves it unpaid. The result is
        // the generic failure message, the user stays non-VIP and the page stays open.
        assertEquals(app.getString(R.string.pay_sdk_failed_to_pay), buy(page));
        assertFalse("billing answered unpaid", PaySdk.INSTANCE.isVip());
        assertFalse(vip.isFinishing());
        String orderId = null;
        // Finds the order created for SKU 1. String.valueOf lets the match work whether skuId is
        // stored as a number or a string, and if several orders match, the last one wins.
        for (String id : server.orders.keySet()) if ("1".equals(String.valueOf(server.orders.get(id).get("skuId")))) orderId = id;

        // Marking the order paid on the server changes nothing in the app by itself. The menu
        // dialog's positive button makes the page check again, after which Vip finishes and the
        // SDK reports VIP.
        server.markPaid(orderId);
        vip.findViewById(R.id.menu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(vip::isFinishing);
        assertTrue(PaySdk.INSTANCE.isVip());
    }

    @Test
    public void gatesHoldForNonVip() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Discards the Vip start that Main queues at launch, so the null check below sees only
        // what requireVip started.
        shadowOf(main).getNextStartedActivity();
        // Three rounds of requireVip followed by bumpCounter use up the free allowance. None of
        // them starts an activity.
        for (int i = 0; i < 3; i++) {
            assertTrue("free use " + i, CommonKtKt.requireVip(main, "text", null));
            CommonKtKt.bumpCounter();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        // The fourth call is refused and starts VipActivity, a different class from the Vip page
        // Main opens.
        assertFalse("free uses used up", CommonKtKt.requireVip(main, "text", null));
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        OfflineManage offline = Robolectric.buildActivity(OfflineManage.class).setup().get();
        CompoundButton sw = offline.findViewById(R.id.offline_switch);
        // Turning the switch on as a non-VIP user must be undone after idling: both the switch and
        // the stored offline flag end up off, and Vip is started.
        sw.setChecked(true);
        idle();
        assertFalse("offline mode is VIP-only", sw.isChecked() || Data.INSTANCE.isOfflineEnabled());
        assertEquals(Vip.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginRefusedPhoneLoginSignsInAfterPrivacyThenLogoutAndUnregister() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        AuthDialog auth = new AuthDialog(main);
        auth.show();
        // Confirming without the agree box only shows a toast. After ticking it, confirm fails
        // because the login app is missing, and the dialog stays open.
        auth.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals(app.getString(R.string.pay_sdk_plz_agree_privacy), ShadowToast.getTextOfLatestToast());
        ((CheckBox) auth.findViewById(R.id.agree_check)).setChecked(true);
        auth.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals(app.getString(R.string.please_install_app_first, "微信"), ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isShowing());
        auth.dismiss();

        // The settings button shows the account panel as a dialog. Tapping its avatar brings up a
        // privacy dialog before any sign-in happens.
        main.findViewById(R.id.setting).performClick();
        Dialog me = ShadowDialog.getLatestDialog();
        me.findViewById(R.id.avatar).performClick();
        idle();
        assertFalse("no sign-in before the privacy terms are agreed", PaySdk.INSTANCE.isLoggedIn());
        androidx.appcompat.app.AlertDialog privacy = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.agree_and_continue), privacy.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // user/info requests are counted before agreeing, so the wait below can tell that a new
        // refresh followed the sign-in.
        int queries = java.util.Collections.frequency(server.requests, "user/info");
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView id = me.findViewById(R.id.id_text);
        // signed in, shown on the panel, and the user refresh that the app starts after a sign-in asked
        waitFor(() -> PaySdk.INSTANCE.isLoggedIn() && "ID：1".equals(id.getText().toString())
                && java.util.Collections.frequency(server.requests, "user/info") > queries);
        // The success toast is read only after the wait, once the sign-in and its refresh have
        // both finished.
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // Logout and unregister each open a confirmation that confirm() accepts. Each must reach
        // the server as a recorded request.
        me.findViewById(R.id.logout).performClick();
        confirm();
        waitFor(() -> !PaySdk.INSTANCE.isLoggedIn());
        assertTrue(server.requests.contains("user/logout"));
        // Signs in again through the SDK so there is a logged-in account to unregister.
        login(main);
        main.findViewById(R.id.setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unregister).performClick();
        confirm();
        waitFor(() -> app.getString(R.string.unregister_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the unregister, exactly one user must remain on the server and the app must be
        // signed out.
        assertEquals("unregistered user removed", 1, server.users.size());
        assertFalse(PaySdk.INSTANCE.isLoggedIn());
    }

    @Test
    public void vipShowsEachStyleWithProducts() throws Exception {
        // Style 7 is left out. styles and pages are parallel arrays, so index i pairs a style with
        // the VIP fragment it must show.
        int[] styles = {1, 2, 3, 4, 5, 6, 8};
        Class<?>[] pages = {VipFragment.class, VipFragment2.class, VipFragment3.class, VipFragment4.class,
                VipFragment5.class, VipFragment6.class, VipFragment8.class};
        for (int i = 0; i < styles.length; i++) {
            AppPreferences.INSTANCE.setMainStyle(styles[i]);
            showsProducts(Robolectric.buildActivity(Vip.class).setup().get(), pages[i]);
        }
    }

    @Test
    public void huaweiAndHonorPurchasesEndUnpaidAndRestoreFindsNothing() throws Exception {
        try {
            // Runs once for type 5 and once for type 7. The name stored in ChannelCheck.channel
            // selects the channel, and each run adds a SKU whose type and name match it; the
            // finally block resets these statics.
            for (int type : new int[]{5, 7}) {
                String name = type == 5 ? "huawei" : "honor";
                channel.ChannelCheck.channel = name;
                server.addSku(type, name + " VIP", type, 1990, 2990);
                // Waits for the user/info request started by initialisation, then records the
                // count. The count assertion below then sees only the requests added by this run.
                waitFor(() -> server.requests.contains("user/info"));
                int syncs = java.util.Collections.frequency(server.requests, "user/info");
                // A non-zero purchase time is stored before Main starts. The count check below
                // then expects exactly one extra user/info request for the whole start.
                com.tools.app.base.AppSettings.INSTANCE.setPurchaseTime(1L);
                Main main = Robolectric.buildActivity(Main.class).setup().get();
                waitFor(() -> java.util.Collections.frequency(server.requests, "user/info") > syncs);
                // Idles for about another 400 ms so a late extra sync would be counted before the
                // assertion.
                for (int k = 0; k < 20; k++) { idle(); Thread.sleep(20); }
                assertEquals("only Main's own resume sync; store restore finds nothing", syncs + 1, java.util.Collections.frequency(server.requests, "user/info"));
                // With three free uses already spent, requireVip refuses at once. The first queued
                // start is Main's own Vip page and is skipped; the next is the VipActivity that
                // requireVip started.
                AppPreferences.INSTANCE.setFreeUseCount(3);
                assertFalse(CommonKtKt.requireVip(main, "text", null));
                shadowOf(main).getNextStartedActivity();
                VipActivity page = Robolectric.buildActivity(VipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
                // Polls with a layout each round until the channel's own SKU name appears. SKU 1
                // from setUp must not be listed.
                waitFor(() -> { layout(page); return texts(page.getWindow().getDecorView()).contains(name + " VIP"); });
                assertFalse("only the channel's products", texts(page.getWindow().getDecorView()).contains("Month VIP"));
                login(page);
                ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
                // Captures the latest dialog so that, for type 7, the wait below accepts only a
                // dialog shown after the click.
                Dialog before = ShadowDialog.getLatestDialog();
                page.findViewById(R.id.pay_btn).performClick();
                // Type 5 is not expected to show a new dialog, so the test simply idles for about
                // 400 ms. Type 7 waits for a fresh AppCompat alert.
                if (type == 5) for (int k = 0; k < 20; k++) { idle(); Thread.sleep(20); }
                else waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
                // Type 5 must leave no order on the server, and type 7 exactly one.
                assertEquals("Huawei sign-in refused, no order", type == 5 ? 0 : 1, server.orders.size());
                assertFalse("billing answered unpaid", PaySdk.INSTANCE.isVip());
                assertFalse("feature stays gated", CommonKtKt.requireVip(main, "text", null));
                // Orders and VIP state are cleared so the second channel starts from the same
                // point as the first.
                server.orders.clear();
                PaySdk.INSTANCE.clearVipState();
            }
        } finally {
            // Runs even after a failed assertion, so the channel name and purchase time do not
            // carry into later tests.
            channel.ChannelCheck.channel = "";
            com.tools.app.base.AppSettings.INSTANCE.setPurchaseTime(0L);
        }
    }

    @Test
    public void rechargeListsBackendPacksAndAnOrderStaysUnpaidWithTheBalanceUnchanged() throws Exception {
        // Two coin packs. The 50 passed for the second pack is what appears as the "+50金币" text
        // awaited below.
        server.addRechargeOption(1, "60金币", 600, 0, 60, 0);
        server.addRechargeOption(2, "300金币", 3000, 500, 300, 50);
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        login(page);
        // The balance line is the localized prefix followed by 0, the coin count of a newly
        // signed-in user.
        String balance = app.getString(R.string.pay_sdk_coin_mine) + "0";
        waitFor(() -> { layout(page); return texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("60金币", "300金币", "+50金币", balance)); });
        ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        TextView pay = page.findViewById(R.id.pay_button);
        assertEquals(app.getString(R.string.pay_sdk_recharge_now_money) + "30", pay.getText().toString());
        // With the agreement unticked, paying only shows a toast and creates no order.
        pay.performClick();
        assertEquals(app.getString(R.string.pay_sdk_please_agree_pay_user_agreement_recharge), ShadowToast.getTextOfLatestToast());
        assertTrue("agreement unchecked: no order", server.orders.isEmpty());

        ((CheckBox) page.findViewById(R.id.agreement_check_box)).setChecked(true);
        Dialog before = ShadowDialog.getLatestDialog();
        pay.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(app.getString(R.string.pay_sdk_failed_to_pay), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Only one order exists, so the first value is the one just created. Its desc and its paid
        // flag of false show what the app requested and that the server left it unpaid.
        Map<String, Object> order = server.orders.values().iterator().next();
        assertEquals("300金币", order.get("desc"));
        assertEquals(false, order.get("paid"));
        layout(page);
        assertTrue("coin balance unchanged", texts(page.getWindow().getDecorView()).contains(balance));
    }

    @Test
    public void payRecordsListTheBackendsPaymentsOrShowEmpty() throws Exception {
        // Signs in from a bare Activity so that the server holds a user, and the records screen
        // asks with that user's token.
        login(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        PayRecordsActivity none = Robolectric.buildActivity(PayRecordsActivity.class).setup().get();
        // With no paid orders on the server, the empty view must become visible.
        waitFor(() -> none.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        Map<String, Object> order = new HashMap<>();
        // The order is tied to the only user's token so that user's records request returns it.
        // markPaid then turns it into a listed payment.
        order.put("token", server.users.keySet().iterator().next());
        order.put("desc", "Month VIP"); order.put("money", "19.9"); order.put("time", "2026-12-15 10:00");
        server.orders.put("o1", order);
        server.markPaid("o1");
        PayRecordsActivity some = Robolectric.buildActivity(PayRecordsActivity.class).setup().get();
        // The listed amount is the order's money with a leading minus sign.
        waitFor(() -> { layout(some); return texts(some.getWindow().getDecorView()).containsAll(Arrays.asList("Month VIP", "2026-12-15 10:00", "-19.9")); });
        assertEquals(View.GONE, some.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void purchaseListsSkusAndAPurchaseWithoutPaymentStaysNonVip() throws Exception {
        Purchase page = Robolectric.buildActivity(Purchase.class).setup().get();
        waitFor(() -> { layout(page); return texts(page.getWindow().getDecorView()).contains("Month VIP"); });
        // Before sign-in, buying must neither show the terms dialog nor create an order.
        page.findViewById(R.id.buy_button).performClick();
        idle();
        assertFalse("login gate: no pay step", ShadowDialog.getLatestDialog() instanceof VipTermsDialog || !server.orders.isEmpty());

        login(page);
        // After sign-in, the terms dialog appears with still no order. Its pay button creates
        // exactly one order, which the server leaves unpaid.
        page.findViewById(R.id.buy_button).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("agreement gate", terms instanceof VipTermsDialog && server.orders.isEmpty());
        terms.findViewById(R.id.pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.pay_sdk_failed_to_pay), message.getText().toString());
        assertEquals(1, server.orders.size());
        assertFalse("billing answered unpaid", PaySdk.INSTANCE.isVip());
        assertFalse(page.isFinishing());
    }

    private Fragment showsProducts(Vip vip, Class<?> pageClass) throws Exception {
        // The Vip activity puts its style's page in fragment_container. The class check confirms
        // that the stored style chose it.
        Fragment page = vip.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(pageClass, page.getClass());
        // Polls with a layout of the whole window each round so RecyclerView binds the rows whose
        // text must contain "Month VIP".
        waitFor(() -> { layout(vip); return texts(page.getView()).stream().anyMatch(t -> t.contains("Month VIP")); });
        assertFalse(PaySdk.INSTANCE.isVip());
        return page;
    }

    /** Presses the page's buy button; returns the message of the pay result dialog. */
    private String buy(Fragment page) throws Exception {
        // Capturing the previous dialog makes the wait accept only a dialog shown by this click.
        Dialog before = ShadowDialog.getLatestDialog();
        page.getView().findViewById(R.id.pay_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dismissed before returning so the next buy() starts with no result dialog open. The
        // message is then read from the shadow.
        d.dismiss();
        return shadowOf(d).getMessage().toString();
    }

    /**
     * Presses the positive button of the latest AppCompat dialog, which is how the logout and
     * unregister confirmations are accepted.
     */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Signs in; returns once the user refresh that the app starts after a sign-in has answered too (it cannot land after a later one). */
    static void login(android.app.Activity vip) throws Exception {
        // A one-element array lets the anonymous listener hand its result back to this method.
        UserInfo[] signedIn = {null};
        // Login type 5 is requested. The failure callback does nothing, so a failed sign-in ends
        // in waitFor's timeout.
        PaySdk.INSTANCE.login(new PayContext(vip), 5, new PayLoginListener() {
            public void onStart() {}
            public void onLoginFailed(int code, String info, String message) {}
            public void onLoginSucceeded(UserInfo result) { signedIn[0] = result; }
        });
        // Done once the listener has a user and vipFlow holds a different object. That reference
        // check is how the later refresh is told apart from the sign-in's own value.
        waitFor(() -> signedIn[0] != null && PaySdk.INSTANCE.getVipFlow().getValue() != signedIn[0]);
    }

    private static void layout(android.app.Activity vip) {
        View root = vip.getWindow().getDecorView();
        // An exact 720×1280 pass lets RecyclerViews bind the children that texts() reads.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void idle() { ShadowLooper.idleMainLooper(); }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // 1500 rounds of 20 ms give roughly 30 s. The condition is checked right after each idle,
        // so one that already holds returns without sleeping.
        for (int i = 0; i < 1500; i++) {
            idle();
            if (done.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
