/*
 * A page of Reimb entries plus a nextPage flag; the flag defaults to false, so an absent value
 * reads as no further page.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReimbListData implements Serializable {
    private List<Reimb> list;
    private boolean nextPage;

    public List<Reimb> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

}
