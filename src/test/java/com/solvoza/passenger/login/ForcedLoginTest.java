/*
 * Checks the two ways the app loses its login. In the first test, the launch flow and background
 * services start, and the socket logs in with the stored token, sends heart beats and logs in
 * again after a drop. The server then pushes a logout, which shows a dialog and sends MainActivity
 * to LoginActivity with the token cleared. In the second test, the token goes stale through a
 * login elsewhere, and the next request ends the session with a toast.
 */
package com.solvoza.passenger.login;

import android.app.Dialog;
import android.widget.TextView;

import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.launch.LaunchActivity;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.solvoza.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forced re-login by socket push and by token errors, and the socket login. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLoginTest extends AppTestSupport {

    /**
     * Counts socket messages whose text contains "type":"<type>" exactly; for HEART_BEAT that is
     * every beat sent so far, and for LOGIN every socket login.
     */
    private static long count(java.util.List<String> messages, String type) {
        return messages.stream().filter(m -> m.contains("\"type\":\"" + type + "\"")).count();
    }

    @Test
    public void socketLogsInBeatsAndPush3020SendsToLogin() throws Exception {
        String token = loginAs("13800000006");
        SP sp = Application.getAppComponent().sp();
        // Both first-open flags are set false before LaunchActivity runs, so it starts as it would
        // for a returning user.
        sp.putBoolean(LaunchActivity.FIRST_OPEN_APP, false);
        sp.putBoolean("first", false);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        startServices();
        assertTrue(runUntil(10, () -> server.socketOnline("13800000006")));
        // The first socket message must carry the token that loginAs returned, so the socket login
        // uses the saved token.
        assertTrue(server.socketMessages().get(0).contains(token));

        // silence of more than 15 s brings a heart beat
        assertTrue(runUntil(90, () -> count(server.socketMessages(), "HEART_BEAT") > 0));
        // Heart beats add no logins: there is exactly one LOGIN so far.
        assertEquals(1, count(server.socketMessages(), "LOGIN"));
        // a lost socket is built anew on the next beat
        server.dropSocket("13800000006");
        // A count of 2 is the original login plus one rebuilt socket.
        assertTrue(runUntil(60, () -> count(server.socketMessages(), "LOGIN") == 2));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        run(1);
        server.pushLogout(token, "下线通知", "您的账号已在其他设备登录");
        // The server must see one acknowledgement of the push before the dialog is checked.
        assertTrue(runUntil(10, () -> server.pushAcks().size() == 1));
        // The wait holds out for a latest dialog that has a dialog_title view, so a dialog without
        // one does not end it early.
        assertTrue(runUntil(5, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("下线通知", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("您的账号已在其他设备登录", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        // Confirming also removes the saved token, so getToken returns null.
        assertNull(RetrofitRequestTool.getToken(sp));
        main.destroy();
    }

    @Test
    public void expiredTokenSendsToLogin() {
        loginAs("13800000007");
        SettingActivity settings = launch(SettingActivity.class);
        // A fresh token for the same number replaces the one the app holds on the server side.
        server.loginToken("13800000007"); // logged in elsewhere: the app's token has expired
        settings.findViewById(R.id.ll_logout).performClick();
        // Confirming the logout dialog sends a request with the stale token, and that request
        // brings the expiry toast and the redirect.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(runUntil(10, () -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // The settings screen finishes itself, and the repository no longer reports a login.
        assertTrue(settings.isFinishing());
        assertFalse(Application.getAppComponent().userRepository().isLogin());
    }
}
