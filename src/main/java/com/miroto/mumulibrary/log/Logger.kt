/*
 * Static logging front end: each companion function forwards to one shared Printer, and the
 * priority properties mirror the android.util.Log levels. Adding an adapter records it in
 * LogHistory and registers it with that printer, so it applies to all later calls.
 */
package com.miroto.mumulibrary.log

import android.util.Log

class Logger private constructor() {

	fun addAdapter(adapter: LogPolicy) {
		LogHistory.add(adapter)
		printer.addAdapter(adapter)
	}

	/** Same as [addAdapter]. */
	fun addPolicy(policy: LogPolicy) = addAdapter(policy)

	@Suppress("unused")
	companion object {

		// Lives in the companion, so it is shared by every Logger instance and by the static
		// calls.
		private var printer: Printer = DefaultPrinter()

		val verbose: Int
			get() = Log.VERBOSE

		val debug: Int
			get() = Log.DEBUG

		val warn: Int
			get() = Log.WARN

		val error: Int
			get() = Log.ERROR

		val assert: Int
			get() = Log.ASSERT

		// Built on first access; the private constructor makes this the only way to get an
		// instance.
		val instance: Logger by lazy { Logger() }

		fun verbose(message: String, vararg args: Any?) {
			printer.verbose(message, *args)
		}

		fun debug(message: String, vararg args: Any?) {
			printer.debug(message, *args)
		}

		fun warn(message: String, vararg args: Any?) {
			printer.warn(message, *args)
		}

		fun wtf(message: String, vararg args: Any?) {
			printer.wtf(message, *args)
		}

		fun json(message: String?) {
			printer.json(message)
		}

		fun xml(message: String?) {
			printer.xml(message)
		}

		fun throwable(e: Throwable?, message: String, vararg args: Any?) {
			printer.throwable(e, message, *args)
		}
	}

}
