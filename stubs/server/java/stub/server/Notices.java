// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Polled notice routes of the backend replacement: a hung-up order, a time the worker
 * changed, a price difference to pay, over the user's service and repair orders. A *_notice answers
 * "1" once for the events that arrived since it last answered "1", then "0"; the *_order lists hold
 * every item still pending.
 */
public class Notices {

    private final Backend backend;

    Notices(Backend backend) {
        this.backend = backend;
        backend.route("api/Member/hang_up_notice", req -> flag(req.user(),
                o -> o.isHangUp == 1 && !o.hangUpNoticed, o -> o.hangUpNoticed = true));
        backend.route("api/Member/update_time_notice", req -> flag(req.user(),
                o -> o.newTime != null && !o.timeNoticed, o -> o.timeNoticed = true));
        backend.route("api/Member/spread_notice", req -> flag(req.user(),
                o -> spreadDue(o) && !((ServiceOrders.ServiceOrder) o).spreadNoticed,
                o -> ((ServiceOrders.ServiceOrder) o).spreadNoticed = true));
        backend.route("api/Member/hang_up_order", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServiceOrders.Order o : orders(req.user())) {
                if (o.isHangUp == 1) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("order_no", o.orderNo);
                    m.put("serve_name", o.serveName());
                    m.put("price_total", o.priceTotal());
                    m.put("worker_name", o.worker == null ? "" : o.worker.name);
                    m.put("worker_phone", o.worker == null ? "" : o.worker.phone);
                    list.add(m);
                }
            }
            return list;
        });
        backend.route("api/Member/update_time_order", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServiceOrders.Order o : orders(req.user())) {
                if (o.newTime != null) {
                    list.add(item(o, o.newTime, o.newNightCost));
                }
            }
            return list;
        });
        backend.route("api/Member/spread_order", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServiceOrders.Order o : orders(req.user())) {
                if (spreadDue(o)) {
                    list.add(item(o, o.appointTime, o.nightCost));
                }
            }
            return list;
        });
    }

    /** The user's service and repair orders. */
    private List<ServiceOrders.Order> orders(Db.User user) {
        List<ServiceOrders.Order> mine = new ArrayList<>();
        for (ServiceOrders.Order o : backend.serviceOrders.orders) {
            if (o.userId == user.id) {
                mine.add(o);
            }
        }
        for (ServiceOrders.Order o : backend.repairOrders.orders) {
            if (o.userId == user.id) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** "1" (and the events marked told) when some event is new, else "0". */
    private String flag(Db.User user, Predicate<ServiceOrders.Order> fresh, Consumer<ServiceOrders.Order> told) {
        String flag = "0";
        for (ServiceOrders.Order o : orders(user)) {
            if (fresh.test(o)) {
                told.accept(o);
                flag = "1";
            }
        }
        return flag;
    }

    private static boolean spreadDue(ServiceOrders.Order o) {
        if (!(o instanceof ServiceOrders.ServiceOrder)) {
            return false;
        }
        ServiceOrders.ServiceOrder so = (ServiceOrders.ServiceOrder) o;
        return so.status == 1 && so.spread.signum() > 0 && !so.spreadPaid;
    }

    /** An UpdateTimeOrderBean item. */
    private static Map<String, Object> item(ServiceOrders.Order o, String time, java.math.BigDecimal nightCost) {
        boolean service = o instanceof ServiceOrders.ServiceOrder;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_no", o.orderNo);
        m.put("table_type", service ? 1 : 2);
        m.put("appoint_time", time);
        m.put("night_service_cost", Db.money(nightCost));
        m.put("price_spread", service ? Db.money(((ServiceOrders.ServiceOrder) o).spread) : "0.00");
        m.put("spread_time", service ? ((ServiceOrders.ServiceOrder) o).spreadTime : "");
        m.put("worker_name", o.worker == null ? "" : o.worker.name);
        m.put("worker_phone", o.worker == null ? "" : o.worker.phone);
        m.put("serve_name", o.serveName());
        return m;
    }
}
