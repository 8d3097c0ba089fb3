// Stand-in for JsBridge BridgeHandler: handles one named call from the page's JavaScript.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
