/*
 * Robolectric tests for service orders: choosing parts into a cart, booking and paying a service
 * from its detail screen, the status tabs of the order list, the order detail's actions, and the
 * notices DialogService raises from polling. An RxJava schedule hook counts work that is scheduled
 * but not yet finished, and `quiet` idles the main looper and then waits for that count to reach
 * zero, so assertions read settled screens. Orders are made through the UI by `booking` and
 * `placeOrder`, then moved on by the stub backend's worker calls. `started` takes the next
 * launched screen of a given class, and `openDetail` builds a detail screen for an order number.
 * The notice tests get DialogService's private handler by reflection and send it the ticks its
 * polling thread would send.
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
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.base.BaseDialog1;
import cn.zalnovan.serviceuser.base.SpecBean;
import cn.zalnovan.serviceuser.fragment.OrderFragment;
import cn.zalnovan.serviceuser.service.DialogService;
import cn.zalnovan.serviceuser.ui.AppointOrderActivity;
import cn.zalnovan.serviceuser.ui.ManageAddressActivity;
import cn.zalnovan.serviceuser.ui.BargainListActivity;
import cn.zalnovan.serviceuser.ui.CartListActivity;
import cn.zalnovan.serviceuser.ui.ChooseAccessoryActivity;
import cn.zalnovan.serviceuser.ui.PayPriceDifferenceActivity;
import cn.zalnovan.serviceuser.ui.RefuseReasonActivity;
import cn.zalnovan.serviceuser.ui.RepairOrderDetailActivity;
import cn.zalnovan.serviceuser.ui.ServiceCompleteActivity;
import cn.zalnovan.serviceuser.ui.ServiceCouponActivity;
import cn.zalnovan.serviceuser.ui.ServiceDetailActivity;
import cn.zalnovan.serviceuser.ui.ServiceOrderDetailActivity;
import cn.zalnovan.serviceuser.ui.SetPayPwdActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;
import stub.server.RepairOrders.RepairOrder;
import stub.server.ServiceOrders.ServiceOrder;

/** Parts and cart, booking and paying a service, its order lists, detail actions and notices. */
public class ServiceOrderTest extends AppTest {

    /**
     * The login used by the tests; its stub user's balance starts at 500, as the unchanged 500.00
     * in the WeChat test shows.
     */
    private static final String ZHANG = "13800000001";
    /** Rx work scheduled and not yet run: requests in flight and replies not yet delivered. */
    private static AtomicInteger scheduled;

