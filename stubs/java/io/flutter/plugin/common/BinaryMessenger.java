// Stand-in for Flutter's BinaryMessenger: routes channel messages; no Dart side runs here.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Hands a method call to the handler set on the named channel, if any. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
