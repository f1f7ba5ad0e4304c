// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Service-order routes of the backend replacement: parts, price and coupons, night
 * fee, create, pay, lists, detail, cancel, refund, delete, reissue, night fee and price difference,
 * bargain, confirmation with a review, a changed time. It also stands for the parties the app does not
 * hold, for service and repair orders alike: the worker (worker/...), the payment provider's notice
 * (provider/notify), the platform deciding a refund (platform/refund) and a friend's bargain
 * (bargain/help); tests call the public methods of the same names.
 */
public class ServiceOrders {

    /** A worker of the data file. */
    public static class Worker {
        public String name;
        public String phone;
        public String headimg = "";
        public String service_evaluate = "5.0";
        public double longitude;
        public double latitude;
    }

    /** What service and repair orders share; the notices read it. */
    public abstract static class Order {
        public int id;
        public String orderNo;
        public int userId;
        public int status;
        /** 0 waiting for a worker, 1 accepted, 2 at work, 3 finished. */
        public int workStatus;
        public int isHangUp;
        public int refundState;
        public int payType;
        public String appointTime;
        public String createAt = Db.now();
        public String describe = "";
        public BigDecimal nightCost = BigDecimal.ZERO;
        /** Paid on the order by any channel; a granted refund returns it to the balance. */
        public BigDecimal paid = BigDecimal.ZERO;
        public Map<String, Object> address;
        public Worker worker;
        public String refundReason;
        int statusBeforeRefund;
        /** A time the worker proposed, with its night fee, until the user answers. */
        public String newTime;
        public BigDecimal newNightCost = BigDecimal.ZERO;
        public String refuseReason = "";
        public List<String> endImages = new ArrayList<>();
        boolean hangUpNoticed;
        boolean timeNoticed;
        /** Completes a payment made through WeChat or Alipay once the provider confirms it. */
        Runnable pending;

        /** Paid and open: the worker may act on it. */
        abstract boolean working();

        /** The name the notices show. */
        public abstract String serveName();

        /** price_total as the screens show it. */
        public abstract String priceTotal();

        /** Applies the proposed time the user agreed to. */
        abstract void agreeTime();

        void accept(Worker w) {
            if (!working() || workStatus != 0) {
                throw new Backend.Fail("订单当前不能接单");
            }
            worker = w;
            workStatus = 1;
        }

        void start() {
            if (!working() || workStatus != 1) {
                throw new Backend.Fail("订单当前不能开始服务");
            }
            workStatus = 2;
        }

        void finish(String hours, String images) {
            if (!working() || workStatus != 2) {
                throw new Backend.Fail("订单当前不能完成服务");
            }
            workStatus = 3;
            endImages = split(images);
        }

        void hangUp() {
            if (!working() || worker == null) {
                throw new Backend.Fail("订单当前不能挂起");
            }
            isHangUp = 1;
            hangUpNoticed = false;
        }

        void reissue() {
            if (isHangUp != 1) {
                throw new Backend.Fail("订单未挂起");
            }
            isHangUp = 0;
            worker = null;
            workStatus = 0;
            newTime = null;
        }

        void proposeTime(String time, BigDecimal fee) {
            if (!working() || worker == null) {
                throw new Backend.Fail("订单当前不能修改时间");
            }
            newTime = time;
            newNightCost = fee;
            timeNoticed = false;
        }

        void answerTime(boolean agree, String reason) {
            if (newTime == null) {
                throw new Backend.Fail("没有待确认的时间修改");
            }
            if (agree) {
                agreeTime();
            } else {
                refuseReason = reason;
            }
            newTime = null;
        }

        /** The user asks for the money back: the platform then grants or refuses it. */
        void askRefund(String reason) {
            statusBeforeRefund = status;
            status = 4;
            refundState = 1;
            refundReason = reason;
            pending = null;
        }

        /** Closes an order nothing was paid for; refund_state 2 lets the user delete it. */
        void close(String reason) {
            status = 3;
            refundState = 2;
            refundReason = reason;
            pending = null;
        }

        Map<String, Object> workerInfo() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("headimg", worker == null ? "" : worker.headimg);
            info.put("name", worker == null ? "" : worker.name);
            info.put("phone", worker == null ? "" : worker.phone);
            info.put("service_evaluate", worker == null ? "0" : worker.service_evaluate);
            info.put("longitude", worker == null ? 0.0 : worker.longitude);
            info.put("latitude", worker == null ? 0.0 : worker.latitude);
            return info;
        }

