// Stands in for the backend's ground-transport paths: car pick-up to and from Beijing, DiDi car use (jobs 7.1-7.4).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/** Car orders live with the user's other orders (order.json "orders", ticketType 8); addresses and car types in car.json. */
final class CarApi {
    private CarApi() {
    }

    /** Where the pick-up service runs. */
    static final String CITY = "北京";

    static void register(StubServer s) {
        Store db = s.store;

        // 7.4 travels a car can meet (1: arriving in Beijing) or take the user to (2: leaving Beijing), of an approval if one is named.
        s.route("ctrip/ticketInfo/comBjOrderList", c -> {
            int kind = c.integer("vehicleType", 1);
            String approval = c.str("approvalNo");
            long now = System.currentTimeMillis();
            JsonArray rows = new JsonArray();
            for (JsonObject o : OrderApi.mine(db, c)) {
                int type = o.get("ticketType").getAsInt();
                if (type != 1 && type != 2) continue;
                if (!approval.isEmpty() && !approval.equals(Store.text(o, "approvalNo"))) continue;
                boolean fits = kind == 1 ? CITY.equals(Store.text(o, "toCity")) : CITY.equals(Store.text(o, "city"));
                if (!fits || Store.millis(Store.text(o, "startDate")) < now) continue;
                JsonObject r = Reply.pick(o, "orderId", "orderName", "city", "toCity", "startPortName", "endPortName", "ticketType", "approvalNo", "amount");
                r.addProperty("startDate", Store.millis(Store.text(o, "startDate")));
                r.addProperty("endDate", Store.millis(Store.text(o, "endDate")));
                rows.add(r);
            }
            return ok(rows);
        });

        // 7.4 places in a city, by words; with the user's earlier destinations there.
        s.route("ctrip/ComBjCar/getAddressList", c -> {
            String city = c.str("cityName").replace("市", "");
            String words = c.str("input").trim();
            JsonArray usual = db.select("car", "addresses", a -> Store.text(a, "cityName").equals(city)
                    && (words.isEmpty() || (Store.text(a, "shortName") + Store.text(a, "address")).contains(words)));
            JsonArray earlier = new JsonArray();
            for (JsonObject o : OrderApi.mine(db, c)) {
                if (o.get("ticketType").getAsInt() != 8 || !Store.text(o, "city").equals(city)) continue;
                JsonObject a = db.first("car", "addresses", x -> Store.text(x, "address").equals(Store.text(o, "arriveAddress")));
                if (a != null && !earlier.contains(a)) earlier.add(a);
            }
            return ok(obj("usuallyAddressResList", usual, "hisUsuallyAddressResList", earlier));
        });

        // 7.4 reserve: a car meets the travel (1, flightDelayTime minutes after it arrives) or takes the user to it (2, at departureTime).
        s.route("ctrip/ComBjCar/reserveCarOrder", c -> {
            int kind = c.integer("vehicleType", 1);
            String travelId = c.str("orderId");
            JsonObject travel = null;
            for (JsonObject o : OrderApi.mine(db, c)) if (travelId.equals(Store.text(o, "orderId"))) travel = o;
            if (travel == null) return fail("请选择关联行程");
            if (!c.has("endAddress")) return fail(kind == 1 ? "请选择目的地" : "请选择出发地");
            String carName = Store.text(db.file("car").getAsJsonObject("carTypes"), c.str("carType"));
            if (carName.isEmpty()) return fail("请选择车型");
            for (JsonObject o : OrderApi.mine(db, c)) {
                if (o.get("ticketType").getAsInt() == 8 && travelId.equals(Store.text(o, "travelOrderId")) && !"canceled".equals(Store.text(o, "carCode"))) {
                    return fail("该行程已预约用车");
                }
            }
            long start;
            if (kind == 1) {
                start = Store.millis(Store.text(travel, "endDate")) + 60000L * c.integer("flightDelayTime", 0);
            } else {
                start = Store.millis(c.str("departureTime"));
                if (start == 0) start = Store.millis(Store.text(travel, "startDate")) - 7200000L;
            }
            String when = java.time.Instant.ofEpochMilli(start).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDateTime().toString().replace('T', ' ').substring(0, 16);
            String station = kind == 1 ? Store.text(travel, "endPortName") : Store.text(travel, "startPortName");
            String place = c.str("endName");
            JsonObject order = obj("id", db.nextId(), "orderId", "JB" + db.nextId(), "userId", c.userId(), "ticketType", 8,
                    "orderName", kind == 1 ? "进京接站用车" : "离京送站用车", "orderStatus", "待派车", "carCode", "created", "amount", 0.0,
                    "passengerName", Store.text(c.user, "userName"), "city", CITY, "toCity", CITY,
                    "startPortName", kind == 1 ? station : place, "endPortName", kind == 1 ? place : station,
                    "departAddress", kind == 1 ? station : c.str("endAddress"), "arriveAddress", kind == 1 ? c.str("endAddress") : station,
                    "startDate", when, "endDate", when, "levelName", carName, "vehicleName", carName, "privateFlag", 0, "ticketChannel", 1,
                    "approvalNo", Store.text(travel, "approvalNo"), "payType", 1, "createdOn", Store.now().substring(0, 16),
                    "contactName", Store.text(c.user, "userName"), "contactTel", c.str("userMobile"), "travelOrderId", travelId,
                    "reserveType", String.valueOf(kind));
            db.insert("order", "orders", order);
            return ok(detail(order));
        });

        s.route("ctrip/ComBjCar/carOrderDetail", c -> {
            JsonObject o = carOrder(db, c);
            return o == null ? fail("订单不存在") : ok(detail(o));
        });

        // 7.4 cancel: possible until the car is on its way with the user.
        s.route("ctrip/ComBjCar/cancleCarOrder", c -> {
            JsonObject o = carOrder(db, c);
            if (o == null) return fail("订单不存在");
            String code = Store.text(o, "carCode");
            if (!"created".equals(code) && !"dispatched".equals(code) && !"arrived".equals(code)) {
                return ok(obj("ifSuccess", false, "vo", detail(o)));
            }
            o.addProperty("carCode", "canceled");
            o.addProperty("orderStatus", "已取消");
            return ok(obj("ifSuccess", true, "vo", detail(o)));
        });
    }

    private static JsonObject carOrder(Store db, Call c) {
        String id = c.str("orderId");
        for (JsonObject o : OrderApi.mine(db, c)) if (o.get("ticketType").getAsInt() == 8 && id.equals(Store.text(o, "orderId"))) return o;
        return null;
    }

    /** A car order as its detail screen reads it. */
    static JsonObject detail(JsonObject o) {
        JsonObject d = OrderApi.orderRow(o);
        if (!d.has("carCode")) d.addProperty("carCode", "created");
        for (String k : new String[]{"startFee", "kmFee", "timeFee", "otherFee", "lateFee", "couponAmount", "totalserviceFee"}) if (!d.has(k)) d.addProperty(k, 0.0);
        return d;
    }
}
