// Stand-in for Flutter's FlutterJNI: the native engine link; nothing is attached here.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean isAttached() {
        return false;
    }
}
