/*
 * Holds the reply to an apply-order submission as a plain data tree: the status code and message
 * inherited from BaseBean sit beside one DataBean payload. The payload gathers trip cities,
 * departure and return dates, two status codes, invoice header choices, a self-pay value and cabin
 * groups. It borrows the cabin group type from FlightResultBean, so both replies share one element
 * shape. Every member is a bare getter or setter with no checks, so any field the reply leaves out
 * stays null, 0 or 0L.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 申请单提交
 */

public class ApplyOrderInfoBean extends BaseBean {
    /**
     * This only takes effect through Java serialization. Keeping it fixed lets instances
     * serialized earlier still be read after compatible field changes, so change it only to break
     * that on purpose.
     */
    private static final long serialVersionUID = 4637635214616501295L;

    /**
     * This is the payload of the reply and stays null until set; toString then prints the text
     * null for it.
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
        // The status code and message are not declared here; they are inherited from BaseBean and
        // printed beside data.
        return "ApplyOrderInfoBean{" +
                "data=" + data +
                ", code='" + getStatusCode() + '\'' +
                ", errorMessage='" + getMsg() + '\'' +
                '}';
    }

    public static class DataBean {
        private String transferFlag;
        private int cityStatus;
        private CityBean businessTripCity;
        private CityBean departCity;
        private List<CityBean> allCity;
        /**
         * Both dates are raw long values with no unit or ordering check, so nothing here keeps
         * returnDate later than departureDate.
         */
        private long returnDate;
        private long departureDate;
        private int timeStatus;
        private String chooseInvoiceHeaderFlag;
        private List<KPbFlightInvoiceBean> planeInvoiceHeaderList;
        private String selfPay;

        /**
         * This reuses the cabin group element of the flight search result. Each group therefore
         * parcels as that class defines, and its selected flag is not part of that parcel.
         */
        private List<FlightResultBean.DataBean.CabinGroupBean> cabinGroup;

        public String getTransferFlag() {
            return transferFlag;
        }

        public void setTransferFlag(String transferFlag) {
            this.transferFlag = transferFlag;
        }

        public int getCityStatus() {
            return cityStatus;
        }

        public void setCityStatus(int cityStatus) {
            this.cityStatus = cityStatus;
        }

        public CityBean getBusinessTripCity() {
            return businessTripCity;
        }

        public void setBusinessTripCity(CityBean businessTripCity) {
            this.businessTripCity = businessTripCity;
        }

        public CityBean getDepartCity() {
            return departCity;
        }

        public void setDepartCity(CityBean departCity) {
            this.departCity = departCity;
        }

        public List<CityBean> getAllCity() {
            return allCity;
        }

        public void setAllCity(List<CityBean> allCity) {
            this.allCity = allCity;
        }

        public long getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(long returnDate) {
            this.returnDate = returnDate;
        }

        public long getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(long departureDate) {
            this.departureDate = departureDate;
        }

        public int getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(int timeStatus) {
            this.timeStatus = timeStatus;
        }

        public String getChooseInvoiceHeaderFlag() {
            return chooseInvoiceHeaderFlag;
        }

        public void setChooseInvoiceHeaderFlag(String chooseInvoiceHeaderFlag) {
            this.chooseInvoiceHeaderFlag = chooseInvoiceHeaderFlag;
        }

        public List<KPbFlightInvoiceBean> getPlaneInvoiceHeaderList() {
            return planeInvoiceHeaderList;
        }

        public void setPlaneInvoiceHeaderList(List<KPbFlightInvoiceBean> planeInvoiceHeaderList) {
            this.planeInvoiceHeaderList = planeInvoiceHeaderList;
        }

        public String getSelfPay() {
            return selfPay;
        }

        public void setSelfPay(String selfPay) {
            this.selfPay = selfPay;
        }

        public List<FlightResultBean.DataBean.CabinGroupBean> getCabinGroup() {
            return cabinGroup;
        }

        public void setCabinGroup(List<FlightResultBean.DataBean.CabinGroupBean> cabinGroup) {
            this.cabinGroup = cabinGroup;
        }
    }
}
