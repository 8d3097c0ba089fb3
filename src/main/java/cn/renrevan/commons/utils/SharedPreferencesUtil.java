/*
 * Wraps the app's default SharedPreferences in static accessors. init stores the application
 * Context, and getPreferences resolves the default preference file from it. The named accessors
 * pass through the typed saveX/getX helpers, using the key constants declared here. Writes use
 * Editor.apply, so the in-memory values change at once and the disk write happens in the
 * background; clearSp is the exception and commits synchronously. Each getter supplies its own
 * default, which callers see until a value is first saved or after clearSp. Richer data is
 * flattened to strings: locations as "lat,lon" text, and lists as Gson JSON arrays through
 * getPreferences directly.
 */
package cn.renrevan.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import cn.renrevan.commons.Constants;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 工具类
 */
public class SharedPreferencesUtil {

    /**
     * Preference keys. The string value, not the constant name, is what gets persisted, so
     * renaming a constant is harmless, but changing its value leaves data saved under the old
     * value unreachable.
     */
    public static final String IS_FIRST = "isFirst";
    public static final String IS_FIRST_LOG = "isFirstLog";
    public static final String IS_PR_CHECK_DISTRICT = "isPrCheckDistrict";
    public static final String IS_PR_CHECK_UPDATE = "isPrCheckUpdate";
    public static final String IS_FIRST_DATA = "isFirstData";
    public static final String IS_OPEN_LOG = "isOpenLog";
    public static final String IS_OPEN_DATA = "isOpenData";
    public static final String UP_DATA_TACTICS = "upDataTactics";
    public static final String WRITE_DATA_TACTICS = "writeDataTactics";
    public static final String UP_LOG_TACTICS = "upLogTactics";
    public static final String WRITE_LOG_TACTICS = "writeLogTactics";
    public static final String CHECK_OFFLINE_DATE = "checkOfflineDate";
    public static final String CHECK_UPDATE_DISTRICT = "checkUpdateDistrict";
    public static final String USER_NAME = "userName";
    public static final String LAST_USER_NAME = "lastUserName";
    /**
     * 北斗差分省份
     */
    public static final String BEI_DOU_CHA_FEN_PROVINCE = "beiDouChaFenProvince";
    public static final String IS_OFFLINE_MODE = "isOfflineMode";
    public static final String APP_VERSION = "appVersion";
    public static final String OS_VERSION = "osVersion";
    /**
     * 最新版本 apk 的 URL 下载 id
     */
    public static final String NEW_APK_URL_ID = "apkUrlId";
    public static final String NEW_APK_LENGTH = "apkLength";
    /**
     * 离线地图下载根链接
     */
    public static final String OFFLINE_DOWNLOAD_BASE_URL = "offlineDownloadBaseUrl";

    /**
     * 是否已登录
     */
    public static final String SETTING_IS_LOGIN = "isLogin";
    /**
     * 是否内网
     */
    public static final String SETTING_IS_INNER_NET = "isInnerNet";
    /**
     * 登录是否同步采集
     */
    public static final String SETTING_IS_LOGIN_SYNC_COLLECT = "isLoginSyncCollect";
    /**
     * 杆塔数据
     */
    public static final String GET_GANTA_DATA = "getGantaData";
    /**
     * 是否跳过采集
     */
    public static final String SETTING_IS_JUMP_COLLECT = "isJumpCollect";
    /**
     * 采集数据
     */
    public static final String SYNC_COLLECT = "syncCollect";
    /**
     * 采集数据是否有变化
     */
    public static final String SETTING_IS_COLLECT_CHANGE = "isCollectChange";
    /**
     * 切换底图是否是矢量图
     */
    public static final String SETTING_IS_OPEN_VECTOR_MAP = "isOpenVectorMap";
    /**
     * 是否虚拟城市图
     */
    public static final String SETTING_IS_OEPN_VIRTUAL_MAP = "isOpenVirtualCityMap";
    /**
     * 是否静态地图
     */
    public static final String SETTING_IS_OPEN_STILL_MAP = "isOpenStillMap";


