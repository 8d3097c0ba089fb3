/*
 * Models a reimbursement response as a nested tree, with deeper levels reached only through the
 * getters of the level above. The top-level data carries an over-limit hotel amount and a list of
 * per-user groups. Each group holds a list of trip records, and each trip record holds a list of
 * fee lines. A group's selection state lives only in an in-memory flag behind the Checkable
 * interface, so list views can check or toggle whole groups without changing any trip data. No
 * getter copies or creates a list, so every list is null until it is set.
 */
package com.daltaza.fkb.saas.android.bean;

import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

import app.util2.NumberUtils;

public class TripReimbursementBean extends BaseBean {

    /**
     * Payload of the response; null until setData is called, so callers must check it before
     * reaching into the nested lists.
     */
    private DataBean      data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as a double but only read back as a formatted string, so code that needs the
         * number itself has to keep its own copy of what it passed to the setter.
         */
        private double                    hotelOverAmount;
        private List<ReimTravel4AppListBean> reimTravel4AppList;

        /**
         * Formats the stored double through NumberUtils.toFixedString on every call; an amount
         * that was never set formats the default 0.0.
         */
        public String getHotelOverAmount() {
            return NumberUtils.toFixedString(hotelOverAmount);
        }

        public List<ReimTravel4AppListBean> getReimTravel4AppList() {
            return reimTravel4AppList;
        }

        public void setHotelOverAmount(double hotelOverAmount) {
            this.hotelOverAmount = hotelOverAmount;
        }

        public void setReimTravel4AppList(List<ReimTravel4AppListBean> reimTravel4AppList) {
            this.reimTravel4AppList = reimTravel4AppList;
        }

        /**
         * One user's group of trip records; the Checkable methods let a list widget mark the group
         * selected without touching userId, userName or the trip list.
         */
        public static class ReimTravel4AppListBean implements Checkable {

            private int                userId;
            private String                 userName;
            /**
             * Backs isChecked and setChecked only; it starts false on every new instance and has
             * no plain getter or setter of its own.
             */
            private boolean isSelect;
            private List<ReimTravelDtoListBean> reimTravelDtoList;

            /**
             * Returns the stored list itself, so changes made through the returned list change
             * this group.
             */
            public List<ReimTravelDtoListBean> getReimTravelDtoList() {
                return reimTravelDtoList;
            }

