// Stands in for the backend's hotel paths: employee-recommended hotels and their cities (job 5.7), the private hotel search (job 5.5).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Hotels, computed from hotels.json: a save stores a recommendation, the list shows the caller's own. */
final class HotelApi {
    private HotelApi() {
    }

    static final String F = "hotels";

    static void register(StubServer s) {
        Store db = s.store;

        // 5.7 the caller's recommended hotels, newest first ("get" lists, "select" picks one).
        s.route("example/hotel/get", c -> {
            JsonArray mine = db.select(F, "recommendations", r -> r.get("userId").getAsInt() == c.userId());
            JsonArray list = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject r = mine.get(i).getAsJsonObject();
                list.add(obj("id", Store.text(r, "id"), "hotelName", Store.text(r, "hotelName"), "city", Store.text(r, "city"),
                        "address", Store.text(r, "address"), "sdate", r.get("sdate").getAsLong(), "statu", Store.text(r, "statu")));
            }
            return ok(obj("list", list, "total", list.size()));
        });
        s.route("example/hotel/select", c -> {
            JsonObject r = recommendation(db, c);
            return r == null ? fail("自荐酒店不存在") : ok(Reply.pick(r, "hotelName", "submitPhoto", "city", "address", "hotelContact",
                    "recommendedReason", "hotelRoomType", "hotelPrice"));
        });
        s.route("example/hotel/save", c -> {
            for (String k : new String[]{"hotelName", "city", "address", "hotelContact", "recommendedReason"}) {
                if (!c.has(k)) return fail("请填写完整的酒店信息");
            }
            if (!c.str("hotelContact").matches("[0-9-]{7,13}")) return fail("请填写正确的酒店联系方式");
            JsonObject r = c.has("id") ? recommendation(db, c) : null;
            if (c.has("id") && r == null) return fail("自荐酒店不存在");
            if (r == null) {
                r = obj("id", String.valueOf(db.nextId()), "userId", c.userId(), "statu", "待审核", "sdate", System.currentTimeMillis());
                db.insert(F, "recommendations", r);
            }
            for (String k : new String[]{"hotelName", "city", "address", "hotelContact", "recommendedReason", "hotelRoomType", "hotelPrice", "submitPhoto"}) {
                r.addProperty(k, c.str(k));
            }
            return Reply.say(ok(), "提交成功");
        });
        s.route("example/hotel/delete", c -> {
            String id = c.str("id");
            int n = db.remove(F, "recommendations", r -> Store.text(r, "id").equals(id) && r.get("userId").getAsInt() == c.userId());
            return n == 0 ? fail("自荐酒店不存在") : Reply.say(ok(), "删除成功");
        });
        // 5.7 the regions under a region ("" gives the provinces); a region without any is a leaf.
        s.route("user/cities/findByParentCode", c -> {
            String parent = c.str("code");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select(F, "regions", r -> Store.text(r, "parentCode").equals(parent))) {
                list.add(obj("code", Store.text(e.getAsJsonObject(), "code"), "parentCode", parent, "name", Store.text(e.getAsJsonObject(), "name"),
                        "level", Store.text(e.getAsJsonObject(), "level"), "memo1", "", "hasSelected", false));
            }
            return ok(list);
        });
    }

    static JsonObject recommendation(Store db, Call c) {
        String id = c.str("id");
        return db.first(F, "recommendations", r -> Store.text(r, "id").equals(id) && r.get("userId").getAsInt() == c.userId());
    }
}
