/*
 * Holds a list of icon entries, each with an id, icon, display name and untyped business name,
 * plus an int named jumpCtrip, on top of the fields BaseBean provides.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class TrafficIconListBean extends BaseBean {
    /**
     * jumpCtrip is an int, so it reads as 0 when the payload omits it.
     */
    private int jumpCtrip;
    /**
     * result stays null, not empty, when no list was set, so callers must null-check before
     * iterating.
     */
    private List<Result> result;

    public int getJumpCtrip() {
        return jumpCtrip;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setJumpCtrip(int jumpCtrip) {
        this.jumpCtrip = jumpCtrip;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Result is a static nested class, so entries need no enclosing TrafficIconListBean and are
     * built through the implicit no-arg constructor.
     */
    public static class Result{
        /**
         * Typed as Object, so it holds whatever the mapper produced for that key, including null,
         * and readers must check its type before casting.
         */
        private Object businessName;
        private String icon;
        private int id;
        private String showName;

        public Object getBusinessName() {
            return businessName;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getShowName() {
            return showName;
        }

        public void setBusinessName(Object businessName) {
            this.businessName = businessName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
