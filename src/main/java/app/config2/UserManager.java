/*
 * Keeps the signed-in user's login data and per-account settings in memory as a process-wide
 * singleton, and stores both as JSON strings in preferences under "new_app_user" and
 * "user_setting". The constructor and the reload helpers parse those strings back, and loading
 * login data also pushes its token into four request-header holders. Nearly every getter first
 * runs isUserSettingEmpty, which re-reads preferences once when the cached setting lacks data,
 * user or business settings, and then returns a fixed default (empty string, 0, false, empty list
 * or null) instead of reading through. Setters change the cached bean and write the whole setting
 * back through saveUserSetting.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import app.http.NetworkExtendKt;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.captcha.HeaderConfig;
import app.flightlist.RequestHeaderProvider;
import app.passenger2.RequestHeaders;
import app.util.Logger;

import cn.jpush.android.api.JPushInterface;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.SgccApplication;
import com.daltaza.fkb.saas.android.bean.CreateApplyItemBean;
import com.daltaza.fkb.saas.android.bean.HomeBusinessItemBean;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.OrgRemiRefuseConfig;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;

import app.util2.JsonUtils;

import badge.BadgeCounter;
import rts.RtsHeadHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.config.ServerConfig;
import app.config.ServerEnvironment;

public class UserManager {

    /**
     * Login response for the current user; null until loaded or saved and again after
     * clearLoginInfo, and its data holds the token and user id.
     */
    private LoginInfoBean loginInfo;

    /**
     * Cached account settings; every accessor that goes through isUserSettingEmpty needs data,
     * user and business settings all present, not just a non-null bean.
     */
    private UserSettingBean userSetting;

    /**
     * Built once from the context passed on first use and never replaced, even when getInstance
     * later receives another context.
     */
    private final SPUtils spUtils;

    private static UserManager instance;

    /**
     * Held softly so the manager does not keep a context alive on its own; get() can therefore
     * return null once the context has been collected.
     */
    private SoftReference<Context> context;

    /**
     * Private so instances only come from getInstance; loading preferences here means the first
     * call already sees any stored login and settings.
     */
    private UserManager(android.content.Context context) {
        this.context = new SoftReference<>(context);
        spUtils = new SPUtils(context);
        loadFromPrefs();
    }

    /**
     * Replaces the cached setting only when stored JSON exists, so an empty preference leaves
     * whatever bean is already in memory untouched.
     */
    private void loadUserSetting() {
        String userSettingJson = spUtils.getString("user_setting", "");
        if (!TextUtils.isEmpty(userSettingJson)) {
            userSetting = JsonUtils.fromJson3(userSettingJson, UserSettingBean.class);
        }
    }

    /**
     * Both blocks skip empty strings, which is how the clear methods mark a value as absent. A
     * stored login's token is read at once and handed to saveToken so request headers match the
     * restored session; a stored login without data hands over no token.
     */
    private void loadFromPrefs() {
        String newUser = spUtils.getString("new_app_user", "");
        if (!TextUtils.isEmpty(newUser)) {
            loginInfo = NetworkExtendKt.getGson().fromJson(newUser, LoginInfoBean.class);
            if (loginInfo != null && loginInfo.getData() != null) {
                saveToken(loginInfo.getData().getToken());
            }
        }
        String userSettingJson = spUtils.getString("user_setting", "");
        if (!TextUtils.isEmpty(userSettingJson)) {
            userSetting = JsonUtils.fromJson3(userSettingJson, UserSettingBean.class);
        }
    }

    /**
     * Lazy creation is not synchronized. Every call swaps in the newest context, but the
     * preferences helper keeps the one from the first call.
     */
    public static UserManager getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        // 更新 context 引用
        instance.context = new SoftReference<>(context);
        return instance;
    }

    // 缓存不完整时先从本地重新读取一次
    private boolean isUserSettingEmpty() {
        if (userSetting == null ||
                userSetting.getData() == null ||
                userSetting.getData().getBizSetting() == null ||
                userSetting.getData().getUser() == null) {
            loadUserSetting();
            if (userSetting == null ||
                    userSetting.getData() == null ||
                    userSetting.getData().getBizSetting() == null ||
                    userSetting.getData().getUser() == null) {
                return true;
            }
        }
        return false;
    }

    public String getOrgCode2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getOrgCode();
    }

    public boolean hasApplyTemplate() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasApplyTemplate();
    }

    public int getOrgId2() {
        if (isUserSettingEmpty()) {
            return 0;
        }
        return userSetting.getData().getUser().getOrgId();
    }

    public boolean hasPrivateFlight() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasPrivateFlight();
    }

    /**
     * Unlike the other getters, an incomplete setting here also wipes the stored login and stops
     * push, then returns 0.
     */
    public int getOrgIdOrClear() {
        if (isUserSettingEmpty()) {
            clearLoginInfo();
            return 0;
        }
        return userSetting.getData().getUser().getOrgId();
    }

    public boolean hasPrivateHotel() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasPrivateHotel();
    }

    public String getOrgIscCode2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getOrgIscCode();
    }

    public boolean hasReimbursementTemplate() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasReimbursementTemplate();
    }

    public String getOrgIscName2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getOrgIscName();
    }

    public boolean hasTourismProduct() {
        if (isUserSettingEmpty()) {
            return false;
        }
        boolean value = userSetting.getData().getBizSetting().isHasTourismProduct();
        Logger.logInfo("UserManager", "hasTourismProduct = " + value);
        return value;
    }

    /**
     * Returns an empty list both when no organization list exists and when it has exactly one
     * entry, so callers only get entries when there is a choice between two or more organizations.
     */
    public List<UserSettingBean.DataBean.OrgListBean> getOrgList2() {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        } else if (userSetting.getData().getOrgList() == null || userSetting.getData().getOrgList().size() == 0 || userSetting.getData().getOrgList()
                .size() == 1) {
            return new ArrayList<>();
        } else {
            return userSetting.getData().getOrgList();
        }
    }

    public boolean hasTrainingCenter() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasTrainingCenter();
    }

    /**
     * Selector 1 yields organization names and 2 yields user ids as strings, in list order; any
     * other value gives an empty list. For example, orgs with user ids 5 and 9 and selector 2 give
     * ["5", "9"]. Fewer than two orgs also gives an empty list.
     */
    public List<String> getOrgValues(int i) {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        } else if (userSetting.getData().getOrgList() == null || userSetting.getData().getOrgList().size() <= 1) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        if (i == 1) {
            for (int i1 = 0; i1 < userSetting.getData().getOrgList().size(); i1++) {
                list.add(userSetting.getData().getOrgList().get(i1).getOrgName());
            }
        }
        if (i == 2) {
            for (int i1 = 0; i1 < userSetting.getData().getOrgList().size(); i1++) {
                list.add(String.valueOf(userSetting.getData().getOrgList().get(i1).getUserId()));
            }
        }
        return list;
    }

    /**
     * Three-way result: 0 when the setting is incomplete, 1 when supplier-payee choice is on, 2
     * when it is off.
     */
    public int getSupplierPayeeMode() {
        if (isUserSettingEmpty()) {
            return 0;
        }
        return userSetting.getData().getBizSetting().isHasChooseSupplierPayee() ? 1 : 2;
    }

    public String getOrgName2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getOrgName();
    }

    /**
     * Comparing from the literal side keeps a null payment type from throwing and simply yields
     * false.
     */
    public boolean isPaymentTypeFour() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return "4".equals(userSetting.getData().getUser().getPaymentType());
    }

    /**
     * Linear search returning the first config whose order type equals the argument; null when the
     * setting is incomplete, the list is absent or nothing matches.
     */
    public OrgRemiRefuseConfig getRemiRefuseConfig(int i) {
        if (isUserSettingEmpty()) {
            return null;
        }
        List<OrgRemiRefuseConfig> list = userSetting.getData().getBizSetting().getOrgRemiRefuseConfigs();
        if (list != null) {
            for (OrgRemiRefuseConfig config : list) {
                if (config.getOrderType() == i) {
                    return config;
                }
            }
        }
        return null;
    }

    public int getGrayFlag2() {
        if (isUserSettingEmpty()) {
            return 0;
        }
        return userSetting.getData().getBizSetting().getGrayFlag();
    }

    public ArrayList<HomeBusinessItemBean> getQuickNaviIcons() {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        }
        return userSetting.getData().getBizSetting().getQuickNaviaIcons();
    }

    public boolean hasTravelReimbur() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasTravelReimbur();
    }

    public ArrayList<HomeBusinessItemBean> getPrivateServeIcons2() {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        }
        return userSetting.getData().getBizSetting().getPrivateServeIcons();
    }

    /**
     * Both a missing seal-up entry and any status other than 1 count as off.
     */
    public boolean hasReimbursementSealUp() {
        if (isUserSettingEmpty()) {
            return false;
        }
        UserSettingBean.DataBean.BizSettingBean.ReimbursementSealUpBean bean = userSetting.getData().getBizSetting().getReimbursementSealUp();
        return bean != null && bean.getStatus() == 1;
    }

    public String getProfitCenter2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getProfitCenter();
    }

    public boolean hasAssistFunction() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasAssistFunction();
    }

    public boolean isSpecialRole() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getUser().getRoleId() == 7;
    }

    /**
     * Uses -1 as the incomplete default, whereas getAgreeProtocolStatus returns 0 for the same
     * case, so callers can tell "unknown" from a stored 0.
     */
    public int getAgreeProtocol2() {
        if (isUserSettingEmpty()) {
            return -1;
        }
        return userSetting.getData().getUser().getAgreeProtocol();
    }

    /**
     * The flag is numeric and only the exact value 1 counts as enabled.
     */
    public boolean hasUrgeHandle() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().getHasUrgeHandle() == 1;
    }

    public int getRoleId2() {
        if (isUserSettingEmpty()) {
            return 0;
        }
        return userSetting.getData().getUser().getRoleId();
    }

    /**
     * Only the string "1" enables this; null or any other value gives false.
     */
    public boolean isNanruiReimLoading() {
        if (isUserSettingEmpty()) {
            return false;
        }

        return "1".equals(userSetting.getData().getBizSetting().getNanruiReimLoadingFlag());
    }

    /**
     * Turns a null or empty stored number into "", so callers always receive a non-null string.
     */
    public String getServiceTel2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        String tel = userSetting.getData().getBizSetting().getServiceTel();
        return TextUtils.isEmpty(tel) ? "" : tel;
    }

    /**
     * Reloads both values from preferences first, so a login or setting saved elsewhere is picked
     * up; true when either is still missing.
     */
    public boolean isLoginIncomplete() {
        loadFromPrefs();
        return loginInfo == null || userSetting == null;
    }

    public boolean isHandwrittenSignature() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getUser().getHandwrittenSignature();
    }

    /**
     * A cleared preference does not null the field during the reload, so this relies on
     * clearLoginInfo having nulled it as well.
     */
    public boolean isLoginInfoMissing() {
        loadFromPrefs();
        return loginInfo == null;
    }

    public String getPaymentType2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getPaymentType();
    }

    /**
     * Reads the in-memory token only; it neither reloads preferences nor consults the header
     * holders filled by saveToken.
     */
    public String getToken2() {
        if (isLoginInfoEmpty()) {
            return "";
        }
        return loginInfo.getData().getToken();
    }

    /**
     * Dropped silently when no complete setting is held or stored.
     */
    public void setBindName2(String str) {
        if (isUserSettingEmpty()) {
            return;
        }
        userSetting.getData().getUser().setBindName(str);
        saveUserSetting(userSetting);
    }

    /**
     * Skips isUserSettingEmpty, so it never reloads preferences and still returns the user when
     * business settings are missing.
     */
    public UserSettingBean.DataBean.UserBean getUser2() {
        if (userSetting == null || userSetting.getData() == null || userSetting.getData().getUser() == null) {
            return null;
        }
        return userSetting.getData().getUser();
    }

    /**
     * Like the other guarded setters, it does nothing unless both a complete setting and login
     * data are present, then persists the full setting.
     */
    public void setCredentialsCompletely2(boolean b) {
        if (isUserSettingEmpty() || isLoginInfoEmpty()) {
            return;
        }
        userSetting.getData().getUser().setCredentialsCompletely(b);
        saveUserSetting(userSetting);
    }

    public String getCity2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getBizSetting().getCity();
    }

    public void setEmail2(String str) {
        if (isUserSettingEmpty() || isLoginInfoEmpty()) {
            return;
        }
        userSetting.getData().getUser().setEmail(str);
        saveUserSetting(userSetting);
    }

    public String getCounty2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getBizSetting().getCounty();
    }

    /**
     * Writes into business settings; dropped silently when no complete setting is held or stored.
     */
    public void setHasCheckIscAccountBinding2(boolean b) {
        if (isUserSettingEmpty()) {
            return;
        }
        userSetting.getData().getBizSetting().setHasCheckIscAccountBinding(b);
        saveUserSetting(userSetting);
    }

    public String getCountyCode2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getBizSetting().getCountyCode();
    }

    /**
     * Dropped silently when no complete setting is held or stored.
     */
    public void setHasIscBinding2(boolean b) {
        if (isUserSettingEmpty()) {
            return;
        }
        userSetting.getData().getUser().setHasIscBinding(b);
        saveUserSetting(userSetting);
    }

    public void setNeedResetPwd2(int i) {
        if (isUserSettingEmpty() || isLoginInfoEmpty()) {
            return;
        }
        userSetting.getData().getUser().setNeedResetPwd(i);
        saveUserSetting(userSetting);
    }

    /**
     * Comes from login data rather than the user settings, so it works even when only the login
     * has been stored.
     */
    public int getUserId2() {
        if (isLoginInfoEmpty()) {
            return 0;
        }
        return loginInfo.getData().getUserId();
    }

    public void setOaAccount2(String str) {
        if (isUserSettingEmpty() || isLoginInfoEmpty()) {
            return;
        }
        userSetting.getData().getUser().setOaAccount(str);
        saveUserSetting(userSetting);
    }

    /**
     * Parses a fresh bean from preferences and returns it without updating the cached field or the
     * request headers.
     */
    public LoginInfoBean loadLoginInfo() {
        String loginInfoJson = spUtils.getString("new_app_user", "");
        if (!TextUtils.isEmpty(loginInfoJson)) {
            return JsonUtils.fromJson3(loginInfoJson, LoginInfoBean.class);
        }
        return null;
    }

    public void setPersonalInformCompletely2(boolean b) {
        if (isUserSettingEmpty() || isLoginInfoEmpty()) {
            return;
        }
        userSetting.getData().getUser().setPersonalInformCompletely(b);
        saveUserSetting(userSetting);
    }

    /**
     * Defaults to "1" rather than an empty string when the setting is incomplete.
     */
    public String getExpenCateStyle() {
        if (isUserSettingEmpty()) {
            return "1";
        }
        return userSetting.getData().getBizSetting().getHasExpenCateStyle();
    }

    public String getUserName2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getUserName();
    }

    /**
     * An empty string marks the setting as absent for the loaders. Also resets both badge counters
     * through the current context.
     */
    public void clearUserSetting() {
        userSetting = null;
        spUtils.putString("user_setting", "");
        BadgeCounter.setBadgeCount(context.get(), 0);
        BadgeManager.getInstance(context.get()).setUnreadCount(0);
    }

    public String getPositionName2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getPositionName();
    }

    /**
     * Marks the protocol as agreed by storing 1 and persisting; skipped when either login or
     * setting is incomplete.
     */
    public void setAgreeProtocolDone() {
        if (isLoginInfoEmpty() || isUserSettingEmpty()) {
            return;
        }
        userSetting.getData().getUser().setAgreeProtocol(1);
        saveUserSetting(userSetting);
    }

    /**
     * Stops push only while a context is still reachable and push is running; failures are logged
     * and swallowed so clearing always completes. Tokens already placed in the header holders by
     * saveToken are left as they are.
     */
    public void clearLoginInfo() {
        loginInfo = null;
        spUtils.putString("new_app_user", "");
        if (context != null && context.get() != null) {
            try {
                if (!JPushInterface.isPushStopped(context.get())) {
                    JPushInterface.stopPush(context.get());
                }
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
    }

    public boolean hasAccidentInsure() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasAccidentInsure();
    }

    /**
     * The bean stores the flag as 1 or 0 while isHandwrittenSignature reads it back as a boolean.
     */
    public void setHandwrittenSignature2(boolean b) {
        if (isLoginInfoEmpty() || isUserSettingEmpty()) {
            return;
        }
        userSetting.getData().getUser().setHandwrittenSignature(b ? 1 : 0);
        saveUserSetting(userSetting);
    }

    /**
     * Clears settings before login, so badges are reset and push is stopped in that order.
     */
    public void clearAll() {
        clearUserSetting();
        clearLoginInfo();
    }

    public boolean hasApprovalTemplate() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasApprovalTemplate();
    }

    /**
     * Same field as getAgreeProtocol2 but with 0 as the default for an incomplete setting.
     */
    public int getAgreeProtocolStatus() {
        if (isUserSettingEmpty()) {
            return 0;
        }
        return userSetting.getData().getUser().getAgreeProtocol();
    }

    public boolean hasAccountClosure() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasAccountClosure();
    }

    /**
     * Spreads one token to four holders used by different request paths; called from loadFromPrefs
     * on restore, while saveLoginInfo does not call it.
     */
    public void saveToken(String token) {
        HeaderConfig.getInstance().putHeader("token", token);
        RtsHeadHelper.getInstance().putHeader("token", token);
        RequestHeaderProvider.getInstance().setToken(token);
        RequestHeaders.acquire().setToken(token);
    }

    public String getAnnualReportUrl2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getBizSetting().getAnnualReportUrl();
    }

    public boolean hasInternationalAirTicket() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasInternationalAirTicket();
    }

    /**
     * Persists the bean as given, including null, but leaves the header holders unchanged until
     * the next load.
     */
    public void saveLoginInfo(LoginInfoBean loginInfoBean) {
        loginInfo = loginInfoBean;
        String loginInfoJson = JsonUtils.toJson3(loginInfoBean);
        spUtils.putString("new_app_user", loginInfoJson);
    }

    public String getBarcodeType2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getBizSetting().getBarcodeType();
    }

    public boolean hasMergerApproval() {
        if (isUserSettingEmpty()) {
            return false;
        }
        // Numeric flag; only 1 enables merged approval.
        return userSetting.getData().getBizSetting().getHasMergerApproval() == 1;
    }

    /**
     * Free scratch string shared through the singleton; it is not persisted and starts as "".
     */
    private String tempValue = "";

    /**
     * The parameter shadows the field, so this.userSetting below is the previous cached setting. A
     * bean without data or user clears memory and preferences instead of being stored.
     */
    public void saveUserSetting(UserSettingBean userSetting) {
        if (userSetting != null && userSetting.getData() != null && userSetting.getData().getUser() != null) {
            // The environment switch runs only outside internal builds, only when
            // business settings exist and only when an earlier setting is already cached.
            if (!SgccApplication.isInternalBuild()) {
                UserSettingBean.DataBean.BizSettingBean settingBean = userSetting.getData().getBizSetting();
                if (settingBean != null) {
                    String type = settingBean.getEnvironmentType();
                    // 根据账号的环境类型切换接口环境并保存
                    if (this.userSetting != null) {
                        // Two switches: from BACKUP_ZB with type "sk" to RELEASE, and from RELEASE
                        // with type "gwy" to BACKUP_ZB. Each also writes the new value to the
                        // "EnvironmentConfig" preferences so it survives a restart; other
                        // combinations leave the environment as it is.
                        if (ServerConfig.getEnvironment().getCode() == ServerEnvironment.BACKUP_ZB.getCode()
                                && "sk".equals(type)) {
                            ServerConfig.switchEnvironment(ServerEnvironment.RELEASE);
                            context.get().getSharedPreferences("EnvironmentConfig", Context.MODE_PRIVATE)
                                    .edit().putInt("EnvironmentType", ServerEnvironment.RELEASE.getCode()).apply();
                        } else if (ServerConfig.getEnvironment().getCode() == ServerEnvironment.RELEASE.getCode()
                                && "gwy".equals(type)) {
                            ServerConfig.switchEnvironment(ServerEnvironment.BACKUP_ZB);
                            context.get().getSharedPreferences("EnvironmentConfig", Context.MODE_PRIVATE)
                                    .edit().putInt("EnvironmentType", ServerEnvironment.BACKUP_ZB.getCode()).apply();
                        }
                    }
                }
            }
            // Caching happens only after the environment check because that check compares against
            // the old cached value. The mobile number is then saved as the remembered username.
            this.userSetting = userSetting;
            setUsername(userSetting.getData().getUser().getMobile());
            String userSettingJson = JsonUtils.toJson3(userSetting);
            spUtils.putString("user_setting", userSettingJson);
        } else {
            this.userSetting = null;
            spUtils.putString("user_setting", "");
        }
    }

    public String getBindName2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getBindName();
    }

    /**
     * Any non-zero value counts as enabled, unlike the flags that require exactly 1.
     */
    public boolean hasOpenReimbursedList() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().getHasOpenReimbursedList() != 0;
    }

    /**
     * Returns null for an incomplete setting, so callers must check before reading fields.
     */
    public UserSettingBean.DataBean.BizSettingBean getBizSetting2() {
        if (isUserSettingEmpty()) {
            return null;
        }
        return userSetting.getData().getBizSetting();
    }

    public ArrayList<UserSettingBean.DataBean.BizSettingBean.MainBottomMenuItemBean> getMainMenuIcons2() {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        }
        return userSetting.getData().getBizSetting().getMainMenuIcons();
    }

    public String getCard2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getCard();
    }

    public boolean isAdmin() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getUser().isIsAdmin();
    }

    public List<CreateApplyItemBean> getCreateApplyTypes() {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        }
        return userSetting.getData().getCreateApplyType();
    }

    public boolean hasAutoApproval() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasAutoApproval();
    }

    public String getDepartment2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getDepartment();
    }

    /**
     * True for payment types "6", "1" and "3"; a null type gives false.
     */
    public boolean isSpecialPaymentType() {
        if (isUserSettingEmpty()) {
            return false;
        }
        String type = userSetting.getData().getUser().getPaymentType();
        return "6".equals(type) || "1".equals(type) || "3".equals(type);
    }

    public String getEmail2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getEmail();
    }

    public boolean hasBatchApproval() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasBatchApproval();
    }

    public boolean hasIscBinding() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getUser().getHasIscBinding();
    }

    public boolean hasApplyForOrderSelectPastTime() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasApplyForOrderSelectPastTime();
    }

    public String getCityCode2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getBizSetting().getCityCode();
    }

    public boolean hasBadgeUsed() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasBadgeUsed();
    }

    public boolean hasCarbonFootprint() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasCarbonFootprint();
    }

    public boolean isBarCode2() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isBarCode();
    }

    public boolean hasCheckIscAccountBinding() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasCheckIscAccountBinding();
    }

    /**
     * Fills the user id from login data into the string resource; needs a live context once login
     * data exists.
     */
    public String getIscCheckLabel() {
        if (isLoginInfoEmpty()) {
            return "";
        }
        return String.format(context.get().getString(R.string.label_isc_check), String.valueOf(instance.getUserId2()));
    }

    public boolean hasInsuranceServe() {
        if (isUserSettingEmpty()) {
            return false;
        }
        boolean value = userSetting.getData().getBizSetting().isHasInsuranceServe();
        Logger.logInfo("UserManager", "hasTourismProduct = " + value);
        return value;
    }

    public String getLoanUserStatus2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getLoanUserStatus();
    }

    public boolean hasReplenishReimburse() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasReplenishReimburse();
    }

    public ArrayList<HomeBusinessItemBean> getFunctionModuIcons2() {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        }
        return userSetting.getData().getBizSetting().getFunctionModuIcons();
    }

    /**
     * Checks memory only, without reloading, and needs a non-empty token string, not just login
     * data.
     */
    public boolean hasToken() {
        return loginInfo != null && loginInfo.getData() != null && !TextUtils.isEmpty(loginInfo.getData().getToken());
    }

    public String getMobile2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getMobile();
    }

    public boolean isHiddenDelegate2() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHiddenDelegate();
    }

    public String getMyStoryType2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getBizSetting().getMyStoryType();
    }

    public boolean hasInvoiceFolder() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().getHasInvoiceFolder() == 1;
    }

    public int getNeedResetPwd2() {
        if (isUserSettingEmpty()) {
            return 0;
        }
        return userSetting.getData().getUser().getNeedResetPwd();
    }

    public boolean hasIntegrate() {
        if (isUserSettingEmpty()) {
            return false;
        }
        return userSetting.getData().getBizSetting().isHasIntegrate();
    }

    public String getOaAccount2() {
        if (isUserSettingEmpty()) {
            return "";
        }
        return userSetting.getData().getUser().getOaAccount();
    }

    public ArrayList<HomeBusinessItemBean> getBusinessList2() {
        if (isUserSettingEmpty()) {
            return new ArrayList<>();
        }
        return userSetting.getData().getBizSetting().getBusinessList();
    }

    /**
     * True when login is null or lacks data; used by the setters as the login half of their guard.
     */
    public boolean isLoginInfoEmpty() {
        return loginInfo == null || loginInfo.getData() == null;
    }


    /**
     * Returns the mobile number last stored by saveUserSetting through setUsername, or "" when
     * none was stored.
     */
    public String getSavedUsername() {
        return spUtils.getString("app_pref_username", "");
    }

    /**
     * Returns the cached bean as is, possibly null or incomplete, without any reload.
     */
    public UserSettingBean getUserSetting() {
        return userSetting;
    }

    public String getTempValue() {
        return tempValue;
    }

    public void setTempValue(String tempValue) {
        this.tempValue = tempValue;
    }

    /**
     * Writes under the same key getSavedUsername reads; saveUserSetting calls this with the user's
     * mobile number.
     */
    public void setUsername(String username) {
        spUtils.putString("app_pref_username", username);
    }
}
