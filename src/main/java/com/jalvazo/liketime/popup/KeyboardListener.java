/*
 * Callback that receives the keyboard height and the current screen orientation.
 */
package com.jalvazo.liketime.popup;

public interface KeyboardListener {

    void onKeyboardChanged(int keyboardHeight, int orientation);
}
