// Stand-in for the NetEase IM SDK's LocalAntiSpamResult: the operate type of the matched
// thesaurus key (0 = no match) and the content checked.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }
}
