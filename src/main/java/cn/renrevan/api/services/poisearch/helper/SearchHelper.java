/*
 * Builds HTTP GET requests for input tips, nearby, polygon, keyword, full-text and POI-id
 * searches, runs them asynchronously and turns each JSON reply into model objects. Callers first
 * fill the shared fields (query, searchBound, ftsQuery, inputtipsQuery, appId, listeners) through
 * the constructors or setters, then call a search method, which reads those fields when the
 * request is built. The response parsers read query and searchBound again when the reply arrives.
 * Each reply goes to a pair of listeners: one receives parsed objects and the other the raw JSON,
 * both with the same error code. The error code comes from the reply's "infocode" field, and 10000
 * is the only value that skips the program log.
 */
package cn.renrevan.api.services.poisearch.helper;

import android.content.Context;
import android.util.Log;

import cn.renrevan.api.services.Constant;
import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.api.services.core.LatLonPoint;
import cn.renrevan.api.services.core.PoiChildren;
import cn.renrevan.api.services.core.PoiItem;
import cn.renrevan.api.services.help.Inputtips;
import cn.renrevan.api.services.help.InputtipsQuery;
import cn.renrevan.api.services.help.Tip;
import cn.renrevan.api.services.poisearch.FtsResult;
import cn.renrevan.api.services.poisearch.LatLonPointDeserializer;
import cn.renrevan.api.services.poisearch.Photo;
import cn.renrevan.api.services.poisearch.PoiResult;
import cn.renrevan.api.services.poisearch.PoiSearch;
import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.geojson.gson.GeoJsonAdapterFactory;
import cn.renrevan.commons.http.GetBuilder;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.logger.LogManager;
import cn.renrevan.commons.utils.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;

public class SearchHelper {

    public static final String TAG = "SearchHelper";

    /**
     * The searches share one listener slot per kind. Each slot holds at most one listener and may
     * be null, in which case that kind of delivery is skipped; the Json variants receive the
     * unparsed response text.
     */
    public PoiSearch.OnPoiSearchListener onPoiSearchListener;

    public PoiSearch.OnPoiJsonSearchListener onPoiJsonSearchListener;

    public PoiSearch.OnFtsSearchListener onFtsSearchListener;

    public PoiSearch.OnFtsJsonSearchListener onFtsJsonSearchListener;

    public Inputtips.InputtipsListener onInputtipsSearchListener;

    public Inputtips.InputtipsJsonListener onInputtipsJsonSearchListener;

    /**
     * Used by keyword, nearby and polygon searches. It is also passed into every PoiResult built
     * by getPoiResult, so the result carries whatever query is set when the response arrives.
     */
    public PoiSearch.Query query;

    public PoiSearch.FtsQuery ftsQuery;

    /**
     * Supplies the center and radius for nearby search and the vertex list for polygon search.
     * Like query, it is copied into PoiResult when each response is parsed.
     */
    public PoiSearch.SearchBound searchBound;

    public InputtipsQuery inputtipsQuery;

    /**
     * When non-null, POI and full-text requests get an access_token parameter from the auth
     * manager for this id; when null, they are sent without one.
     */
    public String appId;

    /**
     * Kept separate from appId so input-tips requests can be authorised under their own id; when
     * null, no token is added to those requests.
     */
    public String appIdInputTips;

    public Context context;

    /**
     * Sets only the context, so the query, bound and listeners must be set through setters before
     * any search is called.
     */
    public SearchHelper(Context mContext) {
        this.context = mContext;
    }


    public SearchHelper(Context mContext, PoiSearch.Query mQuery) {
        Log.d(TAG, "SearchHelper() context query");
        this.context = mContext;
        this.query = mQuery;
    }

    public SearchHelper(Context mContext, InputtipsQuery mInputtipsQuery) {
        Log.d(TAG, "SearchHelper() context inputtipsQuery");
        this.context = mContext;
        this.inputtipsQuery = mInputtipsQuery;
    }


