// Stands in for the backend's train ticket paths: stations, train search, seats, passengers, orders, refund, change.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/**
 * Trains, computed from trains.json: a search lists the trains that stop at both stations in that
 * order on the day asked, with the seats left; a booking takes seats and stores an order; a refund
 * gives them back. The train module sends its own (TMC) token, so these paths answer without the
 * app's session.
 */
final class TrainApi {
    private TrainApi() {
    }

    static final String F = "trains";
    /** Train times in the seed are local times of the place the server and the app run in. */
    static final ZoneId ZONE = ZoneId.systemDefault();

    static void register(StubServer s) {
        Store db = s.store;

        // the query page: application (none without an application code), banner, stations.
        s.open("application/queryApplicationDetail", c -> {
            String code = c.str("applicationCode");
            JsonObject data = obj("bizCode", "2", "message", "", "chooseInvoiceHeaderFlag", 0, "controlType", 0,
                    "personnelList", new JsonArray(), "standardList", new JsonArray(), "stationList", new JsonArray());
            JsonObject depart = station(db, c.str("departStationTeleCode"));
            JsonObject arrive = station(db, c.str("arriveStationTeleCode"));
            if (!code.isEmpty() && !"null".equals(code)) {
                // Booking against a travel application: its traveller's passengers, the stations of its cities.
                JsonObject trip = db.first("trips", "trips", t -> code.equals(Store.text(t, "orderNo")));
                if (trip == null) return ok(Reply.obj("bizCode", "1", "message", "未找到出差申请单" + code));
                if (!"3".equals(Store.text(trip, "auditState"))) return ok(Reply.obj("bizCode", "1", "message", "出差申请单尚未审批通过，暂不能预订"));
                JsonArray people = new JsonArray();
                for (JsonElement e : db.select(F, "passengers", p -> p.get("userId").getAsInt() == trip.get("userId").getAsInt())) {
                    JsonObject p = e.getAsJsonObject();
                    people.add(obj("personnelNum", Store.text(p, "personnelNum"), "personnelName", Store.text(p, "personnelName"),
                            "cardNum", Store.text(p, "cardNum"), "cardCode", Store.text(p, "cardCode"), "personnelPhone", Store.text(p, "phone")));
                }
                data.add("personnelList", people);
                JsonArray stations = new JsonArray();
                for (JsonElement e : db.select(F, "stations", st -> Store.text(st, "city").equals(Store.text(trip, "departureCityName"))
                        || Store.text(st, "city").equals(Store.text(trip, "travelCityName")))) stations.add(stationRow(e.getAsJsonObject()));
                data.add("stationList", stations);
                if (depart == null) depart = db.first(F, "stations", st -> Store.text(st, "city").equals(Store.text(trip, "departureCityName")));
                if (arrive == null) arrive = db.first(F, "stations", st -> Store.text(st, "city").equals(Store.text(trip, "travelCityName")));
                // the search opens on the trip's first day, or on today once the trip has begun
                data.addProperty("trainDate", Store.millis(Store.text(trip, "startDate").compareTo(Store.today()) >= 0 ? Store.text(trip, "startDate") : Store.today()));
                // the days it may be booked for: the trip's, up to its last day
                data.addProperty("controlStartDate", Store.millis(Store.text(trip, "startDate")));
                data.addProperty("controlEndDate", Store.millis(Store.text(trip, "endDate")));
                data.addProperty("presalesDate", String.valueOf(Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(ZONE), LocalDate.parse(Store.text(trip, "endDate"))))));
                // its date control: 0 today within the trip's days, 1 before them (only they are offered), 2 after them
                data.addProperty("dateControlStatus", Store.today().compareTo(Store.text(trip, "startDate")) < 0 ? 1 : Store.today().compareTo(Store.text(trip, "endDate")) > 0 ? 2 : 0);
            }
            if (depart != null) data.add("departStation", Reply.pick(depart, "stationName", "stationCode"));
            if (arrive != null) data.add("arriveStation", Reply.pick(arrive, "stationName", "stationCode"));
            return ok(data);
        });
        // The travel standard of the chosen travellers: the seats they may book.
        s.open("application/queryStandardList", c -> {
            JsonArray people = new JsonArray();
            for (JsonElement num : c.array("personnelList")) {
                JsonObject p = passenger(db, num.getAsString());
                if (p != null) people.add(obj("personnelNum", Store.text(p, "personnelNum"), "personnelName", Store.text(p, "personnelName"),
                        "cardNum", Store.text(p, "cardNum"), "cardCode", Store.text(p, "cardCode"), "select", true));
            }
            if (people.isEmpty()) return ok(obj("bizCode", "1", "message", "请选择出行人"));
            String codes = Store.text(db.file(F), "standardSeatCodes");
            StringBuilder names = new StringBuilder();
            for (String code : codes.split(",")) {
                for (JsonElement t : db.table(F, "trains")) {
                    JsonObject seat = seat(t.getAsJsonObject(), code);
                    if (seat != null) {
                        names.append(names.length() == 0 ? "" : ",").append(Store.text(seat, "seatName"));
                        break;
                    }
                }
            }
            return ok(obj("bizCode", "0", "message", "", "seatCodes", codes, "seatNames", names.toString(), "personnelList", people));
        });
        s.open("banner/queryBanner", c -> {
            JsonArray images = new JsonArray();
            for (JsonElement e : db.file(F).getAsJsonArray("banners")) images.add(s.baseUrl() + "files/" + e.getAsString());
            return ok(obj("imageList", images));
        });
        // The app asks whether its kept stations are current; without any it must fetch them.
        s.open("station/queryCityUpdate", c -> ok(obj("update", !c.bool("cached"))));
        s.open("station/queryTotalStation", c -> {
            JsonArray all = new JsonArray();
            JsonArray hot = new JsonArray();
            for (JsonElement e : db.table(F, "stations")) all.add(stationRow(e.getAsJsonObject()));
            for (JsonElement code : db.file(F).getAsJsonArray("hotStations")) {
                JsonObject st = station(db, code.getAsString());
                if (st != null) hot.add(stationRow(st));
            }
            return ok(obj("dataVersion", Store.text(db.file(F), "stationVersion"), "hotStationList", hot, "stationList", all));
        });

        // the train list for a day and two stations.
        s.open("reserve/queryTrainList", c -> {
            String from = c.str("departStationCode");
            String to = c.str("arriveStationCode");
            if (from.isEmpty() || to.isEmpty()) return fail("请选择出发和到达车站");
            LocalDate day = day(c.str("trainDate"));
            if (day.isBefore(LocalDate.now(ZONE))) return fail("出发日期不能早于今天");
            String key = day + "_" + from + "_" + to;
            JsonArray trains = new JsonArray();
            for (JsonElement e : db.table(F, "trains")) {
                JsonObject row = listRow(db, e.getAsJsonObject(), day, from, to);
                if (row != null) trains.add(row);
            }
            JsonArray msgs = new JsonArray();
            if (trains.isEmpty()) msgs.add("该线路当日暂无直达车次");
            return ok(obj("queryTrainKey", key, "trainList", trains, "filterList", new JsonArray(), "normalMsg", msgs,
                    "standbyTicketingFlag", waitListable(trains) ? 1 : 0));
        });
        // a late-boarding warning when the train leaves within the next half hour.
        s.open("reserve/queryTrainWarn", c -> {
            long start = (long) Double.parseDouble(c.str("startTime", "0"));
            long left = start - System.currentTimeMillis();
            String text = left > 0 && left < 30 * 60_000L ? "距开车不足30分钟，请合理安排进站时间" : "";
            return ok(obj("recentlyStationRemainder", text));
        });
        // one train's seats (from the key of the search it came from).
        s.open("reserve/queryTrainDetail", c -> {
            Query q = Query.of(c.str("queryTrainKey"));
            JsonObject train = train(db, c.str("trainCode"));
            if (q == null || train == null) return fail("车次信息已过期，请重新查询");
            JsonArray seats = new JsonArray();
            for (JsonElement e : train.getAsJsonArray("seats")) {
                JsonObject seat = e.getAsJsonObject();
                seats.add(obj("seatCode", Store.text(seat, "seatCode"), "seatName", Store.text(seat, "seatName"),
                        "ticketPrice", Store.text(seat, "ticketPrice"), "ticketNum", String.valueOf(seat.get("ticketNum").getAsInt()),
                        "silentCoach", "0", "chooseSeatsType", 0, "discount", false, "exceedStandard", false,
                        "click", seat.get("ticketNum").getAsInt() > 0));
            }
            JsonArray prompts = new JsonArray();
            prompts.add("请携带购票时使用的有效身份证件进站乘车");
            return ok(obj("bizCode", 0, "message", "", "queryTrainKey", c.str("queryTrainKey"), "seatList", seats,
                    "promptList", prompts, "extendMessageList", new JsonArray()));
        });
        // are there still enough seats for these passengers?
        s.open("reserve/querySurplusTicket", c -> surplus(db, c, null));
        s.open("reserve/queryResignSurplusTicket", c -> surplus(db, c, c.str("orderNum")));
        // the stops of a train.
        s.open("reserve/queryStopStation", c -> {
            JsonObject train = first(db, "trains", t -> Store.text(t, "trainName").equals(c.str("trainName")));
            if (train == null) return fail("暂无时刻表信息");
            JsonArray list = new JsonArray();
            int n = 1;
            for (JsonElement e : train.getAsJsonArray("stops")) {
                JsonObject stop = e.getAsJsonObject();
                JsonObject st = station(db, Store.text(stop, "stationCode"));
                list.add(obj("stationNo", String.format("%02d", n++), "stationName", Store.text(st, "stationName"),
                        "stationCode", Store.text(stop, "stationCode"), "deptTime", or(Store.text(stop, "depart"), "----"),
                        "arriveTime", or(Store.text(stop, "arrive"), "----"), "stopoverTime", ""));
            }
            return ok(obj("list", list));
        });
        // waiting-list (候补) orders: sold-out seats of a train can be wait-listed. The list's chosen trains get their
        // queue level, the travellers are checked, a redeem deadline is picked, the order is submitted (it then waits
        // for its prepayment to be confirmed), confirmed (it waits for a seat), viewed and cancelled.
        s.open("standbyTicketing/getWaitingLevel", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.array("trainInfoList")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                LocalDate day = day(Store.text(item, "trainDate"));
                String code = Store.text(item, "trainCode");
                String seatCode = Store.text(item, "seatCode");
                int queued = db.select(F, "candidateOrders", o -> "2".equals(Store.text(o, "orderStatus")) && waitsFor(o, code, seatCode, day)).size();
                item.add("levelDesc", obj("key", "候补人数", "value", queued == 0 ? "较少" : queued < 3 ? "较多" : "很多"));
                out.add(item);
            }
            return ok(out);
        });
        s.open("standbyTicketing/checkStandby", c -> {
            JsonObject open = db.first(F, "candidateOrders", o -> Store.text(o, "applicationCode").equals(c.str("applicationCode"))
                    && ("1".equals(Store.text(o, "orderStatus")) || "2".equals(Store.text(o, "orderStatus"))));
            if (open != null) return ok(obj("bizCode", "1", "message", "该出差申请单已有未完成的候补订单" + Store.text(open, "hbOrderNum") + "，请先处理"));
            return ok(obj("bizCode", "0", "message", ""));
        });
        s.open("standbyTicketing/queryRedeemDeadline", c -> {
            long depart = (long) Double.parseDouble(c.str("departTime", "0"));
            JsonArray out = new JsonArray();
            for (int hours : new int[]{48, 24, 6}) {
                long at = depart - hours * 3_600_000L;
                if (at > System.currentTimeMillis()) out.add(obj("code", String.valueOf(hours), "desc", deadlineDesc(depart, hours)));
            }
            return ok(out);
        });
        s.open("standbyTicketing/submitOrder", c -> {
            JsonArray people = c.array("personnelList");
            if (people.isEmpty()) return ok(obj("bizCode", "2", "message", "请至少选择一名乘车人"));
            if (c.str("redeemDeadline").isEmpty()) return ok(obj("bizCode", "2", "message", "请选择截止兑现时间"));
            JsonArray trains = new JsonArray();
            double prepay = 0;
            long firstDepart = Long.MAX_VALUE;
            for (JsonElement e : c.array("trainInfoList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject train = train(db, Store.text(item, "trainCode"));
                JsonObject seat = train == null ? null : seat(train, Store.text(item, "seatCode"));
                if (seat == null) return ok(obj("bizCode", "2", "message", "车次信息已过期，请重新查询"));
                if (seat.get("ticketNum").getAsInt() > 0) return ok(obj("bizCode", "2", "message", Store.text(train, "trainName") + Store.text(seat, "seatName") + "有余票，请直接预订"));
                // the leg searched: the stations the list showed for the train
                JsonObject fromSt = db.first(F, "stations", st -> Store.text(st, "stationName").equals(Store.text(item, "departStationName")));
                JsonObject toSt = db.first(F, "stations", st -> Store.text(st, "stationName").equals(Store.text(item, "arriveStationName")));
                if (fromSt == null || toSt == null) return ok(obj("bizCode", "2", "message", "车次信息已过期，请重新查询"));
                String[] stops = {Store.text(fromSt, "stationCode"), Store.text(toSt, "stationCode")};
                LocalDate day = day(Store.text(item, "trainDate"));
                trains.add(obj("trainCode", Store.text(train, "trainCode"), "seatCode", Store.text(seat, "seatCode"), "day", day.toString(),
                        "from", stops[0], "to", stops[1]));
                prepay = Math.max(prepay, Double.parseDouble(Store.text(seat, "ticketPrice")));
                firstDepart = Math.min(firstDepart, listRow(db, train, day, stops[0], stops[1]).get("startTime").getAsLong());
            }
            if (trains.isEmpty()) return ok(obj("bizCode", "2", "message", "请选择候补车次"));
            JsonArray nums = new JsonArray();
            for (JsonElement e : people) {
                String num = e.isJsonObject() ? Store.text(e.getAsJsonObject(), "personnelNum") : e.getAsString();
                if (passenger(db, num) == null) return ok(obj("bizCode", "2", "message", "乘车人信息有误，请重新选择"));
                nums.add(num);
            }
            JsonObject operator = passenger(db, c.str("operatorPersonnelNum"));
            if (operator == null) return ok(obj("bizCode", "2", "message", "请选择一名操作人"));
            int hours = c.integer("redeemDeadline", 6);
            String hbOrderNum = "HB" + db.nextId();
            db.insert(F, "candidateOrders", obj("hbOrderNum", hbOrderNum, "userId", c.userId(), "orderStatus", "1", "applicationCode", c.str("applicationCode"),
                    "trains", trains, "passengers", nums, "operator", Store.text(operator, "personnelName"),
                    "redeemDeadlineCode", hours, "redeemDeadlineDesc", deadlineDesc(firstDepart, hours), "acceptNoSeat", c.integer("acceptNoSeat", 0),
                    "prepayAmount", money(prepay * nums.size()), "loseTime", System.currentTimeMillis() + 30 * 60_000L, "created", Store.now()));
            return ok(obj("bizCode", "1", "message", "", "hbOrderNum", hbOrderNum));
        });
        s.open("standbyTicketing/queryOrderDetail", c -> {
            JsonObject o = candidateOrder(db, c.str("orderNum"));
            return o == null ? fail("候补订单不存在") : ok(candidateDetail(db, o));
        });
        s.open("standbyTicketing/confirmOrder", c -> {
            JsonObject o = candidateOrder(db, c.str("orderNum"));
            if (o == null) return ok(obj("bizCode", "3", "message", "候补订单不存在"));
            if (!"1".equals(Store.text(o, "orderStatus"))) return ok(obj("bizCode", "2", "message", "订单状态已变更，请查看订单详情"));
            if (o.get("loseTime").getAsLong() < System.currentTimeMillis()) return ok(obj("bizCode", "1", "message", "支付时间已过，订单已失效"));
            o.addProperty("orderStatus", "2");
            return ok(obj("bizCode", "0", "message", ""));
        });
        s.open("standbyTicketing/cancelOrder", c -> {
            JsonObject o = candidateOrder(db, c.str("orderNum"));
            if (o == null) return ok(obj("bizCode", "3", "message", "候补订单不存在"));
            String status = Store.text(o, "orderStatus");
            if (!"1".equals(status) && !"2".equals(status)) return ok(obj("bizCode", "1", "message", "当前订单状态不可取消"));
            o.addProperty("orderStatus", "6");
            return ok(obj("bizCode", "0", "message", "取消成功"));
        });
        // the redeem deadline changed while the order waits: one of those queryRedeemDeadline offers before its first train
        s.open("standbyTicketing/updateRedeemDeadline", c -> {
            JsonObject o = candidateOrder(db, c.str("orderNum"));
            if (o == null) return fail("候补订单不存在");
            if (!"1".equals(Store.text(o, "orderStatus")) && !"2".equals(Store.text(o, "orderStatus"))) return fail("当前订单状态不可修改截止兑现时间");
            long depart = Long.MAX_VALUE;
            for (JsonElement e : o.getAsJsonArray("trains")) {
                JsonObject t = e.getAsJsonObject();
                depart = Math.min(depart, listRow(db, train(db, Store.text(t, "trainCode")), LocalDate.parse(Store.text(t, "day")),
                        Store.text(t, "from"), Store.text(t, "to")).get("startTime").getAsLong());
            }
            int hours = c.integer("redeemDeadLineCode", 0);
            if (!java.util.List.of(48, 24, 6).contains(hours) || depart - hours * 3_600_000L <= System.currentTimeMillis()) {
                return fail("该截止兑现时间已过，请重新选择");
            }
            o.addProperty("redeemDeadlineCode", hours);
            o.addProperty("redeemDeadlineDesc", deadlineDesc(depart, hours));
            return ok(obj("bizCode", "0", "message", "修改成功"));
        });
        // passengers: the list to choose from, one passenger's details, saving them.
        s.open("person/personList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.table(F, "passengers")) list.add(passengerRow(e.getAsJsonObject()));
            return ok(obj("list", list, "haveAvailableOperator", true));
        });
        s.open("person/personDetail", c -> {
            JsonObject p = passenger(db, c.str("personnelNum"));
            if (p == null) return fail("乘车人不存在");
            JsonObject row = passengerRow(p);
            String card = Store.text(p, "cardNum");
            row.addProperty("encryptCardNum", card.length() > 8 ? card.substring(0, 4) + "**********" + card.substring(card.length() - 4) : card);
            row.addProperty("isEdit", true);
            row.addProperty("edit", true);
            row.add("cardTypeList", db.file(F).getAsJsonArray("cardTypes").deepCopy());
            for (String k : new String[]{"countryCode", "countryName", "english", "bornDate", "validDateEnd"}) row.addProperty(k, Store.text(p, k));
            return ok(row);
        });
        s.open("person/nationList", c -> ok(obj("list", db.file(F).getAsJsonArray("nations").deepCopy())));
        s.open("person/personUpdate", c -> {
            JsonObject p = passenger(db, c.str("personnelNum"));
            if (p == null) return ok(obj("bizCode", 0, "message", "乘车人不存在"));
            String phone = c.str("phone");
            if (!phone.matches("1\\d{10}")) return ok(obj("bizCode", 0, "message", "请输入正确的手机号"));
            String card = c.str("cardNum");
            if ("1".equals(c.str("cardCode")) && !card.matches("\\d{17}[\\dXx]")) return ok(obj("bizCode", 2, "message", "身份证号码格式不正确，请核对后重新填写"));
            for (String k : new String[]{"personnelName", "cardCode", "cardNum", "phone", "bornDate", "validDateEnd", "countryCode"}) {
                if (c.params.has(k) && !c.params.get(k).isJsonNull()) p.addProperty(k, c.str(k));
            }
            for (JsonElement e : db.file(F).getAsJsonArray("cardTypes")) {
                if (Store.text(e.getAsJsonObject(), "cardCode").equals(Store.text(p, "cardCode"))) p.addProperty("cardName", Store.text(e.getAsJsonObject(), "cardName"));
            }
            for (JsonElement e : db.file(F).getAsJsonArray("nations")) {
                if (Store.text(e.getAsJsonObject(), "countryCode").equals(Store.text(p, "countryCode"))) {
                    p.addProperty("countryName", Store.text(e.getAsJsonObject(), "countryName"));
                    p.addProperty("english", Store.text(e.getAsJsonObject(), "english"));
                }
            }
            return ok(obj("bizCode", 1, "message", "保存成功"));
        });

        // booking: seats are taken and the order waits for the traveller to confirm the issue.
        s.open("order/submit", c -> {
            Query q = Query.of(c.str("queryTrainKey"));
            JsonObject train = train(db, c.str("trainCode"));
            if (q == null || train == null) return ok(obj("bizCode", "2", "message", "车次信息已过期，请重新查询", "orderNum", ""));
            JsonObject seat = seat(train, c.str("seatCode"));
            JsonArray people = c.array("personnelNumList");
            if (seat == null || people.isEmpty()) return ok(obj("bizCode", "2", "message", "请选择席别和乘车人", "orderNum", ""));
            for (JsonElement num : people) {
                JsonObject p = passenger(db, num.getAsString());
                if (p == null || Store.text(p, "phone").isEmpty()) {
                    return ok(obj("bizCode", "2", "message", (p == null ? "" : Store.text(p, "personnelName")) + "信息不完整，请补充手机号", "orderNum", ""));
                }
                JsonObject same = db.first(F, "orders", o -> Store.text(o, "day").equals(q.day.toString()) && !"10".equals(Store.text(o, "orderStatus"))
                        && hasPassenger(o, num.getAsString()));
                if (same != null) {
                    return ok(obj("bizCode", "5", "message", Store.text(p, "personnelName") + "在" + q.day + "已有" + Store.text(same, "trainName") + "次列车行程", "orderNum", ""));
                }
            }
            int left = seat.get("ticketNum").getAsInt();
            if (left < people.size()) return ok(obj("bizCode", "2", "message", Store.text(seat, "seatName") + "余票不足", "orderNum", ""));
            seat.addProperty("ticketNum", left - people.size());
            JsonObject row = listRow(db, train, q.day, q.from, q.to);
            String orderNum = "T" + q.day.toString().replace("-", "") + db.nextId();
            JsonArray tickets = new JsonArray();
            int n = 1;
            for (JsonElement num : people) {
                JsonObject p = passenger(db, num.getAsString());
                tickets.add(obj("personnelNum", num.getAsString(), "personnelName", Store.text(p, "personnelName"), "cardCode", Store.text(p, "cardCode"),
                        "cardNum", Store.text(p, "cardNum"), "seatName", Store.text(seat, "seatName"), "seatCode", Store.text(seat, "seatCode"),
                        "ticketPrice", Store.text(seat, "ticketPrice"), "ticketNo", orderNum + "-" + n++, "ticketStatus", "1",
                        "trainCode", Store.text(train, "trainCode")));
            }
            JsonObject order = obj("orderNum", orderNum, "userId", c.userId(), "orderStatus", "8", "applicationCode", c.str("applicationCode"), "day", q.day.toString(),
                    "trainCode", Store.text(train, "trainCode"), "trainName", Store.text(train, "trainName"), "from", q.from, "to", q.to,
                    "fromName", row.get("departStationName"), "toName", row.get("arriveStationName"), "startTime", row.get("startTime"), "arriveTime", row.get("arriveTime"), "travelTimeStr", row.get("travelTimeStr"),
                    "tickets", tickets, "created", Store.now());
            db.insert(F, "orders", order);
            return ok(obj("bizCode", "3", "message", "预订成功", "orderNum", orderNum));
        });
        s.open("order/detail", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            return o == null ? fail("订单不存在") : ok(orderDetail(db, o));
        });
        // the traveller confirms the issue: the tickets are issued.
        s.open("order/confirmIssue", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            if (!"8".equals(Store.text(o, "orderStatus"))) return fail("订单状态已变更，请刷新");
            o.addProperty("orderStatus", "2");
            for (JsonElement t : o.getAsJsonArray("tickets")) t.getAsJsonObject().addProperty("ticketStatus", "2");
            return ok(obj("bizCode", "1", "message", "出票成功"));
        });
        // cancelling an order not yet issued gives the seats back.
        s.open("order/operate", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            if (!"8".equals(Store.text(o, "orderStatus")) && !"9".equals(Store.text(o, "orderStatus"))) return fail("当前订单状态不可取消");
            if (o.has("resign")) {
                // cancelling a change waiting to be confirmed gives its seats back; the tickets stay as they were
                for (JsonElement t : o.remove("resign").getAsJsonObject().getAsJsonArray("tickets")) giveBack(db, o, t.getAsJsonObject());
                o.addProperty("orderStatus", Store.text(o, "statusBeforeChange"));
                return ok(obj("bizCode", "0", "message", "改签已取消"));
            }
            o.addProperty("orderStatus", "10");
            for (JsonElement t : o.getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                ticket.addProperty("ticketStatus", "10");
                giveBack(db, o, ticket);
            }
            return ok(obj("bizCode", "0", "message", "订单已取消"));
        });

        // the order page's side requests.
        // A travel application whose train tickets were changed: its bookings may need changing too (the trip-cross
        // page lists the changed trains by day).
        s.open("application/checkIntersectRemind", c -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : db.select(F, "orders", o -> !c.str("applicationCode").isEmpty() && c.str("applicationCode").equals(Store.text(o, "applicationCode")))) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("tickets")) {
                    JsonObject leg = t.getAsJsonObject().getAsJsonObject("leg");
                    if (leg == null) continue;
                    LocalDate day = LocalDate.parse(Store.text(leg, "day"));
                    JsonArray business = new JsonArray();
                    business.add(obj("orderNum", Store.text(e.getAsJsonObject(), "orderNum"), "productType", "3", "passenger", Store.text(t.getAsJsonObject(), "personnelName"),
                            "trainName", Store.text(leg, "trainName"), "trainFromStationName", Store.text(leg, "fromName"), "trainToStationName", Store.text(leg, "toName"),
                            "trainSeatTypeName", Store.text(t.getAsJsonObject(), "seatName"), "trainTravelTime", Store.text(leg, "travelTimeStr")));
                    cards.add(obj("headerDate", day.getMonthValue() + "月" + day.getDayOfMonth() + "日", "headerWeek", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.CHINA),
                            "businessDataList", business));
                }
            }
            return ok(obj("intersectRemindFlag", cards.size() > 0, "message", cards.size() > 0 ? "您的车票已改签，出差申请下的其他预订可前往调整" : "", "timeCardList", cards));
        });
        s.open("application/syncApplication", c -> order(db, c.str("orderNum")) == null
                ? ok(obj("bizCode", "0", "message", "订单不存在")) : ok(obj("bizCode", "1", "message", "同步成功")));
        s.open("order/resign/reasons", c -> ok(obj("required", false, "showFlag", false, "availableReasons", new JsonArray())));

        // refund: the fee follows the time left before departure.
        s.open("order/refund/check", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return ok(obj("bizCode", "1", "message", "订单不存在"));
            JsonArray nums = c.array("personnelList");
            if (nums.isEmpty()) return ok(obj("bizCode", "1", "message", "请选择退票乘车人"));
            if (o.get("startTime").getAsLong() <= System.currentTimeMillis()) return ok(obj("bizCode", "1", "message", "已过开车时间，不能办理退票"));
            StringBuilder names = new StringBuilder();
            double price = 0;
            for (JsonElement num : nums) {
                JsonObject t = ticket(o, num.getAsString());
                if (t == null || !issued(t)) return ok(obj("bizCode", "1", "message", "该车票当前状态不可退票"));
                names.append(names.length() == 0 ? "" : "、").append(Store.text(t, "personnelName"));
                price += Double.parseDouble(Store.text(t, "ticketPrice"));
            }
            double fee = Math.round(price * refundRate(o.get("startTime").getAsLong()) * 10) / 10.0;
            return ok(obj("bizCode", "0", "message", "", "userName", names.toString(), "rate", money(fee), "returnPice", money(price - fee)));
        });
        s.open("order/refund", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return ok(obj("bizCode", "1", "message", "订单不存在"));
            JsonArray nums = c.array("personnelList");
            for (JsonElement num : nums) {
                JsonObject t = ticket(o, num.getAsString());
                if (t == null || !issued(t)) return ok(obj("bizCode", "1", "message", "该车票当前状态不可退票"));
            }
            for (JsonElement num : nums) {
                JsonObject t = ticket(o, num.getAsString());
                t.addProperty("refundFee", money(Math.round(Double.parseDouble(Store.text(t, "ticketPrice")) * refundRate(o.get("startTime").getAsLong()) * 10) / 10.0));
                t.addProperty("refundTime", Store.now());
                t.addProperty("ticketStatus", "7");
                t.addProperty("refundRemark", c.str("remark"));
                giveBack(db, o, t);
            }
            boolean anyLeft = false;
            for (JsonElement t : o.getAsJsonArray("tickets")) anyLeft |= issued(t.getAsJsonObject());
            o.addProperty("orderStatus", anyLeft ? "6" : "7");
            return ok(obj("bizCode", "0", "message", "退票申请已提交"));
        });

        // change: issued tickets not changed before may be changed once.
        s.open("reserve/checkResign", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return ok(obj("bizCode", "0", "message", "订单不存在"));
            for (JsonElement num : c.array("personnelList")) {
                JsonObject t = ticket(o, num.getAsString());
                if (t == null || !issued(t)) return ok(obj("bizCode", "4", "message", "该车票当前状态不可改签"));
                if ("6".equals(Store.text(t, "ticketStatus"))) return ok(obj("bizCode", "4", "message", "改签票不能再次改签"));
            }
            if (o.get("startTime").getAsLong() <= System.currentTimeMillis()) return ok(obj("bizCode", "4", "message", "已过开车时间，不能办理改签"));
            return ok(obj("bizCode", "2", "message", "", "orderNum", Store.text(o, "orderNum")));
        });
        // the change order: checked, its seats taken (the order then waits for the change to be confirmed), confirmed
        // (the tickets given up show as changed, the new ones as change tickets of the new train).
        s.open("order/resign/check", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return ok(obj("bizCode", "1", "message", "订单不存在"));
            if (o.has("resign")) return ok(obj("bizCode", "0", "message", "该订单有待确认的改签，请先确认"));
            if (o.get("startTime").getAsLong() <= System.currentTimeMillis()) return ok(obj("bizCode", "1", "message", "已过开车时间，不能办理改签"));
            return ok(obj("bizCode", "2", "message", ""));
        });
        s.open("order/resign/submit", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            Query q = Query.of(c.str("queryTrainKey"));
            JsonObject train = train(db, c.str("trainCode"));
            JsonObject seat = train == null ? null : seat(train, c.str("seatCode"));
            JsonArray people = c.array("personnelNumList");
            if (o == null || q == null || seat == null || people.isEmpty()) return ok(obj("bizCode", "2", "message", "车次信息已过期，请重新查询", "orderNum", c.str("orderNum")));
            int left = seat.get("ticketNum").getAsInt();
            if (left < people.size()) return ok(obj("bizCode", "2", "message", Store.text(seat, "seatName") + "余票不足", "orderNum", c.str("orderNum")));
            seat.addProperty("ticketNum", left - people.size());
            JsonObject row = listRow(db, train, q.day, q.from, q.to);
            JsonArray tickets = new JsonArray();
            for (JsonElement num : people) {
                JsonObject t = ticket(o, num.getAsString()).deepCopy();
                t.addProperty("seatName", Store.text(seat, "seatName"));
                t.addProperty("seatCode", Store.text(seat, "seatCode"));
                t.addProperty("ticketPrice", Store.text(seat, "ticketPrice"));
                t.addProperty("ticketNo", Store.text(t, "ticketNo") + "-G");
                t.addProperty("ticketStatus", "1");
                t.addProperty("trainCode", Store.text(train, "trainCode"));
                tickets.add(t);
            }
            o.add("resign", obj("trainName", Store.text(train, "trainName"), "day", q.day.toString(), "fromName", row.get("departStationName"),
                    "toName", row.get("arriveStationName"), "startTime", row.get("startTime"), "arriveTime", row.get("arriveTime"),
                    "travelTimeStr", row.get("travelTimeStr"), "tickets", tickets));
            o.addProperty("statusBeforeChange", Store.text(o, "orderStatus"));
            o.addProperty("orderStatus", "9");
            return ok(obj("bizCode", "3", "message", "改签已提交", "orderNum", Store.text(o, "orderNum")));
        });
        s.open("order/resign/confirm", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null || !o.has("resign")) return fail("订单没有待确认的改签");
            JsonObject leg = o.remove("resign").getAsJsonObject();
            for (JsonElement e : leg.remove("tickets").getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                ticket(o, Store.text(t, "personnelNum")).addProperty("ticketStatus", "5");
                t.addProperty("ticketStatus", "6");
                t.addProperty("resignTime", Store.now());
                t.add("leg", leg);
                o.getAsJsonArray("tickets").add(t);
            }
            o.addProperty("orderStatus", "6");
            return ok(obj("bizCode", "1", "message", "改签成功"));
        });
        // The change page starts from the order's stations; the new train stays within its cities.
        s.open("application/queryResignApplicationDetail", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return ok(obj("bizCode", "1", "message", "订单不存在"));
            JsonObject from = station(db, Store.text(o, "from"));
            JsonObject to = station(db, Store.text(o, "to"));
            JsonArray stations = new JsonArray();
            for (JsonElement e : db.select(F, "stations", st -> Store.text(st, "city").equals(Store.text(from, "city"))
                    || Store.text(st, "city").equals(Store.text(to, "city")))) stations.add(stationRow(e.getAsJsonObject()));
            return ok(obj("bizCode", "2", "message", "", "seatCodes", Store.text(db.file(F), "standardSeatCodes"), "stationControlStatus", "0",
                    "changeFlag", "1", "personnelNum", c.str("personnelList"), "stationList", stations,
                    "departStation", Reply.pick(from, "stationName", "stationCode"), "arriveStation", Reply.pick(to, "stationName", "stationCode"),
                    "resignDetailList", records(o, "6")));
        });
        // the order's refunds (退票详情), as the change records above.
        s.open("application/queryRefundApplicationDetail", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            return o == null ? fail("订单不存在") : ok(obj("resignDetailList", records(o, "7")));
        });    }

    // --- orders ----------------------------------------------------------------------

    static final String[][] TICKET_STATUS = {
            {"1", "待出票", "#FF8A00"}, {"2", "已出票", "#027AFF"}, {"5", "已改签", "#A4A6AA"}, {"6", "改签票", "#027AFF"},
            {"7", "已退票", "#A4A6AA"}, {"10", "已取消", "#A4A6AA"}};

    static final String[][] ORDER_STATUS = {
            {"2", "已出票", "出票成功，请携带有效证件乘车"}, {"6", "部分退改", "部分车票已退票或改签"}, {"7", "已退票", "车票已全部退票"},
            {"8", "待确认", "请确认出票，确认后为您出票"}, {"9", "改签待确认", "请确认改签"}, {"10", "已取消", "订单已取消"}};

    static String[] status(String[][] table, String code) {
        for (String[] row : table) if (row[0].equals(code)) return row;
        return new String[]{code, code, ""};
    }

    /** A passenger's ticket in an order: the valid one where the passenger has several (after a change). */
    static JsonObject ticket(JsonObject order, String personnelNum) {
        JsonObject any = null;
        for (JsonElement t : order.getAsJsonArray("tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            if (!Store.text(ticket, "personnelNum").equals(personnelNum)) continue;
            if (issued(ticket) || "1".equals(Store.text(ticket, "ticketStatus"))) return ticket;
            any = ticket;
        }
        return any;
    }

    static boolean issued(JsonObject ticket) {
        String ts = Store.text(ticket, "ticketStatus");
        return "2".equals(ts) || "6".equals(ts);
    }

    /** The refund fee's share of the price: none 8 days or more ahead, then 5%, 10%, 20% nearer departure. */
    static double refundRate(long start) {
        long hours = (start - System.currentTimeMillis()) / 3_600_000L;
        if (hours >= 8 * 24) return 0;
        if (hours >= 48) return 0.05;
        if (hours >= 24) return 0.10;
        return 0.20;
    }

    static JsonObject order(Store db, String orderNum) {
        return db.first(F, "orders", o -> Store.text(o, "orderNum").equals(orderNum));
    }

    static boolean hasPassenger(JsonObject order, String personnelNum) {
        for (JsonElement t : order.getAsJsonArray("tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            if (Store.text(ticket, "personnelNum").equals(personnelNum) && !"7".equals(Store.text(ticket, "ticketStatus"))
                    && !"5".equals(Store.text(ticket, "ticketStatus")) && !"10".equals(Store.text(ticket, "ticketStatus"))) return true;
        }
        return false;
    }

    /** A ticket's seat goes back to the train it was taken from. */
    static void giveBack(Store db, JsonObject order, JsonObject ticket) {
        JsonObject train = train(db, Store.text(ticket, "trainCode").isEmpty() ? Store.text(order, "trainCode") : Store.text(ticket, "trainCode"));
        JsonObject seat = train == null ? null : seat(train, Store.text(ticket, "seatCode"));
        if (seat != null) seat.addProperty("ticketNum", seat.get("ticketNum").getAsInt() + 1);
    }

    /** The order in the detail page's form: one ticket block per train with its passengers. */
    static JsonObject orderDetail(Store db, JsonObject o) {
        String st = Store.text(o, "orderStatus");
        String[] os = status(ORDER_STATUS, st);
        double[] total = {0};
        boolean issued = "2".equals(st) || "6".equals(st);
        // the order's train, then the train of its change tickets (or of the change waiting to be confirmed)
        JsonArray tickets = new JsonArray();
        JsonArray changed = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonElement t : o.getAsJsonArray("tickets")) (t.getAsJsonObject().has("leg") ? changed : mine).add(t);
        tickets.add(ticketGroup(db, o, o, mine, issued, st, total));
        if (changed.size() > 0) tickets.add(ticketGroup(db, o, changed.get(0).getAsJsonObject().getAsJsonObject("leg"), changed, issued, st, total));
        if (o.has("resign")) tickets.add(ticketGroup(db, o, o.getAsJsonObject("resign"), o.getAsJsonObject("resign").getAsJsonArray("tickets"), issued, st, total));
        JsonArray prices = new JsonArray();
        prices.add(obj("key", "车票", "value", "¥" + money(total[0])));
        // 取消 gives up the change's tickets while a change waits, the order's tickets while it waits to be issued
        int cancelNum = o.has("resign") ? o.getAsJsonObject("resign").getAsJsonArray("tickets").size() : "8".equals(st) ? mine.size() : 0;
        return obj("orderStatus", st, "orderStatusColor", "#027AFF", "cancelNum", String.valueOf(cancelNum), "applicationCode", Store.text(o, "applicationCode"),
                "orderNum", Store.text(o, "orderNum"), "serviceTel", "95105105", "loseTime", "", "orderCopywriting", os[2],
                "payInfo", obj("totalPrice", money(total[0]), "priceDescription", prices), "warnFlag", "0", "paymentTypeCopywriting", "公司支付",
                "ticketList", tickets, "extendMessage", new JsonArray(),
                "resignReasons", obj("required", false, "showFlag", false, "availableReasons", new JsonArray()));
    }

    /** One train of an order with its travellers' tickets (leg: the order itself or a change's train). */
    static JsonObject ticketGroup(Store db, JsonObject o, JsonObject leg, JsonArray list, boolean issued, String st, double[] total) {
        JsonArray people = new JsonArray();
        // the buttons under the train: 退票 and 改签 while issued, 退票详情 once one was refunded, 改签详情 once one was changed
        java.util.Set<String> tags = new java.util.TreeSet<>();
        boolean leaves = leg.get("startTime").getAsLong() > System.currentTimeMillis();
        for (JsonElement t : list) {
            JsonObject ticket = t.getAsJsonObject();
            String ts = Store.text(ticket, "ticketStatus");
            String[] tsRow = status(TICKET_STATUS, ts);
            boolean active = "2".equals(ts) || "6".equals(ts);
            // the ride's insurance: "1" may be bought until the train leaves, "2" insured (a policy of order.json held), "3"/"4" refunded
            JsonObject policy = db.first("order", "insurances", i -> Store.text(i, "orderId").equals(Store.text(o, "orderNum"))
                    && Store.text(i, "ticketNo").equals(Store.text(ticket, "ticketNo")));
            String insure = active && issued && leaves ? "1" : "";
            if (policy != null) insure = !"0".equals(Store.text(policy, "policyStatus")) ? "2" : insure.isEmpty() ? "4" : "3";
            if (issued) tags.addAll(java.util.List.of("1", "2"));
            if ("7".equals(ts)) tags.add("3");
            if ("5".equals(ts) || "6".equals(ts)) tags.add("4");
            if (!"7".equals(ts) && !"10".equals(ts) && !"5".equals(ts)) total[0] += Double.parseDouble(Store.text(ticket, "ticketPrice"));
            people.add(obj("personnelNum", Store.text(ticket, "personnelNum"), "personnelName", Store.text(ticket, "personnelName"),
                    "cardNum", Store.text(ticket, "cardNum"), "cardCode", Store.text(ticket, "cardCode"), "seatName", Store.text(ticket, "seatName"),
                    "ticketPrice", Store.text(ticket, "ticketPrice"), "ticketStatusCopywriting", tsRow[1], "colorValue", tsRow[2],
                    "ticketStatus", ts, "operationStatus", active && issued ? "1" : "0", "changeFlag", "6".equals(ts) ? "2" : "1",
                    "invalid", "7".equals(ts) || "10".equals(ts) || "5".equals(ts) ? "0" : "1", "silentCoach", "0", "checked", false,
                    "ticketNo", Store.text(ticket, "ticketNo"), "insureFlag", insure,
                    "insureFlagStr", policy == null ? "" : "0".equals(Store.text(policy, "policyStatus")) ? "已退保" : "已投保"));
        }
        JsonObject train = obj("id", Store.text(o, "orderNum") + (leg == o ? "-1" : "-2"), "trainName", Store.text(leg, "trainName"),
                "departStationName", stationName(leg, "from"), "arriveStationName", stationName(leg, "to"),
                "departDate", leg.get("startTime"), "arriveDate", leg.get("arriveTime"), "travelTimeStr", Store.text(leg, "travelTimeStr"),
                "isExceedStandard", 0, "checkPort", "--/--", "checkPortName", "", "resignAfterFlag", "1", "eticketTrainFlag", "1");
        return obj("ticketType", Store.text(o, "ticketType").isEmpty() ? "1" : Store.text(o, "ticketType"),
                "showTag", String.join(",", tags), "train", train, "personnelList", people, "sleeperPrompt", "",
                "stationList", new JsonArray(), "invalid", "10".equals(st) || "7".equals(st) ? "0" : "1");
    }

    /** The order's refunded (7) or change (6) tickets as the detail pages' records: the passenger, the trains and the money. */
    static JsonArray records(JsonObject o, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!status.equals(Store.text(t, "ticketStatus"))) continue;
            JsonArray rows = new JsonArray();
            rows.add(obj("name", "乘车人", "value", Store.text(t, "personnelName"), "type", false));
            if ("7".equals(status)) {
                rows.add(obj("name", "车次", "value", (t.has("leg") ? Store.text(t.getAsJsonObject("leg"), "trainName") : Store.text(o, "trainName")) + " " + Store.text(t, "seatName"), "type", false));
                rows.add(obj("name", "票价", "value", "¥" + Store.text(t, "ticketPrice"), "type", false));
                rows.add(obj("name", "退票手续费", "value", "¥" + Store.text(t, "refundFee"), "type", false));
                rows.add(obj("name", "退款金额", "value", "¥" + money(Double.parseDouble(Store.text(t, "ticketPrice")) - Double.parseDouble(Store.text(t, "refundFee"))), "type", false));
                if (!Store.text(t, "refundRemark").isEmpty()) rows.add(obj("name", "退票原因", "value", Store.text(t, "refundRemark"), "type", true));
            } else {
                JsonObject old = ticket(o, Store.text(t, "personnelNum"), "5");
                double before = old == null ? 0 : Double.parseDouble(Store.text(old, "ticketPrice"));
                rows.add(obj("name", "原车次", "value", Store.text(o, "trainName") + " " + (old == null ? "" : Store.text(old, "seatName")), "type", false));
                rows.add(obj("name", "新车次", "value", Store.text(t.getAsJsonObject("leg"), "trainName") + " " + Store.text(t, "seatName"), "type", false));
                rows.add(obj("name", "新车票价", "value", "¥" + Store.text(t, "ticketPrice"), "type", false));
                rows.add(obj("name", "差价", "value", "¥" + money(Double.parseDouble(Store.text(t, "ticketPrice")) - before), "type", false));
            }
            out.add(obj("title", "7".equals(status) ? "退票成功" : "改签成功", "resignDate", Store.text(t, "7".equals(status) ? "refundTime" : "resignTime"), "detailDataList", rows));
        }
        return out;
    }

    /** A passenger's ticket of a status in an order, or null. */
    static JsonObject ticket(JsonObject order, String personnelNum, String status) {
        for (JsonElement t : order.getAsJsonArray("tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            if (Store.text(ticket, "personnelNum").equals(personnelNum) && status.equals(Store.text(ticket, "ticketStatus"))) return ticket;
        }
        return null;
    }

    static String stationName(JsonObject o, String which) {
        return Store.text(o, which + "Name");
    }

    static JsonObject passenger(Store db, String num) {
        return db.first(F, "passengers", p -> Store.text(p, "personnelNum").equals(num));
    }

    /** A passenger as the choosing list shows it: one without a phone can't travel until completed. */
    static JsonObject passengerRow(JsonObject p) {
        JsonObject row = Reply.pick(p, "personnelNum", "personnelName", "cardCode", "cardName", "cardNum", "phone");
        boolean complete = !Store.text(p, "phone").isEmpty();
        row.addProperty("vaild", complete ? "0" : "1");
        row.addProperty("vaildMsg", complete ? "" : "请补充乘车人手机号");
        row.addProperty("supUserNo", "");
        row.addProperty("canCommitHBOrder", complete);
        return row;
    }

    // --- waiting-list orders ---------------------------------------------------------

    /** Whether a listed train has a sold-out seat that can be wait-listed. */
    static boolean waitListable(JsonArray trains) {
        for (JsonElement t : trains) {
            for (JsonElement seat : t.getAsJsonObject().getAsJsonArray("seatList")) {
                if (seat.getAsJsonObject().get("isSupportHB").getAsInt() == 1) return true;
            }
        }
        return false;
    }

    static JsonObject candidateOrder(Store db, String hbOrderNum) {
        return db.first(F, "candidateOrders", o -> Store.text(o, "hbOrderNum").equals(hbOrderNum));
    }

    static boolean waitsFor(JsonObject order, String trainCode, String seatCode, LocalDate day) {
        for (JsonElement e : order.getAsJsonArray("trains")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.text(t, "trainCode").equals(trainCode) && Store.text(t, "seatCode").equals(seatCode) && Store.text(t, "day").equals(day.toString())) return true;
        }
        return false;
    }

    /** "开车前6小时（12月20日 02:00）": a redeem deadline some hours before a departure (epoch ms). */
    static String deadlineDesc(long depart, int hours) {
        java.time.LocalDateTime at = Instant.ofEpochMilli(depart - hours * 3_600_000L).atZone(ZONE).toLocalDateTime();
        return "开车前" + (hours % 24 == 0 ? hours / 24 + "天" : hours + "小时") + "（" + at.getMonthValue() + "月" + at.getDayOfMonth() + "日 "
                + String.format("%02d:%02d", at.getHour(), at.getMinute()) + "）";
    }

    static final String[][] CANDIDATE_STATUS = {{"1", "待支付"}, {"2", "待兑现"}, {"3", "兑现成功"}, {"4", "兑现失败"}, {"5", "已退单"}, {"6", "已取消"}};

    /** A waiting-list order as its pages read it: trains with their timetables, travellers, deadline and prepayment. */
    static JsonObject candidateDetail(Store db, JsonObject o) {
        JsonArray trains = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("trains")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject train = train(db, Store.text(t, "trainCode"));
            JsonObject seat = seat(train, Store.text(t, "seatCode"));
            JsonObject row = listRow(db, train, LocalDate.parse(Store.text(t, "day")), Store.text(t, "from"), Store.text(t, "to"));
            row.addProperty("isExceedStandard", 0);
            row.addProperty("seatName", Store.text(seat, "seatName"));
            row.addProperty("ticketPrice", Store.text(seat, "ticketPrice"));
            row.addProperty("orderLevelDesc", "候补人数较少");
            JsonArray stations = new JsonArray();
            int n = 1;
            for (JsonElement se : train.getAsJsonArray("stops")) {
                JsonObject stop = se.getAsJsonObject();
                stations.add(obj("stationNo", String.format("%02d", n++), "stationCode", Store.text(stop, "stationCode"),
                        "stationName", Store.text(station(db, Store.text(stop, "stationCode")), "stationName"),
                        "deptTime", or(Store.text(stop, "depart"), "----"), "arriveTime", or(Store.text(stop, "arrive"), "----"), "stopoverTime", ""));
            }
            row.add("stationList", stations);
            trains.add(row);
        }
        JsonArray people = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("passengers")) {
            JsonObject p = passengerRow(passenger(db, e.getAsString()));
            people.add(p);
            names.append(names.length() == 0 ? "" : "、").append(Store.text(p, "personnelName"));
        }
        String status = Store.text(o, "orderStatus");
        long left = Math.max(0, o.get("loseTime").getAsLong() - System.currentTimeMillis());
        return obj("hbOrderNum", Store.text(o, "hbOrderNum"), "orderNum", "", "orderStatus", status, "orderCopywriting", status(CANDIDATE_STATUS, status)[1],
                "paymentTypeCopywriting", "公司支付", "applicationCode", Store.text(o, "applicationCode"), "loseTime", "1".equals(status) ? String.valueOf(left) : "0",
                "acceptNoSeat", o.get("acceptNoSeat").getAsInt(), "redeemDeadlineCode", o.get("redeemDeadlineCode").getAsInt(),
                "redeemDeadlineDesc", Store.text(o, "redeemDeadlineDesc"), "redeemDeadline", Store.text(o, "redeemDeadlineDesc"),
                "ticketNum", people.size(), "prepayAmount", Store.text(o, "prepayAmount"), "commitOrderOperator", Store.text(o, "operator"),
                "passengerNames", names.toString(), "serviceTel", "95105105", "isExceedStandard", 0, "redeemSuccess", 1,
                "trainInfoList", trains, "personnelList", people);
    }

    // --- seats ---------------------------------------------------------------------

    private static JsonObject surplus(Store db, Call c, String orderNum) {
        Query q = Query.of(c.str("queryTrainKey"));
        JsonObject train = train(db, c.str("trainCode"));
        if (q == null || train == null) return fail("车次信息已过期，请重新查询");
        JsonObject seat = seat(train, c.str("seatCode"));
        if (seat == null) return fail("该席别不存在");
        int wanted = Math.max(1, c.integer("personnelCount", c.array("personnels").size()));
        int left = seat.get("ticketNum").getAsInt();
        double price = Double.parseDouble(Store.text(seat, "ticketPrice"));
        // bizCode 0: a notice (not enough seats), 2: the traveller already has a train that day, 1: go on.
        if (left < wanted) {
            return ok(obj("bizCode", 0, "message", Store.text(seat, "seatName") + "余票不足，仅剩" + left + "张", "ticketNum", String.valueOf(left),
                    "totalPrice", money(price * wanted)));
        }
        for (JsonElement e : c.array("personnelList")) {
            String num = e.isJsonObject() ? Store.text(e.getAsJsonObject(), "personnelNum") : e.getAsString();
            JsonObject same = db.first(F, "orders", o -> Store.text(o, "day").equals(q.day.toString()) && !Store.text(o, "orderNum").equals(orderNum)
                    && hasPassenger(o, num));
            if (same != null) {
                JsonObject p = passenger(db, num);
                return ok(obj("bizCode", 2, "message", Store.text(p, "personnelName") + "在" + q.day + "已有" + Store.text(same, "trainName") + "次列车行程，是否继续预订？",
                        "ticketNum", String.valueOf(left), "totalPrice", money(price * wanted)));
            }
        }
        JsonObject data = obj("bizCode", 1, "message", "", "ticketNum", String.valueOf(left), "totalPrice", money(price * wanted));
        JsonObject o = orderNum == null ? null : order(db, orderNum);
        if (o != null) {
            // a change: the train given up and the fares, the new seats against the tickets given up (a cheaper seat
            // refunds the difference less the refund fee of the time left)
            double old = 0;
            for (JsonElement e : c.array("personnelList")) {
                JsonObject t = ticket(o, e.isJsonObject() ? Store.text(e.getAsJsonObject(), "personnelNum") : e.getAsString());
                if (t != null) old += Double.parseDouble(Store.text(t, "ticketPrice"));
            }
            double now = price * wanted;
            double rate = now < old ? refundRate(o.get("startTime").getAsLong()) : 0;
            double fee = Math.round((old - now) * rate * 10) / 10.0;
            data.add("originalTrain", orderDetail(db, o).getAsJsonArray("ticketList").get(0).getAsJsonObject().get("train"));
            data.add("paymentInfo", obj("originalTicketPrice", money(old), "newTicketPrice", money(now), "rate", money(fee),
                    "resignFee", money(fee), "resignRate", Math.round(rate * 100) + "%",
                    "expectedPay", now > old ? money(now - old) : "0", "expectedRefund", now < old ? money(old - now - fee) : "0"));
        }
        return ok(data);
    }

    // --- rows ------------------------------------------------------------------------

    /** A search's context, carried in its key: "yyyy-MM-dd_FROM_TO". */
    static final class Query {
        final LocalDate day;
        final String from;
        final String to;

        private Query(LocalDate day, String from, String to) {
            this.day = day;
            this.from = from;
            this.to = to;
        }

        static Query of(String key) {
            String[] p = key == null ? new String[0] : key.split("_");
            if (p.length != 3) return null;
            try {
                return new Query(LocalDate.parse(p[0]), p[1], p[2]);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /** The list row of a train that stops at {@code from} and later at {@code to}, or null. */
    static JsonObject listRow(Store db, JsonObject train, LocalDate day, String from, String to) {
        JsonArray stops = train.getAsJsonArray("stops");
        int a = -1;
        int b = -1;
        for (int i = 0; i < stops.size(); i++) {
            String code = Store.text(stops.get(i).getAsJsonObject(), "stationCode");
            if (code.equals(from)) a = i;
            if (code.equals(to) && a >= 0) b = i;
        }
        if (a < 0 || b < 0) return null;
        LocalTime dep = LocalTime.parse(Store.text(stops.get(a).getAsJsonObject(), "depart"));
        LocalTime arr = LocalTime.parse(Store.text(stops.get(b).getAsJsonObject(), "arrive"));
        int days = arr.isBefore(dep) ? 1 : 0;
        long start = day.atTime(dep).atZone(ZONE).toInstant().toEpochMilli();
        long end = day.plusDays(days).atTime(arr).atZone(ZONE).toInstant().toEpochMilli();
        int minutes = (int) ((end - start) / 60_000L);
        JsonArray seats = new JsonArray();
        double min = Double.MAX_VALUE;
        for (JsonElement e : train.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            double price = Double.parseDouble(Store.text(seat, "ticketPrice"));
            min = Math.min(min, price);
            int left = seat.get("ticketNum").getAsInt();
            seats.add(obj("seatCode", Store.text(seat, "seatCode"), "seatName", Store.text(seat, "seatName"),
                    "ticketPrice", Store.text(seat, "ticketPrice"), "ticketNum", left == 0 ? "无" : String.valueOf(left),
                    "isExceedStandard", false, "isSupportHB", left == 0 ? 1 : 0));
        }
        JsonObject fromSt = station(db, from);
        JsonObject toSt = station(db, to);
        return obj("id", Store.text(train, "trainCode"), "trainCode", Store.text(train, "trainCode"), "trainName", Store.text(train, "trainName"),
                "departStationName", Store.text(fromSt, "stationName"), "arriveStationName", Store.text(toSt, "stationName"),
                "departStationCode", from, "arriveStationCode", to,
                "startTime", start, "arriveTime", end, "departDate", start, "arriveDate", end, "dayDifference", days,
                "travelTimeStr", (minutes / 60) + "时" + (minutes % 60) + "分", "sortTraveTime", minutes,
                "minPrice", money(min), "ticketPrice", money(min), "startTrainDate", day.toString().replace("-", ""),
                "trainFlag", "0#0", "silentCoach", "0", "isSupportChooseBeds", 0, "enterStationTime", 0,
                "eticketTrainFlag", true, "redeemSuccess", 1, "seatList", seats, "accordFilterList", new JsonArray());
    }

    static JsonObject stationRow(JsonObject st) {
        JsonObject row = st.deepCopy();
        row.addProperty("spellHead", Store.text(st, "initials").toUpperCase());
        return row;
    }

    static JsonObject station(Store db, String code) {
        return code == null || code.isEmpty() ? null : db.first(F, "stations", st -> code.equals(Store.text(st, "stationCode")));
    }

    static JsonObject train(Store db, String code) {
        return db.first(F, "trains", t -> Store.text(t, "trainCode").equals(code));
    }

    static JsonObject seat(JsonObject train, String seatCode) {
        for (JsonElement e : train.getAsJsonArray("seats")) {
            if (Store.text(e.getAsJsonObject(), "seatCode").equals(seatCode)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject first(Store db, String table, java.util.function.Predicate<JsonObject> where) {
        return db.first(F, table, where);
    }

    /** A day given as epoch milliseconds or "yyyy-MM-dd"; today when neither. */
    static LocalDate day(String text) {
        try {
            if (text.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(text.substring(0, 10));
            long ms = (long) Double.parseDouble(text);
            if (ms < 100_000_000_000L) ms *= 1000L;
            return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
        } catch (RuntimeException e) {
            return LocalDate.now(ZONE);
        }
    }

    static String money(double v) {
        return String.format("%.1f", v);
    }

    static String or(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }
}
