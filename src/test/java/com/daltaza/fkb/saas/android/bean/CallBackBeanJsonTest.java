package com.daltaza.fkb.saas.android.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A submit answer (order saved, approval sent) is read into CallBackBean: the common status and
 * message, and inside data the message shown to the user and the order number.
 */
public class CallBackBeanJsonTest {

    @Test
    public void submitAnswerCarriesStatusAndTheInnerMessage() {
        String json = "{\"statusCode\":200,\"msg\":\"ok\","
                + "\"data\":{\"msg\":\"提交成功\",\"orderNo\":\"SQ2026001\"}}";
        CallBackBean bean = new Gson().fromJson(json, CallBackBean.class);
        assertEquals(200, bean.getStatusCode());
        assertEquals("ok", bean.getMsg());
        assertEquals("提交成功", bean.getData().getMsgX());
        assertEquals("SQ2026001", bean.getData().getOrderNo());
    }
}
