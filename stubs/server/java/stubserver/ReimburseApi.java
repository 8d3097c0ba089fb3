// Stands in for the backend's travel-reimbursement paths, computed from reimburse.json and trips.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Reimbursements of the signed-in user: list, search, save, submit, detail, recall, cost lines, bank cards. */
final class ReimburseApi {
    private ReimburseApi() {
    }

    static final String DB = "reimburse";

    static void register(StubServer s) {
        Store db = s.store;

        // a cost line's invoices (a blank invoice form per picture: the user reads the picture; then saved to the cost line)
        // and attachments; a saved cost line keeps what each of its rows holds.
        s.route("mobileReimb/ocr/Recognition", c -> {
            JsonArray forms = new JsonArray();
            for (JsonElement e : c.array("imageList")) {
                JsonObject image = e.getAsJsonObject();
                forms.add(invoiceForm(db, stored(s, c, Store.text(image, "fileName"), Store.text(image, "imgBase64Str"))));
            }
            return forms.size() == 0 ? fail("未收到发票图片") : ok(obj("formList", forms, "unknownInvoiceMsg", ""));
        });
        s.route("mobileReimb/invoiceInfo/save", c -> {
            String costId = c.str("costId");
            if (db.first(DB, "mobileCosts", x -> mine(x, c) && costId.equals(Store.text(x, "id"))) == null) return fail("费用记录不存在");
            String type = "", amount = "";
            for (JsonElement e : c.array("content")) {
                JsonObject f = e.getAsJsonObject();
                String value = Store.text(f, "valueData").isEmpty() ? Store.text(f, "value") : Store.text(f, "valueData");
                if (f.get("componentId").getAsInt() == 110001) type = value.trim();
                if (f.get("componentId").getAsInt() == 110006) amount = value.trim();
            }
            if (type.isEmpty()) return fail("请填写发票类型");
            try {
                if (Double.parseDouble(amount) <= 0) return fail("发票金额须大于0");
            } catch (NumberFormatException e) {
                return fail("请输入正确的发票金额");
            }
            String id = c.str("id");
            JsonObject invoice = id.isEmpty() ? null : db.first(DB, "mobileInvoices", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            if (invoice == null) {
                invoice = obj("id", String.valueOf(db.nextId()), "userId", c.userId(), "costId", costId);
                db.insert(DB, "mobileInvoices", invoice);
            }
            invoice.addProperty("imageUrl", c.str("imageUrl"));
            invoice.addProperty("invoiceTypeName", type);
            invoice.addProperty("invoiceAmount", amount);
            return Reply.say(ok(Reply.pick(invoice, "id", "costId", "imageUrl", "invoiceTypeName", "invoiceAmount")), "保存成功");
        });
        s.route("mobileReimb/costEnclosure/add", c -> {
            String costId = c.str("costId");
            if (db.first(DB, "mobileCosts", x -> mine(x, c) && costId.equals(Store.text(x, "id"))) == null) return fail("费用记录不存在");
            String url = stored(s, c, c.str("fileName"), c.str("imgBase64Str"));
            JsonObject file = obj("id", db.nextId(), "costId", costId, "groupName", c.str("groupName"), "fileName", c.str("fileName"), "imageUrl", url);
            db.insert(DB, "mobileEnclosures", file);
            return ok(file);
        });
        s.route("mobileReimb/reimbEnclosure/add", c -> {
            String no = c.str("reimbNo");
            if (db.first(DB, "mobileReimbs", x -> mine(x, c) && no.equals(Store.text(x, "reimbNo"))) == null) return fail("报销单不存在");
            String url = stored(s, c, c.str("fileName"), c.str("imgBase64Str"));
            JsonObject file = obj("id", db.nextId(), "reimbNo", no, "groupName", c.str("groupName"), "fileName", c.str("fileName"), "imageUrl", url);
            db.insert(DB, "mobileEnclosures", file);
            return ok(file);
        });
        s.first("mobileReimb/costInfo/save", c -> {
            String id = c.str("id");
            JsonObject cost = db.first(DB, "mobileCosts", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            JsonObject values = new JsonObject();
            for (JsonElement e : c.array("content")) {
                JsonObject f = e.getAsJsonObject();
                values.addProperty(Store.text(f, "componentId"), Store.text(f, "valueData").isEmpty() ? Store.text(f, "value") : Store.text(f, "valueData"));
            }
            if (cost != null) cost.add("values", values);
            return null;
        });

        // list by tab, search, unread badges, relation lists.
        s.route("dt/reimbursement/list", c -> ok(Reply.tripPage(rows(db, c, c.str("status", "1"), "", ""), c)));
        s.route("dt/reimbursement/apiSearch", c -> ok(Reply.tripPage(rows(db, c, c.str("listType", "1"), c.str("dateCount"), c.str("searchContext")), c)));
        s.route("dt/reimbursement/unread", c -> {
            JsonObject counts = new JsonObject();
            String[][] tabs = {{"all", "1"}, {"passed", "4"}, {"refused", "5"}, {"paid", "6"}};
            for (String[] t : tabs) {
                boolean any = false;
                for (JsonElement e : rows(db, c, t[1], "", "")) any |= "true".equals(Store.text(e.getAsJsonObject(), "unread"));
                counts.addProperty(t[0], String.valueOf(any));
            }
            return ok(obj("result", counts));
        });
        s.route("dt/reimbursement/relationReimList", c -> ok(Reply.tripPage(rows(db, c, "3", "", ""), c)));
        s.route("dt/reimbursement/relationReimSearch", c -> ok(Reply.tripPage(rows(db, c, "3", "", c.str("keyword")), c)));
        s.route("dt/bizreimbursementinfo/cancel", c -> {
            String no = c.str("orderNo");
            int n = db.remove(DB, "reimbursements", r -> mine(r, c) && no.equals(Store.text(r, "orderNo")) && "0".equals(Store.text(r, "auditState")));
            // its costs are free again
            if (n > 0) for (JsonElement e : db.select(DB, "costs", x -> mine(x, c) && no.equals(Store.text(x, "orderNo")))) e.getAsJsonObject().addProperty("orderNo", "");
            return n == 0 ? fail("该报销单不能作废") : ok(obj("orderNo", no));
        });

        // approved trips not yet reimbursed, the form's template, save (draft) and submit (into approval).
        s.route("dt/biztripinfo/bindTripInfoList", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("trips", "trips", t -> t.get("proposerId").getAsInt() == c.userId() && "3".equals(Store.text(t, "auditState"))
                    && db.first(DB, "reimbursements", r -> Store.text(t, "orderNo").equals(Store.text(r, "tripOrderNo"))) == null)) {
                rows.add(tripRow(e.getAsJsonObject()));
            }
            return ok(Reply.tripPage(rows, c));
        });
        s.route("dt/dttemplate/getReimbursementTemplateNew", c -> {
            JsonObject template = db.file(DB).getAsJsonObject("template").deepCopy();
            JsonObject trip = trip(db, c.str("orderNo"));
            if (trip != null) {
                template.add("bizTripInfoVo", tripRow(trip));
                // the reimburser (11000) and the travel dates (11023, 11024) are the trip's
                fillHead(template, Store.text(trip, "proposerId"), Store.text(trip, "proposerName"), trip);
            }
            // a supplement's form: the reimbursement it supplements heads it, with that one's trip
            JsonObject supplemented = c.has("relationReimOrderNo") ? own(db, c, c.str("relationReimOrderNo")) : null;
            if (supplemented != null) {
                template.add("histReimbursementListVo", listRow(db, supplemented));
                template.add("bizTripInfoVo", tripVo(db, supplemented));
                // and its reimburser (11000), whom the submit hands on, and the travel dates (11023, 11024) of its trip (else its own)
                JsonObject dates = trip(db, Store.text(supplemented, "tripOrderNo"));
                if (dates == null) dates = supplemented;
                fillHead(template, Store.text(supplemented, "userId"), Store.text(db.userById(supplemented.get("userId").getAsInt()), "userName"), dates);
            }
            return ok(template);
        });
        // the subsidy of the reimburser's trip days at the trip city's daily standard; a compute keeps the days the user kept
        s.route("dt/bizreimbursementinfo/autoFee/getSchedule", c -> ok(schedule(db, c, null)));
        s.route("dt/bizreimbursementinfo/autoFee/getAutoFeeResult", c -> ok(schedule(db, c, c.array("autoFeeResultDtos"))));
        s.route("dt/bizreimbursementinfo/autoFee/saveScheduleManual", c -> Reply.say(ok(schedule(db, c, c.array("autoFeeResultDtos"))), "保存成功"));
        s.route("dt/bizreimbursementinfo/saveNew", c -> save(db, c, false));
        s.route("dt/bizreimbursementinfo/submitNew", c -> save(db, c, true));
        // a submitted reimbursement's task refused with an opinion (byTask): it goes back to its submitter, who may change and submit it again
        s.first("flow/pub/refuse", c -> {
            JsonObject r = byTask(db, c.str("id"));
            return r == null ? null : refuse(r, taskNode(r, c.str("id")), c);
        });

        // one reimbursement (the detail screen's and the draft form's shape), recall from approval, urge the approver.
        s.route("dt/bizreimbursementinfo/detailNew", c -> {
            String no = c.str("orderNo");
            JsonObject r = db.first(DB, "reimbursements", x -> mine(x, c) && no.equals(Store.text(x, "orderNo")));
            if (r == null) return fail("报销单不存在");
            r.addProperty("unread", "false");
            return ok(detail(db, r));
        });
        s.first("flow/pub/recall", c -> {
            JsonObject r = own(db, c, c.str("bussId"));
            if (r == null) return null;
            if (!"2".equals(Store.text(r, "auditState")) || approved(r)) return fail("当前状态不能撤回");
            r.addProperty("auditState", "0");
            r.remove("flow");
            return ok(obj("msgX", "撤回成功", "msg", "撤回成功", "orderNo", Store.text(r, "orderNo")));
        });
        s.first("flow/pub/urgeBacklog", c -> {
            JsonObject r = own(db, c, c.str("bussId"));
            if (r == null) return null;
            JsonObject node = pending(r);
            if (node == null) return fail("没有待审批的节点");
            if (Store.today().equals(Store.text(node, "urgedOn"))) return fail("今日已催办，请勿重复催办");
            node.addProperty("urgedOn", Store.today());
            return Reply.say(ok(), "已提醒" + Store.text(node, "approverName") + "审批");
        });
        // a submitted reimbursement's approval task (byTask): the form as submitted for its approver, and its node approved (the
        // next node's approver gets it; after the last it is approved)
        s.first("flow/pub/getflowdetail", c -> {
            JsonObject r = byTask(db, c.str("id"));
            return r == null ? null : ok(approverDetail(db, r));
        });
        s.first("flow/pub/approve", c -> {
            JsonObject r = byTask(db, c.str("id"));
            if (r == null) return null;
            JsonObject node = taskNode(r, c.str("id"));
            JsonObject refused = undecidable(r, node, c);
            if (refused != null) return refused;
            node.addProperty("status", 3);
            node.addProperty("opinion", c.str("msg", "同意"));
            node.addProperty("time", Store.now());
            JsonObject next = null;
            for (JsonElement e : r.getAsJsonArray("flow")) if (next == null && e.getAsJsonObject().get("status").getAsInt() == 0) next = e.getAsJsonObject();
            if (next != null) next.addProperty("status", 1);
            else r.addProperty("auditState", "3");
            return ok(obj("status", true, "msg", "审批成功", "result", null));
        });

        // self-paid costs: the user's list, a fee type's form, save (new or changed), one cost, delete.
        s.route("dt/bizcostinfo/mylist", c -> {
            // a cost already in another reimbursement is not offered again
            JsonArray all = db.select(DB, "costs", x -> mine(x, c) && (Store.text(x, "orderNo").isEmpty() || Store.text(x, "orderNo").equals(c.str("bizreimbursementOrderNo"))));
            JsonArray rows = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) rows.add(costRow(all.get(i).getAsJsonObject()));
            JsonObject page = c.params.has("pageView") ? c.params.getAsJsonObject("pageView") : new JsonObject();
            int index = page.has("pageIndex") ? page.get("pageIndex").getAsInt() : 1;
            int size = page.has("pageSize") ? page.get("pageSize").getAsInt() : 20;
            JsonArray slice = new JsonArray();
            for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) slice.add(rows.get(i));
            return ok(obj("result", slice, "pageIndex", index, "pageSize", size, "totalSize", rows.size(),
                    "totalPage", (rows.size() + size - 1) / size, "start", (index - 1) * size, "usePage", 1));
        });
        s.route("dt/dttemplate/getCostTemplateById", c -> {
            int id = c.integer("id", 0);
            JsonObject t = db.first(DB, "costTemplates", x -> x.get("id").getAsInt() == id);
            return t == null ? fail("费用模板不存在") : ok(t.deepCopy());
        });
        s.route("dt/bizcostinfo/save", c -> {
            JsonObject detail = c.params.has("dtContentDetail") ? c.params.getAsJsonObject("dtContentDetail") : new JsonObject();
            JsonObject form = com.google.gson.JsonParser.parseString(Store.text(detail, "dtContent").isEmpty() ? "{}" : Store.text(detail, "dtContent")).getAsJsonObject();
            JsonArray fields = form.has("dtComponentList") ? form.getAsJsonArray("dtComponentList") : new JsonArray();
            double amount;
            try {
                amount = Double.parseDouble(value(fields, 10006));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return fail("请填写金额");
            int templateId = detail.has("templateId") ? detail.get("templateId").getAsInt() : 0;
            JsonObject template = db.first(DB, "costTemplates", x -> x.get("id").getAsInt() == templateId);
            if (template == null) return fail("费用模板不存在");
            String id = c.str("id");
            JsonObject cost = id.isEmpty() ? null : db.first(DB, "costs", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            if (!id.isEmpty() && cost == null) return fail("单据不存在");
            if (cost == null) {
                cost = obj("id", "C" + db.nextId(), "userId", c.userId(), "createTime", Store.now(), "orderNo", c.str("bizreimbursementOrderNo"));
                db.insert(DB, "costs", cost);
            }
            cost.addProperty("templateId", templateId);
            cost.add("feeType", template.get("feeType"));
            cost.add("feeDetailName", template.get("feeDetailName"));
            cost.addProperty("amount", amount);
            cost.addProperty("taxRate", value(fields, 10013));
            cost.addProperty("dtContent", form.toString());
            JsonArray result = new JsonArray();
            result.add(costRow(cost));
            return Reply.say(ok(obj("result", result)), "保存成功");
        });
        s.route("dt/bizcostinfo/detail", c -> {
            String id = c.str("id");
            JsonObject cost = db.first(DB, "costs", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            if (cost == null) return fail("单据不存在");
            JsonObject template = db.first(DB, "costTemplates", x -> x.get("id").getAsInt() == cost.get("templateId").getAsInt());
            String content = cost.has("dtContent") ? Store.text(cost, "dtContent") : costForm(template, cost).toString();
            JsonObject d = costRow(cost);
            d.add("dtContentDetail", obj("templateId", cost.get("templateId").getAsInt(), "dtContent", content, "relationId", ""));
            return ok(d);
        });
        s.route("dt/bizcostinfo/delete", c -> {
            String id = c.str("id");
            return db.remove(DB, "costs", x -> mine(x, c) && id.equals(Store.text(x, "id")) && Store.text(x, "orderNo").isEmpty()) == 0
                    ? fail("该单据已关联报销单，不能删除") : ok("");
        });

        // invoice pictures for self-paid costs: each picture is kept under a recognition id and comes back as the blank form of
        // a cost type, one taken in a cost's form as the invoice's blank fields (the stand-in reads no pictures: the user fills the
        // form), with the company's cost types to choose from; the
        // fields as the user corrected them are kept under that id and read back.
        s.route("dt/ocr/pxmRecognitionNew", c -> {
            JsonArray forms = new JsonArray();
            JsonArray templates = db.file(DB).getAsJsonArray("costTemplates");
            for (JsonElement e : c.array("imgBase64StrList")) {
                JsonObject image = e.getAsJsonObject();
                JsonObject ocr = ocr(s, c, db, Store.text(image, "imgBase64Str"), Store.text(image, "suffixName"));
                JsonObject form = templates.get(0).getAsJsonObject().deepCopy();
                forms.add(obj("formTemplate", form, "ocrId", Store.text(ocr, "id")));
            }
            if (forms.size() == 0) return fail("未收到发票图片");
            JsonArray types = new JsonArray();
            for (JsonElement e : templates) {
                JsonObject t = e.getAsJsonObject();
                types.add(obj("dicId", t.get("id").getAsInt(), "templateId", t.get("id").getAsInt(), "data", Store.text(t, "feeDetailName"), "selected", false));
            }
            JsonObject result = obj("bizCode", 200, "message", "", "feeDetailList", types, "formList", forms);
            return okResult(result);
        });
        s.route("dt/ocr/singlePxmRecognition", c -> {
            if (c.str("imgBase64Str").isEmpty()) return fail("未收到发票图片");
            int templateId = c.integer("templateId", 0);
            JsonObject template = db.first(DB, "costTemplates", x -> x.get("id").getAsInt() == templateId);
            if (template == null) return fail("费用模板不存在");
            JsonObject ocr = ocr(s, c, db, c.str("imgBase64Str"), c.str("suffixName"));
            // no field of the cost form read off the picture (list); the form the recognition screen shows: the invoice's fields
            // (ocrInvoiceForm), blank but for its type
            JsonObject form = obj("costInfoInvoiceType", String.valueOf(templateId), "switchCostComponentList", db.file(DB).getAsJsonArray("ocrInvoiceForm").deepCopy());
            JsonObject result = obj("fileId", Store.text(ocr, "fileId"), "url", Store.text(ocr, "url"), "ocrId", Store.text(ocr, "id"), "ocrFail", false,
                    "list", new JsonArray(), "bizCostInfoSwitchInvoiceTypeVo", form);
            return okResult(result);
        });
        s.route("dt/ocr/discernibleDetail", c -> {
            String id = c.str("ocrInfoId");
            JsonObject ocr = db.first(DB, "ocrs", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            if (ocr == null) return fail("识别记录不存在");
            JsonObject detail = obj("costInfoInvoiceType", Store.text(ocr, "invoiceType"), "switchCostComponentList",
                    ocr.has("components") ? ocr.get("components").deepCopy() : new JsonArray(), "switchCostItemComponentList",
                    ocr.has("items") ? ocr.get("items").deepCopy() : new JsonArray());
            return okResult(detail);
        });
        s.route("dt/ocr/discernibleSave", c -> {
            String id = c.str("ocrInfoId");
            JsonObject ocr = db.first(DB, "ocrs", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            if (ocr == null) return fail("识别记录不存在");
            ocr.addProperty("invoiceType", c.str("switchInvoiceType"));
            ocr.add("components", c.array("switchCostComponentList").deepCopy());
            ocr.add("items", c.array("switchCostItemComponentList").deepCopy());
            return Reply.say(ok(), "保存成功");
        });

        // the user's bank cards (numbers masked), one card, the default card, delete; the full number after an SMS code.
        s.route("user/bankcard/list", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select(DB, "bankCards", x -> mine(x, c))) {
                JsonObject card = e.getAsJsonObject();
                rows.add(obj("id", card.get("id").getAsInt(), "bankName", Store.text(card, "bankName"),
                        "bankCardNo", masked(Store.text(card, "bankCardNo")), "isDefault", card.get("isDefault").getAsInt()));
            }
            return ok(rows);
        });
        s.route("user/bankcard/get", c -> {
            JsonObject card = card(db, c);
            return card == null ? fail("银行卡不存在") : ok(cardDetail(card, false));
        });
        s.route("user/bankcard/setDefault", c -> {
            JsonObject card = card(db, c);
            if (card == null) return fail("银行卡不存在");
            int on = c.integer("isDefault", 0);
            if (on == 1) for (JsonElement e : db.select(DB, "bankCards", x -> mine(x, c))) e.getAsJsonObject().addProperty("isDefault", 0);
            card.addProperty("isDefault", on);
            return Reply.say(ok(), on == 1 ? "已设为默认银行卡" : "已取消默认银行卡");
        });
        s.route("user/bankcard/delete", c -> {
            int id = c.integer("bankCardId", 0);
            return db.remove(DB, "bankCards", x -> mine(x, c) && x.get("id").getAsInt() == id) == 0 ? fail("银行卡不存在") : ok("");
        });
        s.route("user/bankCard/sendSmsCode", c -> {
            String code = String.format("%06d", 100000 + db.nextId() % 900000);
            s.store.smsCodes().addProperty(Store.text(c.user, "mobile"), code);
            return Reply.say(ok(obj("mobile", AccountApi.mask(Store.text(c.user, "mobile")))), "验证码已发送");
        });
        s.route("user/bankCard/checkSmsCode", c -> {
            JsonElement sent = s.store.smsCodes().get(Store.text(c.user, "mobile"));
            if (sent == null || !sent.getAsString().equals(c.str("checkCode"))) return fail("验证码错误");
            JsonObject card = card(db, c);
            return card == null ? fail("银行卡不存在") : ok(cardDetail(card, true));
        });

        // adding a card: the provinces, a province's cities, the banks, a bank's branches in a city; the card kept for the payee.
        s.route("user/bankcard/bankProvinces", c -> ok(db.file(DB).getAsJsonArray("bankProvinces").deepCopy()));
        s.route("user/bankcard/bankAreas", c -> {
            JsonElement cities = db.file(DB).getAsJsonObject("bankAreas").get(c.str("provinceCode"));
            return cities == null ? fail("省份不存在") : ok(cities.deepCopy());
        });
        s.route("user/bankcard/banks", c -> ok(db.file(DB).getAsJsonArray("banks").deepCopy()));
        s.route("user/bankcard/subBanks", c -> {
            int bank = c.integer("bankId", 0);
            String area = c.str("areaCode");
            return ok(db.select(DB, "subBanks", b -> b.get("bankId").getAsInt() == bank && area.equals(Store.text(b, "areaCode"))).deepCopy());
        });
        s.route("dt/reimburse/saveBizBankCardTemp", c -> {
            int id = c.integer("subBankId", 0);
            JsonObject branch = db.first(DB, "subBanks", b -> b.get("id").getAsInt() == id);
            if (branch == null) return fail("开户支行不存在");
            String no = c.str("bankCardNo").replace(" ", "");
            if (!no.matches("\\d{16,19}")) return fail("银行卡号格式不正确");
            int owner = c.integer("userId", c.userId());
            if (db.first(DB, "bankCards", x -> x.get("userId").getAsInt() == owner && no.equals(Store.text(x, "bankCardNo"))) != null) return fail("该银行卡已添加");
            JsonObject bank = db.first(DB, "banks", b -> b.get("id").getAsInt() == branch.get("bankId").getAsInt());
            JsonObject user = db.userById(owner);
            if (user == null) return fail("收款人不存在");
            int on = c.integer("isDefault", 0);
            if (on == 1) for (JsonElement e : db.select(DB, "bankCards", x -> x.get("userId").getAsInt() == owner)) e.getAsJsonObject().addProperty("isDefault", 0);
            JsonObject card = obj("id", db.nextId(), "userId", owner, "name", c.str("name").isEmpty() ? Store.text(user, "userName") : c.str("name"),
                    "bankName", Store.text(bank, "name"), "subBankName", Store.text(branch, "name"), "bankCardNo", no, "isDefault", on);
            db.insert(DB, "bankCards", card);
            return Reply.say(ok(obj("bizBankCardId", card.get("id").getAsString(), "cardNo", no)), "添加成功");
        });

        business(s, db);

        // mobile reimbursements: the user's list by status (0 not submitted, 1 in approval, 2 reviewed), delete a draft.
        s.route("mobileReimb/reimbList", c -> {
            String status = c.str("reimbStatus", "0");
            JsonArray rows = new JsonArray();
            JsonArray all = db.select(DB, "mobileReimbs", m -> mine(m, c) && status.equals(Store.text(m, "reimbStatus")));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                JsonObject row = Reply.pick(m, "id", "reimbNo", "firstCostTypeCode", "firstCostTypeName", "reimbAmount", "reimbStatus", "createDate", "submitDate");
                JsonArray state = db.file(DB).getAsJsonObject("mobileStates").getAsJsonArray(status);
                row.add("reimbStatusDesc", state.get(0));
                row.add("reimbStatusColor", state.get(1));
                rows.add(row);
            }
            JsonObject page = Reply.page(rows, c);
            return ok(obj("list", page.get("list"), "totalSize", rows.size(), "pageIndex", c.page(), "pageSize", c.pageSize()));
        });
        s.route("mobileReimb/delReimb", c -> {
            String id = c.str("id");
            return db.remove(DB, "mobileReimbs", m -> mine(m, c) && id.equals(Store.text(m, "id")) && "0".equals(Store.text(m, "reimbStatus"))) == 0
                    ? fail("该报销单不能删除") : Reply.say(ok(), "删除成功");
        });
        mobile(s, db);
        picks(s, db);
    }

    // business-expense forms: the user's list by tab (listType 1 all, 0 not submitted, 2 in approval, 3 passed, 4 refused) and
    // its search, the company's templates, a new form saved or submitted, one form, delete a draft.
    static void business(StubServer s, Store db) {
        s.route("individ/reim/list", c -> businessPage(db, c, ""));
        s.route("individ/reim/search", c -> businessPage(db, c, c.str("searchContext").trim()));
        // a business form in approval taken back (flow/pub/recall by its number): it is not submitted again
        s.first("flow/pub/recall", c -> {
            JsonObject b = db.first(DB, "business", x -> mine(x, c) && c.str("bussId").equals(Store.text(x, "xmlOrderNo")));
            if (b == null) return null;
            if (!"2".equals(Store.text(b, "auditState"))) return fail("当前状态不能撤回");
            b.addProperty("auditState", "0");
            return ok(obj("msgX", "撤回成功", "msg", "撤回成功", "orderNo", Store.text(b, "xmlOrderNo")));
        });
        s.route("individ/individinfo/delete", c -> {
            String no = c.str("xmlOrderNo");
            return db.remove(DB, "business", b -> mine(b, c) && no.equals(Store.text(b, "xmlOrderNo")) && "0".equals(Store.text(b, "auditState"))) == 0
                    ? fail("该单据不能删除") : ok("");
        });
        s.route("user/organ/getBusinBillListByOrgId", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select(DB, "businessTemplates", t -> t.get("orgId").getAsInt() == c.orgId())) {
                list.add(Reply.pick(e.getAsJsonObject(), "id", "name"));
            }
            return ok(obj("list", list));
        });
        s.route("individ/individtemplate/getAPPTemplateNew", c -> {
            int id = c.integer("id", 0);
            JsonObject t = db.first(DB, "businessTemplates", x -> x.get("id").getAsInt() == id && x.get("orgId").getAsInt() == c.orgId());
            return t == null ? fail("模板不存在") : ok(businessForm(t, null));
        });
        s.route("individ/individinfo/saveOrSubmit", c -> {
            JsonObject sent = c.params.has("individInfoDetail") ? c.params.getAsJsonObject("individInfoDetail") : new JsonObject();
            boolean submit = c.integer("saveOrSubmit", 1) == 2;
            JsonObject form = com.google.gson.JsonParser.parseString(Store.text(sent, "dtContent").isEmpty() ? "{}" : Store.text(sent, "dtContent")).getAsJsonObject();
            JsonArray fields = form.has("individComponentDTOList") ? form.getAsJsonArray("individComponentDTOList") : new JsonArray();
            String no = Store.text(sent, "xmlOrderNo");
            JsonObject b = no.isEmpty() ? null : db.first(DB, "business", x -> mine(x, c) && no.equals(Store.text(x, "xmlOrderNo")));
            if (!no.isEmpty() && b == null) return fail("单据不存在");
            if (b != null && !"0".equals(Store.text(b, "auditState")) && !"4".equals(Store.text(b, "auditState"))) return fail("单据已提交，不能修改");
            int templateId = b != null ? b.get("templateId").getAsInt() : sent.has("templateId") ? sent.get("templateId").getAsInt() : 0;
            JsonObject template = db.first(DB, "businessTemplates", x -> x.get("id").getAsInt() == templateId);
            if (template == null) return fail("模板不存在");
            JsonArray details = new JsonArray();
            for (JsonElement e : fields) {
                JsonObject f = e.getAsJsonObject();
                String value = Store.text(f, "value").trim();
                if (submit && "true".equals(Store.text(f, "required")) && value.isEmpty()) return fail("请填写" + Store.text(f, "label"));
                JsonArray d = new JsonArray();
                d.add(Store.text(f, "label"));
                d.add(value);
                details.add(d);
            }
            if (b == null) {
                b = obj("xmlOrderNo", "YW" + db.nextId(), "userId", c.userId(), "templateId", templateId, "xmlOrderName", Store.text(template, "name"),
                        "tempType", template.get("tempType").getAsInt(), "type", Store.text(template, "type"), "currency", "CNY", "balance", 0);
                db.insert(DB, "business", b);
            }
            b.add("details", details);
            b.addProperty("auditState", submit ? "2" : "0");
            if (submit) b.addProperty("submitTime", Store.now());
            return Reply.say(ok(obj("xmlOrderNo", Store.text(b, "xmlOrderNo"))), submit ? "提交成功" : "保存成功");
        });
        s.route("individ/individinfo/detail", c -> {
            String no = c.str("xmlOrderNo");
            JsonObject b = db.first(DB, "business", x -> mine(x, c) && no.equals(Store.text(x, "xmlOrderNo")));
            if (b == null) return fail("单据不存在");
            JsonObject template = db.first(DB, "businessTemplates", x -> x.get("id").getAsInt() == b.get("templateId").getAsInt());
            String state = Store.text(b, "auditState");
            JsonArray nodes = businessNodes(db, b);
            return ok(obj("auditState", Integer.parseInt(state), "xmlOrderNo", no, "tempName", Store.text(b, "xmlOrderName"),
                    "canEdit", "0".equals(state) || "4".equals(state), "canCancel", "2".equals(state), "showHistory", nodes.size() > 0,
                    "flowNodeHisVoList", nodes, "individInfoDetail", obj("dtContent", businessForm(template, b.getAsJsonArray("details")).toString())));
        });
    }

    /** A business form's flow: its submission and its approver's node by its state (none while unsent). */
    static JsonArray businessNodes(Store db, JsonObject b) {
        return CarApi.didiNodes(db, obj("status", Store.text(b, "auditState"), "userId", b.get("userId").getAsInt(), "createTime", Store.text(b, "submitTime")), "2", "3", "4");
    }

    /** A business template as the form reads it, its fields holding a saved form's values (label, value pairs) where given. */
    static JsonObject businessForm(JsonObject template, JsonArray details) {
        JsonObject form = Reply.pick(template, "id", "name", "type", "tempType");
        form.addProperty("templateId", template.get("id").getAsInt());
        JsonArray fields = template.getAsJsonArray("individComponentDTOList").deepCopy();
        if (details != null) for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            for (JsonElement d : details) {
                if (!d.getAsJsonArray().get(0).getAsString().equals(Store.text(f, "label"))) continue;
                f.addProperty("value", d.getAsJsonArray().get(1).getAsString());
                f.addProperty("data", d.getAsJsonArray().get(1).getAsString());
            }
        }
        form.add("individComponentDTOList", fields);
        return form;
    }

    /** The user's business forms of a list tab (listType 1 all) whose number, name or details hold the keyword; a page in the list rows' shape. */
    static JsonObject businessPage(Store db, Call c, String keyword) {
        String tab = c.str("listType", "1");
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.select(DB, "business", b -> mine(b, c) && ("1".equals(tab) || tab.equals(Store.text(b, "auditState")))
                && (keyword.isEmpty() || Store.text(b, "xmlOrderNo").contains(keyword) || Store.text(b, "xmlOrderName").contains(keyword)
                || b.get("details").toString().contains(keyword)))) {
            JsonObject b = e.getAsJsonObject();
            JsonObject row = Reply.pick(b, "xmlOrderNo", "xmlOrderName", "auditState", "tempType", "type", "currency", "balance");
            row.addProperty("xmlOrderNoDetail", Store.text(b, "xmlOrderNo"));
            row.add("statusNameColor", db.file(DB).getAsJsonObject("businessStates").get(Store.text(b, "auditState")));
            JsonArray details = new JsonArray();
            for (JsonElement d : b.getAsJsonArray("details")) {
                details.add(obj("detailData", d.getAsJsonArray().get(0).getAsString(), "detailValue", d.getAsJsonArray().get(1).getAsString()));
            }
            row.add("individDtReimInfoDetailList", details);
            rows.add(row);
        }
        JsonObject page = c.params.has("pageView") ? c.params.getAsJsonObject("pageView") : new JsonObject();
        int index = page.has("pageIndex") ? page.get("pageIndex").getAsInt() : 1;
        int size = page.has("pageSize") ? page.get("pageSize").getAsInt() : 20;
        JsonArray slice = new JsonArray();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) slice.add(rows.get(i));
        return ok(obj("list", slice, "pageIndex", index, "pageSize", size, "totalSize", rows.size(), "totalPage", (rows.size() + size - 1) / size, "usePage", 1));
    }

    static final String PICK = "reimburse-pick";

    // the cost editor's pickers: WBS elements, inner orders, contracts, payees (suppliers with their accounts) and asset numbers, by keyword, a page at a time.
    static void picks(StubServer s, Store db) {
        s.route("mobileReimb/mdata/findWbsByPage", c -> ok(Reply.tripPage(matching(db, "wbs", "code", "name", c.str("keyword")), c)));
        s.route("mobileReimb/mdata/findInnerOrderByPage", c -> ok(Reply.tripPage(matching(db, "innerOrders", "code", "name", c.str("keyword")), c)));
        s.route("mobileReimb/mdata/findContractListByPage", c -> ok(Reply.tripPage(matching(db, "contracts", "code", "name", c.str("keyword")), c)));
        s.route("mobileReimb/mdata/findPubSupplierByPage", c -> ok(Reply.tripPage(matching(db, "suppliers", "supplierCode", "supplierName", c.str("keyword")), c)));
        // the company's cars by plate or name; the picked ones come back with their details, keeping the nature and amount sent
        s.route("mobileReimb/mdata/findCarListByPage", c -> ok(Reply.tripPage(matching(db, "cars", "code", "carNo", c.str("keyword")), c)));
        s.route("mobileReimb/assetInfo/saveAssetInfo", c -> {
            JsonArray picked = new JsonArray();
            for (JsonElement e : c.array("list")) {
                JsonObject sent = e.getAsJsonObject();
                JsonArray found = db.select(PICK, "cars", r -> Store.text(r, "code").equals(Store.text(sent, "code")));
                if (found.size() == 0) return fail("车辆不存在：" + Store.text(sent, "code"));
                JsonObject car = found.get(0).getAsJsonObject().deepCopy();
                for (String k : new String[]{"nature", "amount"}) if (sent.has(k)) car.add(k, sent.get(k));
                car.addProperty("feeTypeTitle", Store.text(car, "carNo"));
                car.addProperty("feeTypeNote", Store.text(car, "name"));
                picked.add(car);
            }
            return ok(obj("list", picked));
        });
        s.route("mobileReimb/mdata/findAssetListByPage", c -> ok(Reply.tripPage(matching(db, "assets", "code", "name", c.str("keyword")), c)));
        // a cost line's manual apportionment: the departments to share among, and the shares kept under an id the line saves
        s.route("mobileReimb/mdata/findCostCentreListByPage", c -> ok(Reply.tripPage(matching(db, "costCentres", "code", "name", c.str("keyword")), c)));
        s.route("mobileReimb/costShare/saveCostShareInfo", c -> {
            JsonArray shares = c.array("shareList");
            if (shares.size() == 0) return fail("请添加分摊项");
            if (c.params.has("waitShareAmount") && c.params.get("waitShareAmount").getAsDouble() != 0) return fail("待分摊金额不为0");
            for (JsonElement e : shares) {
                JsonObject share = e.getAsJsonObject();
                String dept = Store.text(share, "deptCode");
                if (!dept.isEmpty() && db.select(PICK, "costCentres", r -> dept.equals(Store.text(r, "code"))).size() == 0) return fail("部门不存在：" + dept);
                if (!share.has("shareAmount") || share.get("shareAmount").getAsDouble() <= 0) return fail("请输入" + Store.text(share, "deptName") + "的分摊金额");
            }
            JsonObject kept = c.params.deepCopy();
            kept.addProperty("id", String.valueOf(db.nextId()));
            kept.addProperty("userId", c.userId());
            db.insert(DB, "mobileCostShares", kept);
            return Reply.say(ok(Store.text(kept, "id")), "保存成功");
        });
        s.route("mobileReimb/costShare/getCostShareInfo", c -> {
            String id = c.str("id");
            JsonObject kept = db.first(DB, "mobileCostShares", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            return kept == null ? fail("分摊信息不存在") : ok(kept.deepCopy());
        });
    }

    /** The rows of a picker's table whose code or name holds the keyword (all for an empty one). */
    static JsonArray matching(Store db, String table, String code, String name, String keyword) {
        return db.select(PICK, table, r -> keyword.isEmpty() || Store.text(r, code).contains(keyword) || Store.text(r, name).contains(keyword)).deepCopy();
    }

    // mobile reimbursement forms: fee types, create, the form (to edit or to view), save, submit, approve, refuse, recall.
    static void mobile(StubServer s, Store db) {
        s.route("mobileReimb/mdata/getLargeCostList", c -> ok(obj("list", db.file(DB).getAsJsonArray("mobileFeeTypes").deepCopy())));
        s.route("mobileReimb/createReimb", c -> {
            String code = c.has("firstCostTypeCode") ? c.str("firstCostTypeCode") : c.str("firstCostCode");
            JsonObject type = null;
            for (JsonElement e : db.file(DB).getAsJsonArray("mobileFeeTypes")) if (code.equals(Store.text(e.getAsJsonObject(), "code"))) type = e.getAsJsonObject();
            if (type == null) return fail("费用类型不存在");
            int id = db.nextId();
            JsonObject m = obj("id", id, "reimbNo", "YD" + id, "userId", c.userId(), "firstCostTypeCode", code,
                    "firstCostTypeName", Store.text(type, "name"), "reimbAmount", "0.00", "reason", "", "reimbStatus", "0",
                    "createDate", Store.now(), "submitDate", "");
            db.insert(DB, "mobileReimbs", m);
            return ok(mobileForm(db, m, c, true));
        });
        s.route("mobileReimb/getReimb", c -> {
            String id = c.str("id");
            JsonObject m = db.first(DB, "mobileReimbs", x -> id.equals(Store.text(x, "id")) && (mine(x, c) || onFlow(x, c)));
            if (m == null) return fail("报销单不存在");
            return ok(mobileForm(db, m, c, mine(m, c) && "0".equals(Store.text(m, "reimbStatus"))));
        });
        s.route("mobileReimb/saveReimb", c -> {
            JsonObject m = draft(db, c);
            if (m == null) return fail("该报销单不能修改");
            keep(m, c);
            return Reply.say(ok(), "保存成功");
        });
        s.route("mobileReimb/commitReimb", c -> {
            JsonObject m = draft(db, c);
            if (m == null) return fail("该报销单不能提交");
            keep(m, c);
            if (Store.text(m, "reason").trim().isEmpty()) return fail("请填写报销事由");
            double amount;
            try {
                amount = Double.parseDouble(Store.text(m, "reimbAmount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return fail("报销金额须大于0");
            JsonElement to = db.file(DB).getAsJsonObject("mobileApprovers").get(String.valueOf(c.userId()));
            JsonArray actors = new JsonArray();
            if (to != null) for (JsonElement e : to.isJsonArray() ? to.getAsJsonArray() : single(to)) {
                JsonObject u = db.userById(e.getAsInt());
                if (u != null) actors.add(obj("taskOwnerId", String.valueOf(e.getAsInt()), "taskOwnerName", Store.text(u, "userName")));
            }
            if (actors.size() == 0) return fail("未找到审批人");
            JsonObject data = obj("reimbNo", Store.text(m, "reimbNo"), "orderNo", Store.text(m, "reimbNo"));
            if (actors.size() > 1) {
                // several may approve: the submitter picks one (flow/mobileReimb/approve with firstNodeList)
                m.add("candidates", actors);
                data.add("flowObject", obj("id", m.get("id").getAsInt(), "modelId", 1, "approveType", 2, "batchIndex", 0, "batchNo", "", "actorList", actors));
                return Reply.say(ok(data), "请选择审批人");
            }
            startFlow(db, m, actors.get(0).getAsJsonObject());
            return Reply.say(ok(data), "提交成功");
        });
        s.route("flow/mobileReimb/recall", c -> {
            String no = c.str("bussId");
            JsonObject m = db.first(DB, "mobileReimbs", x -> mine(x, c) && no.equals(Store.text(x, "reimbNo")));
            if (m == null) return fail("报销单不存在");
            if (!"1".equals(Store.text(m, "reimbStatus")) || approved(m)) return fail("当前状态不能撤回");
            m.addProperty("reimbStatus", "0");
            m.remove("flow");
            return Reply.say(ok(), "撤回成功");
        });
        s.route("mobileReimb/reimbExt/getReimbExtMenuOptions", c -> {
            String no = c.str("reimbNo");
            JsonObject m = db.first(DB, "mobileReimbs", x -> no.equals(Store.text(x, "reimbNo")) && (mine(x, c) || onFlow(x, c)));
            return m == null ? fail("报销单不存在") : ok(obj("menuOptions", db.file(DB).getAsJsonArray("mobileMenuOptions").deepCopy()));
        });
        s.route("mobileReimb/reimbExt/sendMail", c -> {
            String no = c.str("reimbNo");
            String email = c.str("email").trim();
            JsonObject m = db.first(DB, "mobileReimbs", x -> no.equals(Store.text(x, "reimbNo")) && (mine(x, c) || onFlow(x, c)));
            if (m == null) return fail("报销单不存在");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("邮箱格式不正确");
            db.insert(DB, "mobileMails", obj("reimbNo", no, "email", email, "userId", c.userId(), "time", Store.now()));
            return Reply.say(ok(), "报销单已发送至" + email);
        });
        s.route("flow/mobileReimb/approve", c -> decide(db, c, true));
        s.route("flow/mobileReimb/refuse", c -> decide(db, c, false));
        costLines(s, db);
        collection(s, db);
    }

    // the user's collected fee types (常用): second-level types the user marks in the chooser, kept per user; the chooser's
    // lists and its search (by name) carry each type's mark.
    static void collection(StubServer s, Store db) {
        s.route("mobileReimb/mdata/getLargeCostListByCollection", c -> ok(obj("list", db.file(DB).getAsJsonArray("mobileFeeTypes").deepCopy())));
        s.route("mobileReimb/mdata/getSubCostListByCollection", c -> {
            JsonArray list = marked(db, c, c.str("parentCostCode"), "");
            JsonArray groups = new JsonArray();
            if (list.size() > 0) groups.add(obj("title", Store.text(list.get(0).getAsJsonObject(), "firstCostName"), "list", list));
            return ok(obj("list", groups));
        });
        s.route("mobileReimb/mdata/searchSubCostListByCollection", c -> ok(obj("list", marked(db, c, "", c.str("keyword")))));
        s.route("mobileReimb/mdata/getCostCollection", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : marked(db, c, "", "")) if (e.getAsJsonObject().get("collectionMark").getAsBoolean()) list.add(e);
            return ok(obj("list", list));
        });
        s.route("mobileReimb/mdata/costCollection", c -> {
            String code = c.str("code");
            if (subFeeType(db, code) == null) return fail("费用类型不存在");
            db.remove(DB, "mobileCollections", x -> mine(x, c) && code.equals(Store.text(x, "code")));
            if (c.bool("collectionMark")) db.insert(DB, "mobileCollections", obj("userId", c.userId(), "code", code));
            return Reply.say(ok(), c.bool("collectionMark") ? "收藏成功" : "已取消收藏");
        });
    }

    /** The second-level fee types (of one first-level type; all for an empty code) whose name holds the keyword, each with its first-level type and the user's collect mark. */
    static JsonArray marked(Store db, Call c, String parent, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.file(DB).getAsJsonArray("mobileFeeTypes")) {
            JsonObject type = e.getAsJsonObject();
            JsonElement subs = db.file(DB).getAsJsonObject("mobileSubFeeTypes").get(Store.text(type, "code"));
            if (subs == null || !parent.isEmpty() && !parent.equals(Store.text(type, "code"))) continue;
            for (JsonElement t : subs.getAsJsonArray()) {
                JsonObject sub = t.getAsJsonObject().deepCopy();
                String code = Store.text(sub, "code");
                if (!Store.text(sub, "name").contains(keyword)) continue;
                sub.addProperty("firstCostCode", Store.text(type, "code"));
                sub.addProperty("firstCostName", Store.text(type, "name"));
                sub.addProperty("collectionMark", db.first(DB, "mobileCollections", x -> mine(x, c) && code.equals(Store.text(x, "code"))) != null);
                out.add(sub);
            }
        }
        return out;
    }

    // a form's cost lines: second-level fee types, a new cost line's form, its save (the form keeps the saved lines), a saved line.
    static void costLines(StubServer s, Store db) {
        s.route("mobileReimb/mdata/getSubCostList", c -> {
            String parent = c.str("parentCostCode");
            JsonArray groups = new JsonArray();
            for (JsonElement e : db.file(DB).getAsJsonArray("mobileFeeTypes")) {
                JsonObject type = e.getAsJsonObject();
                JsonElement subs = db.file(DB).getAsJsonObject("mobileSubFeeTypes").get(Store.text(type, "code"));
                if (subs != null && (parent.isEmpty() || parent.equals(Store.text(type, "code"))))
                    groups.add(obj("title", Store.text(type, "name"), "list", subs.deepCopy()));
            }
            return ok(obj("list", groups));
        });
        s.route("mobileReimb/costInfo/createCostInfo", c -> {
            String code = c.str("costTypeCode");
            JsonObject sub = subFeeType(db, code);
            if (sub == null) return fail("费用类型不存在");
            int reimbId = c.integer("categoryId", 0);
            if (db.first(DB, "mobileReimbs", x -> mine(x, c) && x.get("id").getAsInt() == reimbId) == null) return fail("报销单不存在");
            int id = db.nextId();
            db.insert(DB, "mobileCosts", obj("id", String.valueOf(id), "reimbId", reimbId, "userId", c.userId(), "costTypeCode", code,
                    "costTypeName", Store.text(sub, "name"), "invoiceAmount", 0, "saved", false));
            return ok(costForm(db, String.valueOf(id), Store.text(sub, "name"), "", ""));
        });
        s.route("mobileReimb/costInfo/save", c -> {
            String id = c.str("id");
            JsonObject cost = db.first(DB, "mobileCosts", x -> mine(x, c) && id.equals(Store.text(x, "id")));
            if (cost == null) return fail("费用记录不存在");
            String amount = "", note = "";
            for (JsonElement e : c.array("content")) {
                JsonObject f = e.getAsJsonObject();
                String value = Store.text(f, "valueData").isEmpty() ? Store.text(f, "value") : Store.text(f, "valueData");
                int component = f.get("componentId").getAsInt();
                if (component == 100006) amount = value;
                if (component == 100003) note = value;
            }
            double sum;
            try {
                sum = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                return fail("请输入正确的金额");
            }
            if (sum <= 0) return fail("金额不能为0");
            cost.addProperty("invoiceAmount", sum);
            cost.addProperty("note", note);
            cost.addProperty("saved", true);
            return Reply.say(ok(costLine(db, cost, c)), "保存成功");
        });
        s.route("mobileReimb/costInfo/get", c -> {
            String id = c.str("id");
            JsonObject cost = db.first(DB, "mobileCosts", x -> mine(x, c) && id.equals(Store.text(x, "id")) && x.get("saved").getAsBoolean());
            if (cost == null) return fail("费用记录不存在");
            JsonObject form = costForm(db, id, Store.text(cost, "costTypeName"), String.valueOf(cost.get("invoiceAmount").getAsDouble()), Store.text(cost, "note"));
            form.addProperty("costTypeId", Store.text(subFeeType(db, Store.text(cost, "costTypeCode")), "primaryKey"));
            return ok(form);
        });
    }

    static JsonObject subFeeType(Store db, String code) {
        for (java.util.Map.Entry<String, JsonElement> e : db.file(DB).getAsJsonObject("mobileSubFeeTypes").entrySet())
            for (JsonElement t : e.getValue().getAsJsonArray()) if (code.equals(Store.text(t.getAsJsonObject(), "code"))) return t.getAsJsonObject();
        return null;
    }

    /** A cost line's form as the cost editor reads it: its fee type, amount and note, and the rows its fee type adds (as saved). */
    static JsonObject costForm(Store db, String id, String typeName, String amount, String note) {
        JsonArray templates = db.file(DB).getAsJsonArray("mobileCostTemplate").deepCopy();
        JsonObject cost = db.first(DB, "mobileCosts", x -> id.equals(Store.text(x, "id")));
        JsonElement more = cost == null ? null : db.file(DB).getAsJsonObject("mobileCostRows").get(Store.text(cost, "costTypeCode"));
        if (more != null) templates.addAll(more.getAsJsonArray().deepCopy());
        JsonObject kept = cost != null && cost.has("values") ? cost.getAsJsonObject("values") : new JsonObject();
        JsonArray content = new JsonArray();
        for (JsonElement e : templates) {
            int component = e.getAsJsonObject().get("componentId").getAsInt();
            String value = component == 100001 ? typeName : component == 100006 ? amount : component == 100003 ? note : Store.text(kept, String.valueOf(component));
            content.add(obj("componentId", component, "value", value, "valueData", value));
        }
        return obj("id", id, "templateId", 501, "templateDate", templates, "formData", content, "profitCenter", "", "shareTotalAmount", shared(db, Store.text(kept, "100016")));
    }

    /** The amount a cost line's apportionment (its 100016 value, {"shareId": ...}) shares out; 0 without one. */
    static double shared(Store db, String share) {
        if (!share.startsWith("{")) return 0;
        String id = Store.text(com.google.gson.JsonParser.parseString(share).getAsJsonObject(), "shareId");
        JsonObject kept = db.first(DB, "mobileCostShares", x -> id.equals(Store.text(x, "id")));
        double sum = 0;
        if (kept != null) for (JsonElement e : kept.getAsJsonArray("shareList")) sum += e.getAsJsonObject().get("shareAmount").getAsDouble();
        return sum;
    }

    /** A blank invoice form over an invoice picture, as the invoice editor reads it. */
    static JsonObject invoiceForm(Store db, String imageUrl) {
        JsonArray templates = db.file(DB).getAsJsonArray("mobileInvoiceTemplate").deepCopy();
        JsonArray content = new JsonArray();
        for (JsonElement e : templates) {
            int component = e.getAsJsonObject().get("componentId").getAsInt();
            String value = component == 110002 ? imageUrl : "";
            content.add(obj("componentId", component, "value", value, "valueData", value));
        }
        return obj("templateId", 601, "imageUrl", imageUrl, "formTemplate", templates, "formData", content);
    }

    /** A success reply whose answer the app reads under "result" (the recognition beans) as well as "data". */
    static JsonObject okResult(JsonObject result) {
        JsonObject reply = ok(result);
        reply.add("result", result);
        return reply;
    }

    /** An invoice picture kept for recognition: the user's file and a recognition record naming it. */
    static JsonObject ocr(StubServer s, Call c, Store db, String data, String suffix) {
        String url = stored(s, c, "invoice." + (suffix.isEmpty() ? "jpg" : suffix), data);
        JsonObject ocr = obj("id", "OCR" + db.nextId(), "userId", c.userId(), "url", url, "fileId", url.substring(url.lastIndexOf('/') + 1));
        db.insert(DB, "ocrs", ocr);
        return ocr;
    }

    /** Keeps an uploaded picture (Base64) among the user's files; its address. */
    static String stored(StubServer s, Call c, String name, String data) {
        int id = s.store.nextId();
        s.store.insert("mine", "files", obj("id", id, "ownerId", c.userId(), "fileName", name, "contentType", "image/jpeg", "data", data, "path", c.path, "time", Store.now()));
        return Uploads.fileUrl(s, id);
    }

    /** A saved cost line as the form's cost records show it. */
    static JsonObject costLine(Store db, JsonObject cost, Call c) {
        return obj("id", Store.text(cost, "id"), "costTypeCode", Store.text(cost, "costTypeCode"), "costTypeName", Store.text(cost, "costTypeName"),
                "invoiceAmount", cost.get("invoiceAmount").getAsDouble(), "costStatusDesc", "已填写", "costStatusColor", "#333333",
                "gatherName", Store.text(c.user, "userName"), "enclosureCount", 0, "payments", cost.get("invoiceAmount").getAsDouble());
    }

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Puts the form into approval by one approver. */
    static void startFlow(Store db, JsonObject m, JsonObject actor) {
        JsonArray flow = new JsonArray();
        flow.add(obj("nodeName", "部门负责人审批", "approverId", Integer.parseInt(Store.text(actor, "taskOwnerId")), "approverName", Store.text(actor, "taskOwnerName"),
                "status", 1, "taskId", String.valueOf(db.nextId()), "opinion", ""));
        m.add("flow", flow);
        m.remove("candidates");
        m.addProperty("reimbStatus", "1");
        m.addProperty("submitDate", Store.now());
    }

    /** The approver's decision on the pending node of the form numbered bussId; the form is reviewed once no node is pending. */
    static JsonObject decide(Store db, Call c, boolean agree) {
        String no = c.str("bussId");
        if (agree && c.params.has("flowTaskKey")) {
            String[] key = c.str("flowTaskKey").split(":");
            JsonObject m = key.length == 2 ? db.first(DB, "mobileReimbs", x -> key[0].equals(Store.text(x, "reimbNo"))) : null;
            JsonObject next = m == null || !m.has("flow") || Integer.parseInt(key[1]) >= m.getAsJsonArray("flow").size() ? null
                    : m.getAsJsonArray("flow").get(Integer.parseInt(key[1])).getAsJsonObject();
            if (next == null || next.get("status").getAsInt() != 0 || next.get("chooser") == null || next.get("chooser").getAsInt() != c.userId()) {
                return fail("该审批任务不存在");
            }
            JsonArray chosen = c.array("firstNodeList");
            if (chosen.size() != 1) return fail("请选择一位审批人");
            String who = Store.text(chosen.get(0).getAsJsonObject(), "taskOwnerId");
            JsonObject actor = null;
            for (JsonElement e : next.getAsJsonArray("candidates")) if (who.equals(Store.text(e.getAsJsonObject(), "taskOwnerId"))) actor = e.getAsJsonObject();
            if (actor == null) return fail("审批人不在可选范围内");
            next.addProperty("approverId", Integer.parseInt(who));
            next.addProperty("approverName", Store.text(actor, "taskOwnerName"));
            next.addProperty("status", 1);
            next.addProperty("taskId", String.valueOf(db.nextId()));
            next.remove("chooser");
            return Reply.say(ok(obj("status", true, "msgX", "提交成功")), "提交成功");
        }
        if (agree && c.params.has("firstNodeList")) {
            // the submitter's choice of approver, after a submit that offered several
            JsonObject m = db.first(DB, "mobileReimbs", x -> mine(x, c) && no.equals(Store.text(x, "reimbNo")) && x.has("candidates"));
            if (m == null) return fail("该报销单不需要选择审批人");
            JsonArray chosen = c.array("firstNodeList");
            if (chosen.size() != 1) return fail("请选择一位审批人");
            String who = Store.text(chosen.get(0).getAsJsonObject(), "taskOwnerId");
            JsonObject actor = null;
            for (JsonElement e : m.getAsJsonArray("candidates")) if (who.equals(Store.text(e.getAsJsonObject(), "taskOwnerId"))) actor = e.getAsJsonObject();
            if (actor == null) return fail("审批人不在可选范围内");
            startFlow(db, m, actor);
            return Reply.say(ok(obj("status", true, "msgX", "提交成功")), "提交成功");
        }
        JsonObject m = db.first(DB, "mobileReimbs", x -> no.equals(Store.text(x, "reimbNo")));
        JsonObject node = m == null ? null : approver(m, c);
        if (node == null || !"1".equals(Store.text(m, "reimbStatus"))) return fail("您没有待审批的任务");
        if (!agree && c.str("msg").trim().isEmpty()) return fail("请填写驳回原因");
        node.addProperty("status", agree ? 3 : 4);
        node.addProperty("opinion", c.str("msg").trim().isEmpty() ? "同意" : c.str("msg").trim());
        node.addProperty("time", Store.now());
        JsonArray flow = m.getAsJsonArray("flow");
        for (int i = 0; agree && i < flow.size(); i++) {
            JsonObject next = flow.get(i).getAsJsonObject();
            if (next.get("status").getAsInt() == 0 && next.has("candidates")) {
                // the next node's approver is picked by the one who approved (flowTaskKey + firstNodeList)
                next.addProperty("chooser", c.userId());
                return ok(obj("status", true, "msgX", "审批成功", "result", obj("flowTaskKey", no + ":" + i, "approveType", 2,
                        "actorList", next.getAsJsonArray("candidates").deepCopy())));
            }
        }
        if (!agree || pending(m) == null) {
            m.addProperty("reimbStatus", "2");
            m.addProperty("auditStatus", agree ? "审批通过" : "已驳回");
        }
        return ok(obj("status", true, "msgX", agree ? "审批成功" : "驳回成功"));
    }

    /**
     * The approver's refusal of a submitted reimbursement's pending node: the node keeps the opinion and the flow stops
     * there; the reimbursement is the submitter's again (已拒回, unread), and its next submitNew starts its flow anew.
     */
    static JsonObject refuse(JsonObject r, JsonObject node, Call c) {
        JsonObject refused = undecidable(r, node, c);
        if (refused != null) return refused;
        if (c.str("msg").trim().isEmpty()) return ok(obj("status", false, "msg", "请填写驳回意见"));
        node.addProperty("status", 4);
        node.addProperty("opinion", c.str("msg").trim());
        node.addProperty("time", Store.now());
        r.addProperty("auditState", "5");
        r.addProperty("unread", "true");
        return ok(obj("status", true, "msg", "驳回成功"));
    }

    /** Why the caller may not decide the task's node (not his, or no longer pending), or null. */
    static JsonObject undecidable(JsonObject r, JsonObject node, Call c) {
        if (node != null && node.get("approverId").getAsInt() != c.userId()) return ok(obj("status", false, "msg", "您不是该单据的审批人"));
        if (node == null || node.get("status").getAsInt() != 1 || !"2".equals(Store.text(r, "auditState"))) return ok(obj("status", false, "msg", "该单据已处理"));
        return null;
    }

    /** The caller's own refused reimbursements (documentStatus 4, 被驳回): each row opens its detail, whence it is changed and submitted again. */
    static void refusedTasks(Store db, Call c, String status, String key, JsonArray into) {
        if (!"4".equals(status)) return;
        for (JsonElement e : db.select(DB, "reimbursements", r -> mine(r, c) && "5".equals(Store.text(r, "auditState")))) {
            JsonObject r = e.getAsJsonObject();
            String no = Store.text(r, "orderNo"), name = Store.text(r, "reimbursementName");
            if (!key.isEmpty() && !(no + name + Store.text(r, "reason")).contains(key)) continue;
            into.add(taskRow(r, round(r), no, 0, 3, "已驳回", "#999999"));
        }
    }

    /** The caller's pending node of the form, or null. */
    static JsonObject approver(JsonObject m, Call c) {
        JsonObject node = pending(m);
        return node != null && node.get("approverId").getAsInt() == c.userId() ? node : null;
    }

    /**
     * The approver's to-do rows of mobile reimbursements (bussType 5): the forms whose pending node is the caller's
     * (documentStatus 2), or whose node the caller approved or refused (3); each row opens the form by its task and id.
     */
    static void tasks(Store db, Call c, String status, String key, JsonArray into) {
        for (JsonElement e : db.select(DB, "mobileReimbs", m -> m.has("flow"))) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement f : m.getAsJsonArray("flow")) {
                JsonObject n = f.getAsJsonObject();
                int st = n.get("status").getAsInt();
                if (n.get("approverId").getAsInt() != c.userId() || !("2".equals(status) ? st == 1 && "1".equals(Store.text(m, "reimbStatus"))
                        : "3".equals(status) && (st == 3 || st == 4))) continue;
                JsonObject user = db.userById(m.get("userId").getAsInt());
                String name = user == null ? "" : Store.text(user, "userName");
                if (!key.isEmpty() && !(Store.text(m, "reimbNo") + name + Store.text(m, "reason")).contains(key)) continue;
                into.add(obj("id", Store.text(n, "taskId"), "orderNo", Store.text(m, "reimbNo"), "bussId", Store.text(m, "reimbNo"), "bussType", 5,
                        "approveOrBeapproveFlag", 1, "status", st == 1 ? 2 : 3, "statusName", st == 1 ? "待审批" : st == 3 ? "已同意" : "已驳回",
                        "statusColor", st == 1 ? "#FF9900" : "#999999", "batchNo", 1, "submitTime", Store.text(m, "submitDate"),
                        "userId", m.get("userId").getAsInt(), "userName", name, "proposerName", name, "reason", Store.text(m, "reason"),
                        "isRelation", 0, "noReimbursement", true, "bussJson", obj("id", m.get("id").getAsLong()).toString()));
            }
        }
    }

    /**
     * The approver's to-do rows of submitted reimbursements (bussType 3): the node of one pending with the caller (documentStatus 2),
     * or the nodes the caller approved or refused (3) in any of its rounds; each a task named by the reimbursement's number, its round's
     * after the first and its node's place (byTask).
     */
    static void reimbursementTasks(Store db, Call c, String status, String key, JsonArray into) {
        for (JsonElement e : db.select(DB, "reimbursements", x -> x.has("flow") || x.has("rounds"))) {
            JsonObject r = e.getAsJsonObject();
            String no = Store.text(r, "orderNo"), name = Store.text(r, "reimbursementName");
            for (JsonElement o : rounds(r)) {
                JsonObject round = o.getAsJsonObject();
                JsonArray flow = round.getAsJsonArray("flow");
                int batch = round.get("batchNo").getAsInt();
                for (int i = 0; i < flow.size(); i++) {
                    JsonObject n = flow.get(i).getAsJsonObject();
                    int st = n.get("status").getAsInt();
                    if (n.get("approverId").getAsInt() != c.userId() || !("2".equals(status) ? st == 1 && "2".equals(Store.text(r, "auditState"))
                            : "3".equals(status) && (st == 3 || st == 4))) continue;
                    if (!key.isEmpty() && !(no + name + Store.text(r, "reason")).contains(key)) continue;
                    into.add(taskRow(r, round, (batch == 1 ? no : no + ":" + batch) + ":" + i, 1, st == 1 ? 2 : 3,
                            st == 1 ? "待审批" : st == 3 ? "已同意" : "已驳回", st == 1 ? "#FF9900" : "#999999"));
                }
            }
        }
    }

    /** The current round of a submitted reimbursement, as "rounds" keeps the earlier ones. */
    static JsonObject round(JsonObject r) {
        return obj("batchNo", batchNo(r), "submitTime", submitTime(r), "flow", r.get("flow"));
    }

    /** Every round of a reimbursement, oldest first: the earlier ones it keeps ("rounds") and its current one, while it has a flow. */
    static JsonArray rounds(JsonObject r) {
        JsonArray all = new JsonArray();
        if (r.has("rounds")) all.addAll(r.getAsJsonArray("rounds"));
        if (r.has("flow")) all.add(round(r));
        return all;
    }

    /** A to-do row (bussType 3) of a submitted reimbursement's round: the approver's (flag 1) or its submitter's own (0). */
    static JsonObject taskRow(JsonObject r, JsonObject round, String id, int flag, int status, String statusName, String statusColor) {
        String no = Store.text(r, "orderNo"), name = Store.text(r, "reimbursementName");
        return obj("id", id, "orderNo", no, "bussId", no, "bussType", 3, "approveOrBeapproveFlag", flag, "status", status,
                "statusName", statusName, "statusColor", statusColor, "batchNo", round.get("batchNo").getAsInt(), "submitTime", Store.text(round, "submitTime"),
                "userId", r.get("userId").getAsInt(), "userName", name, "proposerName", name, "reason", Store.text(r, "reason"),
                "travelCityName", Store.text(r, "travelCityName"), "isRelation", 0, "noReimbursement", true, "auditState", Store.text(r, "auditState"),
                "bussJson", obj("supplySubmitType", r.get("reimType").getAsInt() == 5 ? 1 : 0, "reimType", r.get("reimType").getAsInt(), "orderNo", no).toString());
    }

    /**
     * The submitted reimbursement whose approval task an id names (its number, its round's after the first and its node's place in
     * that round's flow: "BX2025002:0", "BX100006:2:0"), or null.
     */
    static JsonObject byTask(Store db, String id) {
        return db.first(DB, "reimbursements", r -> (r.has("flow") || r.has("rounds")) && id.startsWith(Store.text(r, "orderNo") + ":"));
    }

    /** The node that a task id names, in the round it names (an earlier round's node is never pending), or null. */
    static JsonObject taskNode(JsonObject r, String id) {
        String[] at = id.substring(Store.text(r, "orderNo").length() + 1).split(":");
        int batch = at.length > 1 ? Integer.parseInt(at[0]) : 1, place = Integer.parseInt(at[at.length - 1]);
        for (JsonElement e : rounds(r)) {
            JsonArray flow = e.getAsJsonObject().getAsJsonArray("flow");
            if (e.getAsJsonObject().get("batchNo").getAsInt() == batch && place < flow.size()) return flow.get(place).getAsJsonObject();
        }
        return null;
    }

    /** flow/pub/getflowdetail of a submitted reimbursement: its detail (the form as submitted) with its flow as the approver's screen reads it. */
    static JsonObject approverDetail(Store db, JsonObject r) {
        JsonObject m = detail(db, r);
        m.addProperty("orderNo", Store.text(r, "orderNo"));
        m.addProperty("createUser", r.get("userId").getAsInt());
        m.add("flowNodeList", m.getAsJsonArray("flowNodeHisVoList").deepCopy());
        return obj("bussId", Store.text(r, "orderNo"), "batchNo", String.valueOf(batchNo(r)), "showFlowHis", true, "showHistory", true, "readButton", 0, "dtModel", m);
    }

    /** Whether the caller approves (or approved) the form. */
    static boolean onFlow(JsonObject m, Call c) {
        if (m.has("flow")) for (JsonElement e : m.getAsJsonArray("flow")) if (e.getAsJsonObject().get("approverId").getAsInt() == c.userId()) return true;
        return false;
    }

    /** The caller's not-submitted form named by id. */
    static JsonObject draft(Store db, Call c) {
        String id = c.str("id");
        return db.first(DB, "mobileReimbs", x -> mine(x, c) && id.equals(Store.text(x, "id")) && "0".equals(Store.text(x, "reimbStatus")));
    }

    /** Keeps the sent form's reason and amount. */
    static void keep(JsonObject m, Call c) {
        for (JsonElement e : c.array("formData")) {
            JsonObject f = e.getAsJsonObject();
            String value = Store.text(f, "valueData").isEmpty() ? Store.text(f, "value") : Store.text(f, "valueData");
            int id = f.get("componentId").getAsInt();
            if (id == 120003) m.addProperty("reason", value);
            if (id == 120006) m.addProperty("reimbAmount", value);
            if (id == 120010) {
                // the form's cost records: the amount is their sum
                m.addProperty("costLines", value);
                double sum = 0;
                if (!value.isEmpty()) for (JsonElement l : com.google.gson.JsonParser.parseString(value).getAsJsonArray())
                    sum += l.getAsJsonObject().get("invoiceAmount").getAsDouble();
                m.addProperty("reimbAmount", String.format("%.2f", sum));
            }
        }
    }

    /** The form as the create screen (templateDate/content, editable) and the detail screen (templateData/formData) read it. */
    static JsonObject mobileForm(Store db, JsonObject m, Call c, boolean editable) {
        JsonObject owner = db.userById(m.get("userId").getAsInt());
        JsonElement own = db.file(DB).getAsJsonObject("mobileTemplates").get(Store.text(m, "firstCostTypeCode"));
        JsonArray templates = (own != null ? own.getAsJsonArray() : db.file(DB).getAsJsonArray("mobileTemplate")).deepCopy();
        JsonArray content = new JsonArray();
        for (JsonElement e : templates) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("componentId").getAsInt();
            String value = id == 120000 ? Store.text(m, "reimbNo") : id == 120001 ? Store.text(owner, "userName") : id == 120002 ? Store.text(m, "firstCostTypeName")
                    : id == 120003 ? Store.text(m, "reason") : id == 120010 ? Store.text(m, "costLines") : id == 120011 ? "" : Store.text(m, "reimbAmount");
            if (!editable && id == 120010 && !value.isEmpty()) {
                // the detail shows each cost record as its fee type and amount
                StringBuilder lines = new StringBuilder();
                for (JsonElement l : com.google.gson.JsonParser.parseString(value).getAsJsonArray())
                    lines.append(lines.length() == 0 ? "" : "\n").append(Store.text(l.getAsJsonObject(), "costTypeName")).append(" ")
                            .append(String.format("%.2f", l.getAsJsonObject().get("invoiceAmount").getAsDouble()));
                value = lines.toString();
            }
            if (!editable) {
                t.addProperty("style", 4);
                t.addProperty("required", false);
            }
            content.add(obj("componentId", id, "value", value, "valueData", value, "id", 0));
        }
        String status = Store.text(m, "reimbStatus");
        JsonArray state = db.file(DB).getAsJsonObject("mobileStates").getAsJsonArray(status);
        JsonArray nodes = new JsonArray();
        String opinion = "";
        if (m.has("flow")) for (JsonElement e : m.getAsJsonArray("flow")) {
            JsonObject n = e.getAsJsonObject();
            nodes.add(obj("nodeName", Store.text(n, "nodeName"), "status", n.get("status").getAsInt(), "approveType", 2, "actorList", actors(n)));
            if (!Store.text(n, "opinion").isEmpty()) opinion = Store.text(n, "opinion");
        }
        // the detail's flow row (style 103) with its nodes, and its link to the record while there is a flow
        JsonArray flow = ApprovalApi.ownFlow(db, m, Store.text(m, "submitDate"));
        if (!editable && flow.size() > 0) {
            templates.add(obj("componentId", 103, "style", 103, "label", "审批流程", "nodeHisListBeans", flow));
            content.add(obj("componentId", 103, "value", "", "valueData", "", "id", 0));
        }
        JsonObject node = approver(m, c);
        return obj("id", m.get("id").getAsInt(), "reimbNo", Store.text(m, "reimbNo"), "companyId", owner.get("orgId").getAsInt(),
                "firstCostTypeCode", Store.text(m, "firstCostTypeCode"), "firstCostTypeName", Store.text(m, "firstCostTypeName"),
                "templateDate", templates, "content", content, "templateData", templates, "formData", content,
                "reimbStatus", Integer.parseInt(status), "reimbStatusDesc", state.get(0), "reimbStatusColor", state.get(1),
                "auditStatus", "0".equals(status) ? "" : m.has("auditStatus") ? Store.text(m, "auditStatus") : state.get(0).getAsString(),
                "auditOpinion", opinion, "approvalList", nodes, "edit", editable, "showHistory", flow.size() > 0,
                "cancel", mine(m, c) && "1".equals(status) && !approved(m), "taskId", node == null ? "" : Store.text(node, "taskId"));
    }

    static JsonObject card(Store db, Call c) {
        int id = c.integer("bankCardId", 0);
        return db.first(DB, "bankCards", x -> mine(x, c) && x.get("id").getAsInt() == id);
    }

    static JsonObject cardDetail(JsonObject card, boolean full) {
        String no = Store.text(card, "bankCardNo");
        return obj("id", card.get("id").getAsInt(), "name", Store.text(card, "name"), "subBankName", Store.text(card, "subBankName"),
                "bankName", Store.text(card, "bankName"), "bankCardNo", full ? no : masked(no), "isDefault", card.get("isDefault").getAsInt());
    }

    /** A bank card as a payee's card list (user/getPayeeBankCardList) and a sent form's payee (11022) hold it. */
    static JsonObject payeeCard(JsonObject b) {
        return obj("bankId", "BC" + b.get("id").getAsInt(), "bankType", "1", "bankName", Store.text(b, "bankName"),
                "cardNo", masked(Store.text(b, "bankCardNo")), "isDefault", Store.text(b, "isDefault"), "bizBankCardId", Store.text(b, "id"));
    }

    /** A card number as shown before the owner proves it is theirs: the last four digits. */
    static String masked(String no) {
        return "**** **** **** " + no.substring(Math.max(0, no.length() - 4));
    }

    /** A self-paid cost in the cost list rows' shape. */
    static JsonObject costRow(JsonObject cost) {
        JsonObject row = Reply.pick(cost, "id", "feeType", "feeDetailName", "amount");
        row.addProperty("feeDesc", Store.text(cost, "feeDetailName"));
        row.addProperty("createTime", Store.millis(Store.text(cost, "createTime")));
        row.addProperty("startDate", Store.millis(Store.text(cost, "createTime")));
        row.addProperty("ownerUserId", cost.get("userId").getAsInt());
        row.addProperty("auditStatus", Store.text(cost, "orderNo").isEmpty() ? "0" : "1");
        // a kept cost is saved, and complete once it has its amount
        row.addProperty("saveStatus", true);
        row.addProperty("completeStatus", cost.get("amount").getAsDouble() > 0 ? "Y" : "N");
        return row;
    }

    /** A cost kept without its form (the seed's) as its template's form holding its amount and tax rate. */
    static JsonObject costForm(JsonObject template, JsonObject cost) {
        JsonObject form = template.deepCopy();
        for (JsonElement e : form.getAsJsonArray("dtComponentList")) {
            JsonObject f = e.getAsJsonObject();
            int id = f.get("componentid").getAsInt();
            String value = id == 10006 ? String.valueOf(cost.get("amount").getAsDouble()) : id == 10013 ? Store.text(cost, "taxRate") : "";
            f.addProperty("value", value);
            f.addProperty("data", value);
        }
        return form;
    }

    /** Fills a form template's reimburser (11000) and travel dates (11023, 11024, from dates' startDate and endDate). */
    private static void fillHead(JsonObject template, String userId, String userName, JsonObject dates) {
        for (JsonElement e : template.getAsJsonArray("dtComponentList")) {
            JsonObject f = e.getAsJsonObject();
            int id = f.get("componentid").getAsInt();
            String value = id == 11000 ? userId : id == 11023 ? Store.text(dates, "startDate").replace('-', '/')
                    : id == 11024 ? Store.text(dates, "endDate").replace('-', '/') : null;
            if (value == null) continue;
            f.addProperty("value", value);
            f.addProperty("data", id == 11000 ? userName : value);
        }
    }

    static JsonObject own(Store db, Call c, String orderNo) {
        return db.first(DB, "reimbursements", r -> mine(r, c) && orderNo.equals(Store.text(r, "orderNo")));
    }

    /** The first approval node not yet passed, or null. */
    static JsonObject pending(JsonObject r) {
        if (!r.has("flow")) return null;
        for (JsonElement e : r.getAsJsonArray("flow")) if (e.getAsJsonObject().get("status").getAsInt() == 1) return e.getAsJsonObject();
        return null;
    }

    static boolean approved(JsonObject r) {
        if (!r.has("flow")) return false;
        for (JsonElement e : r.getAsJsonArray("flow")) if (e.getAsJsonObject().get("status").getAsInt() == 3) return true;
        return false;
    }

    /** The detail reply: the form as saved, the list row as head, the related trip, the approval flow and what the user may do. */
    static JsonObject detail(Store db, JsonObject r) {
        JsonObject content = obj("templateId", r.has("templateId") ? r.get("templateId").getAsInt() : 301);
        content.add("dtComponentList", r.has("form") ? r.getAsJsonArray("form").deepCopy() : filled(db, db.file(DB).getAsJsonObject("template").getAsJsonArray("dtComponentList").deepCopy(), r));
        JsonObject head = listRow(db, r);
        // a supplement is headed by the reimbursement it supplements, with that one's trip
        JsonObject of = db.first(DB, "reimbursements", x -> Store.text(x, "orderNo").equals(Store.text(r, "relationReimOrderNo")));
        JsonObject tripVo = tripVo(db, of == null ? r : of);
        String state = Store.text(r, "auditState");
        // its flow as its approvers read it: the submission, then the nodes reached
        JsonArray nodes = ApprovalApi.ownFlow(db, r, submitTime(r));
        JsonObject d = obj("auditState", state, "reimType", r.get("reimType").getAsInt(), "flowIsOK", true,
                "flowStatusDesc", head.has("statusDesc") ? head.get("statusDesc").getAsString() : "",
                "canCancel", "2".equals(state) && !approved(r), "canEdit", "0".equals(state) || "5".equals(state),
                "canExportPdf", false, "canUpdateBankCard", false, "payCenterUpdateBankCard", 0, "whetherReadOnly", 0,
                "showHistory", nodes.size() > 0, "subsidyComputeWay", 0);
        d.add("dtContentDetail", obj("id", 1, "templateId", content.get("templateId").getAsInt(), "dtContent", content.toString(),
                "relationId", Store.text(r, "tripOrderNo")));
        d.add("histReimbursementListVo", of == null ? head : listRow(db, of));
        d.add("bizTripInfoVo", tripVo);
        d.add("flowNodeHisVoList", nodes);
        return d;
    }

    /** The template's fields holding what a reimbursement kept without a saved form: its reimburser, its dates, its reason, its costs, its total and its deductions. */
    static JsonArray filled(Store db, JsonArray form, JsonObject r) {
        JsonArray costs = new JsonArray();
        for (JsonElement e : db.select(DB, "costs", x -> Store.text(r, "orderNo").equals(Store.text(x, "orderNo")))) costs.add(costRow(e.getAsJsonObject()));
        // its reimburser (11000) and travel dates (11023, 11024), as a new form's template gets them: its owner and its own dates
        String name = Store.text(db.userById(r.get("userId").getAsInt()), "userName"), state = Store.text(r, "auditState");
        fillHead(obj("dtComponentList", form), Store.text(r, "userId"), name, r);
        // submitted, it holds its payee as a sent form does (11022): the reimburser with his default card, at the total
        JsonObject card = "0".equals(state) || "5".equals(state) ? null : db.first(DB, "bankCards",
                x -> x.get("userId").getAsInt() == r.get("userId").getAsInt() && x.get("isDefault").getAsInt() == 1);
        JsonObject payee = card == null ? null
                : obj("userId", Store.text(r, "userId"), "userName", name, "userType", "1", "amount", String.valueOf(r.get("totalAmount").getAsDouble()));
        if (payee != null) payeeCard(card).entrySet().forEach(k -> payee.add(k.getKey(), k.getValue()));
        for (JsonElement e : form) {
            JsonObject f = e.getAsJsonObject();
            int id = f.has("componentid") ? f.get("componentid").getAsInt() : 0;
            String value = id == 11001 ? Store.text(r, "reason") : id == 11008 ? String.format("%.2f", r.get("totalAmount").getAsDouble())
                    : id == 11018 && r.has("deductions") ? r.get("deductions").toString() : id == 11007 ? costs.toString()
                    : id == 11022 && payee != null ? "[" + payee + "]" : null;
            if (value == null) continue;
            f.addProperty("value", value);
            f.addProperty("data", value);
        }
        return form;
    }

    /** The trip a reimbursement is for, in the application rows' shape; without one, the reimbursement's own city and dates. */
    static JsonObject tripVo(Store db, JsonObject r) {
        JsonObject trip = trip(db, Store.text(r, "tripOrderNo"));
        return trip == null ? obj("orderNo", Store.text(r, "orderNo"), "travelCityName", Store.text(r, "travelCityName"),
                "startDate", Store.millis(Store.text(r, "startDate")), "endDate", Store.millis(Store.text(r, "endDate"))) : tripRow(trip);
    }

    static JsonArray actors(JsonObject node) {
        JsonArray a = new JsonArray();
        a.add(obj("taskOwnerId", node.get("approverId").getAsInt(), "taskOwnerName", Store.text(node, "approverName"),
                "status", node.get("status").getAsInt(), "isPrincipal", 1, "msg", Store.text(node, "opinion"), "cdate", Store.millis(Store.text(node, "time"))));
        return a;
    }

    /** Keeps the form as a draft (or, submitted, sends it into approval once every required field is filled). */
    static JsonObject save(Store db, Call c, boolean submit) {
        String no = c.str("orderNo");
        JsonObject row = no.isEmpty() ? null : db.first(DB, "reimbursements", r -> mine(r, c) && no.equals(Store.text(r, "orderNo")));
        if (!no.isEmpty() && row == null) return fail("报销单不存在");
        if (row != null && !"0".equals(Store.text(row, "auditState")) && !"5".equals(Store.text(row, "auditState"))) return fail("报销单已提交，不能修改");
        JsonArray form = c.array("dtComponentList");
        if (submit) {
            for (JsonElement e : form) {
                JsonObject f = e.getAsJsonObject();
                if ("true".equals(Store.text(f, "required")) && Store.text(f, "value").trim().isEmpty()) return fail("请填写" + Store.text(f, "label"));
            }
        }
        if (row == null) {
            JsonObject trip = trip(db, c.str("tripOrderNo"));
            // a supplement of a reimbursement without a trip is headed by that reimbursement (its template's trip): its city and dates
            if (trip == null) trip = own(db, c, c.str("tripOrderNo"));
            row = obj("id", "R" + db.nextId(), "userId", c.userId(), "reimbursementName", Store.text(c.user, "userName"),
                    "tripOrderNo", c.str("tripOrderNo"), "reimType", 1, "unread", "false", "createTime", Store.now());
            row.addProperty("orderNo", "BX" + row.get("id").getAsString().substring(1));
            for (String k : new String[]{"travelCityName", "startDate", "endDate"}) row.addProperty(k, trip == null ? "" : Store.text(trip, k));
            // a supplement (reimType 5) keeps the reimbursement it supplements: the one its trip order names, else the first of that trip
            JsonObject of = own(db, c, c.str("tripOrderNo"));
            if (of == null) of = db.first(DB, "reimbursements", r -> mine(r, c) && c.str("tripOrderNo").equals(Store.text(r, "tripOrderNo")));
            if (c.integer("isSupplement", 0) == 1 && of != null) {
                row.addProperty("reimType", 5);
                row.addProperty("relationReimOrderNo", Store.text(of, "orderNo"));
            }
            db.insert(DB, "reimbursements", row);
        }
        row.addProperty("templateId", c.integer("templateId", 0));
        row.add("form", form);
        // the costs picked into 11007 are this reimbursement's (the cost pickers offer them no more); a cost taken out is free again
        Set<String> picked = new HashSet<>();
        if (value(form, 11007).startsWith("[")) for (JsonElement e : com.google.gson.JsonParser.parseString(value(form, 11007)).getAsJsonArray()) picked.add(Store.text(e.getAsJsonObject(), "id"));
        String orderNo = Store.text(row, "orderNo");
        for (JsonElement e : db.select(DB, "costs", x -> mine(x, c) && (Store.text(x, "orderNo").isEmpty() || orderNo.equals(Store.text(x, "orderNo")))))
            e.getAsJsonObject().addProperty("orderNo", picked.contains(Store.text(e.getAsJsonObject(), "id")) ? orderNo : "");
        row.addProperty("reason", value(form, 11001));
        double total = 0;
        try {
            total = Double.parseDouble(value(form, 11008));
        } catch (NumberFormatException ignored) {
            // no amount yet
        }
        row.addProperty("totalAmount", total);
        row.addProperty("auditState", submit ? "2" : "0");
        if (submit && row.has("flow")) {
            // a resubmission is a round of its own: the earlier round (its number, submission and flow) is kept in "rounds", oldest first
            if (!row.has("rounds")) row.add("rounds", new JsonArray());
            row.getAsJsonArray("rounds").add(obj("batchNo", batchNo(row), "submitTime", submitTime(row), "flow", row.get("flow")));
            row.addProperty("batchNo", batchNo(row) + 1);
        }
        if (submit) row.addProperty("submitTime", Store.now());
        if (submit) row.add("flow", flow(db, c));
        return Reply.say(ok(obj("orderNo", Store.text(row, "orderNo"))), submit ? "提交成功" : "保存成功");
    }

    /** The approval flow a submitted reimbursement enters: the department head of the reimburser's company, then finance. */
    static JsonArray flow(Store db, Call c) {
        JsonArray nodes = new JsonArray();
        for (JsonElement e : db.file(DB).getAsJsonArray("flow")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (n.get("orgId").getAsInt() != c.orgId()) continue;
            n.addProperty("approverName", Store.text(db.userById(n.get("approverId").getAsInt()), "userName"));
            n.addProperty("status", nodes.size() == 0 ? 1 : 0);
            n.addProperty("time", Store.now());
            nodes.add(n);
        }
        return nodes;
    }

    /** A reimbursement's current round (absent: the first) and when that round was submitted (absent: when it was made). */
    static int batchNo(JsonObject r) {
        return r.has("batchNo") ? r.get("batchNo").getAsInt() : 1;
    }

    static String submitTime(JsonObject r) {
        return r.has("submitTime") ? Store.text(r, "submitTime") : Store.text(r, "createTime");
    }

    static String value(JsonArray form, int componentId) {
        for (JsonElement e : form) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("componentid") && f.get("componentid").getAsInt() == componentId) return Store.text(f, "value");
        }
        return "";
    }

    static JsonObject trip(Store db, String orderNo) {
        return orderNo.isEmpty() ? null : db.first("trips", "trips", t -> orderNo.equals(Store.text(t, "orderNo")));
    }

    /** A trip in the application list rows' shape (dates as epoch milliseconds). */
    static JsonObject tripRow(JsonObject t) {
        JsonObject row = Reply.pick(t, "id", "orderNo", "proposerId", "proposerName", "applicantName", "reason", "travelCityName", "departureCityName",
                "trafficTool", "serviceType", "auditState", "auditStateStr", "isRelation", "relationStatus", "relationMsg", "travelType", "tripTypeStr");
        row.addProperty("startDate", Store.millis(Store.text(t, "startDate")));
        row.addProperty("endDate", Store.millis(Store.text(t, "endDate")));
        return row;
    }

    /** The days from the real (else the travel) start to end, each at the standard of the trip's city (or, for a reimbursement without a trip, its own; the seed's subsidyStandards), or the days given; their totals. */
    static JsonObject schedule(Store db, Call c, JsonArray kept) {
        JsonObject trip = trip(db, c.str("tripOrderNo"));
        if (trip == null) trip = own(db, c, c.str("tripOrderNo"));
        String city = trip == null ? "" : Store.text(trip, "travelCityName");
        JsonObject standards = db.file(DB).getAsJsonObject("subsidyStandards");
        JsonObject standard = standards.has(city) ? standards.getAsJsonObject(city) : standards.getAsJsonObject("default");
        long start = Long.parseLong(c.str("calendarRealStartTime", "0")), end = Long.parseLong(c.str("calendarRealEndTime", "0"));
        if (start == 0 || end == 0) {
            start = Long.parseLong(c.str("travelStartDateCurrentTime", "0"));
            end = Long.parseLong(c.str("travelEndDateCurrentTime", "0"));
        }
        JsonArray days = new JsonArray();
        if (kept != null && kept.size() > 0) {
            days = kept.deepCopy();
        } else {
            for (long day = start; day <= end; day += 86400000L) {
                days.add(obj("placeName", city, "dateCurrentTime", day, "canSelect", true, "foodFlag", true,
                        "foodFee", standard.get("foodFee").getAsDouble(), "publicFee", standard.get("publicFee").getAsDouble(), "economizeFee", 0, "cityTrafficFee", 0, "otherPublicFee", 0));
            }
        }
        double food = 0, publicFee = 0;
        for (JsonElement e : days) {
            food += e.getAsJsonObject().get("foodFee").getAsDouble();
            publicFee += e.getAsJsonObject().get("publicFee").getAsDouble();
        }
        String relation = c.str("scheduleRelationId").isEmpty() ? "SR" + db.nextId() : c.str("scheduleRelationId");
        JsonArray cities = new JsonArray();
        cities.add(obj("cityName", city, "cityType", 1));
        return obj("calendarRealStartTime", start, "calendarRealEndTime", end, "autoFeeResultDtos", days, "tripCities", cities,
                "foodTotalFee", food, "publicTotalFee", publicFee, "totalFee", food + publicFee, "scheduleRelationId", relation, "reimUserId", c.str("reimUserId"));
    }

    static boolean mine(JsonObject r, Call c) {
        return r.get("userId").getAsInt() == c.userId();
    }

    /** The user's reimbursements of a list tab (1 all), within a period code (1 month .. 4 a year), matching a keyword; newest first, in the list rows' shape. */
    static JsonArray rows(Store db, Call c, String tab, String period, String keyword) {
        JsonObject tabs = db.file(DB).getAsJsonObject("tabs");
        Set<String> states = new HashSet<>();
        if (tabs.has(tab)) for (JsonElement e : tabs.getAsJsonArray(tab)) states.add(e.getAsString());
        int[] months = {0, 1, 3, 6, 12, 24};
        int p = period.isEmpty() ? 0 : Math.min(5, Math.max(0, Integer.parseInt(period)));
        String since = p == 0 ? "" : java.time.LocalDate.parse(Store.today()).minusMonths(months[p]).toString();
        JsonArray out = new JsonArray();
        JsonArray all = db.select(DB, "reimbursements", r -> mine(r, c)
                && (states.isEmpty() || states.contains(Store.text(r, "auditState")))
                && (since.isEmpty() || Store.text(r, "createTime").compareTo(since) >= 0)
                && (keyword.isEmpty() || Store.text(r, "orderNo").contains(keyword) || Store.text(r, "travelCityName").contains(keyword)
                || Store.text(r, "reason").contains(keyword)));
        for (int i = all.size() - 1; i >= 0; i--) out.add(listRow(db, all.get(i).getAsJsonObject()));
        return out;
    }

    static JsonObject listRow(Store db, JsonObject r) {
        JsonObject row = Reply.pick(r, "id", "orderNo", "reimbursementName", "tripOrderNo", "travelCityName", "totalAmount", "auditState",
                "reimType", "unread");
        row.addProperty("startDate", Store.millis(Store.text(r, "startDate")));
        row.addProperty("endDate", Store.millis(Store.text(r, "endDate")));
        row.addProperty("createTime", Store.millis(Store.text(r, "createTime")));
        // a supplement (reimType 5) opens the supplement screens
        row.addProperty("supplySubmitType", r.get("reimType").getAsInt() == 5 ? 1 : 0);
        // a draft (未提交) can be cancelled, which frees its costs
        row.addProperty("canShowCancel", "0".equals(Store.text(r, "auditState")));
        JsonObject status = db.file(DB).getAsJsonObject("statuses").getAsJsonObject(Store.text(r, "auditState"));
        if (status != null) {
            row.add("statusDesc", status.get("statusDesc"));
            row.add("statusDescColour", status.get("statusDescColour"));
        }
        return row;
    }
}
