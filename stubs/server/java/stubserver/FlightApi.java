// Stands in for the backend's flight paths: channel login, private (own-expense) flights, corporate flights, online check-in.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Flights computed from flight.json: cities, airports, a daily timetable with cabins, and the orders booked. */
final class FlightApi {
    private FlightApi() {
    }

    static final String FILE = "flight";

    static void register(StubServer s) {
        Store db = s.store;

        // the channel login of a business type. Private bookings (2xx), flight look-ups and check-in
        // get a channel token of their own; corporate (TMC) bookings get the TMC token.
        s.route("ctrip/jalbeviaChannelLogin/loginByTicketType", c -> {
            int type = c.integer("ticketType", 0);
            String token = s.issueToken(c.user);
            boolean tmc = type >= 1 && type <= 10 && type != 9;
            JsonObject data = obj("channel", tmc ? 1 : 0, "returnJourney", false);
            if (tmc) data.add("tmcLogin", obj("token", token));
            else data.add("userInfoToken", obj("token", token));
            return ok(data);
        });

        // private flights: the channel token is exchanged for the booking token.
        s.open("private/token/refresh/token", c -> {
            JsonObject user = s.userForToken(c.str("token"));
            if (user == null) return fail(10204, "Token已失效，请重新登录");
            return ok(obj("token", s.issueToken(user)));
        });
        s.route("dictionary/isUpdateCityList", c -> {
            String known = c.str("maxDate");
            String latest = Store.text(db.file(FILE), "cityMaxDate");
            return ok(obj("isUpdate", !known.isEmpty() && known.compareTo(latest) >= 0 ? "0" : "1"));
        });
        s.route("dictionary/getCityInfo", c -> {
            JsonObject city = db.first(FILE, "cities", x -> Store.text(x, "adCode").equals(c.str("autonaviCityCode")));
            return ok(city == null ? obj("cityCode", "", "cityName", "") : obj("cityCode", Store.text(city, "code"), "cityName", Store.text(city, "name")));
        });
        s.route("dictionary/getCityCode", c -> ok(obj("departCityCode", cityCode(db, c.str("departCityName")),
                "arriveCityCode", cityCode(db, c.str("arriveCityName")))));
        s.route("dictionary/queryAllCityCode", c -> {
            JsonArray hot = new JsonArray();
            List<String> prefixes = new ArrayList<>();
            JsonArray groups = new JsonArray();
            for (JsonElement e : db.table(FILE, "cities")) {
                JsonObject city = e.getAsJsonObject();
                JsonObject item = cityItem(city);
                if (city.get("hot").getAsBoolean()) hot.add(item.deepCopy());
                String prefix = Store.text(city, "prefix");
                int at = prefixes.indexOf(prefix);
                if (at < 0) {
                    prefixes.add(prefix);
                    groups.add(obj("prefix", prefix, "list", new JsonArray()));
                    at = prefixes.size() - 1;
                }
                groups.get(at).getAsJsonObject().getAsJsonArray("list").add(item);
            }
            return ok(obj("hotCityList", hot, "cityList", groups, "maxDate", Store.text(db.file(FILE), "cityMaxDate")));
        });
        s.route("tips/getAll", c -> ok(db.table(FILE, "tips").deepCopy()));

        // the day's flights between two cities (the timetable runs daily).
        s.route("reserve/queryFlightList", c -> flightList(db, c.str("departCityCode"), c.str("landCityCode"), c.str("flightDate"), "1".equals(c.str("isChildren"))));
        // the user's invoice titles for own-expense tickets: listed, added and edited (an enterprise title needs its tax number)
        s.route("planeOrder/queryInvoiceTitleList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select(FILE, "invoiceTitles", x -> x.get("userId").getAsInt() == c.userId())) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("userId");
                list.add(t);
            }
            return ok(obj("list", list));
        });
        s.route("planeOrder/saveInvoice", c -> {
            if (c.str("companyName").isEmpty()) return ok(obj("bizCode", "1", "message", "请填写发票抬头"));
            if ("1".equals(c.str("titleType")) && c.str("texNo").isEmpty()) return ok(obj("bizCode", "1", "message", "请填写纳税人识别号"));
            String id = c.str("invoiceId");
            JsonObject t = id.isEmpty() ? null : db.first(FILE, "invoiceTitles", x -> Store.text(x, "invoiceId").equals(id) && x.get("userId").getAsInt() == c.userId());
            if (!id.isEmpty() && t == null) return ok(obj("bizCode", "1", "message", "发票抬头不存在"));
            if (t == null) t = db.insert(FILE, "invoiceTitles", obj("invoiceId", "IT" + db.nextId(), "userId", c.userId()));
            for (String k : new String[]{"invoiceType", "titleType", "texNo", "companyName", "companyAddress", "companyPhone", "bankName", "bankAcctNo", "remark"}) {
                t.addProperty(k, c.str(k));
            }
            return ok(obj("bizCode", "0", "message", "保存成功"));
        });
        // a ticket change: the day's flights on the route of the order's leg chosen
        s.route("change/queryChangeFlight", c -> {
            JsonObject order = legOrder(db, c);
            JsonObject leg = order == null ? null : privateLeg(order, c.str("orderNum"));
            if (leg == null) return fail("订单不存在");
            return flightList(db, airportCity(db, Store.text(leg, "departAirportCode")), airportCity(db, Store.text(leg, "arriveAirportCode")), c.str("flightDate"), false);
        });
        s.route("reserve/validFlightStatus", c -> {
            JsonObject f = byKey(db, c.str("queryFlightKey"));
            if (f == null) return fail("航班信息已失效，请重新查询");
            return flightStatus(Store.millis(c.str("departTime")));
        });
        // the corporate change's flight (named by its number, on the day sent) before the change is sent
        s.route("plane/validFlightStatus", c -> {
            JsonObject f = flight(db, c.str("flightNo"));
            if (f == null) return fail("航班信息已失效，请重新查询");
            return flightStatus(Store.millis(c.str("departTime") + " " + Store.text(f, "departTime") + ":00"));
        });
        StubServer.Handler cabinList = c -> {
            String flightKey = c.str("queryFlightKey");
            JsonObject f = byKey(db, flightKey);
            if (f == null) return fail("航班信息已失效，请重新查询");
            String date = flightKey.split("\\|")[2];
            JsonObject info = flightInfo(db, f, date);
            info.addProperty("flightDate", date);
            info.addProperty("hasMealDesc", Store.text(f, "meal"));
            info.addProperty("departTimeStamp", Store.millis(date + " " + Store.text(f, "departTime") + ":00"));
            JsonArray cabins = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("cabins")) {
                JsonObject cabin = e.getAsJsonObject();
                int price = cabin.get("price").getAsInt();
                cabins.add(obj("queryCabinKey", key(f, date, Store.text(cabin, "code")), "agreement", "", "dataType", "1",
                        "price", String.valueOf(price), "childPrice", String.valueOf(price / 2), "childTicketType", "1",
                        "cabinCount", String.valueOf(cabin.get("seats").getAsInt()), "text", Store.text(cabin, "level"),
                        "shippingLevelRate", Store.text(cabin, "discount"),
                        "cabinLabels", new JsonArray()));
            }
            JsonArray files = new JsonArray();
            files.add(obj("fileName", "《因私机票预订须知》", "fileLink", s.baseUrl() + "privateRule/index"));
            return ok(obj("flightInfo", info, "cabinInfoList", cabins, "file", files));
        };
        s.route("reserve/queryCabinList", cabinList);
        // the cabins a ticket may be changed to: those of the flight chosen in the change list
        s.route("change/queryChangeCabin", cabinList);

        // booking: the chosen cabin's fares (an adult's and, childTicketType "1", a child's) and the passengers the user may book for.
        s.route("reserve/queryBookInfo", c -> {
            JsonObject f = byKey(db, c.str("flightKey"));
            String[] cabinKey = c.str("cabinKey").split("\\|");
            JsonObject cabin = f == null || cabinKey.length < 4 ? null : cabin(f, cabinKey[3]);
            if (cabin == null || cabin.get("seats").getAsInt() <= 0) {
                return ok(obj("bizCode", "21", "message", "该舱位已售完，请重新选择"));
            }
            String date = cabinKey[2];
            JsonObject fees = db.file(FILE).getAsJsonObject("fees");
            int price = cabin.get("price").getAsInt();
            JsonObject info = flightInfo(db, f, date);
            info.addProperty("hasMealDesc", Store.text(f, "meal"));
            info.addProperty("price", String.valueOf(price));
            info.addProperty("childTicketType", "1");
            info.addProperty("childPrice", String.valueOf(price / 2));
            info.addProperty("taxPrice", fees.get("tax").getAsString());
            info.addProperty("oilFeePrice", fees.get("oilFee").getAsString());
            info.addProperty("childTaxPrice", fees.get("childTax").getAsString());
            info.addProperty("childOilFeePrice", fees.get("childOilFee").getAsString());
            info.addProperty("queryFlightKey", c.str("flightKey"));
            info.addProperty("queryCabinKey", c.str("cabinKey"));
            JsonArray flights = new JsonArray();
            flights.add(info);
            return ok(obj("bizCode", "11", "message", "", "agreement", 1, "whetherCanIncrease", "1",
                    "flightInfoList", flights, "familyInfoList", families(db, c.userId())));
        });
        s.route("reserve/queryFamilyInfo", c -> ok(obj("list", families(db, c.userId()))));
        s.route("planeOrder/createOrder", c -> {
            JsonArray passengers = new JsonArray();
            for (JsonElement e : c.array("passengerList")) {
                String id = e.isJsonObject() ? Store.text(e.getAsJsonObject(), "familyId") : e.getAsString();
                JsonObject p = db.first(FILE, "families", x -> Store.text(x, "familyId").equals(id) && x.get("ownerId").getAsInt() == c.userId());
                if (p == null) return ok(obj("bizCode", "21", "message", "乘机人信息有误，请重新选择"));
                passengers.add(p.deepCopy());
            }
            if (passengers.size() == 0) return ok(obj("bizCode", "21", "message", "请选择乘机人"));
            if (!c.has("contactName") || !c.has("contactPhone")) return ok(obj("bizCode", "21", "message", "请填写联系人信息"));
            JsonObject fees = db.file(FILE).getAsJsonObject("fees");
            JsonArray legs = new JsonArray();
            int total = 0;
            for (JsonElement e : c.array("flightList")) {
                JsonObject leg = e.getAsJsonObject();
                JsonObject f = byKey(db, Store.text(leg, "queryFlightKey"));
                String[] cabinKey = Store.text(leg, "queryCabinKey").split("\\|");
                JsonObject cabin = f == null || cabinKey.length < 4 ? null : cabin(f, cabinKey[3]);
                if (cabin == null) return ok(obj("bizCode", "22", "message", "航班信息已失效，请重新查询"));
                if (cabin.get("seats").getAsInt() < passengers.size()) return ok(obj("bizCode", "22", "message", "该舱位余票不足，请重新选择"));
                int fare = 0;
                for (JsonElement pe : passengers) {
                    boolean child = "2".equals(Store.text(pe.getAsJsonObject(), "ageType"));
                    fare += child ? cabin.get("price").getAsInt() / 2 + fees.get("childTax").getAsInt() + fees.get("childOilFee").getAsInt()
                            : cabin.get("price").getAsInt() + fees.get("tax").getAsInt() + fees.get("oilFee").getAsInt();
                }
                total += fare + fees.get("serviceFee").getAsInt() * passengers.size();
                JsonObject booked = flightInfo(db, f, cabinKey[2]);
                booked.addProperty("cabinCode", cabinKey[3]);
                booked.addProperty("cabinDesc", Store.text(cabin, "level"));
                booked.addProperty("price", cabin.get("price").getAsInt());
                booked.addProperty("queryCabinKey", Store.text(leg, "queryCabinKey"));
                legs.add(booked);
            }
            if (legs.size() == 0) return ok(obj("bizCode", "22", "message", "航班信息已失效，请重新查询"));
            String orderNum = "PF" + db.nextId();
            JsonObject order = obj("mainOrderNum", orderNum, "userId", c.userId(), "orderStatus", "1", "orderStatusDesc", "待支付",
                    "contactName", c.str("contactName"), "contactPhone", c.str("contactPhone"), "totalPrice", String.valueOf(total),
                    "reimbursementFlag", c.integer("reimbursementFlag", 0), "invoiceTitleId", c.str("invoiceTitleId"),
                    "createTime", Store.now(), "flights", legs, "passengers", passengers);
            if (c.params.has("recInfoVo")) order.add("recInfoVo", c.params.get("recInfoVo"));
            db.insert(FILE, "orders", order);
            return ok(obj("bizCode", "11", "mainOrderNum", orderNum, "message", "",
                    "jalbeviaPaymentInfo", obj("payOrderId", "PAY" + orderNum, "totalPrice", String.valueOf(total),
                            "subject", "因私机票 " + Store.text(legs.get(0).getAsJsonObject(), "airlineFlightCode"), "noncestr", orderNum)));
        });

        // corporate (TMC) flights: the search is checked against the user's travel application
        // (none is needed for a plain search), then the day's flights and a flight's cabins.
        s.route("application/checkApplication", c -> {
            if (c.str("departCity").equals(c.str("arriveCity"))) return fail("出发和到达不能为同一城市");
            return ok(obj("resultFlag", 0, "tpm", 0));
        });
        // Booking against a travel application: the flight cities of its departure and destination, its dates.
        s.route("application/queryApplicationByNum", c -> {
            String code = c.str("applicationNum");
            JsonObject trip = db.first("trips", "trips", t -> code.equals(Store.text(t, "orderNo")) && t.get("userId").getAsInt() == c.userId());
            if (trip == null) return fail("未找到出差申请单" + code);
            JsonObject from = db.first(FILE, "cities", x -> Store.text(x, "name").equals(Store.text(trip, "departureCityName")));
            JsonObject to = db.first(FILE, "cities", x -> Store.text(x, "name").equals(Store.text(trip, "travelCityName")));
            JsonArray all = new JsonArray();
            if (from != null) all.add(cityItem(from));
            if (to != null) all.add(cityItem(to));
            return ok(obj("departCity", from == null ? null : cityItem(from), "businessTripCity", to == null ? null : cityItem(to), "allCity", all,
                    "departureDate", Store.millis(Store.text(trip, "startDate")), "returnDate", Store.millis(Store.text(trip, "endDate")),
                    "timeStatus", 0, "cityStatus", 0, "cabinGroup", new JsonArray(), "selfPay", "0"));
        });
        s.route("plane/queryFlight", c -> {
            String date = c.str("flightDate");
            if (date.isEmpty()) return fail("请选择出发日期");
            JsonArray rows = new JsonArray();
            // the list's filter: the airlines of the day's flights
            JsonArray airlines = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject f : flights(db, c.str("departCityCode"), c.str("arriveCityCode"))) {
                rows.add(corporateFlight(db, f, date));
                String code = Store.text(f, "flightCode").substring(0, 2);
                if (seen.contains(code)) continue;
                seen.add(code);
                airlines.add(obj("optionName", airline(db, code), "optionValue", code, "parentType", "airlineCode", "optionCanSelect", true));
            }
            JsonArray screens = new JsonArray();
            screens.add(obj("screenName", "航空公司", "screenType", "airlineCode", "optionList", airlines));
            return ok(obj("queryFlightKey", "TQ|" + c.str("departCityCode") + "|" + c.str("arriveCityCode") + "|" + date,
                    "onlySupplier", false, "flightList", rows, "screenList", screens, "cabinGroup", new JsonArray()));
        });
        s.route("plane/queryTransferFlight", c -> ok(obj("queryFlightKey", "", "flightList", new JsonArray(),
                "screenList", new JsonArray(), "cabinGroup", new JsonArray())));
        // a listed flight's cabins (the list names the flight by flightOnlyCode, "code|date"): its fares, seats and fees, and the
        // corporate booking terms (the rule page) as the product's file
        s.route("plane/queryFlightCabin", c -> {
            String[] only = c.str("flightOnlyCode").split("\\|");
            JsonObject f = only.length < 2 ? null : flight(db, only[0]);
            if (f == null) return fail("航班信息已失效，请重新查询");
            JsonObject fees = db.file(FILE).getAsJsonObject("fees");
            JsonArray cabins = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("cabins")) {
                JsonObject cabin = e.getAsJsonObject();
                JsonArray tags = new JsonArray();
                tags.add(Store.text(cabin, "discount"));
                cabins.add(obj("price", cabin.get("price").getAsDouble(), "cabinRate", "", "tax", fees.get("tax").getAsDouble(),
                        "oilFee", fees.get("oilFee").getAsDouble(), "serviceFee", fees.get("serviceFee").getAsDouble(),
                        "cabinCount", String.valueOf(cabin.get("seats").getAsInt()), "haveChangeFee", false,
                        "queryCabinKey", key(f, only[1], Store.text(cabin, "code")), "shippingLevel", Store.text(cabin, "level"),
                        "subShippingLevel", Store.text(cabin, "code"), "tags", tags));
            }
            JsonArray files = new JsonArray();
            files.add(obj("fileName", "《因公机票预订须知》", "fileLink", s.baseUrl() + "plane/planeRule"));
            return ok(obj("cabinList", cabins, "hasMeal", !Store.text(f, "meal").isEmpty(), "file", files, "punctualityRate", ""));
        });

        // booking a corporate flight: the company's employees as passengers (the user the contact), the order
        // reserved for the cabin picked (its queryCabinKey names flight, day and cabin), then its state.
        s.route("reserve/employeeList", c -> {
            JsonObject me = db.userById(c.userId());
            JsonArray staff = new JsonArray();
            for (JsonElement e : db.table("users", "users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("orgId").getAsInt() != me.get("orgId").getAsInt()) continue;
                // the employee's own certificates (我的证件, held as the user's own: possessively R)
                JsonArray certificates = new JsonArray();
                for (JsonElement d : db.select("mine", "certificates", x -> x.get("ownerId").getAsInt() == u.get("userId").getAsInt()
                        && "R".equals(Store.text(x, "possessively")))) {
                    JsonObject card = d.getAsJsonObject();
                    certificates.add(obj("credentialsType", card.get("cardType").getAsInt(), "credentialsCode", Store.text(card, "cardNo"),
                            "firstName", Store.text(card, "lastName"), "secondName", Store.text(card, "firstName")));
                }
                staff.add(obj("name", Store.text(u, "userName"), "mobile", Store.text(u, "mobile"), "employeeNo", Store.text(u, "card"),
                        "birthDate", "", "sex", 1, "certificateList", certificates));
            }
            return ok(obj("contact", obj("name", Store.text(me, "userName"), "mobile", Store.text(me, "mobile"), "contactNo", Store.text(me, "card")),
                    "employeeList", staff));
        });
        // the certificate types a passenger may fly with
        s.route("reserve/queryCertificatesList", c -> ok(obj("list", db.table(FILE, "certificateTypes"))));
        s.route("reserve/reserveOrder", c -> {
            String[] cabinKey = c.str("queryCabinKey").split("\\|");
            JsonObject f = cabinKey.length < 4 ? null : flight(db, cabinKey[1]);
            if (f == null || cabin(f, cabinKey[3]) == null) return fail("航班信息已失效，请重新查询");
            JsonArray passengers = new JsonArray();
            for (JsonElement e : c.array("passengerInfos")) {
                String no = Store.text(e.getAsJsonObject(), "employeeNo");
                JsonObject u = db.first("users", "users", x -> Store.text(x, "card").equals(no));
                if (u == null) return fail("乘机人不存在");
                JsonObject asked = e.getAsJsonObject();
                passengers.add(obj("userName", Store.text(u, "userName"), "mobile", Store.text(u, "mobile"), "employeeNo", no,
                        "credentialsType", asked.has("credentialsType") ? Store.text(asked, "credentialsType") : "1",
                        "credentialsCode", Store.text(asked, "credentialsCode")));
            }
            if (passengers.size() == 0) return fail("请选择乘机人");
            String num = "TF" + db.nextId();
            JsonArray legs = new JsonArray();
            legs.add(obj("flightCode", cabinKey[1], "flightDate", cabinKey[2], "cabin", cabinKey[3]));
            // a round trip names both legs (flights): the return leg's cabin key follows the outbound one
            for (JsonElement e : c.array("flights")) {
                String[] legKey = Store.text(e.getAsJsonObject(), "queryCabinKey").split("\\|");
                JsonObject lf = legKey.length < 4 ? null : flight(db, legKey[1]);
                if (lf == null || cabin(lf, legKey[3]) == null) return fail("航班信息已失效，请重新查询");
                if (!Store.text(e.getAsJsonObject(), "queryCabinKey").equals(c.str("queryCabinKey"))) {
                    legs.add(obj("flightCode", legKey[1], "flightDate", legKey[2], "cabin", legKey[3]));
                }
            }
            String created = Store.now();
            db.insert(FILE, "tmcOrders", obj("mainOrderNum", num, "subNumber", num + "-1", "userId", c.userId(), "status", "1",
                    "statusDesc", "待支付", "applicationNum", c.str("applicationNum"), "createTime", created,
                    "contactName", c.str("contactName"), "contactPhone", c.str("contactMobile"), "flights", legs, "passengers", passengers));
            // the order is held unpaid for 30 minutes; corporate bookings need no approval here
            String payBy = java.time.LocalDateTime.parse(created.replace(' ', 'T')).plusMinutes(30).toString().replace('T', ' ').substring(0, 16);
            return ok(obj("mainOrderNum", num, "isApproval", 0, "paymentTimeLimit", payBy, "aporPayTime", ""));
        });
        // Before reserving: the passengers' corporate orders (not cancelled) flown on the day of the cabin picked.
        s.route("reserve/tripIntersection", c -> {
            String[] cabinKey = c.str("queryCabinKey").split("\\|");
            if (cabinKey.length < 4) return fail("航班信息已失效，请重新查询");
            List<String> passengerNos = new ArrayList<>();
            for (JsonElement e : c.array("passengerInfos")) passengerNos.add(Store.text(e.getAsJsonObject(), "employeeNo"));
            JsonArray trips = new JsonArray();
            for (JsonElement e : db.table(FILE, "tmcOrders")) {
                JsonObject order = e.getAsJsonObject();
                if ("3".equals(Store.text(order, "status"))) continue;
                for (JsonElement p : order.getAsJsonArray("passengers")) {
                    JsonObject passenger = p.getAsJsonObject();
                    if (!passengerNos.contains(Store.text(passenger, "employeeNo"))) continue;
                    for (JsonElement l : order.getAsJsonArray("flights")) {
                        JsonObject leg = l.getAsJsonObject();
                        JsonObject f = flight(db, Store.text(leg, "flightCode"));
                        if (f == null || !Store.text(leg, "flightDate").equals(cabinKey[2])) continue;
                        trips.add(obj("departCityName", cityName(db, airportCity(db, Store.text(f, "from"))),
                                "arriveCityName", cityName(db, airportCity(db, Store.text(f, "to"))), "flightDate", cabinKey[2],
                                "startTime", Store.text(f, "departTime"), "endTime", Store.text(f, "arriveTime"),
                                "flightNum", Store.text(f, "flightCode"), "passengerName", Store.text(passenger, "userName"),
                                "mainOrderNum", Store.text(order, "mainOrderNum")));
                    }
                }
            }
            return ok(obj("exist", trips.size() > 0 ? 1 : 0, "tripInfo", trips, "importantTip", ""));
        });
        s.route("reserve/queryOrderStatus", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            return ok(obj("orderStatus", Integer.parseInt(Store.text(order, "status")), "ticketList", new JsonArray(),
                    "totalPrice", String.valueOf(tmcTotal(db, order))));
        });

        // a corporate (TMC) flight order: its details (status, legs from the timetable, passengers) and its cancelling.
        s.route("reserve/queryOrderDetailsByMainOrderNum", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            JsonArray voyages = new JsonArray();
            int price = 0;
            for (JsonElement e : order.getAsJsonArray("flights")) {
                JsonObject leg = e.getAsJsonObject();
                JsonObject f = flight(db, Store.text(leg, "flightCode"));
                JsonObject cabin = cabin(f, Store.text(leg, "cabin"));
                price += cabin.get("price").getAsInt();
                JsonObject v = corporateFlight(db, f, Store.text(leg, "flightDate"));
                v.addProperty("flightDate", Store.text(leg, "flightDate"));
                v.addProperty("departCityName", cityName(db, airportCity(db, Store.text(f, "from"))));
                v.addProperty("arriveCityName", cityName(db, airportCity(db, Store.text(f, "to"))));
                v.addProperty("airlineShortNameAndCode", airline(db, Store.text(f, "flightCode").substring(0, 2)) + Store.text(f, "flightCode"));
                v.addProperty("cabinTypeStr", Store.text(cabin, "level"));
                v.addProperty("subclass", Store.text(cabin, "code"));
                v.addProperty("rateStr", Store.text(cabin, "discount"));
                voyages.add(v);
            }
            JsonArray users = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("passengers")) {
                JsonObject u = e.getAsJsonObject().deepCopy();
                u.addProperty("price", String.valueOf(price));
                if (!u.has("ticketNum")) u.addProperty("ticketNum", "");
                users.add(u);
            }
            JsonArray items = new JsonArray();
            items.add(obj("orderNums", Store.text(order, "subNumber"), "flag", "0", "voyages", voyages, "users", users,
                    "refundAndChangeReason", "", "refundAndChangeDesc", ""));
            JsonArray list = new JsonArray();
            list.add(obj("title", Store.text(order, "statusDesc"), "type", Store.text(order, "status"), "payNo", "PAY" + Store.text(order, "mainOrderNum"),
                    "countDown", "1".equals(Store.text(order, "status")) ? "1800" : "0", "flag", "0", "list", items));
            return ok(obj("createTime", Store.millis(Store.text(order, "createTime")), "returnChangeFlag", "0", "transferOrder", "0",
                    "subNumber", Store.text(order, "subNumber"), "applicationNum", Store.text(order, "applicationNum"), "paymentTitle", "",
                    "selfPay", "0", "serviceTel", "95500", "contactInfo", obj("name", Store.text(order, "contactName"), "phone", Store.text(order, "contactPhone")),
                    "file", new JsonArray(), "list", list));
        });
        s.route("payment/cancelOrder", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            if (!"1".equals(Store.text(order, "status"))) return ok(obj("selfPayCode", "3", "message", "订单已出票，不能取消"));
            order.addProperty("status", "3");
            order.addProperty("statusDesc", "已取消");
            return ok(obj("selfPayCode", "0", "message", ""));
        });

        // paying an unpaid corporate order: the cashier opens on the order's number as its pay nonce, for the order's total.
        s.route("payment/continuePay", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            if (!"1".equals(Store.text(order, "status"))) return ok(obj("selfPayCode", "3", "message", "订单状态已变更，请刷新订单"));
            String total = String.valueOf(tmcTotal(db, order));
            return ok(obj("selfPayCode", "0", "message", "", "jalbeviaPaymentInfo", obj("payOrderId", "PAY" + Store.text(order, "mainOrderNum"),
                    "subject", "机票 " + Store.text(order.getAsJsonArray("flights").get(0).getAsJsonObject(), "flightCode"),
                    "totalPrice", total, "nonce", Store.text(order, "mainOrderNum"))));
        });
        // changing tickets of a ticketed corporate order: the passengers and flight chosen are checked, the change
        // searches from the flight's date (segment 1).
        s.route("changeTicket/changeTicketAduit", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            if (!"2".equals(Store.text(order, "status"))) return fail("订单未出票，不能改签");
            JsonArray passengers = c.array("passengerInfos");
            if (passengers.size() == 0) return fail("请选择要改签的乘机人");
            JsonArray result = new JsonArray();
            result.add(obj("rangeId", String.valueOf(c.integer("segment", 1)), "segment", c.integer("segment", 1),
                    "orderNum", Store.text(order, "subNumber"), "passengerInfos", passengers));
            long day = Store.millis(Store.text(order.getAsJsonArray("flights").get(0).getAsJsonObject(), "flightDate"));
            return ok(obj("departureDate", day, "returnDate", day, "timeStatus", 1, "refundAndChangeDescFlag", "0",
                    "refundAndChangeDescRequiredFlag", "0", "aduitResult", result));
        });

        // the reasons a refund or change is asked for; a change to a cabin of the change list: the fee (a share of
        // the fare booked, waived for a reason the passenger did not choose) and the fare difference, per passenger; a
        // change that costs nothing takes the new flight at once, one that costs is paid first (the cashier never takes money).
        s.route("dictionary/refundChangeReason", c -> {
            JsonArray reasons = new JsonArray();
            for (JsonElement e : db.table(FILE, "refundChangeReasons")) reasons.add(Reply.pick(e.getAsJsonObject(), "key", "value"));
            return ok(reasons);
        });
        s.route("changeTicket/queryChangeFee", c -> {
            JsonObject change = tmcChange(db, c);
            if (change.has("error")) return fail(Store.text(change, "error"));
            JsonArray costs = new JsonArray();
            costs.add(obj("title", "改签手续费", "cost", "¥" + change.get("fee").getAsInt()));
            costs.add(obj("title", "票价差额", "cost", "¥" + change.get("difference").getAsInt()));
            return ok(obj("flag", true, "message", "", "costList", costs));
        });
        s.route("changeTicket/confirmChange", c -> {
            JsonObject change = tmcChange(db, c);
            if (change.has("error")) return fail(Store.text(change, "error"));
            JsonObject order = change.getAsJsonObject("order");
            String num = Store.text(order, "mainOrderNum");
            JsonObject reason = db.first(FILE, "refundChangeReasons", r -> Store.text(r, "key").equals(c.str("refundAndChangeReason")));
            if (reason == null) return fail("请选择改签原因");
            int total = change.get("difference").getAsInt() + (reason.get("involuntary").getAsBoolean() ? 0 : change.get("fee").getAsInt());
            JsonObject leg = obj("flightCode", Store.text(change, "flightCode"), "flightDate", Store.text(change, "flightDate"), "cabin", Store.text(change, "cabin"));
            if (total > 0) {
                leg.addProperty("amount", total);
                order.add("change", leg);
                order.addProperty("statusDesc", "改签待支付");
                return ok(obj("selfPayCode", 0, "message", "", "mainOrderNum", num,
                        "jalbeviaPaymentInfo", obj("payNo", "PAY" + num + "-C", "nonce", num + "-C")));
            }
            order.getAsJsonArray("flights").set(0, leg);
            order.addProperty("statusDesc", "已改签");
            return ok(obj("selfPayCode", 8, "message", "改签成功", "mainOrderNum", num));
        });
        // After the cashier: the order's payment is complete only once the cashier took it.
        s.route("payment/complete", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            String num = Store.text(order, "mainOrderNum");
            if (db.first(CashierApi.F, "payments", p -> Store.text(p, "ORDER_ID").startsWith(num) && "paid".equals(Store.text(p, "status"))) == null) {
                return fail("订单尚未支付");
            }
            return ok(obj("mainOrderNum", num, "paymentStatus", "1"));
        });
        // an order's price details: its legs, and per passenger count the fares, the taxes and the service fee.
        s.route("reserve/queryOrderVoyageAndCost", c -> {
            String num = c.str("orderNums");
            JsonObject order = db.first(FILE, "tmcOrders", o -> Store.text(o, "subNumber").equals(num) && o.get("userId").getAsInt() == c.userId());
            if (order == null) return fail("订单不存在");
            int users = Math.max(1, c.integer("users", 1));
            JsonObject fees = db.file(FILE).getAsJsonObject("fees");
            int fare = refundFare(db, order);
            int legs = order.getAsJsonArray("flights").size();
            int tax = (fees.get("tax").getAsInt() + fees.get("oilFee").getAsInt()) * legs;
            int service = fees.get("serviceFee").getAsInt() * legs;
            JsonArray costs = new JsonArray();
            costs.add(obj("title", "机票价格", "cost", "¥" + fare + "×" + users));
            costs.add(obj("title", "机建燃油", "cost", "¥" + tax + "×" + users));
            costs.add(obj("title", "服务费", "cost", "¥" + service + "×" + users));
            return ok(obj("flag", true, "message", "", "title", "费用明细", "statusType", Store.text(order, "status"),
                    "totalTitle", "订单总额", "totalPrice", "¥" + (fare + tax + service) * users, "voyageList", new JsonArray(), "costList", costs));
        });

        // refunding tickets of a ticketed corporate order: check-in status, the refund check, the fee, the refund.
        s.route("onlinecheck/queryTicketCheckInStatus", c -> {
            JsonArray status = new JsonArray();
            for (JsonElement e : c.array("ticketNumList")) status.add(obj("ticketNum", e.getAsString(), "checkInStatus", 1));
            return ok(obj("ticketStatus", status));
        });
        s.route("refundTicket/refundExamine", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            if (!"2".equals(Store.text(order, "status"))) return fail("订单未出票，不能退票");
            JsonArray tickets = new JsonArray();
            for (JsonElement e : c.array("tickets")) {
                tickets.add(obj("rangeId", String.valueOf(c.integer("segment", 1)), "ticketNum", e.getAsString(),
                        "orderNum", Store.text(order, "subNumber"), "jpid", e.getAsString()));
            }
            if (tickets.size() == 0) return fail("请选择要退票的乘机人");
            return ok(obj("queryRefundFeeParam", obj("tickets", tickets), "refundCause", db.file(FILE).getAsJsonObject("refundRules").get("causes"),
                    "errorRefundFile", new JsonArray(), "refundAndChangeDescFlag", "0", "refundAndChangeDescRequiredFlag", "0"));
        });
        s.route("refundTicket/queryRefundFee", c -> {
            JsonObject order = tmcOrder(db, c);
            if (order == null) return fail("订单不存在");
            int fare = refundFare(db, order);
            int users = Math.max(1, c.integer("users", 1));
            double rate = db.file(FILE).getAsJsonObject("refundRules").get("feeRate").getAsDouble();
            long fee = Math.round(fare * rate) * users;
            JsonArray list = new JsonArray();
            list.add(obj("title", "退票手续费", "cost", "¥" + fee));
            list.add(obj("title", "应退金额", "cost", "¥" + (fare * users - fee)));
            JsonObject param = c.params.has("queryRefundFeeParam") && c.params.get("queryRefundFeeParam").isJsonObject()
                    ? c.params.getAsJsonObject("queryRefundFeeParam") : new JsonObject();
            return ok(obj("mainOrderNum", Store.text(order, "mainOrderNum"), "tickets", param.has("tickets") ? param.get("tickets") : new JsonArray(),
                    "hasFee", fee > 0, "voluntary", true, "totalTitle", "预计退款", "totalFee", "¥" + (fare * users - fee), "feeList", list));
        });
        s.route("refundTicket/refundTickets", c -> {
            JsonObject param = c.params.has("refundTicketsParam") && c.params.get("refundTicketsParam").isJsonObject()
                    ? c.params.getAsJsonObject("refundTicketsParam") : new JsonObject();
            String num = Store.text(param, "mainOrderNum");
            JsonObject order = db.first(FILE, "tmcOrders", o -> Store.text(o, "mainOrderNum").equals(num) && o.get("userId").getAsInt() == c.userId());
            if (order == null) return fail("订单不存在");
            order.addProperty("status", "4");
            order.addProperty("statusDesc", "退票中");
            return Reply.say(ok(obj("mainOrderNum", num)), "退票申请已提交");
        });

        // a private flight order: its details (legs and passengers as booked) and its cancelling.
        s.route("planeOrder/queryOrderDetail", c -> {
            JsonObject order = privateOrder(db, c);
            if (order == null) return ok(obj("bizCode", "21", "message", "订单不存在"));
            String status = Store.text(order, "orderStatus");
            JsonArray legs = new JsonArray();
            int n = 0;
            for (JsonElement e : order.getAsJsonArray("flights")) {
                JsonObject leg = e.getAsJsonObject().deepCopy();
                leg.addProperty("departCityName", cityName(db, airportCity(db, Store.text(leg, "departAirportCode"))));
                leg.addProperty("arriveCityName", cityName(db, airportCity(db, Store.text(leg, "arriveAirportCode"))));
                leg.addProperty("cabinType", Store.text(leg, "cabinCode"));
                leg.addProperty("cabinTypeStr", Store.text(leg, "cabinDesc"));
                JsonObject timetable = flight(db, Store.text(leg, "flightCode"));
                JsonObject booked = timetable == null ? null : cabin(timetable, Store.text(leg, "cabinCode"));
                leg.addProperty("hasMealDesc", timetable == null ? "" : Store.text(timetable, "meal"));
                leg.addProperty("rateStr", booked == null ? "" : Store.text(booked, "discount"));
                JsonArray passengers = new JsonArray();
                for (JsonElement pe : order.getAsJsonArray("passengers")) {
                    JsonObject p = pe.getAsJsonObject();
                    boolean child = "2".equals(Store.text(p, "ageType"));
                    passengers.add(obj("name", Store.text(p, "name"), "cardNum", Store.text(p, "cardNum"), "phone", Store.text(p, "phone"),
                            "totalPrice", String.valueOf(child ? leg.get("price").getAsInt() / 2 : leg.get("price").getAsInt()),
                            "priceType", child ? "2" : "1", "priceTypeDesc", child ? "儿童票" : "成人票",
                            "ticketNum", "2".equals(status) ? "999-" + Store.text(order, "mainOrderNum").substring(2) + n : ""));
                }
                JsonObject refund = order.has("refund") ? order.getAsJsonObject("refund") : null;
                legs.add(obj("orderNum", Store.text(order, "mainOrderNum") + "-" + (++n), "changeRefundType", "2".equals(status) ? 1 : 0,
                        "refundOrderNum", refund != null && refund.get("leg").getAsInt() == n ? Store.text(refund, "refundOrderNum") : "",
                        "flightInfo", leg, "passengerList", passengers));
            }
            JsonArray sub = new JsonArray();
            sub.add(obj("deadLineTime", "1".equals(status) ? 1800 : 0, "orderStatus", status, "orderStatusDesc", Store.text(order, "orderStatusDesc"),
                    "detailList", legs));
            int buttons = "1".equals(status) ? 4 : "2".equals(status) ? 1 : 0;
            return ok(obj("bizCode", "11", "message", "", "orderDetailInfo", obj("mainOrderNum", Store.text(order, "mainOrderNum"),
                    "createTime", Store.text(order, "createTime"), "buttonType", buttons, "bannerUrl", "", "supplierPhone", "95500",
                    "paymentChannel", "", "paymentChannelDesc", "", "paymentTypeDesc", "个人支付", "file", new JsonArray(), "orderDetailList", sub)));
        });
        // paying an unpaid order: the cashier opens on the order's number as its pay nonce, for the order's total.
        s.route("planeOrder/queryPayInfo", c -> {
            JsonObject order = privateOrder(db, c);
            if (order == null) return ok(obj("bizCode", "21", "message", "订单不存在"));
            if (!"1".equals(Store.text(order, "orderStatus"))) return ok(obj("bizCode", "21", "message", "订单状态已变更，请刷新订单"));
            String num = Store.text(order, "mainOrderNum");
            return ok(obj("bizCode", "11", "message", "", "mainOrderNum", num, "paymentInfo", obj("payOrderId", "PAY" + num,
                    "totalPrice", Store.text(order, "totalPrice"), "subject", "因私机票 " + Store.text(order.getAsJsonArray("flights").get(0).getAsJsonObject(), "airlineFlightCode"),
                    "noncestr", num)));
        });
        s.route("planeOrder/cancelOrder", c -> {
            JsonObject order = privateOrder(db, c);
            if (order == null) return ok(obj("bizCode", "21", "message", "订单不存在"));
            if (!"1".equals(Store.text(order, "orderStatus"))) return ok(obj("bizCode", "21", "message", "订单已支付，不能取消"));
            order.addProperty("orderStatus", "3");
            order.addProperty("orderStatusDesc", "已取消");
            return ok(obj("bizCode", "11", "message", "", "mainOrderNum", Store.text(order, "mainOrderNum")));
        });

        // a ticket change of a ticketed private order: the chosen flight and passengers are checked.
        s.route("planeOrder/checkChange", c -> {
            JsonObject order = privateOrder(db, c);
            if (order == null) return ok(obj("bizCode", "21", "message", "订单不存在"));
            if (!"2".equals(Store.text(order, "orderStatus"))) return ok(obj("bizCode", "21", "message", "订单未出票，不能改签"));
            if (!Store.text(c.params, "orderNum").startsWith(Store.text(order, "mainOrderNum") + "-")) return ok(obj("bizCode", "21", "message", "请选择航班"));
            if (c.array("passengers").size() == 0) return ok(obj("bizCode", "21", "message", "请选择乘机人"));
            return ok(obj("bizCode", "1", "message", ""));
        });

        // changing the chosen passengers' tickets of a leg to a cabin of the change list: per passenger a share of
        // the fare as the fee and the fare difference; a change that costs is paid first (the cashier never takes
        // money), one that costs nothing takes the new flight at once.
        s.route("planeOrder/queryChangeFee", c -> {
            JsonObject change = privateChange(db, c);
            if (change.has("error")) return ok(obj("bizCode", "21", "message", Store.text(change, "error")));
            int total = change.get("total").getAsInt();
            return ok(obj("bizCode", total > 0 ? "1" : "2", "totalPrice", total > 0 ? String.valueOf(total) : "¥0",
                    "flightInfoOld", change.get("old"), "flightInfoNew", change.get("new"), "passengers", change.get("passengers")));
        });
        s.route("planeOrder/changeTicket", c -> {
            JsonObject change = privateChange(db, c);
            if (change.has("error")) return ok(obj("bizCode", "21", "message", Store.text(change, "error")));
            JsonObject order = change.getAsJsonObject("order");
            String num = Store.text(order, "mainOrderNum");
            int total = change.get("total").getAsInt();
            JsonObject leg = change.getAsJsonObject("booked");
            if (total > 0) {
                order.add("change", obj("leg", change.get("leg"), "flight", leg, "amount", total));
                order.addProperty("orderStatusDesc", "改签待支付");
                return ok(obj("bizCode", "11", "message", "", "mainOrderNum", num, "paymentInfo", obj("payOrderId", "PAY" + num + "-C",
                        "totalPrice", String.valueOf(total), "subject", "因私机票改签 " + Store.text(leg, "airlineFlightCode"), "noncestr", num + "-C")));
            }
            order.getAsJsonArray("flights").set(change.get("leg").getAsInt() - 1, leg);
            order.addProperty("orderStatusDesc", "已改签");
            return ok(obj("bizCode", "12", "message", "改签成功", "mainOrderNum", num));
        });

        // refunding a ticketed private order: the causes for the chosen flight and passengers, the refund's
        // fee, the refund itself (the order then shows it as refunding) and its progress.
        s.route("planeOrder/queryRefundCause", c -> {
            JsonObject order = privateOrder(db, c);
            if (order == null) return fail("订单不存在");
            if (!"2".equals(Store.text(order, "orderStatus"))) return fail("订单未出票，不能退票");
            if (privateLeg(order, c.str("orderNum")) == null) return fail("请选择航班");
            if (c.array("passengers").size() == 0) return fail("请选择乘机人");
            JsonObject rules = db.file(FILE).getAsJsonObject("privateRefundRules");
            return ok(obj("refundCause", rules.get("causes"), "errorRefundFile", rules.get("errorFiles")));
        });
        s.route("planeOrder/queryRefundTicketInfo", c -> {
            JsonObject order = legOrder(db, c);
            JsonObject leg = order == null ? null : privateLeg(order, c.str("orderNum"));
            if (leg == null) return fail("订单不存在");
            JsonArray passengers = refundPassengers(order, c);
            if (passengers.size() == 0) return fail("请选择乘机人");
            // the passengers' fares (a child's is half), the fee a share of each
            int price = 0;
            long fee = 0;
            double rate = db.file(FILE).getAsJsonObject("refundRules").get("feeRate").getAsDouble();
            for (JsonElement pe : passengers) {
                int fare = Integer.parseInt(Store.text(pe.getAsJsonObject(), "totalPrice"));
                price += fare;
                fee += Math.round(fare * rate);
            }
            JsonArray prices = new JsonArray();
            prices.add(obj("name", "机票价格", "value", String.valueOf(price), "type", "1"));
            prices.add(obj("name", "退票手续费", "value", String.valueOf(fee), "type", "1"));
            JsonObject flight = leg.deepCopy();
            flight.addProperty("cabinTypeStr", Store.text(leg, "cabinDesc"));
            flight.addProperty("cabinType", Store.text(leg, "cabinCode"));
            JsonObject timetable = flight(db, Store.text(leg, "flightCode"));
            JsonObject booked = timetable == null ? null : cabin(timetable, Store.text(leg, "cabinCode"));
            flight.addProperty("hasMealDesc", timetable == null ? "" : Store.text(timetable, "meal"));
            flight.addProperty("rateStr", booked == null ? "" : Store.text(booked, "discount"));
            JsonArray flights = new JsonArray();
            flights.add(flight);
            return ok(obj("orderNum", c.str("orderNum"), "mainOrderNum", Store.text(order, "mainOrderNum"), "flightInfoList", flights,
                    "passengerList", passengers, "priceInfo", obj("priceType", 2, "priceTypeDesc", "预计退款",
                            "totalPrice", String.valueOf(price - fee), "priceList", prices)));
        });
        s.route("planeOrder/refundTicket", c -> {
            JsonObject order = legOrder(db, c);
            if (order == null || privateLeg(order, c.str("orderNum")) == null) return ok(obj("bizCode", "21", "message", "订单不存在"));
            if (!"2".equals(Store.text(order, "orderStatus"))) return ok(obj("bizCode", "21", "message", "订单未出票，不能退票"));
            JsonArray passengers = refundPassengers(order, c);
            if (passengers.size() == 0) return ok(obj("bizCode", "21", "message", "请选择乘机人"));
            String num = c.str("orderNum");
            order.add("refund", obj("refundOrderNum", "RF" + db.nextId(), "leg", Integer.parseInt(num.substring(num.lastIndexOf('-') + 1)),
                    "causeCode", c.integer("causeCode", 0), "invoiceFlag", c.str("invoiceFlag"), "passengers", passengers, "time", Store.now()));
            order.addProperty("orderStatus", "5");
            order.addProperty("orderStatusDesc", "退票中");
            return ok(obj("bizCode", "11", "message", "", "mainOrderNum", Store.text(order, "mainOrderNum")));
        });

        // online check-in: its own token, the agreement, the user's tickets (own = 1, booked for others = 2)
        s.open("flightdynamicloginapi/api/business/token/refresh/flightDynamic/token", c -> {
            JsonObject user = s.userForToken(c.str("token"));
            if (user == null) return fail(10204, "Token已失效，请重新登录");
            return ok(obj("token", s.issueToken(user)));
        });
        s.route("flightdynamicapi/api/newcheckin/queryServiceAgreement", c -> {
            JsonObject a = db.file(FILE).getAsJsonObject("checkInAgreement");
            boolean agreed = db.first(FILE, "checkInAgreed", x -> x.get("userId").getAsInt() == c.userId()) != null;
            return ok(obj("agreeStatus", agreed ? "1" : "0", "title", Store.text(a, "title"), "agreementContent", a.get("content"), "countdown", a.get("countdown").getAsInt()));
        });
        s.route("flightdynamicapi/api/newcheckin/agreeAgreement", c -> {
            if (db.first(FILE, "checkInAgreed", x -> x.get("userId").getAsInt() == c.userId()) == null) {
                db.insert(FILE, "checkInAgreed", obj("userId", c.userId(), "time", Store.now()));
            }
            return ok();
        });
        s.route("flightdynamicapi/api/flightInfo/flightInfoList", c -> {
            boolean mine = c.integer("type", 1) == 1;
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select(FILE, "checkInTickets", t -> t.get("ownerId").getAsInt() == c.userId()
                    && (t.get("booker").getAsInt() == c.userId()) == mine)) {
                JsonObject t = e.getAsJsonObject();
                String code = Store.text(t, "flightNum");
                String from = Store.text(t, "from");
                String to = Store.text(t, "to");
                rows.add(obj("mainOrderNum", Store.text(t, "mainOrderNum"), "flightDate", Store.text(t, "flightDate"), "flightNum", code,
                        "airlineName", airline(db, code.substring(0, 2)), "cabinType", Store.text(t, "cabinType"), "subClass", Store.text(t, "subClass"),
                        "departCityCode", airportCity(db, from), "departCityName", cityName(db, airportCity(db, from)), "departAirportCode", from,
                        "departAirportShortName", airportName(db, from), "arriveCityCode", airportCity(db, to), "arriveCityName", cityName(db, airportCity(db, to)),
                        "arriveAirportCode", to, "arriveAirportShortName", airportName(db, to),
                        "passengerName", Store.text(t.getAsJsonArray("passengerList").get(0).getAsJsonObject(), "passengerName"),
                        "passengerList", t.get("passengerList")));
            }
            return ok(obj("flightInfo", rows));
        });
        checkIn(s);
    }

    /** Check-in: a ticket's details with its passengers' check-in state, the seat map, checking in and cancelling. */
    static void checkIn(StubServer s) {
        Store db = s.store;
        s.route("flightdynamicapi/api/newcheckin/getCheckDetails", c -> {
            JsonObject f = flight(db, c.str("flightNo"));
            if (f == null) return fail("航班信息不存在");
            String date = c.str("flightDate");
            JsonArray passengers = new JsonArray();
            for (JsonElement e : c.array("passengers")) {
                String ticket = Store.text(e.getAsJsonObject(), "ticketNo");
                JsonObject done = db.first(FILE, "checkIns", x -> Store.text(x, "ticketNum").equals(ticket));
                passengers.add(obj("passengerName", Store.text(e.getAsJsonObject(), "passengerName"), "ticketNum", ticket,
                        "checkInStatus", done == null ? "0" : "1", "seatNum", done == null ? "" : Store.text(done, "seatNum"),
                        "uid", String.valueOf(c.userId()), "errorMessage", new JsonArray()));
            }
            long depart = Store.millis(date + " " + Store.text(f, "departTime") + ":00");
            long arrive = Store.millis(date + " " + Store.text(f, "arriveTime") + ":00");
            JsonObject dynamic = obj("airlineShortName", airline(db, c.str("flightNo").substring(0, 2)), "flightStatus", "计划",
                    "planDepTime", String.valueOf(depart), "planArrTime", String.valueOf(arrive < depart ? arrive + 86_400_000L : arrive),
                    "departAirportName", airportName(db, Store.text(f, "from")), "arriveAirportName", airportName(db, Store.text(f, "to")),
                    "craftType", Store.text(f, "craft"), "meal", Store.text(f, "meal"), "closeTime", "起飞前45分钟", "dataBy", "航班计划");
            return ok(obj("showFlightDynamic", true, "flightDynamic", dynamic, "passengers", passengers,
                    "flightInfo", obj("flightNo", c.str("flightNo"), "flightDate", date, "departAirportCode", Store.text(f, "from"),
                            "arriveAirportCode", Store.text(f, "to"), "departCityCode", c.str("departCityCode"), "arriveCityCode", c.str("arriveCityCode"))));
        });
        // rows of seats A-C, the row number, D-F; the seed's occupied seats and the seats checked in on the flight are taken
        s.route("flightdynamicapi/api/newcheckin/querySeatMap", c -> {
            JsonObject f = flight(db, c.str("flightNo"));
            if (f == null) return fail("航班信息不存在");
            JsonObject map = db.file(FILE).getAsJsonObject("checkInSeatMap");
            List<String> taken = new ArrayList<>();
            for (JsonElement e : map.getAsJsonArray("occupied")) taken.add(e.getAsString());
            for (JsonElement e : db.select(FILE, "checkIns", x -> Store.text(x, "flightNo").equals(c.str("flightNo"))
                    && Store.text(x, "flightDate").equals(c.str("flightDate")))) taken.add(Store.text(e.getAsJsonObject(), "seatNum"));
            JsonArray rows = new JsonArray();
            for (int row = map.get("firstRow").getAsInt(); row <= map.get("lastRow").getAsInt(); row++) {
                boolean wing = row >= map.get("wingFrom").getAsInt() && row <= map.get("wingTo").getAsInt();
                JsonArray seats = new JsonArray();
                for (char letter : "ABCXDEF".toCharArray()) {
                    String num = letter == 'X' ? String.valueOf(row) : row + String.valueOf(letter);
                    seats.add(letter == 'X' ? obj("seatType", "2", "seatNum", num)
                            : obj("seatType", "1", "seatNum", num, "allowed", !taken.contains(num), "leftNearWing", wing && letter == 'A', "rightNearWing", wing && letter == 'F'));
                }
                rows.add(seats);
            }
            return ok(obj("seats", rows, "deptTime", Store.text(f, "departTime")));
        });
        s.route("flightdynamicapi/api/newcheckin/checkin", c -> {
            JsonObject t = db.first(FILE, "checkInTickets", x -> x.get("ownerId").getAsInt() == c.userId() && ticketNums(x).contains(c.str("ticketNum")));
            if (t == null) return fail("未找到客票" + c.str("ticketNum"));
            if (db.first(FILE, "checkIns", x -> Store.text(x, "ticketNum").equals(c.str("ticketNum"))) != null) return fail("该客票已办理值机");
            String seat = c.str("seatNum");
            if (db.file(FILE).getAsJsonObject("checkInSeatMap").getAsJsonArray("occupied").contains(new com.google.gson.JsonPrimitive(seat))
                    || db.first(FILE, "checkIns", x -> Store.text(x, "flightNo").equals(Store.text(t, "flightNum"))
                    && Store.text(x, "flightDate").equals(Store.text(t, "flightDate")) && Store.text(x, "seatNum").equals(seat)) != null) {
                return fail("座位" + seat + "已被选择，请重新选座");
            }
            db.insert(FILE, "checkIns", obj("ticketNum", c.str("ticketNum"), "seatNum", seat, "flightNo", Store.text(t, "flightNum"),
                    "flightDate", Store.text(t, "flightDate"), "userId", c.userId(), "time", Store.now()));
            return Reply.say(ok(), "您已成功值机，座位号" + seat);
        });
        s.route("flightdynamicapi/api/newcheckin/cancelcheckin", c -> {
            int removed = db.remove(FILE, "checkIns", x -> Store.text(x, "ticketNum").equals(c.str("ticketNum")) && x.get("userId").getAsInt() == c.userId());
            return removed == 0 ? fail("该客票未办理值机") : Reply.say(ok(), "已取消值机");
        });
    }

    static List<String> ticketNums(JsonObject ticket) {
        List<String> out = new ArrayList<>();
        for (JsonElement p : ticket.getAsJsonArray("passengerList")) out.add(Store.text(p.getAsJsonObject(), "ticketNum"));
        return out;
    }

    /**
     * The refund and change rules page of a flight's cabin (corporate plane/planeRule, private privateRule/index):
     * named by flight number and cabin key, or by a private order's number; null for other paths.
     */
    static String rulePage(Store db, String path, String rawQuery) {
        if (!path.endsWith("plane/planeRule") && !path.endsWith("privateRule/index")) return null;
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String part : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int at = part.indexOf('=');
            if (at > 0) q.put(part.substring(0, at), java.net.URLDecoder.decode(part.substring(at + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        String flightCode = q.getOrDefault("flightNo", "");
        String[] cabinKey = q.getOrDefault("queryCabinKey", "").split("\\|");
        String cabinCode = cabinKey.length < 4 ? "" : cabinKey[3];
        String orderNum = q.getOrDefault("orderNum", "");
        JsonObject order = db.first(FILE, "orders", o -> Store.text(o, "mainOrderNum").equals(orderNum));
        if (order != null) {
            JsonObject leg = order.getAsJsonArray("flights").get(0).getAsJsonObject();
            flightCode = Store.text(leg, "flightCode");
            cabinCode = Store.text(leg, "cabinCode");
        }
        JsonObject rules = db.file(FILE).getAsJsonObject("refundRules");
        double refund = rules.get("feeRate").getAsDouble();
        double change = rules.get("changeFeeRate").getAsDouble();
        String terms = "退票收取票价的" + Math.round(refund * 100) + "%，改签收取票价的" + Math.round(change * 100)
                + "%并补齐票价差额；航班延误或取消、因病等非自愿原因改签免收改签费。";
        JsonObject f = flight(db, flightCode);
        JsonObject cabin = f == null ? null : cabin(f, cabinCode);
        if (cabin == null) return flightCode.isEmpty() ? terms : "未找到航班" + flightCode + "的舱位，" + terms;
        int price = cabin.get("price").getAsInt();
        return airline(db, flightCode.substring(0, 2)) + flightCode + " " + Store.text(cabin, "level") + "(" + cabinCode + ") 票价¥" + price
                + "：退票费¥" + Math.round(price * refund) + "，改签费¥" + Math.round(price * change) + "。" + terms;
    }

    /** Whether a flight leaving at a time may still be booked: not once it has left, and with a warning within two hours. */
    static JsonObject flightStatus(long departs) {
        long left = departs - System.currentTimeMillis();
        if (left < 0) return fail("该航班已起飞，请选择其他航班");
        boolean soon = left < 2 * 3600 * 1000L;
        return ok(obj("showDialog", soon, "dialogType", soon ? 1 : 0, "dialogTitle", "温馨提示",
                "contentMessage", soon ? "该航班即将起飞，请确认能按时登机" : "", "confirmSecond", 3, "confirmDesc", "继续预订", "cancelDesc", "重新选择"));
    }

    /** The day's flights between two cities (the timetable runs daily), with their lowest fares and the airline filter. */
    static JsonObject flightList(Store db, String from, String to, String date, boolean child) {
        if (date.isEmpty()) return fail("请选择出发日期");
        JsonArray rows = new JsonArray();
        for (JsonObject f : flights(db, from, to)) {
            JsonObject low = cheapest(f);
            JsonObject row = flightInfo(db, f, date);
            row.addProperty("queryFlightKey", key(f, date, child ? "1" : "0"));
            row.addProperty("bestSelling", low.get("price").getAsString());
            row.addProperty("childBestSelling", String.valueOf(low.get("price").getAsInt() / 2));
            row.addProperty("childTicketType", child ? "1" : "0");
            row.addProperty("shippingLevel", Store.text(low, "level"));
            row.addProperty("shippingLevelRate", Store.text(low, "discount"));
            row.addProperty("depTimeRange", range(Store.text(f, "departTime")));
            rows.add(row);
        }
        JsonArray airlines = new JsonArray();
        for (JsonElement e : rows) {
            String code = e.getAsJsonObject().get("airlineCode").getAsString();
            boolean seen = false;
            for (JsonElement o : airlines) seen |= o.getAsJsonObject().get("optionValue").getAsString().equals(code);
            if (!seen) airlines.add(obj("optionName", airline(db, code), "optionValue", code, "optionCanSelect", "1"));
        }
        JsonArray screens = new JsonArray();
        screens.add(obj("screenName", "航空公司", "screenType", "airlineCode", "compareType", "1", "optionList", airlines));
        return ok(obj("tmcServiceFee", "20", "flightInfoList", rows, "screenList", screens));
    }

    // --- the timetable -----------------------------------------------------------

    static JsonArray families(Store db, int userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.select(FILE, "families", x -> x.get("ownerId").getAsInt() == userId)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("ownerId");
            out.add(p);
        }
        return out;
    }

    static String cityName(Store db, String code) {
        JsonObject city = db.first(FILE, "cities", x -> Store.text(x, "code").equals(code));
        return city == null ? "" : Store.text(city, "name");
    }

    static String cityCode(Store db, String name) {
        JsonObject city = db.first(FILE, "cities", x -> Store.text(x, "name").equals(name));
        return city == null ? "" : Store.text(city, "code");
    }

    static JsonObject cityItem(JsonObject city) {
        return obj("name", Store.text(city, "name"), "code", Store.text(city, "code"), "cityName", Store.text(city, "name"),
                "cityCode", Store.text(city, "code"), "pinyin", Store.text(city, "pinyin"), "jianpin", Store.text(city, "jianpin"),
                "prefix", Store.text(city, "prefix"), "initials", Store.text(city, "prefix"));
    }

    static String airportCity(Store db, String airport) {
        JsonObject a = db.file(FILE).getAsJsonObject("airports").getAsJsonObject(airport);
        return a == null ? "" : Store.text(a, "city");
    }

    static String airportName(Store db, String airport) {
        JsonObject a = db.file(FILE).getAsJsonObject("airports").getAsJsonObject(airport);
        return a == null ? airport : Store.text(a, "name");
    }

    static String airline(Store db, String code) {
        JsonElement e = db.file(FILE).getAsJsonObject("airlines").get(code);
        return e == null ? code : e.getAsString();
    }

    /** The timetable's flights from one city (or airport) to another, by departure time. */
    static List<JsonObject> flights(Store db, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.table(FILE, "flights")) {
            JsonObject f = e.getAsJsonObject();
            String a = Store.text(f, "from");
            String b = Store.text(f, "to");
            if ((from.equals(a) || from.equals(airportCity(db, a))) && (to.equals(b) || to.equals(airportCity(db, b)))) out.add(f);
        }
        out.sort((x, y) -> Store.text(x, "departTime").compareTo(Store.text(y, "departTime")));
        return out;
    }

    static JsonObject flight(Store db, String flightCode) {
        return db.first(FILE, "flights", f -> Store.text(f, "flightCode").equals(flightCode));
    }

    static String key(JsonObject f, String date, String extra) {
        return "PF|" + Store.text(f, "flightCode") + "|" + date + "|" + extra;
    }

    /** The flight a flight/cabin key names, or null. */
    static JsonObject byKey(Store db, String key) {
        String[] parts = key == null ? new String[0] : key.split("\\|");
        return parts.length < 4 ? null : flight(db, parts[1]);
    }

    static JsonObject cabin(JsonObject f, String code) {
        for (JsonElement e : f.getAsJsonArray("cabins")) {
            if (Store.text(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject cheapest(JsonObject f) {
        JsonObject low = null;
        for (JsonElement e : f.getAsJsonArray("cabins")) {
            JsonObject cabin = e.getAsJsonObject();
            if (low == null || cabin.get("price").getAsInt() < low.get("price").getAsInt()) low = cabin;
        }
        return low;
    }

    static String range(String time) {
        int hour = Integer.parseInt(time.substring(0, 2));
        return hour < 6 ? "0" : hour < 12 ? "1" : hour < 18 ? "2" : "3";
    }

    /** The user's corporate order that a request names by mainOrderNum (its main or sub-order number), or null. */
    static JsonObject tmcOrder(Store db, Call c) {
        String num = c.str("mainOrderNum");
        return db.first(FILE, "tmcOrders", o -> (Store.text(o, "mainOrderNum").equals(num) || Store.text(o, "subNumber").equals(num))
                && o.get("userId").getAsInt() == c.userId());
    }

    /**
     * The change a request names: flights[0]'s new cabin (its queryCabinKey names flight, day and cabin) for the
     * ticketed corporate order and passengers of its psg; the fee and fare difference summed over the passengers.
     */
    static JsonObject tmcChange(Store db, Call c) {
        JsonArray flights = c.array("flights");
        JsonObject first = flights.size() == 0 ? new JsonObject() : flights.get(0).getAsJsonObject();
        JsonObject psg = first.has("psg") && first.get("psg").isJsonObject() ? first.getAsJsonObject("psg") : new JsonObject();
        String sub = Store.text(psg, "orderNum");
        JsonObject order = db.first(FILE, "tmcOrders", o -> Store.text(o, "subNumber").equals(sub) && o.get("userId").getAsInt() == c.userId());
        if (order == null) return obj("error", "订单不存在");
        if (!"2".equals(Store.text(order, "status"))) return obj("error", "订单未出票，不能改签");
        String[] cabinKey = Store.text(first, "queryCabinKey").split("\\|");
        JsonObject f = cabinKey.length < 4 ? null : flight(db, cabinKey[1]);
        JsonObject cabin = f == null ? null : cabin(f, cabinKey[3]);
        if (cabin == null) return obj("error", "航班信息已失效，请重新查询");
        int users = psg.has("passengerInfos") ? psg.getAsJsonArray("passengerInfos").size() : 0;
        if (users == 0) return obj("error", "请选择要改签的乘机人");
        int fare = refundFare(db, order);
        double rate = db.file(FILE).getAsJsonObject("refundRules").get("changeFeeRate").getAsDouble();
        JsonObject change = obj("flightCode", cabinKey[1], "flightDate", cabinKey[2], "cabin", cabinKey[3],
                "fee", Math.round(fare * rate) * users, "difference", Math.max(0, cabin.get("price").getAsInt() - fare) * users);
        change.add("order", order);
        return change;
    }

    /** The fare of one passenger of a corporate order: its legs' cabin prices. */
    static int refundFare(Store db, JsonObject order) {
        int fare = 0;
        for (JsonElement e : order.getAsJsonArray("flights")) {
            JsonObject leg = e.getAsJsonObject();
            fare += cabin(flight(db, Store.text(leg, "flightCode")), Store.text(leg, "cabin")).get("price").getAsInt();
        }
        return fare;
    }

    /** What a corporate order costs: per passenger its legs' fares, taxes, fuel and service fees. */
    static int tmcTotal(Store db, JsonObject order) {
        JsonObject fees = db.file(FILE).getAsJsonObject("fees");
        int perLeg = fees.get("tax").getAsInt() + fees.get("oilFee").getAsInt() + fees.get("serviceFee").getAsInt();
        return (refundFare(db, order) + perLeg * order.getAsJsonArray("flights").size()) * order.getAsJsonArray("passengers").size();
    }

    /**
     * The user's flight orders as the order lists and the itinerary read them (order.json's form, see OrderApi): the
     * corporate ones ("tmcOrders") and the own-expense ones ("orders"), by their first leg (byLeg: a row for each leg,
     * on its own day, as the itinerary lists them), with their status and total.
     */
    static List<JsonObject> orderRows(Store db, int userId, boolean byLeg) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.select(FILE, "tmcOrders", o -> o.get("userId").getAsInt() == userId)) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < (byLeg ? o.getAsJsonArray("flights").size() : 1); i++) {
                JsonObject leg = o.getAsJsonArray("flights").get(i).getAsJsonObject();
                JsonObject f = flight(db, Store.text(leg, "flightCode"));
                JsonObject row = orderRow(db, o, f, Store.text(leg, "flightDate"), Store.text(cabin(f, Store.text(leg, "cabin")), "level"),
                        Store.text(o, "statusDesc"), tmcTotal(db, o), "userName", 0);
                row.addProperty("approvalNo", Store.text(o, "applicationNum"));
                if (i == 0 && o.has("flightInfos")) row.add("flightInfos", o.get("flightInfos"));
                rows.add(row);
            }
        }
        for (JsonElement e : db.select(FILE, "orders", o -> o.get("userId").getAsInt() == userId)) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < (byLeg ? o.getAsJsonArray("flights").size() : 1); i++) {
                JsonObject leg = o.getAsJsonArray("flights").get(i).getAsJsonObject();
                rows.add(orderRow(db, o, flight(db, Store.text(leg, "flightCode")), Store.text(leg, "flightDate"), Store.text(leg, "cabinDesc"),
                        Store.text(o, "orderStatusDesc"), Double.parseDouble(Store.text(o, "totalPrice")), "name", 1));
            }
        }
        return rows;
    }

    /** One flight order's row: its first flight on its day (from the timetable), its passengers' names. */
    static JsonObject orderRow(Store db, JsonObject o, JsonObject f, String date, String level, String status, double amount, String nameKey, int privateFlag) {
        StringBuilder names = new StringBuilder();
        for (JsonElement p : o.getAsJsonArray("passengers")) names.append(names.length() == 0 ? "" : "、").append(Store.text(p.getAsJsonObject(), nameKey));
        String depart = Store.text(f, "departTime");
        String arrive = Store.text(f, "arriveTime");
        String arriveDay = arrive.compareTo(depart) < 0 ? java.time.LocalDate.parse(date).plusDays(1).toString() : date;
        return obj("orderId", Store.text(o, "mainOrderNum"), "userId", o.get("userId"), "ticketType", 2, "orderName", Store.text(f, "flightCode"),
                "orderStatus", status, "amount", amount, "passengerName", names.toString(),
                "city", cityName(db, airportCity(db, Store.text(f, "from"))), "toCity", cityName(db, airportCity(db, Store.text(f, "to"))),
                "startPortName", airportName(db, Store.text(f, "from")) + Store.text(f, "terminalFrom"),
                "endPortName", airportName(db, Store.text(f, "to")) + Store.text(f, "terminalTo"),
                "startDate", date + " " + depart, "endDate", arriveDay + " " + arrive, "levelName", level, "privateFlag", privateFlag,
                "ticketChannel", 1, "approvalNo", "", "payType", privateFlag == 1 ? 2 : 1, "createdOn", Store.text(o, "createTime").substring(0, 16));
    }

    /** The user's private order that a request names by mainOrderNum, or null. */
    static JsonObject privateOrder(Store db, Call c) {
        String num = c.str("mainOrderNum");
        return db.first(FILE, "orders", o -> Store.text(o, "mainOrderNum").equals(num) && o.get("userId").getAsInt() == c.userId());
    }

    /** The user's private order that a leg's order number ("PF90002-1") belongs to, or null. */
    static JsonObject legOrder(Store db, Call c) {
        String num = c.str("orderNum");
        String main = num.contains("-") ? num.substring(0, num.lastIndexOf('-')) : num;
        return db.first(FILE, "orders", o -> Store.text(o, "mainOrderNum").equals(main) && o.get("userId").getAsInt() == c.userId());
    }

    /** The leg of a private order that a leg's order number names, or null. */
    static JsonObject privateLeg(JsonObject order, String num) {
        String prefix = Store.text(order, "mainOrderNum") + "-";
        if (!num.startsWith(prefix)) return null;
        try {
            int n = Integer.parseInt(num.substring(prefix.length()));
            JsonArray legs = order.getAsJsonArray("flights");
            return n >= 1 && n <= legs.size() ? legs.get(n - 1).getAsJsonObject() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The private change a request names: the leg (orderNum) and passengers (by ticket) of a ticketed order, the new
     * cabin (cabinKey names flight, day and cabin); the old and new flights as the change page shows them and the
     * total of each passenger's fee and fare difference (a child's fare is half).
     */
    static JsonObject privateChange(Store db, Call c) {
        JsonObject order = legOrder(db, c);
        JsonObject leg = order == null ? null : privateLeg(order, c.str("orderNum"));
        if (leg == null) return obj("error", "订单不存在");
        if (!"2".equals(Store.text(order, "orderStatus"))) return obj("error", "订单未出票，不能改签");
        String[] cabinKey = c.str("cabinKey").split("\\|");
        JsonObject f = cabinKey.length < 4 ? null : flight(db, cabinKey[1]);
        JsonObject cabin = f == null ? null : cabin(f, cabinKey[3]);
        if (cabin == null) return obj("error", "航班信息已失效，请重新查询");
        JsonArray passengers = refundPassengers(order, c);
        if (passengers.size() == 0) return obj("error", "请选择乘机人");
        double rate = db.file(FILE).getAsJsonObject("refundRules").get("changeFeeRate").getAsDouble();
        int total = 0;
        for (JsonElement pe : passengers) {
            JsonObject p = pe.getAsJsonObject();
            p.addProperty("completeCardNum", Store.text(p, "cardNum"));
            int fare = Integer.parseInt(Store.text(p, "totalPrice"));
            int price = cabin.get("price").getAsInt() / ("2".equals(Store.text(p, "priceType")) ? 2 : 1);
            total += Math.round(fare * rate) + Math.max(0, price - fare);
        }
        JsonObject old = leg.deepCopy();
        old.addProperty("cabinTypeStr", Store.text(leg, "cabinDesc"));
        old.addProperty("cabinType", Store.text(leg, "cabinCode"));
        JsonObject was = flight(db, Store.text(leg, "flightCode"));
        JsonObject wasCabin = was == null ? null : cabin(was, Store.text(leg, "cabinCode"));
        old.addProperty("hasMealDesc", was == null ? "" : Store.text(was, "meal"));
        old.addProperty("rateStr", wasCabin == null ? "" : Store.text(wasCabin, "discount"));
        JsonObject booked = flightInfo(db, f, cabinKey[2]);
        booked.addProperty("cabinCode", cabinKey[3]);
        booked.addProperty("cabinDesc", Store.text(cabin, "level"));
        booked.addProperty("price", cabin.get("price").getAsInt());
        booked.addProperty("queryCabinKey", c.str("cabinKey"));
        JsonObject shown = booked.deepCopy();
        shown.addProperty("cabinTypeStr", Store.text(cabin, "level"));
        shown.addProperty("cabinType", cabinKey[3]);
        shown.addProperty("rateStr", Store.text(cabin, "discount"));
        shown.addProperty("hasMealDesc", Store.text(f, "meal"));
        shown.addProperty("departTimeStamp", Store.millis(cabinKey[2] + " " + Store.text(f, "departTime") + ":00"));
        String num = c.str("orderNum");
        JsonObject change = obj("leg", Integer.parseInt(num.substring(num.lastIndexOf('-') + 1)), "total", total,
                "old", old, "new", shown, "booked", booked, "passengers", passengers);
        change.add("order", order);
        return change;
    }

    /** The order's passengers whose tickets a refund request names (by ticket number), with their fare. */
    static JsonArray refundPassengers(JsonObject order, Call c) {
        JsonArray out = new JsonArray();
        JsonObject leg = privateLeg(order, c.str("orderNum"));
        String ticketPrefix = "999-" + Store.text(order, "mainOrderNum").substring(2);
        for (JsonElement e : c.array("passengers")) {
            String ticket = e.isJsonObject() ? Store.text(e.getAsJsonObject(), "ticketNum") : "";
            for (JsonElement pe : order.getAsJsonArray("passengers")) {
                JsonObject p = pe.getAsJsonObject();
                if (!ticket.startsWith(ticketPrefix) || !Store.text(p, "name").equals(Store.text(e.getAsJsonObject(), "name"))) continue;
                boolean child = "2".equals(Store.text(p, "ageType"));
                out.add(obj("name", Store.text(p, "name"), "cardNum", Store.text(p, "cardNum"), "phone", Store.text(p, "phone"),
                        "ticketNum", ticket, "totalPrice", String.valueOf(child ? leg.get("price").getAsInt() / 2 : leg.get("price").getAsInt()),
                        "priceType", child ? "2" : "1", "priceTypeDesc", child ? "儿童票" : "成人票"));
            }
        }
        return out;
    }

    /** A flight as the corporate list shows it (times in milliseconds, the cheapest cabin's fare; its key names that cabin). */
    static JsonObject corporateFlight(Store db, JsonObject f, String date) {
        JsonObject low = cheapest(f);
        String code = Store.text(f, "flightCode");
        long depart = Store.millis(date + " " + Store.text(f, "departTime") + ":00");
        long arrive = Store.millis(date + " " + Store.text(f, "arriveTime") + ":00");
        if (arrive < depart) arrive += 24 * 3600 * 1000L;
        long minutes = (arrive - depart) / 60000;
        return obj("segment", 1, "departTime", depart, "arriveTime", arrive, "depTimeRange", range(Store.text(f, "departTime")),
                "departAirportCode", Store.text(f, "from"), "departAirportName", airportName(db, Store.text(f, "from")) + Store.text(f, "terminalFrom"),
                "arriveAirportCode", Store.text(f, "to"), "arriveAirportName", airportName(db, Store.text(f, "to")) + Store.text(f, "terminalTo"),
                "logoUrl", "", "airlineCode", code.substring(0, 2), "airlineShortName", airline(db, code.substring(0, 2)), "flightNum", code,
                "craftInfo", Store.text(f, "craft"), "bestSelling", low.get("price").getAsDouble(), "bestCabinType", Store.text(low, "level"),
                "bestCabinCount", String.valueOf(low.get("seats").getAsInt()), "bestCabinRate", Store.text(low, "discount"),
                "sharedFlight", false, "stopFlight", false, "exceedStandard", false, "hasMeal", !Store.text(f, "meal").isEmpty(),
                "haveChangeFee", false, "flightOnlyCode", code + "|" + date, "flightDuration", (minutes / 60) + "h" + (minutes % 60) + "m",
                "queryCabinKey", key(f, date, Store.text(low, "code")));
    }

    /** A flight as the lists show it. */
    static JsonObject flightInfo(Store db, JsonObject f, String date) {
        String code = Store.text(f, "flightCode");
        String airlineCode = code.substring(0, 2);
        String depart = Store.text(f, "departTime");
        String arrive = Store.text(f, "arriveTime");
        boolean nextDay = arrive.compareTo(depart) < 0;
        return obj("flightCode", code, "airlineFlightCode", airline(db, airlineCode) + code, "airlineCode", airlineCode,
                "departTime", depart, "arriveTime", arrive,
                "departAirportCode", Store.text(f, "from"), "arriveAirportCode", Store.text(f, "to"),
                "departAirportDesc", airportName(db, Store.text(f, "from")) + Store.text(f, "terminalFrom"),
                "arriveAirportDesc", airportName(db, Store.text(f, "to")) + Store.text(f, "terminalTo"),
                "craftDesc", Store.text(f, "craft"), "logoUrl", "", "grayLogoUrl", "", "stopFlightType", "0",
                "alternateDayType", nextDay ? "1" : "0", "alternateDay", nextDay ? "+1天" : "",
                "shareType", "0", "shareDesc", "", "flightDate", date);
    }
}
