// Stands in for the backend's training-centre paths: trainings, their detail and sign-up, on-site check-in and the trip, invitations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Trainings and meetings from training.json; a user's enrolments are kept in the store. */
final class TrainingApi {
    private TrainingApi() {
    }

    static final String FILE = "training";
    /** associationStatus: 0 all, 1 signed up, 7 attended, 8 settled, 3 cancelled, 4 expired. */
    static final int ALL = 0;
    static final int SIGNED_UP = 1;
    static final int EXPIRED = 4;

    static void register(StubServer s) {
        Store db = s.store;

        s.route("dt/biztraininfo/myBizTrainInfoList", c -> {
            int wanted = c.integer("associationStatus", ALL);
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select(FILE, "trainings", t -> t.get("orgId").getAsInt() == c.orgId())) {
                JsonObject t = e.getAsJsonObject();
                int status = status(db, t, c.userId());
                if (wanted != ALL && wanted != status) continue;
                rows.add(obj("trainNo", Store.text(t, "trainNo"), "trainName", Store.text(t, "trainName"), "trainingType", t.get("trainingType").getAsInt(),
                        "trainingCityCode", Store.text(t, "trainingCityCode"), "trainingCityName", Store.text(t, "trainingCityName"),
                        "trainingLocation", Store.text(t, "trainingLocation"), "trainingCourseNumber", Store.text(t, "trainingCourseNumber"),
                        "trainingStartTime", Store.millis(Store.text(t, "trainingStartTime")), "trainingEndTime", Store.millis(Store.text(t, "trainingEndTime")),
                        "associationStatus", status, "associationStatusName", name(status), "personId", c.userId(), "otherSubmit", "0"));
            }
            return ok(Reply.tripPage(rows, c));
        });

        // a training's detail, from the list or from its invitation
        StubServer.Handler trainingDetail = c -> {
            JsonObject t = training(db, c.str("trainNo"));
            if (t == null) return fail("培训不存在");
            int status = status(db, t, c.userId());
            JsonArray components = new JsonArray();
            components.add(obj("componentid", 1, "label", "培训名称", "data", Store.text(t, "trainName"), "value", Store.text(t, "trainName"), "required", "false", "canModify", false));
            components.add(obj("componentid", 2, "label", "培训地点", "data", Store.text(t, "trainingLocation"), "value", Store.text(t, "trainingLocation"), "required", "false", "canModify", false));
            components.add(obj("componentid", 3, "label", "培训时间", "data", Store.text(t, "trainingStartTime") + " 至 " + Store.text(t, "trainingEndTime"), "value", "", "required", "false", "canModify", false));
            components.add(obj("componentid", 903, "label", "参训人", "data", Store.text(c.user, "userName"), "value", String.valueOf(c.userId()), "required", "true", "canModify", false));
            String content = obj("dtComponentTrainDTOList", components).toString();
            // the buttons follow the user's sign-up: join an open training; once signed up, generate the trip
            // (then view it) while the training has not ended, and check in on site while it runs
            JsonObject e = enrolment(db, Store.text(t, "trainNo"), c.userId());
            boolean ended = Store.millis(Store.text(t, "trainingEndTime")) < System.currentTimeMillis();
            boolean running = !ended && Store.millis(Store.text(t, "trainingStartTime").substring(0, 10)) <= System.currentTimeMillis();
            String trip = Store.text(e, "tripOrderNo");
            JsonObject tripRow = trip.isEmpty() ? null : TravelApplyApi.byOrderNo(db, trip);
            int button = status == ALL ? 1 : e == null ? 4 : !trip.isEmpty() ? 2 : ended ? 4 : 3;
            return ok(obj("trainNo", Store.text(t, "trainNo"), "trainingType", t.get("trainingType").getAsInt(), "orderNo", Store.text(e, "enrollNo"),
                    "trainListDetailButtonType", button, "buttonStatus", e != null && running ? 1 : 0, "reachStatus", Store.text(e, "reportTime").isEmpty() ? 0 : 1,
                    "qrCodeStatus", 1, "qrCodeStatusMsg", "", "auditState", tripRow == null ? 0 : Integer.parseInt(Store.text(tripRow, "auditState")),
                    "enrollId", e == null ? 0 : e.get("enrollId").getAsInt(), "reportTime", Store.text(e, "reportTime"), "reportRecord", Store.text(e, "reportRecord"),
                    "dtContent", content));
        };
        s.route("dt/biztraininfo/trainingListDetail", trainingDetail);
        s.route("dt/biztraininfo/trainingInviteDetail", trainingDetail);

