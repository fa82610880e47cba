/*
 * Wraps a serializer so null values can be written; its descriptor copies the wrapped one's kind
 * and element names, adds a question mark to its type name and marks it nullable.
 */
package serializers

import descriptors.TypeDescriptor
import encoding.ValueEncoder
import serial.SignalSource

/** Writes null, or a not-null mark and then the value through serializer. */
class NullableSerializerWrapper(@JvmField val serializer: SignalSource) : SignalSource {
    override val descriptor: TypeDescriptor = object : TypeDescriptor {
        // For example, kotlin.String becomes kotlin.String?.
        override val typeName = serializer.descriptor.typeName + "?"
        override val kind: Any? = serializer.descriptor.kind
        override val isNullable = true
        override fun elementName(index: Int): String = serializer.descriptor.elementName(index)
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        }
    }
}
