/*
 * Holds one game's state: the tile board, its size (5 by 5 unless changed), step, correct and
 * wrong counters, time used, phase and an optional listener. start switches to Gaming, builds a
 * fresh shuffled board from the current rows and columns, then notifies the listener. reset zeroes
 * the counters, enters CountDown and drops the board. Counters and time change only through their
 * setters, so callers must keep them up to date.
 */
package com.jalvazo.liketime.game.model;

import com.jalvazo.liketime.game.anim.BoardFactory;
import com.jalvazo.liketime.game.listener.GameListener;

public class GameController {
    private NumberTile[][] board;
    private int columns = 5;
    private int correctCount;
    private CellStyle history = new CellStyle();
    private GameListener listener;
    private int rows = 5;
    /**
     * Null until start or reset is first called.
     */
    private GameState state;
    private int stepCount;
    private int timeUsed;
    private int wrongCount;

    public NumberTile[][] getBoard() {
        return this.board;
    }

    public int getColumns() {
        return this.columns;
    }

    public CellStyle getHistory() {
        return this.history;
    }

    public int getTimeUsed() {
        return this.timeUsed;
    }

    public GameListener getListener() {
        return this.listener;
    }

    public int getRows() {
        return this.rows;
    }

    public GameState getState() {
        return this.state;
    }

    public int getCorrectCount() {
        return this.correctCount;
    }

    public int getWrongCount() {
        return this.wrongCount;
    }

    public int getStepCount() {
        return this.stepCount;
    }

    public void setBoard(NumberTile[][] board) {
        this.board = board;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setTimeUsed(int timeUsed) {
        this.timeUsed = timeUsed;
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setState(GameState state) {
        this.state = state;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    /**
     * Rows and columns are read here, so they must be set before start; the listener can read the
     * new board because onStart fires after the board is stored.
     */
    public void start() {
        setState(GameState.Gaming);
        setBoard(BoardFactory.createShuffledBoard(this.rows, this.columns));
        GameListener gameListener = this.listener;
        if (gameListener != null) {
            gameListener.onStart();
        }
    }

    /**
     * The listener is not notified, and getBoard returns null until the next start.
     */
    public void reset() {
        this.timeUsed = 0;
        this.stepCount = 0;
        this.correctCount = 0;
        this.wrongCount = 0;
        setState(GameState.CountDown);
        setBoard(null);
    }
}
