/*
 * Wraps a response whose data holds a list of invoice header items, each carrying a company's
 * title, tax, address, phone, bank and remark fields as strings. Items can be passed between
 * Android components as a Parcel and also work as a Checkable, so a list can mark one or more of
 * them as chosen. Parcel data moves as ten strings in one fixed order: writeToParcel writes them,
 * and the Parcel constructor used by CREATOR, or readFromParcel, reads them back in that same
 * order. The checked flag is not parceled, so an item rebuilt from a Parcel always starts
 * unchecked.
 */
package com.evtevia.tmc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * Response envelope; data stays null until setData is called or the field is filled by whatever
 * builds the bean.
 */
public class PrivateHotelInvoiceHeaderBean  extends BaseBean {

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }


    private DataBean data;

    /**
     * Holds only the item list, which can be null when never set.
     */
    public  static class DataBean{
        public void setList(List<PrivateHotelInvoiceHeaderItemBean> list) {
            this.list = list;
        }

        public List<PrivateHotelInvoiceHeaderItemBean> getList() {
            return list;
        }

        private List<PrivateHotelInvoiceHeaderItemBean> list;


    }

    /**
     * One invoice header; all ten text fields default to null on the no-argument constructor.
     */
    public static class PrivateHotelInvoiceHeaderItemBean implements Parcelable, Checkable {

        private String invoiceId;
        private String titleType;
        private String companyName;
        private String texNo;
        private String companyAddress;
        private String companyPhone;

        private String bankName;
        private String bankAcctNo;
        private String remark;
        private String invoiceType;


        /**
         * Reads the ten strings in exactly the order writeToParcel writes them; reordering a read
         * or a write on either side would silently put values into the wrong fields. It fills an
         * existing instance, unlike the constructor that CREATOR uses.
         */
        public void readFromParcel(Parcel in) {
            invoiceId = in.readString();
            titleType = in.readString();
            companyName = in.readString();
            texNo = in.readString();
            companyAddress = in.readString();
            companyPhone = in.readString();
            bankName = in.readString();
            bankAcctNo = in.readString();
            remark = in.readString();
            invoiceType = in.readString();
        }


        /**
         * isSelected is left out here, so selection does not survive parceling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(invoiceId);
            dest.writeString(titleType);
            dest.writeString(companyName);
            dest.writeString(texNo);
            dest.writeString(companyAddress);
            dest.writeString(companyPhone);
            dest.writeString(bankName);
            dest.writeString(bankAcctNo);
            dest.writeString(remark);
            dest.writeString(invoiceType);
        }

        public PrivateHotelInvoiceHeaderItemBean() {
        }

        /**
         * Used by CREATOR; same read order as readFromParcel and writeToParcel.
         */
        protected PrivateHotelInvoiceHeaderItemBean(Parcel in) {
            invoiceId = in.readString();
            titleType = in.readString();
            companyName = in.readString();
            texNo = in.readString();
            companyAddress = in.readString();
            companyPhone = in.readString();
            bankName = in.readString();
            bankAcctNo = in.readString();
            remark = in.readString();
            invoiceType = in.readString();
        }

        /**
         * 0 means the item holds no file descriptors that need special handling in the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

       @Override
        public String toString() {
            return "PrivateHotelInvoiceHeaderItemBean{" +
                    "invoiceId='" + invoiceId + '\'' +
                    ", titleType='" + titleType + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", texNo='" + texNo + '\'' +
                    ", companyAddress='" + companyAddress + '\'' +
                    ", companyPhone='" + companyPhone + '\'' +
                    ", bankName='" + bankName + '\'' +
                    ", bankAcctNo='" + bankAcctNo + '\'' +
                    ", remark='" + remark + '\'' +
                    ", invoiceType='" + invoiceType + '\'' +
                    '}';
        }


        /**
         * Backing state for Checkable; in memory only, starts false.
         */
        private boolean isSelected;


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

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getInvoiceType() {
            return invoiceType;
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

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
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
         * Required by Parcelable so the platform can rebuild items and arrays of items from a
         * Parcel.
         */
        public static final Creator<PrivateHotelInvoiceHeaderItemBean> CREATOR = new Creator<PrivateHotelInvoiceHeaderItemBean>() {
            @Override
            public PrivateHotelInvoiceHeaderItemBean createFromParcel(Parcel in) {
                return new PrivateHotelInvoiceHeaderItemBean(in);
            }

            @Override
            public PrivateHotelInvoiceHeaderItemBean[] newArray(int size) {
                return new PrivateHotelInvoiceHeaderItemBean[size];
            }
        };

        @Override
        public boolean isChecked() {
            return isSelected;
        }

        @Override
        public void setChecked(boolean checked) {
            this.isSelected = checked;
        }

        /**
         * Goes through isChecked and setChecked rather than the field, so an override of either
         * also changes how toggle behaves.
         */
        @Override
        public void toggle() {
            setChecked(!isChecked());
        }
    }


}
