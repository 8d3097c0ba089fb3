// Stands in for the cashier (payment SDK) server: opening the cashier for an order, its pay methods, the password/SMS steps and the pay requests, which never take money.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

import static stubserver.Reply.obj;

/**
 * Computed from cashier.json: initialize2 opens a payment session for the order that the
 * app's pay nonce (or order id) names, looked up in the areas' order tables, with the pay methods of
 * the order's user (the seed's groups plus the user's bound cards); the pay requests check the
 * session, password and SMS code and then answer unpaid (balance short of the amount, card and
 * third-party channels not taking payments here); supportbanks lists the seed's banks of a card type.
 * Replies are the flat entities the SDK reads.
 */
final class CashierApi {
    private CashierApi() {
    }

    static final String F = "cashier";

    static void register(StubServer s) {
        Store db = s.store;

        s.open("cashierweb/payment/initialize2", c -> {
            JsonObject order = order(db, c.str("PAY_NONCE"), c.str("ORDER_ID"));
            long cents = order != null ? Math.round(Double.parseDouble(Store.text(order, "amount")) * 100) : (long) c.integer("AMOUNT", 0);
            JsonObject account = order == null ? null : account(db, order.get("userId").getAsInt());
            String orderId = order != null ? Store.text(order, "orderNum") : c.str("ORDER_ID");
            String session = "S" + db.nextId();
            db.insert(F, "payments", obj("SESSIONID", session, "ORDER_ID", orderId, "AMOUNT", cents,
                    "userId", account == null ? 0 : account.get("userId").getAsInt(), "status", "unpaid"));
            JsonArray groups = new JsonArray();
            for (JsonElement m : db.file(F).getAsJsonArray("methods")) {
                JsonObject g = m.getAsJsonObject().deepCopy();
                if ("deb".equals(Store.text(g, "GROUP_ID"))) {
                    JsonArray cards = account == null ? new JsonArray() : account.getAsJsonArray("cards").deepCopy();
                    if (cards.size() == 0) continue;
                    g.add("PAYMENT_LIST", cards);
                }
                groups.add(g);
            }
            return obj("SESSIONID", session, "ORDER_ID", orderId, "ORDER_AMOUNT", cents, "MERCHANT_NAME", Store.text(db.file(F), "merchant"),
                    "PRODUCT_NAME", order != null ? Store.text(order, "product") : c.str("PRODUCT_NAME"), "BUSS_PATTERN", "1",
                    "USER_NAME", account == null ? "" : Store.text(account, "userName"), "PAY_RESULT", "0", "GROUP_LIST", groups);
        });
        s.open("cashierweb/htjcpay/checkAvoidLevel", c -> {
            JsonObject p = payment(db, c);
            JsonObject a = p == null ? null : account(db, p.get("userId").getAsInt());
            if (a == null) return obj("PASSWORD_LEVEL", "", "VALIDATE_LEVEL", "50");
            return obj("PASSWORD_LEVEL", Store.text(a, "passwordLevel"), "VALIDATE_LEVEL", Store.text(a, "payPassword").isEmpty() ? "50" : "10");
        });
        s.open("cashierweb/keyboard/ccsk/publickey", c -> obj("PUBLICKEY", "cashier-" + header(c, "SESSIONID"), "TIMESTAMP", String.valueOf(System.currentTimeMillis())));
        s.open("cashierweb/htjcpay/sendPhoneCode", c -> {
            JsonObject p = payment(db, c);
            JsonObject a = p == null ? null : account(db, p.get("userId").getAsInt());
            if (a == null) return obj("TXNID", "", "TIPS", "支付会话已失效");
            String code = String.valueOf(100000 + (db.nextId() * 7919) % 900000);
            db.smsCodes().addProperty(Store.text(a, "mobile"), code);
            String txn = "T" + db.nextId();
            p.addProperty("TXNID", txn);
            p.addProperty("smsCode", code);
            return obj("TXNID", txn, "TIPS", "验证码已发送");
        });
        s.open("cashierweb/htjcpay/balance", c -> {
            JsonObject p = payment(db, c);
            String refused = refused(db, p, c);
            if (refused != null) return pay(p, c, "03", refused);
            JsonObject a = account(db, p.get("userId").getAsInt());
            long balance = Math.round(a.get("balance").getAsDouble() * 100);
            return pay(p, c, "03", balance < p.get("AMOUNT").getAsLong() ? "余额不足，" : "余额支付暂未开通，");
        });
        s.open("cashierweb/htjcpay/quickcard", c -> {
            JsonObject p = payment(db, c);
            String refused = refused(db, p, c);
            return pay(p, c, "03", refused != null ? refused : "银行卡快捷支付暂未开通，");
        });
        s.open("cashierweb/bankcard/isupgrade", c -> {
            JsonObject card = null;
            for (JsonElement a : db.table(F, "accounts")) {
                for (JsonElement k : a.getAsJsonObject().getAsJsonArray("cards")) {
                    if (c.str("BIND_ID").equals(Store.text(k.getAsJsonObject(), "BIND_ID"))) card = k.getAsJsonObject();
                }
            }
            return card == null ? obj("ISNEWOPEN", "0") : obj("ISNEWOPEN", "0", "BANK_CODE", Store.text(card, "BANK_CODE"), "CARD_TYPE", Store.text(card, "CARD_TYPE"));
        });
        s.open("cashierweb/bankcard/supportbanks", c -> {
            JsonArray banks = db.select(F, "banks", b -> Store.text(b, "CARD_TYPE").equals(c.str("CARD_TYPE")));
            JsonArray rec = new JsonArray();
            for (JsonElement b : banks) rec.add(Reply.pick(b.getAsJsonObject(), "BANK_CODE", "BANK_NAME", "BANK_ICON"));
            return obj("REC_NUM", rec.size(), "REC", rec);
        });
        // The pay password: whether one is set, setting the first one with an SMS code, and finding it again
        // (the holder's name and ID number, an SMS code, then a new password under the token that code gave).
        s.open("cashierweb/password/paypswstatus", c -> {
            JsonObject a = holder(db, c);
            if (a == null) return Reply.fail("支付会话已失效");
            return obj("PAY_PSW_STATUS", Store.text(a, "payPassword").isEmpty() ? "0" : Store.text(a, "passwordLevel"));
        });
        s.open("cashierweb/password/setpaysms", c -> {
            JsonObject a = holder(db, c);
            if (a == null) return Reply.fail("支付会话已失效");
            sendCode(db, a);
            return obj("MOBILE", masked(Store.text(a, "mobile")));
        });
        s.open("cashierweb/password/newsetpay", c -> {
            JsonObject a = holder(db, c);
            if (a == null) return Reply.fail("支付会话已失效");
            if (!Store.text(a, "payPassword").isEmpty()) return Reply.fail("已设置支付密码，如忘记请找回");
            if (!a.has("smsCode") || !Store.text(a, "smsCode").equals(c.str("SMS_CODE"))) return Reply.fail("短信验证码错误");
            return newPassword(a, c.str("PAYPSW"), c.str("PAY_PSW_LV"));
        });
        s.open("cashierweb/password/identity", c -> {
            JsonObject a = holder(db, c);
            if (a == null) return Reply.fail("支付会话已失效");
            String name = Store.text(a, "userName");
            String cert = Store.text(a, "certNo");
            // a holder whose name and ID number are on file finds the password by them; others bind a card first
            return obj("USRCNM", name.isEmpty() ? "" : "*" + name.substring(1), "CERTNO", cert.isEmpty() ? "" : cert.substring(0, 3) + "***" + cert.substring(cert.length() - 4),
                    "IDENTITY_STATUS", name.isEmpty() || cert.isEmpty() ? "1" : "2");
        });
        s.open("cashierweb/password/verify", c -> {
            JsonObject a = holder(db, c);
            if (a == null) return Reply.fail("支付会话已失效");
            if (!Store.text(a, "userName").equals(c.str("USERNAME")) || !Store.text(a, "certNo").equalsIgnoreCase(c.str("CERTNO"))) {
                return Reply.fail("姓名或身份证号不正确");
            }
            a.addProperty("smsToken", "M" + db.nextId());
            sendCode(db, a);
            return obj("MBLNO", masked(Store.text(a, "mobile")), "SMSTOKEN", Store.text(a, "smsToken"));
        });
        s.open("cashierweb/password/findpaysms", c -> {
            JsonObject a = holder(db, c);
            if (a == null || !a.has("smsToken") || !Store.text(a, "smsToken").equals(c.str("SMSTOKEN"))) return Reply.fail("身份验证已失效，请重新验证");
            sendCode(db, a);
            return obj();
        });
        s.open("cashierweb/password/findpaycheck", c -> {
            JsonObject a = holder(db, c);
            if (a == null || !a.has("smsToken")) return Reply.fail("身份验证已失效，请重新验证");
            if (!a.has("smsCode") || !Store.text(a, "smsCode").equals(c.str("SMSCODE"))) return Reply.fail("短信验证码错误");
            a.remove("smsCode");
            a.remove("smsToken");
            a.addProperty("resetToken", "R" + db.nextId());
            return obj("TOKEN", Store.text(a, "resetToken"));
        });
        s.open("cashierweb/password/findpay", c -> {
            JsonObject a = holder(db, c);
            if (a == null || !a.has("resetToken") || !Store.text(a, "resetToken").equals(c.str("TOKEN"))) return Reply.fail("身份验证已失效，请重新验证");
            a.remove("resetToken");
            return newPassword(a, c.str("NEWPAYPSW"), c.str("PAY_PSW_LV"));
        });
        s.open("cashierweb/otherpay/wechatpaypre", c -> prepay(db, c));
        s.open("cashierweb/otherpay/alipaypre", c -> prepay(db, c));
    }

