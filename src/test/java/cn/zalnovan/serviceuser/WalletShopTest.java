/*
 * Robolectric tests drive the wallet, recharge, withdrawal and points-shop screens against the
 * stub backend in the test's server field, checking both screen text and backend state. Each test
 * logs in as a seeded phone number, starts a screen, then follows the intents that screen started,
 * so extras pass along as in the app. Replies arrive asynchronously, so checks poll with waitFor
 * instead of asserting at once. Payment providers are simulated: WeChat replies by starting
 * WXPayEntryActivity with a PayResp, and Alipay results by posting to the recharge screen's
 * private handler.
 */
package cn.zalnovan.serviceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.fragment.MyFragment;
import cn.zalnovan.serviceuser.fragment.ShopFragment;
import cn.zalnovan.serviceuser.ui.IntegralRecordActivity;
import cn.zalnovan.serviceuser.ui.IntegralShopDetailActivity;
import cn.zalnovan.serviceuser.ui.ManageAddressActivity;
import cn.zalnovan.serviceuser.ui.MyExchangeActivity;
import cn.zalnovan.serviceuser.ui.RechargeActivity;
import cn.zalnovan.serviceuser.ui.SetPayPwdActivity;
import cn.zalnovan.serviceuser.ui.ShopPlaceOrderActivity;
import cn.zalnovan.serviceuser.ui.WalletActivity;
import cn.zalnovan.serviceuser.ui.WithDrawActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.wxapi.WXPayEntryActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Addresses;
import stub.server.Backend;
import stub.server.Db;
import stub.server.Shop;
import stub.server.Wallet;

/** The wallet, recharge, withdrawal and the points shop, as a user reaches them. */
public class WalletShopTest extends AppTest {

