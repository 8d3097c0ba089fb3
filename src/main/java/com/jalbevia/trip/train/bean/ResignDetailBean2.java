/*
 * BaseBean envelope whose nested DataBean holds a list of ResignDetail groups. Both levels have
 * getters only, so getData and getResignDetailList can each return null when unfilled.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ResignDetailBean2 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ResignDetail> resignDetailList;

        public List<ResignDetail> getResignDetailList() {
            return resignDetailList;
        }

    }
}
