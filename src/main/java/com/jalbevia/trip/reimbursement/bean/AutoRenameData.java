package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

/**
 * The attachments' new names that the server made from the form's rename template.
 */
public class AutoRenameData {
    private List<String> newNameList;

    public List<String> getNewNameList() {
        return newNameList;
    }

    public void setNewNameList(List<String> newNameList) {
        this.newNameList = newNameList;
    }
}
