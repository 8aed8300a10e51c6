/*
 * Requests a screen orientation from the sensor angle the system reports in degrees, checking the
 * current configuration before each request. Angles near 0 map to portrait, around 270 to
 * landscape, around 90 to reverse landscape and around 180 to reverse portrait.
 */
package com.jalvazo.liketime.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public class AutoRotateListener extends OrientationEventListener {
    private final Activity activity;

    public AutoRotateListener(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override // android.view.OrientationEventListener
    public void onOrientationChanged(int orientation) {
        Activity activity = this.activity;
        if (activity != null) {
            int nowOrientation = activity.getResources().getConfiguration().orientation;
            // The exact boundaries 45, 135, 225 and 315 match no branch, and neither does
            // ORIENTATION_UNKNOWN (-1, reported when the device lies flat), so nothing is
            // requested for them; 270 falls in the landscape range.
            if ((orientation >= 0 && orientation < 45) || orientation > 315) {
                if (nowOrientation != 1 && nowOrientation != 9) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (orientation > 225 && orientation < 315) {
                if (nowOrientation != 0) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else if (orientation > 45 && orientation < 135) {
                if (nowOrientation != 8) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            } else if (orientation > 135 && orientation < 225 && nowOrientation != 9) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            }
        }
    }
}
