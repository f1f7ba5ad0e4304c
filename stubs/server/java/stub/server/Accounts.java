// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account routes of the backend replacement: SMS codes, register, logins, password reset, member
 * info, the passwords, phone change, account deletion, agreements and the narrative values. It also
 * serves the user's invite link (invite?user=): a sign-up page whose registration records the inviter.
 */
public class Accounts {

    private final Db db;
    private final JsonObject seed;

    Accounts(Backend backend) {
        db = backend.db;
        seed = db.section("account");
        backend.route("api/Login/send_sms", req -> {
            db.sendSms(phone(req));
            return null;
        });
        backend.route("api/Login/register", req -> {
            register(req, 0);
            return new Backend.Reply(null, "注册成功");
        });
        backend.route("invite", req -> {
            Db.User inviter = db.byId(req.i("user", 0));
            if (inviter == null) {
                throw new Backend.Fail("邀请链接无效");
            }
            String msg = "";
            if ("POST".equals(req.method)) {
                try {
                    if (req.p("send").isEmpty()) {
                        register(req, inviter.id);
                        msg = "注册成功";
                    } else {
                        db.sendSms(phone(req));
                        msg = "验证码已发送";
                    }
                } catch (Backend.Fail fail) {
                    msg = fail.getMessage();
                }
            }
            req.contentType = "text/html; charset=utf-8";
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>注册</title></head><body>"
                    + "<p>好友邀请您注册</p><p>" + msg + "</p><form method=\"post\">"
                    + "<input name=\"phone\" placeholder=\"手机号\"><button name=\"send\" value=\"1\">获取验证码</button>"
                    + "<input name=\"code\" placeholder=\"验证码\"><input name=\"password\" type=\"password\" placeholder=\"密码\">"
                    + "<button>注册</button></form></body></html>").getBytes(StandardCharsets.UTF_8);
        });
        backend.route("api/Login/login", req -> {
            Db.User user = db.byPhone(phone(req));
            if ("2".equals(req.p("type"))) {
                db.checkSms(phone(req), req.p("verify_code"));
                if (user == null) {
                    throw new Backend.Fail("该手机号未注册");
                }
            } else if (user == null || !user.password.equals(req.p("password"))) {
                throw new Backend.Fail("手机号或密码错误");
            }
            return new Backend.Reply(db.login(user), "登录成功");
        });
        backend.route("api/Login/reset_password", req -> {
            String phone = phone(req);
            db.checkSms(phone, req.p("code"));
            Db.User user = db.byPhone(phone);
            if (user == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            user.password = req.need("password", "请输入密码");
            return null;
        });
        backend.route("api/Login/agreement", req -> seed.get("agreement").getAsString());
        backend.route("api/Login/privacy_policy", req -> seed.get("privacy_policy").getAsString());
        backend.route("api/Member/narrative", req -> {
            // With the asking user's own invite link and total withdrawn (a guest has neither).
            Db.User user = req.token == null ? null : db.byToken(req.token);
            JsonObject narrative = seed.getAsJsonObject("narrative").deepCopy();
            narrative.addProperty("invite_url", user == null ? "" : backend.url() + "invite?user=" + user.id);
            narrative.addProperty("withdrawal_amount", Db.money(user == null ? BigDecimal.ZERO : backend.wallet.withdrawn(user)));
            return narrative;
        });
        backend.route("api/Member/member_info", req -> memberInfo(req.user()));
        backend.route("api/Member/update_login_password", req -> {
            Db.User user = req.user();
            user.password = changedPassword(req, user, "password_two", true);
            return null;
        });
        backend.route("api/Member/update_pay_password", req -> {
            Db.User user = req.user();
            user.payPassword = changedPassword(req, user, "password_two", !user.payPassword.isEmpty());
            return null;
        });
        backend.route("api/Member/update_withdraw_password", req -> {
            Db.User user = req.user();
            user.withdrawPassword = changedPassword(req, user, "password_again", !user.withdrawPassword.isEmpty());
            return null;
        });
        backend.route("api/Member/update_phone", req -> {
            Db.User user = req.user();
            String phone = phone(req);
            db.checkSms(phone, req.p("code"));
            if (db.byPhone(phone) != null) {
                throw new Backend.Fail("该手机号已注册");
            }
            user.phone = phone;
            return null;
        });
        backend.route("api/Member/edit_member_info", req -> {
            Db.User user = req.user();
            user.name = req.need("name", "昵称不能为空");
            user.headimg = req.need("headimg", "头像不能为空");
            user.elucidation = req.p("elucidation");
            return null;
        });
        backend.route("api/Member/write_off", req -> {
            Db.User user = req.user();
            db.logoutAll(user);
            db.users.remove(user);
            return null;
        });
    }

    /** Registers the phone confirmed by its SMS code, with the inviter's id (0 when none). */
    private void register(Backend.Req req, int inviterId) {
        String phone = phone(req);
        db.checkSms(phone, req.p("code"));
        if (db.byPhone(phone) != null) {
            throw new Backend.Fail("该手机号已注册");
        }
        Db.User user = new Db.User();
        user.id = db.nextId();
        user.phone = phone;
        user.password = req.need("password", "请输入密码");
        user.name = "用户" + phone.substring(phone.length() - 4);
        user.inviterId = inviterId;
        db.users.add(user);
    }

    private static String phone(Backend.Req req) {
        String phone = req.need("phone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail("请输入正确的手机号码");
        }
        return phone;
    }

    /**
     * The new password of a set or change request: both entries must match, and a change must
     * carry the user's phone with the SMS code sent to it.
     */
    private String changedPassword(Backend.Req req, Db.User user, String again, boolean change) {
        String password = req.need("password", "请输入密码");
        if (!password.equals(req.p(again))) {
            throw new Backend.Fail("两次密码不一致");
        }
        if (change) {
            if (!user.phone.equals(req.p("phone"))) {
                throw new Backend.Fail("手机号不一致");
            }
            db.checkSms(user.phone, req.p("code"));
        }
        return password;
    }

    Map<String, Object> memberInfo(Db.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("ID", user.id);
        info.put("type", user.type);
        info.put("name", user.name);
        info.put("headimg", user.headimg);
        info.put("elucidation", user.elucidation);
        info.put("phone", user.phone);
        info.put("openid", user.openid);
        info.put("balance", Db.money(user.balance));
        info.put("integral", String.valueOf(user.integral));
        info.put("service_phone", seed.get("service_phone").getAsString());
        info.put("platform_service_phone", seed.get("platform_service_phone").getAsString());
        // Only whether a password is set, never the password itself.
        info.put("pay_password", user.payPassword.isEmpty() ? "" : "1");
        info.put("pay_decode_password", user.payPassword.isEmpty() ? "" : "1");
        info.put("withdraw_decode_password", user.withdrawPassword.isEmpty() ? "" : "1");
        return info;
    }
}
