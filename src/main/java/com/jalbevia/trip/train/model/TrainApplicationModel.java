package com.jalbevia.trip.train.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbevia.trip.train.bean.ApplicationModifyBean;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application, station and resign-detail requests. Station data is cached under the name
 * "cache_train_stations".
 */
public class TrainApplicationModel extends TrainBaseModel {

    private final CacheManager stationCache;
    /**
     * Optional. When set, it receives only failed checks from queryResignDetail.
     */
    private ErrorListener listener;

    public TrainApplicationModel(Context context, DataCallback call) {
        super(context, call);
        stationCache = CacheManager.create(context, "cache_train_stations");
    }

    public native void queryBanner();

    public native void queryStations(String orderNum, String patternFlag);

    public native void queryApplicationList();

    public void setErrorListener(ErrorListener listener) {
        this.listener = listener;
    }

    public native void queryTotalStation();

    public native void submitTotalStation(TotalStationBean totalStationBean);

    public native void queryCityUpdate(String orderNum, String trainInfoId);

    public native void submitApplication(TrainApplicationDataBean data);

    public native void submitModify(ApplicationModifyBean bean);

    /**
     * An empty list returns true. One passenger with a blank or "2" changeFlag makes the whole
     * list unchangeable.
     */
    public boolean isAllChangeable(List<TrainPassengerBean> plist) {
        for (TrainPassengerBean bean : plist) {
            if (TextUtils.isEmpty(bean.getChangeFlag()) || bean.getChangeFlag().equals("2")) {
                return false;
            }
        }
        return true;
    }

    public native void queryStationList(String orderNum, String trainInfoId);

    public static native String readStations(Context context);

    public native void clearStationCache();

    /**
     * Joined in list order with no trailing comma: "a" and "b" give "a,b". An empty list gives "".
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
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < passenger.size(); i++) {
            // Blank personnel numbers are skipped.
            if (!TextUtils.isEmpty(passenger.get(i).getPersonnelNum())) {
                if (i == passenger.size() - 1) {
                    sb.append(passenger.get(i).getPersonnelNum());
                } else {
                    sb.append(passenger.get(i).getPersonnelNum());
                    sb.append(",");
                }
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        // personnelList is sent as one comma-joined string, not a JSON array.
        params.put("personnelList", sb.toString());
        String json = new Gson().toJson(params);
        ClientFactory.getInstance().createClientWithTimeout(5)
                .setClazz(TrainApplicationModifyBean.class)
                .setUrl(ServerConfig.buildApiUrl("application/queryResignApplicationDetail"))
                .setContent(json)
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .asBuilder().request(new SimpleResponseCallback<TrainApplicationModifyBean>() {
            @Override
            public void onSuccess(TrainApplicationModifyBean t, int code) {
                if (checkError(t, false)) {
                    // Without a listener, a failed check reaches the view like a transport error.
                    // With one, the server message is passed on instead.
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
                // Transport errors always go to the view, even when a listener is set.
                view.onError3(code);
            }
        });
    }

}
