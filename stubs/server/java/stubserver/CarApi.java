// Stands in for the backend's ground-transport paths: car pick-up to and from Beijing, DiDi car use.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Car orders live with the user's other orders (order.json "orders", ticketType 8); addresses and car types in car.json. */
final class CarApi {
    private CarApi() {
    }

    /** Where the pick-up service runs. */
    static final String CITY = "北京";

    static void register(StubServer s) {
        Store db = s.store;

        // travels a car can meet (1: arriving in Beijing) or take the user to (2: leaving Beijing), of an approval if one is named.
        s.route("ctrip/ticketInfo/comBjOrderList", c -> {
            int kind = c.integer("vehicleType", 1);
            String approval = c.str("approvalNo");
            long now = System.currentTimeMillis();
            JsonArray rows = new JsonArray();
            for (JsonObject o : OrderApi.mine(db, c)) {
                int type = o.get("ticketType").getAsInt();
                if (type != 1 && type != 2) continue;
                if (!approval.isEmpty() && !approval.equals(Store.text(o, "approvalNo"))) continue;
                boolean fits = kind == 1 ? CITY.equals(Store.text(o, "toCity")) : CITY.equals(Store.text(o, "city"));
                if (!fits || Store.millis(Store.text(o, "startDate")) < now) continue;
                JsonObject r = Reply.pick(o, "orderId", "orderName", "city", "toCity", "startPortName", "endPortName", "ticketType", "approvalNo", "amount");
                r.addProperty("startDate", Store.millis(Store.text(o, "startDate")));
                r.addProperty("endDate", Store.millis(Store.text(o, "endDate")));
                rows.add(r);
            }
            return ok(rows);
        });

        // places in a city, by words; with the user's earlier destinations there.
        s.route("ctrip/ComBjCar/getAddressList", c -> {
            String city = c.str("cityName").replace("市", "");
            String words = c.str("input").trim();
            JsonArray usual = db.select("car", "addresses", a -> Store.text(a, "cityName").equals(city)
                    && (words.isEmpty() || (Store.text(a, "shortName") + Store.text(a, "address")).contains(words)));
            JsonArray earlier = new JsonArray();
            for (JsonObject o : OrderApi.mine(db, c)) {
                if (o.get("ticketType").getAsInt() != 8 || !Store.text(o, "city").equals(city)) continue;
                JsonObject a = db.first("car", "addresses", x -> Store.text(x, "address").equals(Store.text(o, "arriveAddress")));
                if (a != null && !earlier.contains(a)) earlier.add(a);
            }
            return ok(obj("usuallyAddressResList", usual, "hisUsuallyAddressResList", earlier));
        });

        // reserve: a car meets the travel (1, flightDelayTime minutes after it arrives) or takes the user to it (2, at departureTime).
        s.route("ctrip/ComBjCar/reserveCarOrder", c -> {
            int kind = c.integer("vehicleType", 1);
            String travelId = c.str("orderId");
            JsonObject travel = null;
            for (JsonObject o : OrderApi.mine(db, c)) if (travelId.equals(Store.text(o, "orderId"))) travel = o;
            if (travel == null) return fail("请选择关联行程");
            if (!c.has("endAddress")) return fail(kind == 1 ? "请选择目的地" : "请选择出发地");
            String carName = Store.text(db.file("car").getAsJsonObject("carTypes"), c.str("carType"));
            if (carName.isEmpty()) return fail("请选择车型");
            for (JsonObject o : OrderApi.mine(db, c)) {
                if (o.get("ticketType").getAsInt() == 8 && travelId.equals(Store.text(o, "travelOrderId")) && !"canceled".equals(Store.text(o, "carCode"))) {
                    return fail("该行程已预约用车");
                }
            }
            long start;
            if (kind == 1) {
                start = Store.millis(Store.text(travel, "endDate")) + 60000L * c.integer("flightDelayTime", 0);
            } else {
                start = Store.millis(c.str("departureTime"));
                if (start == 0) start = Store.millis(Store.text(travel, "startDate")) - 7200000L;
            }
            String when = java.time.Instant.ofEpochMilli(start).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDateTime().toString().replace('T', ' ').substring(0, 16);
            String station = kind == 1 ? Store.text(travel, "endPortName") : Store.text(travel, "startPortName");
            String place = c.str("endName");
            JsonObject order = obj("id", db.nextId(), "orderId", "JB" + db.nextId(), "userId", c.userId(), "ticketType", 8,
                    "orderName", kind == 1 ? "进京接站用车" : "离京送站用车", "orderStatus", "待派车", "carCode", "created", "amount", 0.0,
                    "passengerName", Store.text(c.user, "userName"), "city", CITY, "toCity", CITY,
                    "startPortName", kind == 1 ? station : place, "endPortName", kind == 1 ? place : station,
                    "departAddress", kind == 1 ? station : c.str("endAddress"), "arriveAddress", kind == 1 ? c.str("endAddress") : station,
                    "startDate", when, "endDate", when, "levelName", carName, "vehicleName", carName, "privateFlag", 0, "ticketChannel", 1,
                    "approvalNo", Store.text(travel, "approvalNo"), "payType", 1, "createdOn", Store.now().substring(0, 16),
                    "contactName", Store.text(c.user, "userName"), "contactTel", c.str("userMobile"), "travelOrderId", travelId,
                    "reserveType", String.valueOf(kind));
            db.insert("order", "orders", order);
            return ok(detail(order));
        });

        s.route("ctrip/ComBjCar/carOrderDetail", c -> {
            JsonObject o = carOrder(db, c);
            return o == null ? fail("订单不存在") : ok(detail(o));
        });

        // cancel: possible until the car is on its way with the user.
        s.route("ctrip/ComBjCar/cancleCarOrder", c -> {
            JsonObject o = carOrder(db, c);
            if (o == null) return fail("订单不存在");
            String code = Store.text(o, "carCode");
            if (!"created".equals(code) && !"dispatched".equals(code) && !"arrived".equals(code)) {
                return ok(obj("ifSuccess", false, "vo", detail(o)));
            }
            o.addProperty("carCode", "canceled");
            o.addProperty("orderStatus", "已取消");
            return ok(obj("ifSuccess", true, "vo", detail(o)));
        });
        didi(s);
        didiReim(s);
        didiCall(s);
        didiPlaces(s);
    }

