/*
 * Pairs an int count with a long millisecond time, both set together by the constructor.
 */
package com.jalvazo.liketime.holder.timing;

public class TimedCount {
    public TimedCount(int value, long millis) {
        this.count = value;
        this.timeMillis = millis;
    }

    public long timeMillis = 0;
    public int count = 0;
}
