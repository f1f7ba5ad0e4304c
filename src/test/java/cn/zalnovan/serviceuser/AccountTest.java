/*
 * Drives the login, registration, password-reset and agreement screens through Robolectric against
 * the fake server from AppTest, as a user would. AppTest also provides start, type, click,
 * waitFor, waitForToast and nextStarted. Each test checks three things: the toast the screen
 * shows, the token the app keeps under "token" in SPUtils, and the records in server.db. The
 * helpers return the stored token, so a test can look up through server.db.byToken which user the
 * app logged in as.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceuser.ui.ForgetPwdActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.ui.LoginCodeActivity;
import cn.zalnovan.serviceuser.ui.LoginPwdActivity;
import cn.zalnovan.serviceuser.ui.RegisterActivity;
import cn.zalnovan.serviceuser.ui.SettingActivity;
import cn.zalnovan.serviceuser.ui.WebViewActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screens and how a failed request shows. */
public class AccountTest extends AppTest {

    /**
     * A phone the fake server has no account for until registerANewPhoneThenLogInBothWays creates
     * one.
     */
    private static final String NEW_PHONE = "13900000009";

    /** Ticks the agreement box (a CheckBox has no click listener, so performClick says false). */
    private static void tickAgreement(LoginPwdActivity activity) {
        CheckBox box = activity.findViewById(R.id.checkBox);
        // The click toggles the box, so this ticks it only from the unticked state a fresh screen
        // starts in.
        box.performClick();
        assertTrue(box.isChecked());
    }

    /**
     * Returns "" when no token is stored; the tests use that to show that nothing logged in.
     */
    private static String token() {
        return (String) SPUtils.getParam(context(), "token", "");
    }

