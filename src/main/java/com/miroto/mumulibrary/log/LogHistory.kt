package com.miroto.mumulibrary.log

/**
 * The most recent log entries (messages and registered adapters), at most [MAX_SIZE], oldest first.
 */
object LogHistory {

	private const val MAX_SIZE = 200

	private val entries = ArrayDeque<Any>()

	@Synchronized
	fun add(entry: Any) {
		if (entries.size == MAX_SIZE) {
			entries.removeFirst()
		}
		entries.addLast(entry)
	}
}
