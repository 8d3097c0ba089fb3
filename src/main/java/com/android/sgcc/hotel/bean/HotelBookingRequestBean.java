/*
 * Carries the fields sent to place a hotel booking: stay dates, city and hotel codes, room and
 * price details, contact data, the occupant list, per-room types, hourly-stay choices, the daily
 * price list and tokens from earlier steps. Every field is a public String or list and the class
 * has no logic, so all values, amounts included, are passed as text.
 */
package com.android.sgcc.hotel.bean;

import java.util.List;

public class HotelBookingRequestBean {

    public String cityId;
    public String checkInDate;
    public String checkOutDate;
    public String productType;
    public String userPrice;
    public String email;
    public String name;
    public String phone;
    public String remark;
    public String tMCPrice;
    public String totalAmount;
    public String roomType;
    public String bedName;
    public String hotelCode;
    public String isWindow;
    public String priceName;
    public String requestOrderNum;
    public String scheduledSource;
    /** 客人列表 */
    public List<PublicHotelBookingUserBean> orderOccupantList;
    public String personNum;

    /** 是否返回idNo 0：不返回 1:返回*/
    public String needIdNo;

    /** 到店时间 */
    public String estimatedArrivalTime;
    /** 各个房间的类型 */
    public List<RoomListBean> roomList;

    /** 时租预订 */
    /** 入住时间 */
    public String chooseStayTime;
    public String stayTime;
    /** 停留时长 */
    public String stayLength;
    /**
     * 价格列表
     */
    public List<HotelPriceBean> orderDayPriceList;
    /**
     * 价格验证的唯一标识
     */
    public String checkPriceToken;
    /**
     * 预订过程中的唯一标识 */
    public String bookTag;
    /** 卡券码集合 */
    public List<HotelValueAddedServices> addService;

    /**
     * Has the same type as HotelBasicInfoBean.DataBean's scoreLabelInfo, so that object can be
     * assigned here directly.
     */
    public ScoreLabelInfo scoreLabelInfo;

    public String reserveCheckInfo;
    public String cancelType;
    public String cancelTypeContent;

}
