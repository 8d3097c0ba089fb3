/*
 * Carries the details of one hotel order between Android components. The outer bean holds a single
 * DataBean and parcels it as a nested Parcelable, and DataBean writes its own fields one at a
 * time. The parcel format depends only on position: writeToParcel, the Parcel constructor and
 * readFromParcel must name the same fields in the same order. The three booleans travel as single
 * bytes and the guest list travels as a typed list. Each CREATOR builds new instances from a
 * parcel, while readFromParcel refills an existing instance from the same layout.
 */
package com.evtevia.tmc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 订单详情页
 */
public class HotelOrderDetailsBean extends BaseBean implements Parcelable {


    /**
     * Parcel transport through writeToParcel and CREATOR does not use this value.
     */
    private static final long serialVersionUID = 9141859762439816602L;
    /**
     * May be null; writeParcelable and readParcelable carry a null reference across as null.
     */
    public DataBean data;

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this keeps an empty
     * bean constructible.
     */
    public HotelOrderDetailsBean() {
    }

    /**
     * Reads with DataBean's class loader, so that the class name written by writeParcelable can be
     * resolved to DataBean.CREATOR.
     */
    protected HotelOrderDetailsBean(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks this up by the exact name CREATOR when it unparcels, so it must stay public,
     * static and final.
     */
    public static final Creator<HotelOrderDetailsBean> CREATOR = new Creator<HotelOrderDetailsBean>() {
        @Override
        public HotelOrderDetailsBean createFromParcel(Parcel in) {
            return new HotelOrderDetailsBean(in);
        }

        @Override
        public HotelOrderDetailsBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new HotelOrderDetailsBean[size];
        }
    };

    /**
     * Performs the same read as the Parcel constructor, but into this existing instance, replacing
     * whatever data it held before.
     */
    public void readFromParcel(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name first and then the bean, and passes flags on so that the nested
        // bean sees the same write context.
        dest.writeParcelable(data, flags);
    }

    @Override
    public String toString() {
        return "HotelOrderDetailsBean{" +
                ", data=" + data +
                '}';
    }

    /**
     * Every field of this bean goes into the parcel, in the order the fields are declared. To add
     * a field, add it at the same position in writeToParcel, the Parcel constructor and
     * readFromParcel. Otherwise every later field is read from the wrong slot.
     */
    public static class DataBean implements Parcelable {
        public String bizCode; //":"SUCCESS",
        public String message; //":"成功","
        /**
         * A string, as is hotelLongitude further down; parse both before using them as numbers.
         */
        public String hotelLatitude;
        /**
         * The status codes arrive as text, so compare them with equals against the string form of
         * each code.
         */
        public String supplementStatus;  //补登状态 0-未补登 1-已补登 2-已补登待审核 3-补登被驳回需重新补登
        /**
         * A String even though the sample comment shows a boolean, so test its text rather than
         * treat it as a flag.
         */
        public String isInvoice; //": false,
        public String applicationNum;
        /**
         * Like every amount in this bean, a string; parse it before doing arithmetic.
         */
        public String totalPrice;
        /**
         * The codes listed below arrive as text; compare them as strings, not as ints.
         */
        public String orderStatus;
//        is (integer, optional): 待付款：0 ,
//        待付款
//                已支付：1 ,
//        出票中(13:出票中)
//                已支付
//                已出票：12 ,
//        已出票
//                补登中：13 ,
//        审批中
//                出票失败：19 ,
//        出票失败
//                部分出票：21 ,
//        部分出票
//                入住中：24 ,
//        入住中
//                已结束：25 ,
//        已结束
//                取消中：32 ,
//        取消中
//                已取消(14:人工取消 15:自动取消):34 ,
//        已取消
//                已取消:35 ,
        public String orderStatusCopywriting;
        public String scheduledTimes; //入住数
        public String orderCheckInfo; //退改规则
        public String orderCheckInfoTxt; //退改文案
        public String roomCode;
        public String hotelLocation;  //酒店地址
        public String hotelName;  //酒店名称

