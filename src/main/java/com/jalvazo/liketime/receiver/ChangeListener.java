/*
 * Callback that the broadcast receivers in this package call when their matching action arrives.
 */
package com.jalvazo.liketime.receiver;

public interface ChangeListener {
    void onChanged();
}
