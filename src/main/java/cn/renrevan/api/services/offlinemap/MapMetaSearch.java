/*
 * Loads the root metadata JSON for the offline vector map, either blocking through searchMeta or
 * in the background through searchMetaAsync. Both build the same GET through getCall. The async
 * path parses the body into MapMetaResult and reports to onMapMetaSearchListener, which is read
 * only when the response arrives.
 */
package cn.renrevan.api.services.offlinemap;

import android.content.Context;

import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.api.services.ServiceException;
import cn.renrevan.api.services.offlinemap.model.MapMetaResult;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.http.Response;

import java.io.IOException;

import okhttp3.Call;

public class MapMetaSearch {
    public Context mContext;

    public OnMapMetaSearchListener onMapMetaSearchListener;

    public interface OnMapMetaSearchListener {

        void onMapResult(MapMetaResult mapMetaResult);

        void onFailure(Throwable throwable);
    }

    public MapMetaSearch(Context context) {
        this.mContext = context;
    }

    /**
     * 返回一个metaSearch的请求
     */
    public RequestCall getCall() {
        // Only a path is added here, with no explicit URL and, unlike DownloadSearch, no
        // access_token parameter.
        return SGFastHttpClient.get(mContext)
                .addPath("/offline/v2/aegis.vmap/root.json")
                .build();
    }

    /**
     * 地图资源数据信息
     */
    public Response searchMeta() throws IOException {
        // Blocks the calling thread and returns the Response unparsed; parsing into MapMetaResult
        // happens only on the async path.
        return getCall().execute();
    }

    /**
     * 地图资源数据信息
     */
    public void searchMetaAsync() {
        getCall().executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onMapMetaSearchListener != null) {
                    onMapMetaSearchListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response, String responseStr) throws IOException {
                // Needs both a listener and a non-null body, otherwise nothing is reported. A
                // result that fails isSuccess becomes a ServiceException with the server's code
                // and message.
                if (onMapMetaSearchListener != null && responseStr != null) {
                    MapMetaResult mapMetaResult = MapMetaResult.fromJson(responseStr);
                    if (mapMetaResult.isSuccess()) {
                        onMapMetaSearchListener.onMapResult(mapMetaResult);
                    } else {
                        onMapMetaSearchListener.onFailure(new ServiceException(mapMetaResult.getCode(), mapMetaResult.getMessage()));
                    }
                }

            }
        });
    }

    /**
     * 设置回调
     */
    public void setOnMetaSearchListener(OnMapMetaSearchListener onMapMetaSearchListener) {
        this.onMapMetaSearchListener = onMapMetaSearchListener;
    }
}
