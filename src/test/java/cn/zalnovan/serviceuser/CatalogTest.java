/*
 * Exercises the Home page, categories, search, service detail, category requests, notices and
 * adverts against the stub backend. Tests change the seeded JSON sections before a screen loads to
 * steer what it shows. Helpers find the Home fragment's view, count banner pages through the
 * banner's inner ViewPager, count and wait for RecyclerView rows, and find the banner page
 * currently on screen. Each screen a tap opens is checked through the intent Robolectric records
 * and then built from that same intent, so every step follows the app's own navigation.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.fragment.HomeFragment;
import cn.zalnovan.serviceuser.ui.FindClassActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.ui.MoreCategoryActivity;
import cn.zalnovan.serviceuser.ui.MyCouponActivity;
import cn.zalnovan.serviceuser.ui.NoticeListActivity;
import cn.zalnovan.serviceuser.ui.PlaceOrderActivity;
import cn.zalnovan.serviceuser.ui.SearchActivity;
import cn.zalnovan.serviceuser.ui.ServiceDetailActivity;
import cn.zalnovan.serviceuser.ui.ServiceRecommendDetailActivity;
import cn.zalnovan.serviceuser.ui.WebViewActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Db;

/** Home page, categories, search, service detail, category requests, notices, adverts. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CatalogTest extends AppTest {

    private static View home(MainActivity activity) {
        // Scans the fragments attached to the launcher's support manager; the first HomeFragment
        // found supplies the root view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        // Fails the test outright instead of handing a null view to the callers.
        throw new AssertionError("no home fragment");
    }

    /** Starts the launcher and waits until Home has shown the server's data. */
    private static View startHome() {
        MainActivity activity = start(MainActivity.class);
        View home = home(activity);
        // The banner has no pages until its adapter is set, so a non-zero count is taken as the
        // sign that Home's data arrived.
        waitFor("home data", () -> pages(home.findViewById(R.id.convenientBanner)) > 0);
        return home;
    }

    /** The pages of a banner (its pager is the stand-in's first child). */
    private static int pages(ViewGroup banner) {
        // Assumes the first child of the banner group is a ViewPager; a pager with no adapter
        // counts as zero pages.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static int rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        // Runs the main looper until that position is laid out and bound; positions off screen
        // would never get a holder.
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View root, int id, int position, int textId) {
        return ((TextView) row(root, id, position).findViewById(textId)).getText().toString();
    }

    /** The page a pager shows, or null before it is laid out there. */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page is current once it has a width and its left edge equals the pager's scroll
            // offset; e.g. with pages 720 px wide at item 2, scrollX is 1440 and the page whose
            // left is 1440 matches.
            if (page.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }

    private static Activity activityOf(View view) {
        // The fragment view's context is cast straight to the activity hosting it.
        return (Activity) view.getContext();
    }

    @Test
    public void homeShowsServerContentAndTheNewUserTakesCouponsOnce() {
        Db.User user = loginAs("13800000002");
        View home = startHome();
        // The seeded Home data gives 3 banner pages and 2 category pages; with more than one page
        // the indicator, the group's second child, is visible.
        assertEquals(3, pages(home.findViewById(R.id.convenientBanner)));
        ViewGroup classes = home.findViewById(R.id.classCb);
        assertEquals(2, pages(classes));
        assertEquals(View.VISIBLE, classes.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_yhtj).getVisibility());
        assertEquals(3, rows(home, R.id.recyclerView));
        assertEquals("平台服务时间调整通知", ((TextView) home.findViewById(R.id.marquee)).getText().toString());

        // The newest dialog is the coupon popup for this logged-in user, listing two coupons.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(2, ((RecyclerView) popup.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(popup.findViewById(R.id.tv_use));
        waitForToast("领取成功");
        // Taking the coupons closes the popup, opens My Coupons and stores both coupons on the
        // server for this user.
        assertFalse(popup.isShowing());
        Intent next = nextStarted(activityOf(home));
        assertEquals(MyCouponActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, server.db.coupons.stream().filter(c -> c.userId == user.id).count());
        MyCouponActivity coupons = start(MyCouponActivity.class, next);
        waitFor("my coupons", () -> rows(coupons.getWindow().getDecorView(), R.id.recyclerView) == 2);

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // Removes the first advert from the seeded Home section; autoRefresh returns true when a
        // refresh starts, and the list then drops to two rows.
        server.db.section("home").getAsJsonArray("adverts").remove(0);
        assertTrue(refresh.autoRefresh());
        waitFor("refreshed", () -> rows(home, R.id.recyclerView) == 2);
        // A second launcher loads the same reduced data; counting BaseDialogs shown across the
        // whole test proves that the popup appeared only once.
        View again = startHome();
        assertEquals(2, rows(again, R.id.recyclerView));
        assertEquals("no second popup", 1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BaseDialog).count());
    }

    @Test
    public void aGuestGetsNoPopupAndOnePageOfCategoriesHasNoDots() {
        // The higher index is removed first, so the second removal is not shifted; the rest fit on
        // one category page, which hides the indicator.
        JsonArray cates = server.db.section("catalog").getAsJsonArray("cates");
        cates.remove(9);
        cates.remove(8);
        View home = startHome();
        ViewGroup classes = home.findViewById(R.id.classCb);
        assertEquals(1, pages(classes));
        assertEquals(View.GONE, classes.getChildAt(1).getVisibility());
        // No login happens in this test, so no popup dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCategoryOpensItsTabsAndPagedServices() {
        View home = startHome();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Jumps without animation, then waits until that page is laid out at the pager's scroll
        // position.
        banner.setCurrentItem(2, false);
        waitFor("third banner", () -> currentPage(banner) != null);
        click(currentPage(banner));
        Intent fromBanner = nextStarted(activityOf(home));
        assertEquals(MoreCategoryActivity.class.getName(), fromBanner.getComponent().getClassName());
        // The third banner page and the first category cell both open the category screen with id
        // 101.
        assertEquals(101, fromBanner.getIntExtra("id", 0));
        ViewGroup firstPage = home.findViewById(R.id.ll_row1);
        click(firstPage.getChildAt(0));
        Intent intent = nextStarted(activityOf(home));
        assertEquals(MoreCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(101, intent.getIntExtra("id", 0));

        MoreCategoryActivity activity = start(MoreCategoryActivity.class, intent);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager gets its adapter only once the sub-categories have loaded.
        waitFor("tabs", () -> pager.getAdapter() != null);
        SlidingTabLayout tabs = activity.findViewById(R.id.slidingTabLayout);
        // Six tabs: the "全部" tab first, then one tab per sub-category.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("全部", tabs.getTitleView(0).getText().toString());
        assertEquals("空调清洗", tabs.getTitleView(1).getText().toString());

        View all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Services come in pages of ten; loading more adds one row, for 11 in this category.
        waitFor("first page", () -> rows(all, R.id.recyclerView) == 10);
        SmartRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitFor("second page", () -> rows(all, R.id.recyclerView) == 11);

        // Clicks the tab view that holds the title, not the title text itself.
        click((View) tabs.getTitleView(1).getParent());
        View aircon = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The fragment view is null until the tab's page is created, so null is checked before
        // rows are counted.
        waitFor("sub-category", () -> aircon != null && rows(aircon, R.id.recyclerView) == 3);
        assertEquals("空调清洗（挂机）", rowText(aircon, R.id.recyclerView, 0, R.id.tv_name));
        assertEquals("80.00", rowText(aircon, R.id.recyclerView, 0, R.id.tv_money));
        click(row(aircon, R.id.recyclerView, 0).findViewById(R.id.ll_item));
        Intent detail = nextStarted(activity);
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The service ID travels as the String "2001", not as an int.
        assertEquals("2001", detail.getStringExtra("id"));

        click(aircon.findViewById(R.id.tv_class));
        assertEquals(FindClassActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aRecreatedCategoryScreenKeepsItsTabsServices() {
        ActivityController<MoreCategoryActivity> screen = Robolectric.buildActivity(MoreCategoryActivity.class,
                new Intent(context(), MoreCategoryActivity.class).putExtra("id", 101)).setup();
        ViewPager pager = screen.get().findViewById(R.id.viewpager);
        waitFor("tabs", () -> pager.getAdapter() != null);
        // Selecting tab 1 makes its fragment exist before the activity is recreated.
        pager.setCurrentItem(1);
        screen.recreate();
        // After recreation the fragment is found by FragmentPagerAdapter's tag,
        // "android:switcher:" plus the pager id and position, which is the one the fragment
        // manager restored.
        Fragment aircon = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        waitFor("sub-category", () -> rows(aircon.getView(), R.id.recyclerView) == 3);
        assertEquals("空调清洗（挂机）", rowText(aircon.getView(), R.id.recyclerView, 0, R.id.tv_name));
    }

    @Test
    public void searchListsOnlyMatchingTitlesAndAnEmptyWordIsRefused() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_search);
        Intent search = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchActivity activity = start(SearchActivity.class, search);
        View root = activity.getWindow().getDecorView();
        // An empty search word is refused with a toast.
        click(activity, R.id.tv_search);
        waitForToast("请输入搜索内容");

        type(activity, R.id.et_search, "空调");
        click(activity, R.id.tv_search);
        // Four services match, and each row's name must contain the word.
        waitFor("results", () -> rows(root, R.id.recyclerView) == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(rowText(root, R.id.recyclerView, i, R.id.tv_name).contains("空调"));
        }
    }

    @Test
    public void serviceDetailShowsTheServiceAndBookingNeedsATimeAndALogin() {
        loginAs("13800000001");
        Intent intent = new Intent(context(), ServiceDetailActivity.class).putExtra("id", "2001");
        ServiceDetailActivity activity = start(ServiceDetailActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        // Waits for both the name and the two rows of recyclerView2, which load together with the
        // detail.
        waitFor("detail", () -> text(activity, R.id.tv_name).equals("空调清洗（挂机）")
                && rows(root, R.id.recyclerView2) == 2);
        assertEquals("规格（共2种）", text(activity, R.id.tv_gg));
        TagFlowLayout specs = activity.findViewById(R.id.flowLayout);
        assertEquals(2, specs.getChildCount());
        // Two specs are listed and the first is preselected, whose price is 80.00.
        assertTrue(specs.getSelectedList().contains(0));
        assertEquals("80.00", text(activity, R.id.tv_money));
        assertTrue(text(activity, R.id.tv_notice).contains("请在预约时间前保持电话畅通"));
        assertEquals(2, rows(root, R.id.recyclerView));
        assertEquals(2, rows(root, R.id.recyclerView1));

        click(specs.getChildAt(1));
        // Choosing the second spec changes the price shown.
        assertEquals("100.00", text(activity, R.id.tv_money));
        click(activity, R.id.tv_submit);
        // Booking without a service time is refused with a toast.
        waitForToast("请选择服务时间");

        // An empty token makes the next submit open the login screen instead of booking.
        SPUtils.setParam(context(), "token", "");
        click(activity, R.id.tv_submit);
        assertEquals(LoginCenterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aGuestsCallToServiceSaysThePhoneIsEmpty() {
        // No login here, so calling service confirms and then reports an empty phone.
        Intent intent = new Intent(context(), ServiceDetailActivity.class).putExtra("id", "2001");
        ServiceDetailActivity activity = start(ServiceDetailActivity.class, intent);
        waitFor("detail", () -> text(activity, R.id.tv_name).equals("空调清洗（挂机）"));
        click(activity, R.id.ll_call);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        waitForToast("手机号为空");
    }

    @Test
    public void aMissingCategoryRequestNeedsATitleAndReachesTheServer() {
        loginAs("13800000001");
        PlaceOrderActivity order = start(PlaceOrderActivity.class);
        click(order, R.id.iv_class);
        FindClassActivity activity = start(FindClassActivity.class, nextStarted(order));
        click(activity, R.id.tv_submit);
        waitForToast("请填写分类");
        // An empty title is refused before any request is stored on the server.
        assertTrue(server.catalog.cateRequests.isEmpty());

        type(activity, R.id.et_content, "窗帘安装");
        click(activity, R.id.tv_submit);
        waitForToast("您已提交成功，客服人员将尽快与您联系");
        assertTrue(activity.isFinishing());
        Map<String, Object> request = server.catalog.cateRequests.get(0);
        assertEquals("窗帘安装", request.get("title"));
        // The request stores the typed title and the logged-in user's phone.
        assertEquals("13800000001", request.get("phone"));
    }

    @Test
    public void noticesPageByTenAndOpenTheirContent() {
        // Adds notices 7 to 12 to the seed; with these, the list is expected to hold 12 notices in
        // all, ten on the first page.
        JsonArray notices = server.db.seed.getAsJsonArray("notices");
        for (int i = 7; i <= 12; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", i);
            n.addProperty("title", "公告" + i);
            n.addProperty("create_at", "2026-01-01 08:00:00");
            n.addProperty("content", "<p>内容" + i + "</p>");
            notices.add(n);
        }
        View home = startHome();
        click(home.findViewById(R.id.marquee));
        Intent fromMarquee = nextStarted(activityOf(home));
        assertEquals(WebViewActivity.class.getName(), fromMarquee.getComponent().getClassName());
        // The marquee opens the web page for the notice with id 1.
        assertEquals(1, fromMarquee.getIntExtra("id", 0));
        click(home.findViewById(R.id.iv_notice_more));
        Intent list = nextStarted(activityOf(home));
        assertEquals(NoticeListActivity.class.getName(), list.getComponent().getClassName());

        NoticeListActivity activity = start(NoticeListActivity.class, list);
        View root = activity.getWindow().getDecorView();
        waitFor("first page", () -> rows(root, R.id.recyclerView) == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitFor("second page", () -> rows(root, R.id.recyclerView) == 12);

        click(row(root, R.id.recyclerView, 1).findViewById(R.id.ll_item));
        Intent detail = nextStarted(activity);
        assertEquals(2, detail.getIntExtra("index", 0));
        WebViewActivity page = start(WebViewActivity.class, detail);
        // The title arrives as text, while the content goes through loadDataWithBaseURL, read back
        // from the WebView's shadow.
        waitFor("notice", () -> text(page, R.id.tv_title).equals("冬季空调清洗优惠开启"));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("冬季空调清洗80元起"));
    }

    @Test
    public void anAdvertOpensItsDetail() {
        View home = startHome();
        // The first advert row opens its detail, which loads its title and HTML content the same
        // way as a notice.
        click(row(home, R.id.recyclerView, 0).findViewById(R.id.ll_item));
        Intent intent = nextStarted(activityOf(home));
        assertEquals(ServiceRecommendDetailActivity.class.getName(), intent.getComponent().getClassName());

        ServiceRecommendDetailActivity activity = start(ServiceRecommendDetailActivity.class, intent);
        waitFor("advert", () -> text(activity, R.id.tv_title).equals("空调清洗季"));
        WebView web = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("挂机清洗80元起"));
    }
}
