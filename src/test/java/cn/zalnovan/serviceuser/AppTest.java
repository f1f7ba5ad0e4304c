package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalnovan.serviceuser.utils.Conacts;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.Backend;
import stub.server.Db;

/**
 * Base of the job tests: one backend replacement per Robolectric sandbox, reseeded before each
 * test, with the app's base URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected static Backend server;
    private static Toast lastToast;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = Backend.start(0);
            System.setProperty("serviceuser.baseUrl", server.url());
        }
        server.reset();
        lastToast = null;
        // PictureSelector ignores an open within 800 ms of the last one, which another test may have made.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, 0);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a fresh token of the seeded user with this phone, as a login would. */
    protected static Db.User loginAs(String phone) {
        Db.User user = server.db.byPhone(phone);
        SPUtils.setParam(context(), "token", server.db.login(user));
        return user;
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with the text that is newer than the one the last call waited for. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.getLatestToast() != lastToast
                && text.equals(ShadowToast.getTextOfLatestToast()));
        lastToast = ShadowToast.getLatestToast();
    }

    /** Types the pay password into the password popup once it shows. */
    protected static void typePayPassword(String password) {
        waitFor("pay password popup", () -> popup() != null && popup().isShowing());
        ((TextView) popup().getContentView().findViewById(R.id.et_pwd)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(context(), cls));
    }

    /** The screen a row of the Me tab opens, tapped on a new launcher once the user's info is in. */
    protected static <T extends Activity> ActivityController<T> fromMeTab(int row, Class<T> cls) {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_my);
        waitFor("member info", () -> text(main, R.id.tv_nick).startsWith("Hi!"));
        click(main, row);
        Intent intent = nextStarted(main);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The activity the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The Intent by which WeChat hands a reply to the app's entry activity: the reply's toBundle
     * extras plus the message envelope and checksum that IWXAPI.handleIntent verifies.
     */
    protected static Intent fromWeChat(Class<? extends Activity> target, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + Conacts.WECHAT_APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(context(), target).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
