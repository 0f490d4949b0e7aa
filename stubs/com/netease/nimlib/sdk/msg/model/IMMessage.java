// Stand-in for the NetEase IM SDK's IMMessage: a P2P text message kept in memory. The session id
// is the peer's account; outgoing marks messages sent from this device. The remote extension
// travels with the message to the server (the app's is {consult_id, ctype}).
package com.netease.nimlib.sdk.msg.model;

import java.util.Map;

public class IMMessage {
    private final String sessionId;
    private final String content;
    private final boolean outgoing;
    private Map<String, Object> remoteExtension;

    public IMMessage(String sessionId, String content, boolean outgoing) {
        // Built directly without a session type, unlike the real SDK, where MessageBuilder creates
        // messages with one.
        this.sessionId = sessionId;
        this.content = content;
        this.outgoing = outgoing;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
