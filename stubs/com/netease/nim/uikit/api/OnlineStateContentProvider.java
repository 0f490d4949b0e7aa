// Stand-in for the NetEase IM UI kit's online state provider type. The stand-in has no presence
// service, so it never asks the provider for an online state.
package com.netease.nim.uikit.api;

public interface OnlineStateContentProvider {
}