    /**
     * The places a DiDi car goes from and to (car.json "addresses": the cities, the company's offices, a
     * search by words in a city) and the user's home address ("didiHomes"), which may be changed once in 30 days.
     */
    static void didiPlaces(StubServer s) {
        Store db = s.store;
        s.route("ctrip/didi/address/list", c -> ok(obj("cityList", didiCities(db), "homeAddressList", didiHome(db, c.userId()),
                "officeAddressList", didiAddresses(db, a -> a.has("office") && a.get("office").getAsBoolean()), "hint", "", "showSearch", true)));
        s.route("ctrip/didi/address/search", c -> {
            String city = c.str("cityName");
            String words = c.str("keyword").trim();
            return ok(obj("addressList", didiAddresses(db, a -> Store.text(a, "cityName").equals(city)
                    && (Store.text(a, "shortName") + Store.text(a, "address")).contains(words))));
        });
        s.route("ctrip/didi/address/home", c -> ok(obj("cityList", didiCities(db), "homeAddressList", didiHome(db, c.userId()),
                "hint", "常驻地址用于用车时快速选择出发地和目的地，30天内只能修改一次")));
        s.route("ctrip/didi/address/checkHome", c -> {
            String refused = homeRefused(db, c);
            if (refused != null) return ok(obj("bizCode", 1, "title", "提示", "msg", refused));
            return ok(obj("bizCode", 0, "title", "确认常驻地址", "msg", "保存后30天内不能修改，确认将" + c.str("shortAddress") + "设为常驻地址？"));
        });
        s.route("ctrip/didi/address/saveHome", c -> {
            String refused = homeRefused(db, c);
            if (refused != null) return fail(refused);
            db.remove("car", "didiHomes", h -> h.get("userId").getAsInt() == c.userId());
            db.insert("car", "didiHomes", obj("userId", c.userId(), "id", c.integer("id", 0), "shortAddress", c.str("shortAddress"),
                    "detailsAddress", c.str("detailsAddress"), "savedOn", Store.today()));
            return Reply.say(ok(), "保存成功");
        });
    }

    static JsonArray didiCities(Store db) {
        JsonArray cities = new JsonArray();
        for (JsonElement e : db.table("car", "addresses")) {
            JsonObject city = Reply.pick(e.getAsJsonObject(), "cityName", "cityCode");
            if (!cities.contains(city)) cities.add(city);
        }
        return cities;
    }

