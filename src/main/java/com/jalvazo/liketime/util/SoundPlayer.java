/*
 * Plays clips from one shared SoundPool made when the class loads; loadSounds fetches the
 * application context once and loads three raw clips, and each further call loads them again under
 * new IDs.
 */
package com.jalvazo.liketime.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.jalvazo.liketime.R;

public class SoundPlayer {
    static Context appContext = null;
    public static SoundPool soundPool = null;

    static {
        // Up to 10 streams at once on the music stream; the last argument is source
        // quality.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
    }

    public static void loadSounds() {
        if (appContext == null) appContext = com.miroto.mumulibrary.manager.ActivityStackManager.getApplicationContext();
        if (soundPool != null) {
            soundPool.load(appContext, R.raw.game_tick, 2);
            soundPool.load(appContext, R.raw.game_error, 3);
            soundPool.load(appContext, R.raw.game_cheer, 4);
        }
    }

    /**
     * soundId is an ID the pool assigned at load time, and loading is asynchronous, so a call made
     * before loading finishes plays nothing. Each clip plays once, at 0.7 volume on both sides and
     * normal rate.
     */
    public static void playSound(int soundId) {
        soundPool.play(soundId, 0.7f, 0.7f, 0, 0, 1.0f);
    }
}
