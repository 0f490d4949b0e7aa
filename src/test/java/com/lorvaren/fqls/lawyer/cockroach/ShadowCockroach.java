/*
 * Robolectric shadow that gives Cockroach.catchOnMainLooper an empty body, so that call installs
 * nothing on the main looper under test.
 */
package com.lorvaren.fqls.lawyer.cockroach;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// The test thread drives Robolectric's main looper itself: a nested Looper.loop() posted there would block it.
@Implements(Cockroach.class)
public class ShadowCockroach {

    @Implementation
    protected static void catchOnMainLooper() {
    }
}
