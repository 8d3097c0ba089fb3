/*
 * One attachment group with a rename rule, the rule's id and a required flag. Only groupName has a
 * setter; the rest can only be filled reflectively, as during deserialization.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OtherPropFileGroups implements Serializable {
    private String renameRule;
    private String renameRuleId;
    private String groupName;
    /**
     * False when absent, the boolean default.
     */
    private boolean groupRequired;

    public String getRenameRule() {
        return renameRule;
    }

    public String getRenameRuleId() {
        return renameRuleId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isGroupRequired() {
        return groupRequired;
    }

}
