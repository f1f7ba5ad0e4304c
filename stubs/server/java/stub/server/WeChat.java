// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * WeChat login routes of the backend replacement, standing also for WeChat's own server: an auth
 * code stands for one WeChat account, whose openid is derived from the code (the same code, the
 * same account), with a name and a picture. api/Login/we_chat_oauth logs in the user bound to that
 * openid, binds it to the logged-in user when the request carries a token, and otherwise answers an
 * empty token so that the app asks for a phone; api/Login/binding_weChat binds it to a registered
 * phone confirmed by its SMS code and logs that user in.
 */
public class WeChat {

    WeChat(Backend backend) {
        Db db = backend.db;
        backend.route("api/Login/we_chat_oauth", req -> {
            String code = req.need("code", "授权失败");
            String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            String picture = "seed/wechat-" + openid.substring(1, 9) + ".png";
            backend.route("files/" + picture, get -> {
                get.contentType = "image/png";
                return backend.upload.file(picture);
            });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", "");
            data.put("openid", openid);
            data.put("name", "微信用户" + openid.substring(1, 5));
            data.put("headimg", backend.url() + "files/" + picture);
            Db.User owner = byOpenid(db, openid);
            Db.User user = req.token == null ? null : db.byToken(req.token);
            if (user != null) {
                if (owner != null && owner != user) {
                    throw new Backend.Fail("该微信已绑定其他账号");
                }
                user.openid = openid;
                data.put("token", req.token);
            } else if (owner != null) {
                data.put("token", db.login(owner));
            }
            return data;
        });
        backend.route("api/Login/binding_weChat", req -> {
            String phone = req.need("phone", "请输入手机号码");
            db.checkSms(phone, req.p("code"));
            String openid = req.need("openid", "授权失败");
            Db.User user = db.byPhone(phone);
            if (user == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            Db.User owner = byOpenid(db, openid);
            if (owner != null && owner != user) {
                throw new Backend.Fail("该微信已绑定其他账号");
            }
            user.openid = openid;
            return new Backend.Reply(db.login(user), "绑定成功");
        });
    }

    private static Db.User byOpenid(Db db, String openid) {
        for (Db.User user : db.users) {
            if (openid.equals(user.openid)) {
                return user;
            }
        }
        return null;
    }
}
