/*
 * Holds two strings, T and V, and a boolean isFlog that starts false and can be changed later
 * through setFlog.
 */
package com.jalbevia.trip.checkinonline.bean;

public class Sit {

    private String T;

    private String V;

    private boolean isFlog = false;

    public String getT() {
        return T;
    }

    public String getV() {
        return V;
    }

    public boolean isFlog() {
        return isFlog;
    }

    public void setFlog(boolean flog) {
        isFlog = flog;
    }

    public void setT(String text) {
        this.T = text;
    }

    public void setV(String value) {
        this.V = value;
    }
}
