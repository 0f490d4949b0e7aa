// Stand-in for the NetEase IM SDK's Observer: receives events from the in-memory SDK stand-in.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
