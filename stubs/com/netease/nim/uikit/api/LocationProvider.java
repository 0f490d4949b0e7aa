// Stand-in for the NetEase IM UI kit's location provider type. The stand-in chat sends text only,
// so it never asks the provider for a location.
package com.netease.nim.uikit.api;

public interface LocationProvider {
}
