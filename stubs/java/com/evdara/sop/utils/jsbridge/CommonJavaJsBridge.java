// Stand-in for the cashier SDK's JS bridge: page messages {interfaceName, callbackId, params} run the @InvokeJavaInterface method; its callback answers through the page's JS method.
package com.evdara.sop.utils.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdara.sop.utils.jsbridge.annotation.InvokeJavaInterface;
import com.evdara.sop.utils.jsbridge.annotation.Param;
import com.evdara.sop.utils.jsbridge.annotation.ParamCallback;
import com.evdara.sop.utils.jsbridge.annotation.ParamResponseStatus;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class CommonJavaJsBridge {
    private final List<Object> interfaces;
    private final WebView webView;
    private final String jsMethodName;
    private final Handler main = new Handler(Looper.getMainLooper());

    private CommonJavaJsBridge(Builder builder) {
        interfaces = builder.interfaces;
        webView = builder.webView;
        jsMethodName = builder.jsMethodName;
        if (webView != null) {
            // the page reaches Java as window.<scheme>_<host>.postMessage(json)
            webView.addJavascriptInterface(this, builder.scheme + "_" + builder.host);
        }
    }

    /** A message from the page. */
    @JavascriptInterface
    public void postMessage(String message) {
        main.post(() -> dispatch(JSON.parseObject(message)));
    }

    private void dispatch(JSONObject message) {
        String name = message.getString("interfaceName");
        String callbackId = message.getString("callbackId");
        JSONObject params = message.getJSONObject("params");
        for (Object target : interfaces) {
            for (Method method : target.getClass().getMethods()) {
                InvokeJavaInterface mark = method.getAnnotation(InvokeJavaInterface.class);
                if (mark == null || !mark.value().equals(name)) continue;
                Object[] args = new Object[method.getParameterCount()];
                Annotation[][] marks = method.getParameterAnnotations();
                for (int i = 0; i < args.length; i++) {
                    for (Annotation a : marks[i]) {
                        if (a instanceof Param) {
                            args[i] = params == null ? null : params.getString(((Param) a).value());
                        } else if (a instanceof ParamCallback) {
                            args[i] = callback(method.getParameterTypes()[i], callbackId);
                        }
                    }
                }
                try {
                    method.invoke(target, args);
                } catch (Exception e) {
                    answer(callbackId, ResponseStatus.FAILED, new JSONObject());
                }
                return;
            }
        }
        answer(callbackId, ResponseStatus.FAILED, new JSONObject());
    }

    /** A callback whose every call answers the page with its status and named values. */
    private Object callback(Class<?> type, String callbackId) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            ResponseStatus status = ResponseStatus.OK;
            JSONObject values = new JSONObject();
            Annotation[][] marks = method.getParameterAnnotations();
            for (int i = 0; args != null && i < args.length; i++) {
                for (Annotation a : marks[i]) {
                    if (a instanceof ParamResponseStatus) status = (ResponseStatus) args[i];
                    else if (a instanceof Param) values.put(((Param) a).value(), args[i]);
                }
            }
            answer(callbackId, status, values);
            return null;
        });
    }

    private void answer(String callbackId, ResponseStatus status, JSONObject values) {
        JSONObject reply = new JSONObject();
        reply.put("callbackId", callbackId);
        reply.put("status", status.getCode());
        reply.put("msg", status.getMsg());
        reply.put("values", values);
        if (webView != null) {
            webView.evaluateJavascript(jsMethodName + "(" + reply.toJSONString() + ")", null);
        }
    }

    public static class Builder {
        private final List<Object> interfaces = new ArrayList<>();
        private WebView webView;
        private String jsMethodName;
        private String scheme = "";
        private String host = "";

        public Builder addJavaInterface4JS(Object javaInterface) {
            interfaces.add(javaInterface);
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setJSMethodName4Java(String jsMethodName) {
            this.jsMethodName = jsMethodName;
            return this;
        }

        public Builder setProtocol(String scheme, String host) {
            this.scheme = scheme;
            this.host = host;
            return this;
        }

        public CommonJavaJsBridge create() {
            return new CommonJavaJsBridge(this);
        }
    }
}
