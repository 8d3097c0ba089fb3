/*
 * Sends forward geocoding requests (address text to coordinates) and reverse geocoding requests
 * (coordinates to address) over HTTP, and turns the JSON replies into result objects. Each async
 * method builds a GET request with an access token from RenreVanAuthManager. On reply it passes
 * the body through getErrorCode, getMessage and one of the two parsers, which use "lng,lat"
 * splitting and sepcialStrHandle to clean fields. Results reach callers only through the two
 * listener fields, which are read when the reply arrives, so a listener must be in place by then.
 * A typed listener gets parsed objects plus a status code, while a JSON listener gets the raw
 * body.
 */
package cn.renrevan.api.services.geocoder;

import android.content.Context;
import android.util.Log;

import cn.renrevan.api.services.Constant;
import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.api.services.core.LatLonPoint;
import cn.renrevan.api.services.core.PoiItem;
import cn.renrevan.commons.Constants;
import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.http.FastHttpClient;
import cn.renrevan.commons.http.GetBuilder;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.logger.LogManager;
import cn.renrevan.commons.logger.LogUpdateUtil;
import cn.renrevan.commons.utils.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

public class GeocodeSearch {
    public final String TAG = GeocodeSearch.class.getSimpleName();
    /**
     * Receives parsed results; its code is 10001 for a network failure or a parsing exception,
     * otherwise whatever getErrorCode read from the body.
     */
    public OnGeocodeSearchListener onGeocodeSearchListener;
    /**
     * Receives the raw response body with 10000 whenever the body is non-null, regardless of the
     * code inside it; both listeners may be set at once and each is called.
     */
    public OnGeocodeJsonSearchListener onGeocodeJsonSearchListener;
    public Context mContext;
    /**
     * Optional; when non-null, each request also carries an access token obtained for this app id.
     */
    public String appId;

