// Stand-in for the NetEase IM UI kit's NimUIKitImpl: the chat feature switches the app sets before
// opening a session (1 = on), the delay rules and the word-limit rule.
package com.netease.nim.uikit.impl;

public class NimUIKitImpl {
    public static int voice_switch;
    public static int video_file_switch;
    public static int pic_file_switch;
    public static int video_switch;
    public static int audio_switch;
    public static int location_switch;
    public static int dely_image_switch;
    public static int dely_text_switch;
    public static int dely_time;
    public static long start_chat_time;
    public static String word_limit_rule;
}
