/*
 * Checks the two account exits in SettingActivity: log out and cancel account. A logged-out user
 * sees neither row. After loginAs, the test saves a home address and a passenger history in SP.
 * Logging out must then call login/logout.yueyue, clear both the server and local tokens and both
 * saved entries, and open LoginActivity. Cancelling the account afterwards also ends on
 * LoginActivity and, by the request count, uses the same logout endpoint.
 */
package com.solvoza.passenger.login;

import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.data.address.local.AddressLocalSource;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.user.local.UserLocalSource;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.solvoza.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings log out and cancel account. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestSupport {

    /**
     * Opens settings, checks that the row is visible (which needs a login), taps it and confirms
     * its dialog. It then waits for the toast that the caller checks.
     */
    private SettingActivity confirmInSettings(int id) {
        SettingActivity settings = launch(SettingActivity.class);
        assertTrue(settings.findViewById(id).isShown());
        settings.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(runUntil(5, () -> ShadowToast.getTextOfLatestToast() != null));
        return settings;
    }

    @Test
    public void logoutAndCancelAccountClearTheLoginAndOpenLogin() {
        SP sp = Application.getAppComponent().sp();
        SettingActivity out = launch(SettingActivity.class);
        // Before login, neither the logout row nor the cancel-account row is shown.
        assertFalse(out.findViewById(R.id.ll_logout).isShown() || out.findViewById(R.id.zhuxiao).isShown());
        loginAs("13800000005");
        AddressEntity home = new AddressEntity();
        home.setAddress("家");
        // These saved entries are expected to be wiped by logout.
        sp.putObject(AddressLocalSource.HOME_ADDRESS, home);
        sp.putList(UserLocalSource.HISTORY_PASSENGER, Collections.singletonList(new PassengerEntity()));

        SettingActivity settings = confirmInSettings(R.id.ll_logout);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertEquals(1, server.requestCount("login/logout.yueyue"));
        assertNull(server.passenger("13800000005").getString("token"));
        assertNull(RetrofitRequestTool.getToken(sp));
        assertNull(sp.getObject(AddressLocalSource.HOME_ADDRESS, AddressEntity.class));
        assertNull(sp.getList(UserLocalSource.HISTORY_PASSENGER, PassengerEntity.class));
        // The same settings screen hides the logout row again once the session is gone.
        assertFalse(settings.findViewById(R.id.ll_logout).isShown());

        loginAs("13800000005");
        // The reset lets the wait in confirmInSettings see the new toast instead of the logout
        // one.
        ShadowToast.reset();
        SettingActivity again = confirmInSettings(R.id.zhuxiao);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
        // The count rises to 2, so cancelling the account also calls login/logout.yueyue.
        assertEquals(2, server.requestCount("login/logout.yueyue"));
        assertNull(RetrofitRequestTool.getToken(sp));
    }
}
