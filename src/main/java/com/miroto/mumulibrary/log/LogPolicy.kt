/*
 * Contract for log policies: a priority and tag filter and a write call.
 */
package com.miroto.mumulibrary.log

@Suppress("unused")
interface LogPolicy {

	/**
	 * 判断给定级别和 tag 的日志是否可以写出。
	 */
	fun isLoggable(priority: Int, tag: String?): Boolean

	/**
	 * 写出一条日志。
	 */
	fun log(priority: Int, tag: String?, message: String)

}