    /** Password login as a user does it on the given screen; returns the stored token. */
    private static String passwordLogin(LoginPwdActivity activity, String phone, String password) {
        tickAgreement(activity);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pwd, password);
        click(activity, R.id.tv_login);
        waitForToast("登录成功");
        // The login screen finishes on success.
        assertTrue(activity.isFinishing());
        return token();
    }

    /** Code login: asks for a code, types the one the server sent; returns the stored token. */
    private static String codeLogin(Intent intent, String phone) {
        LoginCodeActivity activity = start(LoginCodeActivity.class, intent);
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.cd_btn);
        // Right after the click, before the server answers, the button is disabled and shows the
        // 60-second countdown.
        assertFalse(activity.findViewById(R.id.cd_btn).isEnabled());
        assertEquals("60s", text(activity, R.id.cd_btn));
        waitForToast("验证码发送成功");
        // The code the fake server recorded for this phone, so no real SMS is needed.
        type(activity, R.id.et_code, server.db.smsCode(phone));
        click(activity, R.id.tv_login);
        waitForToast("登录成功");
        // The screen that started code login for a result gets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return token();
    }

    private static Intent codeLoginIntent() {
        return new Intent(context(), LoginCodeActivity.class);
    }

    @Test
    public void passwordLoginStoresTheToken() {
        String token = passwordLogin(start(LoginPwdActivity.class), "13800000001", "123456");
        // The seeded account for this phone, looked up through the token the app stored.
        assertEquals("张三", server.db.byToken(token).name);
    }

    @Test
    public void codeLoginStoresTheToken() {
        String token = codeLogin(codeLoginIntent(), "13800000002");
        assertEquals("李四", server.db.byToken(token).name);
    }

    @Test
    public void oneKeyUnavailableSoCodeLoginThenHome() {
        ActivityController<LoginCenterActivity> controller = Robolectric.buildActivity(LoginCenterActivity.class).setup();
        LoginCenterActivity center = controller.get();
        // As task root, the login centre opens MainActivity after login.
        // loginCenterReturnsToTheScreenBelowOnlyOnceATokenIsStored covers the opposite case.
        shadowOf(center).setIsTaskRoot(true);
        // Polls until the one-key login check has answered; in this setup it always reports that
        // one-key login is unavailable.
        waitFor("one-key answer", () -> text(center, R.id.tv_tip).equals("本机号码一键登录不可用，请选择其他登录方式"));
        assertFalse(center.isFinishing());

        click(center, R.id.tv_code_login);
        // The centre starts code login for a result, which is why the next started activity is
        // read this way.
        Intent code = shadowOf(center).getNextStartedActivityForResult().intent;
        // The centre is stopped while code login runs in front of it, then restarted, which makes
        // it check for a token again.
        controller.pause().stop();
        String token = codeLogin(code, "13800000001");
        controller.restart().resume();

        assertEquals("张三", server.db.byToken(token).name);
        // Once a token exists, the centre closes and starts MainActivity.
        assertTrue(center.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(center).getComponent().getClassName());
    }

    @Test
    public void registerANewPhoneThenLogInBothWays() {
        LoginCenterActivity center = start(LoginCenterActivity.class);
        click(center, R.id.tv_register);
        RegisterActivity activity = start(RegisterActivity.class, nextStarted(center));
        type(activity, R.id.et_phone, NEW_PHONE);
        click(activity, R.id.cd_btn);
        waitForToast("验证码发送成功");
        type(activity, R.id.et_code, server.db.smsCode(NEW_PHONE));
        type(activity, R.id.et_pwd, "abc12345");
        click(activity, R.id.tv_register);
        waitForToast("注册成功");
        assertTrue(activity.isFinishing());
        // The server now holds the new account with the password as typed.
        assertEquals("abc12345", server.db.byPhone(NEW_PHONE).password);

        // The new account logs in with its password.
        assertEquals(NEW_PHONE, server.db.byToken(passwordLogin(start(LoginPwdActivity.class), NEW_PHONE, "abc12345")).phone);
        // Clearing the token means the next login must store its own.
        SPUtils.setParam(context(), "token", "");
        // The same account then logs in with an SMS code.
        assertEquals(NEW_PHONE, server.db.byToken(codeLogin(codeLoginIntent(), NEW_PHONE)).phone);
    }

    @Test
    public void resetAForgottenPassword() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity activity = start(ForgetPwdActivity.class, nextStarted(login));
        type(activity, R.id.et_phone, "13800000002");
        click(activity, R.id.cd_btn);
        waitForToast("验证码发送成功");
        type(activity, R.id.et_code, server.db.smsCode("13800000002"));
        type(activity, R.id.et_pwd, "newpass1");
        click(activity, R.id.tv_register);
        waitForToast("找回成功");
        assertTrue(activity.isFinishing());
        assertEquals("newpass1", server.db.byPhone("13800000002").password);
    }

    @Test
    public void agreementPrivacyPolicyAndPlatformRules() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.tv_agreement);
        // The agreement page opens from the login screen without logging in; the other two pages
        // need a logged-in user.
        assertPage(start(WebViewActivity.class, nextStarted(login)), "用户协议");
        loginAs("13800000001");
        assertPage(fromMeTab(R.id.ll_rule, WebViewActivity.class).get(), "平台规则");
        SettingActivity setting = fromMeTab(R.id.iv_setting, SettingActivity.class).get();
        click(setting, R.id.ll_xieyi);
        assertPage(start(WebViewActivity.class, nextStarted(setting)), "隐私政策");
    }

    /** The page has the title and shows the server's text, whose heading is the same words. */
    private static void assertPage(WebViewActivity activity, String title) {
        assertEquals(title, text(activity, R.id.tv_common_title));
        WebView webView = activity.findViewById(R.id.webView);
        waitFor(title + " text", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        // The loaded HTML must contain an h3 heading with the same words as the title.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h3>" + title + "</h3>"));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void loginCenterReturnsToTheScreenBelowOnlyOnceATokenIsStored() {
        ActivityController<LoginCenterActivity> controller = Robolectric.buildActivity(LoginCenterActivity.class).setup();
        LoginCenterActivity center = controller.get();
        // Not being task root means the centre should go back to the screen below, not start a new
        // home.
        shadowOf(center).setIsTaskRoot(false);

        click(center, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted(center).getComponent().getClassName());
        // Returning from registration without a token leaves the centre open.
        controller.pause().stop().restart().resume();
        assertFalse("no token yet: the center stays", center.isFinishing());

        click(center, R.id.tv_pwd_login);
        Intent pwd = nextStarted(center);
        // The centre is stopped while password login runs in front of it, then restarted.
        controller.pause().stop();
        passwordLogin(start(LoginPwdActivity.class, pwd), "13800000002", "123456");
        controller.restart().resume();
        assertTrue(center.isFinishing());
        // No MainActivity is started, because the centre was not task root.
        assertNull("the screen below is shown again, no second home", nextStarted(center));
    }

    @Test
    public void emptyOrBadFieldsSendNothingAndShowTheCodesOwnMessage() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        // The agreement check comes before the field checks, so filled fields alone are refused.
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        tickAgreement(login);
        type(login, R.id.et_phone, "");
        click(login, R.id.tv_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        LoginCodeActivity code = start(LoginCodeActivity.class);
        // Ten digits fail the format check before any request is made. The button stays enabled,
        // so the countdown never started.
        type(code, R.id.et_phone, "1380000000");
        click(code, R.id.cd_btn);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(code.findViewById(R.id.cd_btn).isEnabled());
        type(code, R.id.et_phone, "13800000001");
        click(code, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, NEW_PHONE);
        type(register, R.id.et_code, "123456");
        // Five characters are below the 6–12 range the register screen demands.
        type(register, R.id.et_pwd, "12345");
        click(register, R.id.tv_register);
        assertEquals("设置6-12位密码", ShadowToast.getTextOfLatestToast());

        // Every request shows its loading dialog: none was sent.
        assertNull(ShadowDialog.getLatestDialog());
        // No login succeeded, so no token was stored.
        assertEquals("", token());
    }

    @Test
    public void refusedOrUnreachableLoginAndExpiredTokenShowWhy() throws Exception {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        tickAgreement(login);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.tv_login);
        // The server refuses the wrong password; the screen stays open and no token is stored.
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", token());

        // The server stopped: the app's one Retrofit is built again for a closed port, then put back.
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening on it,
        // so connections there are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Clearing the static singleton makes the next request build Retrofit again, reading the
        // serviceuser.baseUrl property set below.
        Field retrofit = RetrofitManager.class.getDeclaredField("singleton");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        System.setProperty("serviceuser.baseUrl", "http://127.0.0.1:" + closedPort + "/");
        try {
            type(login, R.id.et_pwd, "123456");
            click(login, R.id.tv_login);
            waitForToast("网络连接失败");
        } finally {
            // The finally block restores the fake server's URL and clears the singleton again,
            // even if the wait fails, so later requests rebuild against the working server.
            System.setProperty("serviceuser.baseUrl", server.url());
            retrofit.set(null, null);
        }
        assertFalse(login.isFinishing());
        assertEquals("", token());

        // A token the server no longer knows: the Orders tab says so and lists nothing.
        SPUtils.setParam(context(), "token", "stale");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_order);
        waitForToast("请先登录");
        waitFor("no orders", () -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }
}
