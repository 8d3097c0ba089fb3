/*
 * Singleton that drives authentication through an AuthenticationClient and spreads its outcome to
 * listeners. Each initialize overload records the base url, key, secret and app id on the calling
 * thread. It then queues processAuthority on a single-thread executor, so auth and refresh
 * requests run one at a time in submission order. processAuthority sets the client's base url and
 * calls init or initMicroApp with authCallback. authCallback turns the result into Credentials,
 * updates mIsExpired and mIsHasAuth, and notifies the latest request's listener and then every
 * registered listener. Token, scope and watermark queries read the client for mAppId, which
 * switchMicroApp can change at any time.
 */
package cn.renrevan.commons.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.renrevan.commons.Constants;
import cn.renrevan.commons.logger.LocalLogUtil;
import cn.renrevan.commons.logger.LogManager;
import cn.renrevan.commons.logger.LogUpdateUtil;
import cn.renrevan.commons.utils.LocalLogUitl;
import cn.renrevan.commons.utils.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 说明: 认证管理类 <br>
 */

public final class RenreVanAuthManager {

    public static final String TAG = RenreVanAuthManager.class.getSimpleName();
    public static final String META_APP_KEY = "com.obrinor.android.APP_KEY";
    public static final String META_APP_SECRET = "com.obrinor.android.APP_SECRET";

    public AuthenticationClient mAuthenticationClient;

    /**
     * Holds the listener of the latest auth or refresh request. authCallback reports to it first,
     * then to every listener in mOnRenreVanAuthListenerList.
     */
    public final AtomicReference<RenreVanAuthListener> mOnAuthenticationListener = new AtomicReference<>(null);
    public final CopyOnWriteArrayList<RenreVanAuthListener> mOnRenreVanAuthListenerList = new CopyOnWriteArrayList<>();
    public static Context mContext;
    public String mAppKey = "";
    public String mAppSecret = "";
    public String mBaseURL = "";
    public String mAppId = "";
    public RenreVanAuthListener RenreVanAuthListener;
    public boolean mEnableDebug = false;
    public boolean mIsExpired = true;
    public boolean mIsHasAuth = false;
    /**
     * The singleton is kept here and also held strongly by sInstance, so getInstance keeps
     * returning the same manager once it has been built.
     */
    public static final AtomicReference<WeakReference<RenreVanAuthManager>> mRefInstance = new AtomicReference<>(
            new WeakReference<RenreVanAuthManager>(null));
    private static RenreVanAuthManager sInstance;
    public RenreVanAuthListener mRenreVanAuthListener;
    /**
     * Single worker thread: queued initialize and refresh tasks never overlap, and authCallback
     * runs on this thread because the client reports synchronously.
     */
    public ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    public ScheduledExecutorService mScheduledExecutorServicePool = Executors.newSingleThreadScheduledExecutor();


    /**
     * 构造函数
     *
     * @param context 上下文，一般传ApplicationContext
     */
    public RenreVanAuthManager(Context context) {
        mAuthenticationClient = new AuthenticationClient();
        // Debug logging starts on for every new manager, whatever enableDebug is later given.
        mAuthenticationClient.enableDebug(true);
        this.mIsExpired = true;
        this.mIsHasAuth = false;
    }


    /**
     * 析构函数
     */
    public void finalize() {
        this.mIsExpired = true;
        this.mIsHasAuth = false;

        if (null != mAuthenticationClient) {
            mAuthenticationClient.finalize();
        }
    }

    /**
     * 获取到该管理类的实例
     *
     * @param context 上下文，一般传ApplicationContext
     * @return 认证管理器的实例
     */
    public static synchronized RenreVanAuthManager getInstance(Context context) {
        // The static context is replaced on each call with whatever was passed, even once the
        // instance exists. Only the first call's application context reaches the constructor.
        mContext = context;
        RenreVanAuthManager result = mRefInstance.get().get();
        if (null == result) {
            result = new RenreVanAuthManager(context.getApplicationContext());
            sInstance = result;
            mRefInstance.set(new WeakReference<>(result));
        }

        return result;
    }


    /**
     * 获取保存在认证管理器内的accessToken<br/>
     *
     * @return 认证管理器内的accessToken。
     */
    public String getAccessToken() {
        Log.i(TAG,"getAccessToken");
        return getAccessToken(mAppId);
    }

    /**
     * 说明: 获取保存在认证管理器内指定应用的accessToken<br/>
     *
     * @return 认证管理器内的accessToken。
     */
    public String getAccessToken(String appId) {

        Log.i(TAG,"getAccessToken appId:" + appId);

        String result = "";
        if (null != this.mAuthenticationClient) {
            result = this.mAuthenticationClient.getAuthAccessToken(appId);
        }

        return result;
    }

