/*
 * A session-setup entry point that callers may invoke at any time with no effect.
 */
package com.lorvaren.fqls.lawyer.im;

/**
 * Chat session customisation. The chat screen has nothing to customise, so init does nothing.
 */
public class SessionHelper
{
    public static void init()
    {
    }
}
