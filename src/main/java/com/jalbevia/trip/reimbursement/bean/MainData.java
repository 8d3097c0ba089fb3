/*
 * Holds one Serializable page of MainEntity rows with its paging counters, each starting at 0, and
 * a row list that starts null; MainDataBean wraps it as a response's data.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class MainData implements Serializable {
    /**
     * Fixed, so serialized MainData keeps the same class version id for as long as this value
     * stays unchanged, instead of one computed from the class shape.
     */
    private static final long serialVersionUID = -2095916884810199532L;
    private int pageIndex = 0;
    private int pageSize = 0;
    private int usePage = 0;
    private int totalSize = 0;
    private int totalPage = 0;
    private List<MainEntity> list = null;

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

    public List<MainEntity> getList() {
        return list;
    }

    public void setList(List<MainEntity> list) {
        this.list = list;
    }

    /**
     * True while pageIndex is below totalPage: page 0 of 5 gives true, 5 of 5 gives false.
     */
    public boolean isNextPage() {
        return pageIndex < totalPage;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
