// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.ServiceOrders.id;
import static stub.server.ServiceOrders.split;
import static stub.server.ServiceOrders.str;

/**
 * Catalogue and "me" routes of the backend replacement: home page and its new-user coupons,
 * advert detail, categories and new-category requests, service lists, search and detail,
 * evaluations, the user's coupons, invite records, notices and complaints. Seeded from the data
 * file's "home", "catalog", "notices" and "invites", whose pictures {@link Upload} has made URLs on
 * this server.
 */
public class Catalog {

    /** A complaint as submitted. */
    public static class Complaint {
        public int userId;
        public String question;
        public List<String> images;
        public String suggest;
    }

    private final Backend backend;
    private final Db db;
    private final JsonObject home;
    private final JsonObject catalog;
    private final JsonArray notices;
    /** Evaluations of the data file and the reviews added since: serve id and the ServiceEvaluateBean item. */
    private final List<Object[]> evaluations = new ArrayList<>();
    /** "user id:coupon id" of the new-user coupons each user has taken. */
    private final Set<String> taken = new HashSet<>();
    /** Category requests: title, phone ("" for a guest), create_at. */
    public final List<Map<String, Object>> cateRequests = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();

    Catalog(Backend backend) {
        this.backend = backend;
        db = backend.db;
        home = db.section("home");
        catalog = db.section("catalog");
        notices = db.seed.getAsJsonArray("notices");
        for (JsonElement e : catalog.getAsJsonArray("evaluations")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"headimg", "name", "create_time", "content", "rank"}) {
                item.put(key, str(o, key));
            }
            item.put("images", Backend.GSON.fromJson(o.get("images"), List.class));
            evaluations.add(new Object[]{o.get("serve_id").getAsInt(), item});
        }
        for (JsonElement e : db.seed.getAsJsonArray("invites")) {
            Db.User user = db.byPhone(str(e.getAsJsonObject(), "phone"));
            user.inviterId = db.byPhone(str(e.getAsJsonObject(), "inviter_phone")).id;
        }

        backend.route("api/Index/index", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner", pick(home.getAsJsonArray("banners"), "ID", "image", "url"));
            data.put("cate", pick(catalog.getAsJsonArray("cates"), "ID", "title", "image"));
            data.put("advert", pick(home.getAsJsonArray("adverts"), "ID", "title", "image"));
            List<Map<String, Object>> notice = pick(notices, "id", "title");
            data.put("notice", notice.subList(0, Math.min(5, notice.size())));
            // A guest is offered none: only a logged-in user can take them (close_coupon).
            Db.User user = req.token == null ? null : db.byToken(req.token);
            List<Map<String, Object>> coupons = new ArrayList<>();
            if (user != null) {
                for (JsonObject c : untaken(user)) {
                    Db.Coupon coupon = coupon(user, c);
                    coupon.id = id(c);
                    coupons.add(coupon.json());
                }
            }
            data.put("coupon_list", coupons);
            return data;
        });
        backend.route("api/Index/close_coupon", req -> {
            Db.User user = req.user();
            List<Db.Coupon> given = new ArrayList<>();
            for (JsonObject c : untaken(user)) {
                Db.Coupon coupon = coupon(user, c);
                coupon.id = db.nextId();
                given.add(coupon);
                taken.add(user.id + ":" + id(c));
            }
            db.coupons.addAll(0, given);
            return new Backend.Reply(null, "领取成功");
        });
        backend.route("api/Index/advert_detail", req -> {
            for (JsonElement e : home.getAsJsonArray("adverts")) {
                if (id(e.getAsJsonObject()) == req.i("id", 0)) {
                    return pick(e.getAsJsonObject(), "ID", "title", "image", "content");
                }
            }
            throw new Backend.Fail("广告不存在");
        });
        backend.route("api/Cate/get_cate", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : catalog.getAsJsonArray("cates")) {
                JsonObject cate = e.getAsJsonObject();
                if ("1".equals(req.p("level"))) {
                    list.add(cateItem(cate));
                } else if (id(cate) == req.i("pid", 0)) {
                    for (JsonElement child : cate.getAsJsonArray("children")) {
                        list.add(cateItem(child.getAsJsonObject()));
                    }
                }
            }
            return list;
        });
        backend.route("api/Cate/submit_cate", req -> {
            Db.User user = req.token == null ? null : db.byToken(req.token);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", req.need("title", "请填写分类"));
            m.put("phone", user == null ? "" : user.phone);
            m.put("create_at", Db.now());
            cateRequests.add(m);
            return new Backend.Reply(null, "提交成功");
        });
        backend.route("api/Serve/serve_list", req -> {
            boolean search = req.params.containsKey("title");
            String word = req.p("title").trim();
            String stair = req.p("stair_cate_id").trim();
            String cate = req.p("cate_id").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : catalog.getAsJsonArray("services")) {
                JsonObject s = e.getAsJsonObject();
                boolean match = search ? str(s, "title").contains(word)
                        : (stair.isEmpty() || "0".equals(stair) || stair.equals(str(s, "stair_cate_id")))
                        && (cate.isEmpty() || cate.equals(str(s, "cate_id")));
                if (match) {
                    Map<String, Object> m = pick(s, "title", "image", "subhead", "unit");
                    m.put("ID", id(s));
                    m.put("price", lowestPrice(s));
                    list.add(m);
                }
            }
            return req.page(list);
        });
        backend.route("api/Serve/serve_detail", req -> {
            JsonObject s = backend.serviceOrders.service(req.p("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", id(s));
            m.putAll(pick(s, "title", "image", "subhead", "unit", "inform"));
            m.put("lowest_num", s.get("lowest_num").getAsInt());
            m.put("content", Backend.GSON.fromJson(s.get("content"), List.class));
            List<Map<String, Object>> specs = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("spec_info")) {
                JsonObject spec = e.getAsJsonObject();
                Map<String, Object> sm = new LinkedHashMap<>();
                sm.put("ID", id(spec));
                sm.put("name", str(spec, "name"));
                sm.put("price", Db.money(new BigDecimal(str(spec, "price"))));
                sm.put("describe", str(spec, "describe"));
                specs.add(sm);
            }
            m.put("spec_info", specs);
            return m;
        });
        backend.route("api/Evaluate/serve_evaluate_list", req -> req.page(evaluations(req.i("serve_id", 0))));
        backend.route("api/Coupon/coupon_list", req -> {
            Db.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Coupon c : db.coupons) {
                if (c.userId == user.id && c.status == 0) {
                    list.add(c.json());
                }
            }
            return list;
        });
        backend.route("api/Member/invite_list", req -> {
            Db.User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.User u : db.users) {
                if (u.inviterId == user.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("headimg", u.headimg);
                    m.put("name", u.name);
                    m.put("phone", u.phone);
                    m.put("create_at", u.createAt);
                    m.put("area", u.area);
                    list.add(m);
                }
            }
            return list;
        });
        backend.route("api/Member/submit_complain", req -> {
            Complaint c = new Complaint();
            c.userId = req.user().id;
            c.question = req.need("question", "请输入问题");
            c.suggest = req.need("suggest", "请输入建议");
            c.images = split(req.p("images"));
            complaints.add(c);
            return new Backend.Reply(null, "提交成功");
        });
        backend.route("api/Notice/notice_list", req -> req.page(pick(notices, "id", "title", "create_at")));
        backend.route("api/Notice/notice_detail", req -> {
            for (JsonElement e : notices) {
                if (id(e.getAsJsonObject()) == req.i("id", 0)) {
                    return pick(e.getAsJsonObject(), "title", "content");
                }
            }
            throw new Backend.Fail("公告不存在");
        });
    }

    /** A review of a service from a confirmed order; it heads the service's list. */
    void addEvaluation(int serveId, Map<String, Object> review) {
        evaluations.add(0, new Object[]{serveId, review});
    }

    /** The evaluations of a service, newest first. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> evaluations(int serveId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] e : evaluations) {
            if ((int) e[0] == serveId) {
                list.add((Map<String, Object>) e[1]);
            }
        }
        list.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return list;
    }

    /** The new-user coupons of the data file the user has not taken yet. */
    private List<JsonObject> untaken(Db.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("new_user_coupons")) {
            if (!taken.contains(user.id + ":" + id(e.getAsJsonObject()))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The coupon the user gets from a new-user coupon of the data file: valid from today for its days. */
    private static Db.Coupon coupon(Db.User user, JsonObject c) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Db.Coupon coupon = new Db.Coupon();
        coupon.userId = user.id;
        coupon.title = str(c, "title");
        coupon.amount = new BigDecimal(str(c, "amount"));
        coupon.lowAmount = new BigDecimal(str(c, "low_amount"));
        coupon.start = day.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, c.get("days").getAsInt());
        coupon.end = day.format(calendar.getTime());
        return coupon;
    }

    /** The lowest price of a service's specs, "0.00" when it has none. */
    private static String lowestPrice(JsonObject service) {
        BigDecimal lowest = null;
        for (JsonElement e : service.getAsJsonArray("spec_info")) {
            BigDecimal price = new BigDecimal(str(e.getAsJsonObject(), "price"));
            lowest = lowest == null || price.compareTo(lowest) < 0 ? price : lowest;
        }
        return Db.money(lowest == null ? BigDecimal.ZERO : lowest);
    }

    /** A CateBean item: the ID as a string. */
    private static Map<String, Object> cateItem(JsonObject cate) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", String.valueOf(id(cate)));
        m.put("title", str(cate, "title"));
        return m;
    }

    /** The named fields of each object, as they are (numbers stay numbers). */
    private static List<Map<String, Object>> pick(JsonArray array, String... keys) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(pick(e.getAsJsonObject(), keys));
        }
        return list;
    }

    private static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : keys) {
            JsonElement value = o.get(key);
            if (value == null || value.isJsonNull()) {
                m.put(key, "");
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                m.put(key, value.getAsInt());
            } else {
                m.put(key, value.getAsString());
            }
        }
        return m;
    }
}
