/*
 * One titled, dated group of DetailData entries, with getters only. ResignDetailBean2 uses this
 * type, while RefundDetailIData uses the field-for-field twin ResignDetailList.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ResignDetail implements Serializable {
    private String title;
    private String resignDate;
    private List<DetailData> detailDataList;

    public String getTitle() {
        return title;
    }

    public String getResignDate() {
        return resignDate;
    }

    public List<DetailData> getDetailDataList() {
        return detailDataList;
    }

}
