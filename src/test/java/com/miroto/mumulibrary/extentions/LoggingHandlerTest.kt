/*
 * Runs one check on two CoroutineExceptionHandler classes, both named LoggingHandler, one from
 * this package and one from the API client. On a new thread the handler is given a coroutine
 * failure, then the thread throws an unrelated exception. The thread's own uncaught-exception
 * handler must receive exactly that later exception.
 */
package com.miroto.mumulibrary.extentions

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A coroutine failure handled on a worker thread leaves that thread's later, unrelated failures reported. */
@RunWith(RobolectricTestRunner::class)
class LoggingHandlerTest {
    @Test
    fun aLaterFailureOnTheSameThreadStillReachesItsHandler() {
        for (handler in listOf<CoroutineExceptionHandler>(LoggingHandler(), com.melnerex.apiclient.infrastructure.LoggingHandler())) {
            // Written from the worker thread and read on the test thread, hence a copy-on-write
            // list.
            val reported = CopyOnWriteArrayList<Throwable>()
            val later = IllegalStateException("later")
            val worker = Thread {
                handler.handleException(EmptyCoroutineContext, RuntimeException("coroutine"))
                throw later
            }
            // Set before start, so the later throw lands here. join ensures the list is complete
            // before the assert.
            worker.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> reported.add(e) }
            worker.start()
            worker.join()
            assertEquals(listOf<Throwable>(later), reported)
        }
    }
}
