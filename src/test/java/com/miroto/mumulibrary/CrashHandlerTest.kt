/*
 * Checks that Config's crash handler, enabled in debug mode, writes the uncaught exception's stack
 * trace to log/uncaught_exception.txt under the external files directory. The handler is called
 * directly on the test thread. The previous default handler and debug mode off are restored in
 * finally, so later tests start without them.
 */
package com.miroto.mumulibrary

import com.miroto.mumulibrary.config.Config
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @Test
    fun uncaughtExceptionIsWrittenToTheLogFileInDebugMode() {
        val app = RuntimeEnvironment.getApplication()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The earlier handler throws, so the crash handler stops before it kills the process.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> throw IllegalStateException("stop") }
        try {
            Config.init(app).setDebug(true).enableCrashHandler()
            // The file is read only after the finally block, so the trace must be written by the
            // time this call returns or throws.
            Thread.getDefaultUncaughtExceptionHandler()!!
                .uncaughtException(Thread.currentThread(), RuntimeException("boom"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
            Config.init(app).setDebug(false)
        }
        val file = File(app.getExternalFilesDir(null), "log/uncaught_exception.txt")
        assertTrue(file.readText().contains("java.lang.RuntimeException: boom"))
    }
}
