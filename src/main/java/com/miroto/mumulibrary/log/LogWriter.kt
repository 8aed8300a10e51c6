/*
 * Single-method writer, so a lambda can serve as a LogWriter.
 */
package com.miroto.mumulibrary.log

/**
 * 日志写出目标。
 */
fun interface LogWriter {
	fun write(priority: Int, tag: String?, message: String)
}
