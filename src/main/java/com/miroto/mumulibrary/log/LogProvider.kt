package com.miroto.mumulibrary.log

/**
 * Supplies the [LogWriter] that forwarding policies write to; by default it writes to logcat through
 * [LogcatSink].
 */
class LogProvider private constructor(private val sink: LogSink) {

	val writer: LogWriter = LogWriter { priority, tag, message -> sink.write(priority, tag, message) }

	companion object {
		private val defaultProvider by lazy { LogProvider(LogcatSink()) }

		@JvmStatic
		fun getProvider(): LogProvider = defaultProvider
	}
}
