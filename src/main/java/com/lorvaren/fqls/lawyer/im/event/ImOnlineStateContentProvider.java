package com.lorvaren.fqls.lawyer.im.event;

import com.netease.nim.uikit.api.OnlineStateContentProvider;

/**
 * Online state provider handed to the UI kit. There is no presence service, so nothing asks it for
 * an online state.
 */
public class ImOnlineStateContentProvider implements OnlineStateContentProvider
{
}
