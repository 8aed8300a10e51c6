package com.miroto.utillibrary.recyclerview.timer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Observer;

/**
 * An observable timer source attached to a RecyclerView
 */
public interface ObservableRecycler {

    /** Register a observer for this timer source */
    boolean registerObserver(Observer obj);

    /** Unregister an existing observer from this timer source */
    void unregisterObserver(Observer obj);

    /** Attach to RecyclerView */
    void attachTo(RecyclerView recyclerView);

    /** Pause time count */
    void pause();

    /** Resume time count */
    void resume();
}
