/*
 * Carries one DataBean payload on top of BaseBean. The DataBean groups a list of flights, a list
 * of FamilyInfoBean entries, an integer agreement value, a message, a bizCode and a
 * whetherCanIncrease string. Each flight is a FlightInfoListBean: schedule, airport, aircraft and
 * meal text plus adult and child fare, tax and oil-fee amounts, all stored as strings, with a
 * selection flag from Android's Checkable. Flight and family entries both implement Checkable, so
 * they can be marked selected the same way. Nothing is computed here; every getter returns the
 * stored field or null.
 */
package com.evtevia.tmc.flight.bean;

import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @Description: 私服用书信息封装类
 */
public class PrivateBookInfoBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before calling
     * getData().getFlightInfoList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Relies on DataBean.toString, so the output includes flights and family entries but not
        // message or bizCode. A null data prints as data=null.
        return "PrivateBookInfoBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance, e.g. new
     * PrivateBookInfoBean.DataBean().
     */
    public static class DataBean {

        /**
         * A String, not a boolean. Nothing here parses it, so callers compare its text themselves.
         */
        private String whetherCanIncrease;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int agreement;
        private String message;
        private String bizCode;
        /**
         * Both lists stay null until set and are stored by reference. An empty list and a null
         * list are different states for any caller that iterates.
         */
        private List<FlightInfoListBean> flightInfoList;
        /**
         * Holds the same FamilyInfoBean type that FamilySingleBean wraps, so selection state set
         * on an entry here lives on that entry object.
         */
        private List<FamilyInfoBean> familyInfoList;

        public int getAgreement() {
            return agreement;
        }

        public String getBizCode() {
            return bizCode;
        }

        public List<FamilyInfoBean> getFamilyInfoList() {
            return familyInfoList;
        }

        public List<FlightInfoListBean> getFlightInfoList() {
            return flightInfoList;
        }

        public String getMessage() {
            return message;
        }

        public String getWhetherCanIncrease() {
            return whetherCanIncrease;
        }

        public void setAgreement(int agreement) {
            this.agreement = agreement;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setFamilyInfoList(List<FamilyInfoBean> familyInfoList) {
            this.familyInfoList = familyInfoList;
        }

        public void setFlightInfoList(List<FlightInfoListBean> flightInfoList) {
            this.flightInfoList = flightInfoList;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setWhetherCanIncrease(String whetherCanIncrease) {
            this.whetherCanIncrease = whetherCanIncrease;
        }

        @Override
        public String toString() {
            // Prints only the two lists, whetherCanIncrease and agreement. message and bizCode are
            // left out, so a log line will not show them.
            return "DataBean{" +
                    "flightInfoList=" + flightInfoList +
                    ", familyInfoList=" + familyInfoList +
                    ", whetherCanIncrease=" + whetherCanIncrease +
                    ", agreement=" + agreement +
                    '}';
        }

        /**
         * Close in shape to FlightInfoBean but an unrelated type, so one cannot be passed where
         * the other is expected. It lacks cabinType, rateStr, grayLogoUrl and departTimeStamp, and
         * none of its getters substitute an empty string for null.
         */
        public static class FlightInfoListBean implements Checkable {

            private String flightDate;
            private String airlineFlightCode;
            private String shareType;
            private String shareDesc;
            private String stopFlightType;
            private StopFlightInfoBean stopFlightInfo;
            /**
             * The times and flightDate are Strings that nothing here parses, so ordering flights
             * by time means parsing in the caller.
             */
            private String departTime;
            private String departAirportDesc;
            private String arriveTime;
            private String arriveAirportDesc;
            private String alternateDayType;
            private String alternateDay;
            private String hasMealDesc;
            private String craftDesc;
            /**
             * All fare, tax and oil-fee amounts are Strings, so any arithmetic needs parsing by
             * the caller first. For example, "100" + "50" as Strings concatenates to "10050"
             * instead of adding.
             */
            private String price;
            private String childTicketType;
            private String childPrice;
            private String taxPrice;
            private String oilFeePrice;
            private String childTaxPrice;
            private String childOilFeePrice;
            private String logoUrl;
            /**
             * queryFlightKey and queryCabinKey are opaque keys; this class only stores and returns
             * them.
             */
            private String queryFlightKey;
            private String queryCabinKey;
            private String flightCode;
            /**
             * Selection flag for Checkable, false on construction and not printed by toString.
             */
            private boolean isSelect;

            public String getAirlineFlightCode() {
                return airlineFlightCode;
            }

            public String getAlternateDay() {
                return alternateDay;
            }

            public String getAlternateDayType() {
                return alternateDayType;
            }

            public String getArriveAirportDesc() {
                return arriveAirportDesc;
            }

            public String getArriveTime() {
                return arriveTime;
            }

            /**
             * The child amounts have their own getters and setters, independent of the adult ones.
             * Nothing here fills a missing child value from an adult one.
             */
            public String getChildOilFeePrice() {
                return childOilFeePrice;
            }

            public String getChildPrice() {
                return childPrice;
            }

            public String getChildTaxPrice() {
                return childTaxPrice;
            }

            public String getChildTicketType() {
                return childTicketType;
            }

            public String getCraftDesc() {
                return craftDesc;
            }

            public String getDepartAirportDesc() {
                return departAirportDesc;
            }

            public String getDepartTime() {
                return departTime;
            }

            public String getFlightCode() {
                return flightCode;
            }

            public String getFlightDate() {
                return flightDate;
            }

            public String getHasMealDesc() {
                return hasMealDesc;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getOilFeePrice() {
                return oilFeePrice;
            }

            /**
             * Returned exactly as stored, with no currency, rounding or number conversion applied.
             */
            public String getPrice() {
                return price;
            }

            public String getQueryCabinKey() {
                return queryCabinKey;
            }

            public String getQueryFlightKey() {
                return queryFlightKey;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public String getShareType() {
                return shareType;
            }

            public StopFlightInfoBean getStopFlightInfo() {
                return stopFlightInfo;
            }

            public String getStopFlightType() {
                return stopFlightType;
            }

            public String getTaxPrice() {
                return taxPrice;
            }

            public void setAirlineFlightCode(String airlineFlightCode) {
                this.airlineFlightCode = airlineFlightCode;
            }

            public void setAlternateDay(String alternateDay) {
                this.alternateDay = alternateDay;
            }

            public void setAlternateDayType(String alternateDayType) {
                this.alternateDayType = alternateDayType;
            }

            public void setArriveAirportDesc(String arriveAirportDesc) {
                this.arriveAirportDesc = arriveAirportDesc;
            }

            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }

            public void setChildOilFeePrice(String childOilFeePrice) {
                this.childOilFeePrice = childOilFeePrice;
            }

            public void setChildPrice(String childPrice) {
                this.childPrice = childPrice;
            }

            public void setChildTaxPrice(String childTaxPrice) {
                this.childTaxPrice = childTaxPrice;
            }

            public void setChildTicketType(String childTicketType) {
                this.childTicketType = childTicketType;
            }

            public void setCraftDesc(String craftDesc) {
                this.craftDesc = craftDesc;
            }

            public void setDepartAirportDesc(String departAirportDesc) {
                this.departAirportDesc = departAirportDesc;
            }

            public void setDepartTime(String departTime) {
                this.departTime = departTime;
            }

            public void setFlightCode(String flightCode) {
                this.flightCode = flightCode;
            }

            public void setFlightDate(String flightDate) {
                this.flightDate = flightDate;
            }

            public void setHasMealDesc(String hasMealDesc) {
                this.hasMealDesc = hasMealDesc;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setOilFeePrice(String oilFeePrice) {
                this.oilFeePrice = oilFeePrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQueryCabinKey(String queryCabinKey) {
                this.queryCabinKey = queryCabinKey;
            }

            public void setQueryFlightKey(String queryFlightKey) {
                this.queryFlightKey = queryFlightKey;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
            }

            /**
             * Stores the StopFlightInfoBean reference without copying it.
             */
            public void setStopFlightInfo(StopFlightInfoBean stopFlightInfo) {
                this.stopFlightInfo = stopFlightInfo;
            }

            public void setStopFlightType(String stopFlightType) {
                this.stopFlightType = stopFlightType;
            }

            public void setTaxPrice(String taxPrice) {
                this.taxPrice = taxPrice;
            }

            @Override
            public void setChecked(boolean checked) {
                // The only state change in this class; toggle calls it too, not just outside code.
                isSelect = checked;
            }

            @Override
            public boolean isChecked() {
                return isSelect;
            }

            @Override
            public void toggle() {
                // Flips through isChecked and setChecked, so two toggles return the flag to where
                // it started.
                setChecked(!isChecked());
            }

            @Override
            public String toString() {
                // Lists every data field in declaration order and single-quotes string values, so
                // a null prints as 'null' inside quotes. stopFlightInfo uses its own toString
                // unquoted, and the isSelect flag is not printed.
                return "FlightInfoListBean{" +
                        "flightDate='" + flightDate + '\'' +
                        ", airlineFlightCode='" + airlineFlightCode + '\'' +
                        ", shareType='" + shareType + '\'' +
                        ", shareDesc='" + shareDesc + '\'' +
                        ", stopFlightType='" + stopFlightType + '\'' +
                        ", stopFlightInfo=" + stopFlightInfo +
                        ", departTime='" + departTime + '\'' +
                        ", departAirportDesc='" + departAirportDesc + '\'' +
                        ", arriveTime='" + arriveTime + '\'' +
                        ", arriveAirportDesc='" + arriveAirportDesc + '\'' +
                        ", alternateDayType='" + alternateDayType + '\'' +
                        ", alternateDay='" + alternateDay + '\'' +
                        ", hasMealDesc='" + hasMealDesc + '\'' +
                        ", craftDesc='" + craftDesc + '\'' +
                        ", price='" + price + '\'' +
                        ", childTicketType='" + childTicketType + '\'' +
                        ", childPrice='" + childPrice + '\'' +
                        ", taxPrice='" + taxPrice + '\'' +
                        ", oilFeePrice='" + oilFeePrice + '\'' +
                        ", childTaxPrice='" + childTaxPrice + '\'' +
                        ", childOilFeePrice='" + childOilFeePrice + '\'' +
                        ", logoUrl='" + logoUrl + '\'' +
                        ", queryFlightKey='" + queryFlightKey + '\'' +
                        ", queryCabinKey='" + queryCabinKey + '\'' +
                        ", flightCode='" + flightCode + '\'' +
                        '}';
            }
        }
    }
}
