/*
 * Holds a response whose payload is a total count plus a list of items, nested as
 * ApplicationFormBean, then Data, then DataItem. Each level is plain getter and setter storage
 * with no logic. Callers reach an item through getData().getList(). DataItem also carries a
 * per-item selection flag that a caller can toggle.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class ApplicationFormBean extends BaseBean {
    /**
     * Stays null until setData is called, so getData can return null.
     */
    private Data data;
    public Data getData() {
        return data;
    }
    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{
        /**
         * Null until setList is called; the list passed in is stored as is, not copied.
         */
        private List<DataItem> list;
        /**
         * Stored as an int but returned by getTotalSize as a double; for example a stored 25 reads
         * back as 25.0.
         */
        private int totalSize;
        public List<DataItem> getList() {
            return list;
        }
        /**
         * Widens the int field to double on return, so callers comparing or formatting it get a
         * floating-point value.
         */
        public double getTotalSize() {
            return totalSize;
        }
        public void setList(List<DataItem> list) {
            this.list = list;
        }
        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
        public static class DataItem{

            /**
             * Primitive double, so an item never given an amount reads 0.0 rather than null.
             */
            private double loanAmount;
            private String submitTimeStr;
            private String type;
            private String typeName;
            private String xmlOrderName;
            private String xmlOrderNo;
            /**
             * Defaults to false, so every new item starts unselected; it is read through
             * isSelected and written through setSelected.
             */
            private boolean isSelected ;//是否被选中

            public double getLoanAmount() {
                return loanAmount;
            }

            public String getSubmitTimeStr() {
                return submitTimeStr;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getXmlOrderName() {
                return xmlOrderName;
            }

            public String getXmlOrderNo() {
                return xmlOrderNo;
            }
            public boolean isSelected() {
                return isSelected;
            }

            public  void  setLoanAmount(double loanAmount) {
                this.loanAmount = loanAmount;
            }

            /**
             * Writes the isSelected field; the parameter name differs from the field, so no this
             * qualifier is needed.
             */
            public  void  setSelected(boolean selected) {
                isSelected = selected;
            }

            public  void  setSubmitTimeStr(String submitTimeStr) {
                this.submitTimeStr = submitTimeStr;
            }

            public  void  setType(String type) {
                this.type = type;
            }

            public  void  setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public  void  setXmlOrderName(String xmlOrderName) {
                this.xmlOrderName = xmlOrderName;
            }

            public  void  setXmlOrderNo(String xmlOrderNo) {
                this.xmlOrderNo = xmlOrderNo;
            }
        }

    }

}
