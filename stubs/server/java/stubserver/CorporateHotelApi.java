// Stands in for the backend's corporate (TMC) hotel paths under wap/hotelmobileapi/: its channel login, regions, hotel search (jobs 5.1-5.4).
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

        // 5.1 the booking hub's corporate hotel (ticket type 103) logs in on the TMC channel.
        s.first("ctrip/jalbeviaChannelLogin/loginByTicketType", c -> {
            if (c.integer("ticketType", 0) != 103) return null;
            JsonObject data = obj("channel", 1, "returnJourney", false);
            data.add("tmcLogin", obj("token", s.issueToken(c.user)));
            return ok(data);
        });

        // 5.1 the regions the city pickers offer.
        s.route(BASE + "api/dictionary/queryAllCity", c -> {
            String latest = Store.text(db.file(F), "cityUpdateTime");
            boolean update = !latest.equals(c.str("updateTime"));
            return ok(obj("isUpdate", update, "updateTime", latest, "list", update ? db.table(F, "regions").deepCopy() : new JsonArray()));
        });

        // 5.1 the city's hotels, filtered by keyword, price and stars; sortType 2 cheapest first.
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
                if (min > 0 && price < min) continue;
                if (max > 0 && price > max) continue;
                if (!stars.isEmpty() && !stars.toString().contains("\"" + Store.text(h, "star") + "\"")) continue;
                rows.add(row(h));
            }
            if (c.integer("sortType", 1) == 2) {
                java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
                rows.forEach(sorted::add);
                sorted.sort(java.util.Comparator.comparingDouble(r -> HotelApi.number(Store.text(r.getAsJsonObject(), "price"), 0)));
                rows = new JsonArray();
                for (JsonElement r : sorted) rows.add(r);
            }
            JsonObject page = Reply.page(rows, c);
            return ok(obj("pageIndex", c.page(), "pageSize", c.pageSize(), "totalSize", rows.size(), "totalPage", page.get("pages"), "list", page.get("list")));
        });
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
}
