package com.jalvazo.liketime.footer;

/**
 * Holds no fields; posted when the timing screen animation setting changes.
 */
public class TimerEvents {
    public TimerEvents() {
    }
}
