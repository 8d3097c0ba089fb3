// Stands in for the backend's trip and order paths: itinerary, order lists, personal settlement and refunds (jobs 8.1-8.3).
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

/** The signed-in user's booked tickets (order.json "orders", dates as "yyyy-MM-dd HH:mm"), as journeys and as orders. */
final class OrderApi {
    private OrderApi() {
    }

    /** Ticket types the itinerary shows: train, flight, hotel, airport transfer, bus. */
    static final java.util.Set<Integer> JOURNEY_TYPES = java.util.Set.of(1, 2, 3, 4, 6);

    static void register(StubServer s) {
        Store db = s.store;

        // 8.1 itinerary: the user's tickets by day; startDate asks for days from then on, endDate for days before it (latest first).
        s.route("ctrip/ticketInfo/getJourney", c -> {
            String from = c.str("startDate");
            String before = c.str("endDate");
            boolean history = from.isEmpty() && !before.isEmpty();
            Map<String, JsonArray> days = history ? new TreeMap<>(java.util.Comparator.reverseOrder()) : new TreeMap<>();
            for (JsonObject o : mine(db, c)) {
                if (!JOURNEY_TYPES.contains(o.get("ticketType").getAsInt())) continue;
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

        // 8.2 my orders: every order of mine ("Yg") or my private ones ("Ys"); by ticket type, route and keyword;
        // sortOrder "book" latest booked first, "setout" by departure.
        s.route("ctrip/ticketInfo/findTicketInfoListYg", c -> ok(Reply.tripPage(orderRows(db, c, false), c)));
        s.route("ctrip/ticketInfo/findTicketInfoListYs", c -> ok(Reply.tripPage(orderRows(db, c, true), c)));
    }

    static JsonArray orderRows(Store db, Call c, boolean privateOnly) {
        int type = c.integer("ticketType", 0);
        String key = c.str("keyword").trim();
        String from = c.str("departCity").trim();
        String to = c.str("arriveCity").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : mine(db, c)) {
            if (type != 0 && o.get("ticketType").getAsInt() != type) continue;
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

    /** An order as the order lists read it: its members, times in milliseconds. */
    static JsonObject orderRow(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("userId");
        r.remove("flightInfos");
        for (String k : new String[]{"startDate", "endDate", "createdOn"}) if (o.has(k)) r.addProperty(k, Store.millis(Store.text(o, k)));
        if (!r.has("ticketChannel")) r.addProperty("ticketChannel", o.has("channel") ? o.get("channel").getAsInt() : 0);
        return r;
    }

    /** The signed-in user's orders, by start time. */
    static List<JsonObject> mine(Store db, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.select("order", "orders", o -> o.get("userId").getAsInt() == c.userId())) out.add(e.getAsJsonObject());
        out.sort(java.util.Comparator.comparing(o -> Store.text(o, "startDate")));
        return out;
    }

    /** One ticket of a journey day: the order's text members, its times in milliseconds, and etd (time to departure within a day). */
    private static JsonObject journeyTicket(JsonObject o) {
        JsonObject t = Reply.pick(o, "city", "toCity", "startPortName", "endPortName", "orderName", "passengerName", "levelName",
                "detailAddress", "breakfast", "departAddress", "arriveAddress", "flightInfos", "ticketType", "orderId");
        long start = Store.millis(Store.text(o, "startDate"));
        long left = start - System.currentTimeMillis();
        t.addProperty("startDate", start);
        t.addProperty("endDate", Store.millis(Store.text(o, "endDate")));
        t.addProperty("etd", left > 0 && left < 86400000L ? (int) left : 0);
        return t;
    }
}
