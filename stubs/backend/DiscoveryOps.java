package backend;

/** The stub backend's operations for discovery, help, settings and suggestions. */
final class DiscoveryOps {

    private DiscoveryOps() {
    }

    static void register(StubBackend b) {
    }
}
