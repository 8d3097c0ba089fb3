/*
 * Carries one invoice detail record inside a response wrapper, and lets the inner record be passed
 * between Android components as a Parcelable. The wrapper exposes data through a getter and a
 * setter, and the inner bean holds thirteen strings with plain accessors. writeToParcel, the
 * Parcel constructor and readFromParcel share one fixed field order, starting at orderNum and
 * ending at remark. Adding, removing or reordering a field therefore means changing all three
 * methods in step. Only the inner bean declares Parcelable here.
 */
package com.evtevia.tmc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 发票详情bean
 */
public class PrivateHotelInvoiceDetailBean extends BaseBean {

    /**
     * data : {"bankAcctNo":"","bankName":"","companyAddress":"","companyName":"","companyPhone":"","invoiceAmount":"","invoiceId":"","invoiceType":"","orderNum":"","receiveMail":"","remark":"","texNo":"","titleType":""}
     */

    private DataBean data;

    /**
     * Returns null until setData is called or the field is otherwise filled.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, so writeString and readString carry nulls through a round trip. An
     * unset field comes back as null rather than as an empty string.
     */
    public static class DataBean implements Parcelable {
        /**
         * bankAcctNo :
         * bankName :
         * companyAddress :
         * companyName :
         * companyPhone :
         * invoiceAmount :
         * invoiceId :
         * invoiceType :
         * orderNum :
         * receiveMail :
         * remark :
         * texNo :
         * titleType :
         */

        private String bankAcctNo;
        private String bankName;
        private String companyAddress;
        private String companyName;
        private String companyPhone;
        private String invoiceAmount;
        private String invoiceId;
        private String invoiceType;
        private String orderNum;
        private String receiveMail;
        private String remark;
        private String texNo;
        private String titleType;

        /**
         * Leaves all thirteen fields null for the setters to fill; parceling uses the protected
         * constructor instead.
         */
        public DataBean() {
        }


        /**
         * Refills this existing instance instead of creating a new one, reading in exactly the
         * order writeToParcel wrote. The Parcel must be positioned at the start of this bean's
         * data. Each readString consumes one slot, so a single read out of order shifts every
         * field after it.
         */
        public void readFromParcel(Parcel source) {
            this.orderNum = source.readString();
            this.receiveMail = source.readString();
            this.titleType = source.readString();
            this.invoiceType = source.readString();
            this.invoiceId = source.readString();
            this.invoiceAmount = source.readString();
            this.companyName = source.readString();
            this.texNo = source.readString();
            this.companyAddress = source.readString();
            this.companyPhone = source.readString();
            this.bankName = source.readString();
            this.bankAcctNo = source.readString();
            this.remark = source.readString();
        }


        public String getBankAcctNo() {
            return bankAcctNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getReceiveMail() {
            return receiveMail;
        }

        public String getRemark() {
            return remark;
        }

        public String getTexNo() {
            return texNo;
        }

        public String getTitleType() {
            return titleType;
        }

        public void setBankAcctNo(String bankAcctNo) {
            this.bankAcctNo = bankAcctNo;
        }


        public void setBankName(String bankName) {
            this.bankName = bankName;
        }


        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }


        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }


        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }


        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }


        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }


        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }


        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }


        public void setReceiveMail(String receiveMail) {
            this.receiveMail = receiveMail;
        }


        public void setRemark(String remark) {
            this.remark = remark;
        }


        public void setTexNo(String texNo) {
            this.texNo = texNo;
        }


        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }

        /**
         * Returns 0 because the bean writes only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the thirteen strings in a fixed order, orderNum first and remark last, and both
         * readers repeat that order. flags goes unused because there are no nested parcelables to
         * pass it to.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderNum);
            dest.writeString(this.receiveMail);
            dest.writeString(this.titleType);
            dest.writeString(this.invoiceType);
            dest.writeString(this.invoiceId);
            dest.writeString(this.invoiceAmount);
            dest.writeString(this.companyName);
            dest.writeString(this.texNo);
            dest.writeString(this.companyAddress);
            dest.writeString(this.companyPhone);
            dest.writeString(this.bankName);
            dest.writeString(this.bankAcctNo);
            dest.writeString(this.remark);
        }

        /**
         * Rebuilds a bean by reading the strings back in write order. For example, the third
         * string read becomes titleType because writeToParcel wrote titleType third, after
         * orderNum and receiveMail.
         */
        protected DataBean(Parcel in) {
            this.orderNum = in.readString();
            this.receiveMail = in.readString();
            this.titleType = in.readString();
            this.invoiceType = in.readString();
            this.invoiceId = in.readString();
            this.invoiceAmount = in.readString();
            this.companyName = in.readString();
            this.texNo = in.readString();
            this.companyAddress = in.readString();
            this.companyPhone = in.readString();
            this.bankName = in.readString();
            this.bankAcctNo = in.readString();
            this.remark = in.readString();
        }

        /**
         * Android looks up this static field by name when unparceling DataBean. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an array whose slots
         * are all null.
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
}
