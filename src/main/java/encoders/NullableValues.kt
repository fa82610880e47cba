package encoders

import encoding.ValueEncoder
import serial.SignalSource

object NullableValues {

    /**
     * Null is written as a null mark; any other value gets the not-null mark and is then written
     * by the serializer.
     */
    @JvmStatic
    fun encodeNullable(encoder: ValueEncoder, serializer: SignalSource, value: Any?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        }
    }
}
