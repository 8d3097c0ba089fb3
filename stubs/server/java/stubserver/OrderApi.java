// Stands in for the backend's trip and order paths: itinerary, order lists, personal settlement and refunds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** The signed-in user's booked tickets (OrderApi.mine, dates as "yyyy-MM-dd HH:mm"), as journeys and as orders. */
final class OrderApi {
    private OrderApi() {
    }

    /** Ticket types the itinerary shows: train, flight, hotel, airport transfer, bus. */
    static final java.util.Set<Integer> JOURNEY_TYPES = java.util.Set.of(1, 2, 3, 4, 6);
    /** The statuses of an order that no longer travels: cancelled, or its tickets all refunded. */
    static final java.util.Set<String> GONE = java.util.Set.of("已取消", "已退票");

    static void register(StubServer s) {
        Store db = s.store;

        // itinerary: the user's tickets by day, each flight leg on its own, none of a cancelled or refunded order; startDate
        // asks for days from then on, endDate for days before it (latest first).
        s.route("ctrip/ticketInfo/getJourney", c -> {
            String from = c.str("startDate");
            String before = c.str("endDate");
            boolean history = from.isEmpty() && !before.isEmpty();
            Map<String, JsonArray> days = history ? new TreeMap<>(java.util.Comparator.reverseOrder()) : new TreeMap<>();
            for (JsonObject o : mine(db, c, true)) {
                if (!JOURNEY_TYPES.contains(o.get("ticketType").getAsInt()) || GONE.contains(Store.text(o, "orderStatus"))) continue;
                String day = Store.text(o, "startDate").substring(0, 10);
                String end = Store.text(o, "endDate").substring(0, 10);
                if (!from.isEmpty() && end.compareTo(from) < 0) continue;
                if (!before.isEmpty() && end.compareTo(before) >= 0) continue;
                days.computeIfAbsent(day, d -> new JsonArray()).add(journeyTicket(o));
            }
            JsonArray rows = new JsonArray();
            days.forEach((day, tickets) -> rows.add(obj("date", day, "travelbookticketinfoVoList", tickets)));
            return ok(Reply.tripPage(rows, c));
        });

        // my orders: every order of mine ("Yg") or my private ones ("Ys"); by ticket type, route and keyword;
        // sortOrder "book" latest booked first, "setout" by departure.
        s.route("ctrip/ticketInfo/findTicketInfoListYg", c -> ok(Reply.tripPage(orderRows(db, c, false), c)));
        s.route("ctrip/ticketInfo/findTicketInfoListYs", c -> ok(Reply.tripPage(orderRows(db, c, true), c)));
        // the order search's kinds of order (order.json "ticketKinds"), each with the statuses the user's
        // orders of that kind have (business orders, or only the private ones for functionFront 1).
        s.route("ctrip/ticketInfo/findTicketStatusList", c -> {
            boolean privateOnly = c.integer("functionFront", 0) == 1;
            JsonArray kinds = new JsonArray();
            for (JsonElement k : db.table("order", "ticketKinds")) {
                int type = k.getAsJsonObject().get("ticketType").getAsInt();
                java.util.Set<String> statuses = new java.util.LinkedHashSet<>();
                for (JsonObject o : mine(db, c)) {
                    if ((type == 0 || o.get("ticketType").getAsInt() == type) && (!privateOnly || o.get("privateFlag").getAsInt() == 1)) {
                        statuses.add(Store.text(o, "orderStatus"));
                    }
                }
                JsonArray list = new JsonArray();
                for (String name : statuses) list.add(obj("statusName", name));
                JsonObject kind = k.getAsJsonObject().deepCopy();
                kind.add("statusList", list);
                kinds.add(kind);
            }
            return ok(kinds);
        });
        // my insurance policies (order.json "insurances"), latest trip first.
        s.route("ctrip/ticketInfo/findInsurances", c -> {
            java.util.List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.select("order", "insurances", i -> i.get("userId").getAsInt() == c.userId())) found.add(e.getAsJsonObject());
            found.sort(java.util.Comparator.comparing((JsonObject i) -> Store.text(i, "startDateStr")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject i : found) {
                JsonObject row = i.deepCopy();
                row.remove("userId");
                row.remove("invoiced");
                row.addProperty("handleShow", handleShow(i));
                rows.add(row);
            }
            JsonObject page = Reply.tripPage(rows, c);
            for (String k : new String[]{"pageIndex", "pageSize", "totalSize", "totalPage"}) page.addProperty(k, page.get(k).getAsString());
            return ok(page);
        });
        // a policy of mine refunded (退保) before its trip starts; the train order page names it by its order and ticket.
        s.route("insure/refund", c -> {
            JsonObject i = db.first("order", "insurances", x -> x.get("userId").getAsInt() == c.userId() && (Store.text(x, "policyNo").equals(c.str("policyNo"))
                    || !c.str("ticketNo").isEmpty() && Store.text(x, "ticketNo").equals(c.str("ticketNo")) && Store.text(x, "orderId").equals(c.str("orderNum"))));
            if (i == null) return ok(obj("bizCode", "2", "message", "保单不存在"));
            if (!"1".equals(handleShow(i))) return ok(obj("bizCode", "2", "message", "行程已开始或保单已失效，不能退保"));
            i.addProperty("policyStatus", "0");
            return ok(obj("bizCode", "1", "message", "退保成功，保费将原路退回"));
        });
        // the invoice of a policy whose trip has started, asked for once.
        s.route("insure/invoice", c -> {
            JsonObject i = db.first("order", "insurances", x -> x.get("userId").getAsInt() == c.userId() && Store.text(x, "policyNo").equals(c.str("policyNo")));
            if (i == null || !"2".equals(handleShow(i))) return ok(obj("bizCode", "2", "message", i == null ? "保单不存在" : "该保单暂不能申请发票"));
            i.addProperty("invoiced", true);
            return ok(obj("bizCode", "1", "message", "发票申请已提交，电子发票将开具给投保人" + Store.text(i, "name")));
        });
        settlement(s);
        payment(s);
    }

