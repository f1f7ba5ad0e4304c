/*
 * Tests that set and change the login, pay and withdrawal passwords from the settings screen and
 * check the results in the stub database. openSettings reaches settings through the Me tab's gear
 * and returns its controller, so a test can pause and resume it to make settings fetch member info
 * again. follow checks the class and the "index" extra of the next screen. UpdatePwdActivity is
 * checked with 2 for login, 1 for pay and 3 for withdrawal, and SetPayPwdActivity with 1 for pay
 * and 2 for withdrawal. Changing a password uses an SMS code read from the stub.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.zalnovan.serviceuser.fragment.MyFragment;
import cn.zalnovan.serviceuser.ui.LoginPwdActivity;
import cn.zalnovan.serviceuser.ui.SetPayPwdActivity;
import cn.zalnovan.serviceuser.ui.SettingActivity;
import cn.zalnovan.serviceuser.ui.UpdatePwdActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.Db;

/** The login, pay and withdrawal passwords, reached from the Me tab's settings. */
public class PasswordTest extends AppTest {

    /** The settings screen as the Me tab's gear opens it for the logged-in user. */
    private static ActivityController<SettingActivity> openSettings() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        Fragment my = null;
        // The loop keeps the last MyFragment found among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            my = f instanceof MyFragment ? f : my;
        }
        View view = my.getView();
        // The gear is tapped only after the member info has filled in the nickname.
        waitFor("member info", () -> ((TextView) view.findViewById(R.id.tv_nick)).getText().toString().startsWith("Hi!"));
        click(view.findViewById(R.id.iv_setting));
        Intent intent = nextStarted(main);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume. The controller is returned
        // for later pause and resume.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    /**
     * Settings picks the set or the change screen from the member info it fetches on resume:
     * waits until that info tells the named password is set.
     */
    private static void waitForPasswordSet(SettingActivity settings, String field) {
        // Reads the named private String field of SettingActivity by reflection, and treats a
        // non-empty value as a password that is set. A wrong field name becomes an AssertionError.
        waitFor("settings' member info", () -> {
            try {
                java.lang.reflect.Field f = SettingActivity.class.getDeclaredField(field);
                f.setAccessible(true);
                return !((String) f.get(settings)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Starts the screen the given one started last, checking its class and "index". */
    private static <T extends Activity> T follow(Activity from, Class<T> cls, int index) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // An intent without the extra reads as 0, so it fails any of the nonzero indexes expected
        // here.
        assertEquals(index, intent.getIntExtra("index", 0));
        return start(cls, intent);
    }

    /** Fills the change screen with the phone, the SMS code sent to it and the new password. */
    private static void change(UpdatePwdActivity screen, String phone, String password) {
        // Uses a fresh SMS code from the stub but does not wait for the reply. The caller waits
        // for the toast it expects.
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.cd_btn);
        waitForToast("验证码发送成功");
        type(screen, R.id.et_code, server.db.smsCode(phone));
        type(screen, R.id.et_pwd, password);
        type(screen, R.id.et_sure_pwd, password);
        click(screen, R.id.tv_sure);
    }

    @Test
    public void loginPasswordChangedWithSmsCodeThenLogsInWithTheNewOne() {
        loginAs("13800000001");
        SettingActivity settings = openSettings().get();
        click(settings, R.id.ll_pwd);
        UpdatePwdActivity screen = follow(settings, UpdatePwdActivity.class, 2);
        assertEquals("修改登录密码", text(screen, R.id.tv_common_title));

        // "12345" has 5 characters and is refused with the 6-12 length toast. The 8-character
        // "newpass88" below is accepted.
        change(screen, "13800000001", "12345");
        waitForToast("设置6-12位密码");
        type(screen, R.id.et_pwd, "newpass88");
        type(screen, R.id.et_sure_pwd, "newpass88");
        click(screen, R.id.tv_sure);
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        assertEquals("newpass88", server.db.byPhone("13800000001").password);

        LoginPwdActivity login = start(LoginPwdActivity.class);
        login.findViewById(R.id.checkBox).performClick(); // agrees to the terms
        type(login, R.id.et_phone, "13800000001");
        // After the change the old password no longer logs in.
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        waitForToast("手机号或密码错误");
        type(login, R.id.et_pwd, "newpass88");
        click(login, R.id.tv_login);
        waitForToast("登录成功");
        assertEquals(server.db.byPhone("13800000001"), server.db.byToken((String) SPUtils.getParam(login, "token", "")));
    }

    @Test
    public void vipSetsThePayPasswordThenChangesItWithTheSmsCode() {
        loginAs("13800000002");
        ActivityController<SettingActivity> controller = openSettings();
        SettingActivity settings = controller.get();
        // For the second user ll_p is shown and ll_wp is hidden, while the first user gets ll_p
        // hidden.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_p).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_wp).getVisibility());

        click(settings, R.id.ll_paypwd);
        SetPayPwdActivity set = follow(settings, SetPayPwdActivity.class, 1);
        assertEquals("设置支付密码", text(set, R.id.tv_common_title));
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_sure_pwd, "123457");
        click(set, R.id.tv_sure);
        // Mismatched entries are refused, and the server's pay password stays empty.
        waitForToast("两次输入的密码不一致");
        assertEquals("", server.db.byPhone("13800000002").payPassword);
        type(set, R.id.et_sure_pwd, "123456");
        click(set, R.id.tv_sure);
        waitForToast("设置成功");
        assertTrue(set.isFinishing());
        assertEquals("123456", server.db.byPhone("13800000002").payPassword);

        // Resuming makes settings fetch member info again, so the next tap opens the change screen
        // instead of the set screen.
        controller.pause().resume();
        waitForPasswordSet(settings, "pay_decode_password");
        click(settings, R.id.ll_paypwd);
        UpdatePwdActivity update = follow(settings, UpdatePwdActivity.class, 1);
        assertEquals("修改支付密码", text(update, R.id.tv_common_title));
        change(update, "13800000002", "654321");
        waitForToast("修改成功");
        assertEquals("654321", server.db.byPhone("13800000002").payPassword);
    }

    @Test
    public void promoterSetsTheWithdrawalPasswordAndAWrongSmsCodeChangesNothing() {
        // The test expects loginAs to return the database's own record, since the assertions read
        // withdrawPassword from it after server changes.
        Db.User user = loginAs("13800000001");
        ActivityController<SettingActivity> controller = openSettings();
        SettingActivity settings = controller.get();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_p).getVisibility());

        click(settings, R.id.ll_withdraw_paypwd);
        SetPayPwdActivity set = follow(settings, SetPayPwdActivity.class, 2);
        assertEquals("设置提现密码", text(set, R.id.tv_common_title));
        type(set, R.id.et_pwd, "112233");
        type(set, R.id.et_sure_pwd, "112233");
        click(set, R.id.tv_sure);
        waitForToast("设置成功");
        assertEquals("112233", user.withdrawPassword);

        controller.pause().resume();
        waitForPasswordSet(settings, "withdraw_decode_password");
        click(settings, R.id.ll_withdraw_paypwd);
        UpdatePwdActivity update = follow(settings, UpdatePwdActivity.class, 3);
        assertEquals("修改提现密码", text(update, R.id.tv_common_title));
        type(update, R.id.et_phone, "13800000001");
        // Entering a wrong code by hand is refused, and the withdrawal password keeps its earlier
        // value.
        type(update, R.id.et_code, "000000");
        type(update, R.id.et_pwd, "445566");
        type(update, R.id.et_sure_pwd, "445566");
        click(update, R.id.tv_sure);
        waitForToast("验证码错误");
        assertEquals("112233", user.withdrawPassword);

        change(update, "13800000001", "445566");
        waitForToast("修改成功");
        assertTrue(update.isFinishing());
        assertEquals("445566", user.withdrawPassword);
        // After a successful change the stub holds no code for the phone, so each code can be used
        // only once.
        assertNull(server.db.smsCode("13800000001"));
    }
}
