// Stands in for the backend's invoice paths: invoice headers and mailing addresses, the invoice folder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

        // invoice headers.
        s.route("user/invoiceHeader/list", c -> {
            JsonArray rows = sorted(db.select("invoice", "headers", h -> owned(h, c)));
            for (JsonElement e : rows) {
                for (String k : new String[]{"dutyNumber", "openingBank", "bankAccount", "officePhone", "officeAddress"}) {
                    if (!e.getAsJsonObject().has(k)) e.getAsJsonObject().addProperty(k, "");
                }
            }
            return ok(rows);
        });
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
                row.addProperty(k, type == 2 ? c.str(k) : "");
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

        // mailing addresses.
        s.route("user/receivingAddr/list", c -> ok(sorted(db.select("invoice", "addresses", a -> owned(a, c)))));
        // applying for an invoice: the user's default (or latest) header and address, and how many there are.
        s.route("user/invoiceHeader/headerAddrInfo", c -> {
            JsonArray headers = sorted(db.select("invoice", "headers", h -> owned(h, c)));
            JsonArray addresses = sorted(db.select("invoice", "addresses", a -> owned(a, c)));
            JsonObject data = new JsonObject();
            data.addProperty("invoiceSize", headers.size());
            data.addProperty("addressSize", addresses.size());
            if (!headers.isEmpty()) data.add("invoiceHeader", headers.get(0));
            if (!addresses.isEmpty()) data.add("receivingAddr", addresses.get(0));
            return ok(data);
        });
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
        folder(s);
    }

    /** The invoice folder: the user's invoices by status (1 unlinked, 2 linked, 3 filed, 4 reimbursed), an invoice's form, delete. */
    static void folder(StubServer s) {
        Store db = s.store;
        s.route("ctrip/tordaTra/getTordaTraList", c -> {
            int status = c.integer("ticketStatus", 0);
            int type = c.integer("ticketType", 0);
            String key = c.str("searchCondition").trim();
            String from = c.str("dateStart");
            String to = c.str("dateEnd");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.select("invoice", "invoices", i -> owned(i, c) && !i.has("pending"))) {
                JsonObject i = e.getAsJsonObject();
                if (status != 0 && status != Integer.parseInt(Store.text(i, "ticketStatus"))) continue;
                if (type != 0 && type != Integer.parseInt(Store.text(i, "ticketType"))) continue;
                if (!key.isEmpty() && !(Store.text(i, "seller") + Store.text(i, "buyer") + Store.text(i, "number") + Store.text(i, "code")).contains(key)) continue;
                if (!from.isEmpty() && Store.text(i, "date").compareTo(from) < 0) continue;
                if (!to.isEmpty() && Store.text(i, "date").compareTo(to) > 0) continue;
                found.add(i);
            }
            found.sort((a, b) -> Store.text(b, "date").compareTo(Store.text(a, "date")));
            JsonArray rows = new JsonArray();
            for (JsonObject i : found) {
                JsonObject r = Reply.pick(i, "id", "date", "ticketType", "seller", "buyer", "code", "number", "total", "ticketStatus", "isVerify", "isTrue", "invoiceChannel");
                rows.add(r);
            }
            JsonObject page = Reply.tripPage(rows, c);
            for (String k : new String[]{"pageIndex", "pageSize", "usePage", "totalSize", "totalPage"}) page.addProperty(k, page.get(k).getAsString());
            return ok(page);
        });
        // the invoice each user last opened in the editor (its form to edit or its upload), whose values a type switch keeps
        Map<Integer, String> editing = new ConcurrentHashMap<>();
        StubServer.Handler form = c -> {
            JsonObject i = invoice(db, c);
            if (i != null && c.path.endsWith("getTordaTra")) editing.put(c.userId(), Store.text(i, "id"));
            return i == null ? fail("发票不存在") : ok(Reply.obj("formList", arrayOf(invoiceForm(i, c.path.endsWith("getTordaTra"))), "unknownInvoiceMsg", ""));
        };
        s.route("ctrip/tordaTra/getTordaTraNotEdit", form);
        s.route("ctrip/tordaTra/getTordaTra", form);
        // an invoice picture or file handed in becomes a new, unlinked invoice (blank: the stand-in reads no picture), opened in the editor;
        // the editor's save keeps the fields the user filled in, and only then is it listed
        s.route("ctrip/TordaTra/app/upload", c -> {
            JsonArray forms = new JsonArray();
            for (JsonElement e : c.array("files")) {
                JsonObject f = e.getAsJsonObject();
                String url = ReimburseApi.stored(s, c, Store.text(f, "fileName"), Store.text(f, "file"));
                JsonObject i = Reply.obj("id", String.valueOf(db.nextId()), "userId", String.valueOf(c.userId()), "date", Store.today(), "ticketType", "",
                        "seller", "", "buyer", "", "code", "", "number", "", "total", "", "ticketStatus", "1", "isVerify", "0", "isTrue", 0,
                        "invoiceChannel", "2", "remark", "", "imageUrl", url, "pending", true);
                db.insert("invoice", "invoices", i);
                editing.put(c.userId(), Store.text(i, "id"));
                forms.add(invoiceForm(i, true));
            }
            return forms.size() == 0 ? fail("未收到发票文件") : ok(Reply.obj("formList", forms, "unknownInvoiceMsg", ""));
        });
        s.route("ctrip/tordaTra/saveOrUpdateTordaTra", c -> {
            String id = c.str("id").isEmpty() ? c.str("fileInfoId") : c.str("id");
            JsonObject i = db.first("invoice", "invoices", x -> owned(x, c) && id.equals(Store.text(x, "id")));
            if (i == null) return fail("发票不存在");
            JsonObject sent = new JsonObject();
            for (JsonElement e : c.array("content")) {
                JsonObject f = e.getAsJsonObject();
                String code = Store.text(f, "thirdPartyCode").isEmpty() ? Store.text(f, "code") : Store.text(f, "thirdPartyCode");
                for (String[] field : FORM) if (field[1].equals(code)) sent.addProperty(field[3], Store.text(f, "ticketType".equals(code) ? "valueData" : "value"));
            }
            // a refused save keeps nothing of what was sent
            if (Store.text(sent.has("number") ? sent : i, "number").isEmpty()) return fail("请填写发票号码");
            for (String k : sent.keySet()) i.add(k, sent.get(k));
            i.remove("pending");
            return Reply.say(ok(Reply.obj("invoiceId", Store.text(i, "id"), "invoiceAmount", Store.text(i, "total"), "imageUrl", Store.text(i, "imageUrl"))), "保存成功");
        });
        // the form of another invoice type, which the editor switches to: the type's form holding the open invoice's kept values (the app puts its picture back)
        s.route("ctrip//TordaTra/app/template", c -> {
            if (!TYPE_NAMES.containsKey(c.str("ticketType"))) return fail("发票类型不存在");
            JsonObject open = db.first("invoice", "invoices", x -> owned(x, c) && Store.text(x, "id").equals(editing.get(c.userId())));
            JsonObject kept = open == null ? new JsonObject() : open.deepCopy();
            kept.addProperty("ticketType", c.str("ticketType"));
            return ok(Reply.obj("formList", arrayOf(invoiceForm(kept, true)), "unknownInvoiceMsg", ""));
        });
        s.route("ctrip/tordaTra/deleteTordaTra", c -> {
            JsonObject i = invoice(db, c);
            if (i == null) return fail("发票不存在");
            if (!"1".equals(Store.text(i, "ticketStatus"))) return fail("发票已关联报销单，不能删除");
            if (!"2".equals(Store.text(i, "invoiceChannel"))) return fail("该发票不能删除");
            db.remove("invoice", "invoices", r -> r == i);
            return ok();
        });
        s.route("ctrip/tordaTra/getReimbursementListByInvoiceId", c -> {
            JsonObject i = invoice(db, c);
            if (i == null) return fail("发票不存在");
            // the mobile reimbursements the invoice went into, as the list rows read them (type 0: a mobile reimbursement)
            JsonArray list = new JsonArray();
            if (i.has("reimbursements")) for (JsonElement e : i.getAsJsonArray("reimbursements")) {
                JsonObject m = db.first(ReimburseApi.DB, "mobileReimbs", x -> e.getAsString().equals(Store.text(x, "reimbNo")));
                if (m != null) list.add(Reply.obj("reimbNo", Store.text(m, "reimbNo"), "reimbAmount", Store.text(m, "reimbAmount"),
                        "submitDate", Store.text(m, "submitDate"), "reimbType", 0, "id", Store.text(m, "id")));
            }
            return ok(Reply.obj("list", list));
        });
    }

    private static JsonObject invoice(Store db, Call c) {
        String id = c.str("id");
        return db.first("invoice", "invoices", i -> owned(i, c) && id.equals(Store.text(i, "id")));
    }

    private static JsonArray arrayOf(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Fields of an invoice's form: (component id, code, label, member); 110002 is its picture or file, which the editor keeps. */
    private static final String[][] FORM = {
            {"110002", "imageUrl", "发票影像", "imageUrl"}, {"110001", "ticketType", "发票类型", "ticketType"}, {"2", "code", "发票代码", "code"}, {"3", "number", "发票号码", "number"},
            {"4", "date", "开票日期", "date"}, {"5", "total", "价税合计", "total"}, {"6", "seller", "销售方名称", "seller"},
            {"7", "buyer", "购买方名称", "buyer"}, {"8", "remark", "备注", "remark"}};

    /**
     * An invoice as a form: its picture, then one text component a field, its value in the form data; the editor's (edit) fields take
     * input, and its type (110001) is picked among the types (its value the type's name, its valueData the type's code).
     */
    private static JsonObject invoiceForm(JsonObject i, boolean edit) {
        JsonArray template = new JsonArray();
        JsonArray data = new JsonArray();
        for (String[] f : FORM) {
            String value = Store.text(i, f[3]);
            String code = value;
            if ("ticketType".equals(f[1])) value = TYPE_NAMES.getOrDefault(value, value);
            int id = Integer.parseInt(f[0]);
            boolean input = edit && id != 110002 && !"ticketType".equals(f[1]);
            boolean pick = edit && "ticketType".equals(f[1]);
            JsonObject t = Reply.obj("id", id, "componentId", id, "templateId", 0, "style", id == 110002 ? 6 : input ? -1 : pick ? 4 : 1, "showType", 1, "label", f[2],
                    "content", value, "thirdPartyCode", f[1], "isEdit", input || pick, "maxlen", 100, "required", false);
            if (pick) {
                JsonArray options = new JsonArray();
                TYPE_NAMES.keySet().stream().sorted(java.util.Comparator.comparingInt(Integer::parseInt))
                        .forEach(k -> options.add(Reply.obj("label", TYPE_NAMES.get(k), "value", k)));
                t.add("optionsJsonObject", options);
                t.addProperty("placeholder", "请选择发票类型");
            }
            template.add(t);
            data.add(Reply.obj("id", id, "componentId", id, "code", f[1], "thirdPartyCode", f[1], "value", value, "valueData", pick ? code : value));
        }
        return Reply.obj("templateId", 0, "fileInfoId", Store.text(i, "id"), "imageUrl", Store.text(i, "imageUrl"), "formTemplate", template, "formData", data);
    }

    private static final java.util.Map<String, String> TYPE_NAMES = java.util.Map.of("1", "增值税专用发票", "2", "增值税普通发票",
            "3", "增值税电子普通发票", "15", "增值税电子专用发票", "16", "电子发票(普通发票)", "17", "电子发票(增值税专用发票)");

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
