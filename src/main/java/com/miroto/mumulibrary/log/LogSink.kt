package com.miroto.mumulibrary.log

/**
 * 日志输出目标抽象。
 */
interface LogSink {
	/**
	 * 写入一条日志消息。
	 * @param priority 优先级，例如 [android.util.Log.DEBUG]
	 * @param tag 日志标签
	 * @param message 日志消息
	 */
	fun write(priority: Int, tag: String?, message: String)
}
