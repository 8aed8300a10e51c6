/*
 * Listens for broadcasts and calls the listener's onChanged only when the action equals the
 * analysis action string; other actions are ignored, and so is every broadcast when the listener
 * is null.
 */
package com.jalvazo.liketime.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AnalysisBroadcastReceiver extends BroadcastReceiver {
    private ChangeListener listener;

    public AnalysisBroadcastReceiver(ChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.example.itime.BROADCAST_ACTION_ANALYSIS")){
            if(listener != null) listener.onChanged();
        }
    }

}
