package com.miroto.utillibrary.recyclerview.timer;

import android.os.SystemClock;

/**
 * A Countdown component - Use SystemClock to easy count down time
 */
public class Countdown {

    private long expireAtSeconds;

    /**
     * Create a Countdown
     * @param countDownTime seconds
     */
    public Countdown(long countDownTime) {
        // Whole seconds of elapsedRealtime, which counts sleep and ignores wall-clock changes.
        // E.g. 125900 ms with 60 gives 185.
        this.expireAtSeconds = countDownTime + SystemClock.elapsedRealtime()/1000L;
    }

    /**
     * Return remaining time (seconds, negative number means has expired)
     */
    public long getRemainingSeconds() {
        // Both values are truncated to whole seconds, so the result can be off by up to one
        // second.
        return expireAtSeconds - SystemClock.elapsedRealtime()/1000L;
    }

}
