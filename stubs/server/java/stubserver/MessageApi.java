// Stands in for the backend's message paths.
package stubserver;

final class MessageApi {
    private MessageApi() {
    }

    static void register(StubServer s) {
    }
}
