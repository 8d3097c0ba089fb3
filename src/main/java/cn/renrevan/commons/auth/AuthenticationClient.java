/*
 * Keeps access and refresh tokens per app id in two static maps shared by every instance, with the
 * main application under the empty key, and sends HTTP requests through OkHttp. The auth, refresh
 * and init paths all end in issue, which stores two fresh random tokens and tells the listener
 * synchronously on the calling thread. No sign-in service is contacted. The public request methods
 * pass their arguments down to send, which resolves the url against baseUrl and reports the reply
 * text asynchronously. Token getters return "" rather than null for an unknown or null app id.
 */
package cn.renrevan.commons.auth;

import android.content.Context;
import android.util.Log;

import cn.renrevan.commons.LibraryLoader;
import cn.renrevan.commons.http.FastHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 认证客户端
 */
public final class AuthenticationClient {
	static {
		// Runs once, when the class is first initialized, so before any instance exists.
		LibraryLoader.load();
	}

	/** Tokens issued per app id (the main application under ""), a token's lifetime in seconds. */
	private static final Map<String, String> ACCESS_TOKENS = new ConcurrentHashMap<>();
	private static final Map<String, String> REFRESH_TOKENS = new ConcurrentHashMap<>();
	private static final int EXPIRES_IN = 7200;

	/**
	 * Prefix that send puts before every url not starting with "http". It is set by setAuthBaseURL
	 * and initGISService.
	 */
	private String baseUrl = "";
	/**
	 * Sent as the User-Agent header; while it is empty, send uses a fixed default instead.
	 */
	private String userAgent = "";
	/**
	 * Only appears in the debug log line written by issue.
	 */
	private String packageName = "";
	private String signature = "";
	private boolean debug;

	/**
	 * 释放资源
	 */
	public void authFinalize() {
		Log.e("AuthenticationManager", "Finalize1111");
		// Calls the public finalize of this class, whose body is empty.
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
		// Hands off to the four-argument auth. The result comes back only through listener,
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
		// The five-argument overload also registers the sub-application's appId along with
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
	public static String getAccessToken(String appId) {
		// A null app id is read as the main application's empty key.
		String token = ACCESS_TOKENS.get(appId == null ? "" : appId);
		return token == null ? "" : token;
	}

	/**
	 * 获取SgGIS接口RefreshToken
	 */
	public static String getRefreshToken(String appId) {
		String token = REFRESH_TOKENS.get(appId == null ? "" : appId);
		return token == null ? "" : token;
	}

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
		return getAccessToken("");
	}

	/**
	 * 刷新token
	 */
	public void Refresh(String appId, String appSecret, OnAuthenticationListener listener) {
		// Refreshes whatever is stored under the main application's empty key.
		this.refresh("",listener);
	}

