/*
 * Pairs one flight result entry with a meal flag and a punctuality rate string kept beside it. The
 * wrapper's hasMeal is its own field, separate from the entry's hasMeal, so setting one does not
 * change the other.
 */
package com.android.sgcc.flightlib.bean;

public class FlightListBeanWrapper {
    private FlightResultBean.DataBean.FlightListBean flightListBean;
    private boolean hasMeal;
    private String punctualityRate;

    public FlightResultBean.DataBean.FlightListBean getFlightListBean() {
        return flightListBean;
    }

    public void setFlightListBean(FlightResultBean.DataBean.FlightListBean flightListBean) {
        this.flightListBean = flightListBean;
    }

    public boolean isHasMeal() {
        return hasMeal;
    }

    public void setHasMeal(boolean hasMeal) {
        this.hasMeal = hasMeal;
    }

    public String getPunctualityRate() {
        return punctualityRate;
    }

    public void setPunctualityRate(String punctualityRate) {
        this.punctualityRate = punctualityRate;
    }
}
