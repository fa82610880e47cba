/*
 * Receives a structure's elements after ValueEncoder.beginStructure or beginCollection hands it
 * out. Every call names the element's index. Primitives have typed methods, other values go
 * through encodeSerializableElement with a SignalSource serializer, and endStructure takes the
 * descriptor at the end.
 */
package encoding

import descriptors.TypeDescriptor
import serial.SignalSource
import serializers.ElementListDescriptor

/**
 * Writes the elements of one structure. encodeIntElement and encodeStringElement take the index
 * and value before the descriptor.
 */
interface StructureEncoder {
    /**
     * Returns a ValueEncoder for the element at index, so that element is then written with the
     * single-value calls.
     */
    fun encodeInlineElement(descriptor: ElementListDescriptor, index: Int): ValueEncoder
    fun shouldEncodeElementDefault(descriptor: TypeDescriptor): Boolean
    fun endStructure(descriptor: TypeDescriptor)
    /**
     * The short, byte and char writers take an ElementListDescriptor, as encodeInlineElement does,
     * rather than a TypeDescriptor.
     */
    fun encodeShortElement(descriptor: ElementListDescriptor, index: Int, value: Short)
    fun encodeByteElement(descriptor: ElementListDescriptor, index: Int, value: Byte)
    fun encodeCharElement(descriptor: ElementListDescriptor, index: Int, value: Char)
    fun encodeIntElement(index: Int, value: Int, descriptor: TypeDescriptor)
    fun encodeStringElement(index: Int, value: String, descriptor: TypeDescriptor)
    fun encodeFloatElement(descriptor: TypeDescriptor, index: Int, value: Float)
    fun encodeBooleanElement(descriptor: TypeDescriptor, index: Int, value: Boolean)
    fun encodeLongElement(descriptor: TypeDescriptor, index: Int, value: Long)
    fun encodeDoubleElement(descriptor: TypeDescriptor, index: Int, value: Double)
    fun encodeSerializableElement(descriptor: TypeDescriptor, index: Int, serializer: SignalSource, value: Any?)
    fun encodeNullableSerializableElement(descriptor: TypeDescriptor, index: Int, serializer: SignalSource, value: Any?)
}