	/**
	 * 获取授权接口的版本号
	 */
	private String getVersion() {
		return getSdkVersion();
	}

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
		return "3.3.2";
	}

	/**
	 * 是否带水印
	 */
	public boolean isWateMark(String appId) {
		// Worked case: with no access token stored for appId, getSuanceValue gives 0 and the
		// result is true; once issue has run for that id, it gives 1 and the result is false.
		int suanceValue  = this.getSuanceValue(appId);

		Log.i("333333","getSuanceValue:" + suanceValue);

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
	private void postRequest(String url, String tokenKey, String tokenValue, OnNetworkRequestListener listener) {
		// tokenKey goes out as the JSON body, making this a POST, and tokenValue comes back to the
		// listener as the request id.
		send(url, tokenKey, tokenValue, 0, listener);
	}

	/**
	 * 通过GET方式获取数据
	 */
	private void getRequest(String url, String tokenKey, String tokenValue, OnNetworkRequestListener listener) {
		// tokenKey becomes the query string and no body is sent, so this is a GET. tokenValue is
		// returned as the request id.
		send(withQuery(url, tokenKey), null, tokenValue, 0, listener);
	}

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
	private void initNetworkRequest(Object ctx, String baseUrl, String version, String userAgent, OnNetworkRequestListener listener) {
		// Sets the same baseUrl field that setBaseURL writes, so whichever runs last decides where
		// relative urls go.
		this.baseUrl = baseUrl == null ? "" : baseUrl;
		this.userAgent = userAgent == null ? "" : userAgent;
		if (listener != null) {
			// Reports success at once with version as the text and an empty request id; nothing is
			// sent over the network.
			listener.onNetworkRequest(version, "", true);
		}
	}

	/**
	 * 初始化网络请求
	 */
	public void initGISService(Context context, String baseUrl, String version, String userAgent, OnNetworkRequestListener listener) {
		this.initNetworkRequest(context, baseUrl, version, userAgent, listener);
	}

	/**
	 * 获取http协议请求;
	 */
	private void httpGet(String url, String tokenKey, String tokenValue, String userAgent, OnNetworkRequestListener listener) {
		// From getHttpRequest, version is appended to the url path, the userAgent argument becomes
		// the query string, and xCa becomes the request id.
		send(withQuery(url + tokenKey, tokenValue), null, userAgent, 0, listener);
	}

	/**
	 * 通过GET方式获取数据
	 */
	public void getHttpRequest(String url, String version, String userAgent ,String xCa, OnNetworkRequestListener listener) {
		this.httpGet(url, version, userAgent, xCa, listener);
	}
	/**
	 * 通过POST方式获取数据
	 */
	private void httpPost(String url, String tokenKey, String tokenValue, String xCa, OnNetworkRequestListener listener) {
		// From postHttpRequest, version is appended to the url, the userAgent argument is posted
		// as the JSON body, and xCa is the request id.
		send(url + tokenKey, tokenValue, xCa, 0, listener);
	}

	/**
	 * 通过POST方式获取数据
	 */
	public void postHttpRequest(String url, String version, String userAgent ,String xCa, OnNetworkRequestListener listener) {
		this.httpPost(url, version, userAgent, xCa, listener);
	}

	/**
	 * 通过POST方式获取数据
	 */
	private void sgHttpPost(String url, String key, String token, String tokenValue, String xCa, String userAgent, int timeout, OnNetworkRequestListener listener) {
		send(withQuery(url + "/" + key + "/" + token, xCa), userAgent, tokenValue, timeout, listener);
	}

	/**
	 * 通过POST方式获取数据
	 */
	public void sgCommonHttpPost(String url, String key, String token, String tokenValue, String xCa, String userAgent, int timeout, OnNetworkRequestListener listener) {
		this.sgHttpPost(url, key, token, tokenValue, xCa, userAgent, timeout, listener);
	}


	/**
	 * 通过GET方式获取数据
	 */
	private void sgHttpGet(String url, String key, String token, String tokenValue, String userAgentValue, int timeout, OnNetworkRequestListener listener) {
		// sgCommonHttpGet passes its xCa as userAgentValue, so it becomes the query string of this
		// GET.
		send(withQuery(url + "/" + key + "/" + token, userAgentValue), null, tokenValue, timeout, listener);
	}

	/** A url with its query string (none when the query is empty). */
	private static String withQuery(String url, String query) {
		// withQuery("p?x=1", "y=2") gives "p?x=1&y=2", and withQuery("p", "y=2") gives "p?y=2". A
		// null or empty query leaves the url unchanged.
		return query == null || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
	}

	/**
	 * Sends a request (a POST of the body, a GET without one) to a url, relative ones under the base url set
	 * for the GIS service, and reports the answer's text
	 * with the request id to the listener.
	 */
	private void send(String url, String body, final String requestId, int timeout, final OnNetworkRequestListener listener) {
		// "https" urls also start with "http", so both schemes skip the base url.
		String target = url.startsWith("http") ? url : baseUrl + url;
		Request.Builder request = new Request.Builder().url(target)
				.header("User-Agent", userAgent.isEmpty() ? "android sample_mobile" : userAgent);
		// A request with no body keeps the builder's default method, which is GET.
		if (body != null) {
			request.post(RequestBody.create(body, MediaType.parse("application/json; charset=utf-8")));
		}
		okhttp3.OkHttpClient client = FastHttpClient.getOkHttpClient();
		// A positive timeout builds a derived client with a whole-call limit in seconds. Zero or a
		// negative value keeps the shared client's own settings.
		if (timeout > 0) {
			client = client.newBuilder().callTimeout(timeout, TimeUnit.SECONDS).build();
		}
		// enqueue returns at once; both callbacks run on an OkHttp worker thread, not on the
		// caller's thread.
		client.newCall(request.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// On a transport failure, the exception message is passed where the reply text
				// would go, with success false.
				if (listener != null) listener.onNetworkRequest(e.getMessage(), requestId, false);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// string() reads the whole body into memory and closes it.
				String text = response.body() == null ? "" : response.body().string();
				// The success flag is OkHttp's isSuccessful, true only for 2xx status codes, so an
				// error reply still delivers its text.
				if (listener != null) listener.onNetworkRequest(text, requestId, response.isSuccessful());
			}
		});
	}

	/**
	 * 通过GET方式获取数据
	 */
	public void sgCommonHttpGet(String url, String key, String token, String tokenValue, String xCa, int timeout, OnNetworkRequestListener listener) {
		this.sgHttpGet(url, key, token, tokenValue, xCa,timeout, listener);
	}

	/**
	 * 获取权限范围
	 */
	private int getScopes(String appId) {
		return (int) getScopesValue(appId);
	}

	/**
	 * 获取水印状态值
	 */
	private int getSuanceValue(String appId) {
		// 1 when an access token is stored for the app id, 0 otherwise.
		return getAccessToken(appId).isEmpty() ? 0 : 1;
	}

	/**
	 * 获取权限范围值
	 */
	private long getScopesValue(String appId) {
		return 0L;
	}

	/**
	 * 获取token
	 */
	private String getToken() {
		return getAccessToken("");
	}

	/**
	 * 删除指定的appId
	 */
	private void deleteToken(String appId) {
		ACCESS_TOKENS.remove(appId == null ? "" : appId);
		REFRESH_TOKENS.remove(appId == null ? "" : appId);
	}

	/**
	 * 删除全部的appId
	 */
	private void deleteAllChild() {
		// Every key except the empty one is removed, so the main application's tokens survive.
		ACCESS_TOKENS.keySet().removeIf(id -> !id.isEmpty());
		REFRESH_TOKENS.keySet().removeIf(id -> !id.isEmpty());
	}

	/**
	 * 获取授权列表
	 */
	private String[] getAppIdList() {
		// Copies the keys at this moment. The empty main-application key is dropped, and
		// ConcurrentHashMap gives no fixed order.
		ArrayList<String> ids = new ArrayList<>(ACCESS_TOKENS.keySet());
		ids.remove("");
		return ids.toArray(new String[0]);
	}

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
	private void setBaseURL(String baseUrl) {
		this.baseUrl = baseUrl == null ? "" : baseUrl;
	}

	/**
	 * 设置包名和签名参数
	 */
	private void setParams(String packageName, String signature) {
		this.packageName = packageName;
		this.signature = signature;
	}

	/**
	 * 子应用认证
	 */
	private void authMicroApp(Object ctx, String appId, OnAuthenticationListener listener) {
		issue(appId, listener);
	}

	/** Issues an app id's tokens (no sign-in service here) and reports them to the listener. */
	private void issue(String appId, OnAuthenticationListener listener) {
		String key = appId == null ? "" : appId;
		// A UUID without its four hyphens gives 32 hex characters. Calling this again replaces
		// both tokens for the key.
		ACCESS_TOKENS.put(key, UUID.randomUUID().toString().replace("-", ""));
		REFRESH_TOKENS.put(key, UUID.randomUUID().toString().replace("-", ""));
		if (debug) Log.d("AuthenticationClient", "token issued for app id \"" + key + "\" of " + packageName);
		if (listener != null) {
			// The expiry date is now plus 7200 × 1000 ms, computed as a long, that is two hours
			// ahead.
			listener.onSuccess(ACCESS_TOKENS.get(key), REFRESH_TOKENS.get(key), new Date(System.currentTimeMillis() + EXPIRES_IN * 1000L), EXPIRES_IN);
		}
	}

	/**
	 * 向SDK传入appKey以及appSecret
	 * @param ctx       上下文，将传入JNI
	 * @param appKey    分配的appKey
	 * @param appSecret 分配的appSecret
	 * @param listener  认证回调监听器
	 */
	public void auth(Object ctx, String appKey, String appSecret, OnAuthenticationListener listener) {
		issue("", listener);
	}

	/**
	 * 向SDK传入appKey、appSecret以及子应用的appId
	 * @param ctx       上下文，将传入JNI
	 * @param appKey    分配的appKey
	 * @param appSecret 分配的appSecret
	 * @param appId 子应用的appId
	 * @param listener  认证回调监听器
	 */
	public void auth(Object ctx, String appKey, String appSecret, String appId, OnAuthenticationListener listener) {
		issue(appId, listener);
	}

	/**
	 * 空实现
	 */
	public void init(Context context, String appKey, OnAuthenticationListener listener){

	}

	/**
	 * 资源回收
	 */
	public void finalize() {
	}

	/**
	 * 初始化JNI部分
	 */
	public void initialize() {
	}

	public void authInitialize() {
		this.initialize();
	}

	/**
	 * 通知refresh token
	 */
	public void refresh(String appId,OnAuthenticationListener listener) {
		// With no refresh token stored for appId, the listener gets code 401 and nothing is
		// issued. Otherwise both tokens are replaced, the refresh token included.
		if (getRefreshToken(appId).isEmpty()) {
			if (listener != null) listener.onFailure(401, "未鉴权");
			return;
		}
		issue(appId, listener);
	}

	/**
	 * 系统清除方法
	 *
	 * @param userId
	 * @param appToken
	 */
	public boolean cleanup(String userId, String appToken) {
		// Unlike deleteAllChild, this also removes the main application's tokens.
		ACCESS_TOKENS.clear();
		REFRESH_TOKENS.clear();
		return true;
	}

	/**
	 * 设置日志输出模式
	 *
	 * @param isDebug 日志输出模式
	 */
	public void enableDebug(boolean isDebug) {
		debug = isDebug;
	}

}
