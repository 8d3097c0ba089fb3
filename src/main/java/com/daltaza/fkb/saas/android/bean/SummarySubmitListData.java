/*
 * Holds one page of SummarySubmitListResult entries with its paging state: pageIndex and totalPage
 * as ints, and pageSize, totalSize, start, sortType, summaryType and usePage as strings.
 * isNextPage is the only method that computes anything, and it decides from the two int fields
 * whether another page follows.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class SummarySubmitListData {

    /**
     * Null until set, and the getter returns the stored list itself.
     */
    private List<SummarySubmitListResult> result;
    private String start;

    private OtherConfig otherConfig;
    private int pageIndex;
    /**
     * pageSize and totalSize are strings, so arithmetic on them needs parsing first, and only the
     * int fields feed isNextPage.
     */
    private String pageSize;
    private String sortType;
    private int totalPage;
    private String totalSize;
    private String summaryType;
    private String usePage;

    public OtherConfig getOtherConfig() {
        return otherConfig;
    }

    public void setOtherConfig(OtherConfig otherConfig) {
        this.otherConfig = otherConfig;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * True while pageIndex is below totalPage. For example, pageIndex 2 with totalPage 3 gives
     * true, 3 with 3 gives false, and an unset object with both at 0 gives false.
     */
    public boolean isNextPage() {
        return pageIndex < totalPage;
    }

    public List<SummarySubmitListResult> getResult() {
        return result;
    }

    public void setResult(List<SummarySubmitListResult> result) {
        this.result = result;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(String summaryType) {
        this.summaryType = summaryType;
    }

    public String getUsePage() {
        return usePage;
    }

    public void setUsePage(String usePage) {
        this.usePage = usePage;
    }
}