    @Before
    public void countScheduledWork() {
        // A fresh counter for each test; the wrapper captures this local, so work left over from
        // an earlier test counts down its own counter, not the current one.
        AtomicInteger counter = new AtomicInteger();
        scheduled = counter;
        // Every Runnable handed to an Rx scheduler is wrapped: it counts up when scheduled and
        // counts down after running, in finally so that a task that throws is still counted off.
        RxJavaPlugins.setScheduleHandler(run -> {
            counter.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    counter.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopCounting() {
        // Removes the hook so later test classes run with the normal schedulers.
        RxJavaPlugins.reset();
    }

    // ---- parts, booking, payment

    @Test
    public void partsChosenWithSpecsFillTheCartAndGoBackToTheService() {
        loginAs(ZHANG);
        ServiceDetailActivity service = openService();
        click(service, R.id.ll_pj);
        Intent pick = shadowOf(service).getNextStartedActivityForResult().intent;
        ChooseAccessoryActivity choose = start(ChooseAccessoryActivity.class, pick);
        RecyclerView parts = choose.findViewById(R.id.recyclerView);
        waitFor("parts", () -> parts.getAdapter().getItemCount() == 1);
        // The spec button on a part row opens the spec sheet dialog.
        click(row(parts, 0).findViewById(R.id.tv_spec));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_add));
        // Adding before any spec is chosen is refused with this toast.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        TagFlowLayout specs = sheet.findViewById(R.id.flowLayout);
        // First spec, quantity raised once, added; then the second spec added, for 2 + 1 = 3
        // items.
        click(specs.getChildAt(0));
        click(sheet.findViewById(R.id.tv_jia));
        click(sheet.findViewById(R.id.tv_add));
        click(specs.getChildAt(1));
        click(sheet.findViewById(R.id.tv_add));
        assertEquals("（共3件）", text(sheet, R.id.tv_desc));

        click(sheet.findViewById(R.id.ll_cart));
        // The cart button on the sheet starts the cart screen, which lists one line per spec.
        CartListActivity cart = start(CartListActivity.class, started(CartListActivity.class));
        RecyclerView lines = cart.findViewById(R.id.recyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("空调滤网+小号", text(row(lines, 0), R.id.tv_name));
        assertEquals("X2", text(row(lines, 0), R.id.tv_num));
        assertEquals("空调滤网+大号", text(row(lines, 1), R.id.tv_name));

        // The sheet's confirm and then the accessory screen's confirm return the chosen parts to
        // the service screen.
        click(sheet.findViewById(R.id.tv_sure));
        click(choose, R.id.ll_sure);
        assertTrue(choose.isFinishing());
        shadowOf(service).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("已选择", text(service, R.id.tv_pj));
        click(service, R.id.ll_time);
        pickTime(10);
        click(service, R.id.tv_submit);
        // Both cart lines travel on to booking as the "listBean" extra.
        assertEquals(2, ((List<?>) started(AppointOrderActivity.class).getSerializableExtra("listBean")).size());
    }

    @Test
    public void bookingWithPartsAndCouponShowsTheServersPriceAndCreatesOrPaysTheOrder() {
        Db.User zhang = loginAs(ZHANG);
        giveCoupon(zhang);
        AppointOrderActivity appoint = booking(twoParts());
        assertEquals("张三  13800000001", text(appoint, R.id.tv_phone));
        click(appoint, R.id.ll_coupon);
        Intent pick = shadowOf(appoint).getNextStartedActivityForResult().intent;
        ServiceCouponActivity coupons = start(ServiceCouponActivity.class, pick);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        waitFor("coupons", () -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.ll_item));
        // RESULT_OK is passed explicitly, together with the coupon screen's result intent.
        shadowOf(appoint).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 80 for the spec, 2 x 15 + 25 for the parts, less the coupon's 10.
        assertEquals("125.00", text(appoint, R.id.tv_money1));
        // An address picked afterwards reloads the price, and the coupon stays off it.
        click(appoint, R.id.ll_address);
        Intent where = shadowOf(appoint).getNextStartedActivityForResult().intent;
        ManageAddressActivity addresses = start(ManageAddressActivity.class, where);
        RecyclerView mine = addresses.findViewById(R.id.recyclerView);
        waitFor("addresses", () -> mine.getAdapter().getItemCount() > 0);
        click(row(mine, 0).findViewById(R.id.ll_item));
        shadowOf(appoint).receiveResult(where, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // Waits for the price reload the new address triggers before reading the total.
        quiet();
        assertEquals("125.00", text(appoint, R.id.tv_money1));
        click(appoint, R.id.ll_wallet);
        // tv_kj only creates the order, leaving it unpaid at status 0.
        click(appoint, R.id.tv_kj);
        Intent opened = started(ServiceOrderDetailActivity.class);
        ServiceOrder order = order(opened.getStringExtra("orderNo"));
        assertEquals(0, order.status);
        assertEquals("125.00", order.priceTotal());
        ServiceOrderDetailActivity detail = openDetail(order.orderNo).get();
        assertEquals("125.00", text(detail, R.id.tv_pay_money));
        assertEquals("立即支付", text(detail, R.id.tv_right));

        // With no pay password set, the balance sends the user to set one before any order.
        zhang.payPassword = "";
        AppointOrderActivity unset = booking(twoParts());
        click(unset, R.id.ll_wallet);
        click(unset, R.id.tv_pay);
        started(SetPayPwdActivity.class);
        // No order was created, so the backend still holds only the unpaid one.
        assertEquals(1, server.serviceOrders.orders.size());
        zhang.payPassword = "666666";

        AppointOrderActivity paid = booking(twoParts());
        click(paid, R.id.ll_wallet);
        click(paid, R.id.tv_pay);
        typePayPassword("666666");
        waitForToast("购买成功");
        assertTrue(paid.isFinishing());
        assertEquals(1, server.serviceOrders.orders.get(0).status);
        // This booking has no coupon, so it costs 80 + 2 × 15 + 25 = 135, and 500 − 135 = 365.
        assertEquals(new BigDecimal("365.00"), zhang.balance.setScale(2));
    }

    @Test
    public void bookingWithoutTheMemberInfoGoesOnToItsOtherChecks() {
        // An expired token makes the member info request fail; the screen must still go on to its
        // address check.
        SPUtils.setParam(context(), "token", "expired");
        AppointOrderActivity appoint = booking(null);
        click(appoint, R.id.tv_pay);
        waitForToast("请选择地址");
        assertTrue(server.serviceOrders.orders.isEmpty());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaidUntilTheProviderConfirms() {
        Db.User zhang = loginAs(ZHANG);
        AppointOrderActivity wechat = booking(null);
        click(wechat, R.id.tv_pay);
        // Only pay is tapped, so the default method, WeChat, is used; the test waits for the value
        // 3 the app stores under "pay".
        waitFor("WeChat called", () -> Integer.valueOf(3).equals(SPUtils.getParam(context(), "pay", 0)));
        String wechatNo = server.serviceOrders.orders.get(0).orderNo;
        assertEquals(0, order(wechatNo).status);
        AppointOrderActivity alipay = booking(null);
        click(alipay, R.id.ll_ali);
        click(alipay, R.id.tv_pay);
        waitFor("Alipay order", () -> server.serviceOrders.orders.size() == 2);
        // New orders are stored at index 0, so after the second booking get(0) is the Alipay
        // order.
        String alipayNo = server.serviceOrders.orders.get(0).orderNo;
        // providerConfirms inside the wait both proves the order was still waiting and marks it
        // paid.
        waitFor("Alipay order waiting", () -> order(alipayNo).status == 0 && providerConfirms(alipayNo));
        // The WeChat order was still waiting as well, so its confirmation succeeds now.
        assertTrue(providerConfirms(wechatNo));
        assertEquals(1, order(wechatNo).status);
        assertEquals(1, order(alipayNo).status);
        assertTrue(!wechat.isFinishing() && !alipay.isFinishing());
        // Neither provider payment touched the balance.
        assertEquals(new BigDecimal("500.00"), zhang.balance.setScale(2));
    }

    // ---- the status tabs, with payment, cancel and refund on the detail screen

    @Test
    public void ordersMoveBetweenStatusTabsOnPaymentCancelAndRefund() {
        loginAs(ZHANG);
        String first = placeOrder(false);
        String second = placeOrder(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab_order);

        // Tab 1 of the service orders lists the unpaid ones.
        RecyclerView unpaid = tab(main.get(), 1);
        waitFor("unpaid orders", () -> unpaid.getAdapter().getItemCount() == 2);
        assertEquals("待付款", text(row(unpaid, 0), R.id.tv_status));
        assertEquals("去支付", text(row(unpaid, 0), R.id.tv_right));
        // tv_right has no listener of its own: a tap on it reaches the row, which opens the detail.
        assertFalse(row(unpaid, 0).findViewById(R.id.tv_right).isClickable());
        click(row(unpaid, 0));
        ServiceOrderDetailActivity detail = detailFrom(second);
        click(detail, R.id.tv_right);
        typePayPassword("666666");
        waitForToast("支付成功");
        // Paying moves the stub order to status 1.
        waitFor("paid", () -> order(second).status == 1);

        // pause/resume makes the lists reload from the backend.
        main.pause().resume();
        RecyclerView paid = tab(main.get(), 2);
        waitFor("paid order", () -> paid.getAdapter().getItemCount() == 1);
        assertEquals("未接单", text(row(paid, 0), R.id.tv_status));
        // The left button on a paid row also opens the detail, which detailFrom checks.
        click(row(paid, 0).findViewById(R.id.tv_left));
        detail = detailFrom(second);
        click(detail, R.id.tv_right);
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.rbtn2).performClick();
        ((TextView) reasons.findViewById(R.id.et_content)).setText("地址写错了");
        click(reasons.findViewById(R.id.tv_submit));
        waitForToast("提交成功");
        // The chosen reason and the typed text are joined with "，" into one refund reason.
        assertEquals("信息填写有误，地址写错了", order(second).refundReason);

        main.pause().resume();
        RecyclerView stillUnpaid = tab(main.get(), 1);
        waitFor("one unpaid", () -> stillUnpaid.getAdapter().getItemCount() == 1);
        click(row(stillUnpaid, 0).findViewById(R.id.tv_left));
        detail = detailFrom(first);
        click(detail, R.id.tv_left);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        // Cancelling the unpaid order sets status 3.
        waitFor("cancelled", () -> order(first).status == 3);

        main.pause().resume();
        RecyclerView closed = tab(main.get(), 0);
        // Tab 0 holds both closed orders, the refunding one listed first.
        waitFor("closed orders", () -> closed.getAdapter().getItemCount() == 2);
        assertEquals("退款中", text(row(closed, 0), R.id.tv_status));
        assertEquals("已取消", text(row(closed, 1), R.id.tv_status));
        // The cancelled row must show its right-hand button.
        assertEquals(View.VISIBLE, row(closed, 1).findViewById(R.id.tv_right).getVisibility());
        RecyclerView none = tab(main.get(), 1);
        waitFor("no unpaid", () -> none.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recreatedOrdersTabKeepsEachStatusList() {
        loginAs(ZHANG);
        placeOrder(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab_order);
        RecyclerView unpaid = tab(main.get(), 1);
        waitFor("unpaid order", () -> unpaid.getAdapter().getItemCount() == 1);
        // Recreation rebuilds the fragments; `tab` finds the restored pages by their pager tags.
        main.recreate();
        RecyclerView restored = tab(main.get(), 1);
        waitFor("unpaid order again", () -> restored.getAdapter().getItemCount() == 1);
        assertEquals("待付款", text(row(restored, 0), R.id.tv_status));
    }

    @Test
    public void rowOfAnAcceptedOrderWithASpreadShowsNoSpreadButtonForAHungUpOrder() {
        loginAs(ZHANG);
        String no = placeOrder(true);
        server.serviceOrders.workerAccept(no, null);
        server.serviceOrders.workerPriceSpread(no, "30");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab_order);
        RecyclerView paid = tab(main.get(), 2);
        waitFor("accepted order", () -> paid.getAdapter().getItemCount() == 1);
        // The test keeps its own holder so the same one can be rebound later.
        RecyclerView.ViewHolder holder = paid.getAdapter().createViewHolder(paid, 0);
        paid.getAdapter().bindViewHolder(holder, 0);
        // An accepted order with a 30 spread shows the spread button.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_bu).getVisibility());

        // Lets pending replies finish before the hang-up, so none of them lands after the new
        // state.
        quiet();
        server.serviceOrders.workerHangUp(no);
        main.pause().resume();
        RecyclerView hungUp = tab(main.get(), 3);
        waitFor("hung-up order", () -> hungUp.getAdapter().getItemCount() == 1);
        // The list recycles the row: the same holder is bound to the hung-up order.
        hungUp.getAdapter().bindViewHolder(holder, 0);
        assertEquals("待处理", text(holder.itemView, R.id.tv_status));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_bu).getVisibility());
    }

    // ---- the detail's other actions

    @Test
    public void finishedOrderIsConfirmedWithAReviewThenDeleted() {
        loginAs(ZHANG);
        String no = placeOrder(true);
        server.serviceOrders.workerAccept(no, null);
        server.serviceOrders.workerStart(no);
        // Finished with empty hours and empty extra, leaving the order waiting for the user's
        // confirmation.
        server.serviceOrders.workerFinish(no, "", "");
        ActivityController<ServiceOrderDetailActivity> detail = openDetail(no);
        assertEquals("确认完成", text(detail.get(), R.id.tv_right));
        click(detail.get(), R.id.tv_right);
        ServiceCompleteActivity complete = start(ServiceCompleteActivity.class, started(ServiceCompleteActivity.class));
        type(complete, R.id.et_content, "师傅准时，清洗得很干净");
        click(complete, R.id.tv_submit);
        waitForToast("评价成功");
        assertEquals(2, order(no).status);

        ServiceDetailActivity service = openService();
        RecyclerView reviews = service.findViewById(R.id.recyclerView2);
        // The adapter is set once the reviews have loaded.
        waitFor("reviews", () -> reviews.getAdapter() != null);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < reviews.getAdapter().getItemCount(); i++) {
            texts.add(text(row(reviews, i), R.id.tv_content));
        }
        // The collected texts are the failure message.
        assertTrue(texts.toString(), texts.contains("师傅准时，清洗得很干净"));

        // Reloads the detail, which now offers delete for the confirmed order.
        detail.pause().resume();
        waitFor("finished", () -> text(detail.get(), R.id.tv_right).equals("删除订单"));
        click(detail.get(), R.id.tv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        waitForToast("删除成功");
        assertTrue(detail.get().isFinishing());
        assertTrue(server.serviceOrders.orders.isEmpty());
    }

    @Test
    public void friendsBargainsShowOnTheUnpaidOrderAndItsBargainList() {
        loginAs(ZHANG);
        String no = placeOrder(false);
        for (int i = 0; i < 4; i++) {
            // Four friend bargains on the unpaid order.
            server.serviceOrders.bargainHelp(no, "");
        }
        ServiceOrderDetailActivity detail = openDetail(no).get();
        waitFor("bargains", () -> detail.findViewById(R.id.tv_all).getVisibility() == View.VISIBLE);
        // Four bargains total 8.00, and the 80 price less 8 leaves 72.00.
        assertEquals("已砍价8.00元", text(detail, R.id.tv_kan_money));
        assertEquals("72.00", text(detail, R.id.tv_pay_money));
        click(detail, R.id.tv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.ll_hy));
        // Choosing the friends target closes the share dialog.
        assertTrue(!share.isShowing());

        click(detail, R.id.tv_all);
        BargainListActivity bargains = start(BargainListActivity.class, started(BargainListActivity.class));
        RecyclerView list = bargains.findViewById(R.id.recyclerView);
        waitFor("all bargains", () -> list.getAdapter().getItemCount() == 4);
    }

