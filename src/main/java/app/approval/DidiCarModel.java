/*
 * Fetches the list of car-use entries, the detail of one order and a pre-use check, and creates an
 * order. Each call posts a JSON body with the shared request headers to a path under
 * ServerConfig.BASE_URL. Every reply goes to the DataCallback inherited from BaseModel: onData
 * when checkResponse finds no error, onError3 otherwise. The request id (1 list, 3 detail, 5
 * check, 4 create) tells the caller which call answered. buildComponents turns a fetched detail
 * into a labelled component list, and createOrder reads the time, car type and phone components
 * back when it builds the order body. The optional StateListener hears only about transport
 * failures of the list request.
 */
package app.approval;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.captcha.HeaderConfig;
import app.config.ServerConfig;
import app.user.UserManager;
import app.util.LogUtils2;
import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DidiCallCarDetailBean;
import com.daltaza.fkb.saas.android.bean.DidiCarCheckBean;
import com.daltaza.fkb.saas.android.bean.DidiListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DidiCarModel extends BaseModel {

    /**
     * Replaced with a new list on each buildComponents call and filled by addComponent, so
     * addComponent only works after buildComponents has created it. Otherwise the field is still
     * null.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> components;
    /**
     * Null until setListener is called. Only the error path of loadUseCarList reads it, and it
     * skips the call when null.
     */
    private StateListener listener;

    public DidiCarModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    public void loadUseCarList() {
        // Sent as an empty object "{}" because the list request carries no parameters.
        JSONObject object = new JSONObject();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(HeaderConfig.getInstance().getRequestHeaders()).setClazz(DidiListBean.class)
                .setId(1).setUrl(ServerConfig.BASE_URL + "dt/bizdidiinfo/toUseCarList")
                .setContent(object.toString()).asBuilder().request(new SimpleResponseCallback<DidiListBean>() {
            @Override
            public void onError(Exception e, int errorCode, String method) {
                handleException(e);
                // Reports the fixed id 1 this request was sent with, not the transport's
                // errorCode. The listener below still gets errorCode.
                callback.onError3(1);
                if (listener != null) {
                    // Passes BaseModel's offline flag along with the transport error code.
                    listener.onStateChanged2(isOffline(), errorCode);
                }
            }

            @Override
            public void onSuccess(DidiListBean object2, int code) {
                // When checkResponse returns true the body carries an error state. A bean that
                // parsed correctly therefore still ends in onError3 with the success code.
                if (checkResponse(object2)) {
                    callback.onError3(code);
                } else {
                    callback.onData(object2, code);
                }
            }
        });
    }

    public void loadUseCarDetail(String orderNo) {
        JSONObject object = new JSONObject();
        try {
            // A JSONException here is only logged. The request below still goes out, without
            // orderNo in that case.
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        // Id 3 tags detail replies. onData receives a DidiCallCarDetailBean, whose DataBean is the
        // input type of buildComponents and createOrder.
        ClientFactory.getInstance()
                .createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(3)
                .setClazz(DidiCallCarDetailBean.class).setUrl(ServerConfig.BASE_URL + "dt/bizdidiinfo/toUseCar")
                .setContent(object.toString()).asBuilder().request(new SimpleResponseCallback<DidiCallCarDetailBean>() {
            @Override
            public void onError(Exception e, int errorCode, String method) {
                handleException(e);
                callback.onError3(errorCode);
            }

            @Override
            public void onSuccess(DidiCallCarDetailBean object2, int code) {
                if (checkResponse(object2)) {
                    callback.onError3(code);
                } else {
                    callback.onData(object2, code);
                }
            }
        });
    }

    /**
     * Posts the order number to the use-check endpoint under id 5. Error and success routing match
     * the detail request, and a failed put is again only logged.
     */
    public void checkUseCar(String orderNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        ClientFactory.getInstance()
                .createSessionClient().setId(5)
                .setUrl(ServerConfig.BASE_URL + "dt/bizdidiinfo/toUseCarCheck")
                .setHeader(HeaderConfig.getInstance().getRequestHeaders())
                .setContent(object.toString()).setClazz(DidiCarCheckBean.class).asBuilder()
                .request(new SimpleResponseCallback<DidiCarCheckBean>() {
                    @Override
                    public void onError(Exception e, int errorCode, String errorMessage) {
                        handleException(e);
                        callback.onError3(errorCode);
                    }

                    @Override
                    public void onSuccess(DidiCarCheckBean object, int code) {
                        if (checkResponse(object)) {
                            callback.onError3(code);
                        } else {
                            callback.onData(object, code);
                        }
                    }
                });
    }

    public List<ApplyDetailBean.DataBean.DtComponentListBean> buildComponents(DidiCallCarDetailBean.DataBean data) {

        // A fresh list on every call, so rows from an earlier detail never carry over. The list
        // returned at the end is this same field.
        components = new ArrayList<>();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> carTypes = new ArrayList<>();

        //订单号
        if (data.getOrderNo() != null) {
            // Text rows are added only when the value is non-null. A missing field drops the row
            // rather than showing an empty one.
            addComponent(100, data.getOrderNo(), "订单号");
        }
        //用车场景对应的code
        if (data.getUseType() != null) {
            addComponent(101, data.getUseType(), "用车场景编码");
        }
        //用车场景
        if (data.getUseTypeName() != null) {
            addComponent(102, data.getUseTypeName(), "用车场景");
        }
        //出发地
        if (data.getFromName() != null) {
            addComponent(103, data.getFromName(), "出发地");
        }
        //出发地精度
        if (data.getFromLongitude() != 0) {
            // Coordinates treat 0 as absent, so a real value of exactly zero is skipped too.
            // Present values are stored as text through String.valueOf.
            addComponent(104, String.valueOf(data.getFromLongitude()), "出发地精度");
        }
        //出发地纬度
        if (data.getFromLatitude() != 0) {
            addComponent(105, String.valueOf(data.getFromLatitude()), "出发地纬度");
        }
        //目的地
        if (data.getToName() != null) {
            addComponent(106, data.getToName(), "目的地");
        }
        //目的地精度
        if (data.getToLongitude() != 0) {
            addComponent(107, String.valueOf(data.getToLongitude()), "目的地精度");
        }
        //目的地纬度
        if (data.getToLatitude() != 0) {
            addComponent(108, String.valueOf(data.getToLatitude()), "目的地纬度");
        }
        //预计里程
        addComponent(111, String.valueOf(data.getMileage()), "预计里程");

        //出发时间
        ApplyDetailBean.DataBean.DtComponentListBean time = new ApplyDetailBean.DataBean.DtComponentListBean();
        // Mileage (111) was added above unconditionally, even when zero. The departure-time row is
        // built by hand because its value joins start and end with a dash: start "08:00" and end
        // "09:00" give "08:00-09:00". Its data starts as "", and createOrder sends this
        // component's data, not its value, as departureTime.
        time.setComponentId(109);
        time.setLabel("出发时间");
        time.setValue(data.getDepartureTimeStart() + "-" + data.getDepartureTimeEnd());
        time.setData("");
        components.add(time);

        //车型
        if (data.getCarTypeOption() != null) {
            // Each option becomes one entry of name, code and detail code, and all entries go into
            // a single component 112. When getCarTypeOption is null, no car type row exists at
            // all.
            for (DidiCallCarDetailBean.DataBean.CarTypeOption option : data.getCarTypeOption()) {
                carTypes.add(new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean(option.getName(), option.getCode(), option.getDetailCode()));
            }
            ApplyDetailBean.DataBean.DtComponentListBean carType = new ApplyDetailBean.DataBean.DtComponentListBean(112, "车型", carTypes);
            components.add(carType);
        }
        //乘车人电话
        addComponent(113, UserManager.getInstance(context).getMobile2(), "乘车人电话");
        //温馨提示
        addComponent(114, "1.在行程结束后确认支付，行程金额将由公司进行垫付。\n\n2.用车订单结束后系统将自动提报销。 \n\n3.根据公司用车制度规范，实际行程需与申请行程严格保持一致，为避免影响您再次用车，请严格按申请单地址上下车。", "温馨提示");

        // Rows keep insertion order, not id order: 100 to 108 as present, then 111, 109, 112 if
        // any, 113 and 114. The phone row 113 comes from UserManager's stored mobile, not from the
        // detail.
        return components;
    }

    /**
     * With isEnd2start true the trip is sent as fetched, start at from and end at to. With false,
     * every from/to pair is swapped, city ids included. The carTypes component supplies rule from
     * its value and require_level from its data. time supplies departureTime from its data, phone
     * supplies contactTel from its value, and clat and clng go through unchanged.
     */
    public void createOrder(DidiCallCarDetailBean.DataBean data, boolean isEnd2start, ApplyDetailBean.DataBean.DtComponentListBean time, ApplyDetailBean.DataBean.DtComponentListBean carTypes, ApplyDetailBean.DataBean.DtComponentListBean phone, double clat, double clng) {
        JSONObject object = new JSONObject();
        try {
            object.put("approvalNo", data.getOrderNo());
            object.put("useType", data.getUseType());
            // Example: with isEnd2start false, cityId takes getToCityCode and toCityId takes
            // getCityCode, matching the swapped names and coordinates below.
            object.put("cityId", isEnd2start ? data.getCityCode() : data.getToCityCode());
            object.put("toCityId", isEnd2start ? data.getToCityCode() : data.getCityCode());
            object.put("estimateDistance", data.getMileage());
            object.put("rule", carTypes.getValue());
            object.put("require_level", carTypes.getData());
            object.put("clat", clat);
            object.put("clng", clng);
            object.put("fromName", isEnd2start ? data.getFromName() : data.getToName());
            object.put("flat", isEnd2start ? data.getFromLatitude() : data.getToLatitude());
            object.put("flng", isEnd2start ? data.getFromLongitude() : data.getToLongitude());
            object.put("toName", isEnd2start ? data.getToName() : data.getFromName());
            object.put("tlat", isEnd2start ? data.getToLatitude() : data.getFromLatitude());
            object.put("tlng", isEnd2start ? data.getToLongitude() : data.getFromLongitude());
            object.put("departureTime", time.getData());
            object.put("contactTel", phone.getValue());

            // The request is started inside the try. If filling the body throws JSONException, the
            // trace is logged, nothing is sent and the callback is never called.
            ClientFactory.getInstance()
                    .createSessionClient().setHeader(HeaderConfig.getInstance().getRequestHeaders()).setId(4)
                    .setClazz(String.class).setUrl(ServerConfig.BASE_URL + "ctrip/didi/createorder")
                    .setContent(object.toString()).asBuilder().request(new SimpleResponseCallback<String>() {
                @Override
                public void onError(Exception e, int errorCode, String method) {
                    handleException(e);
                    callback.onError3(errorCode);
                }

                @Override
                public void onSuccess(String object, int code) {
                    // The reply is kept as a raw String, so onData under id 4 delivers the
                    // unparsed text.
                    if (!checkResponse(object)) {
                        callback.onData(object, code);
                    } else {
                        callback.onError3(code);
                    }
                }
            });
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * Uses the component constructor that takes id, value and label in that order. Appends to the
     * list created by buildComponents.
     */
    private void addComponent(int componentId, String value, String label) {
        components.add(new ApplyDetailBean.DataBean.DtComponentListBean(componentId, value, label));
    }

    /**
     * Replaces any earlier listener. Passing null stops the list request's failure reports.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
