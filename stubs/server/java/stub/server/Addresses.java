// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Address routes of the backend replacement: the logged-in user's addresses (list, detail,
 * default, add, edit, delete, set default; one default at a time) and the cities of the city chooser,
 * grouped by the first letter of their pinyin. Seeded from the data file's "addresses" (by the user's
 * phone) and "cities".
 * {@link #get} returns an {@link Address} (public fields, serialized by Gson as AddressDetailBean reads
 * them: ID, name, phone, province, city, county, area, address, house_num, is_default).
 */
public class Addresses {

    /** One address; area is province + city + county as the screens show it. */
    public static class Address {
        public int ID;
        public String name = "";
        public String phone = "";
        public String province = "";
        public String city = "";
        public String county = "";
        public String area = "";
        public String address = "";
        public String house_num = "";
        public int is_default;
        transient int userId;
    }

    private final Db db;
    public final List<Address> addresses = new ArrayList<>();

    Addresses(Backend backend) {
        db = backend.db;
        for (JsonElement e : db.seed.getAsJsonArray("addresses")) {
            JsonObject o = e.getAsJsonObject();
            Db.User user = db.byPhone(o.get("user_phone").getAsString());
            Address a = Backend.GSON.fromJson(o, Address.class);
            a.ID = db.nextId();
            a.userId = user.id;
            a.area = a.province + a.city + a.county;
            addresses.add(a);
        }

        backend.route("api/Address/address_list", req -> mine(req.user()));
        backend.route("api/Address/address_detail", req -> {
            Db.User user = req.user();
            if (req.p("id").isEmpty() && "1".equals(req.p("is_default"))) {
                for (Address a : mine(user)) {
                    if (a.is_default == 1) {
                        return a;
                    }
                }
                return null;
            }
            return get(user, req.p("id"));
        });
        backend.route("api/Address/add_address", req -> {
            Db.User user = req.user();
            Address a = new Address();
            a.ID = db.nextId();
            a.userId = user.id;
            fill(a, req);
            addresses.add(0, a);
            if (a.is_default == 1) {
                makeDefault(user, a);
            }
            return new Backend.Reply(null, "保存成功");
        });
        backend.route("api/Address/edit_address", req -> {
            Db.User user = req.user();
            Address a = get(user, req.p("id"));
            fill(a, req);
            if (a.is_default == 1) {
                makeDefault(user, a);
            }
            return new Backend.Reply(null, "保存成功");
        });
        backend.route("api/Address/set_default", req -> {
            Db.User user = req.user();
            makeDefault(user, get(user, req.p("id")));
            return new Backend.Reply(null, "设置成功");
        });
        backend.route("api/Address/address_delete", req -> {
            addresses.remove(get(req.user(), req.p("id")));
            return new Backend.Reply(null, "删除成功");
        });
        backend.route("api/Area/get_city", req -> cities());
    }

    /** The user's address with that id; refused when there is none. */
    public Address get(Db.User user, String id) {
        for (Address a : addresses) {
            if (String.valueOf(a.ID).equals(id.trim()) && a.userId == user.id) {
                return a;
            }
        }
        throw new Backend.Fail("地址不存在");
    }

    /** The user's addresses, newest first. */
    public List<Address> mine(Db.User user) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId == user.id) {
                list.add(a);
            }
        }
        return list;
    }

    private static void fill(Address a, Backend.Req req) {
        String name = req.need("name", "请输入收货人");
        String phone = req.p("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail("请输入正确的手机号码");
        }
        if ((req.p("province") + req.p("city") + req.p("county") + req.p("address")).trim().isEmpty()) {
            throw new Backend.Fail("请选择所在地区");
        }
        a.house_num = req.need("house_num", "请输入详细地址");
        a.name = name;
        a.phone = phone;
        a.province = req.p("province");
        a.city = req.p("city");
        a.county = req.p("county");
        a.area = a.province + a.city + a.county;
        a.address = req.p("address");
        a.is_default = "1".equals(req.p("is_default")) ? 1 : 0;
    }

    /** The address becomes the user's only default. */
    private void makeDefault(Db.User user, Address chosen) {
        for (Address a : mine(user)) {
            a.is_default = a == chosen ? 1 : 0;
        }
    }

    /** CityBean data: [{first, list:[{id, name}]}], by the first letter of each city's pinyin ("#" when none). */
    private List<Object> cities() {
        TreeMap<String, List<Object>> groups = new TreeMap<>();
        for (JsonElement e : db.seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            String pinyin = c.get("pinyin").getAsString().toUpperCase();
            String first = !pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z' ? pinyin.substring(0, 1) : "#";
            Map<String, Object> city = new LinkedHashMap<>();
            city.put("id", c.get("id").getAsInt());
            city.put("name", c.get("name").getAsString());
            groups.computeIfAbsent(first, k -> new ArrayList<>()).add(city);
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("first", g.getKey());
            group.put("list", g.getValue());
            data.add(group);
        }
        return data;
    }
}
