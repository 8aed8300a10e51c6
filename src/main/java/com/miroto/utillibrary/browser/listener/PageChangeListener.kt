/*
 * Callback given the index of the newly selected banner page.
 */
package com.miroto.utillibrary.browser.listener

interface PageChangeListener {
    fun onPageSelected(position: Int)
}
