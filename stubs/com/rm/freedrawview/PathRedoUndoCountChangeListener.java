// Stand-in for FreeDrawView's undo/redo count listener (com.rm.freedrawview, not served by Maven Central).
package com.rm.freedrawview;

public interface PathRedoUndoCountChangeListener {
    void onUndoCountChanged(int undoCount);

    void onRedoCountChanged(int redoCount);
}
