package com.jalvazo.liketime.helper

import android.app.Activity

/**
 * Kept by a screen for the screen it belongs to (BackUpActivity holds one, lazily).
 */
class ActivityHelper(val activity: Activity)
