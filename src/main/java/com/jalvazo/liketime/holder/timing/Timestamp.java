/*
 * Wraps a single long millisecond value given to the constructor.
 */
package com.jalvazo.liketime.holder.timing;

public class Timestamp {
    public Timestamp(long value) {
        this.timeMillis = value;
    }

    public long timeMillis = 0;
}