    /**
     * On a network failure, or when the body held no matching data, the result is null. On the
     * forward parsing-exception path it is also null, while the reverse exception path delivers an
     * empty RegeocodeResult carrying a code and message.
     */
    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);

        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);
    }

    public interface OnGeocodeJsonSearchListener {
        void onGeocodeSearched(String result, int rCode);

        void onRegeocodeSearched(String result, int rCode);
    }

    /**
     * The context feeds the HTTP client and the RenreVanAuthManager lookups; nothing is sent until
     * an async method is called.
     */
    public GeocodeSearch(Context context) {
        mContext = context;
    }


    /**
     * Reads the numeric status from the body, preferring "infocode" and falling back to "code";
     * empty input yields the default 10000. optString returns "" for a missing key, so parseInt
     * throws and triggers the fallback: {"infocode":"10000"} gives 10000, while {"code":"14033"}
     * misses infocode and gives 14033. When neither key holds a number, the default 10000 is kept.
     */
    private int getErrorCode(String data) {
        int code = 10000;
        if (TextUtils.isEmpty(data)) {
            return code;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(data);
            String ic = object.optString("infocode");
            Log.i("HttpLog", "getErrorCode infocode:" + ic);
            code = Integer.parseInt(ic);
        } catch (Exception e1) {
            try {
                String ic = object.optString("code");
                Log.i("HttpLog", "getErrorCode code:" + ic);
                code = Integer.parseInt(ic);
                e1.printStackTrace();
            } catch (NumberFormatException e) {
                e1.printStackTrace();
            }
        }
        return code;
    }

    /**
     * Reads the readable text from "info", falling back to "message" only if that step throws. A
     * well-formed body without "info" returns "" rather than falling back, since optString does
     * not throw. When the body is not JSON, object stays null, the fallback also fails, and the
     * raw text itself is returned; empty input gives "".
     */
    private String getMessage(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        JSONObject object = null;
        try {
            object = new JSONObject(data);
            String message = object.optString("info");
            Log.i("HttpLog", "getErrorMsg info:" + message);
            return message;
        } catch (Exception e1) {
            try {
                String message = object.optString("message");
                Log.i("HttpLog", "getErrorMsg message:" + message);
                e1.printStackTrace();
                return message;
            } catch (Exception e) {
                Log.i("HttpLog", "getErrorMsg message:" + data);
                e1.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Turns a forward-geocode body into a GeocodeResult holding one GeocodeAddress per non-null
     * entry of "geocodes". Returns null for empty content, a missing or empty array, or any
     * JSONException, so one bad entry discards the whole list. A malformed number in "location"
     * throws NumberFormatException out of this method to the caller's catch.
     */
    private GeocodeResult getGeocodeResult(GeocodeQuery geoRequest, String content) {
        GeocodeResult regeocodeResult = null;
        if (!TextUtils.isEmpty(content)) {
            JSONObject object = null;
            try {
                object = new JSONObject(content);
                JSONArray geocodes = object.optJSONArray("geocodes");
                if (geocodes != null && geocodes.length() > 0) {
                    List<GeocodeAddress> addresslist = new ArrayList<GeocodeAddress>();
                    for (int j = 0; j < geocodes.length(); j++) {
                        // getJSONObject throws for an element that is not an object, which ends
                        // the whole parse and leaves the result null.
                        JSONObject geocodejo = geocodes.getJSONObject(j);

                        if (geocodejo != null) {
                            GeocodeAddress geocodeAddress = new GeocodeAddress();
                            String formatAddress = geocodejo.optString("formatted_address");
                            String country = geocodejo.optString("country");
                            String province = geocodejo.optString("province");
                            String city = geocodejo.optString("city");
                            String district = geocodejo.optString("district");
                            // The JSON keys "street" and "number" go to setStreet and setNumber;
                            // the local names township and neighborhood only hold them.
                            String township = geocodejo.optString("street");
                            String neighborhood = geocodejo.optString("number");
                            String adcode = geocodejo.optString("adcode");
                            String level = geocodejo.optString("level");
                            formatAddress = sepcialStrHandle(formatAddress);
                            country = sepcialStrHandle(country);
                            province = sepcialStrHandle(province);
                            city = sepcialStrHandle(city);
                            district = sepcialStrHandle(district);
                            township = sepcialStrHandle(township);
                            neighborhood = sepcialStrHandle(neighborhood);
                            adcode = sepcialStrHandle(adcode);
                            level = sepcialStrHandle(level);
                            String location = sepcialStrHandle(geocodejo.optString("location"));

                            // A missing location, or one without a comma, leaves the point null;
                            // see getLatLonPoint.
                            LatLonPoint latLonPoint = getLatLonPoint(location);
                            geocodeAddress.setFormatAddress(formatAddress);
                            geocodeAddress.setCountry(country);
                            geocodeAddress.setProvince(province);
                            geocodeAddress.setCity(city);
                            geocodeAddress.setDistrict(district);
                            geocodeAddress.setStreet(township);
                            geocodeAddress.setNumber(neighborhood);
                            geocodeAddress.setAdcode(adcode);
                            geocodeAddress.setLevel(level);
                            geocodeAddress.setLatLonPoint(latLonPoint);
                            addresslist.add(geocodeAddress);
                        }
                    }
                    // The query is kept in the result so the listener can match the reply to its
                    // request.
                    regeocodeResult = new GeocodeResult(geoRequest, addresslist);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return regeocodeResult;
    }

    /**
     * Parses "lng,lat" into a LatLonPoint, taking latitude from the second part: "116.48,39.99"
     * becomes latitude 39.99, longitude 116.48. Empty or comma-free input returns null, parts
     * beyond the second are ignored, and a non-numeric part throws NumberFormatException.
     */
    private LatLonPoint getLatLonPoint(String s) {
        if (!android.text.TextUtils.isEmpty(s)) {
            String ss[] = s.split(",");
            if (ss != null && ss.length > 1) {
                double latNum = Double.parseDouble(ss[1]);
                double lngNum = Double.parseDouble(ss[0]);
                return new LatLonPoint(latNum, lngNum);
            }
        }
        return null;
    }

    /**
     * Turns a reverse-geocode body into a RegeocodeResult around one RegeocodeAddress, filled from
     * "regeocode": the formatted address, the addressComponent fields, streetNumber, roads,
     * roadinters, pois and aois. Each nested block is optional and is left unset when absent.
     * Returns null for empty content, no "regeocode" object, or a JSONException; numeric parse
     * errors on distances or coordinates propagate to the caller.
     */
    private RegeocodeResult getRegeocodeResult(RegeocodeQuery regeocodeQuery, String content) {
        RegeocodeResult regeocodeResult = null;
        if (!TextUtils.isEmpty(content)) {
            JSONObject object = null;
            try {
                object = new JSONObject(content);
                JSONObject regeocodejo = object.optJSONObject("regeocode");
                if (regeocodejo != null) {
                    RegeocodeAddress regeocodeAddress = new RegeocodeAddress();
                    String formatAddress = regeocodejo.optString("formatted_address");
                    formatAddress = sepcialStrHandle(formatAddress);
                    regeocodeAddress.setFormatAddress(formatAddress);
                    // The addressComponent fields are cleaned with sepcialStrHandle before being
                    // set; when the block is absent, none of them are set.
                    JSONObject addrjo = regeocodejo.optJSONObject("addressComponent");
                    if (addrjo != null) {
                        String province = addrjo.optString("province");
                        String city = addrjo.optString("city");
                        String country = addrjo.optString("country");
                        String district = addrjo.optString("district");
                        String adcode = addrjo.optString("adcode");
                        String township = addrjo.optString("township");
                        String towncode = addrjo.optString("towncode");
                        String citycode = addrjo.optString("citycode");
                        province = sepcialStrHandle(province);
                        city = sepcialStrHandle(city);
                        district = sepcialStrHandle(district);
                        country = sepcialStrHandle(country);
                        adcode = sepcialStrHandle(adcode);
                        township = sepcialStrHandle(township);
                        towncode = sepcialStrHandle(towncode);
                        citycode = sepcialStrHandle(citycode);
                        // StreetNumber is attached only when addressComponent contains a
                        // streetNumber object, so it stays unset otherwise.
                        JSONObject streetnumberjo = addrjo.optJSONObject("streetNumber");
                        if (streetnumberjo != null) {
                            String street = streetnumberjo.optString("street");
                            String number = streetnumberjo.optString("number");
                            street = sepcialStrHandle(street);
                            number = sepcialStrHandle(number);
                            StreetNumber streetNumber = new StreetNumber();
                            streetNumber.setStreet(street);
                            streetNumber.setNumber(number);
                            regeocodeAddress.setStreetNumber(streetNumber);
                        }

                        regeocodeAddress.setProvince(province);
                        regeocodeAddress.setCity(city);
                        regeocodeAddress.setDistrict(district);
                        regeocodeAddress.setCountry(country);
                        regeocodeAddress.setAdCode(adcode);
                        regeocodeAddress.setTownship(township);
                        regeocodeAddress.setTowncode(towncode);
                        regeocodeAddress.setCitycode(citycode);
                    }

                    // Road names are stored as read, without the "{}" cleanup applied to most
                    // other fields.
                    JSONArray roadsarray = regeocodejo.optJSONArray("roads");
                    if (roadsarray != null && roadsarray.length() > 0) {
                        List<RegeocodeRoad> regeocodeRoads = new ArrayList<RegeocodeRoad>();
                        for (int j = 0; j < roadsarray.length(); j++) {
                            JSONObject roadjo = roadsarray.getJSONObject(j);

                            if (roadjo != null) {
                                String id = roadjo.optString("id");
                                String distance = roadjo.optString("distance");
                                String name = roadjo.optString("name");
                                String location = roadjo.optString("location");
                                RegeocodeRoad regeocodeRoad = new RegeocodeRoad();
                                regeocodeRoad.setId(id);
                                // An empty distance leaves the road's distance at its default;
                                // "12.5" is stored as 12.5f, and a non-numeric value throws to the
                                // caller.
                                if (!TextUtils.isEmpty(distance)) {
                                    float f = Float.parseFloat(distance);
                                    regeocodeRoad.setDistance(f);
                                }
                                regeocodeRoad.setName(name);
                                // Expects "lng,lat". An empty location splits to a one-element
                                // array and leaves the point null.
                                String ss[] = location.split(",");
                                LatLonPoint latLngPoint = ss.length > 1 ? new LatLonPoint(Double.valueOf(ss[1]), Double.valueOf(ss[0])) : null;
                                regeocodeRoad.setLatLngPoint(latLngPoint);
                                regeocodeRoads.add(regeocodeRoad);

                            }
                        }
                        regeocodeAddress.setRoads(regeocodeRoads);
                    }
                    // Intersections use the same inline "lng,lat" parsing; only direction is
                    // cleaned with sepcialStrHandle.
                    JSONArray crossarry = regeocodejo.optJSONArray("roadinters");
                    if (crossarry != null && crossarry.length() > 0) {
                        List<Crossroad> inters = new ArrayList<Crossroad>();
                        for (int i = 0; i < crossarry.length(); i++) {
                            JSONObject jo = crossarry.getJSONObject(i);

                            if (jo != null) {
                                String direction = jo.optString("direction");
                                String distance = jo.optString("distance");
                                String location = jo.optString("location");
                                Crossroad crossroad = new Crossroad();
                                direction = sepcialStrHandle(direction);
                                crossroad.setDirection(direction);
                                if (!TextUtils.isEmpty(distance)) {
                                    float f = Float.parseFloat(distance);
                                    crossroad.setDistance(f);
                                }
                                String[] loc = location.split(",");
                                LatLonPoint point = loc.length > 1 ? new LatLonPoint(Double.valueOf(loc[1]), Double.valueOf(loc[0])) : null;
                                crossroad.setCenterPoint(point);
                                inters.add(crossroad);
                            }
                        }
                        regeocodeAddress.setCrossroads(inters);
                    }
                    // For each POI, name, address and type are cleaned, while id, tel and both
                    // direction-like values are stored as read.
                    JSONArray poiArray = regeocodejo.optJSONArray("pois");
                    if (poiArray != null && poiArray.length() > 0) {
                        List<PoiItem> nearlyPois = new ArrayList<PoiItem>();
                        for (int i = 0; i < poiArray.length(); i++) {
                            JSONObject jo = poiArray.getJSONObject(i);
                            if (jo != null) {
                                String id = jo.optString("id");
                                String name = jo.optString("name");
                                String typeCode = jo.optString("type");
                                String distance = jo.optString("distance");
                                String address = jo.optString("address");
                                String location = jo.optString("location");
                                String tel = jo.optString("tel");
                                // The "businessarea" value is held in direction and goes to
                                // setBusinessArea, while the "direction" key is held in directions
                                // and goes to setDirection.
                                String direction = jo.optString("businessarea");
                                String directions = jo.optString("direction");
                                name = sepcialStrHandle(name);
                                address = sepcialStrHandle(address);
                                typeCode = sepcialStrHandle(typeCode);
                                String[] loc = location.split(",");
                                LatLonPoint point = loc.length > 1 ? new LatLonPoint(Double.valueOf(loc[1]), Double.valueOf(loc[0])) : null;
                                PoiItem poiItem = new PoiItem(id, point, name, address);
                                poiItem.setAdName(name);
                                poiItem.setTel(tel);
                                poiItem.setBusinessArea(direction);
                                poiItem.setDirection(directions);
                                // Distance is parsed as a double and truncated toward zero by the
                                // int cast, so "37.9" becomes 37.
                                if (!TextUtils.isEmpty(distance)) {
                                    double f = Double.parseDouble(distance);
                                    poiItem.setDistance((int) f);
                                }
                                poiItem.setTypeDes(typeCode);
                                nearlyPois.add(poiItem);
                            }
                        }
                        regeocodeAddress.setPois(nearlyPois);
                        // aois are only read when the pois list is present
                        setAois(regeocodejo, regeocodeAddress);
                    }
                    // The address object is wrapped even when every optional block was absent, so
                    // a body with an empty "regeocode" object still yields a non-null result.
                    regeocodeResult = new RegeocodeResult(regeocodeQuery, regeocodeAddress);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return regeocodeResult;
    }

    /**
     * Fills the aois list from the "aois" array of the regeocode object. PoiItems built here get
     * an empty address and carry area and adcode instead of tel and direction. A missing or empty
     * array, or a JSONException anywhere in the loop, leaves aois unset, and distances are
     * truncated to int as for pois.
     */
    private void setAois(JSONObject aoisJSONObject, RegeocodeAddress regeocodeAddress) {
        try {
            JSONArray aoisArray = aoisJSONObject.optJSONArray("aois");
            if (aoisArray != null && aoisArray.length() > 0) {
                List<PoiItem> nearlyPois = new ArrayList<PoiItem>();
                for (int i = 0; i < aoisArray.length(); i++) {
                    JSONObject jo = aoisArray.getJSONObject(i);
                    if (jo != null) {
                        String id = jo.optString("id");
                        String name = jo.optString("name");
                        String typeCode = jo.optString("type");
                        String distance = jo.optString("distance");
                        String adCode = jo.optString("adcode");
                        String location = jo.optString("location");
                        String area = jo.optString("area");
                        name = sepcialStrHandle(name);
                        typeCode = sepcialStrHandle(typeCode);
                        adCode = sepcialStrHandle(adCode);
                        String[] loc = location.split(",");
                        LatLonPoint po = loc.length > 1 ? new LatLonPoint(Double.valueOf(loc[1]), Double.valueOf(loc[0])) : null;
                        PoiItem poiItem = new PoiItem(id, po, name, "");
                        poiItem.setAdName(name);
                        poiItem.setArea(area);
                        poiItem.setAdCode(adCode);
                        if (!TextUtils.isEmpty(distance)) {
                            double f = Double.parseDouble(distance);
                            poiItem.setDistance((int) f);
                        }
                        poiItem.setTypeDes(typeCode);
                        nearlyPois.add(poiItem);
                    }
                }
                regeocodeAddress.setAois(nearlyPois);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Maps the literal "{}" to an empty string
    private String sepcialStrHandle(String srcStr) {
        // Null input stays null and any other string is returned unchanged; org.json's optString
        // renders an empty nested object as "{}", which is why that literal is treated as no
        // value.
        String resultStr = null;
        if (srcStr != null) {
            if (srcStr.equals("{}")) {
                resultStr = "";
            } else {
                resultStr = srcStr;
            }
        }
        return resultStr;
    }


    /**
     * Replaces any previous typed listener; passing null stops typed callbacks for replies that
     * arrive afterwards.
     */
    public void setOnGeocodeSearchListener(OnGeocodeSearchListener onGeocodeSearchListener) {
        this.onGeocodeSearchListener = onGeocodeSearchListener;
    }

    public void setOnGeocodeJsonSearchListener(OnGeocodeJsonSearchListener onGeocodeJsonSearchListener) {
        this.onGeocodeJsonSearchListener = onGeocodeJsonSearchListener;
    }

    /**
     * Takes effect only for requests built after this call, since appId is read while each request
     * is built.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Delegates with a timeout of 20, in whatever unit FastHttpClient.get expects.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        getFromLocationAsyn(20L, query);
    }

    /**
     * Sends a forward geocode for the query's location name and city, then reports to whichever
     * listeners are set. geoRequest must be non-null, since its getters are called immediately
     * while building the request.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery geoRequest) {
        Log.d(TAG, "getFromLocationNameAsyn()");

        GetBuilder builder = SGFastHttpClient.get(mContext)
                .addPath(Constant.GEOCODE_GEO_PATH)
                .addParams("address", geoRequest.getLocationName())
                .addParams("city", geoRequest.getCity())
                .addParams("output", "JSON");

        // Without appId, this request carries no access token from this class.
        if (appId != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(mContext).getAccessToken(appId));
        }
        builder
                .build()
                .executeAsync(new RequestCall.HttpCallback() {
                    // Transport failure: logs code 10001 and tells both listeners, each with a
                    // null result.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure()" + e.getMessage());
                        LogManager.writeProgramLog(10001, e.getMessage(), "GeocodeSearch", "getFromLocationNameAsyn");
                        if (onGeocodeSearchListener != null) {
                            onGeocodeSearchListener.onGeocodeSearched(null, 10001);
                        }
                        if (onGeocodeJsonSearchListener != null) {
                            onGeocodeJsonSearchListener.onGeocodeSearched(null, 10001);
                        }
                    }

                    // The typed listener gets the parsed result with the body's status code, which
                    // may differ from 10000 even when addresses were parsed; any exception during
                    // code reading or parsing becomes a null result with 10001. The JSON listener
                    // is then called independently of the typed path.
                    @Override
                    public void onResponse(Call call, Response response, final String content) throws IOException {
                        Log.i("HttpLog", "2onResponse():" + content);
                        if (onGeocodeSearchListener != null) {
                            try {
                                int errCode = getErrorCode(content);
                                // Only codes other than the default 10000 are written to the
                                // program log.
                                if(errCode != 10000){
                                    LogManager.writeProgramLog(errCode, errCode + "", "GeocodeSearch", "getFromLocationNameAsyn");
                                }
                                GeocodeResult result = getGeocodeResult(geoRequest, content);
                                onGeocodeSearchListener.onGeocodeSearched(result, errCode);
                            } catch (Exception e) {
                                LogManager.writeProgramLog(10002, e.getMessage(), "GeocodeSearch", "getFromLocationNameAsyn");
                                e.printStackTrace();
                                if (onGeocodeSearchListener != null) {
                                    onGeocodeSearchListener.onGeocodeSearched(null, 10001);
                                }
                            }
                        }
                        if (onGeocodeJsonSearchListener != null) {
                            if (content != null) {
                                onGeocodeJsonSearchListener.onGeocodeSearched(content, 10000);
                            } else {
                                onGeocodeJsonSearchListener.onGeocodeSearched(null, 10001);
                            }
                        }
                    }
                });
    }

    /**
     * Builds a log line as the fixed prefix, then errorCode, then " appId:" and the current app
     * id, then "]". If the app id lookup throws, the text appended before it is still returned.
     */
    public String getReGeocodeSearchErrorStr(String errorCode) {
        StringBuilder reGecodeErrorStr = new StringBuilder();
        try {
            reGecodeErrorStr.append("逆地理报错：");
            reGecodeErrorStr.append(errorCode);
            reGecodeErrorStr.append(" appId:" + RenreVanAuthManager.getInstance(mContext).getAppId());
            reGecodeErrorStr.append("]");

        } catch (Exception e) {
            Log.i("333333", e.getMessage());
            e.printStackTrace();
        }
        return reGecodeErrorStr.toString();
    }

    /**
     * Sends a reverse geocode for the query's point with the given timeout. The location parameter
     * is written "lng,lat", the order the parsers read back. Unlike the forward search, this path
     * also sends failures to the location log via LogUpdateUtil.
     */
    public void getFromLocationAsyn(long timeOut, RegeocodeQuery query) {
        Log.d(TAG, "getFromLocationAsyn()");
        // A null query or a null point returns without any listener call, so a caller waiting on a
        // callback gets none.
        if (query == null) {
            return;
        }
        LatLonPoint point = query.getPoint();
        if (point == null) {
            return;
        }
        String key = point.getLongitude() + "," + point.getLatitude();


        // A default access token is always sent. Poitype, radius and extensions come straight from
        // the query, and radius is turned into text by concatenation, so 1000 becomes "1000".
        GetBuilder builder = FastHttpClient
                .get(timeOut)
                .url(Constants.getApiBaseUrl())
                .addParams("access_token", RenreVanAuthManager.getInstance(mContext).getAccessToken())
                .addPath(Constant.GEOCODE_REGEO_PATH)
                .addParams("location", key)
                .addParams("output", "JSON")
                .addParams("poitype", query.getPoiType())
                .addParams("radius", "" + query.getRadius())
                .addParams("extensions", query.getExtensions())
                .addParams("batch", "false")
                .addParams("roadlevel", "0");

        // With appId set, a second access_token for that app is added after the default one.
        if (appId != null) {
            builder.addParams("access_token", RenreVanAuthManager.getInstance(mContext).getAccessToken(appId));
        }
        builder.build()
                .executeAsync(new RequestCall.HttpCallback() {
                    // A failure is written to both the location log and the program log before
                    // both listeners are told with null and 10001.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, "onFailure() " + e.getMessage());
                        LogUpdateUtil.updateLocationLog(mContext, RenreVanAuthManager.getInstance(mContext).getAppId(), getReGeocodeSearchErrorStr(e.getMessage()));


                        e.printStackTrace();
                        LogManager.writeProgramLog(10001, e.getMessage(), "GeocodeSearch", "getFromLocationAsyn");
                        if (onGeocodeSearchListener != null) {

                            onGeocodeSearchListener.onRegeocodeSearched(null, 10001);
                        }
                        if (onGeocodeJsonSearchListener != null) {
                            onGeocodeJsonSearchListener.onRegeocodeSearched(null, 10001);
                        }
                    }

                    // The typed path reads the code and message and logs codes other than the
                    // default. It then attaches both to a non-null parsed result, so the listener
                    // sees them alongside the parsed content.
                    @Override
                    public void onResponse(Call call, Response response, final String content) throws IOException {
                        Log.i("HttpLog", "1onResponse():" + content);
                        if (onGeocodeSearchListener != null) {
                            try {
                                int errorcode = getErrorCode(content);
                                String message = getMessage(content);
                                if(errorcode != 10000){
                                    LogManager.writeProgramLog(errorcode, errorcode + "", "GeocodeSearch", "getFromLocationAsyn");
                                    LogUpdateUtil.updateLocationLog(mContext, RenreVanAuthManager.getInstance(mContext).getAppId(), getReGeocodeSearchErrorStr("{errorcode:" + errorcode + " message:" + message + "}"));
                                }
                                RegeocodeResult result = getRegeocodeResult(query, content);
                                if (result != null) {
                                    result.code = errorcode;
                                    result.message = message;
                                }
                                onGeocodeSearchListener.onRegeocodeSearched(result, errorcode);
                            } catch (Exception e) {
                                RegeocodeResult result = new RegeocodeResult();
                                try {
                                    LogUpdateUtil.updateLocationLog(mContext, RenreVanAuthManager.getInstance(mContext).getAppId(), getReGeocodeSearchErrorStr(content));
                                    int errorcode = getErrorCode(content);
                                    String message = getMessage(content);
                                    if(errorcode == 14033){
                                        message = "请求异常，风控预警";
                                    }
                                    result.code = errorcode;
                                    result.message = message;
                                    LogManager.writeProgramLog(10002, e.getMessage(), "GeocodeSearch", "getFromLocationAsyn");
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                } finally {
                                    if (onGeocodeSearchListener != null) {
                                        onGeocodeSearchListener.onRegeocodeSearched(result, 10001);
                                    }
                                }
                            }
                        }
                        // The raw body is delivered with 10000, whatever status the typed path
                        // reported.
                        if (onGeocodeJsonSearchListener != null) {
                            if (content != null) {
                                onGeocodeJsonSearchListener.onRegeocodeSearched(content, 10000);
                            } else {
                                onGeocodeJsonSearchListener.onRegeocodeSearched(null, 10001);
                            }
                        }
                    }
                });
    }


}