    /** The launcher with the given tab's fragment shown; returns that fragment's view. */
    private static View tab(MainActivity main, int tabId, Class<? extends Fragment> cls) {
        // Clicks the tab, then returns the view of the first attached fragment of the requested
        // class; if none is found it throws an AssertionError, so a test fails here instead of on
        // a null view later.
        click(main, tabId);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    /** The Me tab once the member info has arrived. */
    private static View meTab(MainActivity main) {
        View me = tab(main, R.id.tv_tab_my, MyFragment.class);
        // The nickname starts with "Hi!" only once the member info reply has been bound, so this
        // wait means the tab's balance and buttons are current.
        waitFor("member info", () -> text(me, R.id.tv_nick).startsWith("Hi!"));
        return me;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen the given one started last, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Checking the started component before starting it catches navigation to the wrong screen
        // early, and reusing the same intent passes its extras through unchanged.
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The row view at a list position, once the list holds it. */
    private static View row(RecyclerView list, int position) {
        // A view holder exists only after the adapter data has been laid out, so it polls until it
        // appears and then looks it up again, since the earlier lambda result isn't kept.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity) {
        // Counts the adapter's items, not the laid-out rows, so it reflects how many records have
        // loaded, including any that are off-screen.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Taps "sure" on the latest confirm dialog, after checking its text. */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the text first makes sure the tap lands on the expected dialog, because only
        // the most recent dialog is ever examined.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        click(dialog.findViewById(R.id.sure));
    }

    @Test
    public void walletShowsTheBalanceAndItsRecordsTenAtATime() {
        Db.User user = loginAs("13800000001");
        for (int i = 1; i <= 12; i++) {
            // The user starts with 500, so twelve rewards of 1 to 12 add 78 and the wallet must
            // show 578.00.
            server.db.addBalance(user, new BigDecimal(i), "推广奖励" + i);
        }
        MainActivity main = start(MainActivity.class);
        click(meTab(main).findViewById(R.id.ll_wallet));
        WalletActivity wallet = follow(main, WalletActivity.class);
        waitFor("balance", () -> text(wallet, R.id.tv_money).equals("578.00"));
        // For this user the wallet button reads 提现, while the recharge test's user sees 充值 on the
        // same view.
        assertEquals("提现", text(wallet, R.id.tv_recharge));
        // The first page holds ten records, newest first, so row 0 is the last reward added, 12,
        // shown as +12.00.
        waitFor("first page", () -> rows(wallet) == 10);
        View first = row(wallet.findViewById(R.id.recyclerView), 0);
        assertEquals("推广奖励12", text(first, R.id.tv_name));
        assertEquals("+12.00", text(first, R.id.tv_money));

        ((SmartRefreshLayout) wallet.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more fetches the remaining two of the twelve records, giving 12 rows in total.
        waitFor("second page", () -> rows(wallet) == 12);
    }

    @Test
    public void vipRechargeLeavesTheBalanceUntilThePaymentIsConfirmed() throws Exception {
        Db.User user = loginAs("13800000002");
        MainActivity main = start(MainActivity.class);
        View me = meTab(main);
        assertEquals("去充值", text(me, R.id.tv_recharge));
        click(me.findViewById(R.id.tv_recharge));
        RechargeActivity recharge = follow(main, RechargeActivity.class);
        waitFor("balance and minimum", () -> text(recharge, R.id.tv_money).equals("800.00")
                && "最低充值1元".equals(String.valueOf(((TextView) recharge.findViewById(R.id.et_money)).getHint())));

        // 0.5 is below the 1 yuan minimum, so only a toast appears; the later check that exactly
        // one recharge exists shows nothing reached the backend.
        type(recharge, R.id.et_money, "0.5");
        click(recharge, R.id.tv_pay);
        waitForToast("最低充值金额1元");
        type(recharge, R.id.et_money, "50");
        click(recharge, R.id.tv_pay);
        // Waits both for the backend to record the recharge and for the app to store 2 under the
        // "pay" preference; the shop's WeChat flow at the end stores 1 instead.
        waitFor("a WeChat recharge", () -> server.wallet.recharges.size() == 1
                && Integer.valueOf(2).equals(SPUtils.getParam(context(), "pay", 0)));
        // WeChat's reply for a payment the user left; the screen stays.
        PayResp reply = new PayResp();
        reply.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The reply screen finishes itself after handling the reply; on cancel it shows 取消支付 and
        // leaves the recharge screen open.
        assertTrue(start(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, reply)).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());

        click(recharge, R.id.ll_alipay);
        click(recharge, R.id.tv_pay);
        waitFor("an Alipay recharge", () -> server.wallet.recharges.size() == 2);
        // Alipay's payV2 result for a payment the user left: the screen stays.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        // Reflection ties this test to the private field name mHandler and to message code 1;
        // renaming either on the screen breaks this step.
        Field handler = RechargeActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        Handler alipay = (Handler) handler.get(recharge);
        alipay.sendMessage(alipay.obtainMessage(1, result));
        // No pending message with code 1 means the handler has consumed the result.
        waitFor("Alipay result handled", () -> !alipay.hasMessages(1));
        assertFalse(recharge.isFinishing());
        Wallet.Recharge wx = server.wallet.recharges.get(0);
        assertEquals(1, wx.payType);
        assertEquals(2, server.wallet.recharges.get(1).payType);
        // Neither recharge is paid, so the balance stays at 800; assertEquals on BigDecimal
        // compares scale too, so the stub must keep 800 with scale 0.
        assertEquals(new BigDecimal("800"), user.balance);

        // The backend is credited before the success reply arrives, so the 850.00 shown later (800
        // plus 50) comes from the backend, not from the client reply.
        server.wallet.markRechargePaid(wx.orderNo);
        reply.errCode = BaseResp.ErrCode.ERR_OK;
        start(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, reply));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // A successful WeChat reply also closes the recharge screen, unlike the cancel case above.
        assertTrue(recharge.isFinishing());
        WalletActivity wallet = start(WalletActivity.class);
        waitFor("new balance", () -> text(wallet, R.id.tv_money).equals("850.00"));
        assertEquals("充值", text(wallet, R.id.tv_recharge));
    }

    @Test
    public void promoterWithdrawsToAlipayWithTheWithdrawalPassword() {
        Db.User user = loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        View me = meTab(main);
        assertEquals("去提现", text(me, R.id.tv_recharge));
        click(me.findViewById(R.id.tv_recharge));
        // The Me tab's withdraw button opens a chooser dialog; choosing Alipay starts the
        // withdrawal screen with index 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay));
        Intent intent = nextStarted(main);
        assertEquals(2, intent.getIntExtra("index", 0));
        // Built through a controller rather than start so the test can pause and resume this same
        // instance later.
        ActivityController<WithDrawActivity> controller = Robolectric.buildActivity(WithDrawActivity.class, intent).setup();
        WithDrawActivity withdraw = controller.get();
        waitFor("balance and minimum", () -> text(withdraw, R.id.tv_money).equals("500.00")
                && "最低可提现10元".equals(String.valueOf(((TextView) withdraw.findViewById(R.id.et_money)).getHint())));

        // 5 is below the 10 yuan minimum shown in the hint, so only a toast appears.
        type(withdraw, R.id.et_money, "5");
        click(withdraw, R.id.tv_sure);
        waitForToast("最低提现金额10元");
        type(withdraw, R.id.et_money, "100");
        type(withdraw, R.id.et_name, "张三");
        type(withdraw, R.id.et_account, "zhangsan@example.com");
        click(withdraw, R.id.tv_sure);
        confirm("提现到支付宝需要扣除1%的手续费是否要继续提现？");
        // With no withdrawal password yet, confirming the fee sends the user to the password setup
        // screen with the same index 2 instead of asking for a password.
        Intent setPwd = nextStarted(withdraw);
        assertEquals(SetPayPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals(2, setPwd.getIntExtra("index", 0));

        user.withdrawPassword = "123456"; // set there (PasswordTest), then back here
        // Pausing and resuming makes the screen fetch member info again, and isPwd turns true once
        // it sees the password now exists.
        controller.pause().resume();
        waitFor("member info", () -> isPwd(withdraw));
        click(withdraw, R.id.tv_sure);
        confirm("提现到支付宝需要扣除1%的手续费是否要继续提现？");
        // A wrong password gives 提现密码错误 and leaves the 500 balance untouched.
        type(ShadowDialog.getLatestDialog(), "000000");
        waitForToast("提现密码错误");
        assertEquals(new BigDecimal("500"), user.balance);

        // The all button fills in the whole 500 balance, which the withdrawal then empties.
        click(withdraw, R.id.tv_all);
        click(withdraw, R.id.tv_sure);
        confirm("提现到支付宝需要扣除1%的手续费是否要继续提现？");
        type(ShadowDialog.getLatestDialog(), "123456");
        waitForToast("提现成功");
        assertTrue(withdraw.isFinishing());
        // BigDecimal equality checks scale, so the stub must leave the balance as 0.00, not 0.
        assertEquals(new BigDecimal("0.00"), user.balance);
        Wallet.Withdrawal w = server.wallet.withdrawals.get(0);
        assertEquals(2, w.type);
        assertEquals("zhangsan@example.com", w.account);
        // Reopening with the same intent shows the running total, here the single 500.00
        // withdrawal.
        WithDrawActivity again = start(WithDrawActivity.class, intent);
        waitFor("total withdrawn", () -> text(again, R.id.tv_wd_money).equals("已提现500.00元"));
    }

    /** Whether the withdrawal screen has learnt that a withdrawal password exists. */
    private static boolean isPwd(WithDrawActivity withdraw) {
        try {
            // Reads the screen's private flag; reflective failures are rethrown as AssertionError
            // so this can run inside a waitFor lambda without a checked exception.
            java.lang.reflect.Field f = WithDrawActivity.class.getDeclaredField("isPwd");
            f.setAccessible(true);
            return f.getBoolean(withdraw);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the password into the pay password dialog, as its keyboard would. */
    private static void type(Dialog dialog, String password) {
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText(password);
        // Setting the text is enough for the dialog to submit; waiting until it closes means the
        // reply toast that follows belongs to this password.
        waitFor("dialog closed", () -> !dialog.isShowing());
    }

    @Test
    public void redeemsGoodsForPointsThenConfirmsReceiptAndSeesTheRecord() {
        Db.User user = loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        View shop = tab(main, R.id.tv_tab_shop, ShopFragment.class);
        RecyclerView goods = shop.findViewById(R.id.recyclerView);
        // The shop lists three goods and the user's 3000 points; the cup costs 800.
        waitFor("goods and points", () -> goods.getAdapter().getItemCount() == 3 && text(shop, R.id.tv_score).equals("3000"));
        View cup = row(goods, 0);
        assertEquals("不锈钢保温杯", text(cup, R.id.tv_name));
        assertEquals("800积分", text(cup, R.id.tv_score));

        click(cup.findViewById(R.id.ll_item));
        IntegralShopDetailActivity detail = follow(main, IntegralShopDetailActivity.class);
        waitFor("goods detail", () -> text(detail, R.id.tv_name).equals("不锈钢保温杯"));
        assertEquals("800", text(detail, R.id.tv_score));
        click(detail, R.id.tv_exchange);
        ShopPlaceOrderActivity order = follow(detail, ShopPlaceOrderActivity.class);
        assertEquals("不锈钢保温杯", text(order, R.id.tv_title));
        waitFor("default address", () -> text(order, R.id.tv_address).contains("世纪公园小区"));
        click(order, R.id.tv_exchange);
        waitForToast("兑换成功");
        assertTrue(order.isFinishing());
        // Redeeming the cup deducts its points at once, 3000 − 800 = 2200.
        assertEquals(2200, user.integral);
        Shop.Exchange exchange = server.shop.exchanges.get(0);

        click(shop.findViewById(R.id.ll_exchange));
        MyExchangeActivity mine = follow(main, MyExchangeActivity.class);
        View row = row(mine.findViewById(R.id.recyclerView), 0);
        assertEquals("订单号：" + exchange.orderNo, text(row, R.id.tv_no));
        // The row is looked up again on each poll because a reload rebinds holders; the confirm
        // button stays hidden until the order ships.
        waitFor("to ship", () -> text(row(mine.findViewById(R.id.recyclerView), 0), R.id.tv_status).equals("待发货"));
        assertEquals(View.GONE, row.findViewById(R.id.tv_confirm).getVisibility());
        server.shop.ship(exchange.orderNo);
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("shipped", () -> text(row(mine.findViewById(R.id.recyclerView), 0), R.id.tv_status).equals("已发货"));
        click(row(mine.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_confirm));
        confirm("确认已收到货了吗？");
        waitFor("received", () -> text(row(mine.findViewById(R.id.recyclerView), 0), R.id.tv_status).equals("已完成"));
        // After receipt is confirmed, the backend marks the exchange with status 2 and the row
        // shows 已完成.
        assertEquals(2, exchange.status);

        click(shop.findViewById(R.id.ll_record));
        IntegralRecordActivity record = follow(main, IntegralRecordActivity.class);
        View redeem = row(record.findViewById(R.id.recyclerView), 0);
        assertEquals("兑换不锈钢保温杯", text(redeem, R.id.tv_name));
        // The points record shows the redemption as −800, newest first.
        assertEquals("-800", text(redeem, R.id.tv_money));
    }

    @Test
    public void exchangeWithWeChatPostageWaitsForTheProvidersNotice() {
        Db.User user = loginAs("13800000001");
        // Goods 502 costs 2000 points and is paid through WeChat, so the exchange waits for the
        // payment notice.
        Intent intent = new Intent(context(), IntegralShopDetailActivity.class).putExtra("id", "502");
        IntegralShopDetailActivity detail = start(IntegralShopDetailActivity.class, intent);
        waitFor("goods detail", () -> text(detail, R.id.tv_score).equals("2000"));
        click(detail, R.id.tv_exchange);
        ShopPlaceOrderActivity order = follow(detail, ShopPlaceOrderActivity.class);
        waitFor("default address", () -> text(order, R.id.tv_address).contains("世纪公园小区"));
        click(order, R.id.tv_exchange);
        waitFor("WeChat called", () -> Integer.valueOf(1).equals(SPUtils.getParam(context(), "pay", 0)));
        String orderNo = server.shop.exchanges.get(0).orderNo;
        // No points are deducted before payment, and shipping an unpaid exchange makes the backend
        // throw Backend.Fail.
        assertEquals(3000, user.integral);
        assertThrows(Backend.Fail.class, () -> server.shop.ship(orderNo));

        server.serviceOrders.markPaid(orderNo);
        // The payment notice deducts the 2000 points, 3000 − 2000 = 1000, and the order becomes
        // ready to ship.
        assertEquals(1000, user.integral);
        MyExchangeActivity mine = start(MyExchangeActivity.class);
        waitFor("to ship", () -> text(row(mine.findViewById(R.id.recyclerView), 0), R.id.tv_status).equals("待发货"));
        assertEquals("订单号：" + orderNo, text(row(mine.findViewById(R.id.recyclerView), 0), R.id.tv_no));
    }

    @Test
    public void redeemNeedsAnAddressAndEnoughPoints() {
        Db.User user = loginAs("13800000001");
        // With no default address the order screen starts empty, so exchanging gives 请选择地址.
        for (Addresses.Address a : server.addresses.mine(user)) {
            a.is_default = 0;
        }
        Intent intent = new Intent(context(), IntegralShopDetailActivity.class).putExtra("id", "503");
        IntegralShopDetailActivity detail = start(IntegralShopDetailActivity.class, intent);
        waitFor("goods detail", () -> text(detail, R.id.tv_score).equals("5000"));
        click(detail, R.id.tv_exchange);
        ShopPlaceOrderActivity order = follow(detail, ShopPlaceOrderActivity.class);
        click(order, R.id.tv_exchange);
        waitForToast("请选择地址");

        click(order, R.id.ll_address);
        Intent request = nextStarted(order);
        ManageAddressActivity picker = start(ManageAddressActivity.class, request);
        click(row(picker.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_item));
        assertTrue(picker.isFinishing());
        // Robolectric doesn't pass results between activities by itself, so the picker's result is
        // handed to the order screen here, which then shows the address.
        shadowOf(order).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_phone).getVisibility());
        // Choosing balance payment asks for the pay password; the goods cost 5000 points against
        // 3000, so the backend rejects the order and creates no exchange.
        click(order, R.id.ll_balance);
        click(order, R.id.tv_exchange);
        typePayPassword("666666");
        waitForToast("积分不足");
        assertEquals(3000, user.integral);
        assertTrue(server.shop.exchanges.isEmpty());
        assertFalse(order.isFinishing());
    }
}