        public String orderExplain; //订单说明
        public String roomName; //房型名称
        public String supplierPhone; //供应商电话
        public String copywriting; //预定人提示语
        public String roomInfoCopyWriting; //填写预定人上方提示语
        public String checkInCopyWriting; //入住人提示语
        public String phone; //预定手机号
        public String name; //预定人姓名
        public String hotelPhone; //酒店电话
        public String hotelLongitude;
        public String moreUserName; //是否多房间或多入住人：false是false -
        public String email; //": null,
        public String checkOutDate; //离店时间
        public String countDown;
        public String orderCopywriting;
        public String createTime; //创建时间
        /**
         * The first of three booleans; all three are parceled as a byte, 1 or 0, rather than as
         * strings.
         */
        public boolean errorFlag;
        public String errorDescribe;
        public boolean cancelPolicyFlag;
        public String cancelPolicyDescribe;
        public boolean refundFlag;
        public String paymentTypeCopyWriting; //待支付文案
        public String personalPay;
        public String totalRefundAmount;
        public String refundCompanyAmount; //企业预计退
        public String refundUserAmount;
        public String cancelAmount;
        public String refundCopyWriting;
        /**
         * A string, not a boolean, so its value must be checked as text.
         */
        public String needIdNo;
        public String orderNum;
        public String orderImageUrl;
        public String paymentChannel;
        public String showPriceName;
        public String cancelDisplay;
        /**
         * The four private fields from here on are reached through the accessors after the
         * constructors, yet they are parceled just like the public ones.
         */
        private String cancelDealType; //退票操作方式  0:未操作 1:同意 2:驳回
        private String cancelDealDesc;  //退票备注
        /**
         * Compare as text against the values listed here, since the field is a String.
         */
        private String invoiceFlag;  //是否能展示发票寄送地址  1-能展示 0-不能展示
        private String invoiceText;  //发票寄送地址 invoiceFlag 为 1 时，显示该字段
        /**
         * The element type must be Parcelable with a CREATOR, because the list is written with
         * writeTypedList and read back with createTypedArrayList.
         */
        public List<HotelCheckInUserBean.DataBean.ListBean> employeeInfoList; //入住人列表


