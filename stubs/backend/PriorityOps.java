package backend;

/** The stub backend's operations for priority orders and paying for them. */
final class PriorityOps {

    private PriorityOps() {
    }

    static void register(StubBackend b) {
    }
}
