/*
 * Runs the adapter once through a game's order of calls and prints each answer. The order is: user
 * listener, init, login, the reports, a payment, the exit dialog, lifecycle, logout and exit.
 * ShadowLog.stream sends the stubs' log lines to the same output, so each channel and report call
 * shows next to the answer it led to. Nothing is asserted; the output is read, not checked.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.mrcn.common.CommonMrSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the SDK core's and a game's part, in a game's order, and prints what each call gives.
 * Run it with: mvn -B -q test -Dtest=HuoChaiExample
 */
@RunWith(RobolectricTestRunner.class)
public class HuoChaiExample {

    @Test
    public void run() {
        // Set first so every log line of the run is printed as it happens.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FNAdapterHuoChai adapter = new FNAdapterHuoChai();
        // Set before init and login so that their user answers are printed.
        adapter.setUserListener(new SsjjFNUserListener() {
            @Override
            public void onLoginSucceed(SsjjFNUser user) {
                System.out.println("onLoginSucceed uid=" + user.uid + " ext=" + user.ext);
            }

            @Override
            public void onLoginFailed(String msg) {
                System.out.println("onLoginFailed " + msg);
            }

            @Override
            public void onLogout() {
                System.out.println("onLogout");
            }

            @Override
            public void onLogoutException(String msg) {
                System.out.println("onLogoutException " + msg);
            }
        });
        adapter.init(activity, new SsjjFNInitListener() {
            @Override
            public void onSucceed() {
                System.out.println("init onSucceed");
            }

            @Override
            public void onFailed(String msg) {
                System.out.println("init onFailed " + msg);
            }
        });

        // The stub's login screen reads this account; left empty, login would print onLoginFailed
        // instead.
        CommonMrSdk.getInstance().account = "player42";
        adapter.login(activity);
        // The reports follow login in the order a game makes them. The level from logRoleLevel is
        // one the adapter keeps for later role reports.
        adapter.logLoginFinish("player42");
        adapter.logSelectServer("1", "r1", "s1");
        adapter.logCreateRole("r1", "Hero", "s1", "Server 1");
        adapter.logEnterGame("r1", "Hero", "1", "s1", "Server 1");
        adapter.logRoleLevel("2", "s1");

        SsjjFNProduct product = new SsjjFNProduct();
        product.uid = "player42";
        product.serverId = "s1";
        product.price = "6";
        product.callbackInfo = "cb";
        product.productId = "101";
        product.roleId = "r1";
        product.roleName = "Hero";
        product.level = "2";
        // With paid left at its default false, the stub's billing should make this print "pay
        // onFailed unpaid" when the class is run alone.
        adapter.pay(activity, product, new SsjjFNPayListener() {
            @Override
            public void onSucceed() {
                System.out.println("pay onSucceed");
            }

            @Override
            public void onFailed(String msg) {
                System.out.println("pay onFailed " + msg);
            }
        });
        // The order stub posts its answer to the main looper; without idling it, neither billing
        // nor the pay listener would run.
        ShadowLooper.idleMainLooper();

        // Prints true here, since init gave the adapter an Activity for the stub's check.
        System.out.println("isSurportFunc showPlatformExitDialog: "
                + adapter.isSurportFunc("showPlatformExitDialog"));
        // SsjjFNExitDialogListener declares no methods, so an empty anonymous class is enough.
        adapter.showPlatformExitDialog(new SsjjFNExitDialogListener() {
        });
        adapter.onPause();
        adapter.onResume();
        // Prints onLogout through the user listener set at the top, as the stub's logOut answers
        // at once.
        adapter.logout(activity);
        adapter.exit(new SsjjFNExitListener() {
            @Override
            public void onCompleted() {
                System.out.println("exit onCompleted");
            }
        });
    }
}
