/*
 * Game event callbacks: a hit, miss or reveal at a cell, the start, and time ticks in
 * milliseconds.
 */
package com.jalvazo.liketime.game.listener;

public interface GameListener {
    void onHit(int row, int column);

    void onMiss(int row, int column);

    void onReveal(int row, int column);

    void onStart();

    void onTick(long millis);
}
