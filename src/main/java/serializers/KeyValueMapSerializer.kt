/*
 * Serializes a map inside one collection structure on the encoder, each entry as key then value
 * through their own serializers, closed after the last entry.
 */
package serializers

import descriptors.TypeDescriptor
import encoding.ValueEncoder
import serial.SignalSource

/** Writes a Map as a collection of alternating keys and values. */
class KeyValueMapSerializer(@JvmField val keySerializer: SignalSource, @JvmField val valueSerializer: SignalSource) : SignalSource {
    override val descriptor: TypeDescriptor = object : TypeDescriptor {
        override val typeName = "kotlin.collections.LinkedHashMap"
        override val kind: Any? = "MAP"
        override val isNullable = false
        override fun elementName(index: Int): String = index.toString()
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        val map = value as Map<*, *>
        val structure = encoder.beginCollection(descriptor)
        // Indexes run on across entries: {a=1, b=2} writes a, 1, b, 2 at 0 to 3; an empty map
        // writes an empty collection.
        var index = 0
        for ((k, v) in map) {
            structure.encodeSerializableElement(descriptor, index++, keySerializer, k)
            structure.encodeSerializableElement(descriptor, index++, valueSerializer, v)
        }
        structure.endStructure(descriptor)
    }
}
