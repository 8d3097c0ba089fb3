/*
 * Models a loan bill list response: the BaseBean subclass holds a DataDTO with a list of ListDTO
 * rows and a total size. Each row keeps an order number and name, a balance and a loan amount as
 * text, and a numeric write-off amount that starts at 0. Reaching a row goes through getData(),
 * getList() and then the element, and both getters return null until set.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class LoanBillBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private List<ListDTO> list;
        /**
         * A double, unlike the int totalSize of the paged beans, so a count of 12 prints as 12.0.
         */
        private double totalSize;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public double getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(double totalSize) {
            this.totalSize = totalSize;
        }

        public static class ListDTO {

            private String balance;
            private String loanAmount;
            private String xmlOrderName;
            private String xmlOrderNo;
            /**
             * The only numeric field of the row and the only one with an initializer, 0, while
             * balance and loanAmount stay strings; subtracting it from either means parsing that
             * string first, so "500" minus 120.0 gives 380.0.
             */
            private double writeOffAmount = 0;


            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public String getXmlOrderName() {
                return xmlOrderName;
            }

            public void setXmlOrderName(String xmlOrderName) {
                this.xmlOrderName = xmlOrderName;
            }

            public String getXmlOrderNo() {
                return xmlOrderNo;
            }

            public void setXmlOrderNo(String xmlOrderNo) {
                this.xmlOrderNo = xmlOrderNo;
            }

            public double getWriteOffAmount() {
                return writeOffAmount;
            }

            public void setWriteOffAmount(double writeOffAmount) {
                this.writeOffAmount = writeOffAmount;
            }

            /**
             * Prints all five row fields, the write-off as a double such as 0.0.
             */
            @Override
            public String toString() {
                return "ListDTO{" +
                        "balance='" + balance + '\'' +
                        ", loanAmount='" + loanAmount + '\'' +
                        ", xmlOrderName='" + xmlOrderName + '\'' +
                        ", xmlOrderNo='" + xmlOrderNo + '\'' +
                        ", writeOffAmount=" + writeOffAmount +
                        '}';
            }
        }
    }
}
