/*
 * Carries a request to check the guests chosen for a room: hotel, room and city codes, stay dates,
 * daily prices, the total price, an application number and a product type. Guest codes are sent
 * both as a flat userList and grouped per entry in allUserList.
 */
package com.android.sgcc.hotel.bean;

import java.util.List;

public class HotelCheckRoomUserRequestBean {

    public String hotelCode;
    /** 入住日期 */
    public String checkInDate;
    /** 房间价格对象 */
    public List<HotelPriceBean> priceList;
    /** 房间类型 */
    public String roomCode;
    public String cityCode;
    public String checkOutDate;
    /** 总价 */
    public String totalPrice;
    /** 申请单号 */
    public String applicationNum;
    /** 入住人列表 */
    public List<String> userList;
    /** 产品类型 */
    public String productType;

    /** 入住人集合 */
    public List<AllUserListBean> allUserList;


    public static class AllUserListBean {

        public List<String> userList;

    }
}