    /** The seed's places that match, as address rows (their id is their place in the seed). */
    static JsonArray didiAddresses(Store db, java.util.function.Predicate<JsonObject> where) {
        JsonArray rows = new JsonArray();
        JsonArray all = db.table("car", "addresses");
        for (int i = 0; i < all.size(); i++) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (where.test(a)) rows.add(obj("id", i + 1, "shortAddress", Store.text(a, "shortName"), "detailsAddress", Store.text(a, "address"), "isEdit", "1"));
        }
        return rows;
    }

    /** The user's home address (none, or one), editable again 30 days after it was saved. */
    static JsonArray didiHome(Store db, int userId) {
        JsonArray rows = new JsonArray();
        JsonObject home = db.first("car", "didiHomes", h -> h.get("userId").getAsInt() == userId);
        if (home == null) return rows;
        String editableOn = java.time.LocalDate.parse(Store.text(home, "savedOn")).plusDays(30).toString();
        rows.add(obj("id", home.get("id").getAsInt(), "shortAddress", Store.text(home, "shortAddress"), "detailsAddress", Store.text(home, "detailsAddress"),
                "isEdit", editableOn.compareTo(Store.today()) <= 0 ? "1" : "0", "addressHint", editableOn + "后可修改常驻地址"));
        return rows;
    }

    /** Why a home address can't be saved now, or null. */
    static String homeRefused(Store db, Call c) {
        if (c.str("shortAddress").isEmpty()) return "请选择常驻地址";
        JsonArray home = didiHome(db, c.userId());
        if (home.size() > 0 && "0".equals(Store.text(home.get(0).getAsJsonObject(), "isEdit"))) return "常驻地址30天内只能修改一次";
        return null;
    }

    /** The flow of a DiDi application or ride reimbursement (its approval history, flow/pub/getHistoryFlowtaskhisByDiDi*); null if none has that number. */
    static JsonArray didiFlow(Store db, String orderNo) {
        JsonObject apply = db.first("car", "didiApplies", x -> Store.text(x, "orderNo").equals(orderNo));
        if (apply != null) return didiNodes(db, apply, "1", "2", "3");
        JsonObject reim = db.first("car", "didiReims", x -> Store.text(x, "orderNo").equals(orderNo));
        return reim == null ? null : didiNodes(db, reim, "3", "4", "5");
    }

    /** The user's own DiDi document's flow: its submission and its approver's node by its status (none while unsent). */
    static JsonArray didiNodes(Store db, JsonObject own, String pending, String approved, String refused) {
        String st = Store.text(own, "status");
        String state = st.equals(approved) ? "approved" : st.equals(refused) ? "refused" : st.equals(pending) ? "pending" : null;
        JsonArray tasks = new JsonArray();
        int userId = own.get("userId").getAsInt();
        if (state != null) tasks.add(obj("state", state, "approverId", approver(db, userId)));
        return ApprovalApi.flow(db, userId, Store.text(own, "createTime"), tasks);
    }

    /** The approver of a user's own documents (trips.json "approvers"). */
    static int approver(Store db, int userId) {
        return db.file("trips").getAsJsonObject("approvers").get(String.valueOf(userId)).getAsInt();
    }

    /** DiDi car-use applications (car.json "didiApplies"): a form from the template, saved (status 0) or sent (1); listed by status; deleted while not approved. */
    static void didi(StubServer s) {
        Store db = s.store;
        s.route("dt/dttemplatedidi/getApplyTemplate", c -> ok(obj("bizCode", 0, "orderNo", null, "canEdit", true, "canModify", true,
                "body", obj("templateId", db.file("car").getAsJsonObject("didiTemplate").get("templateId").getAsLong(), "dtComponentList", form(db, null)))));
        s.route("dt/bizdidiinfo/detail", c -> {
            JsonObject a = apply(db, c);
            if (a == null) return fail("申请单不存在");
            // the form as the approval reads it (body) and as the application screen reads it (dtContentDetail, its
            // components as JSON text)
            long templateId = db.file("car").getAsJsonObject("didiTemplate").get("templateId").getAsLong();
            JsonArray components = form(db, a);
            return ok(obj("bizCode", 0, "orderNo", Store.text(a, "orderNo"), "canEdit", "0".equals(Store.text(a, "status")),
                    "canModify", "0".equals(Store.text(a, "status")), "canCancel", "1".equals(Store.text(a, "status")), "flowStatusDesc", Store.text(a, "statusName"),
                    "showFlowHis", didiNodes(db, a, "1", "2", "3").size() > 0,
                    "body", obj("templateId", templateId, "dtComponentList", components),
                    "dtContentDetail", obj("templateId", templateId, "dtContent", components.toString())));
        });
        StubServer.Handler save = c -> {
            JsonObject detail = c.params.has("dtContentDetail") && c.params.get("dtContentDetail").isJsonObject()
                    ? c.params.getAsJsonObject("dtContentDetail") : com.google.gson.JsonParser.parseString(c.str("dtContentDetail", "{}")).getAsJsonObject();
            JsonElement content = detail.get("dtContent");
            JsonArray parts = content == null || content.isJsonNull() ? new JsonArray()
                    : content.isJsonArray() ? content.getAsJsonArray() : com.google.gson.JsonParser.parseString(content.getAsString()).getAsJsonArray();
            java.util.Map<Integer, String> values = new java.util.HashMap<>();
            java.util.Map<Integer, String> codes = new java.util.HashMap<>();
            for (JsonElement e : parts) {
                JsonObject p = e.getAsJsonObject();
                int id = p.has("componentId") ? p.get("componentId").getAsInt() : p.get("componentid").getAsInt();
                String v = Store.text(p, "data").isEmpty() ? Store.text(p, "value") : Store.text(p, "data");
                values.put(id, v.trim());
                codes.put(id, Store.text(p, "value").trim());
            }
            String[][] needed = {{"3", "请选择用车日期"}, {"4", "请选择出发城市"}, {"5", "请选择到达城市"}, {"1", "请选择用车类型"}, {"2", "请输入用车事由"}};
            for (String[] n : needed) if (values.getOrDefault(Integer.parseInt(n[0]), "").isEmpty()) return fail(n[1]);
            String orderNo = c.str("orderNo");
            JsonObject a = orderNo.isEmpty() ? null : db.first("car", "didiApplies", x -> Store.text(x, "orderNo").equals(orderNo) && x.get("userId").getAsInt() == c.userId());
            if (!orderNo.isEmpty() && a == null) return fail("申请单不存在");
            if (a != null && !"0".equals(Store.text(a, "status"))) return fail("申请单已提交，不能修改");
            if (a == null) {
                a = obj("orderNo", "DD" + db.nextId(), "userId", c.userId(), "createTime", Store.now());
                db.insert("car", "didiApplies", a);
            }
            boolean send = c.integer("auditState", 0) == 1;
            a.addProperty("status", send ? "1" : "0");
            a.addProperty("statusName", send ? "审批中" : "未提交");
            a.addProperty("color", send ? "#F5A623" : "#999999");
            a.addProperty("useDate", values.get(3));
            a.addProperty("fromName", values.get(4));
            a.addProperty("toName", values.get(5));
            a.addProperty("useType", codes.get(1));
            a.addProperty("useTypeName", values.get(1));
            a.addProperty("reason", values.get(2));
            a.addProperty("mileage", values.get(4).equals(values.get(5)) ? "30" : "130");
            return ok(obj("bizCode", 0, "message", send ? "提交成功" : "保存成功", "body", obj("orderNo", Store.text(a, "orderNo"), "flowObject", null)));
        };
        s.route("dt/bizdidiinfo/save", save);
        s.route("dt/bizdidiinfo/modify", save);
        s.route("dt/bizdidiinfo/list", c -> {
            String status = c.str("status", "-1");
            JsonObject page = c.params.has("pageView") && c.params.get("pageView").isJsonObject() ? c.params.getAsJsonObject("pageView") : new JsonObject();
            int index = Math.max(1, page.has("pageIndex") ? page.get("pageIndex").getAsInt() : 1);
            int size = Math.max(1, page.has("pageSize") ? page.get("pageSize").getAsInt() : 10);
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : db.select("car", "didiApplies", a -> a.get("userId").getAsInt() == c.userId()
                    && ("-1".equals(status) || status.isEmpty() || status.equals(Store.text(a, "status"))))) found.add(e.getAsJsonObject());
            found.sort((x, y) -> Store.text(y, "createTime").compareTo(Store.text(x, "createTime")));
            JsonArray rows = new JsonArray();
            for (int i = (index - 1) * size; i < found.size() && i < index * size; i++) {
                JsonObject a = found.get(i);
                rows.add(Reply.pick(a, "orderNo", "status", "statusName", "color", "fromName", "toName", "useType", "mileage"));
                rows.get(rows.size() - 1).getAsJsonObject().addProperty("useDate", Store.millis(Store.text(a, "useDate")));
                rows.get(rows.size() - 1).getAsJsonObject().addProperty("userName", Store.text(c.user, "userName"));
                rows.get(rows.size() - 1).getAsJsonObject().addProperty("mileageTip", "预估里程(公里)");
            }
            return ok(obj("result", rows, "totalSize", found.size()));
        });
        s.route("dt/bizdidiinfo/delete", c -> {
            JsonObject a = apply(db, c);
            if (a == null) return fail("申请单不存在");
            if ("2".equals(Store.text(a, "status"))) return fail("已审批通过的申请单不能删除");
            db.remove("car", "didiApplies", x -> x == a);
            return ok();
        });
        // an application in approval taken back (flow/pub/recall by its number): not submitted again
        s.first("flow/pub/recall", c -> {
            JsonObject a = db.first("car", "didiApplies", x -> Store.text(x, "orderNo").equals(c.str("bussId")) && x.get("userId").getAsInt() == c.userId());
            if (a == null) return null;
            if (!"1".equals(Store.text(a, "status"))) return fail("当前状态不能撤回");
            a.addProperty("status", "0");
            a.addProperty("statusName", "未提交");
            a.addProperty("color", "#999999");
            return ok(obj("msgX", "撤回成功", "msg", "撤回成功", "orderNo", Store.text(a, "orderNo")));
        });
        // the approved applications a car can be called against, and whether one can be used now.
        s.route("dt/bizdidiinfo/toUseCarList", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("car", "didiApplies", a -> a.get("userId").getAsInt() == c.userId() && "2".equals(Store.text(a, "status")))) {
                JsonObject a = e.getAsJsonObject();
                JsonObject r = Reply.pick(a, "orderNo", "fromName", "toName", "useType", "status", "statusName", "color");
                r.addProperty("useDate", Store.millis(Store.text(a, "useDate")));
                rows.add(r);
            }
            // the car called last that is still on its way (waiting), whose page the banner opens
            JsonObject going = null;
            for (JsonElement e : db.select("car", "didiOrders", o -> o.get("userId").getAsInt() == c.userId() && "waiting".equals(Store.text(o, "status")))) going = e.getAsJsonObject();
            return ok(obj("list", rows, "orderInfo", going == null ? null
                    : obj("url", s.baseUrl() + "didi/order?orderId=" + Store.text(going, "orderId"), "message", "您有进行中的用车订单（" + Store.text(going, "fromName") + "→" + Store.text(going, "toName") + "），点击查看")));
        });
        s.route("dt/bizdidiinfo/toUseCarCheck", c -> {
            JsonObject a = apply(db, c);
            if (a == null) return fail("申请单不存在");
            if (!"2".equals(Store.text(a, "status"))) return ok(obj("bizCode", "2", "messageTitle", "提示", "message", "申请单未审批通过，不能用车"));
            return ok(obj("bizCode", "0", "messageTitle", "", "message", ""));
        });
    }

    /** DiDi ride reimbursements (car.json "didiReims", status 2 unsent, 3 in approval, 4 approved, 5 rejected) and the rides they cover ("didiRides"). */
    static void didiReim(StubServer s) {
        Store db = s.store;
        s.route("dt/didi/reim/list", c -> {
            String type = c.str("listType", "1");
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : db.select("car", "didiReims", r -> r.get("userId").getAsInt() == c.userId()
                    && ("1".equals(type) || type.equals(Store.text(r, "status"))))) found.add(e.getAsJsonObject());
            found.sort((x, y) -> Store.text(y, "createTime").compareTo(Store.text(x, "createTime")));
            JsonArray rows = new JsonArray();
            for (JsonObject r : found) {
                JsonObject row = Reply.pick(r, "orderNo", "reimbursementName", "status", "statusName", "statusColor");
                double total = 0;
                int count = 0;
                for (JsonElement e : db.select("car", "didiRides", d -> Store.text(d, "reimNo").equals(Store.text(r, "orderNo")))) {
                    total += Double.parseDouble(Store.text(e.getAsJsonObject(), "amount"));
                    count++;
                }
                row.addProperty("totalAmount", String.format("%.2f", total));
                row.addProperty("amount", String.format("%.2f", total));
                row.addProperty("plateSize", String.valueOf(count));
                row.addProperty("statusDesc", Store.text(r, "statusName"));
                row.addProperty("statusDescColour", Store.text(r, "statusColor"));
                row.addProperty("auditState", "2".equals(Store.text(r, "status")) ? "0" : Store.text(r, "status"));
                row.addProperty("passengerName", Store.text(c.user, "userName"));
                rows.add(row);
            }
            return ok(Reply.tripPage(rows, c));
        });
        // my rides not yet reimbursed, by cost type, scene and dates.
        s.route("ctrip/didi/settlement/list", c -> {
            String from = c.str("startDate");
            String to = c.str("endDate");
            String cost = c.str("costType");
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("car", "didiRides", d -> d.get("userId").getAsInt() == c.userId() && Store.text(d, "reimNo").isEmpty()
                    && (cost.isEmpty() || cost.equals(Store.text(d, "costType")))
                    && (from.isEmpty() || Store.text(d, "useStartDate").compareTo(from) >= 0)
                    && (to.isEmpty() || Store.text(d, "useStartDate").compareTo(to) <= 0))) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.remove("userId");
                d.addProperty("useStartDate", Store.millis(Store.text(d, "useStartDate")));
                d.addProperty("totalAmount", Store.text(d, "amount"));
                d.addProperty("canCheck", true);
                d.addProperty("checkStatus", false);
                rows.add(d);
            }
            return ok(Reply.tripPage(rows, c));
        });
        // the reimbursement form: its template, a saved form, saving (status 2) and submitting (status 3) it with the
        // rides it lists (component 203), which are then no longer offered.
        s.route("dt/dttemplatedidi/getReimTemplate", c -> {
            JsonObject t = db.file("car").getAsJsonObject("didiReimTemplate");
            return ok(obj("templateId", t.get("templateId").getAsLong(), "dtComponentList", t.get("components").deepCopy()));
        });
        s.route("dt/didi/reim/detailNew", c -> {
            String no = c.str("orderNo");
            JsonObject r = db.first("car", "didiReims", x -> Store.text(x, "orderNo").equals(no) && x.get("userId").getAsInt() == c.userId());
            if (r == null) return fail("报销单不存在");
            JsonObject form = r.has("form") ? r.getAsJsonObject("form") : reimForm(db, r);
            JsonArray nodes = didiNodes(db, r, "3", "4", "5");
            return ok(obj("orderNo", no, "dtContentDetailDidi", form, "flowStatusDesc", Store.text(r, "statusName"), "flowIsOK", "3".equals(Store.text(r, "status")),
                    "canEdit", "2".equals(Store.text(r, "status")) || "5".equals(Store.text(r, "status")), "canCancel", "3".equals(Store.text(r, "status")),
                    "flowNodeHisVoList", nodes, "showHistory", nodes.size() > 0));
        });
        s.route("dt/didi/reim/saveNew", c -> saveReim(db, c, "2", "待提交", "#FF8A00"));
        s.route("dt/didi/reim/submitNew", c -> saveReim(db, c, "3", "审批中", "#027AFF"));
        s.route("dt/didi/reim/cancel", c -> {
            String no = c.str("orderNo");
            JsonObject r = db.first("car", "didiReims", x -> Store.text(x, "orderNo").equals(no) && x.get("userId").getAsInt() == c.userId());
            if (r == null) return fail("报销单不存在");
            if (!"2".equals(Store.text(r, "status")) && !"5".equals(Store.text(r, "status"))) return fail("报销单审批中或已通过，不能作废");
            for (JsonElement e : db.select("car", "didiRides", d -> Store.text(d, "reimNo").equals(no))) e.getAsJsonObject().addProperty("reimNo", "");
            db.remove("car", "didiReims", x -> x == r);
            return ok();
        });
    }

    /** A DiDi reimbursement saved or submitted from its form: the rides of component 203 (the user's, not yet reimbursed). */
    private static JsonObject saveReim(Store db, Call c, String status, String statusName, String color) {
        JsonObject form = c.params.getAsJsonObject("dtContentDetailDidi");
        JsonObject content = com.google.gson.JsonParser.parseString(Store.text(form, "dtContent")).getAsJsonObject();
        String no = c.str("orderNo");
        JsonObject r = no.isEmpty() ? null : db.first("car", "didiReims", x -> Store.text(x, "orderNo").equals(no) && x.get("userId").getAsInt() == c.userId());
        if (!no.isEmpty() && r == null) return fail("报销单不存在");
        if (r != null && !"2".equals(Store.text(r, "status")) && !"5".equals(Store.text(r, "status"))) return fail("报销单审批中或已通过，不能修改");
        String num = r == null ? "DB" + db.nextId() : no;
        java.util.List<JsonObject> rides = new java.util.ArrayList<>();
        String name = "市内用车报销";
        for (JsonElement e : content.getAsJsonArray("dtComponentList")) {
            JsonObject comp = e.getAsJsonObject();
            int id = (comp.has("componentId") ? comp.get("componentId") : comp.get("componentid")).getAsInt();
            String text = Store.text(comp, "value").isEmpty() ? Store.text(comp, "data") : Store.text(comp, "value");
            if (id == 204 && !text.isEmpty()) name = text;
            if (id != 203 || Store.text(comp, "value").isEmpty()) continue;
            for (JsonElement picked : com.google.gson.JsonParser.parseString(Store.text(comp, "value")).getAsJsonArray()) {
                String rideNo = Store.text(picked.getAsJsonObject(), "orderNo");
                JsonObject ride = db.first("car", "didiRides", d -> Store.text(d, "orderNo").equals(rideNo) && d.get("userId").getAsInt() == c.userId()
                        && (Store.text(d, "reimNo").isEmpty() || Store.text(d, "reimNo").equals(num)));
                if (ride == null) return fail("用车订单" + rideNo + "不可报销");
                rides.add(ride);
            }
        }
        if (rides.isEmpty()) return fail("请选择用车订单");
        if (r == null) {
            r = obj("orderNo", num, "userId", c.userId(), "createTime", Store.now());
            db.insert("car", "didiReims", r);
        }
        for (JsonElement e : db.select("car", "didiRides", d -> Store.text(d, "reimNo").equals(num))) e.getAsJsonObject().addProperty("reimNo", "");
        for (JsonObject ride : rides) ride.addProperty("reimNo", num);
        r.addProperty("reimbursementName", name);
        r.addProperty("status", status);
        r.addProperty("statusName", statusName);
        r.addProperty("statusColor", color);
        r.add("form", form.deepCopy());
        return Reply.say(ok(obj("orderNo", num)), "3".equals(status) ? "提交成功" : "保存成功");
    }

    /** The form of a reimbursement kept without one (the seed's): the template with its rides and name. */
    private static JsonObject reimForm(Store db, JsonObject r) {
        JsonObject t = db.file("car").getAsJsonObject("didiReimTemplate");
        JsonArray rides = new JsonArray();
        for (JsonElement e : db.select("car", "didiRides", d -> Store.text(d, "reimNo").equals(Store.text(r, "orderNo")))) {
            JsonObject ride = e.getAsJsonObject().deepCopy();
            ride.addProperty("useStartDate", Store.millis(Store.text(ride, "useStartDate")));
            ride.addProperty("totalAmount", Store.text(ride, "amount"));
            rides.add(ride);
        }
        JsonArray comps = t.getAsJsonArray("components").deepCopy();
        for (JsonElement e : comps) {
            int id = e.getAsJsonObject().get("componentId").getAsInt();
            String v = id == 203 ? rides.toString() : id == 204 ? Store.text(r, "reimbursementName") : "";
            e.getAsJsonObject().addProperty("value", v);
            e.getAsJsonObject().addProperty("data", v);
        }
        long templateId = t.get("templateId").getAsLong();
        return obj("templateId", templateId, "dtContent", obj("templateId", templateId, "dtComponentList", comps).toString());
    }

    /** Calling a DiDi car against an approved application: its details, then the order (car.json "didiOrders"), whose page the app opens. */
    static void didiCall(StubServer s) {
        Store db = s.store;
        s.route("dt/bizdidiinfo/toUseCar", c -> {
            JsonObject a = apply(db, c);
            if (a == null) return fail("申请单不存在");
            if (!"2".equals(Store.text(a, "status"))) return fail("申请单未审批通过，不能用车");
            JsonObject codes = db.file("car").getAsJsonObject("cityCodes");
            return ok(obj("orderNo", Store.text(a, "orderNo"), "useType", Store.text(a, "useType"), "useTypeName", Store.text(a, "useTypeName"),
                    "fromName", Store.text(a, "fromName"), "toName", Store.text(a, "toName"), "fromLatitude", 23.1291, "fromLongitude", 113.2644,
                    "toLatitude", 23.1200, "toLongitude", 113.3200, "mileage", Store.text(a, "mileage"),
                    "departureTimeStart", String.valueOf(Store.millis(Store.text(a, "useDate"))),
                    "departureTimeEnd", String.valueOf(Store.millis(Store.text(a, "useDate")) + 86_400_000L - 60_000L),
                    "carTypeOption", db.file("car").getAsJsonArray("didiCarTypes").deepCopy(), "cityCode", Store.text(codes, Store.text(a, "fromName")),
                    "toCityCode", Store.text(codes, Store.text(a, "toName")), "useDate", Store.millis(Store.text(a, "useDate")), "returnFlag", false));
        });
        s.route("ctrip/didi/createorder", c -> {
            String no = c.str("approvalNo");
            JsonObject a = db.first("car", "didiApplies", x -> Store.text(x, "orderNo").equals(no) && x.get("userId").getAsInt() == c.userId());
            if (a == null || !"2".equals(Store.text(a, "status"))) return fail("申请单未审批通过，不能用车");
            if (!c.str("contactTel").matches("1\\d{10}")) return fail("请输入正确的联系电话");
            if (!c.has("rule")) return fail("请选择车型");
            String id = "DO" + db.nextId();
            db.insert("car", "didiOrders", obj("orderId", id, "userId", c.userId(), "approvalNo", no, "fromName", c.str("fromName"), "toName", c.str("toName"),
                    "rule", c.str("rule"), "departureTime", c.str("departureTime"), "contactTel", c.str("contactTel"), "status", "waiting", "createTime", Store.now()));
            return ok(obj("orderId", id, "didiDetailUrl", s.baseUrl() + "didi/order?orderId=" + id));
        });
    }

    private static JsonObject apply(Store db, Call c) {
        String no = c.str("orderNo");
        return db.first("car", "didiApplies", a -> Store.text(a, "orderNo").equals(no) && a.get("userId").getAsInt() == c.userId());
    }

    /** The template's components, filled from an application (or with the defaults for a new one). */
    private static JsonArray form(Store db, JsonObject a) {
        JsonObject defaults = db.file("car").getAsJsonObject("didiDefaults");
        JsonArray out = new JsonArray();
        for (JsonElement e : db.file("car").getAsJsonObject("didiTemplate").getAsJsonArray("components")) {
            JsonObject comp = e.getAsJsonObject().deepCopy();
            String id = comp.get("componentId").getAsString();
            String v;
            if (a == null) v = "3".equals(id) ? Store.today() : Store.text(defaults, id);
            else v = Store.text(a, java.util.Map.of("3", "useDate", "4", "fromName", "5", "toName", "1", "useTypeName", "2", "reason").getOrDefault(id, ""));
            comp.addProperty("data", v);
            comp.addProperty("value", "1".equals(id) ? (a == null ? Store.text(defaults, "useType") : Store.text(a, "useType")) : v);
            out.add(comp);
        }
        return out;
    }

    private static JsonObject carOrder(Store db, Call c) {
        String id = c.str("orderId");
        for (JsonObject o : OrderApi.mine(db, c)) if (o.get("ticketType").getAsInt() == 8 && id.equals(Store.text(o, "orderId"))) return o;
        return null;
    }

    /** A car order as its detail screen reads it. */
    static JsonObject detail(JsonObject o) {
        JsonObject d = OrderApi.orderRow(o);
        if (!d.has("carCode")) d.addProperty("carCode", "created");
        // the car's model shows with its driver, once one is dispatched
        if (!d.has("driver")) d.remove("vehicleName");
        for (String k : new String[]{"startFee", "kmFee", "timeFee", "otherFee", "lateFee", "couponAmount", "totalserviceFee"}) if (!d.has(k)) d.addProperty(k, 0.0);
        return d;
    }
}
