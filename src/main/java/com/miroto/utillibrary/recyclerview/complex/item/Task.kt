/*
 * Declares a single no-argument action that can be run by id.
 */
package com.miroto.utillibrary.recyclerview.complex.item

interface Task {
    fun run()
}
