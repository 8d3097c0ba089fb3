/*
 * Builds a JSON property set from the logged-in user's ids and organization fields, writes it to
 * the debug log, and sends it as the "sl_login_userInfo" tracking event.
 */
package app.common;

import com.daltaza.fkb.saas.android.bean.UserSettingBean;

import app.util2.JsonUtils;
import app.json.JsonObjects;
import app.util.Logger;

import org.json.JSONObject;

import tracking.EventTracker;

/**
 * 登录用户信息埋点
 *
 */
public class UserInfoTracker {

    public static void logLoginUserInfo(UserSettingBean userBean) {
        JSONObject properties = new JSONObject();
        // The chained getters assume getData() and getUser() are non-null; otherwise a
        // NullPointerException is thrown before anything is tracked.
        JsonObjects.putInt(properties, "sl_userId", userBean.getData().getUser().getUserId());
        JsonObjects.putInt(properties, "orgId", userBean.getData().getUser().getOrgId());

        JsonObjects.putObject(properties, "orgName", userBean.getData().getUser().getOrgName());
        JsonObjects.putObject(properties, "secondaryOrgId", userBean.getData().getUser().getSecondaryOrgId());
        JsonObjects.putObject(properties, "secondaryOrgName", userBean.getData().getUser().getSecondaryOrgName());
        Logger.logDebug("埋点   ", JsonUtils.toJson3(properties));
        EventTracker.track("sl_login_userInfo", properties);
    }
}
