/*
 * One page of Practice entries, with its page index and a next page flag. pageIndex has a setter,
 * so a caller can record which page this is before asking for another.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PracticeData implements Serializable {
    private List<Practice> list;
    private int pageIndex;
    private boolean nextPage;

    public List<Practice> getList() {
        return list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isNextPage() {
        return nextPage;
    }

}
