/*
 * Carries one payment event's result: a numeric code, a message and a notice code, all set in the
 * constructor and changeable through setters.
 */
package com.evdara.sop.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//Evenbus的传参实体

public class sopPayEventBusBean {

    /**
     * Notice codes for the payment outcome: error, success, cancelled, still in progress.
     */
    public final static int ON_ERROR    = 1000;
    public final static int ON_SUCCEED  = 1001;
    public final static int ON_CANCEL   = 1002;
    public final static int ON_DEALING  = 1003;

    /**
     * Source retention only, so the marker is gone after compiling and any int is accepted at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventNoticeCode {}

    private int code;
    private String msg;
    private int NoticeCode;

    public sopPayEventBusBean(int code, String msg, @EventNoticeCode int noticeCode) {
        this.code = code;
        this.msg = msg;
        NoticeCode = noticeCode;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @EventNoticeCode
    public int getNoticeCode() {
        return NoticeCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoticeCode(@EventNoticeCode int noticeCode) {
        NoticeCode = noticeCode;
    }

}
