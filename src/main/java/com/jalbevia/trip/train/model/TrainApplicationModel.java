/*
 * Sends the train booking page's server requests and keeps the booking state in the shared
 * TrainDataManager singleton. Most queries go through send, which turns a parameter map into JSON
 * with Gson, posts it to the API path with the common headers and tags it with a numeric id. A
 * per-endpoint callback in this package then hands the parsed bean to the inherited view. The
 * station list is cached under the one key "train_city_list", and checkStationUpdate tells the
 * server whether that cache holds anything. queryResignDetail builds its own request, with a
 * timeout client and an inline callback.
 */
package com.jalbevia.trip.train.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbevia.trip.train.bean.ApplicationModifyBean;
import com.jalbevia.trip.train.bean.BannerBean;
import com.jalbevia.trip.train.bean.CityUpdateBean;
import com.jalbevia.trip.train.bean.SimpleStationBean;
import com.jalbevia.trip.train.bean.StandardListBean;
import com.jalbevia.trip.train.bean.TrainApplicationBean;
import com.jalbevia.trip.train.bean.TrainModifyBean;
import com.jalbevia.trip.train.bean.TrainTotalStationBean;
import com.jalbevia.trip.train.bean.TotalStationBean;
import com.jalbevia.trip.train.bean.TrainApplicationDataBean;
import com.jalbevia.trip.train.bean.TrainApplicationModifyBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;

