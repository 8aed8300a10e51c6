package com.miroto.mumulibrary.log

import android.util.Log

/**
 * 委托给 android [Log] 的 sink，tag 为空时使用 "NO_TAG"。
 */
class LogcatSink : LogSink {
	override fun write(priority: Int, tag: String?, message: String) {
		LogHistory.add(message)
		Log.println(priority, tag ?: "NO_TAG", message)
	}
}
