/*
 * Wraps a list of ReimTravelDtoListBean entries, the type nested in TripReimbursementBean, so
 * those entries keep that shape; the nested ListBean declares nothing.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TripMoveBean implements Serializable {
    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> data;

    public List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> getData() {
        return data;
    }

    public static class ListBean implements Serializable {

    }
}
