/*
 * Holds a list of ResignDetailList entries, each a titled, dated group of DetailData; the getter
 * returns the stored list itself.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RefundDetailIData implements Serializable {
    private List<ResignDetailList> resignDetailList;

    public List<ResignDetailList> getResignDetailList() {
        return resignDetailList;
    }

}
