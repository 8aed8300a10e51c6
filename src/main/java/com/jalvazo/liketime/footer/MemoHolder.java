/*
 * Has no fields or methods beyond a no-argument constructor.
 */
package com.jalvazo.liketime.footer;

public class MemoHolder {
    public MemoHolder() {
    }
}
