/*
 * Fetches offline map resources and queries the available offline city packages. Ranged GETs are
 * built by getCall, which adds the query's range header and an access token read from
 * RenreVanAuthManager each time a call is built. These calls run either blocking or with a
 * caller-supplied callback. The city query goes through getQueryCall and downloadCity, which
 * parses the reply into DownloadResult and reports it to onDownloadListener.
 */
package cn.renrevan.api.services.offlinemap;

import android.content.Context;

import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.api.services.ServiceException;
import cn.renrevan.api.services.offlinemap.model.DownloadResult;
import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.http.NewHttpClient;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.http.Response;

import java.io.IOException;

import okhttp3.Call;

public class DownloadSearch {

    public Context mContext;

    /**
     * Read when the async query finishes rather than when it starts, so the listener present at
     * response time is the one that hears the result.
     */
    public OnDownloadListener onDownloadListener;


    /**
     * 离线地图资源数据信息
     */
    public interface OnDownloadListener {
        void onResult(DownloadResult result);

        void onFailure(Throwable throwable);
    }

    public DownloadSearch(Context context) {
        this.mContext = context;
    }

    /**
     * Requests part of the resource at the query's full URL through a standard HTTP range header.
     * The token is fetched again on every build.
     */
    private RequestCall getCall(DownloadQuery query) {
        return NewHttpClient.get()
                .url(query.getUrl())
                .addHeader("range", query.getRange())
                .addParams("access_token", RenreVanAuthManager.getInstance(mContext).getAccessToken())
                .build();
    }

    /**
     * Builds the same ranged, token-bearing GET but addresses the file by ad code, e.g. code
     * 110000 gives /offline/v2/aegis.vmap/110000.db.
     */
    private RequestCall getMapCall(DownloadQuery query) {
        return NewHttpClient.get()
                .addPath("/offline/v2/aegis.vmap/" + query.getAdCode() + ".db")
                .addParams("access_token", RenreVanAuthManager.getInstance(mContext).getAccessToken())
                .addHeader("range", query.getRange())
                .build();
    }

    /**
     * 同步下载地图资源
     */
    public synchronized okhttp3.Response download(DownloadQuery query, String path) throws IOException {
        // A null query yields null without any request being made.
        if (query == null) {
            return null;
        }
        Response response;
        // Blocks the calling thread. Because the method is synchronized, concurrent synchronous
        // downloads through one instance run one at a time.
        response = getCall(query).execute();
        // A null Response from execute also yields null; otherwise the raw response object is
        // handed back unparsed.
        if (response != null) {
            return response.getResponse();
        }
        return null;
    }

    /**
     * 返回一个离线地图查询的请求
     */
    public RequestCall getQueryCall(String jsonParams, String baseUrl) {
        return SGFastHttpClient.postAuth(mContext)
                .url(baseUrl)
                .addPath("/offlinemap/v1/query")
                .jsonParams(jsonParams)
                .build();
    }

    /**
     * Results go straight to the given callback and bypass onDownloadListener.
     */
    public void download(DownloadQuery query, RequestCall.HttpCallback callback) {
        getCall(query).executeAsync(callback);
    }

    public void downloadCity(String jsonParams, String baseUrl) {
        getQueryCall(jsonParams, baseUrl).executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onDownloadListener != null) {
                    onDownloadListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response, String responseStr) throws IOException {
                // Without a listener or a body, the reply is dropped. A result whose isSuccess is
                // false becomes a ServiceException carrying the server's code and message.
                if (onDownloadListener != null && responseStr != null) {
                    DownloadResult downloadResult = DownloadResult.fromJson(responseStr);
                    if (downloadResult.isSuccess()) {
                        onDownloadListener.onResult(downloadResult);
                    } else {
                        onDownloadListener.onFailure(new ServiceException(downloadResult.getCode(), downloadResult.getMessage()));
                    }
                }

            }
        });
    }


    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }
}
