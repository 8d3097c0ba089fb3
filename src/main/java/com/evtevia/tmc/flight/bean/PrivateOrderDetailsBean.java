/*
 * Models an order-details response as nested beans: a DataBean with bizCode, message and
 * orderDetailInfo, then OrderDetailInfoBean with order-level fields, a file list and a list of
 * OrderDetailListBean. Each OrderDetailListBean holds a status and a list of DetailListBean, and
 * each of those holds order numbers, a change/refund type, passengers and a FlightInfoBean. The
 * three innermost types define value equality that nests: list equality calls each element's
 * equals, so two status groups match only when their detail entries and, through them, their
 * flight data match field by field. FlightInfoBean also implements Checkable, holding a selection
 * flag that equality ignores. Fields start null, 0 or false until set.
 */
package com.evtevia.tmc.flight.bean;

import android.text.TextUtils;
import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;
import java.util.Objects;

public class PrivateOrderDetailsBean extends BaseBean {

    /**
     * Null until set or deserialized; every read of the tree starts with a null check here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bizCode;
        private String message;
        /**
         * Null when the reply has no detail object, for example alongside a bizCode or message
         * that reports a problem.
         */
        private OrderDetailInfoBean orderDetailInfo;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public OrderDetailInfoBean getOrderDetailInfo() {
            return orderDetailInfo;
        }

        public void setOrderDetailInfo(OrderDetailInfoBean orderDetailInfo) {
            this.orderDetailInfo = orderDetailInfo;
        }

        /**
         * Order-level data. Its getters return raw fields, so both lists can be null and must be
         * checked before iterating.
         */
        public static class OrderDetailInfoBean {

            private String bannerUrl;
            /**
             * A primitive int, so a missing value reads as 0.
             */
            private int buttonType;
            private String createTime;
            /**
             * Each element is a group of detail entries that share one orderStatus; the order of
             * elements is kept as received.
             */
            private List<OrderDetailListBean> orderDetailList;
            private String mainOrderNum;
            private String paymentChannel;
            private String paymentTypeDesc;
            private String supplierPhone;
            private String paymentChannelDesc;
            private List<PrivateFlightFileBean> file;


            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public int getButtonType() {
                return buttonType;
            }

            public void setButtonType(int buttonType) {
                this.buttonType = buttonType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<OrderDetailListBean> getOrderDetailList() {
                return orderDetailList;
            }

            public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
                this.orderDetailList = orderDetailList;
            }

            public String getMainOrderNum() {
                return mainOrderNum;
            }

            public void setMainOrderNum(String mainOrderNum) {
                this.mainOrderNum = mainOrderNum;
            }

            public String getPaymentChannel() {
                return paymentChannel;
            }

            public void setPaymentChannel(String paymentChannel) {
                this.paymentChannel = paymentChannel;
            }

            public String getPaymentTypeDesc() {
                return paymentTypeDesc;
            }

            public void setPaymentTypeDesc(String paymentTypeDesc) {
                this.paymentTypeDesc = paymentTypeDesc;
            }

            public String getSupplierPhone() {
                return supplierPhone;
            }

            public void setSupplierPhone(String supplierPhone) {
                this.supplierPhone = supplierPhone;
            }

            public String getPaymentChannelDesc() {
                return paymentChannelDesc;
            }

            public void setPaymentChannelDesc(String paymentChannelDesc) {
                this.paymentChannelDesc = paymentChannelDesc;
            }

            public List<PrivateFlightFileBean> getFile() {
                return file;
            }

            public void setFile(List<PrivateFlightFileBean> file) {
                this.file = file;
            }

            /**
             * One status group of an order. Equality covers the status pair and the detail
             * entries, but not the deadline.
             */
            public static class OrderDetailListBean {

                /**
                 * Left out of equals and hashCode, so two groups that differ only in deadLineTime
                 * compare equal and hash alike.
                 */
                private int deadLineTime;
                private List<DetailListBean> detailList;
                private String orderStatus;
                private String orderStatusDesc;

