// Stands in for the backend's message and help paths: inbox, FAQ, voice assistant, feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/**
 * Messages (messages.json "informs") belong to a user, or to everyone when userId is 0 (then read
 * and deleted per user through readBy / deletedBy). Categories: business (1), order (2), notice (3).
 */
final class MessageApi {
    private MessageApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // the three tabs with their unread counts.
        s.route("message/inform/informCenter", c -> {
            JsonObject data = new JsonObject();
            for (JsonElement e : db.table("messages", "categories")) {
                JsonObject cat = e.getAsJsonObject();
                int id = cat.get("id").getAsInt();
                data.add(Store.text(cat, "kind") + "Inform", obj("id", id, "name", Store.text(cat, "name"), "count", unread(s, c.user, id)));
            }
            return ok(data);
        });
        // business messages grouped by event.
        s.route("message/inform/business", c -> {
            int category = c.integer("id", 1);
            JsonArray groups = new JsonArray();
            for (JsonElement e : db.table("messages", "businessEvents")) {
                JsonObject ev = e.getAsJsonObject();
                String event = Store.text(ev, "informEvent");
                int n = 0;
                int total = 0;
                for (JsonObject m : mine(s, c.user, category, event)) {
                    total++;
                    if (readStatus(m, c.userId()) == 0) n++;
                }
                if (total == 0) continue;
                groups.add(obj("id", category, "informEvent", event, "informEventName", Store.text(ev, "informEventName"),
                        "name", Store.text(ev, "informEventName"), "imageUrl", Store.text(ev, "imageUrl"), "count", String.valueOf(n)));
            }
            return ok(obj("count", unread(s, c.user, category), "informBusinessList", groups));
        });
        // a page of one category (id), optionally one business event, newest first.
        s.route("message/inform/informList", c -> {
            int category = c.integer("id", 0);
            String event = c.str("informEvent");
            java.util.List<JsonObject> list = mine(s, c.user, category, event.isEmpty() ? null : event);
            list.sort((a, b) -> Long.compare(Store.millis(Store.text(b, "sendTime")), Store.millis(Store.text(a, "sendTime"))));
            JsonArray rows = new JsonArray();
            int unread = 0;
            for (JsonObject m : list) {
                int read = readStatus(m, c.userId());
                if (read == 0) unread++;
                JsonObject r = Reply.pick(m, "id", "title", "informContent", "url", "urlName", "urlType", "trainNo", "informEvent");
                // a link message's page lies on this server (its path in the seed)
                if (!Store.text(m, "url").isEmpty() && !Store.text(m, "url").startsWith("http")) r.addProperty("url", s.baseUrl() + Store.text(m, "url"));
                r.addProperty("readStatus", read);
                r.addProperty("sendTime", Store.millis(Store.text(m, "sendTime")));
                r.addProperty("pageSize", c.pageSize());
                rows.add(r);
            }
            JsonObject page = Reply.page(rows, c);
            return ok(obj("count", unread, "pageVo", obj("totalSize", String.valueOf(rows.size()), "list", page.get("list"))));
        });
        // a travel application's state, which a message about it (urlType 9) opens the application by.
        s.route("dt/biztripinfo/tripStatus", c -> {
            JsonObject t = db.first("trips", "trips", x -> Store.text(x, "orderNo").equals(c.str("orderNo")) && x.get("proposerId").getAsInt() == c.userId());
            return t == null ? fail("订单不存在") : ok(obj("orderNo", Store.text(t, "orderNo"), "auditState", Store.text(t, "auditState")));
        });
        // read one message (its id) or a whole category (the category's id).
        s.route("message/inform/read", c -> {
            long id = (long) Double.parseDouble(c.str("id", "0"));
            boolean category = db.first("messages", "categories", k -> k.get("id").getAsLong() == id) != null;
            int n = 0;
            for (JsonObject m : mine(s, c.user, category ? (int) id : 0, null)) {
                if (category || m.get("id").getAsLong() == id) {
                    markRead(m, c.userId());
                    n++;
                }
            }
            return n == 0 && !category ? fail("消息不存在") : ok(obj("count", unread(s, c.user, 0)));
        });
        s.route("message/inform/del", c -> {
            long id = (long) Double.parseDouble(c.str("id", "0"));
            for (JsonObject m : mine(s, c.user, 0, null)) {
                if (m.get("id").getAsLong() != id) continue;
                if (m.get("userId").getAsInt() == 0) addTo(m, "deletedBy", c.userId());
                else db.remove("messages", "informs", x -> x.get("id").getAsLong() == id);
                return ok("");
            }
            return fail("消息不存在");
        });