        Map<String, Object> refundInfo() {
            if (refundReason == null) {
                return null;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("reason", refundReason);
            info.put("images", new ArrayList<String>());
            return info;
        }
    }

    /** A service order: a service's spec times the quantity, parts, night fee, less coupon and bargain. */
    public static class ServiceOrder extends Order {
        public int serveId;
        public String serveTitle;
        public String serveImage;
        public String unit;
        public String specName;
        public BigDecimal specPrice;
        public int num;
        public List<Map<String, Object>> parts = new ArrayList<>();
        public BigDecimal partsTotal = BigDecimal.ZERO;
        public int couponId;
        public BigDecimal couponAmount = BigDecimal.ZERO;
        /** Spec times quantity, parts and the night fee of the booked time, less the coupon. */
        public BigDecimal priceBase = BigDecimal.ZERO;
        public BigDecimal bargainAmount = BigDecimal.ZERO;
        public final List<Map<String, Object>> bargains = new ArrayList<>();
        long createdMillis = System.currentTimeMillis();
        /** The night fee is in the total, paid, or none. */
        public boolean nightPaid = true;
        public BigDecimal spread = BigDecimal.ZERO;
        public String spreadTime = "";
        public boolean spreadPaid;
        boolean spreadNoticed;

        public BigDecimal total() {
            return priceBase.subtract(bargainAmount).max(BigDecimal.ZERO);
        }

        @Override
        boolean working() {
            return status == 1 && isHangUp == 0 && workStatus < 3;
        }

        @Override
        public String serveName() {
            return serveTitle;
        }

        @Override
        public String priceTotal() {
            return Db.money(total());
        }

        @Override
        void agreeTime() {
            appointTime = newTime;
            // A night fee arises only for an order that had none; it is paid on its own.
            if (newNightCost.signum() > 0 && nightCost.signum() == 0) {
                nightCost = newNightCost;
                nightPaid = false;
            }
        }
    }

    private final Backend backend;
    private final Db db;
    final JsonObject seed;
    public final List<ServiceOrder> orders = new ArrayList<>();
    public final List<Worker> workers;

