/*
 * Pairs a DCPayResponseBody with a DCPayResponseHeader; both start null and each is set only
 * through its own setter.
 */
package com.evdara.sop.http.httpImp.Entity;

/**
 * 支付响应实体类
 */

public class DCPayResponse {
    private DCPayResponseBody data;
    private DCPayResponseHeader  header;

    public DCPayResponseBody getData() {
        return data;
    }

    public DCPayResponseHeader getHeader() {
        return header;
    }

    public void setData(DCPayResponseBody data) {
        this.data = data;
    }

    public void setHeader(DCPayResponseHeader header) {
        this.header = header;
    }
}
