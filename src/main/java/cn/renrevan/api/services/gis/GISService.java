/*
 * Wraps an AuthenticationClient so callers can issue GIS and general HTTP GET/POST requests whose
 * outcome comes back through an OnNetworkRequestListener. The constructor stores the Context and
 * creates the client. initGISService hands that Context, plus the service name, version and app
 * id, to the client. The request methods forward to the client's matching GET or POST call. Each
 * request gets a new random UUID as its request id, unless the caller passes one to the
 * five-argument doGet/doPost. If the public client field has been set to null, every method
 * returns without touching the listener.
 */
package cn.renrevan.api.services.gis;

import android.content.Context;

import cn.renrevan.commons.auth.AuthenticationClient;
import cn.renrevan.commons.auth.OnNetworkRequestListener;

import java.util.UUID;

public class GISService {

    /**
     * Read only by initGISService; the request methods never pass the Context to the client.
     */
    public Context mContext;

    public AuthenticationClient mAuthenticationClient;

    public GISService(Context context) {
        this.mContext = context;
        if (mAuthenticationClient == null) {
            mAuthenticationClient = new AuthenticationClient();
        }
    }

    public void initGISService(String gisServiceName, String gisServiceVersion, String gisServiceAppId, OnNetworkRequestListener listener) {
        if (mAuthenticationClient != null) {
            mAuthenticationClient.initGISService(mContext, gisServiceName, gisServiceVersion, gisServiceAppId, listener);
        }
    }

    public void doGet(String url, String params, OnNetworkRequestListener onNetworkRequestListener) {
        // A new random id is made on each call and handed to the client with the request.
        String requestId = UUID.randomUUID().toString();
        try {
            if (mAuthenticationClient != null) {
                mAuthenticationClient.gisGetRequest(url, params, requestId, onNetworkRequestListener);
            }
        } catch (Exception e) {
            // An exception thrown while the client starts the request becomes a failure callback:
            // the exception message (possibly null), an empty string and false. It is only
            // reported this way when a listener was given.
            if (onNetworkRequestListener != null) {
                onNetworkRequestListener.onNetworkRequest(e.getMessage(), "", false);
            }
            e.printStackTrace();
        }
    }

    public void doPost(String url, String data, OnNetworkRequestListener onNetworkRequestListener) {
        String requestId = UUID.randomUUID().toString();
        try {
            if (mAuthenticationClient != null) {
                mAuthenticationClient.gisPostRequest(url, data, requestId, onNetworkRequestListener);
            }
        } catch (Exception e) {
            if (onNetworkRequestListener != null) {
                onNetworkRequestListener.onNetworkRequest(e.getMessage(), "", false);
            }
            e.printStackTrace();
        }
    }

    /**
     * Unlike doGet/doPost, there is no try/catch here or in sgHttpPost, so an exception from the
     * client reaches the caller instead of the listener.
     */
    public void sgHttpGet(String baseUrl, String serviceName, String requestType,
                          String params, int type, OnNetworkRequestListener onNetworkRequestListener) {
        String requestId = UUID.randomUUID().toString();
        if (mAuthenticationClient != null) {
            // The generated id sits between requestType and params in the client's argument order,
            // not in the order this method takes them.
            mAuthenticationClient.sgCommonHttpGet(baseUrl, serviceName, requestType,
                    requestId, params, type, onNetworkRequestListener);
        }
    }

    public void sgHttpPost(String baseUrl, String serviceName, String requestType, String params,
                           String data, int type, OnNetworkRequestListener onNetworkRequestListener) {
        String requestId = UUID.randomUUID().toString();
        if (mAuthenticationClient != null) {
            mAuthenticationClient.sgCommonHttpPost(baseUrl, serviceName, requestType, requestId,
                    params, data, type, onNetworkRequestListener);
        }
    }

    /**
     * Generates the request id and delegates to the five-argument overload, which holds the null
     * check and error handling.
     */
    public void doGet(String baseUrl, String option, String params, OnNetworkRequestListener onNetworkRequestListener) {
        doGet(baseUrl, option, params, UUID.randomUUID().toString(), onNetworkRequestListener);
    }

    public void doPost(String baseUrl, String option, String params, OnNetworkRequestListener onNetworkRequestListener) {
        doPost(baseUrl, option, params, UUID.randomUUID().toString(), onNetworkRequestListener);
    }

    /**
     * Lets the caller supply the request id, for example one it kept, instead of a fresh random
     * one.
     */
    public void doGet(String baseUrl, String option, String params, String requestId, OnNetworkRequestListener onNetworkRequestListener) {
        try {
            if (mAuthenticationClient != null) {
                mAuthenticationClient.getHttpRequest(baseUrl, option, params, requestId, onNetworkRequestListener);
            }
        } catch (Exception e) {
            if (onNetworkRequestListener != null) {
                onNetworkRequestListener.onNetworkRequest(e.getMessage(), "", false);
            }
            e.printStackTrace();
        }
    }

    public void doPost(String baseUrl, String option, String params, String requestId, OnNetworkRequestListener onNetworkRequestListener) {
        try {
            if (mAuthenticationClient != null) {
                mAuthenticationClient.postHttpRequest(baseUrl, option, params, requestId, onNetworkRequestListener);
            }
        } catch (Exception e) {
            if (onNetworkRequestListener != null) {
                onNetworkRequestListener.onNetworkRequest(e.getMessage(), "", false);
            }
            e.printStackTrace();
        }
    }
}
