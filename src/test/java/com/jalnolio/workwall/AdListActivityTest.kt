package com.jalnolio.workwall

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.jalnolio.workwall.download.AdListStarter
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.awaitTrue
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * The wall page's download of an app that is not installed runs to its end against the backend stand-in: installs not
 * allowed, it opens their settings page; once allowed, tapping again opens the installer on the downloaded bytes at once.
 */
@RunWith(RobolectricTestRunner::class)
class AdListActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun wallDownloadRunsToTheInstaller() {
        val apk = File.createTempFile("offer", ".apk").apply { writeBytes(ByteArray(30_007) { it.toByte() }) }
        System.setProperty("backend.updateApk", apk.path) // served as download/bbwy.apk
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Android creates the manifest's providers as the process starts; Robolectric on first use
            host.packageManager.getPackageInfo(host.packageName, PackageManager.GET_PROVIDERS).providers
                .forEach { host.contentResolver.acquireContentProviderClient(it.authority)?.close() }
            AdListStarter.startAdList(host, "key", "token", "7", "device", "device", host.packageName + ".fileProvider")
            val wall = Robolectric.buildActivity(AdListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            ShadowStatFs.registerStats(wall.externalCacheDir, 1024, 1024, 1024) // room for the download
            val url = backend.server.baseUrl + "download/bbwy.apk"
            wall.startDownload(url, "com.example.offer", "7", "0") // as the page's button calls it
            awaitTrue { shadowOf(wall).peekNextStartedActivity() != null }
            val settings = shadowOf(wall).nextStartedActivity
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES to "package:" + wall.packageName, settings.action to settings.dataString)

            shadowOf(host.packageManager).setCanRequestPackageInstalls(true) // the user lets the app install apps
            wall.startDownload(url, "com.example.offer", "7", "0") // no looper run: no new download comes in between
            val install = shadowOf(wall).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
            assertArrayEquals(apk.readBytes(), wall.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() })
        } finally {
            System.clearProperty("backend.updateApk")
            apk.delete()
        }
    }
}
