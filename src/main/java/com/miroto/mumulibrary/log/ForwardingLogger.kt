/*
 * LogPolicy that accepts every priority and tag and hands each line to the provider's writer.
 */
package com.miroto.mumulibrary.log

class ForwardingLogger : LogPolicy {

	private val delegate: LogWriter = LogProvider.getProvider().writer

	override fun isLoggable(priority: Int, tag: String?): Boolean = true

	override fun log(priority: Int, tag: String?, message: String) = delegate.write(priority, tag, message)

}
