/*
 * Holds banner image entries as strings; null when the answer has none.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BannerData implements Serializable {
    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

}
