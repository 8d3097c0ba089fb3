/*
 * Holds a response payload whose DataBean carries a list of header items, each item a set of ten
 * string fields (invoiceId, titleType, companyName, texNo, companyAddress, companyPhone, bankName,
 * bankAcctNo, remark, invoiceType) plus an in-memory selection flag. Items can be passed between
 * Android components as Parcelable objects and marked through the Checkable interface, so a list
 * view can record which entry was picked. The parcel constructor, readFromParcel and writeToParcel
 * all move the ten strings in one fixed order. The selection flag stays outside the parcel.
 */
package com.evtevia.tmc.flight.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * data stays null until setData is called or a deserializer fills it, so callers must null-check
 * getData() before reaching the list.
 */
public class PrivateFlightInvoiceHeaderBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; getList hands back this same list reference, so any change a caller
         * makes to it changes this bean's contents too.
         */
        private List<PrivateFlightInvoiceHeaderItemBean> list;

        public List<PrivateFlightInvoiceHeaderItemBean> getList() {
            return list;
        }

        public void setList(List<PrivateFlightInvoiceHeaderItemBean> list) {
            this.list = list;
        }
    }


    /**
     * One header entry. Parcelable lets it travel in Intents or Bundles, and Checkable keeps a
     * selected state for list UIs; the two are independent because selection is never parcelled.
     */
    public static class PrivateFlightInvoiceHeaderItemBean implements Parcelable, Checkable {
        /**
         * Reads the ten strings in exactly the order writeToParcel writes them; if one side is
         * reordered or gains a field without the other, every later value lands in the wrong
         * field.
         */
        protected PrivateFlightInvoiceHeaderItemBean(Parcel in) {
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
         * Android rebuilds Parcelable objects through this static CREATOR: createFromParcel
         * delegates to the protected parcel constructor, and newArray returns a typed array whose
         * slots are all null.
         */
        public static final Creator<PrivateFlightInvoiceHeaderItemBean> CREATOR = new Creator<PrivateFlightInvoiceHeaderItemBean>() {
            @Override
            public PrivateFlightInvoiceHeaderItemBean createFromParcel(Parcel in) {
                return new PrivateFlightInvoiceHeaderItemBean(in);
            }

            @Override
            public PrivateFlightInvoiceHeaderItemBean[] newArray(int size) {
                return new PrivateFlightInvoiceHeaderItemBean[size];
            }
        };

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
         * Not written by writeToParcel, so an item that crosses a Parcel always arrives unselected
         * (false) on the receiving side.
         */
        private boolean isSelected;

        @Override
        public boolean isChecked() {
            return isSelected;
        }

        @Override
        public void setChecked(boolean checked) {
            isSelected = checked;
        }

        @Override
        public void toggle() {
            // Goes through isChecked and setChecked, so true becomes false and false becomes true,
            // with no side effect beyond the flag.
            setChecked(!isChecked());
        }

        /**
         * Overwrites all ten strings on an existing instance in the same order as the parcel
         * constructor; isSelected keeps whatever value it had before.
         */
        public void readFromParcel(Parcel source) {
            invoiceId = source.readString();
            titleType = source.readString();
            companyName = source.readString();
            texNo = source.readString();
            companyAddress = source.readString();
            companyPhone = source.readString();
            bankName = source.readString();
            bankAcctNo = source.readString();
            remark = source.readString();
            invoiceType = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order defines the parcel layout that the constructor and readFromParcel
            // depend on; all three must change together.
            dest.writeString(this.invoiceId);
            dest.writeString(this.titleType);
            dest.writeString(this.companyName);
            dest.writeString(this.texNo);
            dest.writeString(this.companyAddress);
            dest.writeString(this.companyPhone);
            dest.writeString(this.bankName);
            dest.writeString(this.bankAcctNo);
            dest.writeString(this.remark);
            dest.writeString(this.invoiceType);
        }

        @Override
        public int describeContents() {
            // Returning 0 tells Android the parcelled content holds no file descriptors, which
            // fits because only strings are written.
            return 0;
        }

        /**
         * Public no-arg constructor for deserializers and for callers that fill an item through
         * setters; every string starts null and the item starts unselected.
         */
        public PrivateFlightInvoiceHeaderItemBean() {
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getTitleType() {
            return titleType;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTexNo() {
            return texNo;
        }

        public void setTexNo(String texNo) {
            this.texNo = texNo;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAcctNo() {
            return bankAcctNo;
        }

        public void setBankAcctNo(String bankAcctNo) {
            this.bankAcctNo = bankAcctNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        @Override
        public String toString() {
            // Prints the ten string fields, showing null ones as the text null, and leaves out the
            // selection state.
            return "PrivateFlightInvoiceHeaderItemBean{" +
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
    }


}
