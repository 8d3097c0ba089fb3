/*
 * Describes a dialog the response may ask to be shown: whether to show it, its title and message,
 * confirm and cancel labels, a confirm second count and a dialog type. Its DataBean has getters
 * only, so its values come from whatever fills the bean. getData is the null-free way to read
 * them.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ValidFlightStatusBean extends BaseBean {
    private ValidFlightStatusBean.DataBean data;

    /**
     * Never returns null. A missing data yields a fresh DataBean with showDialog false, null
     * strings and zero numbers. That object is not stored, so each call without data returns a new
     * instance.
     */
    public ValidFlightStatusBean.DataBean getData() {
        if (data != null) {
            return data;
        } else {
            return new ValidFlightStatusBean.DataBean();
        }
    }

    @Override
    public String toString() {
        // Prints the raw field, so a missing data shows as null here even though getData would
        // return an object.
        return "ValidFlightStatusBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        private boolean showDialog;
        private String contentMessage;
        private String dialogTitle;
        private String confirmDesc;
        private int confirmSecond;
        private String cancelDesc;
        private int dialogType;

        public boolean isShowDialog() {
            return showDialog;
        }

        public String getContentMessage() {
            return contentMessage;
        }


        public String getDialogTitle() {
            return dialogTitle;
        }

        public String getConfirmDesc() {
            return confirmDesc;
        }

        public int getConfirmSecond() {
            return confirmSecond;
        }

        public String getCancelDesc() {
            return cancelDesc;
        }

        public int getDialogType() {
            return dialogType;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "showDialog=" + showDialog +
                    ", contentMessage='" + contentMessage + '\'' +
                    ", dialogTitle='" + dialogTitle + '\'' +
                    ", confirmDesc='" + confirmDesc + '\'' +
                    ", confirmSecond=" + confirmSecond +
                    ", cancelDesc='" + cancelDesc + '\'' +
                    ", dialogType=" + dialogType +
                    '}';
        }
    }
}
