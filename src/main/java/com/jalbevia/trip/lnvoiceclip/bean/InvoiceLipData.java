/*
 * One page of an invoice list result. The paging counters are kept as strings beside a list of
 * InvoiceLipInfo entries. The string getters return "" for null, and getList returns a new empty
 * list when none was set, so callers can read the fields without null checks. hasNextPage uses the
 * raw fields rather than these getters, so it needs all three counters set to numeric text.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceLipData {
    private String pageIndex;
    private String pageSize;
    private String usePage;
    private String totalSize;
    private String totalPage;
    private List<InvoiceLipInfo> list;

    /**
     * When list is null, each call returns a new ArrayList. Adding to that result is not stored
     * and is gone on the next call.
     */
    public List<InvoiceLipInfo> getList() {
        return list==null?new ArrayList<>():list;
    }

    public String getPageIndex() {
        return pageIndex==null?"":pageIndex;
    }

    public String getPageSize() {
        return pageSize==null?"":pageSize;
    }

    public String getTotalPage() {
        return totalPage==null?"":totalPage;
    }

    public String getTotalSize() {
        return totalSize==null?"":totalSize;
    }
    public String getUsePage() {
        return usePage==null?"":usePage;
    }
    /**
     * True while pageSize times pageIndex is below totalSize. Example: size 20 and total 45 give
     * index 2 → 40 < 45 → true, and index 3 → 60 < 45 → false. pageIndex counts the pages loaded
     * so far, starting at 1. A null or non-numeric counter makes Integer.parseInt throw
     * NumberFormatException, since the empty-string getters are not used here.
     */
    public boolean hasNextPage(){
        return Integer.parseInt(pageSize)*Integer.parseInt(pageIndex)<Integer.parseInt(totalSize);
    }

    public void setList(List<InvoiceLipInfo> list) {
        this.list = list;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public void setUsePage(String usePage) {
        this.usePage = usePage;
    }


    /**
     * Reads the raw fields, so unset values print as "null", and the list is printed through each
     * entry's own toString.
     */
    @Override
    public String toString() {
        return "InvoiceLipBean{" +
                "pageIndex='" + pageIndex + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", usePage='" + usePage + '\'' +
                ", totalSize='" + totalSize + '\'' +
                ", totalPage='" + totalPage + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * One invoice entry in the list. Each string getter returns "" in place of null; isTrue
     * defaults to 0 and isChecked to false.
     */
    public static class InvoiceLipInfo {

        private String id;
        private String date;
        private String ticketType;
        private String seller;
        private String buyer;
        private String code;
        private String number;
        private String total;
        private String ticketStatus;
        private String isVerify;
        private int isTrue;
        private String invoiceChannel;
        /**
         * Has no effect on any other field; only setChecked and isChecked touch it.
         */
        private boolean isChecked;

        public String getBuyer() {
            return buyer==null?"":buyer;
        }

        public String getCode() {
            return code==null?"":code;
        }

        public String getDate() {
            return date==null?"":date;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getInvoiceChannel() {
            return invoiceChannel==null?"":invoiceChannel;
        }

        public int getIsTrue() {
            return isTrue;
        }

        public String getIsVerify() {
            return isVerify==null?"":isVerify;
        }

        public String getNumber() {
            return number==null?"":number;
        }

        public String getSeller() {
            return seller==null?"":seller;
        }

        public String getTicketStatus() {
            return ticketStatus==null?"":ticketStatus;
        }
        public String getTicketType() {
            return ticketType==null?"":ticketType;
        }
        public String getTotal() {
            return total==null?"":total;
        }
        public boolean isChecked() {
            return isChecked;
        }

        public void setBuyer(String buyer) {
            this.buyer = buyer;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoiceChannel(String invoiceChannel) {
            this.invoiceChannel = invoiceChannel;
        }

        public void setIsTrue(int isTrue) {
            this.isTrue = isTrue;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public void setTicketStatus(String ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Labels differ from field names: date prints as invoiceDate, ticketType as invoiceType,
         * seller as CompanySellerName, buyer as CompanyPayerName, code as invoiceCode, number as
         * invoiceNum, total as invoiceMoney, ticketStatus as invoiceState and isVerify as
         * invoiceCheckState. Raw fields are used, so nulls print as "null".
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id='" + id + '\'' +
                    ", invoiceDate='" + date + '\'' +
                    ", invoiceType='" + ticketType + '\'' +
                    ", CompanySellerName='" + seller + '\'' +
                    ", CompanyPayerName='" + buyer + '\'' +
                    ", invoiceCode='" + code + '\'' +
                    ", invoiceNum='" + number + '\'' +
                    ", invoiceMoney='" + total + '\'' +
                    ", invoiceState=" + ticketStatus +
                    ", invoiceCheckState=" + isVerify +
                    ", isTrue=" + isTrue +
                    ", invoiceChannel=" + invoiceChannel +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }

}
