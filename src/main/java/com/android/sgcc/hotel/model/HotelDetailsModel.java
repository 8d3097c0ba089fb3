package com.android.sgcc.hotel.model;

import android.content.Context;

import com.android.sgcc.hotel.bean.HotelDetailsAccessBean;
import com.android.sgcc.hotel.bean.HotelTrainRoomsListBean;

import java.util.HashMap;
import java.util.Map;

import android.widget.LinearLayout;

import callback.DataCallback;

/**
 * Detail-page requests of the training hotel: the hotel, its rooms; showOptions fills a layout from
 * a facilities array.
 */
public class HotelDetailsModel extends HotelBaseModel {

    public HotelDetailsModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }


    /** The hotel a training application books (answers the screen as 1). */
    public void queryDetailsAccess(String hotelNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("applicationNum", hotelNum);
        post(1, "api/hotelData/queryTrainHotelDetail", params, HotelDetailsAccessBean.class, new DetailsAccessCallback(this));
    }

    /** The training hotel's rooms for the stay (answers the screen as 2). */
    public void queryTrainRooms(String cityCode, String hotelNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("hotelCode", hotelNum);
        params.put("applicationNum", userSession.getOrderNumber());
        params.put("checkInDate", userSession.getStartTime());
        params.put("checkOutDate", userSession.getEndTime());
        params.put("roomCount", String.valueOf(userSession.getRoomNum()));
        post(2, "api/hotelData/queryTrainRoomList", params, HotelTrainRoomsListBean.class, new TrainRoomsListCallback(this));
    }


    public native void showOptions(LinearLayout layout, String[] facilities);


}
