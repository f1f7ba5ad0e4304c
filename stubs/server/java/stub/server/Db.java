// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The state the domains share: users with their tokens, balance and points, SMS codes, the users'
 * coupons and the balance and points records. Every route runs while holding the Backend's lock.
 */
public class Db {

    public static class User {
        public int id;
        public String phone;
        public String password = "";
        public String payPassword = "";
        public String withdrawPassword = "";
        public String name = "";
        public String headimg = "";
        public String elucidation = "";
        public String openid = "";
        public String area = "";
        public BigDecimal balance = BigDecimal.ZERO;
        public int integral;
        /** 1 VIP user (recharges), 2 may not order, other values promoters (withdraw). */
        public int type = 3;
        public int inviterId;
        public String createAt = now();
    }

    public static class Coupon {
        public int id;
        public int userId;
        public String title;
        public BigDecimal amount;
        public BigDecimal lowAmount;
        public String start;
        public String end;
        /** 0 unused, 1 used. */
        public int status;

        /** The coupon as the app's coupon beans read it. */
        public Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", id);
            m.put("title", title);
            m.put("amount", money(amount));
            m.put("low_amount", money(lowAmount));
            m.put("start", start);
            m.put("end", end);
            return m;
        }
    }

    public static class Record {
        public int userId;
        public String title;
        public String amount;
        public String createAt = now();
    }

    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Record> balanceRecords = new ArrayList<>();
    public final List<Record> integralRecords = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;

    Db(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User user = Backend.GSON.fromJson(e, User.class);
            user.id = nextId();
            users.add(user);
        }
    }

    /** The seed section of one domain. */
    public JsonObject section(String name) {
        return seed.getAsJsonObject(name);
    }

    public int nextId() {
        return ++lastId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public User byPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User byId(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public User byToken(String token) {
        return tokens.get(token);
    }

    /** A new token for the user. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** Ends every token of the user. */
    public void logoutAll(User user) {
        tokens.values().removeIf(u -> u == user);
    }

    /** Makes, logs and keeps a 6-digit code for the phone. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, as the SMS gateway would deliver it; null when none. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Refuses a code that is not the last one sent to the phone; a used code is gone. */
    public void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Backend.Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Takes an amount from the balance with a record, refused when the balance is short. */
    /** A balance payment's pay password: refused unless it is the one the user has set. */
    public void checkPayPassword(User user, String password) {
        if (user.payPassword.isEmpty()) {
            throw new Backend.Fail("请先设置支付密码");
        }
        if (!user.payPassword.equals(password)) {
            throw new Backend.Fail("支付密码错误");
        }
    }

    public void takeBalance(User user, BigDecimal amount, String title) {
        if (user.balance.compareTo(amount) < 0) {
            throw new Backend.Fail("余额不足");
        }
        user.balance = user.balance.subtract(amount);
        record(balanceRecords, user, title, "-" + money(amount));
    }

    public void addBalance(User user, BigDecimal amount, String title) {
        user.balance = user.balance.add(amount);
        record(balanceRecords, user, title, "+" + money(amount));
    }

    /** Adds (or, when negative, takes) points with a record; taking is refused when short. */
    public void addIntegral(User user, int points, String title) {
        if (user.integral + points < 0) {
            throw new Backend.Fail("积分不足");
        }
        user.integral += points;
        record(integralRecords, user, title, (points >= 0 ? "+" : "") + points);
    }

    private static void record(List<Record> records, User user, String title, String amount) {
        Record record = new Record();
        record.userId = user.id;
        record.title = title;
        record.amount = amount;
        records.add(0, record);
    }

    /** The user's records, newest first. */
    public List<Record> records(List<Record> records, User user) {
        List<Record> mine = new ArrayList<>();
        for (Record record : records) {
            if (record.userId == user.id) {
                mine.add(record);
            }
        }
        return mine;
    }
}
