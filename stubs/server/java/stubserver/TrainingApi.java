// Stands in for the backend's training-centre paths: the trainings a user may join, their detail, joining (job 12.1).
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

        s.route("dt/biztraininfo/trainingListDetail", c -> {
            JsonObject t = training(db, c.str("trainNo"));
            if (t == null) return fail("培训不存在");
            int status = status(db, t, c.userId());
            JsonArray components = new JsonArray();
            components.add(obj("componentid", 1, "label", "培训名称", "data", Store.text(t, "trainName"), "value", Store.text(t, "trainName"), "required", "false", "canModify", false));
            components.add(obj("componentid", 2, "label", "培训地点", "data", Store.text(t, "trainingLocation"), "value", Store.text(t, "trainingLocation"), "required", "false", "canModify", false));
            components.add(obj("componentid", 3, "label", "培训时间", "data", Store.text(t, "trainingStartTime") + " 至 " + Store.text(t, "trainingEndTime"), "value", "", "required", "false", "canModify", false));
            components.add(obj("componentid", 903, "label", "参训人", "data", Store.text(c.user, "userName"), "value", String.valueOf(c.userId()), "required", "true", "canModify", false));
            String content = obj("dtComponentTrainDTOList", components).toString();
            return ok(obj("trainNo", Store.text(t, "trainNo"), "trainingType", t.get("trainingType").getAsInt(), "orderNo", "",
                    "trainListDetailButtonType", status == ALL ? 1 : 4, "buttonStatus", 0, "reachStatus", 0, "qrCodeStatus", 1, "qrCodeStatusMsg", "",
                    "auditState", 0, "enrollId", 0, "reportTime", "", "reportRecord", "", "dtContent", content));
        });

        s.route("dt/biztraininfo/join", c -> {
            JsonObject t = training(db, c.str("trainNo"));
            if (t == null) return fail("培训不存在");
            if (status(db, t, c.userId()) == EXPIRED) return fail("培训已结束，无法报名");
            if (status(db, t, c.userId()) == SIGNED_UP) return fail("您已报名该培训");
            db.insert(FILE, "enrolments", obj("trainNo", Store.text(t, "trainNo"), "userId", c.userId(),
                    "participantsId", c.integer("participantsId", c.userId()), "accommodation", c.integer("accommodation", 0), "time", Store.now()));
            return ok();
        });
        // 12.2 the units a training's invitation may go to, and the units chosen to take part
        s.route("user/forwardOrganList", c -> ok(db.table(FILE, "forwardOrgans").deepCopy()));
        s.route("dt/biztraininfo/updateParticipatingUnits", c -> {
            JsonObject t = training(db, c.str("trainNo"));
            if (t == null) return fail("培训不存在");
            JsonArray units = c.array("bizTrainParticipatingUnits");
            if (units.size() == 0) return fail("请选择参培单位");
            t.add("participatingUnits", units.deepCopy());
            return Reply.say(ok(), "提交成功");
        });
        // 12.2 OA contacts by name, department or company; forwarding the invitation to them (forwardType 1) or to units (2)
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
            for (JsonElement d : c.array("forwardDepartments")) {
                JsonObject p = db.first(FILE, "staff", x -> Store.text(x, "deptId").equals(d.getAsString()));
                persons.add(obj("name", p == null ? d.getAsString() : Store.text(p, "dept"), "deptName", "", "phone", ""));
            }
            if (persons.size() == 0) return ok(obj("bizCode", 1, "message", "请选择转发人员"));
            db.insert(FILE, "forwards", obj("trainNo", Store.text(t, "trainNo"), "userId", c.userId(), "forwardType", c.str("forwardType", "1"),
                    "forwardTime", Store.now().substring(0, 16), "personList", persons));
            return ok(obj("bizCode", 0, "message", "转发成功"));
        });
        // 12.2 the staff an invitation can go to on trips: the departments (with head counts), one department's people, or people by name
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
        // 12.2 a training fee notice sent to the user, and the user agreeing (4) or refusing (3) it
        s.route("ctrip/ctripPush/getHotelMail", c -> {
            JsonObject n = db.first(FILE, "feeNotices", x -> Store.text(x, "billNum").equals(c.str("billNum")) && x.get("userId").getAsInt() == c.userId());
            if (n == null) return fail("费用确认通知不存在");
            JsonObject r = n.deepCopy();
            r.remove("userId");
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
        // 12.2 to whom the user forwarded a training's invitation (1 OA contacts, 2 units / trips), newest first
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
