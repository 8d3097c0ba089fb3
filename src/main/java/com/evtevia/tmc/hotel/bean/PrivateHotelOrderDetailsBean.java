/*
 * Models a hotel order detail response and makes both the wrapper and its inner data Parcelable,
 * so the order can be passed between Android components. The wrapper parcels only its data
 * reference through writeParcelable, which records the inner class name and then calls the inner
 * writeToParcel. The inner bean flattens many strings, three booleans stored as bytes, and a
 * trailing typed list of check-in employees. It uses one fixed order shared by writeToParcel, the
 * Parcel constructor and readFromParcel. That order differs from the declaration order, so a new
 * field must go in at the same position in all three methods.
 */
package com.evtevia.tmc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 订单详情 bean
 */
public class PrivateHotelOrderDetailsBean extends BaseBean implements Parcelable {

    private static final long serialVersionUID = 9141859762439816602L;
    /**
     * Public and null by default. When it is null, writeParcelable stores a null marker and both
     * readers set it back to null.
     */
    public DataBean data;

    /**
     * Builds the bean outside of parceling; data stays null until assigned.
     */
    public PrivateHotelOrderDetailsBean() {
    }

    /**
     * Most fields are public and read directly. cancelDealType, cancelDealDesc, invoiceFlag and
     * invoiceText are private and reached only through their getters and setters. All fields still
     * take part in parceling.
     */
    public static class DataBean implements Parcelable {

        public String bizCode;
        public String message;
        public String hotelLatitude;
        public String supplementStatus;
        public String isInvoice;
        public String applicationNum;
        public String totalPrice;
        public String orderStatus;
        public String scheduledTimes;
        public String roomCode;
        public String hotelLocation;
        public String hotelName;
        public String orderExplain;
        public String roomName;
        public String supplierPhone;
        public String copywriting;
        public String roomInfoCopyWriting;
        public String checkInCopyWriting;
        public String phone;
        public String name;
        public String hotelPhone;
        public String hotelLongitude;
        public String moreUserName;
        public String email;
        public String checkOutDate;
        public String countDown;
        public String orderCopywriting;
        public String createTime;
        /**
         * errorFlag, cancelPolicyFlag and refundFlag are the only primitive fields. Each is
         * parceled as a single byte, 1 for true and 0 for false, and any non-zero byte reads back
         * as true.
         */
        public boolean errorFlag;
        public String errorDescribe;
        public boolean cancelPolicyFlag;
        public String cancelPolicyDescribe;
        public boolean refundFlag;
        public String paymentTypeCopyWriting;
        public String personalPay;
        public String totalRefundAmount;
        public String refundCompanyAmount;
        public String refundUserAmount;
        public String cancelAmount;
        public String refundCopyWriting;
        public String needIdNo;
        public String orderNum;
        /**
         * Parceled directly after orderStatus, not at its declared position.
         */
        public String orderStatusCopywriting;
        public String orderImageUrl;
        public String paymentChannel;
        public String showPriceName;
        private String cancelDealType;
        /**
         * Parceled after showPriceName and before cancelDealType, even though it is declared
         * between cancelDealType and cancelDealDesc.
         */
        public String cancelDisplay;
        private String cancelDealDesc;
        private String invoiceFlag;
        private String invoiceText;
        /**
         * Parceled last as a typed list through the element type's CREATOR. A null list is written
         * as length -1 and reads back as null, while an empty list reads back as an empty list.
         */
        public List<HotelCheckInUserBean.DataBean.ListBean> employeeInfoList;
        /**
         * orderCheckInfo and orderCheckInfoTxt are declared last but parceled right after
         * scheduledTimes, ahead of roomCode.
         */
        public String orderCheckInfo;
        public String orderCheckInfoTxt;

        /**
         * Leaves every reference field null and each boolean false.
         */
        public DataBean() {
        }

