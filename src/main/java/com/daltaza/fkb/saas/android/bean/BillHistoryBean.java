/*
 * Holds one paged list of invoice records. The page counters are kept as strings, and each record
 * carries its bill number, type label, issue date, status and total as text. The outer bean
 * inherits from BaseBean and wraps one DataBean. Only getMailInfo changes what it returns; every
 * other getter hands back the stored value, which may be null.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class BillHistoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The page counters are strings, so callers must parse them before doing arithmetic and
         * must allow for null or non-numeric text.
         */
        private String pageSize;
        private String totalSize;
        private String pageIndex;
        private String totalPage;
        private List<ListBean> list;

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }

        public String getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is a String, including id and total, and no numeric check is made on any of
         * them.
         */
        public static class ListBean {

            private String mailInfo;
            private String applyBillNo;
            private String id;
            private String invoiceTypeShow;
            private String makeOutInvoiceDateStr;
            private String makeOutInvoiceStatus;
            private String total;

            /**
             * TextUtils.isEmpty treats both null and "" as empty. In either case this returns a
             * single space instead, so the result is never null or zero-length. Any other value,
             * including one made only of spaces, is returned as stored.
             */
            public String getMailInfo() {
                if (TextUtils.isEmpty(mailInfo)) {
                    return " ";
                }
                return mailInfo;
            }

            public void setMailInfo(String mailInfo) {
                this.mailInfo = mailInfo;
            }

            public String getApplyBillNo() {
                return applyBillNo;
            }

            public void setApplyBillNo(String applyBillNo) {
                this.applyBillNo = applyBillNo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInvoiceTypeShow() {
                return invoiceTypeShow;
            }

            public void setInvoiceTypeShow(String invoiceTypeShow) {
                this.invoiceTypeShow = invoiceTypeShow;
            }

            public String getMakeOutInvoiceDateStr() {
                return makeOutInvoiceDateStr;
            }

            public void setMakeOutInvoiceDateStr(String makeOutInvoiceDateStr) {
                this.makeOutInvoiceDateStr = makeOutInvoiceDateStr;
            }

            public String getMakeOutInvoiceStatus() {
                return makeOutInvoiceStatus;
            }

            public void setMakeOutInvoiceStatus(String makeOutInvoiceStatus) {
                this.makeOutInvoiceStatus = makeOutInvoiceStatus;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
