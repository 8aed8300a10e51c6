/*
 * Callback contract through which page clients report load start, progress and outcome.
 */
package com.jalvazo.bbwy.tbs

interface PageLoadListener {
    fun onLoadStarted()
    fun onProgress(progress: Float)
    fun onLoadStateChanged(end: Boolean)
}