    /**
     * 说明: 获取保存在认证管理器内的refreshToken<br/>
     *
     * @return 认证管理器内的refreshToken。
     */
    public String getRefreshToken() {
        String result = "";
        result = getRefreshToken(mAppId);
        return result;
    }

    /**
     * 说明: 获取保存在认证管理器内指定应用的refreshToken<br/>
     *
     * @return 认证管理器内的refreshToken。
     */
    public String getRefreshToken(String appId) {
        String result = "";
        if (null != this.mAuthenticationClient) {
            result = this.mAuthenticationClient.getAuthRefreshToken(appId);
        }

        return result;
    }

    public String[] getAppIdList() {
        if (null != this.mAuthenticationClient) {
            return this.mAuthenticationClient.getAppAuthIdList();
        }

        // Null, not an empty array, when there is no client.
        return null;
    }

    /**
     * 获取权限列表
     */
    public long getAuthScopes() {
        long scopes = 0;
        if (null != this.mAuthenticationClient) {
            Log.i(TAG,"mAppId:" + mAppId);
            scopes = this.mAuthenticationClient.getAuthScopes(mAppId);
            Log.i(TAG,"scopes:" + scopes);
        }

        return scopes;
    }

    /**
     * 删除全部的应用ID及对应的token
     */
    public void deleteAllAppIds() {
        if (null != mAuthenticationClient) {
            mAuthenticationClient.deleteAllAuthChild();
        }
    }

    /**
     * 是否启用日志
     *
     * @param isDebug 日志输出模式
     */
    public void enableDebug(boolean isDebug) {
        if (null != mAuthenticationClient) {
            mAuthenticationClient.enableDebug(isDebug);
        }
    }

    public void initialize(RenreVanAuthListener callback) {

        initialize(callback, "");

    }


    private void processAuthority(final RenreVanAuthListener listener, boolean isLocalBusiness) {

        processAuthority(listener, isLocalBusiness, "");
    }