        // checking in on site: the place the phone is (the map service's nearest place) to confirm, then kept
        s.route("dt/biztraininfo/trainingCheckIn", c -> {
            JsonObject e = byOrder(db, c.str("orderNo"), c.userId());
            if (e == null) return fail("未报名该培训");
            JsonObject t = training(db, Store.text(e, "trainNo"));
            if (Store.millis(Store.text(t, "trainingStartTime").substring(0, 10)) > System.currentTimeMillis()
                    || Store.millis(Store.text(t, "trainingEndTime")) < System.currentTimeMillis()) return fail("不在培训报到时间内");
            JsonObject place = PatrolApi.nearestPlace(db, Double.parseDouble(c.str("toLatitude", "0")), Double.parseDouble(c.str("toLongitude", "0")));
            e.addProperty("checkInRecord", place == null ? "" : Store.text(place, "formatted_address"));
            e.addProperty("checkInTime", Store.now().substring(0, 16));
            JsonObject r = ok();
            r.add("result", obj("reportRecord", Store.text(e, "checkInRecord"), "reportTime", Store.text(e, "checkInTime")));
            return r;
        });
        s.route("dt/biztraininfo/operationTrainingCheckIn", c -> {
            JsonObject e = byOrder(db, c.str("orderNo"), c.userId());
            if (e == null || Store.text(e, "checkInTime").isEmpty()) return fail("请先获取报到位置");
            e.addProperty("reportRecord", Store.text(e, "checkInRecord"));
            e.addProperty("reportTime", Store.text(e, "checkInTime"));
            return Reply.say(ok(), "报到成功");
        });

        // the trip to a signed-up training: the application form filled with the training's city and days, kept
        // unsubmitted under the number the detail gives the sign-up (the form saves into it)
        s.route("dt/biztraininfo/generateTripInfo", c -> {
            JsonObject e = enrolment(db, c.str("trainNo"), c.userId());
            if (e == null) return fail("未报名该培训");
            if (!Store.text(e, "tripOrderNo").isEmpty()) return fail("已生成出差申请单");
            JsonObject t = training(db, c.str("trainNo"));
            JsonObject trip = obj("id", "T" + db.nextId(), "orderNo", Store.text(e, "enrollNo"), "userId", c.userId(), "proposerId", c.userId(),
                    "proposerName", Store.text(c.user, "userName"), "applicantName", Store.text(c.user, "userName"),
                    "reason", "参加" + Store.text(t, "trainName"), "travelCityName", Store.text(t, "trainingCityName"), "departureCityName", "",
                    "startDate", Store.text(t, "trainingStartTime").substring(0, 10), "endDate", Store.text(t, "trainingEndTime").substring(0, 10),
                    "trafficTool", "", "serviceType", "1", "travelType", "1", "tripTypeStr", "", "visitHome", false, "isRelation", 0,
                    "relationStatus", "0", "relationMsg", "", "reimbursed", false, "read", "false", "accompanyName", "");
            JsonObject form = TravelApplyApi.template(db, c, "applyTemplate");
            for (JsonElement x : form.getAsJsonArray("dtComponentList")) {
                JsonObject comp = x.getAsJsonObject();
                String field = TravelApplyApi.FORM_FIELDS.get(comp.get("componentid").getAsInt());
                if (field != null) {
                    comp.addProperty("data", Store.text(trip, field));
                    comp.addProperty("value", Store.text(trip, field));
                }
            }
            trip.add("form", form);
            TravelApplyApi.state(trip, "0");
            db.insert("trips", "trips", trip);
            e.addProperty("tripOrderNo", Store.text(trip, "orderNo"));
            return ok(form);
        });

