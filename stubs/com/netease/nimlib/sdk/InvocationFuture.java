// Stand-in for the NetEase IM SDK's InvocationFuture: the outcome of a call, reported to the
// callback once both are there (at once for the in-memory calls that finish when they return;
// a pending one is completed later, on the main thread).
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private T result;
    private int failCode;
    private boolean done;
    private RequestCallback<T> callback;

    private InvocationFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
        this.done = true;
    }

    public static <T> InvocationFuture<T> pending() {
        InvocationFuture<T> future = new InvocationFuture<>(null, 0);
        future.done = false;
        return future;
    }

    /** Completes a pending future (code 0 = success) and tells a callback already set. */
    public void complete(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
        this.done = true;
        report();
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, 0);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        // Calls back at once, within this call, when the outcome is already there, while the SDK
        // reports a request's result later.
        report();
    }

    private void report() {
        if (callback == null || !done) {
            return;
        }
        // Never calls onException, which the SDK calls when a request throws.
        if (failCode != 0) {
            callback.onFailed(failCode);
        } else {
            callback.onSuccess(result);
        }
    }
}
