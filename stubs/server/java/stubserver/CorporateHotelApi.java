// Stands in for the backend's corporate (TMC) hotel paths under wap/hotelmobileapi/: channel login, regions, hotel search, hotel page, booking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** The corporate hotel, computed from corporate-hotels.json. */
final class CorporateHotelApi {
    private CorporateHotelApi() {
    }

    static final String F = "corporate-hotels";
    /** The corporate hotel's base; the private hotel's (pvthotelmobileapi) paths are HotelApi's. */
    static final String BASE = "wap/hotelmobileapi/";

    static void register(StubServer s) {
        Store db = s.store;

        // the booking hub's corporate hotel (ticket type 103) logs in on the TMC channel.
        s.first("ctrip/jalbeviaChannelLogin/loginByTicketType", c -> {
            if (c.integer("ticketType", 0) != 103) return null;
            JsonObject data = obj("channel", 1, "returnJourney", false);
            data.add("tmcLogin", obj("token", s.issueToken(c.user)));
            return ok(data);
        });

        // the regions the city pickers offer.
        s.route(BASE + "api/dictionary/queryAllCity", c -> {
            String latest = Store.text(db.file(F), "cityUpdateTime");
            boolean update = !latest.equals(c.str("updateTime"));
            return ok(obj("isUpdate", update, "updateTime", latest, "list", update ? db.table(F, "regions").deepCopy() : new JsonArray()));
        });

        // the city's hotels, filtered by keyword, price and stars (code 0 is any); sortType 2 cheapest first, 3 dearest first.
        s.route(BASE + "api/hotelData/queryHotelList", c -> {
            String city = c.str("cityCode");
            if (city.isEmpty()) return fail("请选择城市");
            String keyword = c.str("keyword");
            double min = HotelApi.number(c.str("minPrice"), 0);
            double max = HotelApi.number(c.str("maxPrice"), 0);
            JsonArray stars = c.array("stars");
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.select(F, "hotels", h -> Store.text(h, "cityCode").equals(city))) {
                JsonObject h = e.getAsJsonObject();
                double price = HotelApi.number(Store.text(h, "price"), 0);
                if (!keyword.isEmpty() && !"null".equals(keyword) && !Store.text(h, "hotelName").contains(keyword)
                        && !Store.text(h, "tradingArea").contains(keyword) && !Store.text(h, "hotelAddress").contains(keyword)) continue;
                if (!chosen(c.array("comprehensiveList"), "2", Store.text(h, "tradingArea"))
                        || !chosen(c.array("comprehensiveList"), "1", Store.text(h, "hotelCode"))) continue;
                if (min > 0 && price < min) continue;
                if (max > 0 && price > max) continue;
                if (!stars.isEmpty() && !stars.toString().contains("\"0\"") && !stars.toString().contains("\"" + Store.text(h, "star") + "\"")) continue;
                rows.add(row(h));
            }
            int sort = c.integer("sortType", 1);
            if (sort == 2 || sort == 3) {
                java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
                rows.forEach(sorted::add);
                java.util.Comparator<JsonElement> byPrice = java.util.Comparator.comparingDouble(r -> HotelApi.number(Store.text(r.getAsJsonObject(), "price"), 0));
                sorted.sort(sort == 2 ? byPrice : byPrice.reversed());
                rows = new JsonArray();
                for (JsonElement r : sorted) rows.add(r);
            }
            JsonObject page = Reply.page(rows, c);
            return ok(obj("pageIndex", c.page(), "pageSize", c.pageSize(), "totalSize", rows.size(), "totalPage", page.get("pages"), "list", page.get("list")));
        });
        // what a typed text matches in the city: hotels by name, then trading areas
        s.route(BASE + "api/basicData/getKeywords", c -> {
            String keyword = c.str("keyword");
            JsonArray list = new JsonArray();
            if (keyword.isEmpty()) return ok(obj("list", list));
            java.util.Set<String> areas = new java.util.LinkedHashSet<>();
            for (JsonElement e : db.select(F, "hotels", h -> Store.text(h, "cityCode").equals(c.str("cityCode")))) {
                JsonObject h = e.getAsJsonObject();
                if (Store.text(h, "hotelName").contains(keyword)) {
                    list.add(obj("typeName", "酒店", "type", "1", "name", Store.text(h, "hotelName"), "code", Store.text(h, "hotelCode"),
                            "cityCode", Store.text(h, "cityCode"), "landmarkAddress", Store.text(h, "hotelAddress")));
                }
                if (Store.text(h, "tradingArea").contains(keyword)) areas.add(Store.text(h, "tradingArea"));
            }
            for (String area : areas) {
                list.add(obj("typeName", "商圈", "type", "2", "name", area, "code", area, "cityCode", c.str("cityCode"), "landmarkAddress", ""));
            }
            return ok(obj("list", list));
        });
        // the search page's keyword groups of the city (its trading areas), and all entries of one group
        s.route(BASE + "api/basicData/queryBasicData", c -> {
            JsonArray groups = new JsonArray();
            JsonObject areas = obj("dataType", "tradingArea", "name", "商圈", "level", "1");
            areas.add("list", tradingAreas(db, c.str("cityCode")));
            groups.add(areas);
            return ok(obj("list", groups));
        });
        s.route(BASE + "api/basicData/moreBasicData", c ->
                ok(obj("list", "tradingArea".equals(c.str("dataType")) ? tradingAreas(db, c.str("cityCode")) : new JsonArray())));
        // the star levels the filters offer, and a city's areas for the position filter
        s.route(BASE + "api/hotelData/queryStarList", c -> ok(obj("list", db.file(F).getAsJsonArray("stars").deepCopy())));
        s.route(BASE + "api/hotelData/getLocationArea", c -> {
            JsonObject areas = obj("name", "商圈", "code", "", "type", "2", "level", "1", "selectType", "1");
            areas.add("list", tradingAreas(db, c.str("cityCode")));
            JsonArray list = new JsonArray();
            list.add(areas);
            return ok(obj("list", list));
        });
        // a stay linked to a travel application: the application, and whether the user has that stay booked already
        s.route(BASE + "api/reserve/queryApplicationDetail", c -> {
            JsonObject trip = db.first("trips", "trips", t -> Store.text(t, "orderNo").equals(c.str("applicationNum")) && t.get("userId").getAsInt() == c.userId());
            if (trip == null) return fail("出差申请不存在");
            JsonArray cities = new JsonArray();
            JsonObject region = db.first(F, "regions", r -> Store.text(r, "name").equals(Store.text(trip, "travelCityName")) && "2".equals(Store.text(r, "levelType")));
            if (region != null) cities.add(obj("code", Store.text(region, "id"), "name", Store.text(region, "name")));
            return ok(obj("applicationNum", Store.text(trip, "orderNo"), "defaultCheckInDate", Store.text(trip, "startDate"),
                    "defaultCheckOutDate", Store.text(trip, "endDate"), "cityList", cities, "cityControlStatus", 0,
                    "amountControlStatus", trip.has("amountControlStatus") ? trip.get("amountControlStatus").getAsInt() : 0,
                    "dateControlStatus", 0, "roomNums", 1));
        });
        s.route(BASE + "api/order/checkRepeatOrder", c -> {
            String in = c.str("checkInDate"), out = c.str("checkOutDate");
            JsonObject booked = db.first(O, "orders", o -> o.get("userId").getAsInt() == c.userId() && o.get("orderStatus").getAsInt() >= 1
                    && o.get("orderStatus").getAsInt() <= 3 && o.has("checkInDate") && Store.text(o, "checkInDate").compareTo(out) < 0
                    && Store.text(o, "checkOutDate").compareTo(in) > 0);
            return ok(booked == null ? obj("bizCode", "1", "message", "")
                    : obj("bizCode", "2", "message", "您在" + Store.text(booked, "hotelName") + "已有该时段的订单（" + Store.text(booked, "orderNum") + "）"));
        });
        details(s, db);
        booking(s, db);
        orders(s, db);
        pay(s, db);
        training(s, db);
    }

    /** The company's hotel standard a night in the city (the travel subsidies' hotelFee; "其他城市" where none). */
    static String standard(Store db, String cityCode) {
        JsonObject fee = db.first("mine", "subsidies", f -> Store.text(f, "cityCode").equals(cityCode));
        if (fee == null) fee = db.first("mine", "subsidies", f -> Store.text(f, "cityCode").isEmpty());
        return Store.text(fee, "hotelFee");
    }

    /** The nights of the stay from checkInDate to checkOutDate, as yyyy-MM-dd. */
    static java.util.List<String> nights(Call c) {
        java.util.List<String> out = new java.util.ArrayList<>();
        try {
            java.time.LocalDate end = java.time.LocalDate.parse(c.str("checkOutDate"));
            for (java.time.LocalDate d = java.time.LocalDate.parse(c.str("checkInDate")); d.isBefore(end); d = d.plusDays(1)) out.add(d.toString());
        } catch (RuntimeException e) {
            return out;
        }
        return out;
    }

    /**
     * A hotel passes when no condition of the type (1 a hotel by its code, 2 a trading area) is
     * chosen, or its own value is.
     */
    static boolean chosen(JsonArray conditions, String type, String value) {
        boolean any = false;
        for (JsonElement e : conditions) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (!type.equals(Store.text(o, "type"))) continue;
            if (Store.text(o, "code").equals(value)) return true;
            any = true;
        }
        return !any;
    }

    /** The trading areas of the city's hotels, as keyword entries (type 2). */
    static JsonArray tradingAreas(Store db, String city) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (JsonElement e : db.select(F, "hotels", h -> Store.text(h, "cityCode").equals(city))) {
            names.add(Store.text(e.getAsJsonObject(), "tradingArea"));
        }
        JsonArray list = new JsonArray();
        for (String name : names) list.add(obj("name", name, "code", name, "type", "2", "cityCode", city));
        return list;
    }

    /**
     * Booking a room: its booking facts for the stay (guest, contact, arrival times), the
     * real-time price for a room count, the order (unpaid until the pay screen pays it).
     */
    static void booking(StubServer s, Store db) {
        s.route(BASE + "api/hotelReserveData/queryBasicInfo", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            JsonObject r = h == null ? null : room(h, c.str("roomCode"));
            if (r == null) return fail("房型不存在，请重新选择");
            JsonArray days = HotelApi.days(c, r);
            if (days.isEmpty()) return fail("请选择入住和离店日期");
            int rooms = Math.max(1, c.integer("roomCount", 1));
            JsonObject guest = obj("userCode", String.valueOf(c.userId()), "name", Store.text(c.user, "userName"), "sex", 1,
                    "credentialsType", 1, "credentialsTypeName", "身份证", "credentialsCode", "", "exceedMoney", "0");
            JsonObject cancel = obj("title", "取消政策", "cancelTypeTitle", "限时取消", "cancelTypeContent", "入住当天18:00前可免费取消",
                    "list", new JsonArray());
            JsonArray times = db.file(F).getAsJsonArray("arrivalTimes").deepCopy();
            return ok(obj("bizCode", "1", "hotelName", Store.text(h, "hotelName"), "roomName", Store.text(r, "roomName"),
                    "bedName", Store.text(r, "bedName"), "breakfast", Store.text(r, "breakfast"), "needIdNo", "0",
                    "cancelType", "1", "cancelTypeText", "限时取消", "cancelPolicy", cancel,
                    "reserveCheckInfo", Store.text(r, "roomCode"), "priceList", days, "totalPrice", total(days, rooms),
                    "standardUserInfo", guest, "arriveTimeInfo", obj("text", "请选择预计到店时间", "timeList", times),
                    "contactsUserInfo", obj("userCode", String.valueOf(c.userId()), "name", Store.text(c.user, "userName"),
                            "phone", Store.text(c.user, "mobile"))));
        });
        // the price of the stay for a room count; more rooms than are left is refused
        s.route(BASE + "api/hotelReserveData/queryRealTimePriceNew", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            JsonObject r = h == null ? null : room(h, c.str("roomCode"));
            if (r == null) return fail("房型不存在，请重新选择");
            int rooms = Math.max(1, c.integer("roomCount", 1));
            int left = r.get("roomsLeft").getAsInt();
            if (rooms > left) {
                return ok(obj("bizCode", "3001", "message", "该房型仅剩" + left + "间，请减少房间数"));
            }
            JsonArray days = HotelApi.days(c, r);
            return ok(obj("bizCode", "2000", "message", "", "priceList", days, "totalPrice", total(days, rooms),
                    "reserveCheckInfo", Store.text(r, "roomCode"), "cancelTypeText", "限时取消"));
        });
        // the travel standard of the stay in the hotel's city: each night's hotel fee
        s.route(BASE + "api/reserve/queryTravelStandard", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            String city = h == null ? c.str("cityCode") : Store.text(h, "cityCode");
            JsonObject region = db.first(F, "regions", r -> Store.text(r, "id").equals(city));
            JsonArray dates = new JsonArray();
            for (String night : nights(c)) {
                JsonArray children = new JsonArray();
                children.add(obj("money", standard(db, city) + "元/间夜", "hourlyMoney", "", "users", Store.text(c.user, "userName")));
                dates.add(obj("date", night, "list", children));
            }
            JsonArray list = new JsonArray();
            list.add(obj("cityName", region == null ? "" : Store.text(region, "name"), "list", dates));
            return ok(obj("list", list));
        });
        // the guests the booker may choose: the company's people, with each night's standard
        s.route(BASE + "api/reserve/queryCheckInUser", c -> {
            JsonArray dates = new JsonArray();
            for (String night : nights(c)) dates.add(obj("date", night, "money", standard(db, c.str("cityCode"))));
            JsonArray users = new JsonArray();
            for (JsonElement e : db.select("users", "users", u -> u.get("orgId").equals(c.user.get("orgId")))) {
                JsonObject u = e.getAsJsonObject();
                users.add(obj("userCode", String.valueOf(u.get("userId").getAsInt()), "name", Store.text(u, "userName"), "sex", u.get("sex"),
                        "credentialsType", 1, "credentialsTypeName", "身份证", "credentialsCode", "", "cellpohone", Store.text(u, "mobile")));
            }
            JsonArray list = new JsonArray();
            list.add(obj("dateList", dates, "userList", users));
            return ok(obj("list", list));
        });
        // a room's guests: nobody in two rooms, and one sex to a room (else the booker confirms)
        s.route(BASE + "api/reserve/checkRoomUser", c -> {
            java.util.Set<String> seen = new java.util.HashSet<>();
            String repeated = "";
            boolean mixed = false;
            for (JsonElement room : c.array("rooms")) {
                java.util.Set<String> sexes = new java.util.HashSet<>();
                for (JsonElement p : room.getAsJsonObject().getAsJsonArray("persons")) {
                    JsonObject person = p.getAsJsonObject();
                    if (!seen.add(Store.text(person, "userCode"))) repeated = Store.text(person, "name");
                    sexes.add(Store.text(person, "sex"));
                }
                mixed |= sexes.size() > 1;
            }
            return ok(obj("flag", repeated.isEmpty(), "message", repeated.isEmpty() ? "" : repeated + "已在其他房间入住，请重新选择",
                    "sexStatus", mixed ? 0 : 1, "sexMessage", mixed ? "同一房间的入住人性别不同，是否继续？" : "", "exceedMoney", "0"));
        });
        // the booking's room facts again (the confirm page's refresh)
        s.route(BASE + "api/order/queryRoomDetail", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            JsonObject r = h == null ? null : room(h, c.str("roomCode"));
            if (r == null) return fail("房型不存在，请重新选择");
            JsonArray info = new JsonArray();
            info.add(obj("name", "床型", "value", Store.text(r, "bedName")));
            info.add(obj("name", "面积", "value", Store.text(r, "area")));
            return ok(obj("roomInfoList", info, "facilityList", new JsonArray(), "cancelPolicy",
                    obj("title", "取消政策", "cancelTypeTitle", "限时取消", "cancelTypeContent", "入住当天18:00前可免费取消", "list", new JsonArray())));
        });
        s.route(BASE + "api/hotelReserveData/queryArrivalTime", c ->
                ok(obj("bizCode", "1", "message", "", "list", db.file(F).getAsJsonArray("arrivalTimes").deepCopy())));
        s.route(BASE + "api/reserve/queryContacts", c -> {
            JsonArray list = new JsonArray();
            list.add(obj("userCode", String.valueOf(c.userId()), "name", Store.text(c.user, "userName"), "phone", Store.text(c.user, "mobile")));
            return ok(obj("list", list));
        });
        // the order: every room has a guest, a contact with a mobile number, an arrival time
        s.route(BASE + "api/order/submitOrder", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            JsonObject r = h == null ? null : room(h, c.str("roomCode"));
            if (r == null) return fail("房型不存在，请重新选择");
            int rooms = Math.max(1, c.integer("roomCount", 1));
            if (rooms > r.get("roomsLeft").getAsInt()) return fail("房量不足，请重新选择");
            java.util.Set<String> filled = new java.util.HashSet<>();
            java.util.List<String> guestNames = new java.util.ArrayList<>();
            for (JsonElement g : c.array("userList")) {
                filled.add(Store.text(g.getAsJsonObject(), "roomIndex"));
                guestNames.add(Store.text(g.getAsJsonObject(), "name"));
            }
            if (filled.size() < rooms) return fail("请为每间房选择入住人");
            if (c.str("name").isEmpty()) return fail("请填写联系人");
            if (!c.str("phone").matches("1\\d{10}")) return fail("请填写正确的联系人手机号");
            if (c.str("estimatedArrivalTime").isEmpty()) return fail("请选择预计到店时间");
            JsonArray days = HotelApi.days(c, r);
            String orderId = "TH" + db.nextId();
            // stored where the order screens read it, in their shape: waiting for payment
            String in = c.str("checkInDate"), out = c.str("checkOutDate");
            // a training centre's order (trainCenterType 1) waits for its submission (提交订单), the training pays it
            boolean training = "1".equals(c.str("trainCenterType"));
            db.insert(O, "orders", obj("orderNum", orderId, "userId", c.userId(), "orderStatus", training ? 0 : 1, "trainCenterType", training ? "1" : "0",
                    "hotelCode", Store.text(h, "hotelCode"), "hotelName", Store.text(h, "hotelName"), "hotelLocation", Store.text(h, "hotelAddress"),
                    "hotelPhone", Store.text(h, "telephone"), "roomCode", Store.text(r, "roomCode"), "roomName", Store.text(r, "roomName"),
                    "roomCount", rooms, "checkInDate", in, "checkOutDate", out, "arrivalTime", c.str("estimatedArrivalTime"),
                    "paymentDetailCopyWriting", in.substring(5, 7) + "月" + in.substring(8) + "日-" + out.substring(5, 7) + "月" + out.substring(8)
                            + "日 共" + days.size() + "晚 " + rooms + "间",
                    "moreUserName", String.join("、", guestNames), "contactName", c.str("name"), "phone", c.str("phone"),
                    "createTime", Store.now().substring(0, 16), "totalPrice", total(days, rooms), "cancelAmount", "0",
                    "paymentTypeCopyWriting", training ? "培训统一结算" : "公司支付",
                    "orderCopywriting", training ? "订单待提交，请提交订单" : "订单待支付，请尽快支付", "buttonType", training ? "2" : "1",
                    "refundAndChangeDescFlag", "0", "refundFlag", false, "applicationNum", ""));
            // and its row in my orders (order.json's ticket list)
            JsonObject region = db.first(F, "regions", x -> Store.text(x, "cityCode").equals(Store.text(h, "cityCode")));
            String city = region == null ? "" : Store.text(region, "name");
            db.insert("order", "orders", obj("id", db.nextId(), "orderId", orderId, "userId", c.userId(), "ticketType", 3,
                    "orderName", Store.text(h, "hotelName"), "orderStatus", training ? "提交中" : "待支付", "amount", Double.parseDouble(total(days, rooms)),
                    "passengerName", String.join("、", guestNames), "city", city, "toCity", city, "detailAddress", Store.text(h, "hotelAddress"),
                    "startDate", in + " 14:00", "endDate", out + " 12:00", "levelName", Store.text(r, "roomName"), "breakfast", Store.text(r, "breakfast"),
                    "privateFlag", 0, "ticketChannel", 1, "approvalNo", "", "payType", 1, "createdOn", Store.now().substring(0, 16)));
            return ok(obj("success", true, "orderId", orderId, "message", "", "priceList", days,
                    "cancelType", "1", "cancelTypeText", "限时取消"));
        });
    }

    static JsonObject room(JsonObject h, String code) {
        for (JsonElement e : h.getAsJsonArray("rooms")) {
            if (Store.text(e.getAsJsonObject(), "roomCode").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The stay's price for a room count: each night's price times the rooms. */
    static String total(JsonArray days, int rooms) {
        return String.valueOf(Long.parseLong(HotelApi.total(days)) * rooms);
    }

    /** One hotel's page: its facts, its room types for the stay, the hotels near it. */
    static void details(StubServer s, Store db) {
        s.route(BASE + "api/hotelData/getHotelFoundation", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            if (h == null) return fail("酒店不存在");
            return ok(obj("hotelCode", Store.text(h, "hotelCode"), "hotelName", Store.text(h, "hotelName"),
                    "location", Store.text(h, "hotelAddress"), "telephone", Store.text(h, "telephone"),
                    "starLevel", Store.text(h, "star"), "cityId", Store.text(h, "cityCode"), "imageNum", "0",
                    "isAgreement", h.get("isAgreement").getAsInt(), "storeType", favourite(db, c) == null ? "0" : "1",
                    "facilityDescList", h.get("facilities").deepCopy(), "facilityList", new JsonArray(), "moreList", new JsonArray()));
        });
        s.route(BASE + "api/hotelData/queryRoomTypeList", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            if (h == null) return fail("酒店不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("rooms")) {
                JsonObject r = e.getAsJsonObject();
                list.add(obj("roomCode", Store.text(r, "roomCode"), "reserveCheckInfo", Store.text(r, "roomCode"), "roomName", Store.text(r, "roomName"), "bedName", Store.text(r, "bedName"), "breakfast", Store.text(r, "breakfast"),
                        "price", Store.text(r, "price"), "priceName", "协议价", "squaremetre", Store.text(r, "area"), "list", new JsonArray(),
                        "policyList", new JsonArray(), "roomInfoList", new JsonArray()));
            }
            return ok(obj("dayRoomList", obj("list", list), "hourlyRoomList", obj("list", new JsonArray())));
        });
        // the user's favourite hotels: marking one, taking the mark away
        s.route(BASE + "api/collect/addCollect", c -> {
            if (hotel(db, c.str("hotelCode")) == null) return fail("酒店不存在");
            if (favourite(db, c) == null) {
                db.insert(F, "favourites", obj("userId", c.userId(), "hotelCode", c.str("hotelCode"), "cityId", c.str("cityId"),
                        "createTime", Store.now()));
            }
            return ok(obj("hotelCode", c.str("hotelCode"), "collect", 1));
        });
        s.route(BASE + "api/collect/cancelCollect", c -> {
            db.remove(F, "favourites", f -> f.get("userId").getAsInt() == c.userId() && Store.text(f, "hotelCode").equals(c.str("hotelCode")));
            return ok(obj("hotelCode", c.str("hotelCode"), "collect", 0));
        });
        // the user's favourite hotels, city by city
        s.route(BASE + "api/collect/queryCollectList", c -> {
            JsonArray cities = new JsonArray();
            java.util.Map<String, JsonArray> byCity = new java.util.LinkedHashMap<>();
            for (JsonElement e : db.select(F, "favourites", f -> f.get("userId").getAsInt() == c.userId())) {
                JsonObject h = hotel(db, Store.text(e.getAsJsonObject(), "hotelCode"));
                if (h == null) continue;
                JsonObject hotelRow = row(h);
                byCity.computeIfAbsent(Store.text(h, "cityCode"), k -> new JsonArray()).add(hotelRow);
            }
            for (java.util.Map.Entry<String, JsonArray> city : byCity.entrySet()) {
                JsonObject region = db.first(F, "regions", r -> Store.text(r, "id").equals(city.getKey()));
                cities.add(obj("cityCode", city.getKey(), "cityName", region == null ? "" : Store.text(region, "name"), "hotelList", city.getValue()));
            }
            return ok(obj("list", cities));
        });
        // the hotel's pictures by category; a private hotel's (hotels.json) are its pictures of the file store
        s.route(BASE + "api/hotelData/getMorePicturesOfHotels", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            JsonObject own = h == null ? HotelApi.hotel(db, c.str("hotelCode")) : null;
            if (h == null && own == null) return fail("酒店不存在");
            JsonArray list = new JsonArray();
            int total = 0;
            if (own != null && own.has("images")) {
                JsonArray pictures = new JsonArray();
                for (JsonElement e : own.getAsJsonArray("images")) pictures.add(obj("smallPictureUrl", s.baseUrl() + e.getAsString(), "bigPictureUrl", s.baseUrl() + e.getAsString()));
                total = pictures.size();
                list.add(obj("pictureName", "酒店", "totalNum", total, "list", pictures));
            }
            if (h == null) return ok(obj("totalNum", total, "list", list));
            if (h.has("pictures")) {
                for (JsonElement e : h.getAsJsonArray("pictures")) {
                    JsonObject kind = e.getAsJsonObject();
                    int num = kind.getAsJsonArray("list").size();
                    total += num;
                    list.add(obj("pictureName", Store.text(kind, "pictureName"), "totalNum", num, "list", kind.get("list").deepCopy()));
                }
            }
            return ok(obj("totalNum", total, "list", list));
        });
        s.route(BASE + "api/hotelData/queryNearbyHotelList", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            if (h == null) return fail("酒店不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select(F, "hotels", x -> Store.text(x, "cityCode").equals(Store.text(h, "cityCode"))
                    && !Store.text(x, "hotelCode").equals(Store.text(h, "hotelCode")))) {
                list.add(row(e.getAsJsonObject()));
            }
            return ok(obj("list", list));
        });
    }

    /**
     * Ticket type 10: the hotel a training sets for its application (the trip's training, training.json
     * "hotelCode"; the hotel in "trainingHotels"), its rooms for the stay; an order waiting for its
     * submission is submitted (a training's is confirmed by the training centre, another goes on to
     * payment); a training order's refunds; an application's hotel amount limit (the city's standard).
     */
    static void training(StubServer s, Store db) {
        s.route(BASE + "api/hotelData/queryTrainHotelDetail", c -> {
            JsonObject trip = db.first("trips", "trips", t -> Store.text(t, "orderNo").equals(c.str("applicationNum")) && t.get("userId").getAsInt() == c.userId());
            JsonObject t = trip == null ? null : TrainingApi.training(db, Store.text(trip, "trainNo"));
            JsonObject h = t == null ? null : hotel(db, Store.text(t, "hotelCode"));
            if (h == null) return fail("该申请单没有培训住宿安排");
            return ok(obj("bizCode", "1", "hotelCode", Store.text(h, "hotelCode"), "hotelName", Store.text(h, "hotelName"),
                    "cityCode", Store.text(h, "cityCode"), "location", Store.text(h, "hotelAddress"), "telephone", Store.text(h, "telephone"),
                    "starLevel", Store.text(h, "star"), "facilityDescList", h.get("facilities").deepCopy(), "trainCenterType", "1",
                    "trainStartTime", Store.text(trip, "startDate"), "trainEndTime", Store.text(trip, "endDate"),
                    "cityControlStatus", 1, "dateControlStatus", 1));
        });
        s.route(BASE + "api/hotelData/queryTrainRoomList", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            if (h == null) return fail("酒店不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("rooms")) {
                JsonObject r = e.getAsJsonObject();
                list.add(obj("roomCode", Store.text(r, "roomCode"), "reserveCheckInfo", Store.text(r, "roomCode"), "roomName", Store.text(r, "roomName"),
                        "bedName", Store.text(r, "bedName"), "breakfast", Store.text(r, "breakfast"), "price", Store.text(r, "price"),
                        "squaremetre", Store.text(r, "area"), "priceList", HotelApi.days(c, r), "needIdNo", "0", "cancelType", "1", "cancelTypeText", "免费取消"));
            }
            return ok(obj("bizCode", "1", "message", "", "list", list));
        });
        s.route(BASE + "api/order/confirmOrder", c -> submitted(db, c, false));
        s.route(BASE + "api/order/confirmTrainOrder", c -> submitted(db, c, true));
        s.route(BASE + "api/order/queryTrainRefundDetail", c -> {
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonElement e : db.select(O, "refunds", r -> Store.text(r, "orderNum").equals(c.str("orderNum")))) {
                JsonObject r = e.getAsJsonObject();
                list.add(Reply.pick(r, "refundOrderNum", "refundStatus", "totalRefundAmount", "refundUserAmount", "refundCompanyAmount"));
                total += HotelApi.number(Store.text(r, "totalRefundAmount"), 0);
            }
            return ok(obj("totalRefundAmount", String.format("%.2f", total), "refundDescribe", "退款将退回培训费用账户", "list", list));
        });
        // the hotel standard a night of the asked city, else of the application's city
        s.route(BASE + "api/reserve/queryAmountControl", c -> {
            JsonObject trip = db.first("trips", "trips", t -> Store.text(t, "orderNo").equals(c.str("applicationNum")) && t.get("userId").getAsInt() == c.userId());
            if (trip == null) return fail("出差申请不存在");
            JsonObject region = db.first(F, "regions", r -> Store.text(r, "id").equals(c.str("cityCode")));
            if (region == null) {
                region = db.first(F, "regions", r -> Store.text(r, "name").equals(Store.text(trip, "travelCityName")) && "2".equals(Store.text(r, "levelType")));
            }
            return ok(obj("maxPrice", standard(db, region == null ? "" : Store.text(region, "id"))));
        });
    }

    /** An order waiting for its submission, submitted: a training's is confirmed by the training centre, another waits for payment. */
    static JsonObject submitted(Store db, Call c, boolean byTraining) {
        JsonObject o = order(db, c.str("orderNum"));
        if (o == null || o.get("userId").getAsInt() != c.userId()) return fail("订单不存在");
        if (o.get("orderStatus").getAsInt() != 0) return ok(obj("message", "订单已提交，无需重复提交"));
        o.addProperty("orderStatus", byTraining ? 3 : 1);
        o.addProperty("buttonType", byTraining ? "0" : "1");
        o.addProperty("orderCopywriting", byTraining ? "培训中心已确认订单" : "订单待支付，请尽快支付");
        for (JsonElement e : db.select("order", "orders", r -> Store.text(r, "orderId").equals(Store.text(o, "orderNum")))) {
            e.getAsJsonObject().addProperty("orderStatus", byTraining ? "已确认" : "待支付");
        }
        return ok(obj("message", byTraining ? "订单已确认" : "订单已提交"));
    }

    /** The caller's favourite mark on the asked hotel, or null. */
    static JsonObject favourite(Store db, Call c) {
        return db.first(F, "favourites", f -> f.get("userId").getAsInt() == c.userId() && Store.text(f, "hotelCode").equals(c.str("hotelCode")));
    }

    /** A hotel of the list, else a training centre's hotel. */
    static JsonObject hotel(Store db, String code) {
        JsonObject h = db.first(F, "hotels", x -> Store.text(x, "hotelCode").equals(code));
        return h != null ? h : db.first(F, "trainingHotels", x -> Store.text(x, "hotelCode").equals(code));
    }

    /** A hotel as the list's rows read it. */
    static JsonObject row(JsonObject h) {
        return obj("hotelCode", Store.text(h, "hotelCode"), "hotelName", Store.text(h, "hotelName"),
                "hotelAddress", Store.text(h, "hotelAddress"), "address", Store.text(h, "hotelAddress"),
                "star", Store.text(h, "star"), "price", Store.text(h, "price"), "priceStr", Store.text(h, "price"),
                "lowestPrice", Store.text(h, "price"), "controlId", "1", "roomStatus", 0,
                "tradingArea", Store.text(h, "tradingArea"), "distanceDesc", Store.text(h, "distanceDesc"),
                "distanceDescription", Store.text(h, "distanceDesc"), "distanceFromPoi", "",
                "hotelRealGradeName", Store.text(h, "grade"), "featurePoints", Store.text(h, "featurePoints"),
                "hotelMainImg", "", "hotelImageUrl", "", "isAgreement", h.get("isAgreement").getAsInt(),
                "realTimePricing", "1", "labelList", new JsonArray(), "webLabels", new JsonArray());
    }

    /** The corporate hotel's pay server (wap/mobilepayapi/): the pay screen of an order waiting for payment. */
    static final String PAY = "wap/mobilepayapi/";

    /**
     * The pay screen: the order's payment facts, the pay methods the seed offers, the pay
     * parameters of the chosen channel's app, and the order's pay state (it stays unpaid: nothing here
     * takes money, and the apps that would are not present).
     */
    static void pay(StubServer s, Store db) {
        s.route(PAY + "api/order/preparePay", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            long left = o.get("orderStatus").getAsInt() != 1 ? 0
                    : Math.max(0, (Store.millis(Store.text(o, "createTime") + ":00") + 30 * 60 * 1000L - System.currentTimeMillis()) / 1000);
            return ok(obj("supplierPhone", Store.text(o, "supplierPhone"), "countDown", left, "roomName", Store.text(o, "roomName"),
                    "dayWriting", Store.text(o, "paymentDetailCopyWriting"), "roomWriting", "入住人：" + Store.text(o, "moreUserName"),
                    "userPrice", "0", "totalPrice", Store.text(o, "totalPrice")));
        });
        s.route(PAY + "api/pay/queryPayChannel", c -> ok(db.file(F).getAsJsonArray("payChannels").deepCopy()));
        s.route(PAY + "api/order/payForOrder", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null || o.get("orderStatus").getAsInt() != 1) return fail("订单当前状态无需支付");
            String payNo = "P" + db.nextId();
            o.addProperty("payNo", payNo);
            if ("alipay".equals(c.str("payChannelCode"))) {
                // The Alipay app SDK takes an order string that the merchant signs and that
                // carries fields such as app_id and biz_content. This stub gives only
                // out_trade_no, total_amount and subject as plain, unsigned text, so it yields no
                // payable Alipay order.
                return ok(obj("payChannelCode", "alipay", "payNo", payNo, "alipayParamStr",
                        "out_trade_no=" + payNo + "&total_amount=" + c.str("totalAmount") + "&subject=" + Store.text(o, "hotelName")));
            }
            // The WeChat Pay app SDK takes a prepay id issued by WeChat and a sign computed with
            // the merchant key over these fields. This stub makes the prepay id from the pay
            // number, uses the same fixed partnerid for every order, and sets sign to the hex of
            // payNo's String hashCode, so it yields no payable WeChat order.
            return ok(obj("payChannelCode", c.str("payChannelCode"), "payNo", payNo, "appid", Store.text(db.file(F), "wxAppId"),
                    "partnerid", "1900000109", "prepayid", "wx" + payNo, "packageValue", "Sign=WXPay", "noncestr", "N" + payNo,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(payNo.hashCode())));
        });
        s.route(PAY + "api/order/queryPayStatus", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            return ok(obj("paymentStatus", o.get("orderStatus").getAsInt() == 1 ? 0 : 2));
        });
    }

    // ---- the corporate hotel order (hotel2): view, cancel; seed corporate-hotel-orders.json ----

    static final String O = "corporate-hotel-orders";

    static JsonObject order(Store db, String num) {
        return db.first(O, "orders", o -> Store.text(o, "orderNum").equals(num));
    }

    static void orders(StubServer s, Store db) {
        // one order as the details screen reads it.
        s.route(BASE + "api/order/getOrderDetail", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            JsonObject data = o.deepCopy();
            data.addProperty("cancelPolicyFlag", false);
            return ok(data);
        });
        // cancels an order that is waiting for payment, in confirmation or confirmed (status 1-3; 4 is cancelled).
        s.route(BASE + "api/hotelReserveData/cancelOrder", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            int status = o.get("orderStatus").getAsInt();
            if (status < 1 || status > 3) return fail("订单当前状态不可取消");
            // an order that takes refund and change reasons is cancelled with one
            if ("1".equals(Store.text(o, "refundAndChangeDescFlag")) && c.str("reason").isEmpty()) return fail("请选择取消原因");
            o.addProperty("cancelReason", c.str("reason"));
            // an order paid for (in confirmation or confirmed) gets its money back less the cancel fee: a refund of the order
            if (status >= 2) {
                String back = String.valueOf((long) (HotelApi.number(Store.text(o, "totalPrice"), 0) - HotelApi.number(Store.text(o, "cancelAmount"), 0)));
                db.insert(O, "refunds", obj("orderNum", Store.text(o, "orderNum"), "refundOrderNum", "TK" + db.nextId(), "refundStatus", "0",
                        "refundStatusTxt", "退款申请中", "totalRefundAmount", back, "refundUserAmount", "0", "refundCompanyAmount", back,
                        "orderInfoTitle", Store.text(o, "hotelName") + " " + Store.text(o, "roomName") + " 取消订单退款",
                        "employeeNo", String.valueOf(c.userId()), "employeeName", Store.text(c.user, "userName"), "journeyResultDescribe", "取消订单",
                        "orderNumber", Store.text(o, "orderNum"), "expenseAmount", Long.parseLong(back), "passAmount", 0));
                o.addProperty("refundFlag", true);
            }
            o.addProperty("orderStatus", 4);
            o.addProperty("buttonType", "0");
            o.addProperty("orderCopywriting", "订单已取消");
            // and its row in my orders
            for (JsonElement e : db.select("order", "orders", r -> Store.text(r, "orderId").equals(Store.text(o, "orderNum")))) {
                e.getAsJsonObject().addProperty("orderStatus", "已取消");
            }
            return ok(obj("message", "订单已取消，退款将原路退回"));
        });
        // paying an order waiting for payment opens the cashier (its nonce); the cashier takes no payment
        s.route(BASE + "api/order/payForOrder", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            if (o.get("orderStatus").getAsInt() != 1) return ok(obj("bizCode", "12", "message", "订单当前状态无需支付", "orderNum", Store.text(o, "orderNum")));
            return ok(obj("bizCode", "11", "message", "", "orderNum", Store.text(o, "orderNum"), "paymentInfo", obj("nonce", "N" + Store.text(o, "orderNum"),
                    "payOrderId", "P" + Store.text(o, "orderNum"), "subject", Store.text(o, "hotelName"), "totalPrice", Store.text(o, "totalPrice"))));
        });
        // the order's price by night (an order that holds its stay and rooms)
        s.route(BASE + "api/order/getMoneyDetail", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            JsonArray list = new JsonArray();
            int rooms = o.has("roomCount") ? o.get("roomCount").getAsInt() : 1;
            if (o.has("checkInDate")) {
                java.time.LocalDate end = java.time.LocalDate.parse(Store.text(o, "checkOutDate"));
                java.time.LocalDate in = java.time.LocalDate.parse(Store.text(o, "checkInDate"));
                long nights = java.time.temporal.ChronoUnit.DAYS.between(in, end);
                for (java.time.LocalDate d = in; d.isBefore(end); d = d.plusDays(1)) {
                    list.add(obj("checkInDates", d.toString(), "prices", String.valueOf((long) (HotelApi.number(Store.text(o, "totalPrice"), 0) / nights / rooms))));
                }
            }
            return ok(obj("totalPrice", Store.text(o, "totalPrice"), "checkStayedDay", list.size(), "roomNum", rooms,
                    "personalPay", "0", "companyPay", Store.text(o, "totalPrice"), "list", list));
        });
        // asking the hotel to hurry the confirmation of an order in confirmation
        s.route(BASE + "api/order/remindOrder", c -> {
            JsonObject o = order(db, c.str("orderNum"));
            if (o == null) return fail("订单不存在");
            if (o.get("orderStatus").getAsInt() != 2) return ok(obj("message", "订单当前状态无需催单"));
            o.addProperty("remindTime", Store.now());
            return ok(obj("message", "已提醒酒店尽快确认"));
        });
        // refund progress: the order's early departure forms, the notice above them, its refunds.
        s.route(BASE + "api/earlyleaveapi/queryUserProcessFormList", c -> {
            String num = c.str("orderNum");
            return ok(obj("list", db.select(O, "processForms", f -> Store.text(f, "orderNum").equals(num)).deepCopy()));
        });
        s.route(BASE + "api/order/queryText", c -> {
            JsonObject texts = db.file(O).getAsJsonObject("texts");
            String key = c.str("key");
            return ok(obj("title", texts.has(key) ? texts.get(key).getAsString() : "提前离店需酒店确认后办理退款"));
        });
        s.route(BASE + "api/order/queryRefundDetail", c -> {
            String num = c.str("orderNum");
            JsonArray records = db.select(O, "refunds", r -> Store.text(r, "orderNum").equals(num)).deepCopy();
            double total = 0;
            for (JsonElement r : records) total += HotelApi.number(Store.text(r.getAsJsonObject(), "totalRefundAmount"), 0);
            return ok(obj("totalRefundAmount", String.format("%.2f", total), "refundDescribe", "退款将原路退回", "recordList", records));
        });
        // apply for cancel (refund or change): the reasons, the order's applications, a new one, closing one.
        s.route(BASE + "api/order/queryRefundChangeDesc", c -> ok(obj("list", db.table(O, "reasons").deepCopy())));
        s.route(BASE + "api/order/queryOrderDispositionList", c -> {
            String num = c.str("orderNum");
            return ok(obj("list", db.select(O, "dispositions", d -> Store.text(d, "orderNum").equals(num)).deepCopy()));
        });
        s.route(BASE + "api/order/submitOrderDisposition", c -> {
            String num = c.str("orderNum");
            if (order(db, num) == null) return fail("订单不存在");
            JsonObject reason = db.first(O, "reasons", r -> Store.text(r, "code").equals(c.str("refundAndChangeDescCode")));
            if (reason == null) return fail("请选择退改原因");
            String content = c.str("content");
            if ("1".equals(Store.text(reason, "isManual")) && content.isEmpty()) return fail("请填写说明");
            JsonObject d = c.str("cancellationNum").isEmpty() ? null
                    : db.first(O, "dispositions", x -> Store.text(x, "cancellationNum").equals(c.str("cancellationNum")));
            if (d == null) {
                d = db.insert(O, "dispositions", obj("orderNum", num, "cancellationNum", "TG" + db.nextId(), "submitTime", Store.now()));
            }
            d.addProperty("cancellationStatus", "0");
            d.addProperty("cancellationStatusName", "处理中");
            d.addProperty("refundChangeCode", Store.text(reason, "code"));
            d.addProperty("refundChangeName", Store.text(reason, "name"));
            d.addProperty("refundOtherDes", content);
            d.addProperty("operateTime", Store.now());
            d.addProperty("applyCancelText", Store.text(reason, "name") + (content.isEmpty() ? "" : "：" + content));
            return ok(obj("cancellationNum", Store.text(d, "cancellationNum")));
        });
        // a hotel the user misses on the list: name, region and address are needed, the rest is optional.
        s.route(BASE + "api/hotelFeedback/saveFeedback", c -> {
            for (String k : new String[]{"hotelName", "province", "city", "area", "location"}) {
                if (c.str(k).trim().isEmpty()) return fail("请填写酒店名称、地区和详细地址");
            }
            JsonObject f = obj("id", db.nextId(), "userId", c.userId(), "createTime", Store.now());
            for (String k : new String[]{"hotelName", "province", "city", "area", "location", "hotelPhone", "roomName", "roomPrice", "suggestMemo", "source"}) {
                f.addProperty(k, c.str(k));
            }
            db.insert(F, "feedbacks", f);
            return Reply.say(ok(), "提交成功");
        });
        s.route(BASE + "api/order/closeOrderDisposition", c -> {
            JsonObject d = db.first(O, "dispositions", x -> Store.text(x, "cancellationNum").equals(c.str("cancellationNum")));
            if (d == null) return fail("申请不存在");
            d.addProperty("cancellationStatus", "2");
            d.addProperty("cancellationStatusName", "已关闭");
            d.addProperty("operateTime", Store.now());
            return ok();
        });
    }
}
