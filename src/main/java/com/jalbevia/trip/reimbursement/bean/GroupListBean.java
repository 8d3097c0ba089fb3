/*
 * Sorts attached files into named GroupBean groups and a separate list of FileGroupBean entries in
 * no group; both lists are package-private, start null and have public accessors.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class GroupListBean {

    List<GroupBean> groupList;
    List<FileGroupBean> noGroupList;

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public List<FileGroupBean> getNoGroupList() {
        return noGroupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    public void setNoGroupList(List<FileGroupBean> noGroupList) {
        this.noGroupList = noGroupList;
    }
}
