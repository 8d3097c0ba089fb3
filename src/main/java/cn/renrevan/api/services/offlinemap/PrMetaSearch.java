/*
 * Fetches three kinds of offline-map metadata from a base URL supplied by the caller: a city list,
 * per-city metadata and district data. The city list is at a fixed path. The city-meta and
 * district URLs are read from SharedPreferencesUtil, where they are stored with an aegis:/ prefix
 * that is replaced by the base URL. Each async search parses its body into its own result type and
 * reports through a matching callback on the single shared listener, with onFailure common to all
 * three.
 */
package cn.renrevan.api.services.offlinemap;

import android.content.Context;

import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.api.services.ServiceException;
import cn.renrevan.api.services.offlinemap.model.PrCityMetaResult;
import cn.renrevan.api.services.offlinemap.model.PrDistrictMetaResult;
import cn.renrevan.api.services.offlinemap.model.PrMetaResult;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class PrMetaSearch {

    public Context mContext;
    /**
     * Shared by all three searches and read only when each response arrives, so one listener
     * receives results from whichever request finishes first.
     */
    public OnPrMetaSearchListener onPrMetaSearchListener;

    /**
     * 离线地图资源数据信息
     */
    public interface OnPrMetaSearchListener {
        void onPrResult(PrMetaResult prMetaResult);

        void onPrCityMetaResult(PrCityMetaResult cityMetaResult);

        void onPrDistrictResult(PrDistrictMetaResult districtMetaResult);

        void onFailure(Throwable throwable);
    }

    public PrMetaSearch(Context context) {
        this.mContext = context;
    }

    /**
     * 返回一个cityList的请求
     */
    public RequestCall getCityListCall(String baseUrl) {
        // The base URL is concatenated directly with the path, so a base ending in a slash yields
        // a double slash before offlinemap.
        return SGFastHttpClient.get(mContext).
                url(baseUrl + "/offlinemap/v1/resource/citylist")
                .build();
    }

    /**
     * 返回一个cityMeta的请求
     */
    public RequestCall getCityMetaCall(String baseUrl) {
        final String data = SharedPreferencesUtil.getCityMetaPath();
        String realPath = data.replace("aegis:/", baseUrl);
        return SGFastHttpClient.get(mContext).
                url(realPath)
                .build();
    }

    /**
     * 返回一个district的请求
     */
    public RequestCall getDistrictCall(String baseUrl) {
        // Same prefix rewriting as getCityMetaCall, applied to the stored district path, with the
        // same non-null requirement.
        final String data = SharedPreferencesUtil.getDistrictPath();
        String realPath = data.replace("aegis:/", baseUrl);
        return SGFastHttpClient.get(mContext)
                .url(realPath)
                .build();
    }

    /**
     * 地图资源数据信息
     */
    public void searchCityListAsync(String url) {
        getCityListCall(url).executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onPrMetaSearchListener != null) {
                    onPrMetaSearchListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response, String responseStr) throws IOException {
                if (onPrMetaSearchListener != null && responseStr != null) {
                    // Only the city-list handling is wrapped in a try. A malformed body, or an
                    // exception thrown by the listener itself, is printed and passed to the
                    // listener's onFailure. In the other two searches, such exceptions leave the HTTP
                    // callback.
                    try {
                        PrMetaResult prMetaSearchResult = PrMetaResult.fromJson(responseStr);
                        if (prMetaSearchResult.isSuccess()) {
                            onPrMetaSearchListener.onPrResult(prMetaSearchResult);
                        } else {
                            onPrMetaSearchListener.onFailure(new ServiceException(prMetaSearchResult.getCode(), prMetaSearchResult.getMessage()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onPrMetaSearchListener.onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * city的真实元数据信息
     */
    public void searchCityMetaAsync(String url) {
        getCityMetaCall(url).executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onPrMetaSearchListener != null) {
                    onPrMetaSearchListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response, String responseStr) throws IOException {
                // A non-null body is parsed, and isSuccess chooses between onPrCityMetaResult and
                // a ServiceException built from the server's code and message.
                if (onPrMetaSearchListener != null && responseStr != null) {
                    PrCityMetaResult cityMetaResult = PrCityMetaResult.fromJson(responseStr);
                    if (cityMetaResult.isSuccess()) {
                        onPrMetaSearchListener.onPrCityMetaResult(cityMetaResult);
                    } else {
                        onPrMetaSearchListener.onFailure(new ServiceException(cityMetaResult.getCode(), cityMetaResult.getMessage()));
                    }
                }
            }
        });
    }


    public void searchDistrictAsync(String url) {
        getDistrictCall(url).executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (onPrMetaSearchListener != null) {
                    onPrMetaSearchListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response, String responseStr) throws IOException {
                if (onPrMetaSearchListener != null && responseStr != null) {
                    PrDistrictMetaResult districtMetaResult = PrDistrictMetaResult.fromJson(responseStr);
                    // District results have no success check: any non-null parse is passed on, and
                    // only a null parse becomes a ServiceException with the fixed code 9999 and a
                    // JSON-error message.
                    if (districtMetaResult != null) {
                        onPrMetaSearchListener.onPrDistrictResult(districtMetaResult);
                    } else {
                        onPrMetaSearchListener.onFailure(new ServiceException(9999, "json数据异常"));
                    }
                }
            }
        });
    }

    /**
     * 设置回调
     */
    public void setOnMetaSearchListener(OnPrMetaSearchListener onPrMetaSearchListener) {
        // Replaces the listener for all three searches, including requests whose responses have
        // not yet arrived.
        this.onPrMetaSearchListener = onPrMetaSearchListener;
    }

}
