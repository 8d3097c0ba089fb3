// Stands in for the backend's approval flow paths: to-do lists, flow detail, approve, refuse.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/**
 * Approval tasks live in trips.json ("approvals"): one row per approver and submission (batchNo)
 * of an application, state pending / approved / refused / recalled. A flow as the app shows it is
 * the applicant's submit node followed by the approval nodes of one batch, in the status codes the
 * flow views read: 0 submitted, 2 waiting for approval, 3 approved, 4 refused, 5 recalled.
 */
final class ApprovalApi {
    private ApprovalApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // the approver's lists: documentStatus 2 waiting for me, 3 handled by me, 4 my own documents refused, 6 copied to me.
        s.route("flow/pub/listflowtaskandhis", c -> {
            String status = c.str("documentStatus", "2");
            if ("5".equals(status)) return ok(toReimburse(db, c));
            JsonArray rows = rows(db, c, status);
            JsonObject page = Reply.tripPage(rows, c);
            page.addProperty("orderFlag", c.integer("orderFlag", 0));
            page.addProperty("totalReadSize", 0);
            return ok(page);
        });

        // the applications of the 待报销 tab that need no reimbursement ({"orderNoList": [...]}): they leave the tab.
        s.route("dt/trip/noReimbursement", c -> {
            int marked = 0;
            for (JsonElement e : c.array("orderNoList")) {
                JsonObject t = TravelApplyApi.own(db, c, e.getAsString());
                if (t != null && toReimburse(t)) {
                    t.addProperty("reimbursementWaived", true);
                    marked++;
                }
            }
            return marked == 0 ? fail("请选择待报销的申请单") : Reply.say(ok("" + marked), "已标记" + marked + "张申请单无需报销");
        });

        // the document an approval task is about: form, flow, and the approver's read button.
        s.route("flow/pub/getflowdetail", c -> {
            JsonObject a = task(db, c.str("id"));
            JsonObject doc = a != null && a.has("bussType") ? null : document(db, a != null ? Store.text(a, "orderNo") : c.str("bussId"));
            if (doc != null) return ok(docDetail(db, doc, c.userId()));
            JsonObject ob = a != null && "9".equals(Store.text(a, "bussType")) ? TravelApplyApi.overbookingByNo(db, Store.text(a, "orderNo")) : null;
            if (ob != null) {
                JsonObject info = TravelApplyApi.overbooking(db, ob, TravelApplyApi.byOrderNo(db, Store.text(ob, "tripOrderNo")), c.userId());
                return ok(obj("bussId", Store.text(ob, "obOrderNo"), "batchNo", String.valueOf(TravelApplyApi.batchNo(ob)), "showFlowHis", true,
                        "showHistory", TravelApplyApi.batchNo(ob) > 1, "readButton", 0,
                        "dtModel", obj("bizOverBookingInfoDTO", info, "flowNodeHisVoList", info.get("flowNodeHisVoList"))));
            }
            JsonObject t = a == null ? TravelApplyApi.byOrderNo(db, c.str("bussId")) : TravelApplyApi.byOrderNo(db, Store.text(a, "orderNo"));
            if (t == null) return fail("单据不存在");
            JsonObject model = TravelApplyApi.detail(db, t, c.userId());
            model.add("dtContentDetail", obj("dtContent", TravelApplyApi.content(t).toString()));
            model.addProperty("tripOrderNo", Store.text(t, "orderNo"));
            model.addProperty("createUser", t.get("proposerId").getAsInt());
            model.add("flowNodeList", model.get("flowNodeHisVoList").deepCopy());
            return ok(obj("bussId", Store.text(t, "orderNo"), "batchNo", String.valueOf(TravelApplyApi.batchNo(t)),
                    "showFlowHis", true, "showHistory", TravelApplyApi.batchNo(t) > 1, "readButton", 0, "dtModel", model));
        });

