package com.android.sgcc.hotel.model;

import android.content.Context;
import android.widget.TextView;

import com.android.sgcc.hotel.bean.HotelRoomAndUserBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;

import callback.DataCallback;

/**
 * Seven callbacks, from order number through room change and check, hold a final reference to this
 * model.
 */
public class HotelOrderModel3 extends HotelBaseModel {

    /**
     * Holds com.android.sgcc.hotel.model.HotelOrderModel3, fixed for each instance.
     */
    private final String canonicalName = HotelOrderModel3.class.getCanonicalName();

    public HotelOrderModel3(Context context, DataCallback callback) {
        super(context, callback);
    }


    /**
     * 复核并暂存基本信息
     */
    public native void i(String arrTime);

    /**
     * 复核暂存房间信息
     */
    public native void j();

    /**
     * 暂存主要联系人信息
     */
    public native void k(int adapterPosition, HotelRoomAndUserBean item);

    /**
     * 暂存订单号
     */
    public native void l();

    /**
     * 创建订单号
     */
    public native void m(String arrivedTime);

    /**
     * 查询城市信息
     */
    public native void n(HotelRoomDetailsBean roomDetailsBean, String cityName);

    /**
     * 发送酒店申请
     */
    public native void o(String str, String str1, String orderNumber, String token);

    /**
     * 复核并暂存基本信息
     */
    public native void reserve(HotelRoomDetailsBean roomDetailsBean, String arrTime, int clickType);


    /**
     * 修改日历日期
     */
    public native void q(TextView llCalendarDay, TextView todayDate);

}
