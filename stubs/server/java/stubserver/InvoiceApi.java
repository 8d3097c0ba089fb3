// Stands in for the backend's invoice paths: invoice headers and mailing addresses, the invoice folder (jobs 10.1, 10.2).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Reply.fail;
import static stubserver.Reply.ok;

/** The signed-in user's invoice headers and addresses (invoice.json "headers", "addresses"; rows keyed by userId as text). */
final class InvoiceApi {
    private InvoiceApi() {
    }

    /** The reply that asks the app to confirm replacing a header of the same name; data is that header's id. */
    static final int SAME_NAME = -3;

    static void register(StubServer s) {
        Store db = s.store;

        // 10.2 invoice headers.
        s.route("user/invoiceHeader/list", c -> ok(sorted(db.select("invoice", "headers", h -> owned(h, c)))));
        s.route("user/invoiceHeader/saveOrUpdate", c -> {
            String name = c.str("name").trim();
            int type = c.integer("type", 0);
            if (name.isEmpty()) return fail("请输入发票抬头");
            if (type != 1 && type != 2) return fail("请选择抬头类型");
            if (type == 2 && !c.str("dutyNumber").matches("[0-9A-Z]{15,20}")) return fail("纳税人识别号格式不正确");
            int id = c.integer("id", 0);
            int replaceId = c.integer("replaceId", 0);
            JsonObject row = id == 0 ? null : db.first("invoice", "headers", h -> owned(h, c) && h.get("id").getAsInt() == id);
            if (id != 0 && row == null) return fail("发票抬头不存在");
            if (replaceId != 0) {
                JsonObject replaced = db.first("invoice", "headers", h -> owned(h, c) && h.get("id").getAsInt() == replaceId);
                if (replaced == null) return fail("发票抬头不存在");
                if (row != null && row != replaced) db.remove("invoice", "headers", h -> h.get("id").getAsInt() == id);
                row = replaced;
            } else {
                JsonObject same = db.first("invoice", "headers", h -> owned(h, c) && h.get("id").getAsInt() != id && name.equals(Store.text(h, "name")));
                if (same != null) {
                    JsonObject r = Reply.say(ok(same.get("id").getAsString()), "已存在相同名称的发票抬头，是否覆盖？");
                    r.addProperty("statusCode", SAME_NAME);
                    r.addProperty("code", String.valueOf(SAME_NAME));
                    return r;
                }
            }
            if (row == null) {
                row = Reply.obj("id", db.nextId(), "userId", String.valueOf(c.userId()), "createTime", Store.now());
                db.insert("invoice", "headers", row);
            }
            row.addProperty("type", type);
            row.addProperty("name", name);
            for (String k : new String[]{"dutyNumber", "openingBank", "bankAccount", "officePhone", "officeAddress"}) {
                if (type == 2) row.addProperty(k, c.str(k));
                else row.remove(k);
            }
            row.addProperty("updateTime", Store.now());
            makeDefault(db, "headers", c, row, c.integer("whetherDefault", 0));
            return ok(row.get("id").getAsString());
        });
        s.route("user/invoiceHeader/delete", c -> {
            int id = c.integer("id", 0);
            return db.remove("invoice", "headers", h -> owned(h, c) && h.get("id").getAsInt() == id) == 0 ? fail("发票抬头不存在") : ok();
        });
        s.route("user/invoiceHeader/changeDefault", c -> {
            int id = c.integer("id", 0);
            JsonObject row = db.first("invoice", "headers", h -> owned(h, c) && h.get("id").getAsInt() == id);
            if (row == null) return fail("发票抬头不存在");
            makeDefault(db, "headers", c, row, c.integer("whetherDefault", 0));
            return ok();
        });

        // 10.2 mailing addresses.
        s.route("user/receivingAddr/list", c -> ok(sorted(db.select("invoice", "addresses", a -> owned(a, c)))));
        s.route("user/receivingAddr/saveOrUpdate", c -> {
            if (!c.has("consignee")) return fail("请输入收件人姓名");
            if (!c.str("phone").matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (!c.has("cityName") || !c.has("cityCode")) return fail("请选择所在地区");
            if (c.str("detailedAddress").trim().length() < 2) return fail("请输入详细地址");
            int id = c.integer("id", 0);
            JsonObject row = id == 0 ? null : db.first("invoice", "addresses", a -> owned(a, c) && a.get("id").getAsInt() == id);
            if (id != 0 && row == null) return fail("地址不存在");
            if (row == null) {
                row = Reply.obj("id", db.nextId(), "userId", String.valueOf(c.userId()), "createTime", Store.now());
                db.insert("invoice", "addresses", row);
            }
            for (String k : new String[]{"consignee", "phone", "cityName", "cityCode", "detailedAddress"}) row.addProperty(k, c.str(k).trim());
            row.addProperty("updateTime", Store.now());
            makeDefault(db, "addresses", c, row, c.integer("whetherDefault", 0));
            return ok(row.get("id").getAsString());
        });
        s.route("user/receivingAddr/delete", c -> {
            int id = c.integer("id", 0);
            return db.remove("invoice", "addresses", a -> owned(a, c) && a.get("id").getAsInt() == id) == 0 ? fail("地址不存在") : ok();
        });
        s.route("user/receivingAddr/changeDefault", c -> {
            int id = c.integer("id", 0);
            JsonObject row = db.first("invoice", "addresses", a -> owned(a, c) && a.get("id").getAsInt() == id);
            if (row == null) return fail("地址不存在");
            makeDefault(db, "addresses", c, row, c.integer("whetherDefault", 0));
            return ok();
        });
    }

    static boolean owned(JsonObject row, Call c) {
        return Store.text(row, "userId").equals(String.valueOf(c.userId()));
    }

    /** Sets a row's default flag; a new default clears the user's others. */
    private static void makeDefault(Store db, String table, Call c, JsonObject row, int flag) {
        if (flag == 1) {
            for (JsonElement e : db.select("invoice", table, r -> owned(r, c))) e.getAsJsonObject().addProperty("whetherDefault", 0);
        }
        row.addProperty("whetherDefault", flag == 1 ? 1 : 0);
    }

    /** The default first, then the latest changed. */
    private static JsonArray sorted(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) list.add(e.getAsJsonObject());
        list.sort((a, b) -> {
            int d = Integer.compare(b.get("whetherDefault").getAsInt(), a.get("whetherDefault").getAsInt());
            return d != 0 ? d : Store.text(b, "updateTime").compareTo(Store.text(a, "updateTime"));
        });
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }
}
