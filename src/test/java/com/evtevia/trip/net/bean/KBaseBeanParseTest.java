package com.evtevia.trip.net.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.Types;

import org.junit.Test;

import java.util.List;

import app.request.NetworkExtendKtKt;

/**
 * Server answers reach the Kotlin screens as KBaseBean: status code, message and the typed data.
 */
public class KBaseBeanParseTest {

    @Test
    public void answerIsParsedWithItsStatusMessageAndData() {
        String json = "{\"statusCode\":200,\"msg\":\"成功\",\"data\":[\"a\",\"b\"]}";
        KBaseBean<List<String>> bean = NetworkExtendKtKt.toBean(json,
                NetworkExtendKtKt.getDefaultMoShi(), Types.newParameterizedType(List.class, String.class));
        assertEquals(Integer.valueOf(200), bean.getStatusCode());
        assertEquals("成功", bean.getMsg());
        assertEquals(2, bean.getData().size());
        assertEquals("b", bean.getData().get(1));
    }

    @Test
    public void failedAnswerKeepsCodeAndMessageWithoutData() {
        String json = "{\"statusCode\":401,\"msg\":\"登录已过期\"}";
        KBaseBean<String> bean = NetworkExtendKtKt.toBean(json, NetworkExtendKtKt.getDefaultMoShi(), String.class);
        assertEquals(Integer.valueOf(401), bean.getStatusCode());
        assertEquals("登录已过期", bean.getMsg());
        assertNull(bean.getData());
    }

    @Test
    public void malformedAnswerGivesNull() {
        assertNull(NetworkExtendKtKt.toBean("not json", NetworkExtendKtKt.getDefaultMoShi(), String.class));
    }
}
