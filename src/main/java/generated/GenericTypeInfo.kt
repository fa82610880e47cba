package generated

import serial.SignalSource

/**
 * A generated serializer of a generic class: the serializers of its type arguments.
 */
interface GenericTypeInfo {
    fun typeParametersSerializers(): Array<SignalSource>?

    /** The serializers of its properties (DispatchFunction's default case). */
    fun childSerializers(): Array<SignalSource>?
}