    /** The order named by the app's pay nonce or order id, as {orderNum, amount, product, userId}; null if none. */
    static JsonObject order(Store db, String nonce, String orderId) {
        JsonObject h = db.first(HotelApi.F, "orders", o -> ("N" + Store.text(o, "orderNum")).equals(nonce) || Store.text(o, "orderNum").equals(orderId));
        if (h != null) {
            return obj("orderNum", Store.text(h, "orderNum"), "amount", Store.text(h, "totalPrice"), "product", Store.text(h, "hotelName"), "userId", h.get("userId"));
        }
        // a flight ticket's change waiting for its payment: the order's number with "-C"
        for (String table : new String[]{"orders", "tmcOrders"}) {
            JsonObject changed = db.first("flight", table, o -> o.has("change") && (Store.text(o, "mainOrderNum") + "-C").equals(nonce));
            if (changed != null) {
                return obj("orderNum", nonce, "amount", Store.text(changed.getAsJsonObject("change"), "amount"), "product", "机票改签", "userId", changed.get("userId"));
            }
        }
        JsonObject c = db.first(CorporateHotelApi.O, "orders", o -> ("N" + Store.text(o, "orderNum")).equals(nonce) || Store.text(o, "orderNum").equals(orderId));
        if (c != null) {
            return obj("orderNum", Store.text(c, "orderNum"), "amount", Store.text(c, "totalPrice"), "product", Store.text(c, "hotelName"), "userId", c.get("userId"));
        }
        JsonObject f = db.first("flight", "orders", o -> Store.text(o, "mainOrderNum").equals(nonce) || Store.text(o, "mainOrderNum").equals(orderId));
        if (f != null) {
            return obj("orderNum", Store.text(f, "mainOrderNum"), "amount", Store.text(f, "totalPrice"), "product", "因私机票", "userId", f.get("userId"));
        }
        JsonObject t = db.first("flight", "tmcOrders", o -> Store.text(o, "mainOrderNum").equals(nonce) || Store.text(o, "mainOrderNum").equals(orderId));
        if (t != null) {
            return obj("orderNum", Store.text(t, "mainOrderNum"), "amount", FlightApi.tmcTotal(db, t),
                    "product", "公务机票", "userId", t.get("userId"));
        }
        JsonObject p = db.first("order", "payments", o -> ("N" + Store.text(o, "paymentOrderNo")).equals(nonce) || Store.text(o, "paymentOrderNo").equals(orderId));
        if (p != null) {
            return obj("orderNum", Store.text(p, "paymentOrderNo"), "amount", Store.text(p, "totalAmount"), "product", "差旅费用结算", "userId", p.get("userId"));
        }
        return null;
    }

