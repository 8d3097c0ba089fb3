package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReimbListData implements Serializable {
    private ListBean list;
    private boolean nextPage;

    public ListBean getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public static class ListBean implements Serializable {

    }
}
