package cn.renrevan.commons.auth;

import android.content.Context;
import android.util.Log;

import cn.renrevan.commons.LibraryLoader;

/**
 * 认证客户端
 */
public final class AuthenticationClient {
	static {
		// Loads the native library before any native method of this class can run. Almost every
		// method here ends in a native call, so without it the first call fails with
		// UnsatisfiedLinkError.
		LibraryLoader.load();
	}

	/**
	 * 释放资源
	 */
	public void authFinalize() {
		Log.e("AuthenticationManager", "Finalize1111");
		// Calls the native finalize directly, so native resources are released at this point
		// instead of waiting for the garbage collector.
		finalize();
	}


	/**
	 * 向SDK传入appKey以及appSecret
	 * @param context 上下文，一般传入Application的Context即可
	 * @param appKey 时空码分配的appKey
	 * @param appSecret 时空码分配的appSecret
	 * @param listener 认证回调监听器
	 */
	public void init(final Context context, final String appKey, final String appSecret, final OnAuthenticationListener listener) {
		Log.e("SGCommon","nativeAuthorize");
		// Hands off to the four-argument native auth. The result comes back only through listener,
		// never as a return value.
		this.auth(context, appKey, appSecret, listener);
	}

	/**
	 * 向SDK传入appKey、appSecret以及子应用的appId
	 * @param context 上下文，一般传入Application的Context即可
	 * @param appKey 时空码分配的appKey
	 * @param appSecret 时空码分配的appSecret
	 * @param appId 子应用的appId
	 * @param listener 认证回调监听器
	 */
	public void initMicroApp(final Context context, final String appKey, final String appSecret, final String appId, final OnAuthenticationListener listener) {
		Log.e("SGCommon","nativeAuthorize");
		// The five-argument native overload also registers the sub-application's appId along with
		// the key and secret.
		this.auth(context, appKey, appSecret, appId, listener);
	}

	/**
	 * 删除指定的appid
	 * */
	public void deleteAuthToken(String appid)
	{
		this.deleteToken(appid);
	}

	/**
	 * 删除全部的appid
	 * */
	public void deleteAllAuthChild()
	{
		this.deleteAllChild();
	}

	/**
	 * 设置自定义的URL
	 * */
	public void setAuthBaseURL(String baseurl)
	{
		this.setBaseURL(baseurl);
	}

	/**
	 * 获取权限范围值
	 * */
	public long getAuthScopes(String appId) {
		return getScopesValue(appId);
	}

	/**
	 * 设置包名和签名参数
	 * */
	public void setAuthParams(String pkgName, String signature) {
		setParams(pkgName, signature);
	}
	/**
	 * 获取Sg GIS接口的AccessToken
	 */
	public static native String getAccessToken(String appId);

	/**
	 * 获取SgGIS接口RefreshToken
	 */
	public static native String getRefreshToken(String appId);

	/**
	 * 获取指定应用的AccessToken
	 */
	public String getAuthAccessToken(String appId) {
		return getAccessToken(appId);
	}

	/**
	 * 获取指定应用的RefreshToken
	 */
	public String getAuthRefreshToken(String appId) {
		return getRefreshToken(appId);
	}

	/**
	 * 获取主应用的AccessToken
	 */
	public String getMainAuthAccessToken() {
		// The main application is addressed by an empty appId, the same key that isWateMark() with
		// no arguments uses.
		return getAccessToken("");
	}

	/**
	 * 刷新token
	 */
	public void Refresh(String appId, String appSecret, OnAuthenticationListener listener) {
		this.refresh("",listener);
	}

	/**
	 * 获取授权接口的版本号
	 */
	private native String getVersion();

	/**
	 * 获取SGCommon中核心的版本号
	 */
	public String getCommonVersion() {
		return this.getVersion();
	}

	/**
	 * SgGIS接口sdk的版本号
	 */
	public String getSdkVersion() {
		// This version is fixed in Java. It is independent of getCommonVersion, which reports the
		// native core's version.
		return "3.3.2";
	}

