/*
 * Drives AppDownloadHelper.startAppDownload twice on one plain activity whose shadow package
 * manager holds an installed package with a launcher activity. The first call has a download link
 * and must end in a launch of that activity. The second call has an empty link and must only show
 * a toast. Each assertion reads and removes the next started activity, so the final assertNull
 * only sees what the second call started.
 */
package com.jalnolio.workwall.download

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An ad's app that is already installed is opened instead of downloaded; an ad without a download link is refused. */
@RunWith(RobolectricTestRunner::class)
class AppDownloadHelperTest {

    @Test
    fun installedAppIsOpenedAndMissingLinkRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pm = shadowOf(activity.packageManager)
        // Registers the package as installed on the shadow package manager; no APK exists for it.
        pm.installPackage(PackageInfo().apply { packageName = "com.example.game" })
        // A MAIN/LAUNCHER intent for the package resolves to this activity, so the installed
        // package has an activity that can be started.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game")
        pm.addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.game"; name = "com.example.game.Main" }
        })

        // The package name matches the installed one, so the assertion below expects that activity
        // to open, although a link is given.
        AppDownloadHelper.startAppDownload(activity, null, "http://127.0.0.1/game.apk", "com.example.game", "", "u1", "0")
        assertEquals("com.example.game.Main", shadowOf(activity).nextStartedActivity.component!!.className)

        // Same installed package, but with an empty link: the link check decides here, not whether
        // the app is installed.
        AppDownloadHelper.startAppDownload(activity, null, "", "com.example.game", "", "u1", "0")
        assertEquals("下载连接异常", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