    //============================================ 选项设置 ====================================================
    /**
     * 实时路况
     */
    public static final String SETTING_IS_OPEN_TRAFFIC = "settingIsOpenTraffic";
    /**
     * 切换白天
     */
    public static final String SETTING_STYLE_DAY = "settingStyleDay";
    /**
     * 切换夜间
     */
    public static final String SETTING_STYLE_NIGHT = "settingStyleNight";
    /**
     * 大小切换
     */
    public static final String SETTING_SWITCH_BIG_SMALL = "settingSwitchBigSmall";
    /**
     * 白天
     */
    public static final String SETTING_DAYNIGHT_DAY = "settingDayNightDay";
    /**
     * 自动
     */
    public static final String SETTING_DAYNIGHT_AUTO = "settingDayNightAuto";
    /**
     * 夜间
     */
    public static final String SETTING_DAYNIGHT_NIGHT = "settingDayNightNight";
    /**
     * 离线优先
     */
    public static final String SETTING_OFF_LINE_FIRST = "settingOffLineFirst";
    /**
     * 北向锁定
     */
    public static final String SETTING_LOCK_2D = "settingLock2d";
    /**
     * 自动检测新版本
     */
    public static final String SETTING_AUTO_CHECK_UPDATE = "settingAutoCheckUpdate";
    /**
     * 实时保持亮屏
     */
    public static final String SETTING_KEEP_SCREEN_LIGHT = "settingKeepScreenLight";
    /**
     * 接收推送消息
     */
    public static final String SETTING_PUSH_MSG = "settingPushMsg";
    /**
     * 回避拥堵路段
     */
    public static final String SETTING_NO_BUSY = "settingNoBusy";
    /**
     * 优先走高速
     */
    public static final String SETTING_HIGH_SPEED = "settingHighSpeed";
    /**
     * 避免收费
     */
    public static final String SETTING_NO_FEE = "settingNoFee";
    /**
     * 不走高速
     */
    public static final String SETTING_NO_HIGH_SPEED = "settingNoHighSpeed";
    /**
     * 开启气象图层
     */
    public static final String SETTING_IS_OPEN_WEATHER_LAYER = "isOpenWeatherLayer";
    /**
     * 开启北斗差分图层
     */
    public static final String SETTING_IS_OPEN_BEIDOU_LAYER = "isOpenBeidouLayer";
    /**
     * 开启风速图层
     */
    public static final String SETTING_IS_OPEN_FENGSU_LAYER = "isOpenFengSuLayer";
    /**
     * 开启雾区图层
     */
    public static final String SETTING_IS_OPEN_WUQU_LAYER = "isOpenWuQuLayer";
    /**
     * 开启雷闪图层
     */
    public static final String SETTING_IS_OPEN_LEISHAN_LAYER = "isOpenLeiShanLayer";
    /**
     * 开启火灾图层
     */
    public static final String SETTING_IS_OPEN_HUOZAI_LAYER = "isOpenHuoZaiLayer";
    /**
     * 开启冰载积冰图层
     */
    public static final String SETTING_IS_OPEN_BINGZAI_LAYER = "isOpenBingZaiLayer";
    /**
     * 开启电网图层
     */
    public static final String SETTING_IS_OPEN_DIANWANG_LAYER = "isOpenDianWangLayer";
    /**
     * 开启我的采集数据图层
     */
    public static final String SETTING_IS_OPEN_COLLECT_LAYER = "isOpenCollectLayer";
    /**
     * 是否开启时间进度条
     */
    public static final String SETTING_IS_OPEN_TIMELINE = "settingIsOpenTimeLine";
    /**
     * 具体时间进度条
     */
    public static final String SYNC_MAP_TIMELINE = "syncMapTimeLine";
    /**
     * Keys for the still-map time line data, kept apart from the map time line keys so the two
     * views hold independent strings and selected indices.
     */
    public static final String SYNC_STILL_TIMELINE = "syncStillTimeLine";
    public static final String SYNC_MAP_WHICH_TIME_LINE = "isMapWhichTimeLine";
    public static final String SYNC_STILL_WHICH_TIME_LINE = "isStillWhichTimeLine";
    /**
     * 是否开启全景图
     */
    public static final String SETTING_IS_OPEN_PANORAMA = "settingIsOpenPanorama";

    /**
     * Holds the "lat,lon" text written by saveLastLoc and parsed by getLastLoc.
     */
    public static final String LAST_LOCATION = "last_location";

    /**
     * Keys for the update type and the offline city-meta and district resources; the getters below
     * derive their defaults from the download base URL.
     */
    public static final String UPDATE_DAO_TYPE = "updateDaoType";
    public static final String IGNORE_UPDATE = "ignoreUpdate";
    public static final String CITY_META_PATH = "cityMetaPath";
    public static final String CITY_META_VERSION = "CityMetaVersion";
    public static final String DISTRICT_PATH = "districtPath";
    public static final String DISTRICT_VERSION = "districtVersion";

    /**
     * Token strings are stored as plain preference values and both read back as empty when unset.
     */
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String ACCESS_TOKEN = "accessToken";
    /**
     * Static holder set by init. getPreferences reads it on every call, so init must run before
     * any accessor reads or writes. It is public and non-final, so other code can also reassign
     * it.
     */
    public static Context sContext;

    public static void init(Context context) {
        // getApplicationContext keeps a process-lifetime context in the static field instead of
        // whatever Activity or Service was passed, which would otherwise stay referenced past its
        // lifecycle.
        sContext = context.getApplicationContext();
    }

