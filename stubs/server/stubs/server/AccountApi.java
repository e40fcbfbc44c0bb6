// Stand-in for the app's backend, account area: login with password check and token, menu, single-
// session check, password change, account cancel, chain-group stores, store info and the app
// version. Tables: merchant, user (loginName, password = uppercase MD5, merchantCode, token), menu,
// appVersion.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class AccountApi {
    private AccountApi() {
    }

    /** StoreInfoBean: the store's fields plus the user's login name, phone, token and device. */
    static JsonObject storeInfo(JsonObject user, JsonObject merchant) {
        JsonObject o = J.merge(merchant);
        if (user != null) {
            J.put(o, user, "loginName", "token", "deviceDesc", "type");
            o.addProperty("phone", J.first(user, "phone", "loginName"));
        }
        return o;
    }

    static JsonObject user(Db db, String loginName) {
        JsonObject u = db.one("user", "loginName", loginName);
        if (u == null || "0".equals(s(u, "status"))) {
            throw new StubServer.Fail(u == null ? "账号不存在" : "账号已注销");
        }
        return u;
    }

    /** The store, which must be in the user's own chain group. */
    static JsonObject storeOf(Db db, JsonObject user, String merchantCode) {
        JsonObject own = db.one("merchant", "merchantCode", s(user, "merchantCode"));
        if (J.empty(merchantCode) || merchantCode.equals(s(own, "merchantCode"))) {
            return own;
        }
        JsonObject m = db.one("merchant", "merchantCode", merchantCode);
        if (m == null || J.empty(s(m, "groupCode")) || !s(m, "groupCode").equals(s(own, "groupCode"))) {
            throw new StubServer.Fail("该账号无此门店权限");
        }
        return m;
    }

    public static void register(StubServer s) {
        Db db = s.db();
        s.on("merchantUser/login", req -> {
            JsonObject u = user(db, s(req, "loginName"));
            if (!s(u, "password").equalsIgnoreCase(String.valueOf(s(req, "password")))) {
                throw new StubServer.Fail("用户名或密码错误");
            }
            JsonObject m = storeOf(db, u, s(req, "merchantCode"));
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("deviceDesc", s(req, "deviceDesc"));
            u.addProperty("type", s(req, "type"));
            return new StubServer.Reply("登录成功", storeInfo(u, m), null);
        });
        s.on("merchantUser/queryMenu", req -> {
            JsonObject u = user(db, s(req, "loginName"));
            JsonObject o = storeInfo(u, storeOf(db, u, s(req, "merchantCode")));
            o.add("menuList", J.arr(db.table("menu")));
            return o;
        });
        s.on("merchantUser/queryOne", req -> {
            JsonObject u = user(db, s(req, "loginName"));
            return storeInfo(u, storeOf(db, u, null));
        });
        s.on("merchantUser/updatePwd", req -> {
            JsonObject u = user(db, s(req, "loginName"));
            if (!s(u, "password").equalsIgnoreCase(String.valueOf(s(req, "oldPassword")))) {
                throw new StubServer.Fail("原密码错误");
            }
            u.addProperty("password", s(req, "newPassword").toUpperCase());
            return new StubServer.Reply("修改成功", obj(), null);
        });
        s.on("merchantUser/cancelUser", req -> {
            if (db.where("user", "merchantCode", s(req, "merchantCode")).isEmpty() || J.empty(s(req, "merchantCode"))) {
                throw new StubServer.Fail("注销失败");
            }
            for (JsonObject u : db.where("user", "merchantCode", s(req, "merchantCode"))) {
                u.addProperty("status", "0");
            }
            return new StubServer.Reply("注销成功", obj(), null);
        });
        // The chain's stores: groupCode is sent (the picker), or a login name standing for it.
        s.on("merchantBaseInfo/queryList", req -> {
            String group = s(req, "groupCode");
            JsonObject u = db.one("user", "loginName", group);
            if (db.where("merchant", "groupCode", group).isEmpty() && u != null) {
                group = s(db.one("merchant", "merchantCode", s(u, "merchantCode")), "groupCode");
            }
            return J.empty(group) ? new JsonArray() : J.arr(db.where("merchant", "groupCode", group));
        });
        s.on("merchantBaseInfo/queryVersionCode", req -> s(db.one("merchant", "merchantCode", s(req, "merchantCode")), "versionCode"));
        // Side menu: every store of merchantCode's group, as StoreInfoBean of the user linkPhone.
        s.on("queryMerchantGroupInfo", req -> {
            JsonObject m = db.one("merchant", "merchantCode", s(req, "merchantCode"));
            if (m == null) {
                throw new StubServer.Fail("门店不存在");
            }
            JsonObject u = db.one("user", "loginName", s(req, "linkPhone"));
            JsonArray out = new JsonArray();
            for (JsonObject g : J.empty(s(m, "groupCode")) ? java.util.Collections.singletonList(m) : db.where("merchant", "groupCode", s(m, "groupCode"))) {
                out.add(storeInfo(u, g));
            }
            return out;
        });
        s.on("queryMerchantBaseInfo", req -> J.arr(db.where("merchant", "merchantCode", J.key(req, "merchantCode"))));
        s.on("systemConfig/queryAppVersion", req -> {
            JsonObject best = null;
            for (JsonObject v : db.table("appVersion")) {
                if (best == null || J.d(v, "versionCode") > J.d(best, "versionCode")) {
                    best = v;
                }
            }
            // A build uploaded to this server ("fileName" in table "file") is downloaded from it.
            return best == null ? obj("versionCode", "0") : best.has("fileName") ? J.merge(best, obj("downloadUrl", s.fileUrl(s(best, "fileName")))) : best;
        });
    }
}
