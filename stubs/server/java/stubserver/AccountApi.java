// Stands in for the backend's account paths: logins, codes, passwords, phone/e-mail, signature (jobs 1.1-1.10).
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Reply.fail;
import static stubserver.Reply.obj;
import static stubserver.Reply.ok;

/**
 * Logins check the mobile and password (or the last SMS code sent to that mobile) against the
 * users the server holds and issue a token; later calls carry it in the "token" header.
 * Codes: an image code ({@code user/validcodeimg}) and an SMS code ({@code user/sendSmsCode/*})
 * are drawn at random and kept per mobile; {@link StubServer#lastSmsCode} reads them like a phone would.
 */
final class AccountApi {
    private AccountApi() {
    }

    static final int WRONG = 10002;

    static void register(StubServer s) {
        Store db = s.store;

        // 1.1 image code for a mobile: data is a PNG data URL; the code is kept for the next call.
        s.open("user/validcodeimg", c -> imageCode(s, c.str("mobile")));

        // 1.1 password logins: data {userId, token, code "0", msg}.
        s.open("token/v3", c -> {
            if (!imageCodeOk(s, c)) return fail(WRONG, "图形验证码错误");
            return passwordLogin(s, c);
        });
        s.open("user/token/v4", c -> passwordLogin(s, c));

        // 1.2 SMS codes: v2 needs the image code; v3 answers data null on success, {code,msg} when refused.
        s.open("user/sendSmsCode/v2", c -> {
            if (!imageCodeOk(s, c)) return fail(WRONG, "图形验证码错误");
            if (db.userByMobile(c.str("mobile")) == null) return fail(WRONG, "该手机号未注册");
            sendSms(s, c.str("mobile"));
            return ok("");
        });
        s.open("user/sendSmsCode/v3", c -> {
            if (db.userByMobile(c.str("mobile")) == null) return ok(obj("code", -1, "msg", "该手机号未注册"));
            sendSms(s, c.str("mobile"));
            return ok();
        });
        // 1.2 SMS logins.
        s.open("user/smstoken/v3", c -> smsLogin(s, c));
        s.open("user/smstoken/v4", c -> smsLogin(s, c));

        // 1.9 log out: the token stops working.
        s.open("token/outLogin", c -> {
            s.endSession(c.token);
            return ok("");
        });
    }

    // --- helpers shared by the account paths ----------------------------------

    static JsonObject imageCode(StubServer s, String key) {
        String code = CodeImage.random(5);
        synchronized (s.store) {
            s.store.file("users").add("imageSent", s.store.file("users").has("imageSent") ? s.store.file("users").get("imageSent") : new JsonObject());
            s.store.file("users").getAsJsonObject("imageSent").addProperty(key, code);
        }
        return ok(CodeImage.dataUrl(code));
    }

    /** True when no image code was drawn for the mobile, or the one sent matches it (any case). */
    static boolean imageCodeOk(StubServer s, Call c) {
        String sent = s.lastImageCode(c.str("mobile"));
        if (sent == null) return true;
        return sent.equalsIgnoreCase(c.str("checkImgCode"));
    }

    static String sendSms(StubServer s, String mobile) {
        int length = s.store.file("users").has("smsCodeLength") ? s.store.file("users").get("smsCodeLength").getAsInt() : 6;
        StringBuilder code = new StringBuilder();
        java.security.SecureRandom r = new java.security.SecureRandom();
        for (int i = 0; i < length; i++) code.append(r.nextInt(10));
        s.store.smsCodes().addProperty(mobile, code.toString());
        System.out.println("[stub-server] SMS to " + mobile + ": " + code);
        return code.toString();
    }

    /** Checks and uses up the SMS code last sent to {@code mobile}. */
    static boolean smsCodeOk(StubServer s, String mobile, String code) {
        String sent = s.lastSmsCode(mobile);
        if (sent == null || code == null || !sent.equals(code.trim())) return false;
        s.store.smsCodes().remove(mobile);
        return true;
    }

    static JsonObject passwordLogin(StubServer s, Call c) {
        JsonObject user = s.store.userByMobile(c.str("mobile"));
        if (user == null || !Store.text(user, "password").equals(c.str("password"))) {
            return fail(WRONG, "手机号或密码错误");
        }
        return loginReply(s, user);
    }

    static JsonObject smsLogin(StubServer s, Call c) {
        JsonObject user = s.store.userByMobile(c.str("mobile"));
        if (user == null) return fail(WRONG, "该手机号未注册");
        if (!smsCodeOk(s, c.str("mobile"), c.str("checkCode"))) return fail(WRONG, "短信验证码错误");
        return loginReply(s, user);
    }

    /** {userId, token, code "0", msg}: the app then asks user/config/v3 with the token. */
    static JsonObject loginReply(StubServer s, JsonObject user) {
        String token = s.issueToken(user);
        return ok(obj("userId", user.get("userId").getAsInt(), "token", token, "code", "0", "msg", "登录成功"));
    }
}
