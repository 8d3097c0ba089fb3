/*
 * Sends administrative-district lookups, by keyword or by a longitude/latitude string, to the
 * service through SGFastHttpClient and turns the JSON reply into DistrictResult objects. Private
 * builders assemble one GET request per query kind. The blocking search methods execute it on the
 * caller's thread and map the body straight onto DistrictResult, while the asynchronous ones hand
 * it to a callback. Async callbacks parse a DistrictResponse envelope, pass its data to the typed
 * listener only when infocode is "10000", and forward the raw JSON to the JSON listener, checking
 * and notifying each listener independently. Both listener fields are read when a callback fires,
 * not when the request starts.
 */
package cn.renrevan.api.services.district;

import android.content.Context;

import cn.renrevan.api.services.Constant;
import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.api.services.ServiceException;
import cn.renrevan.commons.geojson.Geometry;
import cn.renrevan.commons.geojson.Point;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;
import cn.renrevan.commons.geojson.gson.GeometryDeserializer;
import cn.renrevan.commons.geojson.gson.PointDeserializer;
import cn.renrevan.commons.http.GetBuilder;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.http.Response;
import cn.renrevan.commons.logger.LogManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Call;

/**
 * 行政区查询封装类
 */
public class DistrictSearch {
    /**
     * Typed listener; when null, the async callbacks skip parsing entirely. Replacing it while a
     * request is in flight changes who receives that request's result.
     */
    public OnDistrictSearchListener onDistrictSearchListener;
    /**
     * Raw JSON listener; it may be set together with the typed listener, and then both are
     * notified for the same reply.
     */
    public OnDistrictJsonSearchListener onDistrictJsonSearchListener;
    // 上下文环境
    public Context context;

    // 构造方法
    public DistrictSearch(Context context) {
        // Stored and handed to SGFastHttpClient.get for every request this object builds.
        this.context = context;
    }

    /**
     * Sends keyword, subdistrict, extension, page, pageSize and levels as query parameters under
     * Constant.DISTRICT_SEARCH. A fresh RequestCall is built on every call, so the same query
     * object can be sent again.
     */
    private RequestCall getKeywordCall(DistrictKeywordQuery districtQuery) {
        GetBuilder getBuilder = SGFastHttpClient.get(context)
                .addPath(Constant.DISTRICT_SEARCH)
                .addParams("keyword", districtQuery.getKeyword())
                .addParams("subdistrict", districtQuery.getSubdistrict())
                .addParams("extension", districtQuery.isExtension())
                .addParams("page", districtQuery.getPage())
                .addParams("pageSize", districtQuery.getPageSize())
                .addParams("levels", districtQuery.getLevels());
        return getBuilder.build();
    }

    /**
     * The location parameter is the preformatted "longitude,latitude" string from the query, null
     * if setLocation was never called. The level goes out under the singular name "level", whereas
     * the keyword and Plus requests use "levels".
     */
    private RequestCall getLocationCall(DistrictLocationQuery locationQuery) {
        GetBuilder getBuilder = SGFastHttpClient.get(context)
                .addPath(Constant.DISTRICT_SEARCH_LOCATION)
                .addParams("location", locationQuery.getLocation())
                .addParams("subdistrict", locationQuery.getSubdistrict())
                .addParams("extension", locationQuery.isExtension())
                .addParams("level", locationQuery.getLevel());
        return getBuilder.build();
    }

    /**
     * Same parameters as getLocationCall but against Constant.DISTRICT_SEARCH_LOCATION_PLUS and
     * with the level sent as "levels".
     */
    private RequestCall getLocationPlusCall(DistrictLocationQuery locationQuery) {
        GetBuilder getBuilder = SGFastHttpClient.get(context)
                .addPath(Constant.DISTRICT_SEARCH_LOCATION_PLUS)
                .addParams("location", locationQuery.getLocation())
                .addParams("subdistrict", locationQuery.getSubdistrict())
                .addParams("extension", locationQuery.isExtension())
                .addParams("levels", locationQuery.getLevel());
        return getBuilder.build();
    }

