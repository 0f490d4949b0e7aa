package backend;

/** The stub backend's operations for login, logout and the lawyer's profile. */
final class ProfileOps {

    private ProfileOps() {
    }

    static void register(StubBackend b) {
    }
}
