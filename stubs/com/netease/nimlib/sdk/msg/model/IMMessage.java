// Stand-in for the NetEase IM SDK's IMMessage: a P2P text message kept in memory. The session id
// is the peer's account; outgoing marks messages sent from this device.
package com.netease.nimlib.sdk.msg.model;

public class IMMessage {
    private final String sessionId;
    private final String content;
    private final boolean outgoing;

    public IMMessage(String sessionId, String content, boolean outgoing) {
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
}