    /**
     * Starts at 10000 and replaces it only when the reply parses as JSON and "infocode" is an
     * integer. For example, {"infocode":"20000"} gives 20000, while a missing infocode ("" fails
     * parseInt), a non-JSON body or an empty string leaves 10000.
     */
    private int getErrorCode(String resultString) {
        int errorCode = 10000;
        String infocode = "";
        if (!TextUtils.isEmpty(resultString)) {
            try {
                JSONObject obj = new JSONObject(resultString);
                infocode = obj.optString("infocode");
                int code = Integer.parseInt(infocode);
                errorCode = code;
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return errorCode;
    }

    // Parses a "lon,lat" string into a point
    private LatLonPoint getLatLonPoint(String locstr) {

        // A string with no comma, such as "116.3", splits into one piece, so the method returns
        // null instead of a point. Note that the longitude comes first: "116.3,39.9" gives lat
        // 39.9, lon 116.3.
        if (!android.text.TextUtils.isEmpty(locstr)) {
            LatLonPoint point = null;
            String ps[] = locstr.split(",");
            if (ps != null && ps.length > 1) {
                double lat = Double.parseDouble(ps[1]);
                double lon = Double.parseDouble(ps[0]);
                point = new LatLonPoint(lat, lon);
            }
            return point;
        }
        return null;
    }

    /**
     * Returns null for empty or unparsable input. When "pois" is missing or empty, the items
     * argument stays null rather than an empty list. The info, count, infocode and status values
     * only reach the debug log.
     */
    private PoiResult getPoiResult(String resultString) {
        PoiResult result = null;
        if (!TextUtils.isEmpty(resultString)) {
            try {
                JSONObject obj = new JSONObject(resultString);
                JSONObject sug = obj.optJSONObject("suggestion");
                String info = sepcialStrHandle(obj.optString("info"));
                String count = sepcialStrHandle(obj.optString("count"));
                String infocode = sepcialStrHandle(obj.optString("infocode"));
                String status = sepcialStrHandle(obj.optString("status"));
                JSONArray arrs = obj.optJSONArray("pois");
                ArrayList<PoiItem> poiItems = null;
                if (arrs != null && arrs.length() > 0) {
                    poiItems = new ArrayList<>();
                    for (int i = 0; i < arrs.length(); i++) {
                        JSONObject obji = arrs.getJSONObject(i);
                        PoiItem poiItem = getPoiitem(obji);
                        if (poiItem != null) {
                            poiItems.add(poiItem);
                        }
                    }
                    Log.d(TAG, "poiItems.size() =" + poiItems.size());
                }
                // Passes the current query and searchBound fields along with the fixed arguments
                // shown, so the result reflects the fields as they are at parse time, not as they
                // were when the request was sent.
                result = PoiResult.createPagedResult(query, searchBound, null, null, 0, 15, poiItems);
                Log.d(TAG, "info=" + info
                        + " , count=" + count
                        + " , infocode=" + infocode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Used for lookup by POI id. Only the first element of "pois" is parsed, and null is returned
     * for empty input, bad JSON or an empty array.
     */
    private PoiItem getPoiitem(String resultString) {

        if (!TextUtils.isEmpty(resultString)) {
            try {
                JSONObject obj = new JSONObject(resultString);
                JSONArray arrs = obj.optJSONArray("pois");
                if (arrs != null && arrs.length() > 0) {
                    return getPoiitem(arrs.getJSONObject(0));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps one POI JSON object onto a PoiItem. Most string fields go through sepcialStrHandle so
     * that empty nested objects become "". Entrance and exit points use the same "lon,lat" parser
     * as the main location and become null when absent.
     */
    private PoiItem getPoiitem(JSONObject obj) {
        PoiItem poiItem = null;
        if (obj == null) return null;
        String parent = sepcialStrHandle(obj.optString("parent"));
        String match = sepcialStrHandle(obj.optString("match"));
        String adcode = sepcialStrHandle(obj.optString("adcode"));
        String districtCode = adcode;
        String groupbuy_num = sepcialStrHandle(obj.optString("groupbuy_num"));
        String recommend = sepcialStrHandle(obj.optString("recommend"));
        String address = sepcialStrHandle(obj.optString("address"));
        String alias = sepcialStrHandle(obj.optString("alias"));
        String importance = obj.optString("importance");
        String shopinfo = obj.optString("shopinfo");
        String tag = obj.optString("tag");
        String shopid = sepcialStrHandle(obj.optString("shopid"));
        String name = sepcialStrHandle(obj.optString("name"));
        String business_area = sepcialStrHandle(obj.optString("business_area"));
        String location = sepcialStrHandle(obj.optString("location"));
        LatLonPoint latLonPoint = getLatLonPoint(location);
        String type = sepcialStrHandle(obj.optString("type"));
        String timestamp = obj.optString("timestamp");
        String gridcode = obj.optString("gridcode");
        String website = sepcialStrHandle(obj.optString("website"));
        String id = obj.optString("id");
        String event = obj.optString("event");
        String poiweight = obj.optString("poiweight");
        String exit_location = obj.optString("exit_location");
        LatLonPoint exitLatLonPoint = getLatLonPoint(exit_location);
        String entr_location = obj.optString("entr_location");
        LatLonPoint enterLatLonPoint = getLatLonPoint(entr_location);
        String typecode = sepcialStrHandle(obj.optString("typecode"));
        String indoor_map = obj.optString("indoor_map");
        String navi_poiid = obj.optString("navi_poiid");
        String biz_type = obj.optString("biz_type");
        String discount_num = obj.optString("discount_num");
        String cityname = sepcialStrHandle(obj.optString("cityname"));
        String citycode = sepcialStrHandle(obj.optString("citycode"));
        String postcode = sepcialStrHandle(obj.optString("postcode"));
        String childtype = obj.optString("childtype");
        String pcode = sepcialStrHandle(obj.optString("pcode"));
        String adname = sepcialStrHandle(obj.optString("adname"));
        String pname = sepcialStrHandle(obj.optString("pname"));
        String tel = sepcialStrHandle(obj.optString("tel"));
        String distance = obj.optString("distance");
        String email = sepcialStrHandle(obj.optString("email"));
        JSONArray childrenObjs;
        List<PoiChildren> children = new ArrayList<>();
        try {
            // getJSONArray throws when "children" is missing or not an array. The catch then
            // leaves children as the empty list created above, so setChildren never receives null
            // from this path.
            childrenObjs = obj.getJSONArray("children");
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Registers the GeoJSON adapters and the LatLonPoint deserializer so that coordinates
            // nested inside child entries are converted into LatLonPoint objects.
            gsonBuilder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
            gsonBuilder.registerTypeAdapter(LatLonPoint.class, new LatLonPointDeserializer());
            Gson gson = gsonBuilder.create();
            Type listType = new TypeToken<ArrayList<PoiChildren>>() {
            }.getType();
            children = gson.fromJson(childrenObjs.toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray photoJsonArray;
        List<Photo> photoList = new ArrayList<>();

        try {
            // The same fallback applies here as for children: a missing "photos" array leaves
            // photoList as an empty list. Plain Gson is enough because Photo needs no custom
            // adapters here.
            photoJsonArray = obj.getJSONArray("photos");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Photo>>() {
            }.getType();
            photoList = gson.fromJson(photoJsonArray.toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // id, location, name and address go to the constructor and the remaining fields through
        // setters. The "type" string is stored as the type description and "pcode" as the province
        // code.
        PoiItem item = new PoiItem(id, latLonPoint, name, address);
        item.setChildren(children);
        item.setAdCode(adcode);
        item.setPhotos(photoList);
        item.setAdName(adname);
        item.setBusinessArea(business_area);
        item.setCityCode(citycode);
        item.setCityName(cityname);
        item.setEmail(email);
        item.setEnter(enterLatLonPoint);
        item.setExit(exitLatLonPoint);
        item.setPostcode(postcode);
        item.setProvinceCode(pcode);
        item.setProvinceName(pname);
        item.setShopID(shopid);
        item.setTel(tel);
        item.setTypeCode(typecode);
        item.setTypeDes(type);
        item.setWebsite(website);
        poiItem = item;
        return poiItem;
    }

    // Joins the points as "lon,lat|lon,lat|..." and URL-encodes the result
    private String getPolyGon(List<LatLonPoint> list) {
        // Lists with fewer than two points leave poly as "". For points (lat 39.9, lon 116.3) and
        // (lat 39.8, lon 116.4), the loop yields "116.3,39.9|" and then appends the last point
        // without a separator, giving "116.3,39.9|116.4,39.8".
        String poly = "";
        if (list != null && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                LatLonPoint latLng = list.get(i);
                String polyStr = latLng.getLongitude() + "," + latLng.getLatitude();
                if (i == 0) {
                    poly = polyStr + "|";
                } else if (i == list.size() - 1) {
                    poly = poly + polyStr;
                } else {
                    poly = poly + polyStr + "|";
                }
            }
        }
        // Returned unencoded: GetBuilder percent-encodes every parameter value, so the "," and "|"
        // separators are encoded once there.
        return poly;
    }

    /**
     * Returns null, not an empty list, when the text is empty, unparsable or has no "tips"
     * entries. Each tip's position is null when its location string has no comma.
     */
    private List<Tip> getTips(String resultString) {
        List<Tip> tips = null;
        if (!TextUtils.isEmpty(resultString)) {
            try {
                JSONObject obj = new JSONObject(resultString);
                JSONArray info = obj.optJSONArray("tips");
                if (info != null && info.length() > 0) {
                    tips = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        JSONObject tipi = info.getJSONObject(i);
                        String tipId = tipi.optString("id");
                        String name = sepcialStrHandle(tipi.optString("name"));
                        String districtname = sepcialStrHandle(tipi.optString("district"));
                        String adcode = sepcialStrHandle(tipi.optString("adcode"));
                        String locstr = sepcialStrHandle(tipi.optString("location"));
                        LatLonPoint location = getLatLonPoint(locstr);
                        String address = sepcialStrHandle(tipi.optString("address"));
                        String typecode = sepcialStrHandle(tipi.optString("typecode"));
                        Tip aTip = new Tip();
                        aTip.setAdcode(adcode);
                        aTip.setAddress(address);
                        aTip.setDistrict(districtname);
                        aTip.setID(tipId);
                        aTip.setName(name);
                        aTip.setPostion(location);
                        aTip.setTypeCode(typecode);
                        tips.add(aTip);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tips;
    }

    // An empty JSON object "{}" is treated as an empty string
    private String sepcialStrHandle(String tarStr) {
        // org.json's optString turns a nested object value into its JSON text, so a field sent as
        // {} would otherwise come through as the literal two characters.
        if (tarStr != null && tarStr.equals("{}")) {
            tarStr = "";
        }
        return tarStr;
    }

    public PoiSearch.SearchBound getBound() {
        return searchBound;
    }

    public PoiSearch.FtsQuery getFtsQuery() {
        return ftsQuery;
    }

    public InputtipsQuery getInputtipsQuery() {
        return inputtipsQuery;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    /**
     * Reads inputtipsQuery without a null check, so it must be set before this call. Location is
     * sent as "lon,lat" only when the query has one.
     */
    public void requestInputtipsAsyn() {
        Log.d(TAG, "requestInputtipsAsyn()");

        GetBuilder builder = SGFastHttpClient.get(context).addPath(Constant.INPUT_TIPS_SEARCH_PATH)
                .addParams("keywords", inputtipsQuery.getKeyword())
                .addParams("city", inputtipsQuery.getCity())
                .addParams("type", inputtipsQuery.getType())
                .addParams("citylimit", inputtipsQuery.getCityLimit())
                .addParams("datatype", inputtipsQuery.getDatatype())
                .addParams("output", "JSON");
        if (inputtipsQuery.getLocation() != null) {
            builder.addParams("location",
                    inputtipsQuery.getLocation().getLongitude()
                            + "," + inputtipsQuery.getLocation().getLatitude());
        }
        if (appIdInputTips != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(context).getAccessToken(appIdInputTips));
        }
        builder.build().executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure()1" + e.getMessage());
                LogManager.writeProgramLog(10001, e.getMessage(), "SearchHelper", "requestInputtipsAsyn");
                // 10001 is the code used for transport failures; both listeners receive null data
                // with it.
                if (onInputtipsSearchListener != null)
                    onInputtipsSearchListener.onGetInputtips(null, 10001);
                if (onInputtipsJsonSearchListener != null)
                    onInputtipsJsonSearchListener.onGetInputtips(null, 10001);
            }

            @Override
            public void onResponse(Call call, Response response, String resultString) throws IOException {
                Log.d(TAG, "onResponse() ");
                // When the body is null, only the program log entry with 10002 is written and
                // neither listener is called.
                if (resultString != null) {
                    int errorCode = getErrorCode(resultString);
                    if (errorCode != 10000) {
                        LogManager.writeProgramLog(errorCode, "" + errorCode, "SearchHelper", "requestInputtipsAsyn");
                    }
                    // Tips are parsed whatever the error code, so a listener can receive a
                    // non-10000 code together with a null or partial list.
                    List<Tip> tips = getTips(resultString);
                    if (onInputtipsSearchListener != null)
                        onInputtipsSearchListener.onGetInputtips(tips, errorCode);
                    if (onInputtipsJsonSearchListener != null)
                        onInputtipsJsonSearchListener.onGetInputtips(resultString, errorCode);
                } else {
                    LogManager.writeProgramLog(10002, "json为空", "SearchHelper", "requestInputtipsAsyn");
                }

            }
        });

    }

    public void searchAroundAsyn() {
        Log.d(TAG, "searchAroundAsyn() ");
        // Returns without calling any listener when the query, bound or bound center is missing,
        // so callers get no callback in those cases.
        if (query == null || searchBound == null) {
            return;
        }
        LatLonPoint centerPoint = searchBound.getCenter();
        if (centerPoint == null) return;
        String location = centerPoint.getLongitude() + "," + centerPoint.getLatitude();
        String sortRule;
        // The bound's distance flag selects the "distance" rule; otherwise "weight" is sent.
        if (searchBound.isDistanceSort()) {
            sortRule = "distance";
        } else {
            sortRule = "weight";
        }
        GetBuilder builder = SGFastHttpClient.get(context).addPath(Constant.PLACE_AROUND_PATH)
                .addParams("keywords", query.getQueryString())
                .addParams("city", query.getCity())
                .addParams("types", query.getCategory())
                .addParams("location", location)
                .addParams("radius", searchBound.getRange())
                .addParams("sortrule", sortRule)
                .addParams("extensions", query.getExtensions())
                .addParams("offset", query.getPageSize())
                .addParams("page", query.getPageNum());
        if (appId != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(context).getAccessToken(appId));
        }
        builder.build().executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure()");
                LogManager.writeProgramLog(10001, e.getMessage(), "SearchHelper", "searchAroundAsyn");
                if (onPoiSearchListener != null)
                    onPoiSearchListener.onPoiSearched(null, 10001);
                if (onPoiJsonSearchListener != null)
                    onPoiJsonSearchListener.onPoiSearched(null, 10001);
            }

            @Override
            public void onResponse(Call call, Response response, String resultString) {
                Log.d(TAG, "onResponse()");
                if (resultString != null) {
                    int errorCode = getErrorCode(resultString);
                    if (errorCode != 10000) {
                        LogManager.writeProgramLog(errorCode, "" + errorCode, "SearchHelper", "searchAroundAsyn");
                    }
                    // Parsing happens after the error-code check and regardless of its value; a
                    // reply without "pois" yields a PoiResult with no items.
                    PoiResult poiResult = getPoiResult(resultString);
                    if (onPoiSearchListener != null)
                        onPoiSearchListener.onPoiSearched(poiResult, errorCode);
                    if (onPoiJsonSearchListener != null)
                        onPoiJsonSearchListener.onPoiSearched(resultString, errorCode);

                } else {
                    LogManager.writeProgramLog(10002, "json为空", "SearchHelper", "searchAroundAsyn");
                }
            }
        });
    }

    /**
     * Reads ftsQuery directly, so setFtsQuery must be called first. Unlike the other searches,
     * this reply is decoded with Gson into FtsResult instead of the org.json helpers above.
     */
    public void searchFtsKeyword() {
        Log.d(TAG, "searchFtsKeyword()");
        GetBuilder builder = SGFastHttpClient.get(context).addPath(Constant.FTS_SEARCH_PATH)
                .addParams("keywords", ftsQuery.getKeywords())
                .addParams("city", ftsQuery.getCity())
                .addParams("geoobj", ftsQuery.getGeoobj())
                .addParams("page_size", ftsQuery.getPageSize())
                .addParams("page_num", ftsQuery.getPageNum());
        if (appId != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(context).getAccessToken(appId));
        }
        builder.build().executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure()");
                LogManager.writeProgramLog(10001, e.getMessage(), "SearchHelper", "searchFtsKeyword");
                if (onFtsSearchListener != null)
                    onFtsSearchListener.onPoiSearched(null, 10001);
                if (onFtsJsonSearchListener != null)
                    onFtsJsonSearchListener.onPoiSearched(null, 10001);

            }

            @Override
            public void onResponse(Call call, Response response, String resultString) throws IOException {
                Log.d(TAG, "onResponse() ");
                if (resultString != null) {
                    int errorCode;
                    FtsResult ftsResult = new FtsResult();
                    try {
                        JSONObject object = new JSONObject(resultString);
                        String count = object.optString("count");
                        String infocode = object.optString("infocode");
                        String status = object.optString("status");
                        String info = object.optString("info");
                        // A count of "0" builds the result by hand with an empty pois list, so
                        // listeners get a non-null list instead of relying on Gson's handling of
                        // the reply.
                        if (count.equals("0")) {
                            ftsResult = new FtsResult();
                            ftsResult.setCount("0");
                            ftsResult.setPois(new ArrayList<>());
                            ftsResult.setInfocode(infocode);
                            ftsResult.setInfo(info);
                            ftsResult.setStatus(status);
                        } else {
                            Gson gson = new Gson();
                            ftsResult = gson.fromJson(resultString, FtsResult.class);
                        }
                        String errorCodeString = ftsResult.getInfocode();
                        // Defaults to 0 here, not 10000, so a missing or non-numeric infocode is
                        // reported as 0 and is logged as an error.
                        errorCode = 0;
                        try {
                            errorCode = Integer.valueOf(errorCodeString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (errorCode != 10000) {
                            LogManager.writeProgramLog(errorCode, "" + errorCode, "SearchHelper", "searchFtsKeyword");
                        }
                        if (onFtsSearchListener != null)
                            onFtsSearchListener.onPoiSearched(ftsResult, errorCode);
                        if (onFtsJsonSearchListener != null)
                            onFtsJsonSearchListener.onPoiSearched(resultString, errorCode);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (onFtsSearchListener != null)
                            onFtsSearchListener.onPoiSearched(null, -1);
                        if (onFtsJsonSearchListener != null)
                            onFtsJsonSearchListener.onPoiSearched(null, -1);
                    }

                } else {
                    LogManager.writeProgramLog(10002, "json为空", "SearchHelper", "searchFtsKeyword");
                }

            }
        });

    }


    public void searchPOIIdAsyn(String poiId) {
        Log.d(TAG, "searchPOIIdAsyn() ");
        GetBuilder builder = SGFastHttpClient.get(context).addPath(Constant.PLACE_SEARCH_POIID_PATH)
                .addParams("children", 1)
                .addParams("id", poiId);
        if (appId != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(context).getAccessToken(appId));
        }
        builder.build().executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure()");
                LogManager.writeProgramLog(10001, e.getMessage(), "SearchHelper", "searchPOIIdAsyn");
                if (onPoiSearchListener != null)
                    onPoiSearchListener.onPoiItemSearched(null, 10001);
                if (onPoiJsonSearchListener != null)
                    onPoiJsonSearchListener.onPoiItemSearched(null, 10001);
            }

            @Override
            public void onResponse(Call call, Response response, String resultString) {
                Log.d(TAG, "onResponse()");
                if (resultString != null) {
                    int errorCode = getErrorCode(resultString);
                    if (errorCode != 10000) {
                        LogManager.writeProgramLog(errorCode, "" + errorCode, "SearchHelper", "searchPOIIdAsyn");
                    }
                    // The typed listener gets only the first POI of the reply, while the JSON
                    // listener gets the full text.
                    PoiItem poiItem = getPoiitem(resultString);
                    if (onPoiSearchListener != null)
                        onPoiSearchListener.onPoiItemSearched(poiItem, errorCode);
                    if (onPoiJsonSearchListener != null)
                        onPoiJsonSearchListener.onPoiItemSearched(resultString, errorCode);
                } else {
                    LogManager.writeProgramLog(10002, "json为空", "SearchHelper", "searchPOIIdAsyn");
                }
            }
        });

    }

    public void searchPoiAsyn() {
        Log.d(TAG, "searchPlaceAsyn() ");
        // query is used without a null check here, unlike the nearby and polygon searches.
        // coordtype and children are sent as fixed values.
        GetBuilder builder = SGFastHttpClient.get(context).addPath(Constant.PLACE_SEARCH_PATH)
                .addParams("keywords", query.getQueryString())
                .addParams("city", query.getCity())
                .addParams("citylimit", query.getCityLimit())
                .addParams("coordtype", "sg")
                .addParams("children", "1")
                .addParams("page", query.getPageNum())
                .addParams("offset", query.getPageSize())
                .addParams("extensions", query.getExtensions());
        if (appId != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(context).getAccessToken(appId));
        }
        builder.build().executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure()");
                LogManager.writeProgramLog(10001, e.getMessage(), "SearchHelper", "searchPoiAsyn");
                if (onPoiSearchListener != null)
                    onPoiSearchListener.onPoiSearched(null, 10001);
                if (onPoiJsonSearchListener != null)
                    onPoiJsonSearchListener.onPoiSearched(null, 10001);
            }

            @Override
            public void onResponse(Call call, Response response, String resultString) {
                Log.d(TAG, "onResponse()");
                if (resultString != null) {
                    int errorCode = getErrorCode(resultString);
                    if (errorCode != 10000) {
                        LogManager.writeProgramLog(errorCode, "" + errorCode, "SearchHelper", "searchPoiAsyn");
                    }
                    PoiResult poiResult = getPoiResult(resultString);
                    if (onPoiSearchListener != null) {
                        onPoiSearchListener.onPoiSearched(poiResult, errorCode);
                    }
                    if (onPoiJsonSearchListener != null)
                        onPoiJsonSearchListener.onPoiSearched(resultString, errorCode);
                } else {
                    LogManager.writeProgramLog(10002, "json为空", "SearchHelper", "searchPoiAsyn");
                }
            }
        });

    }

    public void searchPolygonAsyn() {
        Log.d(TAG, "searchPolygonAsyn()");
        if (query == null || searchBound == null) {
            return;
        }
        // The bound's vertex list is joined as "lon,lat|lon,lat|..."; fewer than two vertices send
        // an empty polygon parameter.
        String poly = getPolyGon(searchBound.getPolyGonList());
        Log.d(TAG, "poly=" + poly);
        GetBuilder builder = SGFastHttpClient
                .get(context).addPath(Constant.PLACE_POLYGON_PATH)
                .addParams("keywords", query.getQueryString())
                .addParams("polygon", poly)
                .addParams("types", query.getCategory())
                .addParams("offset", query.getPageSize())
                .addParams("page", query.getPageNum())
                .addParams("extensions", query.getExtensions());
        if (appId != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(context).getAccessToken(appId));
        }
        builder.build().executeAsync(new RequestCall.HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure()");
                LogManager.writeProgramLog(10001, e.getMessage(), "SearchHelper", "searchPolygonAsyn");
                if (onPoiSearchListener != null)
                    onPoiSearchListener.onPoiSearched(null, 10001);
                if (onPoiJsonSearchListener != null)
                    onPoiJsonSearchListener.onPoiSearched(null, 10001);
            }

            @Override
            public void onResponse(Call call, Response response, String resultString) {
                Log.d(TAG, "onResponse()");
                if (resultString != null) {
                    int errorCode = getErrorCode(resultString);
                    if (errorCode != 10000) {
                        LogManager.writeProgramLog(errorCode, "" + errorCode, "SearchHelper", "searchPolygonAsyn");
                    }
                    PoiResult poiResult = getPoiResult(resultString);
                    if (onPoiSearchListener != null)
                        onPoiSearchListener.onPoiSearched(poiResult, errorCode);
                    if (onPoiJsonSearchListener != null)
                        onPoiJsonSearchListener.onPoiSearched(resultString, errorCode);
                } else {
                    LogManager.writeProgramLog(10002, "json为空", "SearchHelper", "searchPolygonAsyn");
                }
            }
        });

    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * sets the appid for the task of inputtips;
     *
     * @param appIdInputtips
     */
    public void setAppIdInputTips(String appIdInputtips) {
        this.appIdInputTips = appIdInputtips;
    }

    /**
     * Must be set before searchAroundAsyn or searchPolygonAsyn, which otherwise return without a
     * request.
     */
    public void setBound(PoiSearch.SearchBound mBound) {
        this.searchBound = mBound;
    }

    public void setFtsQuery(PoiSearch.FtsQuery mFtsQuery) {
        this.ftsQuery = mFtsQuery;
    }

    public void setInputtipsJsonListener(Inputtips.InputtipsJsonListener listener) {
        this.onInputtipsJsonSearchListener = listener;
    }

    public void setInputtipsListener(Inputtips.InputtipsListener listener) {
        this.onInputtipsSearchListener = listener;
    }

    public void setInputtipsQuery(InputtipsQuery inputtipsQuery) {
        this.inputtipsQuery = inputtipsQuery;
    }

    public void setOnFtsJsonSearchListener(PoiSearch.OnFtsJsonSearchListener listener) {
        this.onFtsJsonSearchListener = listener;
    }

    public void setOnFtsSearchListener(PoiSearch.OnFtsSearchListener listener) {
        this.onFtsSearchListener = listener;

    }

    public void setOnPlaceJsonSearchListener(PoiSearch.OnPoiJsonSearchListener listener) {
        this.onPoiJsonSearchListener = listener;
    }

    /**
     * Replaces any earlier typed POI listener. The same listener receives results from keyword,
     * nearby, polygon and id searches.
     */
    public void setOnPlaceSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.onPoiSearchListener = listener;
    }

    /**
     * Changing the query while a request is in flight also changes the query recorded in that
     * request's PoiResult, since parsing reads this field on arrival.
     */
    public void setQuery(PoiSearch.Query mQuery) {
        Log.d(TAG, "setQuery()");
        this.query = mQuery;
    }

    private interface OnDistrictNameGetListener {
        void onDistrictNameGet(String districtName);
    }
}
