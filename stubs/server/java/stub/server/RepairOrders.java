// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Repair (timed) order routes of the backend replacement: the repair category tree,
 * the hourly price, create, deposit, lists, detail, refund request, delete, reissue, coupons,
 * the final payment with its review, a changed time. Prices, categories and the deposit come from the
 * data file's "repair" section; the worker acts through {@link ServiceOrders}' worker methods.
 */
public class RepairOrders {

    /** A repair order: billed by the hours worked at the category's hourly price, plus the night fee. */
    public static class RepairOrder extends ServiceOrders.Order {
        public String cateName;
        public BigDecimal priceHour;
        public List<String> images = new ArrayList<>();
        /** The hourly price of the deposit hours, paid at ordering and returned once the order is paid. */
        public BigDecimal deposit;
        public boolean depositPaid;
        boolean depositReturned;
        public String startTime = "";
        public String endTime = "";
        long startMillis;
        /** Seconds billed once the worker finished. */
        public long seconds;
        /** The bill once the worker finished; what was paid once completed. */
        public BigDecimal total = BigDecimal.ZERO;
        public BigDecimal couponAmount = BigDecimal.ZERO;
        public Map<String, Object> review;

        @Override
        boolean working() {
            return (status == 0 && depositPaid || status == 1) && isHangUp == 0 && workStatus < 3;
        }

        @Override
        public String serveName() {
            return cateName;
        }

        @Override
        public String priceTotal() {
            return Db.money(workStatus == 3 || status == 2 ? total : deposit);
        }

        @Override
        void agreeTime() {
            appointTime = newTime;
            nightCost = newNightCost;
        }

        @Override
        void start() {
            super.start();
            status = 1;
            startTime = Db.now();
            startMillis = System.currentTimeMillis();
        }

        @Override
        void finish(String hours, String images) {
            if (!working() || workStatus != 2) {
                throw new Backend.Fail("订单当前不能完成服务");
            }
            BigDecimal worked = hours == null || hours.trim().isEmpty()
                    ? BigDecimal.valueOf(Math.max(1, (System.currentTimeMillis() - startMillis + 3599_999L) / 3600_000L))
                    : hours(hours);
            if (worked.signum() <= 0) {
                throw new Backend.Fail("工时必须大于0");
            }
            super.finish(hours, images);
            seconds = worked.multiply(BigDecimal.valueOf(3600)).setScale(0, RoundingMode.HALF_UP).longValue();
            // Hours given end the work that long after its start.
            endTime = hours == null || hours.trim().isEmpty() ? Db.now()
                    : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(startMillis + seconds * 1000));
            total = priceHour.multiply(worked).add(nightCost).setScale(2, RoundingMode.HALF_UP);
        }

        private static BigDecimal hours(String hours) {
            try {
                return new BigDecimal(hours.trim());
            } catch (NumberFormatException e) {
                throw new Backend.Fail("工时格式错误");
            }
        }

