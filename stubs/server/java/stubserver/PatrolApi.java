// Stands in for the backend's patrol clock-in paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;

import static stubserver.Reply.obj;
import static stubserver.Reply.ok;
import static stubserver.Reply.fail;
import static stubserver.Reply.say;

/** Clock-ins computed from patrol.json: a user's records by day, the month's calendar, new clock-ins. */
final class PatrolApi {
    private PatrolApi() {
    }

    static final String FILE = "patrol";

    static void register(StubServer s) {
        Store db = s.store;

        // the map service's reverse geocoding (the map SDK's base URL is the setting app.map.url, else the app's
        // server): a point is the address of the nearest seed place, as the SDK's regeo answer reads it
        s.open("v3/geocode/regeo", c -> {
            String[] at = c.str("location").split(",");
            if (at.length < 2) return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            JsonObject near = nearestPlace(db, Double.parseDouble(at[1]), Double.parseDouble(at[0]));
            if (near == null) return obj("status", "1", "info", "OK", "infocode", "10000", "regeocode", obj("formatted_address", ""));
            JsonObject address = Reply.pick(near, "country", "province", "city", "citycode", "district", "adcode", "township", "towncode");
            address.add("streetNumber", Reply.pick(near, "street", "number"));
            return obj("status", "1", "info", "OK", "infocode", "10000",
                    "regeocode", obj("formatted_address", Store.text(near, "formatted_address"), "addressComponent", address));
        });

        // the month's calendar, with the chosen day's detail
        s.route("clockin/calendar/monthNew", c -> {
            String day = c.str("clockInDate", today());
            YearMonth month = YearMonth.parse(c.str("clockInMonth", day.substring(0, 7)).substring(0, 7));
            JsonArray days = new JsonArray();
            int count = 0;
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                String date = month.atDay(d).toString();
                boolean done = records(db, c.userId(), date).size() > 0;
                if (done) count++;
                days.add(obj("clockInDate", date, "clockInStatus", done ? 1 : 2, "clockInColor", done ? "#16C9C5" : "#C6CCCC",
                        "reimStatus", 0, "readStatus", 0, "postClockInStatus", 0, "liveFlag", 0));
            }
            return ok(obj("bizCode", 0, "body", obj("clockInDaysCount", count, "postClockInDaysCount", 0, "accountant", accountant(db, c.userId()),
                    "dayClockInList", days, "dayClockInDetail", detail(db, c.userId(), day))));
        });
        s.route("clockin/calendar/dayNew", c -> {
            // a make-up clock-in under approval is shown to its approver by its number
            JsonObject made = c.has("postClockInNo") ? db.first(FILE, "postClockIns", r -> Store.text(r, "orderNo").equals(c.str("postClockInNo"))) : null;
            if (made != null) return ok(obj("bizCode", 0, "message", "", "body", postDetail(db, made)));
            // a day of a summary (its approver's calendar) is its owner's
            JsonObject sum = c.str("orderNo").isEmpty() ? null : db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(c.str("orderNo")));
            return ok(obj("bizCode", 0, "message", "", "body", detail(db, sum == null ? c.userId() : sum.get("userId").getAsInt(), c.str("clockInDate", today()))));
        });

        // the approver's decision on a patrol task: make-up clock-in, summary, reimbursement (other documents' tasks pass on to their own area)
        s.first("flow/pub/approve", c -> decide(db, c, true));
        s.first("flow/pub/refuse", c -> decide(db, c, false));

        // the summaries the user submitted, by audit status (and reimbursement status), a page at a time
        s.route("clockin/submitList/history", c -> {
            JsonArray audit = c.array("auditStatusList");
            JsonArray reim = c.array("summaryReimStatusList");
            JsonObject pageView = c.params.has("pageView") && c.params.get("pageView").isJsonObject() ? c.params.getAsJsonObject("pageView") : new JsonObject();
            int page = pageView.has("pageIndex") ? Math.max(1, pageView.get("pageIndex").getAsInt()) : 1;
            int size = pageView.has("pageSize") ? Math.max(1, pageView.get("pageSize").getAsInt()) : 10;
            JsonArray all = db.select(FILE, "summaries", r -> r.get("userId").getAsInt() == c.userId()
                    && (audit.size() == 0 || audit.contains(r.get("auditStatus")))
                    && (reim.size() == 0 || reim.contains(r.get("reimStatus"))));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                JsonObject r = all.get(i).getAsJsonObject().deepCopy();
                r.remove("userId");
                r.addProperty("auditStatus", r.get("auditStatus").getAsString());
                r.addProperty("userName", Store.text(c.user, "userName"));
                rows.add(r);
            }
            return ok(obj("pageIndex", page, "pageSize", size, "totalPage", (all.size() + size - 1) / size, "start", (page - 1) * size,
                    "usePage", 1, "totalSize", all.size(), "result", rows));
        });

        // the month's clock-in days with their fees, each choosable unless a summary in approval or approved holds it
        s.route("clockin/submit/list", c -> {
            YearMonth month = YearMonth.parse(c.str("clockInMonth", today()).substring(0, 7));
            JsonArray days = new JsonArray();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                String date = month.atDay(d).toString();
                if (records(db, c.userId(), date).size() == 0) continue;
                days.add(obj("clockInDate", date, "allowanceAmount", allowance(db, c.userId(), date), "selfAmount", 0, "companyAmount", 0,
                        "canChoose", summaryOf(db, c.userId(), date) == null, "clockInStatus", 1, "postClockInStatus", 0, "liveFlag", 0, "chooseGroup", "1"));
            }
            return ok(obj("bizCode", 0, "message", "", "body", obj("clockInDaysCount", days.size(), "canSubmitCount", month.lengthOfMonth(),
                    "linePatrolAutoReimbursType", 0, "clockInFeeInfoList", days)));
        });
        // the payees' bank cards (the user's cards on file), the default one marked
        s.route("user/getPayeeBankCardList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement u : c.array("userList")) {
                int userId = Integer.parseInt(Store.text(u.getAsJsonObject(), "userId"));
                JsonArray cards = new JsonArray();
                for (JsonElement e : db.select(ReimburseApi.DB, "bankCards", b -> b.get("userId").getAsInt() == userId)) cards.add(ReimburseApi.payeeCard(e.getAsJsonObject()));
                list.add(obj("userId", String.valueOf(userId), "userType", Store.text(u.getAsJsonObject(), "userType"), "bankList", cards));
            }
            return ok(obj("list", list));
        });
        // the chosen days summed up into a summary that goes to the user's approver
        s.route("clockin/submit/save", c -> {
            JsonArray dates = c.array("dates");
            if (dates.size() == 0) return ok(obj("bizCode", 1, "message", "请选择汇总日期"));
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement d : dates) {
                if (records(db, c.userId(), d.getAsString()).size() == 0) return ok(obj("bizCode", 1, "message", d.getAsString() + "未打卡"));
                if (summaryOf(db, c.userId(), d.getAsString()) != null) return ok(obj("bizCode", 1, "message", d.getAsString() + "已汇总"));
                total = total.add(allowance(db, c.userId(), d.getAsString()));
            }
            JsonObject centre = db.first(FILE, "profitCenters", r -> r.get("orgId").getAsInt() == c.orgId());
            String no = "XJ" + today().replace("-", "").substring(0, 6) + db.nextId();
            db.insert(FILE, "summaries", obj("userId", c.userId(), "orderNo", no, "submitType", "1", "submitTypeName", "巡线补助",
                    "totalAmount", total.doubleValue(), "totalDays", dates.size(), "totalClockInDays", String.valueOf(dates.size()), "auditStatus", 0,
                    "reimStatus", 0, "auditStatusName", "审批中", "riskLevel", 0, "profitCenterCode", centre == null ? "" : Store.text(centre, "code"),
                    "dates", dates.deepCopy(), "bankId", c.str("bankId"), "bankCardNo", c.str("bankCardNo"), "submitTime", Store.now()));
            JsonObject approver = db.file(FILE).getAsJsonObject("summaryApprovers");
            if (approver != null && approver.has(String.valueOf(c.userId()))) {
                db.insert(FILE, "approvals", obj("id", String.valueOf(db.nextId()), "bussType", 8, "orderNo", no, "applicantId", c.userId(),
                        "approverId", approver.get(String.valueOf(c.userId())).getAsInt(), "state", "pending", "submitTime", Store.now()));
            }
            return Reply.say(ok(obj("bizCode", 0, "message", "提交成功", "body", obj("orderNo", no))), "提交成功");
        });
        // one of the user's summaries: its days, the first day's clock-ins, the month's calendar and its approval
        s.route("clockin/submitList/detail", c -> {
            JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(c.str("orderNo")));
            return sum == null ? fail("汇总单不存在") : ok(summaryDetail(db, sum, c.str("clockInDate")));
        });
        // a summary's approval task (bussType 8): the summary as the approver's calendar shows it
        s.first("flow/pub/getflowdetail", c -> {
            JsonObject a = db.first(FILE, "approvals", t -> Store.text(t, "id").equals(c.str("id")) && t.get("bussType").getAsInt() == 8);
            JsonObject sum = a == null ? null : db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(Store.text(a, "orderNo")));
            return sum == null ? null : summaryFlow(db, sum);
        });
        // a summary opened by its number from an order's payee row: as its approval task shows it
        s.route("flow/pub/getFlowDetailByOrderNo", c -> {
            JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(c.str("orderNo")));
            return sum == null ? fail("汇总单不存在") : summaryFlow(db, sum);
        });
        // a patrol reimbursement's approval task (bussType 11): the order's fields, the summaries it pays and its flow
        s.first("flow/pub/getflowdetail", c -> {
            JsonObject a = db.first(FILE, "approvals", t -> Store.text(t, "id").equals(c.str("id")) && t.get("bussType").getAsInt() == 11);
            JsonObject r = a == null ? null : db.first(FILE, "reimbs", x -> Store.text(x, "reimOrderNo").equals(Store.text(a, "orderNo")));
            if (r == null) return null;
            JsonArray info = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("form")) {
                int id = e.getAsJsonObject().get("componentId").getAsInt();
                if (id != 100013 && id != 100011) info.add(obj("label", Store.text(e.getAsJsonObject(), "label"), "data", id == 100005 ? total(r) : Store.text(e.getAsJsonObject(), "value")));
            }
            JsonArray paid = new JsonArray();
            for (JsonElement e : JsonParser.parseString(Store.text(field(r, 100013), "value")).getAsJsonArray()) {
                paid.add(obj("label", Store.text(e.getAsJsonObject(), "userName"), "value", Store.text(e.getAsJsonObject(), "summaryOrderNo"), "data", Store.text(e.getAsJsonObject(), "totalFee"),
                        "otherLabel", Store.text(e.getAsJsonObject(), "bankCardNo")));
            }
            JsonArray nodes = reimbNodes(db, r);
            return ok(obj("bussId", Store.text(r, "reimOrderNo"), "batchNo", "1", "showHistory", nodes.size() > 0, "readButton", 0, "dtModel", obj("flowNodeHisVoList", nodes,
                    "clockInfoReimDeitail", obj("dragSort", 0, "openTag", 0, "baseFlowAppDetailDtoList", info, "summaryBaseFlowAppDetailDtoList", paid))));
        });
        // the approval history of a make-up clock-in (9) and of a clock-in reimbursement (7): one section
        s.route("flow/pub/getHistoryFlowtaskhisByPatrolReissueCard", c -> {
            JsonObject made = db.first(FILE, "postClockIns", r -> Store.text(r, "orderNo").equals(c.str("bussId")));
            return made == null ? fail("补卡单不存在") : ok(history(approvalNodes(db, made)));
        });
        s.route("flow/pub/getHistoryFlowtaskhisByClockInReim", c -> {
            JsonObject doc = ApprovalApi.document(db, c.str("bussId"));
            return doc == null ? fail("报销单不存在") : ok(history(ApprovalApi.docNodes(db, doc)));
        });
        // an approved summary not yet reimbursed, sent back by the company's accountant
        s.route("clockin/submit/reject", c -> {
            if (!accountant(db, c.userId())) return fail("您不是核算会计，不能驳回");
            JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(c.str("orderNo")));
            if (sum == null) return fail("汇总单不存在");
            if (sum.get("auditStatus").getAsInt() != 1 || sum.get("reimStatus").getAsInt() != 0) return fail("该汇总单不能驳回");
            sum.addProperty("auditStatus", 2);
            sum.addProperty("auditStatusName", "已驳回");
            sum.addProperty("accountantRejected", "1");
            sum.addProperty("accountantRejectedReason", "核算会计驳回");
            return Reply.say(ok(obj("isSuccess", true)), "驳回成功");
        });
        // a summary recalled from its approval (its task withdrawn; it waits under 已驳回 to be edited or voided)
        s.first("flow/pub/recall", c -> {
            if (c.integer("bussType", 0) != 8) return null;
            JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(c.str("bussId")) && r.get("userId").getAsInt() == c.userId());
            if (sum == null) return null;
            JsonObject task = db.first(FILE, "approvals", a -> Store.text(a, "orderNo").equals(c.str("bussId")) && "pending".equals(Store.text(a, "state")));
            if (sum.get("auditStatus").getAsInt() != 0 || task == null) return ok(obj("status", false, "msg", "当前状态不能撤回"));
            task.addProperty("state", "recalled");
            task.addProperty("doneTime", Store.now());
            sum.addProperty("auditStatus", 5);
            sum.addProperty("auditStatusName", "已撤回");
            return ok(obj("status", true, "msg", "撤回成功"));
        });
        // a patrol reimbursement recalled before its approver decides (its task withdrawn; it waits under 已驳回 to be edited)
        s.first("flow/pub/recall", c -> {
            if (c.integer("bussType", 0) != 11) return null;
            JsonObject r = db.first(FILE, "reimbs", x -> Store.text(x, "reimOrderNo").equals(c.str("bussId")) && x.get("userId").getAsInt() == c.userId());
            if (r == null) return null;
            JsonObject task = db.first(FILE, "approvals", a -> Store.text(a, "orderNo").equals(c.str("bussId")) && "pending".equals(Store.text(a, "state")));
            if (task == null) return ok(obj("status", false, "msg", "当前状态不能撤回"));
            task.addProperty("state", "recalled");
            task.addProperty("doneTime", Store.now());
            r.addProperty("auditState", "1");
            r.addProperty("auditStateDesc", "已撤回");
            return ok(obj("status", true, "msg", "撤回成功"));
        });
        // a summary voided by its owner, its days free to be summed up again (not while in approval or approved)
        s.route("clockin/submitList/cancel", c -> {
            JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(c.str("orderNo")) && r.get("userId").getAsInt() == c.userId());
            if (sum == null) return fail("汇总单不存在");
            if (sum.get("auditStatus").getAsInt() != 2 && sum.get("auditStatus").getAsInt() != 5) return fail("当前状态不能作废");
            db.remove(FILE, "summaries", r -> r == sum);
            return Reply.say(ok(), "作废成功");
        });

        // a clock-in at the place the phone is, with the day's fee form as the user filled it (dtContentDetail.dtContent)
        s.route("clockin/markNew", c -> {
            if (!c.has("position")) return ok(obj("bizCode", 1, "message", "未获取到位置信息，请稍候重试"));
            String date = c.str("clockInDate", today());
            if (date.compareTo(today()) > 0) return ok(obj("bizCode", 1, "message", "不能为未来日期打卡"));
            db.insert(FILE, "clockIns", obj("userId", c.userId(), "detailId", db.nextId(), "clockInDate", date,
                    "position", c.str("position"), "cityName", c.str("cityName"), "cityCode", c.str("cityCode"),
                    "latitude", c.str("latitude"), "longitude", c.str("longitude"), "remarks", c.str("remarks"), "clockInTime", Store.now()));
            String fees = feeContent(c);
            if (!fees.isEmpty()) saveFees(db, c.userId(), date, fees, c.integer("changeSubsidyFlag", 0));
            return ok(obj("bizCode", 0, "message", "打卡成功"));
        });

        // a clock-in of today taken again at the place the phone is now
        s.route("clockin/updateMark", c -> {
            int id = c.integer("detailId", 0);
            JsonObject r = db.first(FILE, "clockIns", x -> x.get("detailId").getAsInt() == id && x.get("userId").getAsInt() == c.userId());
            if (r == null) return ok(obj("bizCode", 1, "message", "打卡记录不存在"));
            if (!Store.text(r, "clockInDate").equals(today())) return ok(obj("bizCode", 1, "message", "只能更新当天的打卡"));
            if (c.str("position").isEmpty()) return ok(obj("bizCode", 1, "message", "未获取到位置信息，请稍候重试"));
            for (String k : new String[]{"position", "cityName", "cityCode", "latitude", "longitude"}) r.addProperty(k, c.str(k));
            r.addProperty("clockInTime", Store.now());
            return ok(obj("bizCode", 0, "message", "更新成功"));
        });

        // the remarks of one of the user's clock-ins, edited on the calendar
        s.route("clockin/changeRemarks", c -> {
            int id = c.integer("detailId", 0);
            JsonObject r = db.first(FILE, "clockIns", x -> x.get("detailId").getAsInt() == id && x.get("userId").getAsInt() == c.userId());
            if (r == null) return fail("打卡记录不存在");
            r.addProperty("remarks", c.str("remarks"));
            return say(ok(), "修改成功");
        });

        // a make-up clock-in of a missed past day: type 1 is clocked in at once (at the city picked, for the reason given)
        s.route("clockin/postMarkNew", c -> {
            String date = c.str("clockInDate");
            if (date.isEmpty() || date.compareTo(today()) >= 0) return ok(obj("bizCode", 1, "message", "只能为过去的日期补卡"));
            if (c.str("remarks").trim().isEmpty()) return ok(obj("bizCode", 1, "message", "请输入补卡理由"));
            if (c.str("cityCode").isEmpty()) return ok(obj("bizCode", 1, "message", "请选择补卡城市"));
            if (records(db, c.userId(), date).size() > 0) return ok(obj("bizCode", 1, "message", "当日已打卡"));
            long at = c.params.has("clockInTime") ? c.params.get("clockInTime").getAsLong() : Store.millis(date + " 08:00:00");
            String time = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(at), java.time.ZoneId.of("Asia/Shanghai")).withNano(0).toString().replace('T', ' ');
            db.insert(FILE, "clockIns", obj("userId", c.userId(), "detailId", db.nextId(), "clockInDate", date,
                    "position", c.str("cityName"), "cityName", c.str("cityName"), "cityCode", c.str("cityCode"),
                    "latitude", "", "longitude", "", "remarks", c.str("remarks").trim(), "clockInTime", time, "postClockIn", true));
            String fees = feeContent(c);
            if (!fees.isEmpty()) saveFees(db, c.userId(), date, fees, c.integer("changeSubsidyFlag", 0));
            return ok(obj("bizCode", 0, "message", "补卡成功"));
        });

        // the fee form of a day: what the user saved for it, else the company's clock-in fee template
        s.route("clockin/getFeeInfoNew", c -> feeForm(db, c.userId(), c.str("clockInDate", today())));
        // a clock-in day's fee form as the accountant opens it from a summary (the day by one of its clock-ins), and changed
        s.route("clockin/getFeeInfoByAccountant", c -> {
            JsonObject r = accountantsClockIn(db, c);
            return r == null ? fail("无权查看该打卡费用") : feeForm(db, r.get("userId").getAsInt(), Store.text(r, "clockInDate"));
        });
        s.route("clockin/saveFeeInfoByAccountant", c -> {
            JsonObject r = accountantsClockIn(db, c);
            if (r == null) return ok(obj("bizCode", 1, "message", "无权修改该打卡费用"));
            int owner = r.get("userId").getAsInt();
            saveFees(db, owner, Store.text(r, "clockInDate"), feeContent(c), 0);
            JsonObject sum = db.first(FILE, "summaries", x -> Store.text(x, "orderNo").equals(c.str("summaryOrderNo")));
            if (sum != null && sum.has("dates")) {
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (JsonElement d : sum.getAsJsonArray("dates")) total = total.add(allowance(db, owner, d.getAsString()));
                sum.addProperty("totalAmount", total.doubleValue());
            }
            return ok(obj("bizCode", 0, "message", "保存成功"));
        });
        // the day's allowance by the city's standard (a district's code, as a clock-in's place gives it, counts for its city:
        // the first four digits): the meal part if the day had meals to pay, the sundry part if it had local transport
        s.route("clockin/autoFee", c -> {
            String city = c.str("cityCode");
            JsonObject rate = db.first(FILE, "subsidyStandards", r -> Store.text(r, "cityCode").regionMatches(0, city, 0, 4));
            if (rate == null) rate = db.first(FILE, "subsidyStandards", r -> Store.text(r, "cityCode").isEmpty());
            int food = "Y".equals(c.str("foodFeeFlag")) ? rate.get("foodFee").getAsInt() : 0;
            int pub = "Y".equals(c.str("publicFeeFlag")) ? rate.get("publicFee").getAsInt() : 0;
            return ok(obj("bizCode", 0, "message", "", "body", obj("foodFee", food, "publicFee", pub, "cityName", Store.text(rate, "cityName"))));
        });
        s.route("clockin/saveFeeInfoNew", c -> {
            String date = c.str("clockInDate", today());
            if (records(db, c.userId(), date).size() == 0) return ok(obj("bizCode", 1, "message", "当日未打卡，不能填写费用"));
            saveFees(db, c.userId(), date, feeContent(c), c.integer("changeSubsidyFlag", 0));
            return ok(obj("bizCode", 0, "message", "保存成功"));
        });

        // the profit centres of the user's company (type 1); an accountant picks one to reimburse its summaries
        s.route("user/profit/proListByOrgIdAnd", c -> ok(obj("list", c.integer("type", 1) != 1 ? new JsonArray()
                : db.select(FILE, "profitCenters", r -> r.get("orgId").getAsInt() == c.orgId()), "pageIndex", 1, "totalPage", 1)));
        // the approved summaries (audit status 1) of a profit centre, by reimbursement state (0 to reimburse), as the accountant sees them;
        // without a centre (the tabs 已核算 1 and 已退回 2) the company's summaries on an order, or those its accountant sent back
        s.route("clockin/submit/summarySubmitList", c -> {
            String centre = c.str("profitCenterCode");
            String state = c.str("summaryReimStatus", "0");
            JsonArray rows = new JsonArray();
            if (!centre.isEmpty() || !"0".equals(state)) {
                for (JsonElement e : db.select(FILE, "summaries", r -> centre.isEmpty() ? db.userById(r.get("userId").getAsInt()).get("orgId").getAsInt() == c.orgId()
                        && ("1".equals(state) ? r.get("reimStatus").getAsInt() > 0 : "1".equals(Store.text(r, "accountantRejected")))
                        : r.get("auditStatus").getAsInt() == 1 && Store.text(r, "profitCenterCode").equals(centre) && Store.text(r, "reimStatus").equals(state))) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject user = db.userById(r.get("userId").getAsInt());
                    rows.add(obj("orderNo", Store.text(r, "orderNo"), "summaryOrderNo", Store.text(r, "orderNo"), "summaryId", Store.text(r, "orderNo"),
                            "userName", user == null ? "" : Store.text(user, "userName"), "reimDays", Store.text(r, "totalDays"),
                            "totalFee", Store.text(r, "totalAmount"), "statusName", REIMB_STATES[Integer.parseInt(state)], "summaryReimStatus", state,
                            "chooseGroup", centre, "submitType", Store.text(r, "submitType"), "riskLevel", Store.text(r, "riskLevel"),
                            "bankId", "BK" + r.get("userId").getAsInt()));
                }
            }
            int page = Math.max(1, c.integer("pageIndex", 1));
            int size = Math.max(1, c.integer("pageSize", 20));
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) slice.add(rows.get(i));
            return ok(obj("result", slice, "pageIndex", page, "pageSize", String.valueOf(size), "totalPage", (rows.size() + size - 1) / size,
                    "totalSize", String.valueOf(rows.size())));
        });

        // the patrol (product) reimbursements of the user: the list by state, one order's form, save, submit, a change of bank card
        s.route("clockin/reimb/getReimbList", c -> {
            String listType = c.str("listType", "-1");
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select(FILE, "reimbs", r -> r.get("userId").getAsInt() == c.userId()
                    && ("-1".equals(listType) || REIMB_LISTS[Integer.parseInt(listType)].contains("," + Store.text(r, "auditState") + ",")))) {
                JsonObject r = e.getAsJsonObject();
                rows.add(obj("id", r.get("id").getAsInt(), "reimOrderNo", Store.text(r, "reimOrderNo"), "auditState", Store.text(r, "auditState"),
                        "auditStateDesc", Store.text(r, "auditStateDesc"), "reimSubmitType", 0, "riskLevel", Store.text(r, "riskLevel"),
                        "reimburser", Store.text(c.user, "userName"), "totalAmount", total(r),
                        "travelStartDate", Store.text(r, "travelStartDate"), "travelEndDate", Store.text(r, "travelEndDate")));
            }
            int page = Math.max(1, c.integer("pageIndex", 1));
            int size = Math.max(1, c.integer("pageSize", 20));
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) slice.add(rows.get(i));
            return ok(obj("list", slice, "nextPage", page * size < rows.size()));
        });
        s.route("clockin/reimb/getReimb", c -> {
            JsonObject r = reimb(db, c);
            if (r == null) return Reply.fail("报销单不存在");
            return ok(reimbData(db, r));
        });
        // a new order of the summaries chosen: the company's reimbursement form, filled with their total
        s.route("clockin/reimb/createReimb", c -> {
            JsonArray orderNos = c.array("orderNos");
            if (orderNos.size() == 0) return Reply.fail("请选择汇总单");
            JsonArray summaries = new JsonArray();
            for (JsonElement no : orderNos) {
                JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(no.getAsString()));
                if (sum == null || sum.get("reimStatus").getAsInt() != 0) return Reply.fail("汇总单" + no.getAsString() + "不能报销");
                JsonObject user = db.userById(sum.get("userId").getAsInt());
                // paid to the card the summary kept (bankId), else to the payee's default card on file
                JsonObject card = cardOnFile(db, sum.get("userId").getAsInt(), Store.text(sum, "bankId"));
                summaries.add(obj("summaryOrderNo", no.getAsString(), "summaryId", no.getAsString(), "totalFee", sum.get("totalAmount").getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                        "bankId", Store.text(card, "bankId"), "bankCardNo", Store.text(card, "cardNo"), "canChangeBankCared", card != null,
                        "userId", sum.get("userId").getAsInt(), "userName", user == null ? "" : Store.text(user, "userName")));
            }
            for (JsonElement no : orderNos) {
                db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(no.getAsString())).addProperty("reimStatus", 1);
            }
            // the order's travel dates: the first and last of its summaries' days
            java.util.TreeSet<String> days = new java.util.TreeSet<>();
            for (JsonElement no : orderNos) {
                JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(no.getAsString()));
                if (sum.has("dates")) for (JsonElement d : sum.getAsJsonArray("dates")) days.add(d.getAsString());
            }
            JsonObject r = obj("userId", c.userId(), "id", db.nextId(), "reimOrderNo", "BX" + db.nextId(), "auditState", "0", "auditStateDesc", "未提交",
                    "riskLevel", "0", "travelStartDate", days.isEmpty() ? "" : days.first(), "travelEndDate", days.isEmpty() ? "" : days.last(),
                    "form", db.file(FILE).get("reimbForm").deepCopy());
            for (JsonElement f : r.getAsJsonArray("form")) {
                JsonObject field = f.getAsJsonObject();
                int id = field.get("componentId").getAsInt();
                if (id == 100013) setValue(field, summaries.toString());
                if (id == 100018) setValue(field, c.str("profitCenterName"));
            }
            db.insert(FILE, "reimbs", r);
            return ok(reimbData(db, r));
        });
        s.route("clockin/reimb/saveReimb", c -> {
            JsonObject r = reimb(db, c);
            if (r == null) return Reply.fail("报销单不存在");
            if (!editable(r)) return Reply.fail("报销单已提交，不能保存");
            takeForm(db, r, c);
            return Reply.say(ok(), "保存成功");
        });
        s.route("clockin/reimb/commitReimb", c -> {
            JsonObject r = reimb(db, c);
            if (r == null) return Reply.fail("报销单不存在");
            if (!editable(r)) return Reply.fail("报销单已提交");
            takeForm(db, r, c);
            for (JsonElement f : r.getAsJsonArray("form")) {
                JsonObject field = f.getAsJsonObject();
                if (field.has("required") && field.get("required").getAsBoolean() && Store.text(field, "valueData").isEmpty())
                    return Reply.fail(Store.text(field, "label") + "不能为空");
            }
            r.addProperty("auditState", "2");
            r.addProperty("auditStateDesc", "审批中");
            r.addProperty("submitTime", Store.now());
            // a task of the approver its flow names (bussType 11)
            db.insert(FILE, "approvals", obj("id", String.valueOf(db.nextId()), "bussType", 11, "orderNo", Store.text(r, "reimOrderNo"), "applicantId", c.userId(),
                    "approverId", CarApi.approver(db, c.userId()), "state", "pending", "submitTime", Store.text(r, "submitTime")));
            return ok(obj("bizCode", 0, "message", "提交成功", "reimOrderNo", Store.text(r, "reimOrderNo")));
        });
        // a draft order voided: the summaries it was to pay are freed (reimbursement state 0), back to be reckoned
        s.route("clockin/reimb/delReimb", c -> {
            JsonObject r = db.first(FILE, "reimbs", x -> x.get("userId").getAsInt() == c.userId() && Store.text(x, "reimOrderNo").equals(c.str("reimbNo"))
                    && "0".equals(Store.text(x, "auditState")));
            if (r == null) return Reply.fail("报销单不能作废");
            for (JsonElement e : JsonParser.parseString(Store.text(field(r, 100013), "value")).getAsJsonArray())
                for (JsonElement sum : db.select(FILE, "summaries", x -> Store.text(x, "orderNo").equals(Store.text(e.getAsJsonObject(), "summaryId")))) sum.getAsJsonObject().addProperty("reimStatus", 0);
            db.remove(FILE, "reimbs", x -> x == r);
            return Reply.say(ok(), "作废成功");
        });
        // the bank cards on file of a summary's payee, offered in the form for the payment of that summary
        s.route("clockin/reimb/findBizBankCard", c -> {
            JsonObject summary = payeeSummary(db, c.userId(), c.str("summaryId"));
            if (summary == null) return Reply.fail("汇总单不存在");
            JsonArray cards = new JsonArray();
            for (JsonElement e : db.select(ReimburseApi.DB, "bankCards", k -> k.get("userId").getAsInt() == summary.get("userId").getAsInt())) {
                JsonObject card = ReimburseApi.payeeCard(e.getAsJsonObject());
                cards.add(obj("bankId", Store.text(card, "bankId"), "cardNo", Store.text(card, "cardNo"), "summaryId", c.str("summaryId")));
            }
            return ok(obj("userId", summary.get("userId").getAsString(), "userName", Store.text(summary, "userName"), "bankList", cards));
        });
        // each payee's default bank card on file, offered in place of the card a failed payment went to
        s.route("clockin/reimb/getChangeCardList", c -> {
            JsonObject r = reimb(db, c);
            if (r == null) return Reply.fail("报销单不存在");
            JsonArray popUp = new JsonArray();
            for (JsonElement e : c.array("dtClockInReimBankInfos")) {
                JsonObject info = e.getAsJsonObject();
                JsonObject payee = payeeSummary(db, c.userId(), Store.text(info, "summaryId"));
                JsonObject card = payee == null ? null : cardOnFile(db, payee.get("userId").getAsInt(), "");
                if (card == null) return Reply.fail("未维护银行卡");
                if (!Store.text(card, "bankId").equals(Store.text(info, "bankId")))
                    popUp.add(obj("newUserName", Store.text(payee, "userName"), "newCardMixNo", Store.text(card, "cardNo"),
                            "changeUserNameMsg", "汇总单" + Store.text(info, "summaryId") + "的收款卡将更换为", "updateFlag", "1"));
            }
            if (popUp.size() == 0) return Reply.fail("收款银行卡未变更");
            String uid = "CHG" + db.nextId();
            r.addProperty("changeUid", uid);
            return ok(obj("uid", uid, "popUpData", popUp));
        });
        s.route("clockin/reimb/changeBizBankCard", c -> {
            JsonObject r = reimb(db, c);
            if (r == null || !c.str("uid").equals(Store.text(r, "changeUid"))) return Reply.fail("更换银行卡已失效，请重试");
            JsonObject info = field(r, 100013);
            JsonArray summaries = JsonParser.parseString(Store.text(info, "value")).getAsJsonArray();
            for (JsonElement e : summaries) {
                JsonObject card = cardOnFile(db, e.getAsJsonObject().get("userId").getAsInt(), "");
                e.getAsJsonObject().addProperty("bankId", Store.text(card, "bankId"));
                e.getAsJsonObject().addProperty("bankCardNo", Store.text(card, "cardNo"));
            }
            setValue(info, summaries.toString());
            r.remove("changeUid");
            r.addProperty("showChangeBankCardButton", false);
            r.addProperty("financialStatusDesc", "待重新打款");
            r.addProperty("financialStatusMsg", "");
            return Reply.say(ok(), "银行卡已更换，将重新打款");
        });
    }

    /** The order states of the reimbursement list's tabs (listType 0 unsubmitted, 1 in approval, 2 approved, 3 refused). */
    static final String[] REIMB_LISTS = {",0,", ",2,", ",3,", ",1,4,"};

    /** The state words of the accounting summaries' rows by tab: to reimburse, on an order (已核算), sent back (已退回). */
    static final String[] REIMB_STATES = {"待报销", "已核算", "已退回"};

    static boolean accountant(Store db, int userId) {
        JsonArray list = db.file(FILE).getAsJsonArray("accountants");
        return list != null && list.contains(new com.google.gson.JsonPrimitive(userId));
    }

    static JsonObject reimb(Store db, Call c) {
        return db.first(FILE, "reimbs", r -> r.get("userId").getAsInt() == c.userId() && Store.text(r, "reimOrderNo").equals(c.str("reimOrderNo")));
    }

    static JsonObject field(JsonObject reimb, int componentId) {
        for (JsonElement f : reimb.getAsJsonArray("form")) if (f.getAsJsonObject().get("componentId").getAsInt() == componentId) return f.getAsJsonObject();
        return null;
    }

    static void setValue(JsonObject field, String value) {
        field.addProperty("value", value);
        field.addProperty("valueData", value);
    }

    /** The order's total: the sum of its summaries' fees. */
    static String total(JsonObject reimb) {
        JsonObject info = field(reimb, 100013);
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        if (info != null && !Store.text(info, "value").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(Store.text(info, "value")).getAsJsonArray()) sum = sum.add(new java.math.BigDecimal(Store.text(e.getAsJsonObject(), "totalFee")));
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** What the form the app sends holds (formData: componentId, value, valueData), kept on the order. */
    static void takeForm(Store db, JsonObject reimb, Call c) {
        for (JsonElement e : c.array("formData")) {
            JsonObject body = e.getAsJsonObject();
            JsonObject field = field(reimb, Integer.parseInt(Store.text(body, "componentId")));
            if (field != null && field.get("componentId").getAsInt() == 100013) takeCards(db, field, Store.text(body, "value"));
            if (field == null || field.get("componentId").getAsInt() == 100005 || field.get("componentId").getAsInt() == 100013) continue;
            field.addProperty("value", Store.text(body, "value"));
            field.addProperty("valueData", Store.text(body, "valueData"));
        }
    }

    /** A summary of the user's orders (the summaries' payees, as kept in their 报销信息), by its id. */
    static JsonObject payeeSummary(Store db, int userId, String summaryId) {
        for (JsonElement r : db.select(FILE, "reimbs", r -> r.get("userId").getAsInt() == userId)) {
            JsonObject info = field(r.getAsJsonObject(), 100013);
            if (info == null || Store.text(info, "value").isEmpty()) continue;
            for (JsonElement e : JsonParser.parseString(Store.text(info, "value")).getAsJsonArray()) {
                if (Store.text(e.getAsJsonObject(), "summaryId").equals(summaryId) && e.getAsJsonObject().has("userId")) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cards the form chose for its summaries' payments, each only when it is one of that payee's cards on file. */
    static void takeCards(Store db, JsonObject info, String sent) {
        if (sent.isEmpty()) return;
        JsonArray kept = JsonParser.parseString(Store.text(info, "value")).getAsJsonArray();
        for (JsonElement e : JsonParser.parseString(sent).getAsJsonArray()) {
            JsonObject chosen = e.getAsJsonObject();
            for (JsonElement k : kept) {
                JsonObject summary = k.getAsJsonObject();
                if (!Store.text(summary, "summaryId").equals(Store.text(chosen, "summaryId")) || !summary.has("userId")) continue;
                JsonObject card = cardOnFile(db, summary.get("userId").getAsInt(), Store.text(chosen, "bankId"));
                if (card == null || !Store.text(card, "bankId").equals(Store.text(chosen, "bankId"))) continue;
                summary.addProperty("bankId", Store.text(card, "bankId"));
                summary.addProperty("bankCardNo", Store.text(card, "cardNo"));
            }
        }
        setValue(info, kept.toString());
    }

    /** A payee's bank card on file (the cards 我的银行卡 and the summary sheet offer), as the sheet's card list holds it: the one of bankId, else the default one. */
    static JsonObject cardOnFile(Store db, int userId, String bankId) {
        JsonObject found = null;
        for (JsonElement e : db.select(ReimburseApi.DB, "bankCards", b -> b.get("userId").getAsInt() == userId)) {
            JsonObject card = ReimburseApi.payeeCard(e.getAsJsonObject());
            if (Store.text(card, "bankId").equals(bankId)) return card;
            if ("1".equals(Store.text(card, "isDefault"))) found = card;
        }
        return found;
    }

    /** Whether an order is edited and sent (again): unsent (0), recalled (1) or refused (4); in approval (2) it is recalled while its approver has not decided. */
    static boolean editable(JsonObject r) {
        return ",0,1,4,".contains("," + Store.text(r, "auditState") + ",");
    }

    /** An order as the app's form reads it: the templates and, in the same order, their values. */
    static JsonObject reimbData(Store db, JsonObject r) {
        JsonArray templates = new JsonArray();
        JsonArray bodies = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("form")) {
            JsonObject f = e.getAsJsonObject();
            templates.add(obj("id", Store.text(f, "componentId"), "componentId", f.get("componentId").getAsInt(), "label", Store.text(f, "label"),
                    "style", f.get("style").getAsInt(), "required", f.has("required") && f.get("required").getAsBoolean(),
                    "placeholder", Store.text(f, "placeholder"), "maxlen", f.has("maxlen") ? f.get("maxlen").getAsInt() : 100));
            if (f.get("componentId").getAsInt() == 100005) setValue(f, total(r));
            bodies.add(obj("componentId", Store.text(f, "componentId"), "value", Store.text(f, "value"), "valueData", Store.text(f, "valueData")));
        }
        JsonArray nodes = reimbNodes(db, r);
        return obj("reimOrderNo", Store.text(r, "reimOrderNo"), "id", r.get("id").getAsInt(), "bizCode", 0, "templateData", templates, "formData", bodies,
                "showEditButton", editable(r), "showRecallButton", "2".equals(Store.text(r, "auditState")), "showHistory", nodes.size() > 0, "approvalList", nodes, "whetherReadOnly", 0,
                "financialStatusDesc", Store.text(r, "financialStatusDesc"), "financialStatusMsg", Store.text(r, "financialStatusMsg"),
                "showChangeBankCardButton", r.has("showChangeBankCardButton") && r.get("showChangeBankCardButton").getAsBoolean());
    }

    /** An order's flow: its submission and its approver's node by its audit state (2 in approval, 3 approved, 4 refused; none while unsent; a recalled one's tasks). */
    static JsonArray reimbNodes(Store db, JsonObject r) {
        if ("1".equals(Store.text(r, "auditState")))
            return ApprovalApi.flow(db, r.get("userId").getAsInt(), Store.text(r, "submitTime"), db.select(FILE, "approvals", a -> Store.text(a, "orderNo").equals(Store.text(r, "reimOrderNo"))));
        return CarApi.didiNodes(db, obj("status", Store.text(r, "auditState"), "userId", r.get("userId").getAsInt(), "createTime", Store.text(r, "submitTime")), "2", "3", "4");
    }

    /** A make-up clock-in as the approver sees it: the day, the place and the reason given. */
    static JsonObject postDetail(Store db, JsonObject r) {
        JsonArray list = new JsonArray();
        list.add(obj("detailId", r.get("detailId").getAsInt(), "position", Store.text(r, "position"), "cityName", Store.text(r, "cityName"),
                "cityCode", Store.text(r, "cityCode"), "latitude", Store.text(r, "latitude"), "longitude", Store.text(r, "longitude"),
                "remarks", Store.text(r, "remarks"), "clockInTime", Store.millis(Store.text(r, "clockInTime")), "deviceType", "Android",
                "postClockInReason", Store.text(r, "postClockInReason")));
        JsonObject user = db.userById(r.get("userId").getAsInt());
        JsonArray nodes = approvalNodes(db, r);
        return fees(db, obj("clockInDate", Store.text(r, "clockInDate"), "clockInStatus", 1, "clockInTimes", 1, "clockInButton", 0, "orderButton", 0,
                "postClockInType", 2, "postClockInReason", Store.text(r, "postClockInReason"), "userName", user == null ? "" : Store.text(user, "userName"),
                "clockInDetailList", list, "remarks", Store.text(r, "remarks"), "profitCenterCode", "", "flowNodeHisVoList", nodes, "showHistory", nodes.size() > 0),
                r.get("userId").getAsInt(), Store.text(r, "clockInDate"));
    }

    /** Approves or refuses a patrol approval task; null for a task of another area. */
    static JsonObject decide(Store db, Call c, boolean approve) {
        JsonObject a = db.first(FILE, "approvals", t -> Store.text(t, "id").equals(c.str("id")));
        if (a == null) return null;
        if (a.get("approverId").getAsInt() != c.userId()) return ok(obj("status", false, "msg", "您不是该单据的审批人"));
        if (!"pending".equals(Store.text(a, "state"))) return ok(obj("status", false, "msg", "该单据已处理"));
        if (!approve && c.str("msg").trim().isEmpty()) return ok(obj("status", false, "msg", "请填写驳回意见"));
        a.addProperty("state", approve ? "approved" : "refused");
        a.addProperty("msg", c.str("msg", approve ? "同意" : "").trim());
        a.addProperty("doneTime", Store.now());
        // a summary (bussType 8) approved or refused: audit status 1 or 2
        JsonObject sum = a.get("bussType").getAsInt() == 8 ? db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(Store.text(a, "orderNo"))) : null;
        if (sum != null) {
            sum.addProperty("auditStatus", approve ? 1 : 2);
            sum.addProperty("auditStatusName", approve ? "审批通过" : "已驳回");
        }
        // a patrol reimbursement (bussType 11): audit state 3 or 4
        JsonObject reimb = a.get("bussType").getAsInt() == 11 ? db.first(FILE, "reimbs", r -> Store.text(r, "reimOrderNo").equals(Store.text(a, "orderNo"))) : null;
        if (reimb != null) {
            reimb.addProperty("auditState", approve ? "3" : "4");
            reimb.addProperty("auditStateDesc", approve ? "审批通过" : "已驳回");
        }
        return ok(obj("status", true, "msg", approve ? "审批成功" : "驳回成功"));
    }

    /** The patrol approval tasks of a to-do list tab (documentStatus 2 waiting for me, 3 handled by me), as list rows. */
    static void tasks(Store db, Call c, String status, JsonArray into) {
        for (JsonElement e : db.select(FILE, "approvals", a -> a.get("approverId").getAsInt() == c.userId()
                && ("2".equals(status) ? "pending".equals(Store.text(a, "state"))
                        : "3".equals(status) && ("approved".equals(Store.text(a, "state")) || "refused".equals(Store.text(a, "state")))))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject made = db.first(FILE, "postClockIns", r -> Store.text(r, "orderNo").equals(Store.text(a, "orderNo")));
            JsonObject sum = db.first(FILE, "summaries", r -> Store.text(r, "orderNo").equals(Store.text(a, "orderNo")));
            JsonObject reimb = db.first(FILE, "reimbs", r -> Store.text(r, "reimOrderNo").equals(Store.text(a, "orderNo")));
            JsonObject user = db.userById(a.get("applicantId").getAsInt());
            String state = Store.text(a, "state");
            JsonObject r = obj("id", Store.text(a, "id"), "bussId", Store.text(a, "orderNo"), "orderNo", Store.text(a, "orderNo"),
                    "bussType", a.get("bussType").getAsInt(), "approveOrBeapproveFlag", 1, "status", "pending".equals(state) ? 2 : 3,
                    "statusName", "pending".equals(state) ? "待审批" : "approved".equals(state) ? "已同意" : "已驳回",
                    "statusColor", "pending".equals(state) ? "#FF9900" : "#999999", "batchNo", 1, "submitTime", Store.text(a, "submitTime"),
                    "userId", a.get("applicantId").getAsInt(), "userName", user == null ? "" : Store.text(user, "userName"),
                    "reason", made != null ? Store.text(made, "postClockInReason") : sum != null ? Store.text(sum, "submitTypeName") + Store.text(sum, "totalDays") + "天"
                            : reimb != null ? Store.text(field(reimb, 100010), "value") : "",
                    "isRelation", 0, "noReimbursement", true);
            if (made != null) r.addProperty("bussJson", obj("clockInDate", Store.text(made, "clockInDate"), "postClockInCount", 1).toString());
            into.add(r);
        }
    }

    /** The fee form the app sends, as the JSON text of its template (dtContentDetail.dtContent). */
    static String feeContent(Call c) {
        JsonElement d = c.params.get("dtContentDetail");
        if (d != null && d.isJsonPrimitive()) d = JsonParser.parseString(d.getAsString());
        if (d == null || !d.isJsonObject() || !d.getAsJsonObject().has("dtContent")) return "";
        JsonElement t = d.getAsJsonObject().get("dtContent");
        return t.isJsonPrimitive() ? t.getAsString() : t.toString();
    }

    static void saveFees(Store db, int userId, String date, String dtContent, int changeSubsidyFlag) {
        db.remove(FILE, "feeInfos", r -> r.get("userId").getAsInt() == userId && Store.text(r, "clockInDate").equals(date));
        db.insert(FILE, "feeInfos", obj("userId", userId, "clockInDate", date, "dtContent", dtContent, "changeSubsidyFlag", changeSubsidyFlag));
    }

    /** The seed place nearest to a point (the map service's places), or null if there is none. */
    static JsonObject nearestPlace(Store db, double lat, double lng) {
        JsonObject near = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : db.table(FILE, "places")) {
            JsonObject p = e.getAsJsonObject();
            double d = Math.pow(p.get("latitude").getAsDouble() - lat, 2) + Math.pow(p.get("longitude").getAsDouble() - lng, 2);
            if (d < best) {
                best = d;
                near = p;
            }
        }
        return near;
    }

    /** A day's fee form: what the user saved for it, else the company's clock-in fee template. */
    static JsonObject feeForm(Store db, int userId, String date) {
        JsonObject saved = db.first(FILE, "feeInfos", r -> r.get("userId").getAsInt() == userId && Store.text(r, "clockInDate").equals(date));
        JsonElement template = saved != null ? JsonParser.parseString(Store.text(saved, "dtContent")) : db.file(FILE).get("feeTemplate").deepCopy();
        if (template == null || !template.isJsonObject()) return ok(obj("bizCode", 1, "message", "未配置打卡费用模板"));
        JsonObject t = template.getAsJsonObject();
        if (!t.has("orgSettingSubsidyVoList")) t.add("orgSettingSubsidyVoList", db.file(FILE).getAsJsonObject("feeTemplate").get("orgSettingSubsidyVoList").deepCopy());
        return ok(obj("bizCode", 0, "message", "", "body", obj("clockTemplate", t,
                "clockInAccountantVo", obj("changeReimburseContent", ""),
                "postMarkDetailVo", obj("showPostMark", false, "postClockInTime", 0, "clockInTime", "", "postClockInReason", "",
                        "postClockInCity", "", "postClockInCityCode", ""))));
    }

    /** The clock-in a day's id names (clockId, a clock-in of that day), when the caller is an accountant; else null. */
    static JsonObject accountantsClockIn(Store db, Call c) {
        if (!accountant(db, c.userId())) return null;
        int id = Integer.parseInt(c.str("clockId", "0"));
        return db.first(FILE, "clockIns", r -> r.get("detailId").getAsInt() == id);
    }

    /** The day's allowance: the amounts of the subsidy row (component 10) of the fee form saved for it. */
    static java.math.BigDecimal allowance(Store db, int userId, String date) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        JsonObject fees = subsidies(db, userId, date);
        if (fees != null) for (java.util.Map.Entry<String, JsonElement> fee : fees.entrySet()) sum = sum.add(new java.math.BigDecimal(fee.getValue().getAsString()));
        return sum;
    }

    /** The amounts of the subsidy row (component 10) of the fee form saved for a day, by their alias; null when none is saved. */
    static JsonObject subsidies(Store db, int userId, String date) {
        JsonObject saved = db.first(FILE, "feeInfos", r -> r.get("userId").getAsInt() == userId && Store.text(r, "clockInDate").equals(date));
        if (saved == null) return null;
        JsonObject fees = new JsonObject();
        for (JsonElement e : JsonParser.parseString(Store.text(saved, "dtContent")).getAsJsonObject().getAsJsonArray("dtComponentList")) {
            JsonObject comp = e.getAsJsonObject();
            if (comp.get("componentid").getAsInt() == 10 && !Store.text(comp, "value").isEmpty()) fees = JsonParser.parseString(Store.text(comp, "value")).getAsJsonObject();
        }
        return fees;
    }

    /**
     * A day's fee information on its detail: offered once a fee form is saved for the day, with its meal and sundry
     * allowances; the user may still change it while the day is clocked in and in no summary sent or approved.
     */
    static JsonObject fees(Store db, JsonObject day, int userId, String date) {
        JsonObject fees = subsidies(db, userId, date);
        day.addProperty("showFeeInfo", fees != null);
        day.addProperty("canEditFeeInfo", records(db, userId, date).size() > 0 && summaryOf(db, userId, date) == null);
        day.addProperty("foodFee", fees == null || !fees.has("foodFee") ? "" : fees.get("foodFee").getAsString());
        day.addProperty("publicFee", fees == null || !fees.has("arrive") ? "" : fees.get("arrive").getAsString());
        return day;
    }

    /** A summary as its detail reads it: its days, a day's clock-ins (the first day's unless one is asked), the calendar of its days, its approval. */
    static JsonObject summaryDetail(Store db, JsonObject sum, String clockInDate) {
        JsonArray dates = sum.has("dates") ? sum.getAsJsonArray("dates") : new JsonArray();
        int owner = sum.get("userId").getAsInt();
        String first = dates.size() == 0 ? today() : dates.get(0).getAsString();
        String day = clockInDate.isEmpty() ? first : clockInDate;
        JsonArray calendar = new JsonArray();
        for (JsonElement d : dates) {
            calendar.add(obj("clockInDate", d.getAsString(), "clockInStatus", 1, "clockInColor", "#16C9C5", "reimStatus", sum.get("reimStatus").getAsInt(),
                    "readStatus", 0, "postClockInStatus", 0, "liveFlag", 0));
        }
        JsonObject user = db.userById(owner);
        JsonArray months = new JsonArray();
        months.add(obj("clockInDaysCount", dates.size(), "postClockInDaysCount", 0, "dayClockInList", calendar));
        JsonArray nodes = approvalNodes(db, sum);
        return obj("orderNo", Store.text(sum, "orderNo"), "bussId", Store.text(sum, "orderNo"), "totalAmount", sum.get("totalAmount").getAsDouble(),
                "totalDays", sum.get("totalDays").getAsInt(), "userId", owner, "userName", user == null ? "" : Store.text(user, "userName"),
                "orgId", user == null ? 0 : user.get("orgId").getAsInt(), "dates", dates.deepCopy(), "showHistory", nodes.size() > 0, "reimShowHistory", false,
                "accountantRejected", Store.text(sum, "accountantRejected"), "accountantRejectedReason", Store.text(sum, "accountantRejectedReason"),
                "flowTaskNodeVos", nodes, "dayClockInDetail", detail(db, owner, day),
                "submitCalendarMonthVo", obj("clockInDaysCount", dates.size(), "postClockInDaysCount", 0, "allowanceFee", Store.text(sum, "totalAmount"),
                        "totalFee", Store.text(sum, "totalAmount"), "monthClockInInfos", months));
    }

    /** A summary's flow detail: its days and fees as the approver's calendar shows them, and its flow. */
    static JsonObject summaryFlow(Store db, JsonObject sum) {
        JsonArray nodes = approvalNodes(db, sum);
        return ok(obj("bussId", Store.text(sum, "orderNo"), "batchNo", "1", "showHistory", nodes.size() > 0, "readButton", 0,
                "dtModel", obj("calendarAuditDTO", summaryDetail(db, sum, ""), "flowNodeHisVoList", nodes)));
    }

    /** The user's summary in approval or approved (audit status 0 or 1) that holds a day, or null. */
    static JsonObject summaryOf(Store db, int userId, String date) {
        return db.first(FILE, "summaries", r -> r.get("userId").getAsInt() == userId && r.get("auditStatus").getAsInt() <= 1
                && r.has("dates") && r.getAsJsonArray("dates").contains(new com.google.gson.JsonPrimitive(date)));
    }

    /** An approval history of one submission, as the approval record screen reads it. */
    static JsonObject history(JsonArray nodes) {
        JsonArray list = new JsonArray();
        if (nodes.size() > 0) list.add(obj("batchNo", 1, "batchInddex", 1, "sectionTitle", "第1次提交", "showDetail", false, "flowtaskhisAndActorDTOList", nodes));
        return obj("list", list);
    }

    /** A patrol document's approval (a summary, a make-up clock-in): its submission and its approver's node. */
    static JsonArray approvalNodes(Store db, JsonObject sum) {
        JsonArray nodes = new JsonArray();
        JsonObject task = db.first(FILE, "approvals", a -> Store.text(a, "orderNo").equals(Store.text(sum, "orderNo")));
        if (task == null) return nodes;
        int status = ApprovalApi.status(Store.text(task, "state"));
        nodes.add(ApprovalApi.node(0, "提交", 0, ApprovalApi.actor(db.userById(sum.get("userId").getAsInt()), 0, "提交", "", Store.text(task, "submitTime"))));
        nodes.add(ApprovalApi.node(1, "审批", status, ApprovalApi.actor(db.userById(task.get("approverId").getAsInt()), status,
                ApprovalApi.statusName(status), Store.text(task, "msg"), Store.text(task, "doneTime"))));
        return nodes;
    }

    /** Today where the server runs (the phone's date, as the calendar sends it). */
    static String today() {
        return LocalDate.now().toString();
    }

    static JsonArray records(Store db, int userId, String date) {
        return db.select(FILE, "clockIns", r -> r.get("userId").getAsInt() == userId && Store.text(r, "clockInDate").equals(date));
    }

    /** A day as the calendar shows it: its id (that of its first clock-in), its clock-ins and which buttons it offers. */
    static JsonObject detail(Store db, int userId, String date) {
        JsonArray list = new JsonArray();
        for (JsonElement e : records(db, userId, date)) {
            JsonObject r = e.getAsJsonObject();
            list.add(obj("detailId", r.get("detailId").getAsInt(), "position", Store.text(r, "position"), "cityName", Store.text(r, "cityName"),
                    "cityCode", Store.text(r, "cityCode"), "latitude", Store.text(r, "latitude"), "longitude", Store.text(r, "longitude"),
                    "remarks", Store.text(r, "remarks"), "clockInTime", Store.millis(Store.text(r, "clockInTime")), "deviceType", "Android"));
        }
        boolean today = date.equals(today());
        boolean past = LocalDate.parse(date).isBefore(LocalDate.parse(today()));
        JsonObject owner = db.userById(userId);
        return fees(db, obj("id", list.size() > 0 ? list.get(0).getAsJsonObject().get("detailId").getAsInt() : 0, "orgId", owner == null ? 0 : owner.get("orgId").getAsInt(),
                "clockInDate", date, "clockInStatus", list.size() > 0 ? 1 : 2, "clockInTimes", list.size(),
                "clockInButton", today ? 1 : (past && list.size() == 0 ? 2 : 0), "orderButton", 1, "postClockInType", 1,
                "clockInDetailList", list, "remarks", "", "profitCenterCode", ""), userId, date);
    }
}
