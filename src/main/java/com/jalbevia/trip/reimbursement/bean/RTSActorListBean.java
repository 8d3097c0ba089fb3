/*
 * One task owner, by id and name, as listed in the actor list of RTSApproveResultBean.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RTSActorListBean implements Serializable {
    private String taskOwnerId;
    private String taskOwnerName;

    public String getTaskOwnerId() {
        return taskOwnerId;
    }

    public String getTaskOwnerName() {
        return taskOwnerName;
    }

}
