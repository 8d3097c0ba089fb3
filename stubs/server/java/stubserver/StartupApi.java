// Stands in for the backend's start-up and configuration paths (jobs 0.1, 0.2, 0.4, 0.5).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Start-up checks, the user's setting (user/config/v3), city and calendar data, home dashboard. */
final class StartupApi {
    private StartupApi() {
    }

    /** Members of a user row the app never gets back. */
    private static final String[] PRIVATE = {"password", "gesturePassword", "ssoToken", "wechatOpenId", "points", "signatureUrl"};

    static void register(StubServer s) {
        Store db = s.store;
        JsonObject content = db.file("content");

        // 0.1 privacy version: the app shows its consent dialog while this is newer than the one accepted.
        s.open("example/appVersion/getPrivacyCurrentVersionNumber", c -> ok(Store.text(content, "privacyVersion")));
        // 0.1 verification / log switch ("1" turns logging on).
        s.open("jsfc/system/verificationcode/switch/search", c -> ok(Store.text(content, "logSwitch")));
        // 0.1 splash advert of the company asked for (state 0: none).
        s.open("example/splash/check", c -> {
            JsonObject org = db.company(c.integer("orgId", c.orgId()));
            JsonObject splash = org != null && org.has("splash") ? org.getAsJsonObject("splash").deepCopy() : obj("state", 0, "picture", "");
            return ok(splash);
        });
        // 0.1 update check: data "1" force, "2" optional, "3" none; msg the notes, url the download.
        s.open("example/appVersion", c -> {
            JsonObject v = content.getAsJsonObject("appVersion");
            String current = c.str("currentVersion", c.str("appVersion"));
            String code = "3";
            if (compare(current, Store.text(v, "minimum")) < 0) code = "1";
            else if (compare(current, Store.text(v, "latest")) < 0) code = "2";
            JsonObject r = ok(code);
            if (!"3".equals(code)) r.addProperty("msg", Store.text(v, "notes"));
            r.addProperty("url", Store.text(v, "url"));
            r.addProperty("version", Store.text(v, "latest"));
            return r;
        });
        // 0.5 grey-release version notice (versionStatus 1 shows it).
        s.open("example/app/test/version", c -> {
            JsonObject v = content.getAsJsonObject("appVersion");
            String gray = Store.text(v, "grayVersion");
            boolean newer = !gray.isEmpty() && compare(c.str("appVersion"), gray) < 0;
            return ok(obj("versionStatus", newer ? 1 : 0, "updateVersion", gray, "versionDescription", Store.text(v, "grayNotes")));
        });

        // 0.1 / 1.x the signed-in user's setting.
        s.route("user/config/v3", c -> ok(setting(s, c.user, c.token)));

        // 0.2 single sign-on from a deep link: token is the one-time code a user holds.
        s.open("user/tokenCodeLogin", c -> {
            String code = c.str("token");
            JsonObject user = code.isEmpty() ? null : db.first("users", "users", u -> code.equals(Store.text(u, "ssoToken")));
            if (user == null) {
                return ok(obj("code", 2, "msg", "用户不存在", "token", "", "userId", "", "mobile", ""));
            }
            String token = s.issueToken(user);
            int first = user.get("agreeProtocol").getAsInt() == 0 ? 3 : 1;
            return ok(obj("code", first, "msg", "登录成功", "token", token, "userId", user.get("userId").getAsString(),
                    "mobile", Store.text(user, "mobile"), "userName", Store.text(user, "userName")));
        });

        // 0.4 cities, countries, rest days.
        s.route("user/orgCity/hotCity", c -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : db.table("content", "cities")) if (e.getAsJsonObject().get("hot").getAsBoolean()) hot.add(e);
            return ok(obj("version", content.get("cityVersion").getAsInt(), "list", hot, "restDayVersion", Store.text(content, "restDayVersion")));
        });
        s.route("user/orgCity/incrementCity", c -> {
            int since = c.integer("version", 0);
            JsonArray changed = db.select("content", "cities", city -> city.get("version").getAsInt() > since);
            return ok(obj("version", content.get("cityVersion").getAsInt(), "list", changed, "restDayVersion", Store.text(content, "restDayVersion")));
        });
        s.route("user/country/queryCountry", c -> {
            String key = c.str("keyword", c.str("name"));
            return ok(db.select("content", "countries", k -> key.isEmpty() || Store.text(k, "name").contains(key) || Store.text(k, "pinYin").startsWith(key.toLowerCase())));
        });
        s.route("user/dict/queryRestDayList", c -> ok(content.getAsJsonArray("restDays").deepCopy()));
        // 0.4 push channel registration: remembered per user.
        s.route("message/channel/add", c -> {
            db.remove("messages", "channels", ch -> ch.get("userId").getAsInt() == c.userId());
            db.insert("messages", "channels", obj("userId", c.userId(), "userName", c.str("userName"), "channelId", c.str("channelId"), "channelType", c.integer("channelType", 1)));
            return ok("");
        });
    }

    /** The user's setting: {code, msg, token, user, bizSetting, orgList, createApplyType, pushKey}. */
    static JsonObject setting(StubServer s, JsonObject user, String token) {
        JsonObject u = user.deepCopy();
        for (String p : PRIVATE) u.remove(p);
        u.addProperty("token", token);
        JsonObject org = s.store.company(user.get("orgId").getAsInt());
        JsonArray orgList = new JsonArray();
        orgList.add(obj("userId", user.get("userId").getAsInt(), "orgId", org.get("orgId").getAsInt(),
                "orgName", Store.text(org, "orgName"), "orgCode", Store.text(org, "orgCode")));
        return obj("code", 0, "msg", "", "token", token, "user", u,
                "bizSetting", org.getAsJsonObject("bizSetting").deepCopy(),
                "orgList", orgList,
                "createApplyType", org.has("createApplyType") ? org.get("createApplyType").deepCopy() : new JsonArray(),
                "pushKey", org.has("pushKey") ? org.get("pushKey").deepCopy() : new JsonObject());
    }

    /** Compares dotted versions ("3.2.0"); text that is no version counts as newest. */
    static int compare(String a, String b) {
        if (a == null || !a.matches("\\d+(\\.\\d+)*")) return 1;
        if (b == null || !b.matches("\\d+(\\.\\d+)*")) return -1;
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "").isEmpty() ? "0" : x[i].replaceAll("\\D", "")) : 0;
                int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "").isEmpty() ? "0" : y[i].replaceAll("\\D", "")) : 0;
                if (p != q) return Integer.compare(p, q);
            }
            return 0;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }
}
