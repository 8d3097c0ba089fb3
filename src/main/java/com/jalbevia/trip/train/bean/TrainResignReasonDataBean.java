/*
 * Describes the change-reason choice: whether to show it, whether an answer is required, and the
 * list of reasons offered. Each reason implements Android's Checkable, so list widgets can mark it
 * selected through isChecked and setChecked. The selection is stored in the reason object itself,
 * not in this bean.
 */
package com.jalbevia.trip.train.bean;

import android.widget.Checkable;

import java.io.Serializable;
import java.util.List;

public class TrainResignReasonDataBean implements Serializable {
    /**
     * 是否必填 true：必填 false：非必填
     */
    private boolean required;
    /**
     * 是否展示改签原因
     */
    private boolean showFlag;
    /**
     * 可用的改签原因
     */
    private List<AvailableReasonBean> availableReasons;


    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * No default list is provided, so this returns null until one is set or filled.
     */
    public List<AvailableReasonBean> getAvailableReasons() {
        return availableReasons;
    }

    public void setAvailableReasons(List<AvailableReasonBean> availableReasons) {
        this.availableReasons = availableReasons;
    }

    /**
     * Static nested, so a reason can be created without an enclosing TrainResignReasonDataBean.
     */
    public static class AvailableReasonBean implements Checkable, Serializable {

        /**
         * 改签原因文字描述
         */
        private String reason;
        /**
         * 改签原因编号
         */
        private String reasonFlag;

        // 是否选中
        private boolean isSelected;

        /**
         * The reason text and reasonFlag are plain strings, kept as received.
         */
        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReasonFlag() {
            return reasonFlag;
        }

        public void setReasonFlag(String reasonFlag) {
            this.reasonFlag = reasonFlag;
        }

        /**
         * Backed by isSelected, which starts false and changes only through setChecked.
         */
        @Override
        public boolean isChecked() {
            return isSelected;
        }

        @Override
        public void setChecked(boolean b) {
            this.isSelected = b;
        }

        @Override
        public void toggle() {

        }
    }
}
