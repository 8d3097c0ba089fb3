/*
 * Models a list of cancellation applications. The outer BaseBean holds a DataBean, and that
 * DataBean's list holds the item beans. Each item has nine string fields and implements Android's
 * Parcelable. The Parcel constructor, writeToParcel and readFromParcel all handle the same nine
 * fields in the same fixed order, and CREATOR rebuilds items through the Parcel constructor.
 */
package com.android.sgcc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelApplyForCancelListBean extends BaseBean {

    /**
     * Private and reached only through getData and setData; it is null until set.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    public static class DataBean {
        /**
         * getList returns this field as stored, with no empty-list fallback, so callers see null
         * when it was never set.
         */
        private List<HotelApplyForCancelItemBean> list;

        public List<HotelApplyForCancelItemBean> getList() {
            return list;
        }

        public void setList(List<HotelApplyForCancelItemBean> list) {
            this.list = list;
        }


    }
    public static class HotelApplyForCancelItemBean implements Parcelable {

        private String cancellationNum;
        private String cancellationStatus;
        private String cancellationStatusName;
        private String refundChangeCode;
        private String refundChangeName;
        private String refundOtherDes;
        private String submitTime;
        private String operateTime;
        private String applyCancelText;



        /**
         * Leaves every field null. It must be declared explicitly because adding the Parcel
         * constructor removes the implicit no-arg one.
         */
        public HotelApplyForCancelItemBean(){

        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no
         * field names, so reordering either side would shift every value into the wrong field.
         */
        protected HotelApplyForCancelItemBean(Parcel in) {
            cancellationNum = in.readString();
            cancellationStatus = in.readString();
            cancellationStatusName = in.readString();
            refundChangeCode = in.readString();
            refundChangeName = in.readString();
            refundOtherDes = in.readString();
            submitTime = in.readString();
            operateTime = in.readString();
            applyCancelText = in.readString();
        }

        /**
         * The platform looks up a public static field with this exact name to rebuild items from a
         * Parcel. newArray(3), for example, yields an array of three null slots.
         */
        public static final Creator<HotelApplyForCancelItemBean> CREATOR = new Creator<HotelApplyForCancelItemBean>() {
            @Override
            public HotelApplyForCancelItemBean createFromParcel(Parcel in) {
                return new HotelApplyForCancelItemBean(in);
            }

            @Override
            public HotelApplyForCancelItemBean[] newArray(int size) {
                return new HotelApplyForCancelItemBean[size];
            }
        };

        public String getCancellationNum() {
            return cancellationNum;
        }

        public void setCancellationNum(String cancellationNum) {
            this.cancellationNum = cancellationNum;
        }

        /**
         * Holds the status code as text; the readable label is kept separately in
         * cancellationStatusName.
         */
        public String getCancellationStatus() {
            return cancellationStatus;
        }

        public void setCancellationStatus(String cancellationStatus) {
            this.cancellationStatus = cancellationStatus;
        }

        public String getCancellationStatusName() {
            return cancellationStatusName;
        }

        public void setCancellationStatusName(String cancellationStatusName) {
            this.cancellationStatusName = cancellationStatusName;
        }

        /**
         * Code paired with refundChangeName, which holds its readable name.
         */
        public String getRefundChangeCode() {
            return refundChangeCode;
        }

        public void setRefundChangeCode(String refundChangeCode) {
            this.refundChangeCode = refundChangeCode;
        }

        public String getRefundChangeName() {
            return refundChangeName;
        }

        public void setRefundChangeName(String refundChangeName) {
            this.refundChangeName = refundChangeName;
        }

        public String getRefundOtherDes() {
            return refundOtherDes;
        }

        public void setRefundOtherDes(String refundOtherDes) {
            this.refundOtherDes = refundOtherDes;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getApplyCancelText() {
            return applyCancelText;
        }

        public void setApplyCancelText(String applyCancelText) {
            this.applyCancelText = applyCancelText;
        }

        @Override
        public String toString() {
            // Prints all nine fields, with quotes around each string value.
            return "HotelApplyForCancelItemBean{" +
                    "cancellationNum='" + cancellationNum + '\'' +
                    ", cancellationStatus='" + cancellationStatus + '\'' +
                    ", cancellationStatusName='" + cancellationStatusName + '\'' +
                    ", refundChangeCode='" + refundChangeCode + '\'' +
                    ", refundChangeName='" + refundChangeName + '\'' +
                    ", refundOtherDes='" + refundOtherDes + '\'' +
                    ", submitTime='" + submitTime + '\'' +
                    ", operateTime='" + operateTime + '\'' +
                    ", applyCancelText='" + applyCancelText + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // Returns 0 because the item writes only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must stay identical to the Parcel constructor and readFromParcel.
            // writeString accepts null, and readString gives that null back.
            dest.writeString(cancellationNum);
            dest.writeString(cancellationStatus);
            dest.writeString(cancellationStatusName);
            dest.writeString(refundChangeCode);
            dest.writeString(refundChangeName);
            dest.writeString(refundOtherDes);
            dest.writeString(submitTime);
            dest.writeString(operateTime);
            dest.writeString(applyCancelText);
        }

        /**
         * Refills an existing instance using the same order as the Parcel constructor. CREATOR
         * never calls it; it builds new instances instead.
         */
        public void readFromParcel(Parcel source) {
            cancellationNum = source.readString();
            cancellationStatus = source.readString();
            cancellationStatusName = source.readString();
            refundChangeCode = source.readString();
            refundChangeName = source.readString();
            refundOtherDes = source.readString();
            submitTime = source.readString();
            operateTime = source.readString();
            applyCancelText = source.readString();
        }
    }

}
