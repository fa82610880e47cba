package generated

import descriptors.TypeDescriptor

/**
 * Descriptor array helpers of generated serializers.
 */
object SerializerFactory {
    private val EMPTY = arrayOf<TypeDescriptor>()

    /** The list as an array; null or empty gives one shared empty array. */
    @JvmStatic
    fun toDescriptorArray(list: List<*>?): Array<TypeDescriptor> =
        if (list.isNullOrEmpty()) EMPTY else list.map { it as TypeDescriptor }.toTypedArray()
}
