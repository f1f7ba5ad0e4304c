/*
 * Robolectric tests of the main activity's four-tab bar on a 360x640dp xhdpi screen. shown()
 * reports which tab fragment is visible, and both tests tap tab views and then check it. A guest
 * walks every tab, sees the login placeholder on the Me tab, and is sent to LoginCenterActivity by
 * the orders row. A logged-in user's orders row switches to the Orders tab instead. Once the Home
 * banners have loaded, the guest test also renders the window into target/screen.png.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.zalnovan.serviceuser.fragment.HomeFragment;
import cn.zalnovan.serviceuser.fragment.MyFragment;
import cn.zalnovan.serviceuser.fragment.OrderFragment;
import cn.zalnovan.serviceuser.fragment.ShopFragment;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The launcher's four tabs; "my orders" on the Me tab selects Orders. Also the start's PNG. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest extends AppTest {

    /**
     * Returns the first fragment whose isVisible() is true, or null if none is. The instanceof
     * checks rely on only one tab fragment being visible at a time, and a null result makes them
     * fail.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void guestSeesHomeAndEveryTabAndIsSentToLogin() throws Exception {
        MainActivity activity = start(MainActivity.class);
        assertTrue(shown(activity) instanceof HomeFragment);
        // The banner's first child is used as its ViewPager. Waiting for a non-empty adapter keeps
        // the saved picture from showing an empty banner.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitFor("home banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        // Saved before any tab is tapped, so the picture shows the Home tab.
        saveScreen(activity);

        click(activity, R.id.tv_tab_shop);
        assertTrue(shown(activity) instanceof ShopFragment);
        click(activity, R.id.tv_tab_order);
        assertTrue(shown(activity) instanceof OrderFragment);
        click(activity, R.id.tv_tab_my);
        assertTrue(shown(activity) instanceof MyFragment);
        // With nobody logged in, the nickname view shows the login/register placeholder instead of
        // a member's name.
        assertEquals("登录/注册", text(activity, R.id.tv_nick));

        click(activity, R.id.ll_order);
        // For a guest, the orders row opens the login screen rather than switching tabs.
        assertEquals(LoginCenterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void myOrdersRowSelectsTheOrdersTab() {
        loginAs("13800000001");
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.tv_tab_my);
        // The row is tapped only after the member info has filled in the nickname, unlike the
        // guest path.
        waitFor("member info", () -> text(activity, R.id.tv_nick).equals("Hi! 张三"));
        click(activity, R.id.ll_order);
        assertTrue(shown(activity) instanceof OrderFragment);
    }

    /** The start command's picture of the first screen. */
    private static void saveScreen(MainActivity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view may not be laid out yet and report zero. The 720x1280 pixel fallback
        // equals 360x640dp at xhdpi's 2x density.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        // Measuring and laying out with EXACTLY specs forces the whole view tree to that size
        // before it is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates the target folder if
        // it is missing.
        File out = new File("target/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect. A false return from compress
            // fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
    }
}
