// Stand-in for JsBridge BridgeWebView: a WebView whose page calls named Java handlers through window.WebViewJavascriptBridge, and back.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    /** Script that gives the page window.WebViewJavascriptBridge on top of the native object. */
    static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var cbs={},hs={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='cb_'+(++seq);cbs[id]=cb;}"
            + NATIVE_NAME + ".callHandler(n,typeof d==='string'?d:JSON.stringify(d),id);},"
            + "registerHandler:function(n,h){hs[n]=h;},"
            + "send:function(d,cb){this.callHandler('',d,cb);},"
            + "_reply:function(id,d){var c=cbs[id];if(c){delete cbs[id];c(d);}},"
            + "_call:function(n,d,id){var h=hs[n];if(h){h(d,function(r){" + NATIVE_NAME + ".reply(id,typeof r==='string'?r:JSON.stringify(r));});}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> replies = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long seq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls a handler the page registered; its reply comes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_cb_" + (++seq);
            replies.put(id, callBack);
        }
        // A call made before the bridge script has run is dropped by the && guard, unlike
        // JsBridge, which queues messages sent before the page finishes loading.
        loadUrl("javascript:window.WebViewJavascriptBridge&&WebViewJavascriptBridge._call("
                + quote(handlerName) + "," + quote(data) + "," + quote(id) + ");");
    }

    public void send(String data) {
        send(data, null);
    }

    /**
     * Data sent with the empty name reaches only a page handler registered under that name,
     * because this script has no init for a default page handler as JsBridge's script does.
     */
    public void send(String data, CallBackFunction responseCallback) {
        callHandler("", data, responseCallback);
    }

    void injectBridge() {
        loadUrl(BRIDGE_JS);
    }

    private static String quote(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("'");
        for (char c : s.toCharArray()) {
            if (c == '\'' || c == '\\') b.append('\\');
            if (c == '\n') {
                b.append("\\n");
                continue;
            }
            b.append(c);
        }
        return b.append('\'').toString();
    }

    private final class NativeSide {
        @JavascriptInterface
        public void callHandler(String name, String data, String callbackId) {
            main.post(() -> {
                BridgeHandler h = handlers.get(name);
                if (h == null) h = defaultHandler;
                if (h == null) return;
                h.handler(data, responseData -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        loadUrl("javascript:window.WebViewJavascriptBridge&&WebViewJavascriptBridge._reply("
                                + quote(callbackId) + "," + quote(responseData) + ");");
                    }
                });
            });
        }

        @JavascriptInterface
        public void reply(String callbackId, String data) {
            main.post(() -> {
                CallBackFunction f = replies.remove(callbackId);
                if (f != null) f.onCallBack(data);
            });
        }
    }
}
