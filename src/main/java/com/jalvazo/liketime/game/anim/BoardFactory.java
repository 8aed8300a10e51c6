/*
 * Builds a rows-by-columns grid of NumberTile objects holding each value 1 to rows times columns
 * once, in random order: tiles are made in a flat array, shuffled in place, then copied row by
 * row.
 */
package com.jalvazo.liketime.game.anim;

import com.jalvazo.liketime.game.model.NumberTile;

import java.lang.reflect.Array;
import java.util.Random;

public class BoardFactory {
    public static NumberTile[][] createShuffledBoard(int rows, int columns) {
        int cells = rows * columns;
        NumberTile[] tiles = new NumberTile[cells];
        int i = 0;
        while (i < cells) {
            NumberTile numberTile = new NumberTile();
            int value = i + 1;
            numberTile.setValue(value);
            tiles[i] = numberTile;
            i = value;
        }
        Random random = new Random();
        // swapIndex stays below index, so with two or more cells no tile keeps its start position;
        // tile 1 never stays top-left.
        for (int index = cells - 1; index > 0; index--) {
            int swapIndex = random.nextInt(index);
            NumberTile swapped = tiles[index];
            tiles[index] = tiles[swapIndex];
            tiles[swapIndex] = swapped;
        }
        NumberTile[][] board = (NumberTile[][]) Array.newInstance(NumberTile.class, rows, columns);
        for (int row = 0; row < rows; row++) {
            System.arraycopy(tiles, row * columns, board[row], 0, columns);
        }
        return board;
    }
}
