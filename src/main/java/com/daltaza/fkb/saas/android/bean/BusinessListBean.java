/*
 * Holds a paged list of business or loan records with page index, size and totals. Each ListBean
 * row keeps an order number and name, audit state, balance, currency, loan days, a status colour
 * string and a list of detail key/value entries; getSummary scans that list for the entry keyed
 * "152" and returns its value. Equality is defined by value on rows and entries, but DataBean
 * keeps identity equality, so two wrappers are equal only when they hold the same DataBean object
 * or both hold null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;
import java.util.Objects;

/**
 * 业务/借款流水
 */
public class BusinessListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Relies on DataBean.equals, which DataBean does not override, so this compares the data
     * reference, not its contents.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BusinessListBean that = (BusinessListBean) o;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same data reference, so equal wrappers hash alike.
        return Objects.hash(data);
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * usePage is stored beside pageIndex, pageSize and totalPage without any check linking them.
     */
    public static class DataBean {

        private List<ListBean> list;
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        private int totalSize;
        private int usePage;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getUsePage() {
            return usePage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public static class ListBean {

            private String auditState;
            private double balance;
            private String currency;
            /**
             * Order matters: equals uses List.equals, which compares entries pairwise in order.
             */
            private List<IndividDtReimInfoDetailListBean> individDtReimInfoDetailList;
            private int loanDays;
            private String statusNameColor;
            private int tempType;
            private String type;
            private String xmlOrderName;
            private String xmlOrderNo;
            private String xmlOrderNoDetail;
            /**
             * The accessors are isTrueShow and setTrueShow; the setter drops the "is" prefix,
             * following the usual boolean bean naming.
             */
            private boolean isTrueShow;

            public boolean isTrueShow() {
                return isTrueShow;
            }

            public void setTrueShow(boolean trueShow) {
                isTrueShow = trueShow;
            }

            public String getAuditState() {
                return auditState;
            }

            /**
             * Stored as a double, so decimal amounts are binary approximations rather than exact
             * values.
             */
            public double getBalance() {
                return balance;
            }

            public String getCurrency() {

                return currency;
            }

            public List<IndividDtReimInfoDetailListBean> getIndividDtReimInfoDetailList() {
                return individDtReimInfoDetailList;
            }

            public int getLoanDays() {
                return loanDays;
            }

            public String getStatusNameColor() {
                return statusNameColor;
            }

            public int getTempType() {
                return tempType;
            }

            public String getType() {
                return type;
            }

            public String getXmlOrderName() {
                return xmlOrderName;
            }

            public String getXmlOrderNo() {
                return xmlOrderNo;
            }

            public String getXmlOrderNoDetail() {
                return xmlOrderNoDetail;
            }

            public void setAuditState(String auditState) {
                this.auditState = auditState;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setIndividDtReimInfoDetailList(List<IndividDtReimInfoDetailListBean> individDtReimInfoDetailList) {
                this.individDtReimInfoDetailList = individDtReimInfoDetailList;
            }

            public void setLoanDays(int loanDays) {
                this.loanDays = loanDays;
            }

            public void setStatusNameColor(String statusNameColor) {
                this.statusNameColor = statusNameColor;
            }

            public void setTempType(int tempType) {
                this.tempType = tempType;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setXmlOrderName(String xmlOrderName) {
                this.xmlOrderName = xmlOrderName;
            }

            public void setXmlOrderNo(String xmlOrderNo) {
                this.xmlOrderNo = xmlOrderNo;
            }

            /**
             * Compares tempType, loanDays, balance, statusNameColor, xmlOrderNo, auditState,
             * xmlOrderName and the detail list; currency, type, xmlOrderNoDetail and isTrueShow do
             * not affect equality, so rows that differ only in those count as equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ListBean listBean = (ListBean) o;
                return tempType == listBean.tempType &&
                        loanDays == listBean.loanDays &&
                        balance == listBean.balance &&
                        Objects.equals(statusNameColor, listBean.statusNameColor) &&
                        Objects.equals(xmlOrderNo, listBean.xmlOrderNo) &&
                        Objects.equals(auditState, listBean.auditState) &&
                        Objects.equals(xmlOrderName, listBean.xmlOrderName) &&
                        Objects.equals(individDtReimInfoDetailList, listBean.individDtReimInfoDetailList);
            }

            @Override
            public int hashCode() {
                // Hashes the same eight fields as equals, keeping equal rows in the same bucket; a
                // field added to one of the two methods must be added to the other.
                return Objects.hash(statusNameColor, xmlOrderNo, tempType, auditState, xmlOrderName, balance, loanDays, individDtReimInfoDetailList);
            }

            /**
             * Returns the detailValue of the first entry whose detailData is exactly "152", or ""
             * when none matches or the list is empty; putting the literal first lets a null
             * detailData simply fail to match. Example: entries ("150","a"), ("152","Trip"),
             * ("152","Other") give "Trip". The loop reads the list directly, so
             * individDtReimInfoDetailList must be set before calling.
             */
            public String getSummary() {
                for (IndividDtReimInfoDetailListBean bean : individDtReimInfoDetailList) {
                    if ("152".equals(bean.getDetailData())) {
                        return bean.getDetailValue();
                    }
                }
                return "";
            }

            /**
             * A detailData key with its detailValue; equals and hashCode use both, so
             * ListBean.equals compares these entries by content.
             */
            public static class IndividDtReimInfoDetailListBean {

                private String detailData;
                private String detailValue;

                public String getDetailData() {
                    return detailData;
                }

                public String getDetailValue() {
                    return detailValue;
                }

                public void setDetailData(String detailData) {
                    this.detailData = detailData;
                }

                public void setDetailValue(String detailValue) {
                    this.detailValue = detailValue;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    IndividDtReimInfoDetailListBean that = (IndividDtReimInfoDetailListBean) o;
                    return Objects.equals(detailData, that.detailData) &&
                            Objects.equals(detailValue, that.detailValue);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(detailData, detailValue);
                }
            }
        }
    }

}
