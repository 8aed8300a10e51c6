package com.jalnolio.workwall

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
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

/** The wall page's download of an app that is not installed runs to its end against the backend stand-in and opens the installer. */
@RunWith(RobolectricTestRunner::class)
class AdListActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun wallDownloadRunsToTheInstaller() {
        val apk = File.createTempFile("offer", ".apk").apply { writeBytes(ByteArray(64 * 1024) { it.toByte() }) }
        System.setProperty("backend.updateApk", apk.path) // served as download/bbwy.apk
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Android creates the manifest's providers as the process starts; Robolectric on first use
            host.packageManager.getPackageInfo(host.packageName, PackageManager.GET_PROVIDERS).providers
                .forEach { host.contentResolver.acquireContentProviderClient(it.authority)?.close() }
            shadowOf(host.packageManager).setCanRequestPackageInstalls(true) // the user lets the app install apps
            AdListStarter.startAdList(host, "key", "token", "7", "device", "device", host.packageName + ".fileProvider")
            val wall = Robolectric.buildActivity(AdListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            wall.startDownload(backend.server.baseUrl + "download/bbwy.apk", "com.example.offer", "7", "0") // as the page's button calls it
            awaitTrue { shadowOf(wall).peekNextStartedActivity() != null }
            val install = shadowOf(wall).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
            assertArrayEquals(apk.readBytes(), File(wall.externalCacheDir, "pceggswall/bbwy.apk").readBytes())
        } finally {
            System.clearProperty("backend.updateApk")
            apk.delete()
        }
    }
}