                @Override
                public boolean equals(Object o) {
                    // Objects.equals is null-safe, so two groups whose fields are all null are
                    // equal. detailList is compared with List.equals, which checks size and then
                    // each pair of elements in order with DetailListBean.equals. Entries [A, B]
                    // therefore do not equal [B, A].
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    OrderDetailListBean that = (OrderDetailListBean) o;
                    return Objects.equals(orderStatus, that.orderStatus) &&
                            Objects.equals(orderStatusDesc, that.orderStatusDesc) &&
                            Objects.equals(detailList, that.detailList);
                }

                @Override
                public int hashCode() {
                    // Hashes the same three fields as equals; List.hashCode folds in each
                    // element's hash, which keeps equal groups in the same hash bucket.
                    return Objects.hash(orderStatus, orderStatusDesc, detailList);
                }

                public int getDeadLineTime() {
                    return deadLineTime;
                }

                public void setDeadLineTime(int deadLineTime) {
                    this.deadLineTime = deadLineTime;
                }


                public List<DetailListBean> getDetailList() {
                    return detailList;
                }

                public void setDetailList(List<DetailListBean> detailList) {
                    this.detailList = detailList;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(String orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public String getOrderStatusDesc() {
                    return orderStatusDesc;
                }

                public void setOrderStatusDesc(String orderStatusDesc) {
                    this.orderStatusDesc = orderStatusDesc;
                }

                /**
                 * One booked segment within a status group, pairing its flight with order numbers,
                 * a change/refund type and passengers.
                 */
                public static class DetailListBean {

                    @Override
                    public boolean equals(Object o) {
                        // changeRefundType is an int compared with ==, and the other four fields
                        // go through null-safe Objects.equals. flightInfo uses
                        // FlightInfoBean.equals, and passengerList uses element-wise List.equals
                        // with PrivatePassengerInfoBean's own equals.
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        DetailListBean that = (DetailListBean) o;
                        return changeRefundType == that.changeRefundType &&
                                Objects.equals(flightInfo, that.flightInfo) &&
                                Objects.equals(orderNum, that.orderNum) &&
                                Objects.equals(refundOrderNum, that.refundOrderNum) &&
                                Objects.equals(passengerList, that.passengerList);
                    }

                    @Override
                    public int hashCode() {
                        // Covers the same five fields as equals, so entries that are equal also
                        // hash alike.
                        return Objects.hash(flightInfo, orderNum, changeRefundType, refundOrderNum, passengerList);
                    }

                    private FlightInfoBean flightInfo;
                    private String orderNum;
                    /**
                     * Primitive, so an absent value reads as 0.
                     */
                    private int changeRefundType;
                    private String refundOrderNum;
                    /**
                     * Null when unset; getPassengerList returns this same reference, so changes
                     * made by callers show up in the bean.
                     */
                    private List<PrivatePassengerInfoBean> passengerList;


                    public FlightInfoBean getFlightInfo() {
                        return flightInfo;
                    }

                    public void setFlightInfo(FlightInfoBean flightInfo) {
                        this.flightInfo = flightInfo;
                    }

                    public String getOrderNum() {
                        return orderNum;
                    }

                    public void setOrderNum(String orderNum) {
                        this.orderNum = orderNum;
                    }

                    public int getChangeRefundType() {
                        return changeRefundType;
                    }

                    public void setChangeRefundType(int changeRefundType) {
                        this.changeRefundType = changeRefundType;
                    }

                    public String getRefundOrderNum() {
                        return refundOrderNum;
                    }

                    public void setRefundOrderNum(String refundOrderNum) {
                        this.refundOrderNum = refundOrderNum;
                    }

                    public List<PrivatePassengerInfoBean> getPassengerList() {
                        return passengerList;
                    }

                    public void setPassengerList(List<PrivatePassengerInfoBean> passengerList) {
                        this.passengerList = passengerList;
                    }

                    /**
                     * One flight's route, times, cabin, stop and share data. Checkable adds an
                     * in-memory selection flag for lists, and that flag plays no part in equals or
                     * hashCode.
                     */
                    public static class FlightInfoBean implements Checkable {
                        private String airlineFlightCode;
                        private String arriveAirportDesc;
                        private String arriveCityName;
                        private String arriveTime;
                        private String cabinType;
                        private int alternateDayType;
                        private String cabinTypeStr;
                        private int stopFlightType; // 是否直飞
                        private int shareType; //是否共享
                        private String alternateDay; // (-1)
                        private StopFlightInfoBean stopFlightInfo; //经停
                        private String shareDesc; // 共享航班 请乘坐CZ的航班
                        private String sharePlaneModel; //实际乘坐航班
                        private String craftDesc;
                        private String departAirportDesc;
                        private String departCityName;
                        private String departTime;
                        private String flightDate;
                        private String departAirportCode;
                        private String arriveAirportCode;
                        private String rateStr;
                        private String hasMealDesc; //是否有餐食

                        @Override
                        public boolean equals(Object o) {
                            // Compares three ints with == and eighteen object fields with
                            // null-safe Objects.equals, stopFlightInfo through
                            // StopFlightInfoBean's equals. craftDesc, hasMealDesc and isSelect are
                            // left out, so flights that differ only in those compare equal. The
                            // raw fields are used, so a null cabinType does not equal an empty one
                            // even though getCabinType returns "" for both.
                            if (this == o) return true;
                            if (o == null || getClass() != o.getClass()) return false;
                            FlightInfoBean that = (FlightInfoBean) o;
                            return alternateDayType == that.alternateDayType &&
                                    stopFlightType == that.stopFlightType &&
                                    shareType == that.shareType &&
                                    Objects.equals(airlineFlightCode, that.airlineFlightCode) &&
                                    Objects.equals(arriveAirportDesc, that.arriveAirportDesc) &&
                                    Objects.equals(departAirportDesc, that.departAirportDesc) &&
                                    Objects.equals(arriveTime, that.arriveTime) &&
                                    Objects.equals(departTime, that.departTime) &&
                                    Objects.equals(logoUrl, that.logoUrl) &&
                                    Objects.equals(flightDate, that.flightDate) &&
                                    Objects.equals(alternateDay, that.alternateDay) &&
                                    Objects.equals(stopFlightInfo, that.stopFlightInfo) &&
                                    Objects.equals(shareDesc, that.shareDesc) &&
                                    Objects.equals(sharePlaneModel, that.sharePlaneModel) &&
                                    Objects.equals(departCityName, that.departCityName) &&
                                    Objects.equals(arriveCityName, that.arriveCityName) &&
                                    Objects.equals(arriveAirportCode, that.arriveAirportCode) &&
                                    Objects.equals(departAirportCode, that.departAirportCode) &&
                                    Objects.equals(cabinType, that.cabinType) &&
                                    Objects.equals(cabinTypeStr, that.cabinTypeStr) &&
                                    Objects.equals(rateStr, that.rateStr);

                        }


                        /**
                         * Returns "" for both null and empty, so callers can set text or join
                         * strings without a null check. getCabinTypeStr and getRateStr follow the
                         * same rule, and the other getters here return the raw field.
                         */
                        public String getCabinType() {
                            if (TextUtils.isEmpty(cabinType)) {
                                return "";
                            }
                            return cabinType;
                        }

                        public String getCabinTypeStr() {
                            if (TextUtils.isEmpty(cabinTypeStr)) {
                                return "";
                            }
                            return cabinTypeStr;
                        }

                        public String getRateStr() {
                            if (TextUtils.isEmpty(rateStr)) {
                                return "";
                            }
                            return rateStr;
                        }

                        @Override
                        public int hashCode() {
                            // Hashes the same twenty-one fields that equals compares. Because
                            // isSelect is excluded, toggling selection on a flight held in a
                            // HashSet does not move it to a different bucket.
                            return Objects.hash(airlineFlightCode, arriveAirportDesc, departAirportDesc, arriveTime, departTime, alternateDayType, logoUrl, flightDate, stopFlightType, shareType, alternateDay, stopFlightInfo, shareDesc, sharePlaneModel, departCityName, arriveCityName, arriveAirportCode, departAirportCode, cabinType, cabinTypeStr, rateStr);
                        }


                        /**
                         * From here on the getters return the raw field, so any of these values
                         * can be null.
                         */
                        public String getAirlineFlightCode() {
                            return airlineFlightCode;
                        }

                        public void setAirlineFlightCode(String airlineFlightCode) {
                            this.airlineFlightCode = airlineFlightCode;
                        }

                        public String getArriveAirportDesc() {
                            return arriveAirportDesc;
                        }

                        public void setArriveAirportDesc(String arriveAirportDesc) {
                            this.arriveAirportDesc = arriveAirportDesc;
                        }

                        public String getArriveCityName() {
                            return arriveCityName;
                        }

                        public void setArriveCityName(String arriveCityName) {
                            this.arriveCityName = arriveCityName;
                        }

                        public String getArriveTime() {
                            return arriveTime;
                        }

                        public void setArriveTime(String arriveTime) {
                            this.arriveTime = arriveTime;
                        }


                        public String getCraftDesc() {
                            return craftDesc;
                        }

                        public void setCraftDesc(String craftDesc) {
                            this.craftDesc = craftDesc;
                        }

                        public String getDepartAirportDesc() {
                            return departAirportDesc;
                        }

                        public void setDepartAirportDesc(String departAirportDesc) {
                            this.departAirportDesc = departAirportDesc;
                        }

                        public String getDepartCityName() {
                            return departCityName;
                        }

                        public void setDepartCityName(String departCityName) {
                            this.departCityName = departCityName;
                        }

                        public String getDepartTime() {
                            return departTime;
                        }

                        public void setDepartTime(String departTime) {
                            this.departTime = departTime;
                        }

                        public String getFlightDate() {
                            return flightDate;
                        }

                        public void setFlightDate(String flightDate) {
                            this.flightDate = flightDate;
                        }

                        public String getHasMealDesc() {
                            return hasMealDesc;
                        }

                        public void setHasMealDesc(String hasMealDesc) {
                            this.hasMealDesc = hasMealDesc;
                        }

                        public String getAlternateDay() {
                            return alternateDay;
                        }

                        public void setAlternateDay(String alternateDay) {
                            this.alternateDay = alternateDay;
                        }


                        public StopFlightInfoBean getStopFlightInfo() {
                            return stopFlightInfo;
                        }

                        public void setStopFlightInfo(StopFlightInfoBean stopFlightInfo) {
                            this.stopFlightInfo = stopFlightInfo;
                        }

                        public int getStopFlightType() {
                            return stopFlightType;
                        }

                        public void setStopFlightType(int stopFlightType) {
                            this.stopFlightType = stopFlightType;
                        }

                        public int getAlternateDayType() {
                            return alternateDayType;
                        }

                        public void setAlternateDayType(int alternateDayType) {
                            this.alternateDayType = alternateDayType;
                        }

                        public String getShareDesc() {
                            return shareDesc;
                        }

                        public void setShareDesc(String shareDesc) {
                            this.shareDesc = shareDesc;
                        }

                        public int getShareType() {
                            return shareType;
                        }

                        public void setShareType(int shareType) {
                            this.shareType = shareType;
                        }


                        /**
                         * Declared apart from the other fields but still part of equals and
                         * hashCode.
                         */
                        private String logoUrl;

                        public String getLogoUrl() {
                            return logoUrl;
                        }

                        public void setLogoUrl(String logoUrl) {
                            this.logoUrl = logoUrl;
                        }

                        public String getDepartAirportCode() {
                            return departAirportCode;
                        }

                        public void setDepartAirportCode(String departAirportCode) {
                            this.departAirportCode = departAirportCode;
                        }

                        public String getArriveAirportCode() {
                            return arriveAirportCode;
                        }

                        public void setArriveAirportCode(String arriveAirportCode) {
                            this.arriveAirportCode = arriveAirportCode;
                        }


                        /**
                         * In-memory selection state; defaults to false and is not part of equality
                         * or hashing.
                         */
                        private boolean isSelect;

                        @Override
                        public boolean isChecked() {
                            return isSelect;
                        }

                        @Override
                        public void setChecked(boolean checked) {
                            this.isSelect = checked;

                        }

                        @Override
                        public void toggle() {
                            // Flips the current state through isChecked and setChecked, with no
                            // other effect.
                            setChecked(!isChecked());
                        }


                        public String getSharePlaneModel() {
                            return sharePlaneModel;
                        }

                        public void setSharePlaneModel(String sharePlaneModel) {
                            this.sharePlaneModel = sharePlaneModel;
                        }
                    }
                }
            }
        }
    }
}
