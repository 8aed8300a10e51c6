/*
 * Turns a broadcast intent back into a value: the value_type extra is an ordinal into ValueType,
 * and that type picks the getter used on the value extra. JSON values are decoded into the class
 * named by the class_name extra.
 */
package com.miroto.mumulibrary.bus.value.intent

import android.content.Intent
import android.os.Parcelable
import com.miroto.mumulibrary.bus.value.ValueType
import com.miroto.mumulibrary.extentions.decode

class IntentValueReader {

	@Throws(IntentValueException::class)
	fun read(intent: Intent): Any? {
		// An absent value_type gives -1, which the range check below rejects.
		val type = intent.getIntExtra("value_type", -1)

		// Index Error
		if (type < 0 || type >= ValueType.values().size) throw IntentValueException("Index Error")

		val valueType = ValueType.values()[type]

		when (valueType) {
			ValueType.STRING -> {
				return intent.getStringExtra("value")
			}
			ValueType.INTEGER -> {
				// Absent primitive extras come back as these defaults, so a missing value looks
				// the same as -1 or false.
				return intent.getIntExtra("value", -1)
			}
			ValueType.BOOLEAN -> {
				return intent.getBooleanExtra("value", false)
			}
			ValueType.LONG -> {
				return intent.getLongExtra("value", -1)
			}
			ValueType.FLOAT -> {
				return intent.getFloatExtra("value", -1F)
			}
			ValueType.DOUBLE -> {
				return intent.getDoubleExtra("value", -1.0)
			}
			ValueType.PARCELABLE -> {
				return intent.getParcelableExtra<Parcelable>("value")
			}
			ValueType.SERIALIZABLE -> {
				return intent.getSerializableExtra("value")
			}
			ValueType.BUNDLE -> {
				return intent.getBundleExtra("value")
			}
			ValueType.JSON -> {
				// Any failure here, such as an unknown class name or a decode error, is wrapped so
				// callers need catch only IntentValueException.
				try {
					val json = intent.getStringExtra("value")
					val clazz = Class.forName(intent.getStringExtra("class_name"))
					return json.decode(clazz)
				} catch (e: Exception) {
					throw IntentValueException(e)
				}
			}
			ValueType.UNKNOWN -> {
				throw IntentValueException()
			}
			else -> {
				throw IntentValueException()
			}
		}
	}

}
