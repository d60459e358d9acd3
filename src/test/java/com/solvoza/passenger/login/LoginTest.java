/*
 * Exercises LoginActivity against the test server. It types a phone number, requests a code,
 * checks the countdown, and tries a wrong code and then the right one; the stored token and the
 * login state confirm success. Input checks are driven through their toasts, and none of those
 * attempts may reach the server. A banned account must get a dialog with the server's reason
 * instead of a login. Each test sets the login field before the helpers use it.
 */
package com.solvoza.passenger.login;

import android.app.Dialog;
import android.widget.TextView;

import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * Each test sets this before type, tap or requestCode use it, and the helpers assume it is not
     * null.
     */
    private LoginActivity login;

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    /**
     * Clears earlier toasts, clicks the view, then waits for a new toast and returns its text.
     * Because the runUntil result is not asserted, it returns null if no toast appears.
     */
    private String tap(int id) {
        ShadowToast.reset();
        login.findViewById(id).performClick();
        run(0.1);
        runUntil(10, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private void requestCode(String mobile) {
        type(R.id.et_login_phone, mobile);
        login.findViewById(R.id.tx_login_verify_btn).performClick();
        // Passes once the server has issued a code for the number, which later steps read back as
        // the right code.
        assertTrue(runUntil(10, () -> server.smsCode(mobile) != null));
    }

    @Test
    public void smsCodeLogin() {
        login = launch(LoginActivity.class);
        requestCode("13800000002");
        // The mobile parameter sent to identifyCode/send.yueyue must not equal the typed number as
        // plain text.
        assertNotEquals("13800000002", server.lastParams("identifyCode/send.yueyue").get("mobile"));
        TextView codeButton = login.findViewById(R.id.tx_login_verify_btn);
        assertTrue(runUntil(5, () -> codeButton.getText().toString().endsWith("秒后重发")));
        // Right after the send the button reads 60 or 59, depending on how far the clock has
        // moved. The next wait sees it reach 58, so it counts down while disabled.
        assertTrue(codeButton.getText().toString().matches("(60|59)秒后重发"));
        assertFalse(codeButton.isEnabled());
        assertTrue(runUntil(15, () -> codeButton.getText().toString().equals("58秒后重发")));

        login.findViewById(R.id.checkBoxAgree).performClick();
        String code = server.smsCode("13800000002");
        // Picks a code that is sure to be wrong: 2222 if the real code is 1111, otherwise 1111.
        type(R.id.et_login_verify, code.equals("1111") ? "2222" : "1111");
        assertEquals("验证码错误", tap(R.id.btn_login));
        assertFalse(login.isFinishing());

        type(R.id.et_login_verify, code);
        assertEquals("登录成功", tap(R.id.btn_login));
        assertTrue(login.isFinishing());
        String token = RetrofitRequestTool.getToken(Application.getAppComponent().sp());
        // The server keeps one login record for the number after both the wrong try and the right
        // one.
        assertEquals(1, server.records("13800000002", "login").size());
        assertNotNull(token);
        assertTrue(Application.getAppComponent().userRepository().isLogin());
    }

    @Test
    public void inputChecksSendNothing() {
        login = launch(LoginActivity.class);
        assertEquals("请输入手机号", tap(R.id.tx_login_verify_btn));
        // 12800000000 has 11 digits, but it starts with 12, and the app rejects it as a phone
        // number.
        type(R.id.et_login_phone, "12800000000");
        assertEquals("请输入正确的手机号", tap(R.id.tx_login_verify_btn));
        type(R.id.et_login_verify, "1234");
        // The phone number is still invalid here, yet the agreement message comes first, so the
        // agreement check runs before the phone check.
        assertEquals("请勾选协议", tap(R.id.btn_login));
        login.findViewById(R.id.checkBoxAgree).performClick();
        // Once the agreement is ticked, the bad phone number is reported next.
        assertEquals("请输入正确的手机号", tap(R.id.btn_login));
        type(R.id.et_login_phone, "13800000004");
        type(R.id.et_login_verify, "123");
        // A 3-digit code fails the 4-digit check.
        assertEquals("请输入4位验证码", tap(R.id.btn_login));
        // None of the refused taps called either endpoint.
        assertEquals(0, server.requestCount("identifyCode/send.yueyue") + server.requestCount("login/login.yueyue"));
    }

    @Test
    public void bannedAccountShowsForbiddenDialog() {
        server.loginToken("13800000003");
        server.banPassenger("13800000003", "账号存在违规行为");
        login = launch(LoginActivity.class);
        requestCode("13800000003");
        login.findViewById(R.id.checkBoxAgree).performClick();
        type(R.id.et_login_verify, server.smsCode("13800000003"));
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(runUntil(10, () -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号已被禁用", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("账号存在违规行为", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // The forbidden dialog keeps the login screen open, and no session is stored.
        assertFalse(login.isFinishing());
        assertFalse(Application.getAppComponent().userRepository().isLogin());
    }
}
