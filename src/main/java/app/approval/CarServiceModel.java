package app.approval;

import android.content.Context;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.AssociatedTravelBean;
import com.daltaza.fkb.saas.android.bean.CarServiceCancelOrderBean;
import com.daltaza.fkb.saas.android.bean.CarServiceOrderBean;
import com.daltaza.fkb.saas.android.bean.CarServiceOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.CarUsuallyAddressList;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

/**
 * 用车服务
 */

public class CarServiceModel extends BaseModel {
    /**
     * This listener is optional. It is told the offline state only when the address or
     * associated-travel loads fail in transport.
     */
    private StateListener listener;

    /**
     * 加载常用地址
     */
    public void loadUsualAddresses(int vehicleType, String cityName, String input) {
        // vehicleType is not sent in the body. It only serves as the request id, so results come
        // back keyed by vehicle type. Those ids can coincide with the fixed ids 1, 2, 3 and 5 that
        // the other calls use on the same callback.
        boolean parameterNormal = true;
        JSONObject jParam = new JSONObject();
        try {
            jParam.put("input", input);
            jParam.put("cityName", cityName);
        } catch (JSONException e) {
            parameterNormal = false;
            LogUtils2.logStackTrace(e);
        }
        if (!parameterNormal) {
            // A parameter failure uses the same id as the request, so the caller handles it like
            // any other failure for that vehicle type.
            callback.onError3(vehicleType);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CarUsuallyAddressList.class)
                .setId(vehicleType)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/ComBjCar/getAddressList")
                .setContent(jParam.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<CarUsuallyAddressList>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), requestId);
                        }
                    }

                    @Override
                    public void onSuccess(CarUsuallyAddressList bean, int requestId) {
                        // A true checkResponse result means a rejected reply. It goes to onError3
                        // without notifying the listener.
                        if (!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        } else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    /**
     * Lists travels linked to an approval for the given vehicle type and org. Results always come
     * back under id 1.
     */
    public void loadAssociatedTravels(int vehicleType, String approvalNo, int orgId) {
        boolean parameterNormal = true;
        JSONObject jParam = new JSONObject();
        try {
            jParam.put("vehicleType", vehicleType);
            jParam.put("approvalNo", approvalNo);
            jParam.put("orgId", orgId);
        } catch (JSONException e) {
            parameterNormal = false;
            LogUtils2.logStackTrace(e);
        }
        if (!parameterNormal) {
            callback.onError3(1);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(AssociatedTravelBean.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/ticketInfo/comBjOrderList")
                .setContent(jParam.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<AssociatedTravelBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                        if (listener != null) {
                            listener.onStateChanged2(isOffline(), requestId);
                        }
                    }

                    @Override
                    public void onSuccess(AssociatedTravelBean bean, int requestId) {
                        if (!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        } else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    /**
     * 加载车服务订单详情
     */
    public void loadCarOrderDetail(String id) {
        JSONObject jParam = new JSONObject();
        // A JSON failure here is only logged. The request still goes out, possibly without
        // orderId, whereas the other methods stop and report an error.
        try {
            jParam.put("orderId", id);// 用车服务订单id
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CarServiceOrderDetailBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/ComBjCar/carOrderDetail")
                .setContent(jParam.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<CarServiceOrderDetailBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(CarServiceOrderDetailBean bean, int requestId) {
                        // Uses verifyResponse with true instead of checkResponse. As elsewhere, a
                        // true result is reported as an error.
                        if (!verifyResponse(bean, true)) {
                            callback.onData(bean, requestId);
                        } else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    /**
     * 取消订单
     */
    public void cancelCarOrder(String orderId) {
        boolean parameterNormal = true;
        JSONObject jParam = new JSONObject();
        try {
            jParam.put("orderId", orderId);
        } catch (JSONException e) {
            parameterNormal = false;
            LogUtils2.logStackTrace(e);
        }
        if (!parameterNormal) {
            // Reports id 5, which matches the request id set below.
            callback.onError3(5);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CarServiceCancelOrderBean.class)
                .setId(5)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/ComBjCar/cancleCarOrder")
                .setContent(jParam.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<CarServiceCancelOrderBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(CarServiceCancelOrderBean bean, int requestId) {
                        if (!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        } else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }

    /**
     * 预约用车
     *
     * @param userMobile  用车电话
     * @param vehicleType 为 1 时 timeData 作为 flightDelayTime 提交，否则作为 departureTime
     * @param bean        用车地址
     * @param carType     车型
     */
    public void reserveCarOrder(int vehicleType, String orderId, CarUsuallyAddressList.Data.DataBean bean, String carType, String timeData, String userMobile) {
        // bean must be non-null. Its getters are called inside the try, and the JSONException
        // handler does not catch a NullPointerException, so the exception escapes before any
        // request is made.
        boolean parameterNormal = true;
        JSONObject jParam = new JSONObject();
        try {
            jParam.put("vehicleType", vehicleType);
            jParam.put("orderId", orderId);
            // The address bean supplies the city and the end point only. No start point is sent.
            jParam.put("cityCode", bean.getCityCode());
            jParam.put("cityName", bean.getCityName());
            jParam.put("endName", bean.getShortName()); // endName结束地点的简称
            jParam.put("endAddress", bean.getAddress());
            jParam.put("elng", bean.getLng()); // 结束地点经度
            jParam.put("elat", bean.getLat());
            jParam.put("userMobile",userMobile);
            jParam.put("carType", carType);
            // timeData goes under exactly one key, chosen by whether vehicleType is 1. The other
            // key is left out.
            if (vehicleType == 1) {
                jParam.put("flightDelayTime", timeData);
            } else {
                jParam.put("departureTime", timeData);
            }
        } catch (JSONException e) {
            parameterNormal = false;
            LogUtils2.logStackTrace(e);
        }
        if (!parameterNormal) {
            // Reports id 3, which matches the reserve request id.
            callback.onError3(3);
            return;
        }
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setClazz(CarServiceOrderBean.class)
                .setId(3)
                .setUrl(ServerConfig.apiBaseUrl + "ctrip/ComBjCar/reserveCarOrder")
                .setContent(jParam.toString())
                .asBuilder()
                .request(new SimpleResponseCallback<CarServiceOrderBean>() {
                    @Override
                    public void onError(Exception e, int requestId, String msg) {
                        handleException(e);
                        callback.onError3(requestId);
                    }

                    @Override
                    public void onSuccess(CarServiceOrderBean bean, int requestId) {
                        if (!checkResponse(bean)) {
                            callback.onData(bean, requestId);
                        } else {
                            callback.onError3(requestId);
                        }
                    }
                });
    }
    public CarServiceModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * This can be called at any time. The listener is read when an error arrives, not when the
     * request starts.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }



}
