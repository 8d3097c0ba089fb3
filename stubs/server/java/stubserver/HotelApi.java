// Stands in for the backend's hotel paths: employee-recommended hotels and their cities, the private hotel search and booking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Handler;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Hotels, computed from hotels.json: a save stores a recommendation, the list shows the caller's own. */
final class HotelApi {
    private HotelApi() {
    }

    static final String F = "hotels";

    static void register(StubServer s) {
        Store db = s.store;

        // the caller's recommended hotels, newest first ("get" lists, "select" picks one); statu 1 no answer
        // yet, 2 in negotiation, 3 online, 4 not to go online.
        s.route("example/hotel/get", c -> {
            JsonArray mine = db.select(F, "recommendations", r -> r.get("userId").getAsInt() == c.userId());
            JsonArray list = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject r = mine.get(i).getAsJsonObject();
                list.add(obj("id", Store.text(r, "id"), "hotelName", Store.text(r, "hotelName"), "city", Store.text(r, "city"),
                        "address", Store.text(r, "address"), "sdate", r.get("sdate").getAsLong(), "statu", Store.text(r, "statu")));
            }
            return ok(obj("list", list, "total", list.size()));
        });
        s.route("example/hotel/select", c -> {
            JsonObject r = recommendation(db, c);
            return r == null ? fail("自荐酒店不存在") : ok(Reply.pick(r, "hotelName", "submitPhoto", "city", "address", "hotelContact",
                    "recommendedReason", "hotelRoomType", "hotelPrice"));
        });
        s.route("example/hotel/save", c -> {
            for (String k : new String[]{"hotelName", "city", "address", "hotelContact", "recommendedReason"}) {
                if (!c.has(k)) return fail("请填写完整的酒店信息");
            }
            if (!c.str("hotelContact").matches("[0-9-]{7,13}")) return fail("请填写正确的酒店联系方式");
            JsonObject r = c.has("id") ? recommendation(db, c) : null;
            if (c.has("id") && r == null) return fail("自荐酒店不存在");
            if (r == null) {
                r = obj("id", String.valueOf(db.nextId()), "userId", c.userId(), "statu", "1", "sdate", System.currentTimeMillis());
                db.insert(F, "recommendations", r);
            }
            for (String k : new String[]{"hotelName", "city", "address", "hotelContact", "recommendedReason", "hotelRoomType", "hotelPrice", "submitPhoto"}) {
                r.addProperty(k, c.str(k));
            }
            return Reply.say(ok(), "提交成功");
        });
        s.route("example/hotel/delete", c -> {
            String id = c.str("id");
            int n = db.remove(F, "recommendations", r -> Store.text(r, "id").equals(id) && r.get("userId").getAsInt() == c.userId());
            return n == 0 ? fail("自荐酒店不存在") : Reply.say(ok(), "删除成功");
        });
        // the regions under a region ("" gives the provinces); a region without any is a leaf.
        s.route("user/cities/findByParentCode", c -> {
            String parent = c.str("code");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select(F, "regions", r -> Store.text(r, "parentCode").equals(parent))) {
                list.add(obj("code", Store.text(e.getAsJsonObject(), "code"), "parentCode", parent, "name", Store.text(e.getAsJsonObject(), "name"),
                        "level", Store.text(e.getAsJsonObject(), "level"), "memo1", "", "hasSelected", false));
            }
            return ok(list);
        });

        // private hotels: the channel token from the booking hub is exchanged for the hotel token.
        s.open("api/token/getToken", c -> {
            JsonObject user = s.userForToken(c.str("token", c.token));
            if (user == null) return fail(10204, "登录已失效，请重新进入");
            return ok(obj("token", s.issueToken(user)));
        });
        s.open("api/dictionary/queryAllCity", c -> {
            String latest = Store.text(db.file(F), "cityUpdateTime");
            boolean update = !latest.equals(c.str("updateTime"));
            return ok(obj("isUpdate", update, "updateTime", latest, "list", update ? db.table(F, "cities").deepCopy() : new JsonArray()));
        });
        s.open("api/dictionary/queryCityInfoByName", c -> {
            JsonObject city = db.first(F, "cities", x -> c.str("cityName").startsWith(Store.text(x, "name")));
            return city == null ? fail("暂不支持该城市") : ok(obj("cityCode", Store.text(city, "cityCode"), "cityName", Store.text(city, "name")));
        });
        s.open("api/hotelData/queryStarList", c -> ok(obj("list", db.table(F, "stars").deepCopy())));
        // the list page's filters: quick options, sorts, distances, the city's trading areas.
        s.open("api/hotelData/queryQuickOptionList", c -> ok(obj("list", db.table(F, "quickOptions").deepCopy())));
        s.open("api/hotelData/querySortList", c -> ok(obj("list", db.table(F, "sorts").deepCopy())));
        s.open("api/hotelData/getDistanceList", c -> ok(obj("list", new JsonArray())));
        Handler areas = c -> {
            String city = c.str("cityCode");
            JsonArray names = new JsonArray();
            for (JsonElement e : db.select(F, "hotels", h -> city.isEmpty() || Store.text(h, "cityCode").equals(city))) {
                String area = Store.text(e.getAsJsonObject(), "tradingArea");
                names.add(obj("code", area, "name", area, "select", false, "all", "0", "type", "1", "list", new JsonArray()));
            }
            JsonArray list = new JsonArray();
            list.add(obj("code", "tradingArea", "name", "商圈", "select", false, "all", "1", "type", "1", "selectType", "1", "list", names));
            return ok(obj("list", list));
        };
        s.open("api/hotelData/getLocationArea", areas);
        // the keyword page: the city's keyword groups (its trading areas), all of one group, and what a typed name matches
        s.open("api/basicData/queryBasicData", c -> {
            JsonArray groups = new JsonArray();
            JsonObject group = obj("name", "商圈", "dataType", "tradingArea", "his", false);
            group.add("list", tradingAreas(db, c.str("cityCode")));
            groups.add(group);
            return ok(obj("list", groups));
        });
        s.open("api/basicData/moreBasicData", c -> {
            JsonArray list = new JsonArray();
            if ("tradingArea".equals(c.str("dataType"))) {
                for (JsonElement e : tradingAreas(db, c.str("cityCode"))) {
                    JsonObject a = e.getAsJsonObject();
                    list.add(obj("code", Store.text(a, "code"), "name", Store.text(a, "name"), "select", false, "type", 1, "list", new JsonArray()));
                }
            }
            return ok(obj("name", "商圈", "list", list));
        });
        s.open("api/basicData/getKeywords", c -> {
            String name = c.str("name").trim();
            JsonArray list = new JsonArray();
            if (name.isEmpty()) return ok(obj("list", list));
            for (JsonElement e : db.select(F, "hotels", h -> Store.text(h, "cityCode").equals(c.str("cityCode")) && Store.text(h, "hotelName").contains(name))) {
                JsonObject h = e.getAsJsonObject();
                list.add(obj("code", Store.text(h, "hotelCode"), "name", Store.text(h, "hotelName"), "type", "0", "typeName", "酒店"));
            }
            for (JsonElement e : tradingAreas(db, c.str("cityCode"))) {
                if (Store.text(e.getAsJsonObject(), "name").contains(name)) list.add(obj("code", Store.text(e.getAsJsonObject(), "code"),
                        "name", Store.text(e.getAsJsonObject(), "name"), "type", "1", "typeName", "商圈"));
            }
            return ok(obj("list", list));
        });
        details(s, db);
        booking(s, db);
        orders(s, db);
        s.open("api/hotelData/screenHotelList", areas);
        // the city's hotels, filtered by keyword, price and star, cheapest first when asked.
        s.open("api/hotelData/queryHotelList", c -> {
            String city = c.str("cityCode");
            String keyword = c.str("keyword");
            double min = number(c.str("minPrice"), 0);
            double max = number(c.str("maxPrice"), 0);
            JsonArray stars = c.array("stars");
            // quick option 1 (含早餐): a room of the hotel serves breakfast
            boolean breakfast = false;
            for (JsonElement q : c.array("quick")) breakfast |= q.isJsonPrimitive() && "1".equals(q.getAsString());
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : db.select(F, "hotels", h -> Store.text(h, "cityCode").equals(city))) {
                JsonObject h = e.getAsJsonObject();
                double price = number(Store.text(h, "price"), 0);
                if (!keyword.isEmpty() && !"null".equals(keyword) && !Store.text(h, "hotelName").contains(keyword) && !Store.text(h, "tradingArea").contains(keyword)) continue;
                if (min > 0 && price < min) continue;
                if (max > 0 && max < 1000 && price > max) continue;
                if (!stars.isEmpty() && !stars.toString().contains("\"" + Store.text(h, "star") + "\"")) continue;
                if (!CorporateHotelApi.chosen(c.array("comprehensiveList"), "1", Store.text(h, "tradingArea"))) continue;
                if (!CorporateHotelApi.chosen(c.array("comprehensiveList"), "0", Store.text(h, "hotelCode"))) continue;
                if (breakfast && !h.getAsJsonArray("rooms").toString().contains("含")) continue;
                found.add(h);
            }
            // sortType 2 cheapest first, 3 dearest first; else as held
            int sort = c.integer("sortType", 1);
            if (sort == 2 || sort == 3) {
                java.util.Comparator<JsonObject> byPrice = java.util.Comparator.comparingDouble(h -> number(Store.text(h, "price"), 0));
                found.sort(sort == 2 ? byPrice : byPrice.reversed());
            }
            JsonArray rows = new JsonArray();
            for (JsonObject h : found) {
                rows.add(obj("hotelCode", Store.text(h, "hotelCode"), "hotelName", Store.text(h, "hotelName"), "address", Store.text(h, "address"),
                        "star", Store.text(h, "star"), "price", Store.text(h, "price"), "description", Store.text(h, "description"),
                        "hotelImageUrl", "", "distanceDescription", "", "tradingArea", Store.text(h, "tradingArea"), "realTimePricing", "1",
                        "labelList", new JsonArray(), "isAgreement", 0));
            }
            JsonObject page = Reply.page(rows, c);
            return ok(obj("pageIndex", c.page(), "pageSize", c.pageSize(), "totalSize", rows.size(), "totalPage", page.get("pages"), "list", page.get("list")));
        });
    }

    /** One hotel's page: its facts, its room types with their rate, the hotels near it. */
    static void details(StubServer s, Store db) {
        s.open("api/hotelData/getHotelFoundation", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            if (h == null) return fail("酒店不存在");
            JsonArray labels = new JsonArray();
            labels.add(Store.text(h, "description"));
            JsonArray keys = new JsonArray();
            keys.add(obj("name", "商圈", "value", Store.text(h, "tradingArea")));
            // the hotel's pictures: seed files of the file store, by their address here
            JsonArray images = new JsonArray();
            if (h.has("images")) for (JsonElement e : h.getAsJsonArray("images")) images.add(s.baseUrl() + e.getAsString());
            return ok(obj("hotelCode", Store.text(h, "hotelCode"), "hotelName", Store.text(h, "hotelName"), "longitude", Store.text(h, "lon"),
                    "latitude", Store.text(h, "lat"), "location", Store.text(h, "address"), "starLevel", Store.text(h, "star"),
                    "startDate", "2015", "decorateDate", "2022", "telephone", "010-12345678", "imageNum", images.size() + "张", "isAgreement", "0",
                    "imageList", images, "labelList", labels, "facilityList", new JsonArray(), "moreList", new JsonArray(), "hotelKeyList", keys));
        });
        s.open("api/hotelData/queryRoomTypeList", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            if (h == null) return fail("酒店不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("rooms")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject rate = obj("roomName", Store.text(r, "roomName"), "bedName", Store.text(r, "bedType"), "breakfast", Store.text(r, "breakfast"),
                        "price", Store.text(r, "price"), "averagePrice", Store.text(r, "price"), "average", Store.text(r, "price"), "tMCPrice", Store.text(r, "price"),
                        "priceName", "预付", "showPriceName", "预付", "cancelType", "1", "cancelTypeText", "限时取消", "squaremetre", Store.text(r, "area"),
                        "personNum", "2", "isWindow", "1", "needIdNo", "0", "image", "", "reserveCheckInfo", Store.text(r, "roomTypeId") + Store.text(r, "cancelTypeText"), "roomCode", Store.text(r, "roomTypeId"),
                        "priceList", new JsonArray(), "facilityList", new JsonArray(), "imageList", new JsonArray(), "labelList", new JsonArray(),
                        "labelListNew", new JsonArray(), "roomInfoList", new JsonArray(), "policyList", new JsonArray(), "reservePolicyList", new JsonArray());
                JsonObject type = rate.deepCopy();
                JsonArray rates = new JsonArray();
                rates.add(rate);
                type.add("list", rates);
                list.add(type);
            }
            return ok(obj("list", list));
        });
        s.open("api/hotelData/queryNearbyHotelList", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            if (h == null) return fail("酒店不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select(F, "hotels", x -> Store.text(x, "cityCode").equals(Store.text(h, "cityCode"))
                    && !Store.text(x, "hotelCode").equals(Store.text(h, "hotelCode")))) {
                JsonObject x = e.getAsJsonObject();
                list.add(obj("hotelCode", Store.text(x, "hotelCode"), "hotelName", Store.text(x, "hotelName"), "star", Store.text(x, "star"),
                        "price", Store.text(x, "price"), "tradingArea", Store.text(x, "tradingArea"), "description", Store.text(x, "description"),
                        "distanceDescription", "", "hotelImageUrl", "", "isAgreement", 0, "labelList", new JsonArray()));
            }
            return ok(obj("list", list));
        });
    }

    /** Booking a room: its rate for the stay, the guests, the order (unpaid until the cashier is paid), cancelling it. */
    static void booking(StubServer s, Store db) {
        s.open("api/hotelReserveData/queryBasicInfo", c -> {
            JsonObject h = hotel(db, c.str("hotelCode"));
            JsonObject r = h == null ? null : room(h, c.str("roomCode", c.str("reserveCheckInfo")));
            if (r == null) return fail("房型不存在，请重新选择");
            JsonArray days = days(c, r);
            if (days.isEmpty()) return fail("请选择入住和离店日期");
            // the rate's check info names the cancel rule a room holds (cancelTypeText) as listed; one changed since is code 6 with the rule now
            String checked = Store.text(r, "roomTypeId") + Store.text(r, "cancelTypeText");
            if (!c.str("reserveCheckInfo").isEmpty() && !checked.equals(c.str("reserveCheckInfo"))) return ok(obj("bizCode", "6", "message", "",
                    "cancelTypeText", Store.text(r, "cancelTypeText"), "reserveCheckInfo", checked, "cancelPolicy", obj("title", "取消政策",
                    "cancelTypeTitle", Store.text(r, "cancelTypeText"), "cancelTypeContent", "", "list", new JsonArray())));
            JsonObject contact = c.user == null ? null : obj("name", Store.text(c.user, "userName"), "phone", Store.text(c.user, "mobile"), "userCode", "");
            return ok(obj("bizCode", "1", "hotelName", Store.text(h, "hotelName"), "roomName", Store.text(r, "roomName"),
                    "bedName", Store.text(r, "bedType"), "breakfast", Store.text(r, "breakfast"), "roomCount", "2",
                    "cancelType", "1", "cancelTypeText", "限时取消", "paymentType", "在线支付", "paymentMode", "1",
                    "reserveCheckInfo", Store.text(r, "roomTypeId"), "priceList", days, "policyList", new JsonArray(),
                    "reservePolicyList", new JsonArray(), "totalPrice", total(days), "contactsUserInfo", contact,
                    "cancelPolicy", cancelPolicy(c.str("checkInDate"))));
        });
        s.open("api/hotelReserveData/queryArrivalTime", c -> {
            JsonArray times = new JsonArray();
            for (String t : new String[]{"14:00", "16:00", "18:00", "20:00", "22:00", "23:59"}) times.add(t);
            return ok(obj("bizCode", "1", "message", "", "list", times));
        });
        // the guests a user books for: the user, and the family and colleagues saved before
        s.open("api/reserve/queryFamilyInfo", c -> {
            JsonArray list = new JsonArray();
            if (c.user != null) {
                list.add(obj("familyId", "U" + c.userId(), "name", Store.text(c.user, "userName"), "phone", Store.text(c.user, "mobile"),
                        "cardNum", "", "possessively", "1", "isGwStaff", "1", "credentialsCode", ""));
            }
            for (JsonElement e : db.select(F, "guests", g -> g.get("userId").getAsInt() == c.userId())) list.add(e.getAsJsonObject().deepCopy());
            return ok(obj("list", list));
        });
        // a guest saved (new, or changed by its familyId): name and mobile are needed
        s.open("api/reserve/updateFamilyInfo", c -> {
            if (c.user == null) return fail(10204, "登录已失效，请重新进入");
            if (c.str("name").trim().isEmpty()) return ok(obj("bizCode", 2, "messsage", "请填写入住人姓名"));
            if (!c.str("phone").matches("1\\d{10}")) return ok(obj("bizCode", 2, "messsage", "请填写正确的手机号"));
            String id = c.str("familyId");
            JsonObject g = id.isEmpty() ? null : db.first(F, "guests", x -> Store.text(x, "familyId").equals(id) && x.get("userId").getAsInt() == c.userId());
            if (g == null) g = db.insert(F, "guests", obj("familyId", "G" + db.nextId(), "userId", c.userId()));
            for (String k : new String[]{"name", "phone", "cardNum", "isGwStaff", "possessively"}) g.addProperty(k, c.str(k));
            g.addProperty("credentialsCode", c.str("cardNum"));
            return ok(obj("bizCode", 1, "messsage", "保存成功", "familyId", Store.text(g, "familyId")));
        });
        s.open("api/order/submitOrder", c -> {
            if (c.user == null) return fail(10204, "登录已失效，请重新进入");
            JsonObject h = hotel(db, c.str("hotelCode"));
            JsonObject r = h == null ? null : room(h, c.str("roomCode", c.str("reserveCheckInfo")));
            if (r == null) return fail("房型不存在，请重新选择");
            if (c.array("userList").isEmpty()) return fail("请选择入住人");
            if (!c.str("phone").matches("1\\d{10}")) return fail("请填写正确的联系人手机号");
            if (!c.has("estimatedArrivalTime")) return fail("请选择预计到店时间");
            JsonArray days = days(c, r);
            String orderNum = "HT" + db.nextId();
            JsonArray guests = new JsonArray();
            for (JsonElement g : c.array("userList")) guests.add(Store.text(g.getAsJsonObject(), "name"));
            db.insert(F, "orders", obj("orderNum", orderNum, "userId", c.userId(), "hotelCode", Store.text(h, "hotelCode"),
                    "hotelName", Store.text(h, "hotelName"), "roomName", Store.text(r, "roomName"), "checkInDate", c.str("checkInDate"),
                    "checkOutDate", c.str("checkOutDate"), "arrivalTime", c.str("estimatedArrivalTime"), "contactName", c.str("name"),
                    "phone", c.str("phone"), "guests", guests, "totalPrice", total(days), "status", "1", "statusText", "待支付",
                    "createTime", Store.now()));
            // and its row in my orders (order.json's ticket list), a private booking
            JsonObject city = db.first(F, "cities", x -> Store.text(x, "cityCode").equals(Store.text(h, "cityCode")));
            db.insert("order", "orders", obj("id", db.nextId(), "orderId", orderNum, "userId", c.userId(), "ticketType", 3,
                    "orderName", Store.text(h, "hotelName"), "orderStatus", "待支付", "amount", Double.parseDouble(total(days)),
                    "passengerName", String.join("、", names(guests)), "city", Store.text(city, "name"), "toCity", Store.text(city, "name"),
                    "detailAddress", Store.text(h, "address"), "startDate", c.str("checkInDate") + " 14:00", "endDate", c.str("checkOutDate") + " 12:00",
                    "levelName", Store.text(r, "roomName"), "breakfast", Store.text(r, "breakfast"), "privateFlag", 1, "ticketChannel", 1,
                    "approvalNo", "", "payType", 2, "createdOn", Store.now().substring(0, 16)));
            JsonObject pay = obj("payNo", "P" + orderNum, "nonce", "N" + orderNum, "subject", Store.text(h, "hotelName"), "totalPrice", total(days));
            return ok(obj("bizCode", "1", "success", true, "orderNum", orderNum, "totalPrice", total(days), "priceList", days,
                    "cancelType", "1", "cancelTypeText", "限时取消", "paymentInfo", pay));
        });
    }

    /** A booked order: its page, its cancel policy, cancelling it (a paid one is refunded) and the refund's progress. */
    static void orders(StubServer s, Store db) {
        s.open("api/order/getOrderDetail", c -> {
            JsonObject o = order(db, c);
            return o == null ? ok(obj("bizCode", "21", "message", "订单不存在")) : ok(orderDetail(db, o));
        });
        s.open("api/order/queryCancelPolicy", c -> {
            JsonObject o = order(db, c);
            return o == null ? fail("订单不存在") : ok(cancelPolicy(Store.text(o, "checkInDate")));
        });
        s.open("api/hotelReserveData/cancelOrderCheck", c -> {
            JsonObject o = order(db, c);
            if (o == null) return fail("订单不存在");
            boolean late = !cancellable(o);
            return ok(obj("flag", late, "cancelPolicyDescribe", late ? "已过最晚取消时间（入住当日18:00），订单不可取消" : ""));
        });
        s.open("api/hotelReserveData/cancelOrder", c -> {
            JsonObject o = order(db, c);
            if (o == null) return fail("订单不存在");
            String status = Store.text(o, "status");
            if ("1".equals(status)) {
                o.addProperty("status", "2");
                o.addProperty("statusText", "已取消");
                listedAs(db, o);
                return ok(obj("bizCode", "13", "bizMessage", "订单已取消"));
            }
            if (!"3".equals(status) && !"4".equals(status)) return ok(obj("bizCode", "14", "bizMessage", "当前订单状态不可取消"));
            if (!cancellable(o)) return ok(obj("bizCode", "14", "bizMessage", "已过最晚取消时间，订单不可取消"));
            o.addProperty("status", "5");
            o.addProperty("statusText", "已取消");
            listedAs(db, o);
            JsonArray progress = new JsonArray();
            progress.add(obj("createTime", Store.now(), "status", "1", "statusCopywrite", "退款申请已提交", "statusDescribe", "订单已取消，退款将原路退回"));
            o.add("refund", obj("refundOrderNum", "RF" + db.nextId(), "amount", Store.text(o, "totalPrice"), "status", "1", "statusText", "退款中",
                    "progress", progress));
            return ok(obj("bizCode", "12", "bizMessage", "取消申请已提交，退款将原路退回"));
        });
        s.open("api/order/queryRefundDetail", c -> {
            JsonObject o = order(db, c);
            if (o == null || !o.has("refund")) return fail("暂无退款信息");
            JsonObject r = o.getAsJsonObject("refund");
            JsonArray list = new JsonArray();
            list.add(obj("refundOrderNum", Store.text(r, "refundOrderNum"), "refundStatus", Store.text(r, "status"), "refundStatusTxt", Store.text(r, "statusText"),
                    "refundUserAmount", Store.text(r, "amount"), "refundCompanyAmount", "0", "totalRefundAmount", Store.text(r, "amount")));
            return ok(obj("list", list, "totalRefundAmount", Store.text(r, "amount"), "refundDescribe", "退款将在1-7个工作日内原路退回"));
        });
        // an order's price by night, and paying an unpaid one again (its pay info for the cashier)
        s.open("api/order/getMoneyDetail", c -> {
            JsonObject o = order(db, c);
            if (o == null) return fail("订单不存在");
            JsonArray list = new JsonArray();
            int nights = 0;
            try {
                java.time.LocalDate end = java.time.LocalDate.parse(Store.text(o, "checkOutDate"));
                for (java.time.LocalDate d = java.time.LocalDate.parse(Store.text(o, "checkInDate")); d.isBefore(end); d = d.plusDays(1)) nights++;
            } catch (RuntimeException e) {
                nights = 0;
            }
            java.time.LocalDate day = nights == 0 ? null : java.time.LocalDate.parse(Store.text(o, "checkInDate"));
            for (int i = 0; i < nights; i++) {
                list.add(obj("checkInDates", day.plusDays(i).toString(), "prices", String.valueOf((long) (number(Store.text(o, "totalPrice"), 0) / nights))));
            }
            return ok(obj("totalPrice", Store.text(o, "totalPrice"), "personalPay", Store.text(o, "totalPrice"), "companyPay", "0",
                    "checkStayedDay", nights, "roomNum", 1, "list", list));
        });
        s.open("api/order/payForOrder", c -> {
            JsonObject o = order(db, c);
            if (o == null) return fail("订单不存在");
            // bizCode 11: to the cashier with the pay nonce; 12: nothing to pay, the order page reloads with the message
            if (!"1".equals(Store.text(o, "status"))) return ok(obj("bizCode", "12", "success", false, "message", "订单当前状态无需支付"));
            String num = Store.text(o, "orderNum");
            JsonObject pay = obj("payNo", "P" + num, "nonce", "N" + num, "subject", Store.text(o, "hotelName"), "totalPrice", Store.text(o, "totalPrice"));
            return ok(obj("bizCode", "11", "success", true, "orderNum", num, "totalPrice", Store.text(o, "totalPrice"), "paymentInfo", pay));
        });
        // invoices: the user's invoice headers (a new one saved, or one changed by its invoiceId), a paid order's
        // invoice requested with one of them, the invoice requested for an order
        s.open("api/order/queryInvoiceTitleList", c -> {
            if (c.user == null) return fail(10204, "登录已失效，请重新进入");
            JsonArray list = new JsonArray();
            for (JsonElement e : db.select(F, "invoiceTitles", t -> t.get("userId").getAsInt() == c.userId())) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("userId");
                list.add(t);
            }
            return ok(obj("list", list));
        });
        s.open("api/order/saveInvoiceTitle", c -> {
            if (c.user == null) return fail(10204, "登录已失效，请重新进入");
            if (c.str("companyName").trim().isEmpty()) return fail("请填写发票抬头");
            if ("1".equals(c.str("titleType")) && c.str("texNo").trim().isEmpty()) return fail("请填写税号");
            String id = c.str("invoiceId");
            JsonObject t = id.isEmpty() ? null : db.first(F, "invoiceTitles", x -> Store.text(x, "invoiceId").equals(id) && x.get("userId").getAsInt() == c.userId());
            if (t == null) t = db.insert(F, "invoiceTitles", obj("invoiceId", "IT" + db.nextId(), "userId", c.userId()));
            for (String k : new String[]{"titleType", "texNo", "companyName", "companyAddress", "companyPhone", "bankName", "bankAcctNo", "remark", "invoiceType"}) {
                t.addProperty(k, c.str(k));
            }
            return ok(obj("invoiceId", Store.text(t, "invoiceId")));
        });
        s.open("api/order/submitInvoiceInfo", c -> {
            JsonObject o = order(db, c);
            if (o == null) return fail("订单不存在");
            if (!"3".equals(Store.text(o, "status")) && !"4".equals(Store.text(o, "status"))) return fail("订单支付后才能开具发票");
            if (c.str("companyName").trim().isEmpty()) return fail("请选择发票抬头");
            if (!c.str("receiveMail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("请填写正确的接收邮箱");
            JsonObject invoice = obj("orderNum", Store.text(o, "orderNum"), "invoiceAmount", Store.text(o, "totalPrice"));
            for (String k : new String[]{"invoiceId", "invoiceType", "receiveMail", "titleType", "companyName", "texNo", "companyAddress", "companyPhone",
                    "bankName", "bankAcctNo", "remark"}) invoice.addProperty(k, c.str(k));
            o.add("invoice", invoice);
            return ok(obj("orderNum", Store.text(o, "orderNum")));
        });
        s.open("api/order/queryInvoiceInfo", c -> {
            JsonObject o = order(db, c);
            if (o == null || !o.has("invoice")) return fail("暂无发票信息");
            return ok(o.getAsJsonObject("invoice").deepCopy());
        });
        s.open("api/order/queryRefundProgress", c -> {
            JsonObject o = order(db, c);
            JsonObject r = o == null || !o.has("refund") ? null : o.getAsJsonObject("refund");
            if (r == null || !Store.text(r, "refundOrderNum").equals(c.str("refundOrderNum"))) return fail("暂无退款信息");
            return ok(obj("list", r.get("progress")));
        });
    }

    /** The trading areas of the city's hotels, as keyword entries (type 1, their name as code). */
    static JsonArray tradingAreas(Store db, String city) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (JsonElement e : db.select(F, "hotels", h -> Store.text(h, "cityCode").equals(city))) names.add(Store.text(e.getAsJsonObject(), "tradingArea"));
        JsonArray list = new JsonArray();
        for (String n : names) list.add(obj("name", n, "code", n, "type", "1"));
        return list;
    }

    /** My orders' row of a private order shows the order's status. */
    static void listedAs(Store db, JsonObject o) {
        for (JsonElement e : db.select("order", "orders", r -> Store.text(r, "orderId").equals(Store.text(o, "orderNum")))) {
            e.getAsJsonObject().addProperty("orderStatus", Store.text(o, "statusText"));
        }
    }

    static java.util.List<String> names(JsonArray guests) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement g : guests) out.add(g.getAsString());
        return out;
    }

    /** The caller's order that a request names (by orderNum), or null. */
    static JsonObject order(Store db, Call c) {
        String num = c.str("orderNum");
        return c.user == null ? null : db.first(F, "orders", o -> Store.text(o, "orderNum").equals(num) && o.get("userId").getAsInt() == c.userId());
    }

    /** A paid order can be cancelled free until 18:00 of its check-in day. */
    static boolean cancellable(JsonObject o) {
        return Store.millis(Store.text(o, "checkInDate") + " 18:00:00") > System.currentTimeMillis();
    }

    /** An order as its page reads it: status and its texts, the stay, guests, contact, price and what can be done. */
    static JsonObject orderDetail(Store db, JsonObject o) {
        String status = Store.text(o, "status");
        JsonObject h = hotel(db, Store.text(o, "hotelCode"));
        JsonArray guests = o.getAsJsonArray("guests");
        StringBuilder names = new StringBuilder();
        for (JsonElement g : guests) names.append(names.length() == 0 ? "" : "、").append(g.getAsString());
        long left = "1".equals(status) ? Math.max(0, Store.millis(Store.text(o, "createTime")) + 30 * 60_000L - System.currentTimeMillis()) / 1000 : 0;
        boolean canCancel = ("1".equals(status) || "3".equals(status) || "4".equals(status)) && cancellable(o);
        String copy = "1".equals(status) ? "请在30分钟内完成支付" : "5".equals(status) ? "订单已取消，退款将原路退回" : "2".equals(status) ? "订单已取消" : "入住当日18:00前可免费取消";
        return obj("bizCode", "11", "message", "", "orderNum", Store.text(o, "orderNum"), "orderStatus", status, "orderStatusCopywriting", Store.text(o, "statusText"),
                "orderCopywriting", copy, "countDown", String.valueOf(left), "cancelDisplay", canCancel ? "1" : "0", "refundFlag", o.has("refund"),
                "supplementStatus", "", "createTime", Store.text(o, "createTime"), "hotelName", Store.text(o, "hotelName"), "orderImageUrl", "",
                "hotelLocation", h == null ? "" : Store.text(h, "address"), "hotelPhone", "010-65050000", "supplierPhone", "95105105",
                "hotelLatitude", h == null ? "" : Store.text(h, "lat"), "hotelLongitude", h == null ? "" : Store.text(h, "lon"),
                "roomName", Store.text(o, "roomName"), "showPriceName", "在线付", "roomInfoCopyWriting", "",
                "checkInCopyWriting", Store.text(o, "checkInDate") + " 至 " + Store.text(o, "checkOutDate"), "checkOutDate", Store.text(o, "checkOutDate"),
                "totalPrice", Store.text(o, "totalPrice"), "moreUserName", names.toString(), "name", Store.text(o, "contactName"), "phone", Store.text(o, "phone"),
                "paymentTypeCopyWriting", "个人支付", "paymentChannel", "1".equals(status) ? "" : "在线支付", "invoiceFlag", invoiceFlag(o),
                "invoiceText", o.has("invoice") ? "发票将发送至" + Store.text(o.getAsJsonObject("invoice"), "receiveMail") : "",
                "orderCheckInfo", canCancel ? "FREE" : "", "orderCheckInfoTxt", "", "cancelAmount", "0", "refundUserAmount", Store.text(o, "totalPrice"),
                "refundCopyWriting", "原路退回", "needIdNo", "0", "errorFlag", false, "cancelPolicyFlag", "1");
    }

    /** What an order offers about its invoice: a paid one (3, 4) asks for one ("1") or changes the one asked ("2"); else none ("0"). */
    static String invoiceFlag(JsonObject o) {
        String status = Store.text(o, "status");
        if (!"3".equals(status) && !"4".equals(status)) return "0";
        return o.has("invoice") ? "2" : "1";
    }

    static JsonObject room(JsonObject h, String code) {
        for (JsonElement e : h.getAsJsonArray("rooms")) {
            if (Store.text(e.getAsJsonObject(), "roomTypeId").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The stay's nights with the room's price: {roomDay, price, breakfast}. */
    static JsonArray days(Call c, JsonObject r) {
        JsonArray out = new JsonArray();
        try {
            java.time.LocalDate in = java.time.LocalDate.parse(c.str("checkInDate"));
            java.time.LocalDate end = java.time.LocalDate.parse(c.str("checkOutDate"));
            for (java.time.LocalDate d = in; d.isBefore(end); d = d.plusDays(1)) {
                out.add(obj("roomDay", d.toString(), "price", Store.text(r, "price"), "breakfast", Store.text(r, "breakfast")));
            }
        } catch (RuntimeException e) {
            return new JsonArray();
        }
        return out;
    }

    static String total(JsonArray days) {
        double sum = 0;
        for (JsonElement d : days) sum += number(Store.text(d.getAsJsonObject(), "price"), 0);
        return String.valueOf((long) sum);
    }

    /** Free cancelling until 18:00 of the check-in day, the first night's price after it. */
    static JsonObject cancelPolicy(String checkIn) {
        JsonArray list = new JsonArray();
        list.add(obj("name", checkIn + " 18:00前", "value", "免费取消", "colour", ""));
        list.add(obj("name", checkIn + " 18:00后", "value", "扣除首晚房费", "colour", ""));
        return obj("title", "取消政策", "dateTitle", "取消时间", "cancelTypeTitle", "限时取消", "costTitle", "取消费用",
                "cancelTypeContent", "入住当日18:00前可免费取消", "list", list);
    }

    static JsonObject hotel(Store db, String code) {
        return db.first(F, "hotels", h -> Store.text(h, "hotelCode").equals(code));
    }

    static double number(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static JsonObject recommendation(Store db, Call c) {
        String id = c.str("id");
        return db.first(F, "recommendations", r -> Store.text(r, "id").equals(id) && r.get("userId").getAsInt() == c.userId());
    }
}
