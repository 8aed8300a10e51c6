/*
 * Pairs an int code with a message string, and the only constructor sets both.
 */
package com.jalvazo.liketime.footer;

public class StatusMessage {
    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code = 0;
    public String message;

}
