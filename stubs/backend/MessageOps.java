package backend;

/** The stub backend's operations for messages, chats and pushes. */
final class MessageOps {

    private MessageOps() {
    }

    static void register(StubBackend b) {
    }
}
