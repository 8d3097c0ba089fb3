// Stands in for the backend's account paths: logins, codes, passwords, phone/e-mail, signature.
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

        // image code for a mobile: data is a PNG data URL; the code is kept for the next call.
        s.open("user/validcodeimg", c -> imageCode(s, c.str("mobile")));

        // password logins: data {userId, token, code "0", msg}.
        s.open("token/v3", c -> {
            if (!imageCodeOk(s, c)) return fail(WRONG, "图形验证码错误");
            return passwordLogin(s, c);
        });
        s.open("user/token/v4", c -> passwordLogin(s, c));

        // SMS codes: v2 needs the image code; v3 answers data null on success, {code,msg} when refused.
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
        // SMS logins.
        s.open("user/smstoken/v3", c -> smsLogin(s, c));
        s.open("user/smstoken/v4", c -> smsLogin(s, c));

        // one-key login: the carrier's token stands for a mobile number.
        s.open("token/mobile", c -> {
            JsonObject tokens = db.file("users").getAsJsonObject("operatorTokens");
            String mobile = tokens == null || !tokens.has(c.str("operatorToken")) ? "" : tokens.get(c.str("operatorToken")).getAsString();
            JsonObject user = db.userByMobile(mobile);
            if (user == null) return fail(WRONG, "本机号码未注册，请使用其他方式登录");
            return loginReply(s, user);
        });

        // WeChat: the OAuth pair (access token, user info) and the binding of an openid to a user.
        s.open("sns/oauth2/access_token", c -> {
            JsonObject w = db.file("users").getAsJsonObject("wechat");
            String openid = w.getAsJsonObject("codes").has(c.str("code")) ? w.getAsJsonObject("codes").get(c.str("code")).getAsString() : null;
            if (openid == null) return obj("errcode", 40029, "errmsg", "invalid code");
            JsonObject profile = w.getAsJsonObject("profiles").getAsJsonObject(openid);
            return obj("access_token", "wx-at-" + openid, "expires_in", 7200, "openid", openid, "unionid", Store.text(profile, "unionid"), "scope", "snsapi_userinfo");
        });
        s.open("sns/userinfo", c -> {
            JsonObject w = db.file("users").getAsJsonObject("wechat");
            String openid = c.str("openid");
            if (!c.str("access_token").equals("wx-at-" + openid) || !w.getAsJsonObject("profiles").has(openid)) return obj("errcode", 40001, "errmsg", "invalid credential");
            JsonObject profile = w.getAsJsonObject("profiles").getAsJsonObject(openid).deepCopy();
            profile.addProperty("openid", openid);
            profile.addProperty("headimgurl", "");
            return profile;
        });
        s.open("user/checkWechatBinding", c -> {
            String wechatId = c.str("wechatId");
            JsonObject user = wechatId.isEmpty() ? null : db.first("users", "users", u -> wechatId.equals(Store.text(u, "wechatOpenId")));
            if (user == null) return ok(obj("code", "-1", "msg", "该微信未绑定账号"));
            return ok(wechatLogin(s, user));
        });
        s.open("user/sendWechatBindingSms", c -> {
            if (db.userByMobile(c.str("mobile")) == null) return fail(WRONG, "该手机号未注册");
            sendSms(s, c.str("mobile"));
            return ok("验证码已发送");
        });
        s.open("user/wechatBinding", c -> {
            JsonObject user = db.userByMobile(c.str("mobile"));
            if (user == null) return fail(WRONG, "该手机号未注册");
            boolean byPassword = c.has("password");
            if (byPassword ? !Store.text(user, "password").equals(c.str("password")) : !smsCodeOk(s, c.str("mobile"), c.str("checkCode"))) {
                return fail(WRONG, byPassword ? "手机号或密码错误" : "短信验证码错误");
            }
            user.addProperty("wechatOpenId", c.str("wechatId"));
            return ok(wechatLogin(s, user));
        });
        s.route("user/getWechatAndAppleBindStatus", c -> {
            String openid = Store.text(c.user, "wechatOpenId");
            JsonObject w = db.file("users").getAsJsonObject("wechat");
            JsonObject profile = openid.isEmpty() || w == null ? null : w.getAsJsonObject("profiles").getAsJsonObject(openid);
            return ok(obj("userId", String.valueOf(c.userId()), "wechatId", openid, "wechatName", Store.text(profile, "nickname"),
                    "wechatUnionId", Store.text(profile, "unionid"), "appleId", "", "appleMail", "", "appleName", ""));
        });
        s.route("user/wechatUnbind", c -> {
            c.user.addProperty("wechatOpenId", "");
            return ok("");
        });

        // gesture reset: an image code, then the login password.
        s.route("user/gesture/getCapture", c -> imageCode(s, "gesture:" + c.userId()));
        s.route("user/gesture/validatePsd", c -> {
            JsonObject u = c.user;
            int max = db.file("users").has("gestureMaxTries") ? db.file("users").get("gestureMaxTries").getAsInt() : 5;
            int tries = u.has("gestureFails") ? u.get("gestureFails").getAsInt() : 0;
            if (tries >= max) return fail(-200, "密码错误次数过多，请使用其他方式登录");
            String sent = s.lastImageCode("gesture:" + c.userId());
            if (sent == null || !sent.equalsIgnoreCase(c.str("captureCode"))) return fail(-101, "验证码错误，请重新输入");
            if (!Store.text(u, "password").equals(c.str("password"))) {
                u.addProperty("gestureFails", tries + 1);
                return tries + 1 >= max ? fail(-200, "密码错误次数过多，请使用其他方式登录")
                        : fail(-100, "密码错误，还可输入" + (max - tries - 1) + "次");
            }
            u.addProperty("gestureFails", 0);
            return ok();
        });

        // company unified account (ISC).
        s.open("user/organ/getIscOrgList", c -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : db.select("companies", "companies", k -> !Store.text(k, "iscCode").isEmpty())) {
                JsonObject k = e.getAsJsonObject();
                list.add(obj("id", k.get("orgId").getAsInt(), "code", Store.text(k, "iscCode"), "shortName", Store.text(k, "iscName"), "name", Store.text(k, "orgName")));
            }
            return ok(obj("data", list));
        });
        s.open("user/iscValidcodeimg", c -> imageCode(s, "isc:" + c.str("iscUserName")));
        s.open("user/iscBindingLogin", c -> {
            JsonObject acc = iscAccount(s, c);
            if (acc == null) return fail(WRONG, "统一账号或密码错误");
            String sent = s.lastImageCode("isc:" + c.str("iscUserName"));
            if (sent != null && !sent.equalsIgnoreCase(c.str("checkImgCode"))) return fail(WRONG, "图形验证码错误");
            com.google.gson.JsonArray users = acc.getAsJsonArray("users");
            if (users.size() == 1) return ok(iscLogin(s, db.userById(users.get(0).getAsInt())));
            com.google.gson.JsonArray choices = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : users) {
                JsonObject u = db.userById(e.getAsInt());
                choices.add(obj("iscUserId", Store.text(acc, "iscUserId"), "orgId", u.get("orgId").getAsString(), "svUserId", u.get("userId").getAsString(),
                        "orgName", Store.text(u, "orgName"), "userName", Store.text(u, "userName")));
            }
            return ok(obj("code", "90008", "msg", "请选择登录的公司", "data", choices));
        });
        s.open("user/iscConfirmBindingLogin", c -> {
            JsonObject acc = iscAccount(s, c);
            if (acc == null) return fail(WRONG, "统一账号或密码错误");
            int chosen = c.integer("svUserId", 0);
            for (com.google.gson.JsonElement e : acc.getAsJsonArray("users")) {
                if (e.getAsInt() == chosen) return ok(iscLogin(s, db.userById(chosen)));
            }
            return fail(WRONG, "所选公司不可用");
        });
        // the unified account bound to the caller, as rows {title, content} (none while unbound).
        s.route("user/iscUserInfo", c -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            boolean bound = c.user.has("hasIscBinding") && c.user.get("hasIscBinding").getAsBoolean();
            for (com.google.gson.JsonElement e : db.table("users", "iscAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (!bound || !Store.text(a, "iscUserName").equals(Store.text(c.user, "bindName"))) continue;
                JsonObject org = db.first("companies", "companies", k -> Store.text(a, "baseOrgId").equals(Store.text(k, "iscCode")));
                list.add(obj("title", "统一账号", "content", Store.text(a, "iscUserName")));
                list.add(obj("title", "所属单位", "content", Store.text(org, "iscName")));
            }
            return ok(obj("iscResp", list));
        });
        // bind (isBindingIsc "1", code 200), update ("2", code 300) or unbind ("0", code 100) the
        // caller's unified account; data {code, message}.
        s.route("user/iscBinding", c -> {
            JsonObject acc = null;
            for (com.google.gson.JsonElement e : db.table("users", "iscAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.text(a, "iscUserName").equals(c.str("mobile")) && Store.text(a, "password").equals(c.str("password"))
                        && (c.str("iscCompCode").isEmpty() || Store.text(a, "baseOrgId").equals(c.str("iscCompCode")))) acc = a;
            }
            if (acc == null) return fail(WRONG, "统一账号或密码错误");
            com.google.gson.JsonArray users = acc.getAsJsonArray("users");
            boolean listed = false;
            for (com.google.gson.JsonElement u : users) listed |= u.getAsInt() == c.userId();
            if ("0".equals(c.str("isBindingIsc"))) {
                for (int i = users.size() - 1; i >= 0; i--) if (users.get(i).getAsInt() == c.userId()) users.remove(i);
                c.user.addProperty("hasIscBinding", false);
                c.user.addProperty("bindName", "");
                return ok(obj("code", "100", "message", "解绑成功"));
            }
            if (!listed) users.add(c.userId());
            c.user.addProperty("hasIscBinding", true);
            c.user.addProperty("bindName", Store.text(acc, "iscUserName"));
            c.user.addProperty("orgIscCode", Store.text(acc, "baseOrgId"));
            return "2".equals(c.str("isBindingIsc")) ? ok(obj("code", "300", "message", "更新成功"))
                    : ok(obj("code", "200", "message", "绑定成功"));
        });

        // user agreement accepted.
        s.route("user/updateProtocolState", c -> {
            c.user.addProperty("agreeProtocol", c.integer("agreeProtocol", 1));
            return ok();
        });

        // forgotten password: SMS code to the registered mobile, then a new password.
        StubServer.Handler resetMessage = c -> {
            if (db.userByMobile(c.str("mobile")) == null) return fail(WRONG, "该手机号未注册");
            sendSms(s, c.str("mobile"));
            return ok("验证码已发送至" + mask(c.str("mobile")));
        };
        s.open("user/sendResetPwdMessage", resetMessage);
        s.open("user/security/resetPasswordMessage", resetMessage);
        s.open("user/sendResetPwdMessage/v2", c -> {
            if (db.userByMobile(c.str("mobile")) == null) return ok(obj("code", -1, "msg", "该手机号未注册"));
            sendSms(s, c.str("mobile"));
            return ok(obj("code", 0, "msg", "验证码已发送至" + mask(c.str("mobile"))));
        });
        StubServer.Handler reset = c -> {
            JsonObject user = db.userByMobile(c.str("mobile"));
            if (user == null) return fail(WRONG, "该手机号未注册");
            if (!smsCodeOk(s, c.str("mobile"), c.str("vrCode"))) return fail(WRONG, "短信验证码错误");
            String problem = weak(c.str("newPassword"));
            if (problem != null) return fail(WRONG, problem);
            user.addProperty("password", c.str("newPassword"));
            user.addProperty("needResetPwd", 0);
            s.endSessions(user.get("userId").getAsInt());
            JsonObject r = ok();
            Reply.say(r, "密码重置成功");
            return r;
        };
        s.open("user/resetUSCUserPwd", reset);
        s.open("user/resetUSCUserPwd/v2", reset);
        s.open("user/security/resetPassword", reset);

        // password, mobile, e-mail, OA account.
        s.route("user/checkUserPwd", c -> Store.text(c.user, "password").equals(c.str("password")) ? ok("") : fail(WRONG, "密码错误"));
        s.route("user/modifyPassword", c -> {
            if (!Store.text(c.user, "password").equals(c.str("oldPwd"))) return fail(WRONG, "原密码错误");
            String problem = weak(c.str("password"));
            if (problem != null) return fail(WRONG, problem);
            c.user.addProperty("password", c.str("password"));
            s.endSessions(c.userId());
            JsonObject r = ok();
            Reply.say(r, "密码修改成功，请重新登录");
            return r;
        });
        s.route("user/sendChangeMobileMessage", c -> {
            String mobile = c.str("mobile");
            if (!mobile.matches("1\\d{10}")) return fail(WRONG, "请输入正确的手机号");
            if (db.userByMobile(mobile) != null) return fail(WRONG, "该手机号已被使用");
            sendSms(s, mobile);
            return ok("验证码已发送至" + mask(mobile));
        });
        s.route("user/changeMobile", c -> {
            String mobile = c.str("mobile");
            if (db.userByMobile(mobile) != null) return fail(WRONG, "该手机号已被使用");
            if (!smsCodeOk(s, mobile, c.str("vrCode"))) return fail(WRONG, "短信验证码错误");
            c.user.addProperty("mobile", mobile);
            s.endSessions(c.userId());
            JsonObject r = ok("");
            Reply.say(r, "手机号修改成功，请重新登录");
            return r;
        });
        s.route("user/changeEmail", c -> {
            String email = c.str("email");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(WRONG, "邮箱格式不正确");
            c.user.addProperty("email", email);
            if (c.has("sex")) c.user.addProperty("sex", c.integer("sex", 1));
            c.user.addProperty("isPersonalInformCompletely", !email.isEmpty());
            return ok("");
        });
        s.route("user/updateOaAccount", c -> {
            c.user.addProperty("oaAccount", c.str("oaAccount"));
            return ok();
        });

        // handwritten signature: the switch, and the last image the user uploaded.
        s.route("user/handwrittenSignature", c -> {
            c.user.addProperty("handwrittenSignature", c.integer("handwrittenSignature", 0));
            return ok("");
        });
        s.route("flow/pub/getImageByOwnerId", c -> {
            int owner = c.integer("userId", c.userId());
            JsonObject last = null;
            for (com.google.gson.JsonElement e : db.select("mine", "files", f -> f.get("ownerId").getAsInt() == owner
                    && Store.text(f, "contentType").startsWith("image/"))) last = e.getAsJsonObject();
            if (last == null) return ok();
            int id = last.get("id").getAsInt();
            // the file's id is an object in this reply (SignatureBean.DataBean.IdBean)
            return ok(obj("id", obj("fileInfoId", String.valueOf(id)), "ownerId", owner, "fileName", Store.text(last, "fileName"), "formalUrl", Uploads.fileUrl(s, id)));
        });

        // log out: the token stops working.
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

    static JsonObject wechatLogin(StubServer s, JsonObject user) {
        return obj("code", "0", "msg", "登录成功", "token", s.issueToken(user), "userId", user.get("userId").getAsInt());
    }

    static JsonObject iscLogin(StubServer s, JsonObject user) {
        return obj("code", "0", "msg", "登录成功", "token", s.issueToken(user), "userId", user.get("userId").getAsInt(), "userSubjectType", "1");
    }

    static JsonObject iscAccount(StubServer s, Call c) {
        return s.store.first("users", "iscAccounts", a -> Store.text(a, "iscUserName").equals(c.str("iscUserName"))
                && Store.text(a, "password").equals(c.str("password"))
                && (c.str("baseOrgId").isEmpty() || Store.text(a, "baseOrgId").equals(c.str("baseOrgId"))));
    }

    /** Why a new password is refused (8+ characters with letters and digits), or null. */
    static String weak(String password) {
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
            return "密码须为8位以上字母和数字组合";
        }
        return null;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** {userId, token, code "0", msg}: the app then asks user/config/v3 with the token. */
    static JsonObject loginReply(StubServer s, JsonObject user) {
        String token = s.issueToken(user);
        return ok(obj("userId", user.get("userId").getAsInt(), "token", token, "code", "0", "msg", "登录成功"));
    }
}
