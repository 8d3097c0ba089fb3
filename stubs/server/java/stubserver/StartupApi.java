// Stands in for the backend's start-up and configuration paths.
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
    private static final String[] PRIVATE = {"password", "gesturePassword", "ssoToken", "wechatOpenId", "points", "signatureUrl", "lastPointsDay", "gestureFails"};

    static void register(StubServer s) {
        Store db = s.store;
        JsonObject content = db.file("content");

        // privacy version: the app shows its consent dialog while this is newer than the one accepted.
        s.open("example/appVersion/getPrivacyCurrentVersionNumber", c -> ok(Store.text(content, "privacyVersion")));
        // verification / log switch ("1" turns logging on).
        s.open("jsfc/system/verificationcode/switch/search", c -> ok(Store.text(content, "logSwitch")));
        // splash advert of the company asked for (state 0: none).
        s.open("example/splash/check", c -> {
            JsonObject org = db.company(c.integer("orgId", c.orgId()));
            JsonObject splash = org != null && org.has("splash") ? org.getAsJsonObject("splash").deepCopy() : obj("state", 0, "picture", "");
            // the advert's picture and page lie on this server (their paths in the seed)
            return ok(onServer(s, splash));
        });
        // update check: data "1" force, "2" optional, "3" none; msg the notes, url the download.
        s.open("example/appVersion", c -> {
            JsonObject v = content.getAsJsonObject("appVersion");
            String current = c.str("currentVersion", c.str("appVersion"));
            String code = "3";
            if (compare(current, Store.text(v, "minimum")) < 0) code = "1";
            else if (compare(current, Store.text(v, "latest")) < 0) code = "2";
            JsonObject r = ok(code);
            if (!"3".equals(code)) Reply.say(r, Store.text(v, "notes"));
            r.addProperty("url", Store.text(v, "url"));
            r.addProperty("version", Store.text(v, "latest"));
            return r;
        });
        // grey-release version notice (versionStatus 1 shows it).
        s.open("example/app/test/version", c -> {
            JsonObject v = content.getAsJsonObject("appVersion");
            String gray = Store.text(v, "grayVersion");
            boolean newer = !gray.isEmpty() && compare(c.str("appVersion"), gray) < 0;
            return ok(obj("versionStatus", newer ? 1 : 0, "updateVersion", gray, "versionDescription", Store.text(v, "grayNotes")));
        });

        // the signed-in user's setting.
        s.route("user/config/v3", c -> ok(setting(s, c.user, c.token)));

        // single sign-on from a deep link: tokenCode is the one-time code the link carries, token the
        // session the app already holds. Code 1: that session is the link's user's, kept; code 3: a new
        // session (the app saves it and loads the user's setting); code 2: no such user.
        s.open("user/tokenCodeLogin", c -> {
            String code = c.str("tokenCode");
            JsonObject user = code.isEmpty() ? null : db.first("users", "users", u -> code.equals(Store.text(u, "ssoToken")));
            if (user == null) {
                return ok(obj("code", 2, "msg", "用户不存在", "token", "", "userId", "", "mobile", ""));
            }
            String held = c.str("token");
            JsonObject holder = s.userForToken(held);
            boolean same = holder != null && holder.get("userId").getAsInt() == user.get("userId").getAsInt();
            String token = same ? held : s.issueToken(user);
            return ok(obj("code", same ? 1 : 3, "msg", "登录成功", "token", token, "userId", user.get("userId").getAsString(),
                    "mobile", Store.text(user, "mobile"), "userName", Store.text(user, "userName")));
        });

        // cities, countries, rest days.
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
        // push channel registration: remembered per user.
        s.route("message/channel/add", c -> {
            db.remove("messages", "channels", ch -> ch.get("userId").getAsInt() == c.userId());
            db.insert("messages", "channels", obj("userId", c.userId(), "userName", c.str("userName"), "channelId", c.str("channelId"), "channelType", c.integer("channelType", 1)));
            return ok("");
        });
        home(s);
    }

    /** Home dashboard and home pop-ups, computed from the user's trips, approvals, messages and points. */
    static void home(StubServer s) {
        Store db = s.store;
        JsonObject content = db.file("content");
        s.route("example/shopAdvertisement/bannerList", c -> {
            String type = c.str("contentType");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select("content", "banners", b -> forOrg(b, c.orgId())
                    && (type.isEmpty() || type.equals(Store.text(b, "contentType")))
                    && (!c.has("pushingType") || c.str("pushingType").equals(Store.text(b, "pushingType"))))) {
                list.add(onServer(s, e.getAsJsonObject().deepCopy())); // a banner's page lies on this server
            }
            return ok(obj("listByCityCode", list));
        });
        s.route("example/information/carousel/list", c -> ok(db.select("content", "notices", n -> forOrg(n, c.orgId()))));
        s.route("flow/pub/countBackLog", c -> ok(ApprovalApi.rows(db, c, "2").size())); // the rows 待审批 lists
        s.route("message/inform/unReadSum", c -> ok(obj("sum", MessageApi.unread(s, c.user, 0))));
        s.route("dttrip/trip/myTravel", c -> {
            JsonArray rows = new JsonArray();
            JsonObject channels = channels(db, c.orgId());
            for (JsonElement e : myTrips(db, c.userId())) if ("3".equals(Store.text(e.getAsJsonObject(), "auditState"))) rows.add(travelRow(e.getAsJsonObject(), channels));
            return ok(Reply.tripPage(rows, c));
        });
        s.route("dttrip/trip/quickBooking", c -> {
            JsonArray rows = new JsonArray();
            long now = System.currentTimeMillis();
            // 8 (来京用车): the user's cars to Beijing still to come; a row opens its order's detail
            if (c.integer("quickEntrySort", 0) == 8) {
                for (JsonObject o : OrderApi.mine(db, c)) {
                    if (o.get("ticketType").getAsInt() == 8 && Store.millis(Store.text(o, "endDate")) > now) {
                        rows.add(obj("orderNo", Store.text(o, "orderId"), "reason", Store.text(o, "orderName"), "travelCityName", Store.text(o, "city"),
                                "proposerName", Store.text(o, "passengerName"), "startDate", Store.millis(Store.text(o, "startDate")),
                                "endDate", Store.millis(Store.text(o, "endDate")), "canShowCancel", false));
                    }
                }
                return ok(Reply.tripPage(rows, c));
            }
            for (JsonElement e : myTrips(db, c.userId())) {
                JsonObject t = e.getAsJsonObject();
                if ("3".equals(Store.text(t, "auditState")) && Store.millis(Store.text(t, "endDate")) + 86400000L > now) rows.add(applyRow(t));
            }
            return ok(Reply.tripPage(rows, c));
        });
        s.route("integrate/process/num", c -> ok(obj("waitBillCount", String.valueOf(toReimburse(db, c.userId()).size()))));
        s.route("ctrip/urge/findUrge", c -> {
            int n = toReimburse(db, c.userId()).size();
            return ok(obj("bizCode", n > 0 ? 1 : 0, "content", n > 0 ? "您有" + n + "个已结束的行程尚未报销，请及时提交报销。" : ""));
        });
        // Points for the first visit of the day.
        s.route("user/other/personaltrends", c -> {
            JsonObject u = c.user;
            String today = Store.today();
            if (today.equals(Store.text(u, "lastPointsDay"))) return ok(obj("pointsResult", null, "nftResult", null));
            int add = content.has("dailyLoginPoints") ? content.get("dailyLoginPoints").getAsInt() : 5;
            u.addProperty("lastPointsDay", today);
            u.addProperty("points", u.get("points").getAsInt() + add);
            db.insert("mine", "pointLog", obj("userId", c.userId(), "points", add, "eventTypeDesc", "每日登录", "time", Store.now(), "orderNo", ""));
            return ok(obj("pointsResult", obj("pointTrends", add), "nftResult", null));
        });
    }

    /** The picture and page of an advert or banner, whose seed paths lie on this server, as addresses there. */
    static JsonObject onServer(StubServer s, JsonObject advert) {
        for (String link : new String[]{"picture", "jumpUrl"}) {
            if (!Store.text(advert, link).isEmpty() && !Store.text(advert, link).startsWith("http")) advert.addProperty(link, s.baseUrl() + Store.text(advert, link));
        }
        return advert;
    }

    static boolean forOrg(JsonObject row, int orgId) {
        if (!row.has("orgIds")) return true;
        for (JsonElement e : row.getAsJsonArray("orgIds")) if (e.getAsInt() == orgId) return true;
        return false;
    }

    static JsonArray myTrips(Store db, int userId) {
        JsonArray a = db.select("trips", "trips", t -> t.get("proposerId").getAsInt() == userId);
        java.util.List<JsonElement> l = new java.util.ArrayList<>();
        a.forEach(l::add);
        l.sort(java.util.Comparator.comparingLong(e -> Store.millis(Store.text(e.getAsJsonObject(), "startDate"))));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    /** Approved trips that have ended and are not reimbursed. */
    static JsonArray toReimburse(Store db, int userId) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonElement e : myTrips(db, userId)) {
            JsonObject t = e.getAsJsonObject();
            if ("3".equals(Store.text(t, "auditState")) && !t.get("reimbursed").getAsBoolean()
                    && Store.millis(Store.text(t, "endDate")) + 86400000L <= now) out.add(t);
        }
        return out;
    }

    /** The company's booking channel for each kind of ticket (startup.json, by orgId). */
    static JsonObject channels(Store db, int orgId) {
        JsonObject all = db.file("startup").getAsJsonObject("bookingChannels");
        JsonObject mine = all == null ? null : all.getAsJsonObject(String.valueOf(orgId));
        return mine == null ? obj("airTicketPriorityChannel", "", "hotelPriorityChannel", "", "trainPriorityChannel", "") : mine;
    }

    /** A trip as MyTripBean's rows read it, with the company's booking channels. */
    static JsonObject travelRow(JsonObject t, JsonObject channels) {
        long end = Store.millis(Store.text(t, "endDate"));
        boolean open = end + 86400000L > System.currentTimeMillis();
        JsonObject r = Reply.pick(t, "orderNo", "reason", "travelCityName", "trafficTool", "isRelation", "serviceType",
                "proposerName", "relationStatus", "relationMsg");
        r.addProperty("startDate", Store.millis(Store.text(t, "startDate")));
        r.addProperty("endDate", end);
        r.addProperty("canGoToReimbursement", !open && !t.get("reimbursed").getAsBoolean());
        for (String k : channels.keySet()) r.add(k, channels.get(k).deepCopy());
        r.add("bookDetailVo", obj("canBookHotel", open, "canBookAirplane", open, "canBookTrain", open, "canBookBus", open,
                "canBookCar", open, "canBookInnerAirplane", open, "canBookInnerHotel", open, "canGoToPunchIn", open));
        return r;
    }

    /** A trip as ApplyListBean's rows read it. */
    static JsonObject applyRow(JsonObject t) {
        JsonObject r = Reply.pick(t, "id", "orderNo", "applicantName", "proposerName", "travelCityName", "departureCityName", "reason",
                "serviceType", "travelType", "trafficTool", "tripTypeStr", "auditState", "auditStateStr", "proposerId", "relationStatus");
        r.addProperty("createUser", t.get("proposerId").getAsInt());
        r.addProperty("startDate", Store.millis(Store.text(t, "startDate")));
        r.addProperty("endDate", Store.millis(Store.text(t, "endDate")));
        r.addProperty("canShowCancel", false);
        return r;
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
