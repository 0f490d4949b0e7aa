package backend;

/** The stub backend's operations for cooperation between lawyers. */
final class CooperationOps {

    private CooperationOps() {
    }

    static void register(StubBackend b) {
    }
}
