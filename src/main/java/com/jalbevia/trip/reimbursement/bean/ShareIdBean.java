/*
 * Carries a share id String and an autoShare int. autoShare defaults to 0 when unset, and what its
 * values mean is not fixed by this class.
 */
package com.jalbevia.trip.reimbursement.bean;

public class ShareIdBean {

    private int autoShare;
    private String shareId;

    public int getAutoShare() {
        return autoShare;
    }

    public void setAutoShare(int autoShare) {
        this.autoShare = autoShare;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
