// Stand-in for Umeng push's UMessage: the fields of a push message the app reads.
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String sound;
    /** The app's own JSON payload. */
    public String custom;
}
