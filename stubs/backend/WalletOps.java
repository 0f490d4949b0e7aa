package backend;

/** The stub backend's operations for wallet, withdrawals and the pay password. */
final class WalletOps {

    private WalletOps() {
    }

    static void register(StubBackend b) {
    }
}
