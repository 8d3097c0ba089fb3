/*
 * Holds one page of LaborList entries together with its paging counters; every counter starts at 0
 * and the list starts null.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class LaborListData {
    private int pageIndex = 0;
    private int pageSize = 0;
    private int usePage = 0;
    private int totalSize = 0;
    private int totalPage = 0;
    private List<LaborList> list = null;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getUsePage() {
        return usePage;
    }

    public void setUsePage(int usePage) {
        this.usePage = usePage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<LaborList> getList() {
        return list;
    }

    public void setList(List<LaborList> list) {
        this.list = list;
    }

    /**
     * True while pageIndex is below totalPage: pageIndex 2 with totalPage 3 gives true, 3 with 3
     * gives false, and both at their starting 0 give false.
     */
    public boolean isNextPage() {
        return pageIndex < totalPage;
    }
}
