/*
 * Drives the hotel payment page's server calls and builds the payment request body. preparePay,
 * queryPayChannels, submitPay and queryPayStatus post to the pay server and answer the shared
 * requestParams listener with ids 1, 2, 3 and 4, through onData or onError3. The listed channels
 * go to selectDefaultPayMethod, whose index then picks the channel code in buildPayParams. The
 * JSON that buildPayParams returns is what submitPay posts.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;
import android.text.TextUtils;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelGetPayParamsBean;
import com.android.sgcc.hotel.bean.HotelOrderPreparePayBean;
import com.android.sgcc.hotel.bean.HotelPayMethodBean;
import com.android.sgcc.hotel.bean.HotelPayStatusBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.DataCallback;

public class HotelPayModel extends HotelBaseModel {

    public HotelPayModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 获取支付方式
     */
    public native void h(String rootType, String accountGroup);

    /**
     * 获取支付方式: the methods the hotel takes; the reply answers the screen as request 2.
     */
    public void queryPayChannels(String rootType) {
        Map<String, Object> params = new HashMap<>();
        params.put("rootType", rootType);
        post(2, "api/pay/queryPayChannel", params, HotelPayMethodBean.class, new PayMethodCallback(this));
    }

    /**
     * 获取支付参数
     */
    public native void k();

    /**
     * 提前预留: the order's payment facts (price, rooms, time left to pay); answers as request 1.
     */
    public void preparePay(String orderNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNum", orderNum);
        post(1, "api/order/preparePay", params, HotelOrderPreparePayBean.class, new PreparePayCallback(this));
    }

    /**
     * 查询支付状态: answers as request 4.
     */
    public void queryPayStatus(String orderNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNum", orderNumber);
        post(4, "api/order/queryPayStatus", params, HotelPayStatusBean.class, new PayStatusCallback(this));
    }

    /** Posts params to the pay server's path, read as clazz, answered to callback under id. */
    private <T> void post(int id, String path, Map<String, Object> params, Class<T> clazz, callback.SimpleResponseCallback<T> callback) {
        // Each call goes through a new standard client with the shared request headers. Gson
        // serializes the params map to JSON as the request body, and the reply is parsed as clazz.
        adapter.ClientFactory.getInstance()
                .createStandardClientB()
                .setId(id)
                .setUrl(hotel.common.EnvironmentConfig.payUrl(path))
                .setHeader(app.headers.RequestHeaders.getInstance().getHeaders())
                .setContent(new Gson().toJson(params))
                .setClazz(clazz)
                .asBuilder()
                .request(callback);
    }

    /**
     * 提交支付: posts the pay parameters buildPayParams made; the reply answers the screen as request 3.
     */
    public void submitPay(String params) {
        // The body is already a JSON string, so it is sent as is. The reply is handled by the
        // inline callback below, not by the post helper.
        adapter.ClientFactory.getInstance()
                .createStandardClientB()
                .setId(3)
                .setUrl(hotel.common.EnvironmentConfig.payUrl("api/order/payForOrder"))
                .setHeader(app.headers.RequestHeaders.getInstance().getHeaders())
                .setContent(params)
                .setClazz(HotelGetPayParamsBean.class)
                .asBuilder()
                .request(new callback.SimpleResponseCallback<HotelGetPayParamsBean>() {
                    @Override
                    public void onSuccess(HotelGetPayParamsBean bean, int statusCode) {
                        // The fixed 3 is passed rather than the callback's own second argument, so
                        // the screen always sees this reply as request 3.
                        requestParams.onData(bean, 3);
                    }

                    @Override
                    public void onError(Exception e, int statusCode, String msg) {
                        requestParams.onError3(3);
                    }
                });
    }


    /*
     * 选择默认支付方式
     * */
    public int selectDefaultPayMethod(List<HotelPayMethodBean.DataBean> dataBeans) {
        // Marks the first channel whose payChannelId equals the hotel_digit_one string resource
        // and returns its index; the break leaves later matches unmarked. For example, with ids
        // [a, b, b] where b matches, index 1 is marked and returned. If nothing matches, no entry
        // is marked and 0 is returned.
        int selectIndex = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (context.getString(R.string.hotel_digit_one).equals(dataBeans.get(i).payChannelId)) {
                dataBeans.get(i).selected = true;
                dataBeans.set(i, dataBeans.get(i));
                selectIndex = i;
                break;
            }
        }
        return selectIndex;
    }

    /*
     * 构成支付接口所需的型参数
     * */
    public String buildPayParams(ArrayList<HotelGetPayParamsBean.DataBean.PayItemDataBean> list, List<HotelPayMethodBean.DataBean> dataBeans, int selectIndex, String detailName, String subject, String price, String userPrice, String orderNum) {
        Map<String, Object> map = new HashMap<>();
        // The channel code is added only when the list, the selected entry and its code are all
        // present; otherwise the body has no payChannelCode key.
        if (dataBeans != null && dataBeans.get(selectIndex) != null && dataBeans.get(selectIndex).payChannelCode != null) {
            map.put("payChannelCode", dataBeans.get(selectIndex).payChannelCode);
        }
        map.put("body", context.getString(R.string.hotel_describe_content_deal));
        map.put("detail", detailName);
        map.put("subject", subject);
        // TextUtils.isEmpty is true for both null and "", so a missing price or userPrice is sent
        // as "0" rather than being left out.
        map.put("totalAmount", TextUtils.isEmpty(price) ? "0" : price);
        map.put("orderNum", orderNum);
        map.put("cityId", userSession.getSearchCity());
        map.put("userPrice", TextUtils.isEmpty(userPrice) ? "0" : userPrice);
        map.put("paymentChannels", 1);
        map.put("list", list);
        // Gson writes the whole map, pay item list included, as a single JSON object; HashMap
        // keeps no fixed key order.
        return new Gson().toJson(map);
    }

}
