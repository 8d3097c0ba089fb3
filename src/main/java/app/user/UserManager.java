/*
 * Keeps the signed-in user's login response and user setting in memory, backed by JSON strings in
 * SPUtils preferences under "new_app_user" and "user_setting". One shared instance is built
 * through getInstance, which loads both caches and hands the stored token to the request header
 * holders via saveToken. Most accessors first call isUserSettingMissing, which reloads the setting
 * from preferences once, and then return a fixed default (empty string, 0, false, an empty list or
 * null) when it is still incomplete. Setters change the cached user or biz-setting bean in place
 * and then persist the whole setting through saveUserSetting. Outside internal builds, saving can
 * also switch the server environment, and clearing wipes both stores and stops JPush.
 */
package app.user;

import android.content.Context;
import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.captcha.HeaderConfig;

import app.config.ServerConfig;
import app.config.ServerEnvironment;
import app.flight.helper.FlightHeaderHelper;
import app.flight2.FlightSession;
import app.request.NetworkExtendKt;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import cn.jpush.android.api.JPushInterface;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.SgccApplication;
import com.daltaza.fkb.saas.android.bean.CreateApplyItemBean;
import com.daltaza.fkb.saas.android.bean.HomeBusinessItemBean;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.OrgRemiRefuseConfig;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import rts.RtsHeadHelper;
import rts.UserPrefs;

public class UserManager {

    /**
     * Created lazily by getInstance; every caller shares the login info and setting cached in this
     * one object.
     */
    private static UserManager instance;

    /**
     * Preference store for three string keys: "new_app_user" (login JSON), "user_setting" (setting
     * JSON) and "app_pref_username".
     */
    private final SPUtils prefs;

    /**
     * Soft reference, so the manager itself does not keep the Context reachable; getInstance
     * replaces it on every call. getIscCheckLabel, clearUserSetting and the environment switch in
     * saveUserSetting use get() directly, while clearLoginInfo checks it for null first.
     */
    private SoftReference<Context> contextRef;

    /**
     * Null until it is loaded from "new_app_user" or set by saveLoginInfo; clearLoginInfo resets
     * it to null.
     */
    private LoginInfoBean loginInfo;

    /**
     * Accessors treat this as usable only when it, its data, its biz setting and its user are all
     * non-null.
     */
    private UserSettingBean userSetting;

    /**
     * Held only in memory between setPendingUsername and getPendingUsername; it is never written
     * to preferences.
     */
    private String pendingUsername = "";

    /**
     * Private, so it is reached only through getInstance; loading the cache here means the first
     * accessor call already sees the persisted state.
     */
    private UserManager(Context ctx) {
        contextRef = new SoftReference<>(ctx);
        prefs = new SPUtils(ctx);
        loadCache();
    }

    /**
     * Re-reads only the setting JSON; an empty stored string leaves the current userSetting as it
     * is rather than setting it to null.
     */
    private void loadUserSetting() {
        String settingJson = prefs.getString("user_setting", "");
        if (!TextUtils.isEmpty(settingJson)) {
            userSetting = JsonUtils.fromJson3(settingJson, UserSettingBean.class);
        }
    }

    /**
     * Restores both cached objects from preferences, and when the login parses with a data part,
     * re-registers its token through saveToken. An empty stored string leaves the matching field
     * unchanged. It runs from the constructor and from isLoginInfoEmpty and isInfoIncomplete, so
     * those checks also refresh the header tokens.
     */
    private void loadCache() {
        String loginJson = prefs.getString("new_app_user", "");
        if (!TextUtils.isEmpty(loginJson)) {
            loginInfo = NetworkExtendKt.getGson().fromJson(loginJson, LoginInfoBean.class);
            if (loginInfo != null && loginInfo.getData() != null) {
                // The token is passed on exactly as it was stored, without an emptiness check.
                saveToken(loginInfo.getData().getToken());
            }
        }
        String settingJson = prefs.getString("user_setting", "");
        if (!TextUtils.isEmpty(settingJson)) {
            userSetting = JsonUtils.fromJson3(settingJson, UserSettingBean.class);
        }
    }

