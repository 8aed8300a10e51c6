/*
 * Has no fields or methods beyond a no-argument constructor.
 */
package com.jalvazo.liketime.holder.timing;

public class SpanHolder {
    public SpanHolder() {
    }
}
