// Stands in for the backend's "mine" paths: profile, documents, travel standard, points, company admin, closures.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Everything under the Mine tab, computed from users.json, companies.json and mine.json. */
final class MineApi {
    private MineApi() {
    }

    static final int DENIED = 403;

    static void register(StubServer s) {
        Store db = s.store;

        // profile.
        s.route("user/myInfo/accountInfo", c -> ok(Reply.pick(c.user, "userId", "userName", "mobile", "email", "sex", "orgName",
                "department", "userType", "userStatus", "card", "positionName", "costCenterName")));

        // ID documents: R = the user's own, M = the passengers the user keeps.
        s.route("user/certificate/list", c -> {
            String kind = c.str("possessively", "R");
            return ok(obj("list", db.select("mine", "certificates", d -> d.get("ownerId").getAsInt() == c.userId() && kind.equals(Store.text(d, "possessively")))));
        });
        s.route("user/certificate/save", c -> {
            if (!c.has("cardNo")) return fail("请填写证件号码");
            int id = c.integer("id", 0);
            JsonObject row = id == 0 ? null : db.first("mine", "certificates", d -> d.get("id").getAsInt() == id && d.get("ownerId").getAsInt() == c.userId());
            if (id != 0 && row == null) return fail("证件不存在");
            JsonObject dup = db.first("mine", "certificates", d -> d.get("ownerId").getAsInt() == c.userId() && d.get("id").getAsInt() != id
                    && Store.text(d, "cardNo").equals(c.str("cardNo")) && Store.text(d, "cardType").equals(c.str("cardType")));
            if (dup != null) return fail("该证件已存在");
            if (row == null) {
                row = obj("id", db.nextId(), "ownerId", c.userId(), "checkUser", 0);
                db.insert("mine", "certificates", row);
            }
            for (String k : new String[]{"userName", "firstName", "lastName", "cardNo", "expireDate", "birthday", "mobile", "possessively"}) {
                if (c.params.has(k)) row.addProperty(k, c.str(k));
            }
            for (String k : new String[]{"sex", "cardType", "permanent", "whetherUser"}) {
                if (c.params.has(k)) row.addProperty(k, c.integer(k, 0));
            }
            return ok(String.valueOf(row.get("id").getAsInt()));
        });
        s.route("user/certificate/delete", c -> {
            int id = c.integer("id", 0);
            int n = db.remove("mine", "certificates", d -> d.get("id").getAsInt() == id && d.get("ownerId").getAsInt() == c.userId());
            return n == 0 ? fail("证件不存在") : ok("");
        });

        // travel standard: transport by position level, daily allowance by city.
        s.route("user/travelStandard/travelTool", c -> {
            // no level chosen yet: the caller's own
            String level = c.has("positionLevel") ? c.str("positionLevel") : Store.text(c.user, "positionLevels");
            JsonObject byLevel = db.file("mine").getAsJsonObject("transport");
            JsonArray list = byLevel != null && byLevel.has(level) ? byLevel.getAsJsonArray(level).deepCopy() : new JsonArray();
            return ok(obj("positionLevel", level, "list", list));
        });
        s.route("user/getTravelSubsidyByCode", c -> {
            String city = c.str("code");
            JsonObject row = db.first("mine", "subsidies", r -> Store.text(r, "cityCode").equals(city));
            if (row == null) row = db.first("mine", "subsidies", r -> Store.text(r, "cityCode").isEmpty());
            return ok(row.deepCopy());
        });

        // accommodation standard: the provinces it covers, a province's cities at a position level (-1: the caller's own).
        s.route("user/travelStandard/provinces", c -> {
            JsonArray list = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : db.table("mine", "hotelStandards")) {
                JsonObject r = e.getAsJsonObject();
                if (seen.add(Store.text(r, "provinceCode"))) list.add(obj("code", Store.text(r, "provinceCode"), "name", Store.text(r, "provinceName")));
            }
            return ok(obj("list", list));
        });
        s.route("user/travelStandard/hotel", c -> {
            String province = c.str("provinceCode");
            String level = c.str("positionLevel", "-1").equals("-1") ? Store.text(c.user, "positionLevels") : c.str("positionLevel");
            JsonArray cities = new JsonArray();
            String name = "";
            for (JsonElement e : db.select("mine", "hotelStandards", r -> Store.text(r, "provinceCode").equals(province) && Store.text(r, "positionLevel").equals(level))) {
                JsonObject r = e.getAsJsonObject();
                name = Store.text(r, "provinceName");
                cities.add(obj("cityCode", Store.text(r, "cityCode"), "cityName", Store.text(r, "cityName"), "standardPrice", Store.text(r, "standardPrice"),
                        "highSeaonPrice", Store.text(r, "highSeaonPrice"), "highSeaonTimeSpan", Store.text(r, "highSeaonTimeSpan"), "provinceType", 0, "list", new JsonArray()));
            }
            JsonArray list = new JsonArray();
            if (cities.size() > 0) list.add(obj("provinceCode", province, "provinceName", name, "list", cities));
            return ok(obj("list", list));
        });
        s.route("user/travelStandard/travelType", c -> ok(db.table("mine", "travelTypes")));

