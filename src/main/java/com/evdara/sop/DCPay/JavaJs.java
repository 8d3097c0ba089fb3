/*
 * Holds the methods the payment page can call over the bridge, each exposed under its
 * @InvokeJavaInterface name. Every method answers through the callback the page passes in. A reply
 * is either a status alone through callbackResponse, or OK plus content through callback. Order
 * and session values are read from the owning DCPayWebViewActivity, and the page's result JSON is
 * forwarded to it.
 */
package com.evdara.sop.DCPay;

import android.text.TextUtils;

import com.evdara.sop.utils.jsbridge.ResponseStatus;
import com.evdara.sop.utils.jsbridge.annotation.InvokeJavaInterface;
import com.evdara.sop.utils.jsbridge.annotation.Param;
import com.evdara.sop.utils.jsbridge.annotation.ParamCallback;
import com.evdara.sop.utils.jsbridge.annotation.ParamResponseStatus;

public class JavaJs {
    private DCPayWebViewActivity mBaseWebViewActivity;

    public JavaJs(DCPayWebViewActivity BaseWebViewActivity) {
        mBaseWebViewActivity = BaseWebViewActivity;
    }

    /**
     * Extends IResponseStatusCallback so one callback object gives both status-only and
     * status-with-content replies.
     */
    public interface IGetSessionJSCallback extends IResponseStatusCallback {
        void callback(@ParamResponseStatus ResponseStatus responseStatus, @Param(value = "content") String content);
    }
    @InvokeJavaInterface(value = "getOrderId")
    public void getOrderId(@ParamCallback IGetSessionJSCallback callback) {
        // A null or empty order id replies FAILED with no content.
        if(TextUtils.isEmpty(mBaseWebViewActivity.getOrderId()))
            callback.callbackResponse(ResponseStatus.FAILED);
        else
            callback.callback(ResponseStatus.OK, mBaseWebViewActivity.getOrderId());
    }

    @InvokeJavaInterface(value = "getSession")
    public void getSession(@ParamCallback IGetSessionJSCallback callback) {
        // A null or empty session replies FAILED with no content.
        if(TextUtils.isEmpty(mBaseWebViewActivity.getSession()))
            callback.callbackResponse(ResponseStatus.FAILED);
        else
            callback.callback(ResponseStatus.OK, mBaseWebViewActivity.getSession());
    }

    @InvokeJavaInterface(value = "test")
    public void test(@ParamCallback IGetSessionJSCallback callback) {
        // Always replies OK with a fixed content string.
        callback.callback(ResponseStatus.OK, "123456");

    }

    public interface IResponseStatusCallback {
        void callbackResponse(@ParamResponseStatus ResponseStatus responseStatus);
    }

    @InvokeJavaInterface(value = "getResultData")
    public void getResultData(@Param(value = "data") String data,@ParamCallback IGetSessionJSCallback callback) {
        // Empty data replies FAILED without touching the activity. Otherwise getResultJsonData
        // runs first, which may finish the activity, and only then is OK sent.
        if(TextUtils.isEmpty(data))
            callback.callbackResponse(ResponseStatus.FAILED);
        else {
            mBaseWebViewActivity.getResultJsonData(data);
            callback.callbackResponse(ResponseStatus.OK);
        }
    }



}
