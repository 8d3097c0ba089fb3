/*
 * Checks that Moshi, given a parameterized KBaseBean type built as the screens build it, reads a
 * server answer into its status code, message and typed data. Both tests go through parse, which
 * builds a new Moshi each call; one answer carries a list payload, the other has no data field at
 * all.
 */
package com.evtevia.trip.net.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Server answers reach the Kotlin screens as KBaseBean read by Moshi the way the screens build
 * the type (KBaseBean of the payload): status code, message and the typed data.
 */
public class KBaseBeanParseTest {

    /**
     * T is inferred from the caller's variable and nothing checks it against payload, so a
     * mismatch shows up only when the data is read.
     */
    private static <T> KBaseBean<T> parse(String json, Type payload) throws IOException {
        JsonAdapter<KBaseBean<T>> adapter = new Moshi.Builder().build()
                .adapter(Types.newParameterizedType(KBaseBean.class, payload));
        return adapter.fromJson(json);
    }

    @Test
    public void answerIsParsedWithItsStatusMessageAndData() throws IOException {
        KBaseBean<List<String>> bean = parse("{\"statusCode\":200,\"msg\":\"成功\",\"data\":[\"a\",\"b\"]}",
                Types.newParameterizedType(List.class, String.class));
        assertEquals(Integer.valueOf(200), bean.getStatusCode());
        assertEquals("成功", bean.getMsg());
        assertEquals(2, bean.getData().size());
        assertEquals("b", bean.getData().get(1));
    }

    @Test
    public void failedAnswerKeepsCodeAndMessageWithoutData() throws IOException {
        // The missing data key leaves getData null rather than failing the parse.
        KBaseBean<String> bean = parse("{\"statusCode\":401,\"msg\":\"登录已过期\"}", String.class);
        assertEquals(Integer.valueOf(401), bean.getStatusCode());
        assertEquals("登录已过期", bean.getMsg());
        assertNull(bean.getData());
    }
}
