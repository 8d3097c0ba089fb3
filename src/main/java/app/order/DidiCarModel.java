/*
 * Handles car use for an order. It loads the car-use detail, checks whether the car may be used,
 * lists car orders, turns the detail into display components, and creates the ride order from the
 * detail plus the components the user edited. Requests are tagged 1, 3, 4 and 5 and answered
 * through the BaseModel listener; only a failed list request also reports its status to the
 * optional StatusListener. buildComponentList recreates the componentList field and fills it
 * through addComponent, so addComponent works only after a build has started.
 */
package app.order;

import android.content.Context;

import app.config.ServerConfig;
import app.callback.ResultListener;
import app.callback.SimpleCallback;
import app.config2.UserManager;
import app.captcha.HeaderConfig;
import app.util.Logger;

import client.ClientFactory;
import client.StatusListener;

import com.daltaza.fkb.saas.android.base.model.BaseModel;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DidiCallCarDetailBean;
import com.daltaza.fkb.saas.android.bean.DidiCarCheckBean;
import com.daltaza.fkb.saas.android.bean.DidiListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用车相关逻辑
 */
public class DidiCarModel extends BaseModel {
    //用车列表状态监听
    private StatusListener listView;
    /**
     * Replaced by each buildComponentList call; addComponent appends to it, so calling
     * addComponent before the first build throws NullPointerException.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> componentList;

    /**
     * 获取用车订单详情
     *
     * @param orderNo 订单号
     */
    public void loadUseCarDetail(String orderNo) {

        // A JSONException is only logged and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }

        // Tagged 3; errors pass through handleError before onFailure2.
        ClientFactory.getInstance().createPlainClient()
                .time(3)
                .url(ServerConfig.BASE_URL + "dt/bizdidiinfo/toUseCar")
                .headers(HeaderConfig.getInstance().getRequestHeaders())
                .postJson(jsonObject.toString())
                .parseClass(DidiCallCarDetailBean.class)
                .build()
                .invoke(new SimpleCallback<DidiCallCarDetailBean>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        listener.onFailure2(id);
                    }

                    @Override
                    public void onSuccess(DidiCallCarDetailBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }
                });
    }

    /**
     * 用车前验证
     *
     * @param orderNo 订单号
     */
    public void checkUseCar(String orderNo) {

        // Same body as loadUseCarDetail, but posted to a different endpoint and tagged 5.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }

        ClientFactory.getInstance().createPlainClient()
                .time(5)
                .url(ServerConfig.BASE_URL + "dt/bizdidiinfo/toUseCarCheck")
                .headers(HeaderConfig.getInstance().getRequestHeaders())
                .postJson(jsonObject.toString())
                .parseClass(DidiCarCheckBean.class)
                .build()
                .invoke(new SimpleCallback<DidiCarCheckBean>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        listener.onFailure2(id);
                    }

                    @Override
                    public void onSuccess(DidiCarCheckBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }
                });
    }

    public void loadUseCarList() {
        // The list request carries an empty JSON object and is tagged 1.
        JSONObject jsonObject = new JSONObject();
        ClientFactory.getInstance().createPlainClient()
                .time(1)
                .url(ServerConfig.BASE_URL + "dt/bizdidiinfo/toUseCarList")
                .headers(HeaderConfig.getInstance().getRequestHeaders())
                .postJson(jsonObject.toString())
                .parseClass(DidiListBean.class)
                .build()
                .invoke(new SimpleCallback<DidiListBean>() {
                    @Override
                    public void onError(Exception e, int id, String msg) {
                        handleError(e);
                        // Failure is reported with the literal 1, the tag this request carries;
                        // then listView, if set, gets getStatus() and the callback id. A
                        // successful reply never notifies listView.
                        listener.onFailure2(1);
                        if (listView != null) {
                            listView.onStatusChanged(getStatus(), id);
                        }
                    }

                    @Override
                    public void onSuccess(DidiListBean response, int id) {
                        if (hasError(response)) {
                            listener.onFailure2(id);
                        } else {
                            listener.onSuccess2(response, id);
                        }
                    }
                });
    }

    /**
     * Turns the detail into display rows in a fixed order, each with a component id, value and
     * label. Null strings and coordinates equal to 0 are skipped, so a coordinate of exactly 0
     * counts as absent. Mileage, departure time, phone and tip are always added. dataBean must not
     * be null.
     */
    public List<ApplyDetailBean.DataBean.DtComponentListBean> buildComponentList(DidiCallCarDetailBean.DataBean dataBean) {
        componentList = new ArrayList<>();
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean;
        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean;
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = new ArrayList<>();

        if (dataBean.getOrderNo() != null) {
            addComponent(100, dataBean.getOrderNo(), "订单号");
        }
        if (dataBean.getUseType() != null) {
            addComponent(101, dataBean.getUseType(), "用车场景编码");
        }
        if (dataBean.getUseTypeName() != null) {
            addComponent(102, dataBean.getUseTypeName(), "用车场景");
        }
        if (dataBean.getFromName() != null) {
            addComponent(103, dataBean.getFromName(), "出发地");
        }
        if (dataBean.getFromLongitude() != 0) {
            addComponent(104, String.valueOf(dataBean.getFromLongitude()), "出发地精度");
        }
        if (dataBean.getFromLatitude() != 0) {
            addComponent(105, String.valueOf(dataBean.getFromLatitude()), "出发地纬度");
        }
        if (dataBean.getToName() != null) {
            addComponent(106, dataBean.getToName(), "目的地");
        }
        if (dataBean.getToLongitude() != 0) {
            addComponent(107, String.valueOf(dataBean.getToLongitude()), "目的地精度");
        }
        if (dataBean.getToLatitude() != 0) {
            addComponent(108, String.valueOf(dataBean.getToLatitude()), "目的地纬度");
        }
        // Mileage is always added, even when 0, as the text produced by String.valueOf.
        addComponent(111, String.valueOf(dataBean.getMileage()), "预计里程");

        componentListBean = new ApplyDetailBean.DataBean.DtComponentListBean();
        componentListBean.setComponentId(109);
        componentListBean.setLabel("出发时间");
        // Start and end are joined with a dash, so "08:00" and "09:00" give "08:00-09:00", and a
        // null end gives "08:00-null"; data starts empty, and createDidiOrder later sends
        // timeBean.getData() as departureTime.
        componentListBean.setValue(dataBean.getDepartureTimeStart() + "-" + dataBean.getDepartureTimeEnd());
        componentListBean.setData("");
        componentList.add(componentListBean);

        // Row 112 is added only when the option list is not null; each option carries name, code
        // and detailCode, and an empty list still yields the row with no options.
        if (dataBean.getCarTypeOption() != null) {
            for (DidiCallCarDetailBean.DataBean.CarTypeOption at : dataBean.getCarTypeOption()) {
                optionsJsonObjectBean = new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean(at.getName(), at.getCode(), at.getDetailCode());
                options.add(optionsJsonObjectBean);
            }
            componentList.add(new ApplyDetailBean.DataBean.DtComponentListBean(112, "车型", options));
        }

        // The phone comes from UserManager for this context, not from the detail.
        addComponent(113, UserManager.getInstance(context).getPhone(), "乘车人电话");

        // The fixed tip text is always the last row.
        addComponent(114, "1.在行程结束后确认支付，行程金额将由公司进行垫付。\n\n2.用车订单结束后系统将自动提报销。 \n\n3.根据公司用车制度规范，实际行程需与申请行程严格保持一致，为避免影响您再次用车，请严格按申请单地址上下车。", "温馨提示");
        return componentList;
    }

    /**
     * Builds the order body from the detail and three edited components, then posts it under tag
     * 4. isFromAsStart picks the direction: true sends the detail's from place as the start and
     * its to place as the end, while false swaps the names and coordinates.
     */
    public void createDidiOrder(DidiCallCarDetailBean.DataBean data, boolean isFromAsStart,
                                ApplyDetailBean.DataBean.DtComponentListBean timeBean, ApplyDetailBean.DataBean.DtComponentListBean carTypeBean,
                                ApplyDetailBean.DataBean.DtComponentListBean phoneBean, double currentLat, double currentLng) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("approvalNo", data.getOrderNo());//申请单号
            jsonObject.put("useType", data.getUseType());
            jsonObject.put("cityId", isFromAsStart ? data.getCityCode() : data.getToCityCode());
            jsonObject.put("toCityId", isFromAsStart ? data.getToCityCode() : data.getCityCode());
            jsonObject.put("estimateDistance", data.getMileage());
            // The car type row supplies both rule, from its value, and require_level, from its
            // data.
            jsonObject.put("rule", carTypeBean.getValue());
            jsonObject.put("require_level", carTypeBean.getData());
            // The current position is sent unchanged, whichever way the trip is swapped.
            jsonObject.put("clat", currentLat);
            jsonObject.put("clng", currentLng);
            jsonObject.put("fromName", isFromAsStart ? data.getFromName() : data.getToName());//出发地，经度，纬度
            jsonObject.put("flat", isFromAsStart ? data.getFromLatitude() : data.getToLatitude());
            jsonObject.put("flng", isFromAsStart ? data.getFromLongitude() : data.getToLongitude());
            jsonObject.put("toName", isFromAsStart ? data.getToName() : data.getFromName());//目的地，经度，纬度
            jsonObject.put("tlat", isFromAsStart ? data.getToLatitude() : data.getFromLatitude());
            jsonObject.put("tlng", isFromAsStart ? data.getToLongitude() : data.getFromLongitude());
            // departureTime comes from the time row's data, while contactTel comes from the phone
            // row's value.
            jsonObject.put("departureTime", timeBean.getData());//出发时间
            jsonObject.put("contactTel", phoneBean.getValue());//电话

            // The request is sent inside the try, so a JSONException while building skips it; the
            // exception is only logged and the listener is never told.
            ClientFactory.getInstance().createPlainClient()
                    .time(4)
                    .url(ServerConfig.BASE_URL + "ctrip/didi/createorder")
                    .headers(HeaderConfig.getInstance().getRequestHeaders())
                    .postJson(jsonObject.toString())
                    .parseClass(String.class)
                    .build()
                    .invoke(new SimpleCallback<String>() {
                        @Override
                        public void onError(Exception e, int id, String msg) {
                            handleError(e);
                            listener.onFailure2(id);
                        }

                        @Override
                        public void onSuccess(String response, int id) {

                            if (hasError(response)) {
                                listener.onFailure2(id);
                            } else {
                                listener.onSuccess2(response, id);
                            }
                        }
                    });
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * Appends to componentList; valid only after buildComponentList has created the list.
     */
    private void addComponent(int id, String value, String label) {
        componentList.add(new ApplyDetailBean.DataBean.DtComponentListBean(id, value, label));
    }

    public DidiCarModel(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Optional; while it is null, list errors reach only the ResultListener.
     */
    public void setListView(StatusListener listView) {
        this.listView = listView;
    }
}
