/*
 * Extends BaseBean with a data field typed as KPbfFlightAICommentDataBean from the flight library;
 * the class reads data but never sets it.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import com.android.sgcc.flightlib.bean.KPbfFlightAICommentDataBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrivateHotelAICommentBean extends BaseBean implements Serializable {
    private KPbfFlightAICommentDataBean data;

    public KPbfFlightAICommentDataBean getData() {
        return data;
    }

}
