/*
 * A single eagerly created instance whose init only records the register flag in ImSessionState.
 * Calling init again overwrites the earlier value.
 */
package com.lorvaren.fqls.lawyer.im;

/**
 * Turns the app's IM handling on or off; the state is kept in ImSessionState.
 */
public class ImInitManager
{
    private static final ImInitManager INSTANCE = new ImInitManager();

    public static ImInitManager getInstance()
    {
        return INSTANCE;
    }

    public void init(boolean register)
    {
        ImSessionState.setEnabled(register);
    }
}