        // points: balance, month detail, pop-up flags.
        s.route("user/other/thirdparty", c -> ok(obj(
                "pointsResult", obj("currentPoints", c.user.get("points").getAsInt(), "readStatus", 1, "showCommonOrPrivate", 0, "showMyPoint", true),
                "nftResult", obj("isPopUp", 0, "nftNum", "0"), "carbonResult", obj("isPopUp", 0), "subsidyResult", obj("isPopUp", 0))));
        s.route("points/personal/myPointDetail", c -> {
            String month = c.str("queryMonth").replace('/', '-');
            int kind = c.integer("type", 1);
            int got = 0;
            int spent = 0;
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("mine", "pointLog", p -> p.get("userId").getAsInt() == c.userId()
                    && (p.has("kind") ? p.get("kind").getAsInt() : 1) == kind
                    && (month.isEmpty() || Store.text(p, "time").startsWith(month)))) {
                JsonObject p = e.getAsJsonObject();
                int points = p.get("points").getAsInt();
                if (points >= 0) got += points;
                else spent -= points;
                rows.add(obj("points", points, "eventTypeDesc", Store.text(p, "eventTypeDesc"), "orderNo", Store.text(p, "orderNo"),
                        "dataCreateTime", Store.millis(Store.text(p, "time")), "canJump", false, "url", ""));
            }
            return ok(obj("currentPoints", c.user.get("points").getAsInt(),
                    "myPointDetailVo", obj("getPoint", got, "spendPoint", spent, "personalPointsDetailVos", rows)));
        });

        // company admin (admins only).
        s.route("user/getUserList", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            String name = c.str("userName");
            String mobile = c.str("mobile");
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("users", "users", u -> u.get("orgId").getAsInt() == c.orgId()
                    && (name.isEmpty() || Store.text(u, "userName").contains(name))
                    && (mobile.isEmpty() || Store.text(u, "mobile").contains(mobile)))) {
                JsonObject u = e.getAsJsonObject();
                rows.add(obj("id", u.get("userId").getAsInt(), "userId", u.get("userId").getAsInt(), "userName", Store.text(u, "userName"),
                        "mobile", Store.text(u, "mobile"), "deptId", u.get("departmentId").getAsInt(), "deptName", Store.text(u, "department"),
                        "positionName", Store.text(u, "positionName"), "email", Store.text(u, "email")));
            }
            return ok(Reply.tripPage(rows, c));
        });
        s.route("user/examine/list", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            String key = c.str("value");
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("mine", "joinRequests", r -> r.get("orgId").getAsInt() == c.orgId()
                    && (key.isEmpty() || Store.text(r, "inviteeName").contains(key) || Store.text(r, "inviteeMobile").contains(key)))) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("inviteeDate", Store.millis(Store.text(r, "inviteeDate")));
                rows.add(r);
            }
            return ok(rows);
        });
        s.route("user/get/admin", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            return ok(obj("result", db.select("mine", "childManagers", m -> m.get("orgId").getAsInt() == c.orgId())));
        });
        s.route("user/get/organisation", c -> {
            JsonObject org = db.company(c.orgId());
            JsonObject o = org.getAsJsonObject("organisation").deepCopy();
            o.addProperty("id", c.orgId());
            o.addProperty("name", Store.text(org, "orgName"));
            o.addProperty("code", Store.text(org, "orgCode"));
            o.addProperty("pid", org.get("parentOrgId").getAsInt());
            o.addProperty("userName", Store.text(c.user, "userName"));
            o.addProperty("mobile", Store.text(c.user, "mobile"));
            o.addProperty("status", 1);
            o.addProperty("systemRoleId", c.user.get("roleId").getAsInt());
            return ok(o);
        });
        s.route("user/set/multiLevel/examine", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            db.company(c.orgId()).getAsJsonObject("organisation").addProperty("isMultiLevelExamine", c.integer("flag", 0));
            return ok();
        });
        s.route("user/organ/getOrg", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select("mine", "costTypes", t -> t.get("orgId").getAsInt() == c.orgId())) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("orgId");
                list.add(t);
            }
            JsonArray data = new JsonArray();
            data.add(obj("orgId", c.orgId(), "orgdicList", list));
            return ok(data);
        });
        s.route("user/organRank/ranklist", c -> ok(obj("list", db.select("mine", "positions", p -> p.get("orgId").getAsInt() == c.orgId()))));
        // the posts of a department, and the cost centres of a profit centre (master data of type 2)
        s.route("user/duties/dutiesList", c -> {
            int org = c.integer("orgId", c.orgId());
            int dept = c.integer("deptId", 0);
            return ok(obj("list", db.select("mine", "duties", d -> d.get("orgId").getAsInt() == org && (dept <= 0 || d.get("deptId").getAsInt() == dept))));
        });
        s.route("dt/bizreimbursementinfo/findInterOrderListPage", c -> {
            String profit = c.str("profitCentreCode");
            return ok(obj("list", c.integer("type", 0) != 2 ? new JsonArray() : db.select("mine", "costCentres",
                    r -> r.get("orgId").getAsInt() == c.orgId() && Store.text(r, "profitCentreCode").equals(profit))));
        });
        // an employee's record, a join request's detail and its approval (which makes the employee), a save of an employee
        s.route("user/getUserDetail", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            JsonObject u = db.first("users", "users", x -> x.get("userId").getAsInt() == c.integer("userId", 0) && x.get("orgId").getAsInt() == c.orgId());
            if (u == null) return fail("员工不存在");
            JsonObject level = db.first("mine", "positions", p -> Store.text(p, "positionLevel").equals(Store.text(u, "positionLevels")) && p.get("orgId").getAsInt() == c.orgId());
            return ok(obj("id", u.get("userId").getAsInt(), "userId", u.get("userId").getAsInt(), "orgId", c.orgId(), "userName", Store.text(u, "userName"),
                    "mobile", Store.text(u, "mobile"), "email", Store.text(u, "email"), "department", Store.text(u, "department"),
                    "departmentId", u.get("departmentId").getAsInt(), "position", u.has("positionId") ? u.get("positionId").getAsInt() : 0,
                    "positionName", Store.text(u, "positionName"), "positionLevel", Store.text(u, "positionLevels").isEmpty() ? 0 : Integer.parseInt(Store.text(u, "positionLevels")),
                    "positionLevelName", level == null ? "" : Store.text(level, "positionLevelName"), "erpAccount", Store.text(u, "card"),
                    "supplierNum", Store.text(u, "supplierNum"), "costCenter", Store.text(u, "costCenter"), "costCenterName", Store.text(u, "costCenterName"),
                    "profitCenter", Store.text(u, "profitCenter"), "profitCenterName", Store.text(u, "profitCenterName"),
                    "userStatus", "A".equals(Store.text(u, "userStatus")) ? 0 : 1, "customerLevel", u.has("customerLevel") ? u.get("customerLevel").getAsInt() : 1));
        });
        s.route("user/examine/detail", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            JsonObject r = db.first("mine", "joinRequests", x -> x.get("id").getAsInt() == c.integer("id", 0) && x.get("orgId").getAsInt() == c.orgId());
            if (r == null) return fail("申请不存在");
            JsonObject out = r.deepCopy();
            JsonObject centre = db.first("mine", "costCentres", x -> Store.text(x, "code").equals(Store.text(r, "costCenterCode")));
            out.addProperty("costCenterName", centre == null ? "" : Store.text(centre, "name"));
            out.addProperty("profitCenterName", centre == null ? "" : Store.text(centre, "profitCentreName"));
            out.addProperty("inviteeDate", Store.millis(Store.text(r, "inviteeDate")));
            return ok(out);
        });
        s.route("user/examine/check", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            JsonObject r = db.first("mine", "joinRequests", x -> x.get("id").getAsInt() == c.integer("id", 0) && x.get("orgId").getAsInt() == c.orgId());
            if (r == null) return fail("申请不存在");
            if (r.get("checkStatus").getAsInt() != 1) return fail("该申请已审核");
            int status = c.integer("checkStatus", 0);
            if (status != 2 && status != 3) return fail("请选择审核结果");
            if (status == 2) {
                JsonObject dept = db.first("mine", "departments", d -> d.get("id").getAsInt() == c.integer("inviteeDepartmentId", 0));
                String refused = saveEmployee(db, c, -1, c.str("inviteeName", Store.text(r, "inviteeName")), c.str("inviteeMobile", Store.text(r, "inviteeMobile")),
                        dept == null ? "" : Store.text(dept, "name"), c.integer("inviteeDepartmentId", 0), c.str("inviteePositionName"), c.integer("inviteePosition", 0),
                        levelOf(db, c.str("inviteePositionLevel")), c.str("inviteeCard"), c.str("inviteeEMail"), c.str("profitCenterCode"), c.str("costCenterCode"), c.str("supplierNo"), 0, 1);
                if (refused != null) return fail(refused);
            }
            r.addProperty("checkStatus", status);
            return ok();
        });
        s.route("user/saveUser", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            String refused = saveEmployee(db, c, c.integer("id", -1), c.str("userName"), c.str("mobile"), c.str("department"), c.integer("departmentId", 0),
                    c.str("positionName"), c.integer("position", 0), levelOf(db, c.str("positionLevel")), c.str("erpAccount"), c.str("email"),
                    c.str("profitCenter"), c.str("costCenter"), c.str("supplierNum"), c.integer("userStatus", 0), c.integer("senior", 1));
            return refused == null ? ok() : fail(refused);
        });
        // sub-company managers: an employee made manager of a department, moved to another, removed
        s.route("user/add/admin", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            JsonObject u = db.first("users", "users", x -> x.get("userId").getAsInt() == c.integer("userId", 0) && x.get("orgId").getAsInt() == c.orgId());
            JsonObject dept = db.first("mine", "departments", d -> d.get("id").getAsInt() == c.integer("deptId", 0) && d.get("orgId").getAsInt() == c.orgId());
            if (u == null || dept == null) return fail("请选择员工和部门");
            if (db.first("mine", "childManagers", m -> m.get("userId").getAsInt() == u.get("userId").getAsInt()) != null) return fail("该员工已是子管理员");
            db.insert("mine", "childManagers", obj("id", db.nextId(), "orgId", c.orgId(), "userId", u.get("userId").getAsInt(), "userName", Store.text(u, "userName"),
                    "deptId", dept.get("id").getAsInt(), "deptName", Store.text(dept, "name")));
            return ok();
        });
        s.route("user/update/admin", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            JsonObject m = db.first("mine", "childManagers", x -> x.get("id").getAsInt() == c.integer("id", 0) && x.get("orgId").getAsInt() == c.orgId());
            JsonObject dept = db.first("mine", "departments", d -> d.get("id").getAsInt() == c.integer("deptId", 0) && d.get("orgId").getAsInt() == c.orgId());
            if (m == null || dept == null) return fail("请选择部门");
            m.addProperty("deptId", dept.get("id").getAsInt());
            m.addProperty("deptName", Store.text(dept, "name"));
            return ok();
        });
        s.route("user/delete/admin", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            return db.remove("mine", "childManagers", x -> x.get("id").getAsInt() == c.integer("id", 0) && x.get("orgId").getAsInt() == c.orgId()) > 0 ? ok() : fail("子管理员不存在");
        });

        // account closures: locked users of the admin's company, their open bills, unlocking.
        s.route("ctrip/accountClosure/list", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            return ok(closurePage(s, c, "locked"));
        });
        s.route("ctrip/accountClosure/operate/list", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            return ok(closurePage(s, c, "unlocked"));
        });
        s.route("ctrip/accountClosure/detail", c -> {
            long who = (long) Double.parseDouble(c.str("searchUserId", "0"));
            JsonObject cl = db.first("mine", "closures", r -> r.get("userId").getAsLong() == who && r.get("orgId").getAsInt() == c.orgId());
            JsonObject u = db.userById((int) who);
            if (cl == null || u == null) return fail("未找到封账记录");
            boolean locked = "locked".equals(Store.text(cl, "status"));
            JsonObject sub = obj("userName", Store.text(u, "userName"), "userMaskMobile", AccountApi.mask(Store.text(u, "mobile")),
                    "orgName", Store.text(u, "orgName"), "department", Store.text(u, "department"), "costCenter", Store.text(u, "costCenterName"),
                    "accountStatusStr", locked ? "已封账" : "正常", "closureTypeStr", Store.text(cl, "closureType"),
                    "depAccountStatusStr", locked ? "已封账" : "正常", "depClosureTypeStr", Store.text(cl, "closureType"), "depMarkTypeStr", Store.text(cl, "markType"));
            return ok(obj("grayMark", locked && admin(c) ? 1 : 0, "tipMark", locked ? 1 : 0,
                    "tipContent", locked ? "该员工存在超期未报销单据，解封后可继续预订。" : "", "suspensionSub", sub,
                    "suspensionBillList", cl.has("bills") ? cl.get("bills").deepCopy() : new JsonArray()));
        });
        s.route("ctrip/accountClosure/enable", c -> {
            if (!admin(c)) return fail(DENIED, "无管理员权限");
            long who = (long) Double.parseDouble(c.str("searchUserId", "0"));
            JsonObject cl = db.first("mine", "closures", r -> r.get("userId").getAsLong() == who && r.get("orgId").getAsInt() == c.orgId());
            if (cl == null || !"locked".equals(Store.text(cl, "status"))) return fail("该员工未被封账");
            cl.addProperty("status", "unlocked");
            cl.addProperty("unlockTime", Store.now());
            cl.addProperty("operatorId", c.userId());
            JsonObject r = ok();
            Reply.say(r, "解封成功");
            return r;
        });
    }

    static boolean admin(Call c) {
        return c.user.has("isAdmin") && c.user.get("isAdmin").getAsBoolean();
    }

    static JsonObject closurePage(StubServer s, Call c, String status) {
        String key = c.str("searchContent");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.store.select("mine", "closures", r -> r.get("orgId").getAsInt() == c.orgId() && status.equals(Store.text(r, "status")))) {
            JsonObject cl = e.getAsJsonObject();
            JsonObject u = s.store.userById(cl.get("userId").getAsInt());
            if (u == null || !key.isEmpty() && !Store.text(u, "userName").contains(key) && !Store.text(u, "mobile").contains(key)) continue;
            rows.add(obj("userId", cl.get("userId").getAsLong(), "userName", Store.text(u, "userName"),
                    "userMaskMobile", AccountApi.mask(Store.text(u, "mobile")), "orgName", Store.text(u, "orgName"),
                    "department", Store.text(u, "department"), "costCenter", Store.text(u, "costCenterName"),
                    "createTimeStr", Store.text(cl, "unlocked".equals(status) ? "unlockTime" : "createTime"),
                    "depMarkTypeStr", Store.text(cl, "markType")));
        }
        JsonObject page = Reply.page(rows, c);
        return obj("pageIndex", c.page(), "totalPage", page.get("pages"), "list", page.get("list"));
    }

    /** The level of a rank picked (its id in the rank list) or given as the level itself. */
    static String levelOf(Store db, String picked) {
        JsonObject rank = db.first("mine", "positions", p -> Store.text(p, "id").equals(picked));
        return rank != null ? Store.text(rank, "positionLevel") : picked;
    }

    /** Adds (id -1) or updates an employee of the admin's company; the reason it is refused, or null. */
    static String saveEmployee(Store db, Call c, int id, String name, String mobile, String department, int departmentId, String positionName,
                               int position, String positionLevel, String erpAccount, String email, String profitCenter, String costCenter,
                               String supplierNum, int userStatus, int senior) {
        if (name.isEmpty() || mobile.isEmpty()) return "请填写姓名和手机号";
        JsonObject holder = db.userByMobile(mobile);
        if (holder != null && holder.get("userId").getAsInt() != id) return "该手机号已注册";
        JsonObject u = id == -1 ? null : db.first("users", "users", x -> x.get("userId").getAsInt() == id && x.get("orgId").getAsInt() == c.orgId());
        if (id != -1 && u == null) return "员工不存在";
        if (u == null) {
            int userId = db.nextId();
            JsonObject org = db.company(c.orgId());
            u = db.insert("users", "users", obj("userId", userId, "id", userId, "orgId", c.orgId(), "orgCode", Store.text(org, "orgCode"),
                    "orgName", Store.text(org, "orgName"), "password", "", "roleId", 3, "status", "1", "agreeProtocol", 0, "needResetPwd", 1, "points", 0, "isAdmin", false));
        }
        JsonObject centre = db.first("mine", "costCentres", x -> Store.text(x, "code").equals(costCenter));
        u.addProperty("userName", name);
        u.addProperty("mobile", mobile);
        u.addProperty("department", department);
        u.addProperty("departmentId", departmentId);
        u.addProperty("positionName", positionName);
        u.addProperty("positionId", position);
        u.addProperty("positionLevels", positionLevel);
        u.addProperty("card", erpAccount);
        u.addProperty("email", email);
        u.addProperty("profitCenter", profitCenter);
        u.addProperty("profitCenterName", centre == null ? "" : Store.text(centre, "profitCentreName"));
        u.addProperty("costCenter", costCenter);
        u.addProperty("costCenterName", centre == null ? "" : Store.text(centre, "name"));
        u.addProperty("supplierNum", supplierNum);
        u.addProperty("userStatus", userStatus == 0 ? "A" : "D");
        u.addProperty("customerLevel", senior);
        return null;
    }
}
