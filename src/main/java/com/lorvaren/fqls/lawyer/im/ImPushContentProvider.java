package com.lorvaren.fqls.lawyer.im;

import com.netease.nim.uikit.api.CustomPushContentProvider;

/**
 * Push content provider handed to the UI kit. IM messages are not pushed, so nothing asks it for
 * push content.
 */
public class ImPushContentProvider implements CustomPushContentProvider
{
}
