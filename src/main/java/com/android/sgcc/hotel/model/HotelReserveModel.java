/*
 * Builds and posts the booking page's requests and routes each reply to the screen's DataCallback
 * under a fixed id: 4 basic info, 9 real-time price, 2 order, 5 arrival time, 6 room detail, 7
 * travel standard, 11 contacts. Dates and the order number come from the shared userSession, not
 * from arguments. Failures of requests sent through the private post or the inline callbacks go
 * through failed(), which prefers the ActivityCallback from setView. The screen fills orderFields
 * before calling submitRoomInfo.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;
import android.widget.TextView;

import com.android.sgcc.hotel.bean.HotelBasicInfoBean;
import com.android.sgcc.hotel.bean.HotelPriceBean;
import com.android.sgcc.hotel.bean.HotelRepeatCheckRequestBean;
import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;
import com.android.sgcc.hotel.bean.HotelRoomChangeBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.bean.HotelValueAddedServices;
import com.android.sgcc.hotel.bean.RoomListBean;
import com.android.sgcc.hotel.bean.ScoreLabelInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import hotel.common.EnvironmentConfig;
import app.headers.RequestHeaders;
import app.request.NetworkExtendKt;
import app.util.DateUtils;
import listener.ActivityCallback;

/**
 * @Description: 酒店预定接口相关
 */
public class HotelReserveModel extends HotelBaseModel {
    /**
     * Optional. While it is null, failed() falls back to requestParams.onError3 and the server's
     * message is lost.
     */
    private ActivityCallback view;

    /**
     * May be called at any time; failures after this call go to the new view.
     */
    public void setView(ActivityCallback activityCallback) {
        this.view = activityCallback;
    }

