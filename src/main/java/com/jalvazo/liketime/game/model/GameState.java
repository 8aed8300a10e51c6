/*
 * Game phases; GameController enters CountDown on reset and Gaming on start.
 */
package com.jalvazo.liketime.game.model;

public enum GameState {
    CountDown,
    Finished,
    Gaming,
    Normal
}
