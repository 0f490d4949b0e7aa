package backend;

/** The stub backend's operations for consult orders. */
final class OrderOps {

    private OrderOps() {
    }

    static void register(StubBackend b) {
    }
}
