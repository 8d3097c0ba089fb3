// Stands in for the backend's mine paths.
package stubserver;

final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
    }
}
