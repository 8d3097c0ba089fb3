/*
 * Write-only request part naming a passenger by personnel number and card code. It has no getters,
 * so only serialization reads it.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommitOrderBean implements Serializable {
    private String personnelNum;
    private String cardCode;

    public void setPersonnelNum(String personnelNum) {
        this.personnelNum = personnelNum;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

}