            public void setReimTravelDtoList(List<ReimTravelDtoListBean> reimTravelDtoList) {
                this.reimTravelDtoList = reimTravelDtoList;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            @Override
            public boolean isChecked() {
                return isSelect;
            }

            @Override
            public void setChecked(boolean checked) {
                isSelect = checked;
            }

            /**
             * Flips the state through isChecked and setChecked rather than the field, so any
             * change to those two methods also applies here.
             */
            @Override
            public void toggle() {
                setChecked(!isChecked());
            }

            /**
             * One trip record with its route, time span, amounts, int flags and a list of fee
             * lines; the class only stores these values and gives no meaning to the int codes.
             */
            public static class ReimTravelDtoListBean {

                private String      reimTravelId;
                private String             flightPriceRateString;
                private String             resultType;
                private String             fromCityName;
                private String             toCityName;
                /**
                 * Both times are raw longs; nothing here checks that endDate is not earlier than
                 * startDate or fixes their unit.
                 */
                private long               startDate;
                private long endDate;
                private double             totalAmount;
                /**
                 * Kept separate from totalAmount; the class does not relate the two or add them
                 * up.
                 */
                private double             distributeFee;
                private int                perfectType;
                private int                travelCityType;
                private String             orderDetailType;
                private String             trafficDesc;
                private int                riskChecked;
                private List<FeeListBean>  feeList;
                /**
                 * canDelete, msgType and msgLevel are plain ints whose values are set and read
                 * elsewhere; nothing here limits their range.
                 */
                private int                canDelete;
                private int msgType;
                private int msgLevel;

                public int getCanDelete() {
                    return canDelete;
                }

                public void setCanDelete(int canDelete) {
                    this.canDelete = canDelete;
                }

                public int getMsgType() {
                    return msgType;
                }

                public void setMsgType(int msgType) {
                    this.msgType = msgType;
                }

                public int getMsgLevel() {
                    return msgLevel;
                }

                public void setMsgLevel(int msgLevel) {
                    this.msgLevel = msgLevel;
                }

                public List<FeeListBean> getFeeList() {
                    return feeList;
                }

                public void setFeeList(List<FeeListBean> feeList) {
                    this.feeList = feeList;
                }

                public String getFlightPriceRateString() {
                    return flightPriceRateString;
                }

                public void setFlightPriceRateString(String flightPriceRateString) {
                    this.flightPriceRateString = flightPriceRateString;
                }


                public String getReimTravelId() {
                    return reimTravelId;
                }

                public void setReimTravelId(String reimTravelId) {
                    this.reimTravelId = reimTravelId;
                }

                public String getResultType() {
                    return resultType;
                }

                public void setResultType(String resultType) {
                    this.resultType = resultType;
                }

                public String getFromCityName() {
                    return fromCityName;
                }

                public void setFromCityName(String fromCityName) {
                    this.fromCityName = fromCityName;
                }

                public String getToCityName() {
                    return toCityName;
                }

                public void setToCityName(String toCityName) {
                    this.toCityName = toCityName;
                }

                public long getStartDate() {
                    return startDate;
                }

                public void setStartDate(long startDate) {
                    this.startDate = startDate;
                }

                public long getEndDate() {
                    return endDate;
                }

                public void setEndDate(long endDate) {
                    this.endDate = endDate;
                }


                public double getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public double getDistributeFee() {
                    return distributeFee;
                }

                public void setDistributeFee(double distributeFee) {
                    this.distributeFee = distributeFee;
                }

                public int getPerfectType() {
                    return perfectType;
                }

                public void setPerfectType(int perfectType) {
                    this.perfectType = perfectType;
                }

                public int getTravelCityType() {
                    return travelCityType;
                }

                public void setTravelCityType(int travelCityType) {
                    this.travelCityType = travelCityType;
                }

                public String getOrderDetailType() {
                    return orderDetailType;
                }

                public void setOrderDetailType(String orderDetailType) {
                    this.orderDetailType = orderDetailType;
                }

                public String getTrafficDesc() {
                    return trafficDesc;
                }

                public void setTrafficDesc(String trafficDesc) {
                    this.trafficDesc = trafficDesc;
                }

                public int getRiskChecked() {
                    return riskChecked;
                }

                public void setRiskChecked(int riskChecked) {
                    this.riskChecked = riskChecked;
                }

                /**
                 * Leaves out reimTravelId's siblings flightPriceRateString, resultType,
                 * orderDetailType and riskChecked. feeList is printed through List's own toString,
                 * which calls each FeeListBean.toString and prints null for a missing list.
                 */
                @Override
                public String toString() {
                    return "ReimTravelDtoListBean{" + "fromCityName='" + fromCityName + '\'' + ", toCityName='" + toCityName + '\''
                           + ", startDate=" + startDate + ", endDate=" + endDate + ", totalAmount=" + totalAmount + ", distributeFee="
                           + distributeFee + ", perfectType=" + perfectType + ", travelCityType=" + travelCityType + ", trafficDesc='"
                           + trafficDesc + '\'' + ", reimTravelId='" + reimTravelId + '\'' + ", canDelete=" + canDelete + ", msgType=" + msgType +
                            ", msgLevel=" + msgLevel + ", feeList=" + feeList + '}';
                }

                /**
                 * One labelled fee line in a trip's feeList, with an amount, an int type and an
                 * optional text value.
                 */
                public static class FeeListBean {

                    private String label;
                    private double amount;
                    private int type;
                    private String value;

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public double getAmount() {
                        return amount;
                    }

                    public void setAmount(double amount) {
                        this.amount = amount;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getValue() {
                        // Turns a null value into an empty string so callers can display or
                        // compare it without a null check; label has no such guard and can still
                        // be null.
                        return value == null ? "" : value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    @Override
                    public String toString() {
                        // Prints only label and amount, so two fee lines with different type or
                        // value can print the same text.
                        return "FeeListBean{" + "label='" + label + '\'' + ", amount=" + amount + '}';
                    }
                }
            }
        }
    }
}
