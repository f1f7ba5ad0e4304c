/*
 * Robolectric tests that drive the timed repair-order screens against the stub backend held in
 * `server`, then check what that backend stored: orders, uploaded photo bytes and the user's
 * balance. Each test logs in and sets up orders either through the UI or straight through the
 * backend API with `call`. The stub's worker actions then move the orders along, and the test
 * asserts what the placing, list, detail and completion screens show. `placeOrder` and
 * `workDoneAndPaid` chain the backend steps in the order the worker and user act: create, pay
 * deposit, accept, start, finish, pay. Pickers are set through `pick`, and list tabs are read
 * through `assertRows`, which forces a refresh and compares the rendered rows.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zalnovan.serviceuser.fragment.OrderFragment;
import cn.zalnovan.serviceuser.ui.MyCouponActivity;
import cn.zalnovan.serviceuser.ui.PlaceOrderActivity;
import cn.zalnovan.serviceuser.ui.RepairCompleteActivity;
import cn.zalnovan.serviceuser.ui.RepairOrderDetailActivity;
import cn.zalnovan.serviceuser.ui.ManageAddressActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.bigkoo.pickerview.view.OptionsColumn;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Db;
import stub.server.RepairOrders.RepairOrder;

/** Place, follow, confirm and pay a repair (timed) order. */
public class RepairOrderTest extends AppTest {

    /**
     * Booking time used by `placeOrder`, set far ahead so it stays in the future whenever the
     * tests run; `ServiceOrderTest` relies on it as the unchanged time of a refused repair order.
     */
    private static final String TIME = "2099-06-01 10:00";

    // ---- J28

    @Test
    public void placesANightOrderWithTwoPhotosAndPaysTheDepositByBalance() throws Exception {
        // `loginAs` returns the stub's user record, so the balance can be checked at the end
        // against what the screens charged.
        Db.User user = loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_xiadan);
        PlaceOrderActivity activity = start(PlaceOrderActivity.class, nextStarted(main));
        // The default address arrives asynchronously, so the test waits for it before touching the
        // pickers.
        waitFor("default address", () -> text(activity, R.id.tv_address).contains("世纪公园小区"));

        // Hour 23 on the second day offered is a night slot; the fee row only becomes visible
        // after that choice is confirmed.
        pickTime(activity, 23);
        waitFor("night fee", () -> activity.findViewById(R.id.ll_yjfwf).getVisibility() == View.VISIBLE);
        assertEquals("30.00元", text(activity, R.id.tv_yjfwf));

        click(activity, R.id.ll_class);
        pick(0, 0, 1);                                     // 家电维修 / 空调 / 空调漏水: 70 + 10 in 上海市
        assertEquals("空调漏水", text(activity, R.id.tv_class));
        waitFor("hourly price", () -> text(activity, R.id.tv_money).equals("80.0元/时"));

        File[] photos = {photo("a"), photo("b")};
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The grid holds a single tile while no photo is chosen; tapping it starts the photo
        // picker for a result, which the test answers itself with PictureSelector's result intent
        // carrying both files.
        click(grid.getChildAt(0).findViewById(R.id.iv_thumb));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            picked.add(media);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Two photos plus the one tile the empty grid already had make three children.
        waitFor("three tiles", () -> grid.getChildCount() == 3);

        // Choosing the wallet row makes submit ask for the pay password that is typed next.
        click(activity, R.id.ll_wallet);
        type(activity, R.id.et_remark, "空调滴水");
        click(activity, R.id.tv_submit);
        typePayPassword("666666");
        waitForToast("下单成功");
        assertTrue(activity.isFinishing());