    /**
     * Keeps only latitude and longitude joined by a comma; altitude, accuracy, time and provider
     * are dropped. A null location leaves the previously saved value in place. For example, 31.2
     * and 121.5 are saved as "31.2,121.5".
     */
    public static void saveLastLoc(Location location) {

        if (location != null) {
            // Double-to-string conversion may give scientific notation for tiny values, such as
            // "1.0E-4", which Double.parseDouble in getLastLoc still reads back.
            String loc = location.getLatitude() + "," + location.getLongitude();
            SharedPreferencesUtil.saveString(LAST_LOCATION, loc);
        }

    }

    /**
     * Rebuilds a Location from the text written by saveLastLoc, or returns null when nothing has
     * been saved. The provider is a fixed label because the real provider isn't stored, and every
     * field other than latitude and longitude keeps the Location defaults.
     */
    public static Location getLastLoc() {
        Location location = null;
        String loc = SharedPreferencesUtil.getString(LAST_LOCATION, "");
        // The empty-string default read just above is what this check uses to decide that nothing
        // was stored, producing the null return.
        if (!TextUtils.isEmpty(loc)) {
            location = new Location("dummyprovider");
            // Index 0 is latitude and index 1 longitude, matching the order in saveLastLoc. A
            // stored value without a comma makes index 1 throw ArrayIndexOutOfBoundsException, and
            // non-numeric text makes parseDouble throw NumberFormatException.
            double lat = Double.parseDouble(loc.split(",")[0]);
            double lon = Double.parseDouble(loc.split(",")[1]);
            location.setLatitude(lat);
            location.setLongitude(lon);
        }
        return location;
    }

    /**
     * 获取本地偏好配置信息
     */
    public static SharedPreferences getPreferences() {
        // Android caches the SharedPreferences instance per file, so resolving it again in each
        // accessor returns the same object rather than reloading the file.
        return PreferenceManager.getDefaultSharedPreferences(sContext);
    }

