package com.lorvaren.fqls.lawyer.im;

import com.netease.nim.uikit.api.LocationProvider;

/**
 * Location provider handed to the UI kit. Chats send text only, so nothing asks it for a location.
 */
public class ImLocationProvider implements LocationProvider
{
}
