/*
 * Sends the analytics event sl_login_userInfo with the user's id and organization fields taken
 * from a UserSettingBean, after writing the same JSON to the debug log. The bean, its data and its
 * user must all be non-null, since each getter chain dereferences them.
 */
package app.navigation;

import com.daltaza.fkb.saas.android.bean.UserSettingBean;

import app.ext.JsonObjectExtensionsKt;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import org.json.JSONObject;

import tracking.EventTracker;

/**
 * 记录用户信息埋点
 */
public class UserInfoLogger {

    public static void logUserInfo(UserSettingBean bean) {
        JSONObject map = new JSONObject();
        JsonObjectExtensionsKt.putInt(map,"sl_userId",bean.getData().getUser().getUserId());
        JsonObjectExtensionsKt.putInt(map,"orgId",bean.getData().getUser().getOrgId());
        JsonObjectExtensionsKt.putObject(map,"orgName",bean.getData().getUser().getOrgName());
        JsonObjectExtensionsKt.putObject(map,"secondaryOrgId",bean.getData().getUser().getSecondaryOrgId());
        JsonObjectExtensionsKt.putObject(map,"secondaryOrgName",bean.getData().getUser().getSecondaryOrgName());
        LogUtils2.logDebugWithTag("埋点   ", JsonUtils.toJson3(map));
        EventTracker.track("sl_login_userInfo", map);
    }
}
