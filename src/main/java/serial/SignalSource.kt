package serial

import descriptors.TypeDescriptor
import encoding.ValueEncoder

/**
 * Writes one value of its type through an encoder; descriptor describes that type.
 */
interface SignalSource {
    val descriptor: TypeDescriptor
    fun serialize(encoder: ValueEncoder, value: Any?)
}
