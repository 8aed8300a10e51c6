/*
 * Routes log text to a list of LogPolicy adapters. Each level method formats its message, while
 * json and xml pretty-print their input. All of them then go through one log step, which asks each
 * adapter in the order it was added whether it takes the priority. If it does, the adapter
 * receives the text with a null tag. Invalid JSON or XML is logged at ERROR instead of being
 * thrown.
 */
package com.miroto.mumulibrary.log

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/**
 * Formats the message (String.format when arguments are given; JSON and XML indented) and passes it
 * to every adapter whose [LogPolicy.isLoggable] accepts it.
 */
class DefaultPrinter : Printer {

	/**
	 * Adapters receive messages in the order they were added.
	 */
	private val adapters = ArrayList<LogPolicy>()

	override fun addAdapter(adapter: LogPolicy) {
		adapters.add(adapter)
	}

	override fun verbose(message: String, vararg args: Any?) = log(Log.VERBOSE, format(message, args))

	override fun debug(message: String, vararg args: Any?) = log(Log.DEBUG, format(message, args))

	override fun warn(message: String, vararg args: Any?) = log(Log.WARN, format(message, args))

	override fun wtf(message: String, vararg args: Any?) = log(Log.ASSERT, format(message, args))

	override fun json(json: String?) {
		val text = json?.trim()
		// Trimming first makes whitespace-only input count as empty.
		if (text.isNullOrEmpty()) {
			log(Log.DEBUG, "Empty/Null json content")
			return
		}
		try {
			when {
				// The first character picks the parser, and toString(2) indents by two spaces;
				// input such as "42" falls to the else branch.
				text.startsWith("{") -> log(Log.DEBUG, JSONObject(text).toString(2))
				text.startsWith("[") -> log(Log.DEBUG, JSONArray(text).toString(2))
				else -> log(Log.ERROR, "Invalid Json")
			}
		} catch (e: JSONException) {
			log(Log.ERROR, "Invalid Json")
		}
	}

	override fun xml(xml: String?) {
		if (xml.isNullOrEmpty()) {
			log(Log.DEBUG, "Empty/Null xml content")
			return
		}
		try {
			val output = StringWriter()
			val transformer = TransformerFactory.newInstance().newTransformer()
			transformer.setOutputProperty(OutputKeys.INDENT, "yes")
			// INDENT alone may not add indentation, so the Apache-specific indent-amount property
			// sets it to two spaces.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
			transformer.transform(StreamSource(StringReader(xml)), StreamResult(output))
			// The line break after the first '>' puts the XML declaration written by the
			// transformer on its own line.
			log(Log.DEBUG, output.toString().replaceFirst(">", ">\n"))
		} catch (e: Exception) {
			log(Log.ERROR, "Invalid xml")
		}
	}

	override fun throwable(throwable: Throwable?, message: String, vararg args: Any?) {
		var text = format(message, args)
		if (throwable != null) {
			text += " : " + Log.getStackTraceString(throwable)
		}
		log(Log.ERROR, text)
	}

	/**
	 * With no arguments the message is used verbatim, so a literal % cannot make String.format
	 * throw.
	 */
	private fun format(message: String, args: Array<out Any?>): String =
		if (args.isEmpty()) message else String.format(message, *args)

	private fun log(priority: Int, message: String) {
		for (adapter in adapters) {
			// The tag given to adapters is null on every call from this class.
			if (adapter.isLoggable(priority, null)) {
				adapter.log(priority, null, message)
			}
		}
	}
}
