/*
 * Looks up a task by string id and runs it; an unknown id does nothing.
 */
package com.miroto.utillibrary.recyclerview.complex.item

object TaskRegistry {
    private val tasks = HashMap<String, Task>()

    fun runTask(id: String) {
        tasks[id]?.run()
    }
}
