// Stand-in for TinkerPatch's generated ApplicationLike holder: the gradle plugin that generates
// one is not used here, so there is none.
package com.tinkerpatch.sdk.loader;

public class TinkerPatchApplicationLike {

    public static TinkerPatchApplicationLike getTinkerPatchApplicationLike() {
        return null;
    }
}