        /**
         * Refills this instance in place with the same read sequence as the Parcel constructor,
         * and the Parcel must sit at the start of this bean's data. Any step that differs from
         * writeToParcel moves every later value into the wrong field. For example, skipping the
         * readByte for errorFlag would leave all following fields one slot off.
         */
        public void readFromParcel(Parcel source) {
            this.bizCode = source.readString();
            this.message = source.readString();
            this.hotelLatitude = source.readString();
            this.supplementStatus = source.readString();
            this.isInvoice = source.readString();
            this.applicationNum = source.readString();
            this.totalPrice = source.readString();
            this.orderStatus = source.readString();
            this.orderStatusCopywriting = source.readString();
            this.scheduledTimes = source.readString();
            this.orderCheckInfo = source.readString();
            this.orderCheckInfoTxt = source.readString();
            this.roomCode = source.readString();
            this.hotelLocation = source.readString();
            this.hotelName = source.readString();
            this.orderExplain = source.readString();
            this.roomName = source.readString();
            this.supplierPhone = source.readString();
            this.copywriting = source.readString();
            this.roomInfoCopyWriting = source.readString();
            this.checkInCopyWriting = source.readString();
            this.phone = source.readString();
            this.name = source.readString();
            this.hotelPhone = source.readString();
            this.hotelLongitude = source.readString();
            this.moreUserName = source.readString();
            this.email = source.readString();
            this.checkOutDate = source.readString();
            this.countDown = source.readString();
            this.orderCopywriting = source.readString();
            this.createTime = source.readString();
            this.errorFlag = source.readByte() != 0;
            this.errorDescribe = source.readString();
            this.cancelPolicyFlag = source.readByte() != 0;
            this.cancelPolicyDescribe = source.readString();
            this.refundFlag = source.readByte() != 0;
            this.paymentTypeCopyWriting = source.readString();
            this.personalPay = source.readString();
            this.totalRefundAmount = source.readString();
            this.refundCompanyAmount = source.readString();
            this.refundUserAmount = source.readString();
            this.cancelAmount = source.readString();
            this.refundCopyWriting = source.readString();
            this.needIdNo = source.readString();
            this.orderNum = source.readString();
            this.orderImageUrl = source.readString();
            this.paymentChannel = source.readString();
            this.showPriceName = source.readString();
            this.cancelDisplay = source.readString();
            this.cancelDealType = source.readString();
            this.cancelDealDesc = source.readString();
            this.invoiceFlag = source.readString();
            this.invoiceText = source.readString();
            this.employeeInfoList = source.createTypedArrayList(HotelCheckInUserBean.DataBean.ListBean.CREATOR);
        }

        public String getCancelDealDesc() {
            return cancelDealDesc;
        }

        public String getCancelDealType() {
            return cancelDealType;
        }

        public String getInvoiceFlag() {
            return invoiceFlag;
        }

        public String getInvoiceText() {
            return invoiceText;
        }

        public void setCancelDealDesc(String cancelDealDesc) {
            this.cancelDealDesc = cancelDealDesc;
        }

        public void setCancelDealType(String cancelDealType) {
            this.cancelDealType = cancelDealType;
        }

        public void setInvoiceFlag(String invoiceFlag) {
            this.invoiceFlag = invoiceFlag;
        }

        public void setInvoiceText(String invoiceText) {
            this.invoiceText = invoiceText;
        }

