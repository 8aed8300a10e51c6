/*
 * Starts the DPSdk once and lets callers run code after it reports success. The first runWhenReady
 * call starts initialization, and every call also starts a main-thread coroutine that polls
 * isInitialized. The init listener records the result; a failure bumps retryCount and clears
 * initCounter, so the next polling pass starts exactly one new attempt.
 */
package com.jalvazo.bbwy.ads

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.launchOnMainDispatcher
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.runOnMainThreadLater
import com.miroto.mumulibrary.extentions.withMainContext
import com.miroto.mumulibrary.manager.ActivityStackManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay

object AdSdkInitializer {
    var isInitialized: Boolean = false

    /**
     * Guards initSdk: only the caller whose getAndIncrement returns 0 starts an attempt.
     */
    val initCounter = AtomicInteger(0)

    var retryCount: Int = 0

    private fun initSdk() {

        val context = ActivityStackManager.getApplication()

        val config = DPSdkConfig.Builder()

            .debug(false)

            .disableABTest(false)

            .needInitAppLog(true)

            .initListener { isSuccess, _ ->

                isInitialized = isSuccess

                Log.debug("init result=$isSuccess")

                // Resetting the counter to 0 re-arms the guard in the polling loop for one retry.
                if (!isSuccess) {
                    retryCount++
                    initCounter.set(0)
                }
            }.build()

        DPSdk.init(context, getString(R.string.dpsdk_token), config)
    }

    fun runWhenReady(callback: () -> Unit) {

        launchOnMainDispatcher {

            withMainContext {

                // Poll every 500 ms; re-init after a failure and give up after more than 3 failures
                delay(500)

                while (true) {

                    if (isInitialized) {

                        runOnMainThreadLater { callback() }

                        break

                    } else {

                        if (retryCount > 3) {
                            break
                        }

                        // A retryCount of 0 means the first attempt has not failed yet, so the
                        // loop only waits.
                        if (retryCount > 0) {

                            if (initCounter.getAndIncrement() == 0) {

                                initSdk()

                            }
                        }

                        delay(500)
                    }
                }
            }

        }

        // Runs right after the coroutine is scheduled; later calls return here because the counter
        // is already above 0.
        if (initCounter.getAndIncrement() > 0) return

        initSdk()
    }
}
