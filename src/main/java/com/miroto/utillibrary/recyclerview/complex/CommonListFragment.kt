/*
 * Supplies a list fragment whose refresh control is looked up in one SparseArray shared by every
 * instance, keyed by the integer stored under KEY_INDEX in its arguments. createControl takes that
 * key, or draws a fresh one when it is missing, and onDestroy removes the fragment's control from
 * the array again. getControls exposes the array, so controls can be stored under a key before the
 * fragment is created.
 */
package com.miroto.utillibrary.recyclerview.complex

import android.os.Bundle
import android.util.SparseArray
import android.view.View

class CommonListFragment : ListFragment() {

    /**
     * 在 onViewCreated 后回调
     */
    private var onViewCreatedCallback: () -> Unit = {}
    override fun shouldAddFlag(): Boolean {
        return false
    }


    override fun createControl(): RefreshControl? {
        val key = requireArguments().getInt(KEY_INDEX, -1)
        val realKey = if (key == -1) {
            nextIndex()
        } else {
            reserveIndex(key)
            key
        }
        return findControl(realKey)
    }

    companion object {
        const val KEY_INDEX = "key_index_internal"
        private val map = SparseArray<RefreshControl>()
        private var index = 0

        /** Takes the next free index. */
        private fun nextIndex(): Int = index++

        /** Marks a passed key as used, so later nextIndex() calls never hand it out again. */
        private fun reserveIndex(key: Int) {
            // With index at 2, key 5 moves it to 6, while key 1 leaves it at 2.
            if (key >= index) index = key + 1
        }

        private fun findControl(i: Int): RefreshControl? {
            // SparseArray.get yields null for a key with nothing stored, so a freshly drawn index
            // finds no control.
            return getControls()[i]
        }

        private fun releaseControl(control: RefreshControl) {
            val indexOfValue = getControls().indexOfValue(control)
            if (indexOfValue >= 0) {
                getControls().removeAt(indexOfValue)
            }
        }

        fun getControls(): SparseArray<RefreshControl> {
            return map
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        dataControl?.let { releaseControl(it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedCallback()
    }

    /**
     * 设置在 onViewCreated 后调用的回调，后设置的会覆盖之前设置。
     */
    fun setOnViewCreatedCallback(callback: () -> Unit) {
        this.onViewCreatedCallback = callback
    }
}