        /**
         * Refills this instance from a parcel written by writeToParcel. It repeats the Parcel
         * constructor's reads one for one, so any change to either must be copied to the other.
         */
        public void readFromParcel(Parcel in) {
            bizCode = in.readString();
            message = in.readString();
            hotelLatitude = in.readString();
            supplementStatus = in.readString();
            isInvoice = in.readString();
            applicationNum = in.readString();
            totalPrice = in.readString();
            orderStatus = in.readString();
            orderStatusCopywriting = in.readString();
            scheduledTimes = in.readString();
            orderCheckInfo = in.readString();
            orderCheckInfoTxt = in.readString();
            roomCode = in.readString();
            hotelLocation = in.readString();
            hotelName = in.readString();
            orderExplain = in.readString();
            roomName = in.readString();
            supplierPhone = in.readString();
            copywriting = in.readString();
            roomInfoCopyWriting = in.readString();
            checkInCopyWriting = in.readString();
            phone = in.readString();
            name = in.readString();
            hotelPhone = in.readString();
            hotelLongitude = in.readString();
            moreUserName = in.readString();
            email = in.readString();
            checkOutDate = in.readString();
            countDown = in.readString();
            orderCopywriting = in.readString();
            createTime = in.readString();
            // A byte of 0 means false and any other value means true, matching the 1 or 0 written
            // by writeToParcel. For example, errorFlag true is written as 1 and read back as 1 !=
            // 0, which is true.
            errorFlag = in.readByte() != 0;
            errorDescribe = in.readString();
            cancelPolicyFlag = in.readByte() != 0;
            cancelPolicyDescribe = in.readString();
            refundFlag = in.readByte() != 0;
            paymentTypeCopyWriting = in.readString();
            personalPay = in.readString();
            totalRefundAmount = in.readString();
            refundCompanyAmount = in.readString();
            refundUserAmount = in.readString();
            cancelAmount = in.readString();
            refundCopyWriting = in.readString();
            needIdNo = in.readString();
            orderNum = in.readString();
            orderImageUrl = in.readString();
            paymentChannel = in.readString();
            showPriceName = in.readString();
            cancelDisplay = in.readString();
            cancelDealType = in.readString();
            cancelDealDesc = in.readString();
            invoiceFlag = in.readString();
            invoiceText = in.readString();
            // Builds a fresh ArrayList through the element CREATOR and replaces any list this
            // instance held; a list that was written as null comes back as null.
            employeeInfoList = in.createTypedArrayList(HotelCheckInUserBean.DataBean.ListBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the strings first, in declaration order; each write here has a read at the
            // same position in the Parcel constructor and in readFromParcel.
            dest.writeString(bizCode);
            dest.writeString(message);
            dest.writeString(hotelLatitude);
            dest.writeString(supplementStatus);
            dest.writeString(isInvoice);
            dest.writeString(applicationNum);
            dest.writeString(totalPrice);
            dest.writeString(orderStatus);
            dest.writeString(orderStatusCopywriting);
            dest.writeString(scheduledTimes);
            dest.writeString(orderCheckInfo);
            dest.writeString(orderCheckInfoTxt);
            dest.writeString(roomCode);
            dest.writeString(hotelLocation);
            dest.writeString(hotelName);
            dest.writeString(orderExplain);
            dest.writeString(roomName);
            dest.writeString(supplierPhone);
            dest.writeString(copywriting);
            dest.writeString(roomInfoCopyWriting);
            dest.writeString(checkInCopyWriting);
            dest.writeString(phone);
            dest.writeString(name);
            dest.writeString(hotelPhone);
            dest.writeString(hotelLongitude);
            dest.writeString(moreUserName);
            dest.writeString(email);
            dest.writeString(checkOutDate);
            dest.writeString(countDown);
            dest.writeString(orderCopywriting);
            dest.writeString(createTime);
            // Each boolean becomes one byte: true writes 1 and false writes 0.
            dest.writeByte((byte) (errorFlag ? 1 : 0));
            dest.writeString(errorDescribe);
            dest.writeByte((byte) (cancelPolicyFlag ? 1 : 0));
            dest.writeString(cancelPolicyDescribe);
            dest.writeByte((byte) (refundFlag ? 1 : 0));
            dest.writeString(paymentTypeCopyWriting);
            dest.writeString(personalPay);
            dest.writeString(totalRefundAmount);
            dest.writeString(refundCompanyAmount);
            dest.writeString(refundUserAmount);
            dest.writeString(cancelAmount);
            dest.writeString(refundCopyWriting);
            dest.writeString(needIdNo);
            dest.writeString(orderNum);
            dest.writeString(orderImageUrl);
            dest.writeString(paymentChannel);
            dest.writeString(showPriceName);
            dest.writeString(cancelDisplay);
            dest.writeString(cancelDealType);
            dest.writeString(cancelDealDesc);
            dest.writeString(invoiceFlag);
            dest.writeString(invoiceText);
            // Written last: the list size, then each element through its own writeToParcel. A null
            // list is written as a length marker of -1, which the reader turns back into null.
            dest.writeTypedList(employeeInfoList);
        }

        /**
         * Called by CREATOR to build a bean straight from a parcel; its reads mirror writeToParcel
         * field by field.
         */
        protected DataBean(Parcel in) {
            bizCode = in.readString();
            message = in.readString();
            hotelLatitude = in.readString();
            supplementStatus = in.readString();
            isInvoice = in.readString();
            applicationNum = in.readString();
            totalPrice = in.readString();
            orderStatus = in.readString();
            orderStatusCopywriting = in.readString();
            scheduledTimes = in.readString();
            orderCheckInfo = in.readString();
            orderCheckInfoTxt = in.readString();
            roomCode = in.readString();
            hotelLocation = in.readString();
            hotelName = in.readString();
            orderExplain = in.readString();
            roomName = in.readString();
            supplierPhone = in.readString();
            copywriting = in.readString();
            roomInfoCopyWriting = in.readString();
            checkInCopyWriting = in.readString();
            phone = in.readString();
            name = in.readString();
            hotelPhone = in.readString();
            hotelLongitude = in.readString();
            moreUserName = in.readString();
            email = in.readString();
            checkOutDate = in.readString();
            countDown = in.readString();
            orderCopywriting = in.readString();
            createTime = in.readString();
            // Decodes the boolean bytes at the same positions where writeToParcel put them.
            errorFlag = in.readByte() != 0;
            errorDescribe = in.readString();
            cancelPolicyFlag = in.readByte() != 0;
            cancelPolicyDescribe = in.readString();
            refundFlag = in.readByte() != 0;
            paymentTypeCopyWriting = in.readString();
            personalPay = in.readString();
            totalRefundAmount = in.readString();
            refundCompanyAmount = in.readString();
            refundUserAmount = in.readString();
            cancelAmount = in.readString();
            refundCopyWriting = in.readString();
            needIdNo = in.readString();
            orderNum = in.readString();
            orderImageUrl = in.readString();
            paymentChannel = in.readString();
            showPriceName = in.readString();
            cancelDisplay = in.readString();
            cancelDealType = in.readString();
            cancelDealDesc = in.readString();
            invoiceFlag = in.readString();
            invoiceText = in.readString();
            employeeInfoList = in.createTypedArrayList(HotelCheckInUserBean.DataBean.ListBean.CREATOR);
        }

        /**
         * Used when the outer bean's readParcelable resolves DataBean by class name, and also by
         * anything that reads a DataBean directly.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Keeps an empty DataBean constructible, because declaring the Parcel constructor removes
         * the implicit default one.
         */
        public DataBean() {
        }

        /**
         * Accessors for the four private fields. The setters store the value as given, null
         * included, and the getters return it unchanged.
         */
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
         * Prints only part of the fields and leaves out bizCode, message, orderNum, the invoice
         * fields and employeeInfoList. It does include the booker's phone, name and email, so keep
         * that in mind wherever the output is logged.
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
    }
}
