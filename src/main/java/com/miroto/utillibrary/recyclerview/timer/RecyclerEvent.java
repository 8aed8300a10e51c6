package com.miroto.utillibrary.recyclerview.timer;

/**
 * Events an {@link ObservableRecycler} sends to its observers.
 */
public abstract class RecyclerEvent {

    /** One tick: the adapter positions from start to end (inclusive) are on screen. */
    public static final class Range extends RecyclerEvent {
        public final int start;
        public final int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
