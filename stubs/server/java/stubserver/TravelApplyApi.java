// Stands in for the backend's travel-application paths: list, search, cancel, create, detail, recall, urge.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/**
 * The user's travel applications, kept in trips.json ("trips"). auditState as the app reads it:
 * "0" not submitted, "1" recalled, "2" in approval, "3" approved, "4" refused, "5" cancelled (no
 * longer listed). The list tabs (listType) are 1 all, 2 not submitted, 3 in approval, 4 approved,
 * 5 refused.
 */
final class TravelApplyApi {
    private TravelApplyApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // the list of one tab, newest first; reading a tab marks its rows read.
        s.route("dt/biztripinfo/tripListNew", c -> {
            JsonArray rows = rows(db, c.userId(), c.str("listType", "1"), "", 0, false);
            return ok(Reply.tripPage(rows, c));
        });
        // search within a tab: order number, reason, city or traveller, departing within the date filter's span (dateCount).
        s.route("dt/biztripinfo/apiSearchNew", c -> {
            JsonArray rows = rows(db, c.userId(), c.str("listType", "1"), c.str("searchContext").trim(), c.integer("dateCount", 0), false);
            return ok(Reply.tripPage(rows, c));
        });
        // the tabs' unread badges ("true" while a row of the tab is unread).
        s.route("dt/biztripinfo/tripListReadStatus", c -> ok(obj("result", readStatus(db, c.userId(), false))));
        // cancel (void) an application that is not in approval.
        s.route("dt/trip/cancel", c -> {
            JsonObject t = own(db, c, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            if (!cancellable(t)) return fail("审批中的申请单不能作废");
            state(t, "5");
            db.remove("trips", "approvals", a -> Store.text(a, "orderNo").equals(Store.text(t, "orderNo")));
            return Reply.say(ok(), "作废成功");
        });

        // the company's application form: its components, the traveller filled with the user.
        s.route("dt/dttemplate/getApplyTemplate", c -> ok(template(db, c, "applyTemplate")));
        // save (auditState 0) or submit into approval (auditState 2) an application's form.
        s.route("dt/biztripinfo/save", c -> save(db, c, false));
        // the WBS elements a form's cost assignment picks (reimburse-pick.json "wbs"), by the keyword sent: the application's and the reimbursement's.
        s.route("dt/biztripinfo/tripFindWbsListByPage", c -> ok(Reply.tripPage(ReimburseApi.matching(db, "wbs", "code", "name", c.str("keyword")), c)));
        s.route("dt/bizreimbursementinfo/findWbsListByPage", c -> ok(Reply.tripPage(ReimburseApi.matching(db, "wbs", "code", "name", c.str("keyword")), c)));
        // the flow of a submitted application started with the first approver the applicant picked ({bussId, firstNodeList: [{taskOwnerId}]}).
        s.route("flow/pub/beginflow", c -> {
            JsonArray chosen = c.array("firstNodeList");
            if (chosen.size() != 1) return fail("请选择一位审批人");
            return begin(db, c, own(db, c, c.str("bussId")), chosen.get(0).getAsJsonObject().get("taskOwnerId").getAsInt());
        });
        // the same for a changed application, found by the key its submission gave ({redisKey, taskOwnerId}).
        s.route("dt/biztripinfo/chooseModify", c -> begin(db, c, db.first("trips", "trips", t -> t.get("proposerId").getAsInt() == c.userId()
                && t.has("flowKey") && Store.text(t, "flowKey").equals(c.str("redisKey"))), c.integer("taskOwnerId", 0)));
        // the cost type a travel category books to (type 1) and how each cost type is assigned (type 2: the cost-assignment
        // option of the form's 成本归集, as costCentreCode / costCentreName), for the user's company.
        s.route("user/organ/travelCategoryCostType", c -> {
            JsonArray travelCosts = new JsonArray();
            JsonArray costs = new JsonArray();
            for (JsonElement e : db.select("trips", "travelCategoryCosts", x -> x.get("orgId").getAsInt() == c.orgId())) {
                JsonObject x = e.getAsJsonObject();
                travelCosts.add(Reply.pick(x, "id", "travelCategoryCode", "travelCategoryDesc", "costTypeCode", "costTypeDesc"));
                costs.add(Reply.pick(x, "id", "costTypeCode", "costTypeDesc", "costCentreCode", "costCentreName"));
            }
            return ok(obj("travelCosts", travelCosts, "costs", costs));
        });
        // the cost types of a unit (a profit centre of the user's company, PatrolApi.FILE): those its company's travel categories book to.
        s.route("dt/trip/findMasterDataFeeType", c -> {
            JsonObject unit = db.first(PatrolApi.FILE, "profitCenters", p -> p.get("orgId").getAsInt() == c.orgId() && Store.text(p, "code").equals(c.str("profitCentreCode")));
            JsonArray types = new JsonArray();
            for (JsonElement e : unit == null ? new JsonArray() : db.select("trips", "travelCategoryCosts", x -> x.get("orgId").getAsInt() == unit.get("orgId").getAsInt())) {
                JsonObject type = Reply.pick(e.getAsJsonObject(), "costTypeCode", "costTypeDesc");
                if (!types.contains(type)) types.add(type);
            }
            return ok(obj("list", types));
        });
        // the colleagues who may travel (the 出差人 picker), and the companions of a traveller (同行人: the others).
        s.route("user/findBusinessTraveller", c -> ok(travellers(db, c, 0)));
        s.route("user/findPassenger", c -> ok(travellers(db, c, c.integer("id", 0))));

        // may an approved application be changed: its end date may move from updateDate (its start, or today once begun) on.
        s.route("dt/biztripinfo/modifyCheck", c -> {
            JsonObject t = own(db, c, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            if (!"3".equals(Store.text(t, "auditState"))) return fail("只有审批通过的申请单可以变更");
            long today = Store.millis(Store.today());
            if (Store.millis(Store.text(t, "endDate")) < today) return fail("行程已结束，不能变更");
            return ok(obj("updateDate", Math.max(today, Store.millis(Store.text(t, "startDate")))));
        });
        // the changed form of an approved application goes into approval again (a new submission).
        s.route("dt/biztripinfo/modify", c -> {
            JsonObject t = own(db, c, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            if (!"3".equals(Store.text(t, "auditState"))) return fail("只有审批通过的申请单可以变更");
            c.params.addProperty("auditState", 2);
            JsonObject r = save(db, c, visit(t));
            return r.get("statusCode").getAsInt() == Reply.OK && !t.has("firstNode") ? Reply.say(r, "变更已提交审批") : r;
        });

        // a new over-standard booking form for an approved application, filled from it (not stored until saved).
        s.route("dt/overbooking/generateOverBookingInfo", c -> {
            JsonObject t = own(db, c, c.str("tripOrderNo"));
            if (t == null) return fail("申请单不存在");
            if (!"3".equals(Store.text(t, "auditState"))) return fail("申请单未审批通过，不能申请超标预订");
            JsonObject ob = obj("obOrderNo", "OB" + db.nextId(), "tripOrderNo", Store.text(t, "orderNo"), "applicantId", String.valueOf(c.userId()),
                    "applicantName", Store.text(c.user, "userName"), "departureCityName", Store.text(t, "departureCityName"),
                    "arrivalCityName", Store.text(t, "travelCityName"), "trafficTool", Store.text(t, "trafficTool"), "travelTime", 0L,
                    "reasonId", "", "reasonName", "", "otherReason", "", "auditState", "", "applicationTime", "");
            return ok(overbooking(db, ob, t, c.userId()));
        });
        // save (auditState 0) or submit into approval (auditState 2) an over-standard booking form.
        s.route("dt/overbooking/save", c -> {
            JsonObject t = own(db, c, c.str("tripOrderNo"));
            if (t == null) return fail("申请单不存在");
            boolean submit = c.integer("auditState", 0) == 2;
            JsonObject ob = db.first("trips", "overbookings", o -> Store.text(o, "obOrderNo").equals(c.str("obOrderNo")));
            if (ob != null && "2".equals(Store.text(ob, "auditState"))) return fail("超标预订申请审批中，不能修改");
            JsonObject fields = obj("obOrderNo", c.str("obOrderNo"), "tripOrderNo", Store.text(t, "orderNo"));
            String[][] names = {{"101", "applicantName", "applicantId"}, {"102", "departureCityName", "departureCityCode"},
                    {"103", "arrivalCityName", "arrivalCityCode"}, {"104", "trafficTool", "trafficTool"}, {"105", "", "travelTime"}, {"106", "reasonName", "reasonId"}};
            JsonElement content = com.google.gson.JsonParser.parseString(c.str("dtContent", "[]"));
            for (JsonElement e : content.isJsonArray() ? content.getAsJsonArray() : new JsonArray()) {
                JsonObject comp = e.getAsJsonObject();
                String id = Store.text(comp, "componentid");
                for (String[] n : names) {
                    if (!n[0].equals(id)) continue;
                    String value = Store.text(comp, "value");
                    if (submit && (value.isEmpty() || "105".equals(id) && "0".equals(value))) return fail(Store.text(comp, "placeholder"));
                    if (!n[1].isEmpty()) fields.addProperty(n[1], Store.text(comp, "data"));
                    if ("105".equals(id)) fields.addProperty("travelTime", value.isEmpty() ? 0L : Long.parseLong(value));
                    else fields.addProperty(n[2], value);
                    if ("106".equals(id)) fields.addProperty("otherReason", Store.text(comp, "reason"));
                }
            }
            if (submit && "6".equals(Store.text(fields, "reasonId")) && Store.text(fields, "otherReason").trim().isEmpty()) return fail("请填写超标原因");
            if (ob == null) ob = db.insert("trips", "overbookings", obj("userId", c.userId()));
            for (String k : fields.keySet()) ob.add(k, fields.get(k));
            ob.addProperty("applicationTime", Store.now());
            ob.addProperty("auditState", submit ? "2" : "0");
            if (submit) {
                String no = Store.text(ob, "obOrderNo");
                int batch = db.select("trips", "approvals", a -> Store.text(a, "orderNo").equals(no)).size() + 1;
                int approver = db.file("trips").getAsJsonObject("approvers").get(String.valueOf(c.userId())).getAsInt();
                db.insert("trips", "approvals", obj("id", db.nextId(), "orderNo", no, "bussType", 9, "batchNo", batch,
                        "approverId", approver, "applicantId", c.userId(), "state", "pending",
                        "title", Store.text(c.user, "userName") + "的超标预订申请", "submitTime", Store.now(), "doneTime", "", "msg", ""));
                ob.addProperty("batchNo", batch);
            }
            return Reply.say(ok(obj("obOrderNo", Store.text(ob, "obOrderNo"), "flowObject", null, "checkIscCode", 0)), submit ? "提交成功" : "保存成功");
        });
        // an over-standard booking, by its number.
        s.route("dt/overbooking/detail", c -> {
            JsonObject ob = overbookingByNo(db, c.str("obOrderNo"));
            if (ob == null) return fail("超标预订申请不存在");
            return ok(overbooking(db, ob, byOrderNo(db, Store.text(ob, "tripOrderNo")), c.userId()));
        });
        // the over-standard bookings of an application (all of the user's without one), newest first.
        s.route("dt/overbooking/list", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("trips", "overbookings", o -> o.get("userId").getAsInt() == c.userId()
                    && (!c.has("orderNo") || c.str("orderNo").equals(Store.text(o, "tripOrderNo"))))) {
                JsonObject o = e.getAsJsonObject();
                long time = o.get("travelTime").getAsLong();
                rows.add(obj("obOrderNo", Store.text(o, "obOrderNo"), "reasonName", Store.text(o, "reasonName"), "applicantName", Store.text(o, "applicantName"),
                        "arrivalCityName", Store.text(o, "arrivalCityName"), "applicationTime", Store.text(o, "applicationTime"),
                        "travelTime", time > 0 ? java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate().toString() : "",
                        "auditState", Store.text(o, "auditState"), "auditStateStr", obState(Store.text(o, "auditState")), "auditStateColor", color(Store.text(o, "auditState"))));
            }
            JsonArray newest = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newest.add(rows.get(i));
            return withResult(obj("list", Reply.page(newest, c).get("list")));
        });

        // home-visit applications: their own form, list and save; detail, recall and urge as above.
        s.route("dt/dttemplate/getVisitApplyTemplate", c -> ok(template(db, c, "visitTemplate")));
        s.route("dt/biztripinfo/visitHomeSave", c -> save(db, c, true));
        s.route("dt/biztripinfo/visitHomeTripList", c -> ok(Reply.tripPage(rows(db, c.userId(), c.str("listType", "1"), "", 0, true), c)));
        s.route("dt/biztripinfo/visitHomeTripListReadStatus", c -> ok(obj("result", readStatus(db, c.userId(), true))));

        // the application's detail: its form, its current approval flow and what the user may do.
        s.route("dt/trip/detail", c -> {
            JsonObject t = byOrderNo(db, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            return withResult(detail(db, t, c.userId()));
        });
        // one earlier submission (batch) of the application: its form and that batch's flow.
        s.route("dt/biztripinfo/detailHis", c -> {
            JsonObject t = byOrderNo(db, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            int batch = c.integer("batchNo", batchNo(t));
            return withResult(obj("dtContent", content(t).toString(), "flowNodeHisVoList", ApprovalApi.nodes(db, t, batch)));
        });
        // the booking kinds the company offers for an approved application that has not ended (去预订).
        s.route("dt/trip/book", c -> {
            JsonObject t = own(db, c, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            if (!"3".equals(Store.text(t, "auditState")) || Store.millis(Store.text(t, "endDate")) + 86400000L <= System.currentTimeMillis()) {
                return fail("申请单不在可预订状态");
            }
            JsonObject company = db.company(c.orgId());
            JsonArray kinds = new JsonArray();
            for (JsonElement e : company.getAsJsonObject("bizSetting").getAsJsonArray("businessList")) {
                JsonObject b = e.getAsJsonObject();
                if (BOOKING_KINDS.contains(b.get("id").getAsInt()) && b.get("hasDisplay").getAsBoolean()) kinds.add(Reply.pick(b, "id", "icon", "showName"));
            }
            JsonObject r = ok(kinds);
            r.add("result", kinds);
            r.addProperty("jumpCtrip", company.getAsJsonObject("organisation").get("ifOpenCtrip").getAsInt());
            return r;
        });
        // the PDF of an approved application goes by mail: the address last used and the sends left today.
        s.route("print/orderDownload/lastEmailAndRemainTimes", c -> {
            JsonObject t = own(db, c, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            JsonObject last = null;
            for (JsonElement e : db.select("trips", "pdfSends", x -> x.get("userId").getAsInt() == c.userId())) last = e.getAsJsonObject();
            return ok(obj("email", last == null ? Store.text(c.user, "email") : Store.text(last, "email"), "remainTimes", String.valueOf(pdfSendsLeft(db, t))));
        });
        s.route("print/orderDownload/pdf", c -> {
            JsonObject t = own(db, c, c.str("orderNo"));
            if (t == null) return fail("申请单不存在");
            if (!"3".equals(Store.text(t, "auditState"))) return fail("审批通过的申请单才能下载");
            String email = c.str("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("请输入正确的邮箱地址");
            if (pdfSendsLeft(db, t) <= 0) return fail("今日发送次数已用完");
            db.insert("trips", "pdfSends", obj("userId", c.userId(), "orderNo", Store.text(t, "orderNo"), "email", email, "day", Store.today()));
            return Reply.say(ok(), "已发送至" + email);
        });
        // recall an application in approval while no approver has acted on it yet.
        s.route("flow/pub/recall", c -> {
            JsonObject t = own(db, c, c.str("bussId"));
            if (t == null) return fail("申请单不存在");
            JsonObject task = ApprovalApi.pendingTask(db, Store.text(t, "orderNo"));
            if (!"2".equals(Store.text(t, "auditState")) || task == null) return fail("当前状态不能撤回");
            task.addProperty("state", "recalled");
            task.addProperty("doneTime", Store.now());
            state(t, "1");
            return ok(obj("msg", "撤回成功", "orderNo", Store.text(t, "orderNo")));
        });
        // remind the approver of the pending node.
        s.route("flow/pub/urgeBacklog", c -> {
            JsonObject t = own(db, c, c.str("bussId"));
            JsonObject task = t == null ? null : ApprovalApi.pendingTask(db, Store.text(t, "orderNo"));
            if (task == null) return fail("没有待审批的节点");
            if (Store.today().equals(Store.text(task, "urgedOn"))) return fail("今日已催办，请勿重复催办");
            task.addProperty("urgedOn", Store.today());
            JsonObject approver = db.userById(task.get("approverId").getAsInt());
            return Reply.say(ok(), "已提醒" + Store.text(approver, "userName") + "审批");
        });
        // the approval history of an application: one section per submission, newest first.
        s.route("flow/pub/getHistoryFlowtaskhisByTrip", c -> {
            JsonObject t = byOrderNo(db, c.str("bussId"));
            if (t == null) return fail("申请单不存在");
            JsonArray list = new JsonArray();
            for (int b = batchNo(t); b >= 1; b--) ApprovalApi.section(list, b, b == batchNo(t), ApprovalApi.nodes(db, t, b));
            return ok(obj("list", list));
        });
    }

    // --- rows ------------------------------------------------------------------

    /** The business kinds 去预订 can open (trains, flights, hotels, cars, and their private kinds). */
    static final java.util.Set<Integer> BOOKING_KINDS = java.util.Set.of(1, 2, 3, 4, 6, 8, 9, 10, 101, 102, 103);

    /** How many more times today the application's PDF may be mailed (trips.json "pdfSendsPerDay"). */
    static int pdfSendsLeft(Store db, JsonObject t) {
        int sent = db.select("trips", "pdfSends", x -> Store.text(x, "orderNo").equals(Store.text(t, "orderNo")) && Store.today().equals(Store.text(x, "day"))).size();
        return db.file("trips").get("pdfSendsPerDay").getAsInt() - sent;
    }

    /** The user's colleagues as the person pickers read them: one section per spelling's first letter; {@code besides} left out. */
    static JsonObject travellers(Store db, Call c, int besides) {
        java.util.TreeMap<String, JsonArray> heads = new java.util.TreeMap<>();
        for (JsonElement e : db.select("users", "users", u -> u.get("orgId").getAsInt() == c.orgId() && u.get("userId").getAsInt() != besides)) {
            JsonObject u = e.getAsJsonObject();
            String spell = Store.text(u, "spell");
            heads.computeIfAbsent(spell.isEmpty() ? "#" : spell.substring(0, 1).toUpperCase(), k -> new JsonArray())
                    .add(obj("id", u.get("userId").getAsInt(), "userName", Store.text(u, "userName"), "spell", spell, "mobile", Store.text(u, "mobile"),
                            "costCenterNo", Store.text(u, "costCenter"), "costCenterName", Store.text(u, "costCenterName"), "userType", Store.text(u, "userType")));
        }
        JsonArray sections = new JsonArray();
        heads.forEach((head, list) -> sections.add(obj("spellHead", head, "list", list)));
        return obj("multiCostCenter", false, "section", sections);
    }

    /** Which trip field a form component fills (component id of the application form). */
    static final java.util.Map<Integer, String> FORM_FIELDS = java.util.Map.of(
            3, "travelCityName", 10, "startDate", 11, "endDate", 20, "reason");

    static final String[][] STATES = {
            {"0", "未提交", "#999999"}, {"1", "已撤回", "#999999"}, {"2", "审批中", "#FF9900"}, {"21", "审批中", "#FF9900"},
            {"3", "审批通过", "#33B976"}, {"4", "已驳回", "#F5533D"}, {"5", "已作废", "#999999"}};

    /** Sets a trip's state and its label. */
    static void state(JsonObject t, String code) {
        t.addProperty("auditState", code);
        for (String[] st : STATES) if (st[0].equals(code)) t.addProperty("auditStateStr", st[1]);
    }

    static String color(String code) {
        for (String[] st : STATES) if (st[0].equals(code)) return st[2];
        return "#999999";
    }

    /** The list tab a trip shows under (besides "all"), or "" for a cancelled one. */
    static String tab(JsonObject t) {
        switch (Store.text(t, "auditState")) {
            case "0":
            case "1":
                return "2";
            case "2":
            case "21":
                return "3";
            case "3":
                return "4";
            case "4":
                return "5";
            default:
                return "";
        }
    }

    static boolean cancellable(JsonObject t) {
        String st = Store.text(t, "auditState");
        return !"2".equals(st) && !"21".equals(st) && !"5".equals(st) && !t.get("reimbursed").getAsBoolean();
    }

    /** The user's trips, newest start first. */
    static JsonArray mine(Store db, int userId) {
        JsonArray a = StartupApi.myTrips(db, userId);
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    static JsonObject own(Store db, Call c, String orderNo) {
        return db.first("trips", "trips", t -> Store.text(t, "orderNo").equals(orderNo) && t.get("proposerId").getAsInt() == c.userId());
    }

    static JsonObject byOrderNo(Store db, String orderNo) {
        return db.first("trips", "trips", t -> Store.text(t, "orderNo").equals(orderNo));
    }

    /** The tabs' unread flags ("true" while a row of the tab is unread). */
    static JsonObject readStatus(Store db, int userId, boolean visitHome) {
        boolean all = false, passed = false, refused = false;
        for (JsonElement e : mine(db, userId)) {
            JsonObject t = e.getAsJsonObject();
            if (visit(t) != visitHome || !"true".equals(Store.text(t, "read"))) continue;
            all = true;
            passed |= "4".equals(tab(t));
            refused |= "5".equals(tab(t));
        }
        return obj("all", String.valueOf(all), "passed", String.valueOf(passed), "refused", String.valueOf(refused));
    }

    static boolean visit(JsonObject t) {
        return t.has("visitHome") && t.get("visitHome").getAsBoolean();
    }

    /** The rows of one tab matching a search text, departing within dateCount's span (as ApprovalApi.rows' dateType), as ApplyListBean's rows read them; the tab's rows become read. */
    static JsonArray rows(Store db, int userId, String listType, String key, int dateCount, boolean visitHome) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mine(db, userId)) {
            JsonObject t = e.getAsJsonObject();
            if (visit(t) != visitHome) continue;
            String tab = tab(t);
            if (tab.isEmpty() || !"1".equals(listType) && !listType.equals(tab)) continue;
            if (!key.isEmpty() && !(Store.text(t, "orderNo") + Store.text(t, "reason") + Store.text(t, "travelCityName")
                    + Store.text(t, "proposerName") + Store.text(t, "accompanyName")).contains(key)) continue;
            if (ApprovalApi.outside(Store.text(t, "startDate"), dateCount)) continue;
            rows.add(row(t));
            t.addProperty("read", "false");
        }
        return rows;
    }

    /** Saves (auditState 0) or submits into approval (auditState 2) an application's form. */
    static JsonObject save(Store db, Call c, boolean visitHome) {
        JsonObject detail = c.params.getAsJsonObject("dtContentDetail");
        JsonObject form = detail == null ? null : com.google.gson.JsonParser.parseString(Store.text(detail, "dtContent")).getAsJsonObject();
        if (form == null || !form.has("dtComponentList")) return fail("申请单内容为空");
        boolean submit = c.integer("auditState", 0) == 2;
        JsonObject t = c.has("orderNo") ? own(db, c, c.str("orderNo")) : null;
        if (c.has("orderNo") && t == null) return fail("申请单不存在");
        if (t != null && "2".equals(Store.text(t, "auditState"))) return fail("申请单审批中，不能修改");
        JsonObject fields = new JsonObject();
        String category = "";
        for (JsonElement e : form.getAsJsonArray("dtComponentList")) {
            JsonObject comp = e.getAsJsonObject();
            if (comp.get("componentid").getAsInt() == 14) category = Store.text(comp, "value");
            String field = FORM_FIELDS.get(comp.get("componentid").getAsInt());
            if (field != null) fields.addProperty(field, field.endsWith("Date") ? Store.text(comp, "data").replace('/', '-') : Store.text(comp, "data"));
            if (submit && "true".equals(Store.text(comp, "required")) && Store.text(comp, "value").trim().isEmpty()) {
                return fail(Store.text(comp, "placeholder").isEmpty() ? "请填写" + Store.text(comp, "label") : Store.text(comp, "placeholder"));
            }
        }
        if (submit && Store.millis(Store.text(fields, "endDate")) < Store.millis(Store.text(fields, "startDate"))) return fail("返回日期不能早于出发日期");
        if (t == null) {
            int id = db.nextId();
            t = obj("id", "T" + id, "orderNo", "CC" + id, "userId", c.userId(), "proposerId", c.userId(),
                    "proposerName", Store.text(c.user, "userName"), "applicantName", Store.text(c.user, "userName"),
                    "departureCityName", "", "trafficTool", "", "serviceType", "1", "travelType", "1", "tripTypeStr", "",
                    "visitHome", visitHome, "isRelation", 0, "relationStatus", "0", "relationMsg", "", "reimbursed", false, "read", "false", "accompanyName", "");
            db.insert("trips", "trips", t);
        }
        for (String k : fields.keySet()) t.add(k, fields.get(k));
        t.add("form", form);
        t.remove("firstNode");
        t.remove("flowKey");
        state(t, submit ? "2" : "0");
        if (submit) {
            int batch = db.select("trips", "approvals", a -> Store.text(a, "orderNo").equals(c.str("orderNo"))).size() + 1;
            t.addProperty("batchNo", batch);
            t.addProperty("submitTime", Store.now());
            String code = category;
            JsonObject flow = db.first("trips", "travelCategoryCosts", x -> x.get("orgId").getAsInt() == c.orgId()
                    && Store.text(x, "travelCategoryCode").equals(code) && x.has("firstNode"));
            if (flow != null) {
                // the category's flow lets the applicant pick the first node's approver among the holders of its post: it starts
                // once picked (flow/pub/beginflow)
                JsonObject node = flow.getAsJsonObject("firstNode");
                state(t, "0");
                t.add("firstNode", node);
                t.addProperty("flowKey", "FK" + db.nextId());
                return Reply.say(ok(obj("orderNo", Store.text(t, "orderNo"), "redisKey", Store.text(t, "flowKey"), "flowObject", obj("modelId", flow.get("id").getAsInt(), "batchIndex", batch,
                        "canChooseFirst", true, "flowUserName", Store.text(node, "nodeName"),
                        "actorList", holders(db, c.orgId(), node.get("positionId").getAsInt(), c.userId())))), "请选择审批人");
            }
            JsonObject approvers = db.file("trips").getAsJsonObject("approvers");
            int approver = approvers.get(String.valueOf(c.userId())).getAsInt();
            db.insert("trips", "approvals", obj("id", db.nextId(), "orderNo", Store.text(t, "orderNo"), "batchNo", batch,
                    "approverId", approver, "applicantId", c.userId(), "state", "pending",
                    "title", Store.text(c.user, "userName") + (visitHome ? "的探亲申请" : "的出差申请"), "submitTime", Store.now(), "doneTime", "", "msg", ""));
        }
        return Reply.say(ok(obj("orderNo", Store.text(t, "orderNo"), "flowObject", null)), submit ? "提交成功" : "保存成功");
    }

    /** Starts the flow of a submission waiting for its first approver: a task for the holder picked. */
    static JsonObject begin(Store db, Call c, JsonObject t, int who) {
        if (t == null) return fail("单据不存在");
        if (!t.has("firstNode")) return fail("该单据已提交审批");
        JsonObject node = t.getAsJsonObject("firstNode");
        boolean holder = false;
        for (JsonElement e : holders(db, c.orgId(), node.get("positionId").getAsInt(), c.userId())) holder |= e.getAsJsonObject().get("taskOwnerId").getAsInt() == who;
        if (!holder) return fail("该人员不是本节点的审批人");
        t.remove("firstNode");
        t.remove("flowKey");
        state(t, "2");
        db.insert("trips", "approvals", obj("id", db.nextId(), "orderNo", Store.text(t, "orderNo"), "batchNo", batchNo(t), "nodeName", Store.text(node, "nodeName"),
                "approverId", who, "applicantId", c.userId(), "state", "pending", "title", Store.text(c.user, "userName") + (visit(t) ? "的探亲申请" : "的出差申请"),
                "submitTime", Store.text(t, "submitTime"), "doneTime", "", "msg", ""));
        return ok(obj("status", true, "msg", "提交成功"));
    }

    /** The holders of a post in a company (those a flow's node may go to), one left out, as ActorListBean reads them. */
    static JsonArray holders(Store db, int org, int post, int besides) {
        JsonArray actors = new JsonArray();
        for (JsonElement e : db.select("users", "users", u -> u.get("orgId").getAsInt() == org && u.has("positionId")
                && u.get("positionId").getAsInt() == post && u.get("userId").getAsInt() != besides)) {
            JsonObject u = e.getAsJsonObject();
            actors.add(obj("id", u.get("userId").getAsInt(), "taskOwnerId", u.get("userId").getAsInt(), "taskOwnerName", Store.text(u, "userName")));
        }
        return actors;
    }

    /** A form of trips.json with the traveller filled with the signed-in user. */
    static JsonObject template(Store db, Call c, String name) {
        JsonObject form = db.file("trips").getAsJsonObject(name).deepCopy();
        for (JsonElement e : form.getAsJsonArray("dtComponentList")) {
            JsonObject comp = e.getAsJsonObject();
            if (comp.get("componentid").getAsInt() == 1) {
                comp.addProperty("data", Store.text(c.user, "userName"));
                comp.addProperty("value", String.valueOf(c.userId()));
            }
        }
        return form;
    }

    /** The reply envelope with the detail under "result" (ApplyOrderDetailBean reads it there). */
    static JsonObject withResult(JsonObject result) {
        JsonObject r = ok(result);
        r.add("result", result);
        return r;
    }

    static int batchNo(JsonObject t) {
        return t.has("batchNo") ? t.get("batchNo").getAsInt() : 1;
    }

    /** The form as the detail's dtContent holds it: the saved components, or the trip's own fields. */
    static JsonObject content(JsonObject t) {
        if (t.has("form")) return t.getAsJsonObject("form");
        JsonArray list = new JsonArray();
        String[][] fields = {{"20", "出差事由", "reason"}, {"9", "出发城市", "departureCityName"}, {"3", "出差城市", "travelCityName"},
                {"5", "交通工具", "trafficTool"}, {"6", "主要业务目的", "tripTypeStr"}, {"8", "同行人", "accompanyName"},
                {"10", "出发日期", "startDate"}, {"11", "返回日期", "endDate"}};
        for (String[] f : fields) {
            JsonObject comp = obj("componentid", Integer.parseInt(f[0]), "label", f[1], "style", "2", "data", Store.text(t, f[2]), "value", Store.text(t, f[2]));
            if (f[2].endsWith("Date")) comp.addProperty("dateformat", "yyyy-MM-dd");
            list.add(comp);
        }
        list.add(obj("componentid", 1, "label", "出差人", "data", Store.text(t, "proposerName"), "value", Store.text(t, "proposerId")));
        if (t.has("travelCategoryCode")) {
            list.add(obj("componentid", 14, "label", "出差类别", "style", "2", "data", Store.text(t, "travelCategoryDesc"), "value", Store.text(t, "travelCategoryCode")));
        }
        return obj("id", 301, "isRelation", 0, "dtComponentList", list);
    }

    static JsonObject detail(Store db, JsonObject t, int userId) {
        String st = Store.text(t, "auditState");
        boolean mine = t.get("proposerId").getAsInt() == userId;
        boolean open = Store.millis(Store.text(t, "endDate")) + 86400000L > System.currentTimeMillis();
        JsonArray nodes = ApprovalApi.nodes(db, t, batchNo(t));
        JsonObject r = Reply.pick(t, "orderNo", "travelCityName", "auditState", "auditStateStr", "reason", "serviceType",
                "accompanyName", "proposerName");
        r.addProperty("startDate", Store.millis(Store.text(t, "startDate")));
        r.addProperty("endDate", Store.millis(Store.text(t, "endDate")));
        r.addProperty("isRelation", 0);
        r.addProperty("canEdit", mine && ("0".equals(st) || "1".equals(st) || "4".equals(st)));
        r.addProperty("canCancel", mine && "2".equals(st) && ApprovalApi.pendingTask(db, Store.text(t, "orderNo")) != null);
        r.addProperty("canModify", mine && "3".equals(st) && open);
        r.addProperty("canCopy", mine);
        r.addProperty("canBook", mine && "3".equals(st) && open);
        r.addProperty("canGoToReimbursement", mine && "3".equals(st) && !open && !t.get("reimbursed").getAsBoolean());
        r.addProperty("canExportPdf", mine && "3".equals(st));
        r.addProperty("canOverBooking", mine && "3".equals(st) && open);
        r.addProperty("canViewOverBooking", overbookings(db, t).size() > 0);
        r.addProperty("flowIsOK", nodes.size() > 0);
        r.addProperty("flowStatusDesc", nodes.size() > 0 ? "" : "未提交审批");
        r.addProperty("showFlowHis", nodes.size() > 0);
        r.add("flowNodeHisVoList", nodes);
        r.add("tripInfoDetail", obj("templateId", 301, "dtContent", content(t).toString(), "createTime", Store.millis(Store.text(t, "submitTime"))));
        return r;
    }

    static String obState(String code) {
        for (String[] st : STATES) if (st[0].equals(code)) return st[1];
        return "";
    }

    /** An over-standard booking as the approval flow sees its document: its number and applicant. */
    static JsonObject obTrip(JsonObject ob) {
        return obj("orderNo", Store.text(ob, "obOrderNo"), "proposerId", ob.has("userId") ? ob.get("userId").getAsInt() : 0);
    }

    static JsonObject overbookingByNo(Store db, String obOrderNo) {
        return db.first("trips", "overbookings", o -> Store.text(o, "obOrderNo").equals(obOrderNo));
    }

    /** The trip's over-standard bookings. */
    static JsonArray overbookings(Store db, JsonObject t) {
        return db.select("trips", "overbookings", o -> Store.text(o, "tripOrderNo").equals(Store.text(t, "orderNo")));
    }

    static JsonArray options(String... labelValues) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < labelValues.length; i += 2) a.add(obj("label", labelValues[i], "value", labelValues[i + 1]));
        return a;
    }

    /** An over-standard booking as ExceedingStandardApplyBean.DataBean reads it: its values, the form's options and what the user may do. */
    static JsonObject overbooking(Store db, JsonObject ob, JsonObject t, int userId) {
        JsonObject r = Reply.pick(ob, "obOrderNo", "tripOrderNo", "applicantId", "applicantName", "departureCityName", "arrivalCityName",
                "trafficTool", "travelTime", "reasonId", "reasonName", "otherReason");
        String from = Store.text(t, "departureCityName"), to = Store.text(t, "travelCityName");
        r.addProperty("departureCityCode", Store.text(ob, "departureCityName").isEmpty() ? "" : Store.text(ob, "departureCityName"));
        r.addProperty("arrivalCityCode", Store.text(ob, "arrivalCityName"));
        r.add("applicantJsonObject", options(Store.text(ob, "applicantName"), Store.text(ob, "applicantId")));
        r.add("cityJsonObject", options(from, from, to, to));
        r.add("trafficToolJsonObject", options("飞机", "飞机", "火车", "火车"));
        r.add("overBookingReasonsJsonObject", db.file("trips").getAsJsonArray("overBookingReasons"));
        r.addProperty("startDate", Store.millis(Store.text(t, "startDate")));
        r.addProperty("endDate", Store.millis(Store.text(t, "endDate")) + 86400000L - 1);
        r.addProperty("supportTrafficToolMsg", "超出差旅标准的机票、火车票，需先提交超标预订申请，审批通过后方可预订");
        String st = Store.text(ob, "auditState");
        boolean mine = ob.has("userId") && ob.get("userId").getAsInt() == userId;
        r.addProperty("canCancel", mine && "2".equals(st));
        r.addProperty("canEdit", mine && ("0".equals(st) || "1".equals(st) || "4".equals(st)));
        r.addProperty("canBook", false);
        r.add("canBookVoList", new JsonArray());
        r.addProperty("auditState", st);
        r.addProperty("auditStateStr", obState(st));
        r.add("imageJsonObject", new JsonArray());
        JsonArray nodes = ApprovalApi.nodes(db, obTrip(ob), batchNo(ob));
        r.add("flowNodeHisVoList", nodes);
        r.addProperty("showFlowHis", nodes.size() > 0);
        r.addProperty("flowIsOK", nodes.size() > 0);
        r.addProperty("maxUploadNums", 5);
        return r;
    }

    static JsonObject row(JsonObject t) {
        JsonObject r = StartupApi.applyRow(t);
        r.addProperty("proposerName", Store.text(t, "proposerName"));
        r.addProperty("accompanyName", Store.text(t, "accompanyName"));
        r.addProperty("read", Store.text(t, "read"));
        r.addProperty("colorStr", color(Store.text(t, "auditState")));
        r.addProperty("canShowCancel", cancellable(t));
        r.addProperty("isRelation", t.has("isRelation") ? t.get("isRelation").getAsInt() : 0);
        return r;
    }
}
