/*
 * A paged answer body: data is a DataBean holding the page index, the total page count and the
 * rows of that page, each row a ListDTO. DataDTO has no fields of its own and only groups ListDTO
 * and the empty IdBean as nested types. Every row amount is kept as a String, so any arithmetic
 * needs parsing first.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderDetailsData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serves only as the outer type of ListDTO, which DataBean lists as DataDTO.ListDTO.
     */
    public static class DataDTO implements Serializable {

        /**
         * One row of the page; amounts and counts stay strings, and a value never set stays null
         * rather than 0.
         */
        public static class ListDTO implements Serializable {
            private String paymentAmountIncludeTax;
            private String purchaseDetailId;
            private String order;
            private String itemNo;
            private String supplierName;
            private String whetherMaterials;
            private String waitPostMoney;
            private String postAmount;
            private String postMoneyExcludeTax;
            private String invoiceVerifyAmountTax;
            private String previousPayment;
            private String cumulativePaymentBefore;
            /**
             * IdBean has no fields, so this carries nothing beyond being present or null.
             */
            private IdBean id;
            private String waitPostAmount;
            private String purchasePaymentAmountWithTax;

            /**
             * Only the amount fields have setters and can be changed on a row; purchaseDetailId,
             * order, itemNo, supplierName, whetherMaterials, id and waitPostAmount have getters
             * only.
             */
            public String getPaymentAmountIncludeTax() {
                return paymentAmountIncludeTax;
            }

            public void setPaymentAmountIncludeTax(String paymentAmountIncludeTax) {
                this.paymentAmountIncludeTax = paymentAmountIncludeTax;
            }

            public String getPurchaseDetailId() {
                return purchaseDetailId;
            }

            public String getOrder() {
                return order;
            }

            public String getItemNo() {
                return itemNo;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getWhetherMaterials() {
                return whetherMaterials;
            }

            public String getWaitPostMoney() {
                return waitPostMoney;
            }

            public void setWaitPostMoney(String waitPostMoney) {
                this.waitPostMoney = waitPostMoney;
            }

            public String getPostAmount() {
                return postAmount;
            }

            public void setPostAmount(String postAmount) {
                this.postAmount = postAmount;
            }

            public String getPostMoneyExcludeTax() {
                return postMoneyExcludeTax;
            }

            public void setPostMoneyExcludeTax(String postMoneyExcludeTax) {
                this.postMoneyExcludeTax = postMoneyExcludeTax;
            }

            public String getInvoiceVerifyAmountTax() {
                return invoiceVerifyAmountTax;
            }

            public void setInvoiceVerifyAmountTax(String invoiceVerifyAmountTax) {
                this.invoiceVerifyAmountTax = invoiceVerifyAmountTax;
            }

            public String getPreviousPayment() {
                return previousPayment;
            }

            public void setPreviousPayment(String previousPayment) {
                this.previousPayment = previousPayment;
            }

            public String getCumulativePaymentBefore() {
                return cumulativePaymentBefore;
            }

            public void setCumulativePaymentBefore(String cumulativePaymentBefore) {
                this.cumulativePaymentBefore = cumulativePaymentBefore;
            }

            public IdBean getId() {
                return id;
            }

            public String getWaitPostAmount() {
                return waitPostAmount;
            }

            public String getPurchasePaymentAmountWithTax() {
                return purchasePaymentAmountWithTax;
            }

            public void setPurchasePaymentAmountWithTax(String purchasePaymentAmountWithTax) {
                this.purchasePaymentAmountWithTax = purchasePaymentAmountWithTax;
            }

            public static class IdBean implements Serializable {

            }
        }
    }
    /**
     * The page itself: the position of this page, how many pages exist and the rows it holds.
     */
    public static class DataBean implements Serializable {
        /**
         * pageIndex and totalPage are ints, so they read 0 when never set.
         */
        private int pageIndex;
        /**
         * Null until set; each element is a DataDTO.ListDTO row.
         */
        private List<DataDTO.ListDTO> list;
        private int totalPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public List<DataDTO.ListDTO> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