        @Override
        void reissue() {
            super.reissue();
            if (status == 1) {
                status = 0;
                startTime = "";
            }
        }
    }

    private final Backend backend;
    private final Db db;
    private final JsonObject seed;
    public final List<RepairOrder> orders = new ArrayList<>();

    RepairOrders(Backend backend) {
        this.backend = backend;
        db = backend.db;
        seed = db.section("repair");

        backend.route("api/Cate/get_cate_all", req -> "2".equals(req.p("type")) ? tree(seed.getAsJsonArray("cate")) : new ArrayList<>());
        backend.route("api/Maintain/get_price", req -> Db.money(price(req.user(), req.need("cate_id", "请选择分类"), req.need("address_id", "请选择地址"))));
        backend.route("api/Maintain/get_night_service_cost", req -> Db.money(orders().nightFee(req.p("appoint_time"))));
        backend.route("api/Maintain/create", req -> {
            Db.User user = req.user();
            if (user.type == 2) {
                throw new Backend.Fail("推广员暂时无法下单");
            }
            String time = req.need("time", "请选择服务时间");
            String addressId = req.need("address_id", "请选择地址");
            String cateId = req.need("cate_id", "请选择分类");
            RepairOrder o = new RepairOrder();
            o.id = db.nextId();
            o.orderNo = "M" + ServiceOrders.stamp() + o.id;
            o.userId = user.id;
            o.appointTime = time;
            o.cateName = ServiceOrders.str(leaf(cateId), "title");
            o.priceHour = price(user, cateId, addressId);
            o.address = orders().address(user, addressId);
            o.describe = req.p("describe");
            o.images = ServiceOrders.split(req.p("images"));
            o.nightCost = orders().nightFee(time);
            o.deposit = o.priceHour.multiply(new BigDecimal(ServiceOrders.str(seed, "deposit_hours")));
            orders.add(0, o);
            return o.orderNo;
        });
        backend.route("api/Maintain/pay_deposit", req -> {
            Db.User user = req.user();
            RepairOrder o = ServiceOrders.mine(orders, user, req);
            if (o.status != 0 || o.depositPaid) {
                throw new Backend.Fail("押金已支付或订单已关闭");
            }
            int payType = req.i("pay_type", 0);
            return orders().pay(user, req.form("pay_password"), o, payType, o.deposit, "计时订单押金", () -> {
                o.depositPaid = true;
                o.payType = payType;
            });
        });
        backend.route("api/Maintain/order_list", req -> {
            Db.User user = req.user();
            int tab = req.i("status", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (RepairOrder o : orders) {
                if (o.userId == user.id && ServiceOrders.inTab(o, tab)) {
                    list.add(item(o));
                }
            }
            return req.page(list);
        });
        backend.route("api/Maintain/order_detail", req -> detail(ServiceOrders.mine(orders, req.user(), req)));
        backend.route("api/Maintain/delete_order", req -> {
            RepairOrder o = ServiceOrders.mine(orders, req.user(), req);
            ServiceOrders.deletable(o);
            orders.remove(o);
            return new Backend.Reply(null, "删除成功");
        });
        backend.route("api/Refund/maintain_refund_apply", req -> {
            RepairOrder o = ServiceOrders.mine(orders, req.user(), req);
            String reason = req.need("reason", "请选择取消原因");
            if (o.status != 0 || o.isHangUp == 1) {
                throw new Backend.Fail("订单已开始服务，不能取消");
            }
            if (o.depositPaid) {
                o.askRefund(reason);
            } else {
                o.close(reason);
            }
            return new Backend.Reply(null, "申请成功");
        });
        backend.route("api/Maintain/reissue_order", req -> {
            ServiceOrders.mine(orders, req.user(), req).reissue();
            return new Backend.Reply(null, "发起成功");
        });
        backend.route("api/Maintain/get_price_coupon", req -> {
            Db.User user = req.user();
            return orders().usableCoupons(user, ServiceOrders.mine(orders, user, req).total);
        });
        backend.route("api/Maintain/pay_order", req -> {
            Db.User user = req.user();
            RepairOrder o = ServiceOrders.mine(orders, user, req);
            if (o.status != 1 || o.workStatus != 3 || o.isHangUp == 1) {
                throw new Backend.Fail("工程师尚未完成服务");
            }
            Db.Coupon coupon = req.p("coupon_id").isEmpty() ? null : orders().coupon(user, req.p("coupon_id"), o.total);
            BigDecimal off = coupon == null ? BigDecimal.ZERO : coupon.amount.min(o.total);
            Map<String, Object> review = orders().review(user, req);
            int payType = req.i("pay_type", 0);
            return orders().pay(user, req.form("pay_password"), o, payType, o.total.subtract(off), "计时订单支付", () -> {
                o.payType = payType;
                if (coupon != null) {
                    coupon.status = 1;
                }
                o.couponAmount = off;
                o.total = o.total.subtract(off);
                o.review = review;
                o.status = 2;
                // A paid order is settled: refund_state 2 lets the detail offer "删除订单".
                o.refundState = 2;
                returnDeposit(o);
            });
        });
        backend.route("api/Maintain/agree_update_time", req -> {
            ServiceOrders.mine(orders, req.user(), req).answerTime(true, "");
            return null;
        });
        backend.route("api/Maintain/refuse_update_time", req -> {
            ServiceOrders.mine(orders, req.user(), req).answerTime(false, req.need("reason", "请输入拒绝原因"));
            return new Backend.Reply(null, "提交成功");
        });
    }

    private ServiceOrders orders() {
        return backend.serviceOrders;
    }

    /** A paid deposit goes back to the balance. */
    private void returnDeposit(RepairOrder o) {
        if (o.depositPaid && !o.depositReturned) {
            o.depositReturned = true;
            orders().refundBalance(o, o.deposit, "计时订单押金退还");
        }
    }

    /** The category tree without prices: [{id, title, children}], leaves without children. */
    private static List<Map<String, Object>> tree(JsonArray nodes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", ServiceOrders.id(node));
            m.put("title", ServiceOrders.str(node, "title"));
            if (node.has("children")) {
                m.put("children", tree(node.getAsJsonArray("children")));
            }
            list.add(m);
        }
        return list;
    }

    /** A third-level category by id. */
    private JsonObject leaf(String id) {
        JsonObject found = find(seed.getAsJsonArray("cate"), id.trim());
        if (found == null) {
            throw new Backend.Fail("分类不存在");
        }
        return found;
    }

    private static JsonObject find(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("children")) {
                JsonObject found = find(node.getAsJsonArray("children"), id);
                if (found != null) {
                    return found;
                }
            } else if (String.valueOf(ServiceOrders.id(node)).equals(id)) {
                return node;
            }
        }
        return null;
    }

    /** The category's hourly price plus the extra of the address's city. */
    private BigDecimal price(Db.User user, String cateId, String addressId) {
        BigDecimal price = ServiceOrders.money(ServiceOrders.str(leaf(cateId), "price"));
        Object city = orders().address(user, addressId).get("city");
        for (JsonElement e : ServiceOrders.array(seed, "area_extra")) {
            if (ServiceOrders.str(e.getAsJsonObject(), "city").equals(city)) {
                price = price.add(ServiceOrders.money(ServiceOrders.str(e.getAsJsonObject(), "extra")));
            }
        }
        return price;
    }

    private static Map<String, Object> item(RepairOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_no", o.orderNo);
        m.put("cate_name", o.cateName);
        m.put("appoint_time", o.appointTime);
        m.put("price_hour", Db.money(o.priceHour));
        m.put("price_total", o.priceTotal());
        m.put("create_at", o.createAt);
        m.put("status", o.status);
        m.put("work_status", o.workStatus);
        m.put("is_receive", o.worker != null ? 1 : 0);
        m.put("is_hang_up", o.isHangUp);
        m.put("refund_state", o.refundState);
        m.put("worker_phone", o.worker == null ? "" : o.worker.phone);
        return m;
    }

    private Map<String, Object> detail(RepairOrder o) {
        Map<String, Object> m = item(o);
        m.put("pay_type", o.payType);
        m.put("coupon_amount", Db.money(o.couponAmount));
        m.put("night_service_cost", Db.money(o.nightCost));
        m.put("describe", o.describe);
        m.put("start_time", o.startTime);
        m.put("end_time", o.endTime);
        long seconds = o.workStatus == 3 || o.status == 2 ? o.seconds
                : o.status == 1 ? (System.currentTimeMillis() - o.startMillis) / 1000 : -1;
        m.put("duration", seconds < 0 ? "" : String.valueOf(seconds));
        m.put("agency_phone", ServiceOrders.str(seed, "agency_phone"));
        m.put("images", o.images);
        m.put("end_images", o.endImages);
        m.put("address_info", o.address);
        m.put("worker_info", o.workerInfo());
        m.put("refund_info", o.refundInfo());
        return m;
    }
}