    /**
     * 关键字查询
     *
     * @param districtQuery 封装请求参数实体类
     * @return DistrictResult
     */
    public DistrictResult searchByKeyword(DistrictKeywordQuery districtQuery) throws IOException {
        // Returned unchanged when there is no response or the body string is null, so the caller
        // gets an empty result object instead of null.
        DistrictResult districtResult = new DistrictResult();
        RequestCall requestCall = getKeywordCall(districtQuery);
        // Synchronous counterpart of executeAsync; an IOException from executing or from reading
        // the body propagates out of this method.
        Response response = requestCall.execute();
        if (response != null) {
            // The GeoJSON adapter factory plus the Point and Geometry deserializers let geometry
            // fields in the reply parse into the geojson types. A new Gson is built on every call.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                    .registerTypeAdapter(Point.class, new PointDeserializer())
                    .registerTypeAdapter(Geometry.class, new GeometryDeserializer())
                    .create();
            String json = response.body().string();
            if (json != null) {
                // The body is mapped straight onto DistrictResult with the same GeoJSON adapters
                // the location calls register.
                districtResult = gson.fromJson(json, DistrictResult.class);
            }
        }
        return districtResult;
    }

    /**
     * 经纬度查询，阻塞状态
     *
     * @param locationQuery 封装请求参数实体类
     * @return DistrictResult
     */
    public DistrictResult searchByLocation(DistrictLocationQuery locationQuery) throws IOException {
        // Same empty-object default as searchByKeyword when nothing usable comes back.
        DistrictResult districtResult = new DistrictResult();
        RequestCall requestCall = getLocationCall(locationQuery);
        Response response = requestCall.execute();
        if (response != null) {
            String json = response.body().string();
            if (json != null) {
                // Unlike searchByKeyword, the Gson here is only built once a non-null body has
                // been read.
                GsonBuilder builder = new GsonBuilder();
                // 注册GeoJSON解析适配器
                builder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
                builder.registerTypeAdapter(Point.class, new PointDeserializer());
                builder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
                Gson gsons = builder.create();
                districtResult = gsons.fromJson(json, DistrictResult.class);
            }
        }
        return districtResult;
    }

