/*
 * A single shared serializer for strings, reached through INSTANCE since its constructor is
 * private; it writes the value directly as an encoder string.
 */
package serializers

import descriptors.TypeDescriptor
import encoding.ValueEncoder
import serial.SignalSource

/** Writes a String. */
class TextSerializer private constructor() : SignalSource {
    override val descriptor: TypeDescriptor = object : TypeDescriptor {
        override val typeName = "kotlin.String"
        override val kind: Any? = "STRING"
        override val isNullable = false
        // A string has no elements, so asking for any element name throws.
        override fun elementName(index: Int): String = throw IndexOutOfBoundsException("$index")
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        encoder.encodeString(value as String)
    }

    companion object {
        @JvmField val INSTANCE = TextSerializer()
    }
}