        /**
         * Prints a subset of fields for logging. bizCode, message, orderNum,
         * orderStatusCopywriting, paymentTypeCopyWriting, needIdNo, orderImageUrl, paymentChannel,
         * showPriceName, cancelDisplay, invoiceFlag, invoiceText, the check-info pair and
         * employeeInfoList are not printed. Some string values are printed without quotes, so
         * there a null and the text null look the same.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "hotelLatitude='" + hotelLatitude + '\'' +
                    ", supplementStatus='" + supplementStatus + '\'' +
                    ", isInvoice=" + isInvoice +
                    ", applicationNum='" + applicationNum + '\'' +
                    ", totalPrice=" + totalPrice +
                    ", orderStatus=" + orderStatus +
                    ", scheduledTimes='" + scheduledTimes + '\'' +
                    ", roomCode='" + roomCode + '\'' +
                    ", hotelLocation='" + hotelLocation + '\'' +
                    ", hotelName='" + hotelName + '\'' +
                    ", orderExplain='" + orderExplain + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", supplierPhone='" + supplierPhone + '\'' +
                    ", copywriting='" + copywriting + '\'' +
                    ", roomInfoCopyWriting='" + roomInfoCopyWriting + '\'' +
                    ", checkInCopyWriting='" + checkInCopyWriting + '\'' +
                    ", phone='" + phone + '\'' +
                    ", name='" + name + '\'' +
                    ", hotelPhone='" + hotelPhone + '\'' +
                    ", hotelLongitude='" + hotelLongitude + '\'' +
                    ", moreUserName='" + moreUserName + '\'' +
                    ", email='" + email + '\'' +
                    ", checkOutDate='" + checkOutDate + '\'' +
                    ", countDown=" + countDown +
                    ", orderCopywriting='" + orderCopywriting + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", errorFlag=" + errorFlag +
                    ", errorDescribe='" + errorDescribe + '\'' +
                    ", cancelPolicyFlag=" + cancelPolicyFlag +
                    ", cancelPolicyDescribe='" + cancelPolicyDescribe + '\'' +
                    ", refundFlag=" + refundFlag +
                    ", personalPay=" + personalPay +
                    ", totalRefundAmount=" + totalRefundAmount +
                    ", refundCompanyAmount=" + refundCompanyAmount +
                    ", refundUserAmount=" + refundUserAmount +
                    ", cancelAmount=" + cancelAmount +
                    ", refundCopyWriting=" + refundCopyWriting +
                    ", cancelDealType=" + cancelDealType +
                    ", cancelDealDesc=" + cancelDealDesc +
                    '}';
        }

        /**
         * Returns 0 because this bean writes no file descriptors of its own.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the sequence the readers expect. It writes strings through
         * createTime, then the three booleans as bytes, each followed by a string. The remaining
         * strings come next and employeeInfoList comes last. The refundFlag byte is followed by
         * paymentTypeCopyWriting, not by a describe field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bizCode);
            dest.writeString(this.message);
            dest.writeString(this.hotelLatitude);
            dest.writeString(this.supplementStatus);
            dest.writeString(this.isInvoice);
            dest.writeString(this.applicationNum);
            dest.writeString(this.totalPrice);
            dest.writeString(this.orderStatus);
            dest.writeString(this.orderStatusCopywriting);
            dest.writeString(this.scheduledTimes);
            dest.writeString(this.orderCheckInfo);
            dest.writeString(this.orderCheckInfoTxt);
            dest.writeString(this.roomCode);
            dest.writeString(this.hotelLocation);
            dest.writeString(this.hotelName);
            dest.writeString(this.orderExplain);
            dest.writeString(this.roomName);
            dest.writeString(this.supplierPhone);
            dest.writeString(this.copywriting);
            dest.writeString(this.roomInfoCopyWriting);
            dest.writeString(this.checkInCopyWriting);
            dest.writeString(this.phone);
            dest.writeString(this.name);
            dest.writeString(this.hotelPhone);
            dest.writeString(this.hotelLongitude);
            dest.writeString(this.moreUserName);
            dest.writeString(this.email);
            dest.writeString(this.checkOutDate);
            dest.writeString(this.countDown);
            dest.writeString(this.orderCopywriting);
            dest.writeString(this.createTime);
            // true becomes byte 1 and false byte 0, matching the non-zero test in both readers.
            dest.writeByte(this.errorFlag ? (byte) 1 : (byte) 0);
            dest.writeString(this.errorDescribe);
            dest.writeByte(this.cancelPolicyFlag ? (byte) 1 : (byte) 0);
            dest.writeString(this.cancelPolicyDescribe);
            dest.writeByte(this.refundFlag ? (byte) 1 : (byte) 0);
            dest.writeString(this.paymentTypeCopyWriting);
            dest.writeString(this.personalPay);
            dest.writeString(this.totalRefundAmount);
            dest.writeString(this.refundCompanyAmount);
            dest.writeString(this.refundUserAmount);
            dest.writeString(this.cancelAmount);
            dest.writeString(this.refundCopyWriting);
            dest.writeString(this.needIdNo);
            dest.writeString(this.orderNum);
            dest.writeString(this.orderImageUrl);
            dest.writeString(this.paymentChannel);
            dest.writeString(this.showPriceName);
            dest.writeString(this.cancelDisplay);
            dest.writeString(this.cancelDealType);
            dest.writeString(this.cancelDealDesc);
            dest.writeString(this.invoiceFlag);
            dest.writeString(this.invoiceText);
            // Must stay last, because the readers call createTypedArrayList right after
            // invoiceText. Elements are written through their own writeToParcel without a class
            // name, which is why the readers pass the element CREATOR explicitly.
            dest.writeTypedList(this.employeeInfoList);
        }

        /**
         * Builds a bean by reading values back in write order. For example, the ninth value read
         * becomes orderStatusCopywriting, because writeToParcel wrote bizCode, message,
         * hotelLatitude, supplementStatus, isInvoice, applicationNum, totalPrice and orderStatus
         * before it.
         */
        protected DataBean(Parcel in) {
            this.bizCode = in.readString();
            this.message = in.readString();
            this.hotelLatitude = in.readString();
            this.supplementStatus = in.readString();
            this.isInvoice = in.readString();
            this.applicationNum = in.readString();
            this.totalPrice = in.readString();
            this.orderStatus = in.readString();
            this.orderStatusCopywriting = in.readString();
            this.scheduledTimes = in.readString();
            this.orderCheckInfo = in.readString();
            this.orderCheckInfoTxt = in.readString();
            this.roomCode = in.readString();
            this.hotelLocation = in.readString();
            this.hotelName = in.readString();
            this.orderExplain = in.readString();
            this.roomName = in.readString();
            this.supplierPhone = in.readString();
            this.copywriting = in.readString();
            this.roomInfoCopyWriting = in.readString();
            this.checkInCopyWriting = in.readString();
            this.phone = in.readString();
            this.name = in.readString();
            this.hotelPhone = in.readString();
            this.hotelLongitude = in.readString();
            this.moreUserName = in.readString();
            this.email = in.readString();
            this.checkOutDate = in.readString();
            this.countDown = in.readString();
            this.orderCopywriting = in.readString();
            this.createTime = in.readString();
            // Reads the byte written for errorFlag; any non-zero value gives true. The same
            // pattern follows for cancelPolicyFlag and refundFlag.
            this.errorFlag = in.readByte() != 0;
            this.errorDescribe = in.readString();
            this.cancelPolicyFlag = in.readByte() != 0;
            this.cancelPolicyDescribe = in.readString();
            this.refundFlag = in.readByte() != 0;
            this.paymentTypeCopyWriting = in.readString();
            this.personalPay = in.readString();
            this.totalRefundAmount = in.readString();
            this.refundCompanyAmount = in.readString();
            this.refundUserAmount = in.readString();
            this.cancelAmount = in.readString();
            this.refundCopyWriting = in.readString();
            this.needIdNo = in.readString();
            this.orderNum = in.readString();
            this.orderImageUrl = in.readString();
            this.paymentChannel = in.readString();
            this.showPriceName = in.readString();
            this.cancelDisplay = in.readString();
            this.cancelDealType = in.readString();
            this.cancelDealDesc = in.readString();
            this.invoiceFlag = in.readString();
            this.invoiceText = in.readString();
            this.employeeInfoList = in.createTypedArrayList(HotelCheckInUserBean.DataBean.ListBean.CREATOR);
        }

        /**
         * Android locates this static CREATOR by name when unparceling DataBean, including when
         * the wrapper calls readParcelable.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * Delegates to DataBean's toString and prints data=null when nothing is assigned.
     */
    @Override
    public String toString() {
        return "HotelOrderDetailsBean{" +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the data reference. writeParcelable records DataBean's class name before its
     * fields, or a null marker when data is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Replaces data with a newly created DataBean rather than refilling the current one.
     * DataBean's class loader is passed so the recorded class name can be resolved.
     */
    public void readFromParcel(Parcel source) {
        this.data = source.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Reads back the single nullable parcelable that writeToParcel wrote, resolving it with
     * DataBean's class loader.
     */
    protected PrivateHotelOrderDetailsBean(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<PrivateHotelOrderDetailsBean> CREATOR = new Creator<PrivateHotelOrderDetailsBean>() {
        @Override
        public PrivateHotelOrderDetailsBean createFromParcel(Parcel source) {
            return new PrivateHotelOrderDetailsBean(source);
        }

        @Override
        public PrivateHotelOrderDetailsBean[] newArray(int size) {
            return new PrivateHotelOrderDetailsBean[size];
        }
    };
}
