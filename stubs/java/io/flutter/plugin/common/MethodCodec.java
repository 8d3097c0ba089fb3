// Stand-in for Flutter's MethodCodec: the encoding of method calls on a channel.
package io.flutter.plugin.common;

public interface MethodCodec {
}
