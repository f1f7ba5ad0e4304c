// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet routes of the backend replacement: the balance records, a recharge through
 * WeChat or Alipay and a withdrawal. A recharge stays unpaid until the payment provider's notice
 * (provider/recharge_notify; tests call {@link #markRechargePaid}).
 */
public class Wallet {

    /** A recharge order, paid once the provider confirms it. */
    public static class Recharge {
        public String orderNo;
        public int userId;
        public BigDecimal amount;
        public int payType;
        public boolean paid;
    }

    /** A withdrawal with its payee; type 1 WeChat, 2 Alipay, 3 bank card. */
    public static class Withdrawal {
        public int userId;
        public int type;
        public BigDecimal amount;
        public String account;
    }

    private static final String[] CHANNELS = {"", "微信", "支付宝", "银行卡"};
    private static final String[] FEE_KEYS = {"", "wx_service_charge", "zfb_service_charge", "yhk_service_charge"};

    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    private final Backend backend;
    private final Db db;

    Wallet(Backend backend) {
        this.backend = backend;
        db = backend.db;
        backend.route("api/Balance/balance_list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Record record : req.page(db.records(db.balanceRecords, req.user()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", record.title);
                m.put("amount", record.amount);
                m.put("create_at", record.createAt);
                list.add(m);
            }
            return list;
        });
        backend.route("api/Balance/pay_order", req -> {
            Db.User user = req.user();
            BigDecimal amount = amount(req.need("amount", "请输入充值金额"));
            int payType = req.i("pay_type", 0);
            if (payType != 1 && payType != 2) {
                throw new Backend.Fail("请选择支付方式");
            }
            Recharge r = new Recharge();
            r.orderNo = "R" + ServiceOrders.stamp() + db.nextId();
            r.userId = user.id;
            r.amount = amount;
            r.payType = payType;
            recharges.add(r);
            return backend.serviceOrders.payConfig(payType, r.orderNo, amount, "余额充值");
        });
        backend.route("provider/recharge_notify", req -> {
            markRechargePaid(req.p("order_no"));
            return "success";
        });
        backend.route("api/Member/submit_withdrawal", req -> {
            Db.User user = req.user();
            int type = req.i("type", 0);
            if (type < 1 || type > 3) {
                throw new Backend.Fail("请选择提现方式");
            }
            BigDecimal amount = amount(req.need("amount", "请输入提现金额"));
            if (user.withdrawPassword.isEmpty() || !user.withdrawPassword.equals(req.p("withdraw_password"))) {
                throw new Backend.Fail("提现密码错误");
            }
            JsonObject narrative = db.section("account").getAsJsonObject("narrative");
            String low = narrative.get("low_withdraw_amount").getAsString();
            if (amount.compareTo(new BigDecimal(low)) < 0) {
                throw new Backend.Fail("最低提现金额" + low + "元");
            }
            Withdrawal w = new Withdrawal();
            w.userId = user.id;
            w.type = type;
            w.amount = amount;
            if (type == 2) {
                req.need("user_name", "请输入真实姓名");
                w.account = req.need("alipay", "请输入支付宝账号");
            } else if (type == 3) {
                req.need("user_name", "请输入真实姓名");
                w.account = req.need("bank_card", "请输入银行账号");
                req.need("open_bank", "请输入开户行");
            } else {
                w.account = user.openid;
            }
            // The fee comes out of the amount withdrawn.
            BigDecimal fee = amount.multiply(new BigDecimal(narrative.get(FEE_KEYS[type]).getAsString()))
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            if (user.balance.compareTo(amount) < 0) {
                throw new Backend.Fail("余额不足");
            }
            db.takeBalance(user, amount.subtract(fee), "提现到" + CHANNELS[type]);
            if (fee.signum() > 0) {
                db.takeBalance(user, fee, "提现手续费");
            }
            withdrawals.add(w);
            return new Backend.Reply(null, "提现成功");
        });
    }

    /** The total the user has withdrawn. */
    BigDecimal withdrawn(Db.User user) {
        BigDecimal total = BigDecimal.ZERO;
        for (Withdrawal w : withdrawals) {
            if (w.userId == user.id) {
                total = total.add(w.amount);
            }
        }
        return total;
    }

    /** The payment provider confirms a recharge: its amount goes to the user's balance. */
    public void markRechargePaid(String orderNo) {
        synchronized (backend) {
            for (Recharge r : recharges) {
                if (r.orderNo.equals(orderNo)) {
                    Db.User user = db.byId(r.userId);
                    if (r.paid || user == null) {
                        throw new Backend.Fail("没有待支付的款项");
                    }
                    r.paid = true;
                    db.addBalance(user, r.amount, "余额充值");
                    return;
                }
            }
            throw new Backend.Fail("订单不存在");
        }
    }

    /** A positive amount of money, rounded to the cent. */
    private static BigDecimal amount(String text) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Backend.Fail("请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            throw new Backend.Fail("请输入正确的金额");
        }
        return amount;
    }
}