        // approve: the task is done; the application is approved (one approval level).
        s.route("flow/pub/approve", c -> {
            JsonObject a = task(db, c.str("id"));
            String why = check(a, c);
            if (why != null) return ok(obj("status", false, "msg", why));
            finish(db, a, "approved", c.str("msg", "同意"));
            if (c.has("imageId")) a.addProperty("imageId", c.str("imageId"));
            JsonArray next = candidates(db, a);
            // a next node whose approver this approver picks among the holders of its post (approveNodeSelection)
            if (next.size() > 0) return ok(obj("status", true, "msg", "审批成功", "result", obj("flowTaskKey", Store.text(a, "id"), "actorList", next)));
            return ok(obj("status", true, "msg", "审批成功", "result", null));
        });
        // the approver picked for the next node: {flowTaskKey: the approved task, firstNodeList: [{taskOwnerId, taskOwnerName}]}.
        s.route("flow/pub/approveNodeSelection", c -> {
            JsonObject a = task(db, c.str("flowTaskKey"));
            if (a == null || a.get("approverId").getAsInt() != c.userId() || !"approved".equals(Store.text(a, "state")) || candidates(db, a).size() == 0) {
                return fail("该审批任务不存在");
            }
            JsonArray chosen = c.array("firstNodeList");
            if (chosen.size() != 1) return fail("请选择一位审批人");
            int who = chosen.get(0).getAsJsonObject().get("taskOwnerId").getAsInt();
            boolean holder = false;
            for (JsonElement e : candidates(db, a)) holder |= e.getAsJsonObject().get("taskOwnerId").getAsInt() == who;
            if (!holder) return fail("该人员不是本节点的审批人");
            JsonObject node = a.getAsJsonObject("nextNode");
            a.addProperty("nextChosen", who);
            db.insert("trips", "approvals", obj("id", db.nextId(), "orderNo", Store.text(a, "orderNo"), "batchNo", a.get("batchNo").getAsInt(),
                    "nodeName", Store.text(node, "nodeName"), "approverId", who, "applicantId", a.get("applicantId").getAsInt(), "state", "pending",
                    "title", Store.text(a, "title"), "submitTime", Store.text(a, "submitTime"), "doneTime", "", "msg", ""));
            return ok(obj("status", true, "msg", "提交成功"));
        });
        // refuse: an opinion is required; the application goes back to its applicant.
        s.route("flow/pub/refuse", c -> {
            JsonObject a = task(db, c.str("id"));
            String why = check(a, c);
            if (why != null) return ok(obj("status", false, "msg", why));
            if (c.str("msg").trim().isEmpty()) return ok(obj("status", false, "msg", "请填写驳回意见"));
            finish(db, a, "refused", c.str("msg").trim());
            return ok(obj("status", true, "msg", "驳回成功"));
        });
        // the approver's common opinions (type 1 agree, 2 refuse), picked in the opinion dialog.
        s.route("user/queryApprOpinion", c -> {
            JsonArray agree = new JsonArray();
            JsonArray refuse = new JsonArray();
            for (JsonElement e : db.select("trips", "opinions", o -> o.get("userId").getAsInt() == c.userId())) {
                JsonObject o = e.getAsJsonObject();
                (o.get("type").getAsInt() == 2 ? refuse : agree).add(Reply.pick(o, "id", "opinion", "type"));
            }
            return ok(obj("agree", agree, "refuse", refuse));
        });
        s.route("user/saveApprOpinion", c -> {
            String text = c.str("opinion").trim();
            if (text.isEmpty()) return fail("请先输入内容");
            int type = c.integer("type", 1);
            db.insert("trips", "opinions", obj("id", db.nextId(), "userId", c.userId(), "type", type, "opinion", text));
            JsonArray same = new JsonArray();
            for (JsonElement e : db.select("trips", "opinions", o -> o.get("userId").getAsInt() == c.userId() && o.get("type").getAsInt() == type)) {
                same.add(Reply.pick(e.getAsJsonObject(), "id", "opinion", "type"));
            }
            return Reply.say(ok(obj("opinions", same)), "保存成功");
        });
        s.route("user/deleteApprOpinion", c -> {
            int id = c.integer("id", 0);
            return db.remove("trips", "opinions", o -> o.get("id").getAsInt() == id && o.get("userId").getAsInt() == c.userId()) == 0
                    ? fail("常用意见不存在") : ok();
        });
        // delegations the user has given: type 1 approving, 2 submitting documents on the user's behalf (代提).
        s.route("flow/authorization/list", c -> {
            int type = c.integer("type", 1);
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("trips", "authorizations", a -> Store.text(a, "status").equals("1")
                    && a.get("principalId").getAsInt() == c.userId() && (a.has("type") ? a.get("type").getAsInt() : 1) == type)) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("type", type);
                rows.add(r);
            }
            return ok(Reply.tripPage(rows, c));
        });
        s.route("flow/authorization/add", c -> {
            String[] ids = c.str("assigneeIds").split(",");
            String[] names = c.str("assigneeNames").split(",");
            if (c.str("assigneeIds").isEmpty()) return fail("请选择被授权人");
            if (Store.millis(c.str("endDate")) < Store.millis(c.str("startDate"))) return fail("结束日期不能早于开始日期");
            if (c.integer("mode", 1) == 2) {
                // mode 2: to whoever holds a post of the department
                JsonObject post = db.first("mine", "positions", p -> Store.text(p, "id").equals(ids[0].trim()) && p.get("orgId").getAsInt() == c.orgId());
                if (post == null) return fail("岗位不存在");
                db.insert("trips", "authorizations", obj("id", db.nextId(), "principalId", c.userId(), "principalName", Store.text(c.user, "userName"),
                        "principalDept", Store.text(c.user, "department"), "dutyId", post.get("id").getAsInt(), "assigneeName", Store.text(post, "name"),
                        "assigneeDept", c.str("assigneeDept"), "startDateStr", day(c.str("startDate")), "endDateStr", day(c.str("endDate")),
                        "mode", 2, "type", c.integer("type", 1), "status", "1"));
                return Reply.say(ok(), "授权成功");
            }
            for (int i = 0; i < ids.length; i++) {
                int who = Integer.parseInt(ids[i].trim());
                if (who == c.userId()) return fail("不能授权给自己");
                JsonObject assignee = db.userById(who);
                db.insert("trips", "authorizations", obj("id", db.nextId(), "principalId", c.userId(), "principalName", Store.text(c.user, "userName"),
                        "principalDept", Store.text(c.user, "department"), "assigneeId", who,
                        "assigneeName", i < names.length ? names[i] : Store.text(assignee, "userName"), "assigneeDept", c.str("assigneeDept"),
                        "startDateStr", day(c.str("startDate")), "endDateStr", day(c.str("endDate")),
                        "mode", c.integer("mode", 1), "type", c.integer("type", 1), "status", "1"));
            }
            return Reply.say(ok(), "授权成功");
        });
        // a delegation deleted (its id in the path): it no longer acts for the user.
        s.route("flow/authorization/delete", c -> db.remove("trips", "authorizations", a -> Store.text(a, "id").equals(c.str("pathId"))
                && a.get("principalId").getAsInt() == c.userId()) == 0 ? fail("授权不存在") : Reply.say(ok(), "删除成功"));
        // the departments of a company (mine.json), each with its sub-departments; and the colleagues of one a delegation can go to.
        s.route("user/biztraveldept/getDept", c -> ok(departments(db, c.integer("companyId", c.orgId()), 0)));
        s.route("user/biztraveldept/getDeptByLoginUser", c -> ok(departments(db, c.orgId(), 0)));
        s.route("user/delegationUserList", c -> {
            int dept = c.integer("deptId", 0);
            JsonArray people = new JsonArray();
            for (JsonElement e : db.select("users", "users", u -> u.get("orgId").getAsInt() == c.user.get("orgId").getAsInt()
                    && u.has("departmentId") && u.get("departmentId").getAsInt() == dept && u.get("userId").getAsInt() != c.userId())) {
                JsonObject u = e.getAsJsonObject();
                people.add(obj("id", u.get("userId").getAsInt(), "userName", Store.text(u, "userName"), "mobile", Store.text(u, "mobile"),
                        "deptName", Store.text(u, "department")));
            }
            JsonArray sections = new JsonArray();
            if (people.size() > 0) sections.add(obj("spellHead", "", "list", people));
            return ok(obj("section", sections));
        });
        // the posts held in a department (an approving delegation may go to a post), with how many hold each.
        s.route("user/duties/findUsersByOrgIdDeptId", c -> {
            java.util.Map<Integer, JsonObject> posts = new java.util.LinkedHashMap<>();
            for (JsonElement e : db.select("users", "users", u -> u.get("orgId").getAsInt() == c.integer("orgId", c.orgId())
                    && u.has("departmentId") && u.get("departmentId").getAsInt() == c.integer("deptId", 0) && u.get("userId").getAsInt() != c.userId())) {
                JsonObject u = e.getAsJsonObject();
                JsonObject post = posts.computeIfAbsent(u.get("positionId").getAsInt(), id -> obj("dutyId", id, "dutyName", Store.text(u, "positionName"), "users", 0));
                post.addProperty("users", post.get("users").getAsInt() + 1);
            }
            JsonArray list = new JsonArray();
            posts.values().forEach(list::add);
            return ok(obj("list", list));
        });
        // the user's automatic approval switch (off until turned on).
        s.route("flow/automaticApprovalConf/getByUserId", c -> {
            JsonObject conf = db.first("trips", "automaticApprovals", a -> a.get("userId").getAsInt() == c.userId());
            return ok(obj("isOpen", conf == null ? 0 : conf.get("isOpen").getAsInt()));
        });
        s.route("flow/automaticApprovalConf/add", c -> {
            JsonObject conf = db.first("trips", "automaticApprovals", a -> a.get("userId").getAsInt() == c.userId());
            if (conf == null) conf = db.insert("trips", "automaticApprovals", obj("userId", c.userId()));
            conf.addProperty("isOpen", c.integer("isOpen", 0) == 1 ? 1 : 0);
            return Reply.say(ok(), c.integer("isOpen", 0) == 1 ? "已开启自动审批" : "已关闭自动审批");
        });
        s.route("flow/authorization/update", c -> {
            int id = c.integer("id", 0);
            JsonObject a = db.first("trips", "authorizations", x -> x.get("id").getAsInt() == id && x.get("principalId").getAsInt() == c.userId());
            if (a == null) return fail("授权不存在");
            if (Store.millis(c.str("endDate")) < Store.millis(c.str("startDate"))) return fail("结束日期不能早于开始日期");
            a.addProperty("startDateStr", day(c.str("startDate")));
            a.addProperty("endDateStr", day(c.str("endDate")));
            return Reply.say(ok(), "修改成功");
        });

        // the tags an approver set on a reimbursement's orders (approval.json "taggings"; none until tagged).
        s.route("flow/pub/getFlowtaskReimInfo", c -> {
            JsonObject t = db.first(DOCS, "taggings", x -> Store.text(x, "bussId").equals(c.str("bussId"))
                    && x.get("userId").getAsInt() == c.userId() && x.get("batchIndex").getAsInt() == c.integer("batchIndex", 0));
            return ok(obj("status", true, "msg", "", "result", t == null ? null : t.get("result")));
        });

        // the approver's tags saved ({"saveFlowtaskReimInfoDTO": {bussId, batchIndex, msg, orderInfoDTOS, ...}}): they replace the earlier ones.
        s.route("flow/pub/saveFlowtaskReimInfo", c -> {
            JsonObject dto = c.params.has("saveFlowtaskReimInfoDTO") ? c.params.getAsJsonObject("saveFlowtaskReimInfoDTO") : new JsonObject();
            String no = Store.text(dto, "bussId");
            int batch = dto.has("batchIndex") ? dto.get("batchIndex").getAsInt() : 0;
            if (document(db, no) == null) return fail("单据不存在");
            db.remove(DOCS, "taggings", x -> Store.text(x, "bussId").equals(no) && x.get("userId").getAsInt() == c.userId() && x.get("batchIndex").getAsInt() == batch);
            db.insert(DOCS, "taggings", obj("bussId", no, "userId", c.userId(), "batchIndex", batch, "result", obj("saveFlowtaskReimInfoDTO", dto)));
            return Reply.say(ok(obj("status", true, "msg", "标记成功")), "标记成功");
        });

        // the approval history of the other document kinds, by the document's number (bussId).
        s.route("flow/pub/getHistoryFlowtaskhisByReim", c -> history(db, c.str("bussId")));
        s.route("flow/pub/getHistoryFlowtaskhisByDiDiReim", c -> history(db, c.str("bussId")));
        s.route("flow/pub/getHistoryFlowtaskhisByDiDiTrip", c -> history(db, c.str("bussId")));
        s.route("flow/pub/getHistoryFlowtaskhisByClockInReim", c -> history(db, c.str("bussId")));
        s.route("flow/pub/getHistoryFlowtaskhisByBusiness", c -> history(db, c.str("bussId")));
        s.route("flow/pub/getHistoryFlowtaskhisByOverbooking", c -> history(db, c.str("bussId")));
        s.route("flow/pub/getHistoryFlowtaskhisByPatrolReissueCard", c -> history(db, c.str("bussId")));
        s.route("flow/mobileReimb/getHistoryFlowtaskhisByMobileReim", c -> history(db, c.str("bussId")));

        // who a flow's waiting approver is (a tap on the approver in the flow): the department and company they act for.
        s.route("flow/pub/selectOwnerById", c -> {
            JsonObject u = db.userById(c.integer("userId", 0));
            if (u == null) return fail("人员不存在");
            return ok(obj("submitOperateDeptName", Store.text(u, "department"), "submitOperateOrgName", Store.text(u, "orgName")));
        });

        // batch approval: {"approveList": [{msg, id, bussId, nodeId, bussType, imageId}]}, each with its opinion, approved as its own
        // screen's 同意 approves it: a mobile reimbursement (bussType 5) by flow/mobileReimb/approve, the others by flow/pub/approve.
        s.route("flow/pub/batchapprove", c -> {
            int done = 0;
            for (JsonElement e : c.array("approveList")) {
                JsonObject item = e.getAsJsonObject();
                // a row whose approve asks for the next node's approver is approved on its own screen, where the picker is: it stays pending
                if (picks(db, item)) continue;
                JsonObject r = s.answer("5".equals(Store.text(item, "bussType")) ? "flow/mobileReimb/approve" : "flow/pub/approve", true,
                        new Call(c.path, c.method, c.headers, item, c.rawBody, c.bytes, c.user, c.token));
                if (r != null && r.get("statusCode").getAsInt() == Reply.OK && r.get("data").isJsonObject() && r.getAsJsonObject("data").get("status").getAsBoolean()) done++;
            }
            return ok(obj("status", done > 0, "msg", done > 0 ? "已审批" + done + "条单据" : "没有可审批的单据"));
        });
    }

    /**
     * The approval history of a document as ApproveRecordBean reads it: one section per submission, newest first,
     * each the flow of that submission. Found among the over-standard bookings, the documents of approval.json,
     * the patrol tasks, the reimbursements, the mobile reimbursements, the DiDi documents, the business forms and the
     * patrol reimbursements.
     */
    static JsonObject history(Store db, String no) {
        JsonArray sections = new JsonArray();
        JsonObject ob = TravelApplyApi.overbookingByNo(db, no);
        JsonObject doc = document(db, no);
        // a patrol document by its number, or by its approval task (the approver's summary calendar asks by the task)
        JsonArray patrol = db.select(PatrolApi.FILE, "approvals", a -> Store.text(a, "orderNo").equals(no) || Store.text(a, "id").equals(no));
        JsonObject reim = db.first(ReimburseApi.DB, "reimbursements", r -> Store.text(r, "orderNo").equals(no));
        JsonObject mobile = db.first(ReimburseApi.DB, "mobileReimbs", r -> Store.text(r, "reimbNo").equals(no));
        JsonArray didi = CarApi.didiFlow(db, no);
        JsonObject business = db.first(ReimburseApi.DB, "business", b -> Store.text(b, "xmlOrderNo").equals(no));
        JsonObject clockInReim = db.first(PatrolApi.FILE, "reimbs", r -> Store.text(r, "reimOrderNo").equals(no));
        if (ob != null) {
            for (int b = TravelApplyApi.batchNo(ob); b >= 1; b--) section(sections, b, b == TravelApplyApi.batchNo(ob), nodes(db, TravelApplyApi.obTrip(ob), b));
        } else if (doc != null) {
            section(sections, 1, true, docNodes(db, doc));
        } else if (patrol.size() > 0) {
            JsonObject first = patrol.get(0).getAsJsonObject();
            section(sections, 1, true, flow(db, first.get("applicantId").getAsInt(), Store.text(first, "submitTime"), patrol));
        } else if (reim != null) {
            // each submission of the reimbursement is a round of its own: the current one, then those kept before it
            JsonArray rounds = ReimburseApi.rounds(reim);
            for (int i = rounds.size() - 1; i >= 0; i--) {
                JsonObject round = rounds.get(i).getAsJsonObject();
                section(sections, round.get("batchNo").getAsInt(), i == rounds.size() - 1,
                        ownFlow(db, obj("userId", reim.get("userId"), "flow", round.get("flow")), Store.text(round, "submitTime")));
            }
        } else if (mobile != null) {
            section(sections, 1, true, ownFlow(db, mobile, Store.text(mobile, "submitDate")));
        } else if (didi != null) {
            section(sections, 1, true, didi);
        } else if (business != null) {
            section(sections, 1, true, ReimburseApi.businessNodes(db, business));
        } else if (clockInReim != null) {
            section(sections, 1, true, PatrolApi.reimbNodes(db, clockInReim));
        } else {
            return fail("单据不存在");
        }
        return ok(obj("list", sections));
    }

    /** The flow a (mobile) reimbursement keeps ("flow"): its submission, then each node reached; empty without one. */
    static JsonArray ownFlow(Store db, JsonObject r, String submitted) {
        JsonArray nodes = new JsonArray();
        if (r.has("flow")) {
            nodes.add(node(0, "提交申请", 0, actor(db.userById(r.get("userId").getAsInt()), 0, "提交", "", submitted)));
            for (JsonElement e : r.getAsJsonArray("flow")) {
                JsonObject n = e.getAsJsonObject();
                int status = n.get("status").getAsInt() == 1 ? 2 : n.get("status").getAsInt();
                if (status == 0) continue;
                nodes.add(node(nodes.size(), Store.text(n, "nodeName"), status, actor(db.userById(n.get("approverId").getAsInt()), status,
                        statusName(status), Store.text(n, "opinion"), Store.text(n, "time"))));
            }
        }
        return nodes;
    }

    /** Adds a submission's section to a history, when it has a flow. */
    static void section(JsonArray sections, int batch, boolean latest, JsonArray nodes) {
        if (nodes.size() == 0) return;
        sections.add(obj("batchNo", batch, "batchInddex", batch, "sectionTitle", "第" + batch + "次提交", "showDetail", !latest,
                "flowtaskhisAndActorDTOList", nodes));
    }

    /** The flow of tasks (state pending / approved / refused / recalled) after the applicant's submit node. */
    static JsonArray flow(Store db, int applicantId, String submitted, JsonArray tasks) {
        JsonArray nodes = new JsonArray();
        if (tasks.size() == 0) return nodes;
        nodes.add(node(0, "提交申请", 0, actor(db.userById(applicantId), 0, "提交", "", submitted)));
        for (JsonElement e : tasks) {
            JsonObject a = e.getAsJsonObject();
            int status = status(Store.text(a, "state"));
            nodes.add(node(nodes.size(), a.has("nodeName") ? Store.text(a, "nodeName") : "部门审批", status,
                    actor(db.userById(a.get("approverId").getAsInt()), status, statusName(status), Store.text(a, "msg"), Store.text(a, "doneTime"))));
        }
        return nodes;
    }

    /** The departments of a company under a parent, as DepartmentBean reads them; "list" only where there are sub-departments. */
    static JsonArray departments(Store db, int org, int parent) {
        JsonArray depts = new JsonArray();
        for (JsonElement e : db.select("mine", "departments", d -> d.get("orgId").getAsInt() == org && d.get("pid").getAsInt() == parent)) {
            JsonObject d = e.getAsJsonObject();
            JsonObject dept = obj("id", d.get("id").getAsInt(), "companyId", org, "deptName", Store.text(d, "name"), "parentId", parent);
            JsonArray children = departments(db, org, d.get("id").getAsInt());
            if (children.size() > 0) dept.add("list", children);
            depts.add(dept);
        }
        return depts;
    }

    /**
     * The caller's rows of a to-do list tab (documentStatus 2, 3, 4, 6; 1 all of them, each task once) whose number, name or reason
     * holds the search's words (ifBussId), of the search's type (bussType; -1 one the type filter does not offer) and submitted
     * within its span (dateType 1-5: a week, half a month, a month, three months, half a year).
     */
    static JsonArray rows(Store db, Call c, String status) {
        String key = c.str("ifBussId").trim();
        JsonArray rows = new JsonArray();
        if ("1".equals(status)) {
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (String tab : new String[] {"2", "3", "4", "6"}) for (JsonElement e : rows(db, c, tab)) if (seen.add(Store.text(e.getAsJsonObject(), "id"))) rows.add(e);
            return rows;
        }
        for (JsonElement e : db.select("trips", "approvals", a -> "2".equals(status) && a.get("approverId").getAsInt() == c.userId() && "pending".equals(Store.text(a, "state"))
                || "3".equals(status) && a.get("approverId").getAsInt() == c.userId() && ("approved".equals(Store.text(a, "state")) || "refused".equals(Store.text(a, "state")))
                || "4".equals(status) && a.get("applicantId").getAsInt() == c.userId() && "refused".equals(Store.text(a, "state")))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject t = TravelApplyApi.byOrderNo(db, Store.text(a, "orderNo"));
            JsonObject ob = t == null && "9".equals(Store.text(a, "bussType")) ? TravelApplyApi.overbookingByNo(db, Store.text(a, "orderNo")) : null;
            if (ob != null) {
                if (!key.isEmpty() && !(Store.text(ob, "obOrderNo") + Store.text(ob, "applicantName") + Store.text(ob, "reasonName")).contains(key)) continue;
                rows.add(obListRow(db, a, ob, c.userId()));
                continue;
            }
            if (t == null) continue;
            if (!key.isEmpty() && !(Store.text(t, "orderNo") + Store.text(t, "proposerName") + Store.text(t, "reason")).contains(key)) continue;
            rows.add(listRow(a, t, c.userId()));
        }
        if (key.isEmpty()) PatrolApi.tasks(db, c, status, rows);
        docRows(db, c, status, key, rows);
        ReimburseApi.tasks(db, c, status, key, rows);
        ReimburseApi.reimbursementTasks(db, c, status, key, rows);
        ReimburseApi.refusedTasks(db, c, status, key, rows);
        String type = c.str("bussType");
        int dateType = c.integer("dateType", 0);
        rows.asList().removeIf(e -> {
            String t = Store.text(e.getAsJsonObject(), "bussType");
            return !type.isEmpty() && !type.equals(t) && !("-1".equals(type) && !TYPES.contains(t)) || outside(Store.text(e.getAsJsonObject(), "submitTime"), dateType);
        });
        if ("2".equals(status)) for (JsonElement e : rows) e.getAsJsonObject().addProperty("isNextCanChooseNode", picks(db, e.getAsJsonObject()) ? 2 : 0);
        return rows;
    }

    /** The document types the search's type filter offers (SearchApprovalActivity's documentTypeValues). */
    static final java.util.Set<String> TYPES = java.util.Set.of("1", "3", "5", "6", "7", "8", "9", "11", "13", "30", "35");

    /** An application of the 待报销 tab: approved, ended, not reimbursed and not marked as needing none. */
    static boolean toReimburse(JsonObject t) {
        return "3".equals(Store.text(t, "auditState")) && !TravelApplyApi.visit(t) && !t.get("reimbursed").getAsBoolean()
                && !t.has("reimbursementWaived") && Store.millis(Store.text(t, "endDate")) + 86400000L <= System.currentTimeMillis();
    }

    /** The 待报销 tab (documentStatus 5): the user's applications to reimburse, newest first (orderFlag 1: oldest first), as tripList. */
    static JsonObject toReimburse(Store db, Call c) {
        JsonArray trips = new JsonArray();
        for (JsonElement e : TravelApplyApi.mine(db, c.userId())) {
            JsonObject t = e.getAsJsonObject();
            if (!toReimburse(t)) continue;
            JsonObject row = Reply.pick(t, "orderNo", "proposerId", "proposerName", "accompanyName", "travelCityName", "reason");
            row.addProperty("startDate", Store.millis(Store.text(t, "startDate")));
            row.addProperty("endDate", Store.millis(Store.text(t, "endDate")));
            // may be marked as needing no reimbursement (免报)
            row.addProperty("noReimbursement", true);
            row.addProperty("isRelation", 0);
            trips.add(row);
        }
        if (c.integer("orderFlag", 0) == 1) {
            JsonArray oldest = new JsonArray();
            for (int i = trips.size() - 1; i >= 0; i--) oldest.add(trips.get(i));
            trips = oldest;
        }
        JsonObject page = Reply.tripPage(trips, c);
        page.add("tripList", page.remove("list"));
        page.addProperty("orderFlag", c.integer("orderFlag", 0));
        return page;
    }

    /** A delegation's day as the app shows and reads it back ("yyyy/MM/dd"), from the "yyyy-MM-dd HH:mm:ss" it sends. */
    static String day(String dateTime) {
        return dateTime.length() < 10 ? dateTime : dateTime.substring(0, 10).replace('-', '/');
    }

    static JsonObject task(Store db, String id) {
        JsonObject a = db.first("trips", "approvals", x -> Store.text(x, "id").equals(id));
        return a != null ? a : db.first(DOCS, "approvals", x -> Store.text(x, "id").equals(id));
    }

    static String check(JsonObject a, Call c) {
        if (a == null) return "审批任务不存在";
        if (a.get("approverId").getAsInt() != c.userId()) return "您不是该单据的审批人";
        if (!"pending".equals(Store.text(a, "state"))) return "该单据已处理";
        return null;
    }

    static void finish(Store db, JsonObject a, String state, String msg) {
        a.addProperty("state", state);
        a.addProperty("msg", msg);
        a.addProperty("doneTime", Store.now());
        JsonObject t = TravelApplyApi.byOrderNo(db, Store.text(a, "orderNo"));
        JsonObject ob = TravelApplyApi.overbookingByNo(db, Store.text(a, "orderNo"));
        if (ob != null) ob.addProperty("auditState", "approved".equals(state) ? "3" : "4");
        boolean more = "approved".equals(state) && a.has("nextNode");
        if (t != null) TravelApplyApi.state(t, more ? "2" : "approved".equals(state) ? "3" : "4");
        if (t != null) t.addProperty("read", "true");
        JsonObject doc = t == null && ob == null ? document(db, Store.text(a, "orderNo")) : null;
        if (doc != null) doc.addProperty("auditState", "approved".equals(state) ? "3" : "4");
    }

    /**
     * Who may approve the node after a task (once it is approved), when its seed names one ("nextNode": its name and the post
     * whose holders approve it) and no one has been picked yet: the company's holders of that post.
     */
    static JsonArray candidates(Store db, JsonObject a) {
        if (!a.has("nextNode") || a.has("nextChosen")) return new JsonArray();
        JsonObject applicant = db.userById(a.get("applicantId").getAsInt());
        return TravelApplyApi.holders(db, applicant.get("orgId").getAsInt(), a.getAsJsonObject("nextNode").get("positionId").getAsInt(), 0);
    }

    /**
     * Whether approving a pending to-do row ({id, bussId, bussType}) asks its approver for the next node's approver, as its approve
     * answers an actorList: a task with candidates, or a mobile reimbursement (bussType 5) with a node to come that offers some.
     * Its row reads isNextCanChooseNode 2 and is approved on its own screen, not in a batch.
     */
    static boolean picks(Store db, JsonObject row) {
        JsonObject a = task(db, Store.text(row, "id"));
        if (!"5".equals(Store.text(row, "bussType"))) return a != null && "pending".equals(Store.text(a, "state")) && candidates(db, a).size() > 0;
        JsonObject m = db.first(ReimburseApi.DB, "mobileReimbs", x -> Store.text(x, "reimbNo").equals(Store.text(row, "bussId")) && x.has("flow"));
        boolean some = false;
        for (JsonElement e : m == null ? new JsonArray() : m.getAsJsonArray("flow")) {
            some |= e.getAsJsonObject().get("status").getAsInt() == 0 && e.getAsJsonObject().has("candidates");
        }
        return some;
    }

    /** Whether a date lies outside a date filter's span (code 1-5: the last 7, 15, 30, 90, 180 days up to now; 0 none). */
    static boolean outside(String date, int code) {
        long now = System.currentTimeMillis(), span = 86400000L * new int[] {0, 7, 15, 30, 90, 180}[code], at = Store.millis(date);
        return span > 0 && (at < now - span || at > now);
    }

    /** The pending task of an application's current submission, or null. */
    static JsonObject pendingTask(Store db, String orderNo) {
        return db.first("trips", "approvals", a -> Store.text(a, "orderNo").equals(orderNo) && "pending".equals(Store.text(a, "state")));
    }

    /** The flow of one submission: the submit node, then each approval node. Empty when never submitted. */
    static JsonArray nodes(Store db, JsonObject t, int batch) {
        JsonArray tasks = db.select("trips", "approvals", a -> Store.text(a, "orderNo").equals(Store.text(t, "orderNo"))
                && (a.has("batchNo") ? a.get("batchNo").getAsInt() : 1) == batch);
        return flow(db, t.get("proposerId").getAsInt(), tasks.size() == 0 ? "" : Store.text(tasks.get(0).getAsJsonObject(), "submitTime"), tasks);
    }

    /** A task's state as the flow's status code: 2 waiting, 3 approved, 4 refused, 5 recalled. */
    static int status(String state) {
        return "approved".equals(state) ? 3 : "refused".equals(state) ? 4 : "recalled".equals(state) ? 5 : 2;
    }

    static String statusName(int status) {
        return status == 3 ? "已同意" : status == 4 ? "已驳回" : status == 5 ? "已撤回" : "审批中";
    }

    static JsonObject node(int id, String name, int status, JsonObject actor) {
        JsonArray actors = new JsonArray();
        actors.add(actor);
        return obj("nodeId", id, "nodeName", name, "status", status, "approveType", 2, "actorList", actors);
    }

    static JsonObject actor(JsonObject u, int status, String statusName, String msg, String time) {
        return obj("taskOwnerId", u.get("userId").getAsInt(), "taskOwnerName", Store.text(u, "userName"), "deptName", Store.text(u, "department"),
                "status", status, "statusName", statusName, "msg", msg, "cdate", time.isEmpty() ? 0L : Store.millis(time));
    }

    /** An over-standard booking's task as the approval list's rows read it (bussType 9). */
    static JsonObject obListRow(Store db, JsonObject a, JsonObject ob, int userId) {
        String state = Store.text(a, "state");
        JsonObject r = obj("id", Store.text(a, "id"), "orderNo", Store.text(ob, "obOrderNo"), "bussId", Store.text(ob, "obOrderNo"), "bussType", 9,
                "proposerName", Store.text(ob, "applicantName"), "reason", Store.text(ob, "reasonName"), "travelCityName", Store.text(ob, "arrivalCityName"),
                "accompanyName", "", "serviceType", "1", "auditState", Store.text(ob, "auditState"));
        r.addProperty("approveOrBeapproveFlag", a.get("approverId").getAsInt() == userId ? 1 : 0);
        r.addProperty("status", "pending".equals(state) ? 2 : 3);
        r.addProperty("statusName", "pending".equals(state) ? "待审批" : "approved".equals(state) ? "已同意" : "已驳回");
        r.addProperty("statusColor", "pending".equals(state) ? "#FF9900" : "#999999");
        r.addProperty("batchNo", a.has("batchNo") ? a.get("batchNo").getAsInt() : 1);
        r.addProperty("submitTime", Store.text(a, "submitTime"));
        r.addProperty("userId", a.get("applicantId").getAsInt());
        r.addProperty("userName", Store.text(ob, "applicantName"));
        long time = ob.get("travelTime").getAsLong();
        r.addProperty("startDate", time);
        r.addProperty("endDate", time);
        r.addProperty("isRelation", 0);
        r.addProperty("noReimbursement", true);
        return r;
    }

    /** A task as the approval list's rows read it. */
    static JsonObject listRow(JsonObject a, JsonObject t, int userId) {
        String state = Store.text(a, "state");
        JsonObject r = Reply.pick(t, "orderNo", "proposerName", "reason", "travelCityName", "accompanyName", "serviceType", "auditState");
        r.addProperty("id", Store.text(a, "id"));
        r.addProperty("bussId", Store.text(t, "orderNo"));
        r.addProperty("bussType", TravelApplyApi.visit(t) ? 35 : 1);
        r.addProperty("approveOrBeapproveFlag", a.get("approverId").getAsInt() == userId ? 1 : 0);
        r.addProperty("status", "pending".equals(state) ? 2 : 3);
        r.addProperty("statusName", "pending".equals(state) ? "待审批" : "approved".equals(state) ? "已同意" : "已驳回");
        r.addProperty("statusColor", "pending".equals(state) ? "#FF9900" : "#999999");
        r.addProperty("batchNo", a.has("batchNo") ? a.get("batchNo").getAsInt() : 1);
        r.addProperty("submitTime", Store.text(a, "submitTime"));
        r.addProperty("userId", a.get("applicantId").getAsInt());
        r.addProperty("userName", Store.text(t, "proposerName"));
        r.addProperty("startDate", Store.millis(Store.text(t, "startDate")));
        r.addProperty("endDate", Store.millis(Store.text(t, "endDate")));
        r.addProperty("isRelation", 0);
        r.addProperty("noReimbursement", true);
        return r;
    }

    // --- the other document kinds (approval.json): reimbursements (bussType 3), DiDi car use (6) and its
    // reimbursements (7), clock-in reimbursements (11), business forms (13, 15-28, 29, 31, 32, 34) ---

    static final String DOCS = "approval";

    static JsonObject document(Store db, String orderNo) {
        return db.first(DOCS, "documents", d -> Store.text(d, "orderNo").equals(orderNo));
    }

    /** The user's tasks on those documents, as list rows (same states as {@link #listRow}). */
    static void docRows(Store db, Call c, String status, String key, JsonArray into) {
        for (JsonElement e : db.select(DOCS, "approvals", a -> a.get("approverId").getAsInt() == c.userId()
                && ("2".equals(status) ? "pending".equals(Store.text(a, "state")) : "3".equals(status) && !"pending".equals(Store.text(a, "state"))))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject d = document(db, Store.text(a, "orderNo"));
            if (d == null) continue;
            JsonObject user = db.userById(d.get("applicantId").getAsInt());
            String name = user == null ? "" : Store.text(user, "userName");
            if (!key.isEmpty() && !(Store.text(d, "orderNo") + name + Store.text(d, "reason")).contains(key)) continue;
            String state = Store.text(a, "state");
            JsonObject r = obj("id", Store.text(a, "id"), "orderNo", Store.text(d, "orderNo"), "bussId", Store.text(d, "orderNo"),
                    "bussType", d.get("bussType").getAsInt(), "approveOrBeapproveFlag", 1, "status", "pending".equals(state) ? 2 : 3,
                    "statusName", "pending".equals(state) ? "待审批" : "approved".equals(state) ? "已同意" : "已驳回",
                    "statusColor", "pending".equals(state) ? "#FF9900" : "#999999", "batchNo", a.get("batchNo").getAsInt(),
                    "submitTime", Store.text(a, "submitTime"), "userId", d.get("applicantId").getAsInt(), "userName", name, "proposerName", name,
                    "reason", Store.text(d, "reason"), "travelCityName", Store.text(d, "travelCityName"), "isRelation", 0, "noReimbursement", true,
                    "auditState", Store.text(d, "auditState"));
            r.addProperty("bussJson", obj("supplySubmitType", 0, "reimType", 1, "orderNo", Store.text(d, "orderNo"),
                    "dynamicFormFlag", d.has("dynamicFormFlag") && d.get("dynamicFormFlag").getAsBoolean()).toString());
            into.add(r);
        }
    }

    /** A document's form as the detail screens' components read it (label and shown text; style 1, a plain row). */
    static JsonArray components(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("form")) {
            JsonObject f = e.getAsJsonObject();
            out.add(obj("componentId", f.get("componentId").getAsInt(), "componentid", f.get("componentId").getAsInt(), "label", Store.text(f, "label"),
                    "style", 1, "data", Store.text(f, "data"), "value", Store.text(f, "data")));
        }
        return out;
    }

    /** The flow of a document: the applicant's submit node, then each approval task of it. */
    static JsonArray docNodes(Store db, JsonObject d) {
        JsonArray tasks = db.select(DOCS, "approvals", a -> Store.text(a, "orderNo").equals(Store.text(d, "orderNo")));
        return flow(db, d.get("applicantId").getAsInt(), tasks.size() == 0 ? "" : Store.text(tasks.get(0).getAsJsonObject(), "submitTime"), tasks);
    }

    /** flow/pub/getflowdetail of such a document: the form where the screen of its kind reads it. */
    static JsonObject docDetail(Store db, JsonObject d, int userId) {
        String no = Store.text(d, "orderNo");
        int bussType = d.get("bussType").getAsInt();
        JsonArray comps = components(d);
        JsonArray nodes = docNodes(db, d);
        JsonObject m = obj("orderNo", no, "xmlOrderNo", no, "auditState", Store.text(d, "auditState"), "createUser", d.get("applicantId").getAsInt(),
                "flowNodeHisVoList", nodes, "flowNodeList", nodes.deepCopy());
        switch (bussType) {
            case 3:
                m.add("dtContentDetail", obj("dtContent", obj("id", 401, "dtComponentList", comps).toString()));
                // the approver may tag the reimbursement's orders (标注) where the seed opens it
                m.addProperty("openTag", d.has("openTag") ? d.get("openTag").getAsInt() : 0);
                break;
            case 6:
                m.add("didiInfoForAuditDTO", obj("orderNo", no, "dtContentDetail", obj("dtContent", comps.toString())));
                break;
            case 7:
                m.add("dtContentDetailDidi", obj("dtContent", obj("dtComponentList", comps).toString(), "reimOrderNo", no));
                break;
            case 11:
                JsonArray templates = new JsonArray();
                JsonArray values = new JsonArray();
                for (JsonElement e : comps) {
                    JsonObject comp = e.getAsJsonObject();
                    JsonObject body = obj("componentId", comp.get("componentId").getAsString(), "value", Store.text(comp, "data"));
                    values.add(body);
                    templates.add(obj("componentId", comp.get("componentId").getAsInt(), "label", Store.text(comp, "label"), "style", 1, "fromBody", body));
                }
                m.add("clockInfoReimDetailNew", obj("reimOrderNo", no, "templateData", templates, "formData", values, "whetherReadOnly", 1));
                // a patrol reimbursement not on a dynamic form: its fields, and the summaries it pays (ApprovalPatrolReimburseActivity)
                JsonArray paid = new JsonArray();
                if (d.has("summaries")) for (JsonElement e : d.getAsJsonArray("summaries")) {
                    JsonObject row = Reply.pick(e.getAsJsonObject(), "label", "value", "data");
                    // paid to the card its summary kept, else to its payee's default card on file
                    JsonObject sum = db.first(PatrolApi.FILE, "summaries", r -> Store.text(r, "orderNo").equals(Store.text(row, "value")));
                    row.addProperty("otherLabel", sum == null ? "" : Store.text(PatrolApi.cardOnFile(db, sum.get("userId").getAsInt(), Store.text(sum, "bankId")), "cardNo"));
                    paid.add(row);
                }
                m.add("clockInfoReimDeitail", obj("dragSort", 0, "openTag", 0, "baseFlowAppDetailDtoList", comps, "summaryBaseFlowAppDetailDtoList", paid));
                break;
            case 13:
                m.addProperty("tempName", Store.text(d, "name"));
                m.add("individDtComponent4AppList", comps);
                break;
            default:
                m.add("businessDetailBean", obj("name", Store.text(d, "name"), "typeNum", d.has("typeNum") ? d.get("typeNum").getAsInt() : bussType,
                        "xmlOrderNo", no, "individComponentDTOList", comps));
        }
        return obj("bussId", no, "batchNo", "1", "showFlowHis", true, "showHistory", nodes.size() > 0, "readButton", 0, "dtModel", m);
    }
}