    /**
     * 保存字符串数据到配置文件中
     *
     * @param key   键
     * @param value 字符串值
     */
    public static void saveString(String key, String value) {
        // Each save builds its own Editor and applies a single key, so several saves in a row are
        // separate asynchronous writes rather than one batch.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * 保存布尔型数据到配置文件中
     *
     * @param key   键
     * @param value 布尔型值
     */
    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * 保存整型数据到配置文件中
     *
     * @param key   键
     * @param value 整型值
     */
    public static void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Same single-key apply pattern as the other save helpers, for long values.
     */
    public static void saveLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * 根据字段名称取得字段里的内容
     *
     * @param key          键
     * @param defaultValue 默认字符串值
     * @return 字符串值
     */
    public static String getString(String key, String defaultValue) {
        // The default is returned only when the key is absent. If a key was stored with a
        // different type, the typed getters throw ClassCastException.
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * 根据字段名称取得字段里的内容
     *
     * @param key          键
     * @param defaultValue 默认布尔型值
     * @return 布尔型值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * 根据字段名称取得字段里的内容
     *
     * @param key          键
     * @param defaultValue 默认整型值
     * @return 整型值
     */
    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    /**
     * 判断程序是不是第一次启动
     */
    public static boolean isFirst() {
        // Defaults to true, so a fresh install, or a run after clearSp, reports a first launch
        // until saveIsFirst(false) is called.
        return getBoolean(SharedPreferencesUtil.IS_FIRST, true);
    }

    /**
     * 保存用户进是不是第一次进入软件信息
     */
    public static void saveIsFirst(boolean isFirst) {
        saveBoolean(IS_FIRST, isFirst);
    }

    /**
     * The first-log, first-data and both pr-check flags also default to true when unset.
     */
    public static void setIsFirstLog(boolean isFirstLog) {
        saveBoolean(IS_FIRST_LOG, isFirstLog);
    }

    public static boolean isFirstLog() {
        return getBoolean(IS_FIRST_LOG, true);
    }

    public static void setIsPrCheckDistrict(boolean isPrCheckDistrict) {
        saveBoolean(IS_PR_CHECK_DISTRICT, isPrCheckDistrict);
    }

    public static boolean isPrCheckDistrict() {
        return getBoolean(IS_PR_CHECK_DISTRICT, true);
    }

    public static void setIsPrCheckUpdate(boolean isDistrictUpdate) {
        saveBoolean(IS_PR_CHECK_UPDATE, isDistrictUpdate);
    }

    public static boolean isPrCheckUpdate() {
        return getBoolean(IS_PR_CHECK_UPDATE, true);
    }

    public static void setIsFirstData(boolean isFirstData) {
        saveBoolean(IS_FIRST_DATA, isFirstData);
    }

    public static boolean isFirstData() {
        return getBoolean(IS_FIRST_DATA, true);
    }

    public static void setIsOpenLog(boolean isOpenLog) {
        saveBoolean(IS_OPEN_LOG, isOpenLog);
    }

    /**
     * Unlike the first-run flags, the open-log and open-data switches default to false.
     */
    public static boolean isOpenLog() {
        return getBoolean(IS_OPEN_LOG, false);
    }

    public static void setIsOpenData(boolean isOpenData) {
        saveBoolean(IS_OPEN_DATA, isOpenData);
    }

    public static boolean isOpenData() {
        return getBoolean(IS_OPEN_DATA, false);
    }

    public static void setUpDataTactics(String upDataTactics) {
        saveString(UP_DATA_TACTICS, upDataTactics);
    }

    /**
     * @return 默认 0000
     */
    public static String getUpDataTactics() {
        // All four tactics getters return "0000" when unset. The value is stored and returned as
        // an opaque string, and nothing here checks its format.
        return getString(UP_DATA_TACTICS, "0000");
    }

    public static void setWriteDataTactics(String writeDataTactics) {
        saveString(WRITE_DATA_TACTICS, writeDataTactics);
    }

    public static String getWriteDataTactics() {
        return getString(WRITE_DATA_TACTICS, "0000");
    }

    public static void setUpLogTactics(String upLogTactics) {
        saveString(UP_LOG_TACTICS, upLogTactics);
    }

    public static String getUpLogTactics() {
        return getString(UP_LOG_TACTICS, "0000");
    }

    public static void setWriteLogTactics(String writeLogTactics) {
        saveString(WRITE_LOG_TACTICS, writeLogTactics);
    }

    public static String getWriteLogTactics() {
        return getString(WRITE_LOG_TACTICS, "0000");
    }

    public static void setCheckOfflineDate(String date) {
        saveString(CHECK_OFFLINE_DATE, date);
    }

    public static String getCheckOfflineDate() {
        // Both check values are free-form strings that read back as "0" until set.
        return getString(CHECK_OFFLINE_DATE, "0");
    }

    public static void setCheckUpdateDistrict(String district) {
        saveString(CHECK_UPDATE_DISTRICT, district);
    }

    public static String getCheckUpdateDistrict() {
        return getString(CHECK_UPDATE_DISTRICT, "0");
    }

    public static void saveUserName(String userName) {
        saveString(USER_NAME, userName);
    }

    public static String getUserName() {
        // Falls back to the literal 登录 rather than an empty string, so callers can't use emptiness
        // to tell that no user name was saved; getLastUserName, by contrast, defaults to empty.
        return getString(USER_NAME, "登录");
    }

    public static void saveLastUserName(String userName) {
        saveString(LAST_USER_NAME, userName);
    }

    public static String getLastUserName() {
        return getString(LAST_USER_NAME, "");
    }

    /**
     * Removes every key in the default file, including tokens, the login flag, layer switches and
     * saved lists. Afterwards each getter returns its default; for example, isFirst() becomes true
     * again. commit blocks until the write finishes, and its boolean result is ignored.
     */
    public static void clearSp() {
        SharedPreferences.Editor edit = getPreferences().edit();
        if(edit!=null){
            edit.clear();
            edit.commit();
        }

    }

    /**
     * 设置北斗差分省份
     */
    public static void setBeiDouChaFenProvince(String province){
        saveString(BEI_DOU_CHA_FEN_PROVINCE,province);
    }
    /**
     * 返回北斗差分省份
     */
    public static String getBeiDouChaFenProvince(){
        return getString(BEI_DOU_CHA_FEN_PROVINCE,"");
    }

    /**
     * 保存联网还是离线
     */
    public static void saveIsOfflineMode(boolean isOfflineMode) {
        saveBoolean(IS_OFFLINE_MODE, isOfflineMode);
    }

    /**
     * @return true：离线，false：在线
     */
    public static boolean isOfflineMode() {
        // Defaults to false, so an unset value reads as online mode.
        return getBoolean(IS_OFFLINE_MODE, false);
    }

    /**
     * 保存当前 app 的版本号
     */
    public static void saveAppVersion(String version) {
        saveString(APP_VERSION, version);
    }
    /**
     * 获取当前 app 的版本号
     */
    public static String getAppVersion() {
        return getString(APP_VERSION, "");
    }

    public static void saveOsVersion(String version) {
        saveString(OS_VERSION, version);
    }
    /**
     * 获取当前操作系统 的版本号
     */
    public static String getOsVersion() {
        return getString(OS_VERSION, "");
    }

    public static void saveApkUrlId(String urlId) {
        saveString(NEW_APK_URL_ID, urlId);
    }
    /**
     * 获取最新版本 apk 的下载 id
     */
    public static String getApkUrlId() {
        return getString(NEW_APK_URL_ID, "");
    }

    public static void saveApkLength(int apkLength) {
        saveInt(NEW_APK_LENGTH, apkLength);
    }
    /**
     * 获取最新版本 apk 的长度
     */
    public static int getApkLength() {
        // Reads 0 until a length is saved.
        return getInt(NEW_APK_LENGTH, 0);
    }

    public static void setOfflineDownloadBaseUrl(String baseUrl) {
        saveString(OFFLINE_DOWNLOAD_BASE_URL, baseUrl);
    }

    public static String getOfflineDownloadBaseUrl() {
        // The default is computed from Constants.getApiBaseUrl() on every call, even when a stored
        // value exists, because Java evaluates the argument before getString runs.
        return getString(OFFLINE_DOWNLOAD_BASE_URL, Constants.getApiBaseUrl());
    }

    public static void saveIsLogin(boolean isLogin) {
        saveBoolean(SETTING_IS_LOGIN, isLogin);
    }
    public static boolean isLogin() {
        // Login and inner-net flags both read false when unset, as does cleared storage after
        // clearSp.
        return getBoolean(SETTING_IS_LOGIN, false);
    }

    public static void saveIsInnerNet(boolean isInnerNet) {
        saveBoolean(SETTING_IS_INNER_NET, isInnerNet);
    }
    public static boolean isInnerNet() {
        return getBoolean(SETTING_IS_INNER_NET, false);
    }

    public static void saveIsLoginSyncCollect(boolean isLoginSyncCollect) {
        saveBoolean(SETTING_IS_LOGIN_SYNC_COLLECT, isLoginSyncCollect);
    }

    public static boolean isLoginSyncCollect() {
        return getBoolean(SETTING_IS_LOGIN_SYNC_COLLECT, false);
    }

    public static void saveGantaData(String ganta) {
        saveString(GET_GANTA_DATA, ganta);
    }

    public static String getGantaData() {
        // Returns the stored text unchanged, or empty when nothing was saved; no parsing happens
        // here.
        return getString(GET_GANTA_DATA, "");
    }

    public static void saveIsJumpCollect(boolean isJumpCollect) {
        saveBoolean(SETTING_IS_JUMP_COLLECT, isJumpCollect);
    }

    public static boolean isJumpCollect() {
        return getBoolean(SETTING_IS_JUMP_COLLECT, false);
    }

    /**
     * 存储采集编辑网络数据
     */
    public static void saveSyncCollect(String syncCollect) {
        saveString(SYNC_COLLECT, syncCollect);
    }

    public static String getSyncCollect() {
        // Returns the stored text as saved, or empty when unset; any structure inside it is left
        // to callers.
        return getString(SYNC_COLLECT, "");
    }

    public static void saveIsCollectChange(boolean isCollectChange) {
        saveBoolean(SETTING_IS_COLLECT_CHANGE, isCollectChange);
    }

    public static boolean isCollectChange() {
        // Defaults to true, so collected data counts as changed until saveIsCollectChange(false)
        // is saved.
        return getBoolean(SETTING_IS_COLLECT_CHANGE, true);
    }

    public static void saveIsOpenVectorMap(boolean isOpenVectorMap) {
        saveBoolean(SETTING_IS_OPEN_VECTOR_MAP, isOpenVectorMap);
    }

    public static boolean isOpenVectorMap() {
        // The vector, virtual-city and still map flags are independent booleans, all false by
        // default; saving one doesn't clear the others.
        return getBoolean(SETTING_IS_OPEN_VECTOR_MAP, false);
    }

    public static void saveIsOpenVirtualCityMap(boolean isOpenVirtualCityMap) {
        saveBoolean(SETTING_IS_OEPN_VIRTUAL_MAP, isOpenVirtualCityMap);
    }
    public static boolean isOpenVirtualCityMap() {
        return getBoolean(SETTING_IS_OEPN_VIRTUAL_MAP, false);
    }
    public static void saveIsOpenStillMap(boolean isOpenStillMap) {
        saveBoolean(SETTING_IS_OPEN_STILL_MAP, isOpenStillMap);
    }
    public static boolean isOpenStillMap() {
        return getBoolean(SETTING_IS_OPEN_STILL_MAP, false);
    }

    //========================================= 选项设置 =================================================
    public static void saveSettingOffLineFirst(boolean isOfflineFirst){
        saveBoolean(SETTING_OFF_LINE_FIRST,isOfflineFirst);
    }
    public static boolean isSettingOffLineFirst(){
        return getBoolean(SETTING_OFF_LINE_FIRST,false);
    }

    public static void saveSettingLock2D(boolean isLock){
        saveBoolean(SETTING_LOCK_2D,isLock);
    }
    public static boolean isSettingLock2D(){
        // Lock-2D and auto-check-update default to true, while the other option switches in this
        // section default to false.
        return getBoolean(SETTING_LOCK_2D,true);
    }

    public static void saveSettingAutoCheckUpdate(boolean isAutoCheckUpdate){
        saveBoolean(SETTING_AUTO_CHECK_UPDATE,isAutoCheckUpdate);
    }
    public static boolean isSettingAutoCheckUpdate(){
        return getBoolean(SETTING_AUTO_CHECK_UPDATE,true);
    }

    public static void saveSettingKeepScreenLight(boolean isKeepScreenLight){
        saveBoolean(SETTING_KEEP_SCREEN_LIGHT,isKeepScreenLight);
    }
    public static boolean isSettingKeepScreenLight(){
        return getBoolean(SETTING_KEEP_SCREEN_LIGHT,false);
    }

    public static void saveSettingPushMsg(boolean isPushMsg){
        saveBoolean(SETTING_PUSH_MSG,isPushMsg);
    }
    public static boolean isSettingPushMsg(){
        return getBoolean(SETTING_PUSH_MSG,false);
    }

    public static void saveSettingNoBusy(boolean isNoBusy){
        saveBoolean(SETTING_NO_BUSY,isNoBusy);
    }
    public static boolean isSettingNoBusy(){
        return getBoolean(SETTING_NO_BUSY,false);
    }

    public static void saveSettingHighSpeed(boolean isHighSpeed){
        saveBoolean(SETTING_HIGH_SPEED,isHighSpeed);
    }
    public static boolean isSettingHighSpeed(){
        return getBoolean(SETTING_HIGH_SPEED,false);
    }

    public static void saveSettingNoFee(boolean isNoFee){
        saveBoolean(SETTING_NO_FEE,isNoFee);
    }
    public static boolean isSettingNoFee(){
        return getBoolean(SETTING_NO_FEE,false);
    }

    public static void saveSettingNoHighSpeed(boolean isNoHighSpeed){
        saveBoolean(SETTING_NO_HIGH_SPEED,isNoHighSpeed);
    }
    public static boolean isSettingNoHighSpeed(){
        return getBoolean(SETTING_NO_HIGH_SPEED,false);
    }

    /**
     * The style and day-night choices are separate booleans: style day defaults to true and night
     * to false, and day-night day defaults to true while auto and night default to false. Saving
     * one never changes the others, so keeping exactly one choice set is up to the callers.
     */
    public static void saveSettingStyleDay(boolean isStyleDay){
        saveBoolean(SETTING_STYLE_DAY,isStyleDay);
    }
    public static boolean isSettingStyleDay(){
        return getBoolean(SETTING_STYLE_DAY,true);
    }

    public static void saveSettingStyleNight(boolean isStyleNight){
        saveBoolean(SETTING_STYLE_NIGHT,isStyleNight);
    }
    public static boolean isSettingStyleNight(){
        return getBoolean(SETTING_STYLE_NIGHT,false);
    }

    public static void saveSettingSwitchBigSmall(boolean isSwitchBigSmall){
        saveBoolean(SETTING_SWITCH_BIG_SMALL,isSwitchBigSmall);
    }
    public static boolean isSettingSwitchBigSmall(){
        return getBoolean(SETTING_SWITCH_BIG_SMALL,false);
    }

    public static void saveSettingDayNightDay(boolean isDayNightDay){
        saveBoolean(SETTING_DAYNIGHT_DAY,isDayNightDay);
    }
    public static boolean isSettingDayNightDay(){
        return getBoolean(SETTING_DAYNIGHT_DAY,true);
    }

    public static void saveSettingDayNightAuto(boolean isDayNightAuto){
        saveBoolean(SETTING_DAYNIGHT_AUTO,isDayNightAuto);
    }
    public static boolean isSettingDayNightAuto(){
        return getBoolean(SETTING_DAYNIGHT_AUTO,false);
    }

    public static void saveSettingDayNightNight(boolean isDayNightNight){
        saveBoolean(SETTING_DAYNIGHT_NIGHT,isDayNightNight);
    }
    public static boolean isSettingDayNightNight(){
        return getBoolean(SETTING_DAYNIGHT_NIGHT,false);
    }

    /**
     * 打开实时路况
     */
    public static void saveIsOpenTrafficLayer(boolean isOpenTraffic){
        saveBoolean(SETTING_IS_OPEN_TRAFFIC,isOpenTraffic);
    }
    public static boolean isOpenTrafficLayer(){
        // Every layer switch from traffic through panorama reads false until saved, so all layers
        // start off.
        return getBoolean(SETTING_IS_OPEN_TRAFFIC,false);
    }
    /**
     * 打开气象图层
     */
    public static void saveIsOpenWeatherLayer(boolean isOpenWeather){
        saveBoolean(SETTING_IS_OPEN_WEATHER_LAYER,isOpenWeather);
    }
    public static boolean isOpenWeatherLayer(){
        return getBoolean(SETTING_IS_OPEN_WEATHER_LAYER,false);
    }
    /**
     * 保存打开北斗图层
     */
    public static void saveIsOpenBeidouLayer(boolean isOpenBeidou){
        saveBoolean(SETTING_IS_OPEN_BEIDOU_LAYER,isOpenBeidou);
    }
    public static boolean isOpenBeidouLayer(){
        return getBoolean(SETTING_IS_OPEN_BEIDOU_LAYER,false);
    }

    /**
     * 打开风速图层
     */
    public static void saveIsOpenFengSuLayer(boolean isOpenFengSu){
        saveBoolean(SETTING_IS_OPEN_FENGSU_LAYER,isOpenFengSu);
    }
    public static boolean isOpenFengSuLayer(){
        return getBoolean(SETTING_IS_OPEN_FENGSU_LAYER,false);
    }
    /**
     * 打开雾区图层
     */
    public static void saveIsOpenWuQuLayer(boolean isOpenWuquLayer){
        saveBoolean(SETTING_IS_OPEN_WUQU_LAYER,isOpenWuquLayer);
    }
    public static boolean isOpenWuQuLayer(){
        return getBoolean(SETTING_IS_OPEN_WUQU_LAYER,false);
    }

    /**
     * 打开雷闪图层
     */
    public static void saveIsOpenLeiShanLayer(boolean isOpenLeiShanLayer) {
        saveBoolean(SETTING_IS_OPEN_LEISHAN_LAYER,isOpenLeiShanLayer);
    }
    public static boolean isOpenLeiShanLayer() {
        return getBoolean(SETTING_IS_OPEN_LEISHAN_LAYER,false);
    }

    /**
     * 打开火灾图层
     */
    public static void saveIsOpenHuoZaiLayer(boolean isOpenHuoZaiLayer) {
        saveBoolean(SETTING_IS_OPEN_HUOZAI_LAYER,isOpenHuoZaiLayer);
    }
    public static boolean isOpenHuoZaiLayer() {
        return getBoolean(SETTING_IS_OPEN_HUOZAI_LAYER,false);
    }

    /**
     * 冰载积冰图层
     */
    public static void saveIsOpenBingZaiLayer(boolean isOpenBingZaiLayer) {
        saveBoolean(SETTING_IS_OPEN_BINGZAI_LAYER,isOpenBingZaiLayer);
    }
    public static boolean isOpenBingZaiLayer() {
        return getBoolean(SETTING_IS_OPEN_BINGZAI_LAYER,false);
    }
    /**
     * 打开电网图层
     */
    public static void saveIsOpenDianWangLayer(boolean isOpenDianWangLayer) {
        saveBoolean(SETTING_IS_OPEN_DIANWANG_LAYER,isOpenDianWangLayer);
    }
    public static boolean isOpenDianWangLayer() {
        return getBoolean(SETTING_IS_OPEN_DIANWANG_LAYER,false);
    }

    /**
     * 打开采集图层
     */
    public static void saveIsOpenCollectLayer(boolean isOpenCollectLayer) {
        saveBoolean(SETTING_IS_OPEN_COLLECT_LAYER,isOpenCollectLayer);
    }
    public static boolean isOpenCollectLayer() {
        return getBoolean(SETTING_IS_OPEN_COLLECT_LAYER,false);
    }

    /**
     * 打开全景图层
     */
    public static void saveIsOpenPanoramaLayer(boolean isOpenPanorama) {
        saveBoolean(SETTING_IS_OPEN_PANORAMA,isOpenPanorama);
    }
    public static boolean isOpenPanoramaLayer() {
        return getBoolean(SETTING_IS_OPEN_PANORAMA,false);
    }

    public static void setUpdateDaoType(String type) {
        saveString(UPDATE_DAO_TYPE,type);
    }
    /**
     * Defaults to the string "MAP" when no type has been saved.
     */
    public static String getUpdateDaoType() { return getString(UPDATE_DAO_TYPE,"MAP"); }

    public static void setIgnoreUpdate(boolean isIgnoreUpdate) {
        // The literal equals the value of IGNORE_UPDATE, so this setter, isIgnoreUpdate and that
        // constant all address the same entry.
        saveBoolean("ignoreUpdate",isIgnoreUpdate);
    }

    public static boolean isIgnoreUpdate() {
        return getBoolean("ignoreUpdate",false);
    }

    /**
     * 是否开启时间进度条
     */
    public static void saveIsOpenTimeLine(boolean isOpenTimeLine) {
        saveBoolean(SETTING_IS_OPEN_TIMELINE,isOpenTimeLine);
    }

    public static boolean isOpenTimeLine() {
        return getBoolean(SETTING_IS_OPEN_TIMELINE,false);
    }

    public static void saveMapTimeLIne(String time) {
        saveString(SYNC_MAP_TIMELINE,time);
    }
    public static String getMapTimeLine() {
        // Uses null rather than empty as the default, so callers must check for null before using
        // the time line string.
        return getString(SYNC_MAP_TIMELINE,null);
    }
    public static void saveStillTimeLIne(String time) {
        saveString(SYNC_STILL_TIMELINE,time);
    }
    public static String getStillTimeLine() {
        return getString(SYNC_STILL_TIMELINE,null);
    }
    public static void saveMapCurrentTimeLine(int time) {
        saveInt(SYNC_MAP_WHICH_TIME_LINE,time);
    }
    public static int getMapCurrentTimeLine() {
        // Both selected-index getters return 4 when unset, and the map and still indices are
        // stored under separate keys.
        return getInt(SYNC_MAP_WHICH_TIME_LINE,4);
    }
    public static void saveStillCurrentTimeLine(int time) {
        saveInt(SYNC_STILL_WHICH_TIME_LINE,time);
    }
    public static int getStillCurrentTimeLine() {
        return getInt(SYNC_STILL_WHICH_TIME_LINE,4);
    }

    public static void setCityMetaPath(String path) {
        saveString(CITY_META_PATH,path);
    }

    public static String getCityMetaPath() {
        // The default is built from the base URL. For example, with no stored path and no stored
        // base URL, it becomes Constants.getApiBaseUrl() followed by "/offlinemap/v1/citymeta".
        return getString(CITY_META_PATH,getOfflineDownloadBaseUrl()+"/offlinemap/v1/citymeta");
    }

    public static void setCityMetaVersion(String version) {
        saveString(CITY_META_VERSION,version);
    }

    public static String getCityMetaVersion() {
        // Returns this fixed four-part string until a real version is saved; nothing here parses
        // or compares it.
        return getString(CITY_META_VERSION,"20210101.20210101.20210101.20210101");
    }

    public static void setDistrictPath(String path) {
        saveString(DISTRICT_PATH,path);
    }

    public static String getDistrictPath() {
        // Same derivation as the city-meta path, ending in the district.json resource path under
        // the base URL.
        return getString(DISTRICT_PATH,getOfflineDownloadBaseUrl()+"/offlinemap/resource/20210820/district.json");
    }

    public static void setDistrictVersion(String version) {
        saveString(DISTRICT_VERSION,version);
    }

    public static String getDistrictVersion() {
        // Reads back "20210101" until setDistrictVersion stores a value.
        return getString(DISTRICT_VERSION,"20210101");
    }

    public static void saveRefreshToken(String refresh_token) {
        saveString(REFRESH_TOKEN,refresh_token);
    }
    public static String getRefreshToken() {
        return getString(REFRESH_TOKEN,"");
    }
    public static void saveAccessToken(String access_token) {
        saveString(ACCESS_TOKEN,access_token);
    }
    public static String getAccessToken() {
        return getString(ACCESS_TOKEN,"");
    }

    /**
     * Serializes the list as a JSON array string under the given key. A null list returns early
     * and leaves any earlier value in place, while an empty list stores "[]".
     */
    public static <T> void saveList(String key, List<T> list) {
        if (list == null) {
            return;
        }
        Gson gson = new Gson();
        // Only the first 50 elements are kept. For example, a list of 120 items stores elements 0
        // to 49, and the rest are dropped without notice.
        if (list.size() > 50) {
            // subList is a view of the caller's list, and Gson serializes it right away, so the
            // stored string doesn't change if the list changes later.
            String strJson = gson.toJson(list.subList(0, 50));
            getPreferences().edit().putString(key, strJson).apply();
            return;
        }

        String strJson = gson.toJson(list);
        getPreferences().edit().putString(key, strJson).apply();
    }

    /**
     * Always returns a new ArrayList, which is empty when the key has never been written. The
     * element class is passed in because the generic T is erased at runtime and Gson needs a
     * concrete type to build each element.
     */
    public static <T> ArrayList<T> getList(String key, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        String json = getPreferences().getString(key, null);
        if (json == null) {
            return list;
        }
        Gson gson = new Gson();
        // Expects the top-level JSON to be an array, as saveList writes it. A string key holding
        // other JSON makes getAsJsonArray throw IllegalStateException, and a stored non-string
        // value makes getString throw.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement elem : array) {
            // Each array element is converted separately into cls, so items come back in stored
            // order, limited to the 50 that saveList kept.
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }
}
