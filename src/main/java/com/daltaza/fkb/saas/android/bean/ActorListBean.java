/*
 * Plain holder of an id, a taskOwnerId and a taskOwnerName, with getters and setters only; the
 * ints stay 0 and the name null until set.
 */
package com.daltaza.fkb.saas.android.bean;

public class ActorListBean {


    private int id;
    private int taskOwnerId;
    private String taskOwnerName;

    public int getId() {
        return id;
    }

    public int getTaskOwnerId() {
        return taskOwnerId;
    }

    public String getTaskOwnerName() {
        return taskOwnerName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTaskOwnerId(int taskOwnerId) {
        this.taskOwnerId = taskOwnerId;
    }

    public void setTaskOwnerName(String taskOwnerName) {
        this.taskOwnerName = taskOwnerName;
    }
}
