package backend;

/** The stub backend's operations for the lawyer's calculators. */
final class CalculatorOps {

    private CalculatorOps() {
    }

    static void register(StubBackend b) {
    }
}
