package com.jalvazo.liketime.bean;

/**
 * Hands a drawing between MemoActivity and DrawActivity: the serialised FreeDrawView state to
 * open with, and the path of the saved picture and the state to keep when it closes.
 */
public class DrawDataBean {
    public static String drawState;
    public static String imagePath;

    private DrawDataBean() {
    }
}