    /**
     * Unlike the other initialize paths, this one neither calls setBaseUrl nor checks that the
     * main application is authenticated; mBaseURL is read later by processAuthority.
     */
    public void initializeMicroApp(String appId, RenreVanAuthListener callback, String baseUrl) {
        mBaseURL = baseUrl;
        mRenreVanAuthListener = callback;
        mAppId = appId;

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                processAuthority(callback, true, appId);
            }
        });
    }

    public boolean isBdsAuthEnable(){
        // Scope bits are tested by mask. For example, scopes 0x14 & 0x10 gives 0x10, so the result
        // is true; scopes 0x04 gives 0, so it is false.
        int bdsScope = 0x10;
        // Reads scopes from the singleton for its current mAppId, not from this object's fields.
        long authScopes = getInstance(mContext).getAuthScopes();
        long bdsScope1 = authScopes & bdsScope;
        Log.i(TAG,"bdsScope:" + bdsScope1);
        return bdsScope1 != 0;
    }

    public boolean isSGToGcj02AuthEnable(){
        int sgToGcj02 = 0x4;
        long authScopes = getInstance(mContext).getAuthScopes();
        long bdsScope1 = authScopes & sgToGcj02;
        Log.i(TAG,"sgToGcj02:" + bdsScope1);
        return bdsScope1 != 0;
    }

    public boolean isGcj02ToSGAuthEnable(){
        int gcj02ToSG = 0x2;
        long authScopes = getInstance(mContext).getAuthScopes();
        long gcj02ToSGScope = authScopes & gcj02ToSG;
        Log.i(TAG,"gcj02ToSGScope:" + gcj02ToSGScope);
        return gcj02ToSGScope != 0;
    }


    public void initializeMicroApp(String appId, final RenreVanAuthListener callback) {

        // This check runs on the caller's thread. If the main initialize is still queued on the
        // executor, the main token is still empty and this path fails.
        if (null != mAuthenticationClient && TextUtils.isEmpty(mAuthenticationClient.getMainAuthAccessToken())) {
            if (callback != null) {
                callback.onFailure(new AuthenticationException("主应用未鉴权成功"));
            }
            return;
        }

        mRenreVanAuthListener = callback;
        mAppId = appId;

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                processAuthority(callback, true, appId);
            }
        });
    }


    public void initialize(final RenreVanAuthListener callback, String baseUrl) {
        // Runs before the credentials are read; it also creates the local log files and
        // collectors.
        setBaseUrl(baseUrl);

        this.mRenreVanAuthListener = callback;

        // The manifest meta-data is read only when both key and secret are empty. A missing entry
        // is read as an empty string.
        if (TextUtils.isEmpty(this.mAppKey) && TextUtils.isEmpty(this.mAppSecret)) {
            try {
                ApplicationInfo ai = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);

                Bundle metaData = ai.metaData;

                if (metaData != null) {
                    this.mAppKey = metaData.getString(META_APP_KEY, "");
                    this.mAppSecret = ai.metaData.getString(META_APP_SECRET, "");
                }
            } catch (PackageManager.NameNotFoundException ex) {

                if (callback != null) {
                    callback.onFailure(new AuthenticationException(ex.getLocalizedMessage()));
                }
            } catch (Exception ex) {
                if (callback != null) {
                    callback.onFailure(new AuthenticationException(ex.getMessage()));
                }
            }
        }

        // Queued even when reading the meta-data failed and the callback already got onFailure, so
        // auth still runs with whatever key and secret are set.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                processAuthority(callback, false);
            }
        });

        // Runs on the caller's thread right after the submit, so it can finish before
        // authentication does.
        initLog();
    }


    public void initialize(String appKey, String appSecret, final RenreVanAuthListener callback, String baseUrl) {

        setBaseUrl(baseUrl);

        mRenreVanAuthListener = callback;
        this.mAppKey = appKey;

        this.mAppSecret = appSecret;

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                processAuthority(callback, false);
            }
        });

        initLog();
    }

    public void initialize(String appKey, String appSecret, String appId, final RenreVanAuthListener callback, String baseUrl) {

        setBaseUrl(baseUrl);

        mRenreVanAuthListener = callback;
        this.mAppKey = appKey;
        mAppId = appId;

        this.mAppSecret = appSecret;

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Takes the micro-app path, so only appId's tokens are issued, not the main
                // application's.
                processAuthority(callback, true, appId);
            }
        });

        initLog();
    }

    private void initLog() {

        // Needs mContext, so getInstance must have been called first.
        SharedPreferencesUtil.init(mContext);

        // 调用初始化
        LogManager.init(mContext, mAppKey, mAppSecret);
        LogManager.writeDeviceLog();
    }


    /**
     * 获取应用ID
     */
    public String getAppId() {
        return mAppId;
    }

    /**
     * 获取应用secret
     */
    public String getAppSecret() {
        return mAppSecret;
    }

    /**
     * 获取应用key
     */
    public String getAppKey() {
        return mAppKey;
    }

    public void setAppKey(String appKey) {
        this.mAppKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.mAppSecret = appSecret;
    }

    public void setAuthParams(String pkgName, String signature) {
        mAuthenticationClient.setAuthParams(pkgName, signature);
    }

    private void processRefresh(RenreVanAuthListener listener) {

        // Set before the refresh so authCallback reports to this listener. A listener set by an
        // earlier request is replaced.
        mOnAuthenticationListener.set(listener);

        if (null != mAuthenticationClient) {
            // Refreshes mAppId, so a switchMicroApp call made before this task runs decides which
            // app is refreshed.
            mAuthenticationClient.refresh(mAppId, authCallback);
        }
    }

    public boolean isExpired() {
        return this.mIsExpired;
    }

    /**
     * 设置服务地址并初始化本地日志
     *
     * @param baseURL
     */
    private void setBaseUrl(String baseURL) {
        mBaseURL = baseURL;
        LocalLogUitl.createSGFile(mContext);
        LocalLogUitl.createLogCollector();
        LocalLogUitl.createCommonLogCollector();
        // Handed to Constants unchanged. processAuthority still substitutes
        // Constants.getApiBaseUrl() when mBaseURL is null or empty.
        Constants.initServiceUrl(baseURL);
    }

    public void refreshToken() {
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                processRefresh(mRenreVanAuthListener);
            }
        });
    }

    public void removeOnAuthenticationListener(RenreVanAuthListener onAuthenticationListener) {
        if (null != onAuthenticationListener) {
            mOnRenreVanAuthListenerList.remove(onAuthenticationListener);
        }
    }

    public void addOnAuthenticationListener(RenreVanAuthListener onAuthenticationListener) {
        if (null != onAuthenticationListener) {
            mOnRenreVanAuthListenerList.add(onAuthenticationListener);
        }
    }

    private Credentials convertCredentials(String accessToken, String refreshToken, Date expiraDate, int expiresIn) {
        Credentials credentials = new Credentials(accessToken, refreshToken, expiraDate, expiresIn);
        return credentials;
    }

    private void processAuthority(final RenreVanAuthListener listener, boolean isMicroApp, String appId) {
        // Replaces the target of authCallback's first notification before the client reports back.
        mOnAuthenticationListener.set(listener);

        if (null != mAuthenticationClient) {

            String commonV = mAuthenticationClient.getCommonVersion();
            String sdkV = mAuthenticationClient.getSdkVersion();

            Log.i("SGCommon", "commonVersion: " + commonV);
            Log.i("SGCommon", "sdkVersion: " + sdkV);

            if (mBaseURL != null && !mBaseURL.isEmpty()) {
                mAuthenticationClient.setAuthBaseURL(mBaseURL);
            } else {
                mAuthenticationClient.setAuthBaseURL(Constants.getApiBaseUrl());
            }

            // The micro-app branch passes appId, so the tokens are stored under that id; the other
            // branch stores them under the main application's empty key.
            if (isMicroApp) {
                mAuthenticationClient.initMicroApp(mContext, this.mAppKey, this.mAppSecret, appId, authCallback);
            } else {
                mAuthenticationClient.init(mContext, this.mAppKey, this.mAppSecret, this.authCallback);
            }
        }
    }

    public void switchMicroApp(String appId) {
        Log.i(TAG,"switchMicroApp appId:" + appId);
        // Only changes which app id later getters, scope checks, watermark checks and refreshes
        // use; no authentication happens here.
        mAppId = appId;
    }

    public OnAuthenticationListener authCallback = new OnAuthenticationListener() {

        @Override
        public void onSuccess(String accessToken, String refreshToken, Date expiraDate, double expiresIn) {
            Log.d(TAG, "authCallback onsuccess");
            LocalLogUtil.saveLocalLog("auth onsuccess");
            LogManager.writeProgramLog(0, "Auth Success", "", "");
            mIsHasAuth = true;
            mIsExpired = false;
            // The double lifetime is cast to an int count of seconds; 7200 stays 7200.
            Credentials credentials = convertCredentials(accessToken, refreshToken, expiraDate, (int) expiresIn);

            // A listener that was both set as the request listener and added to the list is told
            // twice.
            if (null != mOnAuthenticationListener && null != mOnAuthenticationListener.get()) {
                mOnAuthenticationListener.get().onSuccess(credentials);
            }

            if (mOnRenreVanAuthListenerList != null && mOnRenreVanAuthListenerList.size() > 0) {
                for (RenreVanAuthListener listener : mOnRenreVanAuthListenerList) {
                    listener.onSuccess(credentials);
                }
            }
        }

        @Override
        public void onRefreshSuccess(String accessToken, String refreshToken) {
        }

        @Override
        public void onFailure(int errCode, String errMsg) {

            String authErrInfo = getAuthFailureStr("{code:" + errCode + " message:" + errMsg + "}");
            // Builds the error text before the flags change, so it still shows the appId and token
            // state at the moment of failure.
            LogUpdateUtil.updateLocationLog(mContext, getInstance(mContext).getAppId(), authErrInfo);

            Log.d(TAG, "auth onFailure code:" + errCode + " " + errMsg);
            LocalLogUtil.saveLocalLog("auth onFailure code:" + errCode + " " + errMsg);
            mIsExpired = true;
            // Both outcomes set mIsHasAuth to true; only mIsExpired tells success from failure.
            mIsHasAuth = true;
            String reqMsg = "auth onFailure code:" + errCode + " " + errMsg;
            LogManager.writeProgramLog(errCode, errMsg, reqMsg, "OnAuthenticationListener");

            if (null != mOnAuthenticationListener.get()) {
                mOnAuthenticationListener.get().onFailure(new AuthenticationException("" + errCode, errMsg));
            }

            if (mOnRenreVanAuthListenerList != null && mOnRenreVanAuthListenerList.size() > 0) {
                for (RenreVanAuthListener listener : mOnRenreVanAuthListenerList) {
                    listener.onFailure(new AuthenticationException("" + errCode, errMsg));
                }
            }
        }
    };

    /**
     * 获取是否启用微应用  水印状态
     */
    public boolean isWateMark() {
        Log.i("333333","isWateMark appId:" + mAppId);
        if (null != this.mAuthenticationClient) {
            // True when no access token is stored for mAppId, following the client's 0/1 state
            // value.
            boolean wateMark = this.mAuthenticationClient.isWateMark(mAppId);
            Log.i("333333","isWateMark:" + wateMark);
            return wateMark;
        }
        return false;
    }

    public String getAuthFailureStr(String authErrInfo) {
        StringBuilder reasons = new StringBuilder();
        try {

            // Example: input "{code:401 message:x}" with appId "a" yields "鉴权报错：{code:401
            // message:x} appId:a token:empty]". Only whether a token exists is written, never its
            // value.
            reasons.append("鉴权报错：").append(authErrInfo)
                    .append(" appId:").append(RenreVanAuthManager.getInstance(mContext).getAppId())
                    .append(" token:").append(TextUtils.isEmpty(RenreVanAuthManager.getInstance(mContext).getAccessToken()) ? "empty" : "present")
                    .append("]");

        } catch (Exception e) {
            Log.i("333333", e.getMessage());
            e.printStackTrace();
        }

        // If building the text throws, whatever was appended so far is returned.
        return reasons.toString();
    }
}
