// Stand-in for JsBridge CallBackFunction: hands a reply back across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