    /** Personal settlement: paid settlement records not yet invoiced (order.json "settlements"), invoice applications ("invoiceApplies"). */
    static void settlement(StubServer s) {
        Store db = s.store;
        s.route("ctrip/disbursement/settlement/payment", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("order", "settlements", r -> r.get("userId").getAsInt() == c.userId()
                    && r.get("paid").getAsBoolean() && Store.text(r, "invoiceNo").isEmpty())) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.remove("userId");
                r.remove("paid");
                r.remove("invoiceNo");
                rows.add(r);
            }
            return ok(obj("list", rows));
        });
        s.route("ctrip/disbursement/invoice/history", c -> {
            java.util.List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.select("order", "invoiceApplies", r -> r.get("userId").getAsInt() == c.userId())) found.add(e.getAsJsonObject());
            found.sort((a, b) -> Store.text(b, "makeOutInvoiceDateStr").compareTo(Store.text(a, "makeOutInvoiceDateStr")));
            JsonArray rows = new JsonArray();
            for (JsonObject r : found) rows.add(Reply.pick(r, "id", "applyBillNo", "makeOutInvoiceDateStr", "makeOutInvoiceStatus", "total", "mailInfo", "invoiceTypeShow"));
            JsonObject page = Reply.tripPage(rows, c);
            for (String k : new String[]{"pageIndex", "pageSize", "totalSize", "totalPage"}) page.addProperty(k, page.get(k).getAsString());
            return ok(page);
        });
    }

    /**
     * Paying personal settlements: the trips with unpaid ones, a trip's unpaid settlements, paying them (a payment
     * order that the cashier takes, unpaid), the user's payment orders and their refunds (order.json "payments", "refunds"),
     * invoices applied for paid settlements.
     */
    static void payment(StubServer s) {
        Store db = s.store;
        s.route("dt/biztripinfo/advancePayment", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("trips", "trips", t -> t.get("proposerId").getAsInt() == c.userId()
                    && !unpaid(db, c, Store.text(t, "orderNo")).isEmpty())) {
                rows.add(ReimburseApi.tripRow(e.getAsJsonObject()));
            }
            return ok(Reply.tripPage(rows, c));
        });
        s.route("ctrip/disbursement/settlement/find", c -> ok(obj("list", rows(unpaid(db, c, c.str("billTripNo"))))));
        s.route("ctrip/disbursement/payment", c -> {
            java.util.List<String> ids = new ArrayList<>();
            for (JsonElement e : c.array("settlementInfoList")) ids.add(e.isJsonObject() ? Store.text(e.getAsJsonObject(), "settlementId") : e.getAsString());
            double total = 0;
            for (String id : ids) {
                JsonObject r = settlement(db, c, id);
                if (r == null || r.get("paid").getAsBoolean()) return Reply.fail("所选订单不可支付，请刷新后重试");
                total += Double.parseDouble(Store.text(r, "amount")) + Double.parseDouble(Store.text(r, "serviceFee"));
            }
            if (ids.isEmpty()) return Reply.fail("请选择需要支付的订单");
            String no = "PO" + db.nextId();
            JsonArray recordIds = new JsonArray();
            ids.forEach(recordIds::add);
            db.insert("order", "payments", obj("paymentOrderNo", no, "userId", c.userId(), "recordIds", recordIds, "totalAmount", String.format("%.2f", total),
                    "paymentDate", Store.now().replace('-', '/'), "paymentType", "待支付", "paid", false));
            return ok(obj("payOrderId", no, "price", String.format("%.2f", total), "subject", "差旅费用结算", "nonce", "N" + no));
        });
        s.route("ctrip/disbursement/order/payment", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select("order", "payments", p -> p.get("userId").getAsInt() == c.userId() && p.get("paid").getAsBoolean())) {
                rows.add(Reply.pick(e.getAsJsonObject(), "paymentDate", "paymentType", "totalAmount", "paymentOrderNo"));
            }
            JsonObject page = Reply.page(rows, c);
            return ok(obj("totalPage", page.get("pages"), "list", page.get("list")));
        });
        s.route("ctrip/disbursement/orderDetail/payment", c -> {
            JsonObject p = paymentOrder(db, c, c.str("paymentOrderNo"));
            if (p == null) return Reply.fail("支付单不存在");
            java.util.List<JsonObject> records = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("recordIds")) {
                JsonObject r = settlement(db, c, id.getAsString());
                if (r != null && refundOf(db, r) == null) records.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("disbursementPayment", Reply.pick(p, "paymentDate", "paymentType", "totalAmount", "paymentOrderNo"));
            data.add("settlementList", rows(records));
            return ok(data);
        });
        s.route("ctrip/disbursement/refund/apply", c -> {
            JsonObject p = paymentOrder(db, c, c.str("paymentOrderNo"));
            if (p == null) return Reply.fail("支付单不存在");
            if (c.str("refundReason").trim().isEmpty()) return Reply.fail("请填写退款原因");
            JsonArray ids = new JsonArray();
            for (JsonElement e : c.array("recordIdList")) {
                JsonObject r = settlement(db, c, e.getAsString());
                if (r == null || !p.getAsJsonArray("recordIds").contains(r.get("recordId")) || refundOf(db, r) != null) return Reply.fail("所选订单不可退款");
                ids.add(e.getAsString());
            }
            if (ids.isEmpty()) return Reply.fail("请选择需要退款的订单");
            JsonArray nodes = new JsonArray();
            nodes.add(obj("nodeName", "提交退款申请", "time", Store.now(), "refundStatus", 1, "content", c.str("refundReason")));
            db.insert("order", "refunds", obj("id", db.nextId(), "userId", c.userId(), "refundOrderNo", "RF" + db.nextId(),
                    "paymentOrderNo", Store.text(p, "paymentOrderNo"), "recordIds", ids, "total", c.str("paymentTotal"), "refundReason", c.str("refundReason"),
                    "refundStatus", 1, "submitDate", Store.now(), "nodes", nodes));
            return Reply.say(ok(), "退款申请已提交");
        });
        s.route("ctrip/disbursement/refund/history", c -> {
            JsonArray rows = new JsonArray();
            JsonArray mine = db.select("order", "refunds", r -> r.get("userId").getAsInt() == c.userId());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject row = Reply.pick(mine.get(i).getAsJsonObject(), "id", "total", "refundStatus", "refundOrderNo");
                row.addProperty("submitDate", String.valueOf(Store.millis(Store.text(mine.get(i).getAsJsonObject(), "submitDate"))));
                rows.add(row);
            }
            return ok(obj("list", Reply.page(rows, c).get("list")));
        });
        s.route("ctrip/disbursement/refund/detail", c -> {
            JsonObject r = db.first("order", "refunds", x -> x.get("userId").getAsInt() == c.userId() && Store.text(x, "id").equals(c.str("id")));
            if (r == null) return Reply.fail("退款记录不存在");
            java.util.List<JsonObject> records = new ArrayList<>();
            for (JsonElement id : r.getAsJsonArray("recordIds")) records.add(settlement(db, c, id.getAsString()));
            JsonObject refund = Reply.pick(r, "total", "paymentOrderNo", "refundOrderNo", "refundReason", "refundStatus", "nodes");
            refund.addProperty("submitDateStr", Store.text(r, "submitDate"));
            JsonObject data = new JsonObject();
            data.add("disbursementRefund", refund);
            data.add("settlementList", rows(records));
            return ok(data);
        });
        s.route("ctrip/disbursement/invoice/info", c -> {
            JsonObject a = db.first("order", "invoiceApplies", x -> x.get("userId").getAsInt() == c.userId() && Store.text(x, "id").equals(c.str("id")));
            if (a == null) return Reply.fail("开票记录不存在");
            java.util.List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : db.select("order", "settlements", r -> Store.text(r, "invoiceNo").equals(Store.text(a, "applyBillNo")))) records.add(e.getAsJsonObject());
            JsonObject invoice = Reply.pick(a, "invoiceTitle", "dutyParagraph", "businessPhone", "businessAddress", "bankDeposit", "accountNumber", "total",
                    "invoiceRemark", "makeOutInvoiceStatus", "mailInfo", "mailAddress");
            invoice.addProperty("makeOutInvoiceDate", String.valueOf(Store.millis(Store.text(a, "makeOutInvoiceDateStr"))));
            JsonObject data = new JsonObject();
            data.add("disbursementInvoice", invoice);
            data.add("settlementList", rows(records));
            return ok(data);
        });
        s.route("ctrip/disbursement/invoice/apply", c -> {
            if (c.str("invoiceTitle").trim().isEmpty()) return Reply.fail("请填写发票抬头");
            java.util.List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : c.array("recordIdList")) {
                JsonObject r = settlement(db, c, e.getAsString());
                if (r == null || !r.get("paid").getAsBoolean() || !Store.text(r, "invoiceNo").isEmpty()) return Reply.fail("所选订单不可开票");
                records.add(r);
            }
            if (records.isEmpty()) return Reply.fail("请选择需要开票的订单");
            int id = db.nextId();
            String billNo = "KP" + id;
            String[] types = {"", "增值税专票发票", "增值税普通发票", "增值税电子专用发票", "增值税电子普通发票"};
            int type = c.integer("invoiceType", 0);
            JsonObject a = obj("id", String.valueOf(id), "userId", c.userId(), "applyBillNo", billNo, "makeOutInvoiceDateStr", Store.now().substring(0, 10),
                    "makeOutInvoiceStatus", "1", "mailInfo", "", "invoiceTypeShow", type > 0 && type < types.length ? types[type] : "");
            for (String k : new String[]{"invoiceTitle", "dutyParagraph", "bankDeposit", "accountNumber", "businessAddress", "businessPhone", "total",
                    "consignee", "userPhone", "deliveryAddress", "invoiceRemark", "mailAddress"}) a.addProperty(k, c.str(k));
            db.insert("order", "invoiceApplies", a);
            for (JsonObject r : records) r.addProperty("invoiceNo", billNo);
            return Reply.say(ok(), "开票申请已提交");
        });
    }

    /** A settlement of the caller's by its record id, or null. */
    static JsonObject settlement(Store db, Call c, String recordId) {
        return db.first("order", "settlements", r -> r.get("userId").getAsInt() == c.userId() && Store.text(r, "recordId").equals(recordId));
    }

    static JsonObject paymentOrder(Store db, Call c, String no) {
        return db.first("order", "payments", p -> p.get("userId").getAsInt() == c.userId() && Store.text(p, "paymentOrderNo").equals(no));
    }

    static JsonObject refundOf(Store db, JsonObject settlement) {
        return db.first("order", "refunds", r -> r.getAsJsonArray("recordIds").contains(settlement.get("recordId")));
    }

    /** The caller's unpaid settlements of a trip. */
    static java.util.List<JsonObject> unpaid(Store db, Call c, String tripOrderNo) {
        java.util.List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.select("order", "settlements", r -> r.get("userId").getAsInt() == c.userId() && !r.get("paid").getAsBoolean()
                && Store.text(r, "billTripNo").equals(tripOrderNo))) out.add(e.getAsJsonObject());
        return out;
    }

    /** Settlements as the lists read them (PaymentItemBean): without the stand-in's own members. */
    static JsonArray rows(java.util.List<JsonObject> records) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : records) {
            JsonObject row = r.deepCopy();
            for (String k : new String[]{"userId", "paid", "invoiceNo"}) row.remove(k);
            rows.add(row);
        }
        return rows;
    }

    /** A kind's orders (the car tab, ticketType 6, also lists the pick-up cars to and from Beijing, 8), filtered as asked. */
    static JsonArray orderRows(Store db, Call c, boolean privateOnly) {
        int type = c.integer("ticketType", 0);
        String key = c.str("keyword").trim();
        String from = c.str("departCity").trim();
        String to = c.str("arriveCity").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : mine(db, c)) {
            if (type != 0 && o.get("ticketType").getAsInt() != type && !(type == 6 && o.get("ticketType").getAsInt() == 8)) continue;
            if (privateOnly && o.get("privateFlag").getAsInt() != 1) continue;
            if (!from.isEmpty() && !Store.text(o, "city").contains(from)) continue;
            if (!to.isEmpty() && !Store.text(o, "toCity").contains(to)) continue;
            if (!key.isEmpty() && !(Store.text(o, "orderId") + Store.text(o, "orderName") + Store.text(o, "city") + Store.text(o, "toCity")
                    + Store.text(o, "passengerName")).contains(key)) continue;
            found.add(o);
        }
        if ("setout".equals(c.str("sortOrder"))) found.sort(java.util.Comparator.comparing(o -> Store.text(o, "startDate")));
        else found.sort(java.util.Comparator.comparing((JsonObject o) -> Store.text(o, "createdOn")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject o : found) rows.add(orderRow(o));
        return rows;
    }

    /** What a policy offers: 退保 (1) before its trip starts, 申请发票 (2) once it has started, then 已申请 (3); nothing once refunded (0). */
    static String handleShow(JsonObject i) {
        if (i.has("invoiced")) return "3";
        if ("0".equals(Store.text(i, "policyStatus"))) return "0";
        return Store.millis(Store.text(i, "startTimeStr")) > System.currentTimeMillis() ? "1" : "2";
    }

    /** An order as the order lists read it: its members, times in milliseconds. */
    static JsonObject orderRow(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("userId");
        r.remove("flightInfos");
        for (String k : new String[]{"startDate", "endDate", "createdOn"}) if (o.has(k)) r.addProperty(k, Store.millis(Store.text(o, k)));
        if (!r.has("ticketChannel")) r.addProperty("ticketChannel", o.has("channel") ? o.get("channel").getAsInt() : 0);
        // a car order's row reads its car class where a hotel's reads the room type
        if (o.get("ticketType").getAsInt() == 8) r.addProperty("roomType", Store.text(o, "levelName"));
        return r;
    }

    /**
     * The signed-in user's orders, by start time: those order.json "orders" keeps (hotels, cars), and the flights and
     * trains as their modules keep them (flight.json "tmcOrders" and "orders", trains.json "orders" and
     * "candidateOrders"), so that a booking, payment, change or refund there shows here.
     */
    static List<JsonObject> mine(Store db, Call c) {
        return mine(db, c, false);
    }

    /** The same, a flight order's legs each in a row of its own where byLeg. */
    static List<JsonObject> mine(Store db, Call c, boolean byLeg) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.select("order", "orders", o -> o.get("userId").getAsInt() == c.userId())) out.add(e.getAsJsonObject());
        out.addAll(FlightApi.orderRows(db, c.userId(), byLeg));
        out.addAll(trainRows(db, c.userId()));
        out.sort(java.util.Comparator.comparing(o -> Store.text(o, "startDate")));
        return out;
    }

    /** The user's train and waiting-list orders (trains.json "orders", "candidateOrders") in order.json's form. */
    static List<JsonObject> trainRows(Store db, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.select(TrainApi.F, "orders", o -> o.has("userId") && o.get("userId").getAsInt() == userId)) {
            JsonObject o = e.getAsJsonObject();
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            double amount = 0;
            String seat = "";
            for (JsonElement t : o.getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                names.add(Store.text(ticket, "personnelName"));
                if (seat.isEmpty()) seat = Store.text(ticket, "seatName");
                if (!java.util.Set.of("5", "7", "10").contains(Store.text(ticket, "ticketStatus"))) amount += Double.parseDouble(Store.text(ticket, "ticketPrice"));
            }
            rows.add(obj("orderId", Store.text(o, "orderNum"), "userId", userId, "ticketType", 1, "orderName", Store.text(o, "trainName"),
                    "orderStatus", TrainApi.status(TrainApi.ORDER_STATUS, Store.text(o, "orderStatus"))[1], "amount", amount,
                    "passengerName", String.join("、", names), "city", Store.text(TrainApi.station(db, Store.text(o, "from")), "city"),
                    "toCity", Store.text(TrainApi.station(db, Store.text(o, "to")), "city"), "startPortName", Store.text(o, "fromName"),
                    "endPortName", Store.text(o, "toName"), "startDate", minute(o.get("startTime").getAsLong()), "endDate", minute(o.get("arriveTime").getAsLong()),
                    "levelName", seat, "privateFlag", 0, "ticketChannel", 1, "approvalNo", Store.text(o, "applicationCode"), "payType", 1,
                    "createdOn", Store.text(o, "created").substring(0, 16)));
        }
        // the waiting-list orders (trains.json "candidateOrders", ticket type 12): the route and trains waited for
        for (JsonElement e : db.select(TrainApi.F, "candidateOrders", o -> o.has("userId") && o.get("userId").getAsInt() == userId)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject first = o.getAsJsonArray("trains").get(0).getAsJsonObject();
            JsonObject leg = TrainApi.listRow(db, TrainApi.train(db, Store.text(first, "trainCode")), java.time.LocalDate.parse(Store.text(first, "day")),
                    Store.text(first, "from"), Store.text(first, "to"));
            List<String> trains = new ArrayList<>();
            for (JsonElement t : o.getAsJsonArray("trains")) trains.add(Store.text(TrainApi.train(db, Store.text(t.getAsJsonObject(), "trainCode")), "trainName"));
            List<String> names = new ArrayList<>();
            for (JsonElement n : o.getAsJsonArray("passengers")) names.add(Store.text(TrainApi.passenger(db, n.getAsString()), "personnelName"));
            rows.add(obj("orderId", Store.text(o, "hbOrderNum"), "userId", userId, "ticketType", 12, "orderName", trains.get(0),
                    "orderStatus", TrainApi.status(TrainApi.CANDIDATE_STATUS, Store.text(o, "orderStatus"))[1], "amount", Double.parseDouble(Store.text(o, "prepayAmount")),
                    "passengerName", String.join("、", names), "city", Store.text(TrainApi.station(db, Store.text(first, "from")), "city"),
                    "toCity", Store.text(TrainApi.station(db, Store.text(first, "to")), "city"), "waitingTrainNum", String.join(",", trains),
                    "startPortName", leg.get("departStationName"), "endPortName", leg.get("arriveStationName"),
                    "startDate", minute(leg.get("startTime").getAsLong()), "endDate", minute(leg.get("arriveTime").getAsLong()),
                    "privateFlag", 0, "ticketChannel", 1, "approvalNo", Store.text(o, "applicationCode"), "payType", 1,
                    "createdOn", Store.text(o, "created").substring(0, 16)));
        }
        return rows;
    }

    /** A time in milliseconds as the orders keep it ("yyyy-MM-dd HH:mm", China time). */
    static String minute(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDateTime().toString().replace('T', ' ').substring(0, 16);
    }

    /** One ticket of a journey day: the order's text members, its times in milliseconds, and etd (time to departure within a day). */
    private static JsonObject journeyTicket(JsonObject o) {
        JsonObject t = Reply.pick(o, "city", "toCity", "startPortName", "endPortName", "orderName", "passengerName", "levelName",
                "detailAddress", "breakfast", "departAddress", "arriveAddress", "flightInfos", "ticketType", "orderId", "hotelLat", "hotelLon");
        long start = Store.millis(Store.text(o, "startDate"));
        long left = start - System.currentTimeMillis();
        t.addProperty("startDate", start);
        t.addProperty("endDate", Store.millis(Store.text(o, "endDate")));
        t.addProperty("etd", left > 0 && left < 86400000L ? (int) left : 0);
        return t;
    }
}
