/*
 * Writes one value at a time: primitives and enums directly, and other values through
 * encodeSerializableValue with a SignalSource serializer. NullableValues.encodeNullable calls
 * encodeNull for null, otherwise encodeNotNullMark and then encodeSerializableValue.
 */
package encoding

import descriptors.TypeDescriptor
import serial.SignalSource

/**
 * Writes single values; beginStructure and beginCollection return the encoder for the elements.
 */
interface ValueEncoder {
    fun encodeInline(descriptor: TypeDescriptor): ValueEncoder
    fun beginStructure(descriptor: TypeDescriptor): StructureEncoder
    fun beginCollection(descriptor: TypeDescriptor): StructureEncoder
    fun encodeSerializableValue(serializer: SignalSource, value: Any?)
    fun encodeInt(value: Int)
    fun encodeString(value: String)
    fun encodeDouble(value: Double)
    fun encodeByte(value: Byte)
    fun encodeLong(value: Long)
    fun encodeNull()
    fun encodeShort(value: Short)
    fun encodeBoolean(value: Boolean)
    fun encodeFloat(value: Float)
    /**
     * An enum value is written as its index within enumDescriptor.
     */
    fun encodeEnum(enumDescriptor: TypeDescriptor, index: Int)
    fun encodeChar(value: Char)
    fun encodeNotNullMark()
}