    /**
     * requestParams comes from the base class; view stays null until setView is called.
     */
    public HotelReserveModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }

    /** The travel standard for the stay at the hotel (answers request 7). */
    public void queryTravelStandard(String visitFirmCode, String hotelCode, String startTime, String finishTime) {
        // Unlike the other queries, the stay dates come from the caller, not from userSession;
        // only the order number is read from the session.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationNum", userSession.getOrderNumber());
        params.put("visitFirmCode", visitFirmCode);
        params.put("hotelCode", hotelCode);
        params.put("checkInDate", startTime);
        params.put("checkOutDate", finishTime);
        // Sent with its own TravelStandardQueryCallback rather than the private post. That
        // callback reports the reply under its request id 7 but drops failures, so failed() is
        // never reached for this request.
        ClientFactory.getInstance()
                .createStandardClientB()
                .setId(7)
                .setUrl(EnvironmentConfig.hotelUrl("api/reserve/queryTravelStandard"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(NetworkExtendKt.getGson().toJson(params))
                .setClazz(com.android.sgcc.hotel.bean.HotelTravelStandardBean.class)
                .asBuilder()
                .request(new TravelStandardQueryCallback(this));
    }

    /** The arrival times the stay's check-in day offers (answers request 5). */
    public void loadArrivalTime() {
        // Only the check-in date is sent; the session's end date plays no part.
        Map<String, Object> params = new HashMap<>();
        params.put("checkInTime", userSession.getStartTime());
        // Goes through the private post, so the reply arrives as onData(bean, 5), and a failure
        // reaches failed(5, msg).
        post(5, "api/hotelReserveData/queryArrivalTime", params, com.android.sgcc.hotel.bean.HotelArrivalTimeBean.class);
    }

    /** The contacts the booker may pick (answers request 11). */
    public void queryContacts(String applicationNum) {
        // The order number is taken from the caller here, not from userSession.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationNum", applicationNum);
        post(11, "api/reserve/queryContacts", params, com.android.sgcc.hotel.bean.HotelContactsBean.class);
    }

    /**
     * Posts one request of the booking screen; the reply goes to the screen as request id, a failure
     * to its ActivityCallback with the server's message (or to onError3 when no view is set).
     */
    private <T> void post(int id, String path, Object params, Class<T> type) {
        // An overload of HotelBaseModel.post with four arguments. A String params is sent as the
        // body unchanged, and anything else is serialized with NetworkExtendKt's Gson. Each reply
        // is reported under id, not under the callback's statusCode.
        ClientFactory.getInstance()
                .createStandardClientB()
                .setId(id)
                .setUrl(EnvironmentConfig.hotelUrl(path))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(params instanceof String ? (String) params : NetworkExtendKt.getGson().toJson(params))
                .setClazz(type)
                .asBuilder()
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T bean, int statusCode) {
                        // id is captured from the enclosing call, so concurrent requests keep
                        // their own ids.
                        requestParams.onData(bean, id);
                    }

                    @Override
                    public void onError(Exception e, int statusCode, String msg) {
                        // The failure message goes to the view if one is set.
                        failed(id, msg);
                    }
                });
    }

    /**
     * Shared failure path for this model's requests, so one screen handler covers them all.
     */
    private void failed(int id, String msg) {
        if (view != null) {
            view.onFailure(id, msg);
        } else {
            // Without a view, the screen learns only which request failed, not why.
            requestParams.onError3(id);
        }
    }

    /**
     * 获取详情信息
     *
     * @param applicationNum
     */

    public native void queryRoomDetails(String applicationNum);

    /**
     * 触发个人的修改信息
     *
     * @param roomInfo
     */
    public void updateRoomDetails(String applicationNum, HotelRoomDetailsBean roomInfo, int mode) {
        // The applicationNum argument is sent under the key reserveCheckInfo, and mode goes as
        // roomCount. The dates are the session's raw start and end, without the same-day
        // adjustment used elsewhere.
        Map<String, Object> params = new HashMap<>();
        params.put("reserveCheckInfo", applicationNum);
        params.put("hotelCode", roomInfo.hotelCode);
        params.put("roomCode", roomInfo.roomCode);
        params.put("roomCount", String.valueOf(mode));
        params.put("checkInDate", userSession.getStartTime());
        params.put("checkOutDate", userSession.getEndTime());
        // The reply arrives as onData(bean, 6); a failure reaches failed(6, msg).
        post(6, "api/order/queryRoomDetail", params, com.android.sgcc.hotel.bean.HotelRoomDetailsUpdateBean.class);
    }

    /**
     * 触发个人信息预定
     *
     * @param user
     */
    public native void saveRoomUser(HotelRoomAndUserBean user);

    /**
     * 重复校验的接口
     *
     * @param applicationNum
     */
    public native void queryRepeatCheck(String applicationNum);

    /**
     * Asks for the booking page's basic info, reported as request 4. productInfo must be non-null,
     * because its fields are read directly.
     */
    public void queryBasicInfo(int personCount, int productType, String cityCode, String reserveCheckInfo,
                               HotelRoomDetailsBean productInfo, ScoreLabelInfo scoreLabelInfo,
                               List<HotelPriceBean> reservePriceAverageList, List<RoomListBean> roomList,
                               List<HotelValueAddedServices> addServices) {
        // The order number always comes from the session.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationNum", userSession.getOrderNumber());
        String checkInDate = userSession.getStartTime();
        String checkOutDate = userSession.getEndTime();
        // Type 0 spans nights. Any other type is sent as a same-day stay, with check-out equal to
        // check-in.
        if (productType == 0) {
            params.put("checkInDate", checkInDate);
            // For example, start D and end D send checkInDate D and checkOutDate
            // DateUtils.nextDay(D); start D and end E send D and E unchanged. Two null dates also
            // count as equal here.
            if (Objects.equals(checkInDate, checkOutDate)) {
                params.put("checkOutDate", DateUtils.nextDay(checkOutDate));
            } else {
                params.put("checkOutDate", checkOutDate);
            }
        } else {
            // The session's end date is ignored for non-zero types.
            params.put("checkInDate", checkInDate);
            params.put("checkOutDate", checkInDate);
        }
        params.put("roomCode", productInfo.roomCode);
        params.put("hotelCode", productInfo.hotelCode);
        // tMCPrice and price are both copied from productInfo as they stand.
        params.put("tMCPrice", productInfo.tMCPrice);
        params.put("price", productInfo.price);
        params.put("reserveCheckInfo", reserveCheckInfo);
        // personCount is sent as the room count, converted to a string.
        params.put("roomCount", String.valueOf(personCount));
        // These beans and lists are nested as objects in the body, serialized by field name.
        params.put("scoreLabelInfo", scoreLabelInfo);
        params.put("cityCode", cityCode);
        params.put("productType", String.valueOf(productType));
        params.put("priceList", reservePriceAverageList);
        params.put("roomList", roomList);
        params.put("addService", addServices);
        // Built before the request so the whole body is fixed at call time; later changes to the
        // lists are not sent.
        String body = NetworkExtendKt.getGson().toJson(params);
        ClientFactory.getInstance()
                .createStandardClientB()
                .setId(4)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelReserveData/queryBasicInfo"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(body)
                .setClazz(HotelBasicInfoBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelBasicInfoBean>() {
            // The anonymous class keeps an implicit reference to this model while the request runs.
            @Override
            public void onSuccess(HotelBasicInfoBean reservePriceAverageBean, int statusCode) {
                // Reported under the fixed id 4, matching setId(4).
                requestParams.onData(reservePriceAverageBean, 4);
            }

            @Override
            public void onError(Exception e, int statusCode, String msg) {
                // Goes through the same view-or-onError3 path as the other requests.
                failed(4, msg);
            }
        });
    }

    /**
     * Re-prices the chosen room, reported as request 9. roomCount and countPrice are already
     * strings and are sent as given.
     */
    public void queryRealTimePrice(int productType, String cityCode, String hotelCode, String roomCode,
                                   String roomCount, String countPrice, String reserveCheckInfo,
                                   ScoreLabelInfo scoreLabelInfo, List<HotelPriceBean> priceList,
                                   List<HotelValueAddedServices> addServices) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomCount", roomCount);
        String startTime = userSession.getStartTime();
        // The same date rule as queryBasicInfo: type 0 turns a same-day pick into a check-out of
        // nextDay; any other type sends check-in as check-out.
        if (productType == 0) {
            params.put("checkInDate", startTime);
            String endTime = userSession.getEndTime();
            if (Objects.equals(startTime, endTime)) {
                params.put("checkOutDate", DateUtils.nextDay(endTime));
            } else {
                params.put("checkOutDate", endTime);
            }
        } else {
            params.put("checkInDate", startTime);
            params.put("checkOutDate", startTime);
        }
        // The caller's total price goes under price; productInfo plays no part here.
        params.put("price", countPrice);
        params.put("applicationNum", userSession.getOrderNumber());
        params.put("roomCode", roomCode);
        params.put("hotelCode", hotelCode);
        params.put("cityCode", cityCode);
        params.put("reserveCheckInfo", reserveCheckInfo);
        params.put("priceList", priceList);
        params.put("productType", String.valueOf(productType));
        params.put("scoreLabelInfo", scoreLabelInfo);
        params.put("addService", addServices);

        // A plain new Gson() rather than NetworkExtendKt's shared instance, so this body follows
        // Gson's defaults, such as leaving out entries whose value is null.
        String body = new Gson().toJson(params);
        ClientFactory.getInstance()
                .createStandardClientB()
                .setId(9)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelReserveData/queryRealTimePriceNew"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(body)
                .setClazz(HotelRoomChangeBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelRoomChangeBean>() {
            @Override
            public void onSuccess(HotelRoomChangeBean responseBean, int statusCode) {
                // Reported under the fixed id 9, matching setId(9).
                requestParams.onData(responseBean, 9);
            }

            @Override
            public void onError(Exception e, int statusCode, String msg) {
                // A failure reaches the view with the server's message, or onError3(9).
                failed(9, msg);
            }
        });
    }

    /**
     * Submits the order: the rooms and their guests with the booking fields the screen put in
     * userSession's order map (answers request 2 with the order number).
     */
    public void submitRoomInfo(int type, HotelRoomAndUserBean params) {
        // Copies orderFields so the puts below never change the screen's map; repeated submits
        // start from the same fields.
        Map<String, Object> body = new HashMap<>(orderFields);
        // These puts come after the copy, so they replace any same-named keys left in orderFields.
        body.put("productType", String.valueOf(type));
        body.put("checkInDate", userSession.getStartTime());
        // Works out as follows: type 0 with start equal to end gives nextDay(end); type 0 with
        // different dates gives end; any other type gives start, for a one-day stay.
        body.put("checkOutDate", type == 0 && Objects.equals(userSession.getStartTime(), userSession.getEndTime())
                ? DateUtils.nextDay(userSession.getEndTime()) : (type == 0 ? userSession.getEndTime() : userSession.getStartTime()));
        body.put("applicationNum", userSession.getOrderNumber());
        // One entry per guest, with rooms numbered from 1. For example, rooms holding one and two
        // guests give three entries with roomIndex "1", "2", "2". A null params gives an empty
        // list.
        body.put("userList", guestList(params));
        // The reply arrives as onData(HotelOrderNumberBean, 2); a failure reaches failed(2, msg).
        post(2, "api/order/submitOrder", body, com.android.sgcc.hotel.bean.HotelOrderNumberBean.class);
    }

    /** The booking fields (hotel, room, contact, arrival time, price) sent with the next submitRoomInfo. */
    public final Map<String, Object> orderFields = new HashMap<>();

    private native HotelRepeatCheckRequestBean buildRepeatCheckRequest(HotelRoomAndUserBean roomAndUser);

    /** Shows the stay's check-in and check-out (an hourly stay, value 1, is one day). */
    public void updateTextViews(TextView firstView, TextView secondView, int value) {
        // Runs on the caller's thread; setText needs the UI thread.
        String start = userSession.getStartTime();
        firstView.setText(start);
        // For value 1, both views show the start date.
        if (value == 1) {
            secondView.setText(start);
        } else {
            // Same-day dates show nextDay as the second date. For example, start D and end D show
            // D and nextDay(D); start D and end E show D and E.
            secondView.setText(Objects.equals(start, userSession.getEndTime()) ? DateUtils.nextDay(start) : userSession.getEndTime());
        }
    }

}