        // No order existed before, so index 0 is the one just placed.
        RepairOrder order = server.repairOrders.orders.get(0);
        // The stored time must equal the picker's text exactly, with no reformatting.
        assertEquals(text(activity, R.id.tv_time), order.appointTime);
        assertTrue(order.appointTime.endsWith(" 23:00"));
        assertEquals("空调漏水", order.cateName);
        assertEquals("空调滴水", order.describe);
        // BigDecimal.equals compares scale as well as value, so the backend must keep the fee as
        // 30.00; a stored 30.0 would fail.
        assertEquals(new BigDecimal("30.00"), order.nightCost);
        assertTrue(order.depositPaid);
        assertEquals(2, order.images.size());
        for (int i = 0; i < 2; i++) {
            // Each stored image is a URL whose part after "/files/" is the upload key; +7 skips
            // the seven characters of "/files/", so ".../files/x.png" yields "x.png", and the
            // uploaded bytes must equal the local file's.
            String key = order.images.get(i).substring(order.images.get(i).indexOf("/files/") + 7);
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), server.upload.file(key));
        }
        // setScale(2) lets equals ignore how many decimals the stored balance carries, and throws
        // if that would drop non-zero digits; 420.00 is the 500 start balance, which the coupon
        // test's sum also uses, less the 80.0 hourly price shown.
        assertEquals(new BigDecimal("420.00"), user.balance.setScale(2));
    }

    @Test
    public void submitAsksForTimeThenAddressThenCategory() {
        loginAs("13800000001");
        // With no default address the address line stays empty, so the second check, for the
        // address, is reached.
        server.addresses.addresses.forEach(a -> a.is_default = 0);
        PlaceOrderActivity activity = start(PlaceOrderActivity.class);

        // Submit checks the fields in the order time, address, category; each toast is awaited
        // before the next field is filled.
        click(activity, R.id.tv_submit);
        waitForToast("请选择服务时间");
        pickTime(activity, 10);
        click(activity, R.id.tv_submit);
        waitForToast("请选择地址");

        click(activity, R.id.ll_address);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        ManageAddressActivity addresses = start(ManageAddressActivity.class, chooser);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        // This user has two addresses; picking the second proves the choice, and not the default,
        // is what comes back.
        waitFor("addresses", () -> list.getChildCount() == 2);
        click(list.getChildAt(1).findViewById(R.id.ll_item));
        // The chooser is finished by hand: its own result code and intent are delivered to the
        // placing screen.
        shadowOf(activity).receiveResult(chooser, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(text(activity, R.id.tv_address).contains("漕河泾开发区"));

        click(activity, R.id.tv_submit);
        waitForToast("请选择分类");
        click(activity, R.id.ll_class);
        pick(1, 0, 0);                                     // 水电维修 / 水路 / 水管漏水: 50 + 10 in 上海市
        waitFor("hourly price", () -> text(activity, R.id.tv_money).equals("60.0元/时"));
        // Submit is never tapped after the category, so the backend must still hold no order.
        assertTrue(server.repairOrders.orders.isEmpty());
    }

    @Test
    public void pickersOfferNextMonthsLastDayAndAChildlessSubcategory() {
        loginAs("13800000001");
        // Appends a subcategory with an empty children array under the first top-level category of
        // the stub's repair data, before the screen loads the tree.
        server.db.section("repair").getAsJsonArray("cate").get(0).getAsJsonObject().getAsJsonArray("children")
                .add(JsonParser.parseString("{\"id\": 313, \"title\": \"冰箱\", \"children\": []}"));
        PlaceOrderActivity activity = start(PlaceOrderActivity.class);

        // The day is set to 1 before adding a month, because from the 31st of a month followed by
        // a 30-day month a direct add would clamp or roll and miss the intended month.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        click(activity, R.id.ll_time);
        // Setting the first column to its maximum picks the last day the picker offers; -1 leaves
        // the third column untouched.
        pick(((OptionsColumn) ShadowDialog.getLatestDialog().findViewById(R.id.options1)).getMaxValue(), 10, -1);
        // `%<tm` reuses the Calendar for the month, then `%d` takes the next argument, the month's
        // actual maximum day; a 30-day month gives "YYYY-MM-30 10:00".
        assertEquals(String.format("%tY-%<tm-%d 10:00", next, next.getActualMaximum(Calendar.DATE)), text(activity, R.id.tv_time));

        click(activity, R.id.ll_class);
        pick(0, 2, 0);                                     // 家电维修 / 冰箱, which has no third level
        // Confirming a subcategory with no third level sets no category text.
        assertEquals("", text(activity, R.id.tv_class));
    }

    // ---- J29

    @Test
    public void ordersMoveThroughTheStatusTabs() throws Exception {
        loginAs("13800000001");
        // Both orders are created and have their deposits paid through the API; `hung` is placed
        // later.
        String done = placeOrder();
        String hung = placeOrder();
        MainActivity main = start(MainActivity.class);
        Fragment repair = repairOrders(main);
        // The waiting tab lists newest first, so `hung` comes before `done`.
        assertRows(repair, 1, "待响应 " + hung, "待响应 " + done);

        // Worker steps in the stub: `done` is accepted then started, `hung` accepted then hung up,
        // so they split onto tabs 2 and 3.
        server.serviceOrders.workerAccept(done, null);
        server.serviceOrders.workerStart(done);
        server.serviceOrders.workerAccept(hung, null);
        server.serviceOrders.workerHangUp(hung);
        assertRows(repair, 2, "维修中 " + done);
        assertRows(repair, 3, "待处理 " + hung);

        server.serviceOrders.workerFinish(done, "1", "");
        assertRows(repair, 2, "待确认 " + done);
        // Paying the finished order through the API moves it from tab 2 to tab 4.
        call("api/Maintain/pay_order", "order_no", done, "pay_type", "3", "content", "好", "rank", "5", "pay_password", "666666");
        assertRows(repair, 4, "已完成 " + done);
        // With no expected rows the tab must show none, which `rows` also reports when the list is
        // hidden.
        assertRows(repair, 1);

        // The finished tab's row must open the detail screen with the order number as its
        // "orderNo" extra.
        RecyclerView list = page(repair, 4).getView().findViewById(R.id.recyclerView);
        click(list.getChildAt(0).findViewById(R.id.ll_item));
        Intent next = nextStarted(main);
        assertEquals(RepairOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(done, next.getStringExtra("orderNo"));
    }

    // ---- J30

    @Test
    public void detailShowsTheWorkerCallsHimAndCancelsWithTheChosenReason() throws Exception {
        loginAs("13800000001");
        String no = placeOrder();
        // Accepting with a phone number gives the worker that number, which the dial intent must
        // carry.
        server.serviceOrders.workerAccept(no, "13900000012");
        RepairOrderDetailActivity activity = detail(no);
        waitFor("worker", () -> text(activity, R.id.tv_work_name1).equals("赵师傅"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_item1).getVisibility());

        // The call icon only asks first; ACTION_DIAL starts only after the confirm button.
        click(activity, R.id.iv_call1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());

        assertEquals("取消订单", text(activity, R.id.tv_right));
        click(activity, R.id.tv_right);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单", ((TextView) ask.findViewById(R.id.text)).getText().toString());
        click(ask.findViewById(R.id.sure));
        // Confirming the cancel opens a second dialog of reasons; the reason on rbtn2 is the one
        // the backend must store.
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.rbtn2).performClick();
        click(reasons.findViewById(R.id.tv_submit));
        waitForToast("申请成功");
        assertTrue(activity.isFinishing());
        RepairOrder order = server.repairOrders.orders.get(0);
        // The cancel request leaves the order at status 4 in the stub.
        assertEquals(4, order.status);
        assertEquals("信息填写有误", order.refundReason);

        // Settling the refund changes what the detail offers, so a fresh detail screen is opened
        // to load the new state.
        server.serviceOrders.settleRefund(no, true);
        RepairOrderDetailActivity refunded = detail(no);
        waitFor("delete button", () -> refunded.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        click(refunded, R.id.tv_right);
        Dialog delete = ShadowDialog.getLatestDialog();
        assertEquals("是否删除订单", ((TextView) delete.findViewById(R.id.text)).getText().toString());
        click(delete.findViewById(R.id.sure));
        waitForToast("删除成功");
        assertTrue(server.repairOrders.orders.isEmpty());
    }

    @Test
    public void workingOrdersCountGoesOnWhenTheScreenComesBackTwiceBeforeItsReload() throws Exception {
        loginAs("13800000001");
        String no = placeOrder();
        server.serviceOrders.workerAccept(no, null);
        server.serviceOrders.workerStart(no);
        ActivityController<RepairOrderDetailActivity> screen = Robolectric.buildActivity(RepairOrderDetailActivity.class,
                new Intent(context(), RepairOrderDetailActivity.class).putExtra("orderNo", no)).setup();
        TextView count = screen.get().findViewById(R.id.tv_desc);
        waitFor("count", () -> text(screen.get(), R.id.tv_desc).startsWith("工程师已为您维修"));
        // Two pause/resume cycles happen before the count's reload completes.
        screen.pause().resume().pause().resume();
        // Blanking the count makes the next wait prove that the screen still writes to it after
        // those cycles.
        count.setText("");
        waitFor("count again", () -> text(screen.get(), R.id.tv_desc).startsWith("工程师已为您维修"));
        // Takes the screen through to destroy inside the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void hungUpOrderIsReissuedAndFinishedOrderDeleted() throws Exception {
        loginAs("13800000001");
        String hung = placeOrder();
        server.serviceOrders.workerAccept(hung, null);
        server.serviceOrders.workerHangUp(hung);
        RepairOrderDetailActivity activity = detail(hung);
        waitFor("reissue button", () -> text(activity, R.id.tv_right).equals("重新发起"));
        click(activity, R.id.tv_right);
        waitForToast("发起成功");
        waitFor("waiting again", () -> text(activity, R.id.tv_right).equals("取消订单"));
        // Reissuing clears the hang-up flag to 0 on the stored order.
        assertEquals(0, server.repairOrders.orders.get(0).isHangUp);

        String done = placeOrder();
        // `true` also pays the finished order, so its detail offers delete rather than a
        // confirmation.
        workDoneAndPaid(done, "1", true);
        RepairOrderDetailActivity finished = detail(done);
        waitFor("delete button", () -> finished.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE
                && text(finished, R.id.tv_right).equals("删除订单"));
        click(finished, R.id.tv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        waitForToast("删除成功");
        // Only the paid order is deleted; the reissued one remains as the single stored order.
        assertEquals(1, server.repairOrders.orders.size());
        assertEquals(hung, server.repairOrders.orders.get(0).orderNo);
    }

    // ---- J31

    @Test
    public void finishedOrderIsReviewedAndPaidWithACoupon() throws Exception {
        Db.User user = loginAs("13800000001");
        Db.Coupon coupon = new Db.Coupon();               // 20 off from 100
        coupon.id = server.db.nextId();
        coupon.userId = user.id;
        coupon.title = "维修券";
        coupon.amount = new BigDecimal("20.00");
        coupon.lowAmount = new BigDecimal("100.00");
        server.db.coupons.add(coupon);
        String no = placeOrder();                          // 空调不制冷: 90/h, deposit 90
        // `false` leaves the finished order unpaid, so it waits on tab 2 as 待确认 and its row opens
        // the completion screen.
        workDoneAndPaid(no, "2", false);

        MainActivity main = start(MainActivity.class);
        Fragment repair = repairOrders(main);
        assertRows(repair, 2, "待确认 " + no);
        Fragment working = page(repair, 2);
        click(((RecyclerView) working.getView().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_item));
        Intent next = nextStarted(main);
        assertEquals(RepairCompleteActivity.class.getName(), next.getComponent().getClassName());

        RepairCompleteActivity activity = start(RepairCompleteActivity.class, next);
        // The bill is the 2 hours passed to finish at 90 per hour: 2 × 90 = 180.00.
        waitFor("bill", () -> text(activity, R.id.tv_pay_money).equals("180.00"));
        assertEquals("2小时0分0秒", text(activity, R.id.tv_service_time));
        assertEquals("90.00元/时", text(activity, R.id.tv_money));

        click(activity, R.id.ll_balance);
        click(activity, R.id.tv_pay);
        // Pay with no review text stops at this toast before any password is asked for.
        waitForToast("请输入评价内容");

        click(activity, R.id.ll_coupon);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The coupon chooser is started with an "index" extra of 1.
        assertEquals(1, chooser.getIntExtra("index", 0));
        MyCouponActivity coupons = start(MyCouponActivity.class, chooser);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        waitFor("coupon", () -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.ll_item));
        shadowOf(activity).receiveResult(chooser, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-20.00", text(activity, R.id.tv_ptyh));
        // 180 − 20 = 160, shown with one decimal place, unlike the bill's 180.00.
        assertEquals("160.0", text(activity, R.id.tv_pay_money));

        type(activity, R.id.et_content, "修得很好");
        click(activity, R.id.tv_pay);
        typePayPassword("666666");
        waitForToast("支付成功");
        RepairOrder order = server.repairOrders.orders.get(0);
        assertEquals(2, order.status);
        assertEquals("修得很好", order.review.get("content"));
        // Paying with the coupon sets its status to 1 on the stub record the test created.
        assertEquals(1, coupon.status);
        assertEquals(new BigDecimal("340.00"), user.balance.setScale(2));   // 500 - 90 - 160 + 90
    }

    // ---- helpers

    /** Places a daytime 空调不制冷 order at the default address and pays its deposit by balance. */
    static String placeOrder() throws IOException {
        String address = server.addresses.addresses.get(0).ID + "";   // 张三's default, 上海市
        // Create answers with the new order number as its data; description and images are sent
        // empty.
        String no = call("api/Maintain/create", "time", TIME, "address_id", address, "cate_id", "3111", "describe", "", "images", "");
        // The deposit is paid from the balance with the test user's pay password.
        call("api/Maintain/pay_deposit", "order_no", no, "pay_type", "3", "pay_password", "666666");
        return no;
    }

    /** The worker takes, starts and ends the order after the given hours; the user pays it by balance. */
    private static void workDoneAndPaid(String no, String hours, boolean pay) throws IOException {
        // Steps run in the order a worker acts: accept, start, finish.
        server.serviceOrders.workerAccept(no, null);
        server.serviceOrders.workerStart(no);
        // The hours string sets the worked time; "2" at 90 per hour gives the 180.00 bill in the
        // coupon test.
        server.serviceOrders.workerFinish(no, hours, "");
        if (pay) {
            call("api/Maintain/pay_order", "order_no", no, "pay_type", "3", "content", "好", "rank", "5", "pay_password", "666666");
        }
    }

    /** Posts a form to the backend with the stored token; returns data as a string, failing on an error code. */
    private static String call(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // The form arrives as name, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException when reading the missing last value.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path)
                .header("token", (String) SPUtils.getParam(context(), "token", "")).post(body.build()).build();
        // A blocking call on the test thread, so the backend has applied the change before the
        // next step.
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        com.google.gson.JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        // The whole reply is the assertion message, so a failing code shows the backend's answer.
        assertEquals(reply, 200, json.get("code").getAsInt());
        // A JSON null data yields null; otherwise data is read as a string, such as the order
        // number from create.
        return json.get("data").isJsonNull() ? null : json.get("data").getAsString();
    }

    private static RepairOrderDetailActivity detail(String no) {
        return start(RepairOrderDetailActivity.class,
                new Intent(context(), RepairOrderDetailActivity.class).putExtra("orderNo", no));
    }

    /** Picks the second day of the time picker at the given hour and confirms. */
    private static void pickTime(Activity activity, int hour) {
        click(activity, R.id.ll_time);
        // -1 keeps `pick` from touching a third column.
        pick(1, hour, -1);
    }

    /** Sets the latest picker's columns and taps its finish button. */
    private static void pick(int first, int second, int third) {
        // Waits until the picker dialog is showing with its first column, since opening it may lag
        // the click.
        waitFor("picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((OptionsColumn) picker.findViewById(R.id.options1)).setValue(first);
        ((OptionsColumn) picker.findViewById(R.id.options2)).setValue(second);
        // A negative value skips the third column for pickers that have only two.
        if (third >= 0) {
            ((OptionsColumn) picker.findViewById(R.id.options3)).setValue(third);
        }
        click(picker.findViewById(R.id.tv_finish));
    }

    private static File photo(String name) throws IOException {
        File file = new File(context().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Distinct colours make the two files' bytes differ, so swapped uploads would fail the
        // byte comparison.
        bitmap.eraseColor(name.equals("a") ? 0xFFFF0000 : 0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The page fragment at a position of a fragment's tab pager. */
    private static Fragment page(Fragment host, int position) {
        ViewPager pager = host.getView().findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Opens the Orders tab, then its 计时订单 tab; returns the repair orders' host fragment. */
    private static Fragment repairOrders(MainActivity main) {
        click(main, R.id.tv_tab_order);
        OrderFragment orders = null;
        // Every fragment is checked and the last OrderFragment found is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                orders = (OrderFragment) f;
            }
        }
        SlidingTabLayout tabs = orders.getView().findViewById(R.id.slidingTabLayout);
        // The title is checked before the tap; its parent view is clicked so the tab container
        // handles the selection.
        assertEquals("计时订单", tabs.getTitleView(1).getText().toString());
        click((View) tabs.getTitleView(1).getParent());
        return page(orders, 1);
    }

    /** Selects a status tab, pulls to refresh and waits until its rows read "status order-no" as expected. */
    private static void assertRows(Fragment repair, int tab, String... expected) {
        SlidingTabLayout tabs = repair.getView().findViewById(R.id.slidingTabLayout);
        click((View) tabs.getTitleView(tab).getParent());
        Fragment list = page(repair, tab);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        try {
            // If waiting fails with an AssertionError, the direct assertEquals reports the
            // expected and actual lists.
            waitFor("rows", () -> rows(list).equals(List.of(expected)));
        } catch (AssertionError e) {
            assertEquals(List.of(expected), rows(list));
        }
    }

    private static List<String> rows(Fragment list) {
        List<String> rows = new ArrayList<>();
        // A hidden refresh layout counts as an empty list.
        if (list.getView().findViewById(R.id.refreshLayout).getVisibility() != View.VISIBLE) {
            return rows;
        }
        RecyclerView rv = list.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Strips the "订单号：" label, leaving only the number to pair with the status.
            String no = ((TextView) row.findViewById(R.id.tv_no)).getText().toString().replace("订单号：", "");
            rows.add(((TextView) row.findViewById(R.id.tv_status)).getText() + " " + no);
        }
        return rows;
    }
}
