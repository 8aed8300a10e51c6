/*
 * Wraps one int value, which is set from the constructor argument residTitle.
 */
package com.jalvazo.liketime.footer;

public class CounterHolder {

    public CounterHolder(int residTitle) {
        this.value = residTitle;
    }

    public int value;
}