	/**
	 * 是否带水印
	 */
	public boolean isWateMark(String appId) {
		// Only a suance value of exactly 0 means a watermark. Any other value, including a
		// negative one, means no watermark.
		int suanceValue  = this.getSuanceValue(appId);

		Log.i("333333","getSuanceValue:" + suanceValue);

		// The no-argument overload below applies the same rule with the empty appId.
		if(suanceValue == 0){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 主应用是否带水印
	 */
	public boolean isWateMark() {

		int suanceValue = this.getSuanceValue("");
		if(suanceValue == 0){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 通过POST方式获取数据
	 */
	private native void postRequest(String url, String tokenKey, String tokenValue, OnNetworkRequestListener listener);

	/**
	 * 通过GET方式获取数据
	 */
	private native void getRequest(String url, String tokenKey, String tokenValue, OnNetworkRequestListener listener);

	/**
	 * 通过POST方式获取数据
	 */
	public void gisPostRequest(String url, String tokenKey, String tokenValue, OnNetworkRequestListener listener) {
		this.postRequest(url, tokenKey, tokenValue, listener);
	}

	/**
	 * 通过GET方式获取数据
	 */
	public void gisGetRequest(String url, String tokenKey, String tokenValue ,OnNetworkRequestListener listener) {
		this.getRequest(url, tokenKey, tokenValue, listener);
	}

	/**
	 * 初始化网络请求
	 */
	private native void initNetworkRequest(Object ctx, String baseUrl, String version, String userAgent, OnNetworkRequestListener listener);

	/**
	 * 初始化网络请求
	 */
	public void initGISService(Context context, String baseUrl, String version, String userAgent, OnNetworkRequestListener listener) {
		// The Android Context is passed to native code typed as Object, like ctx in auth and
		// authMicroApp.
		this.initNetworkRequest(context, baseUrl, version, userAgent, listener);
	}

	/**
	 * 获取http协议请求;
	 */
	private native void httpGet(String url, String tokenKey, String tokenValue, String userAgent, OnNetworkRequestListener listener);

	/**
	 * 通过GET方式获取数据
	 */
	public void getHttpRequest(String url, String version, String userAgent ,String xCa, OnNetworkRequestListener listener) {
		this.httpGet(url, version, userAgent, xCa, listener);
	}
	/**
	 * 通过POST方式获取数据
	 */
	private native void httpPost(String url, String tokenKey, String tokenValue, String xCa, OnNetworkRequestListener listener);

	/**
	 * 通过POST方式获取数据
	 */
	public void postHttpRequest(String url, String version, String userAgent ,String xCa, OnNetworkRequestListener listener) {
		this.httpPost(url, version, userAgent, xCa, listener);
	}

	/**
	 * 通过POST方式获取数据
	 */
	private native void sgHttpPost(String url, String key, String token, String tokenValue, String xCa, String userAgent, int timeout, OnNetworkRequestListener listener);

	/**
	 * 通过POST方式获取数据
	 */
	public void sgCommonHttpPost(String url, String key, String token, String tokenValue, String xCa, String userAgent, int timeout, OnNetworkRequestListener listener) {
		this.sgHttpPost(url, key, token, tokenValue, xCa, userAgent, timeout, listener);
	}


	/**
	 * 通过GET方式获取数据
	 */
	private native void sgHttpGet(String url, String key, String token, String tokenValue, String userAgentValue, int timeout, OnNetworkRequestListener listener);

	/**
	 * 通过GET方式获取数据
	 */
	public void sgCommonHttpGet(String url, String key, String token, String tokenValue, String xCa, int timeout, OnNetworkRequestListener listener) {
		this.sgHttpGet(url, key, token, tokenValue, xCa,timeout, listener);
	}

	/**
	 * 获取权限范围
	 */
	private native int getScopes(String appId);

	/**
	 * 获取水印状态值
	 */
	private native int getSuanceValue(String appId);

	/**
	 * 获取权限范围值
	 */
	private native long getScopesValue(String appId);

	/**
	 * 获取token
	 */
	private native String getToken();

	/**
	 * 删除指定的appId
	 */
	private native void deleteToken(String appId);

	/**
	 * 删除全部的appId
	 */
	private native void deleteAllChild();

	/**
	 * 获取授权列表
	 */
	private native String[] getAppIdList();

	/**
	 * 获取授权列表
	 */
	public String[] getAppAuthIdList() {
		return this.getAppIdList();
	}

	/**
	 * 设置自定义BaseUrl
	 *
	 * @param baseUrl
	 */
	private native void setBaseURL(String baseUrl);

	/**
	 * 设置包名和签名参数
	 */
	private native void setParams(String packageName, String signature);

	/**
	 * 子应用认证
	 */
	private native void authMicroApp(Object ctx, String appId, OnAuthenticationListener listener);

	/**
	 * 向SDK传入appKey以及appSecret
	 * @param ctx       上下文，将传入JNI
	 * @param appKey    分配的appKey
	 * @param appSecret 分配的appSecret
	 * @param listener  认证回调监听器
	 */
	public native void auth(Object ctx, String appKey, String appSecret, OnAuthenticationListener listener);

	/**
	 * 向SDK传入appKey、appSecret以及子应用的appId
	 * @param ctx       上下文，将传入JNI
	 * @param appKey    分配的appKey
	 * @param appSecret 分配的appSecret
	 * @param appId 子应用的appId
	 * @param listener  认证回调监听器
	 */
	public native void auth(Object ctx, String appKey, String appSecret, String appId, OnAuthenticationListener listener);

	/**
	 * 空实现
	 */
	public void init(Context context, String appKey, OnAuthenticationListener listener){

	}

	/**
	 * 资源回收
	 */
	public native void finalize();

	/**
	 * 初始化JNI部分
	 */
	public native void initialize();

	public void authInitialize() {
		this.initialize();
	}

	/**
	 * 通知refresh token
	 */
	public native void refresh(String appId,OnAuthenticationListener listener);

	/**
	 * 系统清除方法
	 *
	 * @param userId
	 * @param appToken
	 */
	public native boolean cleanup(String userId, String appToken);

	/**
	 * 设置日志输出模式
	 *
	 * @param isDebug 日志输出模式
	 */
	public native void enableDebug(boolean isDebug);

}