    /**
     * 经纬度查询（Plus），异步方式
     *
     * @param locationQuery 封装请求参数实体类
     */
    public void searchByLocationPlus(DistrictLocationQuery locationQuery) {
        // This request uses a literal path. Like getLocationPlusCall, it sends the query's
        // extension and, as "levels", its level.
        SGFastHttpClient.get(context)
                .addPath("/rest/v1/district/searchByLocationPlus")
                .addParams("location", locationQuery.getLocation())
                .addParams("subdistrict", locationQuery.getSubdistrict())
                .addParams("extension", locationQuery.isExtension())
                .addParams("levels", locationQuery.getLevel())
                .build()
                .executeAsync(new RequestCall.HttpCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a transport failure each listener gets a new Throwable carrying only
                        // the IOException message, so the original exception and its stack are not
                        // passed on.
                        if (onDistrictSearchListener != null) {
                            onDistrictSearchListener.onFailure(new Throwable("服务访问失败，错误信息[" + e.getMessage() + "]"));
                        }
                        if (onDistrictJsonSearchListener != null) {
                            onDistrictJsonSearchListener.onFailure(new Throwable("服务访问失败，错误信息[" + e.getMessage() + "]"));
                        }
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response, String json) throws IOException {

                        // The typed path parses the DistrictResponse envelope rather than
                        // DistrictResult, so infocode can be checked before the data is delivered.
                        if (onDistrictSearchListener != null) {
                            if (json != null) {
                                GsonBuilder builder = new GsonBuilder();
                                builder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
                                builder.registerTypeAdapter(Point.class, new PointDeserializer());
                                builder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
                                Gson gsons = builder.create();
                                DistrictResponse districtResponse = gsons.fromJson(json, DistrictResponse.class);
                                String infocode = districtResponse.getInfocode();
                                // "10000" is the only infocode treated as success. Any other
                                // value, for example "20001", is logged and reported as
                                // ServiceException(20001, info). A code that is not a number makes
                                // Integer.parseInt throw NumberFormatException inside this
                                // callback.
                                if (districtResponse.getInfocode().equals("10000")) {
                                    DistrictResult districtResult = districtResponse.getData();
                                    onDistrictSearchListener.OnDistrictSearch(districtResult);
                                } else {
                                    LogManager.writeProgramLog(10003, infocode, "DistrictSearch", "searchByLocationAsync");
                                    onDistrictSearchListener.onFailure(new ServiceException(Integer.parseInt(infocode), districtResponse.getInfo()));
                                }
                            } else {
                                // A null body is logged and reported to the typed listener as a
                                // plain Throwable.
                                LogManager.writeProgramLog(10002, "json为空", "DistrictSearch", "searchByLocationAsync");
                                onDistrictSearchListener.onFailure(new Throwable("json为空"));
                            }
                        }
                        // The JSON listener receives the raw body whatever its infocode, so it
                        // sees a success call even when the typed listener was just given a
                        // ServiceException.
                        if (onDistrictJsonSearchListener != null) {
                            if (json != null) {
                                onDistrictJsonSearchListener.onDistrictSearch(json);
                            } else {
                                onDistrictJsonSearchListener.onFailure(new Throwable("json为空"));
                            }
                        }

                    }
                });
    }

    /**
     * 以异步方式请求关键字查询行政区
     *
     * @param districtQuery 封装请求参数实体类
     */
    public void searchByKeywordAsync(DistrictKeywordQuery districtQuery) throws IOException {
        // Uses the keyword request from getKeywordCall; the callback follows the same two-listener
        // scheme as the location methods.
        RequestCall requestCall = getKeywordCall(districtQuery);
        requestCall.executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Of the three async methods, only this one writes a program log on a transport
                // failure before notifying the listeners.
                LogManager.writeProgramLog(10001, e.getMessage(), "DistrictSearch", "searchByKeywordAsync");
                if (onDistrictSearchListener != null) {
                    onDistrictSearchListener.onFailure(new Throwable("服务访问失败，错误信息[" + e.getMessage() + "]"));
                }
                if (onDistrictJsonSearchListener != null) {
                    onDistrictJsonSearchListener.onFailure(new Throwable("服务访问失败，错误信息[" + e.getMessage() + "]"));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response, String json) throws IOException {
                // Same envelope parsing and "10000" check as the location callbacks, logged under
                // the method name searchByKeywordAsync.
                if (onDistrictSearchListener != null) {
                    if (json != null) {
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
                        builder.registerTypeAdapter(Point.class, new PointDeserializer());
                        builder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
                        Gson gsons = builder.create();
                        DistrictResponse districtResponse = gsons.fromJson(json, DistrictResponse.class);
                        String infocode = districtResponse.getInfocode();
                        if (districtResponse.getInfocode().equals("10000")) {
                            DistrictResult districtResult = districtResponse.getData();
                            onDistrictSearchListener.OnDistrictSearch(districtResult);
                        } else {
                            LogManager.writeProgramLog(10003, infocode, "DistrictSearch", "searchByKeywordAsync");
                            onDistrictSearchListener.onFailure(new ServiceException(Integer.parseInt(infocode), districtResponse.getInfo()));
                        }
                    } else {
                        LogManager.writeProgramLog(10002, "json为空", "DistrictSearch", "searchByKeywordAsync");
                        onDistrictSearchListener.onFailure(new Throwable("json为空"));
                    }
                }
                // Runs after the typed listener has been handled, so with both listeners set the
                // typed one is always called first.
                if(onDistrictJsonSearchListener!=null){
                    if (json != null) {
                        onDistrictJsonSearchListener.onDistrictSearch(json);
                    } else {
                        onDistrictJsonSearchListener.onFailure(new Throwable("json为空"));
                    }
                }
            }
        });
    }

    /**
     * 以异步方式请求经纬度查询行政区
     *
     * @param locationQuery 封装请求参数实体类
     */
    public void searchByLocationAsync(final DistrictLocationQuery locationQuery) throws IOException {
        // Built by getLocationCall, so it targets Constant.DISTRICT_SEARCH_LOCATION and sends the
        // level as "level".
        RequestCall requestCall = getLocationCall(locationQuery);
        requestCall.executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onDistrictSearchListener != null) {
                    onDistrictSearchListener.onFailure(new Throwable("服务访问失败，错误信息[" + e.getMessage() + "]"));
                }
                if (onDistrictJsonSearchListener != null) {
                    onDistrictJsonSearchListener.onFailure(new Throwable("服务访问失败，错误信息[" + e.getMessage() + "]"));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response, String json) throws IOException {
                // Typed delivery: parse the envelope, then either pass its data on or turn
                // infocode and info into a ServiceException.
                if (onDistrictSearchListener != null) {
                    if (json != null) {
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
                        builder.registerTypeAdapter(Point.class, new PointDeserializer());
                        builder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
                        Gson gsons = builder.create();
                        DistrictResponse districtResponse = gsons.fromJson(json, DistrictResponse.class);
                        String infocode = districtResponse.getInfocode();
                        if (districtResponse.getInfocode().equals("10000")) {
                            DistrictResult districtResult = districtResponse.getData();
                            onDistrictSearchListener.OnDistrictSearch(districtResult);
                        } else {
                            LogManager.writeProgramLog(10003, infocode, "DistrictSearch", "searchByLocationAsync");
                            onDistrictSearchListener.onFailure(new ServiceException(Integer.parseInt(infocode), districtResponse.getInfo()));
                        }
                    } else {
                        LogManager.writeProgramLog(10002, "json为空", "DistrictSearch", "searchByLocationAsync");
                        onDistrictSearchListener.onFailure(new Throwable("json为空"));
                    }
                }
                // Raw JSON is forwarded without inspecting infocode, exactly as in the other async
                // methods.
                if(onDistrictJsonSearchListener!=null){
                    if (json != null) {
                        onDistrictJsonSearchListener.onDistrictSearch(json);
                    } else {
                        onDistrictJsonSearchListener.onFailure(new Throwable("json为空"));
                    }
                }
            }
        });
    }

    /**
     * 为DistrictSearch类设置一个DistrictSearch.OnDistrictSearchListener对象
     *
     * @param listener DistrictSearch.OnDistrictSearchListener对象
     */
    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        // Overwrites any previous typed listener; passing null turns typed delivery off for later
        // callbacks.
        this.onDistrictSearchListener = listener;
    }

    /**
     * Overwrites any previous JSON listener; it can coexist with the typed listener rather than
     * replacing it.
     */
    public void setOnDistrictJsonSearchListener(OnDistrictJsonSearchListener listener) {
        this.onDistrictJsonSearchListener = listener;
    }

    /**
     * 行政区查询结果回调接口
     */
    public interface OnDistrictSearchListener {
        /**
         * 返回行政区查询结果
         *
         * @param result 行政区查询结果实体类
         */
        void OnDistrictSearch(DistrictResult result);

        /**
         * Called for transport failures, for a null body, and for a non-"10000" infocode, which
         * arrives as a ServiceException built from infocode and info.
         */
        void onFailure(Throwable throwable);
    }

    /**
     * Receives the unparsed reply body, so it includes the envelope fields such as infocode as the
     * server sent them.
     */
    public interface OnDistrictJsonSearchListener {
        /**
         * 返回行政区查询结果
         *
         * @param json 行政区查询结果
         */
        void onDistrictSearch(String json);

        /**
         * Called only for a transport failure or a null body; a non-"10000" infocode still arrives
         * through onDistrictSearch.
         */
        void onFailure(Throwable throwable);
    }
}
