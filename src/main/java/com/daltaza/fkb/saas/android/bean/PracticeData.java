package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PracticeData implements Serializable {
    private ListBean list;
    private boolean nextPage;
    private int pageIndex;

    public ListBean getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public static class ListBean implements Serializable {

    }
}
