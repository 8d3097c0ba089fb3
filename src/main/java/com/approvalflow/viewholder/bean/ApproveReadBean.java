/*
 * Carries one copy-recipient record: a notification status code, the owner's name and a read
 * status code, each with a plain getter and setter. The codes are raw ints with no range check;
 * only notificationStatus has values listed, 0 and 1.
 */
package com.approvalflow.viewholder.bean;

import java.io.Serializable;

/**
 * notificationStatus  0:抄送，1:扬声器
 */
public class ApproveReadBean implements Serializable {

    /**
     * 发送状态
     */
    private int notificationStatus;

    /**
     * 发送人姓名
     */
    private String ownerName;

    /**
     * 已读状态
     */
    private int readStatus;


    public int getNotificationStatus() {
        return notificationStatus;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
