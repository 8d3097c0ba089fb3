/*
 * Plain holder of four strings about a user name change: a message, a new card number, the new
 * user name and an update flag. All accessors return the fields unchanged, so any of them may be
 * null. updateFlag is a String, not a boolean, so callers compare it as text.
 */
package com.daltaza.fkb.saas.android.bean;

public class PopUpData {

    private String changeUserNameMsg;
    private String newCardMixNo;
    private String newUserName;
    private String updateFlag;

    public String getChangeUserNameMsg() {
        return changeUserNameMsg;
    }

    public String getNewCardMixNo() {
        return newCardMixNo;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setChangeUserNameMsg(String changeUserNameMsg) {
        this.changeUserNameMsg = changeUserNameMsg;
    }

    public void setNewCardMixNo(String newCardMixNo) {
        this.newCardMixNo = newCardMixNo;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }
}
