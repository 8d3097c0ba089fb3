/*
 * Describes whether and how to show a dialog about a flight's status: a show flag, a dialog type,
 * a title, a message, confirm and cancel texts and a confirmSecond count. The outer object exposes
 * data only through a getter, with no setter.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ValidFlightStatusBean extends BaseBean {

    private DataBean data;

    /**
     * Log output is labelled TimeNearPlaneBean rather than this class's name, so search logs for
     * that label.
     */
    @Override
    public String toString() {
        return "TimeNearPlaneBean{" +
                "data=" + data +
                '}';
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Has getters only, so its fields keep their defaults of null, 0 and false unless filled by
     * means outside this class. showDialog therefore reads false when no value was given.
     */
    public static class DataBean {

        private String cancelDesc;
        private String confirmDesc;
        private String dialogTitle;
        private int confirmSecond;
        private String contentMessage;
        private boolean showDialog;
        private int dialogType;

        public String getCancelDesc() {
            return cancelDesc;
        }

        public String getConfirmDesc() {
            return confirmDesc;
        }

        public int getConfirmSecond() {
            return confirmSecond;
        }

        public String getContentMessage() {
            return contentMessage;
        }

        public String getDialogTitle() {
            return dialogTitle;
        }

        public int getDialogType() {
            return dialogType;
        }

        public boolean isShowDialog() {
            return showDialog;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "dialogTitle='" + dialogTitle + '\'' +
                    ", confirmDesc='" + confirmDesc + '\'' +
                    ", confirmSecond=" + confirmSecond +
                    ", cancelDesc='" + cancelDesc + '\'' +
                    ", contentMessage='" + contentMessage + '\'' +
                    ", showDialog=" + showDialog +
                    ", dialogType=" + dialogType +
                    '}';
        }
    }
}
