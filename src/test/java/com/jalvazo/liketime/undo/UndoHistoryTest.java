/*
 * Exercises UndoHistory with numbered TextSnapshots. The undo stack is capped, undo and redo move
 * between snapshots, and recording a change clears the redo steps.
 */
package com.jalvazo.liketime.undo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Undo steps back through at most 30 edits, and an edit after an undo drops the redo path. */
public class UndoHistoryTest {

    @Test
    public void undoKeepsThirtyAndNewEditClearsRedo() {
        UndoHistory history = new UndoHistory(snapshot(0));
        for (int i = 1; i <= 35; i++) {
            history.recordChange(snapshot(i));
        }
        // 35 changes after the initial snapshot leave only 30 undo steps, so the 5 oldest are
        // dropped.
        assertEquals(30, history.getUndoCount());
        history.undo();
        history.undo();
        // Two undos from 35 land on 33, leaving 2 redo steps.
        assertEquals("33", history.getCurrent().getText());
        assertEquals(2, history.getRedoCount());
        history.recordChange(snapshot(40));
        assertEquals(0, history.getRedoCount());
        history.undo();
        history.redo();
        assertEquals("40", history.getCurrent().getText());
    }

    private static TextSnapshot snapshot(int n) {
        // The text is the number as a string, and the same number is the second constructor
        // argument.
        return new TextSnapshot(String.valueOf(n), n);
    }
}