    // ---- notices pushed by polling (with the night fee, price difference and reissue)

    @Test
    public void mainStartsTheNoticeServiceOnceATokenIsStored() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With no token stored, resuming starts no service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        loginAs(ZHANG);
        main.pause().resume();
        assertEquals(DialogService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // A second resume after the start does not start the service again.
        main.pause().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void agreedNewTimeMovesTheOrderAndItsNightFeeIsPaidByBalance() throws Exception {
        Handler poll = noticeService();
        Db.User zhang = loginAs(ZHANG);
        String no = placeOrder(true);
        server.serviceOrders.workerAccept(no, null);
        // Same day as booked, moved to 23:00, which is a night slot.
        String night = order(no).appointTime.substring(0, 10) + " 23:00";
        server.serviceOrders.workerProposeTime(no, night);
        // Message 1 stands in for one tick of the polling thread.
        poll.sendEmptyMessage(1);
        Dialog notice = awaitNotice();
        assertEquals("工程师已将服务时间修改为" + night + "\n您是否同意修改？", text(notice, R.id.text));
        assertEquals("夜间服务费：30.00元", text(notice, R.id.money));
        // A second tick with the same proposal must not add another notice.
        poll.sendEmptyMessage(1);
        quiet();
        assertEquals(1, notices().size());

        // The close button here agrees: it moves the time and opens the order's detail.
        click(notice.findViewById(R.id.close));
        Intent opened = started(ServiceOrderDetailActivity.class);
        assertEquals(night, order(no).appointTime);
        ServiceOrderDetailActivity detail = start(ServiceOrderDetailActivity.class, opened);
        // Opening the detail raises the night fee dialog once its data is in.
        waitFor("night fee dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rel_wallet) != null);
        quiet();
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("需要支付夜间服务费（30.00）元", text(fee, R.id.desc));
        click(fee.findViewById(R.id.rel_wallet));
        click(fee.findViewById(R.id.tv_pay));
        typePayPassword("666666");
        waitForToast("支付成功");
        // 500 − 80 for the service − 30 night fee = 390.
        assertEquals(new BigDecimal("390.00"), zhang.balance.setScale(2));
        assertTrue(order(no).nightPaid);

        // The next poll shows only what is new: the hang-up, not the time again.
        server.serviceOrders.workerHangUp(no);
        poll.sendEmptyMessage(1);
        Dialog hungUp = awaitNotice();
        assertEquals(no, text(hungUp, R.id.tv_no));
        assertEquals("王师傅", text(hungUp, R.id.tv_name));
        ActivityController<ServiceOrderDetailActivity> reissue = openDetail(no);
        assertEquals("重新发起", text(reissue.get(), R.id.tv_right));
        click(reissue.get(), R.id.tv_right);
        waitForToast("发起成功");
        assertEquals(0, order(no).isHangUp);
        // Reissuing also clears the assigned worker.
        assertNull(order(no).worker);
    }

    @Test
    public void refusedNewTimeSendsTheReasonAndKeepsTheTime() throws Exception {
        Handler poll = noticeService();
        loginAs(ZHANG);
        String no = placeOrder(true);
        String booked = order(no).appointTime;
        server.serviceOrders.workerAccept(no, null);
        // 15:00 is a day slot, so no night fee applies.
        server.serviceOrders.workerProposeTime(no, booked.substring(0, 10) + " 15:00");
        poll.sendEmptyMessage(1);
        Dialog notice = awaitNotice();
        // The sure button refuses, opening the reason screen.
        click(notice.findViewById(R.id.sure));
        RefuseReasonActivity refuse = start(RefuseReasonActivity.class, started(RefuseReasonActivity.class));
        click(refuse, R.id.tv_submit);
        // An empty reason is refused with this toast.
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        type(refuse, R.id.et_content, "那天下午不在家");
        click(refuse, R.id.tv_submit);
        waitForToast("提交成功");
        assertEquals("那天下午不在家", order(no).refuseReason);
        assertEquals(booked, order(no).appointTime);
        // Refusing drops the proposed time and keeps the booked one.
        assertNull(order(no).newTime);
    }

    @Test
    public void repairOrderNewTimesAreAgreedOrRefusedFromTheirNotices() throws Exception {
        Handler poll = noticeService();
        loginAs(ZHANG);
        // Repair orders made with RepairOrderTest's helper, both booked at its fixed time.
        String agreed = RepairOrderTest.placeOrder();
        String refused = RepairOrderTest.placeOrder();
        server.serviceOrders.workerAccept(agreed, null);
        server.serviceOrders.workerAccept(refused, null);
        server.serviceOrders.workerProposeTime(agreed, "2099-06-02 23:00");
        server.serviceOrders.workerProposeTime(refused, "2099-06-02 15:00");
        poll.sendEmptyMessage(1);
        waitFor("two notices", () -> notices().size() == 2);
        List<Dialog> shown = notices();
        // The two notices can show in either order, so the night one is found by its text.
        int night = text(shown.get(0), R.id.text).contains("23:00") ? 0 : 1;
        assertEquals("工程师已将服务时间修改为2099-06-02 23:00\n您是否同意修改？", text(shown.get(night), R.id.text));
        assertEquals("夜间服务费：30.00元", text(shown.get(night), R.id.money));

        // Agreeing on a repair notice opens the repair detail, not the service detail.
        click(shown.get(night).findViewById(R.id.close));
        assertEquals(agreed, started(RepairOrderDetailActivity.class).getStringExtra("orderNo"));
        assertEquals("2099-06-02 23:00", repairOrder(agreed).appointTime);

        click(shown.get(1 - night).findViewById(R.id.sure));
        RefuseReasonActivity refuse = start(RefuseReasonActivity.class, started(RefuseReasonActivity.class));
        type(refuse, R.id.et_content, "那天下午不在家");
        click(refuse, R.id.tv_submit);
        waitForToast("提交成功");
        assertEquals("那天下午不在家", repairOrder(refused).refuseReason);
        // The refused order keeps RepairOrderTest's fixed booking time.
        assertEquals("2099-06-01 10:00", repairOrder(refused).appointTime);
    }

    @Test
    public void priceDifferenceNoticeOpensItsPaymentPaidByBalance() throws Exception {
        Handler poll = noticeService();
        Db.User zhang = loginAs(ZHANG);
        String no = placeOrder(true);
        server.serviceOrders.workerAccept(no, null);
        server.serviceOrders.workerPriceSpread(no, "50");
        poll.sendEmptyMessage(1);
        Dialog notice = awaitNotice();
        assertEquals("您有一笔服务差价待支付", text(notice, R.id.money));
        click(notice.findViewById(R.id.close));
        PayPriceDifferenceActivity pay = start(PayPriceDifferenceActivity.class, started(PayPriceDifferenceActivity.class));
        quiet();
        // The spread set by the worker, 50.
        assertEquals("￥50.00", text(pay, R.id.tv_price));
        // WeChat, the default, is paid even when Alipay is chosen while its reply is on the way.
        click(pay, R.id.tv_pay);
        click(pay, R.id.ll_ali);
        // The test waits for the value 9 the app stores under "pay" for this payment.
        waitFor("WeChat called", () -> Integer.valueOf(9).equals(SPUtils.getParam(context(), "pay", 0)));
        click(pay, R.id.ll_wallet);
        click(pay, R.id.tv_pay);
        typePayPassword("666666");
        waitForToast("下单成功");
        assertTrue(order(no).spreadPaid);
        // 500 − 80 for the service − 50 spread = 370.
        assertEquals(new BigDecimal("370.00"), zhang.balance.setScale(2));
    }

    // ---- helpers

    private static ServiceDetailActivity openService() {
        ServiceDetailActivity service = start(ServiceDetailActivity.class,
                new Intent(context(), ServiceDetailActivity.class).putExtra("id", "2001"));
        // The name fills in only after the service has loaded.
        waitFor("service", () -> text(service, R.id.tv_name).length() > 0);
        return service;
    }

    /** Picks the second day offered (tomorrow before 23:00) at the given hour in the time picker that is showing. */
    private static void pickTime(int hour) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.options1)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.options2)).setValue(hour);
        click(picker.findViewById(R.id.tv_finish));
    }

    /** What ChooseAccessoryActivity hands back for two small filters and one large one. */
    private static List<SpecBean> twoParts() {
        List<SpecBean> parts = new ArrayList<>();
        // Each row holds spec id, unit price, quantity and size; 2 × 15 + 25 is the parts total in
        // the coupon booking.
        for (String[] p : new String[][]{{"5011", "15.00", "2", "小号"}, {"5012", "25.00", "1", "大号"}}) {
            SpecBean bean = new SpecBean();
            bean.setParts_id("501");
            bean.setParts_spec_id(p[0]);
            bean.setMoney(p[1]);
            bean.setParts_spec_num(Integer.parseInt(p[2]));
            bean.setTitle("空调滤网+" + p[3]);
            parts.add(bean);
        }
        return parts;
    }

    private static void giveCoupon(Db.User user) {
        Db.Coupon coupon = new Db.Coupon();
        coupon.id = server.db.nextId();
        coupon.userId = user.id;
        coupon.title = "满50减10";
        coupon.amount = new BigDecimal("10.00");
        coupon.lowAmount = new BigDecimal("50.00");
        coupon.start = "2020-01-01";
        coupon.end = "2099-12-31";
        server.db.coupons.add(coupon);
    }

    /** The booking screen of service 2001 (first spec, tomorrow 10:00) as its detail opens it. */
    private static AppointOrderActivity booking(List<SpecBean> parts) {
        ServiceDetailActivity service = openService();
        if (parts != null) {
            click(service, R.id.ll_pj);
            // Answers the parts request directly with the list ChooseAccessoryActivity would
            // return.
            shadowOf(service).receiveResult(shadowOf(service).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("listBean", (Serializable) parts));
        }
        click(service, R.id.ll_time);
        pickTime(10);
        click(service, R.id.tv_submit);
        AppointOrderActivity appoint = start(AppointOrderActivity.class, started(AppointOrderActivity.class));
        // Waits for the booking screen's requests before it is handed to the test.
        quiet();
        return appoint;
    }

    /** Books service 2001 for the balance: paid at once, or only created. Returns the order number. */
    private static String placeOrder(boolean pay) {
        AppointOrderActivity appoint = booking(null);
        click(appoint, R.id.ll_wallet);
        // tv_pay creates and pays; tv_kj only creates.
        click(appoint, pay ? R.id.tv_pay : R.id.tv_kj);
        if (pay) {
            typePayPassword("666666");
        }
        quiet();
        // The new order is at index 0, with status 1 if paid and 0 if only created.
        assertEquals(pay ? 1 : 0, server.serviceOrders.orders.get(0).status);
        return server.serviceOrders.orders.get(0).orderNo;
    }

    /** The payment provider's notice: true when the order was waiting for it (and is now paid). */
    private static boolean providerConfirms(String no) {
        try {
            // markPaid throws a RuntimeException when the order was not waiting for payment, which
            // becomes false here.
            server.serviceOrders.markPaid(no);
            return true;
        } catch (RuntimeException notWaiting) {
            return false;
        }
    }

    private static ServiceOrder order(String no) {
        for (ServiceOrder o : server.serviceOrders.orders) {
            if (o.orderNo.equals(no)) {
                return o;
            }
        }
        // A missing order fails the test with its number.
        throw new AssertionError("no order " + no);
    }

    private static RepairOrder repairOrder(String no) {
        // A missing order throws NoSuchElementException from get().
        return server.repairOrders.orders.stream().filter(o -> o.orderNo.equals(no)).findFirst().get();
    }

    private static ActivityController<ServiceOrderDetailActivity> openDetail(String no) {
        ActivityController<ServiceOrderDetailActivity> detail = Robolectric.buildActivity(ServiceOrderDetailActivity.class,
                new Intent(context(), ServiceOrderDetailActivity.class).putExtra("orderNo", no)).setup();
        // The order number appearing in tv_no shows the detail has loaded.
        waitFor("order detail", () -> text(detail.get(), R.id.tv_no).equals(no));
        quiet();
        return detail;
    }

    /** The detail screen a tap on an order row opened, for the given order. */
    private static ServiceOrderDetailActivity detailFrom(String no) {
        Intent opened = started(ServiceOrderDetailActivity.class);
        assertEquals(no, opened.getStringExtra("orderNo"));
        // A fresh detail controller is built instead of using the started intent's screen.
        return openDetail(no).get();
    }

    /** The order list of a status tab of the service orders (Orders tab, first page). */
    private static RecyclerView tab(MainActivity main, int position) {
        // The first OrderFragment attached to the activity.
        OrderFragment orders = (OrderFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get();
        // Page 0 of the Orders tab hosts the service orders' status tabs.
        Fragment services = page(orders, 0);
        com.flyco.tablayout.SlidingTabLayout tabs = services.getView().findViewById(R.id.slidingTabLayout);
        click((View) tabs.getTitleView(position).getParent());
        return page(services, position).getView().findViewById(R.id.recyclerView);
    }

    /** The page a fragment's pager shows at a position (after a recreation, the restored one). */
    private static Fragment page(Fragment host, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; the
        // lookup returns null for a page not yet created.
        return host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** A row of a list, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made with the row's own view type, then bound off-screen, independent of
        // what the list has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        // Dialog content is reached through its window's decor view.
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Waits until every request made so far is answered and its reply handled. */
    private static void quiet() {
        // The looper is idled first, so main-thread work that schedules Rx tasks is counted before
        // the wait.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("replies", () -> scheduled.get() == 0);
    }

    /** The next screen of this kind started, by a screen or by the notice service; others are passed over. */
    private static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // Drains the started-activity queue; intents for other classes are consumed and lost.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * DialogService as the system runs it, started on the launcher before the login: with no token
     * its endless polling thread stays off, and the test sends the ticks that thread would send.
     */
    private static Handler noticeService() throws Exception {
        start(MainActivity.class);
        // Created and given a start command with flags 0 and start id 1, the way the system would
        // start it.
        DialogService service = Robolectric.buildService(DialogService.class).create().startCommand(0, 1).get();
        // The service's private `handler` field is read by reflection so ticks can be sent to it.
        Field handler = DialogService.class.getDeclaredField("handler");
        handler.setAccessible(true);
        return (Handler) handler.get(service);
    }

    /** The one notice dialog showing. */
    private static Dialog awaitNotice() {
        // Exactly one notice must be showing.
        waitFor("notice", () -> notices().size() == 1);
        return notices().get(0);
    }

    private static List<Dialog> notices() {
        // Notices are the BaseDialog1 dialogs still showing.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BaseDialog1 && d.isShowing())
                .collect(Collectors.toList());
    }
}
