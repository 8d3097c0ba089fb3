/*
 * Contract between native code and Flutter: value requests and event notices keyed by an int,
 * engine and channel attachment, permission checks and teardown.
 */
package flutter.bridge;

import keyboard.FlutterMessage;

import io.flutter.embedding.engine.FlutterJNI;

public interface FlutterBridge {
    /**
     * @param key 定义好的请求标识
     * @param extra 请求的额外数据
     * */
    String requestValue(int key, String extra);
    void notifyEvent(int key, String extra);
    void attachEngine(FlutterJNI flutterJNI);

    void attachChannel(FlutterMessage flutterMessage);

    void destroy();

    boolean checkPermission(int type, String permissionName);
}
