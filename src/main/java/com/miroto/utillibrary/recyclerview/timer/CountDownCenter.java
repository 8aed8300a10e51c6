/*
 * Main-thread ticker built on java.util.Observable. A single Runnable posted to the main looper
 * reads the first and last visible positions of the attached RecyclerView and notifies the
 * observers with them. It then reposts itself after interval unless paused. attachTo and resume
 * start or restart that loop and pause stops it; each removes any pending tick before posting, so
 * one tick is queued at a time.
 */
package com.miroto.utillibrary.recyclerview.timer;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Observable;
import java.util.Observer;

/**
 * One ticker for the count-downs of a list: every interval it tells its observers which adapter
 * positions are visible ({@link RecyclerEvent.Range}), so they refresh their remaining time.
 */
public class CountDownCenter extends Observable implements ObservableRecycler {

    private final long interval;
    /**
     * Main looper, so notifyVisibleRange and each observer's update run on the UI thread, where
     * the layout manager can be read.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            notifyVisibleRange();
            // Checked after notifying, so a pause made inside an observer's update stops the loop.
            if (!paused) {
                handler.postDelayed(this, interval);
            }
        }
    };

    /**
     * @param interval ticking interval in milliseconds
     * @param paused   true to wait for {@link #resume()} before the first tick
     */
    public CountDownCenter(long interval, boolean paused) {
        this.interval = interval;
        // When paused is true, attachTo starts nothing; only resume does.
        this.paused = paused;
    }

    @Override
    public boolean registerObserver(Observer obj) {
        int before = countObservers();
        addObserver(obj);
        // Observable ignores duplicates, so registering the same observer again returns false.
        return countObservers() > before;
    }

    @Override
    public void unregisterObserver(Observer obj) {
        deleteObserver(obj);
    }

    @Override
    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (!paused) {
            handler.removeCallbacks(tick);
            // The first tick comes one interval after attaching, not at once.
            handler.postDelayed(tick, interval);
        }
    }

    @Override
    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    @Override
    public void resume() {
        paused = false;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    private void notifyVisibleRange() {
        // Only a LinearLayoutManager, or a subclass such as GridLayoutManager, yields positions
        // here; with other managers ticks notify no one but the loop keeps running.
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // An empty or not yet laid-out list reports NO_POSITION, and no notification is sent.
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // Observable notifies only after setChanged, and notifyObservers clears that flag again.
        setChanged();
        notifyObservers(new RecyclerEvent.Range(first, last));
    }
}
