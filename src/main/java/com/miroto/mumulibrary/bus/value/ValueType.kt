/*
 * Payload kinds; IntentValueReader picks one by ordinal, so their order matters.
 */
package com.miroto.mumulibrary.bus.value

enum class ValueType {

	STRING,
	INTEGER,
	BOOLEAN,
	LONG,
	FLOAT,
	DOUBLE,
	PARCELABLE,
	SERIALIZABLE,
	BUNDLE,
	JSON,
	UNKNOWN

}
