/*
 * Drives FNAdapterHuoChai against the CommonMrSdk and SsjjFNLogManager stubs under Robolectric. It
 * checks two things: what reaches the game, through one recording listener, and what reaches the
 * channel, through the stubs' log lines. Each test gets a fresh adapter and Activity, but the
 * channel stub is one shared instance, so setUp clears its account and paid fields first. Calls
 * answered by the order stub finish only after the main looper is idled, because that stub posts
 * its reply there.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.mrcn.common.CommonMrSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FNAdapterHuoChaiTest {

    /**
     * Serves as the user, init, pay and exit listener at once, so events holds every answer the
     * game gets, in the order it came.
     */
    private final Heard heard = new Heard();
    /**
     * getInstance hands back one instance for the whole run, so any field a test sets here stays
     * set until setUp resets it.
     */
    private final CommonMrSdk sdk = CommonMrSdk.getInstance();
    private Activity activity;
    private FNAdapterHuoChai adapter;

    @Before
    public void setUp() {
        // setup() takes the Activity through its create, start and resume steps, so the adapter
        // gets a live one.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty account makes the stub's login fail, and a false paid makes its billing refuse.
        // Each test therefore starts from a refusing channel unless it sets these fields.
        sdk.account = "";
        sdk.paid = false;
        adapter = new FNAdapterHuoChai();
        // Set before any other call, as a game would, so login and logout answers have somewhere
        // to go.
        adapter.setUserListener(heard);
    }

    @Test
    public void initSucceedsAndPassesPlatformLogoutsToTheLatestUserListener() {
        // heard is also the init listener. The single expected onSucceed shows that init answered
        // once and that the later platform logout was not sent here.
        adapter.init(activity, heard);
        Heard later = new Heard();
        adapter.setUserListener(later);
        // The stub calls back whatever init registered through registerLogout. The event landing
        // on later, not heard, shows that this callback looks up the user listener at logout time
        // rather than keeping the one set at init.
        sdk.logoutFromPlatform();
        assertEquals("[onSucceed]", heard.events.toString());
        assertEquals("[onLogout]", later.events.toString());
    }

    @Test
    public void loginGivesTheAccountWithItsExtOrFailsWithoutOne() throws Exception {
        // The stub's login screen answers with this account, the current time in seconds and an
        // MD5 hex of account plus time. The adapter is expected to pack these as JSON into ext.
        sdk.account = "u1";
        adapter.login(activity);
        assertEquals("u1", heard.user.uid);
        JSONObject ext = new JSONObject(heard.user.ext);
        assertEquals("u1", ext.getString("uid"));
        // 32 lowercase hex digits, the width the stub's %032x format gives.
        assertTrue(ext.getString("vsign").matches("[0-9a-f]{32}"));
        assertTrue(ext.getString("time").matches("\\d+"));
        assertEquals(FNConfigHuoChai.fn_platformId, ext.getString("fnpid"));
        assertEquals(FNConfigHuoChai.fn_gameId, ext.getString("fngid"));

        // With no account the stub fails with its own message; the test checks only the fixed
        // prefix the adapter puts in front of it.
        sdk.account = "";
        adapter.login(activity);
        assertTrue(heard.last().startsWith("onLoginFailed 登录失败msg： "));
    }

    @Test
    public void logoutReachesTheUserListener() {
        // No init is needed here: the stub's logOut answers success at once, and exactly one
        // onLogout is expected.
        adapter.logout(activity);
        assertEquals("[onLogout]", heard.events.toString());
    }

    @Test
    public void payHandsTheOrderToBillingAndReportsItsAnswer() {
        SsjjFNProduct product = new SsjjFNProduct();
        product.uid = "u1";
        product.serverId = "s1";
        product.price = "6";
        product.callbackInfo = "cb";
        product.productId = "101";
        // The order stub posts its reply to the main looper, so until the looper is idled neither
        // billing nor the pay listener is reached.
        adapter.pay(activity, product, heard);
        ShadowLooper.idleMainLooper();
        // paid is false, so billing's MrError message "unpaid" is expected to reach the listener
        // unchanged.
        assertEquals("onFailed unpaid", heard.last());
        String pay = logs("CommonMrSdk");
        // The pattern expects productid to be "P." plus productId. It expects extradata to be the
        // order id followed by c__ callbackInfo, s__ serverId and u__ uid, and gamecno to repeat
        // that order id. With an order id of 12345 this gives extradata=12345c__cbs__s1u__u1 and
        // gamecno=12345.
        assertTrue(pay, pay.matches(
                "(?s).*productid=P\\.101, .*extradata=(\\d+)c__cbs__s1u__u1, serverid=s1, gamecno=\\1,.*"));

        sdk.paid = true;
        adapter.pay(activity, product, heard);
        ShadowLooper.idleMainLooper();
        assertEquals("onSucceed", heard.last());

        // A price of 6 was accepted above, but 6.00 is expected to fail with the adapter's own
        // price message.
        product.price = "6.00";
        String before = logs("CommonMrSdk");
        adapter.pay(activity, product, heard);
        ShadowLooper.idleMainLooper();
        assertEquals("onFailed 金额格式不正确，price=6.00", heard.last());
        // An empty uid makes the order stub answer onException "no uid", which the pay listener is
        // expected to get as is.
        product.uid = "";
        adapter.pay(activity, product, heard);
        ShadowLooper.idleMainLooper();
        assertEquals("onFailed no uid", heard.last());
        // No new CommonMrSdk line since the snapshot shows that neither rejected order reached
        // billing.
        assertEquals(before, logs("CommonMrSdk"));
    }

    @Test
    public void roleReportsSendTheCachedRoleFields() {
        // Only caches level 3. The later create report is expected to carry it, since
        // logCreateRole takes no level.
        adapter.logRoleLevel("3", "s1");
        adapter.logCreateRole("r1", "Hero", "s2", "Two");
        // The null in the line is the adapter's Activity before init. vipLevel=0 is sent even
        // though no call supplies one.
        assertTrue(logs("CommonMrSdk").contains(
                "sendRoleCreateData null MrRoleEntity{roleid=r1, serverId=s2, roleLevel=3, roleName=Hero, vipLevel=0}"));
        // logEnterGame's own level 4 replaces the cached 3 in the login report.
        adapter.logEnterGame("r1", "Hero", "4", "s2", "Two");
        assertTrue(logs("CommonMrSdk").contains(
                "sendRoleLoginData null MrRoleEntity{roleid=r1, serverId=s2, roleLevel=4, roleName=Hero, vipLevel=0}"));
    }

    @Test
    public void exitCompletesAndTheExitDialogNeedsAnActivity() {
        adapter.exit(heard);
        assertEquals("[onCompleted]", heard.events.toString());
        // The stub's hasExitGameDialog is true only for a non-null Activity, and the adapter holds
        // none before init. So the dialog is reported as unsupported, and showPlatformExitDialog
        // shows nothing.
        assertFalse(adapter.isSurportFunc("showPlatformExitDialog"));
        adapter.showPlatformExitDialog(null);
        assertFalse(logs("CommonMrSdk").contains("showExitGameDialog"));

        adapter.init(activity, heard);
        // After init the adapter passes init's Activity, so the same query turns true and the
        // dialog is shown on that Activity. A null listener is accepted.
        assertTrue(adapter.isSurportFunc("showPlatformExitDialog"));
        adapter.showPlatformExitDialog(null);
        assertTrue(logs("CommonMrSdk").contains("showExitGameDialog " + activity));
    }

    @Test
    public void supportedFunctionsAndInvoke() {
        assertTrue(adapter.isSurportFunc("logout"));
        assertTrue(adapter.isSurportFunc("onRequestPermissionsResult"));
        assertTrue(adapter.isSurportFunc("onConfigurationChanged"));
        assertFalse(adapter.isSurportFunc("switchUser"));

        SsjjFNParams params = new SsjjFNParams();
        // The expected answers show that the permissions-result name is matched without regard to
        // case, while onConfigurationChanged is matched only in its exact case. switchUser is
        // neither supported nor invoked.
        assertTrue(adapter.invoke(activity, "ONREQUESTPERMISSIONSRESULT", params, null));
        assertTrue(adapter.invoke(activity, "onConfigurationChanged", params, null));
        assertFalse(adapter.invoke(activity, "ONCONFIGURATIONCHANGED", params, null));
        assertFalse(adapter.invoke(activity, "switchUser", params, null));
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // init comes first so that the forwarded calls carry an Activity.
        adapter.init(activity, heard);
        adapter.onResume();
        adapter.onPause();
        adapter.onStop();
        adapter.onRestart();
        adapter.onActivityResult(1, 2, null);
        adapter.onNewIntent(new Intent());
        String sdkLogs = logs("CommonMrSdk");
        // Each call is expected to reach CommonMrSdk under this name, with onNewIntent arriving as
        // handleIntent; "Intent" is how an Intent's toString begins.
        for (String call : new String[]{"onResume", "onPause", "onStop", "onRestart", "onActivityResult 1 2",
                "handleIntent Intent"}) {
            // The leading newline added by logs pins the name to the start of a message, and the
            // trailing space to the arguments that follow it.
            assertTrue(call, sdkLogs.contains("\n" + call + " "));
        }
    }

    /**
     * Joins every message logged under tag, each after a newline, so a search for a newline plus
     * text matches only at the start of a message.
     */
    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append('\n').append(item.msg);
        }
        return text.toString();
    }

    /** The game's side of every listener. */
    private static class Heard implements SsjjFNUserListener, SsjjFNInitListener, SsjjFNPayListener,
            SsjjFNExitListener {

        final List<String> events = new ArrayList<>();
        /**
         * The user from the latest onLoginSucceed; null until one arrives.
         */
        SsjjFNUser user;

        /**
         * Throws IndexOutOfBoundsException when no event has arrived yet.
         */
        String last() {
            return events.get(events.size() - 1);
        }

        @Override
        public void onLoginSucceed(SsjjFNUser user) {
            this.user = user;
            events.add("onLoginSucceed");
        }

        @Override
        public void onLoginFailed(String msg) {
            events.add("onLoginFailed " + msg);
        }

        @Override
        public void onLogout() {
            events.add("onLogout");
        }

        @Override
        public void onLogoutException(String msg) {
            events.add("onLogoutException " + msg);
        }

        /**
         * Shared by init and pay, so which of the two it answers is known only from the order of
         * events.
         */
        @Override
        public void onSucceed() {
            events.add("onSucceed");
        }

        @Override
        public void onFailed(String msg) {
            events.add("onFailed " + msg);
        }

        @Override
        public void onCompleted() {
            events.add("onCompleted");
        }
    }
}
