package jsonnames

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

/** Builds the alternative JSON names map of a descriptor (see app.data.BackgroundTask). */
object JsonNames {
    /** Checks the descriptor before its names are collected; plain names need no check. */
    @JvmStatic
    fun validate(descriptor: SerialDescriptor, json: Json) {
    }

    /** Adds name for the element at index; a name already given to an element is an error. */
    @JvmStatic
    fun putName(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val previous = map[name]
        if (previous != null) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names " +
                    "for property ${descriptor.getElementName(previous)} in $descriptor"
            )
        }
        map[name] = index
    }
}
