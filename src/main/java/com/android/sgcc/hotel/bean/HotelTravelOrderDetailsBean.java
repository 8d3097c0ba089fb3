/*
 * Holds a travel application's hotel limits over BaseBean: default city and dates, control dates,
 * star level, budget cities, room count, a maximum amount and a self-pay value. Three int statuses
 * cover date, city and amount control. Only cityControlStatus has helper checks here, mapping 1 to
 * forced control and 2 to weak control. getCityList never returns null.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @explain 查询酒店详情
 */
public class HotelTravelOrderDetailsBean extends BaseBean {
    private static final long serialVersionUID = -6109038763611531827L;

    public DataBean data;

    public static class DataBean {
        /**
         * Starts at zero instead of null, so it can be compared without a null check unless it is
         * overwritten with null.
         */
        public BigDecimal maxPrice = BigDecimal.valueOf(0L); //最大金额
        //计算方式
        public String calculationMethod;

        public String applicationNum; //申请单号

        public String defaultBusinessCity;//默认出差城市名称
        public String defaultBusinessCityCode;//默认出差城市编码
        public String defaultCheckInDate;//默认入住日期
        public String defaultCheckOutDate;//默认退房日期

        private String hourlyRoomFlag;//钟点房标识
        public int dateControlStatus;//预算时间控制状态
        public String controlCheckInDate;//控制的入住日期
        public String controlCheckOutDate;//控制的离店日期

        public int starLevel;//酒店星级

        public int cityControlStatus;//预算城市控制状态
        /**
         * Private, so reads go through getCityList.
         */
        private List<CityListBean> cityList;//预算城市列表

        public int amountControlStatus;//酒店预算金额控制状态
        public int roomNums;//预算房间间数
        public String selfPay;//差额自付

        public static class CityListBean {
            public String code;//城市code
            public String name;//城市名称

            @Override
            public String toString() {
                return "CityListBean{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * A null or empty field yields a new empty list on each call, so adding to the returned
         * list stores nothing; use setCityList instead.
         */
        public List<CityListBean> getCityList() {
            if (cityList == null || cityList.isEmpty()) {
                return new ArrayList<>();
            } else {
                return cityList;
            }
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        /**
         * True only when cityControlStatus is 1. A value of 2 gives false here and true from
         * isWeakControl. Any other value, including the default 0, makes both checks false.
         */
        public boolean isForcedControl() {
            if (cityControlStatus == 1) {
                //强管控
                return true;
            }
            return false;
        }

        public boolean isWeakControl() {
            if (cityControlStatus == 2) {
                //弱管控
                return true;
            }
            return false;
        }

        public String getHourlyRoomFlag() {
            return hourlyRoomFlag;
        }

        public void setHourlyRoomFlag(String hourlyRoomFlag) {
            this.hourlyRoomFlag = hourlyRoomFlag;
        }

        /**
         * Prints only maxPrice, dateControlStatus, the two control dates and the raw cityList.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "maxPrice=" + maxPrice +
                    ", dateControlStatus=" + dateControlStatus +
                    ", controlCheckInDate='" + controlCheckInDate + '\'' +
                    ", controlCheckOutDate='" + controlCheckOutDate + '\'' +
                    ", cityList=" + cityList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelTravelOrderDetailsBean{" +
                "data=" + data +
                '}';
    }
}
