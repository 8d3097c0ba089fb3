/*
 * Wraps a cancellation-fee reply. Its data carries a flag, the deducted amount as text, a policy
 * description and an int status.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelCancelPayBean extends BaseBean {
    private static final long serialVersionUID = -4369260159032502896L;

    public DataBean data;
 

    @Override
    public String toString() {
        return "HotelCancelPayBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        public boolean flag;
        /** 扣款金额 */
        public String deductionAmount;
        public String cancelPolicyDescribe;
        public int status;


        @Override
        public String toString() {
            // Wraps flag in quotes as if it were a string and does not print status, so log lines
            // from this method never show the status value.
            return "DataBean{" +
                    "flag='" + flag + '\'' +
                    ", deductionAmount='" + deductionAmount + '\'' +
                    ", cancelPolicyDescribe='" + cancelPolicyDescribe + '\'' +
                    '}';
        }
    }
}