    static JsonObject account(Store db, int userId) {
        return db.first(F, "accounts", a -> a.get("userId").getAsInt() == userId);
    }

    /** The payment session named by the SESSIONID header (or the order id). */
    static JsonObject payment(Store db, Call c) {
        String session = header(c, "SESSIONID");
        return db.first(F, "payments", p -> Store.text(p, "SESSIONID").equals(session)
                || (session.isEmpty() && Store.text(p, "ORDER_ID").equals(c.str("ORDER_ID"))));
    }

    static String header(Call c, String name) {
        for (Map.Entry<String, String> h : c.headers.entrySet()) {
            if (h.getKey().toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) return h.getValue();
        }
        return "";
    }

    /** The pay account of the session's user (the SESSIONID header), or null. */
    static JsonObject holder(Store db, Call c) {
        JsonObject p = payment(db, c);
        return p == null ? null : account(db, p.get("userId").getAsInt());
    }

    /** Sends a new SMS code to the holder's mobile (kept as the phone would show it). */
    static void sendCode(Store db, JsonObject a) {
        String code = String.valueOf(100000 + (db.nextId() * 7919) % 900000);
        db.smsCodes().addProperty(Store.text(a, "mobile"), code);
        a.addProperty("smsCode", code);
    }

    /** A new pay password of a level (1 six digits, 2 a complex one); the SMS code is used up. */
    static JsonObject newPassword(JsonObject a, String password, String level) {
        a.addProperty("payPassword", password);
        a.addProperty("passwordLevel", level);
        a.remove("smsCode");
        return obj("PAY_PSW_LV", level, "PAY_PWD_LV", level);
    }

