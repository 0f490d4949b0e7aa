// Stand-in for the NetEase IM UI kit's push content provider type. The stand-in has no push
// server, so it never asks the provider for push content.
package com.netease.nim.uikit.api;

public interface CustomPushContentProvider {
}
