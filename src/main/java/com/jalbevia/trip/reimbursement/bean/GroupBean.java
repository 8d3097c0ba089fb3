/*
 * Names one group of attached files, pairing the group's name with the FileGroupBean entries in
 * it; both fields start null and are only stored and returned.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class GroupBean {

    private List<FileGroupBean> enclosureList;

    private String groupName;


    public List<FileGroupBean> getEnclosureList() {
        return enclosureList;
    }

    public void setEnclosureList(List<FileGroupBean> enclosureList) {
        this.enclosureList = enclosureList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