    static String masked(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Why a password payment is refused before any money moves (session, password, SMS code), or null. */
    static String refused(Store db, JsonObject p, Call c) {
        if (p == null) return "支付会话已失效，";
        JsonObject a = account(db, p.get("userId").getAsInt());
        if (a == null) return "支付账户不存在，";
        if (!Store.text(a, "payPassword").equals(c.str("PAY_PSW"))) return "支付密码错误，";
        if (!p.has("smsCode") || !Store.text(p, "smsCode").equals(c.str("SMS_CODE"))) return "短信验证码错误，";
        return null;
    }

    /** A payment answer: it is recorded on the session, which stays unpaid. */
    static JsonObject pay(JsonObject p, Call c, String status, String message) {
        if (p != null) {
            p.addProperty("status", "failed");
            p.addProperty("message", message);
        }
        return obj("STATUS", status, "MESSAGE", message, "ORDER_ID", p == null ? c.str("ORDER_ID") : Store.text(p, "ORDER_ID"),
                "AMOUNT", p == null ? "" : String.valueOf(p.get("AMOUNT").getAsLong()), "TXNID", p == null ? "" : Store.text(p, "TXNID"));
    }

    /** WeChat / Alipay pre-order: the pay parameters the third-party app would take (the app is not present here). */
    static JsonObject prepay(Store db, Call c) {
        JsonObject p = db.first(F, "payments", x -> Store.text(x, "ORDER_ID").equals(c.str("ORDER_ID")));
        if (p == null) return obj("ORDER_ID", c.str("ORDER_ID"), "PAY_PARAM", "");
        String param = "{\"orderId\":\"" + Store.text(p, "ORDER_ID") + "\",\"amount\":" + p.get("AMOUNT").getAsLong() + ",\"type\":\"" + c.str("TYPE") + "\"}";
        return obj("ORDER_ID", Store.text(p, "ORDER_ID"), "ORDER_AMOUNT", p.get("AMOUNT").getAsLong(), "PAY_PARAM", param);
    }
}
