package com.miroto.mumulibrary.log

/**
 * Formats log calls and hands them to the registered [LogPolicy] adapters.
 */
interface Printer {
	fun addAdapter(adapter: LogPolicy)
	fun verbose(message: String, vararg args: Any?)
	fun debug(message: String, vararg args: Any?)
	fun warn(message: String, vararg args: Any?)
	fun wtf(message: String, vararg args: Any?)
	fun json(json: String?)
	fun xml(xml: String?)
	fun throwable(throwable: Throwable?, message: String, vararg args: Any?)
}
