/*
 * Callback for UI actions: an integer action id plus optional extra arguments.
 */
package com.jalvazo.liketime.fragment.second;

public interface OnActionPerformListener {
    void onAction(int actionId, Object... objects);
}