        // the SMS kinds a user receives: on unless the user switched the kind off.
        s.route("user/smsConfig/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.table("messages", "smsKinds")) {
                JsonObject kind = e.getAsJsonObject();
                String type = Store.text(kind, "contentType");
                JsonObject mine = db.first("messages", "smsConfig", r -> r.get("userId").getAsInt() == c.userId() && type.equals(Store.text(r, "contentType")));
                out.add(obj("contentType", type, "contentName", Store.text(kind, "contentName"), "status", mine == null ? 1 : mine.get("status").getAsInt()));
            }
            return ok(out);
        });
        s.route("user/smsConfig/update", c -> {
            String type = c.str("contentType");
            if (db.first("messages", "smsKinds", k -> type.equals(Store.text(k, "contentType"))) == null) return fail("短信类型不存在");
            int status = c.integer("status", 1) == 1 ? 1 : 0;
            JsonObject mine = db.first("messages", "smsConfig", r -> r.get("userId").getAsInt() == c.userId() && type.equals(Store.text(r, "contentType")));
            if (mine == null) db.insert("messages", "smsConfig", obj("userId", c.userId(), "contentType", type, "status", status));
            else mine.addProperty("status", status);
            return Reply.say(ok(), "设置成功");
        });

        // FAQ: level one with its level-two names; level two with its questions.
        s.open("example/faqResult/toView", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.table("messages", "faq")) {
                JsonObject one = e.getAsJsonObject();
                JsonArray two = new JsonArray();
                for (JsonElement t : one.getAsJsonArray("sList")) two.add(Reply.pick(t.getAsJsonObject(), "id", "name"));
                JsonObject r = Reply.pick(one, "id", "name", "icon");
                r.add("sList", two);
                out.add(r);
            }
            return ok(out);
        });
        // the customer-service tab: each level one with the titles of all its questions.
        s.open("example/faqLevel/listLevelOneAndQuestionTitle", c -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : db.table("messages", "faq")) {
                JsonObject one = e.getAsJsonObject();
                JsonArray qs = new JsonArray();
                for (JsonElement t : one.getAsJsonArray("sList")) {
                    for (JsonElement q : t.getAsJsonObject().getAsJsonArray("questionList")) qs.add(Reply.pick(q.getAsJsonObject(), "id", "title"));
                }
                groups.add(obj("id", one.get("id").getAsInt(), "name", Store.text(one, "name"), "icon", Store.text(one, "icon"), "questionList", qs));
            }
            return ok(obj("list", groups));
        });
        // the questions (with answers) under one level one, level two by level two; a keyword filters titles.
        s.open("example/faqLevel/listLevelTwoAndQuestionTitle", c -> {
            int levelOne = c.integer("levelOneId", 0);
            String key = c.str("keyword", c.str("title"));
            JsonArray out = new JsonArray();
            for (JsonElement e : db.table("messages", "faq")) {
                JsonObject one = e.getAsJsonObject();
                if (levelOne != 0 && one.get("id").getAsInt() != levelOne) continue;
                for (JsonElement t : one.getAsJsonArray("sList")) {
                    JsonObject two = t.getAsJsonObject();
                    for (JsonElement q : two.getAsJsonArray("questionList")) {
                        JsonObject qo = q.getAsJsonObject();
                        if (!key.isEmpty() && !Store.text(qo, "title").contains(key)) continue;
                        out.add(obj("id", qo.get("id").getAsInt(), "question", Store.text(qo, "title"), "title", Store.text(qo, "title"),
                                "answer", Store.text(qo, "answer"), "levelTwoId", two.get("id").getAsInt(), "levelTwoName", Store.text(two, "name"),
                                "levelOneId", one.get("id").getAsInt()));
                    }
                }
            }
            return ok(out);
        });

        // voice assistant: the text is matched against the assistant's keywords (its scene); the cities, dates and
        // travel kind said fill the scene's slots. A scene still missing a slot is kept under its instanceId and asks for
        // it; the next turn with that id fills it. A business booking then offers the user's approved trips to book for.
        s.route("tss/speech/recognize", c -> {
            String text = c.str("content").trim();
            // a recording (mode asr) comes as base64; the recognizer stand-in takes its bytes as the words spoken
            if ("asr".equals(c.str("mode"))) text = new String(java.util.Base64.getDecoder().decode(text), java.nio.charset.StandardCharsets.UTF_8).trim();
            JsonObject data = obj("inputContent", text, "highLightContent", text, "instanceId", c.str("instanceId"),
                    "createtime", System.currentTimeMillis(), "currentSolt", null, "slotList", new JsonArray(), "openFuntion", new JsonArray());
            if (text.isEmpty()) {
                data.addProperty("instanceCode", "NOHEAR");
                data.addProperty("sceneCode", "");
                data.addProperty("responseMessage", "没有听清，请再说一遍。");
                return ok(data);
            }
            String said = text;
            JsonObject asked = db.first("messages", "assistantInstances",
                    i -> Store.text(i, "instanceId").equals(c.str("instanceId")) && i.get("userId").getAsInt() == c.userId());
            // words of a scene start it anew; other words answer the scene asked about
            JsonObject named = db.first("messages", "assistant", r -> r.getAsJsonArray("keywords").asList().stream().anyMatch(k -> said.contains(k.getAsString())));
            JsonObject instance = named == null || asked != null && Store.text(named, "sceneCode").equals(Store.text(asked, "sceneCode")) ? asked : null;
            JsonObject rule = named != null ? named : instance == null ? null
                    : db.first("messages", "assistant", r -> Store.text(r, "sceneCode").equals(Store.text(instance, "sceneCode")));
            if (rule == null) {
                data.addProperty("sceneCode", "");
                data.addProperty("instanceCode", "UNCLEAR");
                data.addProperty("responseMessage", "抱歉，我还不明白您的意思。");
                return ok(data);
            }
            String scene = Store.text(rule, "sceneCode");
            data.addProperty("sceneCode", scene);
            data.addProperty("responseMessage", Store.text(rule, "responseMessage"));
            JsonObject slots = instance != null ? instance.getAsJsonObject("slots") : new JsonObject();
            int known = slots.size();
            fillSlots(db, scene, said, slots);
            if (named == null && slots.size() == known) {
                // words that neither name a scene nor answer the one asked about
                data.addProperty("sceneCode", "");
                data.addProperty("instanceCode", "UNCLEAR");
                data.addProperty("responseMessage", "抱歉，我还不明白您的意思。");
                return ok(data);
            }
            String missing = null;
            for (JsonElement n : rule.has("required") ? rule.getAsJsonArray("required") : new JsonArray()) {
                if (!slots.has(n.getAsString())) {
                    missing = n.getAsString();
                    break;
                }
            }
            JsonArray slotList = new JsonArray();
            for (String code : slots.keySet()) {
                JsonObject slot = slots.getAsJsonObject(code);
                slotList.add(obj("code", code, "name", Store.text(slot, "name"), "text", Store.text(slot, "text"), "val", Store.text(slot, "val"), "fixed", "true"));
            }
            data.add("slotList", slotList);
            data.add("openFuntion", openFunctions(db.company(c.orgId()), scene));
            if (missing != null) {
                // the scene is kept under its instance until the missing slot is said
                String id = instance != null ? Store.text(instance, "instanceId") : "ins-" + db.nextId();
                if (instance == null) db.insert("messages", "assistantInstances", obj("instanceId", id, "userId", c.userId(), "sceneCode", scene, "slots", slots));
                data.addProperty("instanceId", id);
                data.addProperty("instanceCode", "IMPROVEMENT");
                data.addProperty("instanceStatus", "1");
                data.addProperty("currentSolt", missing);
                JsonObject questions = rule.has("questions") ? rule.getAsJsonObject("questions") : new JsonObject();
                if (questions.has(missing)) data.addProperty("responseMessage", Store.text(questions, missing));
                return ok(data);
            }
            if (instance != null) db.remove("messages", "assistantInstances", i -> i == instance);
            data.addProperty("instanceCode", "COMPLETE");
            data.addProperty("instanceStatus", "2");
            if (slots.has("cxfs") && Store.text(slots.getAsJsonObject("cxfs"), "text").startsWith("因公")) {
                // a business booking is made for an approved trip that has not ended
                JsonArray trips = new JsonArray();
                for (JsonElement t : StartupApi.myTrips(db, c.userId())) {
                    JsonObject trip = t.getAsJsonObject();
                    if (!"3".equals(Store.text(trip, "auditState")) || Store.millis(Store.text(trip, "endDate")) + 86400000L <= System.currentTimeMillis()) continue;
                    JsonObject r = Reply.pick(trip, "proposerName", "orderNo", "travelCityName", "tripTypeStr");
                    r.addProperty("startDate", String.valueOf(Store.millis(Store.text(trip, "startDate"))));
                    r.addProperty("endDate", String.valueOf(Store.millis(Store.text(trip, "endDate"))));
                    r.addProperty("proposerId", String.valueOf(c.userId()));
                    r.addProperty("createUser", String.valueOf(c.userId()));
                    trips.add(r);
                }
                if (trips.size() > 0) data.add("travelApplyList", trips);
            }
            return ok(data);
        });

        // feedback and rating are stored.
        s.route("example/feedback/addFeedback", c -> {
            if (!c.has("feedback")) return fail("请填写反馈内容");
            JsonObject row = c.params.deepCopy();
            row.addProperty("id", db.nextId());
            row.addProperty("userId", c.userId());
            row.addProperty("time", Store.now());
            db.insert("messages", "feedback", row);
            return ok(obj("id", row.get("id").getAsInt()));
        });
        s.route("example/appraise/addAppraise", c -> {
            int star = c.integer("star", 0);
            if (star < 1 || star > 5) return fail("请选择评分");
            JsonObject row = obj("id", db.nextId(), "userId", c.userId(), "star", star, "userContent", c.str("userContent"),
                    "photoUrl", c.str("photoUrl"), "time", Store.now());
            db.insert("messages", "appraisals", row);
            return Reply.say(ok(obj("id", row.get("id").getAsInt())), "感谢您的评价");
        });
    }

    /** Slots said in a text: the cities the seed knows (departure, then destination), dates (今天/明天/后天, M月D日) and the travel kind. */
    static void fillSlots(Store db, String scene, String text, JsonObject slots) {
        java.util.TreeMap<Integer, JsonObject> cities = new java.util.TreeMap<>();
        for (JsonElement e : db.table("content", "cities")) {
            int at = text.indexOf(Store.text(e.getAsJsonObject(), "showName"));
            if (at >= 0) cities.put(at, e.getAsJsonObject());
        }
        java.util.TreeMap<Integer, java.time.LocalDate> dates = new java.util.TreeMap<>();
        java.time.LocalDate today = java.time.LocalDate.parse(Store.today());
        String[] days = {"今天", "明天", "后天"};
        for (int i = 0; i < days.length; i++) {
            int at = text.indexOf(days[i]);
            if (at >= 0) dates.put(at, today.plusDays(i));
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2})月(\\d{1,2})[日号]").matcher(text);
        while (m.find()) {
            java.time.LocalDate d = today.withMonth(Integer.parseInt(m.group(1))).withDayOfMonth(Integer.parseInt(m.group(2)));
            dates.put(m.start(), d.isBefore(today) ? d.plusYears(1) : d);
        }
        java.util.List<JsonObject> cityList = new java.util.ArrayList<>(cities.values());
        java.util.List<java.time.LocalDate> dateList = new java.util.ArrayList<>(dates.values());
        java.time.format.DateTimeFormatter slash = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
        if ("hotelBook".equals(scene)) {
            if (!cityList.isEmpty()) putSlot(slots, "mdd", "入住城市", Store.text(cityList.get(0), "showName"), Store.text(cityList.get(0), "cityCode"));
            if (!dateList.isEmpty()) {
                putSlot(slots, "rzsj", "入住日期", dateList.get(0).format(slash), "");
                putSlot(slots, "ldsj", "离店日期", (dateList.size() > 1 ? dateList.get(1) : dateList.get(0).plusDays(1)).format(slash), "");
            }
        } else {
            // two cities are from and to; one alone is where to, or where from once where to is known
            boolean from = cityList.size() == 1 && slots.has("mdd") && !slots.has("cfd");
            if (cityList.size() > 1 || from) putSlot(slots, "cfd", "出发地", Store.text(cityList.get(0), "showName"), Store.text(cityList.get(0), "cityCode"));
            if (!cityList.isEmpty() && !from) {
                JsonObject to = cityList.get(cityList.size() - 1);
                putSlot(slots, "mdd", "目的地", Store.text(to, "showName"), Store.text(to, "cityCode"));
            }
            if (!dateList.isEmpty()) putSlot(slots, "cfsj", "出发日期", dateList.get(0).format(slash), "");
            if ("travelApply".equals(scene) && dateList.size() > 1) putSlot(slots, "ldsj", "返回日期", dateList.get(1).format(slash), "");
        }
        if (text.contains("因公")) putSlot(slots, "cxfs", "出行方式", "因公出行", "");
        else if (text.contains("因私")) putSlot(slots, "cxfs", "出行方式", "因私出行", "");
    }

    private static void putSlot(JsonObject slots, String code, String name, String text, String val) {
        slots.add(code, obj("name", name, "text", text, "val", val));
    }

    /** The kinds of a booking the user's company offers: "1" business (its channel), "2" private (its own-expense flights / hotels). */
    static JsonArray openFunctions(JsonObject company, String scene) {
        JsonArray open = new JsonArray();
        if (!scene.endsWith("Book")) return open;
        JsonObject setting = company == null ? new JsonObject() : company.getAsJsonObject("bizSetting");
        open.add("1");
        String own = "flightBook".equals(scene) ? "hasPrivateTicket" : "hotelBook".equals(scene) ? "hasPrivateHotel" : "";
        if (!own.isEmpty() && setting.has(own) && setting.get(own).getAsBoolean()) open.add("2");
        return open;
    }

    /** The messages a user sees, of one category (0: all) and one business event (null: all). */
    static java.util.List<JsonObject> mine(StubServer s, JsonObject user, int category, String event) {
        int userId = user.get("userId").getAsInt();
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.store.select("messages", "informs", m -> {
            int owner = m.get("userId").getAsInt();
            return (owner == userId || owner == 0 && !has(m, "deletedBy", userId))
                    && (category == 0 || m.get("categoryId").getAsInt() == category)
                    && (event == null || event.equals(Store.text(m, "informEvent")));
        })) out.add(e.getAsJsonObject());
        return out;
    }

    /** Unread messages of a user in a category (0: all). */
    static int unread(StubServer s, JsonObject user, int category) {
        int n = 0;
        for (JsonObject m : mine(s, user, category, null)) if (readStatus(m, user.get("userId").getAsInt()) == 0) n++;
        return n;
    }

    static int readStatus(JsonObject m, int userId) {
        if (m.get("userId").getAsInt() == 0) return has(m, "readBy", userId) ? 1 : 0;
        return m.get("readStatus").getAsInt();
    }

    static void markRead(JsonObject m, int userId) {
        if (m.get("userId").getAsInt() == 0) addTo(m, "readBy", userId);
        else m.addProperty("readStatus", 1);
    }

    private static boolean has(JsonObject m, String list, int userId) {
        if (!m.has(list)) return false;
        for (JsonElement e : m.getAsJsonArray(list)) if (e.getAsInt() == userId) return true;
        return false;
    }

    private static void addTo(JsonObject m, String list, int userId) {
        if (!m.has(list)) m.add(list, new JsonArray());
        if (!has(m, list, userId)) m.getAsJsonArray(list).add(userId);
    }
}