        s.route("dt/biztraininfo/join", c -> {
            JsonObject t = training(db, c.str("trainNo"));
            if (t == null) return fail("培训不存在");
            if (status(db, t, c.userId()) == EXPIRED) return fail("培训已结束，无法报名");
            if (status(db, t, c.userId()) == SIGNED_UP) return fail("您已报名该培训");
            int enrollId = db.nextId();
            db.insert(FILE, "enrolments", obj("trainNo", Store.text(t, "trainNo"), "userId", c.userId(), "enrollId", enrollId, "enrollNo", "PX" + enrollId,
                    "participantsId", c.integer("participantsId", c.userId()), "accommodation", c.integer("accommodation", 0), "time", Store.now()));
            return ok();
        });
        // the units a training's invitation may go to, and the units chosen to take part
        s.route("user/forwardOrganList", c -> ok(db.table(FILE, "forwardOrgans").deepCopy()));
        s.route("dt/biztraininfo/updateParticipatingUnits", c -> {
            JsonObject t = training(db, c.str("trainNo"));
            if (t == null) return fail("培训不存在");
            JsonArray units = c.array("bizTrainParticipatingUnits");
            if (units.size() == 0) return fail("请选择参培单位");
            t.add("participatingUnits", units.deepCopy());
            return Reply.say(ok(), "提交成功");
        });
        // OA contacts by name, department or company; forwarding the invitation to them (forwardType 1) or to units (2)
        s.route("user/oadata/mailList/search", c -> {
            String key = c.str("oaName").trim();
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select(FILE, "oaContacts", o -> !key.isEmpty() && Store.text(o, "on").contains(key))) {
                rows.add(Reply.pick(e.getAsJsonObject(), "id", "on"));
            }
            return ok(rows);
        });
        s.route("dt/train/forward", c -> {
            JsonObject t = training(db, c.str("trainNo"));
            if (t == null) return ok(obj("bizCode", 1, "message", "培训不存在"));
            JsonArray persons = new JsonArray();
            for (JsonElement id : c.array("forwardPersons")) {
                JsonObject o = db.first(FILE, "oaContacts", x -> Store.text(x, "id").equals(id.getAsString()));
                if (o == null) continue;
                // an OA contact's name is shown as "name/department/company"
                String[] on = Store.text(o, "on").split("/");
                persons.add(obj("name", Store.text(o, "on"), "deptName", on.length > 1 ? on[1] : "", "phone", Store.text(o, "phone")));
            }
            for (JsonElement id : c.array("forwardPersons")) {
                JsonObject p = db.first(FILE, "staff", x -> Store.text(x, "id").equals(id.getAsString()));
                if (p != null) persons.add(obj("name", Store.text(p, "name"), "deptName", Store.text(p, "dept"), "phone", Store.text(p, "tel")));
            }
            // a department forwarded to as a whole: each of its people
            for (JsonElement d : c.array("forwardDepartments")) {
                for (JsonElement e : db.select(FILE, "staff", x -> Store.text(x, "deptId").equals(d.getAsString()))) {
                    JsonObject p = e.getAsJsonObject();
                    persons.add(obj("name", Store.text(p, "name"), "deptName", Store.text(p, "dept"), "phone", Store.text(p, "tel")));
                }
            }
            if (persons.size() == 0) return ok(obj("bizCode", 1, "message", "请选择转发人员"));
            db.insert(FILE, "forwards", obj("trainNo", Store.text(t, "trainNo"), "userId", c.userId(), "forwardType", c.str("forwardType", "1"),
                    "forwardTime", Store.now().substring(0, 16), "personList", persons));
            return ok(obj("bizCode", 0, "message", "转发成功"));
        });
        // the staff an invitation can go to on trips: the departments (with head counts), one department's people, or people by name
        s.route("user/deptUsers", c -> {
            JsonArray rows = new JsonArray();
            if (c.has("deptId") || c.has("name")) {
                String dept = c.str("deptId");
                String name = c.str("name").trim();
                for (JsonElement e : db.select(FILE, "staff", x -> (dept.isEmpty() || Store.text(x, "deptId").equals(dept))
                        && (name.isEmpty() || Store.text(x, "name").contains(name)))) rows.add(e.getAsJsonObject().deepCopy());
                return ok(rows);
            }
            java.util.Map<String, JsonObject> depts = new java.util.LinkedHashMap<>();
            for (JsonElement e : db.table(FILE, "staff")) {
                JsonObject x = e.getAsJsonObject();
                JsonObject d = depts.computeIfAbsent(Store.text(x, "deptId"), k -> obj("deptId", x.get("deptId").getAsInt(), "dept", Store.text(x, "dept"), "deptNo", 0));
                d.addProperty("deptNo", d.get("deptNo").getAsInt() + 1);
            }
            depts.values().forEach(rows::add);
            return ok(rows);
        });
        // a training fee notice sent to the user, and the user agreeing (4) or refusing (3) it
        s.route("ctrip/ctripPush/getHotelMail", c -> {
            JsonObject n = db.first(FILE, "feeNotices", x -> Store.text(x, "billNum").equals(c.str("billNum")) && x.get("userId").getAsInt() == c.userId());
            if (n == null) return fail("费用确认通知不存在");
            JsonObject r = n.deepCopy();
            r.remove("userId");
            // the class days go out as epoch milliseconds, as the notice screen reads them
            for (String day : new String[]{"trainClassStartDate", "trainClassEndDate"}) r.addProperty(day, String.valueOf(Store.millis(Store.text(n, day))));
            return ok(r);
        });
        s.route("ctrip/ctripPush/HotelMailPush", c -> {
            JsonObject n = db.first(FILE, "feeNotices", x -> Store.text(x, "billNum").equals(c.str("billNum")) && x.get("userId").getAsInt() == c.userId());
            if (n == null) return fail("费用确认通知不存在");
            if (n.get("userExamineStatus").getAsInt() != 0) return fail("该费用已确认，请勿重复操作");
            int status = c.integer("userExamineStatus", 0);
            if (status != 3 && status != 4) return fail("请选择同意或拒绝");
            n.addProperty("userExamineStatus", status);
            return Reply.say(ok(), status == 4 ? "已确认费用" : "已拒绝费用");
        });
        // a training message's invitation: its QR code (the user's sign-in for the training), the training, and
        // the ways the training lets it be forwarded (to units, OA contacts, on trips) and whether the user forwarded it
        s.route("dt/train/forwardDetailFresh", c -> {
            JsonObject t = training(db, c.str("trainNo"));
            long msgId = (long) Double.parseDouble(c.str("msgId", "0"));
            JsonObject m = db.first("messages", "informs", x -> x.get("id").getAsLong() == msgId
                    && x.get("userId").getAsInt() == c.userId() && Store.text(x, "trainNo").equals(c.str("trainNo")));
            if (t == null || m == null) return ok(obj("bizCode", 1, "message", "培训消息不存在"));
            boolean forwarded = db.first(FILE, "forwards", f -> Store.text(f, "trainNo").equals(c.str("trainNo")) && f.get("userId").getAsInt() == c.userId()) != null;
            return ok(obj("bizCode", 0, "message", "", "body", obj("trainNo", Store.text(t, "trainNo"), "trainName", Store.text(t, "trainName"),
                    "content", Store.text(m, "informContent"), "url", c.str("trainNo") + "/" + c.userId(), "costType", Store.text(t, "costType"),
                    "trainingStartTime", Store.millis(Store.text(t, "trainingStartTime")), "trainingEndTime", Store.millis(Store.text(t, "trainingEndTime")),
                    "oa", t.has("oa") ? t.get("oa").getAsInt() : 0, "busTravel", t.has("busTravel") ? t.get("busTravel").getAsInt() : 0,
                    "participatingUnits", t.has("participatingUnits") ? t.get("participatingUnits").getAsInt() : 0, "forwardRecord", forwarded ? 1 : 0,
                    "templateType", String.valueOf(c.integer("forwardListType", 1)))));
        });
        // to whom the user forwarded a training's invitation (1 OA contacts, 2 units / trips), newest first
        s.route("dt/train/forwardRecords", c -> {
            String no = c.str("trainNo");
            String type = c.str("forwardType");
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select(FILE, "forwards", f -> Store.text(f, "trainNo").equals(no) && f.get("userId").getAsInt() == c.userId()
                    && (type.isEmpty() || Store.text(f, "forwardType").equals(type)))) {
                JsonObject f = e.getAsJsonObject();
                rows.add(obj("forwardTime", Store.text(f, "forwardTime"), "personList", f.get("personList").deepCopy()));
            }
            return ok(obj("bizCode", 0, "message", "", "messageTitle", "", "body", obj("pageIndex", "1", "pageSize", String.valueOf(rows.size()),
                    "totalSize", String.valueOf(rows.size()), "totalPage", "1", "usePage", "1", "result", rows)));
        });
    }

    /** A user's sign-up for a training, or null. */
    static JsonObject enrolment(Store db, String trainNo, int userId) {
        return db.first(FILE, "enrolments", e -> Store.text(e, "trainNo").equals(trainNo) && e.get("userId").getAsInt() == userId);
    }

    /** A user's sign-up by the number the detail gave it (the sign-up's own, or its trip's once generated), or null. */
    static JsonObject byOrder(Store db, String orderNo, int userId) {
        return db.first(FILE, "enrolments", e -> e.get("userId").getAsInt() == userId && !orderNo.isEmpty()
                && (Store.text(e, "enrollNo").equals(orderNo) || Store.text(e, "tripOrderNo").equals(orderNo)));
    }

    static JsonObject training(Store db, String trainNo) {
        return db.first(FILE, "trainings", t -> Store.text(t, "trainNo").equals(trainNo));
    }

    /** A user's standing for a training: signed up, expired (ended without signing up) or open. */
    static int status(Store db, JsonObject t, int userId) {
        String no = Store.text(t, "trainNo");
        if (db.first(FILE, "enrolments", e -> Store.text(e, "trainNo").equals(no) && e.get("userId").getAsInt() == userId) != null) return SIGNED_UP;
        if (Store.millis(Store.text(t, "trainingEndTime")) < System.currentTimeMillis()) return EXPIRED;
        return ALL;
    }

    static String name(int status) {
        return status == SIGNED_UP ? "已报名" : status == EXPIRED ? "已过期" : "未报名";
    }
}
