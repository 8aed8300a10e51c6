/*
 * A callback with one method, call(), taking and returning nothing.
 */
package com.jalvazo.liketime.callback;

public interface Callback2 {

    void call();
}
