package backend;

/** The stub backend's operations for ranking, evaluations, invitations and sharing. */
final class RankOps {

    private RankOps() {
    }

    static void register(StubBackend b) {
    }
}
