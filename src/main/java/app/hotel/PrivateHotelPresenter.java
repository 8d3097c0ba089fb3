/*
 * Builds the confirm-order requests of the private hotel booking and routes each answer to the
 * screen's DataCallback. The public methods put together a parameter map, with roomParams adding
 * the room codes and the stay's dates and city from the shared search store. send turns that map
 * into JSON, and sendJson posts it with HeaderProvider's headers. Each request carries its code
 * both as the client id and in the callback, so the screen tells answers apart by that code. A
 * reply whose statusCode is not 200 counts as a failure through BaseModel2.hasError, which also
 * shows its msg.
 */
package app.hotel;

import android.content.Context;
import android.widget.TextView;

import com.evtevia.tmc.hotel.bean.HotelArrivalTimeBean;
import com.evtevia.tmc.hotel.bean.HotelContactsBean;
import com.evtevia.tmc.hotel.bean.HotelOrderNumberBean;
import com.evtevia.tmc.hotel.bean.HotelPriceBean;
import com.evtevia.tmc.hotel.bean.HotelRoomBasicInfoBean;
import com.evtevia.tmc.hotel.bean.HotelRoomChangeBean;
import com.evtevia.tmc.hotel.bean.HotelRoomDetailsUpDataBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import hotel.ApiUrls;
import network.HeaderProvider;

/**
 * Requests of the private hotel confirm-order screen. Each answer reaches the screen's onData under
 * its own code: 2 order, 3 order after price calculation, 4 room basic info, 5 arrival times,
 * 6 room details, 9 room count change, 11 contacts; a failure reaches onError3 with the same code.
 */
public class PrivateHotelPresenter extends BaseModel2 {

    public PrivateHotelPresenter(Context context, DataCallback dataCallback) {
        super(context, dataCallback);
    }

    /**
     * The stay's check-in and check-out dates from the search state.
     */
    public void bindCheckDates(TextView checkInView, TextView checkOutView) {
        // The dates come from HotelSearchParams, so they match the checkInDate and checkOutDate
        // that the room requests send.
        checkInView.setText(store.getStartTime());
        checkOutView.setText(store.getEndTime());
    }

    public void requestContacts() {
        // An empty map serialises to "{}", so the request body is an empty JSON object.
        send(11, "api/reserve/queryContacts", new HashMap<>(), HotelContactsBean.class);
    }

    public void requestRoomDetails(PrivateHotelRoomDetailsBean room, int roomCount) {
        Map<String, Object> params = roomParams(room);
        // roomCount is put as an int, so Gson writes it as a number (2). changeRoomCount takes it
        // as a String, which goes out quoted ("2").
        params.put("roomCount", roomCount);
        send(6, "api/order/queryRoomDetail", params, HotelRoomDetailsUpDataBean.class);
    }

    public void requestArrivalTimes(String checkInTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("checkInDate", checkInTime);
        send(5, "api/hotelReserveData/queryArrivalTime", params, HotelArrivalTimeBean.class);
    }

    public void changeRoomCount(String hotelCode, String roomCount, String price, String roomCode,
                                String reserveCheckInfo, List<HotelPriceBean> priceList) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotelCode", hotelCode);
        params.put("roomCode", roomCode);
        params.put("roomCount", roomCount);
        params.put("price", price);
        params.put("reserveCheckInfo", reserveCheckInfo);
        params.put("priceList", priceList);
        // The stay dates are read from the search store when the call is made, not passed in.
        // Unlike roomParams, no cityCode is added.
        params.put("checkInDate", store.getStartTime());
        params.put("checkOutDate", store.getEndTime());
        send(9, "api/hotelReserveData/queryRealTimePriceNew", params, HotelRoomChangeBean.class);
    }

    public void requestRoomBasicInfo(PrivateHotelRoomDetailsBean room, String price, String reserveCheckInfo,
                                     List<HotelPriceBean> priceList) {
        Map<String, Object> params = roomParams(room);
        params.put("price", price);
        params.put("reserveCheckInfo", reserveCheckInfo);
        params.put("priceList", priceList);
        send(4, "api/hotelReserveData/queryBasicInfo", params, HotelRoomBasicInfoBean.class);
    }

    public void submitOrder(String jsonData) {
        // The order JSON is sent exactly as given, without passing through Gson.
        sendJson(2, "api/order/submitOrder", jsonData, HotelOrderNumberBean.class);
    }

    public void submitCalculatedOrder(String jsonData) {
        sendJson(3, "api/order/submitCalculatedOrder", jsonData, HotelOrderNumberBean.class);
    }

    /**
     * room must not be null, because its fields are read directly.
     */
    private Map<String, Object> roomParams(PrivateHotelRoomDetailsBean room) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotelCode", room.hotelCode);
        params.put("roomCode", room.roomCode);
        params.put("checkInDate", store.getStartTime());
        params.put("checkOutDate", store.getEndTime());
        params.put("cityCode", store.getCityCode());
        return params;
    }

    private void send(int id, String path, Map<String, Object> params, Class<?> clazz) {
        // Gson writes priceList as a JSON array of the price beans. With a plain Gson, map entries
        // whose value is null, such as a null price, are left out of the body.
        sendJson(id, path, new Gson().toJson(params), clazz);
    }

    private void sendJson(int id, String path, String json, Class<?> clazz) {
        ClientFactory.getInstance().createStandardClientB()
                .setId(id)
                .setUrl(ApiUrls.buildUrl(path))
                .setClazz(clazz)
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(json)
                .asBuilder().request(new SimpleResponseCallback<Object>() {
                    @Override
                    public void onError(Exception e, int errorCode, String msg) {
                        // The callback's third argument is handed to handleError as the reply
                        // text. When the body failed to parse, handleError re-reads that text for
                        // its msg.
                        handleError(e, msg);
                        // Every failure reaches the screen under the request's own code, after any
                        // toast handleError showed.
                        callback.onError3(id);
                    }

                    @Override
                    public void onSuccess(Object entity, int httpCode) {
                        // hasError with true shows the server's msg. An entity that is neither a
                        // BaseBean nor a String, null included, also counts as an error.
                        if (hasError(entity, true)) {
                            callback.onError3(id);
                        } else {
                            callback.onData(entity, id);
                        }
                    }
                });
    }
}