    /**
     * Only the first call constructs the object; every call, including that first one, then swaps
     * contextRef for the ctx passed in, so the most recent caller's context is the one used later.
     */
    public static UserManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new UserManager(ctx);
        }
        instance.contextRef = new SoftReference<>(ctx);
        return instance;
    }

    // Reloads the stored user setting once before reporting it as missing
    private boolean isUserSettingMissing() {
        // Fast path: when all four levels are present it returns false without touching storage.
        // Otherwise it reloads and checks again. For example, if the in-memory bizSetting is null
        // but the stored JSON has one, the reload replaces the object and the method returns
        // false.
        if (userSetting != null &&
                userSetting.getData() != null &&
                userSetting.getData().getBizSetting() != null &&
                userSetting.getData().getUser() != null) {
            return false;
        }
        loadUserSetting();
        return userSetting == null ||
                userSetting.getData() == null ||
                userSetting.getData().getBizSetting() == null ||
                userSetting.getData().getUser() == null;
    }

    /**
     * Unlike the setting check, this never reloads from preferences; it inspects only the
     * in-memory loginInfo.
     */
    private boolean isLoginInfoMissing() {
        return loginInfo == null ||
                loginInfo.getData() == null;
    }

    /**
     * Returns what saveUsernamePref last stored, which saveUserSetting fills with the user's
     * mobile on every save.
     */
    public String getUsernamePref() {
        return prefs.getString("app_pref_username", "");
    }


    /**
     * True only for a non-empty token in the in-memory login; there is no reload.
     */
    public boolean hasToken() {
        return loginInfo != null &&
                loginInfo.getData() != null &&
                !TextUtils.isEmpty(loginInfo.getData().getToken());
    }

    public String getToken2() {
        if (isLoginInfoMissing()) return "";
        return loginInfo.getData().getToken();
    }

    public int getUserId2() {
        if (isLoginInfoMissing()) return 0;
        return loginInfo.getData().getUserId();
    }

    /**
     * Reloads from preferences before checking, which also pushes the stored token to the header
     * holders again.
     */
    public boolean isLoginInfoEmpty() {
        loadCache();
        return loginInfo == null;
    }

    /**
     * True when either object is absent after the reload; nested parts such as the user bean are
     * not checked here.
     */
    public boolean isInfoIncomplete() {
        loadCache();
        return loginInfo == null || userSetting == null;
    }

    /**
     * Compares the role id with 7 and returns false when the setting is missing.
     */
    public boolean isSpecialRole() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getUser().getRoleId() == 7;
    }

    public int getRoleId2() {
        if (isUserSettingMissing()) return 0;
        return userSetting.getData().getUser().getRoleId();
    }

    public String getEmail2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getEmail();
    }

    /**
     * Changes the cached user in place and then persists the whole setting. The save reruns the
     * environment alignment and overwrites the username preference with the mobile.
     */
    public void setEmail2(String email) {
        if ((isUserSettingMissing() || isLoginInfoMissing())) return;
        userSetting.getData().getUser().setEmail(email);
        saveUserSetting(userSetting);
    }

    public String getUserName2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getUserName();
    }

    public String getDepartment2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getDepartment();
    }

    public String getPositionName2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getPositionName();
    }

    public String getOrgName2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getOrgName();
    }

    public String getOrgCode2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getOrgCode();
    }

    public String getIscCheckLabel(){
        if(isLoginInfoMissing()) return "";
        // Formats the label_isc_check string resource with the user id as text; the id is read
        // through the static instance, which is this same object once getInstance has run.
        return String.format(contextRef.get().getString(R.string.label_isc_check), String.valueOf(instance.getUserId2()));
    }

    public String getOrgIscName2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getOrgIscName();
    }

    public String getOrgIscCode2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getOrgIscCode();
    }

    public int getOrgId2() {
        if (isUserSettingMissing()) return 0;
        return userSetting.getData().getUser().getOrgId();
    }

    /**
     * Calling equals on the constants means a null payment type gives false rather than an
     * exception.
     */
    public boolean isPaymentTypeAllowed() {
        if (isUserSettingMissing()) return false;
        String paymentType = userSetting.getData().getUser().getPaymentType();
        return "6".equals(paymentType) || "1".equals(paymentType) || "3".equals(paymentType);
    }

    public int getSupplierPayeeFlag() {
        if (isUserSettingMissing()) return 0;
        // Gives three distinct values: 1 when a supplier payee can be chosen, 2 when it cannot,
        // and 0 only when the setting is missing.
        return userSetting.getData().getBizSetting().isHasChooseSupplierPayee() ? 1 : 2;
    }

    /**
     * The stored org list is returned only when it has at least two entries; a null list, or one
     * with 0 or 1 entries, gives a fresh empty list. For example, a single organisation yields an
     * empty result.
     */
    public List<UserSettingBean.DataBean.OrgListBean> getOrgList2() {
        if (isUserSettingMissing()) return new ArrayList<>();
        if (userSetting.getData().getOrgList() != null && userSetting.getData().getOrgList().size() != 0 && userSetting.getData().getOrgList().size() != 1)
            return userSetting.getData().getOrgList();
        return new ArrayList<>();
    }

    /**
     * Besides returning 0, a missing setting here also clears the login info and stops push, so
     * callers effectively sign the user out.
     */
    public int getOrgIdOrLogout() {
        if (isUserSettingMissing()) {
            clearLoginInfo();
            return 0;
        }
        return userSetting.getData().getUser().getOrgId();
    }

    public String getCard2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getCard();
    }

    /**
     * Type 1 collects org names and type 2 collects user ids as strings; any other type gives an
     * empty list. It uses the same two-entry threshold as getOrgList2, so three orgs with type 2
     * give three id strings.
     */
    public List<String> getOrgInfoList(int type) {
        if (isUserSettingMissing()) {
            return new ArrayList<>();
        }

        if (userSetting.getData().getOrgList() == null || userSetting.getData().getOrgList().size() <= 1) {
            return new ArrayList<>();
        }

        List<String> mList = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < userSetting.getData().getOrgList().size(); i++) {
                mList.add(userSetting.getData().getOrgList().get(i).getOrgName());
            }
        }
        if (type == 2) {
            for (int i = 0; i < userSetting.getData().getOrgList().size(); i++) {
                mList.add(String.valueOf(userSetting.getData().getOrgList().get(i).getUserId()));
            }
        }
        return mList;
    }

    /**
     * Like setEmail2, it writes only when both the login info and the setting are present.
     */
    public void setCredentialsCompletely2(boolean credentialsCompletely) {
        if ((isUserSettingMissing() || isLoginInfoMissing())) return;
        userSetting.getData().getUser().setCredentialsCompletely(credentialsCompletely);
        saveUserSetting(userSetting);
    }

    public void setPersonalInformCompletely2(boolean personalInformCompletely) {
        if ((isUserSettingMissing() || isLoginInfoMissing())) return;
        userSetting.getData().getUser().setPersonalInformCompletely(personalInformCompletely);
        saveUserSetting(userSetting);
    }

    public String getMobile2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getMobile();
    }

    /**
     * Needs only the setting, unlike setEmail2, so the change is saved even when no login info is
     * cached.
     */
    public void setBindName2(String bindname) {
        if (isUserSettingMissing()) return;
        userSetting.getData().getUser().setBindName(bindname);
        saveUserSetting(userSetting);
    }

    public String getBindName2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getBindName();
    }

    public boolean getHasIscBinding2() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getUser().getHasIscBinding();
    }

    public void setHasIscBinding2(boolean hasIscBinding) {
        if (isUserSettingMissing()) return;
        userSetting.getData().getUser().setHasIscBinding(hasIscBinding);
        saveUserSetting(userSetting);
    }

    public void setNeedResetPwd2(int needResetPwd) {
        if ((isUserSettingMissing() || isLoginInfoMissing())) return;
        userSetting.getData().getUser().setNeedResetPwd(needResetPwd);
        saveUserSetting(userSetting);
    }

    public int getNeedResetPwd2() {
        if (isUserSettingMissing()) return 0;
        return userSetting.getData().getUser().getNeedResetPwd();
    }

    public boolean isHiddenDelegate2() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHiddenDelegate();
    }

    public String getOaAccount2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getOaAccount();
    }

    public void setOaAccount2(String oaAccount) {
        if ((isUserSettingMissing() || isLoginInfoMissing())) return;
        userSetting.getData().getUser().setOaAccount(oaAccount);
        saveUserSetting(userSetting);
    }

    /**
     * Always stores 1; nothing in this class sets the flag back to another value.
     */
    public void setAgreeProtocol2() {
        if ((isLoginInfoMissing() || isUserSettingMissing())) return;
        userSetting.getData().getUser().setAgreeProtocol(1);
        saveUserSetting(userSetting);
    }

    /**
     * Returns -1 when the setting is missing, while getAgreeProtocol returns 0 in that case, so
     * only this variant tells a missing setting apart from a stored 0.
     */
    public int getAgreeProtocol2() {
        if (isUserSettingMissing()) return -1;
        return userSetting.getData().getUser().getAgreeProtocol();
    }

    public int getAgreeProtocol() {
        if (isUserSettingMissing()) return 0;
        return userSetting.getData().getUser().getAgreeProtocol();
    }

    /**
     * Skips both the reload and the biz-setting check that isUserSettingMissing performs. It can
     * therefore return a user even when bizSetting is null, and it returns null instead of
     * retrying storage.
     */
    public UserSettingBean.DataBean.UserBean getUser2() {
        if (userSetting == null || userSetting.getData() == null || userSetting.getData().getUser() == null) {
            return null;
        }
        return userSetting.getData().getUser();
    }

    public List<CreateApplyItemBean> getCreateApplyTypes() {
        if (isUserSettingMissing()) return new ArrayList<>();
        return userSetting.getData().getCreateApplyType();
    }

    /**
     * Null and empty service numbers both come back as an empty string.
     */
    public String getServiceTel2() {
        if (isUserSettingMissing()) return "";
        String serviceTel = userSetting.getData().getBizSetting().getServiceTel();
        if (TextUtils.isEmpty(serviceTel)) {
            return "";
        }
        return serviceTel;
    }

    /**
     * 是否有国际机票
     */
    public boolean hasInternationalAirTicket() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasInternationalAirTicket();
    }

    /**
     * 是否有私密机票/酒店
     */
    public boolean hasPrivateFlight() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasPrivateFlight();
    }

    /**
     * 是否有私密机票/酒店
     */
    public boolean hasPrivateHotel() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasPrivateHotel();
    }

    public boolean hasApplyForOrderSelectPastTime() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasApplyForOrderSelectPastTime();
    }

    /**
     * 申请单模板
     */
    public boolean hasApplyTemplate() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasApplyTemplate();
    }

    /**
     * 报销单模板
     */
    public boolean hasReimbursementTemplate() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasReimbursementTemplate();
    }

    /**
     * Sealing counts only when the nested object exists and its status is exactly 1.
     */
    public boolean isReimbursementSealUp() {
        if (isUserSettingMissing()) return false;
        UserSettingBean.DataBean.BizSettingBean.ReimbursementSealUpBean reimbursementSealUp = userSetting.getData().getBizSetting().getReimbursementSealUp();
        return reimbursementSealUp != null && reimbursementSealUp.getStatus() == 1;
    }

    /**
     * 审批模板
     */
    public boolean hasApprovalTemplate() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasApprovalTemplate();
    }

    /**
     * 合并审批
     */
    public boolean hasMergerApproval() {
        if (isUserSettingMissing()) return false;
        // Integer flag: only the value 1 counts as enabled.
        return userSetting.getData().getBizSetting().getHasMergerApproval() == 1;
    }

    public boolean hasAccountClosure() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasAccountClosure();
    }

    /**
     * 企业保险保障
     */
    public boolean hasAccidentInsure() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasAccidentInsure();
    }

    public boolean hasAssistFunction() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasAssistFunction();
    }

    /**
     * 自动审批
     */
    public boolean hasAutoApproval() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasAutoApproval();
    }

    /**
     * 家属信息：开通私人机票或私人酒店时可为家属预订，证件页才显示家属信息
     */
    public boolean isFamilyInfoEnabled() {
        // Reads the private ticket flag, which is a different field from the private flight flag
        // that hasPrivateFlight reads, together with the private hotel flag.
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasPrivateTicket()
                || userSetting.getData().getBizSetting().isHasPrivateHotel();
    }

    public boolean hasUrgeHandle() {
        if (isUserSettingMissing()) return false;
        // Same exactly-1 rule as hasMergerApproval.
        return userSetting.getData().getBizSetting().getHasUrgeHandle() == 1;
    }

    /**
     * 批量审批
     */
    public boolean hasBatchApproval() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasBatchApproval();
    }

    public boolean hasOpenReimbursedList() {
        if (isUserSettingMissing()) return false;
        // Any non-zero value counts, unlike the flags that require exactly 1.
        return userSetting.getData().getBizSetting().getHasOpenReimbursedList() != 0;
    }

    public boolean hasCheckIscAccountBinding() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasCheckIscAccountBinding();
    }

    /**
     * Needs only the setting, and it changes the biz-setting part rather than the user before
     * saving.
     */
    public void setHasCheckIscAccountBinding2(boolean hasCheckIscAccountBinding) {
        if (isUserSettingMissing()) return;
        userSetting.getData().getBizSetting().setHasCheckIscAccountBinding(hasCheckIscAccountBinding);
        saveUserSetting(userSetting);
    }

    public boolean hasIntegrate() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasIntegrate();
    }

    public boolean hasBadgeUsed() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasBadgeUsed();
    }

    public boolean isPaymentTypeFour() {
        if (isUserSettingMissing()) return false;

        return "4".equals(userSetting.getData().getUser().getPaymentType());

    }

    public boolean isAdmin() {
        if (isUserSettingMissing()) return false;

        return userSetting.getData().getUser().isIsAdmin();

    }

    public String getBarcodeType2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getBizSetting().getBarcodeType();
    }

    public String getCity2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getBizSetting().getCity();
    }

    public String getCityCode2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getBizSetting().getCityCode();
    }

    public String getCounty2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getBizSetting().getCounty();
    }

    public String getCountyCode2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getBizSetting().getCountyCode();
    }

    public boolean hasInvoiceFolder() {
        if (isUserSettingMissing()) return false;

        return userSetting.getData().getBizSetting().getHasInvoiceFolder() == 1;
    }

    public String getExpenCateStyle() {
        // Defaults to "1", not an empty string, when the setting is missing.
        if (isUserSettingMissing()) return "1";
        return userSetting.getData().getBizSetting().getHasExpenCateStyle();
    }


    public boolean hasReplenishReimburse() {
        if (isUserSettingMissing()) return false;

        return userSetting.getData().getBizSetting().isHasReplenishReimburse();
    }

    public boolean isBarCode2() {
        if (isUserSettingMissing()) return false;

        return userSetting.getData().getBizSetting().isBarCode();
    }

    public String getPaymentType2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getPaymentType();
    }


    public boolean hasTravelReimbur() {
        if (isUserSettingMissing()) return false;

        return userSetting.getData().getBizSetting().isHasTravelReimbur();
    }

    public boolean hasTourismProduct() {
        if (isUserSettingMissing()) {
            return false;
        }
        boolean hasTourismProduct = userSetting.getData().getBizSetting().isHasTourismProduct();
        // Logs the result on every call, so frequent callers produce one log line each time.
        LogUtils2.logInfoWithTag("UserManager", "hasTourismProduct = " + hasTourismProduct);
        return hasTourismProduct;
    }

    public boolean hasInsuranceServe() {
        if (isUserSettingMissing()) {
            return false;
        }
        boolean hasInsuranceServe = userSetting.getData().getBizSetting().isHasInsuranceServe();
        LogUtils2.logInfoWithTag("UserManager", "hasTourismProduct = " + hasInsuranceServe);
        return hasInsuranceServe;
    }


    /**
     * 培训
     */
    public boolean hasTrainingCenter() {
        if (isUserSettingMissing()) return false;

        return userSetting.getData().getBizSetting().isHasTrainingCenter();
    }

    /**
     * 我的故事
     */
    public String getMyStoryType2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getBizSetting().getMyStoryType();
    }

    /**
     * 是否有手写签名
     */
    public boolean isHandwrittenSignature() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getUser().getHandwrittenSignature();
    }

    /**
     * The boolean is stored as 1 or 0, and only when both the login info and the setting are
     * cached.
     */
    public void setHandwrittenSignature2(boolean handwrittenSignature) {
        if ((isLoginInfoMissing() || isUserSettingMissing())) return;
        userSetting.getData().getUser().setHandwrittenSignature(handwrittenSignature ? 1 : 0);
        saveUserSetting(userSetting);
    }

    public boolean hasCarbonFootprint() {
        if (isUserSettingMissing()) return false;
        return userSetting.getData().getBizSetting().isHasCarbonFootprint();
    }

    public String getLoanUserStatus2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getLoanUserStatus();
    }

    public String getProfitCenter3() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getUser().getProfitCenter();
    }

    public int getGrayFlag2() {
        if (isUserSettingMissing()) return 0;
        return userSetting.getData().getBizSetting().getGrayFlag();
    }

    public String getAnnualReportUrl2() {
        if (isUserSettingMissing()) return "";
        return userSetting.getData().getBizSetting().getAnnualReportUrl();
    }

    public ArrayList<HomeBusinessItemBean> getBusinessList2() {
        if (isUserSettingMissing()) return new ArrayList<>();
        return userSetting.getData().getBizSetting().getBusinessList();
    }

    /**
     * Linear scan that returns the first config whose order type equals type; it returns null when
     * the setting is missing, the list is null or nothing matches.
     */
    public OrgRemiRefuseConfig getRemiRefuseConfig(int type) {
        if (isUserSettingMissing()) return null;
        List<OrgRemiRefuseConfig> orgRemiRefuseConfigs = userSetting.getData().getBizSetting().getOrgRemiRefuseConfigs();
        if (orgRemiRefuseConfigs != null) {
            for (OrgRemiRefuseConfig config : orgRemiRefuseConfigs) {
                if (config.getOrderType() == type) {
                    return config;
                }
            }
        }
        return null;
    }

    public UserSettingBean.DataBean.BizSettingBean getBizSetting2() {
        if (isUserSettingMissing()) return null;
        return userSetting.getData().getBizSetting();
    }

    public ArrayList<UserSettingBean.DataBean.BizSettingBean.MainBottomMenuItemBean> getMainMenuIcons2() {
        if (isUserSettingMissing()) return new ArrayList<>();
        return userSetting.getData().getBizSetting().getMainMenuIcons();
    }

    /**
     * 获取快捷导航
     */
    public ArrayList<HomeBusinessItemBean> getQuickNaviIcons() {
        if (isUserSettingMissing()) return new ArrayList<>();
        return userSetting.getData().getBizSetting().getQuickNaviaIcons();
    }

    /**
     * 获取我的业务
     */
    public ArrayList<HomeBusinessItemBean> getFunctionModuIcons2() {
        if (isUserSettingMissing()) return new ArrayList<>();
        return userSetting.getData().getBizSetting().getFunctionModuIcons();
    }

    public ArrayList<HomeBusinessItemBean> getPrivateServeIcons2() {
        if (isUserSettingMissing()) return new ArrayList<>();
        return userSetting.getData().getBizSetting().getPrivateServeIcons();
    }


    /**
     * Clears the setting first, which also zeroes the ids in UserPrefs, and then clears the login
     * and stops push.
     */
    public void clearAll() {
        clearUserSetting();
        clearLoginInfo();
    }

    /**
     * The stored login is overwritten with an empty string rather than removed, which loadCache
     * treats as absent. Push errors are logged and not rethrown. The tokens already given to the
     * header holders are not reset here.
     */
    public void clearLoginInfo() {
        loginInfo = null;
        prefs.putString("new_app_user", "");
        if (contextRef != null && contextRef.get() != null) {
            try {
                if (!JPushInterface.isPushStopped(contextRef.get())) {
                    JPushInterface.stopPush(contextRef.get());
                }
            } catch (Exception e) {
                LogUtils2.logStackTrace(e);
            }
        }
    }

    /**
     * Also zeroes the user and org ids kept in UserPrefs, using the current context.
     */
    public void clearUserSetting() {
        userSetting = null;
        prefs.putString("user_setting", "");
        UserPrefs.getInstance(contextRef.get()).setUserId(0);
        UserPrefs.getInstance(contextRef.get()).setOrgId(0);
    }

    public void saveUsernamePref(String username) {
        prefs.putString("app_pref_username", username);
    }

    /**
     * Writes the same token into four separate holders so that each of their request paths sends
     * it; the value is used as given, including null or empty.
     */
    public void saveToken(String token) {
        HeaderConfig.getInstance().putHeader("token", token);
        RtsHeadHelper.getInstance().putHeader("token", token);
        FlightSession.getInstance().setToken(token);
        FlightHeaderHelper.getInstance().setToken(token);
    }

    /**
     * Replaces the in-memory login and stores its JSON, but does not call saveToken, so the header
     * holders change only when the caller does that or when loadCache runs.
     */
    public void saveLoginInfo(LoginInfoBean data) {
        loginInfo = data;
        String json = JsonUtils.toJson3(loginInfo);
        prefs.putString("new_app_user", json);
    }

    /**
     * Parses from storage on each call without touching loginInfo, so it returns a new object
     * separate from the cached one.
     */
    public LoginInfoBean readLoginInfo() {
        String loginJson = prefs.getString("new_app_user", "");
        if (TextUtils.isEmpty(loginJson)) return null;
        return JsonUtils.fromJson3(loginJson, LoginInfoBean.class);
    }

    public void saveUserSetting(UserSettingBean setting) {
        // A setting without data or user clears both memory and storage instead of saving partial
        // data.
        if (setting == null || setting.getData() == null || setting.getData().getUser() == null) {
            userSetting = null;
            prefs.putString("user_setting", "");
            return;
        }

        // Alignment runs only when a previous setting is already in memory, so the first setting
        // saved after launch, or after clearing, never switches the environment.
        if (!SgccApplication.isInternalBuild()) {
            // Align the server environment with the environment type of the user setting
            UserSettingBean.DataBean.BizSettingBean bizSetting = setting.getData().getBizSetting();
            if (bizSetting != null) {
                String environmentType = bizSetting.getEnvironmentType();
                if (userSetting != null) {
                    // Two-way swap: BACKUP_ZB with type "sk" moves to RELEASE, and RELEASE with
                    // type "gwy" moves to BACKUP_ZB. Any other pair leaves the environment
                    // unchanged. The new code is also saved under "EnvironmentType" in
                    // "EnvironmentConfig" with apply(), which writes asynchronously.
                    if (ServerConfig.getEnvironment().getCode() == ServerEnvironment.BACKUP_ZB.getCode()
                            && "sk".equals(environmentType)) {
                        ServerConfig.switchEnvironment(ServerEnvironment.RELEASE);
                        contextRef.get().getSharedPreferences("EnvironmentConfig", Context.MODE_PRIVATE)
                                .edit()
                                .putInt("EnvironmentType", ServerEnvironment.RELEASE.getCode())
                                .apply();

                    } else if (ServerConfig.getEnvironment().getCode() == ServerEnvironment.RELEASE.getCode()
                            && "gwy".equals(environmentType)) {
                        ServerConfig.switchEnvironment(ServerEnvironment.BACKUP_ZB);
                        contextRef.get().getSharedPreferences("EnvironmentConfig", Context.MODE_PRIVATE)
                                .edit()
                                .putInt("EnvironmentType", ServerEnvironment.BACKUP_ZB.getCode())
                                .apply();
                    }
                }
            }
        }
        // Assigned only after the environment check, because that check depends on userSetting
        // still holding the previous setting.
        userSetting = setting;
        // The username preference is overwritten with the mobile on every save, including saves
        // triggered by the setters.
        saveUsernamePref(userSetting.getData().getUser().getMobile());
        String json = JsonUtils.toJson3(setting);
        prefs.putString("user_setting", json);
    }

    /**
     * Returns the raw field with no reload and no null checks, so it can be null or only partly
     * filled.
     */
    public UserSettingBean getUserSetting() {
        return userSetting;
    }

    public void setPendingUsername(String username) {
        pendingUsername = username;
    }

    public String getPendingUsername() {
        return pendingUsername;
    }

}
