/*
 * Installs crash handling for the whole process once and sends every caught throwable to a single
 * ExceptionHandler, whether it came from the main looper or from another thread.
 */
package com.lorvaren.fqls.lawyer.cockroach;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the app alive after an uncaught exception. On the main thread, a message posted to the
 * main looper runs Looper.loop() itself inside a try/catch: an exception thrown by any later
 * message ends that inner loop, goes to the handler, and the loop is entered again. Other threads
 * report through the default uncaught-exception handler (the failing thread still ends). A
 * QuitCockroachException thrown on the main thread leaves the inner loop for good.
 */
public final class Cockroach {

    public interface ExceptionHandler {
        void handleException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        // Later calls return early, so the first handler passed in stays in place and no second
        // loop is posted.
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;

        // The inner loop starts only when the main looper runs the posted message, not during
        // install itself.
        catchOnMainLooper();

        // sExceptionHandler is assigned before this handler is registered. If install was given
        // null, both catch paths throw a NullPointerException when they report.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                sExceptionHandler.handleException(t, e);
            }
        });
    }

    private static void catchOnMainLooper() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each pass enters Looper.loop() again, and this nested call keeps draining the
                // main queue. The frame that posted the message is never returned to.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (e instanceof QuitCockroachException) {
                            return;
                        }
                        // The report names the main thread, since this catch only sees throwables
                        // from messages on the main looper.
                        sExceptionHandler.handleException(Looper.getMainLooper().getThread(), e);
                    }
                }
            }
        });
    }
}
