// Stands in for the backend's channel sign-on paths: booking tips, visit checks, the Ctrip and international flight channels, the H5 product links.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/**
 * Computed from sso.json: the booking tips a user sees until told not to, the notice a visit-family
 * trip gets before booking, the company's booking channel per kind of ticket, and the H5 products,
 * whose links are pages of this server (see {@link WebPages}) carrying a token of the caller.
 */
final class SsoApi {
    private SsoApi() {
    }

    static final String F = "sso";

    static void register(StubServer s) {
        Store db = s.store;

        // the train booking tips: shown until the user ticks "don't show again" (update).
        s.route("ctrip/popupinfo/getPopUpInfo", c -> {
            boolean off = db.first(F, "popUpOff", r -> r.get("userId").getAsInt() == c.userId() && r.get("proType").getAsInt() == 1) != null;
            return ok(obj("isPopUp", off ? "0" : "1", "content", Store.text(db.file(F), "trainTips")));
        });
        s.route("ctrip/popupinfo/updatePopUpInfo", c -> {
            db.remove(F, "popUpOff", r -> r.get("userId").getAsInt() == c.userId() && r.get("proType").getAsInt() == 1);
            db.insert(F, "popUpOff", obj("userId", c.userId(), "proType", 1));
            return ok(obj("isPopUp", "0", "content", ""));
        });
        // the tour product's notice was seen (proType 3): the link opens directly from then on.
        s.route("ctrip/popupinfo/addPopUpInfo", c -> {
            int type = c.integer("proType", 0);
            db.remove(F, "popUpOff", r -> r.get("userId").getAsInt() == c.userId() && r.get("proType").getAsInt() == type);
            db.insert(F, "popUpOff", obj("userId", c.userId(), "proType", type));
            return ok();
        });

        // a visit-family trip: booking a ticket for it shows the rule first (visitingType 2: the user may go on).
        s.route("ctrip/ticketInfo/visitingVerification", c -> {
            String orderNo = c.str("travelInfoNo");
            JsonObject trip = db.first("trips", "trips", t -> Store.text(t, "orderNo").equals(orderNo) && t.get("proposerId").getAsInt() == c.userId());
            if (trip == null) return fail("出差申请单不存在");
            if (!trip.has("visitHome") || !trip.get("visitHome").getAsBoolean()) return ok();
            return ok(obj("visitingType", 2, "visitingMsg", Store.text(db.file(F), "visitingMsg").replace("{city}", Store.text(trip, "travelCityName"))));
        });

        // the channel login of the business travel types: Ctrip's (train 1, flight 2,
        // hotel 3, airport 4, car 6) where the company books that kind through Ctrip, the TMC's (training
        // hotel 10, train 101, flight 102, hotel 103, wait-list train 104) and the international flight site (9). Other types
        // go on to the channel login of the flight area (private bookings, check-in).
        s.first("ctrip/jalbeviaChannelLogin/loginByTicketType", c -> {
            int type = c.integer("ticketType", 0);
            JsonObject company = db.company(c.orgId());
            if (type == 9) {
                if (!company.getAsJsonObject("bizSetting").get("hasInternationalAirTicket").getAsBoolean()) {
                    return fail(70004, "贵公司暂未开通国际机票预订，如需开通请联系公司管理员");
                }
                String url = s.baseUrl() + "hwtrip/intlFlight?token=" + s.issueToken(c.user);
                return ok(obj("channel", 0, "returnJourney", false, "hwTokenRs", obj("url", url)));
            }
            if (type == 10 || (type >= 101 && type <= 104)) {
                return ok(obj("channel", 1, "returnJourney", false, "tmcLogin", obj("token", s.issueToken(c.user))));
            }
            if (type < 1 || type > 6) return null;
            String kind = type == 1 ? "trainPriorityChannel" : type == 3 ? "hotelPriorityChannel" : "airTicketPriorityChannel";
            if (!"CTRIP".equals(Store.text(StartupApi.channels(db, c.orgId()), kind))) {
                return fail(80001, "贵公司未开通携程预订，请通过公司的差旅服务商预订");
            }
            String appKey = Store.text(db.file(F), "ctripAppKey");
            String card = Store.text(c.user, "card").isEmpty() ? String.valueOf(c.userId()) : Store.text(c.user, "card");
            String token = s.issueToken(c.user);
            JsonObject login = obj("appKey", appKey, "token", token, "card", card, "ctripUID", card,
                    "approvalOrderNo", c.str("travelInfoNo"), "sig", signature(appKey, card, token));
            return ok(obj("channel", 2, "returnJourney", false, "ctripLogin", login));
        });

        // the H5 products: each link is the product's page with a token of the caller.
        s.route("businessctrip/travel/getUrl", c -> {
            boolean seen = db.first(F, "popUpOff", r -> r.get("userId").getAsInt() == c.userId() && r.get("proType").getAsInt() == 3) != null;
            return ok(obj("pop", seen ? 0 : 1, "url", link(s, c, "tour"), "userIdentification", String.valueOf(c.userId())));
        });
        s.route("businessctrip/baemctrip/getUrl", c -> ok(obj("url", link(s, c, "dap"))));
        s.route("erp/iscsso/getUrl", c -> {
            if (!c.user.has("hasIscBinding") || !c.user.get("hasIscBinding").getAsBoolean()) return fail("请先绑定统一权限管理平台账号");
            return ok(obj("url", link(s, c, "iscReimburse")));
        });
        s.route("businessctrip/insurance/generateUrlLink", c -> {
            if (!c.has("insureType")) return fail("请选择保险类型");
            return ok(obj("data", link(s, c, "insurance") + "&insureType=" + c.str("insureType")));
        });
        s.route("businessctrip/ehai/generateUrlLink", c -> ok(obj("urlLink", link(s, c, "ehi"))));
        s.route("businessctrip/cdfhnms/generateUrlLink", c -> ok(obj("urlLink", link(s, c, "cdfHainan"))));
    }

    /** The product's page (sso.json "links") at this server, with a token that names the caller. */
    static String link(StubServer s, Call c, String product) {
        String path = Store.text(s.store.file(F).getAsJsonObject("links"), product);
        return s.baseUrl() + path + (path.contains("?") ? "&" : "?") + "token=" + s.issueToken(c.user);
    }

    /** The channel's signature of a sign-on: hex SHA-256 of "appKey|card|token". */
    static String signature(String appKey, String card, String token) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((appKey + "|" + card + "|" + token).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
