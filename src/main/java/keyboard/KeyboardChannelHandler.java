/*
 * Serves the Flutter "flutter/keyboard" method channel with a map of key state read from a
 * pluggable provider. The constructor registers the anonymous handler on the channel, and
 * setStateProvider may be called at any later time. Until a provider is set, every call is
 * answered with the handler's cached map, which starts empty. Only "getKeyboardState" asks the
 * provider, and a successful answer replaces the cached map.
 */
package keyboard;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

public class KeyboardChannelHandler {
    private KeyboardStateProvider stateProvider;

    public KeyboardChannelHandler(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE);
        // methodHandler is a field initializer, so it is already assigned when this constructor
        // body runs, even though it is declared below.
        channel.setMethodCallHandler(methodHandler);
    }

    public final MethodChannel.MethodCallHandler methodHandler =
            new MethodChannel.MethodCallHandler() {
                // Cached copy of the last state the provider returned; it is sent as-is whenever
                // no provider is set.
                Map<Long, Long> state = new HashMap<>();

                @Override
                public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                    // Without a provider, answer every call with the last known state.
                    if (stateProvider == null) {
                        result.success(state);
                        return;
                    }
                    switch (methodCall.method) {
                        case "getKeyboardState":
                            try {
                                state = stateProvider.getState();
                            } catch (IllegalStateException e) {
                                // On failure the error goes back to Dart and the cached map stays
                                // as it was.
                                result.error("error", e.getMessage(), null);
                                return;
                            }
                            result.success(state);
                            break;
                        default:
                            result.notImplemented();
                            break;
                    }
                }
            };

    public final MethodChannel channel;

    public void setStateProvider(KeyboardStateProvider provider) {
        stateProvider = provider;
    }

    public interface KeyboardStateProvider {
        Map<Long, Long> getState();
    }
}