    ServiceOrders(Backend backend) {
        this.backend = backend;
        db = backend.db;
        seed = db.section("serve_orders");
        workers = Backend.GSON.fromJson(seed.get("workers"), new TypeToken<List<Worker>>() {
        }.getType());

        backend.route("api/Serve/parts_list", req -> {
            JsonObject service = service(req.p("serve_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(service, "parts")) {
                list.add(part(e.getAsJsonObject()));
            }
            return req.page(list);
        });
        backend.route("api/Serve/get_price_coupon", req -> {
            Db.User user = req.user();
            JsonObject service = service(req.p("serve_id"));
            BigDecimal price = money(str(spec(service, req.p("spec_id")), "price"));
            BigDecimal total = price.multiply(BigDecimal.valueOf(Math.max(1, req.i("num", 1))))
                    .add(partsTotal(service, parts(req.p("parts_info"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("serve_price", Db.money(price));
            data.put("coupon_list", usableCoupons(user, total));
            return data;
        });
        backend.route("api/Serve/get_night_service_cost", req -> Db.money(nightFee(req.p("appoint_time"))));
        backend.route("api/Serve/create", req -> create(req.user(), req));
        backend.route("api/Serve/pay_order", req -> {
            Db.User user = req.user();
            ServiceOrder o = mine(orders, user, req);
            if (o.status != 0) {
                throw new Backend.Fail("订单已支付或已关闭");
            }
            return pay(user, req.form("pay_password"), o, o.payType, o.total(), "服务订单支付", () -> {
                o.status = 1;
                o.workStatus = 0;
            });
        });
        backend.route("api/Serve/order_list", req -> {
            Db.User user = req.user();
            int tab = req.i("status", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServiceOrder o : orders) {
                if (o.userId == user.id && inTab(o, tab)) {
                    list.add(item(o));
                }
            }
            return req.page(list);
        });
        backend.route("api/Serve/order_detail", req -> detail(mine(orders, req.user(), req)));
        backend.route("api/Serve/cancel_order", req -> {
            ServiceOrder o = mine(orders, req.user(), req);
            if (o.status != 0) {
                throw new Backend.Fail("只能取消待付款的订单");
            }
            o.close("用户取消订单");
            returnCoupon(o);
            return new Backend.Reply(null, "取消成功");
        });
        backend.route("api/Refund/refund_apply", req -> {
            ServiceOrder o = mine(orders, req.user(), req);
            if (o.status != 1 || o.workStatus > 1 || o.isHangUp == 1) {
                throw new Backend.Fail("订单当前不能申请退款");
            }
            o.askRefund(req.need("reason", "请选择退款原因"));
            return new Backend.Reply(null, "提交成功");
        });
        backend.route("api/Serve/delete_order", req -> {
            ServiceOrder o = mine(orders, req.user(), req);
            deletable(o);
            orders.remove(o);
            return new Backend.Reply(null, "删除成功");
        });
        backend.route("api/Serve/reissue_order", req -> {
            mine(orders, req.user(), req).reissue();
            return new Backend.Reply(null, "发起成功");
        });
        backend.route("api/Serve/pay_serve_cost", req -> {
            Db.User user = req.user();
            ServiceOrder o = mine(orders, user, req);
            if (o.status != 1 || o.nightPaid || o.nightCost.signum() <= 0) {
                throw new Backend.Fail("没有待支付的夜间服务费");
            }
            return pay(user, req.form("pay_password"), o, req.i("pay_type", 0), o.nightCost, "夜间服务费", () -> o.nightPaid = true);
        });
        backend.route("api/Serve/pay_price_spread", req -> {
            Db.User user = req.user();
            ServiceOrder o = mine(orders, user, req);
            if (o.status != 1 || o.spreadPaid || o.spread.signum() <= 0) {
                throw new Backend.Fail("没有待支付的服务差价");
            }
            return pay(user, req.form("pay_password"), o, req.i("pay_type", 0), o.spread, "服务差价", () -> o.spreadPaid = true);
        });
        backend.route("api/Serve/bargain_list", req -> {
            Db.User user = req.user();
            for (ServiceOrder o : orders) {
                if (String.valueOf(o.id).equals(req.p("order_id")) && o.userId == user.id) {
                    return req.page(o.bargains);
                }
            }
            throw new Backend.Fail("订单不存在");
        });
        backend.route("api/Serve/confirm_arrival", req -> {
            Db.User user = req.user();
            ServiceOrder o = mine(orders, user, req);
            if (o.status != 1 || o.workStatus != 3 || o.isHangUp == 1) {
                throw new Backend.Fail("工程师尚未完成服务");
            }
            o.status = 2;
            backend.catalog.addEvaluation(o.serveId, review(user, req));
            return new Backend.Reply(null, "评价成功");
        });
        backend.route("api/Serve/agree_update_time", req -> {
            mine(orders, req.user(), req).answerTime(true, "");
            return null;
        });
        backend.route("api/Serve/refuse_update_time", req -> {
            ServiceOrder o = mine(orders, req.user(), req);
            o.answerTime(false, req.need("reason", "请输入拒绝原因"));
            return new Backend.Reply(null, "提交成功");
        });

        // The parties outside the app, for service and repair orders.
        backend.route("worker/accept", req -> {
            workerAccept(req.p("order_no"), req.p("worker_phone"));
            return null;
        });
        backend.route("worker/start", req -> {
            workerStart(req.p("order_no"));
            return null;
        });
        backend.route("worker/finish", req -> {
            workerFinish(req.p("order_no"), req.p("hours"), req.p("images"));
            return null;
        });
        backend.route("worker/hang_up", req -> {
            workerHangUp(req.p("order_no"));
            return null;
        });
        backend.route("worker/propose_time", req -> {
            workerProposeTime(req.p("order_no"), req.need("time", "请输入时间"));
            return null;
        });
        backend.route("worker/price_spread", req -> {
            workerPriceSpread(req.p("order_no"), req.need("amount", "请输入差价"));
            return null;
        });
        backend.route("provider/notify", req -> {
            markPaid(req.p("order_no"));
            return "success";
        });
        backend.route("platform/refund", req -> {
            settleRefund(req.p("order_no"), !"0".equals(req.p("agree")));
            return null;
        });
        backend.route("bargain/help", req -> bargainHelp(req.p("order_no"), req.p("name")));
    }

    // ---- what tests (and the routes above) call as the worker, the provider, the platform, a friend

    /** The worker (by phone; the first worker of the data file when null or empty) takes the order. */
    public void workerAccept(String orderNo, String workerPhone) {
        synchronized (backend) {
            Worker chosen = workers.get(0);
            for (Worker w : workers) {
                if (w.phone.equals(workerPhone)) {
                    chosen = w;
                }
            }
            find(orderNo).accept(chosen);
        }
    }

    public void workerStart(String orderNo) {
        synchronized (backend) {
            find(orderNo).start();
        }
    }

    /**
     * The worker ends the work, with the photos taken (comma-joined URLs, may be empty). A repair
     * order is billed for the hours given (a number such as "1.5"; empty = the hours since the start,
     * rounded up).
     */
    public void workerFinish(String orderNo, String hours, String images) {
        synchronized (backend) {
            find(orderNo).finish(hours, images);
        }
    }

    public void workerHangUp(String orderNo) {
        synchronized (backend) {
            find(orderNo).hangUp();
        }
    }

    /** The worker proposes another time ("yyyy-MM-dd HH:mm"); the user agrees or refuses. */
    public void workerProposeTime(String orderNo, String time) {
        synchronized (backend) {
            find(orderNo).proposeTime(time, nightFee(time));
        }
    }

    /** The worker asks for a price difference on a service order he has taken. */
    public void workerPriceSpread(String orderNo, String amount) {
        synchronized (backend) {
            Order o = find(orderNo);
            if (!(o instanceof ServiceOrder) || !o.working() || o.workStatus < 1 || money(amount).signum() <= 0) {
                throw new Backend.Fail("订单当前不能补差价");
            }
            ServiceOrder so = (ServiceOrder) o;
            so.spread = money(amount);
            so.spreadTime = Db.now();
            so.spreadPaid = false;
            so.spreadNoticed = false;
        }
    }

    /** The payment provider confirms the WeChat or Alipay payment waiting on the order or exchange. */
    public void markPaid(String orderNo) {
        synchronized (backend) {
            if (backend.shop.markPaid(orderNo)) {
                return;
            }
            Order o = find(orderNo);
            if (o.pending == null) {
                throw new Backend.Fail("没有待支付的款项");
            }
            Runnable done = o.pending;
            o.pending = null;
            done.run();
        }
    }

    /** The platform grants (the balance paid goes back) or refuses a refund request. */
    public void settleRefund(String orderNo, boolean agree) {
        synchronized (backend) {
            Order o = find(orderNo);
            if (o.status != 4 || o.refundState != 1) {
                throw new Backend.Fail("没有待处理的退款");
            }
            if (agree) {
                o.refundState = 2;
                refundBalance(o, o.paid, "订单退款");
            } else {
                o.status = o.statusBeforeRefund;
                o.refundState = 0;
                o.refundReason = null;
            }
        }
    }

    /** A friend opens the shared bargain link of an unpaid service order and cuts its price. */
    public String bargainHelp(String orderNo, String name) {
        synchronized (backend) {
            Order found = find(orderNo);
            JsonObject rule = seed.getAsJsonObject("bargain");
            if (!(found instanceof ServiceOrder) || found.status != 0 || bargainLeft((ServiceOrder) found) <= 0) {
                throw new Backend.Fail("砍价已结束");
            }
            ServiceOrder o = (ServiceOrder) found;
            BigDecimal cut = money(str(rule, "cut"))
                    .min(money(str(rule, "max")).subtract(o.bargainAmount))
                    .min(o.total().subtract(new BigDecimal("0.01")));
            if (cut.signum() <= 0) {
                throw new Backend.Fail("砍价已达上限");
            }
            o.bargainAmount = o.bargainAmount.add(cut);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("headimg", "");
            item.put("name", name == null || name.isEmpty() ? "好友" + (o.bargains.size() + 1) : name);
            item.put("amount", Db.money(cut));
            o.bargains.add(0, item);
            return Db.money(cut);
        }
    }

    // ---- orders

    private Object create(Db.User user, Backend.Req req) {
        if (user.type == 2) {
            throw new Backend.Fail("推广员不可以下单");
        }
        String time = req.need("time", "请选择服务时间");
        String addressId = req.need("address_id", "请选择地址");
        JsonObject service = service(req.p("serve_id"));
        JsonObject spec = spec(service, req.p("spec_id"));
        ServiceOrder o = new ServiceOrder();
        o.id = db.nextId();
        o.orderNo = "S" + stamp() + o.id;
        o.userId = user.id;
        o.appointTime = time;
        o.address = address(user, addressId);
        o.describe = req.p("describe");
        o.payType = req.i("pay_type", 1);
        o.serveId = id(service);
        o.serveTitle = str(service, "title");
        o.serveImage = str(service, "image");
        o.unit = str(service, "unit");
        o.specName = str(spec, "name");
        o.specPrice = money(str(spec, "price"));
        o.num = Math.max(1, req.i("num", 1));
        o.parts = parts(req.p("parts_info"));
        o.partsTotal = partsTotal(service, o.parts);
        o.nightCost = nightFee(time);
        BigDecimal sum = o.specPrice.multiply(BigDecimal.valueOf(o.num)).add(o.partsTotal);
        if (!req.p("coupon_id").isEmpty()) {
            Db.Coupon coupon = coupon(user, req.p("coupon_id"), sum);
            coupon.status = 1;
            o.couponId = coupon.id;
            o.couponAmount = coupon.amount;
        }
        o.priceBase = sum.add(o.nightCost).subtract(o.couponAmount).max(BigDecimal.ZERO);
        orders.add(0, o);
        return o.orderNo;
    }

    /** Whether an order shows under a tab of the order lists: 0-2 its status, 3 closed or refunding, 5 hung up. */
    static boolean inTab(Order o, int tab) {
        if (tab == 5) {
            return o.isHangUp == 1;
        }
        if (o.isHangUp == 1) {
            return false;
        }
        return tab == 3 ? o.status == 3 || o.status == 4 : o.status == tab;
    }

    private Map<String, Object> item(ServiceOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_no", o.orderNo);
        m.put("image", o.serveImage);
        m.put("title", o.serveTitle);
        m.put("spec_name", o.specName);
        m.put("price_serve_single", Db.money(o.specPrice));
        m.put("unit", o.unit);
        m.put("status", o.status);
        m.put("work_status", o.workStatus);
        m.put("is_hang_up", o.isHangUp);
        m.put("refund_state", o.refundState);
        m.put("price_spread", Db.money(o.spread));
        m.put("is_pay_price_spread", o.spreadPaid ? 1 : 0);
        m.put("spread_time", o.spreadTime);
        m.put("worker_phone", o.worker == null ? "" : o.worker.phone);
        return m;
    }

    private Map<String, Object> detail(ServiceOrder o) {
        Map<String, Object> m = item(o);
        m.put("ID", o.id);
        m.put("pay_type", o.payType);
        m.put("is_pay_night_serve_cost", o.nightPaid ? 1 : 0);
        m.put("night_service_cost", Db.money(o.nightCost));
        long left = bargainLeft(o);
        m.put("bargain_residue_time", o.status == 0 ? String.valueOf(Math.max(0, left)) : "");
        m.put("bargain_url", backend.url() + "bargain/help?order_no=" + o.orderNo);
        m.put("bargain_amount", Db.money(o.bargainAmount));
        m.put("coupon_amount", Db.money(o.couponAmount));
        m.put("price_total", o.priceTotal());
        m.put("num", o.num);
        m.put("serve_image", o.serveImage);
        m.put("serve_title", o.serveTitle);
        m.put("describe", o.describe);
        m.put("appoint_time", o.appointTime);
        m.put("create_at", o.createAt);
        m.put("parts_name", o.parts);
        m.put("end_images", o.endImages);
        m.put("address_info", o.address);
        m.put("worker_info", o.workerInfo());
        m.put("refund_info", o.refundInfo());
        return m;
    }

    /** Seconds left to bargain on an order. */
    private long bargainLeft(ServiceOrder o) {
        long hours = seed.getAsJsonObject("bargain").get("hours").getAsLong();
        return (o.createdMillis + hours * 3600_000L - System.currentTimeMillis()) / 1000;
    }

    /** The user's order of the request's order_no among these, or refused. */
    static <T extends Order> T mine(List<T> orders, Db.User user, Backend.Req req) {
        String no = req.need("order_no", "订单号不能为空");
        for (T o : orders) {
            if (o.orderNo.equals(no) && o.userId == user.id) {
                return o;
            }
        }
        throw new Backend.Fail("订单不存在");
    }

    /** A service or repair order by its number. */
    Order find(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        for (Order o : backend.repairOrders.orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw new Backend.Fail("订单不存在");
    }

    /** Refuses deleting an order still open or with a refund in progress. */
    static void deletable(Order o) {
        if (o.status == 0 || o.status == 1 || o.refundState == 1) {
            throw new Backend.Fail("订单进行中，不能删除");
        }
    }

    private void returnCoupon(ServiceOrder o) {
        for (Db.Coupon c : db.coupons) {
            if (c.id == o.couponId) {
                c.status = 0;
            }
        }
    }

    /** Money back goes to the balance (the stand-in refunds no WeChat/Alipay payment to its channel). */
    void refundBalance(Order o, BigDecimal amount, String title) {
        Db.User user = db.byId(o.userId);
        if (user != null && amount.signum() > 0) {
            db.addBalance(user, amount, title);
            o.paid = o.paid.subtract(amount);
        }
    }

    Map<String, Object> review(Db.User user, Backend.Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("headimg", user.headimg);
        m.put("name", user.name);
        m.put("create_time", Db.now());
        m.put("content", req.p("content"));
        m.put("rank", req.p("rank").isEmpty() ? "5" : req.p("rank"));
        m.put("images", split(req.p("images")));
        return m;
    }

    // ---- payment

    /**
     * Pays an amount for an order: the balance (3) pays at once, given the user's pay password, and completes;
     * WeChat (1) and Alipay (2) return the SDK's payment config and complete only when the provider's notice comes.
     */
    Object pay(Db.User user, String payPassword, Order o, int payType, BigDecimal amount, String title, Runnable done) {
        if (payType != 1 && payType != 2 && payType != 3) {
            throw new Backend.Fail("请选择支付方式");
        }
        Runnable complete = () -> {
            o.paid = o.paid.add(amount);
            done.run();
        };
        if (payType == 3) {
            db.checkPayPassword(user, payPassword);
            db.takeBalance(user, amount, title);
            o.pending = null;
            complete.run();
            return new Backend.Reply(null, "支付成功");
        }
        o.pending = complete;
        return payConfig(payType, o.orderNo, amount, title);
    }

    /** WxPayBean / AliPayBean data for the SDKs (unsigned: the stand-in provider checks no signature). */
    Map<String, Object> payConfig(int payType, String orderNo, BigDecimal amount, String subject) {
        JsonObject rule = seed.getAsJsonObject("pay");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> params = new TreeMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        if (payType == 1) {
            params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            params.put("partnerid", str(rule, "wx_partnerid"));
            params.put("prepayid", "wx" + timestamp + orderNo);
            params.put("timestamp", timestamp);
            params.put("sign", "");
            data.put("config", params);
        } else {
            params.put("app_id", str(rule, "ali_app_id"));
            params.put("biz_content", "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + Db.money(amount)
                    + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("sign_type", "RSA2");
            params.put("timestamp", Db.now());
            params.put("version", "1.0");
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append(e.getKey()).append('=').append(encode(e.getValue())).append('&');
            }
            data.put("config", query + "sign=");
        }
        return data;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- prices and coupons

    /** The night fee of the data file's rule for a time "yyyy-MM-dd HH:mm"; zero outside night hours. */
    BigDecimal nightFee(String time) {
        JsonObject rule = seed.getAsJsonObject("night");
        int minute = minutes(time.trim().contains(" ") ? time.trim().substring(time.trim().lastIndexOf(' ') + 1) : "");
        int start = minutes(str(rule, "start"));
        int end = minutes(str(rule, "end"));
        if (minute < 0) {
            return BigDecimal.ZERO;
        }
        boolean night = start > end ? minute >= start || minute < end : minute >= start && minute < end;
        return night ? money(str(rule, "fee")) : BigDecimal.ZERO;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The user's unused, current coupons whose low_amount the total reaches, as CouponBean items. */
    List<Map<String, Object>> usableCoupons(Db.User user, BigDecimal total) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Db.Coupon c : db.coupons) {
            if (usable(c, user, total)) {
                list.add(c.json());
            }
        }
        return list;
    }

    /** One of the user's usable coupons, or refused. */
    Db.Coupon coupon(Db.User user, String id, BigDecimal total) {
        for (Db.Coupon c : db.coupons) {
            if (String.valueOf(c.id).equals(id) && usable(c, user, total)) {
                return c;
            }
        }
        throw new Backend.Fail("优惠券不可用");
    }

    private static boolean usable(Db.Coupon c, Db.User user, BigDecimal total) {
        String today = Db.now().substring(0, 10);
        return c.userId == user.id && c.status == 0 && c.lowAmount.compareTo(total) <= 0
                && (c.start == null || c.start.length() < 10 || c.start.substring(0, 10).compareTo(today) <= 0)
                && (c.end == null || c.end.length() < 10 || c.end.substring(0, 10).compareTo(today) >= 0);
    }

    // ---- the catalogue (seed section "catalog") and the addresses

    /**
     * A service of the data file's catalog.services by id: {id, title, image, subhead, unit, cate_id,
     * stair_cate_id, lowest_num, inform, content:[urls], spec_info:[{ID, name, price, describe}],
     * parts:[{ID, title, image, subhead, unit, spec_info:[{ID, name, price}]}]}.
     */
    JsonObject service(String id) {
        for (JsonElement e : array(db.section("catalog"), "services")) {
            if (String.valueOf(id(e.getAsJsonObject())).equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail("服务不存在");
    }

    private static JsonObject spec(JsonObject service, String specId) {
        for (JsonElement e : array(service, "spec_info")) {
            if (String.valueOf(id(e.getAsJsonObject())).equals(specId.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail("请选择规格");
    }

    /** An AccessoryListBean item of a part. */
    private static Map<String, Object> part(JsonObject part) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", id(part));
        m.put("title", str(part, "title"));
        m.put("image", str(part, "image"));
        m.put("subhead", str(part, "subhead"));
        m.put("unit", str(part, "unit"));
        List<Map<String, Object>> specs = new ArrayList<>();
        for (JsonElement e : array(part, "spec_info")) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("ID", id(e.getAsJsonObject()));
            s.put("name", str(e.getAsJsonObject(), "name"));
            s.put("price", Db.money(money(str(e.getAsJsonObject(), "price"))));
            specs.add(s);
        }
        m.put("spec_info", specs);
        return m;
    }

    /** The parts_info the app sends: [{parts_id, parts_spec_id, title, money, parts_spec_num}]. */
    private static List<Map<String, Object>> parts(String json) {
        if (json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        List<Map<String, Object>> list = Backend.GSON.fromJson(json, new TypeToken<List<LinkedHashMap<String, Object>>>() {
        }.getType());
        for (Map<String, Object> item : list) {
            Object n = item.get("parts_spec_num");
            item.put("parts_spec_num", n instanceof Number ? ((Number) n).intValue() : Integer.parseInt(String.valueOf(n)));
        }
        return list;
    }

    /** Prices the chosen parts from the catalogue (the money echoed back is the catalogue's). */
    private static BigDecimal partsTotal(JsonObject service, List<Map<String, Object>> chosen) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> item : chosen) {
            BigDecimal price = null;
            for (JsonElement p : array(service, "parts")) {
                if (String.valueOf(id(p.getAsJsonObject())).equals(String.valueOf(item.get("parts_id")))) {
                    for (JsonElement s : array(p.getAsJsonObject(), "spec_info")) {
                        if (String.valueOf(id(s.getAsJsonObject())).equals(String.valueOf(item.get("parts_spec_id")))) {
                            price = money(str(s.getAsJsonObject(), "price"));
                        }
                    }
                }
            }
            if (price == null) {
                throw new Backend.Fail("配件不存在");
            }
            item.put("money", Db.money(price));
            total = total.add(price.multiply(BigDecimal.valueOf((int) item.get("parts_spec_num"))));
        }
        return total;
    }

    /** The user's address as the orders keep it: area, address, house_num, name, phone, city. */
    Map<String, Object> address(Db.User user, String id) {
        Addresses.Address a = backend.addresses.get(user, id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("area", a.area);
        m.put("address", a.address);
        m.put("house_num", a.house_num);
        m.put("name", a.name);
        m.put("phone", a.phone);
        m.put("city", a.city);
        return m;
    }

    // ---- small helpers

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** An id written "ID" or "id". */
    static int id(JsonObject o) {
        return o.has("ID") ? o.get("ID").getAsInt() : o.get("id").getAsInt();
    }

    static BigDecimal money(String value) {
        try {
            return value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Backend.Fail("金额格式错误");
        }
    }

    static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        for (String s : (joined == null ? "" : joined).split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    static String stamp() {
        return Db.now().replaceAll("[^0-9]", "");
    }
}
