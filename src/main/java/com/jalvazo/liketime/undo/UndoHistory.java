/*
 * Keeps the current text snapshot plus undo and redo stacks, each capped at 30 entries by dropping
 * the oldest. recordChange pushes the current snapshot onto undo and clears redo. undo and redo
 * push the current snapshot onto the opposite stack and adopt the popped one, and do nothing when
 * their own stack is empty.
 */
package com.jalvazo.liketime.undo;

import java.util.ArrayList;

public class UndoHistory {
    private TextSnapshot current;
    private ArrayList<TextSnapshot> redoStack;
    private ArrayList<TextSnapshot> undoStack;

    public UndoHistory(TextSnapshot textSnapshot) {
        this.current = textSnapshot;
        initStacks();
    }

    // Drops the oldest entry once the stack holds 30 snapshots
    private void remove(ArrayList<TextSnapshot> undoStack) {
        if (undoStack.size() >= 30) {
            undoStack.remove(0);
        }
    }

    private void initStacks() {
        this.undoStack = new ArrayList<TextSnapshot>(30);
        this.redoStack = new ArrayList<TextSnapshot>(30);
    }

    /**
     * Returns null on an empty list, which undo and redo treat as nothing to do.
     */
    private TextSnapshot pop(ArrayList<TextSnapshot> arrayList) {
        if (arrayList.size() > 0) {
            int lastIndex = arrayList.size() - 1;
            TextSnapshot last = arrayList.get(lastIndex);
            arrayList.remove(lastIndex);
            return last;
        }
        return null;
    }

    /**
     * Pushes the current snapshot, not a passed one, so it must run before current is replaced;
     * after 30 entries a 31st push removes index 0 and the count stays 30.
     */
    private void push(ArrayList<TextSnapshot> arrayList) {
        remove(arrayList);
        arrayList.add(getCurrent());
    }

    public TextSnapshot getCurrent() {
        return this.current;
    }

    public TextSnapshot peekCurrent() {
        return this.current;
    }

    public int getUndoCount() {
        return this.undoStack.size();
    }

    public void recordChange(TextSnapshot textSnapshot) {
        push(this.undoStack);
        this.redoStack.clear();
        this.current = textSnapshot;
    }

    public int getRedoCount() {
        return this.redoStack.size();
    }

    public void redo() {
        TextSnapshot next = pop(this.redoStack);
        if (next != null) {
            push(this.undoStack);
            setCurrent(next);
        }
    }

    /**
     * A null argument is ignored, so this method never sets current to null.
     */
    public void setCurrent(TextSnapshot textSnapshot) {
        if (textSnapshot != null) {
            this.current = textSnapshot;
        }
    }

    public void undo() {
        TextSnapshot pop = pop(this.undoStack);
        if (pop != null) {
            push(this.redoStack);
            setCurrent(pop);
        }
    }
}
