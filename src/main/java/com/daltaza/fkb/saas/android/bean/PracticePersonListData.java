/*
 * Serializable holder for a list of PracticePerson entries, with no paging data, read through one
 * getter.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PracticePersonListData implements Serializable {
    private List<PracticePerson> list;

    public List<PracticePerson> getList() {
        return list;
    }

}
