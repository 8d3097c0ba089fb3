/*
 * Holds a pay-trade reply. The inner bean carries the result fields, and sign holds a signature
 * string kept beside the bean rather than inside it. Nothing in this class reads or checks sign,
 * parses pay_param or converts amount. Every field is null until set, so callers must check the
 * inner bean before reading from it.
 */
package com.evdara.sop.http.httpImp.Entity;

public class SopTradePayResponse {

    /**
     * Null when the reply carries no such part or it was never set; read code or sub_code only
     * after a null check.
     */
    private SopTradeInnerPayResponseBean sop_trade_inner_pay_response;
    private String sign;

    public String getSign() {
        return sign;
    }

    public SopTradeInnerPayResponseBean getSop_trade_inner_pay_response() {
        return sop_trade_inner_pay_response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSop_trade_inner_pay_response(SopTradeInnerPayResponseBean sop_trade_inner_pay_response) {
        this.sop_trade_inner_pay_response = sop_trade_inner_pay_response;
    }

    /**
     * On success, sub_code holds SUCCESS and sub_msg holds a success text. Success is therefore
     * found by comparing sub_code against SUCCESS, not by whether sub_code is present.
     */
    public static class SopTradeInnerPayResponseBean {

        /**
         * Kept as a String, so no numeric parsing or rounding of the amount happens here.
         */
        private String amount;    //订单金额 string
        private String app_id;    //sop分配的appId  string
        private String code;    //后台返回code值  string
        private String msg;    //后台返回描述信息  string
        private String order_id;     //sop订单号  string
        /**
         * The JSON is held as raw text; any caller that needs its parts must parse it.
         */
        private String pay_param;    //支付信息，JSON对象  string
        private String sub_code;    //异常码值,成功的异常码对应的值也为SUCCESS  string
        private String sub_msg;    //错误描述,成功的描述也为“成功”   string

        public String getAmount() {
            return amount;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_param() {
            return pay_param;
        }

        public String getSub_code() {
            return sub_code;
        }

        public String getSub_msg() {
            return sub_msg;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_param(String pay_param) {
            this.pay_param = pay_param;
        }

        public void setSub_code(String sub_code) {
            this.sub_code = sub_code;
        }

        public void setSub_msg(String sub_msg) {
            this.sub_msg = sub_msg;
        }
    }
}
