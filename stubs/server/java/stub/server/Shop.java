// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points-shop routes of the backend replacement: the goods, an exchange paid in points
 * (its express fee by balance, WeChat or Alipay), the user's exchanges, confirming receipt and the
 * points records. An exchange whose fee is paid by WeChat or Alipay takes effect only on the payment
 * provider's notice (provider/notify; {@link #markPaid}). It also stands for the shop shipping an
 * exchange (worker/ship; tests call {@link #ship}).
 */
public class Shop {

    /** Goods of the data file; its pictures are URLs on this server. */
    public static class Goods {
        public int ID;
        public String title;
        public String logo;
        /** Points. */
        public String price;
        public List<String> content = new ArrayList<>();
        /** Express fee, "" or "0.00" when none. */
        public String price_express = "";
    }

    /** An exchange; status 0 to ship, 1 shipped, 2 received; unpaid until the provider's notice. */
    public static class Exchange {
        public String orderNo;
        public int userId;
        public Goods goods;
        public boolean unpaid;
        public int status;
        public String createAt = Db.now();
    }

    public final List<Goods> goods = new ArrayList<>();
    public final List<Exchange> exchanges = new ArrayList<>();
    private final Backend backend;
    private final Db db;

    Shop(Backend backend) {
        this.backend = backend;
        db = backend.db;
        for (JsonElement e : db.section("shop").getAsJsonArray("goods")) {
            goods.add(Backend.GSON.fromJson(e, Goods.class));
        }
        backend.route("api/Shop/goods_list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Goods g : req.page(goods)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", g.ID);
                m.put("logo", g.logo);
                m.put("title", g.title);
                m.put("price", g.price);
                list.add(m);
            }
            return list;
        });
        backend.route("api/Shop/goods_detail", req -> {
            Goods g = goods(req.need("id", "商品不存在"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", g.ID);
            m.put("title", g.title);
            m.put("price", g.price);
            m.put("logo", g.logo);
            m.put("content", g.content);
            m.put("price_express", g.price_express);
            return m;
        });
        backend.route("api/Shop/create", req -> {
            Db.User user = req.user();
            Goods g = goods(req.need("goods_id", "商品不存在"));
            Exchange x = new Exchange();
            backend.addresses.get(user, req.need("address_id", "请选择地址"));
            int payType = req.i("pay_type", 0);
            BigDecimal express = g.price_express.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(g.price_express.trim());
            int points = Integer.parseInt(g.price);
            if (user.integral < points) {
                throw new Backend.Fail("积分不足");
            }
            if (express.signum() > 0) {
                if (payType < 1 || payType > 3) {
                    throw new Backend.Fail("请选择支付方式");
                }
                if (payType == 3) {
                    db.checkPayPassword(user, req.form("pay_password"));
                }
                if (payType == 3 && user.balance.compareTo(express) < 0) {
                    throw new Backend.Fail("余额不足");
                }
            }
            x.orderNo = "G" + ServiceOrders.stamp() + db.nextId();
            x.userId = user.id;
            x.goods = g;
            exchanges.add(0, x);
            if (express.signum() > 0 && payType != 3) {
                x.unpaid = true;
                return backend.serviceOrders.payConfig(payType, x.orderNo, express, "兑换运费");
            }
            db.addIntegral(user, -points, "兑换" + g.title);
            if (express.signum() > 0) {
                db.takeBalance(user, express, "兑换运费");
            }
            return new Backend.Reply(x.orderNo, "兑换成功");
        });
        backend.route("api/Shop/order_list", req -> {
            Db.User user = req.user();
            List<Exchange> mine = new ArrayList<>();
            for (Exchange x : exchanges) {
                if (x.userId == user.id && !x.unpaid) {
                    mine.add(x);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Exchange x : req.page(mine)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_no", x.orderNo);
                m.put("title", x.goods.title);
                m.put("logo", x.goods.logo);
                m.put("price", x.goods.price);
                m.put("price_express", x.goods.price_express);
                m.put("status", x.status);
                m.put("create_at", x.createAt);
                list.add(m);
            }
            return list;
        });
        backend.route("api/Shop/confirm_receiving", req -> {
            Exchange x = find(req.p("order_no"));
            if (x.userId != req.user().id) {
                throw new Backend.Fail("订单不存在");
            }
            if (x.status != 1) {
                throw new Backend.Fail(x.status == 2 ? "订单已确认收货" : "订单未发货");
            }
            x.status = 2;
            return new Backend.Reply(null, "确认收货成功");
        });
        backend.route("api/Shop/integral_list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Record record : req.page(db.records(db.integralRecords, req.user()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", record.title);
                m.put("integral", record.amount);
                m.put("create_at", record.createAt);
                list.add(m);
            }
            return list;
        });
        backend.route("worker/ship", req -> {
            ship(req.p("order_no"));
            return null;
        });
    }

    /** The shop ships an exchange that waits for it. */
    public void ship(String orderNo) {
        synchronized (backend) {
            Exchange x = find(orderNo);
            if (x.status != 0 || x.unpaid) {
                throw new Backend.Fail("订单不是待发货状态");
            }
            x.status = 1;
        }
    }

    /**
     * The payment provider confirms an exchange's express fee: its points are taken and it waits
     * to be shipped. False when no exchange has the number.
     */
    boolean markPaid(String orderNo) {
        for (Exchange x : exchanges) {
            if (x.orderNo.equals(orderNo)) {
                if (!x.unpaid) {
                    throw new Backend.Fail("没有待支付的款项");
                }
                db.addIntegral(db.byId(x.userId), -Integer.parseInt(x.goods.price), "兑换" + x.goods.title);
                x.unpaid = false;
                return true;
            }
        }
        return false;
    }

    private Goods goods(String id) {
        for (Goods g : goods) {
            if (String.valueOf(g.ID).equals(id)) {
                return g;
            }
        }
        throw new Backend.Fail("商品不存在");
    }

    private Exchange find(String orderNo) {
        for (Exchange x : exchanges) {
            if (x.orderNo.equals(orderNo)) {
                return x;
            }
        }
        throw new Backend.Fail("订单不存在");
    }
}
