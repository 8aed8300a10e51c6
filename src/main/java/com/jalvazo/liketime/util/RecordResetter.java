package com.jalvazo.liketime.util;

import com.jalvazo.liketime.holder.timing.LapHolder;
import com.jalvazo.liketime.prefs.SettingsStore;

import org.greenrobot.eventbus.EventBus;

public class RecordResetter {
    /**
     * Writes every timing setting back to its starting value before passing a new LapHolder to
     * EventBus.getDefault().post, so anything that reads the settings afterwards sees the reset state.
     */
    public static void resetRecordDefaults(SettingsStore settingsStore) {
        settingsStore.setTimingInvestId(-1L);
        settingsStore.setTimingSubInvestId(-1L);
        settingsStore.setTimingTime(0L);
        settingsStore.setTimedTime(0L);
        settingsStore.setTimingStatus(1);
        settingsStore.setTomatoCurrentStatus(0);
        settingsStore.setTomatoCurrentSession(1);
        settingsStore.setTimingStartDate("");
        settingsStore.setTimingEndDate("");
        EventBus.getDefault().post(new LapHolder());
    }
}
