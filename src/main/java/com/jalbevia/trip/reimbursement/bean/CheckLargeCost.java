/*
 * Holds one boolean status, set to false explicitly and changed only through setStatus.
 */
package com.jalbevia.trip.reimbursement.bean;

public class CheckLargeCost  {

    private boolean status=false;


    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