import adapter.ClientFactory;
import app.net.headers.CommonHeaders;
import callback.DataCallback;
import callback.ErrorListener;
import callback.SimpleResponseCallback;
import app.config.ServerConfig;
import toast.CacheManager;
import train.TrainDataManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainApplicationModel extends TrainBaseModel {

    /**
     * Store named "cache_train_stations". submitTotalStation writes to it, checkStationUpdate
     * reads from it and clearStationCache removes from it, and all three use only the key
     * "train_city_list".
     */
    private final CacheManager stationCache;
    /**
     * Optional. Only the flagged-response path of queryResignDetail reads it, and when it is null
     * that path falls back to view.onError3.
     */
    private ErrorListener listener;
    /**
     * Stays null until setApplicationData is called. While it is null, requestModify leaves
     * seatCodes out of the request.
     */
    private ApplicationModifyBean applicationData;

    public TrainApplicationModel(Context context, DataCallback call) {
        super(context, call);
        stationCache = CacheManager.create(context, "cache_train_stations");
    }

    // 轮播图，结果码 7
    public void queryBanner() {
        // An empty HashMap is serialised by Gson as "{}", so the banner request carries an empty
        // JSON object as its body.
        send(7, "banner/queryBanner", new HashMap<String, Object>(), BannerBean.class, new BannerCallback(this));
    }

    // 出差标准列表，结果码 8
    public void requestStandardList(String personnelNums, String applicationCode) {
        Map<String, Object> params = new HashMap<>();
        // Expects the numbers already joined into one comma-separated string, in the form
        // joinPersonnelNums builds.
        params.put("personnelList", personnelNums);
        params.put("applicationCode", applicationCode);
        send(8, "application/queryStandardList", params, StandardListBean.class, new StandardListCallback(this));
    }

    // 按选中的乘车人重查出差标准，结果码 8
    public void submitPassengers(String personnelNums, String orderNo) {
        // A null or empty orderNo falls back to the application code held by TrainDataManager. For
        // example, "" sends that stored code, while "A1" is sent unchanged.
        requestStandardList(personnelNums, TextUtils.isEmpty(orderNo) ? TrainDataManager.getInstance().getApplicationCode() : orderNo);
    }

    // 出差申请单详情，结果码 1（失败时 2）
    public void requestApplication(String departTeleCode, String arriveTeleCode) {
        Map<String, Object> params = new HashMap<>();
        // The code is read from the shared store at call time, so it must be stored before this
        // request is made.
        params.put("applicationCode", TrainDataManager.getInstance().getApplicationCode());
        params.put("departStationTeleCode", departTeleCode);
        params.put("arriveStationTeleCode", arriveTeleCode);
        send(1, "application/queryApplicationDetail", params, TrainApplicationBean.class, new ApplicationCallback(this));
    }

    /**
     * The page's own data besides the application: the banner (7) and the station-version check (3).
     */
    public void requestPageData() {
        queryBanner();
        checkStationUpdate();
    }

    /**
     * A new query starts without the standard and passengers of an earlier one.
     */
    public void initRequests() {
        TrainDataManager.getInstance().clearStandard();
        TrainDataManager.getInstance().resetSelection();
    }

    /**
     * Drops the chosen standard, so the list is queried again for the changed stations.
     */
    public void reset() {
        TrainDataManager.getInstance().resetStandard();
        TrainDataManager.getInstance().resetSelection();
    }

    public void exchangeStations() {
        // The old depart station is kept in a local before it is overwritten, so it can become the
        // arrive station.
        TrainDataManager data = TrainDataManager.getInstance();
        SimpleStationBean depart = data.getDepartStation();
        data.setDepartStation(data.getArriveStation());
        data.setArriveStation(depart);
    }

    public void setErrorListener(ErrorListener listener) {
        this.listener = listener;
    }

    // 全部车站，结果码 4
    public void queryTotalStation() {
        send(4, "station/queryTotalStation", new HashMap<String, Object>(), TrainTotalStationBean.class, new TotalStationCallback(this));
    }

    /**
     * Keeps the fetched stations where the screens read them ("train_city_list").
     */
    public void submitTotalStation(TotalStationBean totalStationBean) {
        if (totalStationBean != null) {
            // A new Gson instance serialises the bean into the cache. A null argument leaves the
            // cached list untouched.
            stationCache.put("train_city_list", new Gson().toJson(totalStationBean));
        }
    }

    // 车站数据是否有更新，结果码 3
    public void checkStationUpdate() {
        Map<String, Object> params = new HashMap<>();
        // True only when the cache holds a non-empty string under the key. A null from getString
        // also yields false, because TextUtils.isEmpty accepts null.
        params.put("cached", !TextUtils.isEmpty(stationCache.getString("train_city_list")));
        send(3, "station/queryCityUpdate", params, CityUpdateBean.class, new CityUpdateCallback(this));
    }

    /**
     * The application's stations, date, date window, standards, passengers and invoice headers
     * become the booking's; the stations are shown at once.
     */
    public void saveApplication(TrainApplicationDataBean data) {
        // A null bean changes nothing in the store and posts no event.
        if (data == null) {
            return;
        }
        TrainDataManager store = TrainDataManager.getInstance();
        if (data.getDepartStation() != null) {
            store.setDepartStation(data.getDepartStation());
        }
        if (data.getArriveStation() != null) {
            store.setArriveStation(data.getArriveStation());
        }
        // A train date of zero or less keeps the date already in the store.
        if (data.getTrainDate() > 0) {
            store.setTrainDate(data.getTrainDate());
        }
        // These date-window values, the standards and the invoice values are passed on without the
        // null checks that the stations, date and passengers get.
        store.setApplicationDates(data.getControlStartDate(), data.getControlEndDate(), data.getDateControlStatus(), data.getPresalesDate());
        store.setStandardList(data.getStandardList());
        // Passengers already in the store are replaced only when the bean carries a non-null list.
        if (data.getPersonnelList() != null) {
            store.setPassengerList(data.getPersonnelList());
        }
        store.setChooseInvoiceHeaderFlag(data.getChooseInvoiceHeaderFlag());
        store.setInvoiceHeaderList(data.getInvoiceHeaderList());
        // The query page redraws its station fields on this event.
        if (data.getDepartStation() != null || data.getArriveStation() != null) {
            // Posted after all the store updates above, and only when at least one of the two
            // stations was replaced.
            org.greenrobot.eventbus.EventBus.getDefault().post("changeStartAndArriveSite");
        }
    }

    /**
     * The change application's details, kept for the change request.
     */
    public void setApplicationData(ApplicationModifyBean bean) {
        applicationData = bean;
    }

    /**
     * Returns false at the first passenger whose change flag is null, empty or "2", and true
     * otherwise. An empty list therefore returns true. For example, the flags "1", "1" give true,
     * while "1", "2" give false.
     */
    public boolean isAllChangeable(List<TrainPassengerBean> plist) {
        for (TrainPassengerBean bean : plist) {
            // TextUtils.isEmpty runs first, so equals is never called on a null flag.
            if (TextUtils.isEmpty(bean.getChangeFlag()) || bean.getChangeFlag().equals("2")) {
                return false;
            }
        }
        return true;
    }

    // 改签资格校验，结果码 60
    public void requestModify(String orderNum, String personnelNums) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("personnelList", personnelNums);
        if (applicationData != null) {
            // seatCodes is sent only after setApplicationData has supplied a bean.
            params.put("seatCodes", applicationData.getSeatCodes());
        }
        send(60, "reserve/checkResign", params, TrainModifyBean.class, new ModifyCallback(this));
    }

    /**
     * The station list shipped with the app (assets/train_stations.json); "" when it is missing.
     */
    public static String readStations(Context context) {
        // Try-with-resources closes the asset stream on both the normal and the exception path.
        try (InputStream in = context.getAssets().open("train_stations.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies the asset in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The text is decoded only once all the bytes have been collected, so a multi-byte
            // UTF-8 character split across two chunks still decodes intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any IOException yields "", whether the file is absent or a read fails partway.
            return "";
        }
    }

    public void clearStationCache() {
        stationCache.remove("train_city_list");
    }

    /**
     * The shared request path. The id is the result code the callback receives, the relative url
     * is expanded by ServerConfig.buildApiUrl, and clazz is the type the response is parsed into.
     */
    private void send(int id, String url, Map<String, Object> params, Class<?> clazz, SimpleResponseCallback callback) {
        ClientFactory.getInstance().createDefault()
                .setId(id)
                .setUrl(ServerConfig.buildApiUrl(url))
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setContent(new Gson().toJson(params))
                .setClazz(clazz)
                .asBuilder().request(callback);
    }

    /**
     * Appends every personnel number followed by a comma, then trims the final comma. For example,
     * "A" and "B" give "A,B,", which becomes "A,B", and an empty list gives "". Unlike
     * queryResignDetail, this method skips no numbers, so StringBuilder writes a null number as
     * "null".
     */
    public String joinPersonnelNums(List<TrainPassengerBean> passengers) {
        StringBuilder sb = new StringBuilder();
        for (TrainPassengerBean bean : passengers) {
            sb.append(bean.getPersonnelNum());
            sb.append(",");
        }
        if (sb.toString().endsWith(",")) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
        return sb.toString();
    }

    public void queryResignDetail(String orderNum, List<TrainPassengerBean> passenger) {
        // Joins only the non-empty personnel numbers, putting a comma before every one after the
        // first. For example, "A", "", "B" give "A,B".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < passenger.size(); i++) {
            if (!TextUtils.isEmpty(passenger.get(i).getPersonnelNum())) {
                if (sb.length() == 0) {
                    sb.append(passenger.get(i).getPersonnelNum());
                } else {
                    sb.append(",");
                    sb.append(passenger.get(i).getPersonnelNum());
                }
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("personnelList", sb.toString());
        // Unlike send, this request uses createClientWithTimeout(5) and the anonymous callback
        // below, which reads the model's view and listener fields directly.
        String json = new Gson().toJson(params);
        // The change page reads this answer as result code 5.
        ClientFactory.getInstance().createClientWithTimeout(5)
                .setId(5)
                .setClazz(TrainApplicationModifyBean.class)
                .setUrl(ServerConfig.buildApiUrl("application/queryResignApplicationDetail"))
                .setContent(json)
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .asBuilder().request(new SimpleResponseCallback<TrainApplicationModifyBean>() {
            @Override
            public void onSuccess(TrainApplicationModifyBean t, int code) {
                if (checkError(t, false)) {
                    // With no ErrorListener set, a flagged response goes to view.onError3. With
                    // one set, the listener gets the code and t.getMsg(), with null as the third
                    // argument.
                    if (listener == null) {
                        view.onError3(code);
                    } else {
                        listener.onError(code, t.getMsg(), null);
                    }
                } else {
                    view.onData(t, code);
                }
            }

            @Override
            public void onError(Exception e, int code, String errMsg) {
                // Transport failures always go to the view and skip the ErrorListener.
                view.onError3(code);
            }
        });
    }

}
