/*
 * Raised by IntentValueReader for a bad type index, an UNKNOWN type or a failed JSON decode.
 */
package com.miroto.mumulibrary.bus.value.intent

class IntentValueException : Exception {

	constructor() : super()

	constructor(message: String) : super(message)

	constructor(message: String, cause: Throwable) : super(message, cause)

	constructor(cause: Throwable) : super(cause)

}
