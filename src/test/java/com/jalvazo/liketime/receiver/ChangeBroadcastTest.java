/*
 * Registers RecordChangeBroadcastReceiver on a filter that accepts both the record-change and the
 * analysis action, so the receiver itself must ignore the action that is not its own. The counter
 * field records which callbacks ran. An AnalysisBroadcastReceiver added later adds 10 per call, so
 * the total tells the two receivers' counts apart.
 */
package com.jalvazo.liketime.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The time screens register the change receivers on the actions their senders use, and each receiver reacts to its own action only. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBroadcastTest {

    /**
     * Shared by both callbacks: a record change adds 1, an analysis call adds 10.
     */
    private int calls;

    @Test
    public void recordChangeAndAnalysisReachTheirListenersOnly() {
        Application app = RuntimeEnvironment.getApplication();
        String recordChange = "com.example.itime.BROADCAST_ACTION_RECORD_CHANGE";
        String analysis = "com.example.itime.BROADCAST_ACTION_ANALYSIS";
        IntentFilter both = new IntentFilter(recordChange);
        both.addAction(analysis);
        app.registerReceiver(new RecordChangeBroadcastReceiver(() -> calls++), both);

        app.sendBroadcast(new Intent(recordChange));
        app.sendBroadcast(new Intent(analysis));
        // Broadcasts are delivered on the main looper; idling it runs the receivers before the
        // count is read.
        ShadowLooper.idleMainLooper();
        // Both actions reached the receiver, yet only one call was counted.
        assertEquals(1, calls);

        app.registerReceiver(new AnalysisBroadcastReceiver(() -> calls += 10), new IntentFilter(analysis));
        app.sendBroadcast(new Intent(analysis));
        ShadowLooper.idleMainLooper();
        // 11 is the earlier 1 plus 10. The record-change receiver, still registered for the
        // analysis action, added nothing.
        assertEquals(11, calls);
    }
}
